package app.trainer.workout.adapter;

import android.view.View;

import app.common.UiHelper;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

/**
 * Captures the row's position, then confirms the delete. Nothing happens
 * when the tapped set has no record id or its record id is empty.
 */
public class SetDeleteGuardListener implements View.OnClickListener {

    /**
     * Both fields are fixed at construction; only the position is read per click, from the tapped
     * view's tag.
     */
    public final SetsAdapter adapter;
    public final ExerciseSet exerciseSet;

    public SetDeleteGuardListener(SetsAdapter adapter, ExerciseSet exerciseSet) {
        this.adapter = adapter;
        this.exerciseSet = exerciseSet;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold an Integer set at bind time; a missing tag makes this unboxing cast
        // throw.
        int position = (int) view.getTag();
        ExerciseSet current = adapter.sets.get(position);

        // Both tests read the set at the tapped position; either one cancels the dialog.
        if (current.getRecordId() == null || current.getRecordId().equalsIgnoreCase("")) {
            return;
        }
        UiHelper.showConfirmDialog(adapter.context,
                "Are you sure?",
                "Delete Set",
                "Yes",
                "No",
                new DeleteRecordDialogListener2(this, current, position));
    }
}
