/*
 * Copies the reminder date picked in the dialog into the shared Calendar and shows it in the
 * reminder dialog's date field as yyyy-MM-dd text, the form the submit listener later joins with
 * the time.
 */
package app.filter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ReminderDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ReminderDatePickerClickListener owner;
    public final Calendar calendar;

    public ReminderDateSetListener(ReminderDatePickerClickListener owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // Month arrives zero-based, as Calendar expects, so no adjustment is needed.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        owner.dialog.dateField.setText(sdf.format(calendar.getTime()));
    }
}
