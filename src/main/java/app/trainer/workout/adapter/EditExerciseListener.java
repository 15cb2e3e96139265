/*
 * Sends every value the set editor needs from one plan exercise row to the adapter's listener in a
 * single call.
 */
package app.trainer.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.WorkoutDaysPlanListDO;

/**
 * Hands the row at the bound position to the screen, which loads its sets and opens the set sheet.
 */
public class EditExerciseListener implements View.OnClickListener {

    public final WorkoutExercisesAdapter adapter;
    public final int position;

    public EditExerciseListener(WorkoutExercisesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO exercise = adapter.workoutDays.get(position);
        // Ten values follow the view, in this order, ending with the row index and then the notes;
        // the listener's parameter order must match this order.
        adapter.listener.onItemAction(v, exercise.getCustomerWorkoutExerciseId(), exercise.getCustomerWorkoutExercise(), exercise.getLogOnlyTime(),
                exercise.getCustomerWorkoutExerciseBodyPart(), exercise.getCustomerWorkoutSequence(), exercise.getCustomerWorkoutId(),
                exercise.getCustomerRoundUnit(), exercise.getSetType(), position, exercise.getNotes());
    }
}
