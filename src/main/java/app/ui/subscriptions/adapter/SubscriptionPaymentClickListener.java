/*
 * Opens SubscriptionSummaryActivity for the subscription whose payment label was tapped, passing
 * plan and subscription ids, the adapter's client id, a fixed title and coupons turned off.
 */
package app.ui.subscriptions.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.clients.subscription.FCCustomerSubscriptionDO;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.SubscriptionSummaryActivity;

/**
 * Opens the payment summary of the clicked subscription.
 */
public class SubscriptionPaymentClickListener implements View.OnClickListener {
    public final SubscriptionAdapter adapter;

    public SubscriptionPaymentClickListener(SubscriptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag is the row position set during binding; the cast fails if the view carries no
        // Integer tag.
        int pos = (int) view.getTag();
        FCCustomerSubscriptionDO fccsdo = adapter.subscriptions.get(pos);
        Intent intent = new Intent(adapter.context, SubscriptionSummaryActivity.class);
        intent.putExtra("navBarTitle", "Payment Details");
        intent.putExtra("membershipPlanId", fccsdo.getMembershipPlanId());
        intent.putExtra("subscriptionId", fccsdo.getSubscriptionId());
        intent.putExtra("enableCoupon", false);
        intent.putExtra("clientId", adapter.clientId);

        adapter.context.startActivity(intent);
    }
}
