/*
 * Reads the tapped row's position from the view's Integer tag, fetches that set from the adapter's
 * list, and shows a Yes/No confirm dialog; this listener, the set and the position go to
 * DeleteRecordDialogListener.
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.common.UiHelper;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

/**
 * Click listener for "delete this set" actions. Confirms via dialog;
 * on accept {@link DeleteRecordDialogListener} takes over.
 */
public class SetDeleteTagListener implements View.OnClickListener {

    public final SetsAdapter adapter;

    public SetDeleteTagListener(SetsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // An out-of-range tag throws before any dialog is shown.
        int position = (int) view.getTag();
        ExerciseSet current = adapter.sets.get(position);

        UiHelper.showConfirmDialog(adapter.context,
                "Are you sure?",
                "Delete Set",
                "Yes",
                "No",
                new DeleteRecordDialogListener(this, current, position));
    }
}
