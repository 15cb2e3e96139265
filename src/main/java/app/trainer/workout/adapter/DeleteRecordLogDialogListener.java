/*
 * Handles the answer to the confirmation shown by DeleteSetClickListener by asking the
 * SetDefinitionSheet to delete the set's record at the stored row index; sheet and context come
 * from that click listener's adapter.
 */
package app.trainer.workout.adapter;

import android.content.DialogInterface;

import app.workout.plan.ui.SetDefinitionSheet;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class DeleteRecordLogDialogListener implements android.content.DialogInterface.OnClickListener {
    /**
     * The click listener that opened the dialog; its adapter's listener must be a
     * SetDefinitionSheet or the cast in onClick throws.
     */
    public final DeleteSetClickListener holder;
    public final int position;
    public final ExerciseSet set;

    public DeleteRecordLogDialogListener(DeleteSetClickListener holder, ExerciseSet set, int position) {
        this.holder = holder;
        this.set = set;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        // DeleteSetClickListener shows the dialog even for sets without a record id, so this check
        // is what stops those from reaching deleteSet.
        if (set.getRecordId() == null) {
            return;
        }
        ((SetDefinitionSheet) holder.adapter.listener).deleteSet(holder.adapter.context, set.getRecordId(), position);
    }
}
