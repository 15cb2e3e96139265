/*
 * Applies the subscription filter chosen in the filter dialog to the client list. A non-empty
 * selectedName shows the filter banner, stores the value in activity.filter and reloads page 1
 * with that filter. An empty selectedName hides the banner and reloads page 1 with no filter. Both
 * paths refresh the adapter and close the dialog.
 */
package app.fitness.level;

import android.app.AlertDialog;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;

import app.common.TrainerPrefs;
import app.client.list.FilterListAdapter;

public class ClientsSubscriptionApplyListener implements View.OnClickListener {

    private final ClientsListActivity activity;
    private final FilterListAdapter filterItem;
    private final AlertDialog dialog;

    public ClientsSubscriptionApplyListener(ClientsListActivity activity, FilterListAdapter filterItem, AlertDialog dialog) {
        this.activity = activity;
        this.filterItem = filterItem;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty selectedName means no filter was chosen, so the else branch clears the filter.
        if (!filterItem.selectedName.equalsIgnoreCase("")) {
            // The chosen value is kept both in the text view and, below, in activity.filter.
            activity.selectedFilterValueText.setText(filterItem.selectedValue);
            activity.selectedFilterText.setText(com.android.tools.r8.GeneratedOutlineSupport.a("Showing only those clients whose subscription is ")
                .append(filterItem.selectedName.toLowerCase()).toString());
            activity.filter = filterItem.selectedValue;
            activity.selectedFilterLayout.setVisibility(View.VISIBLE);
            // Clearing the list and resetting pageNumber to 1 makes the load start a fresh first
            // page instead of adding to the old results.
            activity.clientList.clear();
            activity.pageNumber = 1;
            // The trainer id comes from TrainerPrefs, with "0" when none is stored; the filter
            // argument is derived from selectedFilterValueText, which was just set.
            activity.loadClients(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"),
                activity.pageNumber, com.android.tools.r8.GeneratedOutlineSupport.a(activity.selectedFilterValueText), activity.searchQuery);
        } else {
            activity.selectedFilterLayout.setVisibility(View.GONE);
            activity.clientList.clear();
            activity.filter = "";
            activity.pageNumber = 1;
            // The empty string loads clients with no subscription filter; searchQuery is still
            // passed, so an active search is kept.
            activity.loadClients(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"),
                activity.pageNumber, "", activity.searchQuery);
        }
        // The adapter is told about the cleared list at once, so the old rows disappear before the
        // new ones arrive.
        activity.clientsAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
