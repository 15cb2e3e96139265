/*
 * Opens the exercise log screen for a tapped exercise row. The row's position comes from the view
 * tag that WorkoutExerciseAdapter sets on the title, and the adapter's ids and flags are copied
 * into the intent extras. The result returns to the adapter's context under request code 100, so
 * that context must be an Activity.
 */
package app.workout.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.workout.WorkoutDO;
import com.elsaro.trainerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class ExerciseClickListener implements View.OnClickListener {

    public final WorkoutExerciseAdapter adapter;
    public final WorkoutDO workout;

    public ExerciseClickListener(WorkoutExerciseAdapter adapter, WorkoutDO workout) {
        this.adapter = adapter;
        this.workout = workout;
    }

    @Override
    public void onClick(View v) {
        // The tag is the adapter position stored at bind time, and a view without an int tag fails
        // this cast.
        int position = (int) v.getTag();

        Intent intent = new Intent(adapter.context, ExerciseLogActivity.class);
        intent.putExtra("excerciseId", adapter.workouts.get(position).getCustomerWorkoutExerciseId());
        intent.putExtra("title", adapter.workouts.get(position).getCustomerWorkoutExercise());
        intent.putExtra("clientId", adapter.clientId);
        intent.putExtra("isPersonalized", adapter.isPersonalized);
        intent.putExtra("performanceFlow", adapter.performanceFlow);
        intent.putExtra("makeSilentCall", adapter.makeSilentCall);
        // Sets, reps and time are sent only for personalized lists, which are the same rows that
        // display them.
        if (adapter.isPersonalized) {
            intent.putExtra("sets", workout.getCustomerWorkoutExerciseSets());
            intent.putExtra("reps", workout.getCustomerWorkoutExerciseReps());
            intent.putExtra("time", workout.getCustomerWorkoutExerciseTime());
        }

        if (adapter.trainerId != null)
            intent.putExtra("", adapter.trainerId);

        intent.putExtra("canViewDetails",adapter.canViewDetails);

        ((Activity) adapter.context).startActivityForResult(intent, 100);
    }
}
