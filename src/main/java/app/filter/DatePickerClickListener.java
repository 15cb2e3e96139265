/*
 * Opens a date picker on each click that starts at today and allows no later day. The chosen day
 * goes to a DatePickedListener that holds this same Calendar instance.
 */
package app.filter;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public class DatePickerClickListener implements View.OnClickListener
{
   public final ReportDialog fragment;

   public DatePickerClickListener(ReportDialog fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      Calendar calendar = Calendar.getInstance();
      DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.view.getContext(), new DatePickedListener(this,calendar), calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
      // The limit is read from the Calendar before any day is picked, so it is the moment of the
      // click.
      datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
      datePickerDialog.show();
   }
}
