/*
 * Refreshes the check-out card on the other-fitness details screen. It shows the card and, if an
 * app-wide last-active time exists, prints that time as hh:mm a together with the whole minutes
 * elapsed since then. Finally it calls the activity's startCheckOutCountdown(false).
 */
package app.trainer.workout.views;

import android.widget.TextView;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.workout.OtherFitnessDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.common.Logger;
import app.common.UiHelper;

public class ElapsedTimeUpdater2 implements Runnable {

    public final OtherFitnessDetailsActivity.CheckOutTimerTask host;

    public ElapsedTimeUpdater2(OtherFitnessDetailsActivity.CheckOutTimerTask host) {
        this.host = host;
    }

    @Override
    public void run() {
        UiHelper.showViews(this.host.activity.checkOutCard);
        // Without a last-active time both texts keep their previous values, but the card is still
        // shown and the countdown still starts.
        if (AppApplication.lastActiveDate != null) {
            TextView workoutTimeText = this.host.activity.workoutTimeText;
            OtherFitnessDetailsActivity activity = this.host.activity;
            Date lastActiveDate = AppApplication.lastActiveDate;
            long minutes;
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(lastActiveDate);
                calendar.get(Calendar.HOUR_OF_DAY);
                calendar.get(Calendar.MINUTE);
                calendar.get(Calendar.SECOND);
                activity.checkInTimeText.setText(new SimpleDateFormat("hh:mm a").format(calendar.getTime()));
                // Elapsed milliseconds are truncated to whole minutes; for example, 150000 ms
                // gives 2.
                long elapsed = new Date().getTime() - lastActiveDate.getTime();
                minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed);
            } catch (Exception e) {
                Logger.log(e.getLocalizedMessage());
                // Any failure while formatting shows "0 mins" rather than leaving the old value.
                minutes = 0L;
            }
            workoutTimeText.setText(Long.toString(minutes) + " mins");
        }

        this.host.activity.startCheckOutCountdown(false);
    }
}
