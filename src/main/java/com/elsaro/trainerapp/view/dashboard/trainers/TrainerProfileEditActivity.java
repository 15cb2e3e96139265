/*
 * Lets a trainer edit their profile: the form is pre-filled from TrainerPrefs and the launching
 * Intent, checked field by field when Submit is tapped, then sent as a form-encoded request
 * through TrainerBO.trainerApi. The reply comes back as EventBus events rather than as a return
 * value, so the activity registers in onStart and unregisters in onStop, and only receives results
 * while started. A BaseResponseDO event writes the edited values back to TrainerPrefs, raises
 * AppApplication.refreshTrainerProfile and closes the screen. An ErrorResponse tagged with this
 * class name offers a retry that resubmits the current field values.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.fitnesscenter.TrainerProfileDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

import app.util.EditTextHelper;
import app.common.AppConstants;
import app.common.UiHelper;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.trainer.listeners.SpecializationDialogClickListener;
import app.trainer.ui.adapters.SpecialisationAdapter;
import app.trainer.api.TrainerBaseCallback;

/**
 * A single onClick handles the back button, the birth-date field, the change-specialisation label
 * and the submit button, telling them apart by view id.
 */
public class TrainerProfileEditActivity extends AppCompatActivity implements  View.OnClickListener {

    /**
     * All view fields are bound in onCreate and stay null until then, so nothing may touch them
     * earlier.
     */
    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView screenHeading;
    public TextView motivationStatusLabel;
    public EditText motivationInput;
    public TextView basicDetailsLabel;
    public EditText firstNameInput;
    public EditText lastNameInput;
    public EditText birthDateInput;
    public RadioGroup genderGroup;
    public RadioButton maleButton;
    public RadioButton femaleButton;
    public EditText emailInput;
    public TextView addressLabel;
    public EditText addressLine1Input;
    public EditText addressLine2Input;
    public EditText landmarkInput;
    public EditText pincodeInput;
    public EditText cityInput;
    public EditText stateInput;
    public EditText countryInput;
    public TextView additionalDetailsLabel;
    public EditText experienceInput;
    public TextView changeSpecialisationLabel;
    public TextView specialisationLabel;
    public TextView specialisationValue;
    public Button submitButton;
    /**
     * Kept so loadSavedData can read the "experience" and "specialisation" extras after onCreate
     * stores it.
     */
    public Intent intent;

    /**
     * Comes from the "list" extra and serves two uses: it feeds the specialisation dialog's
     * adapter, and loadSavedData uses it to turn selected service names into service ids. It is
     * null if the extra is absent.
     */
    public ArrayList<TrainerProfileDO.FitnessCenterCategoryDO> categories = null;

