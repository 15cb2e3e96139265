// Stand-in for material-calendarview 1.4.3 (its served AAR needs the old android.support ViewPager, which no registry
// serves): decides which days get a decoration and applies it.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
