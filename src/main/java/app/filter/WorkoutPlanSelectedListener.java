/*
 * Rebuilds the day spinner of a CopyExerciseFragment whenever a plan is picked. unitItems is reset
 * to just the workout-days placeholder, and the day section stays hidden while the plan
 * placeholder is selected. Each daily track of the plan whose name matches the selection is then
 * added as a "day - body parts" entry.
 */
package app.filter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ydl.fitsculpturetrainer.R;

public class WorkoutPlanSelectedListener implements AdapterView.OnItemSelectedListener {
    public final CopyExerciseFragment dialog;

    public WorkoutPlanSelectedListener(CopyExerciseFragment copyExerciseFragment) {
        this.dialog = copyExerciseFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        dialog.unitItems.clear();
        dialog.unitItems.add(dialog.getResources().getString(R.string.lbl_select_workout_days));
        if (dialog.planSpinner.getSelectedItem().toString().equalsIgnoreCase(dialog.getResources().getString(R.string.lbl_select_workout_plan))) {
            dialog.otherLayout.setVisibility(View.GONE);
        } else {
            dialog.otherLayout.setVisibility(View.VISIBLE);
        }

        for (int j = 0; j < CopyExerciseFragment.workoutPlans.size(); j++) {
            if (CopyExerciseFragment.workoutPlans.get(j).getWorkoutPlanName().equalsIgnoreCase(dialog.planSpinner.getSelectedItem().toString())) {
                for (int k = 0; k < CopyExerciseFragment.workoutPlans.get(j).getDailyTrack().size(); k++) {
                    // A track with empty body-part text is still listed, for example as "Day 1 -
                    // No Exercise Added", so every day appears in the spinner.
                    if (!CopyExerciseFragment.workoutPlans.get(j).getDailyTrack().get(k).getTotalBodyPart().equalsIgnoreCase("")) {
                        dialog.unitItems.add(CopyExerciseFragment.workoutPlans.get(j).getDailyTrack().get(k).getCustomerWorkoutDay() + " - " + CopyExerciseFragment.workoutPlans.get(j).getDailyTrack().get(k).getTotalBodyPart());
                    } else {
                        dialog.unitItems.add(CopyExerciseFragment.workoutPlans.get(j).getDailyTrack().get(k).getCustomerWorkoutDay() + " - " + "No Exercise Added");

                    }
                }
                // A new adapter is built for each matching plan; if no plan name matches the
                // selection, the day spinner's adapter is not replaced.
                dialog.otherAdapter = new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_dropdown_item_1line, dialog.unitItems);
                dialog.otherSpinner.setAdapter(dialog.otherAdapter);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing to do
    }
}
