/*
 * Reacts to the set-type spinner on SetDefinitionSheet. Position 0 clears the type and hides the
 * set list, and a first real choice starts three blank sets. Switching away from an existing type
 * asks for confirmation through SetTypeConfirmListener. In every case it finishes by showing the
 * fields for the resulting type code.
 */
package app.workout.plan.ui;

import android.view.View;
import android.widget.AdapterView;

import app.common.UiHelper;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class SetTypeSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SetDefinitionSheet fragment;

    public SetTypeSpinnerListener(SetDefinitionSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is treated as no type chosen.
        if (position == 0) {
            UiHelper.hideViews(fragment.singleAddLbl, fragment.recyclerView, fragment.addSetLbl);
            UiHelper.showViews(fragment.setTypeLayout);
            fragment.setTypeCode = "";
        } else {
            // Reselecting the current type does nothing. Picking a different type keeps the old
            // code until the dialog is answered.
            if (!fragment.setTypeCode.equalsIgnoreCase("")) {
                if (!fragment.setTypeCode.equalsIgnoreCase(fragment.setTypeCodes.get(position))) {
                    UiHelper.showOptionsConfirmDialog(fragment.getContext(), "If you change the set type then all added sets, if any, will be deleted", "Alert", "Yes", "No", new SetTypeConfirmListener(this, position), true, false);
                }
            } else {
                fragment.setTypeCode = fragment.setTypeCodes.get(position);
                SetDefinitionSheet.exerciseSets.clear();
                // A first type starts with exactly three empty ExerciseSet entries in the static
                // list.
                for (int i = 0; i < 3; i++) {
                    SetDefinitionSheet.exerciseSets.add(new ExerciseSet());
                }
                fragment.refreshSetList();
            }
        }
        // This also runs while the dialog is open, so the fields still match the unchanged code.
        fragment.showFieldsForType(fragment.setTypeCode);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        UiHelper.hideViews(fragment.singleAddLbl);
    }
}
