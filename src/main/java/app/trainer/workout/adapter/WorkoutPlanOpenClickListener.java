/*
 * Opens the day list of a workout plan when a plan row is tapped, except in copyPlan mode, where
 * the tap does nothing. The plan id and title come from the holder's text views. Publication
 * details come from the plan at the position captured when the listener was built, and the status
 * comes from the request button's label. The intent is kept in the adapter's shared launchIntent
 * field before it is started.
 */
package app.trainer.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutDaysPlanListActivity;

import app.util.EditTextHelper;

public class WorkoutPlanOpenClickListener implements View.OnClickListener {

    public final WorkoutPlanAdapter.PlanViewHolder holder;
    public final int position;
    public final WorkoutPlanAdapter adapter;

    public WorkoutPlanOpenClickListener(WorkoutPlanAdapter adapter, WorkoutPlanAdapter.PlanViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The mode is compared without regard to case, so copyplan also blocks the launch.
        if (!adapter.mode.equalsIgnoreCase("copyPlan")) {
            adapter.launchIntent = new Intent(adapter.context, WorkoutDaysPlanListActivity.class);
            adapter.launchIntent.putExtra("operation", "showList");
            // The id and name are copied from what the holder currently displays.
            EditTextHelper.putTextExtra(holder.workoutIdText, adapter.launchIntent, "workoutPlanId");
            EditTextHelper.putTextExtra(holder.titleText, adapter.launchIntent, "workoutPlanName");
            // Position here is the value given to the constructor, not a view tag, so it indexes
            // workoutPlans as it was when the row was bound.
            adapter.launchIntent.putExtra("workoutPlanDays", adapter.workoutPlans.get(position).getWorkoutPlanDaysInAWeek());
            // Each of these public-status getters is trimmed before sending; a null value from any
            // of them throws here.
            adapter.launchIntent.putExtra("isPublic", adapter.workoutPlans.get(position).getIsPublic().trim());
            adapter.launchIntent.putExtra("isRequested", adapter.workoutPlans.get(position).getRequestedPublic().trim());
            adapter.launchIntent.putExtra("statusText", adapter.workoutPlans.get(position).getPublicText().trim());
            // The request button's trimmed label is forwarded as the plan status.
            adapter.launchIntent.putExtra("planStatus", holder.planRequestButton.getText().toString().trim());
            // The adapter's mode is passed on as screenType so that the day list screen knows the
            // context it was opened from.
            adapter.launchIntent.putExtra("screenType", adapter.mode);
            adapter.context.startActivity(adapter.launchIntent);
        }
    }
}
