/*
 * Screen for adding or editing a trainer's certification, award, testimonial or transformation
 * entry, chosen by the achievementType and operation intent extras read in onCreate. An image goes
 * from the picker through a fixed 4:3 crop to loadCroppedImage, or in edit mode is downloaded by
 * loadImageFromUrl. Both leave a Base64 JPEG in imageBase64 and ".jpg" in imageExtension. The Add
 * button checks fields per type and calls submitData, which sends the form to one of two trainer
 * API endpoints. Results come back as EventBus events, received only between onStart and onStop:
 * success closes the screen, and a matching error offers a retry.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.EditTextHelper;
import com.gun0912.tedpermission.TedPermission;
import app.trainer.api.AddImageCallback;
import app.trainer.api.ImageUploadCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.trainer.listeners.TrainerImageAddPermissionListener;
import app.workout.plan.ui.AddCategoryDialog;

/**
 * Handles clicks from the seven views registered in onCreate in one onClick switch, and takes unit
 * choices through onOptionSelected.
 */
public class TrainerImageAddActivity extends AppCompatActivity implements View.OnClickListener, AddCategoryDialog.OptionSelectListener {

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public ImageView imageView;
    /**
     * Launching intent, kept once onCreate has read its extras; null before that.
     */
    public Intent intent = null;
    /**
     * A value of "trainer", ignoring case, picks the trainer headings for TESTI and TRAN; any
     * other value picks the client headings.
     */
    public String screenType;
    public String tranName;
    /**
     * Prefilled transformation period for TRAN edits, parsed as HTML into transformationTimeEdit
     * when non-empty.
     */
    public String tranDay;
    /**
     * Prefilled unit for TRAN edits; it is looked up in units exactly as given, so it must match
     * an entry's case to find a spinner position.
     */
    public String tranUnit;
    public String title;
    public String description;
    /**
     * Existing image for edit mode. It is shown and re-downloaded so an edit can resubmit it
     * unchanged; TESTI and TRAN do this only when it is non-empty.
     */
    public String imageUrl;
    public TextView headingText, navBarTitleText, achievementIdText, clientIdText, editLinkText, stepsText, unitSelectText;
    /**
     * Compared ignoring case against CERT, AWARDS, TESTI and TRAN. It selects the layout in
     * onCreate, the checks in onClick and the endpoint in submitData. Any other value leaves the
     * Add button with no effect.
     */
    public String achievementType;
    public String operation;
    /**
     * Copied into achievementIdText in edit mode; submissions read the id back from that text
     * view, not from this field.
     */
    public String achievementId;
    public EditText titleEdit, descriptionEdit, dateEdit, clientNameEdit, transformationTimeEdit;
    public Button addButton;
    public TextInputLayout descriptionLayout, dateLayout,clientNameLayout;
    public LinearLayout transformationLayout,imageLinkLayout;
    public Spinner unitSpinner;
    public ArrayAdapter adapter;
    public String imageName = "";
    /**
     * URL-encoded copy of imageBase64, refreshed each time an image is encoded; submissions pass
     * imageBase64 itself.
     */
    public String encodedImageUrl = "";
    public String imageExtension;
    /**
     * JPEG bytes as Base64. It is null until an image is loaded, and the Add checks treat null and
     * empty alike as no image.
     */
    public String imageBase64;
    /**
     * Copied into clientIdText in onCreate; submissions read the view, not this field.
     */
    public String clientId;
    /**
     * Fixed unit choices, filled in onCreate and shared by the spinner adapter and the units
     * dialog.
     */
    public ArrayList<String> units = new ArrayList<>();
    /**
     * Empty until a unit is picked in the dialog or prefilled on a TRAN edit; TRAN submission
     * requires it to be non-empty.
     */
    public String selectedUnit = "";
    /**
     * When true, tapping the image opens the picker without the TedPermission check; it starts
     * false.
     */
    public boolean permissionGranted = false;
    public String currentDate;
    /**
     * Picked image waiting for READ_EXTERNAL_STORAGE to be granted before it can be cropped.
     */
    public Uri pendingUri;

