/*
 * Checks a speed-set row and sends it for saving through saveSetDetails on the adapter's listener,
 * which must be a SetDefinitionSheet. The spinner must hold a real speed and the time field a
 * usable value. If either check fails, a short toast is shown and nothing is saved. The spinner's
 * selected position indexes adapter.speedValues, so that list must line up item for item with the
 * spinner's entries.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.Toast;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import app.workout.plan.ui.SetDefinitionSheet;
import app.util.EditTextHelper;

public class SpeedSetSaveClickListener implements View.OnClickListener {

    public final SetsAdapter adapter;
    public final TimeWeightViewHolder holder;

    public SpeedSetSaveClickListener(SetsAdapter adapter, TimeWeightViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // Row position comes from the clicked view's tag and picks the set in the adapter's list.
        Integer position = (Integer) v.getTag();
        ExerciseSet exerciseSet = adapter.sets.get(position);
        // The placeholder entry Select Speed counts as no choice.
        if (EditTextHelper.selectedItemEquals(holder.timeSpinner, "Select Speed")) {
            EditTextHelper.showColoredToast(adapter.context, R.color.closeColor, adapter.context, "Select a valid speed",
                    Toast.LENGTH_SHORT);
            return;
        }

        // An empty time field or the text 0 is rejected before any save.
        if (EditTextHelper.textEquals(holder.timeField, "") || EditTextHelper.textEquals(holder.timeField, "0")) {
            EditTextHelper.showColoredToast(adapter.context, R.color.closeColor, adapter.context, "Enter valid time",
                    Toast.LENGTH_SHORT);
            return;
        }

        // In the call below, a null record id or date is sent as an empty string. The set number
        // is the position plus one, so row 0 is saved as set 1. Both unit arguments are fixed to
        // mins.
        int itemPosition = holder.timeSpinner.getSelectedItemPosition();
        // Selecting spinner item 3 reads speedValues.get(3), so a list shorter than the spinner
        // throws here.
        String speedValue = adapter.speedValues.get(itemPosition);
        ((SetDefinitionSheet) adapter.listener).saveSetDetails(adapter.context,
                position,
                (exerciseSet.getRecordId() == null ? "" : exerciseSet.getRecordId()),
                (exerciseSet.getRecordDate() == null ? "" : exerciseSet.getRecordDate()),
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
                speedValue,
                "");
    }
}
