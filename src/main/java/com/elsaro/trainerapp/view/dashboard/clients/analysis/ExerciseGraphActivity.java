/*
 * Shows a client's exercise volume graphs for a chosen body part and date range, loaded page by
 * page from the server. On creation it requests the client's workout list, and the result arrives
 * through EventBus in workOutsReceived, which unlocks body-part selection. Choosing a body part, a
 * date range or a filter resets or changes the query state (bodyPartId, weekStartDate,
 * weekEndDate, filter, page) and calls loadGraphs. Graph responses come back through the
 * ProfileCallback methods onVolumeGraph and onMessage. Scrolling to the bottom of the
 * NestedScrollView requests the next page until totalCount items are held.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.model.clients.analysis.DietPlanAnalysisDO;
import com.elsaro.trainerapp.model.workout.BaseWorkoutDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.util.EditTextHelper;
import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import app.trainer.core.ui.dashboard.clients.analysis.graph.VolumeGraphAdapter;
import app.filter.ReportDialog;
import app.filter.FilterFragment;
import app.workout.plan.ui.AddCategoryDialog;
import app.client.profile.ProfileClient;
import app.client.profile.WorkoutGraphCallback;
import network.callbacks.ApiClient;
import network.callbacks.BaseWorkoutCallback;

public class ExerciseGraphActivity extends AppCompatActivity implements View.OnClickListener,
        AddCategoryDialog.OptionSelectListener, ProfileClient.ProfileCallback, ReportDialog.ReportListener,
        FilterFragment.FilterListener {

    /**
     * Most views start hidden (see onCreate) and are revealed only as each stage of data arrives.
     */
    public RelativeLayout mainContainer, navHeader, selectedDateLayout;
    public ImageButton backButton;
    public ImageView calendarImage, filterImage;
    public TextView screenHeadingLabel, selectPartLabel, descriptionLabel, selectedDateText, resetLabel, noDataLabel;

    public RecyclerView exerciseGraphList;

    public VolumeGraphAdapter adapter;
    public NestedScrollView scrollView;
    public LinearLayoutManager layoutManager;
    public SpinKitView loadMoreProgress;

    /**
     * Both dates are "yyyy-MM-dd" strings sent to the graph API; onCreate sets them to a one-month
     * range ending today.
     */
    public String weekStartDate = "", weekEndDate = "";
    /**
     * Body-part options shown by AddCategoryDialog; it starts as an empty object and is replaced
     * when workOutsReceived delivers the server list.
     */
    public BaseWorkoutDO workout = new BaseWorkoutDO();
    /**
     * Set when the user asked for body parts before the workout list was available, so
     * workOutsReceived opens the dialog itself.
     */
    public boolean bodyPartPending = false;
    /**
     * bodyPartId must be non-empty before the filter dialog can open; filter holds the ids chosen
     * there, with empty meaning no filter.
     */
    public String bodyPart = "", bodyPartId = "", filter = "";
    public String customerUserId = "";
    /**
     * One-based page for the graph API, with totalCount taken from the latest response to stop
     * paging once every item is loaded.
     */
    public int page = 1;
    public int totalCount = 0;
    /**
     * List handed to the adapter in onCreate; every clear or addAll on it is followed by
     * notifyDataSetChanged.
     */
    public List<WorkoutVolumeGraphDO.VolumeGraph> volumeGraphs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays in live
        // builds.
        if (AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_exercise_graph);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            navHeader = findViewById(R.id.navHeader);
            backButton = findViewById(R.id.backBtn);
            calendarImage = findViewById(R.id.calendarImg);
            selectPartLabel = findViewById(R.id.lblSelectPart);
            scrollView = findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            screenHeadingLabel = findViewById(R.id.txtScreenHeading);
            descriptionLabel = findViewById(R.id.lblDescription);
            selectedDateLayout = findViewById(R.id.selectedDateLayout);
            selectedDateText = findViewById(R.id.txtSelectedDate);
            resetLabel = findViewById(R.id.lblReset);
            exerciseGraphList = findViewById(R.id.rvExerciseGraph);
            noDataLabel = findViewById(R.id.noDataLbl);
            loadMoreProgress = findViewById(R.id.loadMoreData);
            filterImage = findViewById(R.id.filterImg);


            backButton.setOnClickListener(this);
            calendarImage.setOnClickListener(this);
            selectPartLabel.setOnClickListener(this);
            resetLabel.setOnClickListener(this);
            filterImage.setOnClickListener(this);
            resetLabel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            UiHelper.applyBoldFont(this, selectPartLabel, screenHeadingLabel, resetLabel);
            UiHelper.applyRegularFont(this, selectedDateText, descriptionLabel);

            // Without a non-empty extra, customerUserId stays empty and is still sent to both
            // APIs.
            if (getIntent().getStringExtra("customerUserId") != null && !getIntent().getStringExtra("customerUserId").equalsIgnoreCase("")) {
                customerUserId = getIntent().getStringExtra("customerUserId");
            }

            // These views stay hidden until data arrives; workOutsReceived reveals the heading,
            // selector and description, and onVolumeGraph reveals the filter and date row.
            UiHelper.hideViews(screenHeadingLabel, descriptionLabel, exerciseGraphList,
                    noDataLabel, loadMoreProgress, selectPartLabel, calendarImage, selectedDateLayout,
                    filterImage);

            // Only the workout list is requested here; no graph is fetched until a body part is
            // chosen in onOptionSelected.
            loadWorkoutList();

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            weekEndDate = sdf.format(calendar.getTime());
            String displayEndDate = UiHelper.formatDate(calendar.getTime(), "dd MMM yyyy");
            Logger.log("Data2 weekEndDate " + weekStartDate);
            // Calendar.add rolls the day back into range, so the 31st in a month that follows a
            // 30-day month becomes the 30th of that earlier month.
            calendar.add(Calendar.MONTH, -1);
            weekStartDate = sdf.format(calendar.getTime());
            String displayStartDate = UiHelper.formatDate(calendar.getTime(), "dd MMM yyyy");
            Logger.log("Data1 weekStartDate " + weekEndDate);
            selectedDateText.setText("Date: " + displayStartDate + " to " + displayEndDate);

            adapter = new VolumeGraphAdapter(this, volumeGraphs, bodyPart);
            exerciseGraphList.setAdapter(adapter);
            // Orientation 1 is vertical. Nested scrolling is turned off so the outer
            // NestedScrollView does all scrolling, and its listener, not the RecyclerView, drives
            // paging.
            layoutManager = new LinearLayoutManager(ExerciseGraphActivity.this, 1, false);
            exerciseGraphList.setLayoutManager(layoutManager);
            exerciseGraphList.setHasFixedSize(true);
            exerciseGraphList.setNestedScrollingEnabled(false);
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (EditTextHelper.getChild(v, -1) != null) {
                        // Fires only on a downward scroll that reaches the bottom: scrollY must be
                        // at least the child's height minus the scroll view's own height.
                        if (scrollY >= (EditTextHelper.getChildHeight(v, -1) - v.getMeasuredHeight()) &&
                                scrollY > oldScrollY) {

                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                            // The visible progress spinner serves as an in-flight flag, so
                            // repeated scroll events cannot request the same page twice. Example:
                            // totalCount 25, 10 items held, 4 visible from position 6 gives 4 + 6
                            // >= 10, so page rises to 2.
                            if (totalItemCount < totalCount && loadMoreProgress.getVisibility() != View.VISIBLE) {
                                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                    page = page + 1;
                                    loadGraphs();
                                }
                            }
                        }
                    }
                }
            });


        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Uses the current field values, so callers set page, dates, body part and filter first. The
     * ProfileClient's listener is this activity, whose onVolumeGraph and onMessage handle the
     * graph results.
     */
    public final void loadGraphs() {
        UiHelper.hideViews(descriptionLabel, noDataLabel);
        ProfileClient profileClient = new ProfileClient(this);
        profileClient.listener = this;
        ProfileClient.profileApi.getWoGraph(AppConstants.apiKey, "application/x-www-form-urlencoded",
                customerUserId, bodyPartId, weekStartDate, weekEndDate, filter, page)
                .enqueue(new WorkoutGraphCallback(profileClient));
        // The spinner is shown after enqueueing and hidden again in onVolumeGraph or onMessage,
        // which reopens the paging gate in the scroll listener.
        UiHelper.showViews(loadMoreProgress);
    }

    public final void loadWorkoutList() {
        UiHelper.showLoading(this);
        // The class name passed here is what onErrorEvent compares, so only failures of this
        // activity's request show its retry snackbar.
        ApiClient client = new ApiClient(this, ExerciseGraphActivity.class.getName());
        ApiClient.apiService.recordWOList(AppConstants.apiKey, "application/x-www-form-urlencoded",
                customerUserId).enqueue(new BaseWorkoutCallback(client));
    }

    @Override
    public void onClick(View view) {
        DialogFragment fragment;
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.lblSelectPart:
                // The else path covers a null workout: it reloads the list and sets the pending
                // flag so the dialog opens once workOutsReceived runs.
                if (workout != null) {
                    // AddCategoryDialog is configured through static fields, so these assignments
                    // must come before show.
                    AddCategoryDialog.sourceTag = "graphBodyPart";
                    AddCategoryDialog.workoutData = workout;
                    AddCategoryDialog dialog = new AddCategoryDialog();
                    dialog.show(getSupportFragmentManager(), "");
                    bodyPartPending = false;
                } else {
                    loadWorkoutList();
                    bodyPartPending = true;
                }
                break;
            case R.id.calendarImg:
                fragment = new ReportDialog();
                fragment.show(getSupportFragmentManager(), "");
                break;
            // Reset opens the same date dialog as the calendar icon, and any new range is applied
            // through onDatesSelected.
            case R.id.lblReset:
                fragment = new ReportDialog();
                fragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.filterImg:
                // Filters are tied to the selected body part, so without one the user only gets a
                // prompt.
                if (!bodyPartId.equals("")) {
                    // FilterFragment is configured through static fields, so these assignments
                    // come before show. The current filter is passed as the preselected ids and
                    // the change tracking is reset.
                    FilterFragment.selectedExerciseId = bodyPartId;
                    FilterFragment.preselectedIds = filter;
                    FilterFragment.filters = new ArrayList<>();
                    FilterFragment.selectMode = true;
                    FilterFragment.workoutFilter = "";
                    FilterFragment.hasChanged = false;
                    fragment = new FilterFragment();
                    ((FilterFragment) fragment).clientId = customerUserId;
                    fragment.show(getSupportFragmentManager(), "");
                } else UiHelper.showSuccessToast(this, "Select a bodypart");
                break;
        }
    }

    @Subscribe
    public void workOutsReceived(BaseWorkoutDO workout) {
        UiHelper.dismissProgress(this);
        try {
            UiHelper.showViews(screenHeadingLabel, selectPartLabel, descriptionLabel);
            this.workout = workout;
            if (bodyPartPending) {
                AddCategoryDialog.sourceTag = "graphBodyPart";
                AddCategoryDialog.workoutData = workout;
                AddCategoryDialog dialog = new AddCategoryDialog();
                dialog.show(getSupportFragmentManager(), "");
                bodyPartPending = false;
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onVolumeGraph(WorkoutVolumeGraphDO wvgdo) {
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMoreProgress);
        try {
            UiHelper.hideViews(descriptionLabel);
            UiHelper.showViews(filterImage);
            // The date row is shown only when both ends of the range are set.
            if (weekStartDate.equalsIgnoreCase("") || weekEndDate.equalsIgnoreCase(""))
                UiHelper.hideViews(selectedDateLayout);
            else
                UiHelper.showViews(selectedDateLayout);
            // The empty message is used only for the first page. An empty later page falls into
            // the else branch and adds nothing. The message text depends on whether a filter
            // caused the empty result.
            if (wvgdo.getVolumeGraphs().size() == 0 && page == 1) {
                UiHelper.hideViews(exerciseGraphList);
                UiHelper.showViews(noDataLabel);
                if (filter.length() > 0)
                    noDataLabel.setText("No exercise graphs found.\nTry resetting your filter or select another bodypart");
                else
                    noDataLabel.setText("No exercise graphs found for " + bodyPart + "\nTry selecting another bodypart");
            } else {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(exerciseGraphList);
                // A non-numeric total throws, and the catch below logs it, leaving the list
                // unchanged.
                totalCount = Integer.parseInt(wvgdo.getTotalCount());
                // Page 1 replaces the held items, while later pages append to them, so a fresh
                // query never mixes with old results.
                if (page == 1) volumeGraphs.clear();
                volumeGraphs.addAll(wvgdo.getVolumeGraphs());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDietPlanAnalysis(DietPlanAnalysisDO dpado) {

    }

    /**
     * Called for graph request failures. Retry calls loadGraphs with the unchanged page, so the
     * page that failed is requested again.
     */
    @Override
    public void onMessage(String message) {
        try {
            UiHelper.dismissProgress(this);
            UiHelper.hideViews(loadMoreProgress);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadGraphs();
                        }
                    });
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }


    @Override
    public void onGeneralResponse(BaseResponseDO response) {

    }

    /**
     * Dismisses any loading indicator still showing so it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Other screens post ErrorResponse too, so only events tagged with this class's name are
        // handled here.
        if (errorResponse.getClassName().equals(ExerciseGraphActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            // Retry here reloads the workout list, because this path handles failures of that
            // request.
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadWorkoutList();
                        }
                    });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so events posted while the activity is
        // stopped never reach its subscriber methods.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFilterCleared(String filter) {
        this.filter = filter;
        if (this.filter.length() > 0) filterImage.setImageResource(R.drawable.filter_applied);
        else filterImage.setImageResource(R.drawable.filter_not_applied);
        loadGraphs();
    }

    @Override
    public void onFiltersApplied(String values, String texts) {

    }

    @Override
    public void onList(List<String> list) {

    }

    @Override
    public void onOptionSelected(String bodypart, String bodypartId, String id, String hint, int mode) {
        try {
            bodyPart = bodypart;
            this.bodyPartId = bodypartId;
            filter = "";
            filterImage.setImageResource(R.drawable.filter_not_applied);
            selectPartLabel.setText(this.bodyPart);
            page = 1;
            volumeGraphs.clear();
            adapter.notifyDataSetChanged();
            loadGraphs();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDatesSelected(String fromDate, String toDate, boolean clearSelections) {
        try {
            weekStartDate = fromDate;
            weekEndDate = toDate;
            String displayEndDate = UiHelper.formatDate(UiHelper.parseDate(weekEndDate, "yyyy-MM-dd"),
                    "dd MMM yyyy");
            String displayStartDate = UiHelper.formatDate(UiHelper.parseDate(weekStartDate, "yyyy-MM-dd"),
                    "dd MMM yyyy");
            selectedDateText.setText("Date: " + displayStartDate + " to " + displayEndDate);
            // A new range restarts paging and clears the shown graphs before the first page of the
            // new query loads.
            page = 1;
            volumeGraphs.clear();
            adapter.notifyDataSetChanged();
            loadGraphs();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }
}