    /**
     * Shows a progress dialog, then enqueues one asynchronous request. CERT and AWARDS go to the
     * achievement endpoint without the client fields; TESTI and TRAN go to the testimonial
     * endpoint with client id, name, duration and units. Both send the trainer id stored under
     * TRAINER_USER_ID, or "0" when none is stored, with a form-encoded content type. Any other
     * type sends nothing. UiHelper.dismissProgress is called from the EventBus handlers and from
     * onDestroy.
     */
    public final void submitData(String imageData, String ext, String titles, String achievementType, String descriptions, String achievementId, String clientId, String clientName, String duration, String units) {
        try {
            UiHelper.showProgressDialog(this, "Please wait...", true);
            TrainerBO trainerBO = new TrainerBO(this);
            if (achievementType.equalsIgnoreCase("CERT") || achievementType.equalsIgnoreCase("AWARDS")) {
                TrainerBO.trainerApi.getTrainerAddAchievement(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), imageData, ext, titles, achievementType, descriptions, achievementId).enqueue(new AddImageCallback(trainerBO));
            } else if (achievementType.equalsIgnoreCase("TESTI") || achievementType.equalsIgnoreCase("TRAN")) {
                TrainerBO.trainerApi.getTrainerAddTestimonials(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), imageData, ext, titles, achievementType, descriptions, achievementId, clientId, clientName, duration, units).enqueue(new ImageUploadCallback(trainerBO));
            }
        } catch (Exception e) {
            // Failures while building or enqueueing are only logged; nothing is shown to the user
            // and nothing is retried.
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Turns the cropped image into the upload payload. It decodes the full crop synchronously and
     * scales it, then has Glide load the same URI into imageView. Only in Glide's onResourceReady
     * does it encode the scaled bitmap and set imageBase64, imageExtension and encodedImageUrl.
     * Until that callback runs, the Add checks still see the previous image, or none.
     */
    public final void loadCroppedImage(Uri resultUri) {
        Uri selectedImage = resultUri;
        Logger.log("Data " + selectedImage);
        try {
            try {
                // getBitmap reads the whole crop on the calling thread; an IOException here goes
                // to the inner handler and nothing is loaded.
                Bitmap orignalBitmap = MediaStore.Images.Media.getBitmap
                        (getContentResolver(), selectedImage);
                // Scaled to a width of 750, keeping the crop's own aspect: a 4:3 crop of 1200x900
                // becomes 750x562.
                final Bitmap scaledBitmap = Bitmap.createScaledBitmap(orignalBitmap, 750, 750 * orignalBitmap.getHeight() / orignalBitmap.getWidth(), true);
                // Glide decodes the URI a second time for display. super.onResourceReady shows
                // that result, and the scaled bitmap then replaces it, so the view matches what is
                // uploaded.
                Glide.with(this)
                        .asBitmap()
                        .load(selectedImage)
                        .into(new BitmapImageViewTarget(imageView) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                super.onResourceReady(resource, transition);
                                try {
                                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                    // Quality 100 keeps the JPEG as close to the scaled bitmap as
                                    // the format allows, at the cost of payload size.
                                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                                    // Base64.DEFAULT wraps its output with line breaks; they stay
                                    // in imageBase64 and so in the submitted imageData.
                                    imageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                    imageExtension = ".jpg";
                                    encodedImageUrl = URLEncoder.encode(imageBase64, "UTF-8");
                                    // Replaces the Glide result with the exact bitmap that was
                                    // encoded.
                                    imageView.setImageBitmap(scaledBitmap);
                                } catch (Exception e) {
                                    Logger.log(e.getLocalizedMessage());
                                }
                            }
                        });
            } catch (IOException e) {
                // Log the exception
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Other failures, for example while scaling, are logged and leave the image fields
            // unchanged.
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Opens the cropper with the aspect ratio locked to 4:3, guidelines off, single-touch and no
     * auto-zoom, and with "Next" as the confirm label. Its result returns to onActivityResult
     * under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public final void startCrop(Uri uri) {
        CropImage.ActivityBuilder builder = CropImage.activity(uri)
                .setCropMenuCropButtonTitle("Next")
                .setActivityTitle("Crop Image")
                .setGuidelines(CropImageView.Guidelines.OFF)
                .setMultiTouchEnabled(false)
                .setFixAspectRatio(true)
                .setAutoZoomEnabled(false)
                .setAspectRatio(4, 3);
        startActivityForResult(builder.getIntent(this), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE
                    && resultCode == RESULT_OK) {
                // Resolves the chosen image whether it came from the camera or the gallery.
                Uri imageURI = CropImage.getPickImageResultUri(this, data);
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageURI)) {
                    pendingUri = imageURI;
                    // onRequestPermissionsResult does not check request code 0; pendingUri alone
                    // marks that a crop is waiting.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    startCrop(imageURI);
                }
            }
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // Read before the resultCode check; only the OK branch uses it.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    loadCroppedImage(result.getUri());
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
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
            // Checks differ by type and stop at the first failure. CERT and AWARDS need an image,
            // then a title. TRAN needs a client name, a period, a unit and then an image. TESTI
            // needs a title or a description, and no image.
            case R.id.btnAddTrainerData:
                if (achievementType.equalsIgnoreCase("CERT") || achievementType.equalsIgnoreCase("AWARDS")) {
                    if (imageBase64 == null || imageBase64.equalsIgnoreCase("")) {
                        UiHelper.showSnackbar(mainContainer, "Select Image", Snackbar.LENGTH_SHORT);
                    } else if (imageExtension == null || imageExtension.equalsIgnoreCase("")) {
                        UiHelper.showSnackbar(mainContainer, "Select Image", Snackbar.LENGTH_SHORT);
                    } else if (!EditTextHelper.textEquals(titleEdit, "")) {
                        submitData(imageBase64, imageExtension, EditTextHelper.getTrimmedText(titleEdit), achievementType,
                                EditTextHelper.getTrimmedText(descriptionEdit), EditTextHelper.getTrimmedText(achievementIdText), EditTextHelper.getTrimmedText(clientIdText),
                                EditTextHelper.getTrimmedText(clientNameEdit), EditTextHelper.getTrimmedText(transformationTimeEdit), selectedUnit);
                    } else {
                        titleEdit.setError("Enter Title");
                    }
                } else if (achievementType.equalsIgnoreCase("TRAN")) {
                    if (!EditTextHelper.textEquals(clientNameEdit, "")) {
                        if (!EditTextHelper.textEquals(transformationTimeEdit, "")) {
                            // Both the label and selectedUnit are checked; a label still reading
                            // "Select" counts as no unit.
                            if (!EditTextHelper.textEquals(unitSelectText, "Select") && !selectedUnit.equalsIgnoreCase("")) {
                                // TRAN checks the image last, so a missing image is reported only
                                // after the text fields pass. It uses a toast instead of the
                                // snackbar that CERT and AWARDS use.
                                if (imageBase64 == null || imageBase64.equalsIgnoreCase("") || imageExtension == null || imageExtension.equalsIgnoreCase("")) {
                                    UiHelper.showErrorToast(this, "Select Image");
                                } else {
                                    submitData(imageBase64, imageExtension, EditTextHelper.getTrimmedText(titleEdit), achievementType,
                                            EditTextHelper.getTrimmedText(descriptionEdit), EditTextHelper.getTrimmedText(achievementIdText), EditTextHelper.getTrimmedText(clientIdText),
                                            EditTextHelper.getTrimmedText(clientNameEdit), EditTextHelper.getTrimmedText(transformationTimeEdit), selectedUnit);
                                }
                            } else {
                                UiHelper.showErrorToast(TrainerImageAddActivity.this, "Select Transformation Unit");
                            }
                        } else {
                            transformationTimeEdit.setError("Enter Transformation period");
                        }
                    } else {
                        clientNameEdit.setError("Enter client Name");
                    }
                } else if (achievementType.equalsIgnoreCase("TESTI")) {
                    // TESTI stops only when title and description are both empty. The image is
                    // optional here, so a null imageBase64 and imageExtension can be submitted.
                    if (EditTextHelper.textEquals(titleEdit, "") && EditTextHelper.textEquals(descriptionEdit, "")) {
                        UiHelper.showSnackbar(mainContainer, "Enter Title or Description", Snackbar.LENGTH_SHORT);
                    } else {
                        submitData(imageBase64, imageExtension, EditTextHelper.getTrimmedText(titleEdit), achievementType,
                                EditTextHelper.getTrimmedText(descriptionEdit), EditTextHelper.getTrimmedText(achievementIdText), EditTextHelper.getTrimmedText(clientIdText), EditTextHelper.getTrimmedText(clientNameEdit),
                                EditTextHelper.getTrimmedText(transformationTimeEdit), selectedUnit);
                    }
                }
                break;
            case R.id.imgSelectImage:
                if (permissionGranted) {
                    onSelectImageClick(v);
                } else {
                    // The listener is given the clicked view. TedPermission asks for storage
                    // write, storage read and camera together, and shows the denial texts set
                    // below if they are refused.
                    TrainerImageAddPermissionListener listener = new TrainerImageAddPermissionListener(this, v);
                    TedPermission.Builder builder = TedPermission.with(this);
                    builder.setPermissionListener(listener);
                    builder.setDeniedTitle("Permission denied");
                    builder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                    builder.setRationaleTitle("Permission");
                    builder.setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                    builder.check();
                }
                break;
            case R.id.etTrainerDate:
                // A fresh Calendar on each tap, so the dialog opens on today and the listener
                // writes into this same instance.
                final Calendar myCalendar = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is
                        // stored unchanged.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "dd/MM/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                        dateEdit.setText(sdf.format(myCalendar.getTime()));
                    }
                };

                DatePickerDialog datePickerDialog = new DatePickerDialog(TrainerImageAddActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Caps the picker at the current moment so future dates cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
                datePickerDialog.show();
                break;
            case R.id.txtEditLink:
                // An empty transformationLink makes the tap do nothing; otherwise the system
                // chooses an app to view the URI.
                if (!AppConstants.transformationLink.equalsIgnoreCase("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.transformationLink));
                    startActivity(intent);
                }
                break;
            case R.id.txtsteps:
                // Shows transformationStep in a dialog; the listener closes it on the positive
                // button and ignores any other button.
                UiHelper.showOptionsConfirmDialog(this, AppConstants.transformationStep, "Steps to create collage", "Ok", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(which == DialogInterface.BUTTON_POSITIVE){
                            dialog.dismiss();
                        }
                    }
                }, true, true);
                break;
            case R.id.txtSelectUnits:
                // AddCategoryDialog is configured through static fields, not constructor
                // arguments. These assignments must come before show, and they are shared by every
                // AddCategoryDialog instance.
                AddCategoryDialog.title = "units";
                AddCategoryDialog.options = units;
                AddCategoryDialog openImageOptionsBottomSheet = new AddCategoryDialog();
                openImageOptionsBottomSheet.show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    public void onOptionSelected(String option, String label, String extra, String tag, int position) {
        // Only the option string is kept; label, extra, tag and position are ignored. The spinner
        // is not moved here, so submissions rely on selectedUnit, not on the spinner.
        selectedUnit = option;
        unitSelectText.setText(option);
    }

    /**
     * Downloads the existing image synchronously on the calling thread, which from onCreate is the
     * main thread. It re-encodes the image the same way as a cropped one, so an edit without a new
     * pick still has an image to submit. It depends on the StrictMode permitAll set in onCreate.
     * Any failure is printed and leaves imageBase64 as it was.
     */
    public final void loadImageFromUrl(String url) {
        try {
            URL imageUrl = new URL(url);
            // decodeStream returns null for data it cannot decode, which makes the compress call
            // below throw into the catch.
            Bitmap bitmap = BitmapFactory.decodeStream(imageUrl.openConnection().getInputStream());
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Unlike loadCroppedImage, no scaling is done: the full downloaded size is encoded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            imageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
            imageExtension = ".jpg";
            encodedImageUrl = URLEncoder.encode(imageBase64, "UTF-8");
            imageView.setImageBitmap(bitmap);
            Logger.log("Encode Image " + imageName + " " + encodedImageUrl + " " + imageExtension + " " + imageBase64 + " ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild){
            // FLAG_SECURE blocks screenshots and display on non-secure screens in live builds.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_trainer_image_add);
        // permitAll lifts the main thread's default policy, which would otherwise reject the
        // synchronous network read in loadImageFromUrl called below.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            imageView = findViewById(R.id.imgSelectImage);
            clientNameLayout = findViewById(R.id.txtInputClientName);
            clientNameEdit = findViewById(R.id.etClientName);
            transformationLayout = findViewById(R.id.linearTransformation);
            transformationTimeEdit = findViewById(R.id.etTimeTransformation);
            unitSpinner = findViewById(R.id.spinnerUnit);
            titleEdit = findViewById(R.id.txtTrainerTitle);
            descriptionLayout = findViewById(R.id.trainerDescription);
            descriptionEdit = findViewById(R.id.etTrainerDescription);
            dateEdit = findViewById(R.id.etTrainerDate);
            achievementIdText = findViewById(R.id.txtAchievementId);
            clientIdText = findViewById(R.id.txtClientId);
            editLinkText = findViewById(R.id.txtEditLink);
            imageLinkLayout = findViewById(R.id.linearImageLink);
            stepsText = findViewById(R.id.txtsteps);
            addButton = findViewById(R.id.btnAddTrainerData);
            dateLayout = findViewById(R.id.trainerDate);
            // The in-layout heading is hidden, and the nav bar title carries the screen name; both
            // still receive the same text below.
            UiHelper.hideViews(headingText);
            navBarTitleText = findViewById(R.id.navBarTitle);
            navBarTitleText.setGravity(Gravity.CENTER);
            unitSelectText = findViewById(R.id.txtSelectUnits);
            backButton.setOnClickListener(this);
            imageView.setOnClickListener(this);
            dateEdit.setOnClickListener(this);
            addButton.setOnClickListener(this);
            editLinkText.setOnClickListener(this);
            stepsText.setOnClickListener(this);
            unitSelectText.setOnClickListener(this);
            // Order matters: indexOf on this list gives the spinner positions, so Days is 0 and
            // Years is 3.
            units.add("Days");
            units.add("Weeks");
            units.add("Months");
            units.add("Years");
            intent = getIntent();
            achievementType = intent.getStringExtra("achievementType");
            operation = intent.getStringExtra("operation");
            achievementId = intent.getStringExtra("achievementId");
            title = intent.getStringExtra("title");
            imageUrl = intent.getStringExtra("imageUrl");
            description = intent.getStringExtra("description");
            clientId = intent.getStringExtra("clientId");
            screenType = intent.getStringExtra("screenType");
            tranName = intent.getStringExtra("tranName");
            tranDay = intent.getStringExtra("tranDay");
            tranUnit = intent.getStringExtra("tranUnit");
            // Submissions read the client id from this view.
            clientIdText.setText(clientId);
            // Hidden by default; only the TRAN branches show it again, when a transformation link
            // or step text exists.
            UiHelper.hideViews(imageLinkLayout);
            if (achievementType.equalsIgnoreCase("CERT") && operation.equalsIgnoreCase("add")) {
                headingText.setText("Add Certification");
                navBarTitleText.setText("Add Certification");
                // CERT and AWARDS hide the date field in both modes.
                UiHelper.hideViews(dateLayout,dateEdit);
            } else if (achievementType.equalsIgnoreCase("CERT") && operation.equalsIgnoreCase("edit")) {
                headingText.setText("Edit Certification");
                navBarTitleText.setText("Edit Certification");
                // The flagged fromHtml needs API 24, so older versions use the one-argument form.
                // The extra is parsed as HTML, so entities and tags become styled text in the
                // field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    titleEdit.setText(Html.fromHtml(title,Html.FROM_HTML_MODE_COMPACT));
                } else {
                    titleEdit.setText(Html.fromHtml(title));
                }
                achievementIdText.setText(achievementId);
                UiHelper.hideViews(dateLayout,dateEdit);
                UiHelper.loadRoundedImageWithOptions(this, imageView, imageUrl, true);
                // Edit mode re-downloads the image so a change to the title alone can still pass
                // the image check in onClick.
                loadImageFromUrl(imageUrl);
            } else if (achievementType.equalsIgnoreCase("AWARDS") && operation.equalsIgnoreCase("add")) {
                headingText.setText("Add Award");
                navBarTitleText.setText("Add Award");
                UiHelper.hideViews(dateLayout,dateEdit);
            } else if (achievementType.equalsIgnoreCase("AWARDS") && operation.equalsIgnoreCase("edit")) {
                headingText.setText("Edit Award");
                navBarTitleText.setText("Edit Award");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    titleEdit.setText(Html.fromHtml(title,Html.FROM_HTML_MODE_COMPACT));
                } else {
                    titleEdit.setText(Html.fromHtml(title));
                }
                achievementIdText.setText(achievementId);
                UiHelper.hideViews(dateLayout,dateEdit);
                UiHelper.loadRoundedImageWithOptions(this, imageView, imageUrl, true);
                loadImageFromUrl(imageUrl);
            } else if (achievementType.equalsIgnoreCase("TESTI") && operation.equalsIgnoreCase("add")) {
                UiHelper.showViews(descriptionLayout);
                if (screenType.equalsIgnoreCase("trainer")) {
                    headingText.setText("Add Testimonials");
                    navBarTitleText.setText("Add Testimonials");
                } else {
                    headingText.setText("Add Client Testimonials");
                    navBarTitleText.setText("Add Client Testimonials");
                }
            } else if (achievementType.equalsIgnoreCase("TESTI") && operation.equalsIgnoreCase("edit")) {
                UiHelper.showViews(descriptionLayout);
                if (screenType.equalsIgnoreCase("trainer")) {
                    headingText.setText("Edit Testimonials");
                    navBarTitleText.setText("Edit Testimonials");
                } else {
                    headingText.setText("Edit Client Testimonials");
                    navBarTitleText.setText("Edit Client Testimonials");
                }
                achievementIdText.setText(achievementId);
                if (!title.equalsIgnoreCase("")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        titleEdit.setText(Html.fromHtml(title,Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        titleEdit.setText(Html.fromHtml(title));
                    }
                }
                if (!description.equalsIgnoreCase("")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        descriptionEdit.setText(Html.fromHtml(description,Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        descriptionEdit.setText(Html.fromHtml(description));
                    }
                }
                if (!imageUrl.equalsIgnoreCase("")) {
                    UiHelper.loadRoundedImageWithOptions(this, imageView, imageUrl, true);
                    loadImageFromUrl(imageUrl);
                }
            } else if (achievementType.equalsIgnoreCase("TRAN") && operation.equalsIgnoreCase("add")) {
                UiHelper.showViews(descriptionLayout,clientNameLayout,transformationLayout);
                if (screenType.equalsIgnoreCase("trainer")) {
                    headingText.setText("Add Transformation");
                    navBarTitleText.setText("Add Transformation");
                    // The link and steps row shows when either transformationLink or
                    // transformationStep has non-blank text, and hides when both are blank.
                    if(AppConstants.transformationLink.trim().equalsIgnoreCase("") && AppConstants.transformationStep.trim().equalsIgnoreCase("")){
                        imageLinkLayout.setVisibility(View.GONE);
                    } else {
                        imageLinkLayout.setVisibility(View.VISIBLE);
                    }
                    // The spinner is bound to the same units list the dialog shows.
                    adapter = new ArrayAdapter(TrainerImageAddActivity.this, android.R.layout.simple_spinner_dropdown_item, units);
                    unitSpinner.setAdapter(adapter);
                } else {
                    headingText.setText("Add Client Transformation");
                    navBarTitleText.setText("Add Client Transformation");
                    if(AppConstants.transformationLink.trim().equalsIgnoreCase("") && AppConstants.transformationStep.trim().equalsIgnoreCase("")){
                        imageLinkLayout.setVisibility(View.GONE);
                    } else {
                        imageLinkLayout.setVisibility(View.VISIBLE);
                    }
                    adapter = new ArrayAdapter(TrainerImageAddActivity.this, android.R.layout.simple_spinner_dropdown_item, units);
                    unitSpinner.setAdapter(adapter);
                }
            } else if (achievementType.equalsIgnoreCase("TRAN") && operation.equalsIgnoreCase("edit")) {
                UiHelper.showViews(descriptionLayout,clientNameLayout,transformationLayout);
                if (screenType.equalsIgnoreCase("trainer")) {
                    headingText.setText("Edit Transformation");
                    navBarTitleText.setText("Edit Transformation");
                    if(AppConstants.transformationLink.trim().equalsIgnoreCase("") && AppConstants.transformationStep.trim().equalsIgnoreCase("")){
                        imageLinkLayout.setVisibility(View.GONE);
                    } else {
                        imageLinkLayout.setVisibility(View.VISIBLE);
                    }
                    adapter = new ArrayAdapter(TrainerImageAddActivity.this, android.R.layout.simple_spinner_dropdown_item, units);
                    unitSpinner.setAdapter(adapter);
                    // tranUnit is trimmed only for the emptiness test; the untrimmed value is
                    // shown, stored and looked up. indexOf is case-sensitive: "Weeks" gives 1,
                    // "weeks" gives -1.
                    if(!tranUnit.trim().equalsIgnoreCase("")){
                        unitSelectText.setText(tranUnit);
                        selectedUnit = tranUnit;
                        int spinnerPosition = units.indexOf(tranUnit);
                        unitSpinner.setSelection(spinnerPosition);
                    }
                } else {
                    headingText.setText("Edit Client Transformation");
                    navBarTitleText.setText("Edit Client Transformation");
                    if(AppConstants.transformationLink.trim().equalsIgnoreCase("") && AppConstants.transformationStep.trim().equalsIgnoreCase("")){
                        imageLinkLayout.setVisibility(View.GONE);
                    } else {
                        imageLinkLayout.setVisibility(View.VISIBLE);
                    }
                    adapter = new ArrayAdapter(TrainerImageAddActivity.this, android.R.layout.simple_spinner_dropdown_item, units);
                    unitSpinner.setAdapter(adapter);
                    if(!tranUnit.trim().equalsIgnoreCase("")){
                        unitSelectText.setText(tranUnit);
                        selectedUnit = tranUnit;
                        int spinnerPosition = units.indexOf(tranUnit);
                        unitSpinner.setSelection(spinnerPosition);
                    }
                }
                achievementIdText.setText(achievementId);
                if (!title.equalsIgnoreCase("")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        titleEdit.setText(Html.fromHtml(title,Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        titleEdit.setText(Html.fromHtml(title));
                    }
                }
                if (!description.equalsIgnoreCase("")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        descriptionEdit.setText(Html.fromHtml(description,Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        descriptionEdit.setText(Html.fromHtml(description));
                    }
                }
                if (!imageUrl.equalsIgnoreCase("")) {
                    UiHelper.loadRoundedImageWithOptions(this, imageView, imageUrl, true);
                    loadImageFromUrl(imageUrl);
                }
                if(!tranName.equalsIgnoreCase("")){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        clientNameEdit.setText(Html.fromHtml(tranName,Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        clientNameEdit.setText(Html.fromHtml(tranName));
                    }
                }
                if(!tranDay.equalsIgnoreCase("")){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        transformationTimeEdit.setText(Html.fromHtml(tranDay,Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        transformationTimeEdit.setText(Html.fromHtml(tranDay));
                    }
                }
            }
            // Every type gets today's date in dd/MM/yyyy, even where the field is hidden. The date
            // picker can replace it, but the date is not among submitData's arguments.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            currentDate = sdf.format(new Date());
            dateEdit.setText(currentDate);
            updateViewVisibility();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses any progress dialog still showing so it does not outlive the activity.
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(TrainerImageAddActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (achievementType.equalsIgnoreCase("CERT") || achievementType.equalsIgnoreCase("AWARDS")) {
                        if (imageBase64 == null || imageBase64.equalsIgnoreCase("") || imageExtension == null || imageExtension.equalsIgnoreCase("")) {
                            UiHelper.showSnackbar(mainContainer, "Select image", Snackbar.LENGTH_SHORT);
                        } else if (!EditTextHelper.textEquals(titleEdit, "")) {
                            submitData(imageBase64, imageExtension, EditTextHelper.getTrimmedText(titleEdit), achievementType,
                                    EditTextHelper.getTrimmedText(descriptionEdit), EditTextHelper.getTrimmedText(achievementIdText), EditTextHelper.getTrimmedText(clientIdText), EditTextHelper.getTrimmedText(clientNameEdit),
                                    EditTextHelper.getTrimmedText(transformationTimeEdit), selectedUnit);
                        } else {
                            titleEdit.setError("Enter Title");
                        }
                    } else if (achievementType.equalsIgnoreCase("TRAN")) {
                        if (imageBase64 == null || imageBase64.equalsIgnoreCase("") || imageExtension == null || imageExtension.equalsIgnoreCase("")) {
                            UiHelper.showSnackbar(mainContainer, "Select image", Snackbar.LENGTH_SHORT);
                        } else {
                            submitData(imageBase64, imageExtension, EditTextHelper.getTrimmedText(titleEdit), achievementType,
                                    EditTextHelper.getTrimmedText(descriptionEdit), EditTextHelper.getTrimmedText(achievementIdText), EditTextHelper.getTrimmedText(clientIdText), EditTextHelper.getTrimmedText(clientNameEdit),
                                    EditTextHelper.getTrimmedText(transformationTimeEdit), selectedUnit);
                        }
                    } else if (achievementType.equalsIgnoreCase("TESTI")) {
                        if (EditTextHelper.textEquals(titleEdit, "") && EditTextHelper.textEquals(descriptionEdit, "")) {
                            UiHelper.showSnackbar(mainContainer, "Enter Title or Description", Snackbar.LENGTH_SHORT);
                        } else {
                            submitData(imageBase64, imageExtension, EditTextHelper.getTrimmedText(titleEdit), achievementType,
                                    EditTextHelper.getTrimmedText(descriptionEdit), EditTextHelper.getTrimmedText(achievementIdText), EditTextHelper.getTrimmedText(clientIdText), EditTextHelper.getTrimmedText(clientNameEdit),
                                    EditTextHelper.getTrimmedText(transformationTimeEdit), selectedUnit);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (pendingUri != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCrop(pendingUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onSelectImageClick(View view) {
        // Opens the library's chooser for camera and gallery; the result arrives in
        // onActivityResult under PICK_IMAGE_CHOOSER_REQUEST_CODE.
        CropImage.startPickImageActivity(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so responses posted while the screen
        // is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSuccessEvent(BaseResponseDO brdo) {
        UiHelper.dismissProgress(this);
        try {
            if (achievementType.equalsIgnoreCase("CERT") || achievementType.equalsIgnoreCase("AWARDS")) {
                AppApplication.refreshTrainerProfile = true;
            }
            finish();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }


    @org.greenrobot.eventbus.Subscribe
    public void onSuccessEvent(List<Object> objectList) {
        UiHelper.dismissProgress(this);
    }

    /**
     * Sets fonts only: bold for the heading, the Add button and the edit link, regular for the
     * steps text.
     */
    public final void updateViewVisibility() {
        UiHelper.applyBoldFont(this, headingText, addButton, editLinkText);
        UiHelper.applyRegularFont(this, stepsText);
    }
}
