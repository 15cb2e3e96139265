/*
 * Displays a trainer's profile and, when the viewer is that trainer, lets them replace the profile
 * or cover picture and open the edit, certificate and award screens. onCreate binds views and
 * decides whether the profile is the viewer's own by comparing the TrainerId extra with the stored
 * trainer id. loadTrainerProfile then queues a network request, and EventBus handlers registered
 * between onStart and onStop fill the views on success or show a snackbar on error. A picture
 * change runs pick, then an optional read-permission request, then crop (request 203), then
 * scaling, JPEG and Base64 encoding, a size check and the upload; imageEditType, set by the tapped
 * button, steers each step. Shared state lives in public fields and in the static
 * AppApplication.refreshTrainerProfile flag, which triggers a reload on resume.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import com.fitness.trainer.network.trainer.checkin.CheckinRepository;
import com.fitness.trainer.network.trainer.checkin.TrainerProfileCallback;
import app.client.profile.ProfileClient;
import app.trainer.listeners.AchievementClickListener;
import app.trainer.listeners.TrainerProfileDialClickListener;
import app.trainer.listeners.TrainerProfileEmailClickListener;
import app.trainer.listeners.TrainerProfileFinishClickListener;
import app.trainer.listeners.TrainerProfileFinishDialogListener;
import app.trainer.listeners.TrainerProfileImagePermissionListener;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.fitnesscenter.TrainerCertDO;
import com.elsaro.trainerapp.model.fitnesscenter.TrainerProfileDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;
import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.theartofdev.edmodo.cropper.CropImage.ActivityBuilder;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.gun0912.tedpermission.TedPermission;

/**
 * Fields are public and are read and written from the anonymous listeners and the adapter below,
 * and from the listener objects that are handed this activity.
 */
public class TrainerProfileActivity extends AppCompatActivity {

