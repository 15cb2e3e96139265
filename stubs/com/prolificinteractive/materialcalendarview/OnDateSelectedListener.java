// Stand-in for material-calendarview 1.4.3 (its served AAR needs the old android.support ViewPager, which no registry
// serves): told when a day is tapped.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
