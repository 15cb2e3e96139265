/*
 * Runs the trainer's main screen. It registers a push token with the backend, requests the feature
 * checklist, and builds the bottom-tab interface from the response. Control goes from onCreate to
 * TokenSender, either directly or after a Firebase token fetch. TokenSender calls back onTokenSent
 * or onTokenFailed, which call loadFeatures to start FeaturesRepository, and the resulting
 * FeaturesDO arrives through EventBus in onSuccessEvent. That handler either forces a logout,
 * shows a mandatory-update screen, or copies checklist flags into static AppApplication fields and
 * attaches the home, community and settings fragments. Switching tabs only hides and shows those
 * fragments, tracking currentFragment and selectedTab, which onBackPressed also reads.
 */
package com.elsaro.trainerapp.view.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.home.CheckList;
import com.elsaro.trainerapp.model.home.FeaturesDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.view.dashboard.chat.YDLChatActivity;
import com.elsaro.trainerapp.view.dashboard.chat.YDLChatListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sdk.chat.core.session.ChatSDK;
import sdk.chat.ui.module.UIModule;

import app.common.AppConstants;
import com.fitness.trainer.common.DialogDismissHandler;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.listeners.home.LogoutClickListener;
import com.fitness.trainer.view.dashboard.UpdateAppClickListener;
import app.session.TrainerHomeFragment;
import com.fitness.trainer.view.dashboard.community.DistancePaceViewHolder;
import com.fitness.trainer.view.dashboard.settings.SettingsFragment;
import app.notification.token.TokenSender;
import com.fitness.trainer.network.features.api.FeaturesRepository;

/**
 * Implements the fragment and token-sender callback interfaces so those components can report back
 * to this activity.
 */
public class AppHomePageActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, SettingsFragment.Callback, TrainerHomeFragment.FragmentListener, DistancePaceViewHolder.Callback, TokenSender.Listener {

    public BottomNavigationView bottomNav;
    public FrameLayout fragmentContainer;
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public TrainerHomeFragment homeFragment;
    public SettingsFragment settingsFragment;
    public DistancePaceViewHolder communityFragment;
    /**
     * selectedTab holds "home", "community" or "setting", and only "home" is ever compared against
     * it. deviceToken is matched against the server's token in onSuccessEvent.
     */
    public String selectedTab,deviceToken;
    public RelativeLayout errorLayout,mainContainer;
    public Button retryButton;
    /**
     * Preference key under which the wall-clock time of the last features response is stored.
     */
    public String featuresApiTimeKey = "Features_API_Time_In_MilliSec";
    public TextView statusTextView, descriptionTextView;
    public ImageView backButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On live builds, FLAG_SECURE blocks screenshots and hides the window content in the
        // recent-apps view.
        if (com.elsaro.trainerapp.application.AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_app_home_page);

         mainContainer= findViewById(R.id.mainContainer);
         errorLayout= findViewById(R.id.errorLayout);
         retryButton= findViewById(R.id.retryBtn);

        bottomNav = findViewById(R.id.bottomNavigationView);

        fragmentContainer = findViewById(R.id.fragmentContainer);

        backButton = findViewById(R.id.backBtn);

        descriptionTextView = findViewById(R.id.statusDescrptnTxt);
        statusTextView = findViewById(R.id.statusTxt);

        fragmentManager = getSupportFragmentManager();

        // When the in-memory gym id is empty, the persisted gym selection is restored, or "" if
        // none was saved.
        if (AppConstants.selectedGymId.equals("")) {
            AppConstants.selectedGymId = TrainerPrefs.getInstance().getString(TrainerPrefs.gymSelectKey, "");
        }


        deviceToken = TrainerPrefs.getInstance().getString(TrainerPrefs.deviceTokenKey,"");

        // This loading indicator is dismissed at the start of loadFeatures, which shows a new one
        // while the request runs.
        UiHelper.showLoading(this);

