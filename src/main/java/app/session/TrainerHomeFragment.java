/*
 * Drives a trainer's home dashboard and the flows that start from it. onResume calls fetchHomeData
 * to enqueue a home-screen request, and onSuccessEvent receives the TrainerHomeScreenDO event from
 * the default EventBus. It then asks TrainerBO for today's appointments and calls bindHomeScreen,
 * which saves trainer details in TrainerPrefs, signs in to chat and shows or hides cards according
 * to the AppApplication flags. The main layout stays hidden until the AppointmentsListDO event
 * reaches success. onClick sends taps to other activities, to chat, to QR or automatic check-in,
 * or into a live video session that passes through batch and client selection dialogs,
 * onVideoQualitySelected and the StartLiveDO event. Because registration happens in onStart and is
 * removed in onStop, events posted while the fragment is stopped never reach it.
 */
package app.session;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.vinay.ticker.lib.TickerView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.batches.BatchList;
import com.elsaro.trainerapp.model.batches.BatchListDO;
import com.elsaro.trainerapp.model.fitnesscenter.CheckinDO;
import com.elsaro.trainerapp.model.home.Notifications;
import com.elsaro.trainerapp.model.home.StartLiveDO;
import com.elsaro.trainerapp.model.trainer.TrainerHomeScreenDO;
import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;
import com.elsaro.trainerapp.view.dashboard.pelsaNia.PelsaNiaListActivity;
import com.elsaro.trainerapp.view.dashboard.home.QRScanner;
import com.elsaro.trainerapp.view.dashboard.settings.NotificationsActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AddAppointmentActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.attendance.CheckInCalendarActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.types.AccountDetails;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.listeners.batch.dialog.BatchSelectionDialog;
import app.listeners.batch.dialog.BatchSelectionListener;
import app.trainer.core.ui.dashboard.common.dialogs.ClientSelectionDialog;
import app.trainer.core.ui.dashboard.common.dialogs.SelectionHost;
import app.trainer.api.TrainerHomeScreenCallback;
import app.trainer.stats.ChatStatsController;
import app.trainer.stats.StatsLoggingCallback;
import app.trainer.ui.adapters.LiveClientsAdapter;
import app.ui.appointments.adapter.AppointmentsAdapter;

/**
 * Acts as listener for clicks, pull-to-refresh, TrainerBO results, batch and client selection
 * dialogs and chat statistics, so most outside results come back through the callback methods
 * below. Several of those callbacks are deliberately empty.
 */
public class TrainerHomeFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, SelectionHost.SelectionHostCallback, TrainerBO.TrainerListener, BatchSelectionListener, ClientSelectionDialog.ClientSelectionDialogCallback, ChatStatsController.StatsListener {
    public RecyclerView activeClientRecycler;
    public TextView activeLabel;
    public TextView activeSubscriptionCount;
    public LinearLayout activeSubscriptionLayout;
    /**
     * Last appointment list passed to success; the home appointment list is built from a copy of
     * its entries.
     */
    public AppointmentsListDO appointmentsData;
    public LinearLayout appointmentLayout, aboutToExpireLayout, checkInLayout, missedLayout, activeClientLayout, pelsaNiaLayout;
    public RecyclerView appointmentsRecycler;
    public LinearLayout appointmentsListLayout;
    public CardView attendanceCard, appointmentCard;
    public CardView myWorkoutPlanCard;
    public CardView dietPlanCard;
    public CardView myClientCard;
    public LinearLayout quickActionLayout;
    public RelativeLayout videoCallLayout;
    public LinearLayout subscriptionLayout;
    public LinearLayout notAssignLayout;
    public TextView notAssignCount, notAssignLabel;
    public View notAssignedView;
    public CardView gymClientCard;
    public CardView chatCard;
    public FloatingActionButton chatFab;
    public CardView gymSubscriptionCard;
    public TextView gymSubscriptionLabel;
    public CoordinatorLayout mainContainer;
    public RelativeLayout mainLayout;
    public SwipeRefreshLayout refreshLayout;
    public ImageView addClientImage;
    public TextView addClientLabel;
    public TextView myClientDescLabel;
    public ImageView appointmentImage;
    public TextView appointmentLabel;
    public TextView appointmentDescLabel;
    public ImageView workoutImage;
    public TextView myWorkoutDescLabel;
    public ImageView dietImage;
    public TextView dietDescLabel;
    public RelativeLayout notificationLayout;
    public ImageView profileImage;
    public RelativeLayout notificationsCard;
    public TextView trainerTitle;
    public TextView trainerName;
    public TextView notificationText;
    public TextView gymStatusText;
    public TextView inactiveSubscriptionCount;
    public LinearLayout inactiveSubscriptionLayout;
    public TextView aboutToExpireCount;
    public TextView aboutToExpireLabel;
    public TextView inactiveLabel;
    public TextView lblMyClient;
    public TextView sessionLabel;
    public TextView attendanceLabel;
    public TextView checkInsLabel;
    public TextView totalCheckInsText;
    public TextView checkInReportLabel;
    public LinearLayout gymAboutExpireLayout;
    public LinearLayout gymInactiveLayout;
    public TextView gymActiveLabel;
    public TextView gymInactiveLabel;
    public TextView gymAboutExpireLabel;
    public LinearLayout dietLayout;
    public LinearLayout clientLayout;
    public LiveClientsAdapter liveClientsAdapter;
    public LinearLayout singleNotifLayout;
    public TextView singleNotificationText;
    public TickerView notificationTicker;
    public TextView gymNameText;
    public TextView gymChangeLabel;
    public RelativeLayout checkInStatusLayout;
    public TextView checkInStatusText;
    public TextView checkInStatusMsg;
    public TextView notificationCountText;
    public ImageView checkInImage;
    public ImageView notificationImage;
    public ImageView gymChangeImage;
    public LinearLayout gymChangeLayout;
    public RelativeLayout notificationRelative;
    public View rootView;
    public LinearLayout todaySessionLayout;
    public TextView todaySessionCount;
    public TextView totalSessionCount;
    public TextView todaySessionLabel;
    public TextView totalSessionLabel;
    public CardView addClientCard;
    public LinearLayout gymActiveLayout;
    public LinearLayout workoutLayout;
    public TextView addAppointmentLabel;
    public TextView noDataLabel;
    /**
     * Stays null until the first bindHomeScreen. While it is null, fetchHomeData shows a blocking
     * progress dialog. openNotification and the auto check-in confirmation read it, so they need
     * at least one completed bind.
     */
    public TrainerHomeScreenDO homeScreenData;
    public TextView todayAppointmentLabel;
    public TextView gymActiveCount;
    public TextView gymInactiveCount;
    public TextView gymAboutExpireCount;
    public TextView liveClientLabel;
    public TextView gymClientLabel;
    public LinearLayout gymStatusLayout;
    public TextView pelsaNiaLabel;
    public TextView myWorkoutPlanLabel;
    public TextView dietPlanLabel;
    public TextView subscriptionLabel;
    public TextView quickActionLabel;
    public LinearLayout totalSessionLayout;
    /**
     * Shared by the onClick branches: a branch that only assigns it falls through to the single
     * startActivity at the end of onClick, so every such branch must leave it set to a fresh
     * intent.
     */
    public Intent screenIntent = null;
    /**
     * Only read in this class. While it is false, tapping the check-in tile asks for the camera
     * permission and does not open the scanner.
     */
    public boolean cameraPermissionGranted = false;
    /**
     * fromDate and toDate are both set to today in onCreateView and go to loadAppointments with
     * the two filters, which keep their empty defaults here. videoQuality is set by
     * onVideoQualitySelected, and batchId is passed only on the pending live-session path.
     */
    public String fromDate = "", toDate = "", trainerFilter = "", sessionFilter = "", videoQuality = "", batchId = "";
    /**
     * Cleared when the video-call tile is tapped and again after a quality is chosen. While it is
     * true, onVideoQualitySelected starts the session itself with batchId and does not go through
     * submitSelection.
     */
    public boolean liveSessionPending = false;
    /**
     * Filled step by step during live-session setup: selectedIds from the result of request 786,
     * clientFilter from onStringPairResult and selectedBatchId from showSelectionDialog.
     * submitSelection clears all three.
     */
    public String selectedIds = "", clientFilter = "", selectedBatchId = "";

