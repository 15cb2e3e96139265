/*
 * Reacts to a tap on the calendar widget by clearing the activity's appointmentsForDay list. It
 * then asks the activity to show appointments for the tapped day, converted to a java.sql.Date. It
 * does this whether selected is true or false.
 */
package app.ui.appointments.adapter;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsListActivity;

import java.sql.Date;

import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public class CalendarDateSelectedListener implements OnDateSelectedListener {
    public final AppointmentsListActivity activity;

    public CalendarDateSelectedListener(AppointmentsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, com.prolificinteractive.materialcalendarview.CalendarDay date, boolean selected) {
        activity.appointmentsForDay.clear();
        // CalendarDay months start at 0, so 1 is added. The parts are joined without padding, so
        // month index 2 and day 5 give a string ending in "-3-5", which Date.valueOf accepts.
        Date sqlDate = java.sql.Date.valueOf(date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay());
        activity.showAppointmentsForDate(sqlDate);
    }
}
