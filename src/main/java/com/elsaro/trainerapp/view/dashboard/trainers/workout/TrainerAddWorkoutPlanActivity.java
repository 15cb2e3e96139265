/*
 * Drives a form for creating or editing a trainer's workout plan. On create it stores the launch
 * extras, hides the spinners and requests the goal and level lists with the "getLevelGoal" mode.
 * The reply, a GoalLevelWorkoutPlanDO, becomes goalLevelPlan and fills the form through
 * populateSpinners. Goal, level and days are chosen by tapping text views that open
 * AddCategoryDialog; its callbacks either set a selection or send add, edit and delete requests
 * for custom options. Every request goes through submitPlan, which records itself in lastRequest
 * for retry. Replies arrive as EventBus events, handled only between onStart and onStop, and read
 * the option fields saved just before each request.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AddCustomOptionDO;
import com.elsaro.trainerapp.model.trainer.workout.CreateWorkoutPlanIdDO;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutGoal;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutLevel;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.AppConstants;
import app.common.UiHelper;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.workout.plan.ui.OptionListener;
import app.workout.plan.ui.AddCategoryDialog;
import app.trainer.api.CreateWorkoutPlanIdCallback;
import app.trainer.api.WorkoutApi;

/**
 * Implements OptionCallback and OptionSelectListener so AddCategoryDialog can report picks and
 * option edits back here, and View.OnClickListener for the back, submit and selector taps wired in
 * onCreate.
 */
public class TrainerAddWorkoutPlanActivity extends AppCompatActivity implements View.OnClickListener, OptionListener.OptionCallback, AddCategoryDialog.OptionSelectListener {

    public RelativeLayout mainContainer;

    public ImageButton backButton;

    public TextView headingText;

    public TextView goalText, levelText, daysInWeekText,daysSelectText, navBarTitle;

    public EditText planNameInput;

    public EditText totalDaysInput;

    public EditText noteInput;

    public CheckBox deletePlanCheckBox;

    public Spinner goalSpinner, levelSpinner, daysSpinner;

    public Button addPlanButton;

    /**
     * Holds the launch intent until a plan is saved; onSuccessEvent for BaseResponseDO reads its
     * "mode" extra.
     */
    public Intent intent = null;

    /**
     * planId defaults to "" so an add request carries an empty plan id. The other five stay null
     * unless the matching extra is present and non-empty.
     */
    public String planId = "", planName, planLevel, planGoal, daysInWeek, totalDays;

    /**
     * Starts empty and is replaced by the server's goal and level lists. Dialogs, name-to-id
     * lookups and the option reply handlers all read and change this one object.
     */
    public GoalLevelWorkoutPlanDO goalLevelPlan = new GoalLevelWorkoutPlanDO();

    public ArrayList<String> goalNames = new ArrayList<>();
    public ArrayList<String> levelNames = new ArrayList<>();
    /**
     * Labels and values are paired by index, so label "3 days in week" goes with value "3". The
     * days dialog shows the labels and reports the value as the option id.
     */
    public String[] dayLabels = {"1 day in week", "2 days in week", "3 days in week", "4 days in week", "5 days in week",
            "6 days in week", "7 days in week"};
    public ArrayList<String> dayLabelList = new ArrayList<>(Arrays.asList(dayLabels));
    public String[] dayNumbers = {"1", "2", "3", "4", "5", "6", "7"};
    public ArrayList<String> dayNumberList = new ArrayList<>(Arrays.asList(dayNumbers));

    public ArrayAdapter<String> goalAdapter, levelAdapter, daysAdapter;

    /**
     * The option* fields and selectedPosition record the last dialog action, so the reply handlers
     * know which entry to add, rename or remove. deleteAfterTotal is kept as the string "0" or "1"
     * because it is sent as a form field.
     */
    public String levelId = "", goalId = "", daysValue = "", mode = "", workoutName = "", totalDaysText = "", optionName = "",
            optionId = "", optionType = "", optionAction = "", deleteAfterTotal = "0", notes = "";

