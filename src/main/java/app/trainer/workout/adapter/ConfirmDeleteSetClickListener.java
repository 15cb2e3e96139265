/*
 * Asks the user to confirm before a saved set is deleted. It then hands the set and its row
 * position to DeleteSetDialogListener, which calls deleteSet on the adapter's listener.
 */
package app.trainer.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import app.common.UiHelper;

public class ConfirmDeleteSetClickListener implements View.OnClickListener {

    public final ExerciseSet exerciseSet;
    public final SetsAdapter adapter;

    public ConfirmDeleteSetClickListener(SetsAdapter adapter, ExerciseSet exerciseSet) {
        this.adapter = adapter;
        this.exerciseSet = exerciseSet;
    }

    @Override
    public void onClick(View v) {
        Integer position = (Integer) v.getTag();
        // The set is looked up from the adapter's list by the position kept in the clicked view's
        // tag.
        ExerciseSet exerciseSet = adapter.sets.get(position);
        // A set whose record id is null or empty gets no dialog, so nothing can be deleted for it.
        if (exerciseSet.getRecordId() == null || exerciseSet.getRecordId().equalsIgnoreCase("")) {
            return;
        }

        UiHelper.showConfirmDialog(adapter.context,
                "Are you sure?",
                "Delete Set",
                "Yes",
                "No",
                new DeleteSetDialogListener(this, exerciseSet, position));
    }
}
