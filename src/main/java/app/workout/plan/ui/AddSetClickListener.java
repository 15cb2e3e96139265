package app.workout.plan.ui;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

/**
 * Adds one blank set row at the end of the list.
 */
public class AddSetClickListener implements View.OnClickListener {

    public final SetDefinitionSheet fragment;

    public AddSetClickListener(SetDefinitionSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SetDefinitionSheet.exerciseSets.add(new ExerciseSet());
        fragment.setsAdapter.notifyItemInserted(SetDefinitionSheet.exerciseSets.size() - 1);
    }
}
