/*
 * Dialog button handler that closes the dialog when the positive button is pressed.
 */
package app.trainer.workout.adapter;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(WorkoutPlanMenuListener workoutPlanMenuListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // which holds the DialogInterface button constant; any button other than BUTTON_POSITIVE
        // falls through and does nothing.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                break;
        }
    }
}
