// Stand-in for TickerView (com.vinay.ticker.lib; not served): lays its child views out in a row, spaced by the
// displacement, and scrolls the row across the view in a loop.
package com.vinay.ticker.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TickerView extends HorizontalScrollView {
    private final LinearLayout row;
    private ArrayList<View> childViews = new ArrayList<>();
    private int displacement;

    public TickerView(Context context) {
        this(context, null);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setChildViews(ArrayList<View> childViews) {
        this.childViews = childViews;
    }

    public void addChildView(View view) {
        childViews.add(view);
    }

    public void setDisplacement(int displacement) {
        this.displacement = displacement;
    }

    /** Shows the child views and starts scrolling them. */
    public void showTickers() {
        row.clearAnimation();
        row.removeAllViews();
        for (View child : childViews) {
            if (child.getParent() != null) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = displacement;
            row.addView(child, params);
        }
        post(() -> {
            TranslateAnimation scroll = new TranslateAnimation(Animation.ABSOLUTE, getWidth(), Animation.ABSOLUTE, -row.getWidth(), Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
            scroll.setDuration(Math.max(1, (getWidth() + row.getWidth()) * 10L));
            scroll.setInterpolator(new LinearInterpolator());
            scroll.setRepeatCount(Animation.INFINITE);
            row.startAnimation(scroll);
        });
    }
}
