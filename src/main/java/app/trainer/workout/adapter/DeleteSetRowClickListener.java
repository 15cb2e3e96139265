/*
 * Shows a delete-set confirmation for the row whose index is in the clicked view's tag. The set
 * and index go to DeleteRecordSetDialogListener, which deletes only if the set has a record id.
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.common.UiHelper;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class DeleteSetRowClickListener implements android.view.View.OnClickListener {
    public final SetsAdapter adapter;

    public DeleteSetRowClickListener(SetsAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(final View v) {
        final int position = (int) v.getTag();

        // The set is looked up once, at click time, and that same object and index are what the
        // dialog listener later acts on.
        final ExerciseSet set = adapter.sets.get(position);
        UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new DeleteRecordSetDialogListener(this, set, position));
    }
}
