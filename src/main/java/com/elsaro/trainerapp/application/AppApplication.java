/*
 * Sets up app-wide state when the process starts and runs the custom-exercise video upload.
 * Startup configures Firebase, picks the API base URL and copies feature flags from a checklist
 * JSON kept in TrainerPrefs. It then sets up the chat SDK and tracks foreground and background
 * through activity callbacks, broadcasting each change. Most state sits in public static fields
 * that screens read and write directly. An upload begins in uploadExerciseVideo, which makes this
 * object the progress and status listener; the callbacks then update the notification, show toasts
 * and forward events to the optional UploadListener.
 */
package com.elsaro.trainerapp.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.model.home.CheckList;
import com.elsaro.trainerapp.model.home.FeaturesDO;
import com.elsaro.trainerapp.network.response.IdResponseDO;
import com.elsaro.trainerapp.view.dashboard.chat.YDLChatActivity;
import com.elsaro.trainerapp.view.dashboard.chat.YDLChatListActivity;
import com.elsaro.trainerapp.view.starter.SplashScreenActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import sdk.chat.core.session.ChatSDK;
import sdk.chat.firebase.adapter.module.FirebaseModule;
import sdk.chat.firebase.push.FirebasePushModule;
import sdk.chat.firebase.ui.FirebaseUIModule;
import sdk.chat.firebase.upload.FirebaseUploadModule;
import sdk.chat.ui.module.UIModule;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.trainer.api.WorkoutApi;
import app.trainer.core.upload.ProgressRequestBody;
import app.trainer.core.upload.UploadNotification;
import com.google.firebase.FirebaseApp;

public class AppApplication extends Application implements ProgressRequestBody.ProgressListener, WorkoutApi.StatusListener {

    /**
     * Feature flags used across the app. When no checklist is stored they keep these defaults, so
     * a flag written here as true stays on. Once a checklist is read in onCreate, each one becomes
     * true only when its field is exactly "1". A missing field then turns a default-true flag off.
     */
    public static boolean communityAllowed, woPlanAllowed, dietPlanAllowed, qrTabAllowed, gymMemberAllowed,
            gymMemberSubscriptionAllowed, clientSubscriptionAllowed = false, weightTrainingAllowed = true, cardioAllowed = true,
            ptPaymentHistoryAllowed, viewParqFormAllowed, trainerAutoCheckinAllowed = true, addClientAllowed = true,
            dietModuleShown = true, workoutModuleShown = true, multiGymAllowed = true, videoCallAllowed = true;

    public static String videoServerUrl = "";
    public static boolean physioFormViewAllowed = true;
    public static boolean onlineTrainingApp = false;
    public static boolean isVideoPlaying = false;
    public static boolean chatAllowed = false;
    public static CommunityPostListDO.AllPost communityPost;
    /**
     * Details of the last custom exercise, kept in static fields so other screens can read them
     * without passing extras.
     */
    public static String lastUploadedVideoUrl, lastUploadedExerciseId, exerciseCategory, exerciseBodyPart,
            exerciseEquipment, exerciseDescription, exerciseInstructions;
    /**
     * Created without a Looper argument, so it posts to the thread that builds the Application,
     * which is the main thread.
     */
    public Handler handler = new Handler();
    /**
     * The delayed background report posted in onActivityPaused. It is held here so
     * onActivityResumed can cancel it.
     */
    public Runnable pendingBackgroundTask;
    /**
     * Upload video length limits in seconds. The maximum is replaced from the checklist's minute
     * value in onCreate.
     */
    public static int exerciseVideoMaxSeconds = 180, exerciseVideoMinSeconds = 60;
    public static boolean isDeviceRegistered = false;
    public static boolean isOfflineMode = false;
    public static String packageName;
    public static Context appContext;
    public static String apiBaseUrl = "";
    public static String exerciseName = "";
    public static boolean liveBuild;
    public static boolean isAppInBackground = false;

    public static String deviceName = "";
    public static String lastPushMessage = "";

