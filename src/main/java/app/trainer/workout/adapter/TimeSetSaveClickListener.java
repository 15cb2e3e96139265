/*
 * Checks a time-set row and sends it for saving through saveSetDetails on the adapter's listener,
 * which must be a SetDefinitionSheet. The spinner must hold a real time unit and the time field a
 * usable value. If either check fails, a short toast is shown and nothing is saved. The spinner's
 * selected position also indexes adapter.speedUnits, so that list must line up item for item with
 * the spinner's entries.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.Toast;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import app.workout.plan.ui.SetDefinitionSheet;
import app.util.EditTextHelper;

public class TimeSetSaveClickListener implements View.OnClickListener {

    public final TimeSpinnerViewHolder holder;
    public final SetsAdapter setAdapter;

    public TimeSetSaveClickListener(SetsAdapter setAdapter, TimeSpinnerViewHolder holder) {
        this.setAdapter = setAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // Row position comes from the clicked view's tag and picks the set in the adapter's list.
        Integer position = (Integer) v.getTag();
        ExerciseSet exerciseSet = setAdapter.sets.get(position);
        // The placeholder entry Select Time Unit counts as no choice.
        if (EditTextHelper.selectedItemEquals(holder.timeSpinner, "Select Time Unit")) {
            EditTextHelper.showColoredToast(setAdapter.context, R.color.closeColor, setAdapter.context, "Select a valid time unit",
                    Toast.LENGTH_SHORT);
            return;
        }

        // An empty time field or the text 0 is rejected before any save.
        if (EditTextHelper.textEquals(holder.timeField, "") || EditTextHelper.textEquals(holder.timeField, "0")) {
            EditTextHelper.showColoredToast(setAdapter.context, R.color.closeColor, setAdapter.context, "Enter valid time",
                    Toast.LENGTH_SHORT);
            return;
        }

        // In the call below, the set number is always sent as 1, whatever the row. A null record
        // id or date is sent as an empty string.
        int itemPosition = holder.timeSpinner.getSelectedItemPosition();
        // The spinner's shown text is passed as one unit argument and speedUnits at the same index
        // as the next one. For example, spinner item 2 sends its text and speedUnits.get(2) side
        // by side.
        String speedValue = setAdapter.speedUnits.get(itemPosition);
        ((SetDefinitionSheet) setAdapter.listener).saveSetDetails(setAdapter.context,
                position,
                (exerciseSet.getRecordId() == null ? "" : exerciseSet.getRecordId()),
                (exerciseSet.getRecordDate() == null ? "" : exerciseSet.getRecordDate()),
                "1",
                "",
                "",
                "",
                "",
                holder.timeField.getText().toString(),
                holder.timeSpinner.getSelectedItem().toString(),
                speedValue,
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
                "");
    }
}
