/*
 * Closes the reminder dialog when its cancel view is clicked, without calling the reminder
 * listener.
 */
package app.filter;

import android.view.View;

public class ReminderCancelListener implements View.OnClickListener {
    public final ReminderDialog dialog;

    public ReminderCancelListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
