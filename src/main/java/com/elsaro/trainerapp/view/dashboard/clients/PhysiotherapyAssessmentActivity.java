/*
 * Shows a client's physiotherapy assessment and lets the trainer re-send it with new photos.
 * onCreate binds the views, locks the radio buttons and starts an asynchronous fetch of the saved
 * form. When the repository calls onPhysioFormLoaded, the answers fill the labels and edits, and
 * each remote photo is downloaded and converted to Base64. Tapping an empty photo slot starts a
 * pick, then a square crop, then a 200x200 JPEG encoding into that slot's Base64 field; slots that
 * already have a server photo open a zoom screen instead. On submit, onClick checks every field
 * and all four image strings, then posts them; onWeightDeleted confirms and closes.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.CustomerFormDetailsDO;
import com.elsaro.trainerapp.model.clients.PhysiotheraphyFormDetailsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import androidx.appcompat.app.AppCompatActivity;

import app.util.EditTextHelper;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.network.callback.AddPhysioFormCallback;
import app.network.callback.ClientRepository;
import app.network.callback.PhysioFormInfoCallback;
import com.theartofdev.edmodo.cropper.CropImage.ActivityBuilder;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImage;

/**
 * Acts as the repository's ClientView, so results of the fetch and the submit come back through
 * the callback methods below. It is also the click listener for the back button, the submit button
 * and the four photo slots.
 */
public class PhysiotherapyAssessmentActivity extends AppCompatActivity implements ClientRepository.ClientView, View.OnClickListener {

    public NestedScrollView scrollView;

    public LinearLayout mainContainer;

    public ImageButton backButton;
    public TextView headingLabel;

    public TextInputLayout complainInputLayout;
    public EditText complainEdit;
    public TextView complainHeadLabel, complainLabel;

    public TextView problemLabel;
    public RadioGroup problemGroup;
    public RadioButton fewDaysRadio, oneMonthRadio, moreOneMonthRadio;

    public TextView startLabel;
    public RadioGroup startGroup;
    public RadioButton directTraumaRadio, overActivityRadio, suddenlyRadio, unknownRadio;

    public TextInputLayout startInputLayout;
    public EditText startEdit;
    public TextView unknownHeadLabel, unknownLabel;

    public TextView painFormLabel;
    public TextInputLayout painFormInputLayout;
    public EditText painFormEdit;
    public TextView painGradeLabel;

    public LinearLayout uploadPhotoLayout;
    public TextView uploadPhotoLabel;
    public ImageView bodyPartImage;
    public TextView bodyPartLabel;
    public ImageView photo1Image, photo2Image, photo3Image, photo4Image;

    public TextInputLayout noteInputLayout;
    public EditText noteEdit;
    public TextView addNoteHeadLabel, addNoteLabel;
    public Button submitButton;

    /**
     * Holds "1" to "4" for the photo slot whose picker was opened last. onActivityResult reads it
     * after the crop returns to decide which Base64 field and ImageView get the new image.
     */
    public String currentImageSlot = "";
    /**
     * Keeps the picked Uri while the storage permission request is pending, so
     * onRequestPermissionsResult can start the crop with it.
     */
    public Uri selectedImageUri;

    /**
     * imageExtension is one value shared by all four slots: it is set to ".jpg" whenever any image
     * is encoded, and submit checks it together with each slot. imagePath holds the last temporary
     * file path, which is deleted right after encoding.
     */
    public String imageExtension = "", imagePath = "", imageLabel = "";

    /**
     * One Base64 string per photo slot, filled either from the server photos at load time or from
     * a new crop. Submit refuses to send while any of the four is still empty.
     */
    public String image1Base64 = "", image2Base64 = "", image3Base64 = "", image4Base64 = "";

    public Intent launchIntent;
    /**
     * Server codes chosen during submit validation; if no radio button matches, the value from the
     * previous submit stays.
     */
    public String problemDuration = "", startReason = "";

    /**
     * Set only in onPhysioFormLoaded. The photo click handlers and the submit branch dereference
     * it, so both rely on the load having finished first.
     */
    public PhysiotheraphyFormDetailsDO formDetails;

