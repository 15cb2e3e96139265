/*
 * Sends a tap on a session history row's delete icon to the session adapter's action callback.
 */
package app.ui.clientsessions.adapter;

import android.view.View;

/**
 * Click listener that reports a delete action for a session log.
 */
public class SessionLogDeleteListener implements View.OnClickListener {

    public final SessionLogAdapter adapter;
    public final SessionLogAdapter.SessionLogViewHolder holder;

    public SessionLogDeleteListener(SessionLogAdapter adapter, SessionLogAdapter.SessionLogViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The id comes from the row's text when tapped, paired with the action name "delete".
        adapter.actionListener.onItemAction(view, holder.sessionId.getText().toString(), "delete");
    }
}
