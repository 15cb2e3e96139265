/*
 * Opens the day's exercise list screen when a day row is tapped. The selected day and body part
 * come from the row's text views, trimmed. The plan title, day list, plan id and two labels come
 * from the adapter.
 */
package app.trainer.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutExerciseDayListsActivity;

public class ShowDayListClickListener implements View.OnClickListener {

    public ShowDayListClickListener(WorkoutDaysPlanAdapter adapter, WorkoutDaysPlanAdapter.DayViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The new intent is kept on the adapter and replaces the one left there by any earlier
        // tap.
        adapter.launchIntent = new Intent(adapter.context, WorkoutExerciseDayListsActivity.class);
        adapter.launchIntent.putExtra("operation", "ShowList");
        adapter.launchIntent.putExtra("selectDay", this.holder.dayText.getText().toString().trim());
        adapter.launchIntent.putExtra("bodyPart", this.holder.bodyPartText.getText().toString().trim());
        adapter.launchIntent.putExtra("workoutPlanName", adapter.planTitle);
        adapter.launchIntent.putExtra("workoutList", adapter.days);
        adapter.launchIntent.putExtra("workoutPlanId", adapter.planId);
        // The "planStatus" extra carries the adapter's customerId value, and the "screenType"
        // extra carries dayLabel.
        adapter.launchIntent.putExtra("planStatus", adapter.customerId);
        adapter.launchIntent.putExtra("screenType", adapter.dayLabel);
        adapter.context.startActivity(adapter.launchIntent);
    }

    public final WorkoutDaysPlanAdapter            adapter;
    public final WorkoutDaysPlanAdapter.DayViewHolder holder;
}
