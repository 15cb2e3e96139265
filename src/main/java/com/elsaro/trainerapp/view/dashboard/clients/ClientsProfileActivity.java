/*
 * Shows one client's profile to a trainer and acts as the hub for that client's check-in, plans,
 * forms, analyses, subscription, steps target, video call and profile photo. onCreate binds the
 * views and reads the client id from the launch Intent. onResume asks ClientRepository for the
 * profile, and the reply arrives on the EventBus as a ClientsProfileDO, which showClientProfile
 * turns into text and visibility. That render depends on the client type, the server flags and the
 * global AppApplication switches. Check-in, check-out, deletion and photo upload each start a
 * request, and their results come back through the @Subscribe handlers or the
 * ClientRepository.ClientView callbacks. Those handlers clear the progress dialog and update the
 * screen or reload the profile. The shared check-in id lives in AppApplication.checkedInId and is
 * passed to the session and performance screens.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckInDO;
import com.elsaro.trainerapp.model.clients.ClientCheckOutDO;
import com.elsaro.trainerapp.model.clients.ClientsProfileDO;
import com.elsaro.trainerapp.model.clients.CustomerFormDetailsDO;
import com.elsaro.trainerapp.model.clients.PhysiotheraphyFormDetailsDO;
import com.elsaro.trainerapp.model.home.StartLiveDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.calculators.CalorieGoalActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.BodyPartAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.clients.logweight.WeightListsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.performance.ProfileStatisticsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PersonalTrainingActivity;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.UserSubscriptionsActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.ClientTestimonials;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.AssignDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutDayPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImage.ActivityBuilder;
import app.common.AppConstants;
import app.common.UiHelper;
import app.common.Logger;
import app.client.list.AnalysisListAdapter;
import app.client.profile.ProfileClient;
import app.fitness.level.ClientsProfilePermissionListener;
import app.fitness.level.ClientsProfileExitListener;
import app.network.callback.ClientRepository;
import app.network.callback.SendAppLinkCallback;
import app.trainer.core.ui.dashboard.common.dialogs.SelectionHost;
import com.theartofdev.edmodo.cropper.CropImage;

/**
 * One activity serves three roles: it is the click listener for every tappable view, the
 * ClientView that repositories report to, and the host that receives the steps selection sheet's
 * callbacks. Registration with EventBus only lasts from onStart to onStop, so bus replies that
 * arrive while the screen is stopped are not handled here; onResume reloads to catch up.
 */
public class ClientsProfileActivity extends AppCompatActivity implements View.OnClickListener, ClientRepository.ClientView, SelectionHost.SelectionHostCallback {

    /**
     * Request code for the image picker started by onSelectImageClick; onActivityResult compares
     * the returned code with this value, so the two must stay equal.
     */
    private static final int PICK_IMAGE_ID = 200;
    /**
     * Request code that startImageCrop passes to startActivityForResult and that onActivityResult
     * checks to recognise the cropped image coming back.
     */
    private static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    /**
     * Result code (not request code) that the crop screen reports on failure; onActivityResult
     * compares resultCode with it and shows a toast.
     */
    private static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    /**
     * showAppLinkOnLoad comes from the "showSendAppLink" extra and is cleared after its first
     * prompt. checkedIn mirrors whether the client currently has a check-in id and is forwarded as
     * "makeSilentCall" to the session and performance screens.
     */
    public boolean showAppLinkOnLoad,checkedIn;
    /**
     * Forwarded as "performanceFlow" when a session is started; nothing in this class assigns it,
     * so that extra is false unless another class sets the field.
     */
    public boolean performanceFlow;

    public LinearLayout startActivityLayout, performanceLayout, measurementLayout, transformationLayout,
            bodyStatsLayout, medicalHistoryLayout, weightAnalysisLayout, cardioAnalysisLayout, weightLayout, clientFormLayout,
            fitnessToolLayout, dietAnalysisLayout, analysisLayout, subscriptionLayout, viewSubscriptionLayout;
    /**
     * Holds the launch Intent during onCreate and is then reused for every outgoing navigation.
     * After the first tap it no longer refers to the Intent that opened this screen.
     */
    public Intent intent;
    /**
     * dietIdText and workoutIdText double as state: showClientProfile writes "1" or "0" into them,
     * and onClick reads that text back to decide which plan screen to open. clientUserIdText and
     * clientNameText are likewise read back as the id and name extras for other screens.
     */
    public TextView clientNameText, clientUserIdText, clientAgeText, dietPlanText, clientGenderText, workoutIdText,
            checkInStatusText, startSessionText, clientSessionText, measurementText, clientTypeText, otherPtClientInfoText,
            dietIdText, basicInfoLabel, basicInfoEditText, heightText, weightText, checkInsText, workoutPlanText, levelText,
            goalText, startActivityText, performanceText, emailText, mobileText, memberIdText, aboutLabel, transformationText,
            medicalHistoryText, subscriptionText, clientFormText, pelsaNiaText, bodyFatText, bmiText,
            weightAnalysisText, cardioAnalysisText, viewSubscriptionText, dietAnalysisText, physioFormText,
            gymFreeTrialLabel, ptFreeTrialLabel, dailyTargetText, yesterdayStepsText;
    public CardView checkInCard, workoutPlanCard, dietPlanCard, clientSessionCard, startSessionCard, lastLogCard;
    public ImageView checkInImage, subscriptionImage, profilePicView, editProfilePicView, sendAppView,
            medicalHistoryImage;
    /**
     * Picked image URI parked here while READ_EXTERNAL_STORAGE is requested, so
     * onRequestPermissionsResult can resume cropping with it.
     */
    public Uri imageUri;
    public View divider, analysisView, subscriptionView, startActivityDivider, performanceDivider, clientFormDivider;
    /**
     * Both point at the latest loaded profile: onSuccessEvent sets clientProfile, and
     * showClientProfile sets profileDetails. onClick reads age, gender, level, app link message
     * and request flag from them.
     */
    public ClientsProfileDO clientProfile, profileDetails;
    public ImageButton backButton;
    public Button assignButton;
    public RecyclerView analysisRecyclerView;
    /**
     * encodedImage is the Base64 JPEG sent on upload, and profilePicUrl is the last server picture
     * used to restore the view when an upload is refused. clientType starts empty and is replaced
     * by the profile's type on each render. loadAction is passed to every profile reload; nothing
     * in this class assigns it, so reloads stay plain profile fetches.
     */
    public String encodedImage, profilePicUrl, imageSizeUnit, clientUserId, clientType = "", recommendedCal = "", loadAction = "";
    public TextView activityLevelText, lastLogLabel, lastLogExerciseText;
    public TextView deleteClientLabel;
    /**
     * Written by isImageSizeValid together with imageSizeUnit: a value rounded to two decimals in
     * kb, mb or gb.
     */
    public float imageSize;
    public RelativeLayout mainContainer, videoCallLayout, stepsLayout;
    /**
     * Read when the profile picture is tapped. This class never sets it to true, so every tap goes
     * through the permission check unless another class sets the field.
     */
    public boolean permissionGranted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before the window and content view are touched.
        super.onCreate(savedInstanceState);
        // In live builds FLAG_SECURE blocks screenshots and shows a blank window in the recent
        // apps list. The flag is set before setContentView so the first frame is already
        // protected.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_clients_profile);

