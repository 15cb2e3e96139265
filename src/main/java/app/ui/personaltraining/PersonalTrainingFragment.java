/*
 * Shows a client's personal training status and session requests. On each resume it asks
 * ClientRepository to load PT details for the clientId taken from the fragment arguments. Results
 * come back later as EventBus events, which the @Subscribe methods handle only while the fragment
 * is registered between onStart and onStop. A PersonalTrainingDO leads to one of three screens: an
 * empty state, a list of subscriptions, or a detail view of a single subscription. The detail view
 * then chains a load of that subscription's session requests. The request button leads from a
 * category list to CategoryPickerDialog and then to startSession, and a following BaseResponseDO
 * reloads everything; requestMode and the stored personalTraining decide how each details event is
 * applied.
 */
package app.ui.personaltraining;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientTrainerCategoryListDO;
import com.elsaro.trainerapp.model.clients.personalTraining.PersonalTrainingDO;
import com.elsaro.trainerapp.model.clients.personalTraining.RequestSessionListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.clients.ClientShowMeasurementListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PaymentHistoryActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PtSubscriptionSessionListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.SubscriptionSummaryActivity;
import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.subscriptions.list.SessionRequestAdapter;
import app.subscriptions.list.SubscriptionAdapter;
import app.common.Logger;
import app.common.UiHelper;
import app.network.callback.ClientRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link PersonalTrainingFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */

public class PersonalTrainingFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CategoryPickerDialog.OnSessionRequestListener {

    /**
     * requestMode decides how onSuccessEvent(PersonalTrainingDO) applies a response. "ptDetails",
     * which this class sets before every fetch, renders the whole screen. "ptSessionRequest" only
     * refreshes the four session counts and removes the request whose session id equals
     * requestSessionId. Both fields are public and can be set from outside this class.
     */
    public String requestMode = "", requestSessionId = "";
    public RelativeLayout mainContainer;
    public SwipeRefreshLayout refreshLayout;
    /**
     * These views are bound once in onCreateView. If a lookup or cast there throws, the exception
     * is only logged, so every view after that point stays null.
     */
    public LinearLayout container, headerLayout, noPtSubscriptionLayout, ptSubscriptionLayout, planDetailLayout, sessionsLayout, totalSessionLayout, sessionRecordedLayout, pendingSessionLayout,
            noShowLayout, ptQrCodeLayout, quickActionLayout, myWorkoutLayout, myDietPlanLayout, bodyMeasurementLayout, paymentLayout;
    public TextView headerText, trainerHeader, trainerName, subscriptionText, subscriptionText1, noFoundText, renewalDate, renewalDateLabel, planDetailsLabel, viewPlanLabel, planName, paymentStatus,
            planStatus, sessionSummaryLabel, totalSessionText, totalSessionLabel, sessionRecordedText, sessionRecordedLabel, pendingSessionText, pendingSessionLabel, ptQrCodeText, totalAmountText,
            noShowText, noShowLabel, myWorkoutLabel, myDietPlanLabel, bodyMeasurementLabel, totalAmountLabel, currentPtAmountText, currentPtAmountLabel, lastPaidAmount, lastPaidAmountLabel,
            lastPaidDate, lastPaidDateLabel, balanceAmount, balanceAmountLabel, balanceDueDate, balanceDueDateLabel, qrMessage, sessionLogLabel, noSessionLogLabel, myPtPlanLabel, paymentSummaryLabel,
            viewTransactionsLabel;
    public RecyclerView subscriptionList, sessionLogList;
    public ImageView trainerProfilePic, liveStatus, bodyMeasurementImage, myDietImage, myWorkoutImage, qrCodeImage;
    public Button requestStartSessionButton;
    public CardView qrCodeCard;
    /**
     * totalPaidAmount starts as "", which keeps the payment section hidden. It is only overwritten
     * when a response carries a non-null amount, so a later response without stats keeps the
     * earlier value. subscriptionId is filled only in the single-subscription view.
     */
    public String subscriptionId, totalPaidAmount = "";
    /**
     * Holds the latest PT details response. It is null until the first event arrives, and the
     * click handlers read its first subscription.
     */
    public PersonalTrainingDO personalTraining;
    /**
     * Backing list shared with sessionRequestAdapter. It is cleared and refilled in place, and
     * items are removed in place, so the adapter only needs notifyDataSetChanged rather than a new
     * list.
     */
    public ArrayList<RequestSessionListDO.PTRequest> ptRequests = new ArrayList<>();
    public Intent intent;
    public SessionRequestAdapter sessionRequestAdapter;
    /**
     * Filled from the fragment arguments in onCreateView. A missing key returns null and replaces
     * the "" default. requestButton must be "1" for the start-session button to ever appear.
     */
    public String clientId = "", clientName = "", clientType = "", requestButton = "";
    public View divider, divider1, divider2, divider3, divider4, divider5, planDetailDivider;

    public PersonalTrainingFragment() {
        // Required empty public constructor
    }