    /**
     * Set only when the submit handler finds a checked radio button; the same value is then sent,
     * reused by the retry action and saved on success.
     */
    public String gender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and display on non-secure screens, and is only applied
        // when liveBuild is set.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_trainer_profile_edit);
        // Any exception while binding views or loading data is logged, and the screen stays as far
        // as it got.
        try{
            mainContainer = (LinearLayout)findViewById(R.id.mainContainer);
            backButton = (ImageButton)findViewById(R.id.backBtn);
            screenHeading = (TextView)findViewById(R.id.txtScreenHeading);
            motivationStatusLabel = (TextView)findViewById(R.id.txtMotivationStatus);
            motivationInput = (EditText)findViewById(R.id.etMotivationStatus);
            basicDetailsLabel = (TextView)findViewById(R.id.txtBasicDetails);
            firstNameInput = (EditText)findViewById(R.id.etTrainerFirstName);
            lastNameInput = (EditText)findViewById(R.id.etTrainerLastName);
            birthDateInput = (EditText)findViewById(R.id.etTrainerBirthDate);
            birthDateInput = (EditText)findViewById(R.id.etTrainerBirthDate);
            genderGroup = (RadioGroup)findViewById(R.id.rgGender);
            maleButton = (RadioButton)findViewById(R.id.rbMale);
            femaleButton = (RadioButton)findViewById(R.id.rbFemale);
            emailInput = (EditText)findViewById(R.id.etTrainerEmailId);
            addressLabel = (TextView)findViewById(R.id.txtAddress);
            addressLine1Input  =  (EditText)findViewById(R.id.etAddressLine1);
            addressLine2Input = (EditText)findViewById(R.id.etAddressLine2);
            landmarkInput = (EditText)findViewById(R.id.etLandmark);
            pincodeInput = (EditText)findViewById(R.id.etPincode);
            cityInput = (EditText)findViewById(R.id.etCity);
            stateInput = (EditText)findViewById(R.id.etState);
            countryInput = (EditText)findViewById(R.id.etCountry);
            additionalDetailsLabel = (TextView)findViewById(R.id.txtAdditionalDetails);
            experienceInput = (EditText)findViewById(R.id.etTotalExp);
            changeSpecialisationLabel = (TextView)findViewById(R.id.txtChangeSpecialisation);
            specialisationLabel = (TextView)findViewById(R.id.txtSelectSpecialisation);
            specialisationValue = (TextView)findViewById(R.id.txtSelectSpecValue);
            submitButton = (Button) findViewById(R.id.btnProfileSubmit);

            // Clicks on the birth-date field open a picker, so dates enter the field in the
            // picker's format.
            backButton.setOnClickListener(this);
            birthDateInput.setOnClickListener(this);
            changeSpecialisationLabel.setOnClickListener(this);
            submitButton.setOnClickListener(this);

            TrainerProfileActivity trainerProfileActivity = new TrainerProfileActivity();

            intent = getIntent();
            // Unchecked cast of the serialized extra; a missing extra leaves categories null.
            categories = (ArrayList<TrainerProfileDO.FitnessCenterCategoryDO>) getIntent().getSerializableExtra("list");
            // Checking any gender clears the error that the submit handler put on the female
            // button.
            genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    maleButton.setError(null);
                    femaleButton.setError(null);

                }
            });
            // loadSavedData reads intent and categories, so it must run after both are assigned
            // above.
            loadSavedData();
            applyFonts();
        }catch (Exception exception){
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {

        // Holds the current time; the picker uses it both as its start date and as its latest
        // allowed date.
        final Calendar myCalendar = Calendar.getInstance();

        // Starts true and any failed check sets it false; every check still runs, so all field
        // errors show at once.
        boolean valid = true;


        switch (v.getId()){
            case R.id.backBtn:{
                finish();
            }
            break;
            case R.id.btnProfileSubmit:{
                try{
                    // The empty check comes first so an empty name gets its own message instead of
                    // the invalid-name one.
                    if(firstNameInput.getText().toString().equalsIgnoreCase("")){
                        firstNameInput.setError("Enter first Name");
                        valid=false;
                    }else if(UiHelper.isValidName(firstNameInput.getText().toString())){
                        firstNameInput.setError(null);
                        valid=true;
                    } else {
                        firstNameInput.setError("Enter a valid first name. The name can contain only alphabets and apostrophe.");
                        valid=false;
                    }
                    if(lastNameInput.getText().toString().equalsIgnoreCase("")){
                        lastNameInput.setError("Enter last Name");
                        valid=false;
                    }else if(UiHelper.isValidName(lastNameInput.getText().toString())){
                        lastNameInput.setError(null);
                    } else {
                        lastNameInput.setError("Enter a valid last name. The name can contain only alphabets and apostrophe.");
                        valid=false;
                    }
                    // Stays 0 when the birth date is empty, so the experience check below then
                    // compares against 0.
                    int birthDayYear = 0;
                    if(birthDateInput.getText().toString().equalsIgnoreCase("")){

                        UiHelper.showErrorToast(this, "Enter birth date");
                        birthDateInput.setError("Enter birth date");
                        valid = false;

                    } else {

                        // Uses the same "MM/dd/yyyy" pattern the picker writes; any exception from
                        // parsing or from the Calendar calls is caught below and marks the form
                        // invalid.
                        Date inputBirthDate = UiHelper.parseDate(birthDateInput.getText().toString().trim(), "MM/dd/yyyy");
                        Date todayDate = new Date();
                        Calendar birthDayCalender = Calendar.getInstance(Locale.US);
                        birthDayCalender.setTime(inputBirthDate);
                        Calendar todayDateCalender = Calendar.getInstance(Locale.US);
                        todayDateCalender.setTime(todayDate);
                        // Age is the year difference, reduced by one if this year's birthday
                        // hasn't come yet. Example: born 03/15/2000, today 02/10/2024 gives 24,
                        // and birth MONTH 2 is after today's MONTH 1, so the age is 23.
                        birthDayYear = todayDateCalender.get(Calendar.YEAR)-birthDayCalender.get(Calendar.YEAR);
                        if((birthDayCalender.get(Calendar.MONTH)>todayDateCalender.get(Calendar.MONTH)) || ((birthDayCalender.get(Calendar.MONTH) == todayDateCalender.get(Calendar.MONTH)) && (birthDayCalender.get(Calendar.DAY_OF_MONTH)>todayDateCalender.get(Calendar.DAY_OF_MONTH)))){
                            birthDayYear--;
                        }
                        if(birthDayYear>=18){

                            birthDateInput.setError(null);

                        } else {

                            UiHelper.showErrorToast(this,"You must be 18 +");
                            birthDateInput.setError("You must be 18 +");
                            valid = false;

                        }

                    }
                    // getCheckedRadioButtonId is -1 when nothing is checked, so only a real
                    // selection passes.
                    if(genderGroup.getCheckedRadioButtonId()>=0){
                        maleButton.setError(null);
                        femaleButton.setError(null);
                        // Any checked id other than the female button counts as "Male".
                        if(genderGroup.getCheckedRadioButtonId()==R.id.rbFemale){
                            gender="Female";
                        }else {
                            gender="Male";
                        }
                    }else {
                        femaleButton.setError("Please select a gender");
                        valid=false;
                    }
                    // Email is optional and is only checked when not empty; the emptiness test
                    // uses the untrimmed text, so input made only of spaces is checked and
                    // rejected.
                    if(!emailInput.getText().toString().equals("")){
                        if(Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString().trim()).matches()){
                            emailInput.setError(null);
                        }else {
                            emailInput.setError("Enter a valid Email Id");
                            valid=false;
                        }
                    }
                    // Experience may not exceed the trainer's age
                    if(experienceInput.getText().toString().equalsIgnoreCase("")){
                        experienceInput.setError("Enter total experience");
                        valid=false;
                    }else if(!(Double.parseDouble(experienceInput.getText().toString())>birthDayYear)){
                        experienceInput.setError(null);
                    } else {
                        experienceInput.setError("Enter valid experience");
                        valid=false;
                    }
                    // Reads the label, not the id field: empty text, the "Select Specialization"
                    // placeholder and "--" all mean no specialisation was chosen.
                    if(!specialisationLabel.getText().toString().equalsIgnoreCase("")&&!specialisationLabel.getText().toString().equalsIgnoreCase("Select Specialization")&&!specialisationLabel.getText().toString().equalsIgnoreCase("--")){
                    } else {
                        UiHelper.showErrorToast(this, "Select Specialisation");
                        valid = false;
                    }

                }catch (Exception exception){
                    Logger.logError(exception.getLocalizedMessage());
                    valid = false;
                }

                // Nothing more happens on invalid input, because the errors and toasts are already
                // shown.
                if(!valid){

                }else {
                    // The user id falls back to "0" when it isn't stored; the specialisation sent
                    // is the id text in specialisationValue, not the names shown in the label.
                    submitProfile(TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), EditTextHelper.getTrimmedText(motivationInput)
                            , EditTextHelper.getTrimmedText(firstNameInput),EditTextHelper.getTrimmedText(lastNameInput), EditTextHelper.getTrimmedText(birthDateInput)
                            , gender, EditTextHelper.getTrimmedText(emailInput), EditTextHelper.getTrimmedText(addressLine1Input)
                            , EditTextHelper.getTrimmedText(addressLine2Input), EditTextHelper.getTrimmedText(landmarkInput), EditTextHelper.getTrimmedText(pincodeInput)
                            , EditTextHelper.getTrimmedText(cityInput), EditTextHelper.getTrimmedText(stateInput), EditTextHelper.getTrimmedText(countryInput)
                            , EditTextHelper.getTrimmedText(experienceInput), EditTextHelper.getTrimmedText(specialisationValue));
                }


            }
            break;
            case R.id.etTrainerBirthDate:{
                // The picker opens on today's date.
                int Year = myCalendar.get(Calendar.YEAR);
                int Month = myCalendar.get(Calendar.MONTH);
                int Day = myCalendar.get(Calendar.DAY_OF_MONTH);
                // A separate Calendar captured by the listener, so the chosen date doesn't change
                // myCalendar, which sets the max date.
                final Calendar calendar = Calendar.getInstance();

                DatePickerDialog datePickerDialog = new DatePickerDialog(TrainerProfileEditActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        // DatePicker months are zero-based, like Calendar.MONTH, so the month is
                        // stored without adjustment.
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Writes the same "MM/dd/yyyy" pattern that the submit handler parses.
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                        birthDateInput.setText(sdf.format(calendar.getTime()));
                    }
                }, Year, Month, Day);

                // Future dates can't be picked; the 18+ rule is still enforced only at submit.
                datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
                datePickerDialog.show();
            }
            break;
            case R.id.txtChangeSpecialisation:{
                AlertDialog.Builder dialogBuilder;
                AlertDialog customDialog;
                View customView;
                RecyclerView customRecycler;
                SpecialisationAdapter specialisationAdapter;
                TextView dialogHeading;
                TextView dialogCancel;
                // Builds a dialog from a custom layout that holds a RecyclerView of the categories
                // from the launching Intent.
                try{
                    dialogBuilder = new AlertDialog.Builder(this);
                    LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with no parent because the dialog builder takes the view as its
                    // whole content.
                    customView = inflater.inflate(R.layout.custom_dialog_recycler_view,null);
                    dialogBuilder.setView(customView);
                    dialogBuilder.setCancelable(true);

                    customDialog = dialogBuilder.create();

                    customRecycler=(RecyclerView)customView.findViewById(R.id.recyclerviewCustom);
                    dialogHeading = (TextView)customView.findViewById(R.id.txtHeading);
                    dialogCancel = (TextView)customView.findViewById(R.id.txtCancel);
                    // The adapter gets the activity and the categories list as passed in, which is
                    // null if the "list" extra was missing.
                    specialisationAdapter = new SpecialisationAdapter(this,categories);

                    dialogHeading.setText("Select Specialisation");
                    customRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));

                    customRecycler.setHasFixedSize(true);

                    customRecycler.setAdapter(specialisationAdapter);
                    // The cancel text's click handler gets this activity, the adapter and the
                    // dialog.
                    dialogCancel.setOnClickListener(new SpecializationDialogClickListener(this,specialisationAdapter,customDialog));

                    customDialog.show();
                }catch (Exception exception){
                    Logger.logError(exception.getLocalizedMessage());
                }

            }
            // The specialisation case has no break of its own and falls into default, which only
            // breaks.
            default:break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register here and unregister in onStop, so API results posted while the screen is
        // stopped are not delivered to it.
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
        // Dismisses any progress dialog that submitProfile left open so it doesn't outlive the
        // activity.
        UiHelper.dismissProgress(this);


    }

    /**
     * "no" is the default returned for a missing key, so each field is only filled when a value is
     * stored; a stored value equal to "no" in any case is also skipped.
     */
    public final void loadSavedData(){
        try{
            if(!TrainerPrefs.getInstance().getString("TRAINER_MOTIVATION_STATUS", "no").equalsIgnoreCase("no")){
                motivationInput.setText(TrainerPrefs.getInstance().getString("TRAINER_MOTIVATION_STATUS", "no"));
            }
            if(!TrainerPrefs.getInstance().getString("TRAINER_FIRST_NAME", "no").equalsIgnoreCase("no")){
                firstNameInput.setText(TrainerPrefs.getInstance().getString("TRAINER_FIRST_NAME", "no"));
            }
            if(!TrainerPrefs.getInstance().getString("TRAINER_LAST_NAME", "no").equalsIgnoreCase("no")){
                lastNameInput.setText(TrainerPrefs.getInstance().getString("TRAINER_LAST_NAME", "no"));
            }
            if(!TrainerPrefs.getInstance().getString("TRAINER_EMAIL", "no").equalsIgnoreCase("no")){
                emailInput.setText(TrainerPrefs.getInstance().getString("TRAINER_EMAIL", "no"));
            }
            if(!TrainerPrefs.getInstance().getString("TRAINER_EMAIL", "no").equalsIgnoreCase("no")){
                emailInput.setText(TrainerPrefs.getInstance().getString("TRAINER_EMAIL", "no"));
            }
            if(!TrainerPrefs.getInstance().getString("TRAINER_DOB", "no").equalsIgnoreCase("no")){
                birthDateInput.setText(TrainerPrefs.getInstance().getString("TRAINER_DOB", "no"));
            }
            if(!TrainerPrefs.getInstance().getString("TRAINER_ADDRESS1", "no").equalsIgnoreCase("no")){
                addressLine1Input.setText(TrainerPrefs.getInstance().getString("TRAINER_ADDRESS1", "no"));
            }
            if(!TrainerPrefs.getInstance().getString("TRAINER_ADDRESS2", "no").equalsIgnoreCase("no")){
                addressLine2Input.setText(TrainerPrefs.getInstance().getString("TRAINER_ADDRESS2", "no"));
            }
            if(!TrainerPrefs.getInstance().getString("TRAINER_LANDMARK", "no").equalsIgnoreCase("no")){
                landmarkInput.setText(TrainerPrefs.getInstance().getString("TRAINER_LANDMARK", "no"));
            }
            if(!TrainerPrefs.getInstance().getString("TRAINER_CITY", "no").equalsIgnoreCase("no")){
                cityInput.setText(TrainerPrefs.getInstance().getString("TRAINER_CITY", "no"));
            }
            if(!TrainerPrefs.getInstance().getString("TRAINER_COUNTRY", "no").equalsIgnoreCase("no")){
                countryInput.setText(TrainerPrefs.getInstance().getString("TRAINER_COUNTRY", "no"));
            }
            if(!TrainerPrefs.getInstance().getString("TRAINER_STATE", "no").equalsIgnoreCase("no")){
                stateInput.setText(TrainerPrefs.getInstance().getString("TRAINER_STATE", "no"));
            }
            if(!TrainerPrefs.getInstance().getString("TRAINER_PINCODE", "no").equalsIgnoreCase("no")){
                pincodeInput.setText(TrainerPrefs.getInstance().getString("TRAINER_PINCODE", "no"));
            }
            // The stored gender is matched case-insensitively against the radio buttons' label
            // text; this checks a button but doesn't set the gender field, which is only set at
            // submit.
            if(!TrainerPrefs.getInstance().getString("TRAINER_GENDER", "no").equalsIgnoreCase("no")){
                String gender = TrainerPrefs.getInstance().getString("TRAINER_GENDER", "no");
                if(maleButton.getText().toString().toLowerCase().equalsIgnoreCase(gender)){
                    maleButton.setChecked(true);
                }else if(femaleButton.getText().toString().toLowerCase().equalsIgnoreCase(gender)){

                    femaleButton.setChecked(true);
                }
            }
            // A missing "experience" or "specialisation" extra gives null here, and the call on it
            // throws; the catch below logs it and skips the rest of the method.
            if(!intent.getStringExtra("experience").equalsIgnoreCase("")){
                experienceInput.setText(intent.getStringExtra("experience"));
            }
            if(!intent.getStringExtra("specialisation").equalsIgnoreCase("")){

                specialisationLabel.setText(intent.getStringExtra("specialisation"));
            }else {
                specialisationLabel.setText("Select Specialization");
            }
            // Turns the comma-separated names in the label into ids. Example: "Yoga, Zumba" with
            // Yoga id 3 and Zumba id 7 builds "3, 7, ", and deleting the char at length-2 leaves
            // "3, 7 ". If no name matches, the builder is empty, deleteCharAt(-2) throws, and the
            // value field stays unset.
            if(!specialisationLabel.getText().toString().equalsIgnoreCase("Select Specialization")){
                List<String> selectedCategories = Arrays.asList(specialisationLabel.getText().toString().split(","));
                StringBuilder stringBuilder = new StringBuilder();
                for(int i = 0;i<selectedCategories.size();i++){
                    for(int j = 0;j<categories.size();j++){
                        if(categories.get(j).getServiceName().equalsIgnoreCase(selectedCategories.get(i).trim())){
                            stringBuilder.append(categories.get(j).getServiceId()+", ");
                        }
                    }
                }
                // Drop the trailing comma
                specialisationValue.setText(stringBuilder.deleteCharAt(stringBuilder.length()-2));
            }
        }catch (Exception exception){
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Handles every BaseResponseDO posted while registered, with no class-name check, unlike
     * onErrorEvent. It saves the trimmed field values so the next loadSavedData shows them;
     * experience and specialisation are not saved here.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO response){
        UiHelper.dismissProgress(this);

        try{
            TrainerPrefs.getInstance().saveString("TRAINER_MOTIVATION_STATUS", motivationInput.getText().toString().trim());
            TrainerPrefs.getInstance().saveString("TRAINER_FIRST_NAME", firstNameInput.getText().toString().trim());
            TrainerPrefs.getInstance().saveString("TRAINER_LAST_NAME", lastNameInput.getText().toString().trim());
            TrainerPrefs.getInstance().saveString("TRAINER_EMAIL", emailInput.getText().toString().trim());
            TrainerPrefs.getInstance().saveString("TRAINER_GENDER", gender);
            TrainerPrefs.getInstance().saveString("TRAINER_DOB", birthDateInput.getText().toString().trim());
            TrainerPrefs.getInstance().saveString("TRAINER_ADDRESS1", addressLine1Input.getText().toString().trim());
            TrainerPrefs.getInstance().saveString("TRAINER_ADDRESS2", addressLine2Input.getText().toString().trim());
            TrainerPrefs.getInstance().saveString("TRAINER_LANDMARK", landmarkInput.getText().toString().trim());
            TrainerPrefs.getInstance().saveString("TRAINER_CITY", cityInput.getText().toString().trim());
            TrainerPrefs.getInstance().saveString("TRAINER_COUNTRY", countryInput.getText().toString().trim());
            TrainerPrefs.getInstance().saveString("TRAINER_STATE", stateInput.getText().toString().trim());
            TrainerPrefs.getInstance().saveString("TRAINER_PINCODE", pincodeInput.getText().toString().trim());
            finish();
            // Set after finish() is requested; finish only schedules the close, so this line still
            // runs.
            AppApplication.refreshTrainerProfile = true;
        }catch (Exception exception){
            Logger.logError(exception.getLocalizedMessage());
        }


    }
    /**
     * A List<Object> event closes the screen without saving anything to TrainerPrefs.
     */
    @Subscribe
    public void onSuccessEvent(List<Object> response){
        UiHelper.dismissProgress(this);
        try{
            finish();
        }catch (Exception exception){
            Logger.logError(exception.getLocalizedMessage());
        }


    }
    /**
     * Only errors tagged with this class name are handled, so failures from other screens'
     * requests are ignored. The retry resubmits the current field values without running the
     * submit validation again.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse response){
        if(response.getClassName().equals(TrainerProfileEditActivity.class.getName())){
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitProfile(TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), EditTextHelper.getTrimmedText(motivationInput)
                            , EditTextHelper.getTrimmedText(firstNameInput),EditTextHelper.getTrimmedText(lastNameInput), EditTextHelper.getTrimmedText(birthDateInput)
                            , gender, EditTextHelper.getTrimmedText(emailInput), EditTextHelper.getTrimmedText(addressLine1Input)
                            , EditTextHelper.getTrimmedText(addressLine2Input), EditTextHelper.getTrimmedText(landmarkInput), EditTextHelper.getTrimmedText(pincodeInput)
                            , EditTextHelper.getTrimmedText(cityInput), EditTextHelper.getTrimmedText(stateInput), EditTextHelper.getTrimmedText(countryInput)
                            , EditTextHelper.getTrimmedText(experienceInput), EditTextHelper.getTrimmedText(specialisationValue));
                }
            });
        }
    }

    /**
     * Shows a blocking progress dialog, then enqueues the request asynchronously. The outcome
     * arrives later through TrainerBaseCallback, built on the TrainerBO created here, and the
     * EventBus handlers above dismiss the progress.
     */
    public final void submitProfile(String userId,String motivation, String firstName, String lastName, String birthDate,
                               String gender, String email, String addressLineOne,
                               String addressLineTwo, String landmark, String pincode, String city, String state, String country,
                               String experience, String specialisation){
        try{

            UiHelper.showProgressDialog(this, "Please wait...", true);
            // The TrainerBO is constructed with this activity before the static trainerApi is
            // used, and that instance is the one the callback receives.
            TrainerBO trainerBO = new TrainerBO(this);
            TrainerBO.trainerApi.getTrainerProfileEdit(AppConstants.apiKey, "application/x-www-form-urlencoded",
                    userId,motivation,firstName,lastName,birthDate,gender,email,addressLineOne,addressLineTwo,
                    landmark,pincode, city, state, country, experience, specialisation).enqueue(new TrainerBaseCallback(trainerBO));

        }catch(Exception exception){
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Applies bold type to the heading and section labels; called from onCreate after the views
     * are bound.
     */
    public final void applyFonts(){
        UiHelper.applyBoldFont(this, screenHeading, motivationStatusLabel, basicDetailsLabel,
                addressLabel, additionalDetailsLabel, changeSpecialisationLabel, specialisationLabel);

    }
}
