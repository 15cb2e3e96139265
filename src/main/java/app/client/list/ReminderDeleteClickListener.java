/*
 * Reports a delete tap for one reminder, sending its reminderId as a string with the action
 * "delete" to the adapter's actionListener. The index is fixed at bind time, so rows must be
 * rebound whenever reminders changes.
 */
package app.client.list;

import android.view.View;

public class ReminderDeleteClickListener implements View.OnClickListener {
    public final ReminderListAdapter adapter;
    public final int position;

    public ReminderDeleteClickListener(ReminderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.actionListener.onItemAction(view, String.valueOf(adapter.reminders.get(position).getReminderId()), "delete");
    }
}
