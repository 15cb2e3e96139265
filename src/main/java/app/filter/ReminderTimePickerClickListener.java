/*
 * Opens a time picker preset to the current time, stored first in the dialog's hour and minute
 * fields, and hands the pick to a ReminderTimeSetListener.
 */
package app.filter;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

public class ReminderTimePickerClickListener implements View.OnClickListener {
    public final ReminderDialog dialog;

    public ReminderTimePickerClickListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final Calendar cldr = Calendar.getInstance();
        dialog.hour = cldr.get(Calendar.HOUR_OF_DAY);
        dialog.minute = cldr.get(Calendar.MINUTE);
        // false asks for the 12-hour display; the callback still gives hours 0 to 23.
        TimePickerDialog picker = new TimePickerDialog(dialog.getContext(), new ReminderTimeSetListener(this), dialog.hour, dialog.minute, false);
        picker.show();
    }
}
