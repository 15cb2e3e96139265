/*
 * Applies a date chosen in a date dialog to the check-ins screen. The chosen date is written into
 * the shared calendar and shown as a label. It is also turned into a day key that rebuilds the
 * activity's filtered session list from the body-part session log. The adapter is then notified,
 * either the list or the empty view is shown depending on whether anything matched, and the
 * calendar widget moves to the same day.
 */
package app.trainer.workout.views;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsaro.trainerapp.view.dashboard.workout.TotalCheckInsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.common.UiHelper;

public class CheckInDateListener implements DatePickerDialog.OnDateSetListener {

    public final TotalCheckInsActivity.DatePickerClickListener host;
    /**
     * Mutated in place by onDateSet, so whoever passed it in sees the chosen date afterwards.
     */
    public final Calendar calendar;

    public CheckInDateListener(TotalCheckInsActivity.DatePickerClickListener host, Calendar calendar) {
        this.host = host;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

        calendar.set(Calendar.YEAR, year);
        // The picker's month is zero-based, like Calendar.MONTH, so it is stored without
        // adjustment.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // A day-only key: whatever time of day the calendar held is dropped by this pattern, so
        // only year, month and day take part in matching.
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        String actDateFormat = sdf.format(calendar.getTime());

        // The label shows the day, an abbreviated month name and the year.
        sdf = new SimpleDateFormat("dd MMM yyyy");
        String changedDateFormat = sdf.format(calendar.getTime());
        this.host.activity.selectedDateText.setText(changedDateFormat);
        // Cleared before refilling, so each new date replaces the previous matches rather than
        // adding to them.
        this.host.activity.filteredSessions.clear();

        if (this.host.activity.detailedStats.getBodyPartSessionsLog().size() > 0) {
            for (int i = 0; i < this.host.activity.detailedStats.getBodyPartSessionsLog().size(); i++) {

                if (this.host.activity.detailedStats.getBodyPartSessionsLog().get(i).getLogDate() != null) {

                    // Each log date must follow the weekday, day, month name, year and 12-hour
                    // time pattern; it is reduced to the same yyyy-MM-dd key so that only the day
                    // is compared.
                    String log = UiHelper.formatDate(UiHelper.parseDate(this.host.activity.detailedStats.getBodyPartSessionsLog().get(i).getLogDate(), "EEEE dd MMM yyyy hh:mm a"), "yyyy-MM-dd");

                    if (log.equals(actDateFormat)) {
                        this.host.activity.filteredSessions.add(this.host.activity.detailedStats.getBodyPartSessionsLog().get(i));
                    }
                }
            }
        }

        // Notified in both outcomes, including when nothing matched.
        this.host.activity.sessionsAdapter.notifyDataSetChanged();
        if (this.host.activity.filteredSessions.size() > 0) {
            UiHelper.hideViews(this.host.activity.emptyView);
            UiHelper.showViews(this.host.activity.sessionsList);
            UiHelper.showViews(this.host.activity.sessionsLabel, this.host.activity.sessionsList, this.host.activity.selectedDateText);
            // A fresh layout manager and the adapter are set on every successful pick, so repeated
            // picks rebind the list.
            this.host.activity.sessionsList.setLayoutManager(new LinearLayoutManager(this.host.activity));
            this.host.activity.sessionsList.setAdapter(this.host.activity.sessionsAdapter);
            this.host.activity.sessionsList.setNestedScrollingEnabled(false);
        } else {
            UiHelper.hideViews(this.host.activity.sessionsList);
            UiHelper.showViews(this.host.activity.sessionsLabel, this.host.activity.emptyView, this.host.activity.selectedDateText);
        }

        this.host.activity.calendarView.setSelected(true);
        // CalendarDay counts months from 0 like Calendar.MONTH, so March is passed as 2.
        this.host.activity.calendarView.setSelectedDate(com.prolificinteractive.materialcalendarview.CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
        // setSelectedDate marks the day, while setCurrentDate pages the widget to the month
        // containing it.
        this.host.activity.calendarView.setCurrentDate(com.prolificinteractive.materialcalendarview.CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
    }
}
