/*
 * Advances a carousel in FitnessTabFragment by one slide, going back to the first slide after the
 * last one. It updates the page indicator and then reposts itself on the fragment's handler every
 * 3000 ms.
 */
package app.trainer.workout.views;

public class BodyPartAutoScrollTask implements Runnable {
    @Override
    public void run() {
        fragment.slideIndex++;
        // Wraps the index to 0 when it reaches the item count: with 5 items, index 4 becomes 5 and
        // then 0.
        fragment.slideIndex = fragment.slideIndex >= fragment.sponsoredFeedList.getAdapter().getItemCount() ? 0 : fragment.slideIndex;
        fragment.pageIndicator.setSelection(fragment.slideIndex);
        fragment.sponsoredFeedList.smoothScrollToPosition(fragment.slideIndex);

        // A new task is created only when the fragment holds none, so later runs repost the stored
        // instance.
        fragment.autoScrollRunnable = fragment.autoScrollRunnable == null ? new BodyPartAutoScrollTask(fragment) : fragment.autoScrollRunnable;
        fragment.handler.postDelayed(fragment.autoScrollRunnable, 3000);
    }

    public final FitnessTabFragment fragment;

    public BodyPartAutoScrollTask(FitnessTabFragment fragment) {
        this.fragment = fragment;
    }
}
