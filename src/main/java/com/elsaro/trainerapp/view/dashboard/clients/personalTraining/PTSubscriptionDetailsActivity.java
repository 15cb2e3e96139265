/*
 * Shows one client's personal-training subscription: trainer, validity, plan and payment status,
 * session counts, payment summary and session requests to accept or reject. The subscription
 * arrives serialized in the launching intent or from a reload of the client's personal-training
 * list; bindSubscriptionDetails then fills the views and fetchSessionRequests loads the requests.
 * Server calls go through ClientRepository instances tagged with this class's name, and replies
 * come back as EventBus events to the @Subscribe handlers, registered between onStart and onStop.
 * Any BaseResponseDO triggers a full reload; swipe-to-refresh reloads only the requests.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientTrainerCategoryListDO;
import com.elsaro.trainerapp.model.clients.personalTraining.PTCustomerSubscriptions;
import com.elsaro.trainerapp.model.clients.personalTraining.PersonalTrainingDO;
import com.elsaro.trainerapp.model.clients.personalTraining.RequestSessionListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.clients.ClientShowMeasurementListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.SubscriptionSummaryActivity;
import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;
import app.network.callback.ClientRepository;
import app.ui.personaltraining.CategoryPickerDialog;
import app.subscriptions.list.SessionRequestAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * Acts as its own listener three ways: every click goes through the single switch in onClick, a
 * swipe goes to onRefresh, and the category picker's choice comes back through onStartSession. The
 * view fields below are filled in onCreate by findViewById and hold nothing before it runs.
 */
public class PTSubscriptionDetailsActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CategoryPickerDialog.OnStartSessionListener {


    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public SwipeRefreshLayout refreshLayout;

    public LinearLayout ptSubscriptionLayout;
    public TextView trainerHeaderText;
    public ImageView trainerProfilePic;
    public ImageView liveStatusIcon;
    public TextView trainerName;
    public TextView subscriptionText;

    public LinearLayout planDetailLayout;
    public View planDetailDivider;
    public TextView planDetailsLabel;
    public TextView viewPlanLabel;
    public TextView planName;
    public TextView paymentStatus;

    public TextView sessionSummaryLabel;
    public LinearLayout sessionsLayout;
    public LinearLayout totalSessionLayout;
    public TextView totalSessionText;
    public TextView totalSessionLabel;
    public View divider1;
    public LinearLayout sessionRecordedLayout;
    public TextView sessionRecordedText;
    public TextView sessionRecordedLabel;
    public View divider2;
    public LinearLayout pendingSessionLayout;
    public TextView pendingSessionText;
    public TextView pendingSessionLabel;
    public View divider5;
    public LinearLayout noShowLayout;
    public TextView noShowText;
    public TextView noShowLabel;

    public CardView qrCodeCard;
    public LinearLayout qrCodeLayout;
    public TextView qrCodeText;
    public TextView qrMessageText;

    public LinearLayout quickActionLayout;
    public LinearLayout myWorkoutLayout;
    public TextView myWorkoutLabel;
    public View divider3;
    public LinearLayout dietPlanLayout;
    public TextView dietPlanLabel;
    public View divider4;
    public LinearLayout bodyMeasurementLayout;
    public TextView bodyMeasurementLabel;

    public TextView sessionLogLabel;
    public RecyclerView sessionLogList;
    public TextView noSessionLogLabel;
    public View divider;
    public Button requestStartSessionButton;

    /**
     * Subscription being shown. It is set from the "subscriptionData" extra, or picked from a
     * PersonalTrainingDO by matching subscriptionId. bindSubscriptionDetails and several onClick
     * cases dereference it, so it must be set before they run.
     */
    public PTCustomerSubscriptions subscription;
    /**
     * Reused by every navigation case in onClick; each case builds a new Intent into it before
     * starting the activity.
     */
    public Intent intent;
    /**
     * Read from the "clientId" extra in both launch modes and sent with every load, action and
     * navigation on this screen.
     */
    public String clientId;
    public String clientName;
    public String clientType;
    /**
     * In the serialized launch mode this is taken from the subscription itself. Otherwise it comes
     * from the "subscriptionId" extra and is used to find the subscription in the loaded list.
     */
    public String subscriptionId;
    public String selectedSubscriptionId = "";
    /**
     * Backing list for the session-request adapter. It is cleared and refilled on each
     * RequestSessionListDO, so the list only ever holds the latest response.
     */
    public ArrayList<RequestSessionListDO.PTRequest> ptRequests = new ArrayList<>();
    public SessionRequestAdapter sessionLogAdapter;
    /**
     * Stays empty when the screen is launched with subscription data. onCreate sets it to
     * "getSubDetails" in the other launch mode, which selects the first matching branch in
     * onSuccessEvent(PersonalTrainingDO).
     */
    public String requestType = "";
    /**
     * Flag string from the intent or from PersonalTrainingDO.getIsRequestedButton. The
     * start-session button can only appear when it is "1" after trimming, in any case.
     */
    public String requestButton;



