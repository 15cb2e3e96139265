package app.trainer.workout.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.workout.AddCustomExerciseActivity;

/**
 * Opens the custom-exercise form in edit mode for the row at the bound position. The list screen
 * reloads when the form returns RESULT_OK to request code 1.
 */
public class EditExerciseClickListener2 implements View.OnClickListener {

    public final CustomExerciseAdapter adapter;
    public final int position;

    public EditExerciseClickListener2(CustomExerciseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent editIntent = new Intent(adapter.context, AddCustomExerciseActivity.class);
        editIntent.putExtra("mode", "edit");
        editIntent.putExtra("exerciseId", adapter.exercises.get(position).getExerciseId());
        editIntent.putExtra("exerciseData", adapter.exercises);
        editIntent.putExtra("isMultiExercise", !"1".equals(adapter.exercises.get(position).getIsSingleExercise()));
        ((Activity) adapter.context).startActivityForResult(editIntent, 1);
    }
}
