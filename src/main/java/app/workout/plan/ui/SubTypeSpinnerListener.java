/*
 * On each selection, it sets the sheet's time unit name and value from parallel lists at that
 * position and then refreshes the set list.
 */
package app.workout.plan.ui;

import android.view.View;
import android.widget.AdapterView;

public class SubTypeSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SetDefinitionSheet fragment;

    public SubTypeSpinnerListener(SetDefinitionSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Set type codes "2", "6" and "7" use a time unit; any other type clears both name and
        // value to empty.
        if (fragment.setTypeCode.equalsIgnoreCase("2") || fragment.setTypeCode.equalsIgnoreCase("6") || fragment.setTypeCode.equalsIgnoreCase("7")) {
            fragment.timeUnitName = fragment.timeUnitNames.get(position);
            fragment.timeUnitValue = fragment.timeUnitValues.get(position);
        } else {
            fragment.timeUnitName = "";
            fragment.timeUnitValue = "";
        }
        fragment.refreshSetList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
