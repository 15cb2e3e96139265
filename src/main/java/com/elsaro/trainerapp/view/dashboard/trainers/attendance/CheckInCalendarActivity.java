/*
 * Shows a calendar of a trainer's attendance, highlighting each day that has a check-in and
 * listing the completed check-ins of the day the user taps. onCreate binds the views, wires the
 * date listener and calls fetchCheckIns, which requests the unfiltered first page through
 * TrainerBO. The response comes back over EventBus to onSuccessEvent or onErrorEvent, which are
 * only delivered between onStart and onStop. onSuccessEvent stores the response in checkIns and
 * marks the calendar. The date listener later filters checkIns into dayLogs, the list the adapter
 * displays.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.attendance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.TrainerCheckInDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import app.common.UiHelper;
import app.common.Logger;
import app.common.core.view.dashboard.trainers.attendance.adapter.CheckInLogAdapter;

public class CheckInCalendarActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public MaterialCalendarView calendarView;
    public TextView sessionLogLabel;
    public TextView dateSelectedText;
    public RecyclerView checkInList;
    public TextView noDataLabel;

    /**
     * Latest response; stays null until onSuccessEvent runs, which is why the date listener checks
     * for null before reading it.
     */
    public TrainerCheckInDO checkIns;

    public CheckInLogAdapter adapter;
    /**
     * The adapter is given this exact list instance, so it is cleared and refilled in place and
     * never reassigned; a new list here would leave the adapter showing stale rows.
     */
    public ArrayList<TrainerCheckInDO.TrainerAttendanceLog> dayLogs = new ArrayList<>();

    /**
     * Rebuilt from scratch on each successful load because it is cleared first, so days from an
     * earlier response do not linger.
     */
    public ArrayList<CalendarDay> highlightedDays = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // In live builds FLAG_SECURE blocks screenshots and display on non-secure screens.
        if(AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_check_in_calendar);

        try {

            Logger.log("R:// start");

            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            calendarView = findViewById(R.id.calendarView);
            sessionLogLabel = findViewById(R.id.sessionLogLbl);
            dateSelectedText = findViewById(R.id.dateSelectedTxt);
            checkInList = findViewById(R.id.checkInRV);
            noDataLabel = findViewById(R.id.noDataLbl);

            backButton.setOnClickListener(this);
            // The session-log heading opens the whole attendance list with its period filter.
            sessionLogLabel.setOnClickListener(this);

            // The list sits inside the NestedScrollView, so it is kept from scrolling on its own
            // and the whole page scrolls as one.
            checkInList.setNestedScrollingEnabled(false);

            UiHelper.applyBoldFont(this, sessionLogLabel);
            UiHelper.applyRegularFont(this, dateSelectedText, noDataLabel);

            adapter = new CheckInLogAdapter(this, dayLogs);
            // Orientation 1 is LinearLayoutManager.VERTICAL.
            checkInList.setLayoutManager(new LinearLayoutManager(CheckInCalendarActivity.this, 1, false));
            checkInList.setAdapter(adapter);

            calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {

                    dayLogs.clear();

                    // The code treats CalendarDay months as zero-based and adds 1 to build the
                    // text java.sql.Date.valueOf parses; for example, month index 2 and day 5 give
                    // "...-3-5".
                    java.sql.Date mDate = java.sql.Date.valueOf(date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay());

                    // The yyyy-MM-dd string is the comparison key; the dd MMM yyyy string is only
                    // for the heading.
                    String dateSelected = UiHelper.formatDate(mDate, "yyyy-MM-dd");
                    String selectedDisplayDate = UiHelper.formatDate(mDate, "dd MMM yyyy");

                    dateSelectedText.setText(selectedDisplayDate);

                    // Collect the completed check-ins of the selected day
                    if(checkIns != null && checkIns.getTrainerAttendanceLog().size()>0) {

                        for(int a=0;a<checkIns.getTrainerAttendanceLog().size();a++) {

                            // Entries without a check-out date are skipped, so an open check-in
                            // never appears in the day list even if it falls on that day.
                            if(checkIns.getTrainerAttendanceLog().get(a).getCheckOutDate() != null) {

                                // Check-in dates arrive as "dd MMM yyyy" text and are reformatted
                                // to yyyy-MM-dd so a plain string comparison with dateSelected
                                // works.
                                String response = UiHelper.formatDate(UiHelper.parseDate(checkIns.getTrainerAttendanceLog().get(a).getCheckInDate(), "dd MMM yyyy"), "yyyy-MM-dd");

                                if(response.equals(dateSelected))
                                    dayLogs.add(checkIns.getTrainerAttendanceLog().get(a));

                            }

                        }

                    }

                    if(dayLogs.size() > 0) {

                        UiHelper.hideViews(noDataLabel);
                        UiHelper.showViews(sessionLogLabel, checkInList, dateSelectedText);

                    }
                    else {

                        UiHelper.hideViews(checkInList);
                        UiHelper.showViews(sessionLogLabel, noDataLabel, dateSelectedText);

                    }

                    // Runs in both branches, so picking an empty day also clears rows left from a
                    // previously selected day.
                    adapter.notifyDataSetChanged();

                }
            });

            // Called after the listener is set, so a response can arrive into a fully wired
            // screen.
            fetchCheckIns();

        }
        catch(Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Receives the loaded response from EventBus; the progress dialog is dismissed before parsing
     * so it closes even if processing throws.
     */
    @Subscribe
    public void onSuccessEvent(TrainerCheckInDO model) {

        UiHelper.dismissProgress(this);

        try {
            checkIns = model;
            UiHelper.showViews(sessionLogLabel, dateSelectedText);

            highlightedDays.clear();

            // Mark every day that has a check-in on the calendar
            if(checkIns.getTrainerAttendanceLog().size() > 0) {

                for(int a=0;a<checkIns.getTrainerAttendanceLog().size(); a++) {

                    TrainerCheckInDO.TrainerAttendanceLog model1 = checkIns.getTrainerAttendanceLog().get(a);

                    if(model1.getCheckInDate() != null) {
                        java.util.Date present = UiHelper.parseDate(model1.getCheckInDate(), "dd MMM yyyy");

                        CalendarDay calenderDay = null;

                        {
                            // Calendar.MONTH is zero-based; it is raised by 1 and lowered again
                            // below, so CalendarDay.from gets the same zero-based month the date
                            // listener expects. A March check-in gives MONTH 2, month_ 3, and 2 is
                            // passed on.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(present);

                            int year_ = calendar.get(Calendar.YEAR);
                            int month_ = calendar.get(Calendar.MONTH) + 1;
                            int date_ = calendar.get(Calendar.DAY_OF_MONTH);

                            calenderDay = CalendarDay.from(year_, month_ - 1, date_);
                        }

                        highlightedDays.add(calenderDay);

                        // The decorator copies highlightedDays as they stand at this point into
                        // its own set.
                        calendarView.addDecorator(new HighlightDecorator(highlightedDays, CheckInCalendarActivity.this, com.ydl.fitsculpturetrainer.R.color.white));

                    }
                }

            }

        }
        catch(Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Paints every day in its set with white text and the recorded-day background drawable.
     */
    public class HighlightDecorator implements DayViewDecorator {

        public final HashSet<CalendarDay> dates;
        public final Drawable drawable;

        public HighlightDecorator(Collection<CalendarDay> dates, Context context, int color) {
            // Copying into a HashSet gives constant-time lookups in shouldDecorate and keeps later
            // edits to the caller's collection from changing what is highlighted.
            this.dates = new HashSet<>(dates);
            drawable = ContextCompat.getDrawable(context, R.drawable.recorded_wo_calendar_day);
            Drawable selected = context.getDrawable(R.drawable.calendar_selected_day);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Relies on CalendarDay equality, so days built separately from the same year, month
            // and day match.
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {

            view.addSpan(new ForegroundColorSpan(Color.WHITE));
            view.setBackgroundDrawable(drawable);

        }
    }

    /**
     * Requests the "All" filter at page 1; nothing is returned here, and the screen reacts in
     * onSuccessEvent or onErrorEvent.
     */
    public final void fetchCheckIns() {

        try {

            Logger.log("R:// api call start");

            UiHelper.showProgressDialog(this, "Please wait...", true);
            new TrainerBO(this).loadTrainerCheckIns("All", 1);

        }
        catch(Exception e) {

            Logger.log("R:// api call error");
            Logger.logError(e.getLocalizedMessage());

        }

    }

    @Override
    public void onClick(View v) {

        if(v.getId() == backButton.getId())
            finish();
        else if (v.getId() == sessionLogLabel.getId())
            startActivity(new Intent(this, TrainerCheckInListsActivity.class));

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Closes any dialog still open for a pending request so it does not outlive the activity.
        UiHelper.dismissProgress(this);

    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {

        // Errors on the bus carry the requesting class name; only errors raised for this screen
        // show the retry snackbar.
        if(error.getClassName().equals(CheckInCalendarActivity.class.getName())) {
            UiHelper.dismissProgress(this);

            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchCheckIns();
                }
            });
        }

    }

    @Override
    public void onStart() {

        super.onStart();
        // Subscribed only while started; events posted after onStop are not received by this
        // screen.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {

        super.onStop();
        EventBus.getDefault().unregister(this);

    }

}