    public static int uploadStatus = 1;
    public static boolean isRetrying = false;
    public static Date lastActiveDate;
    /**
     * Optional screen callback for upload events. Every callback checks it for null, so no screen
     * needs to register.
     */
    public UploadListener listener;

    /**
     * Created in uploadExerciseVideo. The upload callbacks call it without a null check, so they
     * expect an upload to have been started first.
     */
    public UploadNotification uploadNotification;
    public static boolean isUploadActive = false;

    /**
     * User and trainer ids are kept as strings, with "0" standing for none set yet.
     */
    public static String currentUserId = "0";
    public static boolean isSubscribed = false;
    public static String currentTrainerId = "0";
    public static boolean isGymAdmin = false;
    public static FeaturesDO features;

    // -1 = unknown
    //  0 = background
    //  1 = foreground
    public static int appState = -1;
    public static boolean isNotificationsEnabled = false;

    // Set from the checklist on the home screen.
    public static boolean isRunning = false, customFormAvailable = false;

    /**
     * The client's open check-in, kept between the profile, workout and log screens.
     */
    public static String checkedInId = "";
    /**
     * State of the current client session, shared by the check-in, workout and checkout screens.
     */
    public static String sessionRecorded = "", workoutTitle = "", checkoutMessage = "";
    public static boolean workoutInProgress = false, workoutStarted = false, checkoutRequested = false;
    public static Date checkInTime;
    public static boolean workoutRefreshNeeded = false, refreshTrainerProfile = false;
    /**
     * Sequence number for the next exercise added to a workout. It starts at 1.
     */
    public static int nextExerciseSequence = 1;

    /**
     * A change made to a community post on another screen, applied to the list on resume.
     */
    public static String postId = "", postPosition, postAction = "", likesCount = "", likedPost = "",
            commentsCount = "", commentId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Logging is switched on for every build.
        Logger.enabled = true;
        // FirebaseApp must be set up before FirebaseMessaging.getInstance() on the following line
        // is used.
        FirebaseApp.initializeApp(this);

        //subscribe all users to general channel
        FirebaseMessaging.getInstance().subscribeToTopic("general");

        packageName = getApplicationContext().getPackageName();
        appContext = getApplicationContext();


        // The development package name selects the development server; any other package uses the
        // production host. Either way "/api/v1/" is appended.
        apiBaseUrl = (packageName.equals("com.elsaro.devtrainerapp") ? "https://dev.trainer-api.example"
                : "https://www.trainer-api.example") + "/api/v1/";
        // The system property trainer.apiBaseUrl (the start, the tests) points the app at another server.
        apiBaseUrl = System.getProperty("trainer.apiBaseUrl", apiBaseUrl);

        // The API key and privacy policy URL come from string resources, so each build flavour can
        // supply its own.
        AppConstants.apiKey = getResources().getString(com.ydl.fitsculpturetrainer.R.string.API_KEY);
        AppConstants.privacyPolicyUrl = getString(com.ydl.fitsculpturetrainer.R.string.PrivacyPolicy);
        // The saved gym selection is restored only while a trainer is logged in. Otherwise
        // selectedGymId keeps its current value.
        if (TrainerPrefs.getInstance().getBoolean(TrainerPrefs.trainerLoggedInKey, false)) {
            AppConstants.selectedGymId = TrainerPrefs.getInstance().getString(TrainerPrefs.gymSelectKey, "");
        }
        // Only the development package sets liveBuild here.
        if (packageName.equals("com.elsaro.devtrainerapp")) {
            liveBuild = false;
        }