    /**
     * Requests the session requests of one subscription. The reply arrives as a
     * RequestSessionListDO, or as an ErrorResponse tagged with this class name. The progress
     * dialog is skipped while the swipe spinner is already showing, so a pull-to-refresh shows one
     * indicator rather than two.
     */
    public final void fetchSessionRequests(String subscriptionId, String userId) {
        ClientRepository repository = new ClientRepository(PTSubscriptionDetailsActivity.this, PTSubscriptionDetailsActivity.this.getClass().getName());
        if (!refreshLayout.isRefreshing()) {
            UiHelper.showProgressDialog(PTSubscriptionDetailsActivity.this, "Please wait...", Boolean.valueOf(true));
        }
        repository.loadPtSessionRequests(subscriptionId, userId);
    }

    /**
     * Reply to the category request sent by the start-session button. With at least one category,
     * the list and the subscription's backlog flag are assigned to CategoryPickerDialog's static
     * fields before a dialog is shown. This class's onStartSession implements that dialog's
     * listener. An empty list only dismisses the progress, and any exception, such as a null list,
     * is logged and swallowed.
     */
    @Subscribe
    public void onSuccessEvent(ClientTrainerCategoryListDO categoryDO) {
        UiHelper.dismissProgress(PTSubscriptionDetailsActivity.this);
        try {
            if(categoryDO.getCategoryListDOS().size() > 0) {
                CategoryPickerDialog categoryPickerDialog = new CategoryPickerDialog();
                ArrayList<ClientTrainerCategoryListDO.CategoryListDO> categoryList = categoryDO.getCategoryListDOS();
                String backLogSupport = subscription.getBackLogSupport();
                CategoryPickerDialog.categories = categoryList;
                CategoryPickerDialog.backLogSupport = backLogSupport;
                CategoryPickerDialog categoryDialog = new CategoryPickerDialog();
                categoryDialog.show(getSupportFragmentManager(), "");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Copies the held subscription into the header, plan, session-count and payment views, and
     * decides which optional sections and the start-session button are visible. It reads only
     * values already in memory (subscription, requestButton, totalAmountEarned) and sends no
     * request, so running it again on refresh just redraws. Any exception, for example from a null
     * subscription, is logged, and the views not yet reached keep their earlier contents.
     */
    public final void bindSubscriptionDetails() {
        try {
            // These twelve local codes, 0 to 11, exist only to join the two switches below. Only
            // their distinctness matters, not their values.
            final int SESSION_CANCELLED = 6;
            final int SESSION_CANCELLED1 = 7;
            final int SESSION_CANCELLED2 = 8;
            final int SESSION_COMPLETED = 9;
            final int SESSION_PENDING = 10;
            final int SESSION_PENDING1 = 11;

            final int PAYMENT_PENDING = 0;
            final int PAYMENT_PAID = 1;
            final int PAYMENT_PAID1 = 2;
            final int PAYMENT_FAILED = 3;
            final int PAYMENT_FAILED1 = 4;
            final int PAYMENT_FAILED2 = 5;

            // Live status, QR card and quick actions are hidden on every bind, and no code in this
            // class shows them again.
            UiHelper.hideViews(liveStatusIcon, qrCodeCard, quickActionLayout);
            // A null, empty or whitespace-only picture URL falls back to the bundled placeholder
            // icon.
            if (subscription.getTrainerProfilePic() != null && !subscription.getTrainerProfilePic().trim().equalsIgnoreCase("")) {
                UiHelper.loadRoundedImageFaded(PTSubscriptionDetailsActivity.this, trainerProfilePic, subscription.getTrainerProfilePic().trim());
            } else {
                trainerProfilePic.setImageResource(R.drawable.ic_user_color);
            }
            // With no trainer name, the view keeps whatever text it already had.
            if (subscription.getTrainerName() != null && !subscription.getTrainerName().trim().equalsIgnoreCase("")) {
                trainerName.setText(subscription.getTrainerName().trim());
            }
            // The validity line is built as two spans: "...from <start> till " in black, then the
            // trimmed end date in red, appended to the same TextView. Without an end date, the
            // line is left untouched.
            if (subscription.getEndDate() != null && !subscription.getEndDate().trim().equalsIgnoreCase("")) {
                SpannableString ss = new SpannableString("PT Subscription vaild from " + subscription.getStartDate() + " till ");
                ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                subscriptionText.setText(ss);

                SpannableString ss1 = new SpannableString(" " + subscription.getEndDate().trim());
                ss1.setSpan(new ForegroundColorSpan(Color.RED), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                subscriptionText.append(ss1);

            }
            // The plan name is cleared when missing so the visibility test below sees it as empty.
            if (subscription.getMembershipPlanName() != null && !subscription.getMembershipPlanName().trim().equalsIgnoreCase("")) {
                planName.setText(subscription.getMembershipPlanName().trim());
            } else {
                planName.setText("");
            }
            // The first switch turns each known status string into one of the twelve codes; the
            // second groups the codes into four labels with colours. Matching is case-sensitive:
            // "Paid" and "PAID" both end as "Paid" in green. Lowercase "paid" matches no case and
            // leaves status at -1, so the label keeps its previous text and colour.
            if (subscription.getDisplayPaymentStatus() != null && !subscription.getDisplayPaymentStatus().trim().equalsIgnoreCase("")) {
                int status = -1;
                switch (subscription.getDisplayPaymentStatus()) {
                    case "PD":
                        status = SESSION_COMPLETED;
                        break;
                    case "FL":
                        status = PAYMENT_FAILED;
                        break;
                    case "PI":
                        status = PAYMENT_PENDING;
                        break;
                    case "CN":
                        status = SESSION_CANCELLED;
                        break;
                    case "Pending":
                        status = SESSION_PENDING;
                        break;
                    case "PENDING":
                        status = SESSION_PENDING1;
                        break;

                    case "Cancelled":
                        status = SESSION_CANCELLED1;
                        break;
                    case "CANCELLED":
                        status = SESSION_CANCELLED2;
                        break;
                    case "Paid":
                        status = PAYMENT_PAID;
                        break;
                    case "PAID":
                        status = PAYMENT_PAID1;
                        break;
                    case "Failed":
                        status = PAYMENT_FAILED1;
                        break;
                    case "FAILED":
                        status = PAYMENT_FAILED2;
                        break;
                }
                // Example: "FAILED" becomes PAYMENT_FAILED2 (5) and shows "Failed" on the
                // paymentFailed colour. "CN" becomes SESSION_CANCELLED (6) and shows "Cancelled"
                // on the same colour.
                switch (status) {

                    case PAYMENT_PAID:
                    case PAYMENT_PAID1:
                    case PAYMENT_PENDING:
                        paymentStatus.setText("Paid");
                        paymentStatus.setBackgroundColor(getResources().getColor(R.color.appGreen));
                        break;
                    case PAYMENT_FAILED:
                    case PAYMENT_FAILED1:
                    case PAYMENT_FAILED2:
                        paymentStatus.setText("Failed");
                        paymentStatus.setBackgroundColor(getResources().getColor(R.color.paymentFailed));
                        break;
                    case SESSION_CANCELLED:
                    case SESSION_CANCELLED1:
                    case SESSION_CANCELLED2:
                        paymentStatus.setText("Cancelled");
                        paymentStatus.setBackgroundColor(getResources().getColor(R.color.paymentFailed));
                        break;
                    case SESSION_COMPLETED:
                    case SESSION_PENDING:
                    case SESSION_PENDING1:
                        paymentStatus.setText("Pending");
                        paymentStatus.setBackgroundColor(getResources().getColor(R.color.graphHighColor));
                        break;
                }
            } else {
                // Cleared so the plan section below is hidden when there is no status.
                paymentStatus.setText("");
            }
            // The plan section shows only when both the plan name and the status label have text.
            // For example, plan "Gold" with an empty status hides the section along with its
            // divider.
            if (!planName.getText().toString().trim().equalsIgnoreCase("") && !paymentStatus.getText().toString().trim().equalsIgnoreCase("")) {
                UiHelper.showViews(planDetailLayout, planDetailDivider);
            } else {
                UiHelper.hideViews(planDetailLayout, planDetailDivider);
            }

            // Each count shows the trimmed server string, or "0" when missing. onClick later
            // compares these texts with "0" to decide whether the recorded and no-show rows open a
            // list.
            if (subscription.getTotalPTSessions() != null && !subscription.getTotalPTSessions().trim().equalsIgnoreCase("")) {
                totalSessionText.setText(subscription.getTotalPTSessions().trim());
            } else {
                totalSessionText.setText("0");
            }
            if (subscription.getClientShow() != null && !subscription.getClientShow().trim().equalsIgnoreCase("")) {
                sessionRecordedText.setText(subscription.getClientShow().trim());
            } else {
                sessionRecordedText.setText("0");
            }
            if (subscription.getPendingSessions() != null && !subscription.getPendingSessions().trim().equalsIgnoreCase("")) {
                pendingSessionText.setText(subscription.getPendingSessions().trim());
            } else {
                pendingSessionText.setText("0");
            }
            if (subscription.getClientNoShow() != null && !subscription.getClientNoShow().trim().equalsIgnoreCase("")) {
                noShowText.setText(subscription.getClientNoShow().trim());
            } else {
                noShowText.setText("0");
            }
            // The button shows only when requestButton is "1" and the total-sessions text differs
            // from the recorded text. Total "12" with recorded "12" hides it; total "12" with
            // recorded "9" shows it. The comparison is on strings, so "12" and "012" count as
            // different.
            if (requestButton != null && requestButton.trim().equalsIgnoreCase("1")) {
                if (totalSessionText.getText().toString().trim().equals(sessionRecordedText.getText().toString().trim())) {
                    UiHelper.hideViews(requestStartSessionButton);
                } else {
                    UiHelper.showViews(requestStartSessionButton);
                }
            } else {
                UiHelper.hideViews(requestStartSessionButton);
            }



            /*-------------------------------  Payments Section ---------------------------------------------*/
            if(AppApplication.ptPaymentHistoryAllowed) {
                // The payment summary needs both the app-wide ptPaymentHistoryAllowed flag and a
                // non-empty totalAmountEarned; otherwise paymentLayout is hidden. The total comes
                // from the launch extra or from the first overall-stats entry of a reload.
                if (totalAmountEarned != null && !totalAmountEarned.equals("")) {

                    UiHelper.showViews(paymentLayout);

                    if (totalAmountEarned != null) {
                        totalAmountText.setText("Rs. " + totalAmountEarned);
                    } else {
                        totalAmountText.setText("--");
                    }

                    // Each payment field shows "--" when its value is null or empty, and amounts
                    // are prefixed with "Rs. ".
                    if (subscription.getLastPaidAmount() != null && !subscription.getLastPaidAmount().equalsIgnoreCase("")) {
                        lastPaidAmount.setText("Rs. " + subscription.getLastPaidAmount());
                    } else {
                        lastPaidAmount.setText("--");
                    }
                    if (subscription.getLastPaidDate() != null && !subscription.getLastPaidDate().equalsIgnoreCase("")) {
                        lastPaidDate.setText(subscription.getLastPaidDate());
                    } else {
                        lastPaidDate.setText("--");
                    }

                    // The renewal date shown is the subscription's end date.
                    if (subscription.getEndDate() != null && !subscription.getEndDate().equalsIgnoreCase("")) {
                        renewalDateText.setText(subscription.getEndDate());
                    } else {
                        renewalDateText.setText("--");
                    }

                    // A pending amount of exactly "0.0" shows "--", the same as a missing one.
                    // Other zero spellings, such as "0" or "0.00", are printed as amounts.
                    if (subscription.getTotalPendingAmount() != null && !subscription.getTotalPendingAmount().equalsIgnoreCase("") &&
                            !subscription.getTotalPendingAmount().equalsIgnoreCase("0.0")) {
                        balanceAmount.setText("Rs. " + subscription.getTotalPendingAmount());
                    } else {
                        balanceAmount.setText("--");
                    }

                    if (subscription.getBalanceDueDate() != null && !subscription.getBalanceDueDate().equalsIgnoreCase("")) {
                        balanceDueDate.setText(subscription.getBalanceDueDate());
                    } else {
                        balanceDueDate.setText("--");
                    }
                } else {
                    UiHelper.hideViews(paymentLayout);
                }
            }
            else {
                UiHelper.hideViews(paymentLayout);
            }


        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Ends any refresh or progress state first, then shows the session-log header. It shows either
     * the request list or the "No session requests found." label. A new adapter is built on each
     * reply over the shared ptRequests list.
     */
    @Subscribe
    public void onSuccessEvent(RequestSessionListDO requestSessionListDO) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        UiHelper.dismissProgress(this);
        try {
            UiHelper.showViews(sessionLogLabel, divider);
            if (requestSessionListDO.getPTRequests().size() > 0) {
                UiHelper.hideViews(noSessionLogLabel);
                UiHelper.showViews(sessionLogList);
                // Cleared before copying, so repeated replies do not pile up duplicate rows.
                ptRequests.clear();
                for (int i = 0; i < requestSessionListDO.getPTRequests().size(); i++) {
                    ptRequests.add(requestSessionListDO.getPTRequests().get(i));
                }
                // Of the four ActionCallback overloads, only the (view, requestId, action) one
                // acts. It sends accept or reject for that request under a loading indicator, and
                // the outcome arrives later through this class's bus handlers.
                sessionLogAdapter = new SessionRequestAdapter(PTSubscriptionDetailsActivity.this, ptRequests, new ActionCallback() {
                    @Override
                    public void onItemAction(View view, int position, String action, int check) {
                    }

                    @Override
                    public void onItemAction(View view, String title, String message, String defaultDate, String action, String danger, String primary, String secondary, String extraTitle, int extraVisibility, String defaultTime) {

                    }

                    @Override
                    public void onItemAction(View view, String requestId, String action) {
                        // The request id is kept in selectedSubscriptionId.
                        selectedSubscriptionId = requestId;
                        UiHelper.showLoading(PTSubscriptionDetailsActivity.this);
                        new ClientRepository(PTSubscriptionDetailsActivity.this, PTSubscriptionDetailsActivity.this.getClass().getName()).acceptRejectPtSession(requestId, action);

                    }

                    @Override
                    public void onItemAction(View view, String date, String time, boolean isNoShow) {

                    }

                });
                // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed. setHasFixedSize
                // tells the RecyclerView that item changes do not alter its own size.
                sessionLogList.setLayoutManager(new LinearLayoutManager(PTSubscriptionDetailsActivity.this, 1, false));
                sessionLogList.setHasFixedSize(true);
                sessionLogList.setAdapter(sessionLogAdapter);
            } else {
                UiHelper.hideViews(sessionLogList);
                UiHelper.showViews(noSessionLogLabel);
                noSessionLogLabel.setText("No session requests found.");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Listener callback from CategoryPickerDialog. It starts a session for this client and
     * subscription with the chosen category and backlog value, showing a loading indicator
     * meanwhile.
     */
    @Override
    public void onStartSession(String category, String backLog) {
        UiHelper.showLoading(PTSubscriptionDetailsActivity.this);
        new ClientRepository(PTSubscriptionDetailsActivity.this, PTSubscriptionDetailsActivity.this.getClass().getName()).startSession(clientId, subscriptionId, category, backLog);
    }


    /**
     * Swipe handler. It rebinds the subscription already held, without requesting it again, and
     * reloads only the session requests. setRefreshing(true) comes before the fetch so
     * fetchSessionRequests skips its own progress dialog.
     */
    @Override
    public void onRefresh() {
        try {
            bindSubscriptionDetails();
            refreshLayout.setRefreshing(true);
            fetchSessionRequests(subscriptionId, clientId);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Routes clicks from every view given this listener in onCreate. The trainer picture and name
     * open the trainer profile, and the subscription text, plan section and view-plan label open
     * the plan summary with coupons disabled. Other rows open transactions, session lists,
     * measurements or the zoomed QR image. Views with no case here, such as paymentStatus, do
     * nothing when tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.imgTrainerProfilePic:
            case R.id.txtTrainerName:
                intent = new Intent(PTSubscriptionDetailsActivity.this, TrainerProfileActivity.class);
                // Trainer id, picture and name are read straight from the held subscription at tap
                // time.
                intent.putExtra("TrainerId", subscription.getTrainerId());
                intent.putExtra("Image", subscription.getTrainerProfilePic());
                intent.putExtra("Name", subscription.getTrainerName());
                startActivity(intent);
                break;
            case R.id.txtSubscription:
            case R.id.planDetailLinear:
            case R.id.lblViewPlan:
                intent = new Intent(PTSubscriptionDetailsActivity.this, SubscriptionSummaryActivity.class);
                intent.putExtra("navBarTitle", "Payment Details");
                intent.putExtra("membershipPlanId", subscription.getMembershipPlanId());
                intent.putExtra("subscriptionId", subscription.getSubscriptionId());
                intent.putExtra("enableCoupon", false);
                intent.putExtra("clientId", clientId);
                startActivity(intent);
                break;
            case R.id.lblViewTranactions:
                intent = new Intent(PTSubscriptionDetailsActivity.this, PaymentHistoryActivity.class);
                intent.putExtra("clientId", clientId);
                startActivity(intent);
                break;
            // The recorded and no-show rows open PtSubscriptionSessionListActivity with
            // sessionType "RECORDED" or "NO_SHOW". They do so only when their count text is not
            // "0", so a tap on an empty count is ignored.
            case R.id.linearSessionRecorded:
                if (!sessionRecordedText.getText().toString().trim().equalsIgnoreCase("0")) {
                    intent = new Intent(PTSubscriptionDetailsActivity.this, PtSubscriptionSessionListActivity.class);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("clientName", clientName);
                    intent.putExtra("clientType", clientType);
                    intent.putExtra("sessionType", "RECORDED");
                    intent.putExtra("subscriptionId", subscriptionId);
                    startActivity(intent);
                }
                break;
            case R.id.linearNoShow:
                if (!noShowText.getText().toString().trim().equalsIgnoreCase("0")) {
                    intent = new Intent(PTSubscriptionDetailsActivity.this, PtSubscriptionSessionListActivity.class);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("clientName", clientName);
                    intent.putExtra("clientType", clientType);
                    intent.putExtra("sessionType", "NO_SHOW");
                    intent.putExtra("subscriptionId", subscriptionId);
                    startActivity(intent);
                }
                break;
            case R.id.linearBodyMeasurement:
                intent = new Intent(PTSubscriptionDetailsActivity.this, ClientShowMeasurementListActivity.class);
                intent.putExtra("clientId", clientId);
                intent.putExtra("clientName", clientName);
                intent.putExtra("clientType", clientType);
                startActivity(intent);
                break;
            // Opens the zoom screen with a fixed image address rather than one taken from the
            // subscription.
            case R.id.qrCodeCV:
                intent = new Intent(PTSubscriptionDetailsActivity.this, ZoomImageActivity.class);
                intent.putExtra("url", "https://www.dev.trainer-portal.example/static/fitness_center/qr_code/CheckIn_32.png");
                startActivity(intent);
                break;
            // Start-session flow, step one: fetch the categories here.
            // onSuccessEvent(ClientTrainerCategoryListDO) then shows the picker, and
            // onStartSession starts the session.
            case R.id.btnRequestStartSession:
                new ClientRepository(PTSubscriptionDetailsActivity.this, PTSubscriptionDetailsActivity.this.getClass().getName()).fetchCategoryList();
                break;
        }
    }

    /**
     * Inflates the layout, looks up every view, wires the listeners, then takes one of two launch
     * paths. With a "subscriptionData" extra, it binds that subscription at once and fetches its
     * session requests. Without it, it loads the client's personal-training list and waits for
     * onSuccessEvent(PersonalTrainingDO) to pick the subscription matching the "subscriptionId"
     * extra.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild) {
            // In live builds, FLAG_SECURE blocks screenshots and keeps the window off non-secure
            // displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_ptsubscription_details);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(R.id.scrolling);
            refreshLayout = findViewById(R.id.refreshLayout);

            ptSubscriptionLayout = findViewById(R.id.linearPTSubscription);
            trainerHeaderText = findViewById(R.id.txtTrainerHeader);
            trainerProfilePic = findViewById(R.id.imgTrainerProfilePic);
            liveStatusIcon = findViewById(R.id.liveStatus);
            trainerName = findViewById(R.id.txtTrainerName);
            subscriptionText = findViewById(R.id.txtSubscription);

            planDetailLayout = findViewById(R.id.planDetailLinear);
            planDetailsLabel = findViewById(R.id.lblPlanDetails);
            viewPlanLabel = findViewById(R.id.lblViewPlan);
            planName = findViewById(R.id.txtPlanName);
            paymentStatus = findViewById(R.id.txtPaymentStatus);
            planDetailDivider = findViewById(R.id.planDetailDiv);

            sessionSummaryLabel = findViewById(R.id.lblSessionSummary);
            sessionsLayout = findViewById(R.id.linearSessions);
            totalSessionLayout = findViewById(R.id.linearTotalSession);
            totalSessionText = findViewById(R.id.txtTotalSession);
            totalSessionLabel = findViewById(R.id.lblTotalSession);

            divider1 = findViewById(R.id.div1);
            sessionRecordedLayout = findViewById(R.id.linearSessionRecorded);
            sessionRecordedText = findViewById(R.id.txtSessionRecorded);
            sessionRecordedLabel = findViewById(R.id.lblSessionRecorded);

            divider2 = findViewById(R.id.div2);
            pendingSessionLayout = findViewById(R.id.linearPendingSession);
            pendingSessionText = findViewById(R.id.txtPendingSession);
            pendingSessionLabel = findViewById(R.id.lblPendingSession);

            divider5 = findViewById(R.id.div5);
            noShowLayout = findViewById(R.id.linearNoShow);
            noShowText = findViewById(R.id.txtNoShow);
            noShowLabel = findViewById(R.id.lblNoShow);

            qrCodeCard = findViewById(R.id.qrCodeCV);
            qrCodeLayout = findViewById(R.id.linearPTQRCode);
            qrCodeText = findViewById(R.id.txtPTQRCode);
            qrMessageText = findViewById(R.id.txtQRMsg);
            quickActionLayout = findViewById(R.id.linearQuickAction);
            myWorkoutLayout = findViewById(R.id.linearMyWorkout);
            myWorkoutLabel = findViewById(R.id.lblMyWorkout);

            divider3 = findViewById(R.id.div3);
            dietPlanLayout = findViewById(R.id.linearMyDietPlan);
            dietPlanLabel = findViewById(R.id.lblMyDietPlan);

            divider4 = findViewById(R.id.div4);
            bodyMeasurementLayout = findViewById(R.id.linearBodyMeasurement);
            bodyMeasurementLabel = findViewById(R.id.lblBodyMeasurement);
            sessionLogLabel = findViewById(R.id.lblSessionLog);
            sessionLogList = findViewById(R.id.sessionLogRV);
            noSessionLogLabel = findViewById(R.id.lblNoSessionLog);
            divider = findViewById(R.id.div);
            requestStartSessionButton = findViewById(R.id.btnRequestStartSession);

            /*--------------------- Payments ----------------------*/
            paymentLayout = findViewById(R.id.ptPaymentLayout);
            paymentSummaryLabel = findViewById(R.id.lblPaymentSummary);
            totalAmountText = findViewById(R.id.txtTotalAmt);
            totalAmountLabel = findViewById(R.id.lblTotalAmt);
            currentPtAmountText = findViewById(R.id.txtCurrentPtAmt);
            currentPtAmountLabel = findViewById(R.id.lblCurrentPtAmt);
            renewalDateText = findViewById(R.id.txtRenewalDate);
            renewalDateLabel = findViewById(R.id.lblRenewalDate);
            viewTransactionsLabel = findViewById(R.id.lblViewTranactions);
            lastPaidAmount = findViewById(R.id.txtLastPaidAmt);
            lastPaidDate = findViewById(R.id.txtLastPaidDate);
            lastPaidDateLabel = findViewById(R.id.lblLastPaidDate);
            lastPaidAmountLabel = findViewById(R.id.lblLastPaidAmt);
            balanceAmount = findViewById(R.id.txtBalanceAmt);
            balanceAmountLabel = findViewById(R.id.lblBalanceAmt);
            balanceDueDate = findViewById(R.id.txtBalanceDueDate);
            balanceDueDateLabel = findViewById(R.id.lblBalanceDueDate);

            // Refresh starts idle and enabled, and every event handler resets it to this same
            // state after a reply.
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);

            refreshLayout.setOnRefreshListener(PTSubscriptionDetailsActivity.this);
            backButton.setOnClickListener(PTSubscriptionDetailsActivity.this);
            trainerName.setOnClickListener(PTSubscriptionDetailsActivity.this);
            trainerProfilePic.setOnClickListener(PTSubscriptionDetailsActivity.this);
            subscriptionText.setOnClickListener(PTSubscriptionDetailsActivity.this);

            planDetailLayout.setOnClickListener(PTSubscriptionDetailsActivity.this);
            paymentStatus.setOnClickListener(PTSubscriptionDetailsActivity.this);
            bodyMeasurementLayout.setOnClickListener(PTSubscriptionDetailsActivity.this);
            myWorkoutLayout.setOnClickListener(PTSubscriptionDetailsActivity.this);
            dietPlanLayout.setOnClickListener(PTSubscriptionDetailsActivity.this);
            qrCodeCard.setOnClickListener(PTSubscriptionDetailsActivity.this);
            sessionRecordedLayout.setOnClickListener(PTSubscriptionDetailsActivity.this);
            noShowLayout.setOnClickListener(PTSubscriptionDetailsActivity.this);
            requestStartSessionButton.setOnClickListener(PTSubscriptionDetailsActivity.this);
            viewTransactionsLabel.setOnClickListener(PTSubscriptionDetailsActivity.this);
            viewPlanLabel.setOnClickListener(PTSubscriptionDetailsActivity.this);

            // Fonts are applied only after every view, including the payment ones, has been looked
            // up.
            initViewStates();

            // The session-log and payment sections stay hidden until a session-request reply or a
            // bind with payment data shows them.
            UiHelper.hideViews(sessionLogLabel, sessionLogList, divider, paymentLayout);
            clientId = getIntent().getStringExtra("clientId");

            // In this mode, clientName, clientType, requestButton and totalAmountEarned come from
            // extras. In the other mode, clientName and clientType stay null, and requestButton
            // and totalAmountEarned come from the loaded data.
            if (getIntent().getSerializableExtra("subscriptionData") != null) {
                clientName = getIntent().getStringExtra("clientName");
                clientType = getIntent().getStringExtra("clientType");
                requestButton = getIntent().getStringExtra("requestButton");
                totalAmountEarned = getIntent().getStringExtra("totalAmtEarned");
                subscription = (PTCustomerSubscriptions) getIntent().getSerializableExtra("subscriptionData");
                subscriptionId = subscription.getSubscriptionId();
                bindSubscriptionDetails();
                fetchSessionRequests(subscriptionId, clientId);
            } else {
                // Marks this launch mode for onSuccessEvent(PersonalTrainingDO).
                requestType = "getSubDetails";
                subscriptionId = getIntent().getStringExtra("subscriptionId");
                ClientRepository repository = new ClientRepository(this, this.getClass().getName());
                repository.loadPersonalTraining(clientId);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog so it is not left attached to the destroyed activity.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Only errors tagged with this class's name are handled; every ClientRepository built here
        // carries that tag. They stop the spinner and progress, then offer a RETRY snackbar that
        // refetches only the session requests, whichever call failed.
        if (error.getClassName().equals(PTSubscriptionDetailsActivity.this.getClass().getName())) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
            UiHelper.dismissProgress(PTSubscriptionDetailsActivity.this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchSessionRequests(subscriptionId, clientId);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the activity is
        // stopped never reach its handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(PersonalTrainingDO personalTrainingDO) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        UiHelper.dismissProgress(PTSubscriptionDetailsActivity.this);
        try {
            // Only onCreate sets requestType, and nothing in this class clears it. Both branches
            // match the screen's subscriptionId; the else branch trims the ids first.
            if (requestType.equalsIgnoreCase("getSubDetails")) {
                if (personalTrainingDO.getPTCustomerSubscriptions().size() > 0) {
                    for (int i = 0; i < personalTrainingDO.getPTCustomerSubscriptions().size(); i++) {
                        if (personalTrainingDO.getPTCustomerSubscriptions().get(i).getSubscriptionId().equalsIgnoreCase(subscriptionId)) {
                            subscription = personalTrainingDO.getPTCustomerSubscriptions().get(i);
                            requestButton = personalTrainingDO.getIsRequestedButton();
                            break;
                        }
                    }
                }
            } else {
                for (int i = 0; i < personalTrainingDO.getPTCustomerSubscriptions().size(); i++) {
                    if (personalTrainingDO.getPTCustomerSubscriptions().get(i).getSubscriptionId().trim().equalsIgnoreCase(subscriptionId)) {
                        subscription = personalTrainingDO.getPTCustomerSubscriptions().get(i);
                        requestButton = personalTrainingDO.getIsRequestedButton();
                        break;
                    }
                }
            }
            // Only the first overall-stats entry is read, and a null total leaves the earlier
            // amount in place.
            if(personalTrainingDO.getOverAllStats() != null && personalTrainingDO.getOverAllStats().size() > 0)
            {
                if(personalTrainingDO.getOverAllStats().get(0).getTotalPaidAmount() != null)
                {
                    totalAmountEarned = personalTrainingDO.getOverAllStats().get(0).getTotalPaidAmount();
                }
            }
            bindSubscriptionDetails();
            fetchSessionRequests(subscriptionId, clientId);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        UiHelper.dismissProgress(PTSubscriptionDetailsActivity.this);
        try {
            UiHelper.showLoading(PTSubscriptionDetailsActivity.this);
            ClientRepository repository = new ClientRepository(this, this.getClass().getName());
            repository.loadPersonalTraining(clientId);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /*---------------------------------------- Payments --------------------------------------------------*/
    public String totalAmountEarned = "";
    /**
     * Payment summary section. It is hidden at startup and shown by bindSubscriptionDetails only
     * when payment history is allowed and a total is known.
     */
    public LinearLayout paymentLayout;
    public TextView paymentSummaryLabel;
    public TextView totalAmountText;
    public TextView totalAmountLabel;
    public TextView currentPtAmountText;
    public TextView currentPtAmountLabel;
    public TextView renewalDateText;
    public TextView renewalDateLabel;
    /**
     * When tapped, opens PaymentHistoryActivity for this client.
     */
    public TextView viewTransactionsLabel;
    public TextView lastPaidAmount;
    public TextView lastPaidDate;
    public TextView lastPaidDateLabel;
    public TextView lastPaidAmountLabel;
    public TextView balanceAmount;
    public TextView balanceAmountLabel;
    public TextView balanceDueDate;
    public TextView balanceDueDateLabel;

    /**
     * Applies bold, semibold and regular fonts through UiHelper to labels and values. Every field
     * passed must already be looked up, so onCreate calls this only after all findViewById calls.
     */
    public final void initViewStates() {
        UiHelper.applyBoldFont(this, sessionSummaryLabel, sessionLogLabel, planDetailsLabel, requestStartSessionButton);
        UiHelper.applyBoldFont(this, trainerHeaderText, totalSessionText, sessionRecordedText, pendingSessionText,
                noShowText, qrCodeText, paymentSummaryLabel);
        UiHelper.applySemiboldFont(this, trainerName, paymentStatus, planName, viewTransactionsLabel, viewPlanLabel);
        UiHelper.applyRegularFont(this, myWorkoutLabel, dietPlanLabel, bodyMeasurementLabel, totalSessionLabel,
                sessionRecordedLabel, pendingSessionLabel, noShowLabel, qrMessageText, noSessionLogLabel);
        UiHelper.applySemiboldFont(this, totalAmountText, renewalDateText, currentPtAmountText, lastPaidAmount, lastPaidDate,
                balanceAmount, balanceDueDate);
        UiHelper.applyRegularFont(this, subscriptionText, totalAmountLabel, renewalDateLabel, currentPtAmountLabel,
                lastPaidAmountLabel, lastPaidDateLabel, balanceAmountLabel, balanceDueDateLabel);
    }
}