    /**
     * Binds all views, applies fonts, reads the arguments and wires the click listeners, then
     * hides the data-dependent sections. Those sections stay hidden until the event handlers
     * reveal the matching one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_personal_training, container, false);
        try {
            mainContainer = (RelativeLayout) rootView.findViewById(R.id.mainContainer);
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
            this.container = (LinearLayout) rootView.findViewById(com.ydl.fitsculpturetrainer.R.id.container);
            bodyMeasurementImage = (ImageView) rootView.findViewById(R.id.bodyMeasurementImg);
            myDietImage = (ImageView) rootView.findViewById(R.id.myDietImg);
            myWorkoutImage = (ImageView) rootView.findViewById(R.id.myWorkoutImg);
            qrCodeImage = (ImageView) rootView.findViewById(R.id.qrCodeImg);
            subscriptionText1 = (TextView) rootView.findViewById(R.id.txtSubscription1);
            headerLayout = (LinearLayout) rootView.findViewById(R.id.linearHeader);
            headerText = (TextView) rootView.findViewById(R.id.txtHeader);
            noPtSubscriptionLayout = (LinearLayout) rootView.findViewById(R.id.linearNoPTSubscription);
            noFoundText = (TextView) rootView.findViewById(R.id.txtNoFound);
            subscriptionList = (RecyclerView) rootView.findViewById(R.id.subscriptionRV);
            myPtPlanLabel = (TextView) rootView.findViewById(R.id.lblMyPtPlan);
            ptSubscriptionLayout = (LinearLayout) rootView.findViewById(R.id.linearPTSubscription);
            trainerHeader = (TextView) rootView.findViewById(R.id.txtTrainerHeader);
            trainerProfilePic = (ImageView) rootView.findViewById(R.id.imgTrainerProfilePic);
            liveStatus = (ImageView) rootView.findViewById(R.id.liveStatus);
            trainerName = (TextView) rootView.findViewById(R.id.txtTrainerName);
            subscriptionText = (TextView) rootView.findViewById(R.id.txtSubscription);
            planDetailLayout = (LinearLayout) rootView.findViewById(R.id.planDetailLinear);
            planDetailsLabel = (TextView) rootView.findViewById(R.id.lblPlanDetails);
            viewPlanLabel = (TextView) rootView.findViewById(R.id.lblViewPlan);
            planName = (TextView) rootView.findViewById(R.id.txtPlanName);
            paymentStatus = (TextView) rootView.findViewById(R.id.txtPaymentStatus);
            planStatus = (TextView) rootView.findViewById(R.id.txtPlanStatus);
            planDetailDivider = (View) rootView.findViewById(R.id.planDetailDiv);
            sessionSummaryLabel = (TextView) rootView.findViewById(R.id.lblSessionSummary);
            sessionsLayout = (LinearLayout) rootView.findViewById(R.id.linearSessions);
            totalSessionLayout = (LinearLayout) rootView.findViewById(R.id.linearTotalSession);
            totalSessionText = (TextView) rootView.findViewById(R.id.txtTotalSession);
            totalSessionLabel = (TextView) rootView.findViewById(R.id.lblTotalSession);
            divider1 = (View) rootView.findViewById(R.id.div1);
            sessionRecordedLayout = (LinearLayout) rootView.findViewById(R.id.linearSessionRecorded);
            sessionRecordedText = (TextView) rootView.findViewById(R.id.txtSessionRecorded);
            sessionRecordedLabel = (TextView) rootView.findViewById(R.id.lblSessionRecorded);
            divider2 = (View) rootView.findViewById(R.id.div2);
            pendingSessionLayout = (LinearLayout) rootView.findViewById(R.id.linearPendingSession);
            pendingSessionText = (TextView) rootView.findViewById(R.id.txtPendingSession);
            pendingSessionLabel = (TextView) rootView.findViewById(R.id.lblPendingSession);
            divider5 = (View) rootView.findViewById(R.id.div5);
            noShowLayout = (LinearLayout) rootView.findViewById(R.id.linearNoShow);
            noShowText = (TextView) rootView.findViewById(R.id.txtNoShow);
            noShowLabel = (TextView) rootView.findViewById(R.id.lblNoShow);
            qrCodeCard = (CardView) rootView.findViewById(R.id.qrCodeCV);
            ptQrCodeLayout = (LinearLayout) rootView.findViewById(R.id.linearPTQRCode);
            ptQrCodeText = (TextView) rootView.findViewById(R.id.txtPTQRCode);
            qrMessage = (TextView) rootView.findViewById(R.id.txtQRMsg);
            quickActionLayout = (LinearLayout) rootView.findViewById(R.id.linearQuickAction);
            myWorkoutLayout = (LinearLayout) rootView.findViewById(R.id.linearMyWorkout);
            myWorkoutLabel = (TextView) rootView.findViewById(R.id.lblMyWorkout);
            divider3 = (View) rootView.findViewById(R.id.div3);
            myDietPlanLayout = (LinearLayout) rootView.findViewById(R.id.linearMyDietPlan);
            myDietPlanLabel = (TextView) rootView.findViewById(R.id.lblMyDietPlan);
            divider4 = (View) rootView.findViewById(R.id.div4);
            bodyMeasurementLayout = (LinearLayout) rootView.findViewById(R.id.linearBodyMeasurement);
            bodyMeasurementLabel = (TextView) rootView.findViewById(R.id.lblBodyMeasurement);
            divider = (View) rootView.findViewById(R.id.div);
            sessionLogLabel = (TextView) rootView.findViewById(R.id.lblSessionLog);
            sessionLogList = (RecyclerView) rootView.findViewById(R.id.sessionLogRV);
            noSessionLogLabel = (TextView) rootView.findViewById(R.id.lblNoSessionLog);
            requestStartSessionButton = (Button) rootView.findViewById(R.id.btnRequestStartSession);
            paymentLayout = (LinearLayout) rootView.findViewById(R.id.ptPaymentLayout);
            paymentSummaryLabel = (TextView) rootView.findViewById(R.id.lblPaymentSummary);
            totalAmountText = (TextView) rootView.findViewById(R.id.txtTotalAmt);
            totalAmountLabel = (TextView) rootView.findViewById(R.id.lblTotalAmt);
            currentPtAmountText = (TextView) rootView.findViewById(R.id.txtCurrentPtAmt);
            currentPtAmountLabel = (TextView) rootView.findViewById(R.id.lblCurrentPtAmt);
            renewalDate = (TextView) rootView.findViewById(R.id.txtRenewalDate);
            renewalDateLabel = (TextView) rootView.findViewById(R.id.lblRenewalDate);
            viewTransactionsLabel = (TextView) rootView.findViewById(R.id.lblViewTranactions);
            lastPaidAmount = (TextView) rootView.findViewById(R.id.txtLastPaidAmt);
            lastPaidDate = (TextView) rootView.findViewById(R.id.txtLastPaidDate);
            lastPaidDateLabel = (TextView) rootView.findViewById(R.id.lblLastPaidDate);
            lastPaidAmountLabel = (TextView) rootView.findViewById(R.id.lblLastPaidAmt);
            balanceAmount = (TextView) rootView.findViewById(R.id.txtBalanceAmt);
            balanceAmountLabel = (TextView) rootView.findViewById(R.id.lblBalanceAmt);
            balanceDueDate = (TextView) rootView.findViewById(R.id.txtBalanceDueDate);
            balanceDueDateLabel = (TextView) rootView.findViewById(R.id.lblBalanceDueDate);


            applyViewStyles();

            // getArguments() must be non-null. Without arguments this throws, the catch below logs
            // it, and none of the listeners that follow get wired.
            clientId = getArguments().getString("clientId");
            clientName = getArguments().getString("clientName");
            clientType = getArguments().getString("clientType");
            requestButton = getArguments().getString("requestButton");

            // Swipe-to-refresh stays disabled until the first success or error handler re-enables
            // it, so a pull cannot start before the first load finishes.
            refreshLayout.setEnabled(false);

            viewPlanLabel.setOnClickListener(this);
            refreshLayout.setOnRefreshListener(this);
            trainerProfilePic.setOnClickListener(this);
            trainerName.setOnClickListener(this);
            subscriptionText.setOnClickListener(this);
            planDetailLayout.setOnClickListener(this);
            paymentStatus.setOnClickListener(this);
            bodyMeasurementLayout.setOnClickListener(this);
            myWorkoutLayout.setOnClickListener(this);
            myDietPlanLayout.setOnClickListener(this);
            qrCodeCard.setOnClickListener(this);
            sessionRecordedLayout.setOnClickListener(this);
            noShowLayout.setOnClickListener(this);
            viewTransactionsLabel.setOnClickListener(this);
            requestStartSessionButton.setOnClickListener(this);
            UiHelper.hideViews(noPtSubscriptionLayout, subscriptionList, myPtPlanLabel, ptSubscriptionLayout, divider, paymentLayout, requestStartSessionButton);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }


        return rootView;
    }

    /**
     * The host context must implement OnFragmentInteractionListener, or attaching throws a
     * RuntimeException. Since the interface declares no methods, the cast is effectively only a
     * type check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            OnFragmentInteractionListener listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Registering in onStart and unregistering in onStop confines event delivery to the visible
     * period. Because onStart runs before onResume, the bus is already registered when the fetch
     * in onResume starts. EventBus does not queue plain events posted while the fragment is
     * stopped, so those are simply missed.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Dismisses any progress dialog still showing when the fragment is destroyed mid-request.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Reloads on every resume, so returning from any activity launched from here shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestMode = "ptDetails";
        fetchPtDetails(clientId);
    }

    /**
     * The repository is tagged with this class's name, and onErrorEvent uses that tag to pick out
     * its own failures. The blocking dialog is skipped when the swipe spinner is already showing,
     * as it is when onRefresh triggered the call.
     */
    public final void fetchPtDetails(String clientId) {
        ClientRepository clientRepository = new ClientRepository(getActivity(), PersonalTrainingFragment.class.getName());
        if (!refreshLayout.isRefreshing()) {
            UiHelper.showProgressDialog(this.getActivity(), "Please wait...", true);
        }
        clientRepository.loadPersonalTraining(clientId);
    }

