/*
 * On each selection, it sets the sheet's speed value from speedNames at that position and then
 * refreshes the set list.
 */
package app.workout.plan.ui;

import android.view.View;
import android.widget.AdapterView;

public class RepDetailSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SetDefinitionSheet fragment;

    public RepDetailSpinnerListener(SetDefinitionSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only set type codes "9", "10" and "11" carry a speed; any other type clears it to empty.
        if (fragment.setTypeCode.equalsIgnoreCase("9") || fragment.setTypeCode.equalsIgnoreCase("10") || fragment.setTypeCode.equalsIgnoreCase("11")) {
            fragment.speedValue = fragment.speedNames.get(position);
        } else {
            fragment.speedValue = "";
        }
        fragment.refreshSetList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
