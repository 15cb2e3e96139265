/*
 * Copies the id at the selected position from goalIds into the static goalId. Selecting position
 * 0, the placeholder, gives an empty id.
 */
package app.workout.plan.ui;

import android.view.View;
import android.widget.AdapterView;

public class GoalSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final CustomWorkoutPlanFragment fragment;

    public GoalSpinnerListener(CustomWorkoutPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CustomWorkoutPlanFragment.goalId = fragment.goalIds.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
