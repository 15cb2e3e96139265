/*
 * Runnable that shows ExercisesActivity's checkout card, writes the whole minutes since
 * AppApplication.lastActiveDate into the workout time label, and then calls
 * updateCheckOutTimer(false) on the activity. When no last active date is set, the label is left
 * as it was, but the card is still shown and the timer call still made.
 */
package app.trainer.workout.views;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ElapsedTimeUpdater implements Runnable {
    public final ExercisesActivity.TimerHolder timerHolder;

    public ElapsedTimeUpdater(ExercisesActivity.TimerHolder timerHolder) {
        this.timerHolder = timerHolder;
    }

    @Override
    public void run() {
        UiHelper.showViews(this.timerHolder.activity.checkOutCard);
        if(AppApplication.lastActiveDate != null) {
            // minutes passed since the last active date, 0 when it cannot be computed
            long elapsedMinutes;
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(AppApplication.lastActiveDate);
                calendar.get(Calendar.HOUR_OF_DAY);
                calendar.get(Calendar.MINUTE);
                calendar.get(Calendar.SECOND);
                Date lastActiveDate = AppApplication.lastActiveDate;
                long elapsedMillis = new Date().getTime() - lastActiveDate.getTime();
                // toMinutes truncates: for example, 150,000 ms (2.5 minutes) shows "2 mins", and a
                // last active date in the future gives a negative count.
                elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(elapsedMillis);
            } catch (Exception ex) {
                Logger.logError(ex.getLocalizedMessage());
                // Any failure in the calculation falls back to showing "0 mins".
                elapsedMinutes = 0L;
            }
            this.timerHolder.activity.workoutTimeText.setText(Long.toString(elapsedMinutes) + " mins");
        }
        this.timerHolder.activity.updateCheckOutTimer(false);
    }
}
