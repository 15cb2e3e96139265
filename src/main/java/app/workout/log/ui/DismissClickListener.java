/*
 * Closes the CardioUnitDialog it holds without calling its listener, so no units are reported on
 * cancel.
 */
package app.workout.log.ui;

import android.view.View;

/**
 * Listener helper to close a fragment dialog.
 */
public class DismissClickListener implements View.OnClickListener {

    public final CardioUnitDialog dialog;

    public DismissClickListener(CardioUnitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
