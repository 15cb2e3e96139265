/*
 * Reports empty strings for both filter values through the filter fragment's callback, then
 * dismisses the fragment.
 */
package app.filter;

import android.view.View;

public class ClearFilterListener implements View.OnClickListener {
    public final AppFilterFragment dialog;



    public ClearFilterListener(AppFilterFragment appFilterFragment) {
        this.dialog = appFilterFragment;
    }



    @Override
    public void onClick(View v) {
        dialog.callback.onFilterApplied("","");
        dialog.dismiss();
    }
}
