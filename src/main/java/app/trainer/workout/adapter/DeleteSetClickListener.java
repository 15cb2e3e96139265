/*
 * Shows a delete-set confirmation for the row whose index is in the clicked view's tag. The set
 * and index go to DeleteRecordLogDialogListener, which does the delete.
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.common.UiHelper;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class DeleteSetClickListener implements android.view.View.OnClickListener {
    public final SetsAdapter adapter;

    public DeleteSetClickListener(SetsAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(final View v) {
        final int position = (int) v.getTag();
        // No record-id check here: a set without one still gets the dialog, and the dialog
        // listener then returns without deleting.
        final ExerciseSet set = adapter.sets.get(position);
        UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new DeleteRecordLogDialogListener(this, set, position));
    }
}