    /**
     * Index of the entry acted on in the dialog list; the edit reply rewrites the entry at this
     * position.
     */
    public int selectedPosition;

    /**
     * Replays the most recent submitPlan call with identical arguments when RETRY is tapped in the
     * error snackbar.
     */
    public Runnable lastRequest;

    public AddCategoryDialog workoutDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set only when liveBuild is true. Android then blocks screenshots of this
        // window and its display on non-secure screens.
        if(AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_trainer_add_workout_plan);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            daysInWeekText  = findViewById(R.id.txtWoroutDaysInweek);
            planNameInput = findViewById(R.id.etWorkoutPlanName);
            goalSpinner = findViewById(R.id.spinnerGoal);
            levelSpinner = findViewById(R.id.spinnerLevel);
            daysSpinner = findViewById(R.id.spinnerDaysWeek);
            totalDaysInput = findViewById(R.id.etWorkoutTotalDays);
            addPlanButton = findViewById(R.id.btnAddWorkoutPlan);
            goalText = findViewById(R.id.txtSelectGoal);
            levelText = findViewById(R.id.txtSelectLevel);
            daysSelectText = findViewById(R.id.txtDaysInWeek);
            navBarTitle = findViewById(R.id.navBarTitle);
            // 17 is Gravity.CENTER, the sum of CENTER_HORIZONTAL (1) and CENTER_VERTICAL (16).
            navBarTitle.setGravity(17);
            navBarTitle.setText(getResources().getString(R.string.lbl_my_workout_plan));
            deletePlanCheckBox = findViewById(R.id.cheDeletePlan);
            noteInput = findViewById(R.id.etAddNote);

            backButton.setOnClickListener(this);
            addPlanButton.setOnClickListener(this);
            goalText.setOnClickListener(this);
            levelText.setOnClickListener(this);
            daysSelectText.setOnClickListener(this);

            UiHelper.applyBoldFont(this, headingText, addPlanButton);
            UiHelper.applyRegularFont(this, goalText, levelText);

            // Kept in a field because the delete reply handler later checks this intent's "mode"
            // extra.
            intent = getIntent();

            // Each extra is copied only when it is non-null and non-empty, so a missing or blank
            // extra leaves the field's default in place. For example, no "isDeleteAfterTotalDays"
            // extra keeps deleteAfterTotal at "0".
            if(getIntent().getStringExtra("mode") !=null && !getIntent().getStringExtra("mode").equalsIgnoreCase(""))
                mode = getIntent().getStringExtra("mode");

            if(getIntent().getStringExtra("workoutPlanId") !=null && !getIntent().getStringExtra("workoutPlanId").equalsIgnoreCase(""))
                planId = getIntent().getStringExtra("workoutPlanId");

            if(getIntent().getStringExtra("workoutPlanName") !=null && !getIntent().getStringExtra("workoutPlanName").equalsIgnoreCase(""))
                planName = getIntent().getStringExtra("workoutPlanName");

            if(getIntent().getStringExtra("workoutPlanLevel") !=null && !getIntent().getStringExtra("workoutPlanLevel").equalsIgnoreCase(""))
                planLevel = getIntent().getStringExtra("workoutPlanLevel");

            if(getIntent().getStringExtra("workoutPlanGoal") !=null && !getIntent().getStringExtra("workoutPlanGoal").equalsIgnoreCase(""))
                planGoal = getIntent().getStringExtra("workoutPlanGoal");

            if(getIntent().getStringExtra("daysInWeek") !=null && !getIntent().getStringExtra("daysInWeek").equalsIgnoreCase(""))
                daysInWeek = getIntent().getStringExtra("daysInWeek");

            if(getIntent().getStringExtra("totalDays") !=null && !getIntent().getStringExtra("totalDays").equalsIgnoreCase(""))
                totalDays = getIntent().getStringExtra("totalDays");

