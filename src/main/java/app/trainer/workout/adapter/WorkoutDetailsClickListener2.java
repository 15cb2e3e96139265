/*
 * Opens the workout details screen for the tapped exercise row. It sends that exercise's id and a
 * true woList flag.
 */
package app.trainer.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class WorkoutDetailsClickListener2 implements View.OnClickListener {

    public final WorkoutExerciseAdapter adapter;

    public WorkoutDetailsClickListener2(WorkoutExerciseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // The position comes from the view's tag and indexes adapter.exerciseList, so the tag must
        // be set to the row position when the row is bound.
        int position = (Integer) v.getTag();
        Intent intent = new Intent(adapter.context, WorkoutDetailsActivity.class);
        // The extra key is spelled excerciseId, and the details screen must read that exact key.
        intent.putExtra("excerciseId", adapter.exerciseList.get(position).getCustomerWorkoutExerciseId());
        intent.putExtra("woList", true);
        adapter.context.startActivity(intent);
    }
}
