/*
 * Shows one payment record in a dialog, reading it from the static paymentHistory field, which is
 * written to the instance state bundle and read back after the sheet is recreated. onCreateView
 * inflates the layout, looks up each text view and the close icon, wires the icon to
 * DismissClickListener and applies fonts. onViewCreated then fills the views from the record.
 * Amount and date fields get a fixed label plus the value, or a "--" placeholder when it is null
 * or empty, and the status and next-installment rows are hidden when their data is missing.
 */
package app.payments.sheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.personalTraining.PaymentHistory;

import androidx.fragment.app.DialogFragment;

import app.util.EditTextHelper;

import app.common.UiHelper;

public class PaymentHistorySheet extends DialogFragment {
    /**
     * Static, so every instance of the sheet shares it; it must hold a record before onViewCreated
     * runs, because that method dereferences it without a null check.
     */
    public static PaymentHistory paymentHistory;
     /**
      * View references set in onCreateView and read in onViewCreated, which the fragment lifecycle
      * calls after it.
      */
     public TextView  titleText;
     public TextView  periodText;
     public TextView  statusText;
     public TextView  dueDateText;
     public TextView  balanceAmountText;
     public TextView  paidDateText;
     public TextView  amountPaidText;
     public TextView  dueAmountText;
     public TextView  nextDueDateText;
     public TextView  installmentInfoText;
     public ImageView dismissButton;

    /**
     * DialogFragment needs a public no-argument constructor so the system can recreate the sheet;
     * the record then comes back through onCreate.
     */
    public PaymentHistorySheet(){

    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // paymentHistory is static, so a sheet the system restores in a new process takes it back
        // from the state saved below.
        if (savedInstanceState != null)
            paymentHistory = (PaymentHistory) savedInstanceState.getSerializable("paymentHistory");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key that onCreate reads; putSerializable means PaymentHistory must
        // implement Serializable.
        outState.putSerializable("paymentHistory", paymentHistory);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_payment_graph_sheet, container, false);
        installmentInfoText =view.findViewById(R.id.txtInstallmentInfo);
        periodText = view.findViewById(R.id.txtPeriod);
        nextDueDateText=view.findViewById(R.id.txtNxtDueDate);
        balanceAmountText=view.findViewById(R.id.txtBalanceAmt);
        paidDateText=view.findViewById(R.id.txtPaidDate);
        amountPaidText=view.findViewById(R.id.txtAmtPaid);
        dueAmountText=view.findViewById(R.id.txtDueAmt);
        dueDateText=view.findViewById(R.id.txtDueDate);
        statusText=view.findViewById(R.id.txtStatus);
        dismissButton=view.findViewById(R.id.dismissBtn);
        titleText=view.findViewById(R.id.txtTitle);
        // The listener keeps this sheet and calls dismiss on it, so tapping the close icon closes
        // the dialog.
        dismissButton.setOnClickListener(new DismissClickListener(this));
         UiHelper.applyBoldFont(getContext(), new View[]{});
         // amountPaidText is passed both here and to the semibold call on the next line, which
         // runs later.
         UiHelper.applyRegularFont(getContext(),dueDateText,dueAmountText,amountPaidText,paidDateText,balanceAmountText,nextDueDateText);
         UiHelper.applySemiboldFont(getContext(),statusText,amountPaidText,installmentInfoText);
        return view;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText.setText(paymentHistory.getMembershipPlanName());
        // Builds "Period: " followed by the start date and then the end date.
        periodText.setText(EditTextHelper.createBuilder("Period: ").append(paymentHistory.getStartDate()).append("").append(paymentHistory.getEndDate()).toString());
        // The status badge is shown only for a non-null, non-empty status; its background is cast
        // to GradientDrawable, so the layout must give statusText a shape drawable, or the cast
        // throws ClassCastException.
        if (paymentHistory.getPaymentStatus() != null && !paymentHistory.getPaymentStatus().equals("")) {
            UiHelper.showViews(statusText);
            statusText.setPadding(20, 20, 20, 20);
            GradientDrawable drawable = (GradientDrawable) statusText.getBackground();
            if (paymentHistory.getPaymentStatus().equalsIgnoreCase("")) {
                statusText.setText("PAID");
                drawable.setColor(Color.parseColor(""));
            } else if (!paymentHistory.getPaymentStatus().equalsIgnoreCase("")) {
                if (paymentHistory.getPaymentStatus().equalsIgnoreCase("")) {
                    statusText.setText("Cancelled");
                    drawable.setColor(Color.parseColor(""));
                } else if (!paymentHistory.getPaymentStatus().equalsIgnoreCase("")) {
                    if (paymentHistory.getPaymentStatus().equalsIgnoreCase("")) {
                        statusText.setText("Write Off");
                        drawable.setColor(Color.parseColor(""));
                    }
                } else {
                    statusText.setText("Failed");
                    drawable.setColor(Color.parseColor(""));
                }
            } else {
                statusText.setText("PENDING");
                drawable.setColor(Color.parseColor(""));
            }
        } else {
            UiHelper.hideViews(statusText);
        }

