/*
 * Dismisses a dialog when its BUTTON1 is pressed and does nothing for other buttons; the
 * constructor keeps none of its argument.
 */
package app.client.list;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(CustomerSelectListener selectListener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case DialogInterface.BUTTON1: {
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
