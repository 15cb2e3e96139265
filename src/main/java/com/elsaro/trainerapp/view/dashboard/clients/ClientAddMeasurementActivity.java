/*
 * Screen for adding or editing one client's measurement record: body values, fifteen circumference
 * measurements in cm or inches, four running times, a note and a photo. The "mode" extra picks the
 * path; in edit mode populateForm copies a serialized record into the inputs, shows its photo and
 * downloads it into imageBase64. The submit button turns each minute/second pair into seconds,
 * fills the per-field strings for the chosen unit and hands everything to ClientRepository through
 * submitMeasurement, under a progress dialog. Results are handled by EventBus subscribers,
 * registered only between onStart and onStop, which either close the screen after a dialog or
 * offer a retry of the same submit. Photos pass through CropImage's picker, an optional
 * read-permission request and a fixed 4:3 crop before ClientPhotoTarget receives the scaled
 * bitmap.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.gun0912.tedpermission.TedPermission;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientAddMeasurementDO;
import com.elsaro.trainerapp.model.clients.ClientsShowMeasurementDO;
import app.network.callback.ClientRepository;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.fitness.level.ClientPhotoPermissionHandler;
import app.fitness.level.ClientPhotoTarget;
import com.elsaro.trainerapp.view.dashboard.pelsaNia.ToolActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.theartofdev.edmodo.cropper.CropImage;

/**
 * Implements View.OnClickListener so the single onClick handles every tappable view registered in
 * onCreate, switching on the view id; only the unit radio group gets its own separate listener.
 */
public class ClientAddMeasurementActivity extends AppCompatActivity implements View.OnClickListener
{
    public ImageButton backButton;
    public TextView screenHeading, measurementIdText, measureDateText, dateLabel, changeDateText, clientIdText, clientNameText,
            calculateBmiText, calculateBmrText, additionalLabel;
    public EditText heightFeetInput, heightInchesInput, weightInput, heartRateInput, bodyFatInput, bloodPressureInput, bustInput,
            chestInput, waistInput, hipsInput, midwayInput, thighsInput, kneesInput, calvesInput, upperArmsInput,
            foreArmInput, neckInput, shoulderInput, wristInput, upperAbdomenInput, lowerAbdomenInput, bmiInput, bmrInput,
            visceralFatInput, subCutaneousFatInput, bodyMetabolicAgeInput, muscleMassInput;
    public RelativeLayout expandLayout;
    public ImageView statusImage;
    public Button submitButton;
    public LinearLayout additionalLayout;
    public Intent intent;
    /**
     * The record being edited, read from the measurementData extra; in this class it is assigned
     * only by the editMeasurement branch of populateForm.
     */
    public ClientsShowMeasurementDO.ClientMeasurements measurements;
    /**
     * Per-field strings filled when submit is pressed, after the unit choice has been applied; the
     * retry action in onErrorEvent resends these stored values rather than reading the
     * circumference inputs again. measureUnit starts as "" and holds "CM" or "IN" once
     * populateForm's edit branch or a submit press has run.
     */
    public String measureUnit = "", bust = "", chest = "", waist = "", hips = "", midway = "", thighs = "", knees = "", calves = "",
            upperArms = "", foreArm = "", neck = "", shoulder = "", wrist = "", upperAbdomen = "", lowerAbdomen = "",
            currentDate, mode, weightKg, heightFeet, heightInches;
    public RadioGroup unitGroup;
    public RadioButton cmRadio, inchesRadio;
    public TextView unitSelectLabel;
    public RelativeLayout mainContainer;
    public TextInputLayout bustLayout, chestLayout, waistLayout, hipsLayout, midwayLayout, thighsLayout, kneesLayout, calvesLayout,
            upperArmsLayout, foreArmsLayout, neckLayout, shoulderLayout, wristLayout, upperAbdomenLayout, lowerAbdomenLayout;
    public ImageView measurementImage;
    public LinearLayout mainLayout, runningPrLayout;
    /**
     * Checked when the photo is tapped: true goes straight to the image picker, false first runs
     * the TedPermission request.
     */
    public boolean permissionGranted = false;
    /**
     * imageFilePath, imageExtension and imageBase64 start as "" and are filled in this class by
     * loadImageFromUrl; imageBase64 and imageExtension are passed to every submit, so they go out
     * as "" until something fills them.
     */
    public String imageFilePath = "";
    public String imageExtension = "";
    public String imageBase64 = "";

    /**
     * Holds the picked image while READ_EXTERNAL_STORAGE is being requested, so
     * onRequestPermissionsResult can start the crop once the grant arrives.
     */
    public Uri imageUri;
    /**
     * URL-encoded copy of imageBase64 made by loadImageFromUrl; in this class it is only written
     * to the log.
     */
    public String encodedImage;
    public EditText oneRepMinutesInput, oneRepSecondsInput, threeRepMinutesInput, threeRepSecondsInput, fiveRepMinutesInput,
            fiveRepSecondsInput, tenRepMinutesInput, tenRepSecondsInput, noteInput;
    /**
     * Running times in whole seconds, recomputed from the minute and second inputs each time
     * submit is pressed; submitMeasurement reads these fields directly instead of taking them as
     * parameters, so a retry sends the values from the last press.
     */
    public int time1Rm, time3Rm, time5Rm, time10Rm;
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        // When AppApplication.liveBuild is true, FLAG_SECURE keeps the window's content out of
        // screenshots and screen recordings.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_client_add_measurement);

