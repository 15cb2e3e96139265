/*
 * Keeps day index 0 in the add-batch activity's selectedDayIndexes in step with one checkbox;
 * BatchDaysConfirmListener later maps those indexes through batchDays into the days text.
 */
package app.listeners.batch;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elsaro.trainerapp.view.dashboard.batches.AddBatchActivity;

public class BatchDay0ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final AddBatchActivity activity;
    public final CheckBox checkBox;

    public BatchDay0ToggleListener(AddBatchActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    /**
     * Reads the checkbox field, not isChecked; unchecking removes the first list entry equal to 0,
     * by its position.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkBox.isChecked()) {
            activity.selectedDayIndexes.add(0);
        } else {
            activity.selectedDayIndexes.remove(activity.selectedDayIndexes.indexOf(0));
        }
    }
}
