/*
 * Sends a tap on a customer session row's delete icon to the adapter's action callback.
 */
package app.ui.clientsessions.adapter;

import android.view.View;

/**
 * Click listener that reports a delete action for a customer session log.
 */
public class CustomerSessionDeleteListener implements View.OnClickListener {

    public final CustomerSessionLogAdapter adapter;
    public final CustomerSessionLogAdapter.CustomerSessionViewHolder holder;

    public CustomerSessionDeleteListener(CustomerSessionLogAdapter adapter, CustomerSessionLogAdapter.CustomerSessionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Reads the id from the row's text at tap time, so it matches the session the reused
        // holder now shows, and names the action "delete".
        adapter.actionListener.onItemAction(view, holder.sessionId.getText().toString(), "delete");
    }
}
