/*
 * Shows a trainer's diet plans and carries out actions on them: listing, searching, paging,
 * assigning to a client, deleting, copying whole plans or single days, and creating a custom
 * client plan with goal and level options. The string field screenType works as a mode. The launch
 * intent sets a list mode (home, client, copyDiet, history), and user actions switch it to an
 * action mode (assign, delete, copyDietPlan, fullPlanCopy, addOption, deleteOption). loadDietPlans
 * sends the request that matches the mode. Results come back as EventBus events, delivered only
 * between onStart and onStop, and the handlers use screenType and previousScreenType to refresh
 * the list, confirm, or finish. Dialogs receive their inputs through static fields set just before
 * they are shown.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.model.trainer.workout.AddCustomOptionDO;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutGoal;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutLevel;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.calculators.CalorieGoalActivity;
import com.elsaro.trainerapp.view.dashboard.diet.MyRecipesActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.common.ActionCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.network.callback.ClientRepository;
import app.network.callback.DietPlanCallback;
import app.trainer.api.DietPlanRepository;
import app.trainer.api.GenericResponseCallback2;
import app.trainer.api.WorkoutApi;
import app.filter.CopyMealFragment;
import app.trainer.diet.callback.DietPlanDeleteDialogListener;
import app.trainer.diet.adapter.DietPlanListAdapter2;
import app.fitness.core.ui.screens.trainer.diet.copy.CopyDietPlanDialog;
import app.workout.plan.ui.AddCategoryDialog;
import app.workout.plan.ui.CustomWorkoutPlanFragment;
import app.workout.plan.ui.OptionListener;

/**
 * Acts as the listener for the dialogs and fragments it opens, so their results come back here.
 * Most callbacks store what was picked in fields, switch screenType, and then call loadDietPlans
 * or reopen a dialog.
 */
