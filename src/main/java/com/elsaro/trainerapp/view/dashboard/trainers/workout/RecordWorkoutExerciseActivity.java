/*
 * Shows the details of one exercise beside a form for reps, weight, time and date, and sends what
 * is entered to the workout service as an exercise record. onCreate binds the views and reads the
 * launching extras. showExerciseDetails then fills the screen from one of three sources, chosen by
 * the screenType extra; the same choice decides which unit lists back the two spinners. A tap on
 * the submit text validates the form, maps the chosen spinner names to unit values and calls
 * submitRecord. The screen learns outcomes only through its EventBus subscribers, registered
 * between onStart and onStop: a BaseResponseDO closes it, and an ErrorResponse tagged with this
 * class's name offers a retry built from the current field values.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AssignWorkoutDaysExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.ShowRecordExerciseDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppConstants;
import app.common.UiHelper;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.trainer.api.ResponseDataCallback;
import app.trainer.api.WorkoutApi;

/**
 * Handles its own clicks through onClick, which tells the registered views apart by their ids; the
 * same instance is also the EventBus subscriber while it is started.
 */
public class RecordWorkoutExerciseActivity extends AppCompatActivity implements View.OnClickListener {

    // Screen Layout objects
    public RelativeLayout mainContainer;

    public ImageButton backBtn;

    // Screen Text objects
    public TextView txtScreenHeading, txtClientName, txtWorkoutDay, txtExerciseId, txtCheckedInId, txtPlanName,
            txtBodyPart, txtSets, lblSets, txtReps, lblReps, txtTime, lblTime, txtRecordedId, txtShowWorkoutList,
            txtAddSet, txtSubmitRecord;

    // Image view
    public ImageView imgExercises;

    // Edittext objects
    public EditText etSets, etRepsCount, etWeight, etTime, etDate;

    // Linearlayout
    public LinearLayout linearExerciseRecord;

    // Spinner
    public Spinner spinnerWeight, spinnerTime;

    /**
     * Each adapter is built once in showExerciseDetails over weightUnitNames or timeUnitNames, so
     * the spinner positions follow those lists exactly.
     */
    public ArrayAdapter<String> weightAdapter, timeAdapter;

    public CardView cardviewMyWorkoutPlan;

    // Get data from other activities
    public String clientId, clientName, selectExercise, workoutDayValue, currentDate, screenType, checkInId;
    /**
     * Holds the launching Intent from onCreate until the recorded-list button replaces it with the
     * Intent that opens that list.
     */
    public Intent intent = null;

    // AssignWorkout Exercise list Data - Assign workout data
    public ArrayList<AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList> workoutExerciseList = new ArrayList<>();
    /**
     * Replaced from the assignWorkoutDayDO extra only when screenType is assignWorkoutAdapter; in
     * that mode it supplies both unit lists and the checked-in id, and showRecordExerciseDO below
     * plays the same role in the other two modes.
     */
    public AssignWorkoutDaysExerciseListDO assignWorkoutDayDO = new AssignWorkoutDaysExerciseListDO();

    // ShowRecordExerciseDO - Show Record list data
    public ShowRecordExerciseDO showRecordExerciseDO = new ShowRecordExerciseDO();

    /**
     * Spinner labels for weight units: index 0 is the "Select Weight" prompt, added before any
     * unit, and the unit names follow in list order, so the unit at list index k sits at spinner
     * position k + 1.
     */
    public ArrayList<String> weightUnitNames = new ArrayList<>();

    /**
     * Built the same way as weightUnitNames, with "Select Time" at index 0 and the time unit names
     * after it.
     */
    public ArrayList<String> timeUnitNames = new ArrayList<>();

    /**
     * Unit values resolved from the spinners during the last submit attempt; both start empty, an
     * empty value means no unit was chosen, and the retry action in onErrorEvent sends them as
     * they stand.
     */
    public String selectedWeightUnit = "", selectedTimeUnit = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On live builds FLAG_SECURE is set before the content view, which keeps the window out of
        // screenshots and off non-secure displays.
        if(AppApplication.liveBuild){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_record_workout_exercise);

