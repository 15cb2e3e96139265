/*
 * Rotates LogWOActivity's sponsored horizontal list using the activity's currentPage, page
 * indicator and handler. Each run posts the activity's pendingRunnable again.
 */
package app.workout.log.ui;

import com.elsaro.trainerapp.view.dashboard.workout.log.LogWOActivity;

public class LogWOAutoScrollTask implements Runnable {
    public final LogWOActivity activity;

    /**
     * Moves the activity's horizontal list on by one page every three seconds.
     * @param activity - Caller activity.
     */
    public LogWOAutoScrollTask(LogWOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.currentPage = activity.currentPage + 1;
        // Reaching the adapter's item count resets to 0; with 4 items, currentPage goes 1, 2, 3,
        // 0.
        if (activity.currentPage >= activity.horizontalSponsoredRecycler.getAdapter().getItemCount())
            activity.currentPage = 0;
        activity.sponsoredPageIndicator.setSelection(activity.currentPage);
        activity.horizontalSponsoredRecycler.smoothScrollToPosition(activity.currentPage);
        // Created lazily on the first run, so the cycle continues with the activity's stored task
        // whichever instance started it.
        if (activity.pendingRunnable == null) {
            activity.pendingRunnable = new LogWOAutoScrollTask(activity);
        }
        activity.handler.postDelayed(activity.pendingRunnable, 3000);
    }
}
