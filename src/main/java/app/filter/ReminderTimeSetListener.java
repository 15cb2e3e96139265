/*
 * Writes the picked time into the reminder dialog's time field as hour:minute:00.
 */
package app.filter;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ReminderTimePickerClickListener owner;

    public ReminderTimeSetListener(ReminderTimePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Parts are not zero-padded: 9 and 5 give 9:5:00.
        owner.dialog.timeField.setText(hourOfDay + ":" + minute + ":" + "00");
    }
}
