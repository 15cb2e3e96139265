package app.trainer.diet.adapter;

import android.content.DialogInterface;

/**
 * Dismisses the dialog when its positive button is pressed
 */

public class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * The menu listener is not kept.
     */
    public DialogDismissListener(DietPlanMenuItemClickListener menuListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Other buttons leave the dialog open.
        if (id == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        }
    }
}
