/*
 * Handles the answer to a delete-set confirmation by asking the SetDefinitionSheet to delete the
 * set's record at the stored row index; the sheet and context are both reached through the wrapped
 * listener's adapter.
 */
package app.trainer.workout.adapter;

import android.content.DialogInterface;

import app.workout.plan.ui.SetDefinitionSheet;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class DeleteRecordDialogListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Holds the SetDeleteTagListener that opened the dialog; its own adapter supplies the listener
     * cast to SetDefinitionSheet and the context.
     */
    public final SetDeleteTagListener adapter;
    public final int position;
    public final ExerciseSet set;

    public DeleteRecordDialogListener(SetDeleteTagListener adapter, ExerciseSet set, int position) {
        this.adapter = adapter;
        this.set = set;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        // With no record id there is nothing to pass to deleteSet, so the click is ignored.
        if (set.getRecordId() == null) {
            return;
        }
        ((SetDefinitionSheet) adapter.adapter.listener).deleteSet(adapter.adapter.context, set.getRecordId(), position);
    }
}
