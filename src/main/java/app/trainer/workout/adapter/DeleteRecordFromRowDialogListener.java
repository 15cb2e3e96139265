/*
 * Dialog click handler for a row's remove action: it asks the set definition sheet to delete the
 * set with this record id at the given adapter position.
 */
package app.trainer.workout.adapter;

import android.content.DialogInterface;

import app.workout.plan.ui.SetDefinitionSheet;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class DeleteRecordFromRowDialogListener implements DialogInterface.OnClickListener {
    public final SetRemoveClickListener owner;
    public final ExerciseSet set;
    public final int position;

    public DeleteRecordFromRowDialogListener(SetRemoveClickListener setRemoveClickListener, ExerciseSet exerciseSet, int pos) {
        this.owner = setRemoveClickListener;
        this.set = exerciseSet;
        this.position = pos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The pressed button is not checked, and a null record id returns without any call. The
        // adapter's listener must be a SetDefinitionSheet for the cast to succeed.
        if (set.getRecordId() == null)
            return;
        ((SetDefinitionSheet) owner.adapter.listener).deleteSet(owner.adapter.context, set.getRecordId(), position);
    }
}
