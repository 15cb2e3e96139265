/*
 * Opens a date picker for the reminder date, preset to today, and hands the choice to a
 * ReminderDateSetListener sharing the same Calendar.
 */
package app.filter;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public class ReminderDatePickerClickListener implements View.OnClickListener {
    public final ReminderDialog dialog;

    public ReminderDatePickerClickListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        long currentDateInMillis = System.currentTimeMillis();
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(dialog.getContext(), new ReminderDateSetListener(this, calendar),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is the current time, read just before the Calendar, so days before today
        // cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(currentDateInMillis);
        datePickerDialog.show();
    }
}