    /**
     * Opens the target screen of the notification at position i2, using the link, link ID, sub ID
     * and user type stored on it. The tags that bindHomeScreen puts on ticker views are these same
     * positions. homeScreenData must be bound and i2 must lie inside its notification list, or the
     * cast and lookup throw.
     */
    public static void openNotification(TrainerHomeFragment trainerHomeFragment, int i2) {
        Notifications notifications = (Notifications) trainerHomeFragment.homeScreenData.getNotifications().get(i2);
        UiHelper.openScreen(trainerHomeFragment.getActivity(), notifications.getLink(), notifications.getLinkId(), notifications.getLinkSubId(), notifications.getCustomerUserType());
    }

    /**
     * When z is true, a loading indicator is shown and the chat screen opens once authenticateChat
     * succeeds. When z is false, the chat session is only refreshed in the background.
     */
    public final void goToChat(boolean z) {
        if (z) {
            UiHelper.showLoading(getActivity());
        }
        try {
            // Chat accounts are keyed by the trainer's mobile number
            String str = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerMobileKey, "") + "@trainer-chat.example";
            // A missing Firebase user, or one whose email does not match the mobile-based address,
            // forces a Firebase sign-out. Then authentication starts again under the current
            // trainer's identity.
            if (FirebaseAuth.getInstance().getCurrentUser() == null || !FirebaseAuth.getInstance().getCurrentUser().getEmail().equalsIgnoreCase(str)) {
                FirebaseAuth.getInstance().signOut();
                if (ChatSDK.core().currentUser() != null) {
                    // The chat SDK user is logged out first. authenticateChat runs in both the
                    // success and the error callback, so a failed logout still leads to a new
                    // sign-in attempt.
                    ChatSDK.auth().logout().subscribe(() -> authenticateChat(z), error -> {
                        Logger.logError(error.getLocalizedMessage());
                        UiHelper.showErrorToast(getActivity(), "Failed to log out from chat");
                        authenticateChat(z);
                    });
                    // Returning here keeps authenticateChat from also running below, because the
                    // logout callbacks already call it.
                    return;
                }
            }
            // Reached when the Firebase user already matches, or when there was no chat SDK user
            // left to log out.
            authenticateChat(z);
        } catch (Exception e) {
            // Any exception thrown before the asynchronous calls are subscribed, such as one from
            // a missing preference or user field, ends up here and is only logged.
            Logger.logError("CHAT: goToChat error:" + e.getLocalizedMessage());
        }
    }

    /**
     * When this TrainerBO request fails, the fragment shows loading and fetches the trainer's
     * batch list. Because the listener is set to this fragment, the result comes back in
     * onBatchListLoaded.
     */
    @Override
    public void onRequestFailed(String str) {
        UiHelper.showLoading(getActivity());
        TrainerBO trainerBO = new TrainerBO(getActivity());
        trainerBO.listener = this;
        trainerBO.fetchBatchList();
    }

    /**
     * Builds a TrainerBO only to hand it to TrainerHomeScreenCallback, which handles the response.
     * The trainer user ID comes from TrainerPrefs and falls back to "0" when none is saved.
     */
    public final void fetchHomeData() {
        try {
            TrainerBO trainerBO = new TrainerBO(this.rootView.getContext());
            // The progress dialog appears only on the first load. Later refreshes reuse the screen
            // already on display and rely on the swipe spinner.
            if (this.homeScreenData == null) {
                UiHelper.showProgressDialog(getActivity(), "Please wait...", Boolean.valueOf(true));
            }
            TrainerBO.trainerApi.getTrainerHomeScreen(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"), "TrainerHomePage").enqueue(new TrainerHomeScreenCallback(trainerBO));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills the dashboard from one home-screen response. Everything runs inside a single try
     * block, so an exception at any step, for example a null count, leaves the later cards unbound
     * and is only logged.
     */
    public final void bindHomeScreen(TrainerHomeScreenDO trainerHomeScreenDO) {
        try {
            this.homeScreenData = trainerHomeScreenDO;
            if (AppApplication.multiGymAllowed) {
                UiHelper.showViews(this.gymChangeLayout);
            } else {
                UiHelper.hideViews(this.gymChangeLayout);
            }
            // These keys are saved before goToChat further down, which builds the chat email from
            // the mobile key. authenticateChat builds the password from the trainer ID key, so
            // moving the saves after that call would sign in with the previous values.
            TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerMobileKey, trainerHomeScreenDO.getTrainerMobile());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.emailKey, trainerHomeScreenDO.getTrainerEmail());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerCoverPicKey, trainerHomeScreenDO.getTrainerCoverPic());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerIdKey, trainerHomeScreenDO.getTrainerId());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.motivationStatusKey, trainerHomeScreenDO.getMotivationStatus());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.profilePicKey, trainerHomeScreenDO.getTrainerProfilePic());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.dobKey, trainerHomeScreenDO.getTrainerDob());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.genderKey, trainerHomeScreenDO.getTrainerGender());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.address1Key, trainerHomeScreenDO.getTrainerAddress1());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.address2Key, trainerHomeScreenDO.getTrainerAddress2());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.landmarkKey, trainerHomeScreenDO.getTrainerLandMark());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.cityKey, trainerHomeScreenDO.getTrainerCity());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.countryKey, trainerHomeScreenDO.getTrainerCountry());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.stateKey, trainerHomeScreenDO.getTrainerState());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.pincodeKey, trainerHomeScreenDO.getTrainerPincode());
            // Passing false signs in to chat without a loading indicator and without opening the
            // chat screen; this runs on every bind while chat is allowed.
            if (AppApplication.chatAllowed) {
                goToChat(false); // the chat account is named by the mobile saved above
            }
            if (AppApplication.qrTabAllowed) {
                UiHelper.showViews(this.quickActionLayout, this.checkInStatusLayout, this.checkInStatusMsg);
            } else {
                UiHelper.hideViews(this.quickActionLayout, this.checkInStatusLayout, this.checkInStatusMsg);
            }
            // The workout card is shown only when both the module flag and the plan flag are set;
            // the diet card below follows the same two-level rule.
            if (AppApplication.workoutModuleShown) {
                if (AppApplication.woPlanAllowed) {
                    UiHelper.showViews(this.myWorkoutPlanCard);
                } else {
                    UiHelper.hideViews(this.myWorkoutPlanCard);
                }
            } else {
                UiHelper.hideViews(this.myWorkoutPlanCard);
            }
            if (AppApplication.dietModuleShown) {
                if (AppApplication.dietPlanAllowed) {
                    UiHelper.showViews(this.dietPlanCard);
                } else {
                    UiHelper.hideViews(this.dietPlanCard);
                }
            } else {
                UiHelper.hideViews(this.dietPlanCard);
            }
            this.gymNameText.setText(trainerHomeScreenDO.getFitnessCenterName());
            // An unread count of exactly "0" hides the badge. Any other string, including one that
            // is not a number, is shown as given in the badge and in the banner text.
            if (trainerHomeScreenDO.getUnReadNotifications().equalsIgnoreCase("0")) {
                this.notificationsCard.setVisibility(8);
                this.notificationCountText.setVisibility(8);
            } else {
                this.notificationsCard.setVisibility(8);
                this.notificationText.setText(trainerHomeScreenDO.getUnReadNotifications() + " New Notifications!");
                this.notificationCountText.setVisibility(0);
                this.notificationCountText.setText(trainerHomeScreenDO.getUnReadNotifications());
            }
            // The two states differ only in the title and the scan message, and the title is
            // hidden again straight after this block.
            if (trainerHomeScreenDO.getIsCheckedIn().equalsIgnoreCase("1")) {
                this.checkInImage.setImageDrawable(getResources().getDrawable(R.drawable.new_qr_code_icon));
                this.trainerTitle.setText("You Checked In");
                this.checkInStatusText.setText("Scan QR Code");
                this.checkInStatusMsg.setText("Scan QR code for checkout");
            } else {
                this.checkInImage.setImageDrawable(getResources().getDrawable(R.drawable.new_qr_code_icon));
                this.trainerTitle.setText("Please Check In");
                this.checkInStatusText.setText("Scan QR Code");
                this.checkInStatusMsg.setText("Scan QR code for check in");
            }
            UiHelper.hideViews(this.trainerTitle);
            // A missing preference reads as the literal "no". Both that value and the bare folder
            // URL fall back to the bundled user icon, tinted white.
            String profilePic = TrainerPrefs.getInstance().getString("TRAINER_PROFILE_PIC", "no");
            try {
                // The bare static folder URL means no picture was uploaded
                if (!profilePic.equalsIgnoreCase("https://www.trainer-app.example/static/") && !profilePic.equalsIgnoreCase("no")) {
                    UiHelper.loadImageWithOptions(this.rootView.getContext(), this.profileImage, TrainerPrefs.getInstance().getString("TRAINER_PROFILE_PIC", "no"), true);
                } else {
                    UiHelper.loadImageResource(this.rootView.getContext(), this.profileImage, R.drawable.ic_user_color);
                    this.profileImage.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), com.ydl.fitsculpturetrainer.R.color.white));
                }
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
            this.trainerName.setText("Welcome " + TrainerPrefs.getInstance().getString("TRAINER_FIRST_NAME", ""));
            // toString needs these counts to be non-null. A null count throws, and the catch then
            // skips all the binding below it.
            this.activeSubscriptionCount.setText(trainerHomeScreenDO.getActiveSubscriptions().toString());
            this.inactiveSubscriptionCount.setText(trainerHomeScreenDO.getInActiveSubscriptions().toString());
            this.aboutToExpireCount.setText(trainerHomeScreenDO.getAboutToExpire().toString());
            TextView textView = this.notAssignCount;
            String notAssignCount2 = trainerHomeScreenDO.getNotAssignCount();
            // Null or empty becomes "0", which also makes onClick treat the not-assigned tile as
            // empty and ignore taps on it.
            if (notAssignCount2 == null || notAssignCount2.equalsIgnoreCase("")) {
                notAssignCount2 = "0";
            }
            textView.setText(notAssignCount2);
            this.totalCheckInsText.setText(trainerHomeScreenDO.getTotalCheckins().toString());
            this.todaySessionCount.setText(trainerHomeScreenDO.getTodaySession().toString());
            this.totalSessionCount.setText(trainerHomeScreenDO.getTotalSessions().toString());
            // A null or empty live-client list hides the whole section. Otherwise a horizontal
            // list is set up and a new adapter is built on every bind.
            if (trainerHomeScreenDO.getLiveClients() == null || trainerHomeScreenDO.getLiveClients().size() <= 0) {
                this.activeClientLayout.setVisibility(8);
            } else {
                RecyclerView recyclerView = this.activeClientRecycler;
                recyclerView.setLayoutManager(new LinearLayoutManager(this.rootView.getContext(), 0, false));
                this.activeClientRecycler.setHasFixedSize(true);
                this.liveClientsAdapter = new LiveClientsAdapter(this.rootView.getContext(), trainerHomeScreenDO.getLiveClients());
                this.activeClientRecycler.setAdapter(this.liveClientsAdapter);
                this.activeClientLayout.setVisibility(0);
            }
            if (AppApplication.gymMemberAllowed) {
                UiHelper.showViews(this.gymClientCard);
            } else {
                UiHelper.hideViews(this.gymClientCard);
            }
            // The gym subscription card needs both the app flag and a server value of "1" after
            // trimming. When it is shown, the three gym counts are copied as raw strings.
            if (AppApplication.gymMemberSubscriptionAllowed) {
                if (trainerHomeScreenDO.getAllowedGymSubscription().trim().equalsIgnoreCase("1")) {
                    this.gymSubscriptionCard.setVisibility(0);
                    this.gymActiveCount.setText(trainerHomeScreenDO.getGymActiveSubscriptions());
                    this.gymInactiveCount.setText(trainerHomeScreenDO.getGymInActiveSubscriptions());
                    this.gymAboutExpireCount.setText(trainerHomeScreenDO.getGymAboutToExpire());
                } else {
                    this.gymSubscriptionCard.setVisibility(8);
                }
            } else {
                UiHelper.hideViews(this.gymSubscriptionCard);
            }
            // Stored in static AppConstants fields, so they outlive this fragment and are replaced
            // on each bind.
            AppConstants.transformationLink = trainerHomeScreenDO.getTransformationLink();
            AppConstants.transformationStep = trainerHomeScreenDO.getTransformationStep();
            // More than one notification uses the scrolling ticker, exactly one uses the static
            // banner, and a null or empty list hides the area. With three notifications, for
            // example, the loop builds three TextViews tagged 0, 1 and 2.
            if (trainerHomeScreenDO.getNotifications() != null) {
                if (trainerHomeScreenDO.getNotifications().size() > 0) {
                    UiHelper.showViews(this.notificationLayout);
                    if (trainerHomeScreenDO.getNotifications().size() > 1) {
                        UiHelper.showViews(this.notificationTicker);
                        UiHelper.hideViews(this.singleNotifLayout);
                        // The ticker's children are reset before it is filled, so a repeated bind
                        // after refresh or resume does not pile up copies of older notifications.
                        this.notificationTicker.setChildViews(new ArrayList());
                        this.notificationTicker.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), android.R.color.transparent));
                        for (int i2 = 0; i2 < trainerHomeScreenDO.getNotifications().size(); i2++) {
                            Notifications notifications = (Notifications) trainerHomeScreenDO.getNotifications().get(i2);
                            FragmentActivity activity = getActivity();
                            TextView textView2 = new TextView(activity);
                            textView2.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                            textView2.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), android.R.color.white));
                            // Unit 2 is scaled pixels, so the text is 15sp. Gravity 17 centres it
                            // both ways, and the -1 layout params make it match its parent.
                            textView2.setTextSize(2, 15.0f);
                            textView2.setGravity(17);
                            textView2.setBackgroundResource(R.drawable.rounded_corners);
                            // The background must be the rounded GradientDrawable set just above,
                            // because the next statement casts it to set the colour. An empty
                            // colour code gives black, and a code Color.parseColor cannot read
                            // throws and stops the bind.
                            textView2.setPadding(20, 20, 20, 20);
                            ((GradientDrawable) textView2.getBackground()).setColor(!notifications.getColorCode().equalsIgnoreCase("") ? Color.parseColor(notifications.getColorCode()) : Color.parseColor("#000000"));
                            textView2.setText(notifications.getText());
                            // The tag stores the notification's index so a click can be matched
                            // back to its entry in homeScreenData.
                            textView2.setTag(Integer.valueOf(i2));
                            textView2.setOnClickListener(new ItemClickListener(this));
                            this.notificationTicker.addChildView(textView2);
                            UiHelper.applySemiboldFont(getActivity(), textView2);
                        }
                        // The displacement is handed to the ticker before showTickers starts it.
                        this.notificationTicker.setDisplacement(70);
                        this.notificationTicker.showTickers();
                    } else {
                        Notifications notifications2 = (Notifications) trainerHomeScreenDO.getNotifications().get(0);
                        UiHelper.hideViews(this.notificationTicker);
                        UiHelper.showViews(this.singleNotifLayout);
                        this.singleNotificationText.setText(notifications2.getText());
                        UiHelper.applySemiboldFont(getActivity(), this.singleNotificationText);
                        this.singleNotificationText.setBackgroundResource(R.drawable.rounded_corners);
                        this.singleNotificationText.setPadding(20, 20, 20, 20);
                        ((GradientDrawable) this.singleNotificationText.getBackground()).setColor(!notifications2.getColorCode().equalsIgnoreCase("") ? Color.parseColor(notifications2.getColorCode()) : Color.parseColor("#000000"));
                        // The listener for the single banner is attached to the whole layout, not
                        // only to its text.
                        this.singleNotifLayout.setOnClickListener(new ZeroItemClickListener(this));
                    }
                } else {
                    UiHelper.hideViews(this.notificationLayout);
                }
            } else {
                UiHelper.hideViews(this.notificationLayout);
            }
            if (AppApplication.videoCallAllowed) {
                UiHelper.showViews(this.videoCallLayout);
            } else {
                UiHelper.hideViews(this.videoCallLayout);
            }
            // When only one card of a row is visible, centre its content
            if (this.addClientCard.getVisibility() == 8 || this.appointmentCard.getVisibility() == 8) {
                // For example, if the add-client card is gone and the appointment card is visible,
                // the appointment image is centred and its labels are centred across the width. If
                // both cards are gone, nothing changes.
                if (this.addClientCard.getVisibility() == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.addClientImage.getLayoutParams();
                    layoutParams.gravity = 17;
                    this.addClientImage.setLayoutParams(layoutParams);
                    this.addClientLabel.setGravity(1);
                    this.myClientDescLabel.setGravity(1);
                } else if (this.appointmentCard.getVisibility() == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.appointmentImage.getLayoutParams();
                    layoutParams.gravity = 17;
                    this.appointmentImage.setLayoutParams(layoutParams);
                    this.appointmentLabel.setGravity(1);
                    this.appointmentDescLabel.setGravity(1);
                }
            }
            // Same centring rule applied to the row with the workout and diet cards.
            if (this.myWorkoutPlanCard.getVisibility() == 8 || this.dietPlanCard.getVisibility() == 8) {
                if (this.myWorkoutPlanCard.getVisibility() == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.workoutImage.getLayoutParams();
                    layoutParams.gravity = 17;
                    this.workoutImage.setLayoutParams(layoutParams);
                    this.myWorkoutPlanLabel.setGravity(1);
                    this.myWorkoutDescLabel.setGravity(1);
                } else if (this.dietPlanCard.getVisibility() == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.dietImage.getLayoutParams();
                    layoutParams.gravity = 17;
                    this.dietImage.setLayoutParams(layoutParams);
                    this.dietPlanLabel.setGravity(1);
                    this.dietDescLabel.setGravity(1);
                }
            }
            // The attendance card is hidden at the end of any bind that gets this far, whatever
            // the flags say.
            UiHelper.hideViews(this.attendanceCard);
        } catch (Exception e2) {
            Logger.logError(e2.getLocalizedMessage());
        }
    }

    /**
     * Receives the outcome of updating the chat ID, which authenticateChat starts through
     * ChatStatsController, and only logs it.
     */
    @Override
    public void onResult(boolean z) {
        Logger.log("Chat id update res" + z);
    }

    /**
     * Keeps the first string of the pair and ignores the second, then moves on to client
     * selection.
     */
    @Override
    public void onStringPairResult(String str, String str2) {
        // the batch picked in BatchSelectionDialog is the live session's audience
        this.clientFilter = str;
        // The clientFilter kept here reaches the server only when the session starts through
        // submitSelection.
        ClientSelectionDialog.newInstance().show(getChildFragmentManager(), "");
    }

    /**
     * Required by the implemented listener interfaces; these callbacks are ignored here.
     */
    @Override
    public void onBooleanResult(boolean z) {
    }

    @Override
    public void onFailedResponse(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onStatus(boolean z) {
    }

    /**
     * Signs in to the chat SDK with an email made from the saved mobile and a password made from a
     * fixed prefix plus the saved trainer ID. When z is true, the chat screen opens after success.
     */
    public final void authenticateChat(boolean z) {
        String str = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerMobileKey, "") + "@trainer-chat.example";
        String str2 = "<CHAT_PASSWORD_PREFIX>" + TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "");
        try {
            ChatSDK.auth().authenticate(AccountDetails.username(str, str2)).subscribe(() -> {
                // The chat user's entity ID, the trainer user ID and the trainer ID go to the
                // backend through updateChatId. The controller's listener is this fragment, whose
                // onResult only logs the outcome.
                String entityID = ChatSDK.core().currentUser().getEntityID();
                ChatStatsController controller = new ChatStatsController(getActivity());
                controller.listener = this;
                String trainerId = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0");
                String userId = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0");
                ChatStatsController.chatService.updateChatId(AppConstants.apiKey, "application/x-www-form-urlencoded", userId, trainerId, entityID)
                        .enqueue(new StatsLoggingCallback(controller));
                // The chat profile takes its display name and avatar from preferences. The two
                // metadata keys carry the trainer user ID and the trainer ID, and pushUser then
                // uploads the changes.
                User user = ChatSDK.core().currentUser();
                user.setName(TrainerPrefs.getInstance().getString("TRAINER_FIRST_NAME", ""));
                user.setAvatarURL(TrainerPrefs.getInstance().getString("TRAINER_PROFILE_PIC", ""));
                user.setMetaValue("YDLTUI", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, ""));
                user.setMetaValue("YDLTI", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, ""));
                ChatSDK.core().pushUser().subscribe(() -> Logger.log("User pushed"), pushError -> Logger.log("User failed to push"));
                // Only a sign-in started by a tap opens the chat screen; the background sign-in
                // started during binding stops here.
                if (z) {
                    UiHelper.dismissProgress(getActivity());
                    ChatSDK.ui().startMainActivity(getContext());
                }
            }, error -> {
                // On failure the indicator is dismissed whatever z is. The Firebase listener also
                // receives z, so it can decide whether to open chat afterwards.
                UiHelper.dismissProgress(getActivity());
                Logger.logError("Chat sdk error: " + error.getLocalizedMessage());
                // Chat login failed, fall back to a Firebase sign-in with the same credentials
                FirebaseAuth.getInstance().signInWithEmailAndPassword(str, str2).addOnCompleteListener(new ChatCreateListener(this, z));
            });
        } catch (Exception e) {
            Logger.logError("CHAT: goToChatExtended error" + e.getLocalizedMessage());
        }
    }

    /**
     * Subscribed so that ErrorResponse events are accepted, but it takes no action; onErrorEvent
     * does the handling.
     */
    @org.greenrobot.eventbus.Subscribe
    public void errorResponse(ErrorResponse errorResponse) {
    }

    @Override
    public void onErrorResponse(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onCompletionResult(boolean z) {
    }

    /**
     * Assigns light, semibold, bold and regular fonts to groups of views. It needs every view
     * found in onCreateView first.
     */
    public final void setupViewStyles() {
        UiHelper.applyLightFont(getActivity(), this.trainerTitle);
        UiHelper.applySemiboldFont(getActivity(), this.gymStatusText, this.totalSessionCount, this.todaySessionCount, this.totalCheckInsText, this.todaySessionLabel, this.totalSessionLabel, this.checkInsLabel, this.addAppointmentLabel, this.liveClientLabel);
        FragmentActivity activity = getActivity();
        // The bold group is passed as an array of 24 views; when adding or removing entries, keep
        // the size and the indices in step.
        View[] textViewArr = new View[24];
        textViewArr[0] = this.gymActiveCount;
        textViewArr[1] = this.trainerName;
        textViewArr[2] = this.notificationText;
        textViewArr[3] = this.gymChangeLabel;
        textViewArr[4] = this.quickActionLabel;
        textViewArr[5] = this.pelsaNiaLabel;
        textViewArr[6] = this.subscriptionLabel;
        textViewArr[7] = this.activeSubscriptionCount;
        textViewArr[8] = this.inactiveSubscriptionCount;
        textViewArr[9] = this.aboutToExpireCount;
        textViewArr[10] = this.gymClientLabel;
        textViewArr[11] = this.lblMyClient;
        textViewArr[12] = this.todaySessionCount;
        textViewArr[13] = this.totalSessionCount;
        textViewArr[14] = this.sessionLabel;
        textViewArr[15] = this.attendanceLabel;
        textViewArr[16] = this.gymSubscriptionLabel;
        textViewArr[17] = this.gymActiveCount;
        textViewArr[18] = this.gymInactiveCount;
        textViewArr[19] = this.gymAboutExpireCount;
        textViewArr[20] = this.notificationCountText;
        textViewArr[21] = this.checkInStatusText;
        textViewArr[22] = this.todayAppointmentLabel;
        textViewArr[23] = this.notAssignCount;
        UiHelper.applyBoldFont(activity, textViewArr);
        UiHelper.applyRegularFont(getActivity(), this.noDataLabel, this.activeLabel, this.inactiveLabel, this.aboutToExpireLabel, this.notAssignLabel, this.gymActiveLabel, this.gymInactiveLabel, this.gymAboutExpireLabel, this.gymNameText);
    }

    /**
     * The host must implement FragmentListener, or attaching throws a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof FragmentListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        FragmentListener listener = (FragmentListener) context;
    }

    /**
     * Inflates the layout, finds every view, attaches this fragment as click and refresh listener
     * and sets the starting state. A failure partway through is logged and the partly bound
     * rootView is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        try {
            this.mainContainer = (CoordinatorLayout) this.rootView.findViewById(R.id.mainContainer);
            this.mainLayout = (RelativeLayout) this.rootView.findViewById(R.id.linearMain);
            this.refreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.refreshLayout);
            this.profileImage = (ImageView) this.rootView.findViewById(R.id.imgTrainerProfilePic);
            this.trainerTitle = (TextView) this.rootView.findViewById(R.id.txtTrainerTitle);
            this.trainerName = (TextView) this.rootView.findViewById(R.id.txtTrainerName);
            this.notificationsCard = (RelativeLayout) this.rootView.findViewById(R.id.notificationsCard);
            this.notificationText = (TextView) this.rootView.findViewById(R.id.notificationTxt);
            this.gymStatusLayout = (LinearLayout) this.rootView.findViewById(R.id.linearGymStatus);
            this.gymStatusText = (TextView) this.rootView.findViewById(R.id.txtGymStatus);
            this.gymChangeLayout = (LinearLayout) this.rootView.findViewById(R.id.linearGymChange);
            this.gymNameText = (TextView) this.rootView.findViewById(R.id.txtGymName);
            this.gymChangeLabel = (TextView) this.rootView.findViewById(R.id.txtGymChange);
            this.activeClientLayout = (LinearLayout) this.rootView.findViewById(R.id.linearActiveClient);
            this.liveClientLabel = (TextView) this.rootView.findViewById(R.id.txtLiveClient);
            this.activeClientRecycler = (RecyclerView) this.rootView.findViewById(R.id.recyclerActiveClientList);
            this.quickActionLabel = (TextView) this.rootView.findViewById(R.id.txtQuickAction);
            this.checkInStatusLayout = (RelativeLayout) this.rootView.findViewById(R.id.linearCheckInStatus);
            this.checkInImage = (ImageView) this.rootView.findViewById(R.id.imgTrainerCheckIn);
            this.checkInStatusText = (TextView) this.rootView.findViewById(R.id.txtCheckInStatus);
            this.pelsaNiaLayout = (LinearLayout) this.rootView.findViewById(R.id.linearPelsaNia);
            this.pelsaNiaLabel = (TextView) this.rootView.findViewById(R.id.txtFitenessTools);
            this.subscriptionLabel = (TextView) this.rootView.findViewById(R.id.txtSubscription);
            this.activeSubscriptionLayout = (LinearLayout) this.rootView.findViewById(R.id.linearActiveSubscription);
            this.activeSubscriptionCount = (TextView) this.rootView.findViewById(R.id.txtActiveSubscription);
            this.activeLabel = (TextView) this.rootView.findViewById(R.id.txtLabelActive);
            this.inactiveSubscriptionLayout = (LinearLayout) this.rootView.findViewById(R.id.linearInactiveSubscription);
            this.inactiveSubscriptionCount = (TextView) this.rootView.findViewById(R.id.txtInactiveSubscription);
            this.inactiveLabel = (TextView) this.rootView.findViewById(R.id.txtLabelInActive);
            this.aboutToExpireLayout = (LinearLayout) this.rootView.findViewById(R.id.linearAboutExpire);
            this.aboutToExpireCount = (TextView) this.rootView.findViewById(R.id.txtAboutExpireSubscription);
            this.aboutToExpireLabel = (TextView) this.rootView.findViewById(R.id.txtLabelAboutToExpire);
            this.myWorkoutPlanCard = (CardView) this.rootView.findViewById(R.id.cardviewMyWorkoutPlan);
            this.myWorkoutPlanLabel = (TextView) this.rootView.findViewById(R.id.txtMyWorkoutPlan);
            this.dietPlanCard = (CardView) this.rootView.findViewById(R.id.cardviewMyDietPlan);
            this.dietPlanLabel = (TextView) this.rootView.findViewById(R.id.txtDietPlan);
            this.myClientCard = (CardView) this.rootView.findViewById(R.id.cardviewMyClient);
            this.lblMyClient = (TextView) this.rootView.findViewById(R.id.txtMyClient);
            this.sessionLabel = (TextView) this.rootView.findViewById(R.id.txtSession);
            this.attendanceCard = (CardView) this.rootView.findViewById(R.id.attendanceCV);
            this.gymClientCard = (CardView) this.rootView.findViewById(R.id.cardviewGymClient);
            this.gymClientLabel = (TextView) this.rootView.findViewById(R.id.txtGymClient);
            this.todaySessionLayout = (LinearLayout) this.rootView.findViewById(R.id.linearTodaySession);
            this.todaySessionLabel = (TextView) this.rootView.findViewById(R.id.txtLabelTodaySession);
            this.todaySessionCount = (TextView) this.rootView.findViewById(R.id.txtTodaySession);
            this.totalSessionLayout = (LinearLayout) this.rootView.findViewById(R.id.linearTotalSession);
            this.totalSessionLabel = (TextView) this.rootView.findViewById(R.id.txtLabelTotalSession);
            this.totalSessionCount = (TextView) this.rootView.findViewById(R.id.txtTotalSession);
            this.attendanceLabel = (TextView) this.rootView.findViewById(R.id.txtAttendance);
            this.checkInLayout = (LinearLayout) this.rootView.findViewById(R.id.linearCheckIn);
            this.checkInsLabel = (TextView) this.rootView.findViewById(R.id.txtLabelCheckIns);
            this.totalCheckInsText = (TextView) this.rootView.findViewById(R.id.txtTotalCheckIns);
            this.missedLayout = (LinearLayout) this.rootView.findViewById(R.id.linearMissed);
            this.gymSubscriptionCard = (CardView) this.rootView.findViewById(R.id.linearGymSubscription);
            this.gymSubscriptionLabel = (TextView) this.rootView.findViewById(R.id.txtGymSubscription);
            this.gymActiveLayout = (LinearLayout) this.rootView.findViewById(R.id.linearGymActiveSubscription);
            this.gymActiveCount = (TextView) this.rootView.findViewById(R.id.txtGymActiveSubscription);
            this.gymActiveLabel = (TextView) this.rootView.findViewById(R.id.txtGymLabelActive);
            this.gymInactiveLayout = (LinearLayout) this.rootView.findViewById(R.id.linearGymInactiveSubscription);
            this.gymInactiveCount = (TextView) this.rootView.findViewById(R.id.txtGymInactiveSubscription);
            this.gymInactiveLabel = (TextView) this.rootView.findViewById(R.id.txtGymLabelInActive);
            this.gymAboutExpireLayout = (LinearLayout) this.rootView.findViewById(R.id.linearGymAboutExpire);
            this.gymAboutExpireCount = (TextView) this.rootView.findViewById(R.id.txtGymAboutExpireSubscription);
            this.gymAboutExpireLabel = (TextView) this.rootView.findViewById(R.id.txtGymLabelAboutToExpire);
            this.notificationLayout = (RelativeLayout) this.rootView.findViewById(R.id.notificationLayout);
            this.singleNotifLayout = (LinearLayout) this.rootView.findViewById(R.id.singleNotifLayout);
            this.singleNotificationText = (TextView) this.rootView.findViewById(R.id.txtNotification);
            this.notificationTicker = (TickerView) this.rootView.findViewById(R.id.tickerView);
            this.notificationRelative = (RelativeLayout) this.rootView.findViewById(R.id.notificationRelative);
            this.notificationImage = (ImageView) this.rootView.findViewById(R.id.notificationImg);
            this.notificationCountText = (TextView) this.rootView.findViewById(R.id.notificationCountTxt);
            this.checkInStatusMsg = (TextView) this.rootView.findViewById(R.id.txtCheckInStatusMsg);
            this.addClientCard = (CardView) this.rootView.findViewById(R.id.addClientLayout);
            this.appointmentLayout = (LinearLayout) this.rootView.findViewById(R.id.appointmentLay);
            this.appointmentsListLayout = (LinearLayout) this.rootView.findViewById(R.id.appointmentsListLayout);
            this.todayAppointmentLabel = (TextView) this.rootView.findViewById(R.id.lblTdyAppointment);
            this.addAppointmentLabel = (TextView) this.rootView.findViewById(R.id.lblAddAppointment);
            this.appointmentsRecycler = (RecyclerView) this.rootView.findViewById(R.id.rvAppointment);
            this.noDataLabel = (TextView) this.rootView.findViewById(R.id.lblNoData);
            this.checkInReportLabel = (TextView) this.rootView.findViewById(R.id.txtViewCheckInReport);
            this.videoCallLayout = (RelativeLayout) this.rootView.findViewById(R.id.videoCallLayout);
            this.subscriptionLayout = (LinearLayout) this.rootView.findViewById(R.id.subscriptionLayout);
            this.notAssignLayout = (LinearLayout) this.rootView.findViewById(R.id.linearNotAssign);
            this.notAssignCount = (TextView) this.rootView.findViewById(R.id.txtNotAssign);
            this.notAssignLabel = (TextView) this.rootView.findViewById(R.id.lblNotAssign);
            this.notAssignedView = this.rootView.findViewById(R.id.notAssignedView);
            this.appointmentCard = (CardView) this.rootView.findViewById(R.id.appointmentCV);
            this.gymChangeImage = (ImageView) this.rootView.findViewById(R.id.imgGymChange);
            this.addClientImage = (ImageView) this.rootView.findViewById(R.id.addClientImg);
            this.addClientLabel = (TextView) this.rootView.findViewById(R.id.txtAddClient);
            this.myClientDescLabel = (TextView) this.rootView.findViewById(R.id.lblMyClientDesc);
            this.appointmentImage = (ImageView) this.rootView.findViewById(R.id.appointmentImg);
            this.appointmentLabel = (TextView) this.rootView.findViewById(R.id.txtAppointment);
            this.appointmentDescLabel = (TextView) this.rootView.findViewById(R.id.lblAppointmentDesc);
            this.workoutImage = (ImageView) this.rootView.findViewById(R.id.imgWorkout);
            this.myWorkoutDescLabel = (TextView) this.rootView.findViewById(R.id.lblMyWorkoutDesc);
            this.dietImage = (ImageView) this.rootView.findViewById(R.id.imgDiet);
            this.dietDescLabel = (TextView) this.rootView.findViewById(R.id.lblMyDietDesc);
            this.quickActionLayout = (LinearLayout) this.rootView.findViewById(R.id.quickActionLayout);
            this.workoutLayout = (LinearLayout) this.rootView.findViewById(R.id.workoutLayout);
            this.dietLayout = (LinearLayout) this.rootView.findViewById(R.id.dietLayout);
            this.clientLayout = (LinearLayout) this.rootView.findViewById(R.id.clientLayout);
            this.chatCard = (CardView) this.rootView.findViewById(R.id.chatCV);
            this.chatFab = (FloatingActionButton) this.rootView.findViewById(R.id.chatFAB);
            this.profileImage.setOnClickListener(this);
            this.notificationsCard.setOnClickListener(this);
            this.gymChangeLabel.setOnClickListener(this);
            this.checkInStatusLayout.setOnClickListener(this);
            this.pelsaNiaLayout.setOnClickListener(this);
            this.myWorkoutPlanCard.setOnClickListener(this);
            this.dietPlanCard.setOnClickListener(this);
            this.myClientCard.setOnClickListener(this);
            this.activeSubscriptionLayout.setOnClickListener(this);
            this.inactiveSubscriptionLayout.setOnClickListener(this);
            this.aboutToExpireLayout.setOnClickListener(this);
            this.todaySessionLayout.setOnClickListener(this);
            this.totalSessionLayout.setOnClickListener(this);
            this.missedLayout.setOnClickListener(this);
            this.checkInLayout.setOnClickListener(this);
            this.gymClientCard.setOnClickListener(this);
            this.refreshLayout.setOnRefreshListener(this);
            this.gymActiveLayout.setOnClickListener(this);
            this.gymInactiveLayout.setOnClickListener(this);
            this.gymAboutExpireLayout.setOnClickListener(this);
            this.notificationRelative.setOnClickListener(this);
            this.addClientCard.setOnClickListener(this);
            this.appointmentLayout.setOnClickListener(this);
            this.addAppointmentLabel.setOnClickListener(this);
            this.checkInReportLabel.setOnClickListener(this);
            this.videoCallLayout.setOnClickListener(this);
            this.notAssignLayout.setOnClickListener(this);
            this.appointmentCard.setOnClickListener(this);
            this.gymChangeImage.setOnClickListener(this);
            this.gymChangeLayout.setOnClickListener(this);
            this.chatCard.setOnClickListener(this);
            this.chatFab.setOnClickListener(this);
            Logger.logError("Data Home " + AppConstants.apiKey + " UserID" + TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0") + " ID" + TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0") + " 1");
            setupViewStyles();
            // Pull-to-refresh stays off until the first response. onSuccessEvent or onErrorEvent
            // turns it on.
            this.refreshLayout.setEnabled(false);
            // Setting both ends of the range to today in year-month-day form limits the
            // appointment request to today's appointments.
            this.fromDate = UiHelper.formatDate(new Date(), "yyyy-MM-dd");
            this.toDate = UiHelper.formatDate(new Date(), "yyyy-MM-dd");
            if (AppApplication.trainerAutoCheckinAllowed) {
                UiHelper.hideViews(this.checkInStatusMsg);
            }
            // Only the online-training mode shows the not-assigned tile. Otherwise the
            // subscription row's weight sum is set to 1 for the tiles that remain.
            if (AppApplication.onlineTrainingApp) {
                this.subscriptionLabel.setText("My Subscriptions");
                UiHelper.showViews(this.notAssignedView);
                UiHelper.showViews(this.notAssignLayout);
            } else {
                UiHelper.hideViews(this.notAssignedView, this.notAssignLayout);
                this.subscriptionLayout.setWeightSum(1.0f);
            }
            // The main content stays hidden until success receives the appointment list, so the
            // user does not see half-loaded data.
            UiHelper.hideViews(this.mainLayout);
            if (!AppApplication.chatAllowed) {
                UiHelper.hideViews(this.chatFab);
            } else {
                UiHelper.showViews(this.chatFab);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
        return this.rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Reacts only to errors whose class name is this fragment's. It then re-enables
     * pull-to-refresh and shows a snackbar whose RETRY action uses ReloadClickListener.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(TrainerHomeFragment.class.getName())) {
            UiHelper.dismissProgress(getContext());
            this.refreshLayout.setEnabled(true);
            UiHelper.showSnackbarWithAction(this.mainContainer, "Unable to load data", 0, "RETRY", new ReloadClickListener(this));
        }
    }

    /**
     * Handles a home-screen result: it stops the spinner, enables pull-to-refresh and dismisses
     * progress. It then requests today's appointments before binding, and the appointment result
     * arrives separately in success.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onSuccessEvent(TrainerHomeScreenDO trainerHomeScreenDO) {
        this.refreshLayout.setRefreshing(false);
        this.refreshLayout.setEnabled(true);
        UiHelper.dismissProgress(getContext());
        try {
            new TrainerBO(getContext()).loadAppointments(this.fromDate, this.toDate, this.sessionFilter, this.trainerFilter, "");
            bindHomeScreen(trainerHomeScreenDO);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Registration lasts from onStart to onStop. A response that arrives while the fragment is
     * stopped is not delivered, and the next onResume fetches again.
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
     * Each branch that only prepares screenIntent reaches the startActivity at the end. Branches
     * that open a screen themselves, start chat, ask for permission or show a dialog return early.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (!(id == R.id.appointmentCV || id == R.id.appointmentLay)) {
            if (id != R.id.cardviewGymClient) {
                if (id != R.id.chatFAB) {
                    if (!(id == R.id.imgGymChange || id == R.id.linearGymChange || id == R.id.txtGymChange)) {
                        if (id != R.id.imgTrainerProfilePic) {
                            if (id != R.id.lblAddAppointment) {
                                if (id != R.id.videoCallLayout) {
                                    switch (id) {
                                        case R.id.addClientLayout:
                                            this.screenIntent = new Intent(view.getContext(), ClientsListActivity.class);
                                            break;
                                        case R.id.cardviewMyClient:
                                            this.screenIntent = new Intent(view.getContext(), ClientsListActivity.class);
                                            this.screenIntent.putExtra("filter", "");
                                            break;
                                        case R.id.cardviewMyDietPlan:
                                            this.screenIntent = new Intent(view.getContext(), TrainerDietPlanListActivity.class);
                                            this.screenIntent.putExtra("screenType", "home");
                                            break;
                                        case R.id.cardviewMyWorkoutPlan:
                                            this.screenIntent = new Intent(view.getContext(), TrainerWorkoutPlanListActivity.class);
                                            this.screenIntent.putExtra("screenType", "home");
                                            break;
                                        case R.id.chatCV:
                                            goToChat(true);
                                            return;
                                        default:
                                            switch (id) {
                                                case R.id.linearAboutExpire:
                                                    // Count tiles ignore taps when their text is "0".
                                                    // For example, "0" about to expire returns without
                                                    // navigating, while "3" opens the client list
                                                    // filtered by ABT_END.
                                                    if (!this.aboutToExpireCount.getText().toString().equalsIgnoreCase("0")) {
                                                        this.screenIntent = new Intent(view.getContext(), ClientsListActivity.class);
                                                        this.screenIntent.putExtra("filter", "ABT_END");
                                                        break;
                                                    } else {
                                                        return;
                                                    }
                                                case R.id.linearActiveSubscription:
                                                    if (!this.activeSubscriptionCount.getText().toString().equalsIgnoreCase("0")) {
                                                        this.screenIntent = new Intent(view.getContext(), ClientsListActivity.class);
                                                        this.screenIntent.putExtra("filter", "AC");
                                                        break;
                                                    } else {
                                                        return;
                                                    }
                                                case R.id.linearCheckIn:
                                                case R.id.txtViewCheckInReport:
                                                    this.screenIntent = new Intent(view.getContext(), CheckInCalendarActivity.class);
                                                    break;
                                                // Without auto check-in, the first tap may only ask
                                                // for the camera permission and return. Once
                                                // permission is granted, QRScanner opens with
                                                // request code 100, and onActivityResult handles its
                                                // result.
                                                case R.id.linearCheckInStatus:
                                                    if (!AppApplication.trainerAutoCheckinAllowed) {
                                                        if (!this.cameraPermissionGranted) {
                                                            ScanPermissionListener permissionListener = new ScanPermissionListener(this);
                                                            com.gun0912.tedpermission.TedPermission.Builder permissionBuilder = com.gun0912.tedpermission.TedPermission.with(getContext());
                                                            permissionBuilder.setPermissionListener(permissionListener);
                                                            permissionBuilder.setDeniedTitle("Permission denied");
                                                            permissionBuilder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                                                            permissionBuilder.setRationaleTitle("Permission");
                                                            permissionBuilder.setPermissions(new String[]{"android.permission.CAMERA"});
                                                            permissionBuilder.check();
                                                            return;
                                                        }
                                                        this.screenIntent = new Intent(view.getContext(), QRScanner.class);
                                                        startActivityForResult(this.screenIntent, 100);
                                                        return;
                                                    } else {
                                                        // With auto check-in, the confirmation text depends
                                                        // on the bound check-in state: "1" offers check-out
                                                        // and any other value offers check-in.
                                                        UiHelper.showConfirmDialog(getActivity(), this.homeScreenData.getIsCheckedIn().equals("1") ? "Are you sure you want to check out?" : "Are you sure you want to check in?", "Alert", "Yes", "No", new AutoCheckinClickListener(this));
                                                        return;
                                                    }
                                                case R.id.linearPelsaNia:
                                                    this.screenIntent = new Intent(view.getContext(), PelsaNiaListActivity.class);
                                                    break;
                                                case R.id.linearGymAboutExpire:
                                                    if (!this.gymAboutExpireCount.getText().toString().equalsIgnoreCase("0")) {
                                                        this.screenIntent = new Intent(view.getContext(), GymClientsActivity.class);
                                                        this.screenIntent.putExtra("screenType", "home");
                                                        this.screenIntent.putExtra("filter", "ABT_END");
                                                        break;
                                                    } else {
                                                        return;
                                                    }
                                                case R.id.linearGymActiveSubscription:
                                                    if (!this.gymActiveCount.getText().toString().equalsIgnoreCase("0")) {
                                                        this.screenIntent = new Intent(view.getContext(), GymClientsActivity.class);
                                                        this.screenIntent.putExtra("screenType", "home");
                                                        this.screenIntent.putExtra("filter", "AC");
                                                        break;
                                                    } else {
                                                        return;
                                                    }
                                                case R.id.linearGymInactiveSubscription:
                                                    if (!this.gymInactiveCount.getText().toString().equalsIgnoreCase("0")) {
                                                        this.screenIntent = new Intent(view.getContext(), GymClientsActivity.class);
                                                        this.screenIntent.putExtra("screenType", "home");
                                                        this.screenIntent.putExtra("filter", "EX");
                                                        break;
                                                    } else {
                                                        return;
                                                    }
                                                case R.id.linearInactiveSubscription:
                                                    if (!this.inactiveSubscriptionCount.getText().toString().equalsIgnoreCase("0")) {
                                                        this.screenIntent = new Intent(view.getContext(), ClientsListActivity.class);
                                                        this.screenIntent.putExtra("filter", "EX");
                                                        break;
                                                    } else {
                                                        return;
                                                    }
                                                case R.id.linearNotAssign:
                                                    if (!this.notAssignCount.getText().toString().equalsIgnoreCase("0")) {
                                                        this.screenIntent = new Intent(view.getContext(), ClientsListActivity.class);
                                                        this.screenIntent.putExtra("filter", "NOT_ASSIGN");
                                                        break;
                                                    } else {
                                                        return;
                                                    }
                                                case R.id.linearTotalSession:
                                                    // The total-session tile also ignores an empty
                                                    // count, and when it does open, it uses the
                                                    // active-client filter.
                                                    if (!this.totalSessionCount.getText().toString().equalsIgnoreCase("") && !this.totalSessionCount.getText().toString().equalsIgnoreCase("0")) {
                                                        this.screenIntent = new Intent(view.getContext(), ClientsListActivity.class);
                                                        this.screenIntent.putExtra("filter", "AC");
                                                        break;
                                                    } else {
                                                        return;
                                                    }
                                                case R.id.notificationRelative:
                                                case R.id.notificationsCard:
                                                    startActivity(new Intent(getActivity(), NotificationsActivity.class));
                                                    return;
                                                default:
                                                    return;
                                            }
                                    }
                                } else {
                                    // Clears any pending live-session state, then checks that the
                                    // configured video server, or the default used when it is
                                    // empty, can be parsed as a URL. A malformed value throws
                                    // RuntimeException out of onClick.
                                    this.liveSessionPending = false;
                                    try {
                                        new URL((AppApplication.videoServerUrl == null || AppApplication.videoServerUrl.equalsIgnoreCase("")) ? "https://meet.jit.si" : AppApplication.videoServerUrl);
                                    } catch (MalformedURLException e2) {
                                        e2.printStackTrace();
                                        throw new RuntimeException("Invalid server URL!");
                                    }
                                    // The flow continues only if the user confirms, through
                                    // SessionTitleClickListener.
                                    UiHelper.showCancelableConfirmDialog(getActivity(), "Once you start live video session, a notification will be sent to your selected clients [you will select clients in further steps] to join your session. Are you sure about starting a live session? Click on yes button to proceed", "Alert", "Yes", "No", new SessionTitleClickListener(this), true);
                                    return;
                                }
                            } else {
                                // Opens the add-appointment screen for today in day/month/year
                                // form. The screenDismiss flag is passed along with the date.
                                this.screenIntent = new Intent(getContext(), AddAppointmentActivity.class);
                                String formatDate = UiHelper.formatDate(new Date(), "dd/MM/yyyy");
                                this.screenIntent.putExtra("date", formatDate);
                                this.screenIntent.putExtra("screenDismiss", true);
                            }
                        } else {
                            startActivity(new Intent(getActivity(), TrainerProfileActivity.class));
                            return;
                        }
                    } else {
                        this.screenIntent = new Intent(view.getContext(), TrainerGymListsActivity.class);
                    }
                } else {
                    goToChat(true);
                    return;
                }
            } else {
                this.screenIntent = new Intent(view.getContext(), GymClientsActivity.class);
                this.screenIntent.putExtra("screenType", "home");
                this.screenIntent.putExtra("filter", "");
            }
        } else {
            startActivity(new Intent(view.getContext(), AppointmentsListActivity.class));
            return;
        }
        // The shared launch for every branch that only set screenIntent.
        startActivity(this.screenIntent);
    }

    /**
     * Request 786 with RESULT_OK (-1) brings back the chosen client IDs and opens client
     * selection. Request 100 is the QR scanner, and it is handled only when the result code is
     * also 100, not RESULT_OK.
     */
    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        TextView textView;
        String str;
        super.onActivityResult(i2, i3, intent);
        if (i2 == 786 && i3 == -1) {
            this.selectedIds = intent.getStringExtra("SelectedIds");
            ClientSelectionDialog.newInstance().show(getChildFragmentManager(), "");
        } else if (i3 == 100 && i2 == 100) {
            // A "result" of "1" means checked in. Any other value resets the tile to ask for a
            // check-in, and the title is hidden in both cases.
            if (intent.getStringExtra("result").equalsIgnoreCase("1")) {
                this.checkInImage.setImageDrawable(getResources().getDrawable(R.drawable.new_qr_code_icon));
                this.trainerTitle.setText("Checked In");
                this.checkInStatusText.setText("Scan QR Code");
                textView = this.checkInStatusMsg;
                str = "Scan QR code for checkout";
            } else {
                this.checkInImage.setImageDrawable(getResources().getDrawable(R.drawable.new_qr_code_icon));
                this.trainerTitle.setText("Please Check In");
                this.checkInStatusText.setText("Scan QR Code");
                textView = this.checkInStatusMsg;
                str = "Scan QR code for check in";
            }
            textView.setText(str);
            UiHelper.hideViews(this.trainerTitle);
        }
    }

    /**
     * Fetches again every time the fragment resumes, so returning from any screen that was opened
     * shows current counts.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchHomeData();
    }

    /**
     * Dismisses any progress dialog still showing, using the inflated view's context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this.rootView.getContext());
    }

    /**
     * Keeps only batches with an enrolled count that is non-null, non-empty and not "0". For
     * counts "", "0" and "5", only the third batch is kept. A null list, an empty list or no
     * batches left shows the no-batches alert.
     */
    @Override
    public void onBatchListLoaded(BatchListDO batchListDO) {
        UiHelper.dismissProgress(getContext());
        if (batchListDO.getBatchList() != null && batchListDO.getBatchList().size() > 0) {
            ArrayList arrayList = new ArrayList();
            for (int i2 = 0; i2 < batchListDO.getBatchList().size(); i2++) {
                if (((BatchList) batchListDO.getBatchList().get(i2)).getTotalEnrolled() != null && !((BatchList) batchListDO.getBatchList().get(i2)).getTotalEnrolled().equalsIgnoreCase("") && !((BatchList) batchListDO.getBatchList().get(i2)).getTotalEnrolled().equalsIgnoreCase("0")) {
                    arrayList.add(batchListDO.getBatchList().get(i2));
                }
            }
            if (arrayList.size() > 0) {
                // The dialog reads its batches from a static field, so the field has to be set
                // before the dialog is shown.
                BatchSelectionDialog.batches = arrayList;
                new BatchSelectionDialog().show(getChildFragmentManager(), "");
                return;
            }
        }
        showNoBatchesAlert();
    }

    /**
     * Tells the trainer that no batch qualifies and offers to pick clients one by one through
     * ChooseClientsClickListener.
     */
    public final void showNoBatchesAlert() {
        UiHelper.showOptionsConfirmDialog(getContext(), "No batches found", "Alert", "Select clients", "Cancel", new ChooseClientsClickListener(this), true, false);
    }

    /**
     * Saves the chosen batch ID, then asks whether to continue by choosing clients or a batch;
     * SelectClientsClickListener handles the choice.
     */
    @Override
    public void showSelectionDialog(String str) {
        this.selectedBatchId = str;
        UiHelper.showOptionsConfirmDialog(getContext(), "Please choose one option", "Select", "Select clients", "Select a batch", new SelectClientsClickListener(this), true, true);
    }

    /**
     * By this point homeScreenData is usually bound, so no blocking dialog appears. onSuccessEvent
     * turns the spinner off.
     */
    @Override
    public void onRefresh() {
        this.refreshLayout.setRefreshing(true);
        fetchHomeData();
    }

    /**
     * An empty or null quality becomes "480" and is kept for startLiveResponse. The pending flag
     * then decides which start path runs, and it is cleared afterwards on either path.
     */
    @Override
    public void onVideoQualitySelected(String str) {
        try {
            if (str == null || str.equalsIgnoreCase("")) {
                str = "480";
            }
            this.videoQuality = str;
            if (this.liveSessionPending) {
                UiHelper.showLoading(getActivity());
                // The pending path passes batchId as the third argument and does not clear the
                // selection fields.
                new TrainerBO(getContext()).startLiveSession(this.selectedBatchId, this.selectedIds, this.batchId, "");
            } else {
                submitSelection(this.selectedBatchId, this.selectedIds, this.clientFilter);
            }
            this.liveSessionPending = false;
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Starts the live session with the batch ID, client IDs and client filter, then clears all
     * three. The values are already passed, so clearing does not affect this request, but the next
     * session begins empty.
     */
    public final void submitSelection(String str, String str2, String str3) {
        new TrainerBO(getActivity()).startLiveSession(str, str2, "", str3);
        UiHelper.showLoading(getActivity());
        this.selectedBatchId = "";
        this.clientFilter = "";
        this.selectedIds = "";
    }

    /**
     * Opens the video call screen using the room, subject and session ID from the response and the
     * quality chosen earlier. The loading indicator is shown here and not dismissed.
     */
    @org.greenrobot.eventbus.Subscribe
    public void startLiveResponse(StartLiveDO startLiveDO) {
        UiHelper.showLoading(getActivity());
        this.screenIntent = new Intent(this.rootView.getContext(), VideoCallInitiatorActivity.class);
        this.screenIntent.putExtra("roomName", startLiveDO.getRoomName());
        this.screenIntent.putExtra("subject", startLiveDO.getSubject());
        this.screenIntent.putExtra("liveSessionId", startLiveDO.getSessionId());
        this.screenIntent.putExtra("videoQuality", this.videoQuality);
        startActivity(this.screenIntent);
    }

    /**
     * A check-in result triggers a full home reload, so the tile text and check-in state match the
     * server.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onSuccessEvent(CheckinDO checkinDO) {
        fetchHomeData();
        UiHelper.showLoading(getActivity());
    }

    /**
     * Ignored unless the fragment is resumed. Otherwise it reveals the main layout and fills a
     * horizontal appointment list sized to the screen width in pixels, or shows the no-data label
     * when the list is empty.
     */
    @org.greenrobot.eventbus.Subscribe
    public void success(AppointmentsListDO appointmentsListDO) {
        try {
            if (!isResumed()) {
                return;
            }
            this.appointmentsData = appointmentsListDO;
            UiHelper.dismissProgress(getContext());
            UiHelper.showViews(this.mainLayout);
            ArrayList arrayList = new ArrayList();
            arrayList.clear();
            if (this.appointmentsData.getAppointments().size() > 0) {
                UiHelper.hideViews(this.noDataLabel);
                UiHelper.showViews(this.appointmentsRecycler);
                arrayList.addAll(this.appointmentsData.getAppointments());
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) getActivity().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
                AppointmentsAdapter appointmentsAdapter = new AppointmentsAdapter(getContext(), arrayList, new HomeAppointmentActionListener(this), displayMetrics.widthPixels, true);
                RecyclerView recyclerView = this.appointmentsRecycler;
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
                this.appointmentsRecycler.setHasFixedSize(true);
                this.appointmentsRecycler.setNestedScrollingEnabled(false);
                this.appointmentsRecycler.setAdapter(appointmentsAdapter);
            } else {
                UiHelper.hideViews(this.appointmentsRecycler);
                UiHelper.showViews(this.noDataLabel);
                this.noDataLabel.setText("No appointments found");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * A generic success response dismisses progress and reloads the home data.
     */
    @org.greenrobot.eventbus.Subscribe
    public void success(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(getContext());
        fetchHomeData();
    }

    /**
     * Marker interface with no methods; onAttach requires the host activity to implement it.
     */
    public interface FragmentListener {
    }
}
