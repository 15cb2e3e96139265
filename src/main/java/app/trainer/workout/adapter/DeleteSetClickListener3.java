/*
 * Opens a delete-confirmation dialog for the set whose index is stored in the clicked view's tag,
 * handing the set and index to the dialog's button listener.
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.common.UiHelper;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class DeleteSetClickListener3 implements View.OnClickListener {
    public final SetsAdapter adapter;

    public DeleteSetClickListener3(SetsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer set during binding; a missing tag throws NullPointerException
        // on unboxing.
        int position = (Integer) v.getTag();
        ExerciseSet set = adapter.sets.get(position);
        UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new DeleteRecordClickListener2(this, set, position));
    }
}
