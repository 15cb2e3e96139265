package app.subscriptions.list;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.clients.personalTraining.PTCustomerSubscriptions;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PTSubscriptionDetailsActivity;

/**
 * Opens the tapped subscription's details. The row's tag holds its position; the adapter's text
 * fields carry the client id, name, type, request-button flag and total earned, in the order the
 * fragment hands them over.
 */
public class SubscriptionClickListener implements View.OnClickListener {
    public final SubscriptionAdapter adapter;

    public SubscriptionClickListener(SubscriptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        PTCustomerSubscriptions subscription = adapter.subscriptions.get(position);
        Intent intent = new Intent(adapter.context, PTSubscriptionDetailsActivity.class);
        intent.putExtra("clientId", adapter.titleText);
        intent.putExtra("clientName", adapter.subtitleText);
        intent.putExtra("clientType", adapter.footerText);
        intent.putExtra("requestButton", adapter.baseUrl);
        intent.putExtra("totalAmtEarned", adapter.sessionToken);
        intent.putExtra("subscriptionData", subscription);
        intent.putExtra("subscriptionId", subscription.getSubscriptionId());
        adapter.context.startActivity(intent);
    }
}
