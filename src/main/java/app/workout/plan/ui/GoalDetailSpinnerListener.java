/*
 * On each selection in its spinner, it updates the distance unit on the SetDefinitionSheet and
 * then refreshes the set list.
 */
package app.workout.plan.ui;

import android.view.View;
import android.widget.AdapterView;

public class GoalDetailSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SetDefinitionSheet fragment;

    public GoalDetailSpinnerListener(SetDefinitionSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only set type code "2" uses a distance unit; any other type clears both name and value
        // to empty. The position indexes distanceUnitNames and distanceUnitValues, which must
        // match the spinner entries.
        if (fragment.setTypeCode.equalsIgnoreCase("2")) {
            fragment.distanceUnitName = fragment.distanceUnitNames.get(position);
            fragment.distanceUnitValue = fragment.distanceUnitValues.get(position);
        } else {
            fragment.distanceUnitName = "";
            fragment.distanceUnitValue = "";
        }
        fragment.refreshSetList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
