/*
 * Shows a client's workout, running or cardio report as a pie chart of body parts with four
 * summary cards, picking the mode from the "screen" intent extra. onCreate binds the views and
 * asks a ClientRepository for the report. Results come back as EventBus events to onSuccessEvent
 * or onErrorEvent, which rebuild position-aligned lists of sessions, names, counts and colors and
 * then draw the chart. refreshSummary fills the cards with either the totals or one slice's
 * figures, and stores the chosen slice in selectedIndex so a tap on the workout card can open
 * details for that body part. The date dialog (onDatesSelected) and the reset link reload the
 * report with a new or cleared range, and volume graph data arrives as a separate event that fills
 * graphRecycler.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.WorkoutReportDO;
import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.workout.NewDetailedStatsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.common.Logger;
import app.common.UiHelper;
import app.client.list.BodyPartAdapter;
import app.trainer.core.ui.dashboard.clients.analysis.ChartSelectionListener;
import app.trainer.core.ui.dashboard.clients.analysis.GraphScrollRunnable;
import app.trainer.core.ui.dashboard.clients.analysis.graph.VolumeGraphAdapter;
import app.filter.ReportDialog;
import app.network.callback.ClientRepository;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Acts as its own click listener for the back button, the filter button, the reset link and the
 * four summary cards, and as the ReportDialog listener that receives a chosen date range.
 */
public class BodyPartAnalysisActivity extends AppCompatActivity implements View.OnClickListener, ReportDialog.ReportListener {

    /**
     * Client whose report is loaded; onCreate replaces it with the "customerUserId" extra, and the
     * workout card opens details only when it is not empty.
     */
    public String customerUserId = "";

    public RelativeLayout mainContainer;

    public NestedScrollView dataScrollView;

    public TextView headerText, selectFilterText, resetText, totalWorkoutText, totalRepsText, totalSetsText,
            totalVolumeText, totalWorkoutLabel, totalRepsLabel, totalSetsLabel, totalVolumeLabel, errorText,
            graphNoDataText, graphHeaderText;

    public RelativeLayout resetFilterLayout;

    public PieChart pieChart;

    public CardView totalWorkoutCard, totalSetsCard, totalRepsCard, totalVolumeCard;

    public LinearLayout totalCountLayout, totalWorkoutLayout, totalSetsLayout, totalRepsLayout, totalVolumeLayout, emptyLayout;

    public RecyclerView bodyPartRecycler, graphRecycler;


    public ImageButton backButton;

    public ImageView filterButton;

    /**
     * Range sent with every report request; both stay empty until the dialog supplies dates, and
     * reset empties them again.
     */
    public String startDate = "", endDate = "";

    /**
     * Decides whether the range chip (resetFilterLayout) is shown with the start and end dates.
     */
    public boolean filterApplied = false;

    public RelativeLayout navBarLayout;

    public View graphView;

    /**
     * Client type from the intent; only "MPT" clients can open detailed stats from the workout
     * card.
     */
    public String clientType = "";

    /**
     * Sums over filteredSessions from the last report, shown when no slice is selected;
     * onSuccessEvent zeroes them before summing so reloads do not accumulate. In cardio mode the
     * reps, sets and volume figures carry time, calories and distance.
     */
    public float totalReps = 0f, totalSets = 0f, totalVolume = 0f;
    public int totalSessions = 0;

    public List<WorkoutReportDO.BodyPartSession> bodyPartSessions = new ArrayList<>();

    /**
     * Slice labels, kept position-aligned with sessionCounts, sliceColors and filteredSessions so
     * that slice i describes filteredSessions entry i.
     */
    public ArrayList bodyPartNames = new ArrayList();

    public List<Integer> sessionCounts = new ArrayList<>();

    /**
     * Slice colors and chart entries, built in the same order as bodyPartNames.
     */
    public ArrayList sliceColors = new ArrayList();
    public ArrayList pieEntries = new ArrayList();

    /**
     * Value of the "screen" extra; "runningAnalysis", "wtAnalysis" and "cardioAnalysis" each
     * select a report type.
     */
    public String screenType;