        // Each field from here on follows one pattern: a fixed label plus the value when it is
        // non-null and non-empty, otherwise a placeholder. A payment amount of "1500" gives
        // "Amount received: Rs. 1500", and a null one gives "Amount received: --".
        if (paymentHistory.getExpaymentDate() != null && !paymentHistory.getExpaymentDate().equalsIgnoreCase("")) {
            dueDateText.setText(EditTextHelper.createBuilder("").append(paymentHistory.getExpaymentDate()).toString());
        } else {
            dueDateText.setText("");
        }
        if (paymentHistory.getExpaymentAmount() != null && !paymentHistory.getExpaymentAmount().equalsIgnoreCase("")) {
            dueAmountText.setText(EditTextHelper.createBuilder("Amount receivable: Rs. ").append(paymentHistory.getExpaymentAmount()).toString());
        } else {
            dueAmountText.setText("Amount receivable: --");
        }
        if (paymentHistory.getPaymentAmount() != null && !paymentHistory.getPaymentAmount().equalsIgnoreCase("")) {
            amountPaidText.setText(EditTextHelper.createBuilder("Amount received: Rs. ").append(paymentHistory.getPaymentAmount()).toString());
        } else {
            amountPaidText.setText("Amount received: --");
        }
        if (paymentHistory.getPaymentDate() != null && !paymentHistory.getPaymentDate().equalsIgnoreCase("")) {
            paidDateText.setText(EditTextHelper.createBuilder("Amount received date: ").append(paymentHistory.getPaymentDate()).toString());
        } else {
            paidDateText.setText("Amount received date: --");
        }
        // The next due date alone decides both next-installment rows: the balance amount gets no
        // check of its own, and both rows are hidden together when the date is missing.
        if (paymentHistory.getNextDueDate() != null && !paymentHistory.getNextDueDate().equals("")) {
            nextDueDateText.setText(EditTextHelper.createBuilder("Next installment due date: ").append(paymentHistory.getNextDueDate()).toString());
            balanceAmountText.setText(EditTextHelper.createBuilder("Next installment amount: ").append(paymentHistory.getNxtBalanceAmt()).toString());
        } else {
            UiHelper.hideViews(balanceAmountText,nextDueDateText);
        }

        // With no installment number the text stays as the layout set it; for number "2" it reads
        // "Installment 2 ", then a blank line, then "Payment details:".
        if (paymentHistory.getInstallmentNo() != null && !paymentHistory.getInstallmentNo().equals("")) {
            installmentInfoText.setText(EditTextHelper.createBuilder("Installment ").append(paymentHistory.getInstallmentNo()).append(" \n\nPayment details:").toString());
        }

    }

}
