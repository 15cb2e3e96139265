/*
 * Saves a weight row when its log button is tapped. The button's position tag finds the SetLogDO,
 * whose record id and record date are sent with the row's trimmed weight, selected unit and
 * trimmed reps.
 */
package app.ui.workout.addset;

import android.view.View;
import android.widget.Toast;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

import app.util.EditTextHelper;

public class WeightSetSaveClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final SetLogAdapter.SetLogViewHolder holder;

    public WeightSetSaveClickListener(SetLogAdapter adapter, SetLogAdapter.SetLogViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        SetLogDO setLog = adapter.setLogs.get(position);
        // A weight typed while the unit spinner is still on "Select" stops the save with a toast
        // before the reps are looked at.
        if (!holder.weightField.getText().toString().equals("") &&
                EditTextHelper.selectedItemEquals(holder.weightSpinner, "Select")) {
            EditTextHelper.showColoredToast(adapter.context, R.color.closeColor, adapter.context, "Select a valid weight unit", Toast.LENGTH_SHORT);
            return;
        }
        // Reps that are empty or exactly "0" are refused. For example, weight "20" with a unit
        // chosen and reps "0" shows the reps toast and sends nothing.
        if (!EditTextHelper.textEquals(holder.repsField, "") &&
                !EditTextHelper.textEquals(holder.repsField, "0")) {
            adapter.listener.showContactDetails(adapter.context, EditTextHelper.getTrimmedText(holder.weightField),
                    (holder.weightSpinner.getSelectedItem().toString().trim()), EditTextHelper.getTrimmedText(holder.repsField),
                    setLog.getRecordId(), setLog.getRecordDate());
        } else {
            EditTextHelper.showColoredToast(adapter.context, R.color.closeColor, adapter.context, "Enter valid reps", Toast.LENGTH_SHORT);
        }
    }
}
