package app.workout.plan.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the picked group in selectedRoundName. Position 0 is the optional-group placeholder and
 * clears it.
 */
public class RoundSelectListener implements AdapterView.OnItemSelectedListener {

    public final SetDefinitionSheet fragment;

    public RoundSelectListener(SetDefinitionSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SetDefinitionSheet.selectedRoundName = position == 0 ? "" : fragment.roundNames.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
