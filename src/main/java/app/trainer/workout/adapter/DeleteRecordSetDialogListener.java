/*
 * Handles the answer to the confirmation shown by DeleteSetRowClickListener by asking the
 * SetDefinitionSheet to delete the set's record at the stored row index; sheet and context come
 * from that click listener's adapter.
 */
package app.trainer.workout.adapter;

import android.content.DialogInterface;

import app.workout.plan.ui.SetDefinitionSheet;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class DeleteRecordSetDialogListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Despite its name, holds the DeleteSetRowClickListener, not a SetsAdapter; adapter.adapter
     * reaches the real SetsAdapter.
     */
    public final DeleteSetRowClickListener adapter;
    public final int position;
    public final ExerciseSet set;

    public DeleteRecordSetDialogListener(DeleteSetRowClickListener adapter, ExerciseSet set, int position) {
        this.adapter = adapter;
        this.set = set;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        // DeleteSetRowClickListener does not check the record id, so a set without one is dropped
        // here without any delete call.
        if (set.getRecordId() == null) {
            return;
        }
        ((SetDefinitionSheet) adapter.adapter.listener).deleteSet(adapter.adapter.context, set.getRecordId(), position);
    }
}
