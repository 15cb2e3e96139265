/*
 * Handles a tap on a live-client row by opening the client profile screen. It passes the client's
 * user id, read back from the row's bound text view, and the status of the list entry at the
 * captured position. The intent is kept on the shared adapter field rather than in a local
 * variable.
 */
package app.trainer.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

public class ClientClickListener implements View.OnClickListener {
    public final LiveClientsAdapter adapter;
    public final LiveClientsAdapter.LiveClientViewHolder holder;
    public final int position;

    /**
     * The position is captured at bind time, so it indexes liveClients as the list stood when this
     * row was last bound.
     */
    public ClientClickListener(LiveClientsAdapter adapter, LiveClientsAdapter.LiveClientViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        adapter.intent = new Intent(adapter.context, NewClientProfileActivity.class);

        //Passing client user id and client member to next activity through intent
        adapter.intent.putExtra("clientUserId", holder.clientUserId.getText().toString().trim());
        adapter.intent.putExtra("clientMember", adapter.liveClients.get(position).getClientStatus());
        adapter.context.startActivity(adapter.intent);
    }
}
