/*
 * Looks up the set at the tapped row's tag position and shows a Yes/No delete dialog before
 * anything changes; the set and position are captured at tap time and handed, with this listener,
 * to DeleteRecordFromRowDialogListener.
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.common.UiHelper;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

/**
 * Delete-row button. Shows a confirm dialog and routes the accept path
 * to {@link DeleteRecordFromRowDialogListener}.
 */
public class SetRemoveClickListener implements View.OnClickListener {

    public final SetsAdapter adapter;

    public SetRemoveClickListener(SetsAdapter adapter) {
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
                new DeleteRecordFromRowDialogListener(this, current, position));
    }
}