        // If nothing is stored under "CHECKLIST", Gson returns null for the empty input. The whole
        // flag block is then skipped and the field defaults stay.
        String checkListString = TrainerPrefs.getInstance().getString("CHECKLIST", "");
        CheckList checkList = new Gson().fromJson(checkListString,
                CheckList.class);
        if (checkList != null) {
            communityAllowed = checkList.getIsCommunityAllowed() != null && checkList.getIsCommunityAllowed().equals("1");
            woPlanAllowed = checkList.getIsWOPlanAllowed() != null && checkList.getIsWOPlanAllowed().equals("1");
            dietPlanAllowed = checkList.getIsDietPlanAllowed() != null && checkList.getIsDietPlanAllowed().equals("1");
            qrTabAllowed = checkList.getIsQRTabAllowed() != null && checkList.getIsQRTabAllowed().equals("1");
            gymMemberAllowed = checkList.getGymMemberAllowed() != null && checkList.getGymMemberAllowed().equals("1");
            gymMemberSubscriptionAllowed = checkList.getGymMemberSubscriptionAllowed() != null && checkList.getGymMemberSubscriptionAllowed().equals("1");
            clientSubscriptionAllowed = checkList.getClientSubscriptionAllowed() != null && checkList.getClientSubscriptionAllowed().equals("1");
            weightTrainingAllowed = checkList.getIsWeightTrainingAllowed() != null && checkList.getIsWeightTrainingAllowed().equals("1");
            cardioAllowed = checkList.getIsCardioAllowed() != null && checkList.getIsCardioAllowed().equals("1");
            ptPaymentHistoryAllowed = checkList.getPtPaymentHistory() != null && checkList.getPtPaymentHistory().equals("1");
            viewParqFormAllowed = checkList.getViewParqForm() != null && checkList.getViewParqForm().equals("1");
            trainerAutoCheckinAllowed = checkList.getCanTrainerAutoCheckin() != null && checkList.getCanTrainerAutoCheckin().equals("1");
            addClientAllowed = checkList.getCanAddClient() != null && checkList.getCanAddClient().equals("1");
            dietModuleShown = checkList.getShowDietModule() != null && checkList.getShowDietModule().equals("1");
            workoutModuleShown = checkList.getShowWorkoutModule() != null && checkList.getShowWorkoutModule().equals("1");
            multiGymAllowed = checkList.getMultiGym() != null && checkList.getMultiGym().equals("1");
            videoCallAllowed = checkList.getCanVideoCall() != null && checkList.getCanVideoCall().equals("1");
            physioFormViewAllowed = checkList.getCanViewPhysioForm() != null && checkList.getCanViewPhysioForm().equals("1");
            onlineTrainingApp = checkList.getIsOnlineTrainingApp() != null && checkList.getIsOnlineTrainingApp().equals("1");
            chatAllowed = checkList.getCanChat() != null && checkList.getCanChat().equals("1");
            // An empty or missing video server URL is stored as an empty string, never null, so
            // callers can test it with equals.
            if (checkList.getVideoServerUrl() != null && !checkList.getVideoServerUrl().equalsIgnoreCase("")) {
                videoServerUrl = checkList.getVideoServerUrl();
            } else {
                videoServerUrl = "";
            }
            // The checklist gives minutes, so the value is multiplied by 60. For example "3"
            // becomes 180 seconds. An empty value, or one that does not parse such as "3.5", falls
            // back to 180. exerciseVideoMinSeconds is not changed here.
            try {
                if (checkList.getMaxExerciseVidMins() != null && !checkList.getMaxExerciseVidMins().equals("")) {
                    exerciseVideoMaxSeconds = Integer.parseInt(checkList.getMaxExerciseVidMins()) * 60;
                } else {
                    exerciseVideoMaxSeconds = 180;
                }
            } catch (Exception e) {
                exerciseVideoMaxSeconds = 180;
            }

        }

