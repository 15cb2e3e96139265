package app.workout.plan.ui;

import android.view.View;

import com.ydl.fitsculpturetrainer.R;

import app.util.EditTextHelper;

/**
 * Hands the sheet's choices to the host (exercise id, sequence, note, sequence, group, set type)
 * and closes it. A set type and a numeric sequence are required.
 */
public class SubmitClickListener implements View.OnClickListener {

    public final SetDefinitionSheet fragment;

    public SubmitClickListener(SetDefinitionSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.setTypeCode.equalsIgnoreCase("")) {
            EditTextHelper.showColoredToast(fragment.getContext(), R.color.closeColor, fragment.getContext(), "Select a set type", 0);
        } else if (!EditTextHelper.matchesPattern(fragment.sequenceEdit, "[0-9]+")) {
            EditTextHelper.showColoredToast(fragment.getContext(), R.color.closeColor, fragment.getContext(), "Enter valid sequence", 0);
        } else {
            String sequence = EditTextHelper.getTrimmedText(fragment.sequenceEdit);
            fragment.listener.onSetDefined(SetDefinitionSheet.workoutId, sequence, EditTextHelper.getTrimmedText(fragment.noteEdit),
                    Integer.parseInt(sequence), SetDefinitionSheet.selectedRoundName == null ? "" : SetDefinitionSheet.selectedRoundName,
                    fragment.setTypeCode);
            fragment.dismiss();
        }
    }
}
