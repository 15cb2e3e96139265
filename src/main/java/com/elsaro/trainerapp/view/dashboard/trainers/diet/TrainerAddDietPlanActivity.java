/*
 * Lets a trainer create or edit a diet plan by entering a name, total days and notes, and by
 * picking a goal and a level from a list fetched from the server. On creation the screen requests
 * that list, and the reply arrives as a GoalLevelWorkoutPlanDO event on EventBus. That event fills
 * workoutPlan and, in edit mode, pre-fills the form from intent extras. Picking, adding, renaming
 * or deleting goals and levels goes through AddCategoryDialog callbacks, which either set
 * goalId/levelId at once or send a request through saveDietPlan whose reply comes back as another
 * event. Submitting validates the form and sends the plan, and the CreateDietPlanDO reply opens
 * DietPlanDaysActivity. EventBus registration lasts only from onStart to onStop.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.elsaro.trainerapp.model.trainer.dietplan.CreateDietPlanDO;
import com.elsaro.trainerapp.model.trainer.workout.AddCustomOptionDO;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutGoal;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutLevel;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.workout.plan.ui.AddCategoryDialog;
import app.workout.plan.ui.OptionListener;
import app.trainer.api.CreateDietPlanCallback;
import app.trainer.api.DietPlanRepository;
import app.trainer.api.WorkoutApi;

/**
 * Implements click handling plus two dialog callback interfaces. The option* fields hold the last
 * dialog request so that the response handlers and the error retry can read it back.
 */
public class TrainerAddDietPlanActivity extends AppCompatActivity implements View.OnClickListener, OptionListener.OptionCallback, AddCategoryDialog.OptionSelectListener {
    public ImageButton backButton;
    public TextView headingText, titleText;
    public RelativeLayout mainContainer;
    public EditText planNameInput, totalDaysInput,notesInput;
    public Spinner goalSpinner, levelSpinner;
    public Button addPlanButton;
    public TextView goalText, levelText;
    public Intent intent = null;
    /**
     * Starts empty, so the name-to-id lookups in onClick loop zero times until
     * onSuccessEvent(GoalLevelWorkoutPlanDO) replaces it with the server list.
     */
    public GoalLevelWorkoutPlanDO workoutPlan = new GoalLevelWorkoutPlanDO();
    public ArrayList<String> goalNames = new ArrayList<String>();
    public ArrayList<String> levelNames = new ArrayList<String>();
    public ArrayAdapter<String> goalAdapter, levelAdapter;
    /**
     * mode holds the "mode" extra after the list loads, or "addOption"/"deleteOption" after a
     * dialog request. The error retry passes mode as the action, so after a failed delete, RETRY
     * calls deleteGoalLevel again, while "edit" falls through to reloading the goal/level list.
     */
    public String levelId = "", goalId = "", defaultDays = "7", mode = "", dietPlanId = "", planTitle, planLevel, planGoal, planTotalDays, planName = "", draftNotes = "", editNotes = "";
    /**
     * List position of the option the dialog last acted on; the AddCustomOptionDO handler writes
     * the renamed values into this position.
     */
    public int selectedIndex;
    public String optionName = "", optionType = "", optionId = "", optionAction = "";
    public AddCategoryDialog optionDialog;
    public CheckBox deletePlanCheckBox;
    /**
     * Holds "1" or "0", mirrors the checkbox, and is sent with the plan.
     */
    public String deleteAfterDays ="0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view,
        // only when liveBuild is set.
        if (AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_trainer_add_diet_plan);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            planNameInput = findViewById(R.id.etDietPlanName);
            goalSpinner = findViewById(R.id.spinnerGoal);
            levelSpinner = findViewById(R.id.spinnerLevel);
            totalDaysInput = findViewById(R.id.etDietTotalDays);
            addPlanButton = findViewById(R.id.btnAddDietPlan);
            goalText = findViewById(R.id.txtSelectGoal);
            levelText = findViewById(R.id.txtSelectLevel);
            titleText = findViewById(R.id.navBarTitle);
            deletePlanCheckBox = findViewById(R.id.cheDeletePlan);
            notesInput = findViewById(R.id.etAddNote);

