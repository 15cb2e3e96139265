/*
 * Shows one client's diet summary for a seven-day window. onCreate works out the window from the
 * intent, then loadAnalysis asks ProfileClient for the analysis with this activity as its
 * callback. onDietPlanAnalysis fills the summary fields and builds the two lists as text rows, and
 * onMessage offers a retry that repeats the same request. Missing figures are shown as "0" through
 * textOf, and the remaining callbacks do nothing.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.model.clients.analysis.CaloriesBreakdown;
import com.elsaro.trainerapp.model.clients.analysis.DailyCaloriesIntake;
import com.elsaro.trainerapp.model.clients.analysis.DietPlanAnalysisDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.ydl.fitsculpturetrainer.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.client.profile.ProfileClient;
import app.common.Logger;
import app.common.UiHelper;

/**
 * A client's diet over one week ("customerUserId"; the week ends on "recordDate", or today when it
 * is empty): calories against the daily target, days and meals logged, calories by meal type and
 * per day.
 */
public class DietAnalysisActivity extends AppCompatActivity implements ProfileClient.ProfileCallback {

    public LinearLayout mainContainer, breakdownLayout, dailyLayout;
    public ImageButton backButton;
    public TextView headingText, periodText, goalText, targetText, consumedText, averageText, daysLoggedText, daysMissedText, mealsLoggedText;
    /**
     * These are empty until onCreate sets them. fromDate and toDate are yyyy-MM-dd strings that
     * are sent unchanged in the request and shown in periodText.
     */
    public String customerUserId = "", fromDate = "", toDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_diet_plan_analysis);
        // A failure anywhere in setup, including an unparseable recordDate, is only logged and
        // skips loadAnalysis, so the screen stays empty.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            periodText = findViewById(R.id.txtPeriod);
            goalText = findViewById(R.id.txtGoal);
            targetText = findViewById(R.id.txtDailyTarget);
            consumedText = findViewById(R.id.txtConsumed);
            averageText = findViewById(R.id.txtAverage);
            daysLoggedText = findViewById(R.id.txtDaysLogged);
            daysMissedText = findViewById(R.id.txtDaysMissed);
            mealsLoggedText = findViewById(R.id.txtMealsLogged);
            breakdownLayout = findViewById(R.id.breakdownLayout);
            dailyLayout = findViewById(R.id.dailyLayout);
            backButton.setOnClickListener(v -> finish());
            UiHelper.applyBoldFont(this, headingText);

            customerUserId = getIntent().getStringExtra("customerUserId") != null ? getIntent().getStringExtra("customerUserId") : "";
            String recordDate = getIntent().getStringExtra("recordDate");
            // Locale.US keeps the date digits ASCII whatever the device locale is.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar calendar = Calendar.getInstance();
            // Without a recordDate the calendar stays at the current time, so the window ends
            // today.
            if (recordDate != null && !recordDate.equals("")) calendar.setTime(format.parse(recordDate));
            toDate = format.format(calendar.getTime());
            // Going back six days gives seven days counting both ends: a window ending on day 10
            // of a month starts on day 4. Calendar carries back into the previous month when
            // needed.
            calendar.add(Calendar.DAY_OF_MONTH, -6);
            fromDate = format.format(calendar.getTime());
            periodText.setText(fromDate + " - " + toDate);
            loadAnalysis();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    public final void loadAnalysis() {
        UiHelper.showLoading(this);
        // A new ProfileClient is made on each call with this activity as its listener, so a retry
        // from onMessage just repeats the request.
        ProfileClient client = new ProfileClient(this, customerUserId);
        client.listener = this;
        client.requestDietPlanAnalysis(customerUserId, fromDate, toDate);
    }

    @Override
    public void onDietPlanAnalysis(DietPlanAnalysisDO analysis) {
        UiHelper.dismissProgress(this);
        // An exception while filling the views is only logged, and views already filled keep their
        // new values.
        try {
            goalText.setText(textOf(analysis.getCustomerGoal()));
            targetText.setText(textOf(analysis.getDailyTargetCalories()));
            consumedText.setText(textOf(analysis.getCaloriesConsumed()));
            averageText.setText(textOf(analysis.getAvgCaloriesPerDay()));
            daysLoggedText.setText(textOf(analysis.getDaysLogged()));
            daysMissedText.setText(textOf(analysis.getDaysMissed()));
            mealsLoggedText.setText(textOf(analysis.getMealsLogged()));

            // Both lists are emptied first so that a repeated load doesn't append duplicate rows.
            breakdownLayout.removeAllViews();
            List<CaloriesBreakdown> breakdown = analysis.getCaloriesBreakdown();
            if (breakdown != null) {
                for (CaloriesBreakdown meal : breakdown) {
                    addRow(breakdownLayout, textOf(meal.getMealType()) + ": " + textOf(meal.getCalories()) + " kcal (" + textOf(meal.getPercentage()) + "%)");
                }
            }
            dailyLayout.removeAllViews();
            if (analysis.getDailyCaloriesIntake() != null) {
                for (DailyCaloriesIntake day : analysis.getDailyCaloriesIntake()) {
                    addRow(dailyLayout, textOf(day.getRecordDate()) + ": " + textOf(day.getDailyEarnedCalories()) + " kcal");
                }
            }
            // These checks come after the loops so the placeholder appears whether a list was null
            // or empty.
            if (breakdownLayout.getChildCount() == 0) addRow(breakdownLayout, getString(R.string.lbl_no_diet_logs));
            if (dailyLayout.getChildCount() == 0) addRow(dailyLayout, getString(R.string.lbl_no_diet_logs));
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Turns null or "" into "0", so a missing number reads as 0 rather than blank or "null".
     */
    public static String textOf(String value) {
        return value == null || value.equals("") ? "0" : value;
    }

    /**
     * Rows are created in code with the regular font. setPadding takes pixels, so the spacing is 8
     * px regardless of screen density.
     */
    public final void addRow(LinearLayout layout, String text) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setPadding(0, 8, 0, 8);
        UiHelper.applyRegularFont(this, row);
        layout.addView(row);
    }

    @Override
    public void onMessage(String msg) {
        // The analysis callback reports every failure here with its endpoint name.
        UiHelper.dismissProgress(this);
        UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", v -> loadAnalysis());
    }

    @Override
    public void onGeneralResponse(BaseResponseDO object) { }

    @Override
    public void onList(List<String> categoryList) { }

    @Override
    public void onVolumeGraph(WorkoutVolumeGraphDO response) { }
}
