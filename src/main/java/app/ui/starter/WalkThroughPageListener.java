/*
 * Page-change listener for the walkthrough pager. Selecting a page records its index as the
 * activity's currentPage and moves the page indicator to it. While scrolling, a color is
 * interpolated between the current page's color and the next one's.
 */
package app.ui.starter;

import android.animation.ArgbEvaluator;

import androidx.viewpager.widget.ViewPager;

import com.elsaro.trainerapp.view.starter.AppWalkThroughActivity;

public class WalkThroughPageListener implements ViewPager.OnPageChangeListener {

    public final AppWalkThroughActivity activity;
    public final ArgbEvaluator evaluator;
    public final int[] colors;

    public WalkThroughPageListener(AppWalkThroughActivity activity, ArgbEvaluator evaluator, int[] colors) {
        this.activity = activity;
        this.evaluator = evaluator;
        this.colors = colors;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPix) {
        // The interpolated color is computed but not applied
        int colorUpdate = (Integer) evaluator.evaluate(positionOffset, colors[position], colors[position == 2 ? position : position + 1]);
    }

    @Override
    public void onPageSelected(int position) {
        // Kept in step with the indicator so the activity knows which page is showing.
        activity.currentPage = position;
        activity.pageIndicator.setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
