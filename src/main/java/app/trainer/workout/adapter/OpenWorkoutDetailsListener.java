/*
 * Opens the workout details screen for the tapped exercise row, whose position is read from the
 * view's Integer tag.
 */
package app.trainer.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class OpenWorkoutDetailsListener implements View.OnClickListener {

    public final WorkoutExercisesAdapter adapter;

    public OpenWorkoutDetailsListener(WorkoutExercisesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();

        Intent launchIntent = new Intent(adapter.context, WorkoutDetailsActivity.class);
        // The details screen must read the key "excerciseId" spelled exactly as here; the "woList"
        // flag is always true from this listener.
        launchIntent.putExtra("excerciseId", adapter.workoutDays.get(position).getCustomerWorkoutExerciseId());
        launchIntent.putExtra("woList", true);

        adapter.context.startActivity(launchIntent);
    }
}
