/*
 * Validates the two spinners of a CopyExerciseFragment and requests the copy through its callback.
 * When copyType is "copyRound", both spinners must be off the "Select Round" placeholder, and
 * their texts go to onCopyRequested. Otherwise both must be off the workout-plan and workout-day
 * placeholders, and the plan id and chosen day go to onRoundCopyRequested. A failed check returns
 * early so the dialog stays open; only a successful request reaches dismiss.
 */
package app.filter;

import android.view.View;
import android.widget.Toast;

import com.ydl.fitsculpturetrainer.R;

public class SelectionConfirmListener implements View.OnClickListener {

    public final CopyExerciseFragment dialog;

    public SelectionConfirmListener(CopyExerciseFragment copyExerciseFragment) {
        this.dialog = copyExerciseFragment;
    }

    @Override
    public void onClick(View v) {
        // equalsIgnoreCase throws if copyType is null, so the fragment must set it before this
        // click can run.
        if (dialog.copyType.equalsIgnoreCase("copyRound")) {
            if (dialog.planSpinner.getSelectedItem().toString().equals("Select Round")) {
                CopyExerciseFragment.markSpinnerError(dialog, dialog.planSpinner, "Select round unit");
                return;
            } else {
                dialog.dayFilter = dialog.planSpinner.getSelectedItem().toString();
                if (dialog.otherSpinner.getSelectedItem().toString().equals("Select Round")) {
                    CopyExerciseFragment.markSpinnerError(dialog, dialog.otherSpinner, "Select round unit");
                    return;
                } else {
                    dialog.roundFilter = dialog.otherSpinner.getSelectedItem().toString();
                    dialog.callback.onCopyRequested(dialog.dayName, dialog.roundName, dialog.dayFilter, dialog.roundFilter);
                }
            }
        } else {


            // In this mode the placeholders come from string resources and are matched ignoring
            // case, and a Toast reports the missing choice instead of a spinner error.
            if (dialog.planSpinner.getSelectedItem().toString().equalsIgnoreCase(dialog.getResources().getString(R.string.lbl_select_workout_plan))) {
                Toast.makeText(dialog.getContext(), dialog.getResources().getString(R.string.lbl_select_workout_plan), Toast.LENGTH_SHORT).show();
                return;
            } else {


                if (dialog.otherSpinner.getSelectedItem().toString().equalsIgnoreCase(dialog.getResources().getString(R.string.lbl_select_workout_days))) {
                    Toast.makeText(dialog.getContext(), dialog.getResources().getString(R.string.lbl_select_workout_days), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    dialog.selectedPlan = dialog.otherSpinner.getSelectedItem().toString().trim();

                    // Finds the plan id by matching the plan spinner's text against plan names,
                    // ignoring case. If several plans share a name the last one wins; if none
                    // matches, selectedItem keeps its previous value.
                    for (int i = 0; i < CopyExerciseFragment.workoutPlans.size(); i++) {
                        if (CopyExerciseFragment.workoutPlans.get(i).getWorkoutPlanName().equalsIgnoreCase(dialog.planSpinner.getSelectedItem().toString())) {
                            dialog.selectedItem = CopyExerciseFragment.workoutPlans.get(i).getWorkoutPlanId();
                        }
                    }

                    dialog.callback.onRoundCopyRequested(dialog.selectedItem, dialog.selectedPlan.trim(), CopyExerciseFragment.planName);

                }
            }
        }

        dialog.dismiss();
    }
}