    /**
     * Body parts that have more than zero customer sessions, in response order; slice positions
     * and adapter rows index into this list.
     */
    public ArrayList<WorkoutReportDO.BodyPartSession> filteredSessions = new ArrayList<>();

    public WorkoutVolumeGraphDO volumeGraphData;

    public VolumeGraphAdapter volumeGraphAdapter;

    /**
     * Period label handed to BodyPartAdapter; it starts as "Total".
     */
    public String periodLabel = "Total";

    /**
     * Period names added in onCreate: total, this week, this month, last week and last month.
     */
    public List<String> filterOptions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In live builds FLAG_SECURE blocks screenshots and hides the window content in the recent
        // apps view.
        if (AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_body_part_analysis);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            dataScrollView = findViewById(R.id.dataLayout);
            headerText = findViewById(R.id.newbodyPartLayoutHeader);
            resetFilterLayout = findViewById(R.id.resetFilterRelative);
            selectFilterText = findViewById(R.id.txtSelectFilter);
            resetText = findViewById(R.id.txtReset);
            pieChart = findViewById(R.id.piechart);
            totalCountLayout = findViewById(R.id.linearTotalCount);
            totalWorkoutCard = findViewById(R.id.totalWorkoutCV);
            totalWorkoutLayout = findViewById(R.id.linearTotalWorkout);
            totalWorkoutText = findViewById(R.id.txtTotalWorkout);
            totalWorkoutLabel = findViewById(R.id.lblTotalorkout);
            totalSetsCard = findViewById(R.id.totalSetsCV);
            totalSetsLayout = findViewById(R.id.linearTotalSets);
            totalSetsText = findViewById(R.id.txtTotalSets);
            totalSetsLabel = findViewById(R.id.lblTotalSets);
            totalRepsCard = findViewById(R.id.totalRepsCV);
            totalRepsLayout = findViewById(R.id.linearTotalReps);
            totalRepsText = findViewById(R.id.txtTotalReps);
            totalRepsLabel = findViewById(R.id.lblTotalReps);
            totalVolumeCard = findViewById(R.id.totalVolumeCV);
            totalVolumeLayout = findViewById(R.id.linearTotalVolume);
            totalVolumeText = findViewById(R.id.txtTotalVolume);
            totalVolumeLabel = findViewById(R.id.lblTotalVolume);
            bodyPartRecycler = findViewById(R.id.bodyPartRV);
            errorText = findViewById(R.id.errorTxt);
            emptyLayout = findViewById(R.id.emptyLayout);
            navBarLayout = findViewById(R.id.navBarLayout);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            filterButton = findViewById(R.id.filterBtn);
            graphRecycler = findViewById(R.id.graphRV);
            graphNoDataText = findViewById(R.id.graphNoLblTxt);
            graphView = findViewById(R.id.graphView);
            graphHeaderText = findViewById(R.id.graphHEaderTxt);

            graphRecycler.setLayoutManager(new LinearLayoutManager(BodyPartAnalysisActivity.this, LinearLayoutManager.VERTICAL, false));
            // The graph list sits inside the NestedScrollView, so it leaves scrolling to the outer
            // view instead of scrolling by itself.
            graphRecycler.setNestedScrollingEnabled(false);
            graphRecycler.setHasFixedSize(true);

            // setting click listeners
            backButton.setOnClickListener(this);
            filterButton.setOnClickListener(this);
            resetText.setOnClickListener(this);
            totalWorkoutCard.setOnClickListener(this);
            totalSetsCard.setOnClickListener(this);
            totalRepsCard.setOnClickListener(this);
            totalVolumeCard.setOnClickListener(this);

            boolean buildForTrainer = getIntent().getBooleanExtra("BodyPartsOnly", false);

            // hiding the current UI Elements
            if (buildForTrainer) {
                // Every data-driven view starts hidden; onSuccessEvent reveals the views that fit
                // the returned report.
                UiHelper.hideViews(emptyLayout, navBarLayout, filterButton, headerText, resetFilterLayout, totalCountLayout,
                        bodyPartRecycler, errorText, pieChart, graphNoDataText, graphHeaderText, graphRecycler);
            } else {
                UiHelper.hideViews(emptyLayout, navBarLayout, filterButton, headerText, resetFilterLayout, totalCountLayout,
                        bodyPartRecycler, errorText, pieChart, graphNoDataText, graphHeaderText, graphRecycler);
            }

