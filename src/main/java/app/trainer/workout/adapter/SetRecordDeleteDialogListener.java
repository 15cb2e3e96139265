package app.trainer.workout.adapter;

import android.content.DialogInterface;

import app.workout.plan.ui.SetDefinitionSheet;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

/**
 * Leaf listener for SetDeleteButtonListener — triggered when the user
 * confirms deletion of a set with a record id. Delegates to the host sheet.
 */
public class SetRecordDeleteDialogListener implements DialogInterface.OnClickListener {

    /**
     * The field named adapter holds the button listener; adapter.adapter reaches the SetsAdapter.
     */
    public final SetDeleteButtonListener adapter;
    public final ExerciseSet exerciseSet;
    public final int position;

    public SetRecordDeleteDialogListener(SetDeleteButtonListener adapter,
                                         ExerciseSet exerciseSet, int position) {
        this.adapter = adapter;
        this.exerciseSet = exerciseSet;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only a null id stops here; an empty id still goes to the sheet.
        if (exerciseSet.getRecordId() == null) {
            return;
        }
        // This cast needs the SetsAdapter's listener to be a SetDefinitionSheet, or it throws.
        SetDefinitionSheet sheet = (SetDefinitionSheet) adapter.adapter.listener;
        // The position is the one captured when the delete button was tapped.
        sheet.deleteSet(adapter.adapter.context, exerciseSet.getRecordId(), position);
    }
}
