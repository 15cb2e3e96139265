/*
 * Shows the order summary for a client's membership plan and lets the trainer apply or remove a
 * coupon before paying. onCreate reads the client, plan, trainer and subscription ids from the
 * launching intent. loadOrderSummary then sends those ids, with the current couponCode, to the
 * order-summary API. The reply comes back later through EventBus, either as a
 * SubscriptionSummaryDO or as an ErrorResponse tagged with this class name. bindSummary fills the
 * plan card, trainer row, coupon section, installment list and bill from the stored response.
 * Applying or removing a coupon changes couponCode and repeats the same request, so each response
 * rebuilds the whole screen.
 */
package com.elsaro.trainerapp.view.dashboard.clients.subscription;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.subscription.SubscriptionInstallmentDO;
import com.elsaro.trainerapp.model.clients.subscription.SubscriptionSummaryDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import app.network.callback.ClientRepository;
import app.network.callback.SubscriptionSummaryCallback;

public class SubscriptionSummaryActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView navTitle;

    public LinearLayout enterCodeLayout;
    /**
     * These are the parameters for every order-summary request. After each response, couponCode is
     * replaced with the code the server reports as applied. A non-empty trainer id from the
     * response also replaces trainerId.
     */
    public String clientId = "", trainerId = "", couponCode = "", membershipPlanId = "", subscriptionId = "";

    public ImageButton backButton;

    public TextView membershipTitle, membershipTypeText, newPriceText, oldPriceText, tenureText, noSessionText, couponCodeMsg,
            ptNameLabel, trainerName, planStatusText, finalAmountLabel, expiryDateText, couponPriceLabel,
            oldPriceLabel, installmentsLabel, billDetailsButton, applyCouponButton, finalAmountText, couponPriceText, billPriceText,
            subscriptionDetailText;
    public CardView membershipCard;

    public RelativeLayout mainContainer, codeAppliedLayout;
    public NestedScrollView scroller;

    /**
     * Holds the most recent response. bindSummary reads only this field, so it must be set before
     * bindSummary runs.
     */
    public SubscriptionSummaryDO summary;
    public LinearLayout installmentsLayout, billLayout, billDetailsLayout, trainerLayout;
    public RecyclerView installmentsRecycler;

    public TextView appliedCouponText;
    public EditText couponCodeInput;
    public LinearLayout navBarLayout;
    /**
     * Comes from the "enableCoupon" extra and defaults to true. When it is false, bindSummary
     * hides the coupon entry and the remove button after every response.
     */
    public boolean couponEnabled = true;
    public ImageView trainerImage, removeCouponButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // On live builds, FLAG_SECURE blocks screenshots and keeps the window content off
        // non-secure displays.
        if (AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Any failure during setup is only logged, which can leave the screen partly built.
        try {

            setContentView(R.layout.activity_subscription_summary);

            billLayout = (LinearLayout) findViewById(R.id.billLayout);
            billDetailsLayout = (LinearLayout) findViewById(R.id.billDetailsLayout);
            finalAmountText = (TextView) findViewById(R.id.finalAmtTxt);
            finalAmountLabel = (TextView) findViewById(R.id.finalAmtL);
            couponPriceText = (TextView) findViewById(R.id.couponPriceTxt);
            couponPriceLabel = (TextView) findViewById(R.id.couponPriceL);
            billPriceText = (TextView) findViewById(R.id.oldPriceTxt);
            oldPriceLabel = (TextView) findViewById(R.id.oldPriceL);
            billDetailsButton = (TextView) findViewById(R.id.btnBillDetails);
            couponCodeMsg = (TextView) findViewById(R.id.couponCodeMsg);
            installmentsLayout = (LinearLayout) findViewById(R.id.installmentsLayout);
            membershipCard = (CardView) findViewById(R.id.membershipLayout);
            applyCouponButton = (TextView) findViewById(R.id.btnApplyCoupon);
            couponCodeInput = (EditText) findViewById(R.id.edtCouponCode);
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            scroller = (NestedScrollView) findViewById(R.id.scroller);
            installmentsRecycler = (RecyclerView) findViewById(R.id.installmentsRV);
            installmentsLabel = (TextView) findViewById(R.id.installmentsL);
            codeAppliedLayout = (RelativeLayout) findViewById(R.id.codeAppliedLayout);
            removeCouponButton = (ImageView) findViewById(R.id.btnRemoveCoupon);
            appliedCouponText = (TextView) findViewById(R.id.couponCode);
            enterCodeLayout = (LinearLayout) findViewById(R.id.enterCodeLayout);
            trainerLayout = (LinearLayout) findViewById(R.id.trainerLayout);
            trainerName = (TextView) findViewById(R.id.txtTrainerName);
            trainerImage = (ImageView) findViewById(R.id.trainerImg);
            ptNameLabel = (TextView) findViewById(R.id.ptNameL);
            newPriceText = (TextView) findViewById(R.id.txtNewPrice);
            oldPriceText = (TextView) findViewById(R.id.txtOldPrice);
            tenureText = (TextView) findViewById(R.id.txtTenure);
            membershipTypeText = (TextView) findViewById(R.id.txtMembershipType);
            membershipTitle = (TextView) findViewById(R.id.txtMembershipTitle);
            navTitle = (TextView) findViewById(R.id.navTitle);
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            noSessionText = (TextView) findViewById(R.id.txtNoSession);
            planStatusText = (TextView) findViewById(R.id.txtPlanStatus);
            expiryDateText = (TextView) findViewById(R.id.txtExpiryDate);
            subscriptionDetailText = (TextView) findViewById(R.id.txtSubscriptionDetail);

            try {

                // Unlike trainerId and subscriptionId, this value is not defaulted, so it stays
                // null when the extra is missing and is sent as it is.
                clientId = getIntent().getStringExtra("clientId");

            } catch (Exception ex) {

                Logger.log(ex.getLocalizedMessage());
            }

            /**
             * Represents whether this activity is displayed from Sign Up screen
             */
            boolean isFromSignUp = false;

            try {

                isFromSignUp = getIntent().getBooleanExtra("isFromSignUp", false);

            } catch (Exception ex) {

                Logger.log(ex.getLocalizedMessage());
            }

            try {

                membershipPlanId = getIntent().getStringExtra("membershipPlanId");

            } catch (Exception ex) {

                Logger.log(ex.getLocalizedMessage());
            }

            try {

                // Falls back to an empty string when the extra is missing.
                trainerId = getIntent().getStringExtra("trainerId") == null ? "" : getIntent().getStringExtra("trainerId");

            } catch (Exception ex) {

                Logger.log(ex.getLocalizedMessage());
            }

            try {

                // The title from the layout is kept unless the caller passes navBarTitle.
                String navBarText = getIntent().getStringExtra("navBarTitle");

                if (navBarText != null)
                    navTitle.setText(navBarText);

            } catch (Exception ex) {

            }

            try {

                couponEnabled = getIntent().getBooleanExtra("enableCoupon", true);

            } catch (Exception ex) {

                Logger.log(ex.getLocalizedMessage());
            }

            try {

                subscriptionId = getIntent().getStringExtra("subscriptionId") == null ? "" : getIntent().getStringExtra("subscriptionId");

            } catch (Exception ex) {

                Logger.log(ex.getLocalizedMessage());
            }

            // All five clickable views share onClick, which tells them apart by view id.
            backButton.setOnClickListener(this);
            applyCouponButton.setOnClickListener(this);
            removeCouponButton.setOnClickListener(this);
            billDetailsButton.setOnClickListener(this);
            subscriptionDetailText.setOnClickListener(this);

            // The sections hidden just below stay hidden until bindSummary shows the ones the
            // response fills.
            loadOrderSummary();

            applyInitialVisibility();

            UiHelper.hideViews(enterCodeLayout, codeAppliedLayout, installmentsLayout, membershipCard, trainerLayout, billDetailsLayout);

        } catch (Exception ex) {

            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Only sets typefaces: bold for headings, prices and buttons, regular for labels, messages and
     * the trainer name.
     */
    public final void applyInitialVisibility() {

        UiHelper.applyBoldFont(this, navTitle, ptNameLabel, appliedCouponText, installmentsLabel, membershipTitle, membershipTypeText, newPriceText, oldPriceText, applyCouponButton,
                billDetailsButton, finalAmountText, billPriceText, couponPriceText, subscriptionDetailText, planStatusText);

        UiHelper.applyBoldFont(this, tenureText, couponCodeInput);

        UiHelper.applyRegularFont(this, couponCodeMsg, oldPriceLabel, couponPriceLabel, finalAmountLabel, trainerName);
    }

    /**
     * The loader shown here is dismissed only in receivedMasterResponse or onError, when a
     * matching event arrives. The call is repeated for every coupon change, each time with the
     * current field values.
     */
    public final void loadOrderSummary() {

        UiHelper.showLoading(this);

        ClientRepository repository = new ClientRepository(this);

        // The arguments go in a fixed order: client, plan, trainer, coupon, subscription. An empty
        // couponCode is sent as well.
        ClientRepository.clientApi.orderSummary(AppConstants.apiKey,
                "application/x-www-form-urlencoded",
                clientId,
                membershipPlanId,
                trainerId,
                couponCode,
                subscriptionId).enqueue(new SubscriptionSummaryCallback(repository));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnApplyCoupon:

                // The keyboard is hidden before the request so the loader and results are not
                // covered.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // The text is taken exactly as typed, without trimming, and even an empty input
                // triggers a new request.
                couponCode = couponCodeInput.getText().toString();

                loadOrderSummary();

                break;

            case R.id.btnRemoveCoupon:

                // The coupon is cleared and the summary reloaded only from this dialog's listener.
                UiHelper.showConfirmDialog(this, "Are you sure you want to remove this coupon?", "Remove Coupon", "Yes", "No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Both the input and couponCode are cleared, so the reload asks for the
                        // summary with no code.
                        couponCodeInput.setText("");
                        couponCode = "";
                        loadOrderSummary();
                    }
                });
                break;

            case R.id.backBtn:

                finish();

                break;


            case R.id.btnBillDetails:

                // Toggles the bill breakdown. The chevron points right when the breakdown is
                // collapsed and down when it is expanded.
                if (billDetailsLayout.getVisibility() == View.VISIBLE) {

                    UiHelper.hideViews(billDetailsLayout);

                    billDetailsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chevron_right_black, 0);

                } else {

                    UiHelper.showViews(billDetailsLayout);

                    billDetailsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chevron_down_black, 0);
                }

                break;

            case R.id.txtSubscriptionDetail:

                Intent intent = new Intent(SubscriptionSummaryActivity.this, UserSubscriptionDetailActivity.class);
                // The plan id is passed under the key "membershipId", which
                // UserSubscriptionDetailActivity reads.
                intent.putExtra("membershipId", membershipPlanId);
                intent.putExtra("clientId", clientId);
                startActivity(intent);

                break;

            default:

                break;
        }
    }

    @Subscribe
    public void onError(ErrorResponse error) {

        // Every registered subscriber receives each ErrorResponse. The class-name check makes this
        // screen react only to errors tagged with its own name.
        if (error.getClassName().equals(SubscriptionSummaryActivity.class.getName())) {

            UiHelper.dismissProgress(this);

            UiHelper.showSnackbar(mainContainer, "Failed to connect to server", 0);

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered from onStart until onDestroy, so events posted while the screen is stopped
        // still reach it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives any SubscriptionSummaryDO posted on the bus, without checking where it came from.
     * An exception while binding is only logged, which can leave some views filled and others not.
     */
    @Subscribe
    public void receivedMasterResponse(SubscriptionSummaryDO response) {

        try {

            UiHelper.dismissProgress(this);

            summary = response;

            bindSummary();

        } catch (Exception ex) {

            Logger.log(ex.getLocalizedMessage());
        }

    }

    public final void bindSummary() {

        UiHelper.showViews(membershipCard);

        membershipTitle.setText(summary.getPlanName());

        membershipTypeText.setText(summary.getCategory());

        // Shows the units value, then the length value, separated by a space. For example, 3 and
        // "Months" give "3 Months".
        tenureText.setText((summary.getPlanPeriodUnits() + " " + summary.getPlanPeriodLength()));

        String discPrce = summary.getDiscountedPrice();

        // "", "0" and "None" all mean there is no discount, so only the plan price is shown.
        // Otherwise the discounted price becomes the main price and the plan price is shown as the
        // old price. For example, a discount of 899 on a plan of 999 shows "Rs. 899" with "Rs.
        // 999" beside it.
        if (discPrce.equals("") || discPrce.equals("0") || discPrce.equals("None")) {

            newPriceText.setText("Rs. " + summary.getPlanPrice());

            oldPriceText.setVisibility(View.GONE);

        } else {

            /**
             * Show the discounted price
             */
            newPriceText.setText("Rs. " + discPrce);

            /**
             * Show the older price
             */
            oldPriceText.setVisibility(View.VISIBLE);
            oldPriceText.setText("Rs. " + summary.getPlanPrice());
        }

        // A non-empty trainer id shows the trainer row. It also replaces trainerId, so later
        // coupon requests send the trainer from the response.
        if (!summary.getTrainerId().equals("")) {

            UiHelper.showViews(trainerLayout);

            trainerName.setText(summary.getTrainerName());

            trainerId = summary.getTrainerId();

            UiHelper.loadRoundedImageFaded(this, trainerImage, summary.getTrainerProfilePic());
        }

        // A non-empty applied code means the server accepted a coupon, so the applied view
        // replaces the entry field. If no code was applied but the trainer had entered one, the
        // input is marked invalid.
        if (!summary.getCouponCodeApplied().equals("")) {

            UiHelper.showViews(codeAppliedLayout);
            UiHelper.hideViews(enterCodeLayout);

            appliedCouponText.setText(summary.getCouponCodeApplied() + "\n");

            couponCodeMsg.setText(summary.getCouponText());

        } else {

            if (!couponCode.equals("")) {

                couponCodeInput.setError("Invalid code");
            }

            UiHelper.showViews(enterCodeLayout);
            UiHelper.hideViews(codeAppliedLayout);
        }

        // couponCode is synced to the server's result. For example, if the trainer enters "ABC"
        // and the response reports no applied code, the error is shown and couponCode becomes "",
        // so the next reload does not resend "ABC".
        couponCode = summary.getCouponCodeApplied();

        // This runs after the coupon branch, so it overrides the visibility set there. The applied
        // code stays visible but cannot be removed.
        if (!couponEnabled) {

            UiHelper.hideViews(enterCodeLayout);

            UiHelper.hideViews(removeCouponButton);
        }

        // A null or empty installment list hides the whole installments section.
        if (summary.getInstallments() != null && summary.getInstallments().size() > 0) {

            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

            installmentsRecycler.setLayoutManager(manager);

            InstallmentsAdapter adapter = new InstallmentsAdapter(this, summary.getInstallments(), summary.getIsPaymentEnabled());

            installmentsRecycler.setAdapter(adapter);

            UiHelper.showViews(installmentsLayout);

        } else {

            UiHelper.hideViews(installmentsLayout);
        }

        // The bill amounts are shown as the server sends them and are not computed here. For
        // example, a bill of 1000 with a coupon discount of 100 shows "Rs. 1000", then "- Rs.
        // 100", then whatever newBillPrice holds. The discount line appears only when its value is
        // not exactly "0".
        billPriceText.setText("Rs. " + summary.getBillPrice());

        if (!summary.getCouponDiscountPrice().equals("0")) {

            couponPriceText.setText("- Rs. " + summary.getCouponDiscountPrice());

            UiHelper.showViews(couponPriceLabel, couponPriceText);

        } else {

            UiHelper.hideViews(couponPriceLabel, couponPriceText);
        }

        finalAmountText.setText("Rs. " + summary.getNewBillPrice());

        // The session count is hidden when it is null, blank or "0" after trimming. Otherwise it
        // is shown untrimmed, followed by " Session".
        if (summary.getNoOfSession() == null || summary.getNoOfSession().trim().equalsIgnoreCase("") || summary.getNoOfSession().trim().equalsIgnoreCase("0")) {

            UiHelper.hideViews(noSessionText);

        } else {

            noSessionText.setText(summary.getNoOfSession() + " Session");

        }

        // The status is hidden when the payment status is null or "Pending" in any letter case.
        // Otherwise the text shown is getDisplayStatus, which is a different field from the one
        // checked.
        if (summary.getDisplayPaymentStatus() == null || summary.getDisplayPaymentStatus().trim().equalsIgnoreCase("Pending")) {

            UiHelper.hideViews(planStatusText);

        } else {

            planStatusText.setText(summary.getDisplayStatus());
        }

        // Both dates present give two lines; only a start date gives "Start Date - …"; only an end
        // date gives "End Date - …"; neither hides the view. A value that is blank after trimming
        // counts as missing.
        if (summary.getStartDate() == null || summary.getStartDate().trim().equalsIgnoreCase("") || summary.getEndDate() == null || summary.getEndDate().trim().equalsIgnoreCase("")) {

            if (summary.getStartDate() == null || summary.getStartDate().trim().equalsIgnoreCase("")) {

                if (summary.getEndDate() == null || summary.getEndDate().trim().equalsIgnoreCase("")) {

                    UiHelper.hideViews(expiryDateText);

                } else {

                    expiryDateText.setText("End Date - " + summary.getEndDate());
                }

            } else {

                expiryDateText.setText("Start Date - " + summary.getStartDate());
            }

        } else {

            expiryDateText.setText("Start Date - " + summary.getStartDate() + "\n" + "End Date - " + summary.getEndDate());
        }
    }

    /**
     * Shows one row per installment in list order, numbered from 1. Row views are recycled, so
     * each bind sets visibility in both branches.
     */
    public class InstallmentsAdapter extends RecyclerView.Adapter {

        public Context context;
        public List<SubscriptionInstallmentDO> installments;

        public InstallmentsAdapter(Context context, List<SubscriptionInstallmentDO> installments, String isPaymentEnabled) {

            this.context = context;
            this.installments = installments;

            if (isPaymentEnabled != null) {

                isPaymentEnabled.equalsIgnoreCase("1");
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            InstallmentViewHolder holder = (InstallmentViewHolder) viewHolder;

            holder.payButton.setTag(position);

            // Column headings are shown only on the first row. The else branch is needed because a
            // recycled first-row view may later be bound to another position.
            if (position == 0) {

                UiHelper.showViews(holder.headerLayout);

            } else {

                UiHelper.hideViews(holder.headerLayout);
            }

            SubscriptionInstallmentDO installment = installments.get(position);

            holder.dateText.setText(installment.getSchedulePayments());

            // Positions start at zero, so position 0 is shown as "1".
            holder.installmentNoText.setText("" + (position + 1));

            holder.priceText.setText("Rs. " + installment.getInstallmentPrice());

            // Status codes map as follows. "PD" shows "Pending" in the pending colour with no
            // date. "CN" shows "Cancelled" with its date. "WF" shows "Write Off" with a date. Any
            // other code is treated as paid and shows "Paid on" with the payment date.
            if (installment.getPaymentStatus().equals("PD")) {

                UiHelper.hideViews(holder.payButton, holder.paidDateText);

                UiHelper.showViews(holder.paidLabel);

                holder.paidLabel.setText("Pending");

                holder.paidLabel.setTextColor(ContextCompat.getColor(context, R.color.paymentPending));

            } else {

                if (installment.getPaymentStatus().equals("CN")) {

                    holder.paidLabel.setText("Cancelled");

                    UiHelper.showViews(holder.paidLabel, holder.paidDateText);

                    UiHelper.hideViews(holder.payButton);

                    holder.paidDateText.setText("Cancelled on " + installment.getPaymentDate());

                } else if (installment.getPaymentStatus().equals("WF")) {

                    holder.paidLabel.setText("Write Off");

                    UiHelper.showViews(holder.paidLabel, holder.paidDateText);

                    UiHelper.hideViews(holder.payButton);

                    holder.paidDateText.setText("Cancelled on " + installment.getPaymentDate());

                } else {

                    UiHelper.showViews(holder.paidLabel, holder.paidDateText);

                    UiHelper.hideViews(holder.payButton);

                    holder.paidDateText.setText("Paid on " + installment.getPaymentDate());
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The row is inflated against the parent without attaching it, because RecyclerView
            // attaches rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.installments_list_item, parent, false);

            InstallmentViewHolder holder = new InstallmentViewHolder(view);

            return holder;
        }

        @Override
        public int getItemCount() {
            // installments is never null here, because bindSummary creates the adapter only for a
            // non-empty list.
            return installments.size();
        }

        /**
         * Caches the row views and sets their typefaces once at creation, so binding only changes
         * text and visibility.
         */
        public class InstallmentViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout infoLayout, headerLayout;
            public TextView paidLabel, paidDateText, installmentNoText, priceText, dateText, payButton, installmentNoLabel, priceLabel, dateLabel;

            public InstallmentViewHolder(View itemView) {

                super(itemView);

                paidLabel = (TextView) itemView.findViewById(R.id.paidL);
                paidDateText = (TextView) itemView.findViewById(R.id.paidDate);
                payButton = (TextView) itemView.findViewById(R.id.btnPay);
                infoLayout = (LinearLayout) itemView.findViewById(R.id.infoLay);
                priceText = (TextView) itemView.findViewById(R.id.priceTxt);
                dateText = (TextView) itemView.findViewById(R.id.dateTxt);
                installmentNoText = (TextView) itemView.findViewById(R.id.installmentNoTxt);
                headerLayout = (LinearLayout) itemView.findViewById(R.id.headerLayout);
                priceLabel = (TextView) itemView.findViewById(R.id.priceL);
                dateLabel = (TextView) itemView.findViewById(R.id.dateL);
                installmentNoLabel = (TextView) itemView.findViewById(R.id.installmentNoL);

                UiHelper.applyBoldFont(context, priceLabel, installmentNoLabel, dateLabel, priceText, payButton);

                UiHelper.applyRegularFont(context, installmentNoText, dateText, paidLabel);

                UiHelper.applyLightFont(context, paidDateText);
            }
        }
    }
}
