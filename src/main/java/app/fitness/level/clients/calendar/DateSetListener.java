/*
 * Takes the date picked in a DatePickerDialog and writes it into the shared Calendar. It then
 * looks for the DietCalendarActivity behind the picker's context and moves that activity's
 * calendar view to the same day.
 */
package app.fitness.level.clients.calendar;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.DatePicker;

import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietCalendarActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Calendar;

/**
 * Moves the diet calendar to the picked date and selects it. The calendar's own date listener
 * opens that day's diet plan when the trainer taps it.
 */
public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final View.OnClickListener owner;
    public final Calendar calendar;

    public DateSetListener(View.OnClickListener owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The Calendar passed in is changed in place, so its holder sees the new date even when no
        // activity is found below.
        calendar.set(year, month, dayOfMonth);
        Context context = view.getContext();
        // A dialog's view context can be a wrapper around the activity, so wrappers are peeled one
        // base context at a time until the activity turns up or a non-wrapper is reached.
        while (context instanceof ContextWrapper && !(context instanceof DietCalendarActivity))
            context = ((ContextWrapper) context).getBaseContext();
        if (context instanceof DietCalendarActivity) {
            DietCalendarActivity activity = (DietCalendarActivity) context;
            CalendarDay day = CalendarDay.from(year, month, dayOfMonth);
            activity.calendarView.setCurrentDate(day);
            activity.calendarView.setSelectedDate(day);
        }
    }
}
