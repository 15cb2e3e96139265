/*
 * Shows a trainer one client's profile and opens the related screens from it: workout, diet,
 * check-in, sessions, measurements, forms, chat, live video and photo editing. Each onResume asks
 * ClientRepository for data chosen by actionType. Results come back either as EventBus events,
 * received only between onStart and onStop, or as ClientView callbacks, and bindProfileData turns
 * clientProfile into view text and card visibility. Check-in state is shared with other screens
 * through AppApplication.checkedInId and is mirrored in the check-in card's label text, which
 * onClick reads to choose between check-in and check-out. A profile photo goes through these steps
 * in order: pick, optional read permission, crop, scale, size check, then Base64 upload.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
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
import com.elsaro.trainerapp.view.dashboard.clients.performance.ProfileStatisticsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PersonalTrainingActivity;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.UserSubscriptionsActivity;
import com.elsaro.trainerapp.view.dashboard.pelsaNia.PelsaNiaListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.ClientTestimonials;
import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.DietPlanDaysActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutDayPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;
import com.elsaro.trainerapp.view.dashboard.ydlforms.YDLFormActivity;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sdk.chat.core.dao.Thread;
import sdk.chat.core.interfaces.ThreadType;
import sdk.chat.core.session.ChatSDK;
import sdk.guru.common.RX;

import app.common.UiHelper;
import app.common.Logger;
import app.fitness.level.NewClientProfileDeleteListener;
import app.fitness.level.NewClientPermissionListener;
import app.fitness.level.NewClientProfileExitListener;
import app.trainer.core.ui.dashboard.common.dialogs.SelectionHost;
import app.trainer.core.ui.dashboard.common.dialogs.ClientSelectionDialog;
import app.network.callback.ClientRepository;
import app.client.profile.ProfileClient;
import com.theartofdev.edmodo.cropper.CropImage;
import app.client.list.AnalysisListAdapter;

public class NewClientProfileActivity extends AppCompatActivity implements View.OnClickListener,
        ClientRepository.ClientView, SelectionHost.SelectionHostCallback,
        ClientSelectionDialog.ClientSelectionDialogCallback {

    /**
     * Shared by every navigation branch in onClick and by startLiveResponse. Each branch builds a
     * fresh Intent before adding extras, so no extras carry over from one tap to the next.
     */
    public Intent launchIntent;
    public RelativeLayout profileDataLayout, videoCallLayout, chatContainer;
    public ImageView editPicButton, backButton, moreButton, clientPicView, headerClientPic,
            workoutIcon, dietIcon, checkInIcon, ptIcon, addStepButton;
    public TextView clientNameView, ageGenderView, membershipNoView, clientTypeView, ptFreeTrialView,
            gymFreeTrialView, headerClientName, otherPtClientInfoView, workoutTitle, workoutDesc,
            dietTitle, dietDesc, checkInStatus, checkInDesc, ptTitle, ptDesc, chatCountView,
    stepCountView, stepDescView, yesterdayStepsView, startActivityLabel, basicInfoLabel,
    checkInCountView, checkInLabel, weightValue, weightLabel, heightValue, heightLabel, bmiValue, bmiLabel,
    bodyFatValue, bodyFatLabel, levelValue, levelLabel, goalValue, goalLabel, activityLevelValue,
    activityLevelLabel, analysisLabel, viewParqFormLabel, appointmentsLabel,
    physioFormLabel, otherStartActivityLabel, performanceLabel,
    fitnessLabel, measurementLabel, transformationLabel, medicalHistoryLabel,
    subscriptionLabel, stepsCounterLabel;

    public CoordinatorLayout mainContainer;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public Toolbar toolbar;

    public LinearLayout clientHeaderLayout, scrollLayout, viewParqFormLayout, fitnessLayout, analysisLayout,
            physioFormLayout, otherStartActivityLayout, performanceLayout, appointmentsLayout;

    public CardView workoutCard, dietCard, checkInCard, ptCard, startSessionCard,stepCounterCard;

    public ProgressBar stepProgressBar;

    public NestedScrollView scrollView;

    /**
     * actionType chooses what performCheckInOut requests: empty loads the profile, while "checkIn"
     * or "checkOut" change the visit state. Nothing in this class assigns it, so every resume and
     * every retry here reloads the profile. recommendedCal is copied from the profile in
     * bindProfileData, with null stored as empty, and both diet screens receive it.
     */
    public String actionType = "",  clientUserId = "", recommendedCal = "";
    public LinearLayout medicalHistoryLayout, subscriptionLayout;
    public LinearLayout transformationLayout,bodyFatLayout;
    public LinearLayout measurementLayout,bmiLayout;
    /**
     * One-shot flag read from the showSendAppLink extra. bindProfileData clears it before showing
     * the share prompt, so the reload that runs on every resume does not ask again.
     */
    public boolean shouldShowAppLinkDialog = false;

    /**
     * isCheckedIn follows the check-in card state and is sent as makeSilentCall to the performance
     * and session screens. isPerformanceFlow is sent as performanceFlow to the session picker and
     * is never set in this class, so it stays false there; the performance row sends true
     * directly.
     */
    public boolean isCheckedIn = false, isPerformanceFlow = false;
    public RecyclerView analysisRecycler;
    /**
     * Null until the first ClientsProfileDO event arrives, then replaced as a whole by each later
     * one before bindProfileData runs again.
     */
    public ClientsProfileDO clientProfile;
    /**
     * Running visit total. bindProfileData seeds it from getTotalCheckins, or 0 when that is
     * empty, and each check-in event adds one without a reload, so 4 becomes 5.
     */
    public int checkInCount = 0;
    /**
     * Set in onVideoQualitySelected before the live-session request and read when the StartLiveDO
     * event opens the call screen, so it holds the choice made just before that event.
     */
    public String videoQuality = "";

    /**
     * While false, tapping the edit-photo icon first runs a TedPermission request for storage and
     * camera instead of opening the picker.
     */
    public boolean storagePermissionGranted = false;
    /**
     * Base64 text of the last JPEG built in processProfileImage; this string is what
     * uploadClientPicture sends.
     */
    public String encodedImage = "";

    /**
     * Keeps a picked image while READ_EXTERNAL_STORAGE is being requested, so
     * onRequestPermissionsResult can still crop it once the grant comes back.
     */
    public Uri pendingImageUri;
    /**
     * Both written by isImageSizeAllowed: the size rounded to two decimals, in the unit named by
     * fileSizeUnit ("kb", "mb" or "gb").
     */
    public float fileSizeValue;
    public String fileSizeUnit;

    ////chat

    public Thread chatThread;
    /**
     * Copied from the profile's chat id only when AppApplication.chatAllowed is set. An empty
     * value sends the chat button to the chat SDK's main screen instead of a conversation.
     * chatThread keeps the last 1-to-1 thread found or created, so a rebind can refresh its unread
     * badge.
     */
    public String chatUserId = "";

    @Override
    public void onStart() {
        // Registration here pairs with unregister in onStop, so the @Subscribe handlers run only
        // while the screen is started. onResume follows onStart, so the request sent there always
        // has a registered receiver. Events posted while stopped are missed, and the reload on
        // resume covers them.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds FLAG_SECURE keeps this window out of screenshots and screen recordings.
        if (AppApplication.liveBuild){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_new_client_profile);

        // All lookups and listener wiring share one try block. If any id is missing or cast to the
        // wrong type, the rest of setup is skipped and only a log line remains.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            appBarLayout = findViewById(R.id.appBarLayout);
            collapsingToolbar = findViewById(R.id.collapsingTbLayout);
            profileDataLayout = findViewById(R.id.profileDataLayout);
            clientPicView = findViewById(R.id.imgClientProfilePic);
            backButton = findViewById(R.id.backBtn);
            moreButton = findViewById(R.id.imgMore);
            clientHeaderLayout = findViewById(R.id.clientHeaderLayout);

            headerClientPic = findViewById(R.id.imgHeaderClientPic);
            headerClientName = findViewById(R.id.lblHeaderClientName);
            editPicButton = findViewById(R.id.imgEditProfilePic);
            clientNameView = findViewById(R.id.lblClientName);
            ageGenderView = findViewById(R.id.lblAgeGender);
            membershipNoView = findViewById(R.id.lblMembershipNo);
            clientTypeView = findViewById(R.id.lblClientType);
            ptFreeTrialView = findViewById(R.id.lblPtFreeTrial);
            gymFreeTrialView = findViewById(R.id.lblGymFreeTrial);
            videoCallLayout = findViewById(R.id.videoCallLayout);
            otherPtClientInfoView = findViewById(R.id.txtOtherPTClientInfo);

            /////Trainer card items
            workoutCard = findViewById(R.id.cardviewMyWorkoutPlan);
            workoutIcon = findViewById(R.id.imgMyWorkout);
            workoutTitle = findViewById(R.id.lblMyWorkoutPlan);
            workoutDesc = findViewById(R.id.lblMyWorkoutDesc);

            dietCard = findViewById(R.id.cardviewMyDietPlan);
            dietIcon = findViewById(R.id.imgMyDiet);
            dietTitle = findViewById(R.id.lblMyDietPlan);
            dietDesc = findViewById(R.id.lblMyDietDesc);

            checkInCard = findViewById(R.id.cardviewCheckIn);
            checkInIcon = findViewById(R.id.imgClientCheckIn);
            checkInStatus = findViewById(R.id.lblCheckInStatus);
            checkInDesc = findViewById(R.id.lblCheckInDesc);

            ptCard = findViewById(R.id.cardviewPersonalTraining);
            ptIcon = findViewById(R.id.imgPt);
            ptTitle = findViewById(R.id.lblPersonalTraining);
            ptDesc = findViewById(R.id.lblPtDesc);

            stepCounterCard = findViewById(R.id.cardviewStepCounter);
            stepsCounterLabel = findViewById(R.id.lblStepsCounter);
            addStepButton = findViewById(R.id.imgAddStep);
            stepProgressBar = findViewById(R.id.stepProgressBar);
            stepCountView = findViewById(R.id.txtStepCount);
            stepDescView = findViewById(R.id.lblStepDesc);
            yesterdayStepsView = findViewById(R.id.lblYesterdayStep);

            ///Start Session
            startSessionCard = findViewById(R.id.cardviewStartSession);
            startActivityLabel = findViewById(R.id.lblStartActivity);

            ////Other Start Session
            otherStartActivityLayout = findViewById(R.id.startActivityLayout);
            otherStartActivityLabel = findViewById(R.id.lblOtherStartActivity);

            performanceLayout = findViewById(R.id.ViewPerformanceLayout);
            performanceLabel = findViewById(R.id.lblViewPerformance);

            ////Basic Info
            basicInfoLabel = findViewById(R.id.lblBasicInfo);
            checkInCountView = findViewById(R.id.txtCheckIn);
            checkInLabel = findViewById(R.id.lblCheckIn);

            weightValue = findViewById(R.id.txtWeight);
            weightLabel = findViewById(R.id.lblWeight);
            heightValue = findViewById(R.id.txtHeight);
            heightLabel = findViewById(R.id.lblHeight);

            bmiLayout = findViewById(R.id.bmiLayout);
            bmiValue = findViewById(R.id.txtBmi);
            bmiLabel = findViewById(R.id.lblBmi);
            bodyFatLayout = findViewById(R.id.bodyFatLayout);
            bodyFatValue = findViewById(R.id.txtBodyFat);
            bodyFatLabel = findViewById(R.id.lblBodyFat);
            levelValue = findViewById(R.id.txtLevel);
            levelLabel = findViewById(R.id.lblLevel);
            goalValue = findViewById(R.id.txtGoal);
            goalLabel = findViewById(R.id.lblGoal);
            activityLevelValue = findViewById(R.id.txtActivityLevel);
            activityLevelLabel = findViewById(R.id.lblActivityLevel);


            ///Analysis
            analysisLayout = findViewById(R.id.analysisLayout);
            analysisLabel = findViewById(R.id.lblAnalysis);
            analysisRecycler = findViewById(R.id.analysisRv);

            viewParqFormLayout = findViewById(R.id.viewParqFormLayout);
            viewParqFormLabel = findViewById(R.id.lblViewParqForm);
            physioFormLayout = findViewById(R.id.viewPhysioFormLayout);
            physioFormLabel = findViewById(R.id.lblViewPhysioForm);
            fitnessLayout = findViewById(R.id.calculateFitnessLayout);
            fitnessLabel = findViewById(R.id.lblCalculateFitness);

            measurementLayout = findViewById(R.id.viewMeasurementLayout);
            measurementLabel = findViewById(R.id.lblViewMeasurement);

            transformationLayout = findViewById(R.id.transformationLayout);
            transformationLabel = findViewById(R.id.lblTransformation);

            medicalHistoryLayout = findViewById(R.id.medicalHistoryLayout);
            medicalHistoryLabel = findViewById(R.id.lblMedicalHistory);

            subscriptionLayout = findViewById(R.id.subscriptionLayout);
            subscriptionLabel = findViewById(R.id.lblSubscription);

            appointmentsLayout = findViewById(R.id.viewAppointmentsLayout);
            appointmentsLabel = findViewById(R.id.lblViewAppointments);

            ////scroll layout

            scrollView = findViewById(R.id.scrollView);
            scrollLayout = findViewById(R.id.scrollLayout);

            chatFab = findViewById(R.id.chatFAB);
            chatContainer = findViewById(R.id.chatContainer);
            chatCountView = findViewById(R.id.txtChatCount);

            // Every clickable view here is routed to this activity's onClick, which switches on
            // the view id, so a newly wired view also needs a matching case there.
            editPicButton.setOnClickListener(this);
            backButton.setOnClickListener(this);
            moreButton.setOnClickListener(this);
            videoCallLayout.setOnClickListener(this);
            workoutCard.setOnClickListener(this);
            dietCard.setOnClickListener(this);
            checkInCard.setOnClickListener(this);
            ptCard.setOnClickListener(this);
            addStepButton.setOnClickListener(this);
            startSessionCard.setOnClickListener(this);

            bmiLayout.setOnClickListener(this);
            bodyFatLayout.setOnClickListener(this);

            viewParqFormLayout.setOnClickListener(this);
            physioFormLayout.setOnClickListener(this);
            otherStartActivityLayout.setOnClickListener(this);
            performanceLayout.setOnClickListener(this);
            fitnessLayout.setOnClickListener(this);

            measurementLayout.setOnClickListener(this);

            transformationLayout.setOnClickListener(this);
            medicalHistoryLayout.setOnClickListener(this);
            subscriptionLayout.setOnClickListener(this);

            appointmentsLayout.setOnClickListener(this);

            chatFab.setOnClickListener(this);

            // The toolbar becomes the action bar so the collapsing layout can manage it. These
            // four views stay hidden until data arrives: bindProfileData shows profileDataLayout
            // and scrollLayout, the offset listener toggles the compact header, and the
            // client-type branch shows appointments for MPT and GT clients.
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            UiHelper.hideViews(clientHeaderLayout, profileDataLayout, scrollLayout,appointmentsLayout);
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                    // The bar counts as collapsed only when the absolute offset equals the total
                    // scroll range. With a range of 300, an offset of -300 gives 0, which shows
                    // the compact header and tints back and more black; an offset of -150 hides
                    // the header and tints both icons white.
                    if(Math.abs(verticalOffset)-appBarLayout.getTotalScrollRange()==0)
                    {
                        //  Collapsed
                        UiHelper.showViews(clientHeaderLayout);
                        androidx.core.widget.ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(ContextCompat.getColor(
                                NewClientProfileActivity.this,
                                R.color.black)));
                        androidx.core.widget.ImageViewCompat.setImageTintList(moreButton, ColorStateList.valueOf(ContextCompat.getColor(
                                NewClientProfileActivity.this,
                                R.color.black)));
                    }
                    else
                    {
                        //Expanded
                        UiHelper.hideViews(clientHeaderLayout);
                        androidx.core.widget.ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(ContextCompat.getColor(
                                NewClientProfileActivity.this,
                                R.color.white)));
                        androidx.core.widget.ImageViewCompat.setImageTintList(moreButton, ColorStateList.valueOf(ContextCompat.getColor(
                                NewClientProfileActivity.this,
                                R.color.white)));
                    }

                }
            });
            // clientUserId feeds every repository, upload, step-target and live-session call.
            // Without this extra it stays empty.
            if (getIntent().getStringExtra("clientUserId") != null) {
                clientUserId = getIntent().getStringExtra("clientUserId");
            }
            if (getIntent().getStringExtra("clientMember") != null) {

                getIntent().getStringExtra("clientMember");
            }
            if (getIntent().getStringExtra("clientCheckIn") != null) {
                getIntent().getStringExtra("clientCheckIn");
            }

            // Read once per launch; see shouldShowAppLinkDialog for how it is consumed.
            shouldShowAppLinkDialog=getIntent().getBooleanExtra("showSendAppLink",false);
            Drawable drawable = getResources().getDrawable(R.drawable.circular_progress_bar);
            // The bar runs from 0 to 100. Secondary progress is held at full, and primary starts
            // at 0 until bindProfileData sets it to the percent of today's step target reached.
            stepProgressBar.setProgress(0);   // Main Progress
            stepProgressBar.setSecondaryProgress(100); // Secondary Progress
            stepProgressBar.setMax(100); // Maximum Progress
            stepProgressBar.setProgressDrawable(drawable);

            // Applies fonts only; which views are visible is decided later in bindProfileData.
            initViewVisibility();

            // The chat button stays hidden until bindProfileData finds chat allowed.
            UiHelper.hideViews(chatContainer);
        } catch (Exception ex) {

            Logger.log(ex.getLocalizedMessage());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing, so it does not outlive the activity's window.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Like the back icon in onClick, this clears the shared check-in id that the workout,
        // performance and session screens read from AppApplication.
        AppApplication.checkedInId = "";
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matches the register call in onStart, so no handler runs once the screen is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events reach every registered subscriber, so only those tagged with this
        // activity's class name are handled here. Retry repeats the same kind of request using the
        // current actionType.
        if (errorResponse.getClassName().equals(this.getClass().getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer,
                    "Unable to load data", Snackbar.LENGTH_LONG, "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            performCheckInOut(clientUserId, actionType);
                        }
                    });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is requested again on every resume, including the first, so the profile is rebound
        // after coming back from any screen opened here.
        performCheckInOut(clientUserId, actionType);
    }

    public final void performCheckInOut(String clientUserId, String action) {
        try {
            // Whichever success, error or callback handler answers dismisses this dialog. A new
            // ClientRepository is built for each call, with this activity as its view. Matching
            // ignores case, so "CHECKIN" also checks in, and any other string sends no request.
            UiHelper.showProgressDialog(this, "Please wait...", true);
            ClientRepository clientRepository = new ClientRepository(this);
            if (action.equalsIgnoreCase("")) {
                clientRepository.loadClientProfile(clientUserId);
            } else if (action.equalsIgnoreCase("checkIn")) {
                clientRepository.loadClientCheckIn(clientUserId);
            } else if (action.equalsIgnoreCase("checkOut")) {
                clientRepository.checkOutClient(clientUserId);
            }

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Chat button, looked up in onCreate; its taps arrive at the chatFAB case below.
     */
    public FloatingActionButton chatFab;
    @Override
    public void onClick(View view) {
        // Branches on the tapped view's id. Most branches read clientProfile, so they depend on
        // the profile having loaded, and they send the name as shown in clientNameView rather than
        // re-reading the profile.
        switch (view.getId()) {
            case R.id.backBtn:
                AppApplication.checkedInId="";
                this.finish();
                break;
            case R.id.videoCallLayout:
                // A "Yes" leads to the quality dialog. Its choice arrives in onVideoQualitySelected,
                // which requests the session, and the StartLiveDO event then opens the call
                // screen.
                UiHelper.showCancelableConfirmDialog(this, "Once you start live video session, a notification will be sent to your client to join your session. Are you sure about starting a live video session? Click on yes button to proceed",
                        "Alert", "Yes", "No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    showLiveSessionDialog(NewClientProfileActivity.this);
                                }
                            }
                        }, true);
                break;
            case R.id.cardviewMyWorkoutPlan:
                // The screen depends on getIsWorkoutAssigned being "1". If so, the assigned plan's
                // day list opens and also receives the shared check-in id, or "" when that is
                // null. Otherwise the plan list opens in client mode with previousAssigned false,
                // so a plan can be chosen.
                if (clientProfile.getIsWorkoutAssigned().equalsIgnoreCase("1")) {
                    //Assigned
                    launchIntent = new Intent(this, AssignWorkoutDayPlanListActivity.class);
                    launchIntent.putExtra("clientId", clientProfile.getCustomerUserId());
                    launchIntent.putExtra("clientName", clientNameView.getText().toString());
                    launchIntent.putExtra("clientAge", clientProfile.getCustomerAge());
                    launchIntent.putExtra("clientGender", clientProfile.getCustomerGender());
                    launchIntent.putExtra("clientLevel", clientProfile.getCustomerLevel());
                    launchIntent.putExtra("clientType", clientProfile.getClientType());
                    if (AppApplication.checkedInId!=null){
                        launchIntent.putExtra("checkInID",AppApplication.checkedInId);
                    }else{
                        launchIntent.putExtra("checkInID","");
                    }

                    startActivity(launchIntent);

                } else {
                    //Not-Assigned
                    launchIntent = new Intent(this, TrainerWorkoutPlanListActivity.class);
                    launchIntent.putExtra("screenType", "client");
                    launchIntent.putExtra("clientId", clientProfile.getCustomerUserId());
                    launchIntent.putExtra("clientName", clientNameView.getText().toString());
                    launchIntent.putExtra("clientAge", clientProfile.getCustomerAge());
                    launchIntent.putExtra("clientGender", clientProfile.getCustomerGender());
                    launchIntent.putExtra("clientLevel", clientProfile.getCustomerLevel());
                    launchIntent.putExtra("clientType", clientProfile.getClientType());
                    launchIntent.putExtra("previousAssigned", false);
                    startActivity(launchIntent);
                }
                break;

            case R.id.cardviewMyDietPlan:
                // Same split as the workout card, keyed on getIsDietAssigned. Both diet screens
                // also receive recommendedCal.
                if (clientProfile.getIsDietAssigned().equalsIgnoreCase("1")) {
                    //Assigned
                    launchIntent = new Intent(this, DietPlanDaysActivity.class);
                    launchIntent.putExtra("clientId", clientProfile.getCustomerUserId());
                    launchIntent.putExtra("clientName", clientNameView.getText().toString());
                    launchIntent.putExtra("clientAge", clientProfile.getCustomerAge());
                    launchIntent.putExtra("clientGender", clientProfile.getCustomerGender());
                    launchIntent.putExtra("clientLevel", clientProfile.getCustomerLevel());
                    launchIntent.putExtra("clientType", clientProfile.getClientType());
                    launchIntent.putExtra("recommendedCal", recommendedCal);
                    startActivity(launchIntent);
                } else {
                    //not Assigned
                    launchIntent = new Intent(this, TrainerDietPlanListActivity.class);

                    launchIntent.putExtra("screenType", "client");
                    launchIntent.putExtra("clientId", clientProfile.getCustomerUserId());
                    launchIntent.putExtra("clientName", clientNameView.getText().toString());
                    launchIntent.putExtra("clientAge", clientProfile.getCustomerAge());
                    launchIntent.putExtra("clientGender", clientProfile.getCustomerGender());
                    launchIntent.putExtra("clientLevel", clientProfile.getCustomerLevel());
                    launchIntent.putExtra("clientType", clientProfile.getClientType());
                    launchIntent.putExtra("recommendedCal", recommendedCal);
                    launchIntent.putExtra("previousAssigned", false);
                    startActivity(launchIntent);
                }
                break;
            case R.id.cardviewCheckIn:
                // The label text is the check-in state. "CHECK OUT" asks for confirmation and then
                // checks out, while "CHECK IN" checks in at once. bindProfileData and the two
                // check-in event handlers set exactly these strings, so renaming them in only one
                // place stops the toggle working.
                if (checkInStatus.getText().toString().equalsIgnoreCase("CHECK OUT")) {
                    ////checkout the client
                    UiHelper.showOptionsConfirmDialog(this,
                            "Are you sure want to Checkout the Client",
                            "Checkout", "Yes", "No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        performCheckInOut(clientUserId, "checkOut");
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }, false, false);
                } else if (checkInStatus.getText().toString().equalsIgnoreCase("CHECK IN")) {
                    //////check-in the client
                    performCheckInOut(clientUserId, "checkIn");
                }

                break;
            case R.id.cardviewPersonalTraining:
                launchIntent = new Intent(this, PersonalTrainingActivity.class);
                launchIntent.putExtra("clientId", clientProfile.getCustomerUserId());
                launchIntent.putExtra("clientName", clientNameView.getText().toString());
                launchIntent.putExtra("clientType",clientProfile.getClientType());
                launchIntent.putExtra("requestButton",clientProfile.getIsRequestedButton());
                startActivity(launchIntent);
                break;

            case R.id.ViewPerformanceLayout:
                // Opens statistics with performanceFlow always true, passing the shared check-in
                // id (or "") and isCheckedIn as makeSilentCall.
                launchIntent = new Intent(this, ProfileStatisticsActivity.class);
                launchIntent.putExtra("clientId", clientProfile.getCustomerUserId());
                launchIntent.putExtra("clientName", clientNameView.getText().toString());
                if (AppApplication.checkedInId!=null){
                    launchIntent.putExtra("checkInID", AppApplication.checkedInId);
                }else{
                    launchIntent.putExtra("checkInID","");
                }
                launchIntent.putExtra("makeSilentCall",isCheckedIn);
                launchIntent.putExtra("performanceFlow",true);
                startActivity(launchIntent);
                break;
            case R.id.cardviewStartSession:
            case R.id.linearStartActivity:
            case R.id.startActivityLayout:
                // The session card, the other-activity row and linearStartActivity all open the
                // same session picker. Unlike the performance row, it receives isPerformanceFlow
                // plus the client type.
                launchIntent = new Intent(this, ClientSelectActivity.class);
                launchIntent.putExtra("clientId", clientProfile.getCustomerUserId());
                launchIntent.putExtra("clientName", clientNameView.getText().toString());
                if (AppApplication.checkedInId!=null){
                    launchIntent.putExtra("checkInID", AppApplication.checkedInId);
                }else{
                    launchIntent.putExtra("checkInID","");
                }
                launchIntent.putExtra("makeSilentCall",isCheckedIn);
                launchIntent.putExtra("performanceFlow",isPerformanceFlow);
                launchIntent.putExtra("clientType", clientProfile.getClientType());
                startActivity(launchIntent);
                break;

            case R.id.calculateFitnessLayout:

                // Gender, weight, height and age are attached only when non-null and non-empty, so
                // the fitness screen sees a missing extra rather than an empty string.
                launchIntent = new Intent(this, PelsaNiaListActivity.class);

                if (clientProfile.getCustomerGender() != null && !clientProfile.getCustomerGender().equalsIgnoreCase("")) {
                    launchIntent.putExtra("gender", clientProfile.getCustomerGender());
                }
                if (clientProfile.getCustomerWeightKg() != null && !clientProfile.getCustomerWeightKg().equalsIgnoreCase("")) {
                    launchIntent.putExtra("weightKg", clientProfile.getCustomerWeightKg());
                }
                if (clientProfile.getCustomerHeight() != null && !clientProfile.getCustomerHeight().equalsIgnoreCase("")) {
                    launchIntent.putExtra("height", clientProfile.getCustomerHeight());
                }
                if (clientProfile.getCustomerAge() != null && !clientProfile.getCustomerAge().equalsIgnoreCase("")) {
                    launchIntent.putExtra("age", clientProfile.getCustomerAge());
                }
                startActivity(launchIntent);
                break;

            case R.id.bmiLayout:
            case R.id.bodyFatLayout:
            case R.id.viewMeasurementLayout:
                // BMI, body-fat and measurement taps all open the same measurement list.
                launchIntent = new Intent(this, ClientShowMeasurementListActivity.class);
                launchIntent.putExtra("clientId", clientProfile.getCustomerUserId());
                launchIntent.putExtra("clientName", clientNameView.getText().toString());
                launchIntent.putExtra("clientType", clientProfile.getClientType());
                startActivity(launchIntent);
                break;

            case R.id.transformationLayout:
                // Opens the achievements screen in client mode, adding a transformation entry
                // ("TRAN", operation "add").
                launchIntent = new Intent(this, ClientTestimonials.class);
                launchIntent.putExtra("clientId", clientProfile.getCustomerUserId());
                launchIntent.putExtra("screenType", "client");
                launchIntent.putExtra("achievementType", "TRAN");
                launchIntent.putExtra("clientType", clientProfile.getClientType());
                launchIntent.putExtra("operation", "add");
                startActivity(launchIntent);
                break;

            case R.id.medicalHistoryLayout:
                // Opens the medical-history editor in ADD mode. Note that this extra is named
                // customerId, while most other screens here receive clientId.
                launchIntent = new Intent(this, AddMedicalHistoryActivity.class);
                launchIntent.putExtra("customerId", clientProfile.getCustomerUserId());
                launchIntent.putExtra("MODE", "ADD");
                startActivity(launchIntent);
                break;

            case R.id.subscriptionLayout:
                launchIntent = new Intent(this, UserSubscriptionsActivity.class);
                launchIntent.putExtra("clientId", clientProfile.getCustomerUserId());
                startActivity(launchIntent);
                break;

            case R.id.viewAppointmentsLayout:
                launchIntent = new Intent(view.getContext(), AppointmentsListActivity.class);
                launchIntent.putExtra("clientId", clientProfile.getCustomerUserId());
                startActivity(launchIntent);
                break;

            case R.id.viewParqFormLayout:
                Intent formActivity;

                // customFormAvailable chooses between the configurable form screen and the fixed
                // information form. Both receive the same customerUserId and clientType extras.
                if(AppApplication.customFormAvailable){
                    formActivity = new Intent(this, YDLFormActivity.class);
                }
                else{
                    formActivity = new Intent(this, CustomerInformationFormActivity.class);
                }
                launchIntent = formActivity;
                formActivity.putExtra("customerUserId", clientProfile.getCustomerUserId());
                formActivity.putExtra("clientType", clientProfile.getClientType());
                startActivity(formActivity);

                break;

            case R.id.viewPhysioFormLayout:
                launchIntent = new Intent(this, PhysiotherapyAssessmentActivity.class);
                launchIntent.putExtra("customerUserId", clientProfile.getCustomerUserId());
                startActivity(launchIntent);
                break;

            case R.id.chatFAB:

                // A null chat id means the client has no chat account, and an alert explains why
                // chat is unavailable. Otherwise chatUserId must be non-empty, or the chat SDK's
                // main screen opens instead.
                if(clientProfile.getChatId() != null){
                    String userEntityID = chatUserId;
                if (userEntityID != null && !userEntityID.equals("")) {
                    ChatSDK.core().getUserNowForEntityID(userEntityID);

                        // The client's chat user is fetched asynchronously and observed on the
                        // main thread, so the screen launches and toasts inside the callback run
                        // on the UI thread.
                        ChatSDK.db().fetchUserWithEntityIDAsync(userEntityID).observeOn(RX.main()).subscribe(user -> {
                            List<Thread> threads = ChatSDK.thread().getThreads(ThreadType.Private1to1, false);
                            boolean foundThread = false;

                            //Check for a 1-to-1 chat between the current user and the user tapped
                            for (Thread t : threads) {
                                // A thread is reused only if it has exactly two members, contains
                                // both the signed-in user and this client, and is not deleted. The
                                // database copy of that thread is preferred, with the list's own
                                // object as fallback, and the method returns after opening it.
                                if (t.getUsers().size() == 2 && t.containsUser(ChatSDK.currentUser()) && t.containsUser(user) && !t.isDeleted()) {
                                    //found Thread exists
                                    chatThread = t;
                                    updateUnreadCount(t);
                                    Thread thread = ChatSDK.db().fetchThreadWithID(t.getId());
                                    if (!foundThread) {
                                        if (thread == null) {
                                            thread = t;
                                        }
                                        ChatSDK.ui().startChatActivityForID(this, thread.getEntityID());
                                    }
                                    return;
                                }
                            }

                            if (!foundThread) {

                                // When no thread matches, a new private thread with an empty name
                                // is created for the two users. Success opens it, failure shows an
                                // error toast, and doFinally dismisses the progress dialog in both
                                // cases.
                                ChatSDK.thread()
                                        .createThread("", user, ChatSDK.currentUser())
                                        .observeOn(RX.main())
                                        .doFinally(() -> {
                                            Logger.log("in function thread do finally ");
                                            UiHelper.dismissProgress(this);
                                        })
                                        .subscribe(
                                                children -> {

                                                    chatThread = children;
                                                    UiHelper.dismissProgress(this);
                                                    if (foundThread) {
                                                        updateUnreadCount(chatThread);
                                                    } else {
                                                        ChatSDK.ui().startChatActivityForID(this, chatThread.getEntityID());
                                                    }
                                                }, error -> {
                                                    Logger.log("in function thread failure " + error.getLocalizedMessage());
                                                    if (!foundThread) {
                                                        UiHelper.showErrorToast(this, "Failed to open chat");
                                                    }
                                                    UiHelper.dismissProgress(this);
                                                });
                            }
                        }, error -> {
                            Logger.log("in function thread failure createThread" + error.getLocalizedMessage());
                            if (!false) {
                                UiHelper.dismissProgress(this);
                                UiHelper.showErrorToast(this, "Failed to start chat");
                            }
                        });
                    }else {
                    UiHelper.dismissProgress(this);
                    ChatSDK.ui().startMainActivity(this);
                }
                }else{
                    UiHelper.showAlert(this, clientProfile.getCustomerFirstName() +
                            " has not downloaded the customer app yet or is using a lower version of the app. Please ask the client to download or update the app", "Chat disabled");
                }
                break;

            case R.id.imgEditProfilePic:
                // With the flag set, the image picker opens directly. Otherwise TedPermission asks
                // for storage and camera, using a listener built from this activity and the tapped
                // view.
                if (storagePermissionGranted) {
                    onSelectImageClick(view);

                } else {
                    NewClientPermissionListener permissionListener = new NewClientPermissionListener(this, view);
                    com.gun0912.tedpermission.TedPermission.Builder permissionRequest = com.gun0912.tedpermission.TedPermission.with(this);
                    permissionRequest.setPermissionListener(permissionListener);
                    permissionRequest.setDeniedTitle("Permission denied");
                    permissionRequest.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                    permissionRequest.setRationaleTitle("Permission");
                    permissionRequest.setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                    permissionRequest.check();

                }
                break;


            case R.id.imgMore:
                // The menu needs profile flags, so a tap before the first profile load does
                // nothing.
                if (clientProfile == null) {
                    break;
                }
                PopupMenu popupMenu = new PopupMenu(this, moreButton);
                popupMenu.inflate(R.menu.client_pofile_menu);
                // Each item is shown only when its profile flag equals "1", ignoring case.
                // bindProfileData hides the more icon entirely when neither flag is set.
                if(clientProfile.getCanDelete() != null && clientProfile.getCanDelete().equalsIgnoreCase("1")){
                    popupMenu.getMenu().findItem(R.id.deleteClient).setVisible(true);

                }
                else{
                    popupMenu.getMenu().findItem(R.id.deleteClient).setVisible(false);
                }
                if(clientProfile.getCanSendLink() != null && clientProfile.getCanSendLink().equalsIgnoreCase("1")){
                    popupMenu.getMenu().findItem(R.id.sendLink).setVisible(true);
                }
                else{
                    popupMenu.getMenu().findItem(R.id.sendLink).setVisible(false);
                }
                // The listener extends ConfirmClickHandler, so inside it "this" is the handler,
                // not the activity. The delete dialog's listener receives that handler and reaches
                // the screen through its activity field. Returning false leaves the click
                // unconsumed.
                popupMenu.setOnMenuItemClickListener(new ConfirmClickHandler() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.deleteClient:
                                UiHelper.showOptionsConfirmDialog(NewClientProfileActivity.this,
                                        getResources().getString(R.string.lbl_deleting_clients),
                                        "Delete", "Yes", "No", new NewClientProfileDeleteListener(this), true, false);

                                break;
                            case R.id.sendLink:

                                // Send-link passes the profile's invite text, messaging text and
                                // email to the sharing screen; bindProfileData's first-load prompt
                                // builds the same intent.
                                Intent intent = new Intent(NewClientProfileActivity.this, SendAppLinkActivity.class);
                                intent.putExtra("appInviteMsg",clientProfile.getAppInviteMsg());
                                intent.putExtra("whatsAppMsg",clientProfile.getWhatsAppMsg());
                                intent.putExtra("emailId",clientProfile.getCustomerEmail());
                                startActivity(intent);
                                break;

                        }
                        return false;
                    }
                });
                popupMenu.show();
                break;

            case R.id.imgAddStep:
                // Opens the selection host in STEPS mode to pick a daily step target;
                // onStepsUpdated sends a new target to the server.
                SelectionHost.newInstance("STEPS").show(getSupportFragmentManager(), "");
                break;

        }
    }

    /**
     * Takes the activity as a parameter, so a listener holding only that reference can start the
     * delete. Setting repository.view routes the outcome to this activity's ClientView callbacks:
     * onResponseReceived shows the success dialog, and onError shows the toast.
     */
    public static void deleteClient(NewClientProfileActivity activity) {
        ClientRepository repository = new ClientRepository(activity);
        repository.view = activity;
        repository.deleteClient(activity.clientUserId);
        UiHelper.showLoading(activity);
    }

    public final void updateUnreadCount(Thread thread) {
        // A null thread leaves the badge unchanged. Otherwise a count of 3 shows "3", and 0 hides
        // the badge.
        if(thread == null){
            return;
        }
        int count = thread.getUnreadMessagesCount();
        if(count > 0){
            chatCountView.setText(count + "");
            UiHelper.showViews(chatCountView);
        }
        else{
            UiHelper.hideViews(chatCountView);
        }
    }

    public static void showLiveSessionDialog(NewClientProfileActivity activity) {

        // Shows the quality-selection dialog. Its pick arrives in onVideoQualitySelected through
        // ClientSelectionDialogCallback.
        ClientSelectionDialog.newInstance().show(activity.getSupportFragmentManager(), "");

    }

    @Override
    public void onSessionStarted(BaseResponseDO baseResponseDO) {
        // Clears the progress dialog, then confirms that the customer app link was sent; Ok only
        // dismisses it.
        UiHelper.dismissProgress(this);
        try {
            UiHelper.showConfirmDialog(this,
                    "Customer app link has been sent", "Success", "Ok", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                dialog.dismiss();
                            }
                        }
                    });
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }

    }

    @Subscribe
    public void startLiveResponse(StartLiveDO startLiveDO) {
        // Runs when the live-session request answers with room, subject and session id. These,
        // plus the videoQuality chosen earlier, are handed to the call-initiator screen.
        UiHelper.showLoading(this);
        launchIntent = new Intent(this, VideoCallInitiatorActivity.class);
        launchIntent.putExtra("roomName", startLiveDO.getRoomName());
        launchIntent.putExtra("subject", startLiveDO.getSubject());
        launchIntent.putExtra("liveSessionId", startLiveDO.getSessionId());
        launchIntent.putExtra("videoQuality", videoQuality);
        startActivity(launchIntent);

    }

    @Override
    public void onVideoQualitySelected(String clientQuality) {
        try {
            // A null or empty choice falls back to "480"; any other value is kept as given. A
            // one-to-one session for this client is then requested, and its StartLiveDO event
            // later opens the call.
            videoQuality =  clientQuality == null || clientQuality.equalsIgnoreCase("") ? "480" : clientQuality ;
            TrainerBO trainerBO = new TrainerBO(this);
           trainerBO.startLiveSession("One to One", clientUserId,"","");
            UiHelper.showLoading(this);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * These three SelectionHost callbacks are not used by this screen.
     */
    @Override
    public void onSelectionCleared(boolean toggle) {

    }

    @Override
    public void onSelectionConfirmed(String name, String args) {

    }

    @Override
    public void onSelectionToggled(boolean toggle) {

    }

    public final void initViewVisibility() {
        // Three weights are applied: bold for names and headline numbers, regular for secondary
        // labels, and semibold for card titles, row labels and profile values.
        UiHelper.applyBoldFont(this, clientNameView, headerClientName, stepsCounterLabel,
                startActivityLabel, basicInfoLabel, checkInCountView, weightValue, heightValue,
                bmiValue, bodyFatValue, analysisLabel,stepCountView);
        UiHelper.applyRegularFont(this, ageGenderView, membershipNoView, checkInLabel, weightLabel,
                heightLabel, bmiLabel, bodyFatLabel, levelLabel, goalLabel, activityLevelLabel, stepDescView);
        UiHelper.applySemiboldFont(this, checkInStatus, ptTitle, viewParqFormLabel, physioFormLabel,
                otherStartActivityLabel, performanceLabel, fitnessLabel, measurementLabel, transformationLabel,
                medicalHistoryLabel, subscriptionLabel, levelValue,goalValue, activityLevelValue,yesterdayStepsView ,appointmentsLabel);
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A 200 result is read as a picked image through getPickImageResultUri. If the library
            // says reading that uri needs storage permission, the uri is parked in pendingImageUri
            // and permission is requested with code 0; otherwise cropping starts at once.
            if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(this, data);

                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {//check Permission for read storage
                    pendingImageUri = imageUri;
                    //request permissions and handle the result in onRequestPermissionsResult()
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    startCrop(imageUri);//start crop
                }

            }
            Logger.log("onActivityResult " + pendingImageUri);
            Logger.log("onActivityResult " + resultCode + " " + requestCode);
            // 203 is the request code startCrop uses. On RESULT_OK the cropped file's uri goes to
            // processProfileImage. A 204 result only shows a toast, and any other result is
            // ignored.
            if (requestCode == 203) {
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    processProfileImage(result.getUri());
                } else if (resultCode == 204) {
                    Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }

    }

    // configures the crop screen and opens it
    public final void startCrop(Uri pendingImageUri) {
        // Sets the builder's options directly: "Next" as the crop button title, no guidelines,
        // single-touch gestures, a fixed aspect ratio and no auto zoom. validate() checks the
        // options before the intent is built, and request code 203 returns the result to
        // onActivityResult.
        CropImage.ActivityBuilder cropBuilder = CropImage.activity(pendingImageUri);
        com.theartofdev.edmodo.cropper.CropImageOptions cropOptions = cropBuilder.mOptions;
        cropOptions.cropMenuCropButtonTitle = "Next";
        cropOptions.activityTitle = "Crop Image";
        cropOptions.guidelines = CropImageView.Guidelines.OFF;
        cropOptions.multiTouchEnabled = false;
        cropOptions.fixAspectRatio = true;
        cropOptions.autoZoomEnabled = false;
        cropOptions.validate();
        startActivityForResult(cropBuilder.getIntent(this), 203);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // handle result of the storage permission request
            if (pendingImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCrop(pendingImageUri);
            } else {
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }

    }

    public void onSelectImageClick(View view) {
        // Opens the library's image chooser; the picked uri comes back in onActivityResult.
        CropImage.startPickImageActivity(this);

    }

    public final void processProfileImage(Uri processUri) {
        try {
            Logger.log("Process Image " + processUri);
            try {
                // The cropped file is decoded in full and scaled to exactly 500 by 500 pixels.
                // This scaled copy, not the image on screen, is what gets encoded and uploaded.
                int minimumWidth = 500;
                int minimumHeight = 500;
               Bitmap bitmapScaledForUpload = Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(this.getContentResolver(), processUri), minimumWidth, minimumHeight, true);
                RequestBuilder<Bitmap> requestBuilder;
                requestBuilder = Glide.with(this).asBitmap();

                // Glide loads the cropped uri for display. super.onResourceReady puts that bitmap
                // into clientPicView, and the handler then replaces it with a circular version.
                requestBuilder.load(processUri);
                requestBuilder.into(new ResultHandler(clientPicView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        try {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // JPEG at quality 100 of the 500 by 500 bitmap. The size check below
                            // measures the byte length of this output, not the original file.
                            bitmapScaledForUpload.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteOfImage = stream.toByteArray();
                            encodedImage = Base64.encodeToString(byteOfImage, Base64.DEFAULT);

                            RoundedBitmapDrawable circularBitmap;

                            circularBitmap = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmap.setCircular(true);

                            clientPicView.setImageDrawable(circularBitmap);

                            // Upload happens only when the JPEG passes the size limit, and uses
                            // the "UPLOAD_PIC" client with a ".jpg" extension. If it fails the
                            // check, both images go back to the profile's stored picture, or to
                            // the placeholder when that is blank or only the server's bare static
                            // path, and an alert states the 5 MB limit with a listener given this
                            // handler.
                            if (isImageSizeAllowed(NewClientProfileActivity.this, byteOfImage)){
                                ///call Api for upload picture
                                UiHelper.showLoading(NewClientProfileActivity.this);
                                ProfileClient profileClient = new ProfileClient(NewClientProfileActivity.this, "UPLOAD_PIC");
                                profileClient.uploadClientPicture( encodedImage,".jpg", clientUserId);
                            }else{
                                if (clientProfile.getCustomerProfilePic().trim().equalsIgnoreCase("") || clientProfile.getCustomerProfilePic().trim().equalsIgnoreCase("https://www.trainer-app.example/static/")) {
                                    UiHelper.loadImageResource(NewClientProfileActivity.this, headerClientPic, R.drawable.ic_user_color);
                                    UiHelper.loadImageResource(NewClientProfileActivity.this, clientPicView, R.drawable.ic_user_color);


                                } else {
                                    UiHelper.loadRoundedImageFaded(NewClientProfileActivity.this, headerClientPic, clientProfile.getCustomerProfilePic());
                                    UiHelper.loadRoundedImageFaded(NewClientProfileActivity.this, clientPicView, clientProfile.getCustomerProfilePic());
                                }
                                UiHelper.showOptionsConfirmDialog(NewClientProfileActivity.this,
                                        "Image size should not exceed more than 5 MB.", "Alert", "Ok", "", new NewClientProfileExitListener(this),
                                        false, false);
                            }

                        } catch (Exception ex) {
                            Logger.log(ex.getLocalizedMessage());
                        }
                    }
                });

            } catch (IOException e) {
                // Log exception
                e.printStackTrace();
            }

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }

    }

    public static boolean isImageSizeAllowed(NewClientProfileActivity editProfileActivity, byte[] bytes) {

        // The units divide by 1024 at each step. Locale.ROOT makes the formatter always write a
        // dot as the decimal separator, so Float.parseFloat can read its output on any device
        // locale.
        long fileSizeInBytes = bytes.length;
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // Convert the bytes to kilobytes, megabytes, gigabytes
        float fileSizeInKB = (float) fileSizeInBytes / 1024;
        float fileSizeInMB = (float) fileSizeInKB / 1024;
        float fileSizeInGB = (float) fileSizeInMB / 1024;

        // The thresholds are 1024 squared, cubed and to the fourth power. For 500,000 bytes, the
        // size is under 1,048,576, so it becomes 488.28 "kb". For 3,145,728 bytes, it is at or
        // above 1,048,576 and below 1,073,741,824, so it becomes 3.00 "mb".
        if (fileSizeInBytes < 1048576) {
            editProfileActivity.fileSizeValue = Float.parseFloat(decimalFormat.format(fileSizeInKB));
            editProfileActivity.fileSizeUnit = "kb";
        } else if (fileSizeInBytes < 1073741824) {
            editProfileActivity.fileSizeValue = Float.parseFloat(decimalFormat.format(fileSizeInMB));
            editProfileActivity.fileSizeUnit = "mb";
        } else if (fileSizeInBytes < 1099511627776L) {
            editProfileActivity.fileSizeValue = Float.parseFloat(decimalFormat.format(fileSizeInGB));
            editProfileActivity.fileSizeUnit = "gb";
        }
        // Any "gb" size fails and any "kb" size passes. An "mb" size passes at 5 or below after
        // rounding: 6,291,456 bytes is 6.00 and fails, while 5,246,000 bytes is 5.003, rounds to
        // 5.00 and passes.
        if (editProfileActivity.fileSizeUnit.equalsIgnoreCase("gb")) {
            return false;
        } else if (editProfileActivity.fileSizeUnit.equalsIgnoreCase("kb")) {
            return true;
        } else if (editProfileActivity.fileSizeUnit.contains("mb")) {// condition to all mb file size

            if (editProfileActivity.fileSizeValue <= 5) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onResponseReceived(BaseResponseDO baseResponseDO) {

        // Closes the progress dialog, then reports that the customer was deleted; pressing Ok
        // finishes the screen.
        UiHelper.dismissProgress(this);

        try {
            UiHelper.showOptionsConfirmDialog(this, "Customer Deleted successfully.",
                    "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }, false, false);

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onClientDeleted(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onWeightDeleted(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onError(String s) {
        // Any repository error closes the progress dialog and shows the server's message as an
        // error toast.
        UiHelper.dismissProgress(this);
        UiHelper.showErrorToast(this, s);

    }

    @Override
    public void onCustomerFormLoaded(CustomerFormDetailsDO customerFormDetailsDO) {
        //do nothing
    }

    @Override
    public void onPhysioFormLoaded(PhysiotheraphyFormDetailsDO physiotheraphyFormDetailsDO) {
        //do nothing
    }

    @Override
    public void onStepsUpdated(String updatedSteps) {
            // Sends the new daily step target for this client through ProfileClient and shows
            // loading. A later plain BaseResponseDO success event triggers a fresh profile load.
            ProfileClient profileClient = new ProfileClient(this);
            profileClient.updateTargetSteps( clientUserId,updatedSteps);
            UiHelper.showLoading(this);

    }

    @Subscribe
    public void onSuccessEvent(ClientsProfileDO response) {
        // Stores the new profile, then rebuilds every view from it. Errors inside binding are
        // logged, not rethrown.
        UiHelper.dismissProgress(this);
        try {
            clientProfile = response;
            bindProfileData();

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }

    }


    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        // A plain success response triggers a reload with the current actionType, so the profile
        // is refetched rather than patched locally.
        UiHelper.dismissProgress(this);
        performCheckInOut(clientUserId, actionType);
    }



    @Subscribe
    public void onSuccessEvent(ClientCheckInDO response) {
        // A check-in adds one to the local counter and shows the new count, so 4 becomes 5. It
        // stores the returned check-in id for other screens and flips the card to the "CHECK OUT"
        // label that onClick reads.
        UiHelper.dismissProgress(this);
        try {
            int count = checkInCount;
            count++;
            checkInCount = count;
            if (checkInCount > 0) {
                checkInCountView.setText(String.valueOf(checkInCount));
            } else {
                checkInCountView.setText("0");
            }

            AppApplication.checkedInId = response.getCheckedInId();
            isCheckedIn = true;
            checkInIcon.setImageDrawable(getResources().getDrawable(R.drawable.new_check_out_icon));
            checkInStatus.setText("CHECK OUT");
            checkInDesc.setText("Click to check-out your client");

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }

    }

    @Subscribe
    public void onSuccessEvent(ClientCheckOutDO response) {
        UiHelper.dismissProgress(this);
        try {
            // The icon and label go back to "CHECK IN" on every checkout response. The shared id
            // and isCheckedIn are cleared only when getIsCheckedIn is "0".
            if (response.getIsCheckedIn().equalsIgnoreCase("0")) {
                AppApplication.checkedInId = "";
                isCheckedIn = false;
            }
            checkInIcon.setImageDrawable(getResources().getDrawable(R.drawable.new_check_in_icon));
            checkInStatus.setText("CHECK IN");
            checkInDesc.setText("Click to check-in your client");


        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }

    }

    /**
     * Runs on each profile event, so every view is set in both its shown and hidden state to undo
     * the previous bind. Fields read without a null check, such as the name, age, gender, member
     * id, check-in id and metrics, must be non-null. A null there throws, and the outer catch
     * leaves the remaining views unbound.
     */
    public final void bindProfileData() {
        try {

            UiHelper.showViews(profileDataLayout, scrollLayout);

            recommendedCal = clientProfile.getRecommendedCal() == null ? "": clientProfile.getRecommendedCal() ;

            // The more icon is shown when either the delete flag or the send-link flag is "1",
            // matching the items the menu can show.
            if((clientProfile.getCanDelete() != null && clientProfile.getCanDelete().equalsIgnoreCase("1"))||
                    (clientProfile.getCanSendLink() != null && clientProfile.getCanSendLink().equalsIgnoreCase("1")) ) {
                UiHelper.showViews(moreButton);
            }
            else{
                UiHelper.hideViews(moreButton);
            }




            // An empty or null type hides the badge. Exactly "GT" gets a red badge reading "GT
            // Client", and any other type, including MPT and OPT, gets a blue "PT Client" badge.
            // The view's background must be a GradientDrawable, or the cast throws and binding
            // stops.
            if(clientProfile.getClientType() == null || clientProfile.getClientType().equalsIgnoreCase("")) {
                UiHelper.hideViews(clientTypeView);

            }
            else {
                UiHelper.showViews(clientTypeView);
                ///set background color based on type
                GradientDrawable gradientDrawable = (GradientDrawable) clientTypeView.getBackground();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(11);
                clientTypeView.setPadding(20, 10, 20, 10);
                if(clientProfile.getClientType().equals("GT")) {
                    gradientDrawable.setColor(Color.parseColor("#EF2F47"));
                    clientTypeView.setText("GT Client");
                }


                else {
                    gradientDrawable.setColor(Color.parseColor("#0091FF"));
                    clientTypeView.setText("PT Client");
                }

            }

            if(clientProfile.getIsGymFreeTrial() != null && clientProfile.getIsGymFreeTrial().equalsIgnoreCase("1")) {
                UiHelper.showViews(gymFreeTrialView);
            }
            else {
                UiHelper.hideViews(gymFreeTrialView);
            }

            if(clientProfile.getIsPTFreeTrial() != null && clientProfile.getIsPTFreeTrial().equalsIgnoreCase("1")) {
                UiHelper.showViews(ptFreeTrialView);
            }
            else {
                UiHelper.hideViews(ptFreeTrialView);
            }

            // The name is shown as "first last" in both the header and the body. Both parts must
            // be empty for the text to be cleared.
            if (clientProfile.getCustomerFirstName().equalsIgnoreCase("") && clientProfile.getCustomerLastName().equalsIgnoreCase("")) {
                headerClientName.setText("");
                clientNameView.setText("");
            } else {
                headerClientName.setText(clientProfile.getCustomerFirstName() + " " + clientProfile.getCustomerLastName());
                clientNameView.setText(clientProfile.getCustomerFirstName() + " " + clientProfile.getCustomerLastName());
            }

            // The text is rebuilt from empty on every bind. Age "28" and gender "male" give "Age:
            // 28 | Gender: Male". Age alone gives "Age: 28 ", and gender "female" alone gives
            // "Gender: Female", with the first letter uppercased. With both empty, the view is
            // hidden.
            ageGenderView.setText(""); //reset text for refresh
            if (!clientProfile.getCustomerAge().equalsIgnoreCase("")) {
                UiHelper.showViews(ageGenderView);
                ageGenderView.append("Age: " + clientProfile.getCustomerAge() + " ");
            } else {
                UiHelper.hideViews(ageGenderView);     //hide age and gender view
            }

            if (!clientProfile.getCustomerGender().equalsIgnoreCase("")) {
                UiHelper.showViews(ageGenderView);
                if (ageGenderView.getText().toString().equalsIgnoreCase("")) {
                    ageGenderView.append("Gender: " + clientProfile.getCustomerGender().substring(0, 1).toUpperCase()
                            + clientProfile.getCustomerGender().substring(1));      //change first letter to uppercase

                } else {
                    ageGenderView.append("| Gender: " + clientProfile.getCustomerGender().substring(0, 1).toUpperCase()
                            + clientProfile.getCustomerGender().substring(1));      //change first letter to uppercase

                }
            } else if (clientProfile.getCustomerAge().equalsIgnoreCase("")) {
                UiHelper.hideViews(ageGenderView);     //hide age and gender view
            }
            if (!clientProfile.getMemberId().equalsIgnoreCase("")) {
                UiHelper.showViews(membershipNoView);
                membershipNoView.setText(clientProfile.getMemberId());
            } else {
                UiHelper.hideViews(membershipNoView);    ///hide membership no. view
            }

            // Whatever this first block leaves, the branch below sets the final value. An empty
            // profile check-in id shows "CHECK IN" and clears the shared id; any other id shows
            // "CHECK OUT" and stores that id for other screens.
            if (AppApplication.checkedInId!=null){
                AppApplication.checkedInId =  clientProfile.getCheckedInId();
            }
            else{
                AppApplication.checkedInId =  "";
            }
            if (clientProfile.getCheckedInId().equalsIgnoreCase("")) {
                isCheckedIn = false;
                checkInIcon.setImageDrawable(getResources().getDrawable(R.drawable.new_check_in_icon));
                checkInStatus.setText("CHECK IN");
                checkInDesc.setText("Click to check-in your client");

                AppApplication.checkedInId = "";

            } else {
                isCheckedIn = true;
                checkInIcon.setImageDrawable(getResources().getDrawable(R.drawable.new_check_out_icon));
                checkInStatus.setText("CHECK OUT");
                checkInDesc.setText("Click to check-out your client");
                AppApplication.checkedInId = clientProfile.getCheckedInId();
            }

            // Titles depend only on the assigned flags equalling "1"; the matching clicks in
            // onClick use the same test to pick a screen.
            if (clientProfile.getIsWorkoutAssigned().equalsIgnoreCase("1")) workoutTitle.setText("Current Training Program");
            else workoutTitle.setText("Assign Training Program");

            if (clientProfile.getIsDietAssigned().equalsIgnoreCase("1")) dietTitle.setText("Current Diet Plan");
            else dietTitle.setText("Assign Diet plan");

            // A non-numeric total shows on screen, but Integer.parseInt then throws and the outer
            // catch ends the bind there. An empty total shows "--" and resets the counter to 0.
            if(!clientProfile.getTotalCheckins().equalsIgnoreCase("")) {
                checkInCountView.setText(clientProfile.getTotalCheckins());
                checkInCount = Integer.parseInt(clientProfile.getTotalCheckins());
            }
            else {
                checkInCountView.setText("--");
                checkInCount = 0;
            }


            // Each metric shows its raw string, or "--" when empty. Only BMI and body fat also
            // accept null.
            if(!clientProfile.getCustomerWeightKg().equalsIgnoreCase("")) weightValue.setText(clientProfile.getCustomerWeightKg());
            else weightValue.setText("--");

            if(!clientProfile.getCustomerHeight().equalsIgnoreCase("")) heightValue.setText(clientProfile.getCustomerHeight());
            else heightValue.setText("--");

            if(clientProfile.getBmi() != null && !clientProfile.getBmi().equalsIgnoreCase("")) bmiValue.setText(clientProfile.getBmi());
            else bmiValue.setText("--");

            if(clientProfile.getBodyFat() != null && !clientProfile.getBodyFat().equalsIgnoreCase("")) bodyFatValue.setText(clientProfile.getBodyFat());
            else bodyFatValue.setText("--");


            if(!clientProfile.getCustomerLevel().equalsIgnoreCase("")) levelValue.setText(clientProfile.getCustomerLevel());
            else  levelValue.setText("--");

            if(!clientProfile.getCustomerGoal().equalsIgnoreCase("")) goalValue.setText(clientProfile.getCustomerGoal());
            else goalValue.setText("--");

            if(!clientProfile.getActvityLevel().equalsIgnoreCase("")) activityLevelValue.setText(clientProfile.getActvityLevel());
            else activityLevelValue.setText("--");

            // The list of analysis tiles depends on app flags. A running app gets only running
            // analysis; otherwise the workout module can add workout and volume tiles when weight
            // training is allowed, plus cardio when cardio is allowed. Diet adds one more tile, so
            // at most four tiles appear, filling one row of the four-column grid.
            ArrayList<String> analysisData = new ArrayList<>();

            if (AppApplication.isRunning){
                analysisData.add("Running Analysis");
            }else{
                if (AppApplication.workoutModuleShown){
                    if (AppApplication.weightTrainingAllowed){
                        analysisData.add(getResources().getString(R.string.lbl_workout_analysis));
                        analysisData.add("Exercise Volume Graphs");
                    }
                    if (AppApplication.cardioAllowed)
                    analysisData.add("Cardio Analysis");
                }
            }
            if (AppApplication.dietModuleShown) {
                if (AppApplication.dietPlanAllowed) analysisData.add("Weekly Diet Analysis");
            }

            if(analysisData.size() > 0) {
                UiHelper.showViews(analysisLayout);
                // Nested scrolling is disabled so the grid scrolls with the outer scroll view
                // instead of on its own.
                analysisRecycler.setNestedScrollingEnabled(false);
                analysisRecycler.setLayoutManager(new GridLayoutManager(this, 4));
                analysisRecycler.setAdapter(new AnalysisListAdapter(this, analysisData, clientProfile.getCustomerUserId(),clientProfile.getClientType()));
            }
            else {
                UiHelper.hideViews(analysisLayout);
            }

            // Physio form, PAR-Q form and subscription rows each follow a single app-wide flag,
            // regardless of the client type.
            if (AppApplication.physioFormViewAllowed){
                UiHelper.showViews(physioFormLayout);
            } else {
                UiHelper.hideViews(physioFormLayout);
            }

            if (AppApplication.viewParqFormAllowed) UiHelper.showViews(viewParqFormLayout);
            else  UiHelper.hideViews(viewParqFormLayout);

            if (AppApplication.clientSubscriptionAllowed) UiHelper.showViews(subscriptionLayout);
            else  UiHelper.hideViews(subscriptionLayout);

            // Yesterday's steps are always shown, with "--" standing in for a missing value.
            if (clientProfile.getYesterdayLogSteps() != null && !clientProfile.getYesterdayLogSteps().equalsIgnoreCase("")) {
                UiHelper.showViews(yesterdayStepsView);
                yesterdayStepsView.setText("Yesterday's steps: " + clientProfile.getYesterdayLogSteps());
            } else {
                UiHelper.showViews(yesterdayStepsView);
                yesterdayStepsView.setText("Yesterday's steps: --");
            }

            // With target 10000 and 2500 steps today, the text asks for 7500 more and the bar
            // shows 2500*100/10000 = 25. Integer division truncates, so 3333 steps gives 33.
            // Reaching or passing the target fills the bar, and a target of 0 lands there before
            // any division. A non-numeric value is caught by this inner try, so the rest of the
            // bind still runs.
            try {
                if (clientProfile.getStepsTarget() != null && !clientProfile.getStepsTarget().equals("")) {
                    UiHelper.showViews(stepCountView, stepDescView);
                    if (clientProfile.getStepsTarget() != null && !clientProfile.getStepsTarget().equals("")) {
                        int todayStepWalked = 0;
                        int stepTarget = 0;
                        if (clientProfile.getTodayStep() != null && !clientProfile.getTodayStep().equalsIgnoreCase("")) {
                            stepCountView.setText(clientProfile.getTodayStep());
                            todayStepWalked = Integer.parseInt(clientProfile.getTodayStep());
                        }
                        else {
                            stepCountView.setText("0");
                        }
                        stepTarget = Integer.parseInt(clientProfile.getStepsTarget() );
                        if (todayStepWalked >= stepTarget) {
                            stepDescView.setText("Steps target of " +  clientProfile.getStepsTarget() + " has been achieved");
                            stepProgressBar.setProgress(100); // Main Progress

                        }
                        else{
                            int stepsNeeded = stepTarget - todayStepWalked;
                            stepDescView.setText("Still need " + String.valueOf(stepsNeeded) + " steps to achieve the target of " + clientProfile.getStepsTarget() + " steps");
                            int percent=(todayStepWalked*100)/stepTarget;
                            stepProgressBar.setProgress(percent); // Main Progress

                        }
                    }else{
                        stepDescView. setText("Still need " + clientProfile.getStepsTarget() +  " steps to achieve the target of " + clientProfile.getStepsTarget() + " steps");
                        stepProgressBar.setProgress(0); // Main Progress

                    }
                } else {
                    UiHelper.hideViews(stepCountView);
                    UiHelper.showViews( stepDescView);
                    stepDescView.setText("There is no target set for daily steps.");


                }
            }catch(Exception ex){
                Logger.log(ex.getLocalizedMessage());
            }

            // Type codes choose the action set. OPT hides every action card and shows the
            // other-trainer note with the step card. MPT and GT show editing, steps and
            // appointments, with workout and diet cards following the module and plan flags. MPT
            // also gets the session card, a video call when allowed, and the PT card unless this
            // is an online-training app. Other types keep the layout's own visibility.
            if(clientProfile.getClientType().equalsIgnoreCase("OPT")) {
                UiHelper.hideViews(editPicButton, videoCallLayout, workoutCard, dietCard,
                        ptCard, startSessionCard, otherStartActivityLayout, performanceLayout, addStepButton,appointmentsLayout);
                UiHelper.showViews(otherPtClientInfoView,stepCounterCard);
            }
            else if(clientProfile.getClientType().equalsIgnoreCase("MPT")) {
                UiHelper.hideViews(otherPtClientInfoView,otherStartActivityLayout, performanceLayout);
                UiHelper.showViews(editPicButton, ptCard, startSessionCard,stepCounterCard,appointmentsLayout);
                if (AppApplication.workoutModuleShown){
                    if (AppApplication.woPlanAllowed) UiHelper.showViews(workoutCard );
                    else UiHelper.hideViews(workoutCard );

                } else{
                    UiHelper.hideViews(workoutCard);
                    UiHelper.hideViews(startSessionCard,performanceLayout);
                }
                if (AppApplication.dietModuleShown){
                    if (AppApplication.dietPlanAllowed){
                        UiHelper.showViews(dietCard);
                    }else{
                        UiHelper.hideViews(dietCard);
                    }
                } else{
                    UiHelper.hideViews(dietCard);
                }

                if (AppApplication.videoCallAllowed) UiHelper.showViews(videoCallLayout );
                else UiHelper.hideViews(videoCallLayout );

                if (AppApplication.onlineTrainingApp)  UiHelper.hideViews(ptCard);
                else  UiHelper.showViews(ptCard);

            }
            else if(clientProfile.getClientType().equalsIgnoreCase("GT")) {
                UiHelper.hideViews(ptCard, otherPtClientInfoView, startSessionCard, videoCallLayout,otherStartActivityLayout, performanceLayout);
                UiHelper.showViews(editPicButton, stepCounterCard,appointmentsLayout);
                if (AppApplication.workoutModuleShown){
                    if (AppApplication.woPlanAllowed) UiHelper.showViews(workoutCard );
                    else UiHelper.hideViews(workoutCard );
                }
                else{
                    UiHelper.hideViews(workoutCard);
                }
                if (AppApplication.dietModuleShown){
                    if (AppApplication.dietPlanAllowed) UiHelper.showViews(dietCard);
                    else  UiHelper.hideViews(dietCard);
                }
                else{
                    UiHelper.hideViews(dietCard);
                }
            }

            // Online-training apps hide check-in and the type badge. This runs after the type
            // block and before the centering checks below, which read these cards' visibility.
            if (AppApplication.onlineTrainingApp) UiHelper.hideViews(checkInCard,clientTypeView );
            else UiHelper.showViews(checkInCard,clientTypeView );

            // When only one card of a pair remains, its icon and text are centered so the single
            // card does not look left-aligned. The checks depend on hidden cards reporting GONE;
            // if both cards of a pair are gone, nothing changes.
            if(workoutCard.getVisibility() == View.GONE || dietCard.getVisibility() == View.GONE) {
                if(workoutCard.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) workoutIcon.getLayoutParams();
                    params.gravity = Gravity.CENTER;
                    workoutIcon.setLayoutParams(params);
                    workoutTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                    workoutDesc.setGravity(Gravity.CENTER_HORIZONTAL);
                  }
                else if(dietCard.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dietIcon.getLayoutParams();
                    params.gravity = Gravity.CENTER;
                    dietIcon.setLayoutParams(params);
                    dietTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                    dietDesc.setGravity(Gravity.CENTER_HORIZONTAL);
                }
            }

            if(checkInCard.getVisibility() == View.GONE || ptCard.getVisibility() == View.GONE) {
                if(checkInCard.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) checkInIcon.getLayoutParams();
                    params.gravity = Gravity.CENTER;
                    checkInIcon.setLayoutParams(params);
                    checkInStatus.setGravity(Gravity.CENTER_HORIZONTAL);
                    checkInDesc.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                else if(ptCard.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ptIcon.getLayoutParams();
                    params.gravity = Gravity.CENTER;
                    ptIcon.setLayoutParams(params);
                    ptTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                    ptDesc.setGravity(Gravity.CENTER_HORIZONTAL);
                }



            }

            // Shown at most once per launch, because the flag is cleared first. Yes opens the
            // sharing screen with the same three extras as the menu's send-link item.
            if (shouldShowAppLinkDialog){
                shouldShowAppLinkDialog = false;
                UiHelper.showCancelableConfirmDialog(this, "Do you want to share customer app link to your client?",
                        "Alert", "Yes", "Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    Intent  intent  = new Intent(NewClientProfileActivity.this, SendAppLinkActivity.class);
                                    intent.putExtra("appInviteMsg",clientProfile.getAppInviteMsg());
                                    intent.putExtra("whatsAppMsg",clientProfile.getWhatsAppMsg());
                                    intent.putExtra("emailId",clientProfile.getCustomerEmail());
                                    startActivity(intent);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }, true);
            }

            try {


                // A blank picture or the server's bare static path falls back to the placeholder
                // icon in both image views; any other value is loaded from its URL. Failures here
                // are logged without stopping the chat setup below.
                if (clientProfile.getCustomerProfilePic().trim().equalsIgnoreCase("") || clientProfile.getCustomerProfilePic().trim().equalsIgnoreCase("https://www.trainer-app.example/static/")) {
                    UiHelper.loadImageResource(NewClientProfileActivity.this, headerClientPic, R.drawable.ic_user_color);
                    UiHelper.loadImageResource(NewClientProfileActivity.this, clientPicView, R.drawable.ic_user_color);


                } else {
                    UiHelper.loadImageWithOptions(this, headerClientPic, clientProfile.getCustomerProfilePic(),false);
                    UiHelper.loadImageWithOptions(this, clientPicView, clientProfile.getCustomerProfilePic(),false);
                }
            }catch(Exception ex){
                Logger.log(ex.getLocalizedMessage());
            }

            // Chat stays hidden unless chat is allowed. When it is, the chat id is stored for the
            // chat button and the badge is refreshed from any thread already found.
            if (AppApplication.chatAllowed){
                chatUserId = clientProfile.getChatId();
                UiHelper.showViews(chatContainer);
                updateUnreadCount(chatThread);
            }

        } catch (Exception ex) {

            Logger.log(ex.getLocalizedMessage());
        }
    }

    /** The menu listener whose confirm dialog reaches back to this screen. */
    public abstract class ConfirmClickHandler implements PopupMenu.OnMenuItemClickListener {
        /**
         * Holds the enclosing screen, so an anonymous subclass, where "this" means the handler,
         * can pass itself to a listener that still needs the activity.
         */
        public final NewClientProfileActivity activity = NewClientProfileActivity.this;
    }

    /** The photo target whose size alert reaches back to this screen. */
    public abstract class ResultHandler extends com.bumptech.glide.request.target.BitmapImageViewTarget {
        /**
         * Same purpose as in ConfirmClickHandler: the size-limit alert's listener receives this
         * target and reaches the screen through this field.
         */
        public final NewClientProfileActivity activity = NewClientProfileActivity.this;

        /**
         * Passes the target view to Glide's BitmapImageViewTarget, whose onResourceReady puts the
         * loaded bitmap into that view.
         */
        public ResultHandler(android.widget.ImageView view) {
            super(view);
        }
    }
}
