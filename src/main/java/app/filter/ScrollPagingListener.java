/*
 * Loads more rows for FilterFragment's list. Whenever the scroll state changes, if the last item
 * is fully visible and no search request is running, it advances the dialog's page and asks it to
 * fetch more.
 */
package app.filter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.trainer.api.WorkoutApi;

public class ScrollPagingListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;
    public final FilterFragment dialog;

    public ScrollPagingListener(FilterFragment dialog, LinearLayoutManager layoutManager) {
        this.dialog = dialog;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // With an empty list both sides are -1, because the layout manager returns
        // RecyclerView.NO_POSITION when no item is fully visible, so a fetch is still triggered
        // when no request is running.
        int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // Load the next page once the last item is fully visible and no search request is running
        if (lastItemPosition == FilterFragment.filters.size() - 1 && WorkoutApi.searchCall == null) {
            // The page is raised before fetchExercises runs, so the fetch asks for the next page.
            dialog.page++;
            dialog.fetchExercises();
        }
    }
}
