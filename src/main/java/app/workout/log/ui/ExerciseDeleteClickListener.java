/*
 * Opens a delete confirmation for a set in ExerciseLogActivity's list. Only the tapped row's
 * position tag is passed on, so the set is looked up again when the dialog button is pressed.
 */
package app.workout.log.ui;

import android.view.View;

import app.common.UiHelper;

import com.elsaro.trainerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class ExerciseDeleteClickListener  implements View.OnClickListener {

    public final ExerciseLogActivity.SetLogListAdapter holder;

    public ExerciseDeleteClickListener(ExerciseLogActivity.SetLogListAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        UiHelper.showConfirmDialog(holder.context, "Are you sure?", "Delete Set", "Yes", "No", new ExerciseDeleteConfirmListener(this, position));
    }
}
