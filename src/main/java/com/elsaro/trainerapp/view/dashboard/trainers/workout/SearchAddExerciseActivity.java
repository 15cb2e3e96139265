/*
 * Lets a trainer search an exercise catalogue for one day of a workout plan and add exercises to
 * it. Typing, the filter sheet and scrolling to the bottom all reset or advance pageNumber and
 * call loadExercises, which starts a search through WorkoutApi. Results come back as EventBus
 * events to the @Subscribe methods, which append to exerciseList, the same list the adapter shows.
 * Picking an exercise in the adapter leads to fetchExercises; for set-based exercises the add
 * response opens SetDefinitionSheet, and its onSetDefined submits again with the defined values.
 * Events reach this screen only between onStart and onStop, where registration happens.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.elsaro.trainerapp.model.generic.AppAddExerciseFilterDO;
import com.elsaro.trainerapp.model.trainer.workout.AddExerciseInfoDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryListDO;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSetsDO;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.ActionCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import app.trainer.api.WorkoutApi;
import app.filter.AppFilterFragment;
import app.trainer.workout.adapter.WorkoutExerciseAdapter;
import app.workout.plan.ui.SetDefinitionSheet;

public class SearchAddExerciseActivity extends AppCompatActivity implements View.OnClickListener, AppFilterFragment.FilterCallback, SetDefinitionSheet.SetDefinitionListener {

    public ImageButton backButton;
    public EditText searchEditText;
    public RecyclerView exerciseRecyclerView;
    public ImageView filterButton;
    public ImageView addCustomButton;
    public NestedScrollView scrollView;
    public TextView screenHeadingText, noDataLabel, planNameText, navBarTitleView;
    public RelativeLayout mainContainer;
    /**
     * dayIndex is derived from selectDay in onCreate and sent with every search and add;
     * searchText is the current query, empty for no text filter.
     */
    public String dayIndex = "", searchText = "", workoutPlanId, workoutPlanName, selectDay, clientId;
    /**
     * pageNumber is the 1-based page of search results; totalCount is the server's total for the
     * current search and stops paging once that many rows are loaded.
     */
    public int pageNumber = 1, totalCount;
    /**
     * The adapter receives this same list, so clearing or appending here and then calling
     * notifyDataSetChanged updates the rows on screen.
     */
    public ArrayList<BodyPartCategoryExerciseListDO.ExerciseList> exerciseList = new ArrayList<>();
    public WorkoutExerciseAdapter exerciseAdapter;
    public BodyPartCategoryListDO bodyPartCategoryList;
    public WeightTimeRoundListDO weightTimeRoundList;
    /**
     * The selected id fields hold comma-separated ids; categoryFilters holds the comma-separated
     * category names from the last search response, used to build the filter sheet's category
     * rows.
     */
    public String selectedCategoryIds = "", categoryFilters = "", selectedBodyPartIds = "";
    /**
     * sequence is the position sent with the next add; each add response advances it by one.
     */
    public int sequence = 1, selectedSequence;
    /**
     * State of the exercise being added, filled by the adapter callback, the add response and the
     * set sheet callback, and sent by fetchExercises.
     */
    public String extraInfo = "", exerciseId = "", selectedExerciseId, exerciseName = "", exerciseGroup = "", customerWorkoutId = "", setNote = "", isSetBased = "", setType = "";
    public LinearLayoutManager layoutManager;


    public SpinKitView loadMoreLoader;
    /**
     * Set when a set-based exercise is picked so that the next add response opens the set sheet
     * once; cleared right after.
     */
    public boolean pendingSetDialog = false;
    /**
     * Sent as the offset argument of the add call; reset to 0 on each new pick and taken from the
     * set sheet on the follow-up submit.
     */
    public int pageOffset = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds FLAG_SECURE blocks screenshots and hides the screen content in the
        // recent-apps view.
        if (AppApplication.liveBuild)
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_search_add_exercise);
        // Any exception during setup is logged and the screen is closed, since views and listeners
        // after the failing step stay unset.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            screenHeadingText = findViewById(R.id.txtScreenHeading);
            planNameText = findViewById(R.id.txtPlanName);
            searchEditText = findViewById(R.id.etSearchExercise);
            exerciseRecyclerView = findViewById(R.id.rvExerciseList);
            noDataLabel = findViewById(R.id.noDataFndLbl);
            loadMoreLoader = findViewById(R.id.loadMoreLoader);
            filterButton = findViewById(R.id.btnFilter);
            addCustomButton = findViewById(R.id.btnAddCustom);
            //navBar actions
            navBarTitleView = findViewById(R.id.navBarTitle);
            navBarTitleView.setText("Search exercise");
            navBarTitleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            backButton.setOnClickListener(this);
            filterButton.setOnClickListener(this);
            addCustomButton.setOnClickListener(this);

            Intent intent = getIntent();
            workoutPlanId = intent.getStringExtra("workoutPlanId");
            workoutPlanName = intent.getStringExtra("workoutPlanName");
            selectDay = intent.getStringExtra("selectDay");
            clientId = intent.getStringExtra("clientId");
            // With a client, dayIndex is the position of the day name in Mon..Sun, e.g. "Wed"
            // gives "2" and an unknown name gives "-1". Without a client it is the last character
            // of the trimmed day, e.g. "Day 3" gives "3". A missing selectDay throws in either
            // branch and the catch below closes the screen.
            if (clientId != null && !clientId.equals("")) {
                if (selectDay.equals(selectDay)) {
                    ArrayList<String> weekDays = new ArrayList<>();
                    weekDays.add("Mon");
                    weekDays.add("Tue");
                    weekDays.add("Wed");
                    weekDays.add("Thu");
                    weekDays.add("Fri");
                    weekDays.add("Sat");
                    weekDays.add("Sun");
                    dayIndex = weekDays.indexOf(selectDay) + "";
                }
            } else {
                // Normalised to an empty string so later requests never see a null client id.
                clientId = "";
                dayIndex = selectDay.trim().substring(selectDay.trim().length() - 1);
            }
            // A non-zero sequenceForEdit extra replaces the default starting sequence of 1.
            if (intent.getIntExtra("sequenceForEdit", 0) != 0) {
                sequence = intent.getIntExtra("sequenceForEdit", 1);
            }
            Logger.log("Data " + selectDay + " " + dayIndex + " " + sequence + " " + workoutPlanId);

            // The unit list arrives through onSuccessEvent(WeightTimeRoundListDO) and is handed to
            // the set sheet when it opens.
            new WorkoutApi(this).loadWeightTimeRoundUnits();
            planNameText.setText("Plan Name : " + workoutPlanName);
            UiHelper.applyBoldFont(this, screenHeadingText, planNameText);
            UiHelper.applyRegularFont(this, noDataLabel);
            // The adapter gets sequence as a value at construction; only the eleven-argument
            // callback below does anything.
            exerciseAdapter = new WorkoutExerciseAdapter(this, exerciseList, workoutPlanId, selectDay, workoutPlanName, clientId, sequence, new ActionCallback() {
                @Override
                public void onItemAction(View v, String title, String message, boolean deleteFlag) {

                }

                @Override
                public void onItemAction(View v, String todo, String exerciseId) {

                }

                @Override
                public void onItemAction(View v, int position, String value, int count) {

                }

                @Override
                public void onItemAction(View v, String exerciseId, String exerciseName, String todo, String group, String setBased, String exerciseId2, String workoutId, String extraInfo, int sequence, String setType) {
                    SearchAddExerciseActivity.this.exerciseId = exerciseId;
                    SearchAddExerciseActivity.this.exerciseName = exerciseName;
                    SearchAddExerciseActivity.this.selectedExerciseId = todo;
                    SearchAddExerciseActivity.this.exerciseGroup = group;
                    SearchAddExerciseActivity.this.selectedSequence = sequence;
                    SearchAddExerciseActivity.this.isSetBased = setBased;
                    SearchAddExerciseActivity.this.setType = "0";
                    SearchAddExerciseActivity.this.pageOffset = 0;
                    SearchAddExerciseActivity.this.customerWorkoutId = "";
                    if (setBased.equalsIgnoreCase("1")) {
                        pendingSetDialog = true;
                    }
                    fetchExercises();
                }
            });
            layoutManager = new LinearLayoutManager(SearchAddExerciseActivity.this, RecyclerView.VERTICAL, false);
            exerciseRecyclerView.setLayoutManager(layoutManager);
            exerciseRecyclerView.setHasFixedSize(true);
            exerciseRecyclerView.setAdapter(exerciseAdapter);
            exerciseRecyclerView.setNestedScrollingEnabled(false);

            // Paging: the list's own nested scrolling is off, so scrolling happens in the
            // NestedScrollView and reaching its bottom while moving down requests the next page.
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollView.getChildAt(scrollView.getChildCount() - 1) != null) {
                        // Bottom test: scrollY must reach the last child's height minus the
                        // viewport height, e.g. a 2400px child in an 800px view needs scrollY of
                        // 1600 or more.
                        if (scrollY >= (scrollView.getChildAt(scrollView.getChildCount() - 1).getMeasuredHeight() - scrollView.getMeasuredHeight())) {
                            if (scrollY > oldScrollY) {
                                int visibleItemCount = layoutManager.getChildCount();
                                int totalItemCount = layoutManager.getItemCount();
                                int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                                // Loads more only while fewer rows are loaded than totalCount,
                                // e.g. 20 of 45 continues, 45 of 45 stops.
                                if (totalItemCount <= totalCount - 1) {
                                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                        // A non-null searchCall means a search is still running,
                                        // so further scroll events are ignored until a handler
                                        // clears it and the page number is not advanced twice.
                                        if (WorkoutApi.searchCall == null) {
                                            pageNumber = pageNumber + 1;
                                            loadExercises(searchText, workoutPlanId, dayIndex, pageNumber, selectedCategoryIds, selectedBodyPartIds);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });

            // Search as the user types
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // A single character leaves the current results untouched; two or more
                    // characters restart from page 1 with the new text, and clearing the box
                    // reloads page 1 with no text filter.
                    if (charSequence.length() >= 2) {
                        exerciseList.clear();
                        exerciseAdapter.notifyDataSetChanged();
                        searchText = String.valueOf(charSequence);
                        pageNumber = 1;
                        loadExercises(searchText, workoutPlanId, dayIndex, 1, selectedCategoryIds, selectedBodyPartIds);
                    } else if (charSequence.length() == 0) {
                        exerciseList.clear();
                        exerciseAdapter.notifyDataSetChanged();
                        searchText = "";
                        pageNumber = 1;
                        loadExercises(searchText, workoutPlanId, dayIndex, 1, selectedCategoryIds, selectedBodyPartIds);
                    }
                }

                @Override
                public void afterTextChanged(Editable Editable) {

                }
            });
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btnFilter:
                // The filter sheet needs the body part list; the first tap fetches it and
                // onSuccessEvent(BodyPartCategoryListDO) opens the sheet, later taps reuse the
                // cached list.
                if (bodyPartCategoryList != null) {
                    showFilterSheet();
                } else {
                    UiHelper.showProgressDialog(this, "Please wait...", true);
                    new WorkoutApi(SearchAddExerciseActivity.this).loadBodyPartCategoryExercise();
                }

                break;
            case R.id.btnAddCustom:

                // The custom exercise is created on another screen; onResume reloads the list when
                // this screen returns.
                Intent addIntent = new Intent(SearchAddExerciseActivity.this, AddCustomExerciseActivity.class);
                addIntent.putExtra("mode","add");
                startActivity(addIntent);
                break;


        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // finish() does not end this method, so the reload below still runs even when the screen
        // is closing.
        if (AppConstants.finishOnResume) {
            finish();
        }
        // Runs on every resume, including the first after onCreate, so the screen's initial page 1
        // load comes from here.
        exerciseList.clear();
        exerciseAdapter.notifyDataSetChanged();
        pageNumber = 1;
        loadExercises(searchText, workoutPlanId, dayIndex, 1, selectedCategoryIds, selectedBodyPartIds);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop; events posted while stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO brdo) {
        UiHelper.dismissProgress(this);
        try {
            sequence = sequence - 1;
            customerWorkoutId = "";
            exerciseList.clear();
            exerciseAdapter.notifyDataSetChanged();
            pageNumber = 1;
            loadExercises(searchText, workoutPlanId, dayIndex, 1, selectedCategoryIds, selectedBodyPartIds);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(AddExerciseInfoDO aeido) {
        UiHelper.dismissProgress(this);
        try {
            customerWorkoutId = aeido.getCustomerWorkoutId();
            setType = aeido.getSetType();
            extraInfo = "";
            setNote = "";
            if (isSetBased.equalsIgnoreCase("1")) {
                // When the new object's set list exists and is empty, three blank sets are added
                // so the sheet opens with three rows.
                ExerciseSetsDO esdo = new ExerciseSetsDO();
                if (esdo.getSets() != null && esdo.getSets().size() == 0) {
                    for (int i = 0; i < 3; i++) {
                        esdo.getSets().add(new ExerciseSet());
                    }
                }
                // Only the first add response of a set-based pick opens the sheet; the sheet's own
                // submit comes back here with pendingSetDialog already false, so it does not
                // reopen.
                if (pendingSetDialog) {
                    DialogFragment dialogFragment = SetDefinitionSheet.newInstance(customerWorkoutId, exerciseId, exerciseName, exerciseGroup, sequence, setNote, weightTimeRoundList, esdo.getSets(), clientId, "add", setType, extraInfo);
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(getSupportFragmentManager(), "");
                }
                pendingSetDialog = false;
            } else {
                UiHelper.showSuccessToast(this, exerciseName + " has been added");
            }
            // Each add response advances sequence so the next exercise is placed after this one,
            // then the list is rebuilt from page 1.
            sequence++;
            exerciseList.clear();
            exerciseAdapter.notifyDataSetChanged();
            pageNumber = 1;
            loadExercises(searchText, workoutPlanId, dayIndex, 1, selectedCategoryIds, selectedBodyPartIds);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMoreLoader);
        WorkoutApi.searchCall = null;
        UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadExercises(searchText, workoutPlanId, dayIndex, pageNumber, selectedCategoryIds, selectedBodyPartIds);
            }
        });

    }

    @Subscribe
    public void onSuccessEvent(BodyPartCategoryExerciseListDO bpceldo) {
        UiHelper.hideViews(loadMoreLoader);
        UiHelper.showViews(filterButton);
        WorkoutApi.searchCall = null;
        try {
            if (bpceldo.getExerciseList().size() == 0) {
                if (pageNumber == 1) {
                    UiHelper.hideViews(exerciseRecyclerView);
                    UiHelper.showViews(noDataLabel);
                }
            } else {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(exerciseRecyclerView);
                // A non-numeric total throws here, before any rows are appended and before
                // categoryFilters is updated; the catch only logs it.
                totalCount = Integer.parseInt(bpceldo.getTotalCount());
                if (bpceldo.getExerciseList().size() > 0) {
                    for (int i = 0; i < bpceldo.getExerciseList().size(); i++) {
                        exerciseList.add(bpceldo.getExerciseList().get(i));
                    }
                }
                exerciseAdapter.notifyDataSetChanged();
            }
            // Category names are refreshed from every successful search so the filter sheet shows
            // the latest set.
            categoryFilters = bpceldo.getFilters();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BodyPartCategoryListDO bpcldo) {
        UiHelper.dismissProgress(this);
        try {
            // Cached so later filter taps open the sheet without another request.
            bodyPartCategoryList = bpcldo;
            showFilterSheet();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(WeightTimeRoundListDO wtrldo) {
        UiHelper.dismissProgress(this);
        try {
            weightTimeRoundList = wtrldo;
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Builds the sheet's rows: one per category name, marked selected when that name appears in
     * selectedCategoryIds, e.g. categories "Strength,Cardio" with "Cardio" selected give two rows
     * with the second marked. The first row of each group carries its heading text.
     */
    public final void showFilterSheet() {
        ArrayList<AppAddExerciseFilterDO> filterList = new ArrayList<>();
        String[] items = categoryFilters.split(",");
        List<String> categories = Arrays.asList(selectedCategoryIds.split(","));
        for (int i = 0; i < items.length; i++) {
            AppAddExerciseFilterDO addExerciseFilter = new AppAddExerciseFilterDO(items[i], false, i == 0 ? "Select category" : "", "");
            if (categories.contains(addExerciseFilter.getTitle())) {
                addExerciseFilter.setSelected(true);
            }
            filterList.add(addExerciseFilter);
        }
        // Body part rows are added only when there are at least two body parts; they are matched
        // by id, not name, and show a total count line when the server gives one.
        if (bodyPartCategoryList.getBodyPartsList() != null && bodyPartCategoryList.getBodyPartsList().size() > 1) {
            List<String> bodyParts = Arrays.asList(selectedBodyPartIds.split(","));
            for (int i = 0; i < bodyPartCategoryList.getBodyPartsList().size(); i++) {
                AppAddExerciseFilterDO addExerciseFilter = new AppAddExerciseFilterDO(bodyPartCategoryList.getBodyPartsList().get(i).getBodyPartName(), false, bodyPartCategoryList.getBodyPartsList().get(i).getBodyPartId(), true, i == 0 ? "Select bodypart" : "", bodyPartCategoryList.getBodyPartsList().get(i).getAssignCount() == null ? "" : "Total " + bodyPartCategoryList.getBodyPartsList().get(i).getAssignCount() + " exercises");
                if (bodyParts.contains(bodyPartCategoryList.getBodyPartsList().get(i).getBodyPartId())) {
                    addExerciseFilter.setSelected(true);
                }
                filterList.add(addExerciseFilter);
            }
        }
        // The sheet reads its rows and applied state from these static fields, so they must be set
        // before show is called.
        AppFilterFragment.exerciseFilters = filterList;
        AppFilterFragment.isApplied = true;
        AppFilterFragment fragment = new AppFilterFragment();
        fragment.show(getSupportFragmentManager(), "FILTER_SHEET");
    }

    /**
     * Submits the add with the current exercise, day, sequence, offset, set details and client;
     * the progress dialog is dismissed by the add response or the error handler.
     */
    public final void fetchExercises() {
        UiHelper.showProgressDialog(this, "Please wait...", false);
        new WorkoutApi(this).addExercise(workoutPlanId, exerciseId, "0", String.valueOf(pageOffset), "", "", dayIndex, String.valueOf(sequence), customerWorkoutId, "", "", "", "", setNote, clientId == null ? "" : clientId, selectDay, setType, extraInfo);
    }

    @Override
    public void onFilterApplied(String categories, String bodyParts) {
        applyFilters(categories, bodyParts);
    }

    @Override
    public void onSetDefined(String customWorkoutId, String sequence, String setNote, int offset, String setType, String reason) {
        customerWorkoutId = customWorkoutId;
        this.sequence = Integer.parseInt(sequence);
        this.setNote = setNote;
        this.pageOffset = offset;
        this.setType = setType;
        this.extraInfo = reason;
        pendingSetDialog = false;
        fetchExercises();
    }


    @Override
    public void onSearchSubmitted(String text) {
        try {
            applyFilters(text, "");
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Keeps a single search in flight: any search still recorded in the static searchCall is
     * cancelled before the new one starts, so results of an older query are not appended.
     */
    public final void loadExercises(String searchText, String planId, String dayIndex, int pageNumber, String categoryIds, String bodyPartIds) {
        WorkoutApi workoutApi = new WorkoutApi(SearchAddExerciseActivity.this);
        UiHelper.showViews(loadMoreLoader);
        if (WorkoutApi.searchCall != null) {
            WorkoutApi.searchCall.cancel();
            WorkoutApi.searchCall = null;
        }
        workoutApi.searchExercises(searchText, planId, dayIndex, pageNumber, categoryIds, bodyPartIds, clientId == null ? "" : clientId);
    }

    @Override
    public void onFlagChanged(boolean changed) {
        // A true flag rebuilds the list from page 1 with the current text and filters; false does
        // nothing.
        if (changed) {
            exerciseList.clear();
            exerciseAdapter.notifyDataSetChanged();
            pageNumber = 1;
            loadExercises(searchText, workoutPlanId, dayIndex, 1, selectedCategoryIds, selectedBodyPartIds);
        }
    }

    @Override
    public void onTypeSelected(String type) {
        WorkoutApi planApi = new WorkoutApi(this);
        if (clientId == null || clientId.equals("")) {
            planApi.deleteWorkoutPlan(type, "WorkoutPlanExercise");
        } else {
            planApi.removeExercise(type, clientId);
        }
        UiHelper.showLoading(this);
    }

    public final void applyFilters(String categoryIds, String bodyPartIds) {
        // Unchanged filters return early, so reapplying the same selection does not clear and
        // reload the list.
        if (categoryIds.equals(selectedCategoryIds) && selectedBodyPartIds.equals(bodyPartIds)) {
            return;
        }
        this.selectedCategoryIds = categoryIds;
        this.selectedBodyPartIds = bodyPartIds;
        this.pageNumber = 1;
        exerciseList.clear();
        exerciseAdapter.notifyDataSetChanged();
        loadExercises(searchText, workoutPlanId, dayIndex, pageNumber, selectedCategoryIds, selectedBodyPartIds);
        // The filter icon shows the applied state whenever either id string is non-empty.
        if (TextUtils.isEmpty(this.selectedBodyPartIds) && TextUtils.isEmpty(selectedCategoryIds)) {
            filterButton.setImageResource(R.drawable.filter_not_applied);
        } else {
            filterButton.setImageResource(R.drawable.filter_applied);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so a progress dialog opened by a pending request does not outlive the
        // screen.
        UiHelper.dismissProgress(this);
    }
}
