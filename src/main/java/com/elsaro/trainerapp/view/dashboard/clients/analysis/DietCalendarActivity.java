/*
 * Shows a client's calendar with the days on which a diet was logged highlighted, and opens the
 * diet plan for any day that is tapped. The client id comes from the "customerUserId" extra in
 * onCreate. Each onResume requests the diet log dates through ProfileClient, and results arrive
 * through the ProfileCallback methods, of which only onList acts. onList turns the date strings
 * into CalendarDay values and adds RecordedDayDecorator instances to the calendar. The info
 * picture opens a legend dialog, and the date picture opens a date picker that stops at today.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.rd.PageIndicatorView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.model.clients.analysis.DietPlanAnalysisDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.view.dashboard.clients.diet.DietPlanActivity;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import app.client.profile.DietLogCallback;
import app.client.profile.ProfileClient;
import app.fitness.level.clients.calendar.DateSetListener;
import app.fitness.level.clients.calendar.DialogClickListener;

public class DietCalendarActivity extends AppCompatActivity implements ProfileClient.ProfileCallback {

    public LinearLayout mainContainer;
    public MaterialCalendarView calendarView;

    public RelativeLayout sponsoredFeedLayout;
    public PageIndicatorView pageIndicator;
    public RecyclerView horizontalRecyclerView;

    public TextView navBarTitle;
    public ImageView titleImage;
    public RelativeLayout navBarLayout;
    public ImageButton backButton;
    public TextView navTitleText;
    public ImageView infoImage, dateImage;

    /**
     * Created with this activity as its argument; its listener is also pointed here in onCreate
     * and onResume so results reach this screen.
     */
    public ProfileClient presenter = new ProfileClient(this);
    /**
     * Cleared and refilled on each onList call; each decorator copies it as it stands when that
     * decorator is built.
     */
    public ArrayList<CalendarDay> recordedDays = new ArrayList<>();
    public String customerUserId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_calendar);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            calendarView = findViewById(R.id.calendarView);
            sponsoredFeedLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
            pageIndicator = findViewById(R.id.pageIndicator);
            horizontalRecyclerView = findViewById(R.id.horizontalRV);
            navBarTitle = findViewById(R.id.navBarTitle);
            titleImage = findViewById(R.id.titleImg);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            navTitleText = findViewById(R.id.navTitleTxt);
            infoImage = findViewById(R.id.infoImg);
            dateImage = findViewById(R.id.dateImg);
            presenter.listener = this;

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });


            infoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showColorCodeDialog(DietCalendarActivity.this);
                }
            });

            // getStringExtra returns null when the extra is absent, so the request in onResume
            // would then carry null as the client id.
            customerUserId = getIntent().getStringExtra("customerUserId");

            dateImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captured as the picker's maximum, so days after the moment of the tap cannot
                    // be chosen.
                    long now = System.currentTimeMillis();

                    // On API levels below 24 the tap does nothing; otherwise the picker opens on
                    // today's date taken from Calendar.getInstance.
                    if (Build.VERSION.SDK_INT >= 24) {

                        Calendar c = Calendar.getInstance();

                        DatePickerDialog mDatePicker = new DatePickerDialog(DietCalendarActivity.this, new DateSetListener(this,c), c
                                .get(Calendar.YEAR), c.get(Calendar.MONTH),
                                c.get(Calendar.DATE));
                        mDatePicker.getDatePicker().setMaxDate(now);
                        mDatePicker.show();
                    }
                }
            });

            calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                    // CalendarDay months count from zero here, hence the plus one: year 2021,
                    // month 2, day 5 gives "2021-3-5", which dateStr formats as "2021-03-05".
                    Date pickedDate = Date.valueOf(date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay());
                    String dateStr = UiHelper.formatDate(pickedDate, "yyyy-MM-dd");
                    String workoutDate = UiHelper.formatDate(pickedDate, "dd MMM yyyy");
                    Intent i = new Intent(DietCalendarActivity.this, DietPlanActivity.class);
                    // The padded yyyy-MM-dd form is what DietPlanActivity receives as recordDate,
                    // along with the same client id.
                    i.putExtra("recordDate", dateStr);
                    i.putExtra("customerUserId", customerUserId);
                    startActivity(i);

                }
            });
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sending the request on every resume refreshes the highlighted days when the user comes
        // back from DietPlanActivity.
        presenter.listener = this;
        ProfileClient.profileApi.dietLogs(AppConstants.apiKey, "application/x-www-form-urlencoded", customerUserId)
                .enqueue(new DietLogCallback(presenter));
        UiHelper.showLoading(this);
    }

    @Override
    public void onList(List<String> dateList) {
        try {
            // Clearing first keeps dates from an earlier response out of the new set of
            // highlighted days.
            recordedDays.clear();
            for (int i = 0; i < dateList.size(); i++) {
                java.util.Date oneWayTripDate = UiHelper.parseDate(dateList.get(i), "yyyy-MM-dd");
                CalendarDay calendarDay = null;
                // Conversion runs only on API 24 and up; on lower levels the entry added to the
                // list is null.
                if (Build.VERSION.SDK_INT >= 24) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(oneWayTripDate);
                    int year = calendar.get(Calendar.YEAR);
                    // The plus one and minus one cancel out, so CalendarDay gets the Calendar's
                    // zero-based month: "2021-03-05" gives from(2021, 2, 5).
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    calendarDay = CalendarDay.from(year, month - 1, day);
                }
                recordedDays.add(calendarDay);
                // One decorator is added per date, each holding the dates gathered so far: three
                // dates give three decorators holding one, two and three days.
                calendarView.addDecorator(new RecordedDayDecorator(
                        recordedDays,
                        DietCalendarActivity.this,
                        com.ydl.fitsculpturetrainer.R.color.white));
            }
            // Closes the loading indicator that onResume opened, once all dates have been added.
            UiHelper.dismissProgress(this);

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * The remaining ProfileCallback methods are left empty; this screen reacts only to onList.
     */
    @Override
    public void onVolumeGraph(WorkoutVolumeGraphDO woVolume) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onDietPlanAnalysis(DietPlanAnalysisDO dietPlanAnalysisDO) {

    }

    @Override
    public void onGeneralResponse(BaseResponseDO responseDO) {

    }

    // Highlights the days on which a diet was logged
    public class RecordedDayDecorator implements DayViewDecorator {

        public final HashSet<CalendarDay> recordedDates;
        public final Drawable recordedDrawable;

        public RecordedDayDecorator(Collection<CalendarDay> recordedDates, Context context, int stripColor) {
            // Copying into a HashSet gives hashed lookups in shouldDecorate and keeps later
            // changes to recordedDays from reaching this decorator.
            this.recordedDates = new HashSet<>(recordedDates);
            recordedDrawable = ContextCompat.getDrawable(context, R.drawable.recorded_wo_calendar_day);
            Drawable selectedDrawable = context.getDrawable(R.drawable.calendar_selected_day);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Matching relies on CalendarDay equality, so a day is decorated when its year, month
            // and day are in the set.
            return recordedDates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // White text is drawn over the recorded-day background drawable.
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
            view.setBackgroundDrawable(recordedDrawable);
        }
    }


    public static void showColorCodeDialog(DietCalendarActivity activity) {
        try {
            // Uses a translucent full-screen theme and can be closed with Back or by touching
            // outside the dialog.
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.color_code_dialog_layout);

            TextView workoutMissedInfoL = dialog.findViewById(R.id.workoutMissedInfoL);
            TextView workoutRecordedInfoL = dialog.findViewById(R.id.workoutRecordedInfoL);
            View missedWOBg = dialog.findViewById(R.id.missedWOBg);
            TextView infoL = dialog.findViewById(R.id.infoL);
            View dailogContainer = dialog.findViewById(R.id.dailogContainer);

            // Clicks on the container are handled by a DialogClickListener that is given the
            // activity and the dialog.
            dailogContainer.setOnClickListener(new DialogClickListener(activity, dialog));
            // The legend layout is relabelled for diets, and its missed-day label and background
            // are hidden.
            workoutRecordedInfoL.setText("Diet Logged");

            UiHelper.hideViews(workoutMissedInfoL,missedWOBg);
            UiHelper.applySemiboldFont(activity, workoutRecordedInfoL);
            UiHelper.applySemiboldFont(activity, infoL);
            dialog.show();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }


}
