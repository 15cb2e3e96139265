/*
 * Advances the activity's horizontal list one page, moves the page indicator with it and reposts
 * through the activity's handler after 3000 ms.
 */
package app.workout.log.ui;

import com.elsaro.trainerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class ExerciseAutoScrollTask implements Runnable {
    public final ExerciseLogActivity activity;

    public ExerciseAutoScrollTask(ExerciseLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pageIndex = activity.pageIndex + 1;
        // Wraps at the adapter's item count: with 3 items, pageIndex runs 1, 2, 0, 1.
        if (activity.pageIndex >= activity.horizontalRV.getAdapter().getItemCount())
            activity.pageIndex = 0;
        activity.pageIndicator.setSelection(activity.pageIndex);
        activity.horizontalRV.smoothScrollToPosition(activity.pageIndex);
        // The task posted is the one stored on the activity, created on first need, so the handler
        // keeps cycling that instance.
        if (activity.autoScrollTask == null) {
            activity.autoScrollTask = new ExerciseAutoScrollTask(activity);
        }
        activity.handler.postDelayed(activity.autoScrollTask, 3000);
    }
}
