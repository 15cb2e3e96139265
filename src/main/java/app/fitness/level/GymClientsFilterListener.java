/*
 * Applies a filter chosen from the gym clients filter list through the (sender, name, value)
 * callback: it updates the banner texts, stores the filter, clears assignType and reloads clients
 * from page 1 with the activity's search, sort and plan state. The other three overloads have
 * empty bodies.
 */
package app.fitness.level;

import android.view.View;

import app.common.ActionCallback;

import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;

public class GymClientsFilterListener implements ActionCallback {

    private final GymClientsActivity activity;

    public GymClientsFilterListener(GymClientsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(View sender, String selectedName, String selectedValue) {
        activity.txtSelectedFilterValue.setText(selectedValue);
        activity.lblSelectedFilter.setText("Showing only " + selectedName);
        activity.filter = selectedValue;
        activity.clients.clear();
        // The adapter may not exist yet, so it is only notified when present.
        if (activity.clientsAdapter != null)
            activity.clientsAdapter.notifyDataSetChanged();
        // assignType is reset so that the reload uses only the new filter together with the
        // current search and sort.
        activity.assignType = "";
        activity.page = 1;
        // Every other setting is read from the activity, so the search text, list type, selected
        // ids, plan, sort key and client type are kept across the filter change.
        activity.loadClients(activity.searchText, activity.page, activity.filter, activity.assignType,
            activity.listType, activity.selectedIds, activity.planId, activity.sortKey, activity.clientType);
        // The dialog is closed only after the reload has been started.
        activity.filterDialog.dismiss();
    }

    /**
     * These overloads satisfy ActionCallback and are left empty for this screen.
     */
    @Override
    public void onItemAction(View view, String label, String id, boolean isSelected) {}

    @Override
    public void onItemAction(View view, int position, String value, int id) {}

    @Override
    public void onItemAction(View view, String a, String b, String c, String d, String e, String f, String g, String h, int index, String value) {}
}