        // Everything below runs in one try, so an exception at any step is logged and the later
        // steps are skipped, leaving the screen partly bound or partly filled.
        try {
            // Get objects by id
            mainContainer = findViewById(R.id.mainContainer);

            backBtn = findViewById(R.id.backBtn);

            txtScreenHeading = findViewById(R.id.txtScreenHeading);
            txtClientName = findViewById(R.id.txtClientName);
            txtWorkoutDay = findViewById(R.id.txtWorkoutDay);

            imgExercises = findViewById(R.id.imgExercises);

            txtExerciseId = findViewById(R.id.txtExerciseId);
            txtCheckedInId = findViewById(R.id.txtCheckedInId);
            txtPlanName = findViewById(R.id.txtPlanName);
            txtBodyPart = findViewById(R.id.txtBodyPart);

            linearExerciseRecord = findViewById(R.id.linearExerciseRecord);

            txtSets = findViewById(R.id.txtSets);
            lblSets = findViewById(R.id.lblSets);
            txtReps = findViewById(R.id.txtReps);
            lblReps = findViewById(R.id.lblReps);
            txtTime = findViewById(R.id.txtTime);
            lblTime = findViewById(R.id.lblTime);

            txtShowWorkoutList= findViewById(R.id.txtShowWorkoutList);

            cardviewMyWorkoutPlan = findViewById(R.id.cardviewMyWorkoutPlan);

            txtRecordedId = findViewById(R.id.txtRecordedId);

            txtRecordedId = findViewById(R.id.txtRecordedId);
            etSets = findViewById(R.id.etSets);
            etRepsCount = findViewById(R.id.etRepsCount);
            etWeight = findViewById(R.id.etWeight);
            spinnerWeight = findViewById(R.id.spinnerWeight);
            etTime = findViewById(R.id.etTime);
            spinnerTime = findViewById(R.id.spinnerTime);
            etDate = findViewById(R.id.etDate);

            txtAddSet = findViewById(R.id.txtAddSet);
            txtSubmitRecord = findViewById(R.id.txtSubmitRecord);

            // Five views send their clicks to this activity; a tap on one whose id has no case in
            // onClick does nothing.
            backBtn.setOnClickListener(this);
            txtShowWorkoutList.setOnClickListener(this);
            etDate.setOnClickListener(this);
            txtAddSet.setOnClickListener(this);
            txtSubmitRecord.setOnClickListener(this);

            // The Intent is kept in a field because showExerciseDetails reads the serialized
            // workoutExercise and assignWorkoutDayDO extras from it rather than calling getIntent
            // again, so this must happen before that call.
            intent = getIntent();
            clientId = intent.getStringExtra("clientId");           // Customer Id
            clientName = intent.getStringExtra("clientName");         // Customer name
            // In editRecord mode this extra carries the id of a recorded entry, not an exercise
            // name; showExerciseDetails uses it that way.
            selectExercise = intent.getStringExtra("selectExercise");
            screenType = intent.getStringExtra("screenType");         // assignWorkoutAdapter; showRecordActivity; editRecord;
            workoutDayValue = intent.getStringExtra("workoutDayValue");
            checkInId = intent.getStringExtra("checkInID");

            // Fonts are applied only after every view is found, since applyFonts passes the view
            // fields as they stand.
            applyFonts();

            // Show One exercise details
            showExerciseDetails(clientName, selectExercise, screenType);

        } catch (Exception e) {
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
        // Registering in onStart and unregistering in onStop means response events reach this
        // screen only while it is visible.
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
        // Dismissing here keeps a progress dialog shown by submitRecord from outliving the
        // activity when it is closed while a request is pending.
        UiHelper.dismissProgress(this);
    }


    /**
    **************** APIs Event Starts here *****************
     */

