/*
 * Handles a date picked from the appointments list screen's date picker. It writes the date into
 * the shared Calendar and shows it in the header as day, short month name and year. It then
 * reloads that day's appointments through showAppointmentsForDate and moves the calendar widget's
 * selection and visible month to the same day. The activity is reached through the owner passed to
 * the constructor.
 */
package app.ui.appointments.adapter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsListActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AppointmentsDateListener implements DatePickerDialog.OnDateSetListener {

    public final AppointmentsListActivity.DatePickerClickListener owner;
    public final Calendar calendar;

    public AppointmentsDateListener(AppointmentsListActivity.DatePickerClickListener owner, Calendar calendar) {

        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Only the date fields change, so the time fields of the shared Calendar are kept.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = dateFormat.format(calendar.getTime());

        SimpleDateFormat dateFormatView = new SimpleDateFormat("dd MMM yyyy");
        String date = dateFormatView.format(calendar.getTime());
        owner.activity.dateSelectedText.setText(date);
        owner.activity.showAppointmentsForDate(calendar.getTime());
        owner.activity.calendarView.setSelected(true);
        // CalendarDay counts months from 0 like Calendar.MONTH, so March is passed as 2.
        owner.activity.calendarView.setSelectedDate(com.prolificinteractive.materialcalendarview.CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
        // setCurrentDate moves the widget to the month that holds the date, so a day picked in
        // another month is both shown and selected.
        owner.activity.calendarView.setCurrentDate(com.prolificinteractive.materialcalendarview.CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
    }

}
