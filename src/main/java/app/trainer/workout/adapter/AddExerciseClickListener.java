/*
 * Forwards a click on an exercise row to the adapter's callback, passing that row's workout id and
 * the fixed label "WorkoutPlanExercise".
 */
package app.trainer.workout.adapter;

import android.view.View;

public class AddExerciseClickListener implements android.view.View.OnClickListener {
    public final ExerciseListAdapter adapter;

    public AddExerciseClickListener(ExerciseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must hold the row index as an Integer, or the cast throws.
        int position = (int) v.getTag();
        adapter.callback.onItemAction(v, adapter.exercises.get(position).getCustomerWorkoutId(), "WorkoutPlanExercise");
    }
}
