/*
 * Cancel button handler for CustomFilterFragment that dismisses the sheet without calling the
 * host's callback.
 */
package app.filter;

import android.view.View;

public class CustomFilterCancelListener implements View.OnClickListener {

    public final CustomFilterFragment fragment;

    public CustomFilterCancelListener(CustomFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
