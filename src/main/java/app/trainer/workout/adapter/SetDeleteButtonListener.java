/*
 * Asks for confirmation before a set is deleted. The set and its row position are captured when
 * the icon is tapped and passed, with this listener, to SetRecordDeleteDialogListener, which skips
 * sets whose record id is null.
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.common.UiHelper;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

/**
 * Confirms deletion of the tapped set; on accept
 * {@link SetRecordDeleteDialogListener} asks the host to delete it.
 */
public class SetDeleteButtonListener implements View.OnClickListener {

    public final SetsAdapter adapter;

    public SetDeleteButtonListener(SetsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        ExerciseSet current = adapter.sets.get(position);

        UiHelper.showConfirmDialog(adapter.context,
                "Are you sure?",
                "Delete Set",
                "Yes",
                "No",
                new SetRecordDeleteDialogListener(this, current, position));
    }
}
