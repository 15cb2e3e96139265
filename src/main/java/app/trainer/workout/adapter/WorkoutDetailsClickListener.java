/*
 * Opens the workout details screen for the exercise at the row index held in the clicked view's
 * tag, sending that exercise's id.
 */
package app.trainer.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class WorkoutDetailsClickListener implements android.view.View.OnClickListener {
    public final ExerciseListAdapter adapter;

    public WorkoutDetailsClickListener(ExerciseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        Intent intent = new Intent(adapter.context, WorkoutDetailsActivity.class);
        intent.putExtra("excerciseId", adapter.exercises.get(position).getCustomerWorkoutExerciseId());
        // woList is always true from this listener, so the details screen can tell it was opened
        // from the exercise list.
        intent.putExtra("woList", true);
        adapter.context.startActivity(intent);
    }
}
