/*
 * Shows a yes/no delete confirmation for a time-set row. It passes that row's set and position to
 * DeleteTimeSetDialogListener, which performs the delete.
 */
package app.trainer.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import app.common.UiHelper;

public class DeleteTimeSetClickListener implements View.OnClickListener {

    public final SetsAdapter adapter;

    public DeleteTimeSetClickListener(SetsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Integer position = (Integer) v.getTag();
        // The dialog appears for every row, even one with no record id; the id is checked only
        // when the dialog callback runs.
        ExerciseSet exerciseSet = adapter.sets.get(position);
        UiHelper.showConfirmDialog(adapter.context,
                "Are you sure?",
                "Delete Set",
                "Yes",
                "No",
                new DeleteTimeSetDialogListener(this, exerciseSet, position));
    }
}