    public String customerUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the screen out of screenshots and the recent-apps preview, but only
        // for live builds.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_physiotherapy__assessment);
        // permitAll lifts the StrictMode thread checks, so network work on the main thread is
        // allowed. loadImageFromUrl needs this, because it opens URL connections synchronously
        // from the load callback.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // All setup sits in one try. Any exception is only logged, and every step after the
        // failing one is skipped, including the form fetch.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            headingLabel = findViewById(R.id.txtScreenHeading);

            complainInputLayout = findViewById(R.id.complainInputLayout);
            complainEdit = findViewById(R.id.etComplain);
            complainHeadLabel = findViewById(R.id.lblHeadComplain);
            complainLabel = findViewById(R.id.lblComplain);

            problemLabel = findViewById(R.id.lblProblem);
            problemGroup = findViewById(R.id.rgProblem);
            fewDaysRadio = findViewById(R.id.rbFewDays);
            oneMonthRadio = findViewById(R.id.rbOneMonth);
            moreOneMonthRadio = findViewById(R.id.rbMoreOneMonth);

            startLabel = findViewById(R.id.lblStart);
            startGroup = findViewById(R.id.rgStart);
            directTraumaRadio = findViewById(R.id.rbDirectTrauma);
            overActivityRadio = findViewById(R.id.rbOverActivity);
            suddenlyRadio = findViewById(R.id.rbSuddenly);
            unknownRadio = findViewById(R.id.rbUnknown);

            startInputLayout = findViewById(R.id.inputLayoutStart);
            startEdit = findViewById(R.id.etStart);
            unknownHeadLabel = findViewById(R.id.lblHeaderUnknown);
            unknownLabel = findViewById(R.id.lblUnknown);

            painFormLabel = findViewById(R.id.lblPainForm);
            painFormInputLayout = findViewById(R.id.painFormInputLayout);
            painFormEdit = findViewById(R.id.etPainForm);
            painGradeLabel = findViewById(R.id.txtPainForm);

            uploadPhotoLayout = findViewById(R.id.uploadPhotoLayout);
            uploadPhotoLabel = findViewById(R.id.lblUploadPhoto);
            bodyPartImage = findViewById(R.id.imgBodyPart);
            bodyPartLabel = findViewById(R.id.lblBodyPart);
            photo1Image = findViewById(R.id.photo1Img);
            photo2Image = findViewById(R.id.photo2Img);
            photo3Image = findViewById(R.id.photo3Img);
            photo4Image = findViewById(R.id.photo4Img);

            noteInputLayout = findViewById(R.id.noteInputLayout);
            noteEdit = findViewById(R.id.etAdditionalNote);
            addNoteHeadLabel = findViewById(R.id.lblHeadAddNote);
            addNoteLabel = findViewById(R.id.lblAdditionalNote);
            submitButton = findViewById(R.id.btnSubmit);

            backButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);

            // The four photo slots share this activity as listener. onClick then tells them apart
            // by view id.
            photo1Image.setOnClickListener(this);
            photo2Image.setOnClickListener(this);
            photo3Image.setOnClickListener(this);
            photo4Image.setOnClickListener(this);

            // The input layouts, the submit button and the unknown-reason labels start hidden. The
            // screen therefore shows the saved answers through the plain labels.
            UiHelper.hideViews(startInputLayout);

            // bodyPartImage and bodyPartLabel are hidden here, and no other code in this class
            // shows them again.
            UiHelper.hideViews(complainInputLayout, painFormInputLayout, noteInputLayout,
                    submitButton, unknownHeadLabel, unknownLabel, bodyPartImage, bodyPartLabel);

            setupViews();

            // If the extra is missing, customerUserId stays null, and that null is what gets sent
            // to both the fetch call and the submit call.
            if (getIntent().getStringExtra("customerUserId") != null) {
                this.customerUserId = getIntent().getStringExtra("customerUserId");
            }

            uploadPhotoLabel.setText("Uploaded Photos: ");

            // Clears the error that submit validation puts on moreOneMonthRadio as soon as any
            // duration is checked.
            problemGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    fewDaysRadio.setError(null);
                    oneMonthRadio.setError(null);
                    moreOneMonthRadio.setError(null);
                }
            });

            // Also fires when onPhysioFormLoaded calls setChecked, not only on user taps, because
            // RadioGroup reports programmatic checks too.
            startGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    directTraumaRadio.setError(null);
                    overActivityRadio.setError(null);
                    suddenlyRadio.setError(null);
                    unknownRadio.setError(null);
                    // For example, checking rbOverActivity hides the unknown labels and empties
                    // startEdit. Checking rbUnknown shows unknownHeadLabel and unknownLabel, but
                    // startInputLayout stays hidden in every branch.
                    switch (checkedId) {
                        case R.id.rbDirectTrauma:
                        case R.id.rbSuddenly:
                            // startEdit is emptied because its text is sent as the unknown-reason
                            // field on submit. Without this, a reason typed for "unknown" would
                            // still be sent with another start choice.
                            UiHelper.hideViews(startInputLayout, unknownHeadLabel, unknownLabel);
                            startEdit.setText("");
                            break;
                        case R.id.rbOverActivity:
                            UiHelper.hideViews(startInputLayout, unknownHeadLabel, unknownLabel);
                            startEdit.setText("");
                            break;
                        case R.id.rbUnknown:
                            UiHelper.hideViews(startInputLayout);
                            UiHelper.showViews(unknownHeadLabel, unknownLabel);
                            break;
                        default:
                    }
                }
            });

            // Setting the buttons not clickable blocks user taps only. setChecked still works,
            // which is how the loaded answers get shown.
            fewDaysRadio.setClickable(false);
            oneMonthRadio.setClickable(false);
            moreOneMonthRadio.setClickable(false);
            directTraumaRadio.setClickable(false);
            overActivityRadio.setClickable(false);
            suddenlyRadio.setClickable(false);
            unknownRadio.setClickable(false);

            // Setting view to this lets the repository's callback reach onPhysioFormLoaded. The
            // loading indicator is shown after the enqueue and is dismissed at the end of that
            // callback.
            ClientRepository clientRepository = new ClientRepository(PhysiotherapyAssessmentActivity.this);
            clientRepository.view = this;
            ClientRepository.clientApi.getPhysioFormInfo(AppConstants.apiKey, "application/x-www-form-urlencoded", customerUserId)
                    .enqueue(new PhysioFormInfoCallback(clientRepository));
            UiHelper.showLoading(PhysiotherapyAssessmentActivity.this);

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Called with the submit response. Tapping Ok on the success dialog finishes the activity, and
     * the dialog is then dismissed.
     */
    @Override
    public void onWeightDeleted(BaseResponseDO brdo) {
        UiHelper.dismissProgress(this);
        try {
            UiHelper.showConfirmDialog(PhysiotherapyAssessmentActivity.this, "Form updated successfully", "Success", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Left empty; ClientView requires these methods, and this screen takes no action on them.
     */
    @Override
    public void onResponseReceived(BaseResponseDO brdo) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSessionStarted(BaseResponseDO brdo) {

    }

    @Override
    public void onClientDeleted(BaseResponseDO brdo) {

    }

    /**
     * Copies each answer into both its hidden edit (the value submit reads) and its visible label.
     * A null or empty answer shows "No details available" on the label and leaves the edit empty.
     */
    @Override
    public void onPhysioFormLoaded(PhysiotheraphyFormDetailsDO physioFormIDO) {
        try {
            formDetails = physioFormIDO;
            if (formDetails.getCheifComplain() != null && !formDetails.getCheifComplain().equalsIgnoreCase("")) {
                complainEdit.setText(formDetails.getCheifComplain());
                complainLabel.setText(formDetails.getCheifComplain());
            } else {
                complainLabel.setText("No details available");
            }

            if (formDetails.getProblemDurationValue() != null && !formDetails.getProblemDurationValue().equalsIgnoreCase("")) {
                // These codes are the same ones submit sends, so a loaded answer is re-sent
                // unchanged. An unrecognised code leaves the duration group with nothing checked.
                if (formDetails.getProblemDurationValue().equalsIgnoreCase("FEW_DAYS")) {
                    fewDaysRadio.setChecked(true);
                } else if (formDetails.getProblemDurationValue().equalsIgnoreCase("ONE_MONTH")) {
                    oneMonthRadio.setChecked(true);
                } else if (formDetails.getProblemDurationValue().equalsIgnoreCase("MORE_THEN_MONTH")) {
                    moreOneMonthRadio.setChecked(true);
                }
            }

            if (formDetails.getHowStartValue() != null && !formDetails.getHowStartValue().equalsIgnoreCase("")) {
                if (formDetails.getHowStartValue().equalsIgnoreCase("D_T")) {
                    directTraumaRadio.setChecked(true);
                } else if (formDetails.getHowStartValue().equalsIgnoreCase("O_A")) {
                    overActivityRadio.setChecked(true);
                } else if (formDetails.getHowStartValue().equalsIgnoreCase("SDN")) {
                    suddenlyRadio.setChecked(true);
                } else if (formDetails.getHowStartValue().equalsIgnoreCase("UK")) {
                    // Checking the button fires the start listener, which already shows the
                    // unknown labels; the explicit hide and show calls give the same layout again.
                    unknownRadio.setChecked(true);
                    UiHelper.hideViews(startInputLayout);
                    UiHelper.showViews(unknownHeadLabel, unknownLabel);
                }
            }

            // This block runs after the start-code block. As a result, the listener's
            // startEdit.setText("") for a non-unknown choice happens before the loaded reason is
            // written, so it cannot wipe it.
            if (formDetails.getUnknownReason() != null && !formDetails.getUnknownReason().equalsIgnoreCase("")) {
                startEdit.setText(formDetails.getUnknownReason());
                unknownLabel.setText(formDetails.getUnknownReason());
            } else {
                unknownLabel.setText("No details available");
            }

            if (formDetails.getPainGrade() != null && !formDetails.getPainGrade().equalsIgnoreCase("")) {
                painFormEdit.setText(formDetails.getPainGrade());
                painGradeLabel.setText(formDetails.getPainGrade());
            } else {
                painGradeLabel.setText("No details available");
            }

            // Glide-style display comes first through UiHelper.loadImage. loadImageFromUrl then
            // downloads the same URL synchronously to fill image1Base64 and replaces the bitmap. A
            // slot with no URL gets the placeholder and keeps an empty Base64 string.
            if (formDetails.getImageOne() != null && !formDetails.getImageOne().equalsIgnoreCase("")) {
                UiHelper.loadImage(this, photo1Image, formDetails.getImageOne());
                loadImageFromUrl(formDetails.getImageOne(), "1");
            } else {
                photo1Image.setImageResource(R.drawable.image_placeholder);
            }

            if (formDetails.getImageTwo() != null && !formDetails.getImageTwo().equalsIgnoreCase("")) {
                UiHelper.loadImage(this, photo2Image, formDetails.getImageTwo());
                loadImageFromUrl(formDetails.getImageTwo(), "2");
            } else {
                photo2Image.setImageResource(R.drawable.image_placeholder);
            }

            if (formDetails.getImageThree() != null && !formDetails.getImageThree().equalsIgnoreCase("")) {
                UiHelper.loadImage(this, photo3Image, formDetails.getImageThree());
                loadImageFromUrl(formDetails.getImageThree(), "3");
            } else {
                photo3Image.setImageResource(R.drawable.image_placeholder);
            }

            if (formDetails.getImageFour() != null && !formDetails.getImageFour().equalsIgnoreCase("")) {
                UiHelper.loadImage(this, photo4Image, formDetails.getImageFour());
                loadImageFromUrl(formDetails.getImageFour(), "4");
            } else {
                photo4Image.setImageResource(R.drawable.image_placeholder);
            }

            if (formDetails.getNote() != null && !formDetails.getNote().equalsIgnoreCase("")) {
                noteEdit.setText(formDetails.getNote());
                addNoteLabel.setText(formDetails.getNote());
            } else {
                addNoteLabel.setText("No details available");
            }

            // An exception anywhere above jumps to the catch and skips this call, so the progress
            // indicator is not dismissed.
            UiHelper.dismissProgress(this);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCustomerFormLoaded(CustomerFormDetailsDO cfddo) {

    }

    /**
     * Sets up required font.
     */
    public final void setupViews() {
        // Fonts are applied even to views that onCreate hid, so they look right once shown.
        UiHelper.applyBoldFont(PhysiotherapyAssessmentActivity.this, headingLabel, submitButton);
        UiHelper.applySemiboldFont(PhysiotherapyAssessmentActivity.this, complainHeadLabel, problemLabel, startLabel, unknownHeadLabel, painFormLabel,
                addNoteHeadLabel, uploadPhotoLabel);
        UiHelper.applyRegularFont(PhysiotherapyAssessmentActivity.this, complainLabel, addNoteLabel, unknownLabel);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btnSubmit:
                // isValid collects every failure instead of returning early. This way all field
                // errors and image toasts appear in a single tap.
                boolean isValid = true;

                if (EditTextHelper.isEmpty(complainEdit)) {
                    complainEdit.setError("Enter your complain");
                    isValid = false;
                } else {
                    complainEdit.setError(null);
                }

                // getCheckedRadioButtonId returns -1 when nothing is checked. The error is
                // attached to the last button because a RadioGroup has no error display of its
                // own.
                if (problemGroup.getCheckedRadioButtonId() < 0) {
                    moreOneMonthRadio.setError("Please select valid problem");
                    isValid = false;
                } else {
                    fewDaysRadio.setError(null);
                    moreOneMonthRadio.setError(null);
                    moreOneMonthRadio.setError(null);
                    if (problemGroup.getCheckedRadioButtonId() == R.id.rbFewDays) {
                        problemDuration = "FEW_DAYS";
                    } else if (problemGroup.getCheckedRadioButtonId() == R.id.rbOneMonth) {
                        problemDuration = "ONE_MONTH";
                    } else if (problemGroup.getCheckedRadioButtonId() == R.id.rbMoreOneMonth) {
                        problemDuration = "MORE_THEN_MONTH";
                    }
                }

                if (startGroup.getCheckedRadioButtonId() < 0) {
                    isValid = false;
                    unknownRadio.setError("Please select start");
                } else {
                    directTraumaRadio.setError(null);
                    overActivityRadio.setError(null);
                    suddenlyRadio.setError(null);
                    unknownRadio.setError(null);
                    if (startGroup.getCheckedRadioButtonId() == R.id.rbDirectTrauma) {
                        startReason = "D_T";
                    } else if (startGroup.getCheckedRadioButtonId() == R.id.rbOverActivity) {
                        startReason = "O_A";
                    } else if (startGroup.getCheckedRadioButtonId() == R.id.rbSuddenly) {
                        startReason = "SDN";
                    } else if (startGroup.getCheckedRadioButtonId() == R.id.rbUnknown) {
                        startReason = "UK";
                    }
                }

                // startReason can still hold "UK" from an earlier submit if the current check
                // found no match. In that case the reason field is required.
                if (startReason.equalsIgnoreCase("UK")) {
                    if (EditTextHelper.isEmpty(startEdit)) {
                        startEdit.setError("Enter a valid reason");
                        isValid = false;
                    } else {
                        startEdit.setError(null);
                    }
                }

                if (EditTextHelper.isEmpty(painFormEdit)) {
                    painFormEdit.setError("Enter a valid grade");
                    isValid = false;
                } else {
                    // The text is parsed as an int and accepted only from 0 to 10. For example,
                    // "7" passes, while "11" or "-1" show the range error. Integer.parseInt throws
                    // NumberFormatException on text that is not an integer.
                    int gradeValue = Integer.parseInt(painFormEdit.getText().toString());
                    if (gradeValue >= 0 && gradeValue <= 10) {
                        painFormEdit.setError(null);
                    } else {
                        painFormEdit.setError("Enter grade from 0 to 10");
                        isValid = false;
                    }
                }

                // Each missing slot shows its own toast, so up to four toasts can queue. Because
                // imageExtension is shared, one encoded image is enough to satisfy that half of
                // every check.
                if (image1Base64.equalsIgnoreCase("") || imageExtension.equalsIgnoreCase("")) {
                    UiHelper.showCustomToast(this, "Please select first Image", Toast.LENGTH_SHORT, getResources().getColor(R.color.closeColor));
                    isValid = false;
                }

                if (image2Base64.equalsIgnoreCase("") || imageExtension.equalsIgnoreCase("")) {
                    UiHelper.showCustomToast(this, "Please select second image", Toast.LENGTH_SHORT, getResources().getColor(R.color.closeColor));
                    isValid = false;
                }

                if (image3Base64.equalsIgnoreCase("") || imageExtension.equalsIgnoreCase("")) {
                    UiHelper.showCustomToast(this, "Please select third image", Toast.LENGTH_SHORT, getResources().getColor(R.color.closeColor));
                    isValid = false;
                }

                if (image4Base64.equalsIgnoreCase("") || imageExtension.equalsIgnoreCase("")) {
                    UiHelper.showCustomToast(this, "Please select fourth image", Toast.LENGTH_SHORT, getResources().getColor(R.color.closeColor));
                    isValid = false;
                }

                if (isValid) {
                    ClientRepository clientRepository = new ClientRepository(PhysiotherapyAssessmentActivity.this);
                    clientRepository.view = this;
                    String physioFormId = "";
                    // A loaded form without an id is sent with an empty physioFormId string.
                    if (formDetails.getPhysioId() == null) {
                        physioFormId = "";
                    } else {
                        physioFormId = formDetails.getPhysioId();
                    }

                    // The arguments are positional: user id, form id, complaint, duration code,
                    // start code, unknown reason, pain grade, four Base64 images, extension, note,
                    // and then the trainer id.
                    ClientRepository.clientApi.addPhysioFormInfo(AppConstants.apiKey,
                            "application/x-www-form-urlencoded",
                            customerUserId,
                            physioFormId,
                            complainEdit.getText().toString(),
                            problemDuration,
                            startReason,
                            startEdit.getText().toString(),
                            painFormEdit.getText().toString(),
                            image1Base64,
                            image2Base64,
                            image3Base64,
                            image4Base64,
                            imageExtension,
                            noteEdit.getText().toString(),
                            TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, ""))
                            .enqueue(new AddPhysioFormCallback(clientRepository));
                    UiHelper.showLoading(PhysiotherapyAssessmentActivity.this);
                }
                break;

            // A slot that has a server URL opens ZoomImageActivity with that URL. Only slots
            // without a server image start the picker, after recording the slot number for
            // onActivityResult.
            case R.id.photo1Img:
                if (formDetails.getImageOne() != null && !formDetails.getImageOne().equalsIgnoreCase("")) {
                    launchIntent = new Intent(this, ZoomImageActivity.class);
                    launchIntent.putExtra("url", formDetails.getImageOne());
                    startActivity(launchIntent);
                } else {
                    currentImageSlot = "1";
                    CropImage.startPickImageActivity(this);
                }
                break;

            case R.id.photo2Img:
                if (formDetails.getImageTwo() != null && !formDetails.getImageTwo().equalsIgnoreCase("")) {
                    launchIntent = new Intent(this, ZoomImageActivity.class);
                    launchIntent.putExtra("url", formDetails.getImageTwo());
                    startActivity(launchIntent);
                } else {
                    currentImageSlot = "2";
                    CropImage.startPickImageActivity(this);
                }
                break;

            case R.id.photo3Img:
                if (formDetails.getImageThree() != null && !formDetails.getImageThree().equalsIgnoreCase("")) {
                    launchIntent = new Intent(this, ZoomImageActivity.class);
                    launchIntent.putExtra("url", formDetails.getImageThree());
                    startActivity(launchIntent);
                } else {
                    currentImageSlot = "3";
                    CropImage.startPickImageActivity(this);
                }
                break;

            case R.id.photo4Img:
                if (formDetails.getImageFour() != null && !formDetails.getImageFour().equalsIgnoreCase("")) {
                    launchIntent = new Intent(this, ZoomImageActivity.class);
                    launchIntent.putExtra("url", formDetails.getImageFour());
                    startActivity(launchIntent);
                } else {
                    currentImageSlot = "4";
                    CropImage.startPickImageActivity(this);
                }
                break;
        }

    }

    /**
     * Start crop image activity for the given image.
     */
    public final void startImageCrop(Uri imageUri) {
        // The library's options are edited directly and then validated before the intent is built.
        // The guidelines are turned off, and multi-touch and auto-zoom are disabled.
        ActivityBuilder builder = CropImage.activity(imageUri);
        CropImageOptions options = builder.mOptions;
        options.cropMenuCropButtonTitle = "Next";
        options.activityTitle = "Crop Image";
        options.guidelines = CropImageView.Guidelines.OFF;
        options.multiTouchEnabled = false;
        options.fixAspectRatio = true;
        options.autoZoomEnabled = false;
        // The 1:1 aspect ratio means the later scaling to 200x200 keeps the proportions of the
        // crop.
        builder.setAspectRatio(1, 1);
        builder.mOptions.validate();

        Intent localIntent = builder.getIntent(PhysiotherapyAssessmentActivity.this);
        // The crop result comes back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        startActivityForResult(localIntent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }


    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two request codes arrive here: the picker result, which leads to a crop or a permission
        // request, and the crop result, which is encoded into the current slot. Any other request
        // code falls through both checks.
        try {
            //If its result of pick image
            if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                //get the uri of the picked image
                Uri imageUri = CropImage.getPickImageResultUri(this, data);
                //boolean requiring permission so request permission else start crop
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    // The Uri is kept and the read permission is requested. The crop only starts
                    // from onRequestPermissionsResult once the permission is granted.
                    selectedImageUri = imageUri;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    //else start crop
                    startImageCrop(imageUri);
                }
            }
            switch (requestCode) {
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // The result is read before resultCode is checked, but it is only used on
                    // RESULT_OK.
                    CropImageView.CropResult result = CropImage.getActivityResult(data);
                    if (resultCode == Activity.RESULT_OK) {
                        Uri selectedImageUri1 = result.getUri();
                        try {
                            Bitmap origBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri1);
                            // For example, a 600x600 crop becomes 200x200. The crop is square, so
                            // the image is not distorted.
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(origBitmap, 200, 200, true);
                            // The scaled bitmap is saved only to get a file path
                            // for imagePath. That file is deleted once the Base64 string is
                            // stored.
                            Uri uri = saveBitmapToUri(this, scaledBitmap);
                            // Quality 100 gives the largest JPEG. Base64 then grows it by 4
                            // characters per 3 bytes, and Base64.DEFAULT adds line breaks.
                            final int COMPRESSION_QUALITY = 100;
                            // saveBitmapToUri returns a file Uri, so getRealPathFromUri takes its
                            // first branch and simply returns the path.
                            File f = new File(getRealPathFromUri(uri));
                            ByteArrayOutputStream bitmapStream = new ByteArrayOutputStream();
                            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESSION_QUALITY, bitmapStream);
                            byte[] b = bitmapStream.toByteArray();
                            imagePath = f.toString();
                            imageExtension = ".jpg";
                            // Only the slot recorded in currentImageSlot is updated. If the value
                            // is not "1" to "4", nothing is stored, even though imageExtension was
                            // already set.
                            if (currentImageSlot.equalsIgnoreCase("1")) {
                                image1Base64 = Base64.encodeToString(b, Base64.DEFAULT);
                                URLEncoder.encode(image1Base64, "UTF-8");
                                photo1Image.setImageBitmap(scaledBitmap);
                            } else if (currentImageSlot.equalsIgnoreCase("2")) {
                                image2Base64 = Base64.encodeToString(b, Base64.DEFAULT);
                                URLEncoder.encode(image2Base64, "UTF-8");
                                photo2Image.setImageBitmap(scaledBitmap);
                            } else if (currentImageSlot.equalsIgnoreCase("3")) {
                                image3Base64 = Base64.encodeToString(b, Base64.DEFAULT);
                                URLEncoder.encode(image3Base64, "UTF-8");
                                photo3Image.setImageBitmap(scaledBitmap);
                            } else if (currentImageSlot.equalsIgnoreCase("4")) {
                                image4Base64 = Base64.encodeToString(b, Base64.DEFAULT);
                                URLEncoder.encode(image4Base64, "UTF-8");
                                photo4Image.setImageBitmap(scaledBitmap);
                            }

                            // The first attempt deletes the file directly. If the file still
                            // exists, it tries the canonical path, and then Context.deleteFile by
                            // name. A failure here is only logged and does not undo the stored
                            // Base64 string.
                            try {
                                f.delete();
                                if (f.exists()) {
                                    f.getCanonicalFile().delete();
                                    if (f.exists()) {
                                        getApplicationContext().deleteFile(f.getName());
                                    }
                                }
                            } catch (Exception e) {
                                Logger.log(e.getLocalizedMessage());
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        // Only the library's error result code shows this toast. A cancelled crop
                        // does nothing.
                        Toast.makeText(PhysiotherapyAssessmentActivity.this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * The bitmap is compressed to JPEG at quality 100 and written to a new "physio" temp file in
     * the cache directory. The method returns a file Uri, and the caller deletes the file once the
     * Base64 string is stored.
     */
    public final Uri saveBitmapToUri(Context context, Bitmap bitmap) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The bitmap is written to a file in the app's own cache directory, which other apps
        // can't read; a failure throws, and the caller's catch ends the attempt.
        File file = File.createTempFile("physio", ".jpg", context.getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes.toByteArray());
        out.close();
        return Uri.fromFile(file);
    }

    public String getRealPathFromUri(Uri contentUri) {
        // For file Uris, the path is returned directly without any query.
        if ("file".equals(contentUri.getScheme())) return contentUri.getPath();
        String[] proj = {MediaStore.Images.Media.DATA};
        // Any other Uri must come from MediaStore so that the DATA column holds a file path. Only the
        // first row is read.
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        // getColumnIndexOrThrow throws IllegalArgumentException if the DATA column is absent. A
        // cursor with no rows makes getString fail after moveToFirst returns false.
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Loads the image from url to image view.
     */
    public final void loadImageFromUrl(final String finalUrl, final String position) {
        // Runs on the calling thread. It downloads the URL, decodes it, writes it to a temp file,
        // decodes the file again, and then encodes it as Base64 into the slot named by position.
        // The image is not scaled to 200x200 the way picked images are.
        URL imageUrl = null;
        Bitmap bitmap = null;
        try {
            imageUrl = new URL(finalUrl);
            URLConnection conn = imageUrl.openConnection();
            InputStream in = conn.getInputStream();
            // decodeStream returns null for data it cannot decode. The compress call inside
            // saveBitmapToUri then throws, and the outer catch prints it, leaving the slot's
            // Base64 empty.
            bitmap = BitmapFactory.decodeStream(in);

            Uri selectedImageUri1 = saveBitmapToUri(this, bitmap);
            final int COMPRESSION_QUALITY = 80;
            File f = new File(getRealPathFromUri(selectedImageUri1));
            Bitmap bitmap1 = BitmapFactory.decodeFile(f.getAbsolutePath());
            ByteArrayOutputStream bitmapStream = new ByteArrayOutputStream();
            // For PNG, Bitmap.compress ignores the quality value, so the 80 has no effect and the
            // output is lossless.
            bitmap1.compress(Bitmap.CompressFormat.PNG, COMPRESSION_QUALITY, bitmapStream);
            byte[] b = bitmapStream.toByteArray();
            imagePath = f.toString();
            imageExtension = ".jpg";
            // position follows the same "1" to "4" scheme as currentImageSlot. Any other value
            // encodes nothing.
            if (position.equalsIgnoreCase("1")) {
                image1Base64 = Base64.encodeToString(b, Base64.DEFAULT);
                URLEncoder.encode(image1Base64, "UTF-8");
                photo1Image.setImageBitmap(bitmap1);
            } else if (position.equalsIgnoreCase("2")) {
                image2Base64 = Base64.encodeToString(b, Base64.DEFAULT);
                URLEncoder.encode(image2Base64, "UTF-8");
                photo2Image.setImageBitmap(bitmap1);
            } else if (position.equalsIgnoreCase("3")) {
                image3Base64 = Base64.encodeToString(b, Base64.DEFAULT);
                URLEncoder.encode(image3Base64, "UTF-8");
                photo3Image.setImageBitmap(bitmap1);
            } else if (position.equalsIgnoreCase("4")) {
                image4Base64 = Base64.encodeToString(b, Base64.DEFAULT);
                URLEncoder.encode(image4Base64, "UTF-8");
                photo4Image.setImageBitmap(bitmap1);
            }
            try {
                f.delete();
                if (f.exists()) {
                    f.getCanonicalFile().delete();
                    if (f.exists()) {
                        getApplicationContext().deleteFile(f.getName());
                    }
                }
            } catch (Exception e) {
                Logger.log(e.getLocalizedMessage());
            }
            // imageLabel is never assigned in this class, so it logs as empty.
            Logger.log("Encode Image " + imagePath + " " + imageLabel + " " + imageExtension + " ");

        } catch (Exception e) {
            // A network, decode or file failure only prints the stack trace. The slot keeps its
            // remote image and its empty Base64 string, so submit will ask for that image.
            try {
                e.printStackTrace();
            } catch (Exception ee) {
                Logger.log(ee.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked. The crop starts only when a Uri is pending and the
        // first permission was granted; otherwise a cancel toast is shown.
        if (selectedImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //required permissions granted, start crop image activity
            startImageCrop(selectedImageUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }
}
