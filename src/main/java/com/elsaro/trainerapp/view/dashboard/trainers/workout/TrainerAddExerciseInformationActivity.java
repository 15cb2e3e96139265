/*
 * Lets a trainer enter sets, reps, time, a weight range and a round group for one exercise in a
 * workout plan day, then submits it. onCreate calls saveExercise while mode is still empty, so
 * that first call only requests the weight, time and round unit lists. The unit-list event fills
 * the three spinners, reads the real mode from the intent and calls loadExerciseInfo, which shows
 * the exercise and, in edit mode, fills in its saved values. The submit click validates the form,
 * copies the chosen values into fields and calls saveExercise again with mode set, which sends the
 * exercise. Results and errors arrive as EventBus events, and a retry reuses the field values left
 * by the last attempt.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AddExerciseInfoDO;
import com.elsaro.trainerapp.model.trainer.workout.AssignWorkoutDaysExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutDaysPlanListDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import app.trainer.api.WorkoutApi;

/**
 * Implements the click listener itself, so onClick tells the back button from the submit button by
 * view id.
 */
public class TrainerAddExerciseInformationActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView headingText;
    public TextView planNameText;
    public ImageView exerciseImage;
    public TextView exerciseIdText;
    public TextView exerciseNameText;
    public TextView bodyPartText;
    public EditText setsInput;
    public LinearLayout repsLayout;
    public EditText minRepsInput;
    public EditText maxRepsInput;
    public EditText sequenceInput;
    public EditText minWeightInput;
    public EditText maxWeightInput;
    public Spinner weightUnitSpinner;
    public EditText timeInput;
    public Spinner timeUnitSpinner;
    public Spinner roundSpinner;
    public TextInputLayout sequenceLayout;
    public Button submitButton;
    /**
     * Comes from the "workoutPlanId" extra and is sent unchanged with every save.
     */
    public String workoutPlanId = "";
    public String workoutDayKey = "";
    /**
     * Day label from the "selectDay" extra. Its last whitespace-separated word becomes
     * dayAbbreviation, and the whole label is also passed to addExercise.
     */
    public String selectedDay = "";
    public String workoutPlanName = "";
    /**
     * Last word of selectedDay, set on each submit. It stays empty until the first submit, so the
     * first saveExercise call in onCreate passes an empty string.
     */
    public String dayAbbreviation = "";
    /**
     * Empty until the unit-list event copies the "mode" extra in. saveExercise uses this empty
     * value to decide it should only load units, so reading the extra earlier would turn the first
     * call into a save.
     */
    public String mode = "";
    /**
     * Set only in edit mode from the "customerExerciseId" extra. It picks the matching entry in
     * workoutDays and is sent back so the existing exercise is the one changed; in add mode it
     * stays empty.
     */
    public String customerExerciseId = "";
    public ArrayList<BodyPartCategoryExerciseListDO.ExerciseList> exerciseList = new ArrayList<>();
    /**
     * Entries the edit screen searches. It is either the list passed in the intent or a one-item
     * list built from a client's assigned exercise.
     */
    public ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO> workoutDays = new ArrayList<>();
    /**
     * Reps value chosen by the last submit: the max reps when given, otherwise the min reps. Only
     * the error retry passes this field; the submit paths pass the text or local result directly.
     */
    public String reps = "";
    public String timeUnit = "";
    /**
     * timeUnitNames holds the spinner labels and timeUnitValues holds the codes sent to the
     * server, at the same indexes. Both start with a placeholder label and an empty code, so a
     * spinner position indexes straight into the values.
     */
    public ArrayList<String> timeUnitNames = new ArrayList<>();
    public ArrayList<String> timeUnitValues = new ArrayList<>();
    public ArrayAdapter<String> timeUnitAdapter;
    public String minWeight = "";
    public String maxWeight = "";
    public String weightUnit = "";
    /**
     * Parallel label and code lists for the weight spinner, built the same way as the time lists
     * with a placeholder at index 0.
     */
    public ArrayList<String> weightUnitNames = new ArrayList<>();
    public ArrayList<String> weightUnitValues = new ArrayList<>();
    public ArrayAdapter<String> weightUnitAdapter;
    /**
     * The round group is sent as the spinner's display text, because roundNames has no matching
     * code list. It is "" when the placeholder is selected.
     */
    public String roundGroup = "";
    public ArrayAdapter<String> roundAdapter;
    public ArrayList<String> roundNames = new ArrayList<>();
    /**
     * Sequence from the "sequenceForEdit" extra. It is 0 when none was given, and then the form
     * shows and later increments the app-wide next sequence.
     */
    public int sequenceNumber = 0;
    public String successMessage;
    public String clientId;
    /**
     * The chosen exercise's log-only-time flag. When it is "1", submit checks time and skips the
     * reps and sequence checks.
     */
    public String logOnlyTime;

    /**
     * Launch intent kept so later callbacks can read the mode, exercise and edit extras after
     * onCreate.
     */
    public Intent intent = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Release builds mark the window secure, which keeps the screen out of screenshots and the
        // recent-apps preview.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_trainer_add_exercise_information);
        try {

            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            planNameText = findViewById(R.id.txtWorkoutPlanName);
            exerciseImage = findViewById(R.id.imgExercises);
            exerciseIdText = findViewById(R.id.txtExerciseId);
            exerciseNameText = findViewById(R.id.txtPlanName);
            bodyPartText = findViewById(R.id.txtBodyPart);
            setsInput = findViewById(R.id.etSets);
            repsLayout = findViewById(R.id.linearReps);
            minRepsInput = findViewById(R.id.etMinReps);
            maxRepsInput = findViewById(R.id.etMaxReps);
            sequenceLayout = findViewById(R.id.inputSequence);
            sequenceInput = findViewById(R.id.etSequence);
            minWeightInput = findViewById(R.id.etMinWeight);
            maxWeightInput = findViewById(R.id.etMaxWeight);
            weightUnitSpinner = findViewById(R.id.spinnerWeight);
            timeInput = findViewById(R.id.etTime);
            timeUnitSpinner = findViewById(R.id.spinnerTime);
            roundSpinner = findViewById(R.id.spinnerRound);
            submitButton = findViewById(R.id.btnAddInformation);
            backButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            // clientId is read before intent is assigned, so it comes straight from getIntent(). A
            // non-empty value changes how edit data is read and is passed to addExercise, with
            // null sent as "".
            clientId = getIntent().getStringExtra("clientId");
            UiHelper.applyBoldFont(this, headingText, planNameText, exerciseNameText, submitButton);
            intent = getIntent();
            workoutPlanId = intent.getStringExtra("workoutPlanId");
            workoutPlanName = intent.getStringExtra("workoutPlanName");
            selectedDay = intent.getStringExtra("selectDay");
            sequenceNumber = intent.getIntExtra("sequenceForEdit", 0);
            // mode is still "" here, so this call only shows the progress dialog and requests the
            // unit lists; the form values it passes are ignored. The exercise itself is shown only
            // after the unit-list event calls loadExerciseInfo.
            saveExercise(workoutPlanId, exerciseIdText.getText().toString().trim(),
                    minRepsInput.getText().toString().trim(), setsInput.getText().toString().trim(),
                    timeInput.getText().toString().trim(), timeUnit, dayAbbreviation,
                    sequenceInput.getText().toString().trim(), customerExerciseId,
                    maxRepsInput.getText().toString().trim(), mode, minWeight,
                    maxWeight, weightUnit, roundGroup);
            // Fills the sequence field. For example, an edit launched with sequenceForEdit 3 shows
            // "3", while a new exercise with nextExerciseSequence at 5 shows "5".
            sequenceInput.setText(Integer.toString(sequenceNumber == 0 ? AppApplication.nextExerciseSequence : sequenceNumber));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills the exercise header and, in edit mode, the form from intent extras; a mode other than
     * "add" or "edit" changes nothing. The unit-list event calls it after filling the spinners, so
     * spinner positions for saved units can be found. Any exception, such as a missing extra, is
     * logged and leaves the form partly filled.
     */
    public final void loadExerciseInfo(String workoutDayKey, ArrayList exerciseList, String mode) {
        try {
            if (mode.equalsIgnoreCase("add")) {
                // In add mode the exercise is found by comparing names case-insensitively against
                // the passed list. When several entries match, the last match fills the header.
                String exerciseNameName = intent.getStringExtra("exerciseName");
                ArrayList<BodyPartCategoryExerciseListDO.ExerciseList> listOfExerciseList = (ArrayList<BodyPartCategoryExerciseListDO.ExerciseList>) intent.getSerializableExtra("exerciseInformation");
                planNameText.setText("Plan Name : " + workoutPlanName);
                for (int i = 0; i < listOfExerciseList.size(); i++) {
                    if (listOfExerciseList.get(i).getCustomerWorkoutExercise().equalsIgnoreCase(exerciseNameName)) {
                        // The image loader is chosen by the text after the last dot in the URL.
                        // ".gif" uses the rounded loader, ".jpg", ".jpeg" and ".png" use the plain
                        // loader, and any other ending, no dot or null shows the placeholder. For
                        // example, "a/b.PNG" loads plainly because the comparison ignores case.
                        if (listOfExerciseList.get(i).getExerciseGif() != null && listOfExerciseList.get(i).getExerciseGif().contains(".")) {
                            if (listOfExerciseList.get(i).getExerciseGif().substring(listOfExerciseList.get(i).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".gif")) {
                                UiHelper.loadRoundedImage(this, exerciseImage, listOfExerciseList.get(i).getExerciseGif());
                            } else if (listOfExerciseList.get(i).getExerciseGif().substring(listOfExerciseList.get(i).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpg")
                                    || listOfExerciseList.get(i).getExerciseGif().substring(listOfExerciseList.get(i).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpeg")
                                    || listOfExerciseList.get(i).getExerciseGif().substring(listOfExerciseList.get(i).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".png")) {
                                UiHelper.loadImage(this, exerciseImage, listOfExerciseList.get(i).getExerciseGif());
                            } else {
                                exerciseImage.setImageResource(R.drawable.image_placeholder);
                            }
                        } else {
                            exerciseImage.setImageResource(R.drawable.image_placeholder);
                        }
                        // Putting the exercise id in a TextView matters, because submit reads this
                        // text back as the exercise id it sends.
                        exerciseIdText.setText(listOfExerciseList.get(i).getCustomerWorkoutExerciseId());
                        exerciseNameText.setText(listOfExerciseList.get(i).getCustomerWorkoutExercise());
                        bodyPartText.setText(listOfExerciseList.get(i).getCustomerWorkoutExerciseBodyPart());
                        // Saves the flag that onClick uses to choose between the time-only checks
                        // and the full checks.
                        logOnlyTime = listOfExerciseList.get(i).getLogOnlyTime();
                    }
                }
            } else if (mode.equalsIgnoreCase("edit")) {
                // Edit mode relabels the heading and button but keeps the same submit path. Only
                // the mode string passed to addExercise tells the server it is an update.
                headingText.setText("Edit Exercise");
                submitButton.setText("Edit Exercise");
                String workoutExerciseId = intent.getStringExtra("workoutExerciseId");
                customerExerciseId = intent.getStringExtra("customerExerciseId");
                planNameText.setText("Plan Name : " + workoutPlanName);
                // When the screen is opened for a client, the extra holds one assigned exercise of
                // another class. It is turned into a WorkoutDaysDO by writing it to JSON with Gson
                // and reading it back, so only fields whose JSON names match carry over, and it is
                // then wrapped in a one-item list.
                if (clientId != null && !clientId.equals("")) {
                    AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList customerAssignWorkoutExerciseList = (AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList) intent.getSerializableExtra("workoutExerciseData");
                    Gson gson = new Gson();
                    String strObject = gson.toJson(customerAssignWorkoutExerciseList);
                    WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO workoutDays1 = gson.fromJson(strObject, WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO.class);
                    workoutDays = new ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO>();
                    workoutDays.add(workoutDays1);
                } else {
                    workoutDays = (ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO>) intent.getSerializableExtra("workoutExerciseData");
                }
                for (int i = 0; i < workoutDays.size(); i++) {
                    // Matches the entry's workout id against customerExerciseId, ignoring case;
                    // only matching entries fill the form.
                    if (workoutDays.get(i).getCustomerWorkoutId().equalsIgnoreCase(customerExerciseId)) {
                        logOnlyTime = workoutDays.get(i).getLogOnlyTime();
                        if (workoutDays.get(i).getExerciseGif() != null && workoutDays.get(i).getExerciseGif().contains(".")) {
                            if (workoutDays.get(i).getExerciseGif().substring(workoutDays.get(i).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".gif")) {
                                UiHelper.loadRoundedImage(this, exerciseImage, workoutDays.get(i).getExerciseGif());
                            } else if (workoutDays.get(i).getExerciseGif().substring(workoutDays.get(i).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpg")
                                    || workoutDays.get(i).getExerciseGif().substring(workoutDays.get(i).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpeg")
                                    || workoutDays.get(i).getExerciseGif().substring(workoutDays.get(i).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".png")) {
                                UiHelper.loadImage(this, exerciseImage, workoutDays.get(i).getExerciseGif());
                            } else {
                                exerciseImage.setImageResource(R.drawable.image_placeholder);
                            }
                        } else {
                            exerciseImage.setImageResource(R.drawable.image_placeholder);
                        }
                        exerciseIdText.setText(workoutDays.get(i).getCustomerWorkoutExerciseId());
                        exerciseNameText.setText(workoutDays.get(i).getCustomerWorkoutExercise());
                        bodyPartText.setText(workoutDays.get(i).getCustomerWorkoutExerciseBodyPart());

                        // Each saved value is written only when non-empty, so blank server fields
                        // keep the inputs' empty defaults. The getters are called without null
                        // checks, so a null value throws and the catch block stops the prefill.
                        if (!workoutDays.get(i).getCustomerWorkoutExerciseSets().equalsIgnoreCase("")) {
                            setsInput.setText(workoutDays.get(i).getCustomerWorkoutExerciseSets());
                        }

                        if (!workoutDays.get(i).getCustomerWorkoutExerciseReps().equalsIgnoreCase("")) {
                            minRepsInput.setText(workoutDays.get(i).getCustomerWorkoutExerciseReps());
                        }

                        if (!workoutDays.get(i).getCustomerWorkoutExerciseMaxReps().equalsIgnoreCase("")) {
                            maxRepsInput.setText(workoutDays.get(i).getCustomerWorkoutExerciseMaxReps());
                        }

                        if (!workoutDays.get(i).getCustomerMinWeight().trim().equalsIgnoreCase("")){
                            minWeightInput.setText(workoutDays.get(i).getCustomerMinWeight());
                        }

                        if (!workoutDays.get(i).getCustomerMaxWeight().trim().equalsIgnoreCase("")){
                            maxWeightInput.setText(workoutDays.get(i).getCustomerMaxWeight());
                        }

                        if (!workoutDays.get(i).getCustomerWeightUnit().trim().equalsIgnoreCase("")){
                            // The saved unit is matched against the spinner labels, not the codes,
                            // because the spinner shows labels. For example, with labels ["Select
                            // Weight Unit", "kg", "lb"], a saved "lb" selects position 2.
                            int position = weightUnitNames.indexOf(workoutDays.get(i).getCustomerWeightUnit());
                            weightUnitSpinner.setSelection(position);
                        }

                        if (!workoutDays.get(i).getCustomerRoundUnit().trim().equalsIgnoreCase("")){
                            // Looks up the round group by its label, which works because submit
                            // sends that same label as the round group.
                            int position = roundNames.indexOf(workoutDays.get(i).getCustomerRoundUnit());
                            roundSpinner.setSelection(position);
                        }

                        // A saved time of "0" means no time and leaves the input blank. Otherwise
                        // only the first word is used, so "30 sec" shows "30", and a "--"
                        // placeholder leaves it blank. The time unit spinner is not set from the
                        // saved value.
                        if (!workoutDays.get(i).getCustomerWorkoutExerciseTime().equalsIgnoreCase("")) {
                            if (workoutDays.get(i).getCustomerWorkoutExerciseTime().equalsIgnoreCase("0")) {
                                timeInput.setText("");
                            } else {
                                String[] customerWorkoutExerciseTime = workoutDays.get(i).getCustomerWorkoutExerciseTime().split("\\s+");
                                ArrayList<String> workoutExerciseTime = new ArrayList<>(Arrays.asList(customerWorkoutExerciseTime));
                                for (int j = 0; j < workoutExerciseTime.size(); j++) {
                                    if (j == 0) {
                                        if (!workoutExerciseTime.get(j).equals("--")) {
                                            timeInput.setText(workoutExerciseTime.get(j));
                                        } else {
                                            timeInput.setText("");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * One entry point for both server calls, and mode picks between them. Any mode other than
     * "add" or "edit", including the initial "", requests the unit lists and ignores the other
     * arguments; "add" and "edit" send the exercise. The progress dialog stays up until a success
     * or error event dismisses it.
     */
    public final void saveExercise(String workoutPlanId, String exerciseId, String minRepsInput, String setsInput, String timeInput,
                              String timeUnit, String dayAbbreviation, String exerciseSequenceNo, String customerExerciseId, String repsInput,
                              String mode, String minWeight, String maxWeight, String weightUnit, String roundGroup) {
        try {
            UiHelper.showProgressDialog(this, "Please wait...", false);
            WorkoutApi workoutApi = new WorkoutApi(this);
            if (!mode.equalsIgnoreCase("add") && !mode.equalsIgnoreCase("edit")) {
                workoutApi.loadWeightTimeRoundUnits();
            } else {
                // A bare weekday name is sent as its index in the week, Monday first
                if (dayAbbreviation.equals(selectedDay)) {
                    ArrayList<String> weekList = new ArrayList<>();
                    weekList.add("Mon");
                    weekList.add("Tue");
                    weekList.add("Wed");
                    weekList.add("Thu");
                    weekList.add("Fri");
                    weekList.add("Sat");
                    weekList.add("Sun");
                    dayAbbreviation = "" + weekList.indexOf(dayAbbreviation);
                }
                // The client id is sent as "" when absent, and the full selectedDay is sent
                // alongside the converted day value.
                workoutApi.addExercise(workoutPlanId, exerciseId, minRepsInput, setsInput, timeInput,
                        timeUnit, dayAbbreviation, exerciseSequenceNo, customerExerciseId, repsInput,
                        minWeight, maxWeight, weightUnit, roundGroup, clientId == null ? "" : clientId, selectedDay, "0", "");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only while registered, from onStart to onStop. A result posted while
        // the activity is stopped is not delivered here, and the progress dialog remains until
        // another event or onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onSuccessEvent(List<Object> listOfObject) {
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(WeightTimeRoundListDO weightTimeRoundListDO) {
        UiHelper.dismissProgress(this);
        try {
            if (weightTimeRoundListDO.getRoundUnit().size() > 0) {
                // The round list gets a placeholder label but no matching value list, since the
                // label itself is what gets sent.
                roundNames.add("Select a group (Optional)");
                for (int i = 0; i < weightTimeRoundListDO.getRoundUnit().size(); i++) {
                    roundNames.add(weightTimeRoundListDO.getRoundUnit().get(i).getRoundName());
                }
                roundAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, roundNames);
                roundSpinner.setAdapter(roundAdapter);
            }
            if (weightTimeRoundListDO.getWeightUnit().size() > 0) {
                weightUnitNames.add("Select Weight Unit");
                // The empty code beside the placeholder keeps names and values at the same
                // indexes. For example, labels ["Select Weight Unit", "kg"] pair with values ["",
                // <code for kg>].
                weightUnitValues.add("");
                for (int i = 0; i < weightTimeRoundListDO.getWeightUnit().size(); i++) {
                    weightUnitNames.add(weightTimeRoundListDO.getWeightUnit().get(i).getUnitName());
                    weightUnitValues.add(weightTimeRoundListDO.getWeightUnit().get(i).getUnitValue());
                }
                weightUnitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, weightUnitNames);
                weightUnitSpinner.setAdapter(weightUnitAdapter);
            }
            if (weightTimeRoundListDO.getTimeUnit().size() > 0) {
                timeUnitNames.add("Select Time Unit");
                timeUnitValues.add("");
                for (int i = 0; i < weightTimeRoundListDO.getTimeUnit().size(); i++) {
                    timeUnitNames.add(weightTimeRoundListDO.getTimeUnit().get(i).getUnitName());
                    timeUnitValues.add(weightTimeRoundListDO.getTimeUnit().get(i).getUnitValue());
                }
                timeUnitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, timeUnitNames);
                timeUnitSpinner.setAdapter(timeUnitAdapter);
            }
            // The real mode is set only here. Until this event arrives, saveExercise (including
            // the error retry) still treats each call as a unit-list request.
            mode = intent.getStringExtra("mode");
            loadExerciseInfo(workoutDayKey, exerciseList, mode);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(AddExerciseInfoDO addExerciseInfoDO) {
        UiHelper.dismissProgress(this);
        try {
            if (sequenceNumber == 0) {
                ++AppApplication.nextExerciseSequence;
            }
            // The message uses the name shown on screen. "edit" gets the updated wording, and
            // "add" or any other mode gets the added wording.
            successMessage = mode.equalsIgnoreCase("add") ? exerciseNameText.getText().toString() + " has been added" :
                    mode.equalsIgnoreCase("edit") ? exerciseNameText.getText().toString() + " info has been updated" :
                            exerciseNameText.getText().toString() + " has been added";
            UiHelper.showCancelableConfirmDialog(this, successMessage, "Alert", "Add More Exercises", "Go Back", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Both dialog buttons close this screen, but the negative one also sets the
                    // shared finishOnResume flag first.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        finish();
                    }
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        AppConstants.finishOnResume = true;
                        finish();
                    }
                }
            }, true);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events are checked against this class's name, so errors raised for other screens
        // are ignored.
        if (errorResponse.getClassName().equals(TrainerAddExerciseInformationActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry repeats whichever request the fields describe. Before the units
                    // load, mode is still "" and the retry reloads units; after a failed submit it
                    // resends the values that click left in the fields, with reps taken from the
                    // reps field.
                    saveExercise(workoutPlanId, exerciseIdText.getText().toString().trim(),
                            minRepsInput.getText().toString().trim(), setsInput.getText().toString().trim(),
                            timeInput.getText().toString().trim(), timeUnit, dayAbbreviation,
                            sequenceInput.getText().toString(), customerExerciseId,
                            reps, mode, minWeight,
                            maxWeight, weightUnit, roundGroup);
                }
            });
        }

    }

    @Override
    public void onClick(View view) {
        // Only the back and submit ids are handled; clicks from any other view fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btnAddInformation:
                try {
                    // A logOnlyTime of "1" checks sets, time and time unit, and not reps or
                    // sequence. Any other value, including null, checks sets, min reps and
                    // sequence and makes the time unit required only when a time is entered. Only
                    // the first failing check is shown, and nothing is sent.
                    if (logOnlyTime != null && logOnlyTime.equalsIgnoreCase("1")) {
                        if (setsInput.getText().toString().trim().equalsIgnoreCase("")) {
                            setsInput.setError("Enter Sets");
                        } else if (setsInput.getText().toString().trim().equalsIgnoreCase("0")) {
                            setsInput.setError("Sets Not contain 0");
                        } else if (timeInput.getText().toString().trim().equalsIgnoreCase("") ||
                                timeInput.getText().toString().trim().equalsIgnoreCase("0")) {
                            timeInput.setError("Enter Time");
                        } else if (timeUnitSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Time Unit")) {
                            UiHelper.showSnackbar(mainContainer, "Select Time Unit", Snackbar.LENGTH_SHORT);
                        } else {
                            // Sets timeUnit to the code at the spinner's selected position. The
                            // placeholder was already rejected above, so a real unit code is
                            // always found here.
                            for (int i = 0; i < timeUnitNames.size(); i++) {
                                if (!timeUnitSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Time Unit")) {
                                    if (timeUnitNames.get(i).equalsIgnoreCase(timeUnitSpinner.getSelectedItem().toString())) {
                                        int timeUnitPosition = timeUnitSpinner.getSelectedItemPosition();
                                        timeUnit = timeUnitValues.get(timeUnitPosition);
                                    }
                                } else {
                                    timeUnit = "";
                                }
                            }

                            // Both weights blank clears the weight unit. Otherwise a unit is
                            // required. If only min is given, max is set to min, so min "10" and
                            // blank max send 10 and 10; a blank min with a max counts as 0 in the
                            // comparison.
                            if (minWeightInput.getText().toString().trim().equalsIgnoreCase("") && maxWeightInput.getText().toString().trim().equalsIgnoreCase("")) {
                                minWeight = minWeightInput.getText().toString().trim();
                                maxWeight = maxWeightInput.getText().toString().trim();
                                weightUnit = "";
                            } else {
                                if (weightUnitSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Weight Unit")) {
                                    UiHelper.showSnackbar(mainContainer, "Select Weight Unit", Snackbar.LENGTH_SHORT);
                                    return;
                                }
                                for (int i = 0; i < weightUnitNames.size(); i++) {
                                    if (weightUnitSpinner.getSelectedItem().toString().equalsIgnoreCase(weightUnitNames.get(i))) {
                                        weightUnit = weightUnitValues.get(i);
                                    }
                                }
                                if (!maxWeightInput.getText().toString().trim().equalsIgnoreCase("")) {
                                    double minimumWeightValue = (minWeightInput.getText().toString().trim().equalsIgnoreCase("") ? Double.valueOf(0) : Double.valueOf(minWeightInput.getText().toString().trim()));
                                    double maximumValue = Double.valueOf(maxWeightInput.getText().toString().trim());
                                    // Weights are compared as doubles. For example, min 20 and max
                                    // 15 show the snackbar and stop, while min 15 and max 15 pass.
                                    if (!(maximumValue >= minimumWeightValue)) {
                                        UiHelper.showSnackbar(mainContainer, "Maximum Weight is Less than Minimum Weight", Snackbar.LENGTH_SHORT);
                                        Integer.parseInt(maxWeightInput.getText().toString());
                                        return;
                                    }

                                    maxWeight = maxWeightInput.getText().toString().trim();
                                    minWeight = minWeightInput.getText().toString().trim();

                                } else {
                                    minWeight = minWeightInput.getText().toString().trim();
                                    maxWeight = minWeightInput.getText().toString().trim();
                                }
                            }

                            // The placeholder label means no group and is sent as "".
                            if (roundSpinner.getSelectedItem().toString().equalsIgnoreCase("Select a group (Optional)")) {
                                roundGroup = "";
                            } else {
                                roundGroup = roundSpinner.getSelectedItem().toString();
                            }
                            // The day sent is the last word of the selected day label, so "Day 2
                            // Mon" gives "Mon". saveExercise turns it into an index only when the
                            // label is that single word.
                            String[] planDays = selectedDay.split("\\s+");
                            dayAbbreviation = planDays[planDays.length - 1];
                            reps = maxRepsInput.getText().toString().trim();
                            // The mode is read again from the intent before saving, so a submit
                            // sends add or edit even if the unit-list event never set it.
                            mode = intent.getStringExtra("mode");
                            saveExercise(workoutPlanId, exerciseIdText.getText().toString().trim(),
                                    minRepsInput.getText().toString().trim(), setsInput.getText().toString().trim(), timeInput.getText().toString().trim(),
                                    timeUnit, dayAbbreviation, sequenceInput.getText().toString().trim(), customerExerciseId, maxRepsInput.getText().toString().trim(),
                                    mode, minWeight, maxWeight, weightUnit, roundGroup);
                        }
                    } else {
                        if (setsInput.getText().toString().trim().equalsIgnoreCase("")) {
                            setsInput.setError("Enter Sets");
                        } else if (setsInput.getText().toString().trim().equalsIgnoreCase("0")) {
                            setsInput.setError("Sets Not contain 0");
                        } else if (minRepsInput.getText().toString().trim().equalsIgnoreCase("")) {
                            minRepsInput.setError("Enter Minimum Reps");
                        } else if (minRepsInput.getText().toString().trim().equalsIgnoreCase("0")) {
                            minRepsInput.setError("Minimum Reps Not contain 0");
                        } else if (sequenceInput.getText().toString().trim().equalsIgnoreCase("")) {
                            sequenceInput.setError("Enter Sequence No");
                        } else if (sequenceInput.getText().toString().trim().equalsIgnoreCase("0")) {
                            sequenceInput.setError("Sequence No Not contain 0");
                        } else {
                            // Same lookup as the time-only path. Here the placeholder leaves
                            // timeUnit as "", which the check below rejects only when a time is
                            // typed.
                            for (int i = 0; i < timeUnitNames.size(); i++) {
                                if (!timeUnitSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Time Unit")) {
                                    if (timeUnitNames.get(i).equalsIgnoreCase(timeUnitSpinner.getSelectedItem().toString())) {
                                        int timeUnitPosition = timeUnitSpinner.getSelectedItemPosition();
                                        timeUnit = timeUnitValues.get(timeUnitPosition);
                                    }
                                } else {
                                    timeUnit = "";
                                }
                            }
                            String[] planDays = selectedDay.split("\\s+");
                            dayAbbreviation = planDays[planDays.length - 1];
                            // Time with no unit is rejected, but a blank time field skips the
                            // check. This uses the untrimmed text, so a time of only spaces counts
                            // as entered.
                            if (timeInput.getText().toString().equalsIgnoreCase("") ? false : timeUnit.equalsIgnoreCase("")) {
                                UiHelper.showSnackbar(mainContainer, "Select Time Unit", Snackbar.LENGTH_SHORT);
                                return;
                            } else if (!maxRepsInput.getText().toString().trim().equalsIgnoreCase("")) {
                                // Reps are compared as integers. For example, min 8 and max 12
                                // send "12", and min 8 with max blank sends "8". Text that does
                                // not parse throws and lands in the catch block, which logs it, so
                                // nothing is sent.
                                if (!(Integer.parseInt(maxRepsInput.getText().toString().trim()) >= Integer.parseInt(minRepsInput.getText().toString().trim()))) {
                                    UiHelper.showSnackbar(mainContainer, "Maximum Reps Count is Less than Minimum Reps", Snackbar.LENGTH_SHORT);
                                    Integer.parseInt(maxRepsInput.getText().toString());
                                    return;
                                } else {
                                    reps = maxRepsInput.getText().toString().trim();
                                }
                            } else {
                                reps = minRepsInput.getText().toString().trim();
                            }

                            // Weight handling matches the time-only path: both blank means no
                            // unit, a min-only entry is copied into max, and a max below min stops
                            // the submit.
                            if (minWeightInput.getText().toString().trim().equalsIgnoreCase("") && maxWeightInput.getText().toString().trim().equalsIgnoreCase("")) {
                                minWeight = minWeightInput.getText().toString().trim();
                                maxWeight = maxWeightInput.getText().toString().trim();
                                weightUnit = "";
                            } else {
                                if (weightUnitSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Weight Unit")) {
                                    UiHelper.showSnackbar(mainContainer, "Select Weight Unit", Snackbar.LENGTH_SHORT);
                                    return;
                                }
                                for (int i = 0; i < weightUnitNames.size(); i++) {
                                    if (weightUnitSpinner.getSelectedItem().toString().equalsIgnoreCase(weightUnitNames.get(i))) {
                                        weightUnit = weightUnitValues.get(i);
                                    }
                                }
                                if (!maxWeightInput.getText().toString().trim().equalsIgnoreCase("")) {
                                    double minimumWeightValue = (minWeightInput.getText().toString().trim().equalsIgnoreCase("") ? Double.valueOf(0) : Double.valueOf(minWeightInput.getText().toString().trim()));
                                    double maximumValue = Double.valueOf(maxWeightInput.getText().toString().trim());

                                    if (!(maximumValue >= minimumWeightValue)) {
                                        UiHelper.showSnackbar(mainContainer, "Maximum Weight is Less than Minimum Weight", Snackbar.LENGTH_SHORT);
                                        Integer.parseInt(maxWeightInput.getText().toString());
                                        return;
                                    }
                                    maxWeight = maxWeightInput.getText().toString().trim();
                                    minWeight = minWeightInput.getText().toString().trim();

                                } else {
                                    minWeight = minWeightInput.getText().toString().trim();
                                    maxWeight = minWeightInput.getText().toString().trim();
                                }
                            }

                            if (roundSpinner.getSelectedItem().toString().equalsIgnoreCase("Select a group (Optional)")) {
                                roundGroup = "";
                            } else {
                                roundGroup = roundSpinner.getSelectedItem().toString();
                            }
                            mode = intent.getStringExtra("mode");
                            // Unlike the time-only path, this call sends reps, which is the larger
                            // reps value or min reps when max is blank, instead of the raw
                            // max-reps text.
                            saveExercise(workoutPlanId, exerciseIdText.getText().toString().trim(),
                                    minRepsInput.getText().toString().trim(), setsInput.getText().toString().trim(), timeInput.getText().toString().trim(),
                                    timeUnit, dayAbbreviation, sequenceInput.getText().toString().trim(), customerExerciseId, reps,
                                    mode, minWeight, maxWeight, weightUnit, roundGroup);
                        }
                    }
                } catch (Exception e) {
                    // Parse failures and missing spinner adapters end up here and are only logged,
                    // with no message shown to the user.
                    Logger.logError(e.getLocalizedMessage());
                }
                break;
        }

    }
}
