package app.pelsania.listeners;

import com.elsaro.trainerapp.view.dashboard.pelsaNia.ToolActivity;

/**
 * Advances the carousel one page each run, wrapping to the first page, and reposts itself every 3
 * seconds until the handler's callbacks are removed.
 */
public class CarouselScroller implements Runnable{
    public final ToolActivity activity;
    public CarouselScroller(ToolActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // Move to the next page
        activity.currentPage++;
        // With 4 items, page 3 becomes 4, which is not below the count, so it wraps to 0.
        if (activity.currentPage >= activity.horizontalRecyclerView.getAdapter().getItemCount()) {
            activity.currentPage = 0; // Loop back to the first page
        }
        activity.pageIndicator.setSelection(activity.currentPage);
        activity.horizontalRecyclerView.smoothScrollToPosition(activity.currentPage);

        // Created lazily so every later post reuses one runnable, which a single removeCallbacks
        // call can cancel.
        if (activity.autoScrollRunnable == null) {
            activity.autoScrollRunnable = new CarouselScroller(activity);
        }
        // Post the next scroll after a delay of 3 seconds
        activity.handler.postDelayed(activity.autoScrollRunnable, 3000);
    }
}
