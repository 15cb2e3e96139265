/*
 * Saves a reps-only set. After checking the reps field, it calls the SetDefinitionSheet's
 * saveSetDetails with the row index, the record id and date (empty strings when null), the set
 * number (index + 1) and the reps text as the eighth argument. All other arguments are empty
 * strings.
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.util.EditTextHelper;
import app.workout.plan.ui.SetDefinitionSheet;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class SaveRepsSetClickListener implements android.view.View.OnClickListener {
    public final SetsAdapter adapter;
    public final SetRowViewHolder2 holder;

    public SaveRepsSetClickListener(SetsAdapter adapter, SetRowViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(final View v) {
        final int position = (int) v.getTag();
        // The tag must hold an Integer index valid for adapter.sets; the holder supplies the reps
        // field of the row this listener was built for.
        final ExerciseSet set = adapter.sets.get(position);
        // Empty text or exactly "0" stops the save with a toast; for example "0" is rejected,
        // while "12" goes through.
        if (EditTextHelper.textEquals(holder.repsEdit, "") || EditTextHelper.textEquals(holder.repsEdit, "0")) {
            EditTextHelper.showColoredToast(adapter.context, R.color.closeColor, adapter.context, "Enter valid reps", 0);
            return;
        }
        ((SetDefinitionSheet) adapter.listener).saveSetDetails(
                adapter.context,
                position,
                set.getRecordId() == null ? "" : set.getRecordId(),
                set.getRecordDate() == null ? "" : set.getRecordDate(),
                String.valueOf(position + 1),
                "",
                "",
                holder.repsEdit.getText().toString(),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
        );
    }
}
