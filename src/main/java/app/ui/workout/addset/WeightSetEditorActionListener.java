/*
 * Handles the keyboard's Next action on the last weight row. It checks the unit and the reps, then
 * passes the row's weight, unit, reps, record id and record date to the adapter listener's
 * showContactDetails.
 */
package app.ui.workout.addset;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

import app.util.EditTextHelper;

public class WeightSetEditorActionListener implements TextView.OnEditorActionListener {
    public final SetLogAdapter adapter;
    public final SetLogAdapter.SetLogViewHolder holder;

    public WeightSetEditorActionListener(SetLogAdapter adapter, SetLogAdapter.SetLogViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        int position = (int) view.getTag();
        // Any row but the last, or any action but Next, returns false so the keyboard's default
        // handling goes on.
        if (adapter.setLogs.size() == (position + 1) && actionId == EditorInfo.IME_ACTION_NEXT) {
            SetLogDO setLog = adapter.setLogs.get(position);
            // A typed weight with the spinner still on "Select" is refused with a toast and the
            // action is consumed. When the weight is empty this check is skipped, so the spinner's
            // text, "Select" included, is still what gets sent as the unit.
            if (!holder.weightField.getText().toString().equals("") &&
                    EditTextHelper.selectedItemEquals(holder.weightSpinner, "Select")) {
                EditTextHelper.showColoredToast(adapter.context, R.color.closeColor, adapter.context, "Select a valid weight unit", Toast.LENGTH_SHORT);
                return true;
            }
            // Reps must be neither empty nor "0"; the weight is only checked for being typed, not
            // for its value.
            if (!EditTextHelper.textEquals(holder.repsField, "") &&
                    !EditTextHelper.textEquals(holder.repsField, "0")) {
                adapter.listener.showContactDetails(adapter.context, EditTextHelper.getTrimmedText(holder.weightField),
                        (holder.weightSpinner.getSelectedItem().toString().trim()), EditTextHelper.getTrimmedText(holder.repsField),
                        setLog.getRecordId(), setLog.getRecordDate());
            } else {
                EditTextHelper.showColoredToast(adapter.context, R.color.closeColor, adapter.context, "Enter valid reps", Toast.LENGTH_SHORT);
            }
        } else
            return false;
        return true;
    }
}
