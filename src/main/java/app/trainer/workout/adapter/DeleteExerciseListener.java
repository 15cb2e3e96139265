/*
 * Forwards a delete tap to the adapter's listener with the row's getCustomerWorkoutId and
 * getCustomerWorkoutExercise values; the listener carries out the deletion.
 */
package app.trainer.workout.adapter;

import android.view.View;

/**
 * Asks the screen to delete the plan exercise at the bound position.
 */
public class DeleteExerciseListener implements View.OnClickListener {

    public final WorkoutExercisesAdapter adapter;
    public final int position;

    /**
     * The index is fixed at construction, so a tap reads whatever row sits at that index at tap
     * time.
     */
    public DeleteExerciseListener(WorkoutExercisesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemAction(v, adapter.workoutDays.get(position).getCustomerWorkoutId(), adapter.workoutDays.get(position).getCustomerWorkoutExercise());
    }
}