        // Every lookup and listener setup is in one try block. Any exception stops binding at that
        // point and is only logged, so views after the failing line stay null and later code that
        // uses them would fail.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            profilePicView = (ImageView) findViewById(R.id.clientProfilePic);
            editProfilePicView = (ImageView) findViewById(R.id.editProfilePic);
            clientUserIdText = (TextView) findViewById(R.id.txtClientUserId);
            clientNameText = (TextView) findViewById(R.id.txtClientName);
            clientAgeText = (TextView) findViewById(R.id.txtClientAge);
            clientGenderText = (TextView) findViewById(R.id.txtClientGender);
            dietPlanCard = findViewById(R.id.cardviewDietPlan);
            dietIdText = (TextView) findViewById(R.id.txtDietId);
            dietPlanText = (TextView) findViewById(R.id.txtDietPlan);
            workoutPlanCard = findViewById(R.id.cardviewWorkoutPlan);
            workoutIdText = (TextView) findViewById(R.id.txtWorkoutId);
            workoutPlanText = (TextView) findViewById(R.id.txtWorkoutPlan);
            checkInCard = findViewById(R.id.cardviewCheckIn);
            checkInImage = (ImageView) findViewById(R.id.imgClientCheckIn);
            checkInStatusText = (TextView) findViewById(R.id.txtCheckInStatus);
            startSessionCard = findViewById(R.id.cardviewStartSession);
            startSessionText = (TextView) findViewById(R.id.txtStartSession);
            clientSessionCard = findViewById(R.id.cardviewClientSession);
            clientSessionText = (TextView) findViewById(R.id.txtClientSession);
            basicInfoLabel = (TextView) findViewById(R.id.txtLabelBasicInfo);
            basicInfoEditText = (TextView) findViewById(R.id.txtBasicInfoAddEdit);
            heightText = (TextView) findViewById(R.id.txtClientHeight);
            weightText = (TextView) findViewById(R.id.txtClientWeight);
            checkInsText = (TextView) findViewById(R.id.txtClientCheckIns);
            levelText = (TextView) findViewById(R.id.txtClientLevel);
            goalText = (TextView) findViewById(R.id.txtClientGoal);
            startActivityLayout = (LinearLayout) findViewById(R.id.linearStartActivity);
            startActivityText = (TextView) findViewById(R.id.txtStartActivity);
            performanceLayout = (LinearLayout) findViewById(R.id.linearViewPerformance);
            performanceText = (TextView) findViewById(R.id.txtViewPerformance);
            measurementLayout = (LinearLayout) findViewById(R.id.linearViewMeasurement);
            measurementText = (TextView) findViewById(R.id.txtViewMeasurement);
            transformationLayout = (LinearLayout) findViewById(R.id.linearViewClientTransformation);
            transformationText = (TextView) findViewById(R.id.txtViewClientTransformation);
            aboutLabel = (TextView) findViewById(R.id.txtLabelAbout);
            emailText = (TextView) findViewById(R.id.txtClientEmail);
            mobileText = (TextView) findViewById(R.id.txtClientMobileNo);
            memberIdText = (TextView) findViewById(R.id.txtClientMemberId);
            subscriptionImage = (ImageView) findViewById(R.id.imgViewSubscription);
            assignButton = (Button) findViewById(R.id.btnAssign);
            medicalHistoryLayout = (LinearLayout) findViewById(R.id.linearViewMedicalHistory);
            medicalHistoryImage = (ImageView) findViewById(R.id.imgViewMedHistory);
            subscriptionLayout = (LinearLayout) findViewById(R.id.linearSubscription);
            medicalHistoryText = (TextView) findViewById(R.id.txtViewMedicalHistory);
            subscriptionText = (TextView) findViewById(R.id.txtSubscription);
            viewSubscriptionLayout = (LinearLayout) findViewById(R.id.linearViewSubscription);
            viewSubscriptionText = (TextView) findViewById(R.id.txtViewSubscription);
            subscriptionView = findViewById(R.id.subscriptionView);
            divider = findViewById(R.id.div1);
            lastLogCard = findViewById(R.id.cardviewLastLog);
            lastLogLabel = (TextView) findViewById(R.id.lblLog);
            lastLogExerciseText = (TextView) findViewById(R.id.txtLogExercise);
            gymFreeTrialLabel = (TextView) findViewById(R.id.gymFreeTrialLbl);
            ptFreeTrialLabel = (TextView) findViewById(R.id.ptFreeTrialLbl);
            analysisLayout = (LinearLayout) findViewById(R.id.linearAnalysis);
            weightAnalysisLayout = (LinearLayout) findViewById(R.id.linearWtAnalysis);
            weightAnalysisText = (TextView) findViewById(R.id.txtWtAnalysis);
            cardioAnalysisLayout = (LinearLayout) findViewById(R.id.linearCardioAnalysis);
            cardioAnalysisText = (TextView) findViewById(R.id.txtCardioAnalysis);
            analysisView = findViewById(R.id.analysisView);
            dietAnalysisLayout = (LinearLayout) findViewById(R.id.linearDietAnalysis);
            dietAnalysisText = (TextView) findViewById(R.id.txtDietAnalysis);
            weightLayout = (LinearLayout) findViewById(R.id.weightLayout);
            bodyFatText = (TextView) findViewById(R.id.txtBodyFat);
            bmiText = (TextView) findViewById(R.id.txtBMI);
            bodyStatsLayout = (LinearLayout) findViewById(R.id.bodyStatsLayout);
            activityLevelText = (TextView) findViewById(R.id.txtClientActvityLevel);
            analysisRecyclerView = (RecyclerView) findViewById(R.id.analysisRV);
            clientTypeText = (TextView) findViewById(R.id.txtClientType);
            otherPtClientInfoText = findViewById(R.id.txtOtherPTClientInfo);
            startActivityDivider = findViewById(R.id.divStartActivity);
            performanceDivider = findViewById(R.id.divViewPerformance);
            clientFormLayout = (LinearLayout) findViewById(R.id.linearClientForm);
            clientFormText = (TextView) findViewById(R.id.txtClientForm);
            clientFormDivider = findViewById(R.id.divClientForm);
            fitnessToolLayout = (LinearLayout) findViewById(R.id.linearViewFitnessTool);
            pelsaNiaText = (TextView) findViewById(R.id.txtViewPelsaNia);
            deleteClientLabel = (TextView) findViewById(R.id.deleteClientLbl);
            videoCallLayout = findViewById(R.id.videoCallLayout);
            stepsLayout = findViewById(R.id.stepsLayout);
            dailyTargetText = findViewById(R.id.txtDailyTarget);
            yesterdayStepsText = findViewById(R.id.txtYesterdaySteps);
            // Underlines the daily target so it reads as tappable; tapping it opens the steps
            // selection sheet.
            dailyTargetText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            // physioFormLayout is declared further down with the other fields, but it must be
            // bound here, before the listener call and the hideViews call below use it.
            physioFormLayout = (LinearLayout) findViewById(R.id.linearPhysioForm);
            physioFormText = (TextView) findViewById(R.id.txtPhysioForm);
            sendAppView = (ImageView) findViewById(R.id.btnSendApp);
            //applying onClick events
            backButton.setOnClickListener(this);
            // Every listener registered here is this activity, so all taps funnel into onClick,
            // which switches on the view id.
            profilePicView.setOnClickListener(this);
            editProfilePicView.setOnClickListener(this);
            dietPlanCard.setOnClickListener(this);
            workoutPlanCard.setOnClickListener(this);
            checkInCard.setOnClickListener(this);
            startSessionCard.setOnClickListener(this);
            clientSessionCard.setOnClickListener(this);
            basicInfoEditText.setOnClickListener(this);
            startActivityLayout.setOnClickListener(this);
            performanceLayout.setOnClickListener(this);
            measurementLayout.setOnClickListener(this);
            transformationLayout.setOnClickListener(this);
            medicalHistoryLayout.setOnClickListener(this);
            subscriptionText.setOnClickListener(this);
            viewSubscriptionLayout.setOnClickListener(this);
            subscriptionLayout.setOnClickListener(this);
            assignButton.setOnClickListener(this);
            weightAnalysisLayout.setOnClickListener(this);
            cardioAnalysisLayout.setOnClickListener(this);
            dietAnalysisLayout.setOnClickListener(this);
            weightLayout.setOnClickListener(this);
            bodyStatsLayout.setOnClickListener(this);
            clientFormLayout.setOnClickListener(this);
            fitnessToolLayout.setOnClickListener(this);
            deleteClientLabel.setOnClickListener(this);
            videoCallLayout.setOnClickListener(this);
            dailyTargetText.setOnClickListener(this);
            yesterdayStepsText.setOnClickListener(this);
            physioFormLayout.setOnClickListener(this);
            sendAppView.setOnClickListener(this);

