/*
 * Saves a weight-and-reps set through the SetDefinitionSheet's saveSetDetails. It sends the weight
 * text, the spinner's selected item text, the reps text and a measurement type taken from the
 * adapter's list at the spinner's index, along with the record id, date and set number. The
 * remaining fifteen arguments are empty strings.
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.util.EditTextHelper;
import app.workout.plan.ui.SetDefinitionSheet;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class SaveWeightSetClickListener implements android.view.View.OnClickListener {
    public final SetsAdapter adapter;
    public final SetRowViewHolder holder;

    public SaveWeightSetClickListener(SetsAdapter adapter, SetRowViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(final View v) {
        final int position = (int) v.getTag();
        final ExerciseSet set = adapter.sets.get(position);
        // The save goes ahead when the weight is empty or the spinner is not on "Select Weight
        // Unit". Only a filled weight with that item still selected goes to the toast; for example
        // "20" with "Select Weight Unit" is rejected, while "" with the same item passes on to the
        // reps check.
        if (holder.weightEdit.getText().toString().equals("") || !EditTextHelper.selectedItemEquals(holder.weightSpinner, "Select Weight Unit")) {
            // Reps must be non-empty and not exactly "0" before anything is saved.
            if (EditTextHelper.textEquals(holder.repsEdit, "") || EditTextHelper.textEquals(holder.repsEdit, "0")) {
                EditTextHelper.showColoredToast(adapter.context, R.color.closeColor, adapter.context, "Enter valid reps", 0);
                return;
            }
            // The spinner index is used directly into adapter.distanceUnits, so that list must
            // have an entry at every position the spinner can select, or get throws.
            final int selWeightUnitPos = holder.weightSpinner.getSelectedItemPosition();
            final String measurementType = adapter.distanceUnits.get(selWeightUnitPos);

            ((SetDefinitionSheet) adapter.listener).saveSetDetails(
                    adapter.context,
                    position,
                    set.getRecordId() == null ? "" : set.getRecordId(),
                    set.getRecordDate() == null ? "" : set.getRecordDate(),
                    String.valueOf(position + 1),
                    holder.weightEdit.getText().toString(),
                    holder.weightSpinner.getSelectedItem().toString(),
                    holder.repsEdit.getText().toString(),
                    measurementType,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
            );
        } else {
            // Reached only when a weight was typed but the placeholder unit is still selected.
            EditTextHelper.showColoredToast(adapter.context, R.color.closeColor, adapter.context, "Select a valid weight unit", 0);
        }
    }
}
