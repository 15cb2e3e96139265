/*
 * Handles the alert's dismiss button: it closes the sheet, then calls onCancel2, the same callback
 * used when the sheet is cancelled.
 */
package app.filter;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {


    public final GenericAlertFragment dialog;

    public DismissClickListener(GenericAlertFragment customSelectionDialog) {
        this.dialog = customSelectionDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        dialog.listener.onCancel2();
    }

}
