/*
 * Receives the day chosen in the picker opened by DatePickerClickListener. It writes that day into
 * the Calendar it shares with that listener and shows it as yyyy-MM-dd in the start date field of
 * the report dialog, reached through the parent listener.
 */
package app.filter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickedListener implements DatePickerDialog.OnDateSetListener
{
   public final DatePickerClickListener parent;
   public final Calendar calendar;

   public DatePickedListener(DatePickerClickListener parent, Calendar calendar) {
      this.parent = parent;
      this.calendar = calendar;
   }

   @Override
   public void onDateSet(DatePicker view, int year, int month, int day) {
      this.calendar.set(Calendar.YEAR, year);
      // Picker months are zero-based like Calendar.MONTH, so the value passes through unchanged;
      // month index 2 formats as 03.
      this.calendar.set(Calendar.MONTH, month);
      this.calendar.set(Calendar.DAY_OF_MONTH, day);
      SimpleDateFormat sdf = new  SimpleDateFormat("yyyy-MM-dd");
      this.parent.fragment.startDateField.setText(sdf.format(this.calendar.getTime()));
   }
}
