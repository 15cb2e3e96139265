/*
 * Tapping the goal label sends the sheet's current state to savePlanDetailed with the marker
 * "goal", then closes the sheet.
 */
package app.workout.plan.ui;

import android.view.View;

public class GoalSaveClickListener implements View.OnClickListener {

    public final CustomWorkoutPlanFragment fragment;

    public GoalSaveClickListener(CustomWorkoutPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Name, days and note come from the inputs. The ids and deleteFlag come from static fields
        // that the spinner and checkbox listeners update.
        fragment.callback.savePlanDetailed(CustomWorkoutPlanFragment.planId, CustomWorkoutPlanFragment.planKind, fragment.planNameInput.getText().toString(), fragment.totalDaysInput.getText().toString(), CustomWorkoutPlanFragment.goalId, CustomWorkoutPlanFragment.levelId, CustomWorkoutPlanFragment.goalName, CustomWorkoutPlanFragment.levelName, "goal", CustomWorkoutPlanFragment.deleteFlag, fragment.noteInput.getText().toString());
        fragment.dismiss();
    }
}