            backButton.setOnClickListener(this);
            addPlanButton.setOnClickListener(this);
            goalText.setOnClickListener(this);
            levelText.setOnClickListener(this);

            // The spinners stay hidden because goal and level are chosen through the text views,
            // which open the dialog. The checkbox stays hidden until the day count is positive.
            UiHelper.hideViews(headingText, goalSpinner, levelSpinner,deletePlanCheckBox);

            intent = getIntent();
            titleText.setText("My Diet Plan");
            titleText.setGravity(Gravity.CENTER);

            UiHelper.applyBoldFont(this, headingText, addPlanButton);
            UiHelper.applyRegularFont(this, goalText, levelText);

            // Loads the goal and level options
            saveDietPlan(planName, goalId, levelId, draftNotes, dietPlanId, "", optionName, optionType, optionId, deleteAfterDays,defaultDays, notesInput.getText().toString());

            // Recomputes the checkbox visibility on every edit of the day count, including the
            // setText done while pre-filling edit mode.
            totalDaysInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The delete option is offered only for a positive number of days
                    if (!totalDaysInput.getText().toString().trim().equalsIgnoreCase("")) {
                        int days;
                        try {
                            // Non-numeric input, or a number too large for an int, becomes 0 and
                            // so hides the checkbox. For example, "abc" hides it and "14" shows
                            // it.
                            days = Integer.parseInt(totalDaysInput.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            days = 0;
                        }
                        if (days > 0) {
                            // Re-applies the stored flag, so a choice loaded from the edit extras
                            // survives later edits of the day count.
                            if (deleteAfterDays.equalsIgnoreCase("1"))
                                deletePlanCheckBox.setChecked(true);
                            else
                                deletePlanCheckBox.setChecked(false);
                            UiHelper.showViews(deletePlanCheckBox);
                            // Returning here skips the reset below, which must run only when the
                            // checkbox is hidden.
                            return;
                        } else
                            UiHelper.hideViews(deletePlanCheckBox);
                    } else
                        UiHelper.hideViews(deletePlanCheckBox);
                    // Reached for a blank field or zero or fewer days; clearing the flag means a
                    // hidden checkbox never sends "1".
                    deleteAfterDays = "0";
                    deletePlanCheckBox.setChecked(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            deletePlanCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Keeps deleteAfterDays in step with the checkbox, so the value sent on submit
                    // matches what the user sees.
                    if (isChecked) {
                        deleteAfterDays = "1";
                        deletePlanCheckBox.setChecked(true);
                    } else {
                        deleteAfterDays = "0";
                        deletePlanCheckBox.setChecked(false);
                    }
                }
            });
        } catch (Exception ex) {
            // Any exception during setup is only logged, so later views and listeners in the try
            // block may be left unwired.
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        AddCategoryDialog dialog;
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btnAddDietPlan:
                boolean chk = true;

                // The text must be non-empty and at least 3 characters after trimming, so "  ab "
                // fails and " abc" passes. The stored planName keeps the untrimmed text, while the
                // request below sends the trimmed text.
                if (!planNameInput.getText().toString().equalsIgnoreCase("") && planNameInput.getText().toString().trim().length() >= 3) {
                    planNameInput.setError(null);
                    planName = planNameInput.getText().toString();
                } else {
                    planNameInput.setError("Enter Minimum 3 Characters");
                    chk = false;
                }
                // A label reading "Select" (in any case) counts as no choice. The BaseResponseDO
                // handler writes this text when the shown option is deleted.
                if (goalText.getText().toString().equalsIgnoreCase("Select")) {
                    UiHelper.showErrorToast(this, "Select Goal");
                    chk = false;
                } else {
                    // Resolves goalId by matching the shown name case-insensitively, and the last
                    // match wins. If no name matches, goalId keeps any earlier value, such as one
                    // set in onOptionSelected.
                    for (int i = 0; i < workoutPlan.getWorkoutGoals().size(); i++) {
                        if (workoutPlan.getWorkoutGoals().get(i).getWorkoutGoalName().equalsIgnoreCase(goalText.getText().toString()))
                            goalId = workoutPlan.getWorkoutGoals().get(i).getWorkoutGoalId();
                    }
                }
                if (levelText.getText().toString().equalsIgnoreCase("Select")) {
                    UiHelper.showErrorToast(this, "Select Level");
                    chk = false;
                } else {
                    // Same name-to-id lookup as for goals, applied to the levels list.
                    for (int i = 0; i < workoutPlan.getWorkoutLevels().size(); i++) {
                        if (workoutPlan.getWorkoutLevels().get(i).getWorkoutLevelName().equalsIgnoreCase(levelText.getText().toString()))
                            levelId = workoutPlan.getWorkoutLevels().get(i).getWorkoutLevelId();
                    }
                }
                // Every check runs before this decision, so all errors show at once instead of
                // stopping at the first one.
                if (chk) {
                    // The "add" action makes saveDietPlan call addDietPlan. dietPlanId is empty
                    // for a new plan and comes from the extras in edit mode.
                    saveDietPlan(planNameInput.getText().toString().trim(), goalId, levelId, totalDaysInput.getText().toString().trim(),
                            dietPlanId, "add", optionName, optionType, optionId, deleteAfterDays, defaultDays, notesInput.getText().toString());
                } else
                    return;
                break;
            case R.id.txtSelectGoal:
                // The dialog receives the current workoutPlan. The user's choice returns through
                // onOptionSelected, and an add or rename returns through onAddOptionResult.
                dialog = AddCategoryDialog.newInstance("goal", workoutPlan);
                optionDialog = dialog;
                dialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.txtSelectLevel:
                dialog = AddCategoryDialog.newInstance("level", workoutPlan);
                optionDialog = dialog;
                dialog.show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Runs when the goal/level list arrives. It appends the names after placeholder entries at
     * position 0 ("Select Goal" and "Select"), then fills the form when mode is "edit".
     */
    public final void populateSpinners(GoalLevelWorkoutPlanDO data) {
        try {
            mode = intent.getStringExtra("mode");
            goalNames.add("Select Goal");

            for (int i = 0; i < data.getWorkoutGoals().size(); i++) {
                if (data.getWorkoutGoals().size() != 0)
                    goalNames.add(data.getWorkoutGoals().get(i).getWorkoutGoalName());
            }
            goalAdapter = new ArrayAdapter<String>(TrainerAddDietPlanActivity.this, android.R.layout.simple_spinner_dropdown_item, goalNames);
            goalSpinner.setAdapter(goalAdapter);

            levelNames.add("Select");

            for (int i = 0; i < data.getWorkoutLevels().size(); i++) {
                if (data.getWorkoutLevels().size() != 0)
                    levelNames.add(data.getWorkoutLevels().get(i).getWorkoutLevelName());
            }
            levelAdapter = new ArrayAdapter<String>(TrainerAddDietPlanActivity.this, android.R.layout.simple_spinner_dropdown_item, levelNames);
            levelSpinner.setAdapter(levelAdapter);

            // If the "mode" extra is missing, mode is null, this call throws, and the catch only
            // logs it, so the headings and the edit fields stay unset.
            if (mode.equalsIgnoreCase("edit")) {
                headingText.setText("Edit Diet Plan");
                titleText.setText("Edit Diet Plan");

                // These extras are read only in edit mode; in add mode dietPlanId stays empty when
                // the plan is submitted.
                dietPlanId = intent.getStringExtra("dietPlanId");
                planTitle = intent.getStringExtra("dietPlanTitle");
                planLevel = intent.getStringExtra("dietPlanLevel");
                planGoal = intent.getStringExtra("dietPlanGoal");
                planTotalDays = intent.getStringExtra("dietPlanTotalDays");
                deleteAfterDays = intent.getStringExtra("isDeleteAfterTotalDays");
                editNotes = intent.getStringExtra("notes");

                // Replaces the value read just above with "0" when the extra is absent or empty,
                // so the equalsIgnoreCase calls below never see null.
                deleteAfterDays = intent.getStringExtra("isDeleteAfterTotalDays") != null && !intent.getStringExtra("isDeleteAfterTotalDays").equalsIgnoreCase("") ? intent.getStringExtra("isDeleteAfterTotalDays") : "0";

                planNameInput.setText(planTitle);
                // This fires the text watcher, which reads deleteAfterDays and so depends on the
                // assignment above. For a blank or zero day count the watcher also resets
                // deleteAfterDays to "0" before the check below runs.
                totalDaysInput.setText(planTotalDays);

                // Goal and level are shown only by name; their ids are resolved from these names
                // on submit.
                if (planGoal != null && !planGoal.equalsIgnoreCase(""))
                    goalText.setText(planGoal);
                if (planLevel != null && !planLevel.equalsIgnoreCase(""))
                    levelText.setText(planLevel);

                if (deleteAfterDays.equalsIgnoreCase("1"))
                    deletePlanCheckBox.setChecked(true);
                else
                    deletePlanCheckBox.setChecked(false);

                // Null or empty notes leave the notes field as it is.
                if(editNotes != null && !editNotes.equalsIgnoreCase(""))
                    notesInput.setText(editNotes);

            } else {
                headingText.setText("Add Diet Plan");
                titleText.setText("Add Diet Plan");
            }

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Sends one of four requests, chosen by action compared case-insensitively. "add" creates the
     * plan, "addOption" adds or renames a goal or level, and "deleteOption" deletes one. Any other
     * value, including "" and "edit", reloads the goal/level list. The progress dialog opened here
     * is dismissed by the event handlers.
     */
    public final void saveDietPlan(String planName, String goalId, String levelId, String totalDays, String dietPlanId, String action, String optionName, String optionType, String optionId, String deleteAfterDays, String defaultDays, String notes) {
        try {
            UiHelper.showProgressDialog(this, "Please wait...", true);

            // A new repository is built on each call and handed to CreateDietPlanCallback, which
            // delivers the create result.
            DietPlanRepository dietPlanRepository = new DietPlanRepository(this);

            // The trainer id comes from TrainerPrefs and falls back to "0" when none is stored.
            if (action.equalsIgnoreCase("add"))
                DietPlanRepository.service.addDietPlan(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"),
                        planName, goalId, levelId, totalDays, dietPlanId, deleteAfterDays,defaultDays, notes).enqueue(new CreateDietPlanCallback(dietPlanRepository));
            else if (action.equalsIgnoreCase("addOption"))
                new WorkoutApi(this).addGoalLevel(optionId, optionName, optionType);
            else if (action.equalsIgnoreCase("deleteOption"))
                new WorkoutApi(this).deleteGoalLevel(optionId, optionType);
            else
                new WorkoutApi(this).loadLevelGoalsForPlan();
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Dialog callback for adding or renaming an option. The stored fields let the
     * AddCustomOptionDO handler tell an add (optionAction "add") from a rename at selectedIndex.
     */
    @Override
    public void onAddOptionResult(String optionName, String optionType, String optionId, String optionAction, int selectedIndex) {
        try {
            this.optionName = optionName;
            this.optionType = optionType;
            this.optionId = optionId;
            this.optionAction = optionAction;
            this.selectedIndex = selectedIndex;
            // Setting mode makes the RETRY action of a later error repeat this add request.
            mode = "addOption";

            saveDietPlan(planName, goalId, levelId, draftNotes, dietPlanId, "addOption", optionName, optionType, optionId, deleteAfterDays,defaultDays, notesInput.getText().toString());
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * An empty action is a plain pick, which sets the id and label at once without a request.
     * "delete" sends a delete request, and any other action is ignored.
     */
    @Override
    public void onOptionSelected(String optionName, String optionId, String optionType, String optionAction, int selectedIndex) {
        try {
            if (optionAction.equalsIgnoreCase("")) {
                if (optionType.equalsIgnoreCase("level")) {
                    levelId = optionId;
                    levelText.setText(optionName);
                } else if (optionType.equalsIgnoreCase("goal")) {
                    goalId = optionId;
                    goalText.setText(optionName);
                }
            } else if (optionAction.equalsIgnoreCase("delete")) {
                this.optionName = optionName;
                this.optionType = optionType;
                this.optionId = optionId;
                this.optionAction = optionAction;
                this.selectedIndex = selectedIndex;
                mode = "deleteOption";

                saveDietPlan(planName, goalId, levelId, draftNotes, dietPlanId, "deleteOption", optionName, optionType, optionId, deleteAfterDays,defaultDays, notesInput.getText().toString());
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Registers for the reply events below; replies posted while the screen is stopped do not
     * reach these handlers.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Dismisses any open progress dialog so it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Left empty; this screen has no note-saving step.
     */
    @Override
    public void onNoteSaved(String optionName) {

    }

    /**
     * ErrorResponse events are shared, so only errors tagged with this activity's class name are
     * handled here. RETRY re-runs saveDietPlan with mode as the action.
     */
    @Subscribe
    public void onErrorEvent(final ErrorResponse error) {
        if (error.getClassName().equals(TrainerAddDietPlanActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveDietPlan(TrainerAddDietPlanActivity.this.planName, goalId, levelId, draftNotes, dietPlanId, mode, optionName, optionType, optionId, deleteAfterDays,defaultDays, notesInput.getText().toString());
                }
            });
        }
    }

    /**
     * Replaces workoutPlan before populating, so the submit lookups and the dialogs use the server
     * list.
     */
    @Subscribe
    public void onSuccessEvent(final GoalLevelWorkoutPlanDO data) {
        UiHelper.dismissProgress(this);
        try {
            this.workoutPlan = data;
            populateSpinners(data);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Handles the reply to a delete request. It finds the first goal or level whose name matches
     * optionName and clears the label if that option is shown. In edit mode it closes the screen
     * when the deleted name is the plan's original one. It then removes the entry and reopens the
     * dialog with the shorter list.
     */
    @Subscribe
    public void onSuccessEvent(final BaseResponseDO data) {
        UiHelper.dismissProgress(this);
        try {
            if (optionType.equalsIgnoreCase("level")) {
                for (int i = 0; i < workoutPlan.getWorkoutLevels().size(); i++) {
                    if (workoutPlan.getWorkoutLevels().get(i).getWorkoutLevelName().equalsIgnoreCase(optionName)) {
                        if (workoutPlan.getWorkoutLevels().get(i).getWorkoutLevelName().equalsIgnoreCase(levelText.getText().toString().trim())) {
                            levelId = "";
                            levelText.setText("Select");
                        }
                        if (intent.getStringExtra("mode").equalsIgnoreCase("edit")
                                && workoutPlan.getWorkoutLevels().get(i).getWorkoutLevelName().equalsIgnoreCase(planLevel))
                            finish();
                        workoutPlan.getWorkoutLevels().remove(i);
                        // Stops after the first match, so only one entry is removed and the loop
                        // never reads an index shifted by the removal.
                        break;
                    }
                }
            } else if (optionType.equalsIgnoreCase("goal")) {
                for (int i = 0; i < workoutPlan.getWorkoutGoals().size(); i++) {
                    if (workoutPlan.getWorkoutGoals().get(i).getWorkoutGoalName().equalsIgnoreCase(optionName)) {
                        if (workoutPlan.getWorkoutGoals().get(i).getWorkoutGoalName().equalsIgnoreCase(goalText.getText().toString().trim())) {
                            goalId = "";
                            goalText.setText("Select");
                        }
                        if (intent.getStringExtra("mode").equalsIgnoreCase("edit")
                                && workoutPlan.getWorkoutGoals().get(i).getWorkoutGoalName().equalsIgnoreCase(planGoal))
                            finish();
                        workoutPlan.getWorkoutGoals().remove(i);
                        break;
                    }
                }
            }
            // Reopens the dialog on the updated list, so the user can keep managing options.
            AddCategoryDialog dialog;
            if (optionType.equalsIgnoreCase("level")) {
                dialog = AddCategoryDialog.newInstance("level", workoutPlan);
                optionDialog = dialog;
                dialog.show(getSupportFragmentManager(), "");
            } else if (optionType.equalsIgnoreCase("goal")) {
                dialog = AddCategoryDialog.newInstance("goal", workoutPlan);
                optionDialog = dialog;
                dialog.show(getSupportFragmentManager(), "");
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Opens the days screen with the server-assigned id and the name stored at submit. Finishing
     * this screen means Back does not return to the form.
     */
    @Subscribe
    public void onSuccessEvent(CreateDietPlanDO response) {
        UiHelper.dismissProgress(this);
        try {
            dietPlanId = response.getDietPlanId();
            Logger.log("Data " + dietPlanId);
            intent = new Intent(this, DietPlanDaysActivity.class);
            intent.putExtra("dietPlanId", dietPlanId);
            intent.putExtra("dietPlanName", planName);
            intent.putExtra("multipleDay", true);
            intent.putExtra("screenType","home");
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Handles the reply to an add or rename. For a rename, it finds the entry whose id equals the
     * returned id, but writes the new name, optionId and isSelf "1" into the entry at
     * selectedIndex. The label is refreshed only when the matched entry is the current choice. If
     * no id matches, nothing changes but the dialog still reopens.
     */
    @Subscribe
    public void onSuccessEvent(AddCustomOptionDO data) {
        UiHelper.dismissProgress(this);
        try {
            AddCategoryDialog dialog;
            if (!optionAction.equalsIgnoreCase("add")) {
                if (optionType.equalsIgnoreCase("level")) {
                    for (int i = 0; i < workoutPlan.getWorkoutLevels().size(); i++) {
                        if (workoutPlan.getWorkoutLevels().get(i).getWorkoutLevelId().equalsIgnoreCase(data.getId())) {
                            workoutPlan.getWorkoutLevels().get(selectedIndex).setWorkoutLevelName(optionName);
                            workoutPlan.getWorkoutLevels().get(selectedIndex).setWorkoutLevelId(optionId);
                            workoutPlan.getWorkoutLevels().get(selectedIndex).setIsSelf("1");

                            if (workoutPlan.getWorkoutLevels().get(i).getWorkoutLevelId().equalsIgnoreCase(levelId))
                                levelText.setText(workoutPlan.getWorkoutLevels().get(selectedIndex).getWorkoutLevelName());
                            break;
                        }
                    }

                    dialog = AddCategoryDialog.newInstance("level", workoutPlan);
                    optionDialog = dialog;
                    dialog.show(getSupportFragmentManager(), "");
                } else if (optionType.equalsIgnoreCase("goal")) {
                    for (int i = 0; i < workoutPlan.getWorkoutGoals().size(); i++) {
                        if (workoutPlan.getWorkoutGoals().get(i).getWorkoutGoalId().equalsIgnoreCase(data.getId())) {
                            workoutPlan.getWorkoutGoals().get(selectedIndex).setWorkoutGoalName(optionName);
                            workoutPlan.getWorkoutGoals().get(selectedIndex).setWorkoutGoalId(optionId);
                            workoutPlan.getWorkoutGoals().get(selectedIndex).setIsSelf("1");

                            if (workoutPlan.getWorkoutGoals().get(i).getWorkoutGoalId().equalsIgnoreCase(goalId))
                                goalText.setText(workoutPlan.getWorkoutGoals().get(selectedIndex).getWorkoutGoalName());
                            break;
                        }
                    }

                    dialog = AddCategoryDialog.newInstance("goal", workoutPlan);
                    optionDialog = dialog;
                    dialog.show(getSupportFragmentManager(), "");
                }
            } else {
                // For an add, a new entry with the server id, isSelf "1" and assignCount "0" is
                // appended to the end of the list before the dialog reopens.
                if (optionType.equalsIgnoreCase("level")) {
                    WorkoutLevel level = new WorkoutLevel();
                    level.setWorkoutLevelName(optionName);
                    level.setWorkoutLevelId(data.getId());
                    level.setIsSelf("1");
                    level.setAssignCount("0");
                    workoutPlan.getWorkoutLevels().add(level);
                    dialog = AddCategoryDialog.newInstance("level", workoutPlan);
                    optionDialog = dialog;
                    dialog.show(getSupportFragmentManager(), "");
                } else if (optionType.equalsIgnoreCase("goal")) {
                    WorkoutGoal goal = new WorkoutGoal();
                    goal.setWorkoutGoalName(optionName);
                    goal.setWorkoutGoalId(data.getId());
                    goal.setIsSelf("1");
                    goal.setAssignCount("0");

                    workoutPlan.getWorkoutGoals().add(goal);
                    dialog = AddCategoryDialog.newInstance("goal", workoutPlan);
                    optionDialog = dialog;
                    dialog.show(getSupportFragmentManager(), "");
                }
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }
}