            // Sets the range chip from the stored range before any load; onSuccessEvent repeats
            // the same check after each response.
            if (filterApplied) {
                UiHelper.showViews(resetFilterLayout);
                filterApplied = true;
                selectFilterText.setText(startDate + " To " + endDate);
            } else {
                UiHelper.hideViews(resetFilterLayout);
                filterApplied = false;
            }

            screenType = getIntent().getStringExtra("screen");
            customerUserId = getIntent().getStringExtra("customerUserId");
            clientType = getIntent().getStringExtra("clientType");
            // Each recognised screen value sets the title, requests its report for the current
            // range (still empty here) and shows a loading indicator, which the success or error
            // handler later dismisses; an unrecognised value requests nothing.
            if (getIntent().getStringExtra("screen").equalsIgnoreCase("runningAnalysis")) {
                headerText.setText("Running Analysis");
                new ClientRepository(BodyPartAnalysisActivity.this).loadRunningReport(customerUserId, startDate, endDate);
                UiHelper.showLoading(this);
            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                headerText.setText(getResources().getString(R.string.lbl_workout_analysis));
                new ClientRepository(BodyPartAnalysisActivity.this).loadWorkoutReport(customerUserId, startDate, endDate);
                UiHelper.showLoading(this);
            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                headerText.setText("Cardio Analysis");
                // Cardio mode restyles the workout card with dark text on a light background.
                totalWorkoutText.setTextColor(Color.parseColor("#000000"));
                totalWorkoutLabel.setTextColor(Color.parseColor("#000000"));
                totalWorkoutLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

                new ClientRepository(this).loadCardioReport(customerUserId, startDate, endDate);
                UiHelper.showLoading(this);
            }
            filterOptions.add("Total");
            filterOptions.add("This Week");
            filterOptions.add("This Month");
            filterOptions.add("Last Week");
            filterOptions.add("Last Month");