            // Clears any check-in id a previously viewed client left in the global, so it cannot
            // be sent with this client's session until the profile reports its own id.
            AppApplication.checkedInId = "";
            intent = getIntent();
            // clientUserId stays null when the extra is absent, and the reload in onResume then
            // passes null to the repository.
            if (intent.getStringExtra("clientUserId") != null)
                clientUserId = intent.getStringExtra("clientUserId");
            // The value of this extra is read and not kept.
            if (intent.getStringExtra("clientMember") != null)
                intent.getStringExtra("clientMember");
            if (intent.getStringExtra("clientCheckIn") != null)
                intent.getStringExtra("clientCheckIn");
            // When the launching screen sets this extra, the first profile render opens the
            // send-app-link prompt automatically.
            showAppLinkOnLoad = intent.getBooleanExtra("showSendAppLink", false);
            // The physio form row starts hidden and is only shown once a profile arrives and
            // physioFormViewAllowed is true.
            UiHelper.hideViews(physioFormLayout);
            // Only sets fonts; each view's visibility is decided later by showClientProfile.
            setupViewVisibility();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Dismisses a progress dialog that a request may have left open, so it is not left attached to
     * a window that no longer exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy; UiHelper receives the activity that owned the dialog.
        UiHelper.dismissProgress(this);
    }

    /**
     * Applies semibold, bold and regular typefaces to fixed groups of labels. It does not change
     * any view's visibility.
     */
    public final void setupViewVisibility() {
        UiHelper.applySemiboldFont(this, gymFreeTrialLabel, ptFreeTrialLabel, deleteClientLabel);
        UiHelper.applyBoldFont(this, new View[]{clientNameText});
        UiHelper.applyRegularFont(this, subscriptionText, weightAnalysisText, cardioAnalysisText, dietAnalysisText);

        UiHelper.applySemiboldFont(this, dietPlanText, workoutPlanText, startSessionText, clientSessionText, null, basicInfoLabel, basicInfoEditText,
                startActivityText, performanceText, measurementText, aboutLabel, transformationText, checkInStatusText, medicalHistoryText,
                viewSubscriptionText, lastLogLabel, lastLogExerciseText, clientFormText, pelsaNiaText, physioFormText);
    }

    /**
     * Physio assessment entry row; visibility follows AppApplication.physioFormViewAllowed on each
     * profile render.
     */
    public LinearLayout physioFormLayout;

    /**
     * Renders one profile onto the screen in a fixed order: picture, basic fields, plan flags,
     * check-in state, subscription banner, trial labels, analysis grid, client-type sections,
     * badge, steps and the optional app link prompt. The online-training override comes last. Each
     * step overwrites the state from the previous render, so calling it again after a reload is
     * safe for the views it touches. Any exception partway through is logged and leaves the
     * remaining views as they were.
     */
    public final void showClientProfile(final ClientsProfileDO cpdo) {
        try {
            // Kept for onClick, which reads age, gender, level and app link message from it when
            // building extras.
            profileDetails = cpdo;
            mainContainer.setVisibility(View.VISIBLE);
            // A null recommended calorie value becomes "", so the diet screens always receive a
            // non-null "recommendedCal" extra.
            recommendedCal = cpdo.getRecommendedCal() == null ? "" : cpdo.getRecommendedCal();
            // A blank picture field, or one equal to the fixed base URL in the comparison, counts
            // as having no picture. It shows the placeholder and stores an empty profilePicUrl,
            // which the upload-failure path later uses to decide what to restore.
            if (cpdo.getCustomerProfilePic().trim().equalsIgnoreCase("") || cpdo.getCustomerProfilePic().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                profilePicUrl = "";

                UiHelper.loadImageResource(ClientsProfileActivity.this, profilePicView, R.drawable.ic_user_color);
            } else {
                UiHelper.loadImageWithOptions(this, profilePicView, cpdo.getCustomerProfilePic(), false);

                profilePicUrl = cpdo.getCustomerProfilePic();
            }
            //profile data
            clientUserIdText.setText(cpdo.getCustomerUserId());
            // The name is set unless both parts are empty. For example, first "Ana" and last ""
            // gives "Ana " with a trailing space. When both are empty, the view keeps whatever
            // text it already had.
            if (!(cpdo.getCustomerFirstName().equalsIgnoreCase("") && cpdo.getCustomerLastName().equalsIgnoreCase(""))) {
                clientNameText.setText(cpdo.getCustomerFirstName() + " " + cpdo.getCustomerLastName());
            }
            // An empty age hides the age view instead of showing a placeholder, and the gender
            // line below depends on that text.
            if (!cpdo.getCustomerAge().equalsIgnoreCase("")) {
                clientAgeText.setText("Age: " + cpdo.getCustomerAge());
            } else {
                clientAgeText.setVisibility(View.GONE);
            }

            // The gender gets a separator only when age text is present on the same row. For
            // example, age "30" and gender "F" give "Age: 30" and "| Gender: F"; with no age it is
            // just "Gender: F".
            if (!cpdo.getCustomerGender().equalsIgnoreCase("")) {
                if (clientAgeText.getText().toString().equalsIgnoreCase("")) {
                    clientGenderText.setText("Gender: " + cpdo.getCustomerGender());
                } else {
                    clientGenderText.setText("| Gender: " + cpdo.getCustomerGender());
                }
            } else {
                clientGenderText.setVisibility(View.GONE);
            }

            // This and the following fields use the same rule: an empty string from the server
            // shows "--". Height, weight, level, goal, email, mobile, member id and check-in count
            // assume the getter returns non-null; a null there throws and the outer catch ends the
            // render.
            if (!cpdo.getCustomerHeight().equalsIgnoreCase("")) {
                heightText.setText(cpdo.getCustomerHeight());
            } else {
                heightText.setText("--");
            }

            if (!cpdo.getCustomerWeightKg().equalsIgnoreCase("")) {
                weightText.setText(cpdo.getCustomerWeightKg());
            } else {
                weightText.setText("--");
            }
            // Body fat and BMI may be null as well as empty, and both cases show "--".
            if (cpdo.getBodyFat() != null && !cpdo.getBodyFat().equalsIgnoreCase("")) {
                bodyFatText.setText(cpdo.getBodyFat());
            } else {
                bodyFatText.setText("--");
            }
            if (cpdo.getBmi() != null && !cpdo.getBmi().equalsIgnoreCase("")) {
                bmiText.setText(cpdo.getBmi());
            } else {
                bmiText.setText("--");
            }

            if (!cpdo.getCustomerLevel().equalsIgnoreCase("")) {
                levelText.setText(cpdo.getCustomerLevel());
            } else {
                levelText.setText("--");
            }

            if (!cpdo.getCustomerGoal().equalsIgnoreCase("")) {
                goalText.setText(cpdo.getCustomerGoal());
            } else {
                goalText.setText("--");
            }

            if (!cpdo.getCustomerEmail().equalsIgnoreCase("")) {
                emailText.setText(cpdo.getCustomerEmail());
            } else {
                emailText.setText("--");
            }

            if (!cpdo.getCustomerMobile().equalsIgnoreCase("")) {
                mobileText.setText(cpdo.getCustomerMobile());
            } else {
                mobileText.setText("--");
            }

            if (!cpdo.getMemberId().equalsIgnoreCase("")) {
                memberIdText.setText(cpdo.getMemberId());
            } else {
                memberIdText.setText("--");
            }

            if (!cpdo.getTotalCheckins().equalsIgnoreCase("")) {
                checkInsText.setText(cpdo.getTotalCheckins());
            } else {
                checkInsText.setText("--");
            }

            // The diet flag is copied into the hidden id text as "1" or "0" and the card label
            // changes with it. For example, "1" shows "Current Diet Plan", and onClick then opens
            // the current plan instead of the plan picker.
            if (cpdo.getIsDietAssigned().equalsIgnoreCase("1")) {
                dietIdText.setText("1");
                dietPlanText.setText("Current Diet Plan");
            } else {
                dietIdText.setText("0");
                dietPlanText.setText("Assign Diet plan");
            }
            // Same scheme for workouts: "1" means a program is assigned and the card opens the
            // assigned day plans; anything else opens the program list for assignment.
            if (cpdo.getIsWorkoutAssigned().equalsIgnoreCase("1")) {
                workoutIdText.setText("1");
                workoutPlanText.setText("Current Training Program");
            } else {
                workoutIdText.setText("0");
                workoutPlanText.setText("Assign Training Program");
            }

            if (AppApplication.checkedInId != null) {
                AppApplication.checkedInId = cpdo.getCheckedInId();
            } else {
                AppApplication.checkedInId = "";
            }

            // The check-in state comes only from the profile's checked-in id. Empty means not
            // checked in, so the card shows the check-in icon and "CHECK IN"; otherwise it shows
            // check-out, and the id goes into the global for the session screens. onClick later
            // decides the action from this label text.
            if (cpdo.getCheckedInId().equalsIgnoreCase("")) {
                checkedIn = false;
                checkInImage.setImageDrawable(this.getResources().getDrawable(R.drawable.check_in_color_icon));
                checkInStatusText.setText("CHECK IN");
                AppApplication.checkedInId = "";
            } else {
                checkedIn = true;
                checkInImage.setImageDrawable(this.getResources().getDrawable(R.drawable.check_out_color_icon));
                checkInStatusText.setText("CHECK OUT");
                AppApplication.checkedInId = cpdo.getCheckedInId();
            }
            // The send-app icon appears only when the server sends canSendLink as "1"; null or any
            // other value hides it.
            if (cpdo.getCanSendLink() != null && cpdo.getCanSendLink().equalsIgnoreCase("1")) {
                UiHelper.showViews(sendAppView);
            } else {
                UiHelper.hideViews(sendAppView);
            }

            // The subscription banner only exists when the app allows client subscriptions. Within
            // that, an empty status hides the banner itself, though the "view subscription" row
            // and divider keep their last state.
            if (AppApplication.clientSubscriptionAllowed) {
                if (!cpdo.getCustomerMembershipStatus().equalsIgnoreCase("")) {
                    UiHelper.showViews(subscriptionLayout, viewSubscriptionLayout, subscriptionView);
                    subscriptionLayout.setBackgroundResource(R.drawable.rounded_corners);
                    subscriptionLayout.setPadding(20, 20, 20, 20);
                    // The background was just set to rounded_corners, and the cast assumes that
                    // drawable is a GradientDrawable so setColor can tint it per status.
                    GradientDrawable gradientDrawable = (GradientDrawable) subscriptionLayout.getBackground();
                    // Each status code maps to a colour and a message. For example, "AC" gives
                    // green "Subscription is Active", "EX" and "US" both give "Subscription has
                    // Expired", and "ABT_END" and "PD" use the orange tint.
                    if (cpdo.getCustomerMembershipStatus().equalsIgnoreCase("AC")) {
                        gradientDrawable.setColor(Color.parseColor("#2ECC71"));
                        subscriptionText.setText("Subscription is Active");
                        subscriptionText.setTextColor(Color.parseColor("#FFFFFF"));

                    } else if (cpdo.getCustomerMembershipStatus().equalsIgnoreCase("EX")) {
                        gradientDrawable.setColor(Color.parseColor("#BF360C"));
                        subscriptionText.setText("Subscription has Expired");
                        subscriptionText.setTextColor(Color.parseColor("#FFFFFF"));

                    } else if (cpdo.getCustomerMembershipStatus().equalsIgnoreCase("ABT_END")) {
                        gradientDrawable.setColor(Color.parseColor("#F39C12"));
                        subscriptionText.setText("Subscription is about to end");
                        subscriptionText.setTextColor(Color.parseColor("#FFFFFF"));

                    } else if (cpdo.getCustomerMembershipStatus().equalsIgnoreCase("US")) {
                        gradientDrawable.setColor(Color.parseColor("#BF360C"));
                        subscriptionText.setText("Subscription has Expired");
                        subscriptionText.setTextColor(Color.parseColor("#FFFFFF"));

                    } else if (cpdo.getCustomerMembershipStatus().equalsIgnoreCase("PD")) {
                        gradientDrawable.setColor(Color.parseColor("#F39C12"));
                        subscriptionText.setText("Subscriber's payment is Pending");
                        subscriptionText.setTextColor(Color.parseColor("#FFFFFF"));

                    } else {
                        UiHelper.hideViews(subscriptionLayout);
                    }
                } else {
                    UiHelper.hideViews(subscriptionLayout);

                }
            } else {
                UiHelper.hideViews(subscriptionLayout, viewSubscriptionLayout, subscriptionView);

            }
            // Trial badges need the flag to be exactly "1" (case-insensitive compare); null hides
            // them.
            if (cpdo.getIsGymFreeTrial() != null && cpdo.getIsGymFreeTrial().equalsIgnoreCase("1")) {
                UiHelper.showViews(gymFreeTrialLabel);

            } else {
                UiHelper.hideViews(gymFreeTrialLabel);
            }

            if (cpdo.getIsPTFreeTrial() != null && cpdo.getIsPTFreeTrial().equalsIgnoreCase("1")) {
                UiHelper.showViews(ptFreeTrialLabel);

            } else {
                UiHelper.hideViews(ptFreeTrialLabel);
            }

            // Shows the fixed analysis rows according to the weight-training and cardio
            // permissions.
            if (AppApplication.weightTrainingAllowed || AppApplication.cardioAllowed) {
                UiHelper.showViews(analysisLayout, analysisView);
                if (AppApplication.weightTrainingAllowed) {
                    UiHelper.showViews(weightAnalysisLayout);

                } else {
                    UiHelper.hideViews(weightAnalysisLayout);
                }
                if (AppApplication.cardioAllowed) {
                    UiHelper.showViews(cardioAnalysisLayout);
                } else {
                    UiHelper.hideViews(cardioAnalysisLayout);
                }


            } else {
                UiHelper.hideViews(analysisLayout, analysisView);
            }
            // clientType is updated before the grid adapter below is built, so the adapter
            // receives this profile's type instead of the previous one.
            this.clientType = cpdo.getClientType();
            // Whatever the flags above chose, the fixed analysis rows end up hidden here; analyses
            // are offered through the grid built next.
            UiHelper.hideViews(analysisLayout, analysisView);
            // Builds the grid's labels from module and permission flags. For example, with
            // workouts shown, weight training and cardio allowed and diet hidden, the list is the
            // workout-analysis string, "Exercise Volume Graphs" and "Cardio Analysis": three tiles
            // over two rows.
            ArrayList<String> arrayList = new ArrayList<>();
            if (AppApplication.workoutModuleShown) {
                if (AppApplication.weightTrainingAllowed) {
                    arrayList.add(getResources().getString(R.string.lbl_workout_analysis));
                    arrayList.add("Exercise Volume Graphs");
                }
                if (AppApplication.cardioAllowed) {
                    arrayList.add("Cardio Analysis");
                }
            }
            if (AppApplication.dietModuleShown)
                if (AppApplication.dietPlanAllowed) {
                    arrayList.add("Weekly Diet Analysis");

                }

            // An empty list hides both the grid and its divider. Otherwise a two-column grid is
            // built with nested scrolling off, so it moves with the page instead of scrolling on
            // its own.
            if (arrayList.size() > 0) {
                UiHelper.showViews(analysisRecyclerView, analysisView);
                analysisRecyclerView.setNestedScrollingEnabled(false);
                analysisRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                analysisRecyclerView.setAdapter(new AnalysisListAdapter(this, arrayList, clientUserId, clientType));

            } else {
                UiHelper.hideViews(analysisRecyclerView, analysisView);
            }

            // The activity level may be null or empty, and both show "--".
            if (cpdo.getActvityLevel() != null && !cpdo.getActvityLevel().equalsIgnoreCase("")) {
                activityLevelText.setText(cpdo.getActvityLevel());
            } else {
                activityLevelText.setText("--");
            }

            // The delete label gets a red rounded background each render. Whether it is visible
            // depends on the server's canDelete flag being "1".
            deleteClientLabel.setBackgroundResource(R.drawable.rounded_corners);
            deleteClientLabel.setPadding(20, 10, 20, 10);
            GradientDrawable gradientDrawable = (GradientDrawable) deleteClientLabel.getBackground();
            gradientDrawable.setColor(getResources().getColor(com.ydl.fitsculpturetrainer.R.color.red));
            if (cpdo.getCanDelete() != null && cpdo.getCanDelete().equalsIgnoreCase("1")) {
                UiHelper.showViews(deleteClientLabel);
            } else {
                UiHelper.hideViews(deleteClientLabel);
            }

            // Physio form visibility depends only on the global permission, not on the client
            // type.
            if (AppApplication.physioFormViewAllowed) {
                UiHelper.showViews(physioFormLayout);
            } else {
                UiHelper.hideViews(physioFormLayout);
            }


            // For "OPT" clients, plan cards, session controls, last log, photo editing, forms and
            // video call are all hidden, and the picture is made untappable. The screen becomes
            // read-only apart from analyses and measurements.
            if (cpdo.getClientType().equalsIgnoreCase("OPT")) {
                this.clientType = cpdo.getClientType();

                UiHelper.hideViews(dietPlanCard,
                        workoutPlanCard,
                        startSessionCard,
                        clientSessionCard, startActivityLayout
                        , lastLogCard, editProfilePicView);


                UiHelper.hideViews(performanceLayout, performanceDivider, clientFormLayout, clientFormDivider, videoCallLayout, startActivityDivider);

                UiHelper.showViews(analysisView);
                // Disabling the picture view stops onClick from starting the photo picker for this
                // client type.
                profilePicView.setEnabled(false);

            } else if (cpdo.getClientType().equalsIgnoreCase("MPT")) {
                this.clientType = cpdo.getClientType();

                UiHelper.showViews(startSessionCard, analysisView);
                UiHelper.hideViews(analysisView);


                UiHelper.showViews(editProfilePicView, startActivityLayout, clientSessionCard);
                UiHelper.hideViews(startActivityLayout);

                // The video call row appears only when AppApplication.videoCallAllowed is true.
                if (AppApplication.videoCallAllowed) {
                    UiHelper.showViews(videoCallLayout);

                } else {
                    UiHelper.hideViews(videoCallLayout);
                }

                // With the workout module hidden, the session card, performance row and its
                // dividers are hidden as well, not just the plan card.
                if (AppApplication.workoutModuleShown) {
                    if (AppApplication.woPlanAllowed) {
                        UiHelper.showViews(workoutPlanCard);
                    } else {
                        UiHelper.hideViews(workoutPlanCard);
                    }
                } else {
                    UiHelper.hideViews(workoutPlanCard);
                    UiHelper.hideViews(startSessionCard, performanceLayout, performanceDivider, startActivityDivider);

                }

                if (AppApplication.dietModuleShown) {
                    if (AppApplication.dietPlanAllowed) {
                        UiHelper.showViews(dietPlanCard);
                    } else {
                        UiHelper.hideViews(dietPlanCard);
                    }
                } else {
                    UiHelper.hideViews(dietPlanCard);
                }

                // The custom client form row is shown or hidden together with the analysis
                // divider.
                if (AppApplication.customFormAvailable) {
                    UiHelper.showViews(analysisView, clientFormLayout);

                } else {
                    UiHelper.hideViews(analysisView, clientFormLayout);
                }


                // The last-log card appears only when the last body-part workout is non-blank
                // after trimming, and shows that trimmed text. This assumes the field is never
                // null.
                if (cpdo.getLastBodyPartWorkout().trim().equalsIgnoreCase("")) {

                    UiHelper.hideViews(lastLogCard);
                } else {
                    UiHelper.showViews(lastLogCard);
                    lastLogExerciseText.setText(cpdo.getLastBodyPartWorkout().trim());
                    String bodyPartIds = cpdo.getLastBodyPartWorkoutId();
                }

            } else if (cpdo.getClientType().equalsIgnoreCase("GT")) {
                this.clientType = cpdo.getClientType();
                UiHelper.hideViews(clientSessionCard, startSessionCard);
                UiHelper.hideViews(startActivityLayout, startActivityDivider, performanceLayout, performanceDivider, clientFormLayout, clientFormDivider, videoCallLayout);

                if (AppApplication.workoutModuleShown) {
                    if (AppApplication.woPlanAllowed) {
                        UiHelper.showViews(workoutPlanCard);
                    } else {
                        UiHelper.hideViews(workoutPlanCard);

                    }
                } else {
                    UiHelper.hideViews(workoutPlanCard);

                }


                if (AppApplication.dietModuleShown) {
                    if (AppApplication.dietPlanAllowed) {
                        UiHelper.showViews(dietPlanCard);
                    } else {
                        UiHelper.hideViews(dietPlanCard);

                    }
                } else {
                    UiHelper.hideViews(dietPlanCard);
                }

                if (cpdo.getLastBodyPartWorkout().trim().equalsIgnoreCase("")) {

                    UiHelper.hideViews(lastLogCard);
                } else {
                    UiHelper.showViews(lastLogCard);
                    lastLogExerciseText.setText(cpdo.getLastBodyPartWorkout().trim());
                    String bodyPartIds = cpdo.getLastBodyPartWorkoutId();
                }
            }

            // clientType is reassigned unconditionally, so types other than the three handled
            // above still set the badge and the extras that onClick passes on.
            this.clientType = cpdo.getClientType();
            UiHelper.showViews(clientTypeText);
            clientTypeText.setBackgroundResource(R.drawable.rounded_corners);
            clientTypeText.setPadding(20, 10, 20, 10);
            gradientDrawable = (GradientDrawable) clientTypeText.getBackground();
            // The badge reads "GT Client" in a fixed red for "GT" and "PT Client" in the trainer
            // colour for every other type, including "OPT" and "MPT".
            if (this.clientType.equals("GT")) {
                clientTypeText.setText("GT Client");
                gradientDrawable.setColor(Color.parseColor("#AE4450"));
            } else {
                clientTypeText.setText("PT Client");
                gradientDrawable.setColor(getResources().getColor(R.color.trainerIdentify));
            }

            // Only "OPT" clients get the extra info text.
            if (this.clientType.equals("OPT")) {
                UiHelper.showViews(otherPtClientInfoText);
            } else {
                UiHelper.hideViews(otherPtClientInfoText);
            }


            // The steps row is only for "MPT" clients. An empty or null target shows "Set Target"
            // as a prompt, and yesterday's steps fall back to "--".
            if (this.clientType.equals("MPT")) {
                UiHelper.showViews(stepsLayout);
                if (cpdo.getStepsTarget() != null && !cpdo.getStepsTarget().equals("")) {
                    dailyTargetText.setText(cpdo.getStepsTarget());
                } else {
                    dailyTargetText.setText("Set Target");
                }
                if (cpdo.getYesterdayLogSteps() != null && !cpdo.getYesterdayLogSteps().equals("")) {
                    yesterdayStepsText.setText(cpdo.getYesterdayLogSteps());
                } else {
                    yesterdayStepsText.setText("--");
                }
            } else {
                UiHelper.hideViews(stepsLayout);
            }


            // The flag is cleared before the dialog opens, so later reloads from onResume, retries
            // or success events do not prompt again.
            if (showAppLinkOnLoad) {
                showAppLinkOnLoad = false;
                UiHelper.showConfirmDialog(ClientsProfileActivity.this, cpdo.getAppLinkMsg(),
                        "Alert", "Send now", "Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button acts; the cancel button falls through
                                // the switch and nothing is sent.
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // The repository's view is set to this activity so
                                        // SendAppLinkCallback can report success or errors back
                                        // through the ClientView methods.
                                        ClientRepository clientRepository = new ClientRepository(ClientsProfileActivity.this);
                                        clientRepository.view = ClientsProfileActivity.this;
                                        ClientRepository.clientApi.sendAppLink(AppConstants.apiKey, "application/x-www-form-urlencoded", clientUserId)
                                                .enqueue(new SendAppLinkCallback(clientRepository));
                                        UiHelper.showLoading(ClientsProfileActivity.this);
                                        break;


                                }
                            }

                        });
            }

            // This runs last so it overrides earlier choices. For example, an "MPT" client's
            // session card, shown above, is hidden again in online-training builds along with
            // check-in and the badge.
            if (AppApplication.onlineTrainingApp) {
                UiHelper.hideViews(checkInCard, startSessionCard, clientTypeText);
            } else {
                UiHelper.showViews(checkInCard, startSessionCard, clientTypeText);
            }

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Routes every registered tap by view id. Most cases open another screen and pass the client
     * id and name read back from the header text views, plus the type kept in clientType.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Clears the global check-in id before closing so the next screen does not inherit
            // this client's check-in.
            case R.id.backBtn:
                AppApplication.checkedInId = "";
                finish();
                break;


            // The banner, its text and the "view subscription" row all open the same subscriptions
            // screen with the trimmed client id.
            case R.id.linearSubscription:
            case R.id.txtSubscription:
            case R.id.linearViewSubscription:
                intent = new Intent(this, UserSubscriptionsActivity.class);
                intent.putExtra("clientId", clientUserIdText.getText().toString().trim());
                startActivity(intent);
                break;

            // Opens the calorie calculator in client mode; no client data is passed.
            case R.id.linearViewFitnessTool:
                intent = new Intent(this, CalorieGoalActivity.class);
                intent.putExtra("screenType", "clientCalculate");
                startActivity(intent);
                break;
            // Deletion needs a Yes in the dialog. The actual request and its result handling are
            // in deleteClient and onResponseReceived.
            case R.id.deleteClientLbl:
                String message = getResources().getString(R.string.lbl_deleting_clients);
                UiHelper.showOptionsConfirmDialog(this, message,
                        "Delete", "Yes", "No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        deleteClient(ClientsProfileActivity.this);
                                        break;
                                    default:
                                        dialog.dismiss();
                                        break;
                                }
                            }

                        }, true, false);
                break;

            // Both form screens receive the id from clientUserId rather than from the header text.
            case R.id.linearClientForm:
                intent = new Intent(this, CustomerInformationFormActivity.class);
                intent.putExtra("customerUserId", clientUserId);
                startActivity(intent);
                break;

            case R.id.linearPhysioForm:

                intent = new Intent(this, PhysiotherapyAssessmentActivity.class);
                intent.putExtra("customerUserId", clientUserId);
                startActivity(intent);
                break;


            // Several ids lead to the measurements list with the client's id, name and type.
            // txtBMI and txtBodyFat are not given this listener in onCreate, so taps reach here
            // through bodyStatsLayout.
            case R.id.bodyStatsLayout://View measurement changes
            case R.id.linearViewMeasurement:
            case R.id.txtBMI:
            case R.id.txtBodyFat:
                intent = new Intent(this, ClientShowMeasurementListActivity.class);
                intent.putExtra("clientId", clientUserIdText.getText().toString());
                intent.putExtra("clientName", clientNameText.getText().toString());
                intent.putExtra("clientType", clientType);
                startActivity(intent);
                break;

            // Picking a photo requires storage and camera permission. Without permissionGranted,
            // TedPermission is asked first, and ClientsProfilePermissionListener receives the
            // outcome together with the tapped view.
            case R.id.clientProfilePic:
            case R.id.editProfilePic:
                if (permissionGranted) {
                    onSelectImageClick(view);
                } else {

                    ClientsProfilePermissionListener permissionListener = new ClientsProfilePermissionListener(this, view);
                    com.gun0912.tedpermission.TedPermission.Builder permissionBuilder = com.gun0912.tedpermission.TedPermission.with(this);
                    permissionBuilder.setPermissionListener(permissionListener);
                    permissionBuilder.setDeniedTitle("Permission denied");
                    permissionBuilder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                    permissionBuilder.setRationaleTitle("Permission");
                    permissionBuilder.setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                    permissionBuilder.check();
                }

                break;


            // The action is chosen from the label text set by the profile and the check events.
            // "CHECK OUT" asks for confirmation before sending; "CHECK IN" sends immediately. Both
            // go through loadClientProfile with an action name.
            case R.id.cardviewCheckIn:
                if (checkInStatusText.getText().toString().equalsIgnoreCase("CHECK OUT")) {
                    String message1 = "Are you sure want to Checkout the Client";
                    UiHelper.showOptionsConfirmDialog(this, message1,
                            "Checkout", "Yes", "No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            loadClientProfile(clientUserId, "checkOut");
                                            break;
                                        default:
                                            dialog.dismiss();
                                            break;
                                    }
                                }

                            }, false, false);

                } else if (checkInStatusText.getText().toString().equalsIgnoreCase("CHECK IN")) {

                    loadClientProfile(clientUserId, "checkIn");
                }


                break;

            // Starting a session forwards the current check-in id (or "" when the global is null)
            // and the checkedIn flag, so the next screen can record against the same check-in.
            case R.id.cardviewStartSession:
            case R.id.linearStartActivity:
                intent = new Intent(this, ClientSelectActivity.class);
                intent.putExtra("clientId", clientUserIdText.getText().toString());
                intent.putExtra("clientName", clientNameText.getText().toString());
                intent.putExtra("checkInID", AppApplication.checkedInId != null ? AppApplication.checkedInId : "");
                intent.putExtra("makeSilentCall", checkedIn);
                intent.putExtra("performanceFlow", this.performanceFlow);
                startActivity(intent);
                break;


            // Opens the selection sheet in "STEPS" mode; the chosen target comes back through
            // onStepsUpdated.
            case R.id.txtDailyTarget:
                SelectionHost sheet = SelectionHost.newInstance("STEPS");
                sheet.show(getSupportFragmentManager(), "");
                break;

            // Only shows a toast; no edit screen is opened.
            case R.id.txtBasicInfoAddEdit:
                Toast.makeText(this, "Basic Information Edit", Toast.LENGTH_SHORT).show();
                break;


            // Passes the request-button flag from clientProfile, so this card relies on a profile
            // having been loaded.
            case R.id.cardviewClientSession:
                intent = new Intent(this, PersonalTrainingActivity.class);
                intent.putExtra("clientId", clientUserIdText.getText().toString());
                intent.putExtra("clientName", clientNameText.getText().toString());
                intent.putExtra("clientType", clientType);
                intent.putExtra("requestButton", clientProfile.getIsRequestedButton());
                startActivity(intent);
                break;

            // With a diet assigned, "MPT" clients open the meal list and other types open the
            // assigned diet plan list. Without one, the plan list opens in client mode with
            // previousAssigned false. Both routes get recommendedCal.
            case R.id.cardviewDietPlan:
                if (dietIdText.getText().toString().equalsIgnoreCase("1")) {
                    if (clientType.equalsIgnoreCase("MPT")) {
                        intent = new Intent(this, TrainerDietMealListActivity.class);
                    } else {
                        intent = new Intent(this, AssignDietPlanListActivity.class);
                    }
                    intent.putExtra("clientId", clientUserIdText.getText().toString());
                    intent.putExtra("clientName", clientNameText.getText().toString());
                    intent.putExtra("clientAge", profileDetails.getCustomerAge());
                    intent.putExtra("clientGender", profileDetails.getCustomerGender());
                    intent.putExtra("clientLevel", profileDetails.getCustomerLevel());
                    intent.putExtra("clientType", clientType);

                } else {
                    intent = new Intent(this, TrainerDietPlanListActivity.class);
                    intent.putExtra("screenType", "client");
                    intent.putExtra("clientId", clientUserIdText.getText().toString());
                    intent.putExtra("clientName", clientNameText.getText().toString());
                    intent.putExtra("clientAge", profileDetails.getCustomerAge());
                    intent.putExtra("clientGender", profileDetails.getCustomerGender());
                    intent.putExtra("clientLevel", profileDetails.getCustomerLevel());
                    intent.putExtra("clientType", clientType);
                    intent.putExtra("previousAssigned", false);

                }
                intent.putExtra("recommendedCal", recommendedCal);


                startActivity(intent);
                break;

            // With a program assigned, the day plan list also receives the check-in id. Without
            // one, the program list opens in client mode for assignment.
            case R.id.cardviewWorkoutPlan:
                if (workoutIdText.getText().toString().equalsIgnoreCase("1")) {
                    intent = new Intent(this, AssignWorkoutDayPlanListActivity.class);
                    intent.putExtra("clientId", clientUserIdText.getText().toString());
                    intent.putExtra("clientName", clientNameText.getText().toString());
                    intent.putExtra("clientAge", profileDetails.getCustomerAge());
                    intent.putExtra("clientGender", profileDetails.getCustomerGender());
                    intent.putExtra("clientLevel", profileDetails.getCustomerLevel());
                    intent.putExtra("clientType", clientType);
                    intent.putExtra("checkInID", AppApplication.checkedInId != null ? AppApplication.checkedInId : "");
                } else {
                    intent = new Intent(this, TrainerWorkoutPlanListActivity.class);
                    intent.putExtra("screenType", "client");
                    intent.putExtra("clientId", clientUserIdText.getText().toString());
                    intent.putExtra("clientName", clientNameText.getText().toString());
                    intent.putExtra("clientAge", profileDetails.getCustomerAge());
                    intent.putExtra("clientGender", profileDetails.getCustomerGender());
                    intent.putExtra("clientLevel", profileDetails.getCustomerLevel());
                    intent.putExtra("clientType", clientType);
                    intent.putExtra("previousAssigned", false);

                }
                startActivity(intent);
                break;

            //Analysis options
            case R.id.linearWtAnalysis://Weight analysis
                intent = new Intent(this, BodyPartAnalysisActivity.class);
                intent.putExtra("customerUserId", clientUserId);
                intent.putExtra("BodyPartsOnly", true);
                intent.putExtra("screen", "wtAnalysis");
                startActivity(intent);
                break;
            case R.id.linearCardioAnalysis://Cardio analysis
                intent = new Intent(this, BodyPartAnalysisActivity.class);
                intent.putExtra("customerUserId", clientUserId);
                intent.putExtra("BodyPartsOnly", true);
                intent.putExtra("screen", "cardioAnalysis");
                startActivity(intent);
                break;
            case R.id.linearDietAnalysis://Diet analysis
                intent = new Intent(this, DietAnalysisActivity.class);
                intent.putExtra("customerUserId", clientUserId);
                // An empty record date is sent to the diet analysis screen.
                intent.putExtra("recordDate", "");
                startActivity(intent);
                break;


            // Unlike the session card, this always sends performanceFlow true along with the
            // check-in id and flag.
            case R.id.linearViewPerformance:
                intent = new Intent(this, ProfileStatisticsActivity.class);
                intent.putExtra("clientId", clientUserIdText.getText().toString());
                intent.putExtra("clientName", clientNameText.getText().toString());
                intent.putExtra("checkInID", AppApplication.checkedInId != null ? AppApplication.checkedInId : "");
                intent.putExtra("makeSilentCall", checkedIn);
                intent.putExtra("performanceFlow", true);
                startActivity(intent);
                break;

            // Opens the diet plan list in client mode without type, calories or the
            // previousAssigned extra.
            case R.id.btnAssign:
                intent = new Intent(this, TrainerDietPlanListActivity.class);
                intent.putExtra("screenType", "client");
                intent.putExtra("clientId", clientUserIdText.getText().toString());
                intent.putExtra("clientName", clientNameText.getText().toString());
                intent.putExtra("clientAge", profileDetails.getCustomerAge());
                intent.putExtra("clientGender", profileDetails.getCustomerGender());
                intent.putExtra("clientLevel", profileDetails.getCustomerLevel());
                startActivity(intent);
                break;
            // Medical history always opens in "ADD" mode for this client.
            case R.id.linearViewMedicalHistory:
                intent = new Intent(this, AddMedicalHistoryActivity.class);
                intent.putExtra("customerId", clientUserIdText.getText().toString());
                intent.putExtra("MODE", "ADD");
                startActivity(intent);
                break;

            // Transformation entries open the testimonials screen in client mode for type "TRAN"
            // with operation "add".
            case R.id.linearViewClientTransformation:
                intent = new Intent(this, ClientTestimonials.class);
                intent.putExtra("clientId", clientUserIdText.getText().toString());
                intent.putExtra("screenType", "client");
                intent.putExtra("achievementType", "TRAN");
                intent.putExtra("clientType", clientType);
                intent.putExtra("operation", "add");
                startActivity(intent);
                break;


            // The weight list takes the client type under "customerType", not "clientType" as
            // other screens do.
            case R.id.weightLayout:
                intent = new Intent(this, WeightListsActivity.class);
                intent.putExtra("screenType", "weight");
                intent.putExtra("customerUserId", clientUserId);
                intent.putExtra("customerType", clientType);
                startActivity(intent);
                break;


            // After confirmation a one-to-one live session is requested for this client and a
            // loading indicator is shown. The call screen itself is opened by startLiveResponse.
            case R.id.videoCallLayout:
                UiHelper.showCancelableConfirmDialog(this,
                        "Once you start live video session, a notification will be sent to your client to join your session. " +
                                "Are you sure about starting a live video session? Click on yes button to proceed",
                        "Alert", "Yes", "No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:

                                        TrainerBO trainerBO = new TrainerBO(ClientsProfileActivity.this);
                                        trainerBO.startLiveSession("One to One", clientUserId, "",
                                                "");
                                        UiHelper.showLoading(ClientsProfileActivity.this);

                                        break;


                                }
                            }

                        }, true);

                break;

            // The server-provided app link message is used when non-empty; otherwise a fixed
            // message explains that the link goes by email and message.
            case R.id.btnSendApp:
                String message2;
                if (profileDetails.getAppLinkMsg() != null && !profileDetails.getAppLinkMsg().equalsIgnoreCase("")) {
                    message2 = profileDetails.getAppLinkMsg();
                } else {
                    message2 = "App link will be sent to your client on email and message";
                }

                UiHelper.showOptionsConfirmDialog(ClientsProfileActivity.this, message2,
                        "App invite", "Send now", "Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    // The same send path as the automatic prompt in
                                    // showClientProfile, plus an explicit dismiss for the other
                                    // buttons.
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ClientRepository clientRepository = new ClientRepository(ClientsProfileActivity.this);
                                        clientRepository.view = ClientsProfileActivity.this;
                                        ClientRepository.clientApi.sendAppLink(AppConstants.apiKey, "application/x-www-form-urlencoded", clientUserId)
                                                .enqueue(new SendAppLinkCallback(clientRepository));
                                        UiHelper.showLoading(ClientsProfileActivity.this);
                                        break;
                                    default:
                                        dialog.dismiss();
                                        break;

                                }
                            }

                        }, true, false);

        }
    }

    /**
     * Registers for bus events each time the screen becomes visible; this must pair with the
     * unregister in onStop, or EventBus would throw on a second register.
     */
    @Override
    public void onStart() {
        super.onStart();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on first display and after returning from any launched screen, so changes made
     * elsewhere show up. It also ensures at least one profile request even if nothing else starts
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadClientProfile(clientUserId, loadAction);
    }

    //delete client
    public static void deleteClient(ClientsProfileActivity activity) {
        ClientRepository clientRepository = new ClientRepository(activity);
        clientRepository.view = activity;
        clientRepository.deleteClient(activity.clientUserId);
        UiHelper.showLoading(activity);
    }

    /**
     * Handles two results in order: the picker's result leads into cropping, and the crop result
     * leads to compression, preview and upload. Anything thrown is logged.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The picker result may need read-storage permission before the URI can be opened. In
            // that case the URI is stored in imageUri and requestPermissions is called with
            // request code 0; cropping resumes in onRequestPermissionsResult.
            if (requestCode == PICK_IMAGE_ID && resultCode == Activity.RESULT_OK) {
                // Get the picked image.
                Uri imageUri2 = CropImage.getPickImageResultUri(this, data);

                // For API >= 23 we need to check specifically that we have permissions to read external storage.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri2)) {
                    // Request permissions and handle the result in onRequestPermissionsResult()
                    imageUri = imageUri2;
                    String[] permView = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                    requestPermissions(permView, 0);
                } else {
                    // No permissions required or already granted, can start crop image activity
                    startImageCrop(imageUri2);
                }
            }

            // Uses the crop result only when resultCode is OK or the crop error code; other codes,
            // such as cancel, do nothing.
            if (requestCode == CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

                CropImageView.CropResult result = CropImage.getActivityResult(data);

                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    Bitmap bmp;
                    Bitmap scaledBitmap;
                    try {
                        // The whole cropped image is decoded and then scaled to exactly 500 by
                        // 500. The crop uses a fixed aspect ratio, and the scaled copy is what
                        // gets uploaded.
                        bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        scaledBitmap = Bitmap.createScaledBitmap(bmp, 500, 500, true);

                        // Glide loads the crop URI into a ResultHandler bound to the profile view;
                        // upload and preview happen only when that load finishes.
                        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(this).asBitmap();
                        requestBuilder.load(resultUri);
                        requestBuilder.into(new ResultHandler(profilePicView) {
                                    @Override
                                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition transition) {
                                        // The super call lets the Glide target put the bitmap into
                                        // the view first; the rounded drawable set below then
                                        // replaces it.
                                        super.onResourceReady(resource, transition);

                                        try {
                                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                            // The 500×500 copy is compressed as JPEG at quality
                                            // 100, and the size check below measures those bytes,
                                            // not the original file.
                                            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                                            byte[] imageBytes = byteArrayOutputStream.toByteArray();
                                            // Base64.DEFAULT inserts line breaks into the encoded
                                            // text; the upload sends this string as-is with a
                                            // ".jpg" extension.
                                            encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                            Resources res = getResources();
                                            androidx.core.graphics.drawable.RoundedBitmapDrawable dr = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(res, resource);
                                            dr.setCircular(true);
                                            // The circular preview is shown before the size check,
                                            // so a rejected image is visible briefly until the
                                            // branch below restores the old picture.
                                            profilePicView.setImageDrawable(dr);

                                            // isImageSizeValid also stores imageSize and
                                            // imageSizeUnit on the activity as a side effect.
                                            if (isImageSizeValid(ClientsProfileActivity.this, imageBytes)) {

                                                UiHelper.showLoading(ClientsProfileActivity.this);
                                                ProfileClient profileClient = new ProfileClient(ClientsProfileActivity.this, "UPLOAD_PIC");
                                                profileClient.uploadClientPicture(encodedImage, ".jpg", clientUserId);

                                            } else {
                                                // On rejection the view goes back to the last server
                                                // picture, or to the placeholder when there was
                                                // none, using the same emptiness test as
                                                // showClientProfile.
                                                if (profilePicUrl.trim().equalsIgnoreCase("") || profilePicUrl.trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                                                    UiHelper.loadImageResource(ClientsProfileActivity.this, profilePicView, R.drawable.ic_user_color);

                                                } else {

                                                    UiHelper.loadRoundedImageFaded(ClientsProfileActivity.this, profilePicView, profilePicUrl);
                                                }

                                                // Inside this method `this` is the ResultHandler, so
                                                // that target is what the exit listener receives.
                                                UiHelper.showOptionsConfirmDialog(ClientsProfileActivity.this, "Image size should not exceed more than 5 MB.", "Alert", "Ok", "",
                                                        new ClientsProfileExitListener(this), false, false);

                                            }

                                        } catch (Exception e) {
                                            Logger.log(e.getLocalizedMessage());
                                        }


                                    }
                                });


                    } catch (IOException e) {
                        // A failure to decode the cropped image only prints the stack trace; the
                        // preview and upload are skipped.
                        e.printStackTrace();
                    }
                } else if (resultCode == CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Builds the crop screen for the given URI with guidelines off, no multi-touch, a fixed aspect
     * ratio and no auto zoom. The options are validated before the Intent is created, and the
     * result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public final void startImageCrop(Uri imageUri) {
        ActivityBuilder cropImage = CropImage.activity(imageUri);

        // Configure options for cropping the image.
        cropImage.mOptions.cropMenuCropButtonTitle = "Next";
        cropImage.mOptions.activityTitle = "Crop Image";
        cropImage.mOptions.guidelines = CropImageView.Guidelines.OFF;
        cropImage.mOptions.multiTouchEnabled = false;
        cropImage.mOptions.fixAspectRatio = true;
        cropImage.mOptions.autoZoomEnabled = false;
        cropImage.mOptions.validate();
        // Request the crop image activity using the implementation Intent the builder returns.
        startActivityForResult(cropImage.getIntent(this), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * The ClientView success callback always shows the deletion-success dialog and closes the
     * screen when it is confirmed.
     */
    @Override
    public void onResponseReceived(BaseResponseDO brdo) {
        UiHelper.dismissProgress(this);
        try {
            UiHelper.showOptionsConfirmDialog(this, "Customer Deleted successfully.",
                    "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClientsProfileActivity.this.finish();
                        }
                    }, false, false);

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Any repository error clears the progress dialog and shows the server message as a long
     * toast.
     */
    @Override
    public void onError(String errorMsg) {
        UiHelper.dismissProgress(ClientsProfileActivity.this);
        Toast.makeText(ClientsProfileActivity.this, errorMsg, Toast.LENGTH_LONG).show();


    }

    /**
     * These ClientView and selection callbacks take no action on this screen.
     */
    @Override
    public void onClientDeleted(BaseResponseDO brdo) {

    }

    @Override
    public void onCustomerFormLoaded(final CustomerFormDetailsDO cfddo) {
    }

    @Override
    public void onPhysioFormLoaded(PhysiotheraphyFormDetailsDO pfddo) {
    }

    @Override
    public void onSelectionConfirmed(String value, String label) {
    }

    @Override
    public void onWeightDeleted(BaseResponseDO brdo) {

    }


    /**
     * Clears the progress dialog and shows a one-button dialog with the app-link-sent message; the
     * button only dismisses it.
     */
    @Override
    public void onSessionStarted(BaseResponseDO brdo) {
        UiHelper.dismissProgress(this);
        try {

            UiHelper.showConfirmDialog(this, "Customer app link has been sent",
                    "Success", "Ok", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    break;

                            }
                        }

                    });
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }

    }

    // Saves the steps target picked in the selection sheet
    @Override
    public void onStepsUpdated(String target) {
        // Shows loading after queueing the update; the screen is not refreshed in this method.
        new ProfileClient(this).updateTargetSteps(clientUserId, target);
        UiHelper.showLoading(this);
    }

    //view the client profile
    public final void loadClientProfile(String clientUserId, final String action) {
        try {

            // The progress dialog is shown before the request so every bus handler below can
            // dismiss it unconditionally.
            UiHelper.showProgressDialog(ClientsProfileActivity.this, "Please wait...", true);
            ClientRepository clientRepository = new ClientRepository(ClientsProfileActivity.this);
            if (action.equalsIgnoreCase("")) {

                clientRepository.loadClientProfile(clientUserId);
            } else if (action.equalsIgnoreCase("checkIn")) {
                clientRepository.loadClientCheckIn(clientUserId);
            } else if (action.equalsIgnoreCase("checkOut")) {
                clientRepository.checkOutClient(clientUserId);
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * A successful check-in stores the new id globally and switches the card to its check-out
     * state without reloading the profile.
     */
    @Subscribe
    public void onSuccessEvent(ClientCheckInDO checkInDO) {
        UiHelper.dismissProgress(this);
        try {
            AppApplication.checkedInId = checkInDO.getCheckedInId();
            checkedIn = true;
            checkInImage.setImageDrawable(getResources().getDrawable(R.drawable.check_out_color_icon));
            checkInStatusText.setText("CHECK OUT");
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * The card always returns to "CHECK IN", but the id and the checkedIn flag are only cleared
     * when the server reports isCheckedIn "0".
     */
    @Subscribe
    public void onSuccessEvent(ClientCheckOutDO checkOutDO) {
        UiHelper.dismissProgress(this);
        try {
            if (checkOutDO.getIsCheckedIn().equalsIgnoreCase("0")) {
                AppApplication.checkedInId = "";
                checkedIn = false;
            }
            checkInImage.setImageDrawable(getResources().getDrawable(R.drawable.check_in_color_icon));
            checkInStatusText.setText("CHECK IN");
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Every profile reply replaces clientProfile and redraws the whole screen.
     */
    @Subscribe
    public void onSuccessEvent(ClientsProfileDO profileDO) {

        UiHelper.dismissProgress(ClientsProfileActivity.this);

        try {

            clientProfile = profileDO;
            showClientProfile(profileDO);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }

    }

    /**
     * Opens the call screen for any StartLiveDO posted while the screen is registered, passing
     * room name, subject and session id. Loading is shown before the screen opens and is not
     * cleared here.
     */
    @Subscribe
    public void startLiveResponse(StartLiveDO startLiveDO) {

        UiHelper.showLoading(this);
        intent = new Intent(this, VideoCallInitiatorActivity.class);
        intent.putExtra("roomName", startLiveDO.getRoomName());
        intent.putExtra("subject", startLiveDO.getSubject());
        intent.putExtra("liveSessionId", startLiveDO.getSessionId());
        startActivity(intent);

    }

    /**
     * Errors carry the class name of the screen they belong to, and only those naming this
     * activity are handled. The snackbar's RETRY repeats the same loadAction request.
     */
    @Subscribe
    public void onErrorEvent(final ErrorResponse response) {

        if (response.getClassName().equals(ClientsProfileActivity.class.getName())) {
            UiHelper.dismissProgress(ClientsProfileActivity.this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadClientProfile(clientUserId, loadAction);
                }
            });
        }

    }

    /**
     * Any BaseResponseDO posted while the screen is registered clears the progress dialog and
     * reloads the profile, so successful updates are reflected on screen.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponse) {

        UiHelper.dismissProgress(ClientsProfileActivity.this);
        loadClientProfile(clientUserId, loadAction);
    }

    @Override
    public void onSelectionToggled(boolean flag) {

    }

    @Override
    public void onSelectionConfirmed(boolean flag) {

    }

    /**
     * Starts the library's image picker; its result comes back to onActivityResult under
     * PICK_IMAGE_ID.
     */
    public void onSelectImageClick(View view) {
        CropImage.startPickImageActivity(this);
    }

    /**
     * The request code is not checked; the result counts as granted only when a picked URI is
     * waiting and the first entry in grantResults is PERMISSION_GRANTED.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        try {
            if (imageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startImageCrop(imageUri);
            } else {
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    // Stores the image size and unit on the activity and checks the 5 MB limit
    public static boolean isImageSizeValid(ClientsProfileActivity activity, byte[] imageBytes) {
        long fileSize = imageBytes.length;
        // Locale.ROOT keeps "." as the decimal separator, so Float.parseFloat can read back the
        // formatted string on devices whose locale uses a comma.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        if (fileSize < 1048576) {
            activity.imageSize = Float.parseFloat(df.format((float) (fileSize) / 1024));
            activity.imageSizeUnit = "kb";
        } else if (fileSize >= 1048576 && fileSize < 1073741824) {
            activity.imageSize = Float.parseFloat(df.format((float) (fileSize) / 1048576));
            activity.imageSizeUnit = "mb";

        } else if (fileSize >= 1073741824 && fileSize < 1099511627776L) {
            activity.imageSize = Float.parseFloat(df.format((float) (fileSize) / 1073741824));
            activity.imageSizeUnit = "gb";
        }
        boolean result = false;
        if (activity.imageSizeUnit.equalsIgnoreCase("gb")) {
            result = false;
        } else if (activity.imageSizeUnit.equalsIgnoreCase("kb")) {
            result = true;
        } else if (activity.imageSizeUnit.contains("mb")) {
            // The comparison uses the rounded value, so an image slightly above five mebibytes
            // that rounds to 5.00 still passes.
            result = activity.imageSize <= 5 ? true : false;
        }
        return result;
    }

    /** The photo target whose size alert reaches back to this screen. */
    public abstract class ResultHandler extends com.bumptech.glide.request.target.BitmapImageViewTarget {
        /**
         * Captures the enclosing activity so code that only holds this target can reach the
         * screen.
         */
        public final ClientsProfileActivity activity = ClientsProfileActivity.this;

        /**
         * The image view passed here is where the Glide target puts the bitmap when
         * super.onResourceReady runs.
         */
        public ResultHandler(android.widget.ImageView view) {
            super(view);
        }
    }
}