    public TextView aboutLabel;
    public TextView emailLabel;
    public TextView emailText;
    public TextView phoneLabel;
    public TextView phoneText;
    public LinearLayout aboutLayout;
    public TextView membershipLabel;
    public TextView browseMembershipsButton;
    public CardView buyMembershipCard;
    public ImageButton backButton;
    public ImageButton editProfileButton;
    public RelativeLayout navBarLayout;
    public RelativeLayout mainContainer;
    public LinearLayout mainLayout;
    /**
     * Id of the profile being shown. It comes from the TrainerId extra or, when that is absent,
     * from the stored trainer id, and every reload reuses it.
     */
    public String trainerId;
    /**
     * Raw experience value from the last loaded profile, passed to the edit screen; null until the
     * first successful load.
     */
    public String experience;
    /**
     * Holds "editProfile" or "editCover", set by the tapped picture control before permissions are
     * requested. startCrop and uploadCroppedImage both branch on it, so it must be set before an
     * image result arrives.
     */
    public String imageEditType;
    public TextView certLabel;
    public TextView certAddButton;
    public TextView noCertLabel;
    public RecyclerView certsRecyclerView;
    public View certsDivider;
    public TextView awardLabel;
    public TextView awardAddButton;
    public TextView noAwardLabel;
    public RecyclerView awardsRecyclerView;
    public View awardsDivider;
    public TextView userNameText;
    public View timingsDivider;
    public ImageView certifiedImage;
    public ImageView editPictureButton;
    public ImageButton editCoverButton;
    public TextView communityProfileButton;
    public TextView ageGenderText;
    public View communityProfileDivider;
    public TextView goalText;
    /**
     * Picked image URI, held while the read-storage permission request is pending;
     * onRequestPermissionsResult crops it once the permission is granted.
     */
    public Uri pendingImageUri;
    public ImageView userImage;
    /**
     * Base64 text of the last JPEG prepared for upload; each crop result overwrites it.
     */
    public String encodedImage;
    public ImageView coverImage;
    /**
     * Size of the last encoded image, expressed in imageSizeUnit and rounded to two decimals by
     * isUnderSizeLimit.
     */
    public float imageSize;
    public TextView experienceText;
    /**
     * Holds "kb", "mb" or "gb" and is always written together with imageSize.
     */
    public String imageSizeUnit;
    public TextView experienceLabel;
    public LinearLayout ratingBarContainer;
    public TextView specialisationText;
    public RatingBar ratingBar;
    public TextView specialisationLabel;
    public TextView ratingInfoText;
    public LinearLayout experienceLayout;
    public View ratingDivider;
    public View divider1;
    public TextView referenceLabel;
    public TextView timingsLabel;
    public TextView referenceCodeText;
    public TextView timingsText;
    public TextView transformationButton;
    public View transformationDivider;
    public TextView myReviewsButton;
    public View testimonialsDivider;
    public LinearLayout levelLayout;
    public View divider2;
    /**
     * Categories from the last loaded profile, handed to the edit screen as the "list" extra; null
     * before the first load.
     */
    public ArrayList<TrainerProfileDO.FitnessCenterCategoryDO> fitnessCenterCategories = null;
    /**
     * Result code that makes onActivityResult reload the profile when the result also carries a
     * "status" extra of 1.
     */
    public int profileUpdatedResultCode = 124;
    /**
     * True when the shown profile belongs to the signed-in trainer, and it stays true when no
     * TrainerId extra is given. It gates the edit controls, the reference code and the writes to
     * TrainerPrefs.
     */
    public boolean isOwnProfile = true;
    /**
     * Defaults to the stored trainer user id. For another trainer's profile, onCreate replaces it
     * with the trainerUserId extra or with an empty string.
     */
    public String communityUserId = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "");

    /**
     * Runs a TedPermission check for storage read, storage write and camera on behalf of the given
     * screen. Users who deny see the title and message set here. What follows a grant is up to
     * TrainerProfileImagePermissionListener, which receives the activity and the tapped view. The
     * method is static and takes the screen explicitly, so the anonymous click listeners pass
     * their outer instance.
     */
    public static void requestImagePermissions(TrainerProfileActivity trainerProfileActivity, View view) {
        TrainerProfileImagePermissionListener selectedClickListener = new TrainerProfileImagePermissionListener(trainerProfileActivity, view);
        TedPermission.Builder builder = TedPermission.with(trainerProfileActivity);
        builder.setPermissionListener(selectedClickListener);
        builder.setDeniedTitle("Permission denied");
        builder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
        builder.setRationaleTitle("Go To Settings");
        builder.setPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"});
        builder.check();
    }

    /**
     * Applies the bold typeface to the name, headings and buttons, and the regular typeface to
     * labels and values. onCreate calls it once, after every view is bound, because an unbound
     * view would still be null here.
     */
    public final void applyStyles() {
        UiHelper.applyBoldFont(this, this.userNameText, this.ageGenderText, this.goalText, this.experienceText, this.specialisationText, this.certLabel, this.awardLabel, this.timingsLabel, this.aboutLabel, this.transformationButton, this.myReviewsButton, this.browseMembershipsButton, this.certAddButton, this.awardAddButton, this.editPictureButton, this.communityProfileButton);
        UiHelper.applyRegularFont(this, this.experienceLabel, this.specialisationLabel, this.timingsText, this.emailLabel, this.emailText, this.phoneText, this.phoneLabel, this.membershipLabel, this.ratingInfoText, this.referenceLabel, this.referenceCodeText);
    }

    /**
     * Turns the cropped image at uri into an upload. The content is decoded and scaled (500x500
     * for the profile picture, 700x350 for the cover), while Glide separately loads the same URI
     * for display. When Glide delivers, the scaled copy is JPEG-encoded at quality 100,
     * Base64-encoded into encodedImage and checked with isUnderSizeLimit. Within the limit a
     * loading indicator is shown and ProfileClient uploads the image tagged "UPLOAD_PIC";
     * otherwise the previous picture is restored and an alert is shown. Any other imageEditType
     * does nothing.
     */
    public final void uploadCroppedImage(Uri uri) {
        try {
            if (this.imageEditType.equalsIgnoreCase("editProfile")) {
                try {
                    // The scaled copy, not the bitmap Glide shows, is what gets encoded and sent,
                    // so the profile upload is 500x500 whatever size the crop had.
                    final Bitmap createScaledBitmap = Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), uri), 500, 500, true);
                    RequestBuilder requestBuilder = Glide.with(this).asBitmap();
                    requestBuilder.load(uri);
                    // Overriding setResource to do nothing stops the base target from placing the
                    // square bitmap, so the only image set on userImage is the circular drawable
                    // built in the callback.
                    requestBuilder.into(new com.bumptech.glide.request.target.BitmapImageViewTarget(this.userImage) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition fVar) {
                            super.onResourceReady(bitmap, fVar);
                            try {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                                byte[] byteArray = byteArrayOutputStream.toByteArray();
                                // Flag 0 is Base64.DEFAULT, which inserts line breaks into the
                                // encoded text.
                                TrainerProfileActivity.this.encodedImage = Base64.encodeToString(byteArray, 0);
                                Resources resources = TrainerProfileActivity.this.getResources();
                                androidx.core.graphics.drawable.RoundedBitmapDrawable roundedDrawable = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(resources, bitmap);
                                roundedDrawable.setCircular(true);
                                TrainerProfileActivity.this.userImage.setImageDrawable(roundedDrawable);
                                // Besides returning the verdict, isUnderSizeLimit writes imageSize
                                // and imageSizeUnit on this activity.
                                if (TrainerProfileActivity.isUnderSizeLimit(TrainerProfileActivity.this, byteArray)) {
                                    UiHelper.showLoading(TrainerProfileActivity.this);
                                    new ProfileClient(TrainerProfileActivity.this, "UPLOAD_PIC").uploadPicture(TrainerProfileActivity.this.encodedImage, ".jpg");
                                } else {
                                    // When the image is too large, the preview reverts to the
                                    // stored picture address, or to the placeholder icon when none
                                    // is stored, before the alert states the 5 MB limit.
                                    if (!TrainerPrefs.getInstance().getString(TrainerPrefs.profilePicKey, "").trim().equalsIgnoreCase("")) {
                                        UiHelper.loadRoundedImageFaded(TrainerProfileActivity.this, TrainerProfileActivity.this.userImage, TrainerPrefs.getInstance().getString(TrainerPrefs.profilePicKey, ""));
                                    } else {
                                        UiHelper.loadImageResource(TrainerProfileActivity.this, TrainerProfileActivity.this.userImage, com.ydl.fitsculpturetrainer.R.drawable.ic_user_color);
                                    }
                                    // The profile-picture alert wraps this screen in a
                                    // FinishDialogHolder for TrainerProfileFinishDialogListener.
                                    UiHelper.showOptionsConfirmDialog(TrainerProfileActivity.this, "Image size should not exceed more than 5 MB.", "Alert", "Ok", "", new TrainerProfileFinishDialogListener(new FinishDialogHolder(TrainerProfileActivity.this)), false, false);
                                }
                            } catch (Exception e) {
                                // Errors inside the callback are only logged, so a failed encode
                                // leaves the new preview in place with nothing uploaded.
                                Logger.log(e.getLocalizedMessage());
                            }
                        }

                        @Override
                        public void setResource(Bitmap bitmap) {
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (this.imageEditType.equalsIgnoreCase("editCover")) {
                try {
                    // Cover images are scaled to 700x350 before encoding.
                    final Bitmap createScaledBitmap2 = Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), uri), 700, 350, true);
                    RequestBuilder requestBuilder2 = Glide.with(this).asBitmap();
                    requestBuilder2.load(uri);
                    // setResource is not overridden here, so the base target first shows the
                    // bitmap, and the rectangular drawable set below then replaces it.
                    requestBuilder2.into(new com.bumptech.glide.request.target.BitmapImageViewTarget(this.coverImage) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition fVar) {
                            super.onResourceReady(bitmap, fVar);
                            try {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                createScaledBitmap2.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                                byte[] byteArray = byteArrayOutputStream.toByteArray();
                                TrainerProfileActivity.this.encodedImage = Base64.encodeToString(byteArray, 0);
                                Resources resources = TrainerProfileActivity.this.getResources();
                                androidx.core.graphics.drawable.RoundedBitmapDrawable roundedDrawable = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(resources, bitmap);
                                // setCircular(false) keeps the cover rectangular; the drawable
                                // wrapper only carries the bitmap into the view.
                                roundedDrawable.setCircular(false);
                                TrainerProfileActivity.this.coverImage.setImageDrawable(roundedDrawable);
                                if (TrainerProfileActivity.isUnderSizeLimit(TrainerProfileActivity.this, byteArray)) {
                                    UiHelper.showLoading(TrainerProfileActivity.this);
                                    // This upload uses the same "UPLOAD_PIC" tag as the profile
                                    // picture, and onErrorEvent matches upload failures by that
                                    // tag.
                                    new ProfileClient(TrainerProfileActivity.this, "UPLOAD_PIC").uploadCoverPicture(TrainerProfileActivity.this.encodedImage, ".jpg");
                                } else {
                                    if (!TrainerPrefs.getInstance().getString(TrainerPrefs.profilePicKey, "").trim().equalsIgnoreCase("")) {
                                        UiHelper.loadRoundedImageFaded(TrainerProfileActivity.this, TrainerProfileActivity.this.userImage, TrainerPrefs.getInstance().getString(TrainerPrefs.profilePicKey, ""));
                                    } else {
                                        UiHelper.loadImageResource(TrainerProfileActivity.this, TrainerProfileActivity.this.userImage, com.ydl.fitsculpturetrainer.R.drawable.ic_user_color);
                                    }
                                    // The cover alert passes a FinishClickHolder to
                                    // TrainerProfileFinishClickListener, unlike the dialog pair
                                    // used for the profile picture.
                                    UiHelper.showOptionsConfirmDialog(TrainerProfileActivity.this, "Image size should not exceed more than 5 MB.", "Alert", "Ok", "", new TrainerProfileFinishClickListener(new FinishClickHolder(TrainerProfileActivity.this)), false, false);
                                }
                            } catch (Exception e) {
                                Logger.log(e.getLocalizedMessage());
                            }
                        }
                    });
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e3) {
            // Anything thrown outside the Glide callbacks, such as a decode failure, is logged and
            // no upload happens.
            Logger.log(e3.getLocalizedMessage());
        }
    }

    /**
     * Opens the cropper library's crop screen for uri with request code 203, which
     * onActivityResult handles. Both modes hide guidelines, disable multi-touch and auto-zoom,
     * title the button "Next" and lock the aspect ratio. The profile mode keeps the library's
     * default ratio, and the cover mode sets 16:9. Any other imageEditType returns without
     * cropping.
     */
    public final void startCrop(Uri uri) {
        ActivityBuilder cropBuilder;
        if (this.imageEditType.equalsIgnoreCase("editProfile")) {
            cropBuilder = com.theartofdev.edmodo.cropper.CropImage.activity(uri);
            CropImageOptions cropOptions = cropBuilder.mOptions;
            cropOptions.cropMenuCropButtonTitle = "Next";
            cropOptions.activityTitle = "Crop Image";
            cropOptions.guidelines = CropImageView.Guidelines.OFF;
            cropOptions.multiTouchEnabled = false;
            cropOptions.fixAspectRatio = true;
            cropOptions.autoZoomEnabled = false;
        } else if (this.imageEditType.equalsIgnoreCase("editCover")) {
            cropBuilder = com.theartofdev.edmodo.cropper.CropImage.activity(uri);
            CropImageOptions cropOptions2 = cropBuilder.mOptions;
            cropOptions2.cropMenuCropButtonTitle = "Next";
            cropOptions2.activityTitle = "Crop Image";
            cropOptions2.guidelines = CropImageView.Guidelines.OFF;
            cropOptions2.multiTouchEnabled = false;
            cropOptions2.fixAspectRatio = true;
            cropOptions2.autoZoomEnabled = false;
            cropBuilder.setAspectRatio(16, 9);
        } else {
            return;
        }
        // validate() checks the options set above and throws if they conflict; it runs before the
        // intent is built.
        cropBuilder.mOptions.validate();
        startActivityForResult(cropBuilder.getIntent(this), 203);
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            if (resultCode == this.profileUpdatedResultCode && intent.getIntExtra("status", 0) == 1) {
                loadTrainerProfile(this.trainerId);
            }
            if (requestCode == 200 && resultCode == -1) {
                // The library works out whether the picture came from the camera or from a gallery
                // pick, and returns its URI.
                Uri imageUri = com.theartofdev.edmodo.cropper.CropImage.getPickImageResultUri(this, intent);
                // When reading this URI needs the storage permission, the URI is parked. The
                // system request (code 0) then resumes the flow in onRequestPermissionsResult
                // instead of cropping now.
                if (com.theartofdev.edmodo.cropper.CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    this.pendingImageUri = imageUri;
                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
                } else {
                    startCrop(imageUri);
                }
            }
            // 203 is the request code used in startCrop
            if (requestCode == 203) {
                CropImageView.CropResult cropResult = com.theartofdev.edmodo.cropper.CropImage.getActivityResult(intent);
                if (resultCode == -1) {
                    uploadCroppedImage(cropResult.getUri());
                } else if (resultCode == 204) {
                    Toast.makeText(this, "Somethiing went wrong...", 1).show();
                }
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(TrainerProfileDO trainerProfileDO) {
        UiHelper.dismissProgress(this);
        UiHelper.showViews(this.mainLayout);
        try {
            if (this.isOwnProfile) {
                UiHelper.showViews(this.editProfileButton);
                AppApplication.refreshTrainerProfile = false;
            }
            // A blank picture, or the media host's bare static folder path with no file after it,
            // counts as no picture. The placeholder icon is shown and, for the own profile, the
            // stored address is cleared.
            if (trainerProfileDO.getTrainerProfilePic().trim().equalsIgnoreCase("") || trainerProfileDO.getTrainerProfilePic().trim().equalsIgnoreCase("https://www.trainer-media.example/static/")) {
                UiHelper.loadImageResource(this, this.userImage, com.ydl.fitsculpturetrainer.R.drawable.ic_user_color);
                if (this.isOwnProfile) {
                    TrainerPrefs.getInstance().saveString(TrainerPrefs.profilePicKey, "");
                }
            } else {
                UiHelper.loadRoundedImageFaded(this, this.userImage, trainerProfileDO.getTrainerProfilePic());
                if (this.isOwnProfile) {
                    // Once this address is stored, taps on userImage open the zoom screen instead
                    // of the picture picker.
                    TrainerPrefs.getInstance().saveString(TrainerPrefs.profilePicKey, trainerProfileDO.getTrainerProfilePic());
                }
            }
            // The same rule applies to the cover. A missing cover gets the bundled cover drawable,
            // and the stored cover address is left unchanged.
            if (trainerProfileDO.getTrainerCoverPic().trim().equalsIgnoreCase("") || trainerProfileDO.getTrainerCoverPic().trim().equalsIgnoreCase("https://www.trainer-media.example/static/")) {
                this.coverImage.setImageResource(com.ydl.fitsculpturetrainer.R.drawable.cover_pic);
            } else {
                UiHelper.loadImage(this, this.coverImage, trainerProfileDO.getTrainerCoverPic());
                if (this.isOwnProfile) {
                    TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerCoverPicKey, trainerProfileDO.getTrainerCoverPic());
                }
            }
            UiHelper.loadImage(this, this.certifiedImage, trainerProfileDO.getCertified());
            this.userNameText.setText(trainerProfileDO.getTrainerName());
            this.ageGenderText.setVisibility(View.VISIBLE);
            // Example: age "28" and gender "Male" give "28 Yrs   Male"; age alone gives "28 Yrs";
            // gender alone gives just the gender; if both are blank, the line is hidden (8 is
            // View.GONE).
            if (!trainerProfileDO.getTrainerAge().trim().equalsIgnoreCase("") && !trainerProfileDO.getTrainerGender().trim().equalsIgnoreCase("")) {
                this.ageGenderText.setText(trainerProfileDO.getTrainerAge() + " Yrs   " + trainerProfileDO.getTrainerGender());
            } else if (!trainerProfileDO.getTrainerAge().trim().equalsIgnoreCase("")) {
                this.ageGenderText.setText(trainerProfileDO.getTrainerAge() + " Yrs");
            } else if (!trainerProfileDO.getTrainerGender().trim().equalsIgnoreCase("")) {
                this.ageGenderText.setText(trainerProfileDO.getTrainerGender());
            } else {
                this.ageGenderText.setVisibility(8);
            }
            // Unlike the other fields, the goal text is not trimmed before the check, so
            // whitespace-only text is still shown.
            if (!trainerProfileDO.getTrainerMsg().equalsIgnoreCase("")) {
                this.goalText.setText(trainerProfileDO.getTrainerMsg());
                this.goalText.setVisibility(0);
            } else {
                this.goalText.setVisibility(8);
            }
            this.experience = trainerProfileDO.getTrainerExp();
            this.fitnessCenterCategories = trainerProfileDO.getFitnessCenterCategory();
            // Experience shows "--" unless both the value and the units are non-blank; for
            // example, "5" and "Years" give "5 Years".
            if (trainerProfileDO.getTrainerExp().trim().equalsIgnoreCase("") || trainerProfileDO.getTrainerExpUnits().trim().equalsIgnoreCase("")) {
                this.experienceText.setText("--");
            } else {
                this.experienceText.setText(trainerProfileDO.getTrainerExp() + " " + trainerProfileDO.getTrainerExpUnits());
                if (this.isOwnProfile) {
                    TrainerPrefs.getInstance().saveString(TrainerPrefs.motivationStatusKey, trainerProfileDO.getTrainerMsg());
                }
            }
            this.specialisationText.setText(!trainerProfileDO.getTrainerSpecialisation().trim().equalsIgnoreCase("") ? trainerProfileDO.getTrainerSpecialisation() : "--");
            this.timingsText.setText(trainerProfileDO.getTrainertiming());
            // TextView.setText(null) shows an empty string, so the getText check also covers a
            // null timing; either way the timing label, text and divider are hidden.
            if (trainerProfileDO.getTrainertiming() == null || this.timingsText.getText().toString().equals("")) {
                UiHelper.hideViews(this.timingsText, this.timingsLabel, this.timingsDivider);
            }
            // Null or empty certificates show the "none" label and hide the list. Otherwise a
            // horizontal list (orientation 0) gets a fresh AchievementAdapter on every load.
            if (trainerProfileDO.getTrainerCerts() == null || trainerProfileDO.getTrainerCerts().size() <= 0) {
                UiHelper.showViews(this.certLabel, this.certsDivider, this.noCertLabel);
                UiHelper.hideViews(this.certsRecyclerView);
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) getApplicationContext().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
                int widthPixels = displayMetrics.widthPixels;
                UiHelper.showViews(this.certLabel, this.certsRecyclerView, this.certsDivider);
                UiHelper.hideViews(this.noCertLabel);
                this.certsRecyclerView.setLayoutManager(new LinearLayoutManager(TrainerProfileActivity.this, 0, false));
                AchievementAdapter achievementAdapter = new AchievementAdapter(trainerProfileDO.getTrainerCerts(), this, "CERT", widthPixels);
                this.certsRecyclerView.setAdapter(achievementAdapter);
            }
            // Awards follow the same rules as certificates, with "AWARDS" as the adapter title.
            if (trainerProfileDO.getTrainerAwards() == null || trainerProfileDO.getTrainerAwards().size() <= 0) {
                UiHelper.showViews(this.awardLabel, this.awardsDivider, this.noAwardLabel);
                UiHelper.hideViews(this.awardsRecyclerView);
            } else {
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                ((WindowManager) getApplicationContext().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics2);
                int widthPixels2 = displayMetrics2.widthPixels;
                UiHelper.showViews(this.awardLabel, this.awardsRecyclerView, this.awardsDivider);
                UiHelper.hideViews(this.noAwardLabel);
                this.awardsRecyclerView.setLayoutManager(new LinearLayoutManager(TrainerProfileActivity.this, 0, false));
                AchievementAdapter achievementAdapter2 = new AchievementAdapter(trainerProfileDO.getTrainerAwards(), this, "AWARDS", widthPixels2);
                this.awardsRecyclerView.setAdapter(achievementAdapter2);
            }
            // A null email or phone shows "-", while an empty string is shown as it is.
            this.emailText.setText(trainerProfileDO.getTrainerEmail() != null ? trainerProfileDO.getTrainerEmail() : "-");
            this.phoneText.setText(trainerProfileDO.getTrainerPhoneNo() != null ? trainerProfileDO.getTrainerPhoneNo() : "-");
            if (this.isOwnProfile) {
                UiHelper.showViews(this.referenceCodeText, this.referenceLabel);
                // The reference code appears only on the viewer's own profile; a null code shows
                // "-".
                this.referenceCodeText.setText(trainerProfileDO.getRefernceCode() != null ? trainerProfileDO.getRefernceCode() : "-");
            } else {
                UiHelper.hideViews(this.referenceCodeText, this.referenceLabel);
            }
            // The dial and email listeners receive this activity and are attached again on each
            // load.
            this.phoneText.setOnClickListener(new TrainerProfileDialClickListener(this));
            this.emailText.setOnClickListener(new TrainerProfileEmailClickListener(this));
            // The community button follows the application-wide communityAllowed flag each time a
            // profile loads.
            if (AppApplication.communityAllowed) {
                UiHelper.showViews(this.communityProfileButton, this.communityProfileDivider);
            } else {
                UiHelper.hideViews(this.communityProfileButton, this.communityProfileDivider);
            }
            // Float.parseFloat throws on a blank or non-numeric rating, which jumps to the catch
            // and skips the rating text.
            this.ratingBar.setRating(Float.parseFloat(trainerProfileDO.getTrainerRatings()));
            UiHelper.showViews(this.ratingInfoText);
            // Example: count "1" gives "1 customer has rated" and "12" gives "12 customers have
            // rated"; any value other than exactly "1", including "0", takes the plural.
            this.ratingInfoText.setText(trainerProfileDO.getTrainerRatingsCount() + " customer" + (!trainerProfileDO.getTrainerRatingsCount().equals("1") ? "s have" : " has") + " rated");
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    // Stores the image size with its unit (kb, mb, gb) and accepts images of at most 5 MB
    public static boolean isUnderSizeLimit(TrainerProfileActivity activity, byte[] bArr) {
        long length = (long) bArr.length;
        // Locale.ROOT fixes '.' as the decimal separator, which Float.parseFloat needs; under a
        // locale that uses a comma, the parse would throw.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        float f = (float) length;
        if (f < 1048576.0f) {
            activity.imageSize = Float.parseFloat(decimalFormat.format((double) (f / 1024.0f)));
            activity.imageSizeUnit = "kb";
        } else if (f < 1.07374182E9f) {
            activity.imageSize = Float.parseFloat(decimalFormat.format((double) (f / 1048576.0f)));
            activity.imageSizeUnit = "mb";
        } else if (f < 1.09951163E12f) {
            activity.imageSize = Float.parseFloat(decimalFormat.format((double) (f / 1.07374182E9f)));
            activity.imageSizeUnit = "gb";
        }
        return !activity.imageSizeUnit.equalsIgnoreCase("gb") && (activity.imageSizeUnit.equalsIgnoreCase("kb") || (activity.imageSizeUnit.contains("mb") && activity.imageSize <= 5.0f));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (AppApplication.liveBuild) {
            // 8192 is WindowManager.LayoutParams.FLAG_SECURE, which keeps the window out of
            // screenshots and off non-secure displays; it is applied only when
            // AppApplication.liveBuild is true.
            getWindow().setFlags(8192, 8192);
        }
        setContentView(com.ydl.fitsculpturetrainer.R.layout.activity_trainer_profile);
        try {
            this.mainContainer = (RelativeLayout) findViewById(com.ydl.fitsculpturetrainer.R.id.mainContainer);
            this.mainLayout = (LinearLayout) findViewById(com.ydl.fitsculpturetrainer.R.id.mainRelative);
            this.navBarLayout = (RelativeLayout) findViewById(com.ydl.fitsculpturetrainer.R.id.navBarLayout);
            this.backButton = (ImageButton) findViewById(com.ydl.fitsculpturetrainer.R.id.backBtn);
            this.editProfileButton = (ImageButton) findViewById(com.ydl.fitsculpturetrainer.R.id.imgTrainerProfile);
            this.buyMembershipCard = (CardView) findViewById(com.ydl.fitsculpturetrainer.R.id.buyMembershipCard);
            this.browseMembershipsButton = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.browseMemberShipsBtn);
            this.membershipLabel = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.membershipL);
            this.aboutLayout = (LinearLayout) findViewById(com.ydl.fitsculpturetrainer.R.id.aboutLayout);
            this.phoneText = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.phone);
            this.phoneLabel = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.phoneLabel);
            this.emailText = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.email);
            this.emailLabel = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.emailLabel);
            this.aboutLabel = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.aboutLabel);
            this.divider2 = findViewById(com.ydl.fitsculpturetrainer.R.id.div2);
            this.levelLayout = (LinearLayout) findViewById(com.ydl.fitsculpturetrainer.R.id.levelLayout);
            this.transformationDivider = findViewById(com.ydl.fitsculpturetrainer.R.id.transformationDiv);
            this.transformationButton = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.btnTransformation);
            this.testimonialsDivider = findViewById(com.ydl.fitsculpturetrainer.R.id.testimonialsDiv);
            this.myReviewsButton = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.btnMyReviews);
            this.timingsText = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.timings);
            this.timingsLabel = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.timingsL);
            this.divider1 = findViewById(com.ydl.fitsculpturetrainer.R.id.div1);
            this.experienceLayout = (LinearLayout) findViewById(com.ydl.fitsculpturetrainer.R.id.expView);
            this.specialisationLabel = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.specsL);
            this.specialisationText = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.specs);
            this.experienceLabel = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.expL);
            this.experienceText = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.exp);
            this.coverImage = (ImageView) findViewById(com.ydl.fitsculpturetrainer.R.id.nameImgCard);
            this.userImage = (ImageView) findViewById(com.ydl.fitsculpturetrainer.R.id.userImage);
            this.goalText = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.txtGoal);
            this.ageGenderText = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.txtAgeGender);
            this.userNameText = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.txtUserName);
            this.awardsDivider = findViewById(com.ydl.fitsculpturetrainer.R.id.awardsDiv);
            this.awardsRecyclerView = (RecyclerView) findViewById(com.ydl.fitsculpturetrainer.R.id.awardsRV);
            this.awardLabel = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.awardL);
            this.noAwardLabel = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.noAwardL);
            this.awardAddButton = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.awardAdd);
            this.certsDivider = findViewById(com.ydl.fitsculpturetrainer.R.id.certsDiv);
            this.certsRecyclerView = (RecyclerView) findViewById(com.ydl.fitsculpturetrainer.R.id.certsRV);
            this.certLabel = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.certL);
            this.certAddButton = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.certAdd);
            this.noCertLabel = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.noCertL);
            this.timingsDivider = findViewById(com.ydl.fitsculpturetrainer.R.id.timingsDiv);
            this.certifiedImage = (ImageView) findViewById(com.ydl.fitsculpturetrainer.R.id.certfiedImg);
            this.editPictureButton = (ImageView) findViewById(com.ydl.fitsculpturetrainer.R.id.editDP);
            this.editCoverButton = (ImageButton) findViewById(com.ydl.fitsculpturetrainer.R.id.editCoverDP);
            this.communityProfileButton = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.btnCommunityProfile);
            this.communityProfileDivider = findViewById(com.ydl.fitsculpturetrainer.R.id.communityProfileDiv);
            this.ratingBarContainer = (LinearLayout) findViewById(com.ydl.fitsculpturetrainer.R.id.ratingBarContainer);
            this.ratingBar = (RatingBar) findViewById(com.ydl.fitsculpturetrainer.R.id.rating);
            this.ratingInfoText = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.ratingInfo);
            this.ratingDivider = findViewById(com.ydl.fitsculpturetrainer.R.id.ratingDiv);
            this.referenceLabel = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.refrenceLabel);
            this.referenceCodeText = (TextView) findViewById(com.ydl.fitsculpturetrainer.R.id.refrenceCode);
            // These views stay hidden until onSuccessEvent shows them, so a screen whose load
            // fails keeps them hidden.
            UiHelper.hideViews(this.mainLayout, this.editProfileButton);
            this.userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When a profile-picture address is stored, a tap opens it in the zoom screen.
                    // With none stored, the tap starts a profile-picture change, just like the
                    // edit button.
                    if (!TrainerPrefs.getInstance().getString(TrainerPrefs.profilePicKey, "").equalsIgnoreCase("")) {
                        Intent intent = new Intent(TrainerProfileActivity.this, ZoomImageActivity.class);
                        intent.putExtra("url", TrainerPrefs.getInstance().getString(TrainerPrefs.profilePicKey, ""));
                        TrainerProfileActivity.this.startActivity(intent);
                        return;
                    }
                    // imageEditType has to be set before the permission check, because every later
                    // step of the picture flow branches on it.
                    TrainerProfileActivity.this.imageEditType = "editProfile";
                    TrainerProfileActivity.requestImagePermissions(TrainerProfileActivity.this, view);
                }
            });
            this.editPictureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrainerProfileActivity.this.imageEditType = "editProfile";
                    TrainerProfileActivity.requestImagePermissions(TrainerProfileActivity.this, view);
                }
            });
            this.editCoverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrainerProfileActivity.this.imageEditType = "editCover";
                    TrainerProfileActivity.requestImagePermissions(TrainerProfileActivity.this, view);
                }
            });
            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrainerProfileActivity.this.finish();
                }
            });
            this.transformationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The transformation intent passes canEdit from isOwnProfile and the current
                    // trainerId; the reviews intent below sets neither extra.
                    Intent intent = new Intent(TrainerProfileActivity.this, ClientTestimonials.class);
                    intent.putExtra("clientId", "");
                    intent.putExtra("screenType", "trainer");
                    intent.putExtra("achievementType", "TRAN");
                    intent.putExtra("clientType", "");
                    intent.putExtra("operation", "add");
                    intent.putExtra("canEdit", TrainerProfileActivity.this.isOwnProfile);
                    intent.putExtra("trainerId", TrainerProfileActivity.this.trainerId);
                    TrainerProfileActivity.this.startActivity(intent);
                }
            });
            this.myReviewsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TrainerProfileActivity.this, ClientTestimonials.class);
                    intent.putExtra("clientId", "");
                    intent.putExtra("screenType", "trainer");
                    intent.putExtra("achievementType", "TESTI");
                    intent.putExtra("clientType", "");
                    intent.putExtra("operation", "add");
                    TrainerProfileActivity.this.startActivity(intent);
                }
            });
            this.editProfileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Carries the last loaded experience and categories. The button is only shown
                    // after a successful own-profile load, so these are filled by then.
                    Intent intent = new Intent(TrainerProfileActivity.this, TrainerProfileEditActivity.class);
                    intent.putExtra("experience", TrainerProfileActivity.this.experience);
                    com.android.tools.r8.GeneratedOutlineSupport.a(TrainerProfileActivity.this.specialisationText, intent, "specialisation");
                    intent.putExtra("list", TrainerProfileActivity.this.fitnessCenterCategories);
                    TrainerProfileActivity.this.startActivity(intent);
                }
            });
            this.certAddButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both add buttons open the same screen, told apart by achievementType "CERT"
                    // or "AWARDS", the same strings the adapters receive as titles.
                    Intent intent = new Intent(TrainerProfileActivity.this, TrainerImageAddActivity.class);
                    intent.putExtra("achievementType", "CERT");
                    intent.putExtra("operation", "add");
                    TrainerProfileActivity.this.startActivity(intent);
                }
            });
            this.awardAddButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TrainerProfileActivity.this, TrainerImageAddActivity.class);
                    intent.putExtra("achievementType", "AWARDS");
                    intent.putExtra("operation", "add");
                    TrainerProfileActivity.this.startActivity(intent);
                }
            });
            this.communityProfileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the community profile for communityUserId, with the user type
                    // "Trainer".
                    Intent intent = new Intent(TrainerProfileActivity.this, CommunityProfileActivity.class);
                    intent.putExtra("profileUserId", TrainerProfileActivity.this.communityUserId);
                    intent.putExtra("profileUserType", "Trainer");
                    TrainerProfileActivity.this.startActivity(intent);
                }
            });
            applyStyles();
            // A missing TrainerId extra means the signed-in trainer's own profile: the stored id
            // is used and isOwnProfile stays true. A present extra is compared with the stored id.
            this.trainerId = getIntent().getStringExtra("TrainerId");
            String str = this.trainerId;
            if (str == null) {
                this.trainerId = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "");
            } else {
                this.isOwnProfile = str.equals(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, ""));
            }
            if (!this.isOwnProfile) {
                // When viewing someone else, every edit control and the about section are hidden.
                // Without a non-blank trainerUserId extra, the community link is hidden and its id
                // emptied.
                UiHelper.hideViews(this.editCoverButton, this.editPictureButton, this.awardAddButton, this.certAddButton, this.editProfileButton, this.aboutLayout);
                if (getIntent().getStringExtra("trainerUserId") == null || getIntent().getStringExtra("trainerUserId").trim().equals("")) {
                    this.communityUserId = "";
                    UiHelper.hideViews(this.communityProfileButton, this.communityProfileDivider);
                } else {
                    this.communityUserId = getIntent().getStringExtra("trainerUserId");
                }
            }
            // The load starts only after trainerId and isOwnProfile are settled, because the
            // success handler reads isOwnProfile.
            loadTrainerProfile(this.trainerId);
            if (getIntent().getStringExtra("Name") != null) {
                this.userNameText.setText(getIntent().getStringExtra("Name"));
            }
            // The reviews button, the second divider and the membership card stay hidden; nothing
            // in this class shows them again.
            UiHelper.hideViews(this.myReviewsButton, this.divider2, this.buyMembershipCard);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        UiHelper.dismissProgress(this);
        if (errorResponse.getClassName().equals(TrainerProfileActivity.class.getName())) {
            UiHelper.showSnackbar(this.mainContainer, "Failed to load data", 0);
        } else if (errorResponse.getClassName().equals("UPLOAD_PIC")) {
            UiHelper.showSnackbar(this.mainContainer, "Failed to update Profile Picture", 0);
        }
        Logger.log(errorResponse.getStatus_code());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Uri uri = this.pendingImageUri;
        if (uri == null || grantResults.length <= 0 || grantResults[0] != 0) {
            Toast.makeText(this, "Cancelling, required permissions are not granted", 1).show();
        } else {
            startCrop(uri);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppApplication.refreshTrainerProfile) {
            loadTrainerProfile(this.trainerId);
        }
    }

    /**
     * Takes a View parameter, the shape an XML onClick handler needs. It starts the cropper
     * library's camera-or-gallery chooser, whose result arrives with request code 200.
     */
    public void onSelectImageClick(View view) {
        com.theartofdev.edmodo.cropper.CropImage.startPickImageActivity(this);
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

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(this);
        loadTrainerProfile(this.trainerId);
        AppApplication.refreshTrainerProfile = true;
    }

    /**
     * Shows the wait dialog and queues the getTrainer request asynchronously. The request carries
     * the API key, the form content type, the stored user id (default "0") and the given trainer
     * id. Nothing is returned here; the TrainerProfileDO subscriber applies the loaded profile.
     * Each call builds a new repository and callback, so repeated calls can overlap.
     */
    public final void loadTrainerProfile(String trainerId) {
        UiHelper.showProgressDialog(this, "Please wait...", true);
        CheckinRepository checkinRepository = new CheckinRepository(this);
        String userId = TrainerPrefs.getInstance().getString(TrainerPrefs.userIdKey, "0");
        CheckinRepository.apiService.getTrainer(AppConstants.apiKey, "application/x-www-form-urlencoded", userId, trainerId).enqueue(new TrainerProfileCallback(checkinRepository));
    }

    /**
     * Horizontal list of certificate or award cards. title holds "CERT" or "AWARDS" and is written
     * into each card's hidden label, and screenWidth sets the card width when the list has more
     * than one item.
     */
    public class AchievementAdapter extends RecyclerView.Adapter {
        public List<TrainerCertDO> items;
        public Context context;
        public String title;
        public int screenWidth;

        /**
         * Holds the title, the hidden label, the image and the clickable container of one card.
         */
        public class AchievementHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView labelView;
            public ImageView imageView;
            public LinearLayout containerView;

            public AchievementHolder(View view) {
                super(view);
                this.titleView = (TextView) view.findViewById(com.ydl.fitsculpturetrainer.R.id.title);
                this.labelView = (TextView) view.findViewById(com.ydl.fitsculpturetrainer.R.id.award);
                this.imageView = (ImageView) view.findViewById(com.ydl.fitsculpturetrainer.R.id.image);
                this.containerView = (LinearLayout) view.findViewById(com.ydl.fitsculpturetrainer.R.id.container);
                // Reads the outer adapter's context, which the constructor sets before any holder
                // exists.
                UiHelper.applyRegularFont(AchievementAdapter.this.context, this.titleView);
            }
        }

        public AchievementAdapter(List<TrainerCertDO> items, Context context, String title, int screenWidth) {
            this.items = items;
            this.context = context;
            this.title = title;
            this.screenWidth = screenWidth;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Every item inflates the same card layout, whatever the view type.
            return new AchievementHolder(com.android.tools.r8.GeneratedOutlineSupport.a(viewGroup, com.ydl.fitsculpturetrainer.R.layout.trainer_award_cert_list_raw, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            AchievementHolder achievementHolder = (AchievementHolder) viewHolder;
            try {
                // Items take the screen width minus 13 percent when there is more than one
                int itemWidth = this.screenWidth - this.screenWidth / 100 * 13;
                if (this.items.size() > 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, -2);
                    // The margins are 16 raw pixels on each side, not density-independent units.
                    layoutParams.setMargins(16, 16, 16, 16);
                    achievementHolder.containerView.setLayoutParams(layoutParams);
                }
                UiHelper.hideViews(achievementHolder.labelView);
                achievementHolder.labelView.setText(this.title);
                UiHelper.loadImage(this.context, achievementHolder.imageView, this.items.get(position).getImage());
                // A null or empty title hides the title view; otherwise it is shown again, because
                // recycled holders may have hidden it.
                if (this.items.get(position).getTitle() == null || this.items.get(position).getTitle().equals("")) {
                    UiHelper.hideViews(achievementHolder.titleView);
                } else {
                    UiHelper.showViews(achievementHolder.titleView);
                    achievementHolder.titleView.setText(this.items.get(position).getTitle());
                }
                // The container is tagged with its position before the click listener, built from
                // this adapter and holder, is attached.
                achievementHolder.containerView.setTag(Integer.valueOf(position));
                achievementHolder.containerView.setOnClickListener(new AchievementClickListener(this, achievementHolder));
            } catch (Exception e) {
                Logger.log(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // onSuccessEvent only builds an adapter for a non-null, non-empty list.
            return this.items.size();
        }
    }

    /** The screen that the too-large-picture alerts close. */
    public static class FinishClickHolder {
        public final TrainerProfileActivity owner;

        public FinishClickHolder(TrainerProfileActivity owner) {
            this.owner = owner;
        }
    }

    /**
     * Subtype of FinishClickHolder with the same owner. The profile-picture size alert uses it
     * with TrainerProfileFinishDialogListener, while the cover alert uses the base type.
     */
    public static class FinishDialogHolder extends FinishClickHolder {
        public FinishDialogHolder(TrainerProfileActivity owner) {
            super(owner);
        }
    }
}
