/*
 * Opens the client profile screen for the row at the position given at construction, passing the
 * trimmed customer id, the membership status and the check-in flag as extras. The intent is stored
 * on the adapter, replacing the previous one.
 */
package app.client.list;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

public class CustomerProfileClickListener implements View.OnClickListener {
    public final ClientProfileAdapter adapter;
    public final int position;

    public CustomerProfileClickListener(ClientProfileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.intent = new Intent(adapter.context, NewClientProfileActivity.class);
        // Unlike the other listeners, the row comes from the captured position rather than the
        // view's tag.
        adapter.intent.putExtra("clientUserId", adapter.clients.get(position).getCustomerUserId().trim());
        adapter.intent.putExtra("clientMember", adapter.clients.get(position).getCustomerMembershipStatus());
        adapter.intent.putExtra("clientCheckIn", adapter.clients.get(position).getIsCheckedIn());
        adapter.context.startActivity(adapter.intent);
    }
}