            // Applies fonts only; see setupLayoutVisibility.
            setupLayoutVisibility();
        } catch (Exception e) {
            // Any failure during setup, such as a missing "screen" extra making equalsIgnoreCase
            // throw, is only logged, which leaves the screen partly bound.
            Logger.log(e.getLocalizedMessage());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onDestroy means responses still reach this
        // activity while it is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart; after this no report events reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back button, filter button, reset link and workout card have cases here; clicks
        // on the other summary cards fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.filterBtn:
                // The dialog reports the chosen range back through onDatesSelected.
                ReportDialog filterDialog = new ReportDialog();
                filterDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.txtReset:
                // Reset clears the range and any highlighted slice, then reloads the full report;
                // the loading indicator is shown only when a report was actually requested.
                startDate = "";
                endDate = "";
                filterApplied = false;
                pieChart.highlightValues((Highlight[]) null);
                // Running mode is decided here by the global AppApplication.isRunning flag,
                // while onCreate decides it from the "screen" extra.
                if (AppApplication.isRunning) {
                    headerText.setText("Running Analysis");
                    new ClientRepository(BodyPartAnalysisActivity.this).loadRunningReport(customerUserId, startDate, endDate);
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                    headerText.setText(getResources().getString(R.string.lbl_workout_analysis));
                    new ClientRepository(BodyPartAnalysisActivity.this).loadWorkoutReport(customerUserId, startDate, endDate);
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                    headerText.setText("Cardio Analysis");
                    new ClientRepository(BodyPartAnalysisActivity.this).loadCardioReport(customerUserId, startDate, endDate);
                } else {
                    break;
                }
                UiHelper.showLoading(this);
                break;
            case R.id.totalWorkoutCV:
                // Detailed stats open only for a non-empty client id, an "MPT" client and the
                // workout screen. With no slice selected (selectedIndex empty) the extra type
                // TOTAL_CHECKINS is sent; otherwise selectedIndex is parsed back to a
                // filteredSessions position, so "2" sends the id and name of the third filtered
                // body part.
                if (!customerUserId.equalsIgnoreCase("")) {
                    if (clientType.equalsIgnoreCase("MPT")) {
                        if (screenType.trim().equalsIgnoreCase("wtAnalysis")) {
                            Intent cardioDetail = new Intent(this, NewDetailedStatsActivity.class);
                            cardioDetail.putExtra("customerUserId", customerUserId);
                            if (selectedIndex.equals("")) {
                                cardioDetail.putExtra("type", "TOTAL_CHECKINS");
                            } else {
                                int pos = Integer.parseInt(selectedIndex);
                                cardioDetail.putExtra("bodyPartId", filteredSessions.get(pos).getBodyPartId());
                                cardioDetail.putExtra("displayName", filteredSessions.get(pos).getBodyPartName());
                                Logger.log("Data1 Called " + filteredSessions.get(pos).getBodyPartName());
                            }
                            startActivity(cardioDetail);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Static hook that lets helper objects holding this activity refresh the cards for the totals
     * or for one slice position; it forwards isTotal and index to refreshSummary.
     */
    public static void refreshSummaryFor(BodyPartAnalysisActivity analysisActivity, boolean isTotal, int index, float calValue) {
        analysisActivity.refreshSummary(isTotal, index);
    }

    @Override
    public void onDatesSelected(String startDate, String endDate, boolean isApplied) {
        try {
            this.startDate = startDate;
            this.endDate = endDate;
            this.filterApplied = isApplied;
            if (AppApplication.isRunning) {
                headerText.setText("Running Analysis");
                new ClientRepository(BodyPartAnalysisActivity.this).loadRunningReport(customerUserId, this.startDate, this.endDate);
            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                headerText.setText(getResources().getString(R.string.lbl_workout_analysis));
                new ClientRepository(BodyPartAnalysisActivity.this).loadWorkoutReport(customerUserId, this.startDate, this.endDate);
            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                headerText.setText("Cardio Analysis");
                new ClientRepository(BodyPartAnalysisActivity.this).loadCardioReport(customerUserId, this.startDate, this.endDate);
            } else {
                return;
            }
            UiHelper.showLoading(this);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        try {
            if (errorResponse.getClassName().equals(getClass().getName())) {
                UiHelper.dismissProgress(this);
                UiHelper.showSnackbar(mainContainer, "Failed to load data", 0);
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(final WorkoutReportDO workoutReportD) {
        UiHelper.dismissProgress(this);
        try {
            UiHelper.showViews(headerText);
            // Refreshes the range chip from the dates that produced this response.
            if (filterApplied) {
                UiHelper.showViews(resetFilterLayout);
                filterApplied = true;
                selectFilterText.setText(startDate + " to " + endDate);
            } else {
                UiHelper.hideViews(resetFilterLayout);
                filterApplied = false;
            }
            bodyPartSessions.clear();
            pieEntries.clear();
            bodyPartNames.clear();
            sessionCounts.clear();
            sliceColors.clear();
            filteredSessions.clear();
            totalReps = 0f;
            totalSets = 0f;
            totalVolume = 0f;
            totalSessions = 0;
            // Only body parts with at least one customer session become slices; null reps, sets or
            // volume are skipped in the sums.
            if (workoutReportD.getBodyPartSession().size() > 0) {
                for (int index = 0; index < workoutReportD.getBodyPartSession().size(); index++) {
                    if (workoutReportD.getBodyPartSession().get(index).getCustomerSessions() > 0) {
                        filteredSessions.add(workoutReportD.getBodyPartSession().get(index));
                        if (workoutReportD.getBodyPartSession().get(index).getTotalReps() != null) {
                            totalReps += workoutReportD.getBodyPartSession().get(index).getTotalReps();
                        }
                        if (workoutReportD.getBodyPartSession().get(index).getTotalSets() != null) {
                            totalSets += workoutReportD.getBodyPartSession().get(index).getTotalSets();
                        }
                        if (workoutReportD.getBodyPartSession().get(index).getTotalVolume() != null)
                            totalVolume += workoutReportD.getBodyPartSession().get(index).getTotalVolume();
                        if (Integer.parseInt(String.valueOf(workoutReportD.getBodyPartSession().get(index).getCustomerSessions())) != 0) {
                            totalSessions += workoutReportD.getBodyPartSession().get(index).getCustomerSessions();
                        }
                        // Colors follow the position in the response, not in filteredSessions: if
                        // entries 0 and 2 have sessions and entry 1 has none, the two slices get
                        // the case 0 and case 2 colors. Position 0 and every position past 11
                        // share one color. setColorCode stores the color on the session object,
                        // and filteredSessions holds the same objects, so they carry it as well.
                        switch (index) {
                            case 0:
                                workoutReportD.getBodyPartSession().get(index).setColorCode(Color.parseColor("#FF9A88"));
                                break;
                            case 1:
                                workoutReportD.getBodyPartSession().get(index).setColorCode(Color.parseColor("#F27CB3"));
                                break;
                            case 2:
                                workoutReportD.getBodyPartSession().get(index).setColorCode(Color.parseColor("#FF8181"));
                                break;
                            case 3:
                                workoutReportD.getBodyPartSession().get(index).setColorCode(Color.parseColor("#2F4858"));
                                break;
                            case 4:
                                workoutReportD.getBodyPartSession().get(index).setColorCode(Color.parseColor("#62557D"));
                                break;
                            case 5:
                                workoutReportD.getBodyPartSession().get(index).setColorCode(Color.parseColor("#41506E"));
                                break;
                            case 6:
                                workoutReportD.getBodyPartSession().get(index).setColorCode(Color.parseColor("#8881CB"));
                                break;
                            case 7:
                                workoutReportD.getBodyPartSession().get(index).setColorCode(Color.parseColor("#C25E6B"));
                                break;
                            case 8:
                                workoutReportD.getBodyPartSession().get(index).setColorCode(Color.parseColor("#C65261"));
                                break;
                            case 9:
                                workoutReportD.getBodyPartSession().get(index).setColorCode(Color.parseColor("#00D3DC"));
                                break;
                            case 10:
                                workoutReportD.getBodyPartSession().get(index).setColorCode(Color.parseColor("#6064E6"));
                                break;
                            case 11:
                                workoutReportD.getBodyPartSession().get(index).setColorCode(Color.parseColor("#518071"));
                                break;
                            default:
                                workoutReportD.getBodyPartSession().get(index).setColorCode(Color.parseColor("#FF9A88"));
                        }
                        // These three adds keep colors, names and counts aligned with the entry
                        // just added to filteredSessions.
                        sliceColors.add(workoutReportD.getBodyPartSession().get(index).getColorCode());
                        bodyPartNames.add(workoutReportD.getBodyPartSession().get(index).getBodyPartName());
                        sessionCounts.add(workoutReportD.getBodyPartSession().get(index).getCustomerSessions());
                    }
                }
            }

            // Each entry's value is the session count and its x index is the slice position,
            // matching bodyPartNames.
            for (int index = 0; index < sessionCounts.size(); index++) {
                pieEntries.add(new Entry(sessionCounts.get(index), index));
            }

            try {
                // With no slices, a single zero-valued slice with a blank name and the first
                // palette color is added, so the chart still receives one label per entry.
                if (pieEntries.size() == 0) {
                    sliceColors.add(Color.parseColor("#FF9A88"));
                    bodyPartNames.add("");
                    sessionCounts.add(0);
                    pieEntries.add(new Entry(sessionCounts.get(0), 0));
                }
            } catch (Exception ex) {
                Logger.log(ex.getLocalizedMessage());
            }

            try {
                // Fills the cards with the totals just summed; the separate try keeps a failure
                // here from stopping the chart from being drawn.
                refreshSummary(true, 0);
            } catch (Exception ex) {
                Logger.log(ex.getLocalizedMessage());
            }

            // A non-empty filteredSessions shows the body part list built from it with periodLabel
            // and screenType; the pie chart hidden here is shown again below when bodyPartNames
            // has entries.
            if (filteredSessions.size() > 0) {
                UiHelper.showViews(mainContainer, navBarLayout, filterButton, pieChart, totalCountLayout, bodyPartRecycler);
                UiHelper.hideViews(pieChart, errorText);
                bodyPartRecycler.setLayoutManager(new LinearLayoutManager(BodyPartAnalysisActivity.this));
                BodyPartAdapter bodyPartAdapter = new BodyPartAdapter(BodyPartAnalysisActivity.this, filteredSessions, periodLabel, screenType);
                bodyPartRecycler.setAdapter(bodyPartAdapter);
                bodyPartAdapter.notifyDataSetChanged();
            } else {
                // With no sessions the list is hidden, and the mode-specific empty message goes
                // both to errorText and to the chart's no-data text.
                UiHelper.hideViews(bodyPartRecycler, errorText);
                UiHelper.showViews(mainContainer, navBarLayout, filterButton, totalCountLayout, pieChart, errorText);
                if (AppApplication.isRunning) {
                    errorText.setText("No data found for running analysis");
                    pieChart.setNoDataText("No data found for running analysis");
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                    errorText.setText(getResources().getString(R.string.lbl_no_data_workout_training_analysis));
                    pieChart.setNoDataText(getResources().getString(R.string.lbl_no_data_workout_training_analysis));
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                    errorText.setText("No data found for cardio analysis");
                    pieChart.setNoDataText("No data found for cardio analysis");
                }
            }

            // Percent values are switched on, so the formatter receives each slice's share of the
            // total rather than its session count; rotation, the legend and the description are
            // switched off.
            if (bodyPartNames.size() > 0) {
                UiHelper.showViews(pieChart);
                PieDataSet rPieDataSet = new PieDataSet(pieEntries, "");
                rPieDataSet.setSliceSpace(0.4f);
                rPieDataSet.setColors(sliceColors);
                PieData data = new PieData(bodyPartNames, rPieDataSet);
                data.setValueTextSize(14.0F);
                data.setValueTypeface(Typeface.DEFAULT_BOLD);
                data.setValueTextColor(Color.parseColor("#FFFFFF"));
                rPieDataSet.setValueFormatter(valueFormatter);
                pieChart.setCenterText("");
                pieChart.setCenterTextSize(18);
                pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
                pieChart.setTransparentCircleRadius(43f / 100);
                pieChart.setDrawSlicesUnderHole(true);
                pieChart.setUsePercentValues(true);
                pieChart.setRotationEnabled(false);
                pieChart.setTransparentCircleRadius(43f);
                pieChart.getLegend().setEnabled(false);
                pieChart.setDescription("");
                pieChart.animateXY(1000, 1000);
                // Slice taps go to ChartSelectionListener, which receives this activity.
                pieChart.setOnChartValueSelectedListener(new ChartSelectionListener(BodyPartAnalysisActivity.this));
                // setData followed by invalidate draws the chart with the animation requested
                // above.
                pieChart.setData(data);
                pieChart.invalidate();
            } else {
                // Dashes replace every card value, and the range chip stays visible only while a
                // filter is applied.
                UiHelper.hideViews(bodyPartRecycler, resetFilterLayout);
                UiHelper.showViews(mainContainer, navBarLayout, filterButton, pieChart, totalCountLayout, errorText);
                totalRepsText.setText("--");
                totalSetsText.setText("--");
                totalVolumeText.setText("--");
                totalWorkoutText.setText("--");
                if (AppApplication.isRunning) {
                    errorText.setText("No data found for running analysis");
                    pieChart.setNoDataText("No data found for running analysis");
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                    errorText.setText(getResources().getString(R.string.lbl_no_data_workout_training_analysis));
                    pieChart.setNoDataText(getResources().getString(R.string.lbl_no_data_workout_training_analysis));
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                    errorText.setText("No data found for cardio analysis");
                    pieChart.setNoDataText("No data found for cardio analysis");
                }
                if (filterApplied) {
                    UiHelper.showViews(resetFilterLayout);
                    selectFilterText.setText(startDate + " to " + endDate);
                } else {
                    UiHelper.hideViews(resetFilterLayout);
                }
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Slice position chosen in workout mode, held as text, or empty while totals are shown;
     * refreshSummary sets it and onClick parses it.
     */
    public String selectedIndex = "";

    /**
     * Writes the four cards for the current mode, either from the summed totals (isTotal) or from
     * filteredSessions at index, and sets the chart's center text to the chosen body part or to
     * blank. index must be a filteredSessions position; an out-of-range value throws inside the
     * try and is only logged. The labels are rewritten on every call because each mode gives the
     * cards different meanings.
     */
    public final void refreshSummary(boolean isTotal, int index) {
        try {
            // Running mode uses two cards, sessions and distance, where distance comes from the
            // volume figures; the reps and volume cards and the graph area are hidden.
            if (AppApplication.isRunning) {
                totalWorkoutLabel.setText(getResources().getString(R.string.lbl_total_workout));
                totalSetsLabel.setText("Total Distance");
                UiHelper.hideViews(graphView, graphRecycler, graphNoDataText, graphHeaderText);
                if (isTotal) {
                    totalWorkoutText.setText(String.valueOf(totalSessions));
                    totalSetsText.setText(String.valueOf(totalVolume) + " km");
                    pieChart.setCenterText("");
                } else {
                    WorkoutReportDO.BodyPartSession session = filteredSessions.get(index);
                    if (session.getCustomerSessions() != null) {
                        totalWorkoutText.setText(String.valueOf(session.getCustomerSessions()));
                    } else {
                        totalWorkoutText.setText("0");
                    }
                    if (session.getTotalVolume() != null) {
                        totalSetsText.setText(session.getTotalVolume() + " km");
                    } else {
                        totalSetsText.setText("0 km");
                    }
                    pieChart.setCenterText(session.getBodyPartName());
                }
                UiHelper.hideViews(totalRepsCard, totalVolumeCard);
            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                totalWorkoutLabel.setText(getResources().getString(R.string.lbl_total_workout));
                totalSetsLabel.setText("Total Sets");
                totalRepsLabel.setText("Total Reps");
                totalVolumeLabel.setText("Total Volume");
                if (isTotal) {
                    // Totals clear selectedIndex, so a later tap on the workout card asks for
                    // TOTAL_CHECKINS.
                    selectedIndex = "";
                    totalRepsText.setText(String.valueOf(totalReps));
                    totalSetsText.setText(String.valueOf(totalSets));
                    totalVolumeText.setText(String.valueOf(totalVolume) + " Kg");
                    totalWorkoutText.setText(String.valueOf(totalSessions));
                    pieChart.setCenterText("");
                    graphHeaderText.setText("");
                    UiHelper.hideViews(graphNoDataText);
                } else {
                    // Records the slice as text, so index 3 becomes "3" for the workout card
                    // handler.
                    selectedIndex = index + "";
                    WorkoutReportDO.BodyPartSession session = filteredSessions.get(index);

                    if (session.getBodyPartId() != null && !session.getBodyPartId().trim().equalsIgnoreCase("")) {
                        session.getBodyPartId();
                    }

                    // Null per-slice figures are shown as 0.
                    if (session.getTotalReps() != null) {
                        totalRepsText.setText(String.valueOf(session.getTotalReps()));
                    } else {
                        totalRepsText.setText("0");
                    }
                    if (session.getTotalSets() != null) {
                        totalSetsText.setText(String.valueOf(session.getTotalSets()));
                    } else {
                        totalSetsText.setText("0");
                    }

                    if (session.getTotalVolume() != null) {
                        totalVolumeText.setText(String.valueOf(session.getTotalVolume()) + " Kg");
                    } else {
                        totalVolumeText.setText("0 Kg");
                    }

                    if (session.getCustomerSessions() != null) {
                        totalWorkoutText.setText(String.valueOf(session.getCustomerSessions()));
                    } else {
                        totalWorkoutText.setText("0");
                    }

                    pieChart.setCenterText(session.getBodyPartName());
                }
            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                // Cardio mode relabels the cards: reps shows time in hours, sets shows calories
                // and volume shows distance; the graph area is hidden.
                totalWorkoutLabel.setText("Total Sessions");
                totalSetsLabel.setText("Calories Burned");
                totalRepsLabel.setText("Total Time");
                totalVolumeLabel.setText("Total Distance");
                UiHelper.hideViews(graphView, graphRecycler, graphNoDataText, graphHeaderText);
                if (isTotal) {
                    totalRepsText.setText(String.valueOf(totalReps) + " hr");
                    totalSetsText.setText(String.valueOf(totalSets) + " kcal");
                    totalVolumeText.setText(String.valueOf(totalVolume) + " km");
                    totalWorkoutText.setText(String.valueOf(totalSessions));
                    pieChart.setCenterText("");
                } else {
                    WorkoutReportDO.BodyPartSession session = filteredSessions.get(index);
                    if (session.getTotalReps() != null) {
                        totalRepsText.setText(String.valueOf(session.getTotalReps()) + " hr");
                    } else {
                        totalRepsText.setText("0 hr");
                    }
                    if (session.getTotalSets() != null) {
                        totalSetsText.setText(String.valueOf(session.getTotalSets()) + " kcal");
                    } else {
                        totalSetsText.setText("0 kcal");
                    }
                    if (session.getTotalVolume() != null) {
                        totalVolumeText.setText(session.getTotalVolume() + " Km");
                    } else {
                        totalVolumeText.setText("0 km");
                    }
                    if (session.getCustomerSessions() != null) {
                        totalWorkoutText.setText(String.valueOf(session.getCustomerSessions()));
                    } else {
                        totalWorkoutText.setText("0");
                    }
                    pieChart.setCenterText(session.getBodyPartName());
                }
            }

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    ArrayList<String> cardioPeriods = new ArrayList<>();


    /**
     * Applies bold fonts to the header, values and reset link, light fonts to the range and
     * no-graph texts, and regular fonts to the card labels; no visibility is changed here.
     */
    public final void setupLayoutVisibility() {
        UiHelper.applyBoldFont(this, headerText, totalSetsLayout, totalWorkoutText, resetText, totalSetsText, totalRepsText,
                totalVolumeText, graphHeaderText);
        UiHelper.applyLightFont(this, selectFilterText, graphNoDataText);
        UiHelper.applyRegularFont(this, totalWorkoutLabel, totalSetsLabel, totalRepsLabel, totalVolumeLabel);
    }


    @Subscribe
    public void onSuccessEvent(final WorkoutVolumeGraphDO graphD) {
        UiHelper.dismissProgress(BodyPartAnalysisActivity.this);
        try {
            volumeGraphData = graphD;
            volumeGraphAdapter = new VolumeGraphAdapter(BodyPartAnalysisActivity.this, graphD.getVolumeGraphs(), (String) pieChart.getCenterText());
            graphRecycler.setAdapter(volumeGraphAdapter);
            Handler handler = new Handler();
            Runnable runnable = new GraphScrollRunnable(BodyPartAnalysisActivity.this);
            handler.postDelayed(runnable, 100);
            if (volumeGraphData.getVolumeGraphs().size() > 0) {
                UiHelper.hideViews(graphNoDataText);
            } else {
                UiHelper.showViews(graphNoDataText);
                graphHeaderText.setText("");
                graphNoDataText.setText("No exercise graphs found. Log your sets on check-in to view graphs here.");
                UiHelper.showErrorToast(this, "No exercise graphs found");
            }
        } catch (Exception ex) {
            graphHeaderText.setText("");
            Logger.log("graph error " + ex.getLocalizedMessage());
        }
    }

    /**
     * Formats slice labels with one decimal place and a percent sign; because the chart uses
     * percent values, a body part with 3 of 12 sessions gets 25.0 and shows "25.0%". A new
     * DecimalFormat is built on every call, and any failure falls back to "0%".
     */
    public ValueFormatter valueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
            DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");
            try {
                return mFormat.format(v) + "%";
            } catch (Exception ex) {
                return "0%";
            }
        }
    };
}