        // A stored token is reused. Otherwise one is fetched from Firebase, saved, and then sent.
        // If the fetch fails, nothing is sent and the features are loaded without it.
        if(!deviceToken.equals("")){

            // Both TokenSender outcomes, success or failure, lead to loadFeatures, so the features
            // request always follows a send attempt.
            TokenSender tokenSender = new TokenSender(this);
            tokenSender.listener = this;
            tokenSender.sendToken(deviceToken);

        } else {
            // Firebase Token
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    if (!task.isSuccessful()) {
                        Log.w("TAG", "getInstanceId failed", task.getException());
                        // deviceToken is still "" here, so any non-empty token the server returns
                        // will not match it, and onSuccessEvent will show the session-expired
                        // dialog.
                        loadFeatures();
                        return;
                    }

                    // Get new Instance ID token

                    Logger.log("R:// Firebase token from instance service: " + deviceToken);
                    deviceToken = task.getResult().getToken();

                    // Once saved, the token sends later onCreate calls down the stored-token
                    // branch, which skips the Firebase fetch.
                    TrainerPrefs.getInstance().saveString(TrainerPrefs.deviceTokenKey, deviceToken);


                    TokenSender tokenSender = new TokenSender(AppHomePageActivity.this);
                    tokenSender.listener = AppHomePageActivity.this;
                    tokenSender.sendToken(deviceToken);

                }
            });
        }



        // Logs the stored trainer ids, using "0" when either is missing, together with the current
        // gym id.
        Logger.logError("Data " + TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey,"0") + " " + TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey,"0") + " " + 1 +" " + AppConstants.selectedGymId);


    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each case hides the visible fragment and shows the target in one transaction. Fragments
        // are never recreated, so their state survives tab switches. Returning true selects the
        // item, and false leaves the selection unchanged.
        switch (item.getItemId()){

            case R.id.home:

                // currentFragment is set in onSuccessEvent before this listener is attached, so it
                // is non-null whenever a tab is tapped.
                fragmentManager.beginTransaction().hide(currentFragment).show(homeFragment).commit();
                currentFragment = homeFragment;
                selectedTab = "home";

                return true;
            case R.id.community:
                fragmentManager.beginTransaction().hide(currentFragment).show(communityFragment).commit();
                currentFragment = communityFragment;
                selectedTab = "community";

                return true;

            case R.id.settings:
                fragmentManager.beginTransaction().hide(currentFragment).show(settingsFragment).commit();
                currentFragment = settingsFragment;
                selectedTab = "setting";

                return true;

            default:

                Logger.logError("Unable to identify the tab");
                break;
        }

        return false;
    }


    /**
     * EventBus delivers FeaturesDO here only while the activity is registered, which is between
     * onStart and onStop. An event posted while the activity is stopped does not reach this
     * method.
     */
    @Subscribe
    public void onSuccessEvent(final FeaturesDO featuresDO) {
        UiHelper.dismissErrorDialog();

        AppApplication.features = featuresDO;
        CheckList checkList = featuresDO.getCheckList();

        // Forces logout when the trainer is flagged "1" as blocked, or when the server holds a
        // different non-empty token. For example, local "abc" against server "xyz" shows the
        // session-expired text. A server token of "" or null passes this check.
        if (checkList.getIsTrainerBlocked() != null && checkList.getIsTrainerBlocked().equals("1") ||
                checkList.getDeviceToken() !=null && !checkList.getDeviceToken().equals("") && !checkList.getDeviceToken().equals(deviceToken) ){
            UiHelper.showCancelableConfirmDialog(this,
                    checkList.getIsTrainerBlocked() != null && checkList.getIsTrainerBlocked().equals("1") ? "Your login credentials have expired" : "Your session has expired as someone else have accessed your login credentials on another device. Please login again.", "Alert",
                    "Ok", " ", new LogoutClickListener(this), true);
        } else {
            // Each flag is true only for the exact string "1". A null, "0" or "" value gives
            // false.
            AppApplication.communityAllowed = checkList.getIsCommunityAllowed() != null && checkList.getIsCommunityAllowed().equals("1");
            AppApplication.woPlanAllowed = checkList.getIsWOPlanAllowed() != null && checkList.getIsWOPlanAllowed().equals("1");
            AppApplication.dietPlanAllowed = checkList.getIsDietPlanAllowed() != null && checkList.getIsDietPlanAllowed().equals("1");
            AppApplication.qrTabAllowed = checkList.getIsQRTabAllowed() != null && checkList.getIsQRTabAllowed().equals("1");
            AppApplication.gymMemberAllowed = checkList.getGymMemberAllowed() != null && checkList.getGymMemberAllowed().equals("1");
            AppApplication.gymMemberSubscriptionAllowed = checkList.getGymMemberSubscriptionAllowed() != null && checkList.getGymMemberSubscriptionAllowed().equals("1");
            AppApplication.clientSubscriptionAllowed = checkList.getClientSubscriptionAllowed() != null && checkList.getClientSubscriptionAllowed().equals("1");
            AppApplication.weightTrainingAllowed = checkList.getIsWeightTrainingAllowed() != null && checkList.getIsWeightTrainingAllowed().equals("1");
            AppApplication.cardioAllowed = checkList.getIsCardioAllowed() != null && checkList.getIsCardioAllowed().equals("1");
            AppApplication.ptPaymentHistoryAllowed = checkList.getPtPaymentHistory() != null && checkList.getPtPaymentHistory().equals("1");
            AppApplication.viewParqFormAllowed = checkList.getViewParqForm() != null && checkList.getViewParqForm().equals("1");
            AppApplication.trainerAutoCheckinAllowed = checkList.getCanTrainerAutoCheckin() != null && checkList.getCanTrainerAutoCheckin().equals("1");
            AppApplication.addClientAllowed = checkList.getCanAddClient() != null && checkList.getCanAddClient().equals("1");
            AppApplication.dietModuleShown = checkList.getShowDietModule() != null && checkList.getShowDietModule().equals("1");
            AppApplication.workoutModuleShown = checkList.getShowWorkoutModule() != null && checkList.getShowWorkoutModule().equals("1");
            AppApplication.multiGymAllowed = checkList.getMultiGym() != null && checkList.getMultiGym().equals("1");
            AppApplication.videoCallAllowed = checkList.getCanVideoCall() != null && checkList.getCanVideoCall().equals("1");
            AppApplication.physioFormViewAllowed = checkList.getCanViewPhysioForm() != null && checkList.getCanViewPhysioForm().equals("1");
            AppApplication.onlineTrainingApp = checkList.getIsOnlineTrainingApp() != null && checkList.getIsOnlineTrainingApp().equals("1");
            AppApplication.chatAllowed = checkList.getCanChat() != null && checkList.getCanChat().equals("1");
            AppApplication.isRunning = checkList.getIsRunning() != null && checkList.getIsRunning().equals("1");
            AppApplication.customFormAvailable = checkList.getIsCustomFormAvailable() != null && checkList.getIsCustomFormAvailable().equals("1");
            // Copies the server URL when it is present and uses "" otherwise, so videoServerUrl is
            // never left null.
            if (checkList.getVideoServerUrl() != null && !checkList.getVideoServerUrl().equalsIgnoreCase(""))
                AppApplication.videoServerUrl = checkList.getVideoServerUrl();
            else
                AppApplication.videoServerUrl = "";

            try {
                // Converts minutes to seconds, so "5" gives 300. Null, empty or unparseable values
                // such as "2.5" fall back to 180, which is three minutes.
                if (checkList.getMaxExerciseVidMins() != null && !checkList.getMaxExerciseVidMins().equals(""))
                    AppApplication.exerciseVideoMaxSeconds = Integer.parseInt(checkList.getMaxExerciseVidMins()) * 60;
                else
                    AppApplication.exerciseVideoMaxSeconds = 180;
            }catch (Exception e){
                AppApplication.exerciseVideoMaxSeconds = 180;
            }

            // Persists the checklist so later screens can read the same flags.
            TrainerPrefs.getInstance().saveChecklist(checkList);

            // On a compulsory update, the error layout is reused as an update screen and the retry
            // button opens the update flow. No tabs or fragments are built on this path.
            if (featuresDO.getIsCompulsoryUpdate().equals("1")) {

                ImageView imageView = findViewById(R.id.statusImg);
                imageView.setImageResource(R.drawable.update_app_icon);

                statusTextView.setText("Woah! Upgrade your App");
                String appUpdateMsg = featuresDO.getAppUpdateMsg() != null && !featuresDO.getAppUpdateMsg().equals("") ? featuresDO.getAppUpdateMsg() :
                        "There is a new update loaded with latest features and few bug fixes available on Google Play";
                descriptionTextView.setText(appUpdateMsg);
                retryButton.setText("Update App Now");
                UiHelper.showViews(errorLayout);

                retryButton.setOnClickListener(new UpdateAppClickListener(this));

            } else {

                // Shows a full-screen blocking dialog when the centre is inactive, the membership
                // is "0" or the blocked message equals "1". The tabs below are still built behind
                // it.
                if(checkList.getIsCenterActive().equals("0") || checkList.getIsYDmembership().equals("0") ||checkList.getTrainerBlockedMsg().equals("1")) {
                    // Uses the server's message when it is non-empty and a generic deactivation
                    // text otherwise.
                    String blockedMsg = checkList.getTrainerBlockedMsg() != null && !checkList.getTrainerBlockedMsg().equals("") ? checkList.getTrainerBlockedMsg() : "Seems like the Gym has deactivated the app. Contact the Gym manager to learn more.";

                    final DialogDismissHandler dialogDismissHandler = new DialogDismissHandler();

                    final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.custom_dailog_layout);

                    ImageView imageView = (ImageView) dialog.findViewById(R.id.image);
                    TextView txtTitle1 = (TextView) dialog.findViewById(R.id.txtTitle1);
                    TextView txtTitle2 = (TextView) dialog.findViewById(R.id.txtTitle2);
                    TextView txtDescription = (TextView) dialog.findViewById(R.id.txtDescription);
                    TextView btnPositive = (TextView) dialog.findViewById(R.id.btnPositive);
                    TextView btnNegative = (TextView) dialog.findViewById(R.id.btnNegative);

                    imageView.setImageResource(R.drawable.error_page_not_found);

                    txtTitle1.setText("OOPS!");
                    txtTitle2.setText("Something went wrong");
                    txtDescription.setText(blockedMsg);

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.ydl.fitsculpturetrainer.R.color.white)));

                    // With both buttons hidden, the dialog closes only by cancelling it, and its
                    // dismissal goes to DialogDismissHandler.
                    UiHelper.hideViews(btnNegative,btnPositive);

                    dialog.setOnDismissListener(dialogDismissHandler);
                    dialog.show();
                }


                // Tabs are added in code. Home and Settings are always added, and Community only
                // when communityAllowed is true.
                Menu menu = bottomNav.getMenu();

                menu.add(Menu.NONE, com.ydl.fitsculpturetrainer.R.id.home, Menu.NONE, "Home").setIcon(R.drawable.home_bottom_icon);
                if (AppApplication.communityAllowed)
                    menu.add(Menu.NONE,  R.id.community, Menu.NONE, "Community").setIcon(R.drawable.community);
                menu.add(Menu.NONE, R.id.settings, Menu.NONE,"Settings").setIcon(R.drawable.settings_bottom_icon);

                homeFragment = new TrainerHomeFragment();
                settingsFragment = new SettingsFragment();
                communityFragment = new DistancePaceViewHolder();

                // Each fragment gets its own transaction and a tag from "1" to "3". Settings and
                // community are hidden right after being added, so only home is visible. The
                // community fragment is added even when its tab is not in the menu.
                fragmentManager.beginTransaction().add(R.id.fragmentContainer, settingsFragment, "3").hide(settingsFragment).commit();
                fragmentManager.beginTransaction().add(R.id.fragmentContainer, communityFragment, "2").hide(communityFragment).commit();
                fragmentManager.beginTransaction().add(R.id.fragmentContainer, homeFragment, "1").commit();

                // This state is set before the listener is attached so that the selection call
                // below has a current fragment to hide. That call fires onNavigationItemSelected
                // for home, which hides and shows the same fragment.
                currentFragment = homeFragment;
                selectedTab = "home";

                bottomNav.setOnNavigationItemSelectedListener(this);
                bottomNav.setSelectedItemId(com.ydl.fitsculpturetrainer.R.id.home);
                bottomNav.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                UiHelper.showViews(bottomNav, fragmentContainer);


                // Forwards deep-link extras from the launching intent to UiHelper.openScreen once
                // the tabs exist. Only a non-empty "Link" triggers this, and the other three
                // extras may be null.
                if(getIntent().getStringExtra("Link")!=null && !getIntent().getStringExtra("Link").equalsIgnoreCase("")) {
                    String link = getIntent().getStringExtra("Link");
                    String linkID = getIntent().getStringExtra("LinkId");
                    String linkSubId = getIntent().getStringExtra("LinkSubId");
                    String customerUserType = getIntent().getStringExtra("CustomerUserType");

                    UiHelper.openScreen(this, link, linkID, linkSubId, customerUserType);
                }


                UiHelper.dismissErrorDialog();

                // Configures the chat library's tabs and activity classes. Any exception is logged
                // so that a chat setup failure leaves the rest of the screen working.
                try {
                    ChatSDK.ui().removeTab(1);
                    ChatSDK.ui().removeTab(2);
                    ChatSDK.ui().setMainActivity(YDLChatListActivity.class);
                    ChatSDK.ui().setChatActivity(YDLChatActivity.class);
                    UIModule.config().setAllowBackPressFromMainActivity(true);
                } catch (Exception e) {
                    Logger.logError(e.getLocalizedMessage());
                }
            }

        }

        // The timestamp is written for every response, including the logout and update paths.
        TrainerPrefs.getInstance().putLong(featuresApiTimeKey,System.currentTimeMillis());

    }




    @Override
    public void onBackPressed() {
      try {

          // Back on the home tab closes the activity, and back on any other tab returns to home.
          // Before onSuccessEvent runs, selectedTab is null, so the exception is caught and the
          // press has no effect.
          if (selectedTab.equalsIgnoreCase("home"))
              finish();
          else {
              fragmentManager.beginTransaction().hide(currentFragment).show(homeFragment).commit();
              // setSelectedItemId also fires onNavigationItemSelected, which runs the same
              // hide/show again. The lines after it repeat the state it already set.
              bottomNav.setSelectedItemId(com.ydl.fitsculpturetrainer.R.id.home);
              currentFragment = homeFragment;
              selectedTab = "home";
          }
      } catch (Exception e) {
          e.getLocalizedMessage();
      }
    }

    /**
     * The community fragment's bottom-sheet state changes need no handling here, so this is left
     * empty.
     */
    @Override
    public void onBottomSheetChanged(int newState, BottomSheetBehavior behaviorList) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters from EventBus again when the activity is destroyed, pairing with the
        // register call in onStart.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so features events are handled only while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Dismisses the current loading indicator before choosing a path. Online, it hides the
     * navigation, error layout and back button, starts the features request and shows loading
     * until onSuccessEvent. Offline, it shows the error layout with a retry button that calls this
     * method again.
     */
    public final void loadFeatures(){
        UiHelper.dismissProgress(this);
        if (UiHelper.isNetworkAvailable(this)) {
            UiHelper.hideViews(bottomNav,errorLayout,backButton);
            FeaturesRepository repository = new FeaturesRepository(AppHomePageActivity.this);
            // The result does not return here; FeaturesRepository's response reaches
            // onSuccessEvent through EventBus.
            repository.getFeatures();

            UiHelper.showLoading(this);
        } else {
            statusTextView.setText("OOPS! No Internet");
            descriptionTextView.setText("Connect to an active internet connection and retry.");
            UiHelper.showViews(errorLayout);

            // The click listener is replaced on every offline attempt, so each retry runs
            // loadFeatures once.
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    retryLoad(AppHomePageActivity.this);
                }
            });

        }
    }

    /**
     * Static helper that the anonymous retry listener uses to re-enter loadFeatures on the given
     * activity.
     */
    public static void retryLoad(AppHomePageActivity appHomePageActivity) {
        appHomePageActivity.loadFeatures();
    }

    @Override
    public void onTokenSent(BaseResponseDO baseResponseDO) {
        // A successful token send moves on to loading features.
        loadFeatures();
    }

    @Override
    public void onTokenFailed(String error_message) {
        // A failed token send still loads features, and the server-side token check in
        // onSuccessEvent decides what happens next.
        loadFeatures();
    }
}
