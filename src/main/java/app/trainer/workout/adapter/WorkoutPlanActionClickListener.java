/*
 * Handles the action button on a workout plan row. What it reports to the adapter's item listener
 * depends on the adapter's mode.
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.util.EditTextHelper;

public class WorkoutPlanActionClickListener implements View.OnClickListener {

    public final WorkoutPlanAdapter.PlanViewHolder holder;
    public final int position;
    public final WorkoutPlanAdapter adapter;

    public WorkoutPlanActionClickListener(WorkoutPlanAdapter adapter, WorkoutPlanAdapter.PlanViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // In copyPlan mode only the trimmed plan id and the action name are reported.
        if (adapter.mode.equalsIgnoreCase("copyPlan")) {
            adapter.itemListener.onItemAction(v, holder.workoutIdText.getText().toString().trim(), "copyPlan");
        } else if (adapter.mode.equalsIgnoreCase("client")) {
            adapter.itemListener.onItemAction(v, adapter.source, EditTextHelper.getTrimmedText(holder.workoutIdText),
                    adapter.workoutPlans.get(position).getWorkoutPlanDaysInAWeek(),
                    "delete", "", "", "", "", 0, "");
        }
    }
}
