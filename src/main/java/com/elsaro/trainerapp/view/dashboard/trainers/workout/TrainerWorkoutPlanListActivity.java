/*
 * Lists a trainer's workout plans in one of several modes taken from the launching intent's
 * "screenType" extra (home, client, copyPlan, history), and drives the actions started from that
 * list: assigning a plan to a client on chosen weekdays, deleting a plan, copying a day, round or
 * whole plan, creating a custom plan and adding or deleting its goal and level options.
 * requestPlanAction is the single dispatcher that turns a type string into a WorkoutApi or
 * ClientRepository request. Results come back as EventBus events, received only between onStart
 * and onStop, and each @Subscribe handler reads screenType to decide what to show. screenType
 * serves as both the list mode and the action in flight, so list requests record their mode in
 * previousScreenType and success handlers restore it. Paging state (pageNumber, totalPlanCount,
 * planList) is reset by a search, by onResume and by the reload that follows a delete.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AddCustomOptionDO;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutGoal;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutLevel;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.ActionCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.network.callback.ClientRepository;
import app.network.callback.WorkoutPlanCallback;
import app.trainer.api.DataResponseCallback;
import app.trainer.api.WorkoutApi;
import app.filter.CopyExerciseFragment;
import app.filter.DaySelectFragment;
import app.trainer.workout.dialogs.WorkoutPlanDeleteListener;
import app.trainer.workout.adapter.WorkoutPlanAdapter;
import app.workout.plan.ui.AddCategoryDialog;
import app.workout.plan.ui.CustomWorkoutPlanFragment;
import app.workout.plan.ui.OptionListener;

/**
 * Implements the callback interfaces of the day-select, custom-plan, option-dialog,
 * option-listener and copy-exercise fragments, so those fragments report user choices back to this
 * activity, which then stores them in its fields and issues the matching request.
 */
