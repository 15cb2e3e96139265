/*
 * Checks the two fields of a distance set row, then hands their text to the SetDefinitionSheet's
 * saveSetDetails together with the row's record id and date. The row index comes from the clicked
 * view's tag, and the holder is the row this listener was built for. Every unused argument is an
 * empty string; only the index, record data, set number, time text, the two "mins" units and the
 * distance text carry values.
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.common.UiHelper;
import app.util.EditTextHelper;
import app.workout.plan.ui.SetDefinitionSheet;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class SaveDistanceSetClickListener implements android.view.View.OnClickListener {
    public final SetsAdapter adapter;
    public final DistanceViewHolder holder;

    public SaveDistanceSetClickListener(SetsAdapter adapter, DistanceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(final View v) {
        final int position = (int) v.getTag();
        // A null record id or date is sent as an empty string; for the row at index 0 the set
        // number sent is "1".
        final ExerciseSet set = adapter.sets.get(position);
        // Empty text or exactly "0" in the time field shows a toast and stops; nothing is saved.
        if (EditTextHelper.textEquals(holder.timeField, "") || EditTextHelper.textEquals(holder.timeField, "0")) {
            UiHelper.showCustomToast(adapter.context, "Enter valid distance", 0, adapter.context.getResources().getColor(R.color.closeColor));
            return;
        }
        // The same check applies to the distance field, whose text is sent as the last of the 24
        // arguments.
        if (EditTextHelper.textEquals(holder.distanceField, "") || EditTextHelper.textEquals(holder.distanceField, "0")) {
            UiHelper.showCustomToast(adapter.context, "Enter valid pace", 0, adapter.context.getResources().getColor(R.color.closeColor));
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
                "",
                "",
                holder.timeField.getText().toString(),
                "mins",
                "mins",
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
                holder.distanceField.getText().toString()
        );
    }
}
