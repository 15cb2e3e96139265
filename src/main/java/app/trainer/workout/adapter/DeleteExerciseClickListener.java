package app.trainer.workout.adapter;

import android.view.View;

/**
 * Asks the list screen to delete the custom exercise at the bound position.
 */
public class DeleteExerciseClickListener implements View.OnClickListener {

    public final CustomExerciseAdapter adapter;
    public final int position;

    public DeleteExerciseClickListener(CustomExerciseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.imageLoader.onItemAction(view, adapter.exercises.get(position).getExerciseId(), adapter.exercises.get(position).getExerciseName());
    }
}