    /**
     * Reveals the empty state. The message is replaced and the request button hidden only when the
     * response carries at least one promotion; with null or no promotions, the layout's own text
     * stays.
     */
    public final void showNoSubscription() {
        try {
            UiHelper.showViews(noPtSubscriptionLayout);
            if (personalTraining.getPromotions() != null && personalTraining.getPromotions().size() > 0) {
                noFoundText.setText("No Personal Training Subscription available.");
                UiHelper.hideViews(requestStartSessionButton);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Uses the list view when there are two or more subscriptions, and otherwise fills the detail
     * view from index 0. An empty subscription list throws at get(0) and is only logged, which
     * leaves the detail layout shown but unfilled.
     */
    public final void showSubscriptionDetails() {
        try {
            if (personalTraining.getOverAllStats() != null && personalTraining.getOverAllStats().size() > 0) {
                if (personalTraining.getOverAllStats().get(0).getTotalPaidAmount() != null) {
                    totalPaidAmount = personalTraining.getOverAllStats().get(0).getTotalPaidAmount();
                }
            }
            // With several subscriptions, the list replaces the detail view, the QR card and the
            // quick actions, and the request button is hidden.
            if (personalTraining.getPTCustomerSubscriptions().size() > 1) {
                UiHelper.hideViews(noPtSubscriptionLayout, noFoundText, ptSubscriptionLayout);
                UiHelper.hideViews(myPtPlanLabel, qrCodeCard, quickActionLayout);
                UiHelper.showViews(subscriptionList);
                UiHelper.hideViews(requestStartSessionButton);


                // The adapter receives the client fields, requestButton and totalPaidAmount, so
                // each row has what the detail view would otherwise use.
                SubscriptionAdapter subscriptionAdapter = new SubscriptionAdapter(getActivity(), personalTraining.getPTCustomerSubscriptions(), clientId, clientName, clientType, requestButton, totalPaidAmount);
                subscriptionList.setLayoutManager(new LinearLayoutManager(getActivity()));
                subscriptionList.setHasFixedSize(true);
                subscriptionList.setAdapter(subscriptionAdapter);


            } else {
                UiHelper.hideViews(noPtSubscriptionLayout, noFoundText, subscriptionList, myPtPlanLabel, liveStatus, sessionLogLabel, sessionLogList);
                UiHelper.hideViews(qrCodeCard, quickActionLayout);
                UiHelper.showViews(ptSubscriptionLayout);

                // Stored for the session-list intents in onClick and for startSession in
                // onSessionRequested.
                subscriptionId = personalTraining.getPTCustomerSubscriptions().get(0).getSubscriptionId().trim();

                if (personalTraining.getPTCustomerSubscriptions().get(0).getTrainerProfilePic() != null && !personalTraining.getPTCustomerSubscriptions().get(0).getTrainerProfilePic().trim().equalsIgnoreCase("")) {
                    UiHelper.loadImageWithOptions(getActivity(), trainerProfilePic, personalTraining.getPTCustomerSubscriptions().get(0).getTrainerProfilePic().trim(), false);
                } else {
                    trainerProfilePic.setImageResource(R.drawable.ic_user_color);
                }
                if (personalTraining.getPTCustomerSubscriptions().get(0).getTrainerName() != null && !personalTraining.getPTCustomerSubscriptions().get(0).getTrainerName().trim().equalsIgnoreCase("")) {
                    trainerName.setText(personalTraining.getPTCustomerSubscriptions().get(0).getTrainerName().trim());
                }

                // Built from two spans: the start date in black and the end date in red, appended
                // with a leading space. When the end date is blank the text is not touched at all,
                // even if a start date exists.
                if (personalTraining.getPTCustomerSubscriptions().get(0).getEndDate() != null && !personalTraining.getPTCustomerSubscriptions().get(0).getEndDate().trim().equalsIgnoreCase("")) {
                    SpannableString myText1 = new SpannableString("PT Subscription vaild from " + personalTraining.getPTCustomerSubscriptions().get(0).getStartDate() + " till ");
                    myText1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, myText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    subscriptionText.setText(myText1);
                    SpannableString myText2 = new SpannableString(" " + personalTraining.getPTCustomerSubscriptions().get(0).getEndDate().trim());
                    myText2.setSpan(new ForegroundColorSpan(Color.RED), 0, myText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    subscriptionText.append(myText2);
                }
                if (personalTraining.getPTCustomerSubscriptions().get(0).getMembershipPlanName() != null && !personalTraining.getPTCustomerSubscriptions().get(0).getMembershipPlanName().trim().equalsIgnoreCase("")) {
                    planName.setText(personalTraining.getPTCustomerSubscriptions().get(0).getMembershipPlanName().trim());
                } else {
                    planName.setText("");
                }
                if (personalTraining.getPTCustomerSubscriptions().get(0).getDisplayPaymentStatus() != null && !personalTraining.getPTCustomerSubscriptions().get(0).getDisplayPaymentStatus().trim().equalsIgnoreCase("")) {

                    // Matches the raw status case-sensitively and without trimming, accepting
                    // three spellings per outcome; for example "PI" and "Paid" both show the fully
                    // paid text. A value outside these cases leaves paymentStatus's previous text
                    // and colour.
                    switch (personalTraining.getPTCustomerSubscriptions().get(0).getDisplayPaymentStatus()) {
                        case "PAID":
                        case "PI":
                        case "Paid":
                            paymentStatus.setText("Payment fully paid");
                            paymentStatus.setBackgroundColor(getResources().getColor(R.color.appGreen));
                            break;
                        case "CANCELLED":
                        case "CN":
                        case "Cancelled":
                            paymentStatus.setText("Payment cancelled");
                            paymentStatus.setBackgroundColor(getResources().getColor(R.color.paymentFailed));
                            break;
                        case "FAILED":
                        case "Failed":
                        case "FL":
                            paymentStatus.setText("Payment failed");
                            paymentStatus.setBackgroundColor(getResources().getColor(R.color.paymentFailed));
                            break;
                        case "PENDING":
                        case "Pending":
                        case "PD":
                            paymentStatus.setText("Payment pending");
                            paymentStatus.setBackgroundColor(getResources().getColor(R.color.meterRed));
                            break;
                    }

                } else {
                    paymentStatus.setText("");
                }
                // The plan row and its divider appear only when both the plan name and the payment
                // status text are non-blank. Because they test the views' current text, an
                // unmatched status that left older text in place still counts.
                if (!planName.getText().toString().trim().equalsIgnoreCase("") && !paymentStatus.getText().toString().trim().equalsIgnoreCase("")) {
                    UiHelper.showViews(planDetailLayout, planDetailDivider);
                } else {
                    UiHelper.hideViews(planDetailLayout, planDetailDivider);
                }

                // The four counts default to "0". The request-button check below and the recorded
                // and no-show click guards all compare this displayed text.
                if (personalTraining.getPTCustomerSubscriptions().get(0).getTotalPTSessions() != null && !personalTraining.getPTCustomerSubscriptions().get(0).getTotalPTSessions().trim().equalsIgnoreCase("")) {
                    totalSessionText.setText(personalTraining.getPTCustomerSubscriptions().get(0).getTotalPTSessions().trim());
                } else {
                    totalSessionText.setText("0");
                }
                if (personalTraining.getPTCustomerSubscriptions().get(0).getClientShow() != null && !personalTraining.getPTCustomerSubscriptions().get(0).getClientShow().trim().equalsIgnoreCase("")) {
                    sessionRecordedText.setText(personalTraining.getPTCustomerSubscriptions().get(0).getClientShow().trim());
                } else {
                    sessionRecordedText.setText("0");
                }
                if (personalTraining.getPTCustomerSubscriptions().get(0).getPendingSessions() != null && !personalTraining.getPTCustomerSubscriptions().get(0).getPendingSessions().trim().equalsIgnoreCase("")) {
                    pendingSessionText.setText(personalTraining.getPTCustomerSubscriptions().get(0).getPendingSessions().trim());
                } else {
                    pendingSessionText.setText("0");
                }
                if (personalTraining.getPTCustomerSubscriptions().get(0).getClientNoShow() != null && !personalTraining.getPTCustomerSubscriptions().get(0).getClientNoShow().trim().equalsIgnoreCase("")) {
                    noShowText.setText(personalTraining.getPTCustomerSubscriptions().get(0).getClientNoShow().trim());
                } else {
                    noShowText.setText("0");
                }

                // The counts are compared as text. Total "10" with recorded "10" hides the button,
                // and "10" with "7" shows it, but "10" with "10.0" would also show it because the
                // strings differ. Any requestButton other than "1" always hides it.
                if (requestButton != null && requestButton.trim().equalsIgnoreCase("1")) {
                    if (totalSessionText.getText().toString().trim().equals(sessionRecordedText.getText().toString().trim())) {
                        UiHelper.hideViews(requestStartSessionButton);
                    } else {
                        UiHelper.showViews(requestStartSessionButton);
                    }
                } else {
                    UiHelper.hideViews(requestStartSessionButton);
                }

                // The payment summary needs both the global AppApplication flag and a non-empty
                // totalPaidAmount; otherwise the whole section is hidden.
                if (AppApplication.ptPaymentHistoryAllowed) {
                    if (totalPaidAmount != null && !totalPaidAmount.equals("")) {
                        UiHelper.showViews(paymentLayout);
                        if (totalPaidAmount != null) {
                            totalAmountText.setText("Rs. " + totalPaidAmount);
                        } else {
                            totalAmountText.setText("--");
                        }
                        if (personalTraining.getPTCustomerSubscriptions().get(0).getLastPaidAmount() != null && !personalTraining.getPTCustomerSubscriptions().get(0).getLastPaidAmount().equalsIgnoreCase("")) {
                            lastPaidAmount.setText("Rs. " + personalTraining.getPTCustomerSubscriptions().get(0).getLastPaidAmount());
                        } else {
                            lastPaidAmount.setText("--");
                        }

                        if (personalTraining.getPTCustomerSubscriptions().get(0).getLastPaidDate() != null && !personalTraining.getPTCustomerSubscriptions().get(0).getLastPaidDate().equalsIgnoreCase("")) {
                            lastPaidDate.setText(personalTraining.getPTCustomerSubscriptions().get(0).getLastPaidDate());
                        } else {
                            lastPaidDate.setText("--");
                        }

                        if (personalTraining.getPTCustomerSubscriptions().get(0).getEndDate() != null && !personalTraining.getPTCustomerSubscriptions().get(0).getEndDate().equalsIgnoreCase("")) {
                            // Renewal is due the day after the subscription ends
                            Date subEndDate = UiHelper.parseDate(personalTraining.getPTCustomerSubscriptions().get(0).getEndDate(), "dd MMM yyyy");

                            // Calendar.add rolls over month and year boundaries, so a month-end
                            // date correctly moves into the next month. The result is written back
                            // in the same "dd MMM yyyy" pattern it was parsed with.
                            Calendar c = Calendar.getInstance();
                            c.setTime(subEndDate);
                            c.add(Calendar.DATE, 1);
                            String renewDate = UiHelper.formatDate(c.getTime(), "dd MMM yyyy");
                            renewalDate.setText(renewDate);
                        } else {
                            renewalDate.setText("--");
                        }

                        // The balance shows "--" for null, empty, or exactly "0.0". Since this is
                        // a string comparison, "0" or "0.00" would still display as "Rs. 0" or
                        // "Rs. 0.00".
                        if (personalTraining.getPTCustomerSubscriptions().get(0).getTotalPendingAmount() != null && !personalTraining.getPTCustomerSubscriptions().get(0).getTotalPendingAmount().equalsIgnoreCase("") && !personalTraining.getPTCustomerSubscriptions().get(0).getTotalPendingAmount().equalsIgnoreCase("0.0")) {
                            balanceAmount.setText("Rs. " + personalTraining.getPTCustomerSubscriptions().get(0).getTotalPendingAmount());
                        } else {
                            balanceAmount.setText("--");
                        }

                        if (personalTraining.getPTCustomerSubscriptions().get(0).getBalanceDueDate() != null && !personalTraining.getPTCustomerSubscriptions().get(0).getBalanceDueDate().equalsIgnoreCase("")) {
                            balanceDueDate.setText(personalTraining.getPTCustomerSubscriptions().get(0).getBalanceDueDate());
                        } else {
                            balanceDueDate.setText("--");
                        }
                    } else {
                        UiHelper.hideViews(paymentLayout);
                    }
                } else {
                    UiHelper.hideViews(paymentLayout);
                }
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sets fonts in groups: headers and counts bold, values and links semibold, labels and
     * descriptions regular. It is called before the listeners are wired, with views that may be
     * null if binding failed.
     */
    public final void applyViewStyles() {
        UiHelper.applyBoldFont(getActivity(), headerText, myPtPlanLabel, sessionSummaryLabel, sessionLogLabel, planDetailsLabel, requestStartSessionButton);
        UiHelper.applyBoldFont(getActivity(), trainerHeader, totalSessionText, sessionRecordedText, pendingSessionText, noShowText, ptQrCodeText, paymentSummaryLabel);
        UiHelper.applySemiboldFont(getActivity(), trainerName, paymentStatus, planName, viewTransactionsLabel, viewPlanLabel);
        UiHelper.applyRegularFont(getActivity(), myWorkoutLabel, myDietPlanLabel, bodyMeasurementLabel, totalSessionLabel, sessionRecordedLabel, pendingSessionLabel, noShowLabel, qrMessage);
        UiHelper.applySemiboldFont(getActivity(), totalAmountText, renewalDate, currentPtAmountText, lastPaidAmount, lastPaidDate, balanceAmount, balanceDueDate);
        UiHelper.applyRegularFont(getActivity(), subscriptionText, totalAmountLabel, renewalDateLabel, currentPtAmountLabel, lastPaidAmountLabel, lastPaidDateLabel, balanceAmountLabel, balanceDueDateLabel);
    }

    /**
     * Dispatches by view id. The trainer and plan cases read the first subscription of
     * personalTraining, so they rely on a details response having arrived.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Starts the request flow by fetching categories. The result comes back as a
            // ClientTrainerCategoryListDO event handled below.
            case R.id.btnRequestStartSession:
                ClientRepository clientRepository = new ClientRepository(getContext(), PersonalTrainingFragment.class.getName());
                clientRepository.fetchCategoryList();
                break;

            case R.id.imgTrainerProfilePic:
            case R.id.txtTrainerName:
                // The profic and name both open the trainer profile, passing the first
                // subscription's trainer id, picture and name.
                intent = new Intent(getActivity(), TrainerProfileActivity.class);
                intent.putExtra("TrainerId", personalTraining.getPTCustomerSubscriptions().get(0).getTrainerId());
                intent.putExtra("Image", personalTraining.getPTCustomerSubscriptions().get(0).getTrainerProfilePic());
                intent.putExtra("Name", personalTraining.getPTCustomerSubscriptions().get(0).getTrainerName());
                startActivity(intent);
                break;

            case R.id.lblViewTranactions:
                intent = new Intent(getContext(), PaymentHistoryActivity.class);
                intent.putExtra("clientId", clientId);
                startActivity(intent);
                break;

            case R.id.lblViewPlan:
            case R.id.txtSubscription:
            case R.id.planDetailLinear:
                // Opens the subscription summary for the first subscription with coupons disabled,
                // under a fixed title.
                Intent summaryIntent = new Intent(getContext(), SubscriptionSummaryActivity.class);
                summaryIntent.putExtra("navBarTitle", "Payment Details");
                summaryIntent.putExtra("membershipPlanId", personalTraining.getPTCustomerSubscriptions().get(0).getMembershipPlanId());
                summaryIntent.putExtra("subscriptionId", personalTraining.getPTCustomerSubscriptions().get(0).getSubscriptionId());
                summaryIntent.putExtra("enableCoupon", false);
                summaryIntent.putExtra("clientId", clientId);
                startActivity(summaryIntent);

                break;

            case R.id.linearBodyMeasurement:
                intent = new Intent(getActivity(), ClientShowMeasurementListActivity.class);
                intent.putExtra("clientId", clientId);
                intent.putExtra("clientName", clientName);
                intent.putExtra("clientType", clientType);
                startActivity(intent);
                break;
            case R.id.linearSessionRecorded:
                // Opens the session list only when the recorded count text is not "0". The
                // sessionType extra selects "RECORDED" here and "NO_SHOW" in the next case, for
                // the same subscriptionId.
                if (!sessionRecordedText.getText().toString().trim().equalsIgnoreCase("0")) {
                    intent = new Intent(getContext(), PtSubscriptionSessionListActivity.class);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("clientName", clientName);
                    intent.putExtra("sessionType", "RECORDED");
                    intent.putExtra("subscriptionId", subscriptionId);
                    startActivity(intent);
                }
                break;
            case R.id.linearNoShow:
                if (!noShowText.getText().toString().trim().equalsIgnoreCase("0")) {
                    intent = new Intent(getContext(), PtSubscriptionSessionListActivity.class);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("clientName", clientName);
                    intent.putExtra("sessionType", "NO_SHOW");
                    intent.putExtra("subscriptionId", subscriptionId);
                    startActivity(intent);
                }
                break;

            // Opens the zoom screen with a fixed image address, not one taken from the response.
            case R.id.qrCodeCV:
                intent = new Intent(getContext(), ZoomImageActivity.class);
                intent.putExtra("url", "https://www.dev.gym-portal.example/static/fitness_center/qr_code/CheckIn_32.png");
                startActivity(intent);
                break;
        }
    }

    /**
     * Marking the layout as refreshing before the fetch makes fetchPtDetails skip its progress
     * dialog.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        requestMode = "ptDetails";
        fetchPtDetails(clientId);
    }

    /**
     * Every details response stops both loading indicators, enables pull-to-refresh and stores the
     * response before deciding what to render.
     */
    @Subscribe
    public void onSuccessEvent(PersonalTrainingDO personalTrainingDO) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        UiHelper.dismissProgress(getActivity());
        try {
            personalTraining = personalTrainingDO;

            // In session-request mode only the four counts are refreshed. Then the first request
            // whose session id matches requestSessionId, ignoring case, is removed, and the list
            // or the empty message is shown depending on what remains.
            if (requestMode.trim().equalsIgnoreCase("ptSessionRequest")) {
                totalSessionText.setText(personalTrainingDO.getPTCustomerSubscriptions().get(0).getTotalPTSessions());
                sessionRecordedText.setText(personalTrainingDO.getPTCustomerSubscriptions().get(0).getClientShow());
                pendingSessionText.setText(personalTrainingDO.getPTCustomerSubscriptions().get(0).getPendingSessions());
                noShowText.setText(personalTrainingDO.getPTCustomerSubscriptions().get(0).getClientNoShow());

                personalTraining.getPTCustomerSubscriptions().get(0).setTotalPTSessions(personalTrainingDO.getPTCustomerSubscriptions().get(0).getTotalPTSessions());
                personalTraining.getPTCustomerSubscriptions().get(0).setClientShow(personalTrainingDO.getPTCustomerSubscriptions().get(0).getClientShow());
                personalTraining.getPTCustomerSubscriptions().get(0).setPendingSessions(personalTrainingDO.getPTCustomerSubscriptions().get(0).getPendingSessions());
                personalTraining.getPTCustomerSubscriptions().get(0).setClientNoShow(personalTrainingDO.getPTCustomerSubscriptions().get(0).getClientNoShow());

                for (int i = 0; i < ptRequests.size(); i++) {
                    if (ptRequests.get(i).getSessionId().equalsIgnoreCase(requestSessionId)) {
                        ptRequests.remove(i);
                        break;
                    }
                }

                sessionRequestAdapter.notifyDataSetChanged();

                if (ptRequests.size() > 0) {
                    UiHelper.hideViews(noSessionLogLabel);
                    UiHelper.showViews(sessionLogList);
                } else {
                    UiHelper.hideViews(sessionLogList);
                    UiHelper.showViews(noSessionLogLabel);
                    noSessionLogLabel.setText("No session requests found.");
                }
            } else {


                // isPTActive "0" shows the empty state, and "1" fills the details and then chains
                // the session-request load. Any other value only stores the response.
                if (personalTraining.getIsPTActive().trim().equalsIgnoreCase("0")) {
                    showNoSubscription();
                } else if (personalTraining.getIsPTActive().trim().equalsIgnoreCase("1")) {
                    showSubscriptionDetails();
                    // The session requests are loaded for the first subscription and arrive as a
                    // RequestSessionListDO event. EventBus picks among these onSuccessEvent
                    // overloads by the posted event's class.
                    new ClientRepository(getActivity(), getClass().getName()).loadPtSessionRequests(personalTraining.getPTCustomerSubscriptions().get(0).getSubscriptionId(), clientId);
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Opens the picker only when at least one category exists. The list and the first
     * subscription's backLogSupport are handed over through CategoryPickerDialog's static fields,
     * which are set before show(). The fragment implements the dialog's OnSessionRequestListener,
     * and onSessionRequested below receives the chosen date and time.
     */
    @Subscribe
    public void onSuccessEvent(ClientTrainerCategoryListDO clientTrainerCategoryListDO) {
        UiHelper.dismissProgress(getContext());
        try {
            if (clientTrainerCategoryListDO.getCategoryListDOS().size() > 0) {
                new CategoryPickerDialog();
                ArrayList<ClientTrainerCategoryListDO.CategoryListDO> categoryList = clientTrainerCategoryListDO.getCategoryListDOS();
                String backLogSupport = personalTraining.getPTCustomerSubscriptions().get(0).getBackLogSupport();
                CategoryPickerDialog.categoryList = categoryList;
                CategoryPickerDialog.backLogSupport = backLogSupport;
                new CategoryPickerDialog().show(getChildFragmentManager(), "");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Only errors tagged with this class's name are handled; other screens' errors posted on the
     * bus are ignored. RETRY calls fetchPtDetails, which shows the progress dialog because
     * refreshing was just cleared, and requestMode keeps its current value.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorMessage) {
        if (errorMessage.getClassName().equals(PersonalTrainingFragment.class.getName())) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
            UiHelper.dismissProgress(getActivity());
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchPtDetails(clientId);
                }
            });
        }
    }

    /**
     * Reveals the session log header, then either refills the shared ptRequests list and attaches
     * a fresh adapter, or shows the empty message. Nested scrolling is turned off so the list
     * scrolls together with its parent instead of on its own.
     */
    @Subscribe
    public void onSuccessEvent(RequestSessionListDO requestSessionListDO) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        UiHelper.dismissProgress(getActivity());
        try {
            UiHelper.showViews(sessionLogLabel, divider);
            if (requestSessionListDO.getPTRequests().size() > 0) {
                UiHelper.hideViews(noSessionLogLabel);
                UiHelper.showViews(sessionLogList);
                ptRequests.clear();
                for (int i = 0; i < requestSessionListDO.getPTRequests().size(); i++) {
                    ptRequests.add(requestSessionListDO.getPTRequests().get(i));
                }
                sessionRequestAdapter = new SessionRequestAdapter(getActivity(), ptRequests, new SessionRequestActionListener(this));
                sessionLogList.setLayoutManager(new LinearLayoutManager(getActivity()));
                sessionLogList.setHasFixedSize(true);
                sessionLogList.setNestedScrollingEnabled(false);
                sessionLogList.setAdapter(sessionRequestAdapter);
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
     * Handles any BaseResponseDO delivered while registered, with no class-name filter, by
     * reloading the details. The reload bypasses fetchPtDetails and uses showLoading instead, and
     * requestMode is left unchanged, so it controls how the reloaded details are applied.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        UiHelper.dismissProgress(getActivity());
        try {
            UiHelper.showLoading(getActivity());
            ClientRepository clientRepository = new ClientRepository(getActivity(), getClass().getName());
            clientRepository.loadPersonalTraining(clientId);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Receives the date and time chosen in CategoryPickerDialog and starts a session for the
     * subscriptionId set by the single-subscription view.
     */
    @Override
    public void onSessionRequested(String date, String time) {
        UiHelper.showLoading(getActivity());
        ClientRepository clientRepository = new ClientRepository(getActivity(), PersonalTrainingFragment.class.getName());
        clientRepository.startSession(clientId, subscriptionId, date, time);
    }

    /**
     * Host activities must implement this for onAttach to succeed; it declares no methods.
     */
    public interface OnFragmentInteractionListener {

    }
}
