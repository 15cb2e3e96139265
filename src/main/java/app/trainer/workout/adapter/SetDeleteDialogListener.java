package app.trainer.workout.adapter;

import android.content.DialogInterface;

import app.workout.plan.ui.SetDefinitionSheet;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

/**
 * Confirmation listener for deleting a set row.
 *
 * If the set has a record id, it tells the host sheet to delete it;
 * otherwise nothing happens.
 */
public class SetDeleteDialogListener implements DialogInterface.OnClickListener {

    /**
     * The field named adapter holds a DeleteSetClickListener2; adapter.adapter reaches the adapter whose
     * listener is the host sheet.
     */
    public final DeleteSetClickListener2 adapter;
    public final ExerciseSet exerciseSet;
    public final int position;

    public SetDeleteDialogListener(DeleteSetClickListener2 adapter, ExerciseSet exerciseSet, int position) {
        this.adapter = adapter;
        this.exerciseSet = exerciseSet;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only a null id stops here; an empty id is still sent to the sheet.
        if (exerciseSet.getRecordId() == null) {
            return;
        }
        // This cast throws unless that listener is a SetDefinitionSheet.
        SetDefinitionSheet sheet = (SetDefinitionSheet) adapter.adapter.listener;
        sheet.deleteSet(adapter.adapter.context, exerciseSet.getRecordId(), position);
    }
}
