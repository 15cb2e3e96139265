/*
 * Shows a client's intake form and, when the client type is "MPT" or "GT", lets the trainer edit
 * and submit it; any other type gets a read-only copy. onCreate binds the views, chooses the mode
 * and starts two loads: the workout plan, delivered by EventBus to onSuccessEvent, and the form
 * data, returned to onCustomerFormLoaded through this activity's ClientView role. onClick keeps
 * the yes/no flags and, on submit, validates, splits the name, resolves the goal id and posts the
 * form, whose reply reaches onResponseReceived. The goal/level sheet reports back through
 * onSelected. A new photo is cropped, scaled, Base64 encoded, size checked and uploaded from
 * onActivityResult.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import app.network.callback.AddCustomerInfoCallback;
import app.network.callback.ClientRepository;
import app.network.callback.CustomerFormCallback;
import app.client.profile.ProfileClient;
import app.trainer.api.WorkoutApi;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.fitness.level.CustomerInfoExitListener;
import app.fitness.level.CustomerInfoPermissionListener;
import app.fitness.level.WorkoutSelectSheetFragment;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.CustomerFormDetailsDO;
import com.elsaro.trainerapp.model.clients.PhysiotheraphyFormDetailsDO;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutGoal;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CustomInputLayout;

import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.theartofdev.edmodo.cropper.CropImage.ActivityBuilder;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.gun0912.tedpermission.TedPermission;

/**
 * Customerformactivity to show and edit user information
 *
 */
public class CustomerInformationFormActivity extends AppCompatActivity implements View.OnClickListener, WorkoutSelectSheetFragment.WorkoutSelectionListener ,ClientRepository.ClientView{

    /**
     * Root layout of the screen; submit hides the keyboard against it, and a birth date that fails
     * to parse is reported in a snackbar on it.
     */
    public LinearLayout mainContainer;
    public ImageButton backButton;

    public NestedScrollView scrollView;
    public TextView screenHeading;
    public ImageView userImage, profileEditImage;
    /**
     * Input widgets used only in the editable mode; the read-only mode hides them and shows the
     * plain label/EditText pairs declared further down. heightField takes feet and heightFieldInCm
     * takes centimetres, and the onCreate toggles keep only one of the two visible at a time.
     */
    public CustomInputLayout nameField, lastNameField, dobField, emailField, weightField, heightField, heightFieldInInches,
            heightFieldInCm, waistField, fitnessGoalField, fitnessLevelField;

    public TextView fullBodyMeasureLabel, dietDetailsLabel;
    /**
     * Free-text answers such as this one can be typed only in the editable mode; onCreate disables
     * each of them in the read-only mode.
     */
    public EditText dietDetailsField;

    public TextView exerciseRoutineLabel;
    public EditText exerciseRoutineField;

    public TextView drugPrescriptionsLabel;
    public EditText drugPrescriptionsField;

    public TextView parqLabel, heartConditionLabel;
    public EditText heartConditionField;

    /**
     * Each yes/no question row pairs a label with a square image. The image is the click target,
     * and its state lives in the matching String flag below, not in the view.
     */
    public RelativeLayout physicalActivityPainLayout;
    public TextView physicalActivityPainLabel;
    public ImageView physicalActivityPainImage;

    public RelativeLayout nonPhysicalActivityPainLayout;
    public TextView nonPhysicalActivityPainLabel;
    public ImageView nonPhysicalActivityPainImage;

    public RelativeLayout anyDizzinessLayout;
    public TextView anyDizzinessLabel;
    public ImageView anyDizzinessImage;

    public RelativeLayout anyJointProblemLayout;
    public TextView anyJointProblemLabel;
    public ImageView anyJointProblemImage;

    public RelativeLayout doctorPrescriptionLayout;
    public TextView doctorPrescriptionLabel;
    public ImageView doctorPrescriptionImage;

    public TextView otherReasonLabel;
    public EditText otherReasonField;

    public TextView additionalInfoLabel;

    public RelativeLayout smokingLayout;
    public TextView smokingLabel;
    public ImageView smokingImage;

    public RelativeLayout alcoholLayout;
    public TextView smokingHeadingLabel;
    public ImageView alcoholImage;

    public TextView anyMedicineLabel;
    public EditText anyMedicineField;

    public TextView anySurgeryLabel;
    public EditText anySurgeryField;

    public RelativeLayout pregnancyLayout;
    public TextView pregnancyLabel;
    public ImageView pregnancyImage;

    public TextView preExistingInjuryLabel;
    public EditText preExistingInjuryField;

    public View dividerView;
    public TextView submitButton;

    /**
     * The label/text pairs from here on are the read-only counterparts of the CustomInputLayout
     * fields, and only the read-only mode shows them.
     */
    public TextView nameLabel;
    public EditText fullNameTextField;

    public TextView dobLabel;
    public EditText dobTextField;

    public TextView emailLabel;
    public EditText emailTextField;

    public TextView weightLabel;
    public EditText weightTextField;

    public TextView heightLabel;
    public EditText heightTextField;

    public TextView waistLabel;
    public EditText waistTextField;

    public TextView fitnessGoalLabel;
    public EditText fitnessGoalTextField;

    public TextView fitnessLevelLabel;
    public EditText fitnessLevelTextField;


    /**
     * Both values come from the launching Intent's extras. customerUserId keys the form load, the
     * submit and the photo upload for this screen.
     */
    public String customerUserId = "", clientType = "";
    /**
     * True selects the editable mode with a submit button and clickable question rows; false shows
     * the whole form read-only.
     */
    public boolean isLimitedClient = false;


    /**
     * startImageCrop launches the crop screen with IMAGE_CROP_REQUEST, and onActivityResult
     * matches it. IMAGE_PICKER_REQUEST is only compared in onActivityResult.
     */
    private static final int IMAGE_CROP_REQUEST = 203, IMAGE_PICKER_REQUEST = 200;
    /**
     * Holds a picked image while READ_EXTERNAL_STORAGE is requested, so onRequestPermissionsResult
     * can still start cropping it once the answer comes back.
     */
    public Uri imageUri;
    /**
     * Written by isImageSizeValid: fileSize is the byte count in the unit named by fileSizeUnit
     * ("kb", "mb" or "gb"), rounded to two decimals.
     */
    public float fileSize;
    /**
     * encodedImage holds the last cropped photo as Base64 JPEG text, ready for the upload.
     */
    public String fileSizeUnit, encodedImage;
    /**
     * On submit firstName and lastName are split from the single name field, and heightValue
     * always holds feet. goalId is set by onSelected or matched from the goal name on submit, and
     * it stays "" if neither finds one.
     */
    public String firstName = "", lastName = "", heightValue = "", goalId = "";


    /**
     * Questionnaire answers kept as the strings "0" (no) or "1" (yes) and sent as they are in the
     * submit request. onClick toggles them, and onCustomerFormLoaded sets them from the server
     * values.
     */
    public String physicalActivityPainFlag = "0", nonPhysicalActivityPainFlag = "0", anyDizzinessFlag = "0",
            anyJointProblemFlag = "0", doctorPrescriptionFlag = "0", smokingFlag = "0", alcoholFlag = "0",
            pregnancyFlag = "0";

