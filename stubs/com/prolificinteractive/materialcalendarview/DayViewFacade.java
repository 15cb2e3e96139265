// Stand-in for material-calendarview 1.4.3 (its served AAR needs the old android.support ViewPager, which no registry
// serves): collects the spans and background a decorator gives a day.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    final List<Object> spans = new ArrayList<>();
    Drawable backgroundDrawable;

    public void addSpan(Object span) {
        spans.add(span);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }
}