public class TrainerWorkoutPlanListActivity extends AppCompatActivity implements View.OnClickListener, DaySelectFragment.DaySelectCallback , CustomWorkoutPlanFragment.PlanCallback, AddCategoryDialog.OptionSelectListener, OptionListener.OptionCallback , CopyExerciseFragment.CopyCallback{
    /**
     * Holds the launching intent while onCreate reads its extras, and is later reused for each
     * intent this activity starts.
     */
    public Intent pendingIntent=null;
    public RelativeLayout mainContainer, planLayout;
    public TextView headingText,navBarTitle,errorText,clientNameText,clientAgeText, clientLevelText, clientGenderText, clientIdText,addPlanButton,showExerciseText,subHeadingText;
    public EditText searchInput;
    public ImageButton backButton;
    public NestedScrollView contentScroll;
    public RecyclerView planRecycler;
    public WorkoutPlanAdapter planAdapter;
    public LinearLayoutManager planLayoutManager;
    public CardView planCard;
    /**
     * Shared state read by requestPlanAction and by the success and retry handlers. screenType
     * names both the list mode and the pending action, planListKey holds the plan chosen for
     * assigning, the copy* fields carry the source and target of a copy, and the pending* fields
     * keep the goal or level option being added or deleted so a later event or a retry can reuse
     * it. Every field starts as "".
     */
    public String screenType="",clientId="", clientName="", clientAge="",clientGender="", clientLevel="",planListKey="",selectedDays="",selectedPlanId="",
            clientType="",searchText="",copyDayPlanId="",copyDayNumber="",copyToPlanId="",copyToDay="",copyDayLabel="",copyDayToken="",copyRoundName="",
        goalIdSelection="",levelIdSelection="",selectedFullDayNames="",goalName="",levelName="", goalId="", levelId="",pendingOptionName="", pendingOptionType="",
         pendingOptionId="",pendingAction="";
    /**
     * Mode to return to after an action completes; it stays null until a list request, a history
     * request or a full-plan copy sets it.
     */
    public String previousScreenType;
    /**
     * Read from the "previousAssigned" extra; when true, the success dialogs after assigning or
     * creating a plan only finish this screen and do not open the assigned-day list.
     */
    public boolean previouslyAssigned=false;
    /**
     * pageNumber is the 1-based page last requested, totalPlanCount is the server's total for the
     * current list and bounds scroll paging, and optionPosition is the index of the goal or level
     * being edited.
     */
    public int pageNumber=1,totalPlanCount,optionPosition;
    public SpinKitView loaderView;
    /**
     * Backing list of the adapter, also handed to the copy fragments; every change to it is
     * followed by notifyDataSetChanged so the RecyclerView stays consistent.
     */
    public ArrayList<TrainerWorkoutListDO.WorkoutPlanList> planList=new ArrayList<>();
    /**
     * Filled Monday to Sunday by showDaySelectionDialog, so index 0 is Monday and index 6 is
     * Sunday in both lists.
     */
    public ArrayList<String> shortDayNames=new ArrayList<>(),fullDayNames=new ArrayList<>();
    /**
     * Weekday indexes (0 to 6) currently checked in the day-selection dialog, added and removed by
     * the checkbox listeners.
     */
    public ArrayList<Integer> selectedDayIndexes=new ArrayList<>();
    /**
     * Unit list needed by the copy-exercise fragment; it stays null until its success event
     * arrives.
     */
    public WeightTimeRoundListDO weightTimeRoundList;
    public AddCategoryDialog optionDialog;
    /**
     * Goal and level data loaded by refreshPlans; while null the custom-plan fragment is not
     * opened and refreshPlans is called instead.
     */
    public GoalLevelWorkoutPlanDO goalLevelPlan;
    /**
     * Set just before a custom plan is submitted so the next BaseResponseDO is treated as that
     * plan's result rather than a list action's.
     */
    public boolean customPlanCreated=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings on live builds.
        if(AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_trainer_workout_plan_list);
        // Any exception in the setup below is only logged, so the views, listeners and adapter
        // after the failing line are left unset.
        try {
            mainContainer=(RelativeLayout)findViewById(R.id.mainContainer);
            headingText=(TextView)findViewById(R.id.txtScreenHeading);
            backButton=(ImageButton)findViewById(R.id.backBtn);
            contentScroll=(NestedScrollView)findViewById(R.id.scrolling);
            errorText=(TextView)findViewById(R.id.txtError);
            planCard=(CardView) findViewById(R.id.cardviewMyWorkoutPlan);
            clientNameText=(TextView)findViewById(R.id.txtClientName);
            clientAgeText=(TextView)findViewById(R.id.txtClientAge);
            clientGenderText=(TextView)findViewById(R.id.txtClientGender);
            clientLevelText=(TextView)findViewById(R.id.txtClientLevel);
            clientIdText=(TextView)findViewById(R.id.txtClientId);
            planRecycler=(RecyclerView)findViewById(R.id.recyclerMyWorkoutPlan);
            addPlanButton=(TextView)findViewById(R.id.txtAddNewWorkoutPlan);
            showExerciseText=(TextView)findViewById(R.id.txtShowExercise);
            searchInput=(EditText)findViewById(R.id.etSearchPlan);
            loaderView=(SpinKitView)findViewById(R.id.loaderSpinkit);
            planLayout=(RelativeLayout)findViewById(R.id.planLayout);
            subHeadingText=(TextView)findViewById(R.id.txtScreenSubHeading);
            navBarTitle=(TextView)findViewById(R.id.navBarTitle);

            backButton.setOnClickListener(this);
            showExerciseText.setOnClickListener(this);
            addPlanButton.setOnClickListener(this);

            pendingIntent=getIntent();

            // Each extra is copied only when present and non-empty, so an absent or empty extra
            // leaves the field at its "" default.
            if(pendingIntent.getStringExtra("screenType")!=null&&!pendingIntent.getStringExtra("screenType").equalsIgnoreCase("")) {
                screenType = pendingIntent.getStringExtra("screenType");
            }

            if(pendingIntent.getStringExtra("clientId")!=null&&!pendingIntent.getStringExtra("clientId").equalsIgnoreCase("")) {
                clientId = pendingIntent.getStringExtra("clientId");
            }
            if(pendingIntent.getStringExtra("clientName")!=null&&!pendingIntent.getStringExtra("clientName").equalsIgnoreCase("")) {
                clientName =  pendingIntent.getStringExtra("clientName");
            }
            if(pendingIntent.getStringExtra("clientAge")!=null&&!pendingIntent.getStringExtra("clientAge").equalsIgnoreCase("")) {
                clientAge =  pendingIntent.getStringExtra("clientAge");
            }
            if(pendingIntent.getStringExtra("clientGender")!=null&&!pendingIntent.getStringExtra("clientGender").equalsIgnoreCase("")) {
                clientGender =  pendingIntent.getStringExtra("clientGender");
            }
            if(pendingIntent.getStringExtra("clientLevel")!=null&&!pendingIntent.getStringExtra("clientLevel").equalsIgnoreCase("")) {
                clientLevel =  pendingIntent.getStringExtra("clientLevel");
            }
            if(pendingIntent.getStringExtra("clientType")!=null&&!pendingIntent.getStringExtra("clientType").equalsIgnoreCase("")) {
                clientType = pendingIntent.getStringExtra("clientType");
            }
            previouslyAssigned=pendingIntent.getBooleanExtra("previousAssigned",false);

            // Copy targets are taken even when empty; they stay "" unless this screen was opened
            // to copy into a given plan and day.
            if(pendingIntent.getStringExtra("copyToWorkoutPlan")!=null){
                copyToPlanId=pendingIntent.getStringExtra("copyToWorkoutPlan");
            }
            if(pendingIntent.getStringExtra("copyToDay")!=null){
                copyToDay=pendingIntent.getStringExtra("copyToDay");
            }

            // Sets the title per mode; an unrecognised screenType keeps the layout's default text.
            if(screenType.equalsIgnoreCase("home")){
                navBarTitle.setText(getResources().getString(R.string.lbl_my_workout_plan));
                headingText.setText(getResources().getString(R.string.lbl_my_workout_plan));
            }
            else if(screenType.equalsIgnoreCase("client")){
                navBarTitle.setText(getResources().getString(R.string.lbl_assign_workout));
                headingText.setText(getResources().getString(R.string.lbl_assign_workout));
            }
            else if(screenType.equalsIgnoreCase("copyPlan")){
                navBarTitle.setText("Copy From Plan");
                headingText.setText("Copy From Plan");
            }
            else if(screenType.equalsIgnoreCase("history")){
                navBarTitle.setText(getResources().getString(R.string.lbl_workout_plan_history));
                headingText.setText(getResources().getString(R.string.lbl_workout_plan_history));
                subHeadingText.setText("Showing history of plans assigned by you");
                UiHelper.showViews(subHeadingText);
                UiHelper.hideViews(planLayout);
            }

            // The heading is hidden in every mode; the navigation bar title carries the screen
            // name instead.
            UiHelper.hideViews(headingText);
            navBarTitle.setGravity(Gravity.CENTER);

            UiHelper.applyBoldFont(this,headingText,clientNameText,addPlanButton,showExerciseText,navBarTitle);
            
            // Loads goal and level data for custom plans and the weight/time/round units needed
            // before a round can be copied; both results arrive later as events.
            refreshPlans();
            new WorkoutApi(TrainerWorkoutPlanListActivity.this).loadWeightTimeRoundUnits();

            // The adapter reports row actions through four onItemAction overloads; only the first
            // two act here.
            planAdapter=new WorkoutPlanAdapter(TrainerWorkoutPlanListActivity.this, planList, screenType, clientId, new ActionCallback() {
                @Override
                public void onItemAction(View view, String planId, String actionType) {
                    // The day-select fragment receives the plan list and chosen plan through
                    // static fields, so they are set before each show.
                    if(actionType.equalsIgnoreCase("copyPlan")){
                        DaySelectFragment.workoutPlans=planList;
                        DaySelectFragment.planId=planId;
                        new DaySelectFragment().show(getSupportFragmentManager(),"");
                    }
                    else if(actionType.equalsIgnoreCase("fullPlanCopy")){
                        // For a full-plan copy the row's planId is sent as the copied day name
                        // with every target cleared; previousScreenType keeps the current mode so
                        // the success handler can restore it and reload.
                        if(planId!=null&&!planId.equalsIgnoreCase("")){
                            previousScreenType=screenType;
                            screenType="fullPlanCopy";
                            copyDayNumber=planId;
                            copyDayPlanId="";
                            copyToPlanId="";
                            copyToDay="";
                            requestPlanAction(screenType,clientId,planListKey,selectedDays,selectedPlanId,searchText,pageNumber,"",copyToPlanId,copyDayPlanId,planId,pendingOptionName,pendingOptionType,pendingOptionId,copyDayLabel,copyDayToken);
                        }
                    }
                    else {
                        // Kept because the delete request sends selectedPlanId as planSelected
                        // once WorkoutPlanDeleteListener confirms.
                        selectedPlanId = planId;
                        String message = "";
                        if(actionType.equalsIgnoreCase("0")){
                            message=getResources().getString(R.string.lbl_delete_workout_plan);
                        }
                        else{
                            if(actionType.equalsIgnoreCase("1")){
                                // The IS_YOGA and IS_PHYSIO string resources select yoga or
                                // exercise wording; with neither set to "1" the workout wording is
                                // used.
                                if(getResources().getString(R.string.IS_YOGA).equalsIgnoreCase("1"))
                                    message="Are you sure you want to delete this yoga plan? \n\nThis Yoga has been assigned to "+actionType+" client. If you delete this yoga plan, it will be deleted from your client's profile too.";
                                else if(getResources().getString(R.string.IS_PHYSIO).equalsIgnoreCase("1"))
                                    message="Are you sure you want to delete this exercise plan? \n\nThis Exercise has been assigned to "+actionType+" client. If you delete this exercise plan, it will be deleted from your client's profile too.";
                                else
                                    message="Are you sure you want to delete this workout plan? \n\nThis workout has been assigned to "+actionType+" client. If you delete this workout plan, it will be deleted from your client's profile too.";

                            }
                            else {
                                if(getResources().getString(R.string.IS_YOGA).equalsIgnoreCase("1"))
                                    message="Are you sure you want to delete this yoga plan? \n\nThis Yoga has been assigned to "+actionType+" client. If you delete this yoga plan, it will be deleted from your client's profile too.";
                                else if(getResources().getString(R.string.IS_PHYSIO).equalsIgnoreCase("1"))
                                    message="Are you sure you want to delete this exercise plan? \n\nThis Exercise has been assigned to "+actionType+" client. If you delete this exercise plan, it will be deleted from your client's profile too.";
                                else
                                    message = "Are you sure you want to delete this workout plan? \n\nThis workout has been assigned to " + actionType + " clients. If you delete this workout plan, it will be deleted from your client's profile too.";
                            }
                        }
                        UiHelper.showOptionsConfirmDialog(TrainerWorkoutPlanListActivity.this, message, "Alert", "Yes", "No", new WorkoutPlanDeleteListener(TrainerWorkoutPlanListActivity.this), true, false);
                    }
                }

                // Assign action: stores the row's client and opens the day picker, with totalDay
                // as the exact number of days that must be checked.
                @Override
                public void onItemAction(View view, String clientId, String planId, String totalDay, String planName, String level, String goal, String actionType, String clientName, int availableCount, String assignedCount) {
                    TrainerWorkoutPlanListActivity.this.clientId=clientId;
                    showDaySelectionDialog(clientId,planId,totalDay,false);
                }

                @Override
                public void onItemAction(View view, int position, String ids, int totalDuration) {

                }

                @Override
                public void onItemAction(View view, String title, String planId, boolean actionType) {

                }
            });

            // Nested scrolling is turned off because the outer NestedScrollView scrolls the whole
            // content, so the end of the list is detected on that scroll view instead of the
            // RecyclerView.
            planLayoutManager=new LinearLayoutManager(TrainerWorkoutPlanListActivity.this, LinearLayoutManager.VERTICAL, false);
            planRecycler.setLayoutManager(planLayoutManager);
            planRecycler.setHasFixedSize(true);
            planRecycler.setAdapter(planAdapter);
            planRecycler.setNestedScrollingEnabled(false);

            // Load the next page once the list is scrolled to its end
            contentScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if(v.getChildAt(v.getChildCount() - 1) != null) {
                        // Fires only when scrolling down and the bottom of the last child is
                        // reached. Example: content 3000 px tall in a 1200 px viewport triggers
                        // once scrollY reaches 1800.
                        if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                                scrollY > oldScrollY) {

                            // Despite their names, visibleItemCount holds the first visible
                            // position and pastVisibleItems holds the layout manager's attached
                            // child count.
                            int visibleItemCount = planLayoutManager.findFirstVisibleItemPosition();
                            int totalItemCount = planLayoutManager.getItemCount();
                            int pastVisibleItems = planLayoutManager.getChildCount();

                            // A next page is requested only while fewer items are loaded than the
                            // server total and no load is running, since the loader is visible
                            // during a list request. Example: total 25 with 20 loaded gives 20 <=
                            // 24, so page 2 is fetched.
                            if (totalItemCount <= (totalPlanCount - 1) && loaderView.getVisibility() != View.VISIBLE) {
                                if ((pastVisibleItems + visibleItemCount) >= totalItemCount) {
                                    pageNumber=pageNumber+1;
                                    requestPlanAction(screenType,clientId,planListKey,selectedDays,selectedPlanId,searchText,pageNumber,copyToDay,copyToPlanId,copyDayPlanId,copyDayNumber,pendingOptionName,pendingOptionType,pendingOptionId,copyDayLabel,copyDayToken);
                                }
                            }
                        }
                    }
                }

            });

            // Cleared before the watcher is attached, so this reset does not send a request.
            searchInput.setText("");
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Two or more characters start a new search from page 1, a single character is
                    // ignored, and clearing the field reloads the unfiltered list from page 1.
                    if(s.length()>=2){
                        planList.clear();
                        planAdapter.notifyDataSetChanged();
                        pageNumber=1;
                        searchText= String.valueOf(s);
                        requestPlanAction(screenType,clientId,planListKey,selectedDays,selectedPlanId,searchText,pageNumber,copyToDay,copyToPlanId,copyDayPlanId,copyDayNumber,pendingOptionName,pendingOptionType,pendingOptionId,copyDayLabel,copyDayToken);
                    }
                    else if(s.length()==0){
                        planList.clear();
                        planAdapter.notifyDataSetChanged();
                        pageNumber=1;
                        searchText="";
                        requestPlanAction(screenType,clientId,planListKey,selectedDays,selectedPlanId,"",1,copyToDay,copyToPlanId,copyDayPlanId,copyDayNumber,pendingOptionName,pendingOptionType,pendingOptionId,copyDayLabel,copyDayToken);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // With a client present the custom-exercise link is hidden; MPT clients get the
            // custom-plan label, which onClick compares to choose the custom-plan path, and other
            // clients lose the add and search controls.
            if(clientId!=null&&!clientId.equals("")){
                UiHelper.hideViews(showExerciseText);
                if(clientType.equalsIgnoreCase("MPT")){
                    addPlanButton.setText(getResources().getString(R.string.lbl_create_custom_workout_plan));
                }
                else
                    UiHelper.hideViews(planLayout);
            }

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }

    }

    /**
     * Stores the chosen day, then either copies the whole day ("false") or opens the
     * exercise-level copy fragment. When the unit list has not arrived yet it is requested again
     * and no fragment opens, so the user must choose again.
     */
    @Override
    public void onDaySelected(String planId, String dayName, String fullName, String copyExercise, String day) {
        try {
            copyDayPlanId=planId;
            copyDayNumber=dayName;
            copyRoundName=fullName;
            if(copyExercise.equalsIgnoreCase("false")){
                screenType="copyPlanDay";
                copyDayLabel="";
                copyDayToken="";
                requestPlanAction(screenType,clientId,planListKey,selectedDays,selectedPlanId,searchText,pageNumber,copyToDay,copyToPlanId,copyDayPlanId,copyDayNumber,pendingOptionName,pendingOptionType,pendingOptionId,copyDayLabel,copyDayToken);
            }
            else{
                if(weightTimeRoundList!=null) {
                    CopyExerciseFragment.workoutPlans=planList;
                    // The copy fragment's fields are static, so each value set here stays until
                    // the next assignment and must be set before every show.
                    CopyExerciseFragment.planId=day;
                    CopyExerciseFragment.dayName=copyDayPlanId;
                    CopyExerciseFragment.roundName=copyDayNumber;
                    CopyExerciseFragment.workoutDay=copyRoundName;
                    CopyExerciseFragment.roundList=weightTimeRoundList;
                    CopyExerciseFragment.copyType="copyRound";
                    CopyExerciseFragment.planName="";
                    new CopyExerciseFragment().show(getSupportFragmentManager(), "");
                }
                else{
                    new WorkoutApi(TrainerWorkoutPlanListActivity.this).loadWeightTimeRoundUnits();
                }
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Appends one page of results to planList for the four list modes. An empty page 1 shows the
     * mode's empty message, while an empty later page leaves the list as it is. A non-numeric
     * total count throws while parsing and is only logged, which stops that page from being added.
     */
    public final void showPlanList(TrainerWorkoutListDO twldo) {
        try {

            mainContainer.setVisibility(View.VISIBLE);
            if(twldo.getWorkoutPlans().size()==0){
                if(pageNumber==1) {
                    if(screenType.equalsIgnoreCase("history"))
                        errorText.setText(getResources().getString(R.string.lbl_no_workout_plan_history));
                    else
                        errorText.setText(getResources().getString(R.string.lbl_no_workout_plan_found));
                    errorText.setVisibility(View.VISIBLE);
                    planRecycler.setVisibility(View.GONE);
                }
            }
            else{
                List<TrainerWorkoutListDO.WorkoutPlanList> lstplanList;
                errorText.setVisibility(View.GONE);
                planRecycler.setVisibility(View.VISIBLE);
                // Each list mode appends in the same way; any other screenType, such as an action
                // type, updates visibility but adds no rows.
                if(screenType.equalsIgnoreCase("home")){
                    totalPlanCount=Integer.parseInt(twldo.getTotalCount());
                    if(twldo.getWorkoutPlans().size()>0) {
                        lstplanList = twldo.getWorkoutPlans();

                        for (int j = 0; j < lstplanList.size(); j++) {
                            planList.add(twldo.getWorkoutPlans().get(j));
                        }
                        planAdapter.notifyDataSetChanged();

                    }
                } else
                if(screenType.equalsIgnoreCase("client")){
                    clientIdText.setText(clientId);
                    clientNameText.setText(clientName);
                    // Age, gender and level are hidden when missing, empty or "--", and otherwise
                    // shown with a label prefix.
                    if(!TextUtils.isEmpty(clientAge)) {
                        if(clientAge.equalsIgnoreCase("")||clientAge.equalsIgnoreCase("--"))
                            clientAgeText.setVisibility(View.GONE);
                        else
                            clientAgeText.setText("Age: " + clientAge);
                    }
                    else
                        clientAgeText.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(clientGender)) {
                        if(clientGender.equalsIgnoreCase("")||clientGender.equalsIgnoreCase("--"))
                            clientGenderText.setVisibility(View.GONE);
                        else
                            clientGenderText.setText("Gender: " + clientGender);
                    }
                    else
                        clientGenderText.setVisibility(View.GONE);

                    if(!TextUtils.isEmpty(clientLevel)) {
                        if(clientLevel.equalsIgnoreCase("")||clientLevel.equalsIgnoreCase("--"))
                            clientLevelText.setVisibility(View.GONE);
                        else
                            clientLevelText.setText("Level: " + clientLevel);
                    }
                    else
                        clientLevelText.setVisibility(View.GONE);
                    planCard.setVisibility(View.VISIBLE);
                    totalPlanCount=Integer.parseInt(twldo.getTotalCount());
                    if(twldo.getWorkoutPlans().size()>0) {
                        lstplanList = twldo.getWorkoutPlans();

                        for (int j = 0; j < lstplanList.size(); j++) {
                            planList.add(twldo.getWorkoutPlans().get(j));
                        }
                        planAdapter.notifyDataSetChanged();

                    }

                }
                else
                if(screenType.equalsIgnoreCase("copyPlan")){
                    totalPlanCount=Integer.parseInt(twldo.getTotalCount());
                    if(twldo.getWorkoutPlans().size()>0) {
                        lstplanList = twldo.getWorkoutPlans();

                        for (int j = 0; j < lstplanList.size(); j++) {
                            planList.add(twldo.getWorkoutPlans().get(j));
                        }
                        planAdapter.notifyDataSetChanged();

                    }

                }
                else
                if(screenType.equalsIgnoreCase("history")){
                    totalPlanCount=Integer.parseInt(twldo.getTotalCount());
                    if(twldo.getWorkoutPlans().size()>0) {
                        lstplanList = twldo.getWorkoutPlans();

                        for (int j = 0; j < lstplanList.size(); j++) {
                            planList.add(twldo.getWorkoutPlans().get(j));
                        }
                        planAdapter.notifyDataSetChanged();

                    }

                }
            }
            // Runs after every response, so the heading and plan card end up hidden and the
            // navigation bar title visible.
            UiHelper.hideViews(headingText,planCard);
            UiHelper.showViews(navBarTitle);
            if(screenType.equalsIgnoreCase("copyPlan")){
                UiHelper.hideViews(planLayout);
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * The round to copy into is stored as copyDayToken and sent after the copied round. The state is
     * stored so a retry resends the same copy.
     */
    @Override
    public void onCopyRequested(String roundId, String roundName, String roundFullName, String roundCopyType) {
        copyDayPlanId=roundId;
        copyDayNumber=roundName;
        copyDayLabel=roundFullName;
        copyDayToken=roundCopyType;
        screenType="copyPlanDay";
        // The round id and name go out as the copied day's plan id and name, and the full name and
        // copy type as the day label and exercise id sent to copyWorkoutPlanDay.
        requestPlanAction("copyPlanDay",clientId,planListKey,selectedDays,selectedPlanId,searchText,pageNumber,copyToDay,copyToPlanId,roundId,roundName,pendingOptionName,pendingOptionType,pendingOptionId,roundFullName,roundCopyType);
    }

    /**
     * Keeps the option's name, type, id, action and list position so
     * onSuccessEvent(AddCustomOptionDO) can add or rename the entry once the server replies.
     */
    @Override
    public void onAddOptionResult(String optionName, String optionType, String optionId, String optionAction, int position) {
        try {
            pendingOptionName=optionName;
            pendingOptionType=optionType;
            pendingOptionId=optionId;
            pendingAction=optionAction;
            optionPosition=position;
            screenType="addOption";
            requestPlanAction("addOption",clientId,planListKey,selectedDays,selectedPlanId,searchText,pageNumber,copyToDay,copyToPlanId,copyDayPlanId,copyDayNumber,optionName,optionType,optionId,copyDayLabel,copyDayToken);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Sets customPlanCreated before the request goes out so the BaseResponseDO handler shows the
     * creation dialog. The trainer id comes from TrainerPrefs, falling back to "0".
     */
    @Override
    public void savePlan(String clientId, String planName, String totalDays, String days, String fullDayNames, String goalId, String levelId, String deletePlan, String planNotes) {
        customPlanCreated=true;
        WorkoutApi api=new WorkoutApi(TrainerWorkoutPlanListActivity.this);
        WorkoutApi.service.createCustomWOPlan(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), clientId, planName, totalDays, days, goalId, levelId, deletePlan, planNotes).enqueue(new DataResponseCallback(api));
        UiHelper.showLoading(TrainerWorkoutPlanListActivity.this);
    }

    /**
     * Serves two flows: assigning an existing plan (isNewPlan false), where exactly weeks days
     * must be checked, and choosing days for a new custom plan (isNewPlan true), where any
     * non-empty choice is accepted and weeks is not read. The lists are cleared on each call so
     * repeated opens do not add duplicate entries.
     */
    public final void showDaySelectionDialog(final String planClientId, final String planId, final String weeks, final boolean isNewPlan){
        try {
            selectedDayIndexes.clear();
            shortDayNames.clear();
            fullDayNames.clear();

            // Stored on the activity because the assign request and later callbacks read these
            // fields rather than the arguments.
            this.clientId=planClientId;
            this.planListKey=planId;
            AlertDialog.Builder builder = new AlertDialog.Builder(TrainerWorkoutPlanListActivity.this);
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.custom_select_workout_days, null);
            builder.setView(v);
            // Not cancelable, so the dialog closes only through Done or Cancel.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();

            final RelativeLayout mainView=(RelativeLayout)v.findViewById(R.id.mainView);
            final TextView mondayText=(TextView)v.findViewById(R.id.txtMonday);
            final CheckBox mondayCheckbox=(CheckBox)v.findViewById(R.id.chkMonday);
            final TextView tuesdayText=(TextView)v.findViewById(R.id.txtTuesday);
            final CheckBox tuesdayCheckbox=(CheckBox)v.findViewById(R.id.chkTuesday);
            final TextView wednesdayText=(TextView)v.findViewById(R.id.txtWednesday);
            final CheckBox wednesdayCheckbox=(CheckBox)v.findViewById(R.id.chkWednesdsday);
            final TextView thursdayText=(TextView)v.findViewById(R.id.txtThursday);
            final CheckBox thursdayCheckbox=(CheckBox)v.findViewById(R.id.chkThursday);
            final TextView fridayText=(TextView)v.findViewById(R.id.txtFriday);
            final CheckBox fridayCheckbox=(CheckBox)v.findViewById(R.id.chkFriday);
            final TextView satudrdayText=(TextView)v.findViewById(R.id.txtSatudrday);
            final CheckBox satudrdayCheckbox=(CheckBox)v.findViewById(R.id.chkSaturday);
            final TextView sundayText=(TextView)v.findViewById(R.id.txtSunday);
            final CheckBox sundayCheckbox=(CheckBox)v.findViewById(R.id.chkSunday);
            final TextView doneText=(TextView)v.findViewById(R.id.txtDone);
            final TextView cancelText=(TextView)v.findViewById(R.id.txtCancel);

            // Order matches the checkbox indexes 0 to 6 used below, so an index maps straight to a
            // short and a full day name.
            shortDayNames.add("Mon");
            shortDayNames.add("Tue");
            shortDayNames.add("Wed");
            shortDayNames.add("Thu");
            shortDayNames.add("Fri");
            shortDayNames.add("Sat");
            shortDayNames.add("Sun");
            fullDayNames.add("Monday");
            fullDayNames.add("Tuesday");
            fullDayNames.add("Wednesday");
            fullDayNames.add("Thursday");
            fullDayNames.add("Friday");
            fullDayNames.add("Saturday");
            fullDayNames.add("Sunday");

            // Checking adds the day's index and unchecking removes it; the position is looked up
            // with indexOf first because remove(int) removes by position, not by value.
            mondayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(mondayCheckbox.isChecked()){
                        selectedDayIndexes.add(0);
                    }
                    else{
                        int index=selectedDayIndexes.indexOf(0);
                        selectedDayIndexes.remove(index);
                    }
                }
            });

            tuesdayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(tuesdayCheckbox.isChecked()){
                        selectedDayIndexes.add(1);
                    }
                    else{
                        int index=selectedDayIndexes.indexOf(1);
                        selectedDayIndexes.remove(index);
                    }
                }
            });

            wednesdayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(wednesdayCheckbox.isChecked()){
                        selectedDayIndexes.add(2);
                    }
                    else{
                        int index=selectedDayIndexes.indexOf(2);
                        selectedDayIndexes.remove(index);
                    }
                }
            });

            thursdayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(thursdayCheckbox.isChecked()){
                        selectedDayIndexes.add(3);
                    }
                    else{
                        int index=selectedDayIndexes.indexOf(3);
                        selectedDayIndexes.remove(index);
                    }
                }
            });

            fridayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(fridayCheckbox.isChecked()){
                        selectedDayIndexes.add(4);
                    }
                    else{
                        int index=selectedDayIndexes.indexOf(4);
                        selectedDayIndexes.remove(index);
                    }
                }
            });

            satudrdayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(satudrdayCheckbox.isChecked()){
                        selectedDayIndexes.add(5);
                    }
                    else{
                        int index=selectedDayIndexes.indexOf(5);
                        selectedDayIndexes.remove(index);
                    }
                }
            });

            sundayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(sundayCheckbox.isChecked()){
                        selectedDayIndexes.add(6);
                    }
                    else{
                        int index=selectedDayIndexes.indexOf(6);
                        selectedDayIndexes.remove(index);
                    }
                }
            });

            doneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringBuilder builder1 = new StringBuilder();
                    StringBuilder builder2 = new StringBuilder();
                    // New plan: indexes are sorted so the names follow weekday order, then the
                    // trailing comma is cut. Example: Friday then Monday checked gives [0, 4],
                    // "Mon,Fri" and "Monday,Friday".
                    if (isNewPlan) {
                        if (selectedDayIndexes.size() > 0) {
                            Collections.sort(selectedDayIndexes);
                            for (int i = 0; i < selectedDayIndexes.size(); i++) {
                                builder1.append(shortDayNames.get(selectedDayIndexes.get(i)) + ",");
                                builder2.append(fullDayNames.get(selectedDayIndexes.get(i)) + ",");
                            }
                            selectedDays = String.valueOf(builder1.deleteCharAt(builder1.length() - 1));
                            selectedFullDayNames = String.valueOf(builder2.deleteCharAt(builder2.length() - 1));
                            // Restores the mode saved before the dialog, then opens the
                            // custom-plan fragment when goal and level data are present, or
                            // reloads that data otherwise.
                            screenType = previousScreenType;
                            dialog.dismiss();
                            if(goalLevelPlan!=null)
                                CustomWorkoutPlanFragment.newInstance(clientId,  selectedDays,  goalIdSelection,  levelIdSelection,  selectedFullDayNames,"workoutPlan",goalLevelPlan,levelName,goalName,levelId,goalId).show(getSupportFragmentManager(), "");
                            else
                                refreshPlans();
                        } else
                            UiHelper.showSuccessToast(TrainerWorkoutPlanListActivity.this, getResources().getString(R.string.lbl_select_workout_days));


                    } else {
                        // Assign: the checked count must equal weeks exactly. Example: weeks "3"
                        // with Monday, Wednesday and Friday checked sends "Mon,Wed,Fri" with type
                        // "assign"; a non-numeric weeks throws out of this handler.
                        if(selectedDayIndexes.size()==Integer.parseInt(weeks)) {
                            Collections.sort(selectedDayIndexes);
                            for (int i = 0; i < selectedDayIndexes.size(); i++) {
                                builder1.append(shortDayNames.get(selectedDayIndexes.get(i)) + ",");
                            }
                            selectedDays = String.valueOf(builder1.deleteCharAt(builder1.length() - 1));
                            screenType = "assign";
                            dialog.dismiss();
                            requestPlanAction(screenType, clientId, planListKey, selectedDays, selectedPlanId, searchText, pageNumber, copyToDay, copyToPlanId, copyDayPlanId, copyDayNumber, pendingOptionName, pendingOptionType, pendingOptionId,copyDayLabel,copyDayToken);
                        }
                        else{
                            // On a wrong count selectedDays becomes the raw index list, such as
                            // "0, 2", and a snackbar asks for the required number of days.
                            selectedDays=selectedDayIndexes.toString().replace("[","").replace("]","");
                            if(getApplicationContext().getResources().getString(R.string.IS_YOGA).equalsIgnoreCase("1"))
                                UiHelper.showSnackbar(mainView,"Select "+weeks+" yoga days",Snackbar.LENGTH_SHORT);
                            else if(getApplicationContext().getResources().getString(R.string.IS_PHYSIO).equalsIgnoreCase("1"))
                                UiHelper.showSnackbar(mainView,"Select "+weeks+" exercise days",Snackbar.LENGTH_SHORT);
                            else
                                UiHelper.showSnackbar(mainView,"Select "+weeks+" Workout Days",Snackbar.LENGTH_SHORT);
                        }
                    }
                }
            });

            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a new plan, cancelling returns to the custom-plan fragment (or reloads
                    // its data) so the user is not left outside that flow.
                    if(isNewPlan){
                        if(goalLevelPlan!=null)
                            CustomWorkoutPlanFragment.newInstance(clientId,  selectedDays,  goalIdSelection,  levelIdSelection,  selectedFullDayNames,"workoutPlan",goalLevelPlan,levelName,goalName,levelId,goalId).show(getSupportFragmentManager(), "");
                        else
                            refreshPlans();
                    }
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Central dispatcher: type picks the request, and only the arguments that request needs are
     * read. Unrecognised types send nothing. Progress is shown by the loader for list types and by
     * a progress dialog for actions; both are cleared by the success or error handlers.
     */
    public final void requestPlanAction(String type, String clientId, String planId, String days, String planSelected, String searchText, int pageNo, String copyToDay, String copyToPlanId, String copyDayPlanId, String copyDayName, String optionName, String optionType, String optionId, String copyDayLabel,String copyExerciseId){
        try {

            WorkoutApi api=new WorkoutApi(TrainerWorkoutPlanListActivity.this);
            ClientRepository clientRepository=new ClientRepository(TrainerWorkoutPlanListActivity.this);
            // Cancel a list request that is still running
            if (WorkoutApi.workoutPlanListCall != null) {
                WorkoutApi.workoutPlanListCall.cancel();
                WorkoutApi.workoutPlanListCall = null;
            }
            else
            if(ClientRepository.pendingCall!=null) {
                ClientRepository.pendingCall.cancel();
                ClientRepository.pendingCall = null;
            }
            // List requests hide the error text, show the loader (which also blocks scroll paging)
            // and record the mode to return to after later actions.
            if(type.equalsIgnoreCase("client")||type.equalsIgnoreCase("home")||type.equalsIgnoreCase("copyPlan")) {
                UiHelper.hideViews(errorText);
                UiHelper.showViews(loaderView);
                previousScreenType=type;
                api.loadTrainerWorkoutPlans(searchText, pageNo);
            }
            else
            if(type.equalsIgnoreCase("assign")){
                UiHelper.showProgressDialog(TrainerWorkoutPlanListActivity.this, "Please wait...", true);
                api.loadAssignWorkoutPlan(clientId,planId,days);
            }
            else
            if(type.equalsIgnoreCase("delete")){
                UiHelper.showProgressDialog(TrainerWorkoutPlanListActivity.this, "Please wait...", true);
                api.deleteWorkoutPlan(planSelected,"WorkoutPlan");
            }
            else
            if(type.equalsIgnoreCase("copyPlanDay")||type.equalsIgnoreCase("fullPlanCopy")){
                UiHelper.showProgressDialog(TrainerWorkoutPlanListActivity.this, "Please wait...", true);
                api.copyWorkoutPlanDay(copyToPlanId,copyToDay,copyDayName,copyDayPlanId,"",copyDayLabel,copyExerciseId);
            }
            else
            if(type.equalsIgnoreCase("history")) {
                UiHelper.showViews(loaderView);
                previousScreenType=type;
                (ClientRepository.pendingCall = ClientRepository.clientApi.customerWorkoutPlanHistoryList(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"), searchText, pageNo, clientId)).enqueue(new WorkoutPlanCallback(clientRepository));
            }
            else
            if(type.equalsIgnoreCase("addOption")){
                UiHelper.showProgressDialog(TrainerWorkoutPlanListActivity.this, "Please wait...", true);
                api.addGoalLevel(optionId, optionName, optionType);
            }
            else
            if(type.equalsIgnoreCase("deleteOption")){
                UiHelper.showProgressDialog(TrainerWorkoutPlanListActivity.this, "Please wait...", true);
                api.deleteGoalLevel(optionId, optionType);
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * An empty action means an option was picked: its name and id are stored as the chosen goal or
     * level and the custom-plan fragment reopens with them. "delete" records the option and sends
     * a deleteOption request; other actions do nothing.
     */
    @Override
    public void onOptionSelected(String optionId, String optionName, String optionType, String optionAction, int position) {
        try {
            if(optionAction.equalsIgnoreCase("")) {
                if(optionType.equalsIgnoreCase("goal")){
                    goalName=optionName;
                    goalId=optionId;
                }else if(optionType.equalsIgnoreCase("level")){
                    levelName=optionName;
                    levelId=optionId;
                }
                CustomWorkoutPlanFragment.newInstance(clientId,  selectedDays,  goalIdSelection,  levelIdSelection,  selectedFullDayNames,"workoutPlan",goalLevelPlan,levelName,goalName,levelId,goalId).show(getSupportFragmentManager(), "");
            }
            else{
                if(optionAction.equalsIgnoreCase("delete")){
                    pendingOptionName=optionId;
                    pendingOptionType=optionType;
                    pendingOptionId=optionName;
                    pendingAction=optionAction;
                    optionPosition=optionPosition;
                    screenType="deleteOption";
                    requestPlanAction("deleteOption",clientId,planListKey,selectedDays,selectedPlanId,searchText,pageNumber,copyToDay,copyToPlanId,copyDayPlanId,copyDayNumber,optionId,optionType,optionName,copyDayLabel,copyDayToken);
                }
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onNoteSaved(String id) {

    }

    /**
     * Called when the custom-plan fragment wants new days: its selections are kept and the day
     * picker reopens in new-plan mode, whose Done or Cancel leads back to the fragment.
     */
    @Override
    public void cancelPlan(String goals, String levels, String goalFullName, String levelFullName) {
        goalIdSelection=goals;
        levelIdSelection=levels;
        goalName=goalFullName;
        levelName=levelFullName;
        showDaySelectionDialog(clientId,"","",true);
    }

    /**
     * Stores everything the custom-plan fragment holds, so it can be rebuilt after the option
     * dialog closes, then opens the goal or level dialog; any other action only stores the values.
     */
    @Override
    public void savePlanDetailed(String clientIds, String days, String goals, String levels, String goalNames, String levelNames, String selectedGoal, String selectedLevel, String action, String allGoals, String allLevels) {
        clientId=clientIds;
        selectedDays=days;
        goalIdSelection=goals;
        levelIdSelection=levels;
        goalName=goalNames;
        levelName=levelNames;
        goalId=selectedGoal;
        levelId=selectedLevel;
        if(action.equalsIgnoreCase("goal")) {
            optionDialog = AddCategoryDialog.newInstance("goal", goalLevelPlan);
            optionDialog.show(getSupportFragmentManager(), "");
        }
        else if(action.equalsIgnoreCase("level")){
            optionDialog = AddCategoryDialog.newInstance("level", goalLevelPlan);
            optionDialog.show(getSupportFragmentManager(), "");
        }

    }

    /**
     * Requests goal and level data; the reply arrives as GoalLevelWorkoutPlanDO and is stored in
     * goalLevelPlan.
     */
    public final void refreshPlans(){
        new WorkoutApi(TrainerWorkoutPlanListActivity.this).loadLevelGoalsForPlan();
    }

    @Override
    public void onRoundCopyRequested(String exerciseId, String exerciseName, String dayName) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.txtAddNewWorkoutPlan:
                // The custom-plan path is chosen by comparing the button text with the label set
                // in onCreate for MPT clients; any other case opens the plan editor in "add" mode.
                if(clientId!=null&&!clientId.equals("")&&addPlanButton.getText().toString().equals(getResources().getString(R.string.lbl_create_custom_workout_plan))){
                    if(goalLevelPlan!=null)
                        CustomWorkoutPlanFragment.newInstance(clientId,  selectedDays,  goalIdSelection,  levelIdSelection,  selectedFullDayNames,"workoutPlan",goalLevelPlan,levelName,goalName,levelId,goalId).show(getSupportFragmentManager(), "");
                    else
                        refreshPlans();
                }
                else {
                    pendingIntent=new Intent(TrainerWorkoutPlanListActivity.this, TrainerAddWorkoutPlanActivity.class);
                    pendingIntent.putExtra("mode","add");
                    startActivity(pendingIntent);
                }
                break;
            case R.id.txtShowExercise:
                pendingIntent=new Intent(TrainerWorkoutPlanListActivity.this, ShowCustomExerciseActivity.class);
                startActivity(pendingIntent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open for a request that had not finished when the
        // activity was destroyed.
        UiHelper.dismissProgress(TrainerWorkoutPlanListActivity.this);
    }

    /**
     * Handles the reply to adding or renaming a goal or level. For "add" a new entry is built with
     * the returned id, marked as the trainer's own with zero assignments, and the dialog reopens.
     * For other actions, once an entry with the returned id is found, the entry at optionPosition
     * is renamed and given pendingOptionId.
     */
    @Subscribe
    public void onSuccessEvent(AddCustomOptionDO acodo){
        UiHelper.dismissProgress(TrainerWorkoutPlanListActivity.this);
        screenType = previousScreenType;
        try {
            if(pendingAction.equalsIgnoreCase("add")){
                if(pendingOptionType.equalsIgnoreCase("level")){
                    WorkoutLevel workoutLevel=new WorkoutLevel();
                    workoutLevel.setWorkoutLevelName(pendingOptionName);
                    workoutLevel.setWorkoutLevelId(acodo.getId());
                    workoutLevel.setIsSelf("1");
                    workoutLevel.setAssignCount("0");
                    goalLevelPlan.getWorkoutLevels().add(workoutLevel);
                    optionDialog = AddCategoryDialog.newInstance("level",goalLevelPlan);
                    optionDialog.show(getSupportFragmentManager(), "");
                } else if(pendingOptionType.equalsIgnoreCase("goal")){
                    WorkoutGoal goal=new WorkoutGoal();
                    goal.setWorkoutGoalName(pendingOptionName);
                    goal.setWorkoutGoalId(acodo.getId());
                    goal.setIsSelf("1");
                    goal.setAssignCount("0");
                    goalLevelPlan.getWorkoutGoals().add(goal);
                    optionDialog = AddCategoryDialog.newInstance("goal",goalLevelPlan);
                    optionDialog.show(getSupportFragmentManager(), "");
                }
            }
            else {
                if (pendingOptionType.equalsIgnoreCase("level")) {
                    for (int index = 0; index < goalLevelPlan.getWorkoutLevels().size(); index++) {
                        if (goalLevelPlan.getWorkoutLevels().get(index).getWorkoutLevelId().equalsIgnoreCase(acodo.getId())) {
                            goalLevelPlan.getWorkoutLevels().get(optionPosition).setWorkoutLevelName(pendingOptionName);
                            goalLevelPlan.getWorkoutLevels().get(optionPosition).setWorkoutLevelId(pendingOptionId);
                            goalLevelPlan.getWorkoutLevels().get(optionPosition).setIsSelf("1");
                            optionDialog = AddCategoryDialog.newInstance("level", goalLevelPlan);
                            optionDialog.show(getSupportFragmentManager(), "");
                            break;
                        }
                    }
                }
                else if(pendingOptionType.equalsIgnoreCase("goal")){
                    for (int index = 0; index < goalLevelPlan.getWorkoutGoals().size(); index++) {
                        if (goalLevelPlan.getWorkoutGoals().get(index).getWorkoutGoalId().equalsIgnoreCase(acodo.getId())) {
                            goalLevelPlan.getWorkoutGoals().get(optionPosition).setWorkoutGoalName(pendingOptionName);
                            goalLevelPlan.getWorkoutGoals().get(optionPosition).setWorkoutGoalId(pendingOptionId);
                            goalLevelPlan.getWorkoutGoals().get(optionPosition).setIsSelf("1");
                            optionDialog = AddCategoryDialog.newInstance("goal", goalLevelPlan);
                            optionDialog.show(getSupportFragmentManager(), "");
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Runs after onCreate and on each return to the screen, so the first list load happens here;
     * the list restarts at page 1 in the current screenType.
     */
    @Override
    public void onResume() {
        super.onResume();
        planList.clear();
        planAdapter.notifyDataSetChanged();
        pageNumber=1;
        requestPlanAction(screenType,clientId,planListKey,selectedDays,selectedPlanId,searchText,1,copyToDay,copyToPlanId,copyDayPlanId,copyDayNumber,pendingOptionName,pendingOptionType,pendingOptionId,copyDayLabel,copyDayToken);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only while started; events posted while stopped do not reach this
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only on errors tagged with this activity's class name. Retry repeats the request named
     * by screenType with the stored fields; any type not listed, such as "fullPlanCopy", falls
     * back to reloading goal and level data.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(TrainerWorkoutPlanListActivity.class.getName())) {
            UiHelper.dismissProgress(TrainerWorkoutPlanListActivity.this);

            UiHelper.hideViews(loaderView);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(screenType.equalsIgnoreCase("client")||screenType.equalsIgnoreCase("home")||screenType.equalsIgnoreCase("copyPlan")||screenType.equalsIgnoreCase("assign")||screenType.equalsIgnoreCase("delete")||screenType.equalsIgnoreCase("copyPlanDay")||screenType.equalsIgnoreCase("history")||screenType.equalsIgnoreCase("addOption")||screenType.equalsIgnoreCase("deleteOption"))
                        requestPlanAction(screenType,clientId,planListKey,selectedDays,selectedPlanId,searchText,pageNumber,copyToDay,copyToPlanId,copyDayPlanId,copyDayNumber,pendingOptionName,pendingOptionType,pendingOptionId,copyDayLabel,copyDayToken);
                    else
                        refreshPlans();
                }
            });
        }
    }

    /**
     * Only closes the progress dialog for list replies that this screen does not display.
     */
    @Subscribe
    public void onSuccessEvent(List<Object> listDO) {
        UiHelper.dismissProgress(TrainerWorkoutPlanListActivity.this);
    }

    /**
     * Shared success handler for custom-plan creation, assign, delete, copy and option deletion,
     * told apart by customPlanCreated and then screenType.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        UiHelper.hideViews(loaderView);
        UiHelper.dismissProgress(TrainerWorkoutPlanListActivity.this);
        if(customPlanCreated){
            customPlanCreated=false;
            // After the user confirms, the screen finishes and, unless the client was already
            // assigned, opens the assigned-day list with the client's details and the check-in id,
            // or "" when none is set.
            UiHelper.showConfirmDialog(TrainerWorkoutPlanListActivity.this, getResources().getString(R.string.lbl_create_custom_workout_plan), "Alert", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    boolean isAssigned=previouslyAssigned;
                    finish();
                    if(!isAssigned){
                        pendingIntent = new Intent(TrainerWorkoutPlanListActivity.this, AssignWorkoutDayPlanListActivity.class);
                        pendingIntent.putExtra("clientId", clientId);
                        pendingIntent.putExtra("clientName", clientName);
                        pendingIntent.putExtra("clientAge", clientAge);
                        pendingIntent.putExtra("clientGender", clientGender);
                        pendingIntent.putExtra("clientLevel", clientLevel);
                        pendingIntent.putExtra("clientType", clientType);
                        if (AppApplication.checkedInId != null)
                            pendingIntent.putExtra("checkInID", AppApplication.checkedInId);
                        else
                            pendingIntent.putExtra("checkInID", "");
                        startActivity(pendingIntent);
                    }
                }
            });
        }
        else {
            try {
                // After a delete the previous mode is restored and the list reloads from page 1 so
                // the removed plan disappears.
                if (screenType.equalsIgnoreCase("delete")) {
                    screenType = previousScreenType;
                    planList.clear();
                    planAdapter.notifyDataSetChanged();
                    pageNumber = 1;
                    requestPlanAction(screenType, clientId, planListKey, selectedDays, selectedPlanId, searchText, 1, copyToDay, copyToPlanId, copyDayPlanId, copyDayNumber, pendingOptionName, pendingOptionType, pendingOptionId, copyDayLabel, copyDayToken);
                } else {
                    DialogInterface.OnClickListener listener;
                    String message = "";
                    // Day or round copy: confirming the dialog closes this screen.
                    if (screenType.equalsIgnoreCase("copyPlanDay")) {
                        UiHelper.showLoading(TrainerWorkoutPlanListActivity.this);
                        message = "Exercise has been copied.";
                        listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        };
                    } else
                    if (screenType.equalsIgnoreCase("assign")) {
                        message = getResources().getString(R.string.lbl_assigned_successfully_workout_plan);

                        listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                boolean isAssigned=previouslyAssigned;
                                finish();
                                if(!isAssigned) {
                                    pendingIntent = new Intent(TrainerWorkoutPlanListActivity.this, AssignWorkoutDayPlanListActivity.class);
                                    pendingIntent.putExtra("clientId", clientId);
                                    pendingIntent.putExtra("clientName", clientName);
                                    pendingIntent.putExtra("clientAge", clientAge);
                                    pendingIntent.putExtra("clientGender", clientGender);
                                    pendingIntent.putExtra("clientLevel", clientLevel);
                                    pendingIntent.putExtra("clientType", clientType);
                                    if (AppApplication.checkedInId != null)
                                        pendingIntent.putExtra("checkInID", AppApplication.checkedInId);
                                    else
                                        pendingIntent.putExtra("checkInID", "");
                                    startActivity(pendingIntent);
                                }
                            }
                        };
                    } else if (screenType.equalsIgnoreCase("deleteOption")) {
                        if (pendingOptionType.equalsIgnoreCase("level")) {
                            for (int index = 0; index < goalLevelPlan.getWorkoutLevels().size(); index++) {
                                if (goalLevelPlan.getWorkoutLevels().get(index).getWorkoutLevelName().equalsIgnoreCase(pendingOptionName)) {
                                    if (goalLevelPlan.getWorkoutLevels().get(index).getWorkoutLevelName().equalsIgnoreCase(levelId)) {
                                        levelId = "";
                                        levelName = "";
                                    }
                                    goalLevelPlan.getWorkoutLevels().remove(index);
                                    break;
                                }
                            }
                        } else {
                            if (pendingOptionType.equalsIgnoreCase("goal")) {
                                for (int index = 0; index < goalLevelPlan.getWorkoutGoals().size(); index++) {
                                    if (goalLevelPlan.getWorkoutGoals().get(index).getWorkoutGoalName().equalsIgnoreCase(pendingOptionName)) {
                                        if(goalLevelPlan.getWorkoutGoals().get(index).getWorkoutGoalName().equalsIgnoreCase(goalId)) {
                                            goalId = "";
                                            goalName = "";
                                        }
                                        goalLevelPlan.getWorkoutGoals().remove(index);
                                        break;
                                    }
                                }
                            }
                        }
                        if (pendingOptionType.equalsIgnoreCase("level")) {
                            optionDialog = AddCategoryDialog.newInstance("level", goalLevelPlan);
                            optionDialog.show(getSupportFragmentManager(), "");
                        } else if (pendingOptionType.equalsIgnoreCase("goal")) {
                            optionDialog = AddCategoryDialog.newInstance("goal", goalLevelPlan);
                            optionDialog.show(getSupportFragmentManager(), "");
                        }
                        screenType = previousScreenType;
                        return;
                    }
                    else
                    if (screenType.equalsIgnoreCase("fullPlanCopy")) {
                        message = "Plan has been copied successfully.";
                        listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                screenType=previousScreenType;
                                planList.clear();
                                planAdapter.notifyDataSetChanged();
                                pageNumber=1;
                                requestPlanAction(screenType,clientId,planListKey,selectedDays,selectedPlanId,searchText,1,copyToDay,copyToPlanId,copyDayPlanId,copyDayNumber,pendingOptionName,pendingOptionType,pendingOptionId,copyDayLabel,copyDayToken);
                            }
                        };
                    }
                    else
                    {
                        // Any other screenType finishes the screen without a dialog.
                        finish();
                        return;
                    }
                    UiHelper.showOptionsConfirmDialog(TrainerWorkoutPlanListActivity.this, message, "Successful", "Ok", "", listener, false, false);
                }
            } catch (Exception e) {
                Logger.log(e.getLocalizedMessage());
            }
        }
    }

    @Subscribe
    public void onSuccessEvent(WeightTimeRoundListDO wtrldo) {
        UiHelper.dismissProgress(TrainerWorkoutPlanListActivity.this);
        try {
            // Cached so onDaySelected can open the copy-exercise fragment.
            weightTimeRoundList=wtrldo;
        } catch (Exception e) {
           Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(TrainerWorkoutListDO twldo) {
        UiHelper.hideViews(loaderView);
        UiHelper.dismissProgress(TrainerWorkoutPlanListActivity.this);
        try {
            // Hides both progress indicators before appending the page, so paging can continue
            // even if rendering throws.
            showPlanList(twldo);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(GoalLevelWorkoutPlanDO glwpdo) {
        UiHelper.dismissProgress(TrainerWorkoutPlanListActivity.this);
        try {
            // Cached so the custom-plan fragment and option dialogs can be opened; several paths
            // call refreshPlans while this is still null.
            goalLevelPlan=glwpdo;
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }
}
