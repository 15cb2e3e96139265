/*
 * Dialog callback built by ConfirmDeleteSetClickListener, holding the set and row position
 * captured when the row was clicked. It reaches the adapter through its owner and asks the
 * adapter's listener, cast to SetDefinitionSheet, to delete that set's record.
 */
package app.trainer.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import app.workout.plan.ui.SetDefinitionSheet;

public class DeleteSetDialogListener implements DialogInterface.OnClickListener {

    public final ExerciseSet exerciseSet;
    public final int position;
    public final ConfirmDeleteSetClickListener owner;

    public DeleteSetDialogListener(ConfirmDeleteSetClickListener owner, ExerciseSet exerciseSet, int position) {
        this.owner = owner;
        this.exerciseSet = exerciseSet;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With a null record id there is no id to pass, so the callback returns without calling
        // deleteSet.
        if (exerciseSet.getRecordId() == null) {
            return;
        }

        ((SetDefinitionSheet) owner.adapter.listener).deleteSet(owner.adapter.context, exerciseSet.getRecordId(), position);
    }
}
