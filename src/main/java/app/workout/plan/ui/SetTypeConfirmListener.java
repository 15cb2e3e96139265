/*
 * Handles the answer to the set-type change dialog for the set definition sheet. On decline it
 * puts the spinner back on the current type. On accept it stores the new type code. With no saved
 * rows it rebuilds the list locally as three blank rows. Otherwise it sets the sheet's batch
 * counters and sends one delete per saved row, with the sheet as the result listener.
 */
package app.workout.plan.ui;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import app.common.UiHelper;
import app.trainer.api.WorkoutApi;

/**
 * Answer to "change the set type?". Yes switches to the type at position and deletes every logged
 * set as one batch (onWorkoutDeleted then starts the new type with three blank rows); No puts the
 * spinner back on the current type.
 */
public class SetTypeConfirmListener implements DialogInterface.OnClickListener {

    public final SetTypeSpinnerListener owner;
    public final int position;

    public SetTypeConfirmListener(SetTypeSpinnerListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SetDefinitionSheet fragment = owner.fragment;
        // Any button other than the positive one reverts the spinner to the index of the code
        // still held in setTypeCode.
        if (which != DialogInterface.BUTTON_POSITIVE) {
            fragment.setTypeSpinner.setSelection(fragment.setTypeCodes.indexOf(fragment.setTypeCode));
            return;
        }
        fragment.setTypeCode = fragment.setTypeCodes.get(position);
        // Counts rows already saved, meaning rows with a non-empty record id; for example, five
        // rows with two ids give 2.
        int logged = 0;
        for (ExerciseSet set : SetDefinitionSheet.exerciseSets) {
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                logged++;
            }
        }
        if (logged == 0) {
            SetDefinitionSheet.exerciseSets.clear();
            for (int i = 0; i < 3; i++) {
                SetDefinitionSheet.exerciseSets.add(new ExerciseSet());
            }
            fragment.showFieldsForType(fragment.setTypeCode);
            fragment.refreshSetList();
            return;
        }
        // The counters are set before the first request goes out, so every response is counted
        // against pendingCount.
        fragment.batchPending = true;
        fragment.pendingCount = logged;
        fragment.batchCounter = 0;
        UiHelper.showProgressDialog(fragment.getContext(), "Please wait...", false);
        WorkoutApi workoutApi = new WorkoutApi(fragment.getContext());
        workoutApi.resultListener = fragment;
        for (ExerciseSet set : SetDefinitionSheet.exerciseSets) {
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                workoutApi.deleteSet(set.getRecordId(), SetDefinitionSheet.clientId);
            }
        }
    }
}
