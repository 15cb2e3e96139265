/*
 * Advances the detailed-stats screen's feed carousel by one item, wrapping back to the first, and
 * keeps the page indicator in step. It then reschedules itself on the activity's handler every
 * three seconds.
 */
package app.trainer.workout.views;

import com.elsaro.trainerapp.view.dashboard.workout.NewDetailedStatsActivity;

public class DetailedStatsAutoScroll implements Runnable {

    public final NewDetailedStatsActivity activity;

    public DetailedStatsAutoScroll(NewDetailedStatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Pre-increment, then wrap: with 3 items, position 2 becomes 3, which is >= 3, so the
        // position resets to 0.
        this.activity.feedPosition = ++this.activity.feedPosition >= this.activity.feedList.getAdapter().getItemCount() ? 0 : this.activity.feedPosition;
        this.activity.pageIndicator.setSelection(this.activity.feedPosition);
        this.activity.feedList.smoothScrollToPosition(this.activity.feedPosition);
        if (this.activity.autoScrollRunnable == null) {
            this.activity.autoScrollRunnable = new DetailedStatsAutoScroll(this.activity);
        }
        // The delay is in milliseconds; removing autoScrollRunnable from the handler ends the
        // loop.
        this.activity.handler.postDelayed(this.activity.autoScrollRunnable, 3000);
    }
}
