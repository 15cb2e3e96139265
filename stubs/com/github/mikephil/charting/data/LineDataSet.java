// Stand-in for MPAndroidChart (v2 API; com.github.PhilJay:MPAndroidChart is not served): the entries of one line.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    boolean mDrawVerticalHighlightIndicator = true;
    boolean mDrawHorizontalHighlightIndicator = true;
    int mFillAlpha = 85;
    float mLineWidth = 2.5f;
    boolean mDrawFilled;
    int mCircleColor = Color.rgb(140, 234, 255);
    float mCircleRadius = 8f;
    boolean mDrawCubic;
    boolean mDrawCircleHole = true;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        mDrawVerticalHighlightIndicator = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlightIndicator = enabled;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    /**
     * The width is stored as given; MPAndroidChart clamps it to 0.2–10 and converts it from dp to
     * pixels.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    /**
     * The radius is stored as given, while MPAndroidChart converts it from dp to pixels.
     */
    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setDrawCubic(boolean enabled) {
        mDrawCubic = enabled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public int getFillAlpha() {
        return mFillAlpha;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }
}
