/*
 * Dismisses the batch-days dialog without touching the activity, so indexes already toggled in
 * selectedDayIndexes stay as they are and txtDays keeps its previous text.
 */
package app.listeners.batch;

import android.app.AlertDialog;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.batches.AddBatchActivity;

public class BatchDaysCancelListener implements View.OnClickListener {

    public final AddBatchActivity activity;
    public final AlertDialog dialog;

    public BatchDaysCancelListener(AddBatchActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
