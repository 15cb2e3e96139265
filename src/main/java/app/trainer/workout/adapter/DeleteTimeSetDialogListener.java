/*
 * Dialog callback built by DeleteTimeSetClickListener, holding the set and row position captured
 * at click time. It asks the owning adapter's listener, cast to SetDefinitionSheet, to delete that
 * set by record id.
 */
package app.trainer.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import app.workout.plan.ui.SetDefinitionSheet;

public class DeleteTimeSetDialogListener implements DialogInterface.OnClickListener {

    public final ExerciseSet exerciseSet;
    public final int position;
    public final DeleteTimeSetClickListener owner;

    public DeleteTimeSetDialogListener(DeleteTimeSetClickListener owner, ExerciseSet exerciseSet, int position) {
        this.owner = owner;
        this.exerciseSet = exerciseSet;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null record id leaves nothing to pass to deleteSet, so the callback returns; an empty
        // id is still sent on.
        if (exerciseSet.getRecordId() == null) {
            return;
        }

        ((SetDefinitionSheet) owner.adapter.listener).deleteSet(owner.adapter.context, exerciseSet.getRecordId(), position);
    }
}
