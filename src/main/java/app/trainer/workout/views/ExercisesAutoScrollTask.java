/*
 * Advances ExercisesActivity's horizontal carousel by one item, going back to the first item after
 * the last one. It updates the page indicator and then reposts itself on carouselHandler every
 * 3000 ms.
 */
package app.trainer.workout.views;

import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;

public class ExercisesAutoScrollTask implements Runnable {
    @Override
    public void run() {
        activity.horizontalScrollPosition++;
        // With 3 items, position 2 becomes 3 and then wraps to 0; the adapter must be set, or
        // getAdapter() returns null.
        activity.horizontalScrollPosition = activity.horizontalScrollPosition >= activity.horizontalRecyclerView.getAdapter().getItemCount() ? 0 : activity.horizontalScrollPosition;
        activity.pageIndicator.setSelection(activity.horizontalScrollPosition);
        activity.horizontalRecyclerView.smoothScrollToPosition(activity.horizontalScrollPosition);

        // A new task is created only when the activity holds none, so the stored runnable is what
        // keeps being reposted.
        activity.autoScrollRunnable = activity.autoScrollRunnable == null ? new ExercisesAutoScrollTask(activity) : activity.autoScrollRunnable;
        activity.carouselHandler.postDelayed(activity.autoScrollRunnable, 3000);
    }


    public final ExercisesActivity activity;

    public ExercisesAutoScrollTask(ExercisesActivity activity) {
        this.activity = activity;
    }
}