        try {
            // Public chat rooms live for TimeUnit.HOURS.toMinutes(24) = 1440 minutes. The SDK
            // handles no incoming push itself, while the client still sends push. Chat data is
            // kept under the given Firebase root path. The outer catch logs any setup failure so
            // the app still starts and the lifecycle callbacks below are still registered.
            ChatSDK.builder()
                    .setPushNotificationColor(com.ydl.fitsculpturetrainer.R.color.colorPrimary)
                    .setPushNotificationImageDefaultResourceId(com.ydl.fitsculpturetrainer.R.mipmap.ic_launcher)
                    .setLogoDrawableResourceID(com.ydl.fitsculpturetrainer.R.mipmap.ic_launcher)
                    .setPublicChatRoomLifetimeMinutes(TimeUnit.HOURS.toMinutes(24))

                    .setReplyFromNotificationEnabled(false)
                    .setPushNotificationColor(com.ydl.fitsculpturetrainer.R.color.colorPrimary)

                    .setInboundPushHandlingEnabled(false)
                    .setClientPushEnabled(true)
                    .setPushNotificationImageDefaultResourceId(com.ydl.fitsculpturetrainer.R.mipmap.ic_launcher)

                    .build()
                    .addModule(FirebaseModule.builder().setFirebaseRootPath("ydl_com").build())

                    .addModule(UIModule.builder().setTheme(com.ydl.fitsculpturetrainer.R.style.CustomChatSDKTheme)
                            .setPublicRoomCreationEnabled(false)
                            .setPublicRoomsEnabled(false)
                            .setSaveImagesToDirectoryEnabled(true)
                            .setAllowBackPressFromMainActivity(true)
                            .setShowAvatarInChatView(false)
                            .setImageCroppingEnabled(false)
                            .setAllowBackPressFromMainActivity(true)
                            .build())
                    .addModule(FirebaseUploadModule.shared())
                    // Add the firebase push module
                    .addModule(FirebasePushModule.shared())
                    .addModule(FirebaseUIModule.builder().setProviders(
                            "password",
                            "phone").build())
                    // Activate everything by passing your context
                    .build().activate(this, "chat-owner@mail.example");
            // Tab and activity changes are wrapped on their own, so a failure here is logged
            // without being reported as a chat SDK error. They run only after activate succeeds.
            try {
                ChatSDK.ui().removeTab(1);
                ChatSDK.ui().removeTab(2);
                // The chat list and chat screens are replaced with the app's own activities.
                ChatSDK.ui().setMainActivity(YDLChatListActivity.class);
                ChatSDK.ui().setChatActivity(YDLChatActivity.class);
                UIModule.config().setAllowBackPressFromMainActivity(true);
            } catch (Exception e) {
                Logger.log(e.getLocalizedMessage());
            }

        } catch (Exception e) {
            Logger.log("Chat sdk error : " + e.getLocalizedMessage());
        }

        Logger.log("In application  class");

