/*
 * Opens NewClientProfileActivity for a tapped client card in ClientListAdapter. The position comes
 * from the card's tag, and the intent carries the client's user id, membership status code and
 * check-in flag as given, unformatted.
 */
package app.trainer.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

public class ClientProfileClickListener implements View.OnClickListener {

    public final ClientListAdapter adapter;

    public ClientProfileClickListener(ClientListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // The intent is kept on the adapter's detailIntent field instead of a local, and each tap
        // replaces it.
        adapter.detailIntent = new Intent(adapter.context, NewClientProfileActivity.class);
        adapter.detailIntent.putExtra("clientUserId", adapter.clients.get(position).getCustomerUserId());
        adapter.detailIntent.putExtra("clientMember", adapter.clients.get(position).getIsActive());
        // The raw status and check-in codes are passed, not the labels shown on the card.
        adapter.detailIntent.putExtra("clientCheckIn", adapter.clients.get(position).getIsCheckedIn());
        adapter.context.startActivity(adapter.detailIntent);
    }
}
