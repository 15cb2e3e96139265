/*
 * Swaps the fixed set-type row for the type label and spinner, selects the current type code, and
 * then attaches SetTypeSpinnerListener to handle changes.
 */
package app.workout.plan.ui;

import android.view.View;

import app.common.UiHelper;

/**
 * Shows the set-type picker in place of the fixed type, on the current type.
 */
public class ChangeTypeClickListener implements View.OnClickListener {

    public final SetDefinitionSheet fragment;

    public ChangeTypeClickListener(SetDefinitionSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UiHelper.hideViews(fragment.changeTypeLayout);
        UiHelper.showViews(fragment.setTypeLbl, fragment.setTypeLayout);
        // indexOf gives -1 for a code not in setTypeCodes, and max clamps that to the first entry.
        fragment.setTypeSpinner.setSelection(Math.max(0, fragment.setTypeCodes.indexOf(fragment.setTypeCode)));
        fragment.setTypeSpinner.setOnItemSelectedListener(new SetTypeSpinnerListener(fragment));
    }
}
