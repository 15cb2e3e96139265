/*
 * Asks for confirmation before deleting a set, but only when the set already has a record id. The
 * row index comes from the clicked view's tag, and the set is read from the adapter's list at that
 * index.
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.common.UiHelper;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class DeleteRecordClickListener implements android.view.View.OnClickListener {
    public final SetsAdapter adapter;
    public final ExerciseSet exerciseSet;

    public DeleteRecordClickListener(SetsAdapter adapter, ExerciseSet exerciseSet) {
        this.adapter = adapter;
        this.exerciseSet = exerciseSet;
    }

    public void onClick(final View v) {
        final int position = (int) v.getTag();
        final ExerciseSet set = adapter.sets.get(position);
        // A null or empty record id means there is no stored record to delete, so no dialog is
        // shown.
        if (set.getRecordId() == null || set.getRecordId().equalsIgnoreCase("")) {
            return;
        }
        UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new ConfirmDeleteRecordListener(this, set, position));
    }
}
