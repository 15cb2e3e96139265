/*
 * Validates the reminder dialog on submit: date first, then time, stopping at the first empty
 * field with an error on it; otherwise joins both trimmed texts with a space, passes the result to
 * the dialog's listener and closes the dialog.
 */
package app.filter;

import android.view.View;

import app.util.EditTextHelper;

public class ReminderSubmitListener implements View.OnClickListener {
    public final ReminderDialog dialog;

    public ReminderSubmitListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (EditTextHelper.textEquals(dialog.dateField, "")) {
            dialog.dateField.setError("Select Date");
            return;
        }
        if (EditTextHelper.textEquals(dialog.timeField, "")) {
            dialog.timeField.setError("Select Time");
            return;
        }
        dialog.dateTime = dialog.dateField.getText().toString().trim() + " " + dialog.timeField.getText().toString().trim();
        dialog.listener.onReminderAdded(dialog.dateTime);
        dialog.dismiss();
    }
}
