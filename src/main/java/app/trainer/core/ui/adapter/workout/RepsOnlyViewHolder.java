/*
 * Click handler for a row in WorkoutDaysActivity's days list. It looks up the tapped day through
 * the position stored on the view's tag. It then starts ExercisesActivity with that day's names,
 * day value and ids, the adapter's client id, and two values read from the hosting activity.
 */
package app.trainer.core.ui.adapter.workout;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.workout.WODaysDO;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDaysActivity;

/**
 * Opens the personalized exercises of the tapped workout day. The row position is read from the
 * view's tag.
 */
public class RepsOnlyViewHolder implements View.OnClickListener {

    public final WorkoutDaysActivity.WorkoutDaysAdapter adapter;

    public RepsOnlyViewHolder(WorkoutDaysActivity.WorkoutDaysAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The adapter must set an Integer tag on the view at bind time; a missing tag or one of
        // another type makes this cast throw.
        int position = (int) view.getTag();
        WODaysDO.DaysObject day = adapter.days.get(position);
        // The adapter's context must be the WorkoutDaysActivity itself, since its categoryId and
        // makeSilentCall are read below.
        WorkoutDaysActivity activity = (WorkoutDaysActivity) adapter.context;

        Intent intent = new Intent(activity, ExercisesActivity.class);
        intent.putExtra("clientId", adapter.clientId);
        intent.putExtra("title", day.getCustomerWorkoutNames());
        intent.putExtra("dayValue", day.getDayOfWeekValue());
        intent.putExtra("ids", day.getIds());
        // Always true from this handler, so the exercises screen always opens in personalized
        // mode.
        intent.putExtra("isPersonalized", true);
        intent.putExtra("categoryId", activity.categoryId);
        intent.putExtra("makeSilentCall", activity.makeSilentCall);
        activity.startActivity(intent);
    }
}