public class TrainerDietPlanListActivity extends AppCompatActivity implements View.OnClickListener, CopyMealFragment.DietMealListener, CustomWorkoutPlanFragment.PlanCallback, AddCategoryDialog.OptionSelectListener, OptionListener.OptionCallback, CopyDietPlanDialog.CopyListener {
    public RelativeLayout mainContainer;
    public RelativeLayout addPlanRelativeLayout;
    public RecyclerView planRecyclerView;
    public LinearLayout myDietPlanCard,addPlanLayout;
    public TextView headingView,errorView,clientNameView,clientAgeView,clientGenderView,clientLevelView,clientIdView;
    public TextView addPlanTextView,showRecipeLabel;
    public ImageButton backButton;
    public EditText searchEditText;
    /**
     * Starts as the launch intent but is later reused for the intents this screen starts, so after
     * a click it no longer holds the launch extras.
     */
    public Intent intent = null;
    public LinearLayoutManager layoutManager;
    /**
     * Current mode, always compared case-insensitively. List modes fetch and show plans. Action
     * modes wait for one response, and onResume skips its reload while one is set.
     */
    public String screenType = "";
    public String clientId = "";
    /**
     * Set only when copying to self in onCopyPlanSelected. It is passed as the dietPlanId of every
     * later reload.
     */
    public String selectedPlanId = "";
    public String clientName = "";
    public String clientAge = "";
    public String clientGender = "";
    public String clientLevel = "";
    /**
     * Set by confirmDelete before its dialog opens, and passed as dietPlanId when option and
     * day-copy requests are made.
     */
    public String deletePlanId = "";
    public String clientType = "";
    /**
     * Last search query. An empty value means no filter, and it is passed on every reload so that
     * paging keeps the filter.
     */
    public String searchText = "";
    /**
     * Target plan for a copy, taken from the intent even when empty. It is reset to "" when a full
     * plan copy starts.
     */
    public String copyToDietPlanId = "";
    public String selectedPlanName = "";
    public String selectedDayId = "";
    /**
     * One-based page index. Every full refresh resets it to 1 after clearing the list, and the
     * scroll listener increments it before asking for the next page.
     */
    public int pageNumber = 1;
    /**
     * Backing list for the adapter. It is changed in place with clear and add, each time followed
     * by notifyDataSetChanged. It is also handed to the copy dialogs through their static fields.
     */
    public ArrayList<DietPlanListDO.DietPlanList> dietPlanItems = new ArrayList<>();
    public DietPlanListAdapter2 dietPlanAdapter;
    /**
     * The list mode to go back to after an action. loadDietPlans records it for list modes and
     * assign, and the fullPlanCopy row action records it before switching.
     */
    public String previousScreenType;
    /**
     * Server total from the latest list response. The scroll listener asks for more pages only
     * while the adapter holds fewer items than this.
     */
    public int totalCount;
    /**
     * The goal and level names, ids and descriptions below are kept so that the custom plan
     * fragment can be reopened with the choices made so far.
     */
    public String goalName = "";
    public String levelName = "";
    public String goalId = "";
    public String goalValue = "";
    public String levelValue = "";
    public String goalDescription = "";
    public String levelDescription = "";
    /**
     * Values of the goal or level option being added, edited or deleted. They are saved before the
     * request and read back by the success handlers to update workoutPlan.
     */
    public String optionName = "";
    public String optionType = "";
    public String optionId = "";
    public String optionAction = "";
    public int optionIndex;
    /**
     * Goal and level lists loaded in onCreate. It stays null until the GoalLevelWorkoutPlanDO
     * event arrives, and it is edited locally after options are added, edited or deleted.
     */
    public GoalLevelWorkoutPlanDO workoutPlan;
    public AddCategoryDialog optionsDialog;
    /**
     * From the intent. When true, a successful assignment or custom plan creation only closes this
     * screen. When false, it also opens DietPlanDaysActivity for the client.
     */
    public boolean previousAssigned = false;
    public TextView calculateCaloriesButton;
    /**
     * Defaults to "0" unless the intent supplies a non-empty value. It is forwarded to
     * DietPlanDaysActivity.
     */
    public String recommendedCalories = "0";
    public String planId = "";
    /**
     * Copy parameters. copyToDayId is read directly by loadDietPlans, not passed in. The copyFrom
     * values and copyWithoutDay decide what the copy dialogs receive.
     */
    public String copyToDayId = "";
    public String copyFromPlanId = "";
    public String copyFromDayId = "";
    public boolean copyWithoutDay = false;
    public SpinKitView loaderView;
    public NestedScrollView scrollView;
    public TextView subHeadingView2;
    public TextView navBarTitleView;
    /**
     * Set by savePlan so that the next BaseResponseDO event is handled as the result of creating a
     * custom plan. It is cleared when that event is handled.
     */
    public boolean clientPlanPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds FLAG_SECURE keeps this window's content out of screenshots and screen
        // recordings.
        if(AppApplication.liveBuild) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_trainer_diet_plan_list);
        // All setup runs in one try block. An exception at any point is logged, and the remaining
        // lookups, listeners and labels after it are skipped.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            headingView = findViewById(R.id.txtScreenHeading);
            backButton = findViewById(R.id.backBtn);
            errorView = findViewById(R.id.txtError);
            myDietPlanCard = findViewById(R.id.cardviewMyDietPlan);
            clientNameView = findViewById(R.id.txtClientName);
            clientAgeView = findViewById(R.id.txtClientAge);
            clientGenderView = findViewById(R.id.txtClientGender);
            clientLevelView = findViewById(R.id.txtClientLevel);
            clientIdView = findViewById(R.id.txtClientId);
            planRecyclerView = findViewById(R.id.recyclerMyDietPlan);
            addPlanLayout = findViewById(R.id.linearAddDietPlan);
            addPlanTextView = findViewById(R.id.txtAddNewDietPlan);
            searchEditText = findViewById(R.id.etSearchPlan);
            loaderView = findViewById(R.id.loaderSpinkit);
            scrollView = findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            addPlanRelativeLayout = findViewById(R.id.addPlanLayout);
            calculateCaloriesButton = findViewById(R.id.btnCalculateCalories);
            subHeadingView2 = findViewById(R.id.txtScreenSubHeading);
            navBarTitleView = findViewById(R.id.navBarTitle);
            showRecipeLabel = findViewById(R.id.lblShowRecipe);
            calculateCaloriesButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            backButton.setOnClickListener(this);
            addPlanLayout.setOnClickListener(this);
            calculateCaloriesButton.setOnClickListener(this);
            showRecipeLabel.setOnClickListener(this);

            // A string extra replaces a field default only when it is present and non-empty. For
            // example, a missing recommendedCal keeps "0". The two copy ids are taken even when
            // empty.
            intent = getIntent();
            if (intent.getStringExtra("screenType") != null && !intent.getStringExtra("screenType").equalsIgnoreCase("")) {
                screenType = intent.getStringExtra("screenType");
            }
            if (intent.getStringExtra("clientId") != null && !intent.getStringExtra("clientId").equalsIgnoreCase("")) {
                clientId = intent.getStringExtra("clientId");
            }
            if (intent.getStringExtra("clientName") != null && !intent.getStringExtra("clientName").equalsIgnoreCase("")) {
                clientName = intent.getStringExtra("clientName");
            }
            if (intent.getStringExtra("clientAge") != null && !intent.getStringExtra("clientAge").equalsIgnoreCase("")) {
                clientAge = intent.getStringExtra("clientAge");
            }
            if (intent.getStringExtra("clientGender") != null && !intent.getStringExtra("clientGender").equalsIgnoreCase("")) {
                clientGender = intent.getStringExtra("clientGender");
            }
            if (intent.getStringExtra("clientLevel") != null && !intent.getStringExtra("clientLevel").equalsIgnoreCase("")) {
                clientLevel = intent.getStringExtra("clientLevel");
            }
            if (intent.getStringExtra("clientType") != null && !intent.getStringExtra("clientType").equalsIgnoreCase("")) {
                clientType = intent.getStringExtra("clientType");
            }
            if (intent.getStringExtra("recommendedCal") != null && !intent.getStringExtra("recommendedCal").equalsIgnoreCase("")) {
                recommendedCalories = intent.getStringExtra("recommendedCal");
            }
            if (intent.getStringExtra("copyToDietPlanId") != null) {
                copyToDietPlanId = intent.getStringExtra("copyToDietPlanId");
            }
            if (intent.getStringExtra("copyToDayId") != null) {
                copyToDayId = intent.getStringExtra("copyToDayId");
            }
            previousAssigned = intent.getBooleanExtra("previousAssigned", false);
            // Sets the titles for each list mode. Other modes keep whatever the layout defines.
            if(screenType.equalsIgnoreCase("home")){
                navBarTitleView.setText("My Diet Plans");
                headingView.setText("My Diet Plans");
            }else if(screenType.equalsIgnoreCase("client")){
                navBarTitleView.setText("Assign Diet Plan");
                headingView.setText("Assign Diet Plan");
                addPlanTextView.setText("Create custom diet plan");
                UiHelper.hideViews(showRecipeLabel);
            }else if(screenType.equalsIgnoreCase("copyDiet")){
                navBarTitleView.setText("Copy Diet Plan");
                headingView.setText("Copy Diet Plan");
                UiHelper.hideViews(showRecipeLabel);
            }else if(screenType.equalsIgnoreCase("history")){
                navBarTitleView.setText("Diet Plan History");
                headingView.setText("Diet Plan History");
                subHeadingView2.setText("Showing history of plans assigned by you");
                UiHelper.showViews(subHeadingView2);
                UiHelper.hideViews(addPlanRelativeLayout);
            }
            UiHelper.applyBoldFont(this, headingView, clientNameView, addPlanTextView, showRecipeLabel);
            UiHelper.applySemiboldFont(this, calculateCaloriesButton);

            // Asks for the goal and level data now, because the option dialogs and the custom plan
            // fragment need workoutPlan. The result arrives later as a GoalLevelWorkoutPlanDO
            // event.
            WorkoutApi workoutApi = new WorkoutApi(this);
            workoutApi.loadLevelGoalsForPlan();
            dietPlanAdapter = new DietPlanListAdapter2(this, dietPlanItems, screenType, clientId, new ActionCallback() {
                @Override
                public void onItemAction(View view, String action, String actionType) {
                    // For a full plan copy, action carries the plan name. The target and source
                    // ids are cleared, so copyPlan receives only that name with empty ids. The old
                    // mode is saved so the success dialog can return to it.
                    if(actionType.equalsIgnoreCase("fullPlanCopy")){
                        previousScreenType = screenType;
                        screenType = "fullPlanCopy";
                        selectedPlanName = action;
                        selectedDayId = "";
                        copyToDietPlanId = "";
                        copyToDayId = "";
                        copyFromPlanId = "";
                        loadDietPlans("fullPlanCopy", clientId, selectedPlanId, searchText, action, selectedDayId, copyToDietPlanId, pageNumber, optionName, optionType, optionId, planId, copyFromPlanId);
                    }else {
                        confirmDelete(TrainerDietPlanListActivity.this, action, actionType);
                    }
                }

                @Override
                public void onItemAction(View view, int dietPlanCount, String dietPlanId,int dietCount) {

                }

                @Override
                public void onItemAction(View view, String clientId, String dietPlanId, String assignType, String assignedBy, String copyWithDay, String planId, String planName,String planType,int clientCount,String planStatus) {
                    // The mode switches to assign before the request, so that the BaseResponseDO
                    // handler shows the assignment dialog. The row's clientId replaces the field,
                    // and the DietPlanDaysActivity launch uses it.
                    if (assignType.equalsIgnoreCase("assign")) {
                        screenType = "assign";
                        TrainerDietPlanListActivity.this.clientId = clientId;
                        loadDietPlans("assign", clientId, dietPlanId, searchText, selectedPlanName, selectedDayId, copyToDietPlanId, pageNumber, optionName, optionType, optionId, TrainerDietPlanListActivity.this.planId, "");
                    } else if (assignType.equalsIgnoreCase("copyDiet")) {
                        // A copyWithDay value of "true" opens the day-aware copy dialog with the
                        // current list and this plan id. Any other value clears the source day and
                        // opens the meal copy fragment unfiltered.
                        if (copyWithDay.equalsIgnoreCase("true")) {
                            CopyDietPlanDialog.dietPlans = dietPlanItems;
                            CopyDietPlanDialog.planId = dietPlanId;
                            CopyDietPlanDialog dialog = new CopyDietPlanDialog();
                            dialog.show(getSupportFragmentManager(), "");
                        } else {
                            copyFromDayId = "";
                            copyWithoutDay = false;
                            showClientSelection(dietPlanId);
                        }
                    }
                }

                @Override
                public void onItemAction(View view, String planId, String status, boolean isSelected) {

                }
            });
            // Nested scrolling is turned off because the RecyclerView sits inside the
            // NestedScrollView, which does the scrolling. Paging is therefore detected on the
            // scroll view's position, not on the list.
            layoutManager = new LinearLayoutManager(TrainerDietPlanListActivity.this, LinearLayoutManager.VERTICAL, false);
            planRecyclerView.setLayoutManager(layoutManager);
            planRecyclerView.setHasFixedSize(true);
            planRecyclerView.setAdapter(dietPlanAdapter);
            planRecyclerView.setNestedScrollingEnabled(false);
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The bottom is reached when scrollY is at least the content height minus the
                    // viewport height, and the move must be downward. For example, with content
                    // 3000 px and viewport 1200 px, scrolling down to 1800 triggers a load.
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        if (((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight())
                                - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                            // we are at the end so load more
                            int visibleItemCount, totalItemCount, pastVisibleItems;
                            visibleItemCount = layoutManager.getChildCount();
                            totalItemCount = layoutManager.getItemCount();
                            pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                            // Loads more only while fewer items are held than totalCount. With
                            // totalCount 25 and 20 loaded, 20 <= 24 passes and page 2 is
                            // requested. With 25 loaded it stops. The visible-range check must
                            // also reach the last loaded item.
                            if (totalItemCount <= (totalCount - 1)) {
                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                    ++pageNumber;
                                    loadDietPlans(screenType, clientId, selectedPlanId, searchText, selectedPlanName, selectedDayId, copyToDietPlanId, pageNumber, optionName, optionType, optionId, TrainerDietPlanListActivity.this.planId, "");
                                }
                            }
                        }
                    }
                }
            });
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // A query starts once it has two or more characters, or when the field is
                    // cleared. A single character changes nothing and leaves the previous results
                    // on screen. Each search empties the list and restarts at page 1.
                    if (charSequence.length() >= 2) {
                        searchText = String.valueOf(charSequence);
                        dietPlanItems.clear();
                        dietPlanAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        loadDietPlans(screenType, clientId, selectedPlanId, searchText, selectedPlanName, selectedDayId, copyToDietPlanId, pageNumber, optionName, optionType, optionId, planId, "");
                    } else if (charSequence.length() == 0) {
                        searchText = "";
                        dietPlanItems.clear();
                        dietPlanAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        loadDietPlans(screenType, clientId, selectedPlanId, searchText, selectedPlanName, selectedDayId, copyToDietPlanId, pageNumber, optionName, optionType, optionId, planId, "");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Uses the same label as client mode. The add-plan click handler tests this exact text
            // to open the custom plan fragment instead of the add-plan screen.
            if (screenType.equalsIgnoreCase("assign")) {
                addPlanTextView.setText("Create custom diet plan");
                UiHelper.hideViews(showRecipeLabel);
            }

            // In client mode, creating a plan is offered only when clientType is "MPT", compared
            // case-insensitively.
            if(screenType.equalsIgnoreCase("client")){
                if(clientType.equalsIgnoreCase("MPT")){
                    UiHelper.showViews(addPlanRelativeLayout);
                }else{
                    UiHelper.hideViews(addPlanRelativeLayout);
                }
            }

            // The label shows the last calculated value when the intent carried one.
            // onActivityResult replaces it after a new calculation.
            if (intent.getStringExtra("recommendedCal") != null && !intent.getStringExtra("recommendedCal").equalsIgnoreCase("")) {
                calculateCaloriesButton.setText("Last calculated daily calories intake was " + intent.getStringExtra("recommendedCal") + " kcal. Click to calculate again");
            } else {
                calculateCaloriesButton.setText("Calculate daily calories intake >");
            }
            UiHelper.hideViews(headingView);
            navBarTitleView.setGravity(Gravity.CENTER);
        }catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Static fields on CopyMealFragment carry the list, plan id, source day and day filter, so
     * they must be set before the fragment is created and shown.
     */
    public final void showClientSelection(String dietPlanId) {
        CopyMealFragment.dietPlans = dietPlanItems;
        CopyMealFragment.dietPlanId = dietPlanId;
        CopyMealFragment.dayId = copyFromDayId;
        CopyMealFragment.filterByDay = copyWithoutDay;
        CopyMealFragment mealFragment = new CopyMealFragment();
        mealFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Sends one request chosen by screenType. Each mode uses only some of the parameters, and an
     * unknown mode sends nothing. copyToDayId is read from the field. Responses arrive later as
     * EventBus events, not as a return value.
     */
    public final void loadDietPlans(String screenType, String clientId, String dietPlanId, String searchText, String planName, String dayId, String copyToDietPlanId, int pageNumber, String optionName, String optionType, String optionId, String planId, String copyFromPlanId) {
        try {
            DietPlanRepository dietPlanRepository = new DietPlanRepository(this);
            ClientRepository repository = new ClientRepository(this);
            // At most one pending call is cancelled per invocation: the diet plan list call if one
            // is stored, otherwise the history call.
            if (DietPlanRepository.dietPlanListCall != null) {
                DietPlanRepository.dietPlanListCall.cancel();
                DietPlanRepository.dietPlanListCall = null;
            } else if (ClientRepository.secondaryCall != null) {
                ClientRepository.secondaryCall.cancel();
                ClientRepository.secondaryCall = null;
            }
            // List modes show the inline loader instead of a blocking dialog and record themselves
            // as the mode to return to after an action.
            if (screenType.equalsIgnoreCase("client") || screenType.equalsIgnoreCase("home") || screenType.equalsIgnoreCase("copyDiet")) {
                UiHelper.hideViews(errorView);
                UiHelper.showViews(loaderView);
                previousScreenType = screenType;
                dietPlanRepository.fetchDietPlanList(searchText, pageNumber);
            } else if (screenType.equalsIgnoreCase("assign")) {
                UiHelper.showProgressDialog(this, "Please wait...", true);
                previousScreenType = screenType;
                // Assignment always covers all seven weekdays, passed as one comma-separated
                // string.
                dietPlanRepository.assignPlan(clientId, dietPlanId, "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday");
            } else if (screenType.equalsIgnoreCase("delete")) {
                UiHelper.showProgressDialog(this, "Please wait...", true);
                // Deletes by plan id with the type "DietPlan", scoped to the current client id.
                dietPlanRepository.deletePlanOrMeal(dietPlanId, "DietPlan", clientId);
            } else if (screenType.equalsIgnoreCase("copyDietPlan") || screenType.equalsIgnoreCase("fullPlanCopy")) {
                UiHelper.showProgressDialog(this, "Please wait...", true);
                // Serves both a day copy and a full plan copy. The target day comes from the
                // copyToDayId field, which the fullPlanCopy action resets to "".
                dietPlanRepository.copyPlan(copyToDietPlanId, planName, dayId, copyToDayId, copyFromPlanId);
            } else if(screenType.equalsIgnoreCase("history")){
                UiHelper.showViews(loaderView);
                previousScreenType = screenType;
                // The history request is built directly on the client API with the trainer's user
                // id from preferences, defaulting to "0". It is stored in secondaryCall so a later
                // load can cancel it, and DietPlanCallback handles its response.
                ClientRepository.secondaryCall = ClientRepository.clientApi.customerDietPlanHistoryList(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"),searchText,pageNumber,clientId);
                ClientRepository.secondaryCall.enqueue(new DietPlanCallback(repository));
            }else if (screenType.equalsIgnoreCase("addOption")) {
                // Option add and delete go through WorkoutApi. Their results come back as
                // AddCustomOptionDO and BaseResponseDO events.
                UiHelper.showProgressDialog(this, "Please wait...", true);
                WorkoutApi workoutApi = new WorkoutApi(this);
                workoutApi.addGoalLevel(optionId, optionName, optionType);
            } else if (screenType.equalsIgnoreCase("deleteOption")) {
                WorkoutApi workoutApi = new WorkoutApi(this);
                UiHelper.showProgressDialog(this, "Please wait...", true);
                workoutApi.deleteGoalLevel(optionId, optionType);
            }
        }catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Applies one page of results. An empty page shows the error text only on page 1, so an empty
     * later page leaves the loaded items in place. Non-empty pages are appended only in the list
     * modes. In any other mode the list is just made visible.
     */
    public final void showDietPlanList(DietPlanListDO planList) {
        try {
            if (planList.getDietPlanList().size() == 0) {
                if (pageNumber == 1) {
                    errorView.setVisibility(View.VISIBLE);
                    if (screenType.equalsIgnoreCase("history"))
                    errorView.setText("No history of diet plans assigned by you.");
                    else errorView.setText("No Diet Plan Found");
                    planRecyclerView.setVisibility(View.GONE);
                }
            } else {
                errorView.setVisibility(View.GONE);
                planRecyclerView.setVisibility(View.VISIBLE);
                if (screenType.equalsIgnoreCase("home")) {
                    UiHelper.hideViews(calculateCaloriesButton);
                    // Integer.parseInt throws on a non-numeric total. The exception is caught
                    // below, so this page is then not appended.
                    totalCount = Integer.parseInt(planList.getTotalCount());
                    if (planList.getDietPlanList().size() > 0) {
                        for (int counter = 0; counter < planList.getDietPlanList().size(); counter++) {
                            dietPlanItems.add(planList.getDietPlanList().get(counter));
                        }
                    }
                    dietPlanAdapter.notifyDataSetChanged();
                } else if (screenType.equalsIgnoreCase("client")) {
                    // Client details go into the card. An age, gender or level that is empty or
                    // "--" hides its view instead of showing a label.
                    clientIdView.setText(clientId);
                    clientNameView.setText(clientName);
                    if (clientAge.equalsIgnoreCase("") || clientAge.equalsIgnoreCase("--")) {
                        clientAgeView.setVisibility(View.GONE);
                    } else {
                        clientAgeView.setText("Age: " + clientAge);
                    }

                    if (clientGender.equalsIgnoreCase("") || clientGender.equalsIgnoreCase("--")) {
                        clientGenderView.setVisibility(View.GONE);
                    } else {
                        clientGenderView.setText("Gender: " + clientGender);
                    }

                    if (clientLevel.equalsIgnoreCase("") || clientLevel.equalsIgnoreCase("--")) {
                        clientLevelView.setVisibility(View.GONE);
                    } else {
                        clientLevelView.setText("Level: " + clientLevel);
                    }
                    myDietPlanCard.setVisibility(View.VISIBLE);
                    UiHelper.showViews(calculateCaloriesButton);
                    totalCount = Integer.parseInt(planList.getTotalCount());
                    if (planList.getDietPlanList().size() > 0) {
                        for (int counter = 0; counter < planList.getDietPlanList().size(); counter++) {
                            dietPlanItems.add(planList.getDietPlanList().get(counter));
                        }
                    }
                    dietPlanAdapter.notifyDataSetChanged();
                } else if (screenType.equalsIgnoreCase("copyDiet")) {
                    UiHelper.hideViews(calculateCaloriesButton);
                    UiHelper.hideViews(addPlanRelativeLayout);
                    totalCount = Integer.parseInt(planList.getTotalCount());
                    if (planList.getDietPlanList().size() > 0) {
                        for (int counter = 0; counter < planList.getDietPlanList().size(); counter++) {
                            dietPlanItems.add(planList.getDietPlanList().get(counter));
                        }
                    }
                    dietPlanAdapter.notifyDataSetChanged();
                } else if(screenType.equalsIgnoreCase("history")){
                    UiHelper.hideViews(calculateCaloriesButton);
                    UiHelper.hideViews(addPlanRelativeLayout);
                    totalCount = Integer.parseInt(planList.getTotalCount());
                    if (planList.getDietPlanList().size() > 0) {
                        for (int counter = 0; counter < planList.getDietPlanList().size(); counter++) {
                            dietPlanItems.add(planList.getDietPlanList().get(counter));
                        }
                    }
                    dietPlanAdapter.notifyDataSetChanged();
                }
            }
            // Runs after every branch, the empty-page case included, leaving the navigation bar
            // title as the only visible heading.
            UiHelper.hideViews(headingView, myDietPlanCard);
            UiHelper.showViews(navBarTitleView);
        }catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * The flag is set before the request, so the BaseResponseDO handler treats the reply as a
     * created plan. The plan spans all seven weekdays, and the trainer ids come from preferences
     * with a default of "0".
     */
    @Override
    public void savePlan(String clientId, String goal, String level, String customName, String planType, String planId, String goalLevelDescription, String duration, String planMode) {
        clientPlanPending = true;
        DietPlanRepository repository = new DietPlanRepository(this);
        DietPlanRepository.service.createClientCustomDietPlan(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), TrainerPrefs.getInstance().getString("TRAINER_ID", "0"),
                clientId, goal, level, planId, goalLevelDescription,
                "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday", duration).enqueue(new GenericResponseCallback2(repository));
        UiHelper.showLoading(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open so that it does not outlive this activity's
        // window.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An action mode waits for its own response, which reloads the list or closes the screen.
        if (screenType.equalsIgnoreCase("assign") || screenType.equalsIgnoreCase("delete") || screenType.equalsIgnoreCase("copyDietPlan")
                || screenType.equalsIgnoreCase("fullPlanCopy") || screenType.equalsIgnoreCase("addOption") || screenType.equalsIgnoreCase("deleteOption")) {
            return;
        }
        // Otherwise the list is rebuilt from page 1 every time the screen is resumed. This also
        // performs the first load after onCreate.
        dietPlanItems.clear();
        dietPlanAdapter.notifyDataSetChanged();
        pageNumber = 1;
        loadDietPlans(screenType, clientId, selectedPlanId, searchText, selectedPlanName, selectedDayId, copyToDietPlanId, pageNumber, optionName, optionType, optionId, planId, "");
    }

    /**
     * Saves the option details that the AddCustomOptionDO handler reads back, then switches to
     * addOption. previousScreenType is not changed here, so the handler returns to the last
     * recorded list mode.
     */
    @Override
    public void onAddOptionResult(String optionName, String optionType, String optionId, String optionAction, int optionIndex) {
        try{
            this.optionName = optionName;
            this.optionType = optionType;
            this.optionId = optionId;
            this.optionAction = optionAction;
            this.optionIndex = optionIndex;
            screenType = "addOption";
            loadDietPlans("addOption", clientId, deletePlanId, searchText, selectedPlanName, selectedDayId, copyToDietPlanId, pageNumber, optionName, optionType, optionId, planId, "");
        }catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Restores the mode, then updates workoutPlan. An edit finds the entry whose id matches the
     * response, writes the new name and id at optionIndex, and marks it self-made. An add appends
     * a new entry with the returned id and an assign count of "0". The option dialog is then
     * reopened with the updated lists.
     */
    @Subscribe
    public void onSuccessEvent(AddCustomOptionDO addCustomOptionDO) {
        UiHelper.dismissProgress(this);
        screenType = previousScreenType;
        try{
            if (!optionAction.equalsIgnoreCase("add")) { //edit
                if (optionType.equalsIgnoreCase("level")) {
                    for (int counter = 0; counter < workoutPlan.getWorkoutLevels().size(); counter++) {
                        if (workoutPlan.getWorkoutLevels().get(counter).getWorkoutLevelId().equalsIgnoreCase(addCustomOptionDO.getId())) {
                            workoutPlan.getWorkoutLevels().get(optionIndex).setWorkoutLevelName(optionName);
                            workoutPlan.getWorkoutLevels().get(optionIndex).setWorkoutLevelId(optionId);
                            workoutPlan.getWorkoutLevels().get(optionIndex).setIsSelf("1");
                            optionsDialog = AddCategoryDialog.newInstance("level", workoutPlan);
                            optionsDialog.show(getSupportFragmentManager(), "");
                            break;
                        }
                    }
                } else if (optionType.equalsIgnoreCase("goal")) {
                    for (int counter = 0; counter < workoutPlan.getWorkoutGoals().size(); counter++) {
                        if (workoutPlan.getWorkoutGoals().get(counter).getWorkoutGoalId().equalsIgnoreCase(addCustomOptionDO.getId())) {
                            workoutPlan.getWorkoutGoals().get(optionIndex).setWorkoutGoalName(optionName);
                            workoutPlan.getWorkoutGoals().get(optionIndex).setWorkoutGoalId(optionId);
                            workoutPlan.getWorkoutGoals().get(optionIndex).setIsSelf("1");
                            optionsDialog = AddCategoryDialog.newInstance("goal", workoutPlan);
                            optionsDialog.show(getSupportFragmentManager(), "");
                            break;
                        }
                    }
                }
            } else {
                if (optionType.equalsIgnoreCase("level")) {
                    WorkoutLevel workoutLevel = new WorkoutLevel();
                    workoutLevel.setWorkoutLevelName(optionName);
                    workoutLevel.setWorkoutLevelId(addCustomOptionDO.getId());
                    workoutLevel.setIsSelf("1");
                    workoutLevel.setAssignCount("0");
                    // If workoutPlan has not arrived yet, the resulting exception is caught and
                    // logged, and no dialog opens.
                    workoutPlan.getWorkoutLevels().add(workoutLevel);
                    optionsDialog = AddCategoryDialog.newInstance("level", workoutPlan);
                    optionsDialog.show(getSupportFragmentManager(), "");
                } else if (optionType.equalsIgnoreCase("goal")) {
                    WorkoutGoal workoutGoal = new WorkoutGoal();
                    workoutGoal.setWorkoutGoalName(optionName);
                    workoutGoal.setWorkoutGoalId(addCustomOptionDO.getId());
                    workoutGoal.setIsSelf("1");
                    workoutGoal.setAssignCount("0");
                    workoutPlan.getWorkoutGoals().add(workoutGoal);
                    optionsDialog = AddCategoryDialog.newInstance("goal", workoutPlan);
                    optionsDialog.show(getSupportFragmentManager(), "");
                }
            }
        }catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Static, so the adapter callback can pass the activity in. The plan id is stored on the
     * activity before the dialog opens. The wording follows the count text: "0" gives the short
     * message, "1" says "1 client", and any other value, such as "3", says "3 clients".
     */
    public static void confirmDelete(final TrainerDietPlanListActivity activity, String dietPlanId, String assignCount) {
        try {
            activity.deletePlanId = dietPlanId;
            String deleteMessage = "";
            if (assignCount.equalsIgnoreCase("0")) {
                deleteMessage = "Are you sure you want to delete this diet plan?";
            } else {
                if (assignCount.equalsIgnoreCase("1")) {
                    deleteMessage = "Are you sure you want to delete this diet plan? \nThis diet has been assigned to " + assignCount +
                            " client. If you delete this diet plan, it will be deleted from your client's profile too.";
                } else
                    deleteMessage = "Are you sure you want to delete this diet plan? \nThis diet has been assigned to " + assignCount +
                            " clients. If you delete this diet plan, it will be deleted from your client's profile too.";
            }
            UiHelper.showOptionsConfirmDialog(activity, deleteMessage,
                    "Delete", "Yes", "No", new DietPlanDeleteDialogListener(activity), true, false);
        }catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(GoalLevelWorkoutPlanDO workoutPlanDO) {
        UiHelper.dismissProgress(this);
        try{
            workoutPlan = workoutPlanDO;
        }catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void savePlanDetailed(String clientId, String planId, String goalName, String levelName, String goalValue, String levelValue, String goalDescription, String levelDescription, String selectionType, String planType, String duration) {
        this.clientId = clientId;
        this.goalName = goalName;
        this.levelName = levelName;
        this.goalValue = goalValue;
        this.levelValue = levelValue;
        this.goalDescription = goalDescription;
        this.levelDescription = levelDescription;
        if (selectionType.equalsIgnoreCase("goal") || selectionType.equalsIgnoreCase("level")) {
            optionsDialog = AddCategoryDialog.newInstance((selectionType.equalsIgnoreCase("goal") ? "goal" : "level"), workoutPlan);
            optionsDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onClick(View view) {
        // The calorie screen is started with request code 123, which onActivityResult checks. The
        // add-plan branch depends on the label text set in onCreate for the client and assign
        // modes.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.btnCalculateCalories:
                intent = new Intent(this, CalorieGoalActivity.class);
                intent.putExtra("screenType", "calculate");
                intent.putExtra("clientId", clientId);
                startActivityForResult(intent, 123);
                break;

            case R.id.linearAddDietPlan:
                if (addPlanTextView.getText().toString().equalsIgnoreCase("Create custom diet plan")) {
                    CustomWorkoutPlanFragment workoutPlanFragment = CustomWorkoutPlanFragment.newInstance(clientId, planId, goalName, levelName, goalId, "dietPlan", workoutPlan, levelValue, goalValue, levelDescription, goalDescription);
                    workoutPlanFragment.show(getSupportFragmentManager(), "");
                } else {
                    intent = new Intent(this, TrainerAddDietPlanActivity.class);
                    intent.putExtra("mode", "add");
                    startActivity(intent);
                }
                break;

            case R.id.lblShowRecipe:
                Intent recipesIntent = new Intent(this, MyRecipesActivity.class);
                startActivity(recipesIntent);
                break;
        }
    }

    @Override
    public void onOptionSelected(String optionName, String optionId, String optionType, String optionAction, int optionIndex) {
        try {
            if (optionAction.equalsIgnoreCase("")) {
                if (optionType.equalsIgnoreCase("goal")) {
                    goalValue = optionId;
                    goalDescription = optionName;
                } else if (optionType.equalsIgnoreCase("level")) {
                    levelValue = optionId;
                    levelDescription = optionName;
                }
                CustomWorkoutPlanFragment workoutPlanFragment = CustomWorkoutPlanFragment.newInstance(clientId, "", goalName, levelName, goalId, "dietPlan", workoutPlan, levelValue, goalValue, levelDescription, goalDescription);
                workoutPlanFragment.show(getSupportFragmentManager(), "");
            } else if (optionAction.equalsIgnoreCase("delete")) {
                this.optionName = optionName;
                this.optionType = optionType;
                this.optionId = optionId;
                this.optionAction = optionAction;
                this.optionIndex = this.optionIndex;
                screenType = "deleteOption";
                loadDietPlans("deleteOption", clientId, deletePlanId, searchText, selectedPlanName, selectedDayId, copyToDietPlanId, pageNumber, optionName, optionType, optionId, TrainerDietPlanListActivity.this.planId, "");
            }
        }catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * One handler serves several request types. A pending custom plan is handled first, then
     * screenType picks the outcome. The screenType checks still run after the custom plan branch.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        UiHelper.hideViews(loaderView);
        UiHelper.dismissProgress(this);
        if (clientPlanPending) {
            clientPlanPending = false;
            boolean isAssigned = previousAssigned;
            // isAssigned is read before finish(). finish() does not stop this method, so the days
            // screen can still be started with the client's details.
            finish();
            if (!isAssigned) {
                intent = new Intent(TrainerDietPlanListActivity.this, DietPlanDaysActivity.class);
                intent.putExtra("clientId", clientId);
                intent.putExtra("clientName", clientName);
                intent.putExtra("clientAge", clientAge);
                intent.putExtra("clientGender", clientGender);
                intent.putExtra("clientLevel", clientLevel);
                intent.putExtra("clientType", clientType);
                intent.putExtra("recommendedCal", recommendedCalories);
                startActivity(intent);
            }
        }
        try {
            // After a delete, the mode goes back to the saved list mode and the list reloads from
            // page 1.
            if (screenType.equalsIgnoreCase("delete")) {
                screenType = previousScreenType;
                dietPlanItems.clear();
                dietPlanAdapter.notifyDataSetChanged();
                pageNumber = 1;
                loadDietPlans(screenType, clientId, selectedPlanId, searchText, selectedPlanName, selectedDayId, copyToDietPlanId, pageNumber, optionName, optionType, optionId, TrainerDietPlanListActivity.this.planId, "");
            } else if (screenType.equalsIgnoreCase("copyDietPlan")) {
                UiHelper.showOptionsConfirmDialog(this, "Meals have been copied", "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }, false, false);
            } else if (screenType.equalsIgnoreCase("assign")) {
                // After the user confirms, the screen closes, and the days screen opens only when
                // the client had no plan assigned before.
                UiHelper.showOptionsConfirmDialog(this, "Diet Plan assigned successfully.", "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        boolean isAssigned = previousAssigned;
                        finish();
                        if (!isAssigned) {
                            intent = new Intent(TrainerDietPlanListActivity.this, DietPlanDaysActivity.class);
                            intent.putExtra("clientId", clientId);
                            intent.putExtra("clientName", clientName);
                            intent.putExtra("clientAge", clientAge);
                            intent.putExtra("clientGender", clientGender);
                            intent.putExtra("clientLevel", clientLevel);
                            intent.putExtra("clientType", clientType);
                            intent.putExtra("recommendedCal", recommendedCalories);
                            startActivity(intent);
                        }
                    }
                }, false, false);
            } else if (screenType.equalsIgnoreCase("deleteOption")) {
                // Removes the first goal or level whose name matches case-insensitively. If that
                // entry was the current selection, its value and description are cleared so the
                // custom plan fragment does not prefill a deleted option. The option dialog then
                // reopens.
                screenType = previousScreenType;
                if (optionType.equalsIgnoreCase("level")) {
                    for (int counter = 0; counter < workoutPlan.getWorkoutLevels().size(); counter++) {
                        if (workoutPlan.getWorkoutLevels().get(counter).getWorkoutLevelName().equalsIgnoreCase(optionName)) {
                            if (workoutPlan.getWorkoutLevels().get(counter).getWorkoutLevelName().equalsIgnoreCase(levelDescription)) {
                                levelDescription = "";
                                levelValue = "";
                            }
                            workoutPlan.getWorkoutLevels().remove(counter);
                            break;
                        }
                    }
                } else if (optionType.equalsIgnoreCase("goal")) {
                    for (int counter = 0; counter < workoutPlan.getWorkoutGoals().size(); counter++) {
                        if (workoutPlan.getWorkoutGoals().get(counter).getWorkoutGoalName().equalsIgnoreCase(optionName)) {
                            if (workoutPlan.getWorkoutGoals().get(counter).getWorkoutGoalName().equalsIgnoreCase(goalDescription)) {
                                goalDescription = "";
                                goalValue = "";
                            }
                            workoutPlan.getWorkoutGoals().remove(counter);
                            break;
                        }
                    }
                }
                if (optionType.equalsIgnoreCase("level")) {
                    optionsDialog = AddCategoryDialog.newInstance("level", workoutPlan);
                    optionsDialog.show(getSupportFragmentManager(), "");
                } else if (optionType.equalsIgnoreCase("goal")) {
                    optionsDialog = AddCategoryDialog.newInstance("goal", workoutPlan);
                    optionsDialog.show(getSupportFragmentManager(), "");
                }
            } else if (screenType.equalsIgnoreCase("fullPlanCopy")) {
                // After the user confirms, the mode goes back to the saved list mode and the list
                // reloads from page 1 with the same query.
                UiHelper.showOptionsConfirmDialog(this, "Plan has been copied successfully.", "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        screenType = previousScreenType;
                        dietPlanItems.clear();
                        dietPlanAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        loadDietPlans(screenType, clientId, selectedPlanId, searchText, selectedPlanName, selectedDayId, copyToDietPlanId, 1, optionName, optionType, optionId, TrainerDietPlanListActivity.this.planId, "");
                    }
                }, false, false);
            } else finish();
        }catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onNoteSaved(String deleteMessage) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 123 that carries a calories extra updates the
        // label.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                String calories = data.getStringExtra("calories");
                if (calories != null) {
                    calculateCaloriesButton.setText("Recommended daily calories intake is " + calories + " kcal. Click to calculate again");
                }
            }
        }
    }

    @Override
    public void cancelPlan(String dialogTitle, String dialogAction, String planId, String success) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from start to stop, so responses arriving while the screen is
        // stopped are not delivered. The list is rebuilt in onResume unless an action is pending.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters in onStop to match the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(DietPlanListDO planList) {
        // The loader and progress dialog are closed before rendering, so they close even if
        // rendering fails.
        UiHelper.hideViews(loaderView);
        UiHelper.dismissProgress(this);
        try {
            showDietPlanList(planList);
        }catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Because of type erasure this subscribes to List events in general. It only closes the
     * progress dialog.
     */
    @Subscribe
    public void onSuccessEvent(List<Object> objectList) {
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse serverResponse) {
        // Reacts only to errors tagged with this class name, which keeps other screens' failures
        // from showing a snackbar here.
        if (serverResponse.getClassName().equals(TrainerDietPlanListActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.hideViews(loaderView);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A retry repeats loadDietPlans with the current fields for the listed modes.
                    // Any other mode, fullPlanCopy included, retries by reloading the goal and
                    // level data instead.
                    if (screenType.equalsIgnoreCase("client") || screenType.equalsIgnoreCase("home") || screenType.equalsIgnoreCase("copyDiet")
                            || screenType.equalsIgnoreCase("assign") || screenType.equalsIgnoreCase("delete") || screenType.equalsIgnoreCase("copyDietPlan") || screenType.equalsIgnoreCase("history") || screenType.equalsIgnoreCase("addOption") || screenType.equalsIgnoreCase("deleteOption")) {
                        loadDietPlans(screenType, clientId, selectedPlanId, searchText, selectedPlanName, selectedDayId, copyToDietPlanId, pageNumber, optionName, optionType, optionId, planId, "");
                    } else {
                        WorkoutApi workoutApi = new WorkoutApi(TrainerDietPlanListActivity.this);
                        workoutApi.loadLevelGoalsForPlan();
                    }
                }
            });
        }
    }

    @Override
    public void onMealSelected(String dayName, String dayId) {
        // The chosen day's name is stored as selectedPlanName, which the copyDietPlan branch sends
        // to copyPlan as the plan name together with the day id.
        selectedPlanName = dayName;
        selectedDayId = dayId;
        screenType = "copyDietPlan";
        loadDietPlans("copyDietPlan", clientId, deletePlanId, searchText, selectedPlanName, selectedDayId, copyToDietPlanId, pageNumber, optionName, optionType, optionId, planId, "");
    }

    @Override
    public void onCopyPlanSelected(String dietPlanId, String goalLevel, boolean copyToSelf) {
        // For a copy to self, goalLevel is stored as selectedPlanId and dietPlanId as
        // copyFromDayId, and the meal copy fragment opens filtered by that day. Otherwise the copy
        // is sent at once: goalLevel serves as both the plan id argument and the plan name, and
        // dietPlanId becomes copyFromPlanId.
        if (copyToSelf) {
            copyWithoutDay = true;
            selectedPlanId = goalLevel;
            copyFromDayId = dietPlanId;
            showClientSelection(goalLevel);
        } else {
            screenType = "copyDietPlan";
            selectedPlanName = goalLevel;
            copyFromPlanId = dietPlanId;
            loadDietPlans("copyDietPlan", clientId, goalLevel, searchText, goalLevel, selectedDayId, copyToDietPlanId, pageNumber, optionName, optionType, optionId, planId, dietPlanId);
        }
    }
}