        // Foreground and background are worked out from activity pause and resume. appState starts
        // at -1, so the first resume always broadcasts FOREGROUND.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
                // When the app is already in the background, no new delayed report is scheduled.
                if (appState == 0) {
                    return;
                }
                // The runnable checks appState again when it runs, so it cannot broadcast
                // BACKGROUND twice.
                pendingBackgroundTask = new Runnable() {
                    @Override
                    public void run() {
                        if (appState != 0) {
                            appState = 0;
                            // For example, activity A pauses and activity B resumes 100 ms later:
                            // the runnable is removed before its 400 ms pass and nothing is sent.
                            // If the user leaves the app, appState becomes 0 after 400 ms and
                            // BACKGROUND is broadcast once.
                            appContext.sendBroadcast(new Intent("com.xxx.appstate.BACKGROUND"));
                        }
                    }
                };
                // Delay so a quick switch to another activity is not reported as going to the background
                handler.postDelayed(pendingBackgroundTask, 400);
            }

            public void onActivityResumed(Activity activity) {
                // Cancelling the pending report first keeps a quick activity switch from being
                // seen as leaving the app.
                if (pendingBackgroundTask != null) {
                    handler.removeCallbacks(pendingBackgroundTask);
                    pendingBackgroundTask = null;
                }
                // FOREGROUND is broadcast only on a change from background or unknown. Resuming
                // while already in the foreground sends nothing.
                if (appState == 1) {
                    return;
                }
                appState = 1;
                sendBroadcast(new Intent("com.xxx.appstate.FOREGROUND"));

            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }
        });

    }

    /**
     * Receives progress from the ProgressRequestBody built in uploadExerciseVideo. It updates the
     * notification first, then the listener if one is set.
     */
    @Override
    public void onUploadProgress(int progress) {
        uploadNotification.updateProgressBar(String.valueOf(progress));
        if (listener != null) {
            listener.onUploadProgress(progress);
        }
    }

    /**
     * Handles upload failure: it clears the stored exercise name, dismisses the notification,
     * shows an error toast and calls the listener's onUploadFailed.
     */
    @Override
    public void onStart() {
        exerciseName = "";
        uploadNotification.dismiss();
        UiHelper.showErrorToast(appContext, "Failed to upload the exercise with video. " +
                "This can be due to network fluctuation. Please try again in sometime. If the issues" +
                " still persists, please contact your sales representative");

        if (listener != null) {
            listener.onUploadFailed();
        }
    }

    /**
     * The same teardown as on failure, but with a cancellation toast and the listener's
     * onUploadCancelled.
     */
    @Override
    public void onUploadCancelled() {
        exerciseName = "";
        uploadNotification.dismiss();
        UiHelper.showErrorToast(appContext, "Exercise upload was cancelled");

        if (listener != null) {
            listener.onUploadCancelled();
        }
    }

    /**
     * The notification text uses the static exerciseName set when the upload started.
     */
    @Override
    public void onSuccess() {
        uploadNotification.showCompletion("Your custom exercise "+ exerciseName +"'s video has been uploaded and saved");
        UiHelper.showSuccessToast(appContext, "Your custom exercise has been added successfully");
        // A fixed IdResponseDO with RecordId "1" is built from literal JSON and posted on the
        // default EventBus. This signals subscribers that an exercise was saved; it does not carry
        // the server's real id.
        IdResponseDO irdo = new Gson().fromJson("{\"RecordId\":\"1\"}", IdResponseDO.class);
        EventBus.getDefault().post(irdo);
        if (listener != null) {
            listener.onUploadComplete(exerciseName);
        }
        // The name is cleared only after the listener has received it.
        exerciseName = "";
    }


    /**
     * Starts an upload of the exercise details together with its video file. Progress and outcome
     * arrive later through this object's callbacks. The exerciseName parameter hides the static
     * field of the same name, which is why that field is set with the class name below.
     */
    public void uploadExerciseVideo(String exerciseName, String categoryId, String muscleId, String equipId, String instructions,
                                    String description, String weight, String time, String reps, String instructions1, String description1,
                                    String filePath, String newTag, String notes, String id) {

        try {

            File videoFile = new File(filePath);

            // The request body reports bytes sent to onUploadProgress because this object is
            // passed as its listener.
            ProgressRequestBody exerciseVideoBody = new ProgressRequestBody(videoFile, "video/*", this);
            MultipartBody.Part exerciseVideoPart =
                    MultipartBody.Part.createFormData("ExerciseVideo", videoFile.getName(),
                            exerciseVideoBody);
            // Setting statusListener to this sends the request's outcome to this object's status
            // callbacks.
            WorkoutApi api = new WorkoutApi(appContext);
            api.statusListener = this;
            api.addCustomizeExercise(exerciseName, categoryId, muscleId, equipId, instructions,
                    description, weight, time, reps, instructions1, description1, newTag, notes, exerciseVideoPart, id);

            // Tapping the upload notification opens the splash screen with the "CUSTOM_EXERCISE"
            // link extra.
            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.putExtra("Link", "CUSTOM_EXERCISE");
            uploadNotification = new UploadNotification(this, exerciseName, intent);
            // The notification and name are set after the request call returns, and the callbacks
            // depend on both.
            AppApplication.exerciseName = exerciseName;

        } catch (Exception e) {
            // Any exception while setting up is only logged, so the caller gets no failure signal
            // and no notification is created.
            Logger.log("In App class upload error"+ e.getLocalizedMessage());
        }

    }

    /**
     * Lets a screen follow the upload. Each method mirrors one of the callbacks above and is
     * called after the notification and toast are handled.
     */
    public interface UploadListener {
        void onUploadProgress(int progress);

        void onUploadComplete(String exerciseName);

        void onUploadCancelled();

        void onUploadFailed();

    }

}
