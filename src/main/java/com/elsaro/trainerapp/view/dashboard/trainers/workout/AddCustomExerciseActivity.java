/*
 * Runs the screen where a trainer adds or edits a custom exercise: name, body part, category,
 * filter, text fields, an image or trimmed video, a YouTube link and an external .mp4/.mov link.
 * Loading is a chain. onCreate calls callExerciseApi with an empty action, the
 * BodyPartCategoryListDO event fills the lists and requests filters, and the ExerciseFilterDO
 * event shows the form and fills it in edit mode. Server results arrive as EventBus events, and
 * subscription is held only between onStart and onStop. Media choices return through
 * onActivityResult request codes, each overwriting encodedImage and imageExtension. The shared
 * action and option fields tell each event handler which request its response belongs to.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.snackbar.Snackbar;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.libraries.VideoTrimmer;
import com.elsaro.trainerapp.model.trainer.workout.AddCustomOptionDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryListDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartsList;
import com.elsaro.trainerapp.model.trainer.workout.CategoryList;
import com.elsaro.trainerapp.model.trainer.workout.CustomExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseFilterDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.trainer.api.AddBodyPartCategoryCallback;
import app.trainer.api.DeleteBodyPartCategoryCallback;
import app.trainer.api.ExerciseFilterCallback;
import app.trainer.api.ResponseOnlyCallback;
import app.trainer.api.WorkoutApi;
import app.workout.plan.ui.AddCategoryDialog;
import app.workout.plan.ui.OptionListener;
import app.trainer.workout.dialogs.AddCustomExerciseClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.theartofdev.edmodo.cropper.CropImage.ActivityBuilder;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.gun0912.tedpermission.TedPermission;

public class AddCustomExerciseActivity extends AppCompatActivity implements View.OnClickListener, OptionListener.OptionCallback, AddCategoryDialog.OptionSelectListener {


    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public TextView screenHeadingText;
    public ImageView selectImage, playImage;
    public EditText exerciseNameInput, videoLinkInput;
    public Spinner bodyPartSpinner, categorySpinner, filterSpinner;
    public EditText descriptionInput, tipsInput, instructionsInput, otherServerLinkInput;
    public Button addButton;
    public TextView goToVideoLinkView, screenTitleText, bodyPartLabel, categoryLabel;
    public RelativeLayout addExerciseLayout, videoLinkLayout;
    /**
     * Latest body-part and category lists from the server. The BodyPartCategoryListDO handler
     * replaces it, and add, rename and delete results change it in place. Each AddCategoryDialog
     * is built from it, so the dialog always shows this object's current contents.
     */
    public BodyPartCategoryListDO bodyPartCategories = new BodyPartCategoryListDO();
    /**
     * Backs the hidden body-part spinner. When the server list is non-empty, index 0 is a prompt
     * entry, so server item i sits at position i + 1.
     */
    public ArrayList<String> bodyPartNames = new ArrayList<>();
    public ArrayList<String> categoryNames = new ArrayList<>();
    public ArrayList<String> filterNames = new ArrayList<>();
    public ArrayAdapter<String> bodyPartAdapter, categoryAdapter, filterAdapter;

    /**
     * action selects the branch taken in callExerciseApi and also decides how a BaseResponseDO is
     * read. encodedImage holds the Base64 image sent on save and starts as null. bodyPartName and
     * categoryName keep the names loaded in edit mode for the delete check.
     */
    public String bodyPartId = "", categoryId = "", exerciseType = "", encodedImage, imageExtension, bodyPartName = "", categoryName = "", action = "", exerciseId = "";
    /**
     * Exercises passed in by the caller in edit mode. It is searched for exerciseId once the
     * filter list has loaded, and stays empty in add mode.
     */
    public ArrayList<CustomExerciseListDO.CustomExerciseList> exerciseList = new ArrayList<>();
    /**
     * videoUrl is the normalised YouTube embed link. The option fields remember the last dialog
     * request so the success handlers know what to add, rename or delete.
     */
    public String videoUrl = "", optionName = "", optionId = "", optionType = "", optionAction = "";

    public CheckBox multiExerciseCheckBox;

    public TextView navBarTitle;

    public AddCategoryDialog optionDialog;
    /**
     * Position of the edited entry in the dialog's list, as reported by the dialog. The rename
     * handler writes the new name at this position.
     */
    public int optionIndex;

    /**
     * Becomes true only when TedPermission reports all requested permissions granted. While it is
     * false, tapping the image area asks for permissions again instead of opening a picker.
     */
    public boolean permissionGranted = false;
    /**
     * videoPath is the trimmed file returned by VideoTrimmer; when non-empty, saving goes through
     * the application-level video upload. localVideoPath is the untrimmed source, kept so the
     * trimmer can be reopened on it.
     */
    public String videoPath = "", localVideoPath = "";
    /**
     * Server video URL of the exercise being edited. It is sent unchanged on a plain save and
     * cleared whenever a new image is chosen.
     */
    public String inAppVideoUrl;
    /**
     * Request codes for the gallery video picker and the camera capture. Both results go to
     * handleVideoResult.
     */
    public int videoPickRequestCode = 3;
    public int videoCaptureRequestCode = 4;

    public boolean multiExercise = false;
    /**
     * Last picked image location. onRequestPermissionsResult reuses it to restart cropping.
     */
    public Uri selectedUri;

    /**
     * Validated external .mp4/.mov link. Clearing the input later does not reset it.
     */
    public String otherVideoLink = "";

    /**
     * Binds views and sets up the screen from the intent extras, then starts the loading chain.
     * The "mode" extra must be present: if it is absent, equalsIgnoreCase on null throws, the
     * catch logs it, and the initial request is never sent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen recording of this window in live builds.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_add_custom_exercise);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(R.id.scrolling);
            screenHeadingText = findViewById(R.id.txtScreenHeading);
            selectImage = findViewById(R.id.imgSelectImage);
            exerciseNameInput = findViewById(R.id.etExerciseName);
            bodyPartSpinner = findViewById(R.id.spBodyPart);
            categorySpinner = findViewById(R.id.spCategory);
            filterSpinner = findViewById(R.id.spExerciseFilter);
            videoLinkInput = findViewById(R.id.etVideoLink);
            descriptionInput = findViewById(R.id.etDescription);
            tipsInput = findViewById(R.id.etTips);
            instructionsInput = findViewById(R.id.etInstructions);
            addButton = findViewById(R.id.btnAddTrainerData);
            goToVideoLinkView = findViewById(R.id.goToVideoLink);
            screenTitleText = findViewById(R.id.txtScreenHeading);
            bodyPartLabel = findViewById(R.id.txtBodyPart);
            categoryLabel = findViewById(R.id.txtCategory);
            addExerciseLayout = findViewById(R.id.addExerciseRelative);
            playImage = findViewById(R.id.playImg);
            multiExerciseCheckBox = findViewById(R.id.exerciseCheckBox);
            navBarTitle = findViewById(R.id.navBarTitle);
            videoLinkLayout = findViewById(R.id.videoLinkLayout);
            otherServerLinkInput = findViewById(R.id.etOtherServerLink);

            backButton.setOnClickListener(this);
            selectImage.setOnClickListener(this);
            addButton.setOnClickListener(this);
            goToVideoLinkView.setOnClickListener(this);
            bodyPartLabel.setOnClickListener(this);
            categoryLabel.setOnClickListener(this);
            addExerciseLayout.setOnClickListener(this);

            // The form stays hidden until the filter response arrives. If that load fails, only
            // the retry snackbar is visible.
            UiHelper.hideViews(screenHeadingText, scrollView, addButton, videoLinkLayout);

            navBarTitle.setText("Custom Exercise");
            navBarTitle.setGravity(Gravity.CENTER);

            // One task instance is created per activity. An AsyncTask can be executed only once,
            // so at most one server image is encoded per screen.
            imageTask = new ImageLoadTask();

            // The answer arrives asynchronously and only sets permissionGranted. Nothing here
            // waits for it.
            requestPermissions();

            if (getIntent().getStringExtra("mode").equalsIgnoreCase("edit")) {
                exerciseId = getIntent().getStringExtra("exerciseId");
                exerciseList = (ArrayList<CustomExerciseListDO.CustomExerciseList>) getIntent().getSerializableExtra("exerciseData");
            }

            // The checkbox mirrors the extra. When saving, an unchecked box is sent as "1" and a
            // checked one as "0".
            multiExercise = getIntent().getBooleanExtra("isMultiExercise", false);

            if (multiExercise) {
                multiExerciseCheckBox.setChecked(true);
            } else {
                multiExerciseCheckBox.setChecked(false);
            }

            if (getIntent().getStringExtra("mode").equalsIgnoreCase("edit")) {
                navBarTitle.setText("Edit Custom Exercise");
            } else {
                navBarTitle.setText("Add Custom Exercise");
            }

            // Selection is made through the labels and the option dialog. The spinners stay hidden
            // but still get adapters and selections later.
            UiHelper.hideViews(bodyPartSpinner, categorySpinner);

            UiHelper.applyBoldFont(this, screenHeadingText, addButton);
            UiHelper.applyRegularFont(this, bodyPartLabel, categoryLabel);

            // action is still empty here, so this only loads body parts and categories. The other
            // arguments are ignored on that branch.
            callExerciseApi(action, exerciseNameInput.getText().toString().trim(), bodyPartId, categoryId, exerciseType, descriptionInput.getText().toString().trim(), tipsInput.getText().toString().trim(), instructionsInput.getText().toString().trim(), encodedImage, imageExtension, exerciseId, videoUrl, optionName, optionType, optionId, otherVideoLink);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Asks for storage and camera access through TedPermission. A grant sets the flag; a denial
     * shows a snackbar and leaves the flag false, so the next tap asks again.
     */
    public final void requestPermissions() {
        com.gun0912.tedpermission.PermissionListener permissionlistener = new com.gun0912.tedpermission.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                permissionGranted = true;
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                UiHelper.showSnackbar(mainContainer, "Permission denied!", Snackbar.LENGTH_LONG);
            }
        };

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
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Opens the cropper library's own image picker. Nothing in this class wires it to a view.
     */
    public void onSelectImageClick(View view) {
        CropImage.startPickImageActivity(this);
    }

    public ImageLoadTask imageTask;

    /**
     * Downloads and encodes the existing server image off the main thread in edit mode. Saving
     * without picking a new image then sends that image again. A crop result requests its
     * cancellation so it does not replace the new picture.
     */
    @SuppressLint("StaticFieldLeak")
    public class ImageLoadTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {
            // Writes encodedImage and imageExtension on the activity from the background thread.
            // The returned URL is not used.
            encodeImageUrl(AddCustomExerciseActivity.this, strings[0]);
            return strings[0];
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * Downloads an image URL and stores its Base64 form in the activity. The extension is the text
     * after the last dot, for example ".../pic.png" gives "png". Non-GIFs are decoded and
     * recompressed as JPEG at quality 100 with wrapped Base64. GIFs keep their raw bytes so
     * animation survives. On any failure encodedImage becomes "". A URL with no dot makes
     * substring(-1) throw before the try blocks.
     */
    public static String encodeImageUrl(AddCustomExerciseActivity addCustomExerciseActivity, String imageUrl) {
        String temp = "";
        InputStream is = null;
        String s = imageUrl.substring(imageUrl.lastIndexOf("."));
        addCustomExerciseActivity.imageExtension = s.replace(".", "").trim();

        // The comparison ignores case, so "GIF" also takes the raw-bytes branch.
        if (!addCustomExerciseActivity.imageExtension.equalsIgnoreCase(".gif") &&
                !addCustomExerciseActivity.imageExtension.equalsIgnoreCase("gif")) {
            try {
                // Relaxes StrictMode for the calling thread so the blocking network read below
                // does not trip a thread policy.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);

                URL url = new URL(imageUrl);
                URLConnection connection = url.openConnection();
                Bitmap mIcon1 = BitmapFactory.decodeStream(connection.getInputStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                mIcon1.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                byte[] imageBytes = baos.toByteArray();
                temp = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // If opening the stream fails, is stays null and readStream throws a
            // NullPointerException. The outer catch absorbs it and temp stays empty.
            byte[] bytes = {};
            try {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);

                //get data from url
                URL url = new URL(imageUrl);
                try {
                    is = url.openStream();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                try {
                    bytes = addCustomExerciseActivity.readStream(is);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                temp = Base64.encodeToString(bytes, Base64.NO_WRAP);

            } catch (Exception ex) {
                ex.printStackTrace();

            }
        }
        addCustomExerciseActivity.encodedImage = temp;
        return imageUrl;
    }

    /**
     * Routes results by request code: 2 for the gallery image, 203 for the crop, 3 and 4 for video
     * sources, 8976 for the trimmer. Every image branch clears the video paths so a later save
     * uses the plain request. The outer catch also absorbs a null data intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {

            // Gallery image picked through pickImageFromGallery.
            if (requestCode == 2) {
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    Uri uri = data.getData();
                    selectedUri = uri;
                    ContentResolver contentResolver = getContentResolver();
                    String type = contentResolver.getType(uri);
                    // The MIME type chooses the route: JPEG and PNG go through cropping, while GIF
                    // skips it to keep its frames. Other types fall through with nothing changed.
                    if (type.contains("jpeg") || type.contains("jpg") || type.contains("png")) {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);

                        // Move to first row
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String imgDecodableString = cursor.getString(columnIndex);
                        cursor.close();

                        Bitmap bitmap = BitmapFactory.decodeFile(imgDecodableString);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] b = baos.toByteArray();

                        // Resolves the picked content URI to a file-system path through the DATA
                        // column. It throws if the provider has no such column, which the
                        // surrounding catch logs.
                        String path = getRealPathFromURI(uri);

                        selectedUri = Uri.parse(path);

                        // Choosing an image drops any chosen or existing video, so the play
                        // overlay is hidden too.
                        videoPath = "";
                        localVideoPath = "";
                        inAppVideoUrl = "";
                        UiHelper.hideViews(playImage);

                        // The crop result returns with request code 203.
                        cropImage(uri);

                    } else if (type.contains("gif")) {

                        // Shows the GIF straight from its URI, since GIFs are not cropped.
                        UiHelper.loadRoundedImage(this, selectImage, String.valueOf(uri));

                        InputStream is = null;
                        try {
                            is = getContentResolver().openInputStream(uri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        byte[] bytes = {};

                        try {
                            bytes = readStream(is);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        videoPath = "";
                        localVideoPath = "";
                        inAppVideoUrl = "";
                        UiHelper.hideViews(playImage);

                        // NO_WRAP keeps the Base64 on one line, unlike the DEFAULT encoding used
                        // for JPEGs.
                        encodedImage = Base64.encodeToString(bytes, Base64.NO_WRAP);
                        imageExtension = "gif";

                        Logger.log("GifEncode " + encodedImage + " " + imageExtension + " " + videoPath + " " + localVideoPath);
                    }
                } catch (Exception ex) {
                    Logger.log(ex.getLocalizedMessage());
                }
            } else if (requestCode == 203) {
                CropImage.getPickImageResultUri(this, data);
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    // Requests cancellation of the edit-mode download so the cropped image is the
                    // one that gets sent.
                    imageTask.cancel(true);
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        // Forces the crop to 500 by 500 pixels and JPEG quality 80, which bounds
                        // the upload size no matter how large the source was.
                        bitmap = Bitmap.createScaledBitmap(bitmap, 500, 500, true);

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                        byte[] b = baos.toByteArray();
                        encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
                        imageExtension = "jpg";

                        videoPath = "";
                        localVideoPath = "";
                        inAppVideoUrl = "";
                        UiHelper.hideViews(playImage);

                        selectImage.setImageBitmap(bitmap);

                        Logger.log("ImageEncode " + encodedImage + " " + imageExtension + " " + videoPath + " " + localVideoPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    UiHelper.showSnackbar(mainContainer, "Something went wrong... ", Snackbar.LENGTH_SHORT);
                }
            } else if (requestCode == videoPickRequestCode) {
                UiHelper.hideViews(playImage);
                handleVideoResult(data);
            } else if (requestCode == videoCaptureRequestCode) {
                UiHelper.hideViews(playImage);
                handleVideoResult(data);
            } else if (requestCode == 8976) {
                if (data == null) {
                    UiHelper.hideViews(playImage);
                    return;
                }

                UiHelper.showViews(playImage);

                // videoPath is set only here. Once it is non-empty, saving switches to the
                // application's background upload.
                videoPath = data.getStringExtra("VIDEO_PATH");

                Logger.log("VideoTrim " + encodedImage + " " + imageExtension + " " + videoPath + " " + localVideoPath);

                // A frame of the trimmed video becomes the exercise image.
                loadVideoThumbnail(videoPath);
            } else {
                UiHelper.showSnackbar(mainContainer, "Unknown Action", Snackbar.LENGTH_LONG);
            }

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    // Reads an input stream fully into a byte array
    public byte[] readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        // Copies in 1024-byte chunks until read returns -1. A null stream throws before anything
        // is read.
        byte[] buffer = new byte[1024];
        int read = 0;
        while ((read = is.read(buffer, 0, buffer.length)) != -1) {
            bo.write(buffer, 0, read);
        }
        return bo.toByteArray();
    }

    /**
     * Launches the cropper on the image with fixed aspect, no guidelines, multi-touch and
     * auto-zoom off, and a "Next" button. The options are edited directly on the builder, and
     * validate() throws if the combination is invalid. The result returns as request 203.
     */
    public final void cropImage(Uri uri) {
        ActivityBuilder croppingOptions = CropImage.activity(uri);
        CropImageOptions options = croppingOptions.mOptions;
        options.cropMenuCropButtonTitle = "Next";
        options.activityTitle = "Crop Image";
        options.guidelines = CropImageView.Guidelines.OFF;
        options.multiTouchEnabled = false;
        options.fixAspectRatio = true;
        options.autoZoomEnabled = false;
        options.validate();

        Intent intent = croppingOptions.getIntent(AddCustomExerciseActivity.this);

        startActivityForResult(intent, 203);
    }

    /**
     * Shows a progress dialog, then sends one request chosen by action: "" loads body parts and
     * categories, "filter" loads filters, "add" saves the exercise, and "addOption" and
     * "deleteOption" change dialog options. Any other action sends nothing. Responses arrive later
     * as EventBus events through the callbacks, and those handlers dismiss the dialog.
     */
    public final void callExerciseApi(String action, String name, String bodyPart, String category, String type, String description, String tips, String instructions, String encodedImage, String imageType, String exerciseId, String videoUrl, String optionName, String optionType, String optionId, String externalVideoUrl) {
        try {
            UiHelper.showProgressDialog(this, "Please wait...", true);
            WorkoutApi workoutApi = new WorkoutApi(this);
            if (action.equalsIgnoreCase("")) {
                workoutApi.loadBodyPartCategoryExercise();
            } else if (action.equalsIgnoreCase("filter")) {
                // The trainer id comes from preferences and defaults to "0" when none is stored.
                WorkoutApi.service.getFilterList(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"))
                        .enqueue(new ExerciseFilterCallback(workoutApi));
            } else if (action.equalsIgnoreCase("add")) {
                // With a trimmed video, the application object performs the upload, so it can
                // continue after this screen closes. The user is told to watch the notification
                // panel, and pressing Ok returns RESULT_OK to the caller straight away.
                if (videoPath != null && !videoPath.equals("")) {
                    ((AppApplication) getApplication()).uploadExerciseVideo(name, bodyPart, category, type, description, tips, instructions, encodedImage, imageType, exerciseId, videoUrl, videoPath, encodedImage, !multiExerciseCheckBox.isChecked() ? "1" : "0", externalVideoUrl);

                    UiHelper.showCancelableConfirmDialog(AddCustomExerciseActivity.this, "Adding your custom exercise, " + name + ", along with video. Please check notification panel for progress", "Alert", "Ok", " ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            returnToList(AddCustomExerciseActivity.this);
                        }
                    }, true);
                } else {
                    // Without a new video, inAppVideoUrl is sent so an edited exercise keeps its
                    // existing server video. exerciseId stays empty when adding.
                    WorkoutApi.service.addCustomizeExercise(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), name, bodyPart, category, type, description, tips, instructions, encodedImage, imageType, exerciseId, videoUrl, inAppVideoUrl, !multiExerciseCheckBox.isChecked() ? "1" : "0", externalVideoUrl)
                            .enqueue(new ResponseOnlyCallback(workoutApi));
                }
            } else if (action.equalsIgnoreCase("addOption")) {
                // Also serves renames, since onAddOptionResult sends both. Success arrives as an
                // AddCustomOptionDO event.
                WorkoutApi.service.addBodyPartCategory(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), optionId, optionName, optionType)
                        .enqueue(new AddBodyPartCategoryCallback(workoutApi));
            } else if (action.equalsIgnoreCase("deleteOption")) {
                // Delete is keyed by option id and type only, with no trainer id.
                WorkoutApi.service.deleteBodyPartCategory(AppConstants.apiKey, "application/x-www-form-urlencoded", optionId, optionType)
                        .enqueue(new DeleteBodyPartCategoryCallback(workoutApi));
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Resolves the picked or recorded video to a file path and opens VideoTrimmer on it, limited
     * to the application's maximum seconds. The trimmed path returns as request 8976. A null
     * cursor resets the image to the add placeholder. A null data intent throws here and is logged
     * by onActivityResult.
     */
    public final void handleVideoResult(Intent data) {
        Uri uri = data.getData();
        String path;
        String[] projection = {MediaStore.Video.Media.DATA};

        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        } else
            path = null;

        localVideoPath = path;

        if (localVideoPath != null) {
            UiHelper.showViews(playImage);
            Intent trimVideo = new Intent(AddCustomExerciseActivity.this, VideoTrimmer.class);
            trimVideo.putExtra("VIDEO_PATH", localVideoPath);
            trimVideo.putExtra("VIDEO_SECONDS", AppApplication.exerciseVideoMaxSeconds);
            startActivityForResult(trimVideo, 8976);
        } else {
            selectImage.setImageResource(R.drawable.add_photo_video);
        }
    }

    /**
     * Glide decodes a frame of the video asynchronously. Once it arrives, the frame is shown and
     * stored as a JPEG at quality 90, with imageExtension written as ".jpg" including the dot.
     */
    public final void loadVideoThumbnail(String videoPath) {
        RequestBuilder<Bitmap> requestOptions = Glide.with(AddCustomExerciseActivity.this)
                .asBitmap();
        requestOptions.load(videoPath);

        requestOptions.into(new com.bumptech.glide.request.target.BitmapImageViewTarget(selectImage) {
            @Override
            public void setResource(Bitmap resource) {
                if (resource != null) {
                    selectImage.setImageBitmap(resource);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    resource.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                    byte[] b = baos.toByteArray();
                    encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
                    imageExtension = ".jpg";
                } else {
                    // With no frame, only an encodedImage that is already empty is touched; a null
                    // or existing encoding stays as it was.
                    if ("".equals(encodedImage)) {
                        encodedImage = "";
                        imageExtension = ".jpg";
                    }
                }
            }
        });

        // Runs right after the load is queued and before setResource, so it logs the values from
        // before the thumbnail.
        Logger.log("createVideoThumbnail " + encodedImage + " " + imageExtension + " " + videoPath);
    }

    /**
     * Reads the DATA column through a CursorLoader, synchronously on the calling thread. The File
     * round trip only normalises the path string. A null cursor or missing column throws to the
     * caller.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String result;
        String[] proj = {MediaStore.Video.Media.DATA};
        androidx.loader.content.CursorLoader cursorLoader = new androidx.loader.content.CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        cursor.moveToFirst();
        result = cursor.getString(column_index);
        File fileToUpload = new File(result);
        cursor.close();
        result = fileToUpload.getPath();
        return result;
    }

    /**
     * Fills the form from the exercise whose id matches (trimmed, case-insensitive). If several
     * match, the last one wins. Text is HTML-decoded, in compact mode on Android N and later.
     * Empty server fields leave the inputs untouched. A null field throws, and the catch skips the
     * rest of the form.
     */
    public final void populateExerciseFields(String exerciseId, ArrayList<CustomExerciseListDO.CustomExerciseList> exerciseList) {
        try {
            for (int i = 0; i < exerciseList.size(); i++) {
                if (exerciseList.get(i).getExerciseId().trim().equalsIgnoreCase(exerciseId.trim())) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        exerciseNameInput.setText(Html.fromHtml(exerciseList.get(i).getExerciseName(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        exerciseNameInput.setText(Html.fromHtml(exerciseList.get(i).getExerciseName()));
                    }

                    if (!exerciseList.get(i).getExerciseDescription().trim().equalsIgnoreCase("")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            descriptionInput.setText(Html.fromHtml(exerciseList.get(i).getExerciseDescription(), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            descriptionInput.setText(Html.fromHtml(exerciseList.get(i).getExerciseDescription()));
                        }
                    }

                    if (!exerciseList.get(i).getExerciseInstructions().trim().equalsIgnoreCase("")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            instructionsInput.setText(Html.fromHtml(exerciseList.get(i).getExerciseInstructions(), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            instructionsInput.setText(Html.fromHtml(exerciseList.get(i).getExerciseInstructions()));
                        }
                    }

                    if (!exerciseList.get(i).getExerciseTips().trim().equalsIgnoreCase("")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tipsInput.setText(Html.fromHtml(exerciseList.get(i).getExerciseTips(), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            tipsInput.setText(Html.fromHtml(exerciseList.get(i).getExerciseTips()));
                        }
                    }

                    if (!exerciseList.get(i).getExerciseBodyPart().trim().equalsIgnoreCase("")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The decoded name is remembered so a later delete of this same body
                            // part in edit mode can close the screen.
                            bodyPartName = String.valueOf(Html.fromHtml(exerciseList.get(i).getExerciseBodyPart(), Html.FROM_HTML_MODE_COMPACT));
                            bodyPartLabel.setText(Html.fromHtml(exerciseList.get(i).getExerciseBodyPart(), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            bodyPartName = String.valueOf(Html.fromHtml(exerciseList.get(i).getExerciseBodyPart()));
                            bodyPartLabel.setText(Html.fromHtml(exerciseList.get(i).getExerciseBodyPart()));
                        }
                    }

                    if (!exerciseList.get(i).getExerciseCategory().trim().equalsIgnoreCase("")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            categoryName = String.valueOf(Html.fromHtml(exerciseList.get(i).getExerciseCategory(), Html.FROM_HTML_MODE_COMPACT));
                            categoryLabel.setText(Html.fromHtml(exerciseList.get(i).getExerciseCategory(), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            categoryName = String.valueOf(Html.fromHtml(exerciseList.get(i).getExerciseCategory()));
                            categoryLabel.setText(Html.fromHtml(exerciseList.get(i).getExerciseCategory()));
                        }

                    }

                    if (!exerciseList.get(i).getExerciseBodyPart().trim().equalsIgnoreCase("")) {
                        // indexOf returns -1 when the name is not in the spinner list.
                        int index = bodyPartNames.indexOf(exerciseList.get(i).getExerciseBodyPart().trim());
                        bodyPartSpinner.setSelection(index);
                    }

                    if (!exerciseList.get(i).getExerciseCategory().trim().equalsIgnoreCase("")) {
                        int index = categoryNames.indexOf(exerciseList.get(i).getExerciseCategory().trim());
                        categorySpinner.setSelection(index);
                    }

                    if (!exerciseList.get(i).getExerciseFilter().trim().equalsIgnoreCase("")) {
                        int index = filterNames.indexOf(exerciseList.get(i).getExerciseFilter().trim());
                        filterSpinner.setSelection(index);
                    }

                    // The video-link row is shown only when the exercise already has a YouTube
                    // URL.
                    UiHelper.hideViews(videoLinkLayout);

                    if (!TextUtils.isEmpty(exerciseList.get(i).getExerciseVideoURL()) && !exerciseList.get(i).getExerciseVideoURL().trim().equalsIgnoreCase("")) {
                        videoLinkInput.setText(Html.fromHtml(exerciseList.get(i).getExerciseVideoURL().trim()));
                        UiHelper.showViews(videoLinkLayout);
                    }

                    if (!TextUtils.isEmpty(exerciseList.get(i).getThirdPartyVideoLink()) && !exerciseList.get(i).getThirdPartyVideoLink().trim().equalsIgnoreCase("")) {
                        otherServerLinkInput.setText(Html.fromHtml(exerciseList.get(i).getThirdPartyVideoLink().trim()));
                    }

                    // An image is used only when the path is non-empty and not just the static
                    // base address. GIFs get the rounded loader, and every other extension gets
                    // the plain loader.
                    if (!exerciseList.get(i).getExerciseImage().trim().equalsIgnoreCase("") && !exerciseList.get(i).getExerciseImage().trim().equalsIgnoreCase("https://www.trainerhub.example/static/")) {
                        String extension = exerciseList.get(i).getExerciseImage().trim();
                        extension = extension.substring(exerciseList.get(i).getExerciseImage().lastIndexOf("."));
                        if (extension.equalsIgnoreCase(".gif")) {
                            UiHelper.loadRoundedImage(this, selectImage, exerciseList.get(i).getExerciseImage().trim());
                        } else {
                            UiHelper.loadImage(this, selectImage, exerciseList.get(i).getExerciseImage().trim());
                        }

                        // An existing server video shows the play overlay and is kept in
                        // inAppVideoUrl so a plain save sends it back.
                        if (exerciseList.get(i).getInAppVideoURL() != null && !exerciseList.get(i).getInAppVideoURL().equals("")) {
                            UiHelper.showViews(playImage);
                            inAppVideoUrl = exerciseList.get(i).getInAppVideoURL();
                        } else {
                            UiHelper.hideViews(playImage);
                        }

                        // Starts the background download so an unchanged image is re-encoded and
                        // sent on save.
                        imageTask.execute(exerciseList.get(i).getExerciseImage().trim());
                    } else {
                        selectImage.setImageResource(R.drawable.image_placeholder);
                    }
                }
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.backBtn: {
                    AddCustomExerciseActivity.this.finish();
                    break;
                }
                // The dialog gets the current lists. Choices and deletes come back through
                // onOptionSelected, and adds and renames through onAddOptionResult.
                case R.id.txtBodyPart: {
                    optionDialog = AddCategoryDialog.newInstance("BodyPart", bodyPartCategories);
                    optionDialog.setCancelable(false);
                    optionDialog.show(getSupportFragmentManager(), "");
                    break;
                }
                case R.id.txtCategory: {
                    optionDialog = AddCategoryDialog.newInstance("Category", bodyPartCategories);
                    optionDialog.setCancelable(false);
                    optionDialog.show(getSupportFragmentManager(), "");
                    break;
                }
                case R.id.addExerciseRelative:
                // The image and its surrounding layout act the same. Without permission they only
                // ask again.
                case R.id.imgSelectImage: {
                    if (!permissionGranted) {
                        requestPermissions();
                    } else {
                        // With no trimmed video the user picks video or photo. With one, the user
                        // can change the media or re-trim localVideoPath.
                        if (videoPath.equals("")) {
                            showVideoPhotoDialog();
                        } else {
                            UiHelper.showOptionsConfirmDialog(this, "Select an option", "", "Change", "Edit Video", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (i == DialogInterface.BUTTON_POSITIVE) {
                                        showVideoPhotoDialog();
                                    } else {
                                        Intent trimVideo = new Intent(AddCustomExerciseActivity.this, VideoTrimmer.class);
                                        trimVideo.putExtra(VideoTrimmer.VIDEO_PATH_KEY, localVideoPath);
                                        trimVideo.putExtra(VideoTrimmer.VIDEO_SECONDS_KEY, AppApplication.exerciseVideoMaxSeconds);

                                        startActivityForResult(trimVideo, VideoTrimmer.VIDEO_TRIM_REQUEST_CODE);
                                    }
                                }
                            }, true, true);
                        }
                    }
                    break;
                }
                case R.id.btnAddTrainerData: {
                    // The name must have at least 3 characters after trimming.
                    if (exerciseNameInput.getText().toString().trim().length() < 3) {
                        UiHelper.showErrorToast(this, "Enter minimum 3 characters");
                        exerciseNameInput.setError("Enter Minimum 3 Characters");
                        return;
                    }

                    // "Select" is the label text when nothing is chosen; deleting the chosen
                    // option resets the label to it.
                    if (bodyPartLabel.getText().toString().equals("Select")) {
                        UiHelper.showErrorToast(this, "Select Body Part");
                        return;
                    }

                    if (categoryLabel.getText().toString().equals("Select")) {
                        UiHelper.showErrorToast(this, "Select Category");
                        return;
                    }

                    // Ids are found by matching label text to names, ignoring case. The last match
                    // wins, and with no match the earlier id stays.
                    for (int i = 0; i < bodyPartCategories.getCategoryList().size(); i++) {
                        if (bodyPartCategories.getCategoryList().get(i).getCategoryName().equalsIgnoreCase(categoryLabel.getText().toString())) {
                            categoryId = String.valueOf(bodyPartCategories.getCategoryList().get(i).getCategoryId());
                        }
                    }

                    for (int i = 0; i < bodyPartCategories.getBodyPartsList().size(); i++) {
                        if (bodyPartCategories.getBodyPartsList().get(i).getBodyPartName().equalsIgnoreCase(bodyPartLabel.getText().toString())) {
                            bodyPartId = String.valueOf(bodyPartCategories.getBodyPartsList().get(i).getBodyPartId());
                        }
                    }

                    // Setting action to "add" also tells the BaseResponseDO handler to show the
                    // success dialog. Edits use the same call with exerciseId filled in.
                    exerciseType = "Custom";
                    action = "add";

                    // An empty field keeps the earlier videoUrl. Links already containing "/embed"
                    // are taken as they are, without the pattern check.
                    if (!videoLinkInput.getText().toString().trim().equalsIgnoreCase("")) {
                        String newVideoLink = "";
                        if (!videoLinkInput.getText().toString().trim().contains("/embed")) {

                            String videoLink = videoLinkInput.getText().toString().trim();

                            String pattern = "^((?:https?:)?\\/\\/)?((?:www|m)\\.)?((?:youtube\\.com|youtu.be))(\\/(?:[\\w\\-]+\\?v=|embed\\/|v\\/)?)([\\w\\-]+)(\\S+)?$";
                            java.util.regex.Matcher videoMatch = java.util.regex.Pattern.compile(pattern).matcher(videoLink);
                            if (!videoMatch.matches()) {
                                videoLinkInput.setError("Invalid You Tube Link");
                                return;
                            }

                            // the video id is the pattern's fifth group (after youtu.be/, watch?v=, embed/ or v/)
                            newVideoLink = "https://www.youtube.com/embed/" + videoMatch.group(5);
                        } else {
                            newVideoLink = videoLinkInput.getText().toString().trim();
                        }

                        videoUrl = newVideoLink;
                    }

                    if (!otherServerLinkInput.getText().toString().trim().equalsIgnoreCase("")) {
                        if (!Patterns.WEB_URL.matcher(otherServerLinkInput.getText().toString().trim()).matches()) {
                            otherServerLinkInput.setError("Invalid Link");
                            return;
                        }

                        if (otherServerLinkInput.getText().toString().substring(otherServerLinkInput.getText().toString().lastIndexOf(".")).equalsIgnoreCase(".mp4") ||
                                otherServerLinkInput.getText().toString().substring(otherServerLinkInput.getText().toString().lastIndexOf(".")).equalsIgnoreCase(".mov")) {
                            otherVideoLink = otherServerLinkInput.getText().toString();
                        } else {
                            otherServerLinkInput.setError("Invalid Link");
                            return;
                        }
                    }

                    // Sends the save with every current field. Its result arrives as a
                    // BaseResponseDO.
                    callExerciseApi(action, exerciseNameInput.getText().toString().trim(), bodyPartId, categoryId, exerciseType, descriptionInput.getText().toString().trim(), tipsInput.getText().toString().trim(), instructionsInput.getText().toString().trim(), encodedImage, imageExtension, exerciseId, videoUrl, optionName, optionType, optionId, otherVideoLink);
                    break;
                }
                case R.id.goToVideoLink: {
                    try {
                        // Opens whatever the link field holds in a viewer. If no app handles it,
                        // the exception is only logged.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoLinkInput.getText().toString().trim()));
                        startActivity(intent);
                    } catch (Exception ex) {
                        Logger.log(ex.getLocalizedMessage());
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Dismisses any progress dialog still showing so it does not outlive the window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        UiHelper.dismissProgress(this);
    }

    /**
     * Reacts only to errors tagged with this class's name. Retry repeats the last action with the
     * current field values.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorData) {

        if (errorData.getClassName().equals(AddCustomExerciseActivity.class.getName())) {

            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callExerciseApi(action, exerciseNameInput.getText().toString().trim(), bodyPartId, categoryId, exerciseType, descriptionInput.getText().toString().trim(), tipsInput.getText().toString().trim(), instructionsInput.getText().toString().trim(), encodedImage, imageExtension, exerciseId, videoUrl, optionName, optionType, optionId, otherVideoLink);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles add and rename results for dialog options. A non-"add" action counts as a rename:
     * the entry is found by the returned id and updated at optionIndex. An add appends a new
     * self-owned entry with assign count "0" and the server's id. Either way the dialog reopens
     * with the updated lists. A non-numeric category id makes Integer.valueOf throw, which is
     * logged.
     */
    @Subscribe
    public void onSuccessEvent(AddCustomOptionDO response) {
        UiHelper.dismissProgress(this);

        try {
            if (!optionAction.equalsIgnoreCase("add")) {
                if (optionType.equalsIgnoreCase("BodyPart")) {
                    // Rename the edited body part in place
                    for (int i = 0; i < bodyPartCategories.getBodyPartsList().size(); i++) {
                        if (bodyPartCategories.getBodyPartsList().get(i).getBodyPartId().equalsIgnoreCase(response.getId())) {
                            bodyPartCategories.getBodyPartsList().get(optionIndex).setBodyPartName(optionName);
                            bodyPartCategories.getBodyPartsList().get(optionIndex).setBodyPartId(optionId);
                            bodyPartCategories.getBodyPartsList().get(optionIndex).setIsSelf("1");
                            // The label is refreshed only when the renamed entry is the one
                            // currently chosen.
                            if (bodyPartId.equalsIgnoreCase(optionId)) {
                                bodyPartLabel.setText(bodyPartCategories.getBodyPartsList().get(optionIndex).getBodyPartName());
                            }
                            break;
                        }
                    }

                    optionDialog = AddCategoryDialog.newInstance("BodyPart", bodyPartCategories);
                    optionDialog.setCancelable(false);
                    optionDialog.show(getSupportFragmentManager(), "");
                } else if (optionType.equalsIgnoreCase("Category")) {
                    // Rename the edited category in place
                    for (int i = 0; i < bodyPartCategories.getCategoryList().size(); i++) {
                        if (String.valueOf(bodyPartCategories.getCategoryList().get(i).getCategoryId()).equalsIgnoreCase(response.getId())) {
                            bodyPartCategories.getCategoryList().get(optionIndex).setCategoryName(optionName);
                            bodyPartCategories.getCategoryList().get(optionIndex).setCategoryId(Integer.valueOf(optionId));
                            bodyPartCategories.getCategoryList().get(optionIndex).setIsSelf("1");
                            if (categoryId.equalsIgnoreCase(optionId)) {
                                categoryLabel.setText(bodyPartCategories.getCategoryList().get(optionIndex).getCategoryName());
                            }
                            break;
                        }
                    }

                    optionDialog = AddCategoryDialog.newInstance("Category", bodyPartCategories);
                    optionDialog.setCancelable(false);
                    optionDialog.show(getSupportFragmentManager(), "");
                }
            } else if (optionType.equalsIgnoreCase("BodyPart")) {
                BodyPartsList bodyPart = new BodyPartsList();
                bodyPart.setBodyPartName(optionName);
                bodyPart.setBodyPartId(response.getId());
                bodyPart.setIsSelf("1");
                bodyPart.setAssignCount("0");
                bodyPartCategories.getBodyPartsList().add(bodyPart);

                optionDialog = AddCategoryDialog.newInstance("BodyPart", bodyPartCategories);
                optionDialog.setCancelable(false);
                optionDialog.show(getSupportFragmentManager(), "");
            } else if (optionType.equalsIgnoreCase("Category")) {
                CategoryList category = new CategoryList();
                category.setCategoryName(optionName);
                category.setCategoryId(Integer.valueOf(response.getId()));
                category.setIsSelf("1");
                category.setAssignCount("0");
                bodyPartCategories.getCategoryList().add(category);

                optionDialog = AddCategoryDialog.newInstance("Category", bodyPartCategories);
                optionDialog.setCancelable(false);
                optionDialog.show(getSupportFragmentManager(), "");
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Replaces the cached lists and rebuilds the spinner names, adding a prompt only when a list
     * is non-empty. It then sets action to "filter" and chains the filter request, whose
     * callExerciseApi call shows the progress dialog again.
     */
    @Subscribe
    public void onSuccessEvent(BodyPartCategoryListDO response) {

        try {
            this.bodyPartCategories = response;
            bodyPartNames.clear();
            categoryNames.clear();
            if (response.getBodyPartsList().size() != 0) {
                bodyPartNames.add("Select Primary Body Part");
                for (int i = 0; i < response.getBodyPartsList().size(); i++) {
                    bodyPartNames.add(response.getBodyPartsList().get(i).getBodyPartName());
                }
            }

            bodyPartAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, bodyPartNames);
            bodyPartSpinner.setAdapter(bodyPartAdapter);

            if (response.getCategoryList().size() != 0) {
                categoryNames.add("Select Category");
                for (int i = 0; i < response.getCategoryList().size(); i++) {
                    categoryNames.add(response.getCategoryList().get(i).getCategoryName());
                }
            }

            categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, categoryNames);
            categorySpinner.setAdapter(categoryAdapter);

            action = "filter";
            callExerciseApi(action, exerciseNameInput.getText().toString().trim(), bodyPartId, categoryId, exerciseType, descriptionInput.getText().toString().trim(), tipsInput.getText().toString().trim(), instructionsInput.getText().toString().trim(), encodedImage, imageExtension, exerciseId, videoUrl, optionName, optionType, optionId, otherVideoLink);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Last step of loading: it fills the filter spinner, shows the form, then fills it from
     * exerciseList. In add mode that list is empty, so the form stays blank.
     */
    @Subscribe
    public void onSuccessEvent(ExerciseFilterDO efdo) {

        UiHelper.dismissProgress(this);

        try {
            filterNames.clear();
            if (efdo.getAvaliableFilters().size() != 0) {
                filterNames.add("Select Exercise Filter");
                for (int i = 0; i < efdo.getAvaliableFilters().size(); i++) {
                    filterNames.add(efdo.getAvaliableFilters().get(i).getExerciseFilter());
                }
            }

            filterAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, filterNames);
            filterSpinner.setAdapter(filterAdapter);

            UiHelper.showViews(scrollView, addButton);
            populateExerciseFields(exerciseId, exerciseList);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * What this means depends on action. After "add" it confirms the save and returns RESULT_OK.
     * Otherwise it is treated as a delete result: the option is found by name, the label is reset
     * if it was chosen, and one entry is removed before the dialog reopens.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO success) {
        UiHelper.dismissProgress(this);

        try {

            if (action.equalsIgnoreCase("add")) {
                String message = getIntent().getStringExtra("mode").equalsIgnoreCase("edit") ? "Exercise updated successfully" : "Exercise added successfully";

                UiHelper.showConfirmDialog(this, message, "Success", "Ok", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        returnToList(AddCustomExerciseActivity.this);
                    }
                });
            } else {
                if (optionType.equalsIgnoreCase("BodyPart")) {
                    for (int i = 0; i < bodyPartCategories.getBodyPartsList().size(); i++) {
                        if (bodyPartCategories.getBodyPartsList().get(i).getBodyPartName().equalsIgnoreCase(optionName)) {
                            if (bodyPartCategories.getBodyPartsList().get(i).getBodyPartName().equalsIgnoreCase(bodyPartLabel.getText().toString().trim())) {
                                bodyPartLabel.setText("Select");
                                bodyPartId = "";
                            }

                            // In edit mode, deleting the body part the exercise was loaded with
                            // closes the screen with RESULT_OK, without removing the entry or
                            // reopening the dialog.
                            if (getIntent().getStringExtra("mode").equalsIgnoreCase("edit") && bodyPartName.equalsIgnoreCase(optionName)) {
                                setResultAndFinish();
                                return;
                            }

                            bodyPartCategories.getBodyPartsList().remove(i);
                            break;
                        }
                    }

                    optionDialog = AddCategoryDialog.newInstance("BodyPart", bodyPartCategories);
                    optionDialog.setCancelable(false);
                    optionDialog.show(getSupportFragmentManager(), "");
                } else if (optionType.equalsIgnoreCase("Category")) {
                    for (int i = 0; i < bodyPartCategories.getCategoryList().size(); i++) {
                        if (String.valueOf(bodyPartCategories.getCategoryList().get(i).getCategoryName()).equalsIgnoreCase(optionName)) {
                            if (bodyPartCategories.getCategoryList().get(i).getCategoryName().equalsIgnoreCase(categoryLabel.getText().toString().trim())) {
                                categoryLabel.setText("Select");
                                categoryId = "";
                            }
                            if (getIntent().getStringExtra("mode").equalsIgnoreCase("edit") && categoryName.equalsIgnoreCase(optionName)) {
                                setResultAndFinish();
                                return;
                            }

                            bodyPartCategories.getCategoryList().remove(i);
                            break;
                        }
                    }

                    optionDialog = AddCategoryDialog.newInstance("Category", bodyPartCategories);
                    optionDialog.setCancelable(false);
                    optionDialog.show(getSupportFragmentManager(), "");
                }
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * A list response only dismisses the progress dialog.
     */
    @Subscribe
    public void onSuccessEvent(List<Object> success) {
        UiHelper.dismissProgress(this);
    }

    public static void returnToList(AddCustomExerciseActivity addCustomExerciseActivity) {
        addCustomExerciseActivity.setResultAndFinish();
    }

    /**
     * Returns RESULT_OK with an intent aimed at ShowCustomExerciseActivity, then closes. The
     * caller decides whether to reload.
     */
    public final void setResultAndFinish() {
        Intent intent = new Intent(AddCustomExerciseActivity.this, ShowCustomExerciseActivity.class);
        setResult(RESULT_OK, intent);
        AddCustomExerciseActivity.this.finish();
    }

    /**
     * The positive button leads to the video source choice; any other button opens the gallery
     * image picker.
     */
    public final void showVideoPhotoDialog() {
        UiHelper.showOptionsConfirmDialog(this, "Select an option", "Alert", "Video", "Photo", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    showVideoSourceDialog(AddCustomExerciseActivity.this);
                } else {
                    pickImageFromGallery(AddCustomExerciseActivity.this);
                }
            }
        }, true, true);
    }

    /**
     * Offers gallery or camera as the video source, with button handling delegated to
     * AddCustomExerciseClickListener.
     */
    public static void showVideoSourceDialog(AddCustomExerciseActivity addCustomExerciseActivity) {
        UiHelper.showOptionsConfirmDialog(addCustomExerciseActivity, "Select an option", "Alert", "Gallery", "Camera",
                new AddCustomExerciseClickListener(addCustomExerciseActivity), true, true);
    }

    public static void pickImageFromGallery(AddCustomExerciseActivity addCustomExerciseActivity) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 2 routes the result to the image branch of onActivityResult.
        addCustomExerciseActivity.startActivityForResult(photoPickerIntent, 2);
    }

    public static void pickVideoFromGallery(AddCustomExerciseActivity addCustomExerciseActivity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        addCustomExerciseActivity.startActivityForResult(intent, addCustomExerciseActivity.videoPickRequestCode);
    }

    public static void captureVideo(AddCustomExerciseActivity activity) {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Launches only when some app can record video; otherwise the tap does nothing.
        if (takeVideoIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(takeVideoIntent, activity.videoCaptureRequestCode);
        }
    }

    /**
     * Stores the option request so the AddCustomOptionDO handler knows whether to append or
     * rename, and at which index. It then sends an "addOption" request.
     */
    @Override
    public void onAddOptionResult(String optionName, String optionType, String optionId, String optionAction, int optionIndex) {
        try {
            this.optionName = optionName;
            this.optionType = optionType;
            this.optionId = optionId;
            this.optionAction = optionAction;
            this.optionIndex = optionIndex;
            action = "addOption";
            callExerciseApi(action, exerciseNameInput.getText().toString().trim(), bodyPartId, categoryId, exerciseType, descriptionInput.getText().toString().trim(), tipsInput.getText().toString().trim(), instructionsInput.getText().toString().trim(), encodedImage, imageExtension, exerciseId, videoUrl, optionName, optionType, optionId, otherVideoLink);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * An empty action means a plain choice: it sets the id and label without any request. "delete"
     * stores the option and sends a delete. Any other action is ignored, and types are compared
     * ignoring case.
     */
    @Override
    public void onOptionSelected(String optionName, String optionId, String optionType, String optionAction, int optionIndex) {
        try {
            if (optionAction.equalsIgnoreCase("")) {
                if (optionType.equalsIgnoreCase("bodypart")) {
                    bodyPartId = optionId;
                    bodyPartLabel.setText(optionName);
                } else if (optionType.equalsIgnoreCase("category")) {
                    categoryId = optionId;
                    categoryLabel.setText(optionName);
                }
            } else if (optionAction.equalsIgnoreCase("delete")) {
                this.optionName = optionName;
                this.optionType = optionType;
                this.optionId = optionId;
                this.optionAction = optionAction;
                this.optionIndex = optionIndex;
                action = "deleteOption";
                callExerciseApi(action, exerciseNameInput.getText().toString().trim(), bodyPartId, categoryId, exerciseType, descriptionInput.getText().toString().trim(), tipsInput.getText().toString().trim(), instructionsInput.getText().toString().trim(), encodedImage, imageExtension, exerciseId, videoUrl, optionName, optionType, optionId, otherVideoLink);
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onNoteSaved(String type) {
    }

    /**
     * Only the first grant result is checked. With a granted permission and a known selectedUri,
     * cropping restarts; in every other case a cancel toast is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (selectedUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cropImage(selectedUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }
}
