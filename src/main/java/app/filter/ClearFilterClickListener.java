/*
 * Reset button handler for FilterFragment: it reports an empty filter to the dialog's listener
 * through onFilterCleared, then dismisses the dialog.
 */
package app.filter;

import android.view.View;

public class ClearFilterClickListener implements View.OnClickListener {

    public final FilterFragment dialog;

    public ClearFilterClickListener(FilterFragment dialog) {

        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.listener.onFilterCleared("");
        dialog.dismiss();
    }
}
