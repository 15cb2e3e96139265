/*
 * Inflates one row layout per payment and fills five text views from a PaymentHistory object at
 * each bind; rows have no click handling. An exception while binding is logged, and that row's
 * views are left as they were, which can mean the values of a recycled row.
 */
package app.subscriptions.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.personalTraining.PaymentHistory;
import com.ydl.fitsculpturetrainer.R;

import java.util.List;

import app.common.Logger;

/**
 * One row per payment of the client's PT subscriptions: plan, period, amount, status and date.
 */
public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.PaymentViewHolder> {
    public Context context;
    /**
     * The list must not be null, because getItemCount reads its size directly.
     */
    public List<PaymentHistory> payments;

    public PaymentHistoryAdapter(Context context, List<PaymentHistory> payments) {
        this.context = context;
        this.payments = payments;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.payment_history_list_raw, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        try {
            PaymentHistory payment = payments.get(position);
            holder.planText.setText(payment.getMembershipPlanName());
            // The two dates are joined with a spaced dash by string concatenation, so a null date
            // prints as the word null.
            holder.periodText.setText(payment.getStartDate() + " - " + payment.getEndDate());
            // The amount gets a fixed "Rs. " prefix with no number formatting, so an amount of
            // 1500 shows as "Rs. 1500".
            holder.amountText.setText("Rs. " + payment.getPaymentAmount());
            holder.statusText.setText(payment.getPaymentStatus());
            holder.dateText.setText(payment.getPaymentDate());
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {
        public TextView planText, periodText, amountText, statusText, dateText;

        public PaymentViewHolder(View view) {
            super(view);
            planText = view.findViewById(R.id.txtPlanName);
            periodText = view.findViewById(R.id.txtPlanPeriod);
            amountText = view.findViewById(R.id.txtAmount);
            statusText = view.findViewById(R.id.txtPaymentStatus);
            dateText = view.findViewById(R.id.txtPaymentDate);
        }
    }
}
