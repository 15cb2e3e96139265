/*
 * Handles a tap on the change-day label. It closes the sheet, then passes the typed plan name, the
 * day count and the static goal and level ids to cancelPlan.
 */
package app.workout.plan.ui;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final CustomWorkoutPlanFragment fragment;

    public CancelClickListener(CustomWorkoutPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
        fragment.callback.cancelPlan(fragment.planNameInput.getText().toString(), fragment.totalDaysInput.getText().toString(), CustomWorkoutPlanFragment.goalId, CustomWorkoutPlanFragment.levelId);
    }
}
