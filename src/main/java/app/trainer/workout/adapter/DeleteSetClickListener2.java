/*
 * Confirms and deletes a saved set with no separate dialog class. The click shows a yes/no dialog,
 * and its inline callback calls deleteSet on the adapter's listener. That listener must be a
 * SetDefinitionSheet, or the cast throws.
 */
package app.trainer.workout.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import app.common.UiHelper;
import app.workout.plan.ui.SetDefinitionSheet;

public class DeleteSetClickListener2 implements View.OnClickListener {

    public final ExerciseSet exerciseSet;
    public final SetsAdapter adapter;

    public DeleteSetClickListener2(SetsAdapter adapter, ExerciseSet exerciseSet) {
        this.adapter = adapter;
        this.exerciseSet = exerciseSet;
    }

    @Override
    public void onClick(View v) {
        Integer position = (Integer) v.getTag();
        ExerciseSet exerciseSet = adapter.sets.get(position);
        // A set with a null or empty record id is skipped before any dialog appears.
        if (exerciseSet.getRecordId() == null || exerciseSet.getRecordId().equalsIgnoreCase("")) {
            return;
        }

        UiHelper.showConfirmDialog(adapter.context,
                "Are you sure?",
                "Delete Set",
                "Yes",
                "No",
                (dialog, which) -> {
                    // The id is checked again when the dialog callback runs, and here only null
                    // stops it. The position passed on is the one captured at click time, not
                    // re-read when the button is pressed.
                    if (exerciseSet.getRecordId() == null) {
                        return;
                    }

                    ((SetDefinitionSheet) adapter.listener).deleteSet(adapter.context, exerciseSet.getRecordId(), position);
                });
    }
}
