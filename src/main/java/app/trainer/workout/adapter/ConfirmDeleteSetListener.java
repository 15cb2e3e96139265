/*
 * Deletes a stored set record once a confirmation dialog button is clicked, asking the sheet
 * behind the dialog holder's adapter to delete the record at the saved list position.
 */
package app.trainer.workout.adapter;

import android.content.DialogInterface;

import app.workout.plan.ui.SetDefinitionSheet;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class ConfirmDeleteSetListener implements DialogInterface.OnClickListener {
    public final DeleteSetConfirmClickListener dialogHolder;
    public final ExerciseSet set;
    public final int position;

    public ConfirmDeleteSetListener(DeleteSetConfirmClickListener dialogHolder, ExerciseSet set, int position) {
        this.dialogHolder = dialogHolder;
        this.set = set;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A set with no record id has nothing stored to delete, so the click does nothing; the
        // cast below throws ClassCastException if the adapter's listener is not a
        // SetDefinitionSheet.
        if (set.getRecordId() == null) {
            return;
        }
        ((SetDefinitionSheet) dialogHolder.adapter.listener).deleteSet(dialogHolder.adapter.context, set.getRecordId(), position);
    }
}
