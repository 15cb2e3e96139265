/*
 * Closes the change-day-name bottom sheet when its cancel view is tapped, without reporting
 * anything to the host.
 */
package app.filter;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {


    public final ChangeDayNameFragment fragment;

    public CancelClickListener(ChangeDayNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }


}