    @Subscribe
    public void onSuccessEvent(BaseResponseDO brdo) {
        // Any BaseResponseDO delivered while the screen is visible is taken as the save having
        // gone through: the dialog closes and finish returns to the screen that opened this one.
        UiHelper.dismissProgress(this);
        try {
            finish();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> mArray) {
        // A list result only closes the progress dialog; the screen stays open and nothing on it
        // changes.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors carry the name of the class they belong to, and only those naming this activity
        // are handled, so failures meant for other screens on the same bus are ignored here.
        if (errorResponse.getClassName().equals(RecordWorkoutExerciseActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG,"RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The retry reads the form again at tap time, so edits made after the
                            // failure are sent, but it skips the validation in onClick and uses
                            // selectedWeightUnit and selectedTimeUnit exactly as the last submit
                            // left them.
                            submitRecord(clientId, txtExerciseId.getText().toString().trim(),
                                    txtRecordedId.getText().toString().trim(), etRepsCount.getText().toString().trim(),
                                    etWeight.getText().toString().trim(), etTime.getText().toString().trim(),
                                    txtCheckedInId.getText().toString().trim(), etDate.getText().toString().trim(),
                                    selectedWeightUnit, selectedTimeUnit);
                        }
                    });
        }
    }

    /**
    **************** APIs Event Ends here *****************
     */

    public final void submitRecord(String clientId, String exerciseId, String recordedId, String reps, String weight,
                              String time, String checkedInId, String date, String weightUnit, String timeUnit){
        // The progress dialog goes up before the request is queued; it is closed by the success
        // and error subscribers or by onDestroy.
        try {
            UiHelper.showProgressDialog(this, "Please wait...", true);
            // The WorkoutApi instance is created first and handed to ResponseDataCallback, while
            // the request itself goes through the static service field.
            WorkoutApi workoutApi = new WorkoutApi(RecordWorkoutExerciseActivity.this);
            // The trainer id comes from TrainerPrefs, with "0" when none is stored; the other
            // values are sent in parameter order, and an empty weight, time or unit is sent as an
            // empty string.
            WorkoutApi.service.getAddEditRecordExercise(AppConstants.apiKey,
                    "application/x-www-form-urlencoded",
                    TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey,"0"),
                    clientId,
                    exerciseId,
                    recordedId,
                    reps,
                    weight,
                    time,
                    checkedInId,
                    date,
                    weightUnit,
                    timeUnit).enqueue(new ResponseDataCallback(workoutApi));
        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id that matches none of the cases falls through
        // and does nothing.
        switch (view.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.txtShowWorkoutList:
                // Reusing the intent field replaces the launching Intent; showExerciseDetails has
                // already read its extras during onCreate, so they are no longer needed.
                intent = new Intent(this, ShowRecordedWorkoutListActivity.class);
                intent.putExtra("clientId", clientId);
                intent.putExtra("checkInID", checkInId);
                // Client name and exercise id are read from the screen's text views, so the list
                // opens for whichever exercise showExerciseDetails displayed.
                intent.putExtra("clientName",txtClientName.getText().toString().trim());
                intent.putExtra("exerciseId",txtExerciseId.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.etDate:
                // calender class's instance and get current date , month and year from calender
                final Calendar cal = Calendar.getInstance();
                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(RecordWorkoutExerciseActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based like Calendar.MONTH, so it is set
                                // without adjustment.
                                cal.set(Calendar.YEAR, year);           // set year to calender
                                cal.set(Calendar.MONTH, monthOfYear);   // set month to calender
                                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);  // set day of month to calender
                                // This dd/MM/yyyy pattern matches the default date set in
                                // showExerciseDetails, so a picked date and a defaulted one are
                                // sent in the same form.
                                String dateFormat = "dd/MM/yyyy";
                                SimpleDateFormat formatDateTime = new SimpleDateFormat(dateFormat);    // set the format
                                etDate.setText(formatDateTime.format(cal.getTime())); // Set the date value
                            }
                        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                // cal still holds the current moment when this limit is set, because onDateSet
                // runs only after a pick, so no day after today can be chosen.
                datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis()); // Max date is never future
                datePickerDialog.show(); //show the picker dialog
                break;

            case R.id.txtSubmitRecord:
                try {
                    // Checks run in a fixed order and stop at the first failure, setting an error
                    // on that field: reps empty, then reps equal to the exact text "0", then date
                    // empty. For example, with both reps and date empty only "Enter Reps" is
                    // shown.
                    if (!etRepsCount.getText().toString().trim().equalsIgnoreCase("")) {
                        if (!etRepsCount.getText().toString().trim().equalsIgnoreCase("0")) {
                            if (!etDate.getText().toString().trim().equalsIgnoreCase("")) {
                                String weightValue = etWeight.getText().toString().trim();
                                String timeValue = etTime.getText().toString().trim();

                                // Spinners show unit names but the service takes unit values, so
                                // each selected name is looked up in the unit list of the object
                                // this mode loaded; the prompt label maps to an empty unit.
                                if (screenType.equalsIgnoreCase("assignWorkoutAdapter")) {
                                    if (spinnerWeight.getSelectedItem().toString().equalsIgnoreCase("Select Weight")) {
                                        selectedWeightUnit = "";
                                    } else {
                                        // Every entry is compared, so if two units share a name
                                        // the last one wins; if none matches, selectedWeightUnit
                                        // keeps whatever an earlier attempt left in it.
                                        for (int i = 0; i < assignWorkoutDayDO.getPoundageUnits().size(); i++) {
                                            if (assignWorkoutDayDO.getPoundageUnits().get(i).getUnitName().equals(spinnerWeight.getSelectedItem().toString())) {
                                                selectedWeightUnit = assignWorkoutDayDO.getPoundageUnits().get(i).getUnitValue();
                                            }
                                        }
                                    }
                                    if (spinnerTime.getSelectedItem().toString().equalsIgnoreCase("Select Time")) {
                                        selectedTimeUnit = "";
                                    } else {
                                        // Time units are resolved the same way, against the time
                                        // unit list of the day object.
                                        for (int i = 0; i < assignWorkoutDayDO.getTimeUnits().size(); i++) {
                                            if (assignWorkoutDayDO.getTimeUnits().get(i).getUnitName().equals(spinnerTime.getSelectedItem().toString())) {
                                                selectedTimeUnit = assignWorkoutDayDO.getTimeUnits().get(i).getUnitValue();
                                            }
                                        }
                                    }
                                } else if (screenType.equalsIgnoreCase("showRecordActivity") || screenType.equalsIgnoreCase("editRecord")) {
                                    if (spinnerWeight.getSelectedItem().toString().equalsIgnoreCase("Select Weight")) {
                                        selectedWeightUnit = "";
                                    } else {
                                        for (int i = 0; i < showRecordExerciseDO.getPoundageUnits().size(); i++) {
                                            if (showRecordExerciseDO.getPoundageUnits().get(i).getUnitName().equals(spinnerWeight.getSelectedItem().toString())) {
                                                selectedWeightUnit = showRecordExerciseDO.getPoundageUnits().get(i).getUnitValue();
                                            }
                                        }
                                    }
                                    if (spinnerTime.getSelectedItem().toString().equalsIgnoreCase("Select Time")) {
                                        selectedTimeUnit = "";
                                    } else {
                                        for (int i = 0; i < showRecordExerciseDO.getTimeUnits().size(); i++) {
                                            if (showRecordExerciseDO.getTimeUnits().get(i).getUnitName().equals(spinnerTime.getSelectedItem().toString())) {
                                                selectedTimeUnit = showRecordExerciseDO.getTimeUnits().get(i).getUnitValue();
                                            }
                                        }
                                    }
                                }

                                // A unit is required only when its value is given: weight "20"
                                // with the spinner on "Select Weight" leaves selectedWeightUnit
                                // empty and shows "Select Weight Unit" without sending, while an
                                // empty weight needs no unit. Weight is checked before time, so
                                // one message shows at a time.
                                if (!weightValue.equalsIgnoreCase("") && selectedWeightUnit.equalsIgnoreCase("")) {
                                    UiHelper.showSnackbar(mainContainer, "Select Weight Unit", Snackbar.LENGTH_SHORT);
                                } else if (!timeValue.equalsIgnoreCase("") && selectedTimeUnit.equalsIgnoreCase("")) {
                                    UiHelper.showSnackbar(mainContainer, "Select Time Unit", Snackbar.LENGTH_SHORT);
                                } else {
                                    // The exercise, record and checked-in ids are read from the
                                    // text views that showExerciseDetails filled, so a mode that
                                    // never sets one of them sends that view's layout text.
                                    submitRecord(clientId, txtExerciseId.getText().toString().trim(), txtRecordedId.getText().toString().trim(),
                                            etRepsCount.getText().toString().trim(), etWeight.getText().toString().trim(),
                                            etTime.getText().toString().trim(), txtCheckedInId.getText().toString().trim(),
                                            etDate.getText().toString().trim(), selectedWeightUnit, selectedTimeUnit);
                                }
                            } else {
                                etDate.setError("Select Date");
                            }
                        } else {
                            etRepsCount.setError("Reps Not contains 0");
                        }
                    }else {
                        etRepsCount.setError("Enter Reps");
                    }
                }catch (Exception e){
                    Logger.log(e.getLocalizedMessage());
                }
        }
    }

    /*
    With this method we will show one exercise details
    * parameter1 -> customerName
    * parameter2 -> selectExercise
    * parameter3 -> screenType (from where we come into record workout activity)
    * screenType -> assignWorkoutAdapter
                    showRecordActivity
                    editRecord

    * */

    public final void showExerciseDetails(String customerName, String selectExercise, String screenType){
        // One try covers all three branches; a screenType that matches none of them leaves every
        // view at its layout default and both spinners without adapters.
        try {
            if(screenType.equalsIgnoreCase("assignWorkoutAdapter")){
                // In this mode the workoutExercise extra is a list of the day's exercises, while
                // in the other two the same key carries a ShowRecordExerciseDO, so the cast must
                // match the mode.
                workoutExerciseList = (ArrayList<AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList>) intent.getSerializableExtra("workoutExercise");
                // get data AssignWorkoutDaysExerciseListDO
                assignWorkoutDayDO = (AssignWorkoutDaysExerciseListDO) intent.getSerializableExtra("assignWorkoutDayDO");
                txtScreenHeading.setText("Record Exercise");
                txtClientName.setText(customerName);
                txtSubmitRecord.setText("Add Record");
                // The date field defaults to today in dd/MM/yyyy using the device locale; the user
                // can change it through the picker in onClick.
                currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                etDate.setText(currentDate);
                // The exercise is found by comparing its name, ignoring case, with selectExercise;
                // each match is applied in turn, so with duplicate names the last one's details
                // stay on screen, and with no match the detail views keep their layout text.
                for (int i = 0;i<workoutExerciseList.size();i++) {
                    if (workoutExerciseList.get(i).getCustomerWorkoutExercise().equalsIgnoreCase(selectExercise)) {
                        // A missing or empty image path, one with no ".", or one equal to the fixed
                        // prefix with nothing after it, gets the placeholder instead of a load.
                        if (workoutExerciseList.get(i).getExerciseGif() != null && workoutExerciseList.get(i).getExerciseGif().contains(".") &&
                                !workoutExerciseList.get(i).getExerciseGif().trim().equalsIgnoreCase("https://www.sample-gym.example/static/")) {
                            // The extension is everything from the last "." of the whole path,
                            // compared ignoring case: "dir/squat.PNG" gives ".PNG" and loads as a
                            // still image, while "dir.v2/squat" gives ".v2/squat" and falls
                            // through to the placeholder.
                            if (workoutExerciseList.get(i).getExerciseGif().substring(workoutExerciseList.get(i).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".gif")) {
                                // GIFs and still images use different loaders; any other extension
                                // ends in the placeholder.
                                UiHelper.loadRoundedImage(this, imgExercises, workoutExerciseList.get(i).getExerciseGif());
                            } else if (workoutExerciseList.get(i).getExerciseGif().substring(workoutExerciseList.get(i).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpg") ||
                                    workoutExerciseList.get(i).getExerciseGif().substring(workoutExerciseList.get(i).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpeg") ||
                                    workoutExerciseList.get(i).getExerciseGif().substring(workoutExerciseList.get(i).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".png")) {
                                UiHelper.loadRoundedImageWithOptions(this, imgExercises, workoutExerciseList.get(i).getExerciseGif(), false);
                            }else {
                                imgExercises.setImageResource(R.drawable.image_placeholder);
                            }
                        } else {
                            imgExercises.setImageResource(R.drawable.image_placeholder);
                        }
                        // These views are where submitRecord and the recorded-list button later
                        // read the exercise id and name, so they must be set before either can
                        // run.
                        txtExerciseId.setText(workoutExerciseList.get(i).getCustomerWorkoutExerciseId());
                        txtPlanName.setText(workoutExerciseList.get(i).getCustomerWorkoutExercise());
                        txtBodyPart.setText(workoutExerciseList.get(i).getCustomerWorkoutExerciseBodyPart());
                        txtSets.setText(workoutExerciseList.get(i).getCustomerWorkoutExerciseSets());
                        txtReps.setText(workoutExerciseList.get(i).getCustomerWorkoutExerciseReps());
                        txtTime.setText(workoutExerciseList.get(i).getCustomerWorkoutExerciseTime());
                    }
                }

                // The prompt goes in first so it is the initial selection, and the submit check
                // compares the selected label against this text ignoring case.
                weightUnitNames.add("Select Weight");
                for(int i=0;i<assignWorkoutDayDO.getPoundageUnits().size();i++){
                    if(assignWorkoutDayDO.getPoundageUnits().size()!=0){
                        weightUnitNames.add(String.valueOf(assignWorkoutDayDO.getPoundageUnits().get(i).getUnitName()));
                    }
                }

                weightAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, weightUnitNames);
                spinnerWeight.setAdapter(weightAdapter);
                // Only this mode sets the checked-in view; in the other two it keeps its layout
                // text.
                txtCheckedInId.setText(assignWorkoutDayDO.getCheckedInId());


                // Time labels follow the same layout as the weight labels: prompt first, then
                // names in list order.
                timeUnitNames.add("Select Time");
                for(int i=0;i<assignWorkoutDayDO.getTimeUnits().size();i++){
                    if(assignWorkoutDayDO.getTimeUnits().size()!=0){
                        timeUnitNames.add(String.valueOf(assignWorkoutDayDO.getTimeUnits().get(i).getUnitName()));
                    }
                }

                timeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, timeUnitNames);
                spinnerTime.setAdapter(timeAdapter);
            }else if(screenType.equalsIgnoreCase("showRecordActivity")){
                txtScreenHeading.setText("Record Exercise");
                txtClientName.setText(customerName);
                txtSubmitRecord.setText("Add Record");
                // Here one record object supplies both unit lists and the exercise details, and it
                // must be read before the spinners are built from it.
                showRecordExerciseDO = (ShowRecordExerciseDO) intent.getSerializableExtra("workoutExercise");
                currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                etDate.setText(currentDate);

                // Set spinner values
                weightUnitNames.add("Select Weight");
                for(int i=0;i<showRecordExerciseDO.getPoundageUnits().size();i++){
                    if(showRecordExerciseDO.getPoundageUnits().size()!=0){
                        weightUnitNames.add(String.valueOf(showRecordExerciseDO.getPoundageUnits().get(i).getUnitName()));
                    }
                }

                weightAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, weightUnitNames);
                spinnerWeight.setAdapter(weightAdapter);

                timeUnitNames.add("Select Time");
                for(int i=0;i<showRecordExerciseDO.getTimeUnits().size();i++){
                    if(showRecordExerciseDO.getTimeUnits().size()!=0){
                        timeUnitNames.add(String.valueOf(showRecordExerciseDO.getTimeUnits().get(i).getUnitName()));
                    }
                }

                timeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, timeUnitNames);
                spinnerTime.setAdapter(timeAdapter);

                // Set exercise data
                if(showRecordExerciseDO.getExerciseDetails().getExerciseGif() != null && showRecordExerciseDO.getExerciseDetails().getExerciseGif().contains(".")){
                    if(showRecordExerciseDO.getExerciseDetails().getExerciseGif().substring(showRecordExerciseDO.getExerciseDetails().getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".gif")){
                        UiHelper.loadRoundedImage(this, imgExercises, showRecordExerciseDO.getExerciseDetails().getExerciseGif());
                    } else if(showRecordExerciseDO.getExerciseDetails().getExerciseGif().substring(showRecordExerciseDO.getExerciseDetails().getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpg") ||
                            showRecordExerciseDO.getExerciseDetails().getExerciseGif().substring(showRecordExerciseDO.getExerciseDetails().getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpeg")||
                            showRecordExerciseDO.getExerciseDetails().getExerciseGif().substring(showRecordExerciseDO.getExerciseDetails().getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".png")){
                        UiHelper.loadRoundedImageWithOptions(this, imgExercises, showRecordExerciseDO.getExerciseDetails().getExerciseGif(), false);
                    }else {
                        imgExercises.setImageResource(R.drawable.image_placeholder);
                    }
                }else {
                    imgExercises.setImageResource(R.drawable.image_placeholder);
                }

                // Only id, name and body part are filled here; the planned sets, reps and time
                // views are left as laid out.
                txtExerciseId.setText(showRecordExerciseDO.getExerciseDetails().getCustomerWorkoutExerciseId());
                txtPlanName.setText(showRecordExerciseDO.getExerciseDetails().getCustomerWorkoutExercise());
                txtBodyPart.setText(showRecordExerciseDO.getExerciseDetails().getCustomerWorkoutExerciseBodyPart());

                // The planned sets, reps and time row is hidden in both record-list modes, since
                // those values are not set for them.
                linearExerciseRecord.setVisibility(View.GONE);
            }else if(screenType.equalsIgnoreCase("editRecord")){
                // No default date is set in this mode; etDate is filled from the matching record
                // further down.
                txtScreenHeading.setText("Record Exercise");
                txtClientName.setText(customerName);
                txtSubmitRecord.setText("Edit Record");
                showRecordExerciseDO = (ShowRecordExerciseDO) intent.getSerializableExtra("workoutExercise");
                // This is how the selected record id reaches submitRecord, which reads
                // txtRecordedId at submit time.
                txtRecordedId.setText(selectExercise);

                // Set spinner values
                weightUnitNames.add("Select Weight");
                for(int i=0;i<showRecordExerciseDO.getPoundageUnits().size();i++){
                    if(showRecordExerciseDO.getPoundageUnits().size()!=0){
                        weightUnitNames.add(String.valueOf(showRecordExerciseDO.getPoundageUnits().get(i).getUnitName()));
                    }
                }

                weightAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, weightUnitNames);
                spinnerWeight.setAdapter(weightAdapter);

                timeUnitNames.add("Select Time");
                for(int i=0;i<showRecordExerciseDO.getTimeUnits().size();i++){
                    if(showRecordExerciseDO.getTimeUnits().size()!=0){
                        timeUnitNames.add(String.valueOf(showRecordExerciseDO.getTimeUnits().get(i).getUnitName()));
                    }
                }

                timeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, timeUnitNames);
                spinnerTime.setAdapter(timeAdapter);

                // Set exercise data
                if(showRecordExerciseDO.getExerciseDetails().getExerciseGif() != null && showRecordExerciseDO.getExerciseDetails().getExerciseGif().contains(".")){
                    if(showRecordExerciseDO.getExerciseDetails().getExerciseGif().substring(showRecordExerciseDO.getExerciseDetails().getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".gif")){
                        UiHelper.loadRoundedImage(this, imgExercises, showRecordExerciseDO.getExerciseDetails().getExerciseGif());
                    } else if(showRecordExerciseDO.getExerciseDetails().getExerciseGif().substring(showRecordExerciseDO.getExerciseDetails().getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpg") ||
                            showRecordExerciseDO.getExerciseDetails().getExerciseGif().substring(showRecordExerciseDO.getExerciseDetails().getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpeg")||
                            showRecordExerciseDO.getExerciseDetails().getExerciseGif().substring(showRecordExerciseDO.getExerciseDetails().getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".png")){
                        UiHelper.loadRoundedImageWithOptions(this, imgExercises, showRecordExerciseDO.getExerciseDetails().getExerciseGif(), false);
                    }else {
                        imgExercises.setImageResource(R.drawable.image_placeholder);
                    }
                }else {
                    imgExercises.setImageResource(R.drawable.image_placeholder);
                }

                txtExerciseId.setText(showRecordExerciseDO.getExerciseDetails().getCustomerWorkoutExerciseId());
                txtPlanName.setText(showRecordExerciseDO.getExerciseDetails().getCustomerWorkoutExercise());
                txtBodyPart.setText(showRecordExerciseDO.getExerciseDetails().getCustomerWorkoutExerciseBodyPart());

                linearExerciseRecord.setVisibility(View.GONE);
                // The record is found by comparing its id, ignoring case, with selectExercise; its
                // values prefill the form, with "--" treated as no value so that field stays
                // empty.
                for(int i=0;i<showRecordExerciseDO.getRecordLogs().size();i++){
                    if(showRecordExerciseDO.getRecordLogs().get(i).getRecordId().equalsIgnoreCase(selectExercise)){
                        etRepsCount.setText(showRecordExerciseDO.getRecordLogs().get(i).getReps());
                        etSets.setText(showRecordExerciseDO.getRecordLogs().get(i).getSets());
                        if(!showRecordExerciseDO.getRecordLogs().get(i).getPoundage().equalsIgnoreCase("--")){
                            etWeight.setText(showRecordExerciseDO.getRecordLogs().get(i).getPoundage());
                        }
                        if(!showRecordExerciseDO.getRecordLogs().get(i).getTime().equalsIgnoreCase("--")){
                            etTime.setText(showRecordExerciseDO.getRecordLogs().get(i).getTime());
                        }
                        // A stored unit name becomes a spinner position through indexOf on the
                        // label list, where the prompt at 0 shifts each unit by one: with units u1
                        // and u2 the labels are Select Weight, u1, u2, so "u2" selects position 2.
                        if(!showRecordExerciseDO.getRecordLogs().get(i).getPoundageUnit().isEmpty() && !showRecordExerciseDO.getRecordLogs().get(i).getPoundageUnit().equalsIgnoreCase("--")) {
                            int spinnerPosition = weightUnitNames.indexOf(showRecordExerciseDO.getRecordLogs().get(i).getPoundageUnit());
                            spinnerWeight.setSelection(spinnerPosition);
                        }
                        if(!showRecordExerciseDO.getRecordLogs().get(i).getTimeUnit().isEmpty() && !showRecordExerciseDO.getRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("--")) {
                            int spinnerPosition = timeUnitNames.indexOf(showRecordExerciseDO.getRecordLogs().get(i).getTimeUnit());
                            spinnerTime.setSelection(spinnerPosition);
                        }

                        // The stored date includes a 12-hour time with an AM/PM marker; the
                        // English locale lets that marker parse on any device language, and the
                        // output keeps only dd/MM/yyyy, the same form the date picker writes.
                        SimpleDateFormat simpleDateFormat =
                                new SimpleDateFormat("dd/MM/yyyy h:mm a", Locale.ENGLISH);
                        DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse(showRecordExerciseDO.getRecordLogs().get(i).getRecordDate());

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String outputText = outputFormat.format(date);
                        etDate.setText(outputText);
                    }
                }
            }
        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Bolds the heading, day, client and plan names, the three labels and the action texts in one
     * call; it must run after the views are found in onCreate.
     */
    public final void applyFonts() {
        UiHelper.applyBoldFont(this, txtScreenHeading, txtWorkoutDay, txtClientName, txtPlanName, lblReps, lblSets, lblTime,
                txtShowWorkoutList, txtAddSet, txtSubmitRecord);

    }
}
