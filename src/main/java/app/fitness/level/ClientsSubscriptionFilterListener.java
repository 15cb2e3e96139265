/*
 * Applies a subscription filter as soon as an item is picked in the filter list, through the
 * (view, label, value) callback. It updates the banner texts and activity.filter, empties the
 * client list and reloads from page 1, then closes the dialog. The other ActionCallback overloads
 * have empty bodies.
 */
package app.fitness.level;

import android.app.AlertDialog;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;

import app.common.ActionCallback;
import app.common.TrainerPrefs;

public class ClientsSubscriptionFilterListener implements ActionCallback {

    private final ClientsListActivity activity;
    private final AlertDialog dialog;

    public ClientsSubscriptionFilterListener(ClientsListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemAction(View view, String label, String value) {
        // The value goes into the text view first because the loadClients call below derives its
        // filter argument from that view.
        activity.selectedFilterValueText.setText(value);
        // The label, not the value, is what the user sees in the banner sentence.
        activity.selectedFilterText.setText("Showing only those clients whose subscription is " + label);
        activity.filter = value;
        activity.selectedFilterLayout.setVisibility(View.VISIBLE);
        // Clearing and notifying before the load removes the old rows, so results for the previous
        // filter are not mixed with the new ones.
        activity.clientList.clear();
        activity.clientsAdapter.notifyDataSetChanged();
        // Paging restarts at 1 because the filtered result set is new.
        activity.pageNumber = 1;
        activity.loadClients(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"),
            activity.pageNumber, com.android.tools.r8.GeneratedOutlineSupport.a(activity.selectedFilterValueText), activity.searchQuery);
        dialog.dismiss();
    }

    /**
     * These overloads are required by ActionCallback but do nothing for this dialog.
     */
    @Override
    public void onItemAction(View view, int position, String name, int count) {}

    @Override
    public void onItemAction(View view, String name, String other, boolean selected) {}

    @Override
    public void onItemAction(View view, String name, String other, String a, String b, String c, String d, String e, String f, int position, String other2) {}
}
