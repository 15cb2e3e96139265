/*
 * Validates the plan sheet on submit and, only if every check passes, closes it and reports
 * through savePlan. Every check runs even after an earlier one fails, so all invalid fields are
 * flagged at once, and goNext records whether any check failed. It reads mode, planId, planKind,
 * selectedDays and deleteFlag from the sheet's static fields and overwrites goalId and levelId.
 */
package app.workout.plan.ui;

import android.view.View;
import android.widget.Toast;

import app.util.EditTextHelper;
import com.ydl.fitsculpturetrainer.R;

public class SubmitClickListener2 implements View.OnClickListener {

    public final CustomWorkoutPlanFragment fragment;

    public SubmitClickListener2(CustomWorkoutPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        boolean goNext = true;
        // In workout mode a day selection is required; a label that is empty or still reads
        // "Select Days" counts as no selection.
        if (CustomWorkoutPlanFragment.mode.equalsIgnoreCase("workoutPlan")) {
            if (EditTextHelper.textEquals(fragment.selectDayLabel, "") || EditTextHelper.textEquals(fragment.selectDayLabel, "Select Days")) {
                goNext = false;
                Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.lbl_select_workout_days), Toast.LENGTH_SHORT).show();
            }
        }
        // The plan name needs at least 3 characters: "Abs" passes and "Ab" fails.
        if (EditTextHelper.textLength(fragment.planNameInput) >= 3) {
            fragment.planNameInput.setError(null);
        } else {
            fragment.planNameInput.setError("Enter Valid Plan Name");
            goNext = false;
        }
        // The labels are checked by their text: still showing the placeholder means nothing was
        // picked.
        if (!EditTextHelper.textEquals(fragment.goalLabel, "Select Goal")) {
            fragment.goalLabel.setError(null);
        } else {
            fragment.goalLabel.setError("Invalid Input");
            goNext = false;
        }
        if (!EditTextHelper.textEquals(fragment.levelLabel, "Select Level")) {
            fragment.levelLabel.setError(null);
        } else {
            fragment.levelLabel.setError("Invalid Input");
            goNext = false;
        }
        // The spinners are checked on their selected item. On success, the id at that position is
        // copied into the static field, replacing any earlier value.
        if (!EditTextHelper.selectedItemEquals(fragment.goalSpinner, "Select Goal")) {
            int selectedIndex = fragment.goalSpinner.getSelectedItemPosition();
            CustomWorkoutPlanFragment.goalId = fragment.goalIds.get(selectedIndex);
        } else {
            fragment.markSpinnerError(fragment.goalSpinner);
            goNext = false;
        }
        if (!EditTextHelper.selectedItemEquals(fragment.levelSpinner, "Select Level")) {
            int selectedIndex = fragment.levelSpinner.getSelectedItemPosition();
            CustomWorkoutPlanFragment.levelId = fragment.levelIds.get(selectedIndex);
        } else {
            fragment.markSpinnerError(fragment.levelSpinner);
            goNext = false;
        }

        boolean validDays;
        try {
            // Total days must be a positive int after trimming. "12" passes; "0" and "-3" parse
            // but fail the check; "abc" and numbers beyond int range throw NumberFormatException
            // and are treated as invalid.
            validDays = !EditTextHelper.textEquals(fragment.totalDaysInput, "") && (Integer.parseInt(fragment.totalDaysInput.getText().toString().trim()) > 0);
        } catch (NumberFormatException e) {
            validDays = false;
        }
        if (validDays) {
            fragment.totalDaysInput.setError(null);
        } else {
            fragment.totalDaysInput.setError("Enter valid Total Days");
            goNext = false;
        }

        // Any failed check stops here, and the sheet stays open with its errors shown.
        if(!goNext){
            return;
        }

        // Workout mode passes planKind and selectedDays; any other mode sends both as empty
        // strings. In both branches the sheet is dismissed before the callback.
        if (CustomWorkoutPlanFragment.mode.equalsIgnoreCase("workoutPlan")) {
            fragment.dismiss();
            fragment.callback.savePlan(CustomWorkoutPlanFragment.planId, fragment.planNameInput.getText().toString(), fragment.totalDaysInput.getText().toString(), CustomWorkoutPlanFragment.planKind, CustomWorkoutPlanFragment.selectedDays, CustomWorkoutPlanFragment.goalId, CustomWorkoutPlanFragment.levelId, CustomWorkoutPlanFragment.deleteFlag, fragment.noteInput.getText().toString());
        } else {
            fragment.dismiss();
            fragment.callback.savePlan(CustomWorkoutPlanFragment.planId, fragment.planNameInput.getText().toString(), fragment.totalDaysInput.getText().toString(), "", "", CustomWorkoutPlanFragment.goalId, CustomWorkoutPlanFragment.levelId, CustomWorkoutPlanFragment.deleteFlag, fragment.noteInput.getText().toString());
        }
    }
}
