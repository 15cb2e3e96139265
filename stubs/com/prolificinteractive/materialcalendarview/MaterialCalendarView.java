// Stand-in for material-calendarview 1.4.3 (its served AAR needs the old android.support ViewPager, which no registry
// serves): a month grid with previous/next buttons; days can be selected by tap or in code, and decorators style the days.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Months change only through the arrow buttons or setCurrentDate, while the library also pages
 * between months by swiping.
 */
public class MaterialCalendarView extends LinearLayout {
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView title;
    private final LinearLayout grid;
    private CalendarDay currentMonth = CalendarDay.today();
    private CalendarDay selectedDate;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> showMonth(-1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> showMonth(1));
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        header.addView(next);
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        render();
    }

    /** Shows the month of the given day. */
    public void setCurrentDate(CalendarDay day) {
        if (day != null) {
            currentMonth = day;
            render();
        }
    }

    private void showMonth(int offset) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(currentMonth.getYear(), currentMonth.getMonth(), 1);
        c.add(Calendar.MONTH, offset);
        setCurrentDate(CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1));
    }

    private void render() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(currentMonth.getYear(), currentMonth.getMonth(), 1);
        title.setText(new DateFormatSymbols().getMonths()[currentMonth.getMonth()] + " " + currentMonth.getYear());
        grid.removeAllViews();
        LinearLayout week = weekRow();
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int d = Calendar.SUNDAY; d <= Calendar.SATURDAY; d++) {
            week.addView(cell(names[d].substring(0, 1)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        int lead = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        week = weekRow();
        for (int i = 0; i < lead; i++) {
            week.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        for (int d = 1; d <= days; d++) {
            if ((lead + d - 1) % 7 == 0 && d > 1) {
                week = weekRow();
            }
            week.addView(dayCell(CalendarDay.from(currentMonth.getYear(), currentMonth.getMonth(), d)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        while (week.getChildCount() < 7) {
            week.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private LinearLayout weekRow() {
        LinearLayout row = new LinearLayout(getContext());
        grid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        view.setText(text);
        return view;
    }

    private TextView dayCell(CalendarDay day) {
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                decorator.decorate(facade);
            }
        }
        SpannableString text = new SpannableString(String.valueOf(day.getDay()));
        for (Object span : facade.spans) {
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView view = cell("");
        view.setText(text);
        if (facade.backgroundDrawable != null) {
            view.setBackground(facade.backgroundDrawable);
        }
        if (day.equals(selectedDate)) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
            // A decorator's background keeps the gray fill off, so such a selected day shows only
            // bold text; the library still draws its selection indicator.
            if (facade.backgroundDrawable == null) {
                view.setBackgroundColor(Color.LTGRAY);
            }
        }
        view.setOnClickListener(v -> {
            setSelectedDate(day);
            if (listener != null) {
                listener.onDateSelected(this, day, true);
            }
        });
        return view;
    }
}
