/*
 * Reports the row's trimmed day text with the flag "true" to the days adapter's item listener on
 * click, while FalseOptionClickListener sends "false" in the same way.
 */
package app.trainer.workout.adapter;

import android.view.View;

public class TrueOptionClickListener implements View.OnClickListener {
    public final WorkoutDaysAdapter2 owner;
    public final WorkoutDaysAdapter2.DayViewHolder holder;

    public TrueOptionClickListener(WorkoutDaysAdapter2 workoutDaysAdapter2, WorkoutDaysAdapter2.DayViewHolder daysViewHolder) {
        owner = workoutDaysAdapter2;
        holder = daysViewHolder;
    }

    @Override
    public void onClick(View v) {
        owner.itemListener.onItemAction(v, holder.dayText.getText().toString().trim(), "true");
    }
}
