/*
 * Keeps the fragment's slide index and page indicator in step with a carousel list as the user
 * scrolls it. This way the auto-scroll task carries on from the slide actually on screen.
 */
package app.trainer.workout.views;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WorkoutScrollListener extends RecyclerView.OnScrollListener {
    public final FitnessTabFragment fragment;

    public WorkoutScrollListener(FitnessTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast requires a LinearLayoutManager on the list; any other layout manager throws
            // ClassCastException.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            fragment.slideIndex = linearLayoutManager.findFirstVisibleItemPosition();
            fragment.pageIndicator.setSelection(fragment.slideIndex);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Also runs on every scroll step and takes the first item that is even partly visible;
        // findFirstVisibleItemPosition returns -1 when no item is laid out.
        fragment.slideIndex = linearLayoutManager.findFirstVisibleItemPosition();
        fragment.pageIndicator.setSelection(fragment.slideIndex);
    }
}
