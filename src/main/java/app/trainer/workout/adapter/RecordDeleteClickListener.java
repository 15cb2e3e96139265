/*
 * Deletes a logged set when the dialog button it is attached to is pressed, passing the set's
 * record id and row position to the sheet held as the adapter's listener. A set with no record id
 * is ignored, and which button fired is not checked.
 */
package app.trainer.workout.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import app.workout.plan.ui.SetDefinitionSheet;

public class RecordDeleteClickListener implements DialogInterface.OnClickListener {

    public final int position;

    public final ExerciseSet exerciseSet;

    public final DeleteSetClickListener2 owner;

    public RecordDeleteClickListener(DeleteSetClickListener2 owner, ExerciseSet exerciseSet, int position) {
        this.owner = owner;
        this.exerciseSet = exerciseSet;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (exerciseSet.getRecordId() == null) {
            return;
        }
        ((SetDefinitionSheet) owner.adapter.listener).deleteSet(owner.adapter.context, exerciseSet.getRecordId(), position);
    }

}
