package app.trainer.workout.adapter;

import android.view.View;

import app.common.UiHelper;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

/**
 * Handles the set-delete button click. Shows a confirm dialog and routes
 * the accept path to {@link DeleteRecordFromSetDialogListener}.
 */
public class SetDeleteClickListener implements View.OnClickListener {

    public final SetsAdapter adapter;

    public SetDeleteClickListener(SetsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The row's position comes from the view tag and must be an Integer; a null tag makes the
        // cast throw.
        int position = (int) view.getTag();
        ExerciseSet current = adapter.sets.get(position);

        // The set and position are captured now, so accepting the dialog acts on the row that was
        // tapped.
        UiHelper.showConfirmDialog(adapter.context,
                "Are you sure?",
                "Delete Set",
                "Yes",
                "No",
                new DeleteRecordFromSetDialogListener(this, current, position));
    }
}