            if(getIntent().getStringExtra("isDeleteAfterTotalDays") !=null && !getIntent().getStringExtra("isDeleteAfterTotalDays").equalsIgnoreCase(""))
                deleteAfterTotal = getIntent().getStringExtra("isDeleteAfterTotalDays");

            if(getIntent().getStringExtra("notes") !=null && !getIntent().getStringExtra("notes").equalsIgnoreCase(""))
                notes = getIntent().getStringExtra("notes");


            // Nothing in this class shows these spinners again. Selections are made through the
            // tappable text views instead, and the heading stays hidden even though its text is
            // set later.
            UiHelper.hideViews(headingText, goalSpinner, levelSpinner, daysSpinner, deletePlanCheckBox);

            // First request of the screen. The "getLevelGoal" branch of submitPlan ignores the
            // plan arguments, which are still their empty defaults. Its reply arrives as a
            // GoalLevelWorkoutPlanDO event.
            submitPlan(workoutName, goalId, levelId, daysValue, totalDaysText, "getLevelGoal", planId, optionName, optionType, optionId, deleteAfterTotal, noteInput.getText().toString());

            totalDaysInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // The delete-after-total-days option only makes sense with a positive day
                    // count. For "15" the box is shown and its tick restored from
                    // deleteAfterTotal, then the early return keeps that value. For "", "0" or
                    // "abc" (parsed as 0) the box is hidden and the flag is reset to "0".
                    if(!totalDaysInput.getText().toString().trim().equalsIgnoreCase("")) {
                        int totalDays;
                        try {
                            totalDays = Integer.parseInt(totalDaysInput.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            totalDays = 0;
                        }
                        if(totalDays>0) {
                            if (deleteAfterTotal.equalsIgnoreCase("1")) {
                                deletePlanCheckBox.setChecked(true);
                            } else {
                                deletePlanCheckBox.setChecked(false);
                            }
                            UiHelper.showViews(deletePlanCheckBox);
                            return;
                        } else {
                            UiHelper.hideViews(deletePlanCheckBox);
                        }
                    } else {
                        UiHelper.hideViews(deletePlanCheckBox);
                    }
                    deleteAfterTotal = "0";
                    deletePlanCheckBox.setChecked(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // setChecked with the state the box already has does not call this listener again, so
            // the calls below do not recurse. Their job is to keep deleteAfterTotal ("1" or "0")
            // in step with the box.
            deletePlanCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    if(checked) {
                        deleteAfterTotal = "1";
                        deletePlanCheckBox.setChecked(true);
                    } else {
                        deleteAfterTotal = "0";
                        deletePlanCheckBox.setChecked(false);
                    }
                }
            });

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Runs once the goal and level lists arrive. It adds a placeholder as entry 0 of each name
     * list, followed by the server names in order. The lists are appended to, not cleared, and
     * then the form is switched to edit or add layout according to mode.
     */
    public final void populateSpinners(GoalLevelWorkoutPlanDO goalLevelPlan) {
        try {
            goalNames.add("Select Goal");
            for(int i=0; i<goalLevelPlan.getWorkoutGoals().size(); i++) {
                if(goalLevelPlan.getWorkoutGoals().size() != 0) {
                    goalNames.add(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalName());
                }
            }
            goalAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, goalNames);
            goalSpinner.setAdapter(goalAdapter);

            levelNames.add("Select Level");
            for(int i=0; i<goalLevelPlan.getWorkoutLevels().size(); i++){
                if(goalLevelPlan.getWorkoutLevels().size() != 0) {
                    levelNames.add(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelName());
                }
            }
            levelAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, levelNames);
            levelSpinner.setAdapter(levelAdapter);

            // In edit mode the day count cannot be changed. The fixed days text replaces the
            // picker, and the edit submit sends daysInWeek from the intent instead of a new
            // selection.
            if(mode.equalsIgnoreCase("edit")) {
                UiHelper.showViews(daysInWeekText);
                UiHelper.hideViews(daysSelectText, daysSpinner);
                headingText.setText(getResources().getString(R.string.lbl_edit_workout_plan));
                navBarTitle.setText(getResources().getString(R.string.lbl_edit_workout_plan));
                if(!planName.equalsIgnoreCase(""))
                    planNameInput.setText(planName);
                if(planGoal!=null && !planGoal.equalsIgnoreCase("")) {
                    goalText.setText(planGoal);
                }
                if(planLevel!=null && !planLevel.equalsIgnoreCase("")) {
                    levelText.setText(planLevel);
                }

                // For a daysInWeek extra of "3" the text reads "3 Days in Week".
                if(daysInWeek!=null && !daysInWeek.equalsIgnoreCase(""))
                    daysInWeekText.setText(daysInWeek+" Days in Week");

                if(totalDays!=null && !totalDays.equalsIgnoreCase("")) {
                    // setText also fires the total-days watcher, which shows the checkbox when the
                    // value is a positive number. The lines below then show it and set its tick
                    // from deleteAfterTotal whenever totalDays was given.
                    totalDaysInput.setText(totalDays);
                    UiHelper.showViews(deletePlanCheckBox);
                    if(deleteAfterTotal!=null && deleteAfterTotal.equalsIgnoreCase("1")){
                        deletePlanCheckBox.setChecked(true);
                    } else {
                        deletePlanCheckBox.setChecked(false);
                    }
                }

                if (notes!=null && !notes.equalsIgnoreCase("")) {
                    noteInput.setText(notes);
                }
            } else if(mode.equalsIgnoreCase("add")) {
                headingText.setText(getResources().getString(R.string.lbl_add_workout_plan));
                navBarTitle.setText(getResources().getString(R.string.lbl_add_workout_plan));
                // The days adapter is built only in add mode. The spinner stays hidden, and the
                // days are actually picked through the txtDaysInWeek dialog.
                daysAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, dayLabelList);
                daysSpinner.setAdapter(daysAdapter);
            }


        } catch(Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.txtSelectGoal:
                // The dialog gets the current goalLevelPlan, so any goals added, renamed or
                // removed earlier in this session appear in it.
                workoutDialog = AddCategoryDialog.newInstance("goal", goalLevelPlan);
                workoutDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.txtSelectLevel:
                workoutDialog = AddCategoryDialog.newInstance("level", goalLevelPlan);
                workoutDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.txtDaysInWeek:
                // The days dialog is set up through static fields on AddCategoryDialog, assigned
                // before it is constructed. A pick returns the day number (for example "4") as
                // optionId, which onOptionSelected stores in daysValue.
                AddCategoryDialog.dialogType = "daysInWeek";
                AddCategoryDialog.optionLabels = dayLabelList;
                AddCategoryDialog.optionValues = dayNumberList;
                workoutDialog = new AddCategoryDialog();
                workoutDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.btnAddWorkoutPlan:
                try {
                    // An add needs a trimmed name of at least 3 characters, a goal and level whose
                    // text is no longer the "Select" placeholder, and a chosen day count. The
                    // first check that fails produces the only message shown. For example, " ab "
                    // trims to "ab" (length 2) and sets the name field error.
                    if(mode.equalsIgnoreCase("add")) {
                        if (!planNameInput.getText().toString().trim().equalsIgnoreCase("") && planNameInput.getText().toString().trim().length()>=3) {
                            if(!goalText.getText().toString().equalsIgnoreCase("Select")) {
                                if (!levelText.getText().toString().equalsIgnoreCase("Select")) {
                                    if (daysSelectText.getText().toString().equalsIgnoreCase("Select") || daysValue.equalsIgnoreCase("")) {
                                        UiHelper.showErrorToast(this, "Select No of Days in Week");
                                    } else {
                                        // planName keeps the untrimmed text for the next screen's
                                        // extra, while the submitted name is trimmed.
                                        planName = planNameInput.getText().toString();
                                        // get ID of selected goal name
                                        for(int i=0; i<goalLevelPlan.getWorkoutGoals().size(); i++) {
                                            // Matching is by name, ignoring case, and the first
                                            // match wins. If no name matches, goalId keeps the id
                                            // recorded when the goal was picked in the dialog.
                                            if(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalName().equalsIgnoreCase(goalText.getText().toString())) {
                                                goalId = goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalId();
                                                break;
                                            }
                                        }
                                        // get ID of selected level
                                        for(int i=0; i<goalLevelPlan.getWorkoutLevels().size(); i++) {
                                            if(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelName().equalsIgnoreCase(levelText.getText().toString())) {
                                                levelId = goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelId();
                                                break;
                                            }
                                        }
                                        // Sent with mode "add" and the planId field, which is ""
                                        // unless the launch intent carried a workoutPlanId.
                                        submitPlan(planNameInput.getText().toString().trim(), goalId, levelId, daysValue, totalDaysInput.getText().toString().trim(), mode, planId, optionName, optionType, optionId, deleteAfterTotal, noteInput.getText().toString());
                                    }
                                } else {
                                    UiHelper.showErrorToast(this, "Select Level");
                                }
                            } else {
                                UiHelper.showErrorToast(this, "Select Goal");
                            }
                        } else {
                            planNameInput.setError("Enter Minimum 3 Character");
                        }
                    } else if(mode.equalsIgnoreCase("edit")) {
                        // Edit applies the same name, goal and level checks but skips the days
                        // check, because the day count is fixed in edit mode.
                        if (!planNameInput.getText().toString().trim().equalsIgnoreCase("") && planNameInput.getText().toString().trim().length()>=3) {
                            if(!goalText.getText().toString().equalsIgnoreCase("Select")) {
                                if (!levelText.getText().toString().equalsIgnoreCase("Select")) {
                                    planName = planNameInput.getText().toString();
                                    // get ID of selected goal name
                                    for(int i=0; i<goalLevelPlan.getWorkoutGoals().size(); i++) {
                                        // In edit mode goalText was filled from the planGoal extra
                                        // and goalId may still be "". This lookup by displayed
                                        // name is then the only way the id gets set.
                                        if(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalName().equalsIgnoreCase(goalText.getText().toString())) {
                                            goalId = goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalId();
                                            break;
                                        }
                                    }
                                    // get ID of selected level
                                    for(int i=0; i<goalLevelPlan.getWorkoutLevels().size(); i++) {
                                        if(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelName().equalsIgnoreCase(levelText.getText().toString())) {
                                            levelId = goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelId();
                                            break;
                                        }
                                    }
                                    // Edit sends daysInWeek from the launch intent and the
                                    // existing planId, so the request updates that plan through
                                    // the same endpoint as add.
                                    submitPlan(planNameInput.getText().toString().trim(), goalId, levelId, daysInWeek, totalDaysInput.getText().toString().trim(), mode, planId, optionName, optionType, optionId, deleteAfterTotal, noteInput.getText().toString());
                                } else {
                                    UiHelper.showErrorToast(this, "Select Level");
                                }
                            } else {
                                UiHelper.showErrorToast(this, "Select Goal");
                            }
                        } else {
                            planNameInput.setError("Enter Minimum 3 Character");
                        }
                    }

                } catch (Exception e) {
                    Logger.logError(e.getLocalizedMessage());
                }
                break;
        }
    }

    public final void submitPlan(String workoutName, String goalId, String levelId, String daysValue, String totalDays, String mode,
                                                                    String workoutPlanId, String optionName, String optionType, String optionId, String deleteAfterTotal, String notes) {
        try {
            // Captures every argument, including mode, so RETRY repeats the exact request that
            // failed, whether it was a plan save, the list load or an option change.
            lastRequest = () -> submitPlan(workoutName, goalId, levelId, daysValue, totalDays, mode, workoutPlanId, optionName, optionType, optionId, deleteAfterTotal, notes);
            // Shown for every request. Each success or error handler dismisses it once its event
            // arrives.
            UiHelper.showProgressDialog(this, "Please wait...", true);
            WorkoutApi trainerWorkoutPresenter = new WorkoutApi(this);
            // Add and edit share one form-encoded call, told apart by the plan id sent. The
            // trainer id comes from preferences and is "0" when none is stored. Results are not
            // returned here; they come back to the @Subscribe methods of this class.
            if (mode.equalsIgnoreCase("add") || mode.equalsIgnoreCase("edit")) {
                WorkoutApi.service.addTrainerWorkoutPlan(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), workoutName, goalId, levelId, daysValue, totalDays,
                        workoutPlanId, deleteAfterTotal, notes).enqueue(new CreateWorkoutPlanIdCallback(trainerWorkoutPresenter));
            } else if(mode.equalsIgnoreCase("getLevelGoal")) {
                trainerWorkoutPresenter.loadLevelGoalsForPlan();
            } else if(mode.equalsIgnoreCase("addOption")) {
                // Creates or renames a custom goal or level. The reply is handled by
                // onSuccessEvent(AddCustomOptionDO), which reads the option fields saved
                // beforehand.
                trainerWorkoutPresenter.addGoalLevel(optionId, optionName, optionType);
            } else if(mode.equalsIgnoreCase("deleteOption")) {
                trainerWorkoutPresenter.deleteGoalLevel(optionId, optionType);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Reply to an add or edit save. It opens the day-by-day list for the returned plan id, with
     * the plan marked as not public and not requested, and then finishes this form.
     */
    @Subscribe
    public void onSuccessEvent(CreateWorkoutPlanIdDO createWorkoutPlanIdDO){
        UiHelper.dismissProgress(this);
        try {
            planId = createWorkoutPlanIdDO.getWorkOutPlanId();

            intent = new Intent(this, WorkoutDaysPlanListActivity.class);

            intent.putExtra("workoutPlanId", planId);
            intent.putExtra("workoutPlanName", planName);
            // Add mode passes the day number picked in the dialog; edit mode passes the unchanged
            // count from the launch intent.
            intent.putExtra("workoutPlanDays", mode.equalsIgnoreCase("add") ? daysValue : daysInWeek);
            intent.putExtra("operation", "showList");
            intent.putExtra("isPublic", "0");
            intent.putExtra("isRequested","0");
            intent.putExtra("statusText", getResources().getString(R.string.lbl_mark_workout_public));
            startActivity(intent);
            finish();
        } catch(Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponse) {
        UiHelper.dismissProgress(this);
        try {
            if(optionType.equalsIgnoreCase("level")) {
                for(int i=0; i<goalLevelPlan.getWorkoutLevels().size(); i++) {
                    if(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelName().equalsIgnoreCase(optionName)) {
                        if(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelName().equalsIgnoreCase(levelText.getText().toString().trim())) {
                            levelText.setText("Select");
                            levelId = "";
                        }
                        // In edit mode, deleting the level the plan was opened with finishes the
                        // screen. finish() does not stop this method, so the entry is still
                        // removed and the loop still breaks.
                        if(intent.getStringExtra("mode").equalsIgnoreCase("edit")) {
                            if(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelName().equalsIgnoreCase(planLevel))
                                finish();
                        }
                        // Removing at i and breaking at once avoids stepping over the next element
                        // after the shift.
                        goalLevelPlan.getWorkoutLevels().remove(i);
                        break;
                    }
                }
                workoutDialog = AddCategoryDialog.newInstance("level", goalLevelPlan);
                workoutDialog.show(getSupportFragmentManager(), "");
            } else if(optionType.equalsIgnoreCase("goal")) {
                for(int i=0; i<goalLevelPlan.getWorkoutGoals().size(); i++) {
                    if(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalName().equalsIgnoreCase(optionName)) {
                        if(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalName().equalsIgnoreCase(goalText.getText().toString().trim())) {
                            goalText.setText("Select");
                            goalId = "";
                        }
                        if(intent.getStringExtra("mode").equalsIgnoreCase("edit")) {
                            if(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalName().equalsIgnoreCase(planGoal))
                                finish();
                        }
                        goalLevelPlan.getWorkoutGoals().remove(i);
                        break;
                    }
                }
                workoutDialog = AddCategoryDialog.newInstance("goal", goalLevelPlan);
                workoutDialog.show(getSupportFragmentManager(), "");
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        try {
            // Error events are shared across screens, so one is handled only when its class name
            // matches this activity. RETRY replays submitPlan with the last request's arguments.
            if(errorResponse.getClassName().equals(getClass().getName())) {
                UiHelper.dismissProgress(this);
                UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // lastRequest was set by the most recent submitPlan call, which
                                // for a fresh screen is the initial goal and level load.
                                lastRequest.run();
                            }
                        });
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(GoalLevelWorkoutPlanDO goalLevelWorkoutPlanDO) {
        UiHelper.dismissProgress(this);
        try {
            goalLevelPlan = goalLevelWorkoutPlanDO;
            populateSpinners(goalLevelWorkoutPlanDO);
        } catch(Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> goalLevelWorkoutPlanDOs) {
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means replies are delivered only while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog that may still be open, for example after the success handler
        // called finish before another request's reply arrived.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onAddOptionResult(String optionName, String optionType, String optionId, String optionAction, int selectedPosition) {
        try {
            this.optionName = optionName;
            this.optionType = optionType;
            this.optionId = optionId;
            this.optionAction = optionAction;
            this.selectedPosition = selectedPosition;
            submitPlan(workoutName, goalId, levelId, daysValue, totalDaysText, "addOption", planId, optionName, optionType, optionId, deleteAfterTotal, noteInput.getText().toString());
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onOptionSelected(String optionName, String optionId, String optionType, String optionAction, int selectedPosition) {
        try {
            // Picks update both the id and the label. For days, optionId is the day number (for
            // example "5" with label "5 days in week"). The "delete" action sends a removal
            // request, and any other action is ignored here.
            if (optionAction.equalsIgnoreCase("")) { // option picked from the dialog
                if (optionType.equalsIgnoreCase("level")) {
                    levelId = optionId;
                    levelText.setText(optionName);
                } else if (optionType.equalsIgnoreCase("goal")) {
                    goalId = optionId;
                    goalText.setText(optionName);
                } else if(optionType.equalsIgnoreCase("daysInWeek")) {
                    daysValue = optionId;
                    daysSelectText.setText(optionName);
                }
            } else if(optionAction.equalsIgnoreCase("delete")) {
                this.optionName = optionName;
                this.optionType = optionType;
                this.optionId = optionId;
                this.optionAction = optionAction;
                this.selectedPosition = selectedPosition;
                submitPlan(workoutName, goalId, levelId, daysValue, totalDaysText, "deleteOption", planId, optionName, optionType, optionId, deleteAfterTotal, noteInput.getText().toString());
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onNoteSaved(String s) {

    }

    @Subscribe
    public void onSuccessEvent(AddCustomOptionDO addCustomOptionDO) {
        UiHelper.dismissProgress(this);
        try {
            // optionAction comes from onAddOptionResult. "add" appends a new entry with the id the
            // server returned; any other action is handled as an edit of an existing entry.
            if (optionAction.equalsIgnoreCase("add")) {
                if (optionType.equalsIgnoreCase("level")) {
                    // New custom entries are marked as the trainer's own (isSelf "1") with
                    // assignCount "0", take the id the server returned, and go to the end of the
                    // list.
                    WorkoutLevel workoutLevel = new WorkoutLevel();
                    workoutLevel.setWorkoutLevelName(optionName);
                    workoutLevel.setWorkoutLevelId(addCustomOptionDO.getId());
                    workoutLevel.setIsSelf("1");
                    workoutLevel.setAssignCount("0");
                    goalLevelPlan.getWorkoutLevels().add(workoutLevel);
                    workoutDialog = AddCategoryDialog.newInstance("level", goalLevelPlan);
                    workoutDialog.show(getSupportFragmentManager(), "");
                } else if (optionType.equalsIgnoreCase("goal")) {
                    WorkoutGoal workoutGoal = new WorkoutGoal();
                    workoutGoal.setWorkoutGoalName(optionName);
                    workoutGoal.setWorkoutGoalId(addCustomOptionDO.getId());
                    workoutGoal.setIsSelf("1");
                    workoutGoal.setAssignCount("0");
                    goalLevelPlan.getWorkoutGoals().add(workoutGoal);
                    workoutDialog = AddCategoryDialog.newInstance("goal", goalLevelPlan);
                    workoutDialog.show(getSupportFragmentManager(), "");
                }
            } else {
                if (optionType.equalsIgnoreCase("level")) {
                    for (int i = 0; i < goalLevelPlan.getWorkoutLevels().size(); i++) {
                        // Reply to an edit. The loop only checks that the returned id exists in
                        // the list. The entry that is rewritten is the one at selectedPosition, as
                        // passed by the dialog, and it gets the name and id saved in
                        // onAddOptionResult.
                        if (goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelId().equalsIgnoreCase(addCustomOptionDO.getId())) {
                            // The entry at selectedPosition gets the name and id saved in
                            // onAddOptionResult, not the id from the reply.
                            goalLevelPlan.getWorkoutLevels().get(selectedPosition).setWorkoutLevelName(optionName);
                            goalLevelPlan.getWorkoutLevels().get(selectedPosition).setWorkoutLevelId(optionId);
                            goalLevelPlan.getWorkoutLevels().get(selectedPosition).setIsSelf("1");
                            // The label is refreshed only when the entry at i now carries the id
                            // of the current selection (levelId). In that case levelText shows the
                            // new name without needing a new pick.
                            if(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelId().equalsIgnoreCase(levelId)) {
                                levelText.setText(goalLevelPlan.getWorkoutLevels().get(selectedPosition).getWorkoutLevelName());
                            }
                            break;
                        }
                    }
                    workoutDialog = AddCategoryDialog.newInstance("level", goalLevelPlan);
                    workoutDialog.show(getSupportFragmentManager(), "");
                } else if (optionType.equalsIgnoreCase("goal")) {
                    for (int i = 0; i < goalLevelPlan.getWorkoutGoals().size(); i++) {
                        // Same handling as for levels: the returned id must be found in the list,
                        // the entry at selectedPosition is rewritten, and goalText is refreshed if
                        // that entry holds the current goalId.
                        if (goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalId().equalsIgnoreCase(addCustomOptionDO.getId())) {
                            goalLevelPlan.getWorkoutGoals().get(selectedPosition).setWorkoutGoalName(optionName);
                            goalLevelPlan.getWorkoutGoals().get(selectedPosition).setWorkoutGoalId(optionId);
                            goalLevelPlan.getWorkoutGoals().get(selectedPosition).setIsSelf("1");
                            if(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalId().equalsIgnoreCase(goalId)) {
                                goalText.setText(goalLevelPlan.getWorkoutGoals().get(selectedPosition).getWorkoutGoalName());
                            }
                            break;
                        }
                    }
                    workoutDialog = AddCategoryDialog.newInstance("goal", goalLevelPlan);
                    workoutDialog.show(getSupportFragmentManager(), "");
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


}
