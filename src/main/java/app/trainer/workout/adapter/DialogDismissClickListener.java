/*
 * Closes the dialog when its positive button is pressed; other buttons do nothing here.
 */
package app.trainer.workout.adapter;

import android.content.DialogInterface;

public class DialogDismissClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * The argument is taken only so callers can pass themselves; nothing from it is kept.
     */
    public DialogDismissClickListener(LogExerciseClickListener logExerciseClickListener) {
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                break;
        }
    }
}
