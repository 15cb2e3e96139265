/*
 * Turns the checked day indexes into a comma-separated day label on the add-batch screen, or keeps
 * the dialog open with a toast when none are checked.
 */
package app.listeners.batch;

import android.app.AlertDialog;
import android.view.View;

import app.common.UiHelper;

import com.elsaro.trainerapp.view.dashboard.batches.AddBatchActivity;

import java.util.Collections;

public class BatchDaysConfirmListener implements View.OnClickListener {

    public final AddBatchActivity activity;
    public final AlertDialog dialog;

    public BatchDaysConfirmListener(AddBatchActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StringBuilder daysBlock = new StringBuilder();
        if (activity.selectedDayIndexes.size() > 0) {
            // Sorts the shared list in place so days appear in index order; e.g. indexes [3, 1]
            // become [1, 3], giving batchDays[1] + "," + batchDays[3] + ",", and the trailing
            // comma is then dropped.
            Collections.sort(activity.selectedDayIndexes);
            for (int i = 0; i < activity.selectedDayIndexes.size(); i++) {
                daysBlock.append(activity.batchDays.get(activity.selectedDayIndexes.get(i)) + ",");
            }
            activity.daysSelected = String.valueOf(daysBlock.deleteCharAt(daysBlock.length() - 1));
            activity.txtDays.setText(activity.daysSelected);
            dialog.dismiss();
        } else {
            UiHelper.showSuccessToast(activity, "Select Batch Days");
        }
    }
}
