/*
 * Mirrors the delete checkbox into the static deleteFlag as "1" or "0"; the submit and
 * detailed-save listeners pass that flag on.
 */
package app.workout.plan.ui;

import android.widget.CompoundButton;

public class DeletePlanCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final CustomWorkoutPlanFragment fragment;

    public DeletePlanCheckListener(CustomWorkoutPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            CustomWorkoutPlanFragment.deleteFlag = "1";
            // Setting the box to the state it already has raises no new change event, so this does
            // not recurse.
            fragment.deleteCheckBox.setChecked(true);
        } else {
            CustomWorkoutPlanFragment.deleteFlag = "0";
            fragment.deleteCheckBox.setChecked(false);
        }
    }
}
