/*
 * Opens the exercise details screen when a view is clicked and passes the exercise id under the
 * "excerciseId" extra.
 */
package app.trainer.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class WorkoutDetailsOpenListener implements View.OnClickListener {

    public WorkoutDetailsOpenListener(CustomExerciseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent             launchIntent;
        ((Integer) view.getTag()).intValue();

        launchIntent = new Intent(adapter.context, WorkoutDetailsActivity.class);
        // The exercise comes from the position given at construction, not from the tag unboxed
        // above. That position must still be in range of the adapter's list when the click
        // arrives.
        launchIntent.putExtra("excerciseId", adapter.exercises.get(position).getExerciseId());
        adapter.context.startActivity(launchIntent);
    }

    public final CustomExerciseAdapter adapter;
    public final int position;
}
