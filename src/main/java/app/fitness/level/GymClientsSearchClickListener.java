/*
 * Applies or clears the gym clients filter when the dialog's button is clicked, based on whether
 * the FilterListAdapter holds a selected name. Both branches empty the client list, reset
 * assignType and page, then share one loadClients call and close filterDialog.
 */
package app.fitness.level;

import android.view.View;

import app.client.list.FilterListAdapter;

import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;

public class GymClientsSearchClickListener implements View.OnClickListener {

    private final GymClientsActivity activity;
    private final FilterListAdapter filterItem;

    public GymClientsSearchClickListener(GymClientsActivity activity, FilterListAdapter filterItem) {
        this.activity = activity;
        this.filterItem = filterItem;
    }

    @Override
    public void onClick(View v) {
        String searchText;
        String filter;
        GymClientsActivity c;
        // An empty selectedName means nothing was picked, so the else branch removes the filter.
        if (!filterItem.selectedName.equalsIgnoreCase("")) {
            activity.txtSelectedFilterValue.setText(filterItem.selectedValue);
            activity.lblSelectedFilter.setText(com.android.tools.r8.GeneratedOutlineSupport.a("Showing only ").append(filterItem.selectedName).toString());
            c = activity;
            c.filter = filterItem.selectedValue;
            // 0 is View.VISIBLE, so the filter banner is shown.
            activity.selectedFilterLayout.setVisibility(0);
            activity.clients.clear();
            activity.assignType = "";
            activity.page = 1;
            // Each branch fills searchText and filter, so the single loadClients call below works
            // for both cases.
            searchText = c.searchText;
            filter = c.filter;
        } else {
            // 8 is View.GONE, which hides the banner and frees its space in the layout.
            activity.selectedFilterLayout.setVisibility(8);
            activity.clients.clear();
            c = activity;
            c.filter = "";
            c.assignType = "";
            // Resetting page to 1 makes the reload start from the first page of results.
            c.page = 1;
            searchText = c.searchText;
            filter = c.filter;
        }
        // When the filter is cleared, filter is "" here and the list reloads unfiltered with the
        // same search, sort and plan settings.
        c.loadClients(searchText, c.page, filter, activity.assignType,
            activity.listType, activity.selectedIds, activity.planId, activity.sortKey, activity.clientType);
        activity.filterDialog.dismiss();
    }
}
