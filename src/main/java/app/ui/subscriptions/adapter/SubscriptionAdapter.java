/*
 * Shows a client's subscriptions as cards in a RecyclerView, filling in plan name, category,
 * tenure, plan status, dates, trainer and session count, and hiding optional fields that are
 * blank. A payment label and a status strip are set from the subscription's payment status. Each
 * payment label stores its row position as a tag and gets a SubscriptionPaymentClickListener,
 * which uses that tag with this adapter's list, context and client id to open the payment summary.
 */
package app.ui.subscriptions.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.subscription.FCCustomerSubscriptionDO;

import java.util.List;

import app.common.Logger;
import app.common.UiHelper;
import app.util.EditTextHelper;

/**
 * Adapter for displaying subscription list.
 */

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {

    /**
     * Read by SubscriptionPaymentClickListener, which indexes it with the position tagged on the
     * clicked view.
     */
    public List<FCCustomerSubscriptionDO> subscriptions;
    public Context context;
    /**
     * Not shown on the card; the click listener passes it on to the payment summary screen.
     */
    public String clientId;

    /**
     * Non-static inner class, so its constructor reads the enclosing adapter's context to apply
     * fonts.
     */
    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        public TextView planName, tenureLabel, tenure, categoryLabel, category;
        public TextView price;
        public TextView paymentStatus;
        public TextView planStatus;
        public CardView cardView;
        public View statusColorView;
        public TextView expiryDate, trainerName, noSessions;

        public SubscriptionViewHolder(View itemView) {
            super(itemView);
            planName = itemView.findViewById(R.id.txtPlanName);
            paymentStatus = itemView.findViewById(R.id.txtPaymentStatus);
            price = itemView.findViewById(R.id.txtPrice);
            planStatus = itemView.findViewById(R.id.txtPlanStatus);
            tenure = itemView.findViewById(R.id.txtTenure);
            tenureLabel = itemView.findViewById(R.id.tenureLabel);
            category = itemView.findViewById(R.id.txtCategory);
            categoryLabel = itemView.findViewById(R.id.categoryLabel);
            cardView = itemView.findViewById(R.id.subscriptionCell);
            statusColorView = itemView.findViewById(R.id.statusColorView);
            expiryDate = itemView.findViewById(R.id.txtExpiryDate);
            trainerName = itemView.findViewById(R.id.txtTrainerName);
            noSessions = itemView.findViewById(R.id.txtNoSession);

            UiHelper.applyBoldFont(context, planName, paymentStatus, planStatus);
            UiHelper.applyRegularFont(context, category, tenure, price, expiryDate, noSessions);
        }

    }

    public SubscriptionAdapter(List<FCCustomerSubscriptionDO> subscriptions,
                               Context context, String clientId) {
        this.subscriptions = subscriptions;
        this.context = context;
        this.clientId = clientId;
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = EditTextHelper.inflate(parent, R.layout.user_subscription_cell_new, parent, false);
        return new SubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubscriptionViewHolder holder, final int position) {
        try {
            FCCustomerSubscriptionDO fccsdo = subscriptions.get(position);
            holder.planName.setText(fccsdo.getMembershipPlanName());
            holder.category.setText(fccsdo.getCategory());
            // The unit comes before the period, so a unit of "Month" and a period of 3 read "Month
            // 3".
            holder.tenure.setText(fccsdo.getPlanPeriodUnit() + " " + fccsdo.getPlanPeriod());
            holder.planStatus.setText(fccsdo.getDisplayStatus());

            // Blank means null or only whitespace. Both dates present gives two labelled lines;
            // only a start gives the start line alone; only an end shows the bare end value with
            // no label; neither clears the text so a reused card drops its old dates.
            if (fccsdo.getStartDate() != null && !fccsdo.getStartDate().trim().equalsIgnoreCase("") && fccsdo.getEndDate() != null && !fccsdo.getEndDate().trim().equalsIgnoreCase("")) {
                holder.expiryDate.setText("Start Date - " + fccsdo.getStartDate() + "\nEnd Date - " + fccsdo.getEndDate());
            } else if (fccsdo.getStartDate() != null && !fccsdo.getStartDate().trim().equalsIgnoreCase("")) {
                holder.expiryDate.setText("Start Date - " + fccsdo.getStartDate());
            } else {
                if (fccsdo.getEndDate() != null && !fccsdo.getEndDate().trim().equalsIgnoreCase("")) {
                    holder.expiryDate.setText("" + fccsdo.getEndDate());
                } else {
                    holder.expiryDate.setText("");
                }

            }

            // A missing or blank name hides the view; otherwise the trimmed name is shown after
            // "Trained by ".
            if (fccsdo.getTrainerName() != null && !fccsdo.getTrainerName().trim().equalsIgnoreCase("")) {
                UiHelper.showViews(holder.trainerName);
                holder.trainerName.setText("Trained by " + fccsdo.getTrainerName().trim());
            } else {
                UiHelper.hideViews(holder.trainerName);
            }

            // A count of "0", even with spaces around it, hides the field like a blank one; a
            // count of "3" shows "3 Session", using the untrimmed value.
            if (fccsdo.getNoOfSession() != null && !fccsdo.getNoOfSession().trim().equalsIgnoreCase("") && !fccsdo.getNoOfSession().trim().equalsIgnoreCase("0")) {
                UiHelper.showViews(holder.noSessions);
                holder.noSessions.setText(fccsdo.getNoOfSession() + " Session");
            }else{
                UiHelper.hideViews(holder.noSessions);
            }

            // The price text is still set, but the view is hidden here while the payment label is
            // made visible.
            holder.price.setVisibility(View.GONE);
            holder.paymentStatus.setVisibility(View.VISIBLE);
            holder.price.setText("" + fccsdo.getTotalPrice());
            // Status codes are matched by hash and value; a missing status matches none
            String paymentStatus = fccsdo.getPaymentStatus() == null ? "" : fccsdo.getPaymentStatus();
            int statusIndex = -1;
            switch (paymentStatus.hashCode()) {
                case 2553:
                    if (paymentStatus.equals("")) {
                        statusIndex = 0;
                    }
                    break;
                case 2246:
                    if (paymentStatus.equals("")) {
                        statusIndex = 1;
                    }
                    break;
                case 2155:
                    if (paymentStatus.equals("")) {
                        statusIndex = 2;
                    }
                    break;
                case 2548:
                    if (paymentStatus.equals("")) {
                        statusIndex = 3;
                    }
                    break;
                default:
                    break;
            }
            // Each index sets the label text, its colour and the strip colour together; for -1
            // nothing is set, so a reused card keeps the text and colours from its previous
            // binding.
            switch (statusIndex) {
                case 0:
                    // Index 0 uses white for both label and strip, and its text has no trailing
                    // arrow, unlike the other three.
                    holder.paymentStatus.setText("View Payment Details");
                    holder.paymentStatus.setTextColor(context.getResources().getColor(com.ydl.fitsculpturetrainer.R.color.white));
                    holder.statusColorView.setBackgroundColor(context.getResources().getColor(com.ydl.fitsculpturetrainer.R.color.white));
                    break;
                case 1:
                    holder.paymentStatus.setText("Payment Failed >");
                    holder.paymentStatus.setTextColor(context.getResources().getColor(R.color.paymentFailed));
                    holder.statusColorView.setBackgroundColor(context.getResources().getColor(R.color.paymentFailed));
                    break;
                case 2:

                    // Cancelled uses the same colour as failed; only the label text differs.
                    holder.paymentStatus.setText("Payment Cancelled >");
                    holder.paymentStatus.setTextColor(context.getResources().getColor(R.color.paymentFailed));
                    holder.statusColorView.setBackgroundColor(context.getResources().getColor(R.color.paymentFailed));
                    break;
                case 3:
                    holder.paymentStatus.setText("Payment Pending >");
                    holder.paymentStatus.setTextColor(context.getResources().getColor(R.color.paymentPending));
                    holder.statusColorView.setBackgroundColor(context.getResources().getColor(R.color.paymentPending));
                    break;
                default:
                    break;

            }

            // The tag holds the position at bind time as an Integer, which the listener casts back
            // to find the subscription.
            holder.paymentStatus.setTag(position);
            // A new listener per bind; it keeps only the adapter and takes the row from the tag.
            holder.paymentStatus.setOnClickListener(new SubscriptionPaymentClickListener(this));

        } catch (Exception e) {
            // Binding stops at the first exception and only logs it, so later fields keep values
            // from the holder's previous use.
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }


}
