package app.ui.appointments.adapter;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsListActivity;

import java.sql.Date;

import w.e0.a.t_2;

public class CalendarDateSelectedListener implements t_2 {
    public final AppointmentsListActivity activity;

    public CalendarDateSelectedListener(AppointmentsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(MaterialCalendarView widget, w.e0.a.c date, boolean selected) {
        // Cleared first so appointments from the previously selected day do not remain.
        activity.appointmentsForDay.clear();
        // java.sql.Date.valueOf accepts only year-month-day text with dashes; any other form
        // throws IllegalArgumentException.
        Date sqlDate = java.sql.Date.valueOf(date.a_3.toString());
        activity.showAppointmentsForDate(sqlDate);
    }
}
