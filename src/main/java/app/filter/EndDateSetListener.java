/*
 * Receives the end date picked in the report dialog, writes it into the shared Calendar and shows
 * it as yyyy-MM-dd text in the report's end date field.
 */
package app.filter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EndDatePickerClickListener owner;
    public final Calendar calendar;

    public EndDateSetListener(EndDatePickerClickListener owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // The picker's month is zero-based like Calendar's, so month 0 is set as it arrives and
        // formats as 01.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        owner.report.endDateField.setText(sdf.format(calendar.getTime()));
    }
}