    //Workout
    public GoalLevelWorkoutPlanDO workoutPlan;
    /**
     * The last form loaded from the server. The photo path reads its profile picture to put the
     * old image back when a new one is too large.
     */
    public CustomerFormDetailsDO customerDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // On live builds FLAG_SECURE keeps the window content out of screenshots and off
        // non-secure displays.
        if(AppApplication.liveBuild){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The layout must be inflated before the findViewById calls below, which would otherwise
        // find no views.
        setContentView(R.layout.activity_customer_information_form);

        // All setup runs inside one try. An exception at any step is logged and skips everything
        // after it, including the listeners and both data loads.
        try {
            /*Screen heading*/
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            scrollView = (NestedScrollView) findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);

            //1
            screenHeading = (TextView) findViewById(R.id.lblScreenHeading);

            /*2*/
            userImage = (ImageView) findViewById(R.id.userImg);
            profileEditImage = (ImageView) findViewById(R.id.profileEditImg);

            /*Name First And Last Fields*/
            nameField = (CustomInputLayout) findViewById(R.id.nameField);
            lastNameField = (CustomInputLayout) findViewById(R.id.lastNameField);

            /*3*/
            dobField = (CustomInputLayout) findViewById(R.id.dobField);

            /*4*/
            emailField = (CustomInputLayout) findViewById(R.id.emailField);
            /*5*/
            weightField = (CustomInputLayout) findViewById(R.id.weightField);
            /*6*/
            heightField = (CustomInputLayout) findViewById(R.id.heightField);
            heightFieldInInches = (CustomInputLayout) findViewById(R.id.heightFieldInInches);
            heightFieldInCm = (CustomInputLayout) findViewById(R.id.heightFieldInCm);
            /*7*/
            waistField = (CustomInputLayout) findViewById(R.id.waistField);
            /*8*/
            fitnessGoalField = (CustomInputLayout) findViewById(R.id.fitnessGoalField);
            /*9*/
            fitnessLevelField = (CustomInputLayout) findViewById(R.id.fitnessLevelField);

            /*10*/
            fullBodyMeasureLabel = (TextView) findViewById(R.id.lblFullBodyMeasure);

            /*11*/
            dietDetailsLabel = (TextView) findViewById(R.id.lblDietDetails);
            dietDetailsField = (EditText) findViewById(R.id.etDietDetails);

            /*12*/
            exerciseRoutineLabel = (TextView) findViewById(R.id.lblExerciseRoutine);
            exerciseRoutineField = (EditText) findViewById(R.id.etExerciseRoutine);

            /*13*/
            drugPrescriptionsLabel = (TextView) findViewById(R.id.lblTakingAnyDrugPrescriptions);
            drugPrescriptionsField = (EditText) findViewById(R.id.etTakingAnyDrugPrescriptions);

            /*14*/
            parqLabel = (TextView) findViewById(R.id.lblParq);

            /*15*/
            heartConditionLabel = (TextView) findViewById(R.id.lblHeartCondition);
            heartConditionField = (EditText) findViewById(R.id.etHeartCondition);

            /*16*/
            physicalActivityPainLayout = (RelativeLayout) findViewById(R.id.physicalActivityPainLayout);
            physicalActivityPainLabel = (TextView) findViewById(R.id.lblPhysicalActivityPain);
            physicalActivityPainImage = (ImageView) findViewById(R.id.imgPhysicalActivityPain);

            /*17*/
            nonPhysicalActivityPainLayout = (RelativeLayout) findViewById(R.id.nonPhysicalActivityPainLayout);
            nonPhysicalActivityPainLabel = (TextView) findViewById(R.id.lblNonPhysicalActivityPain);
            nonPhysicalActivityPainImage = (ImageView) findViewById(R.id.imgNonPhysicalActivityPain);

            /*18*/
            anyDizzinessLayout = (RelativeLayout) findViewById(R.id.anyDizzinessLayout);
            anyDizzinessLabel = (TextView) findViewById(R.id.lblAnyDizziness);
            anyDizzinessImage = (ImageView) findViewById(R.id.imgAnyDizziness);

            /*19*/
            anyJointProblemLayout = (RelativeLayout) findViewById(R.id.anyJointProblemLayout);
            anyJointProblemLabel = (TextView) findViewById(R.id.lblAnyJointProblem);
            anyJointProblemImage = (ImageView) findViewById(R.id.imgAnyJointProblem);

            /*20*/
            doctorPrescriptionLayout = (RelativeLayout) findViewById(R.id.doctorPrescritionForBPLayout);
            doctorPrescriptionLabel = (TextView) findViewById(R.id.lblDoctorPrescritionForBP);
            doctorPrescriptionImage = (ImageView) findViewById(R.id.imgDoctorPrescritionForBP);

            /*21*/
            otherReasonLabel = (TextView) findViewById(R.id.lblOtherReasonPhysicalActivity);
            otherReasonField = (EditText) findViewById(R.id.etOtherReasonPhysicalActivity);

            /*22*/
            additionalInfoLabel = (TextView) findViewById(R.id.lblAddInfo);

            /*23*/
            smokingLayout = (RelativeLayout) findViewById(R.id.smokingLayout);
            smokingLabel = (TextView) findViewById(R.id.lblSmoking);
            smokingImage = (ImageView) findViewById(R.id.imgSmoking);

            /*24*/
            alcoholLayout = (RelativeLayout) findViewById(R.id.alcoholLayout);
            smokingHeadingLabel = (TextView) findViewById(R.id.lblSmoking);
            alcoholImage = (ImageView) findViewById(R.id.imgAlcohol);

            /*25*/
            anyMedicineLabel = (TextView) findViewById(R.id.lblAnyMedicine);
            anyMedicineField = (EditText) findViewById(R.id.etAnyMedicine);

            /*26*/
            anySurgeryLabel = (TextView) findViewById(R.id.lblAnySurgery);
            anySurgeryField = (EditText) findViewById(R.id.etAnySurgery);

            /*27*/
            pregnancyLayout = (RelativeLayout) findViewById(R.id.pregnancyLayout);
            pregnancyLabel = (TextView) findViewById(R.id.lblPregnancy);
            pregnancyImage = (ImageView) findViewById(R.id.imgPregnancy);
            /*28*/
            preExistingInjuryLabel = (TextView) findViewById(R.id.lblAnyPreExisitingInjury);
            preExistingInjuryField = (EditText) findViewById(R.id.etAnyPreExisitingInjury);

            /*29*/
            dividerView = (View) findViewById(R.id.div1);

            /*30*/
            submitButton = (TextView) findViewById(R.id.btnSubmit);

            /*Name*/
            nameLabel = (TextView) findViewById(R.id.lblName);
            fullNameTextField = (EditText) findViewById(R.id.etFullName);

            /*BirthDay*/
            dobLabel = (TextView) findViewById(R.id.lblDob);
            dobTextField = (EditText) findViewById(R.id.etDOB);

            /*Email*/
            emailLabel = (TextView) findViewById(R.id.lblEmail);
            emailTextField = (EditText) findViewById(R.id.etEmail);

            /*Weight*/
            weightLabel = (TextView) findViewById(R.id.lblWeight);
            weightTextField = (EditText) findViewById(R.id.etWeight);

            /*Height*/
            heightLabel = (TextView) findViewById(R.id.lblHeight);
            heightTextField = (EditText) findViewById(R.id.etHeight);

            /*waist*/
            waistLabel = (TextView) findViewById(R.id.lblWaist);
            waistTextField = (EditText) findViewById(R.id.etWaist);

            /*Fitness Goal*/
            fitnessGoalLabel = (TextView) findViewById(R.id.lblFitnessGoal);
            fitnessGoalTextField = (EditText) findViewById(R.id.etFitnessGoal);

            /*Fitness Level*/
            fitnessLevelLabel = (TextView) findViewById(R.id.lblFitnessLevel);
            fitnessLevelTextField = (EditText) findViewById(R.id.etFitnessLevel);

            //Listeners
            backButton.setOnClickListener(this);

            // getStringExtra returns null when an extra is missing. A missing clientType makes the
            // equalsIgnoreCase below throw into the outer catch, so the screen stays without data
            // or listeners.
            customerUserId = getIntent().getStringExtra("customerUserId");
            clientType = getIntent().getStringExtra("clientType");
            // The comparison ignores case, so "gt" or "Mpt" also select the editable mode, while
            // "PT" or any other value selects read-only.
            if (clientType.equalsIgnoreCase("MPT") || clientType.equalsIgnoreCase("GT")) {
                isLimitedClient = true;
            } else {
                isLimitedClient = false;
            }

            // Fonts are applied to every label before the mode is chosen, so labels that are
            // hidden later are styled too.
            styleLabels();

            // Editable mode: the CustomInputLayout widgets and the submit button are shown, and
            // the plain label/text pairs are hidden.
            if (isLimitedClient) {
                //show fields
                UiHelper.showViews(nameField, dobField, emailField, weightField, waistField, fitnessGoalField, fitnessLevelField,
                        submitButton);

                //hide fields
                UiHelper.hideViews(lastNameField, fullBodyMeasureLabel, dividerView, nameLabel, fullNameTextField, dobLabel, dobTextField,
                        emailLabel, emailTextField, weightLabel, weightTextField, heightLabel, heightTextField, waistLabel,
                        waistTextField, fitnessGoalLabel, fitnessGoalTextField, fitnessLevelLabel, fitnessLevelTextField);


                // configureFields runs only in this branch. Input types, hints, label mode and the
                // feet/cm button texts are therefore never set in the read-only mode.
                configureFields();
                submitButton.setOnClickListener(this);

                //set Listeners for enabled editing here
                profileEditImage.setOnClickListener(this);
                dobField.setOnClickListener(this);
                fullBodyMeasureLabel.setOnClickListener(this);

                physicalActivityPainImage.setOnClickListener(this);
                nonPhysicalActivityPainImage.setOnClickListener(this);
                anyDizzinessImage.setOnClickListener(this);
                anyJointProblemImage.setOnClickListener(this);
                smokingImage.setOnClickListener(this);
                alcoholImage.setOnClickListener(this);
                doctorPrescriptionImage.setOnClickListener(this);
                pregnancyImage.setOnClickListener(this);


            } else {
                //read-only form
                dietDetailsField.setEnabled(false);
                exerciseRoutineField.setEnabled(false);
                drugPrescriptionsField.setEnabled(false);
                heartConditionField.setEnabled(false);
                otherReasonField.setEnabled(false);
                anyMedicineField.setEnabled(false);
                anySurgeryField.setEnabled(false);
                preExistingInjuryField.setEnabled(false);

                //show fields
                UiHelper.showViews(nameLabel, fullNameTextField, dobLabel, dobTextField,
                        emailLabel, emailTextField, weightLabel, weightTextField,
                        heightLabel, heightTextField, waistLabel, waistTextField,
                        fitnessGoalLabel, fitnessGoalTextField, fitnessLevelLabel, fitnessLevelTextField);

                //hide fields
                UiHelper.hideViews(nameField, lastNameField, dobField, emailField,
                        weightField, heightField, heightFieldInInches, heightFieldInCm,
                        waistField, fullBodyMeasureLabel, dividerView, fitnessGoalField,
                        fitnessLevelField, submitButton);

            } // end of limited features blocks

                //show loader
                UiHelper.showLoading(CustomerInformationFormActivity.this);

                // Both requests start in either mode. onSuccessEvent closes the loader shown above
                // when the plan arrives, and onDestroy closes it if the screen goes first. The
                // goal and level sheets and the submit goal lookup use this plan.
                new WorkoutApi(CustomerInformationFormActivity.this).loadLevelGoalsForPlan();

                //load customer info here
                ClientRepository repository = new ClientRepository(CustomerInformationFormActivity.this);
                repository.view = this;
                // This activity is set as the repository's view, the ClientView whose
                // onCustomerFormLoaded receives the form. The call is queued with enqueue, so the
                // form arrives later and is not ready when onCreate returns.
                ClientRepository.clientApi.getCustomerDetailForm(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        customerUserId).enqueue(new CustomerFormCallback(repository));


            //Click Functions
            fitnessGoalField.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is forced hidden before the sheet opens. A failure here is only
                    // logged, and the sheet still opens.
                    try {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception exp) {
                        Logger.logError(exp.getLocalizedMessage());
                    }
                    // workoutPlan is null until onSuccessEvent has run, and the sheet receives it
                    // as it is. onSelected treats a "goal" choice as the goal and any other type
                    // as the level.
                    WorkoutSelectSheetFragment.newInstance(workoutPlan, "goal").show(getSupportFragmentManager(), "");
                }
            });
            fitnessLevelField.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception exp) {
                        Logger.logError(exp.getLocalizedMessage());
                    }
                    // The same sheet in "level" mode. The chosen name ends up in
                    // fitnessLevelField, and submit sends only that name, with no id.
                    WorkoutSelectSheetFragment.newInstance(workoutPlan, "level").show(getSupportFragmentManager(), "");
                }
            });


            // The two height widgets swap visibility. On submit the visible one is read: feet from
            // heightField, or centimetres from heightFieldInCm converted to feet.
            heightField.setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.showViews(heightFieldInCm);
                    UiHelper.hideViews(heightField);
                }
            });

            // Switching back to feet only changes visibility. Nothing typed in centimetres is
            // copied into the feet field.
            heightFieldInCm.setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.hideViews(heightFieldInCm);
                    UiHelper.showViews(heightField);
                }
            });

        } catch (Exception e) {
            // Logs only. The screen stays open with whatever setup finished before the exception.
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Style Labels for Client Form
     */
    public final void styleLabels() {
        // Three font weights are used: bold for the heading and submit, semibold for the section
        // headings, and regular for each question and read-only field label.
        UiHelper.applyBoldFont(this, screenHeading, submitButton);
        UiHelper.applySemiboldFont(this, fullBodyMeasureLabel, parqLabel, additionalInfoLabel);
        UiHelper.applyRegularFont(this, dietDetailsLabel, exerciseRoutineLabel, drugPrescriptionsLabel,
                heartConditionLabel, physicalActivityPainLabel, nonPhysicalActivityPainLabel,
                anyDizzinessLabel, anyJointProblemLabel, doctorPrescriptionLabel, otherReasonLabel,
                smokingLabel, smokingHeadingLabel, anyMedicineLabel, anySurgeryLabel, pregnancyLabel,
                preExistingInjuryLabel, nameLabel, dobLabel, emailLabel, weightLabel, heightLabel,
                waistLabel, fitnessGoalLabel, fitnessLevelLabel);

    }

    /**
     * Configure the fields
     */
    public final void configureFields() {
        /*Config Fields*/
        //Frist Name Field
        nameField.setType(InputType.TYPE_CLASS_TEXT);

        //Last Name Field
        lastNameField.setType(InputType.TYPE_CLASS_TEXT);

        //Height Field in Cm
        heightFieldInCm.setType(InputType.TYPE_CLASS_NUMBER);

        //height Field in feet
        heightField.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //waist field
        waistField.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //weight field
        weightField.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //email field
        emailField.setType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        //Clear hints
        nameField.setEdtHintTxt("");
        // Empty hints leave these fields blank until a value is loaded or typed.
        lastNameField.setEdtHintTxt("");
        emailField.setEdtHintTxt("");
        fitnessGoalField.setEdtHintTxt("");
        fitnessLevelField.setEdtHintTxt("");

        //height value Field in Cm
        heightFieldInCm.setChangeBtnTxt("Change to feet");

        //height Field in feet
        heightField.setChangeBtnTxt("Change to cm");
        // The "0.0" hints on the feet and waist fields show the decimal form those fields expect.
        // The cm field gets no hint, and its number input type allows whole numbers only.
        heightField.setEdtHintTxt("0.0");

        //waist field text
        waistField.setEdtHintTxt("0.0");

        //birth day field date click
        dobField.setListener(this);
        // These three fields are filled through setLabelValue and read back on submit through
        // getLabelValue, not typed. Their values come from the date picker and the goal/level
        // sheet.
        dobField.enableLabelMode();

        //fitness goal
        fitnessGoalField.enableLabelMode();
        fitnessGoalField.setListener(this);

        //fitness level
        fitnessLevelField.enableLabelMode();
        fitnessLevelField.setListener(this);


        //Hide the cm height field
        UiHelper.hideViews(heightFieldInCm);

        //Gone fields
        UiHelper.hideViews(profileEditImage, fullBodyMeasureLabel, dividerView);

    }

    @Override
    public void onClick(View v) {
        // One handler, dispatched by view id, serves the back button, the measurement link, the
        // goal, level and birth-date fields, the eight question images, submit and the photo edit
        // icon.
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.lblFullBodyMeasure:
                // Opens the measurement screen in "addMeasurement" mode. No customer id is put in
                // this intent.
                Intent addClientMeasurement = new Intent(this, ClientAddMeasurementActivity.class);
                addClientMeasurement.putExtra("mode", "addMeasurement");
                startActivity(addClientMeasurement);
                break;
            case R.id.fitnessGoalField:
                try {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception exp) {
                    Logger.logError(exp.getLocalizedMessage());
                }
                // Opens the same goal sheet as the listener set on fitnessGoalField in onCreate.
                WorkoutSelectSheetFragment fitnessGoalSheetFragment = WorkoutSelectSheetFragment.newInstance(workoutPlan, "goal");
                fitnessGoalSheetFragment.show(getSupportFragmentManager(), "");
                break;

            case R.id.fitnessLevelField:
                try {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception exp) {
                    Logger.logError(exp.getLocalizedMessage());
                }
                // The level counterpart of the goal case above, with the same hidden keyboard and
                // the same possibly null plan.
                WorkoutSelectSheetFragment fitnessLevelSheetFragment = WorkoutSelectSheetFragment.newInstance(workoutPlan, "level");
                fitnessLevelSheetFragment.show(getSupportFragmentManager(), "");
                break;

            case R.id.dobField:

                try {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception exp) {
                    Logger.logError(exp.getLocalizedMessage());
                }
                // The calendar starts at the current moment, so the picker opens on today's date.
                // The callback overwrites only the year, month and day.
                final Calendar myCalendar = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The pattern must stay "MM/dd/yyyy", because submit parses the label with
                        // the same pattern; the device's default locale is used for formatting.
                        String myFormat = "MM/dd/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                        // The chosen date goes where submit's getLabelValue reads it from.
                        dobField.setLabelValue(sdf.format(myCalendar.getTime()));
                    }

                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // The latest allowed date is now plus 86,400,000 ms (24 × 60 × 60 × 1000), one day
                // ahead. The 18-year check on submit is what rejects recent dates.
                datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis() + 24 * 60 * 60 * 1000);
                datePickerDialog.show();
                break;
            case R.id.imgPhysicalActivityPain:
                //action toggle image
                if (physicalActivityPainFlag.equalsIgnoreCase("1")) {
                    physicalActivityPainFlag = "0";
                    physicalActivityPainImage.setImageResource(R.drawable.square_outline);
                } else {
                    physicalActivityPainFlag = "1";
                    physicalActivityPainImage.setImageResource(R.drawable.square_tick);
                }

                //update color
                androidx.core.widget.ImageViewCompat.setImageTintList(physicalActivityPainImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));
                break;

            case R.id.imgNonPhysicalActivityPain:
                //action toggle image
                if (nonPhysicalActivityPainFlag.equalsIgnoreCase("1")) {
                    nonPhysicalActivityPainFlag = "0";
                    nonPhysicalActivityPainImage.setImageResource(R.drawable.square_outline);
                } else {
                    nonPhysicalActivityPainFlag = "1";
                    nonPhysicalActivityPainImage.setImageResource(R.drawable.square_tick);
                }

                //update color
                androidx.core.widget.ImageViewCompat.setImageTintList(nonPhysicalActivityPainImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));
                break;

            case R.id.imgAnyDizziness:
                //action toggle image
                if (anyDizzinessFlag.equalsIgnoreCase("1")) {
                    anyDizzinessFlag = "0";
                    anyDizzinessImage.setImageResource(R.drawable.square_outline);
                } else {
                    anyDizzinessFlag = "1";
                    anyDizzinessImage.setImageResource(R.drawable.square_tick);
                }

                //update color
                androidx.core.widget.ImageViewCompat.setImageTintList(anyDizzinessImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));
                break;

            case R.id.imgAnyJointProblem:
                //action toggle image
                if (anyJointProblemFlag.equalsIgnoreCase("1")) {
                    anyJointProblemFlag = "0";
                    anyJointProblemImage.setImageResource(R.drawable.square_outline);
                } else {
                    anyJointProblemFlag = "1";
                    anyJointProblemImage.setImageResource(R.drawable.square_tick);
                }

                //update color
                androidx.core.widget.ImageViewCompat.setImageTintList(anyJointProblemImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));
                break;

            case R.id.imgSmoking:
                //action toggle image
                if (smokingFlag.equalsIgnoreCase("1")) {
                    smokingFlag = "0";
                    smokingImage.setImageResource(R.drawable.square_outline);
                } else {
                    smokingFlag = "1";
                    smokingImage.setImageResource(R.drawable.square_tick);
                }

                //update color
                androidx.core.widget.ImageViewCompat.setImageTintList(smokingImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));
                break;
            case R.id.imgAlcohol:

                //action toggle image
                if (alcoholFlag.equalsIgnoreCase("1")) {
                    alcoholFlag = "0";
                    alcoholImage.setImageResource(R.drawable.square_outline);
                } else {
                    alcoholFlag = "1";
                    alcoholImage.setImageResource(R.drawable.square_tick);
                }

                //update color
                androidx.core.widget.ImageViewCompat.setImageTintList(alcoholImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));

                break;

            case R.id.imgDoctorPrescritionForBP:

                //action toggle image
                if (doctorPrescriptionFlag.equalsIgnoreCase("1")) {
                    doctorPrescriptionFlag = "0";
                    doctorPrescriptionImage.setImageResource(R.drawable.square_outline);
                } else {
                    doctorPrescriptionFlag = "1";
                    doctorPrescriptionImage.setImageResource(R.drawable.square_tick);
                }

                //update color
                androidx.core.widget.ImageViewCompat.setImageTintList(doctorPrescriptionImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));

                break;

            // The pregnancy row can be tapped only while it is visible. onCustomerFormLoaded hides
            // it and forces "0" for a male client.
            case R.id.imgPregnancy:

                //action toggle image
                if (pregnancyFlag.equalsIgnoreCase("1")) {
                    pregnancyFlag = "0";
                    pregnancyImage.setImageResource(R.drawable.square_outline);
                } else {
                    pregnancyFlag = "1";
                    pregnancyImage.setImageResource(R.drawable.square_tick);
                }

                //update color
                androidx.core.widget.ImageViewCompat.setImageTintList(pregnancyImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));

                break;

            case R.id.btnSubmit:
                UiHelper.hideKeyboard(CustomerInformationFormActivity.this, mainContainer);
                // Every check below runs before the single validity test, so all invalid fields
                // show their errors at the same time.
                boolean valid = true;

                //check name field value
                if (nameField.getValue().trim().length() < 2 || TextUtils.isEmpty(nameField.getValue().toString().trim())) {
                    nameField.setError("Enter a valid Full Name");
                    valid = false;
                } else {
                    nameField.setError(null);
                }

                //check Birth Date field value
                if (TextUtils.isEmpty(dobField.getLabelValue().toString().trim())) {
                    dobField.setError("Enter a valid Birth Date");
                    // A missing birth date is also shown in a toast, while most other fields only
                    // get a field error.
                    UiHelper.showErrorToast(CustomerInformationFormActivity.this, "Enter a valid Birth Date");
                    valid = false;
                } else {
                    dobField.setError(null);
                    try {
                        //DOB
                        Date date_ = UiHelper.parseDate(dobField.getLabelValue().toString().trim(), "MM/dd/yyyy");
                        Date todaysDate = new Date();

                        Calendar customerDOBCalender = Calendar.getInstance(Locale.US);
                        customerDOBCalender.setTime(date_);
                        Calendar customerTodaysDate = Calendar.getInstance(Locale.US);
                        customerTodaysDate.setTime(todaysDate);
                        // Age counts whole years: the year difference, minus one if this year's
                        // birthday has not come yet. Example: a birth month index of 10, a current
                        // month index of 3 and a year difference of 18 give 17, which fails.
                        int years = customerTodaysDate.get(Calendar.YEAR) - customerDOBCalender.get(Calendar.YEAR);
                        // Adjust age when birth day / month not have been yet in current year.
                        if (customerDOBCalender.get(Calendar.MONTH) > customerTodaysDate.get(Calendar.MONTH) || (customerDOBCalender.get(Calendar.MONTH) == customerTodaysDate.get(Calendar.MONTH) && customerDOBCalender.get(Calendar.DATE) > customerTodaysDate.get(Calendar.DATE))) {
                            years--;
                        }
                        // Under 18 fails. On the 18th birthday itself the result is 18 and passes,
                        // because the day test uses strict greater-than.
                        if (years < 18) {
                            dobField.setError("Please enter a valid Birth Date.");
                            UiHelper.showErrorToast(CustomerInformationFormActivity.this, "Please enter a valid Birth Date.");
                            valid = false;
                        }

                    } catch (Exception exp) {
                        dobField.setError("Enter a valid Birth Date");
                        // A birth date that fails to parse is reported in a snackbar on
                        // mainContainer rather than in a toast.
                        UiHelper.showSnackbar(mainContainer, "Enter a valid Birth Date", -1);
                        valid = false;
                    }

                }

                //check email field value
                if (!emailField.getValue().trim().toString().equalsIgnoreCase("")) {
                    final Pattern EMAIL_ADDRESS_PATTERN = Patterns.EMAIL_ADDRESS;
                    if (!EMAIL_ADDRESS_PATTERN.matcher(emailField.getValue().toString().trim()).matches()) {
                        emailField.setError("Enter a valid Email Id");
                        valid = false;
                    } else {
                        emailField.setError(null);
                    }
                }

                //Check Weight
                if (weightField.getValue().trim().equalsIgnoreCase("") || weightField.getDoubleValue() == 0.0) {
                    weightField.setError("Enter a valid weight");
                    valid = false;
                } else {
                    weightField.setError(null);
                }

                //Check Waist
                if (waistField.getValue().trim().equalsIgnoreCase("") || waistField.getDoubleValue() == 0.0) {
                    waistField.setError("Enter a valid waist");
                    valid = false;
                } else {
                    waistField.setError(null);
                }

                //Check Height
                if (heightField.getVisibility() == View.VISIBLE) {
                    heightValue = heightField.getValue().trim();
                } else {
                    // Centimetre mode divides the value from getCmToInches by 12 and formats it
                    // with at most two decimals in Locale.ROOT, so the separator is a dot.
                    // Example: 70 gives 5.8333, sent as "5.83"; 72 gives "6".
                    double heightValueInFeet = (heightFieldInCm.getCmToInches()) / 12.0;
                    heightValue = String.valueOf(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(heightValueInFeet));
                }

                // check validation
                if (!valid) {
                    // Leaving the switch here sends nothing, and the field errors set above stay
                    // visible.
                    break;
                }

                // Splits on the first run of whitespace: "Ab Cd Ef" gives the first name "Ab" and
                // the last name "Cd Ef". A single word leaves the last name empty.
                if (nameField.getValue().trim().contains(" ")) {
                    String strArray[] = nameField.getValue().trim().split("\\s+", 2);
                    firstName = strArray[0];
                    lastName = strArray[1];
                } else {
                    firstName = nameField.getValue().trim();
                    lastName = "";
                }

                // The goal loaded with the form comes as a name; it is sent as its id when no other goal was picked.
                if (goalId.equals("") && workoutPlan != null) {
                    // The last goal whose name matches the label, ignoring case, sets the id. With
                    // no match, or before the plan has loaded, goalId is sent as "". Once set,
                    // goalId keeps its value for later submits.
                    for (WorkoutGoal goal : workoutPlan.getWorkoutGoals()) {
                        if (goal.getWorkoutGoalName().equalsIgnoreCase(fitnessGoalField.getLabelValue().trim())) goalId = goal.getWorkoutGoalId();
                    }
                }

                //API Add Details here
                ClientRepository clientRepository = new ClientRepository(CustomerInformationFormActivity.this);
                clientRepository.view = CustomerInformationFormActivity.this;
                // A new repository is made for each submit, with this activity as its view,
                // matching the form-load setup in onCreate. The argument order follows the API
                // method. The level is sent as its displayed name, the goal as an id, the yes/no
                // answers as "0"/"1", and the trainer id comes from preferences with "" as the
                // default.
                ClientRepository.clientApi.addCustomerDetailsForm(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        customerUserId, firstName, lastName,
                        dobField.getLabelValue().toString().trim(), emailField.getValue().toString().trim(), weightField.getValue().toString().trim(),
                        heightValue, waistField.getValue().toString().trim(),
                        goalId, fitnessLevelField.getLabelValue().toString().trim(),
                        dietDetailsField.getText().toString().trim(),
                        exerciseRoutineField.getText().toString().trim(),
                        drugPrescriptionsField.getText().toString().trim(),
                        heartConditionField.getText().toString().trim(), physicalActivityPainFlag, nonPhysicalActivityPainFlag,
                        anyDizzinessFlag, anyJointProblemFlag, doctorPrescriptionFlag,
                        otherReasonField.getText().toString().trim(), smokingFlag, alcoholFlag,
                        anyMedicineField.getText().toString().trim(), anySurgeryField.getText().toString().trim(),
                        pregnancyFlag, preExistingInjuryField.getText().toString().trim(),
                        TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, ""))
                        .enqueue(new AddCustomerInfoCallback(clientRepository));

                //init loader
                UiHelper.showLoading(CustomerInformationFormActivity.this);
                // The loader started just before this line is closed in onResponseReceived.
                break;

            case R.id.profileEditImg:

                // Asks for storage read/write and camera access through TedPermission.
                // CustomerInfoPermissionListener handles the answer.
                CustomerInfoPermissionListener permissionlistener = new CustomerInfoPermissionListener(this);
                TedPermission.Builder permissionBuilder = TedPermission.with(this);
                permissionBuilder.setPermissionListener(permissionlistener);
                permissionBuilder.setDeniedTitle("Permission denied");
                permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                permissionBuilder.setRationaleTitle("Go To Settings");
                permissionBuilder.setPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA});
                permissionBuilder.check();
                break;

            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // Registration lasts from onStart to onStop, so the workout-plan event requested in
        // onCreate reaches onSuccessEvent only while the screen is started.
        super.onStart();
        /*Register Event subscriber*/
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Closes a loader that is still showing, for example when back is pressed while a request
        // is pending.
        super.onDestroy();
        //Dismiss Loader
        UiHelper.dismissProgress(this);
    }

    /**
     * Sorts the byte count by powers of 1024 and writes the rounded size and unit into the
     * activity's fileSize and fileSizeUnit before judging them. Under 1,048,576 bytes always
     * passes, megabytes pass up to 5.00, and gigabytes fail. Example: 3,145,728 bytes gives 3.00
     * "mb" and returns true; 5,767,168 bytes gives 5.5 and returns false.
     */
    public static boolean isImageSizeValid(CustomerInformationFormActivity context, byte[] imageSize) {
        long fileSizeInBytes = imageSize.length;
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;

        // Below one megabyte the unit is "kb": 500,000 bytes become 488.28.
        if (fileSizeInBytes < sizeMb) {
            context.fileSize = Float.parseFloat(df.format(fileSizeInBytes / sizeKb));
            context.fileSizeUnit = "kb";
        } else if (fileSizeInBytes < sizeGb) {
            context.fileSize = Float.parseFloat(df.format(fileSizeInBytes / sizeMb));
            context.fileSizeUnit = "mb";
        } else if (fileSizeInBytes < sizeTerra) {
            context.fileSize = Float.parseFloat(df.format(fileSizeInBytes / sizeGb));
            context.fileSizeUnit = "gb";
        }

        if (context.fileSizeUnit.equalsIgnoreCase("gb")) {
            return false;
        } else if ((context.fileSizeUnit.equalsIgnoreCase("kb")) || (context.fileSizeUnit.contains("mb") && context.fileSize <= 5)) {
            return true;
        } else {
            return false;
        }
    }

    public int statusResultCode = 124;

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        try {
            if (resultCode == statusResultCode) {
                resultData.getIntExtra("status", 0);
            }

            // Picker results: if reading the returned URI needs storage permission, the URI is
            // parked in the field and the permission is requested, and cropping resumes in
            // onRequestPermissionsResult. Otherwise cropping starts at once.
            if (requestCode == IMAGE_PICKER_REQUEST && resultCode == RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(this, resultData);
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {

                    // "this." stores the local URI in the field of the same name.
                    this.imageUri = imageUri;
                    //request permission
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {

                    startImageCrop(imageUri);
                }
            }
            // Crop results are read through CropImage.getActivityResult before the result code is
            // checked.
            if (requestCode == IMAGE_CROP_REQUEST) {
                CropImageView.CropResult cropResult = CropImage.getActivityResult(resultData);
                if (resultCode == RESULT_OK) {

                    Uri resultUri = cropResult.getUri();
                    Bitmap scaledBitmap;
                    try {
                        // Two bitmaps come from the cropped URI. This 500 by 500 copy is
                        // compressed and uploaded, while the Glide-loaded one is shown on screen.
                        scaledBitmap = Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri), 500, 500, true);
                        // Glide loads asynchronously, so the encoding, the size check and the
                        // upload all wait in onResourceReady until the image has loaded.
                        RequestBuilder<Bitmap> bitmapRequest = Glide.with(this).asBitmap();
                        bitmapRequest.load(resultUri);
                        bitmapRequest.into(new ResultHandler(userImage) {
                            @Override
                            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                                // super puts the loaded bitmap into userImage first; the circular
                                // drawable below then replaces it.
                                super.onResourceReady(bitmap, glideAnimation);
                                try {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    // The 500 by 500 copy is encoded as JPEG at quality 100, and
                                    // the length of these bytes is what the 5 MB limit is checked
                                    // against.
                                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                    byte[] imageBytes = stream.toByteArray();//image bytes
                                    // Base64.DEFAULT adds line breaks to the output, and the
                                    // encoded text is passed to the upload unchanged.
                                    encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                    //set as image

                                    Resources res = getResources();
                                    androidx.core.graphics.drawable.RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(res, bitmap);
                                    roundedBitmapDrawable.setCircular(true);
                                    userImage.setImageDrawable(roundedBitmapDrawable);

                                    //image size is valid
                                    boolean isImageValid = isImageSizeValid(CustomerInformationFormActivity.this, imageBytes);

                                    //image is valid
                                    if (isImageValid) {
                                        // Valid size: a loader shows, and ProfileClient uploads
                                        // the Base64 text with a ".jpg" extension for this
                                        // customer.
                                        UiHelper.showLoading(CustomerInformationFormActivity.this);
                                        ProfileClient client = new ProfileClient(CustomerInformationFormActivity.this, "UPLOAD_PIC");
                                        client.uploadClientPicture(encodedImage, ".jpg", customerUserId);
                                    } else {
                                        // Too large: the previous picture from the loaded form is
                                        // put back and an alert is shown. This uses
                                        // customerDetails, and any exception here is only logged.
                                        UiHelper.loadImage(CustomerInformationFormActivity.this, userImage, customerDetails.getCustomerProfilePic());
                                        // Inside the anonymous target, this is the ResultHandler,
                                        // not the activity. ResultHandler's activity field keeps
                                        // the activity reachable from it.
                                        CustomerInfoExitListener customerInfoExitListener = new CustomerInfoExitListener(this);
                                        UiHelper.showOptionsConfirmDialog(CustomerInformationFormActivity.this, "Image size should not exceed more than 5 MB.", "Alert", "Ok", "", customerInfoExitListener, false, false);
                                    }
                                } catch (Exception e) {
                                    Logger.logError(e.getLocalizedMessage());
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (resultCode == 204) {
                    // Result code 204 from the crop screen shows a generic error toast. Any other
                    // result code that is not RESULT_OK does nothing.
                    Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first grant result is checked, and the request code is not checked. A stored
        // URI plus a granted first permission resumes cropping; anything else shows a toast.
        if (imageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startImageCrop(imageUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the crop screen intent with a fixed aspect ratio and no guidelines, multi-touch or
     * auto zoom. It starts with IMAGE_CROP_REQUEST, so onActivityResult picks up the result.
     */
    public final void startImageCrop(Uri imageUri) {
        //Start Cropping Activity
        ActivityBuilder cropImageBuilder = CropImage.activity(imageUri);
        // The options are changed directly on the builder's mOptions, and validate checks them
        // before getIntent builds the intent.
        CropImageOptions options = cropImageBuilder.mOptions;
        options.cropMenuCropButtonTitle = "Next";
        options.activityTitle = "Crop Image";
        options.guidelines = CropImageView.Guidelines.OFF;
        options.multiTouchEnabled = false;
        options.fixAspectRatio = true;
        options.autoZoomEnabled = false;
        options.validate();

        Intent getCropIntent = cropImageBuilder.getIntent(CustomerInformationFormActivity.this);
        startActivityForResult(getCropIntent, IMAGE_CROP_REQUEST);
    }

    /**
     * Each GoalLevelWorkoutPlanDO posted on EventBus while the screen is started lands here,
     * replaces workoutPlan and closes the loader from onCreate. Goal or level sheets opened before
     * this receive a null plan.
     */
    @Subscribe
    public void onSuccessEvent(GoalLevelWorkoutPlanDO goalLevelWorkoutPlanDO) {
        //workout Plan
        UiHelper.dismissProgress(this);
        try {
            //update model
            workoutPlan = goalLevelWorkoutPlanDO;
        } catch (Exception exp) {
            Logger.logError(exp.getLocalizedMessage());
        }
    }

    @Override
    public void onWeightDeleted(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onResponseReceived(BaseResponseDO baseResponseDO) {
        // Any response to the submit closes the loader and shows a success dialog whose button
        // finishes the screen. The response body is not inspected.
        UiHelper.dismissProgress(this);
        try {
            UiHelper.showCancelableConfirmDialog(this, "Form has been updated", "Successful", "OK", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, true);

        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onClientDeleted(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onSessionStarted(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void onCustomerFormLoaded(CustomerFormDetailsDO customerFormDetailsDO) {
        //set customer details obj
        try {
            // Kept for the photo path, which puts the old picture back from it. Each section below
            // fills both the editable widget and its read-only twin, so either mode shows the
            // data.
            customerDetails = customerFormDetailsDO;

            // The full name is "first last" only when both parts are non-blank. Otherwise the
            // first name alone is shown, even if only the last name is present.
            if(customerFormDetailsDO.getCustomerFirstName()!=null && !customerFormDetailsDO.getCustomerFirstName().trim().equalsIgnoreCase("") && customerFormDetailsDO.getCustomerLastName()!=null && !customerFormDetailsDO.getCustomerLastName().trim().equalsIgnoreCase("")){
                nameField.setEdtValue(customerFormDetailsDO.getCustomerFirstName()+" "+customerFormDetailsDO.getCustomerLastName());
                fullNameTextField.setText(customerFormDetailsDO.getCustomerFirstName()+" "+customerFormDetailsDO.getCustomerLastName());
            }else{
                fullNameTextField.setText(customerFormDetailsDO.getCustomerFirstName());
                nameField.setEdtValue(customerFormDetailsDO.getCustomerFirstName());
            }

            /* get image and load*/
            if ((!customerFormDetailsDO.getCustomerProfilePic().trim().equals("") &&
                    !customerFormDetailsDO.getCustomerProfilePic().trim().equals("https://www.media-host.example/static/"))) {
                // The stored picture loads unless it is empty or equals the fixed string compared
                // above, in which case the default user icon is shown. A null picture throws into
                // the catch and skips the rest of this method.
                UiHelper.loadImage(this, userImage, customerFormDetailsDO.getCustomerProfilePic().trim());
            } else {
                UiHelper.loadImageResource(this, userImage, R.drawable.ic_user_color);
            }

            if (customerFormDetailsDO.getCustomerWeight() != null && !customerFormDetailsDO.getCustomerWeight().trim().equalsIgnoreCase("")) {
                // A "kg" suffix is stripped for display and editing, so "72 kg" becomes "72".
                // Other values are shown unchanged.
                if (customerFormDetailsDO.getCustomerWeight().trim().contains("kg")) {
                    weightField.setEdtValue(customerFormDetailsDO.getCustomerWeight().replace("kg", "").trim());
                    weightTextField.setText(customerFormDetailsDO.getCustomerWeight().replace("kg", "").trim());
                } else {
                    weightField.setEdtValue(customerFormDetailsDO.getCustomerWeight());
                    weightTextField.setText(customerFormDetailsDO.getCustomerWeight());
                }
            } else {
                // For a missing value "No details available" goes only into the read-only twin,
                // and the editable widget stays empty.
                weightTextField.setText("No details available");
            }


            if (customerFormDetailsDO.getCustomerHeight() != null && !customerFormDetailsDO.getCustomerHeight().trim().equalsIgnoreCase("")) {
                // Heights get the same treatment: "5.8 ft" becomes "5.8", the plain number in feet
                // that heightField takes.
                if (customerFormDetailsDO.getCustomerHeight().trim().contains("ft")) {
                    heightField.setEdtValue(customerFormDetailsDO.getCustomerHeight().replace("ft", "").trim());
                    heightTextField.setText(customerFormDetailsDO.getCustomerHeight().replace("ft", "").trim());
                } else {
                    heightField.setEdtValue(customerFormDetailsDO.getCustomerHeight());
                    heightTextField.setText(customerFormDetailsDO.getCustomerHeight());
                }
            } else {
                heightTextField.setText("No details available");
            }

            // Waist is copied as it arrives, with no unit stripping.
            if (customerFormDetailsDO.getCustomerWaist() != null && !customerFormDetailsDO.getCustomerWaist().trim().equalsIgnoreCase("")) {
                waistField.setEdtValue(customerFormDetailsDO.getCustomerWaist());
                waistTextField.setText(customerFormDetailsDO.getCustomerWaist());
            } else {
                waistTextField.setText("No details available");
            }


            // Level and goal are shown as names through setLabelValue. On submit the goal name is
            // mapped back to an id if no goal was picked.
            if (customerFormDetailsDO.getCustomerLevel() != null && !customerFormDetailsDO.getCustomerLevel().trim().equalsIgnoreCase("")) {
                fitnessLevelField.setLabelValue(customerFormDetailsDO.getCustomerLevel());
                fitnessLevelTextField.setText(customerFormDetailsDO.getCustomerLevel());
            } else {
                fitnessLevelTextField.setText("No details available");
            }


            if (customerFormDetailsDO.getCustomerGoal() != null && !customerFormDetailsDO.getCustomerGoal().trim().equalsIgnoreCase("")) {
                fitnessGoalField.setLabelValue(customerFormDetailsDO.getCustomerGoal());
                fitnessGoalTextField.setText(customerFormDetailsDO.getCustomerGoal());
            } else {
                fitnessGoalTextField.setText("No details available");
            }
            if (customerFormDetailsDO.getCustomerEmail() != null && !customerFormDetailsDO.getCustomerEmail().equalsIgnoreCase("")) {
                emailField.setEdtValue(customerFormDetailsDO.getCustomerEmail());
                emailTextField.setText(customerFormDetailsDO.getCustomerEmail());
            } else {
                emailTextField.setText("No details available");
            }


            // The server's birth date goes into the label unchanged, and submit accepts it only if
            // it parses as MM/dd/yyyy.
            if (customerFormDetailsDO.getCustomerDOB() != null && !customerFormDetailsDO.getCustomerDOB().equalsIgnoreCase("")) {
                dobField.setLabelValue(customerDetails.getCustomerDOB());
                dobTextField.setText(customerDetails.getCustomerDOB());
            } else {
                dobTextField.setText("No details available");
            }


            if (customerFormDetailsDO.getDietDetails() != null && !customerFormDetailsDO.getDietDetails().trim().equalsIgnoreCase("")) {
                dietDetailsField.setText(customerDetails.getDietDetails());
            } else {
                // In the editable mode empty answers stay empty, so the placeholder sentence never
                // gets submitted as an answer. Only the read-only mode shows it.
                if (isLimitedClient == false)
                    dietDetailsField.setText("No details available");
            }


            if (customerFormDetailsDO.getExerciseRoutine() != null && !customerFormDetailsDO.getExerciseRoutine().trim().equalsIgnoreCase("")) {
                exerciseRoutineField.setText(customerDetails.getExerciseRoutine());
            } else {
                if (isLimitedClient == false)
                    exerciseRoutineField.setText("No details available");
            }

            if (customerFormDetailsDO.getTakingAnyDrugPrescriptions() != null && !customerFormDetailsDO.getTakingAnyDrugPrescriptions().trim().equalsIgnoreCase("")) {
                drugPrescriptionsField.setText(customerDetails.getTakingAnyDrugPrescriptions());
            } else {
                if (isLimitedClient == false)
                    drugPrescriptionsField.setText("No details available");
            }

            if (customerFormDetailsDO.getHeartCondition() != null && !customerFormDetailsDO.getHeartCondition().trim().equalsIgnoreCase("")) {
                heartConditionField.setText(customerDetails.getHeartCondition());
            } else {
                if (isLimitedClient == false)
                    heartConditionField.setText("No details available");
            }

            if (customerFormDetailsDO.getHeartCondition() != null && !customerFormDetailsDO.getHeartCondition().trim().equalsIgnoreCase("")) {
                heartConditionField.setText(customerDetails.getHeartCondition());
            } else {
                if (isLimitedClient == false)
                    heartConditionField.setText("No details available");
            }

            // Flags come from the server strings: "0" means unticked, and any other value ticks
            // the box and stores "1". A null value throws and skips the sections after it.
            if (customerFormDetailsDO.getPhysicalActivityPain().equalsIgnoreCase("0")) {
                physicalActivityPainFlag = "0";
                physicalActivityPainImage.setImageResource(R.drawable.square_outline);
            } else {
                physicalActivityPainFlag = "1";
                physicalActivityPainImage.setImageResource(R.drawable.square_tick);
            }
            //update color
            androidx.core.widget.ImageViewCompat.setImageTintList(physicalActivityPainImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));

            if (customerFormDetailsDO.getNonPhysicalActivityPain().equalsIgnoreCase("0")) {
                nonPhysicalActivityPainFlag = "0";
                nonPhysicalActivityPainImage.setImageResource(R.drawable.square_outline);
            } else {
                nonPhysicalActivityPainFlag = "1";
                nonPhysicalActivityPainImage.setImageResource(R.drawable.square_tick);
            }
            //update color
            androidx.core.widget.ImageViewCompat.setImageTintList(nonPhysicalActivityPainImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));


            if (customerFormDetailsDO.getAnyDizziness().equalsIgnoreCase("0")) {
                anyDizzinessFlag = "0";
                anyDizzinessImage.setImageResource(R.drawable.square_outline);
            } else {
                anyDizzinessFlag = "1";
                anyDizzinessImage.setImageResource(R.drawable.square_tick);
            }
            //update color
            androidx.core.widget.ImageViewCompat.setImageTintList(anyDizzinessImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));

            if (customerFormDetailsDO.getAnyJointProblem().equalsIgnoreCase("0")) {
                anyJointProblemFlag = "0";
                anyJointProblemImage.setImageResource(R.drawable.square_outline);
            } else {
                anyJointProblemFlag = "1";
                anyJointProblemImage.setImageResource(R.drawable.square_tick);
            }
            //update color
            androidx.core.widget.ImageViewCompat.setImageTintList(anyJointProblemImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));

            if (customerFormDetailsDO.getDoctorPrescritionForBP().equalsIgnoreCase("0")) {
                doctorPrescriptionFlag = "0";
                doctorPrescriptionImage.setImageResource(R.drawable.square_outline);
            } else {
                doctorPrescriptionFlag = "1";
                doctorPrescriptionImage.setImageResource(R.drawable.square_tick);
            }
            //update color
            androidx.core.widget.ImageViewCompat.setImageTintList(doctorPrescriptionImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));

            if (customerFormDetailsDO.getOtherReasonPhysicalActivity() != null && !customerFormDetailsDO.getOtherReasonPhysicalActivity().trim().equalsIgnoreCase("")) {
                otherReasonField.setText(customerDetails.getOtherReasonPhysicalActivity());
            } else {
                if (isLimitedClient == false)
                    otherReasonField.setText("No details available");
            }

            if (customerFormDetailsDO.getSmoking().equalsIgnoreCase("0")) {
                smokingFlag = "0";
                smokingImage.setImageResource(R.drawable.square_outline);
            } else {
                smokingFlag = "1";
                smokingImage.setImageResource(R.drawable.square_tick);
            }
            //update color
            androidx.core.widget.ImageViewCompat.setImageTintList(smokingImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));


            if (customerFormDetailsDO.getAlcohol().equalsIgnoreCase("0")) {
                alcoholFlag = "0";
                alcoholImage.setImageResource(R.drawable.square_outline);
            } else {
                alcoholFlag = "1";
                alcoholImage.setImageResource(R.drawable.square_tick);
            }
            //update color
            androidx.core.widget.ImageViewCompat.setImageTintList(alcoholImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));

            if (customerFormDetailsDO.getAnyMedicine() != null && !customerFormDetailsDO.getAnyMedicine().trim().equalsIgnoreCase("")) {
                anyMedicineField.setText(customerDetails.getAnyMedicine());
            } else {
                if (isLimitedClient == false)
                    anyMedicineField.setText("No details available");
            }

            if (customerFormDetailsDO.getAnySurgery() != null && !customerFormDetailsDO.getAnySurgery().trim().equalsIgnoreCase("")) {
                anySurgeryField.setText(customerDetails.getAnySurgery());
            } else {
                if (isLimitedClient == false)
                    anySurgeryField.setText("No details available");
            }

            // Any gender other than "male" (ignoring case), including an empty one, shows the
            // pregnancy row. For a male client the row is hidden and its flag forced to "0", so
            // submit sends no.
            if (customerFormDetailsDO.getCustomerGender().equalsIgnoreCase("male")) {
                UiHelper.hideViews(pregnancyLayout);
                pregnancyFlag = "0";
            } else {
                UiHelper.showViews(pregnancyLayout);
                if (customerFormDetailsDO.getPregnancy().equalsIgnoreCase("0")) {
                    pregnancyFlag = "0";
                    pregnancyImage.setImageResource(R.drawable.square_outline);
                } else {
                    pregnancyFlag = "1";
                    pregnancyImage.setImageResource(R.drawable.square_tick);
                }
                //update color
                androidx.core.widget.ImageViewCompat.setImageTintList(pregnancyImage, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary)));
            }

            if (customerFormDetailsDO.getAnyPreExisitingInjury() != null && !customerFormDetailsDO.getAnyPreExisitingInjury().trim().equalsIgnoreCase("")) {
                preExistingInjuryField.setText(customerDetails.getAnyPreExisitingInjury());
            } else {
                if (isLimitedClient == false)
                    preExistingInjuryField.setText("No details available");
            }


        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onPhysioFormLoaded(PhysiotheraphyFormDetailsDO physiotheraphyFormDetailsDO) {

    }

    /**
     * For "goal" both the id and the name are kept, since submit sends the id. For any other type
     * only the name is shown in the level field.
     */
    @Override
    public void onSelected(String name, String id, String type) {
        if (type.equalsIgnoreCase("goal")) {
            goalId = id;
            fitnessGoalField.setLabelValue(name);
        } else
            fitnessLevelField.setLabelValue(name);
    }

    /** The photo target whose size alert reaches back to this screen. */
    public abstract class ResultHandler extends com.bumptech.glide.request.target.BitmapImageViewTarget {
        /**
         * Set at construction to the enclosing activity and never changed.
         */
        public final CustomerInformationFormActivity activity = CustomerInformationFormActivity.this;

        /**
         * Binds the target to the ImageView Glide draws into; onActivityResult passes userImage.
         */
        public ResultHandler(android.widget.ImageView view) {
            super(view);
        }
    }
}
