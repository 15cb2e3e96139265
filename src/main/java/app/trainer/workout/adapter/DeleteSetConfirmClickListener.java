/*
 * Shows a delete-set confirmation for the row whose index is in the clicked view's tag. It passes
 * itself, the set and the index to ConfirmDeleteSetListener, which handles the answer.
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.common.UiHelper;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class DeleteSetConfirmClickListener implements android.view.View.OnClickListener {
    public final SetsAdapter adapter;

    public DeleteSetConfirmClickListener(SetsAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(final View v) {
        // The tag must be an Integer row index that is valid for adapter.sets, or the cast or get
        // throws.
        final int position = (int) v.getTag();
        final ExerciseSet set = adapter.sets.get(position);
        UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new ConfirmDeleteSetListener(this, set, position));
    }
}
