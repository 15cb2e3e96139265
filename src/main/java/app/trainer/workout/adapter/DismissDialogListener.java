/*
 * Dismisses the dialog only when its positive button is pressed, and clicks on any other button do
 * nothing here.
 */
package app.trainer.workout.adapter;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(WorkoutPlanMenuListener listener) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        }
    }
}
