/*
 * Dialog click handler that deletes one recorded set. It gets the sheet through the owner's
 * adapter listener and asks it to delete the set's record id at the stored position.
 */
package app.trainer.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import app.workout.plan.ui.SetDefinitionSheet;

public class DeleteRecordClickListener2 implements DialogInterface.OnClickListener {
    public final DeleteSetClickListener3 owner;
    public final ExerciseSet             set;
    public final int           position;

    public DeleteRecordClickListener2(DeleteSetClickListener3 owner, ExerciseSet set, int position) {
        this.owner = owner;
        this.set = set;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A set whose record id is null is skipped. The which argument is not checked, so any
        // dialog button tied to this listener runs the delete.
        if (this.set.getRecordId() != null) {
            ((SetDefinitionSheet) this.owner.adapter.listener).deleteSet(this.owner.adapter.context, this.set.getRecordId(), this.position);
        }
    }
}