        // permitAll lifts the thread policy's disk and network checks for the main thread;
        // loadImageFromUrl, reached from populateForm on this thread, opens a URL connection and
        // writes a cache file synchronously.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // bindViews has to run before populateForm and the listener setup, because both use the
        // view fields it assigns. Any exception in this block is only logged, which can leave the
        // screen partly wired.
        try {
            bindViews();
            populateForm();

            backButton.setOnClickListener(this);
            changeDateText.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            calculateBmiText.setOnClickListener(this);
            calculateBmrText.setOnClickListener(this);
            additionalLabel.setOnClickListener(this);
            expandLayout.setOnClickListener(this);
            statusImage.setOnClickListener(this);
            measurementImage.setOnClickListener(this);

            // Attached after populateForm has run, so the setChecked call made there for an edited
            // record doesn't reach this listener; only later changes of the radio group trigger a
            // rewrite of the fields.
            unitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        // Switching to cm resets the hints, then rewrites each of the fifteen
                        // circumference fields with what GeneratedOutlineSupport.a returns for
                        // that field and this activity, or with "" when the check before it fails.
                        // Height, weight and the other body inputs are not touched.
                        case R.id.rbCm:
                            setCmHints();
                            bustInput.setText(!GeneratedOutlineSupport.a(bustInput, "") ? GeneratedOutlineSupport.a(bustInput, ClientAddMeasurementActivity.this) : "");
                            chestInput.setText(!GeneratedOutlineSupport.a(chestInput, "") ? GeneratedOutlineSupport.a(chestInput, ClientAddMeasurementActivity.this) : "");
                            waistInput.setText(!GeneratedOutlineSupport.a(waistInput, "") ? GeneratedOutlineSupport.a(waistInput, ClientAddMeasurementActivity.this) : "");
                            hipsInput.setText(!GeneratedOutlineSupport.a(hipsInput, "") ? GeneratedOutlineSupport.a(hipsInput, ClientAddMeasurementActivity.this) : "");
                            midwayInput.setText(!GeneratedOutlineSupport.a(midwayInput, "") ? GeneratedOutlineSupport.a(midwayInput, ClientAddMeasurementActivity.this) : "");
                            thighsInput.setText(!GeneratedOutlineSupport.a(thighsInput, "") ? GeneratedOutlineSupport.a(thighsInput, ClientAddMeasurementActivity.this) : "");
                            kneesInput.setText(!GeneratedOutlineSupport.a(kneesInput, "") ? GeneratedOutlineSupport.a(kneesInput, ClientAddMeasurementActivity.this) : "");
                            calvesInput.setText(!GeneratedOutlineSupport.a(calvesInput, "") ? GeneratedOutlineSupport.a(calvesInput, ClientAddMeasurementActivity.this) : "");
                            upperArmsInput.setText(!GeneratedOutlineSupport.a(upperArmsInput, "") ? GeneratedOutlineSupport.a(upperArmsInput, ClientAddMeasurementActivity.this) : "");
                            foreArmInput.setText(!GeneratedOutlineSupport.a(foreArmInput, "") ? GeneratedOutlineSupport.a(foreArmInput, ClientAddMeasurementActivity.this) : "");
                            neckInput.setText(!GeneratedOutlineSupport.a(neckInput, "") ? GeneratedOutlineSupport.a(neckInput, ClientAddMeasurementActivity.this) : "");
                            shoulderInput.setText(!GeneratedOutlineSupport.a(shoulderInput, "") ? GeneratedOutlineSupport.a(shoulderInput, ClientAddMeasurementActivity.this) : "");
                            wristInput.setText(!GeneratedOutlineSupport.a(wristInput, "") ? GeneratedOutlineSupport.a(wristInput, ClientAddMeasurementActivity.this) : "");
                            upperAbdomenInput.setText(!GeneratedOutlineSupport.a(upperAbdomenInput, "") ? GeneratedOutlineSupport.a(upperAbdomenInput, ClientAddMeasurementActivity.this) : "");
                            lowerAbdomenInput.setText(!GeneratedOutlineSupport.a(lowerAbdomenInput, "") ? GeneratedOutlineSupport.a(lowerAbdomenInput, ClientAddMeasurementActivity.this) : "");
                            break;
                        // Switching to inches sets the inch hints, then convertFieldsToInches
                        // rewrites the same fifteen fields through toInches, so a typed 100
                        // becomes 39.37.
                        case R.id.rbInches:
                            setInchHints();
                            convertFieldsToInches();
                            break;
                    }
                }
            });

            setupViews();

            // While AppApplication.isRunning is true, the main body section and the expand row are
            // hidden and only the running-time section shows; otherwise the running-time section
            // is the one hidden.
            if (AppApplication.isRunning) {
                UiHelper.hideViews(mainLayout, expandLayout);

                UiHelper.showViews(runningPrLayout);
            } else {
                UiHelper.hideViews(runningPrLayout);

            }

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes a progress dialog opened by submitMeasurement if the activity is destroyed before
        // an EventBus reply arrives.
        UiHelper.dismissProgress(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {

        try {
            // Stage one, the chooser returned an image. If reading its URI needs
            // READ_EXTERNAL_STORAGE, the URI is parked in the field and the system request is made
            // with code 0, and onRequestPermissionsResult resumes the crop; otherwise cropping
            // starts at once.
            if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {

                // check if we have the required permission to read user-selected image
                Uri imageUri = CropImage.getPickImageResultUri(this, result);
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    // request permission
                    // set the image Uri for next step (Load)
                    this.imageUri = imageUri;
                    requestPermissions(
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            0);
                } else {
                    // we have permission, so proceed loading image
                    cropImage(imageUri);
                }
            }
            // Stage two, the crop screen returned. A cancelled crop matches neither branch below
            // and leaves the preview and the image fields unchanged.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImageView.CropResult cropImageResult = CropImage.getActivityResult(result);

                if (resultCode == RESULT_OK) {
                    Uri resultUri = cropImageResult.getUri();
                    try {
                        // getBitmap decodes the whole cropped file; the scaling line below divides
                        // by its width, so the height follows the crop's 4:3 shape.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        // The crop is scaled to a width of 700, keeping its own aspect: a 4:3
                        // crop such as 800 × 600 becomes 700 × 525.
                        Bitmap bmResized = Bitmap.createScaledBitmap(bitmap, 700, 700 * bitmap.getHeight() / bitmap.getWidth(), true);
                        // load the cropped image into the preview target
                        RequestBuilder requestBuilder = Glide
                                .with(ClientAddMeasurementActivity.this)
                                .asBitmap();
                        requestBuilder.load(resultUri);

                        // ClientPhotoTarget receives this activity, the preview view and the
                        // resized bitmap, and Glide delivers the load of the same cropped URI into
                        // it.
                        requestBuilder.into(new ClientPhotoTarget(this, measurementImage, bmResized));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // Only the library's error result code shows a toast; other non-OK codes fall
                    // through silently.
                    Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.txtChange:
                // One Calendar supplies the dialog's starting date, which is always today rather
                // than the date already in measureDateText, and later holds the picked date that
                // the listener writes out as dd/MM/yyyy.
                final Calendar calendar = Calendar.getInstance();

                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        measureDateText.setText(simpleDateFormat.format(calendar.getTime()));
                    }
                };

                DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                // The latest selectable date is now plus 24 * 60 * 60 * 1000 = 86,400,000 ms, so
                // the picker allows dates up to one day ahead and nothing later.
                dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis() + (24 * 60 * 60 * 1000));
                dialog.show();
                break;
            case R.id.btnClientAddMeasurement:
                // Each running time is minutes * 60 plus seconds, with the branch chosen by the
                // GeneratedOutlineSupport.d checks on the two inputs: both added, minutes alone,
                // seconds alone, or 0. For example minutes 2 and seconds 15 give 2 * 60 + 15 =
                // 135, while the minutes-only branch with 3 gives 180.
                if (!GeneratedOutlineSupport.d(oneRepMinutesInput) && !GeneratedOutlineSupport.d(oneRepSecondsInput)) {
                    int oneRmMinuteToSecond = Integer.parseInt(oneRepMinutesInput.getText().toString()) * 60;
                    time1Rm = oneRmMinuteToSecond + Integer.parseInt(oneRepSecondsInput.getText().toString());
                } else if (!GeneratedOutlineSupport.d(oneRepMinutesInput)) {
                    int oneRmMinuteToSecond = Integer.parseInt(oneRepMinutesInput.getText().toString()) * 60;
                    time1Rm = oneRmMinuteToSecond;
                } else if (!GeneratedOutlineSupport.d(oneRepSecondsInput)) {
                    time1Rm = Integer.parseInt(oneRepSecondsInput.getText().toString());
                } else {
                    time1Rm = 0;
                }

                // The three-rep time follows the same four branches, e.g. 1 minute and 30 seconds
                // give 90.
                if (!GeneratedOutlineSupport.d(threeRepMinutesInput) && !GeneratedOutlineSupport.d(threeRepSecondsInput)) {
                    int threeRmMinuteToSecond = Integer.parseInt(threeRepMinutesInput.getText().toString()) * 60;
                    time3Rm = threeRmMinuteToSecond + Integer.parseInt(threeRepSecondsInput.getText().toString());
                } else if (!GeneratedOutlineSupport.d(threeRepMinutesInput)) {
                    int threeRmMinuteToSecond = Integer.parseInt(threeRepMinutesInput.getText().toString()) * 60;
                    time3Rm = threeRmMinuteToSecond;
                } else if (!GeneratedOutlineSupport.d(threeRepSecondsInput)) {
                    time3Rm = Integer.parseInt(threeRepSecondsInput.getText().toString());
                } else {
                    time3Rm = 0;
                }

                // The five-rep time follows the same four branches, e.g. 4 minutes alone give 240.
                if (!GeneratedOutlineSupport.d(fiveRepMinutesInput) && !GeneratedOutlineSupport.d(fiveRepSecondsInput)) {
                    int fiveRmMinuteToSecond = Integer.parseInt(fiveRepMinutesInput.getText().toString()) * 60;
                    time5Rm = fiveRmMinuteToSecond + Integer.parseInt(fiveRepSecondsInput.getText().toString());
                } else if (!GeneratedOutlineSupport.d(fiveRepMinutesInput)) {
                    int fiveRmMinuteToSecond = Integer.parseInt(fiveRepMinutesInput.getText().toString()) * 60;
                    time5Rm = fiveRmMinuteToSecond;
                } else if (!GeneratedOutlineSupport.d(fiveRepSecondsInput)) {
                    time5Rm = Integer.parseInt(fiveRepSecondsInput.getText().toString());
                } else {
                    time5Rm = 0;
                }

                // The ten-rep branches multiply inline but give the same results, e.g. 1 minute
                // and 5 seconds give 65.
                if (!GeneratedOutlineSupport.d(tenRepMinutesInput) && !GeneratedOutlineSupport.d(tenRepSecondsInput)) {
                    int tenRmMinuteToSecond = Integer.parseInt(tenRepMinutesInput.getText().toString()) * 60;
                    time10Rm = tenRmMinuteToSecond + Integer.parseInt(tenRepSecondsInput.getText().toString());
                } else if (!GeneratedOutlineSupport.d(tenRepMinutesInput)) {
                    time10Rm = Integer.parseInt(tenRepMinutesInput.getText().toString()) * 60;
                } else if (!GeneratedOutlineSupport.d(tenRepSecondsInput)) {
                    time10Rm = Integer.parseInt(tenRepSecondsInput.getText().toString());
                } else {
                    time10Rm = 0;
                }

                // The unit is read from the radio group when submit is pressed. With cm checked
                // the fifteen circumference texts are kept as typed and the code is "CM";
                // otherwise each one is taken from GeneratedOutlineSupport.a with this activity
                // and the code is "IN".
                if (unitGroup.getCheckedRadioButtonId() == R.id.rbCm) {
                    measureUnit = "CM";
                    bust = bustInput.getText().toString();
                    chest = chestInput.getText().toString();
                    waist = waistInput.getText().toString();
                    hips = hipsInput.getText().toString();
                    midway = midwayInput.getText().toString();
                    thighs = thighsInput.getText().toString();
                    knees = kneesInput.getText().toString();
                    calves = calvesInput.getText().toString();
                    upperArms = upperArmsInput.getText().toString();
                    foreArm = foreArmInput.getText().toString();
                    neck = neckInput.getText().toString();
                    shoulder = shoulderInput.getText().toString();
                    wrist = wristInput.getText().toString();
                    upperAbdomen = upperAbdomenInput.getText().toString();
                    lowerAbdomen = lowerAbdomenInput.getText().toString();
                } else {
                    measureUnit = "IN";
                    bust = GeneratedOutlineSupport.a(bustInput, ClientAddMeasurementActivity.this);
                    chest = GeneratedOutlineSupport.a(chestInput, ClientAddMeasurementActivity.this);
                    waist = GeneratedOutlineSupport.a(waistInput, ClientAddMeasurementActivity.this);
                    hips = GeneratedOutlineSupport.a(hipsInput, ClientAddMeasurementActivity.this);
                    midway = GeneratedOutlineSupport.a(midwayInput, ClientAddMeasurementActivity.this);
                    thighs = GeneratedOutlineSupport.a(thighsInput, ClientAddMeasurementActivity.this);
                    knees = GeneratedOutlineSupport.a(kneesInput, ClientAddMeasurementActivity.this);
                    calves = GeneratedOutlineSupport.a(calvesInput, ClientAddMeasurementActivity.this);
                    upperArms = GeneratedOutlineSupport.a(upperArmsInput, ClientAddMeasurementActivity.this);
                    foreArm = GeneratedOutlineSupport.a(foreArmInput, ClientAddMeasurementActivity.this);
                    neck = GeneratedOutlineSupport.a(neckInput, ClientAddMeasurementActivity.this);
                    shoulder = GeneratedOutlineSupport.a(shoulderInput, ClientAddMeasurementActivity.this);
                    wrist = GeneratedOutlineSupport.a(wristInput, ClientAddMeasurementActivity.this);
                    upperAbdomen = GeneratedOutlineSupport.a(upperAbdomenInput, ClientAddMeasurementActivity.this);
                    lowerAbdomen = GeneratedOutlineSupport.a(lowerAbdomenInput, ClientAddMeasurementActivity.this);

                }

                // The snackbar shows only when all twenty-seven body and circumference inputs pass
                // their GeneratedOutlineSupport.b check against "" and all four running times are
                // zero or less. A single input failing its check, or any positive time, lets the
                // form go to submitMeasurement.
                if (GeneratedOutlineSupport.b(heightFeetInput, "") && GeneratedOutlineSupport.b(heightInchesInput, "") && GeneratedOutlineSupport.b(weightInput, "") && GeneratedOutlineSupport.b(heartRateInput, "") && GeneratedOutlineSupport.b(bodyFatInput, "") && GeneratedOutlineSupport.b(bloodPressureInput, "") && GeneratedOutlineSupport.b(bustInput, "") && GeneratedOutlineSupport.b(chestInput, "") && GeneratedOutlineSupport.b(waistInput, "") && GeneratedOutlineSupport.b(hipsInput, "") && GeneratedOutlineSupport.b(midwayInput, "") && GeneratedOutlineSupport.b(thighsInput, "") && GeneratedOutlineSupport.b(kneesInput, "") && GeneratedOutlineSupport.b(calvesInput, "") && GeneratedOutlineSupport.b(upperArmsInput, "") && GeneratedOutlineSupport.b(foreArmInput, "") && GeneratedOutlineSupport.b(neckInput, "") && GeneratedOutlineSupport.b(shoulderInput, "") && GeneratedOutlineSupport.b(wristInput, "") && GeneratedOutlineSupport.b(upperAbdomenInput, "") && GeneratedOutlineSupport.b(lowerAbdomenInput, "") && GeneratedOutlineSupport.b(bmiInput, "") && GeneratedOutlineSupport.b(bmrInput, "") && GeneratedOutlineSupport.b(visceralFatInput, "") && GeneratedOutlineSupport.b(subCutaneousFatInput, "") && GeneratedOutlineSupport.b(bodyMetabolicAgeInput, "") && GeneratedOutlineSupport.b(muscleMassInput, "") && time1Rm <= 0 && time3Rm <= 0 && time5Rm <= 0 && time10Rm <= 0) {
                    UiHelper.showSnackbar(mainContainer, "Fill the details", Snackbar.LENGTH_SHORT);
                } else {
                    // The trainer id is read from TrainerPrefs with "0" as the default and parsed
                    // to int. Height, weight and the other body values come straight from their
                    // inputs through GeneratedOutlineSupport.b, while the circumference values and
                    // the unit come from the fields prepared above.
                    submitMeasurement(clientIdText.getText().toString(), Integer.parseInt(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0")), GeneratedOutlineSupport.a(measurementIdText), GeneratedOutlineSupport.b(heightFeetInput), GeneratedOutlineSupport.b(heightInchesInput), GeneratedOutlineSupport.b(weightInput), GeneratedOutlineSupport.b(heartRateInput), GeneratedOutlineSupport.b(bodyFatInput), GeneratedOutlineSupport.b(bloodPressureInput), bust, chest, waist, hips, midway, thighs, knees, calves, upperArms, foreArm, GeneratedOutlineSupport.a(measureDateText), neck, shoulder, wrist, upperAbdomen, lowerAbdomen, GeneratedOutlineSupport.b(bmiInput), GeneratedOutlineSupport.b(bmrInput), GeneratedOutlineSupport.b(visceralFatInput), GeneratedOutlineSupport.b(subCutaneousFatInput), GeneratedOutlineSupport.b(bodyMetabolicAgeInput), GeneratedOutlineSupport.b(muscleMassInput), measureUnit, imageBase64, imageExtension, GeneratedOutlineSupport.b(noteInput));
                }
                break;
            case R.id.txtCalculateBMI:
                // The BMI label sends TOOL_TYPE 1 and the BMR label sends 2 to the same
                // ToolActivity; both are started with startActivity, not for a result, so nothing
                // comes back into bmiInput or bmrInput.
                intent = new Intent(this, ToolActivity.class);
                intent.putExtra("TOOL_TYPE", 1);
                startActivity(intent);
                break;
            case R.id.txtCalculateBMR:
                intent = new Intent(this, ToolActivity.class);
                intent.putExtra("TOOL_TYPE", 2);
                startActivity(intent);
                break;
            case R.id.lblAdditional:
            case R.id.relativeExpand:
            case R.id.imgStatus:
                // The label, the expand row and the chevron image all toggle the additional
                // section, and the chevron points up while the section is open.
                if (additionalLayout.getVisibility() == View.VISIBLE) {
                    statusImage.setImageResource(R.drawable.chevron_down_black);
                    UiHelper.hideViews(additionalLayout);
                } else {
                    statusImage.setImageResource(R.drawable.chevron_up_black);
                    UiHelper.showViews(additionalLayout);
                }
                break;
            case R.id.measurementImg:
                // Without the flag, TedPermission asks for write storage, read storage and camera,
                // showing the denial texts below if refused, and reports the outcome to
                // ClientPhotoPermissionHandler, which is given this activity and the tapped view.
                if (this.permissionGranted) {
                    onSelectImageClick(v);
                } else {
                    ClientPhotoPermissionHandler permissionListener = new ClientPhotoPermissionHandler(this, v);

                    TedPermission.Builder permissionBuilder = TedPermission.with(this);
                    permissionBuilder.setPermissionListener(permissionListener);
                    permissionBuilder.setDeniedTitle("Permission denied");
                    permissionBuilder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                    permissionBuilder.setRationaleTitle("Permission");
                    permissionBuilder.setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                    permissionBuilder.check();
                }
                break;
        }


    }

    /**
     * Must run after setContentView in onCreate. All lookups share one try, so an exception
     * part-way is only logged and leaves the later fields unassigned.
     */
    public final void bindViews() {
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            screenHeading = findViewById(R.id.txtScreenHeading);
            measurementIdText = findViewById(R.id.txtMeasurementId);
            measureDateText = findViewById(R.id.txtMeasureDate);
            dateLabel = findViewById(R.id.lblDate);
            changeDateText = findViewById(R.id.txtChange);
            clientIdText = findViewById(R.id.txtClientId);
            clientNameText = findViewById(R.id.txtClientName);
            heightFeetInput = findViewById(R.id.etHeightFeet);
            heightInchesInput = findViewById(R.id.etHeightInches);
            weightInput = findViewById(R.id.etWeight);
            heartRateInput = findViewById(R.id.etHeartRate);
            bodyFatInput = findViewById(R.id.etBodyFact);
            bloodPressureInput = findViewById(R.id.etBloodPressure);
            bustInput = findViewById(R.id.ettBust);
            chestInput = findViewById(R.id.etChest);
            waistInput = findViewById(R.id.etWaist);
            hipsInput = findViewById(R.id.etHips);
            midwayInput = findViewById(R.id.etMidway);
            thighsInput = findViewById(R.id.etThighs);
            kneesInput = findViewById(R.id.etKnees);
            calvesInput = findViewById(R.id.etCalves);
            upperArmsInput = findViewById(R.id.etUpperArms);
            foreArmInput = findViewById(R.id.etForeArm);
            neckInput = findViewById(R.id.etNeck);
            shoulderInput = findViewById(R.id.etShoulder);
            wristInput = findViewById(R.id.etWrist);
            upperAbdomenInput = findViewById(R.id.etUpperAbdomen);
            lowerAbdomenInput = findViewById(R.id.etLowerAbdomen);
            bmiInput = findViewById(R.id.etBMI);
            bmrInput = findViewById(R.id.etBMR);
            visceralFatInput = findViewById(R.id.etVisceral);
            subCutaneousFatInput = findViewById(R.id.etSubCutaneous);
            bodyMetabolicAgeInput = findViewById(R.id.etBMA);
            muscleMassInput = findViewById(R.id.etMuscleMass);
            submitButton = findViewById(R.id.btnClientAddMeasurement);
            calculateBmiText = findViewById(R.id.txtCalculateBMI);
            calculateBmrText = findViewById(R.id.txtCalculateBMR);
            additionalLabel = findViewById(R.id.lblAdditional);
            expandLayout = findViewById(R.id.relativeExpand);
            statusImage = findViewById(R.id.imgStatus);
            additionalLayout = findViewById(R.id.linearAdditional);
            unitGroup = findViewById(R.id.rgUnit);
            cmRadio = findViewById(R.id.rbCm);
            inchesRadio = findViewById(R.id.rbInches);
            unitSelectLabel = findViewById(R.id.lblUnitSelect);
            bustLayout = findViewById(R.id.bustInputLayout);
            chestLayout = findViewById(R.id.chestInputLayout);
            waistLayout = findViewById(R.id.waistInputLayout);
            hipsLayout = findViewById(R.id.hipsInputLayout);
            midwayLayout = findViewById(R.id.midwayInputLayout);
            thighsLayout = findViewById(R.id.thighsInputLayout);
            kneesLayout = findViewById(R.id.kneesInputLayout);
            calvesLayout = findViewById(R.id.calvesInputLayout);
            upperArmsLayout = findViewById(R.id.upperArmsInputLayout);
            foreArmsLayout = findViewById(R.id.foreArmsInputLayout);
            neckLayout = findViewById(R.id.neckInputLayout);
            shoulderLayout = findViewById(R.id.shoulderInputLayout);
            wristLayout = findViewById(R.id.wristInputLayout);
            upperAbdomenLayout = findViewById(R.id.upperAbdomenInputLayout);
            lowerAbdomenLayout = findViewById(R.id.lowerAbdomenInputLayout);
            noteInput = findViewById(R.id.etAddNote);
            measurementImage = findViewById(R.id.measurementImg);

            mainLayout = findViewById(R.id.mainLay);
            runningPrLayout = findViewById(R.id.runningPRLay);

            // The eight running-time inputs read by onClick, a minutes and a seconds input for
            // each of the four times.
            oneRepMinutesInput = findViewById(R.id.txt1PRM);
            oneRepSecondsInput = findViewById(R.id.txt1PRS);
            threeRepMinutesInput = findViewById(R.id.txt3PRM);
            threeRepSecondsInput = findViewById(R.id.txt3PRS);
            fiveRepMinutesInput = findViewById(R.id.txt5PRM);
            fiveRepSecondsInput = findViewById(R.id.txt5PRS);
            tenRepMinutesInput = findViewById(R.id.txt10PRM);
            tenRepSecondsInput = findViewById(R.id.txt10PRS);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * mode comes from the "mode" extra and is compared ignoring case; a value other than
     * addMeasurement or editMeasurement leaves the form as the layout defines it.
     */
    public final void populateForm() {
        try {
            intent = getIntent();
            mode = intent.getStringExtra("mode");
            if (mode.equalsIgnoreCase("addMeasurement")) {
                screenHeading.setText(getResources().getString(R.string.lbl_add_measurement));
                submitButton.setText("Submit");

                // Add mode shows today's date as dd/MM/yyyy in the device locale and copies the
                // client id and name from extras; measurementIdText is not written here.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                currentDate = simpleDateFormat.format(new Date());
                measureDateText.setText(currentDate);
                clientIdText.setText(intent.getStringExtra("clientId"));
                clientNameText.setText(intent.getStringExtra("clientName"));
            } else if (mode.equalsIgnoreCase("editMeasurement")) {
                screenHeading.setText("Edit Measurement");
                submitButton.setText("Submit");

                // Edit mode reads the whole record as a Serializable extra under measurementData
                // and fills the id, client and date views from it.
                measurements = (ClientsShowMeasurementDO.ClientMeasurements) intent.getSerializableExtra("measurementData");

                clientIdText.setText(intent.getStringExtra("clientId"));
                clientNameText.setText(intent.getStringExtra("clientName"));
                measurementIdText.setText(measurements.getMeasurementId());

                // The stored record date is parsed and formatted again with the same dd/MM/yyyy
                // pattern, so a single-digit day or month in the stored text comes out padded to
                // two digits.
                SimpleDateFormat spf = new SimpleDateFormat("dd/MM/yyyy");
                Date newDate = null;
                try {
                    newDate = spf.parse(measurements.getRecordDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String recordDate = spf.format(newDate);
                measureDateText.setText(recordDate);

                // Each stored value is copied into its input unless it equals "--", which leaves
                // the input empty. Both height values are checked and copied as stored, weight is
                // trimmed only when copied, and all other values are trimmed before both the check
                // and the copy.
                weightKg = measurements.getWeightKG();
                heightFeet = measurements.getHeightFeet();
                heightInches = measurements.getHeightInch();

                if (!heightFeet.equalsIgnoreCase("--")) {
                    heightFeetInput.setText(heightFeet);
                }
                if (!heightInches.equalsIgnoreCase("--")) {
                    heightInchesInput.setText(heightInches);
                }
                if (!weightKg.equalsIgnoreCase("--")) {
                    weightInput.setText(weightKg.trim());
                }
                if (!measurements.getHeartRate().trim().equalsIgnoreCase("--")) {
                    heartRateInput.setText(measurements.getHeartRate().trim());
                }
                if (!measurements.getWaist().trim().equalsIgnoreCase("--")) {
                    waistInput.setText(measurements.getWaist().trim());
                }
                if (!measurements.getForearm().trim().equalsIgnoreCase("--")) {
                    foreArmInput.setText(measurements.getForearm().trim());
                }
                if (!measurements.getUpperArm().trim().equalsIgnoreCase("--")) {
                    upperArmsInput.setText(measurements.getUpperArm().trim());
                }
                if (!measurements.getMidway().trim().equalsIgnoreCase("--")) {
                    midwayInput.setText(measurements.getMidway().trim());
                }
                if (!measurements.getBust().trim().equalsIgnoreCase("--")) {
                    bustInput.setText(measurements.getBust().trim());
                }
                if (!measurements.getBodyFat().trim().equalsIgnoreCase("--")) {
                    bodyFatInput.setText(measurements.getBodyFat().trim());
                }
                if (!measurements.getBloodPressure().trim().equalsIgnoreCase("--")) {
                    bloodPressureInput.setText(measurements.getBloodPressure().trim());
                }
                if (!measurements.getCalves().trim().equalsIgnoreCase("--")) {
                    calvesInput.setText(measurements.getCalves().trim());
                }
                if (!measurements.getChest().trim().equalsIgnoreCase("--")) {
                    chestInput.setText(measurements.getChest().trim());
                }
                if (!measurements.getThighs().trim().equalsIgnoreCase("--")) {
                    thighsInput.setText(measurements.getThighs().trim());
                }
                if (!measurements.getHips().trim().equalsIgnoreCase("--")) {
                    hipsInput.setText(measurements.getHips().trim());
                }
                if (!measurements.getNeck().trim().equalsIgnoreCase("--")) {
                    neckInput.setText(measurements.getNeck().trim());
                }
                if (!measurements.getShoulder().trim().equalsIgnoreCase("--")) {
                    shoulderInput.setText(measurements.getShoulder().trim());
                }
                if (!measurements.getWrist().trim().equalsIgnoreCase("--")) {
                    wristInput.setText(measurements.getWrist().trim());
                }
                if (!measurements.getUpperAbdomen().trim().equalsIgnoreCase("--")) {
                    upperAbdomenInput.setText(measurements.getUpperAbdomen().trim());
                }
                if (!measurements.getLowerAbdomen().trim().equalsIgnoreCase("--")) {
                    lowerAbdomenInput.setText(measurements.getLowerAbdomen().trim());
                }
                if (!measurements.getbMI().trim().equalsIgnoreCase("--")) {
                    bmiInput.setText(measurements.getbMI().trim());
                }
                if (!measurements.getbMR().trim().equalsIgnoreCase("--")) {
                    bmrInput.setText(measurements.getbMR().trim());
                }
                if (!measurements.getVisceralFat().trim().equalsIgnoreCase("--")) {
                    visceralFatInput.setText(measurements.getVisceralFat().trim());
                }
                if (!measurements.getSubCutaneousFat().trim().equalsIgnoreCase("--")) {
                    subCutaneousFatInput.setText(measurements.getSubCutaneousFat().trim());
                }
                if (!measurements.getBodyMetabolicAge().trim().equalsIgnoreCase("--")) {
                    bodyMetabolicAgeInput.setText(measurements.getBodyMetabolicAge().trim());
                }
                if (!measurements.getMuscleMass().trim().equalsIgnoreCase("--")) {
                    muscleMassInput.setText(measurements.getMuscleMass().trim());
                }
                if (!measurements.getKnees().trim().equalsIgnoreCase("--")) {
                    kneesInput.setText(measurements.getKnees().trim());
                }

                // The note is copied only when it is non-null, non-empty and not "--".
                if ((measurements.getDeviationNote() != null) && !measurements.getDeviationNote().equalsIgnoreCase("")) {
                    if (!measurements.getDeviationNote().equalsIgnoreCase("--"))
                        noteInput.setText(measurements.getDeviationNote().trim());
                }

                // The stored photo is shown through UiHelper.loadImage and also downloaded by
                // loadImageFromUrl into imageBase64 and imageExtension. An empty value, a value
                // equal to the fixed address string below, or "--" skips both.
                if ((measurements.getWeeklyImage() != null) && !measurements.getWeeklyImage().equalsIgnoreCase("")) {
                    if (!measurements.getWeeklyImage().equalsIgnoreCase("https://www.media-host.example/static/")) {
                        if (!measurements.getWeeklyImage().equalsIgnoreCase("--")) {
                            UiHelper.loadImage(this, measurementImage, measurements.getWeeklyImage());

                            loadImageFromUrl(measurements.getWeeklyImage().trim());
                        }
                    }
                }

                // A missing or empty unit counts as cm. For cm the filled values stay as stored;
                // for any other unit the inches radio is checked and convertFieldsToInches runs on
                // the values just copied, so a stored 100 is shown as 39.37. Either way
                // measureUnit ends as "CM" or "IN".
                if ((measurements.getMeasureUnit() != null) && !measurements.getMeasureUnit().equalsIgnoreCase("")) {
                    measureUnit = measurements.getMeasureUnit();
                } else {
                    measureUnit = "cm";
                }
                if (measureUnit.equalsIgnoreCase("cm")) {
                    cmRadio.setChecked(true);
                    setCmHints();
                    measureUnit = "CM";
                } else {
                    inchesRadio.setChecked(true);
                    setInchHints();
                    convertFieldsToInches();
                    measureUnit = "IN";
                }


            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Touches only the fifteen circumference fields. A field failing the GeneratedOutlineSupport.a
     * check against "" is set to "", and toInches returns "" for text that isn't a number, so such
     * text is cleared. Each call converts again: 100 becomes 39.37 on the first call and 15.5 on a
     * second.
     */
    public void convertFieldsToInches() {
        bustInput.setText(!GeneratedOutlineSupport.a(bustInput, "") ? toInches(bustInput.getText().toString()) : "");
        chestInput.setText(!GeneratedOutlineSupport.a(chestInput, "") ? toInches(chestInput.getText().toString()) : "");
        waistInput.setText(!GeneratedOutlineSupport.a(waistInput, "") ? toInches(waistInput.getText().toString()) : "");
        hipsInput.setText(!GeneratedOutlineSupport.a(hipsInput, "") ? toInches(hipsInput.getText().toString()) : "");
        midwayInput.setText(!GeneratedOutlineSupport.a(midwayInput, "") ? toInches(midwayInput.getText().toString()) : "");
        thighsInput.setText(!GeneratedOutlineSupport.a(thighsInput, "") ? toInches(thighsInput.getText().toString()) : "");
        kneesInput.setText(!GeneratedOutlineSupport.a(kneesInput, "") ? toInches(kneesInput.getText().toString()) : "");
        calvesInput.setText(!GeneratedOutlineSupport.a(calvesInput, "") ? toInches(calvesInput.getText().toString()) : "");
        upperArmsInput.setText(!GeneratedOutlineSupport.a(upperArmsInput, "") ? toInches(upperArmsInput.getText().toString()) : "");
        foreArmInput.setText(!GeneratedOutlineSupport.a(foreArmInput, "") ? toInches(foreArmInput.getText().toString()) : "");
        neckInput.setText(!GeneratedOutlineSupport.a(neckInput, "") ? toInches(neckInput.getText().toString()) : "");
        shoulderInput.setText(!GeneratedOutlineSupport.a(shoulderInput, "") ? toInches(shoulderInput.getText().toString()) : "");
        wristInput.setText(!GeneratedOutlineSupport.a(wristInput, "") ? toInches(wristInput.getText().toString()) : "");
        upperAbdomenInput.setText(!GeneratedOutlineSupport.a(upperAbdomenInput, "") ? toInches(upperAbdomenInput.getText().toString()) : "");
        lowerAbdomenInput.setText(!GeneratedOutlineSupport.a(lowerAbdomenInput, "") ? toInches(lowerAbdomenInput.getText().toString()) : "");
    }

    /**
     * 1 cm = 0.393701 in. "##.##" keeps at most two decimals and drops trailing zeros: 100 →
     * "39.37", 10 → "3.94", 254 → "100". The decimal separator is always a dot (Locale.US), so the
     * text parses back with Double.parseDouble whatever the device's locale. Text that is not a
     * number returns "".
     */
    public String toInches(String cm) {
        try {
            Double k = Double.parseDouble(cm) * 0.393701;
            // DecimalFormat rounds half-even by default, and the two # signs before the point
            // don't cap the whole part, so 1000 gives "393.7".
            DecimalFormat decim = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));

            return String.valueOf(decim.format(k));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Divides by 0.393701 and formats like toInches, e.g. 10 → "25.4" and 11.81 → "30", so a value
     * switched to inches and back keeps its centimetres. Unlike toInches, text that is not a number
     * is returned unchanged.
     */
    public String toCentimeters(String inch) {
        try {
            // Dividing by the same 0.393701 that toInches multiplies by makes the two exact
            // inverses apart from the two-decimal rounding.
            Double k = Double.parseDouble(inch) / 0.393701;

            return String.valueOf(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(k));
        } catch (Exception e) {
            return inch;
        }
    }

    /**
     * Only the floating hints of the fifteen TextInputLayouts change here; the values themselves
     * are rewritten separately by convertFieldsToInches.
     */
    public void setInchHints() {


        bustLayout.setHint("Bust in inches");
        chestLayout.setHint("Chest in inches");
        waistLayout.setHint("Waist in inches");
        hipsLayout.setHint("Hips in inches");
        midwayLayout.setHint("Midway in inches");
        thighsLayout.setHint("Thighs in inches");
        kneesLayout.setHint("Knees in inches");
        calvesLayout.setHint("Calves in inches");
        upperArmsLayout.setHint("Upper Arms in inches");
        foreArmsLayout.setHint("Fore Arms in inches");
        neckLayout.setHint("Neck in inches");
        shoulderLayout.setHint("Shoulder in inches");
        wristLayout.setHint("Wrist in inches");
        upperAbdomenLayout.setHint("Upper Abdomen in inches");
        lowerAbdomenLayout.setHint("Lower Abdomen in inches");


    }

    /**
     * Counterpart of setInchHints for the same fifteen layouts; used both by the unit listener and
     * by populateForm for cm records.
     */
    public void setCmHints() {
        bustLayout.setHint("Bust in cm");
        chestLayout.setHint("Chest in cm");
        waistLayout.setHint("Waist in cm");
        hipsLayout.setHint("Hips in cm");
        midwayLayout.setHint("Midway in cm");
        thighsLayout.setHint("Thighs in cm");
        kneesLayout.setHint("Knees in cm");
        calvesLayout.setHint("Calves in cm");
        upperArmsLayout.setHint("Upper Arms in cm");
        foreArmsLayout.setHint("Fore Arms in cm");
        neckLayout.setHint("Neck in cm");
        shoulderLayout.setHint("Shoulder in cm");
        wristLayout.setHint("Wrist in cm");
        upperAbdomenLayout.setHint("Upper Abdomen in cm");
        lowerAbdomenLayout.setHint("Lower Abdomen in cm");

    }

    /**
     * Fonts only, applied once from onCreate after the listeners are attached.
     */
    public final void setupViews() {
        UiHelper.applyBoldFont(this, screenHeading, clientNameText, measureDateText, changeDateText, submitButton, additionalLabel);
        UiHelper.applySemiboldFont(this, dateLabel);
        UiHelper.applyRegularFont(this, calculateBmiText, calculateBmrText, unitSelectLabel);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so the success and error events reach this
        // screen only while it is started; events posted while it is stopped are not delivered
        // here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(ClientAddMeasurementDO response) {
        UiHelper.dismissProgress(this);
        try {
            UiHelper.showConfirmDialog(this, mode.equalsIgnoreCase("addMeasurement") ? "Record added successfully" : "Record updated successfully", "Success", "Ok", "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // ErrorResponse carries a class name, and only responses naming this activity are handled;
        // any other error event is ignored.
        if (response.getClassName().equals(ClientAddMeasurementActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry rebuilds the call from the current inputs, except that the fifteen
                    // circumference values and the unit come from the fields saved at the last
                    // submit press, and the running times are those last computed there.
                    submitMeasurement(clientIdText.getText().toString(), Integer.parseInt(TrainerPrefs.getInstance().
                            getString(TrainerPrefs.trainerIdKey, "0")), GeneratedOutlineSupport.a(measurementIdText),
                            GeneratedOutlineSupport.b(heightFeetInput), GeneratedOutlineSupport.b(heightInchesInput), GeneratedOutlineSupport.b(weightInput), GeneratedOutlineSupport.b(heartRateInput), GeneratedOutlineSupport.b(bodyFatInput), GeneratedOutlineSupport.b(bloodPressureInput), bust, chest, waist, hips, midway, thighs, knees, calves, upperArms, foreArm, GeneratedOutlineSupport.a(measureDateText)
                            , neck, shoulder, wrist, upperAbdomen, lowerAbdomen,
                            GeneratedOutlineSupport.b(bmiInput),
                            GeneratedOutlineSupport.b(bmrInput),
                            GeneratedOutlineSupport.b(visceralFatInput),
                            GeneratedOutlineSupport.b(subCutaneousFatInput),
                            GeneratedOutlineSupport.b(bodyMetabolicAgeInput),
                            GeneratedOutlineSupport.b(muscleMassInput), measureUnit, imageBase64, imageExtension, GeneratedOutlineSupport.b(noteInput));
                }
            });
        }
    }

    /**
     * The parameters are passed to addClientMeasurement in the same order. The four running times come
     * from the time fields, not from parameters.
     */
    public final void submitMeasurement(String clientId, int trainerId, String measurementId, String heightFt, String heightInch,
                                   String weight, String heartRate, String bodyFat, String bloodPressure, String bust,
                                   String chest, String waist, String hips, String midway, String thighs, String knees,
                                   String calves, String upperArms, String foreArm, String measurementDate, String neck, String shoulder, String wrist, String upperAb,
                                   String lowerAb, String bmi, String bmr, String visFat, String subCutFat,
                                   String bodyAge, String muscleMass, String measureUnit,
                                   String image, String imageExtension, String note) {

        // The dialog opened here is closed by onSuccessEvent, by a matching onErrorEvent or by
        // onDestroy.
        try {
            UiHelper.showProgressDialog(this, "Please wait...", true);

            // A new ClientRepository is built for each call and given this activity; the return
            // value of addClientMeasurement is not used, and the outcome is handled in
            // onSuccessEvent and onErrorEvent.
            ClientRepository repository = new ClientRepository(this);

            repository
                    .addClientMeasurement(clientId, trainerId, measurementId, heightFt, heightInch, weight, heartRate, bodyFat, bloodPressure, bust, chest, waist, hips, midway, thighs, knees, calves, upperArms, foreArm, measurementDate, neck, shoulder, wrist, upperAb, lowerAb, bmi, bmr, visFat, subCutFat, bodyAge, muscleMass, measureUnit, image, imageExtension, note, time1Rm, time3Rm, time5Rm, time10Rm);

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    public void onSelectImageClick(View view) {
        // CropImage's picker replies through onActivityResult under
        // PICK_IMAGE_CHOOSER_REQUEST_CODE.
        CropImage.startPickImageActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // required permissions granted, start crop image activity
        if (imageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cropImage(imageUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted",
                    Toast.LENGTH_LONG).show();
        }
    }

    public final void cropImage(Uri imageUri) {
        CropImage.ActivityBuilder cropBuilder = CropImage.activity(imageUri);
        // crop screen options: button text, title, no guidelines
        CropImageOptions options = cropBuilder.mOptions;
        // The options are set directly on the builder's mOptions. With multi-touch and auto-zoom
        // off and a fixed aspect ratio, the user can't change the 4:3 frame, which is what makes
        // the result scaled in onActivityResult come out at 700 × 525.
        options.cropMenuCropButtonTitle = "Next";
        options.activityTitle = "Crop Image";
        options.guidelines = CropImageView.Guidelines.OFF;
        options.multiTouchEnabled = false;
        options.fixAspectRatio = true;
        options.autoZoomEnabled = false;
        // 4:3 aspect ratio
        cropBuilder.setAspectRatio(4, 3);
        cropBuilder.mOptions.validate();
        // The crop screen replies through onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        startActivityForResult(cropBuilder.getIntent(this), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    public final void loadImageFromUrl(String source) {
        try {
            // Runs synchronously on the calling thread: download, decode, JPEG at quality 100, a
            // round trip through a temporary file, then PNG for imageBase64. A failure during
            // download or decoding, including a null bitmap from an undecodable stream, ends in
            // the outer catch and leaves imageBase64, imageExtension and imageFilePath as they
            // were.
            URL url = new URL(source);
            URLConnection connection = url.openConnection();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            // The JPEG is written to a temporary file in the app's own cache directory, which other
            // apps can't read, only to get a real file path. The extension and the re-decoded
            // bitmap both come from that path, and the temporary file is deleted afterwards.
            File imgFile = File.createTempFile("measurement", ".jpg", getCacheDir());
            FileOutputStream out = new FileOutputStream(imgFile);
            out.write(baos.toByteArray());
            out.close();
            myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the 80 quality hint has no effect; Base64.DEFAULT inserts line
            // breaks into the encoded text.
            myBitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
            imageBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);

            imageFilePath = imgFile.toString();
            // The substring keeps the dot, so the temporary file's suffix yields ".jpg".
            imageExtension = imageFilePath.substring(imageFilePath.lastIndexOf("."));
            encodedImage = URLEncoder.encode(imageBase64, "UTF-8");


            // remove the temporary file
            try {
                // Deletion is tried three ways in turn: the file itself, its canonical path, then
                // deleteFile by name. A failure is only logged and doesn't undo the values already
                // stored.
                imgFile.delete();

                if (imgFile.exists()) {
                    imgFile.getCanonicalFile().delete();
                    if (imgFile.exists()) {
                        getApplicationContext().deleteFile(imgFile.getName());
                    }
                }
            } catch (Exception e) {
                Logger.log(e.getLocalizedMessage());
            }
            // Logs the path, both encodings and the extension in one line.
            Logger.log("Encode Image " + this.imageFilePath + " " + encodedImage + " " + imageExtension + " " + imageBase64 + " ");

        } catch (Exception e) {
            Logger.log("Error LoadURL " + e.getLocalizedMessage());
        }


    }
}
