/*
 * Handles the alert's confirm button: it closes the sheet first, then tells the host through
 * onConfirm.
 */
package app.filter;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {


    public final GenericAlertFragment dialog;

    public ConfirmClickListener(GenericAlertFragment customSelectionDialog) {
        this.dialog = customSelectionDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        dialog.listener.onConfirm();
    }
}
