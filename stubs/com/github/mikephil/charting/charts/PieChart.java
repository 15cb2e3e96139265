// Stand-in for MPAndroidChart (v2 API; com.github.PhilJay:MPAndroidChart is not served): a pie chart: one slice per entry in the data set's
// colours, a hole with the centre text, and each slice's value (or share, with percent values on).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws the first data set as slices under a translucent ring, a hole, the values and the centre
 * text; unlike MPAndroidChart, the rotation and slices-under-hole settings are stored but ignored,
 * and touches never rotate the pie.
 */
public class PieChart extends Chart<PieData> {
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private Typeface mCenterTextTypeface;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawSlicesUnderHole;
    private boolean mUsePercentValues;
    private boolean mRotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTextTypeface = typeface;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawSlicesUnderHole(boolean enable) {
        mDrawSlicesUnderHole = enable;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    private RectF circle(RectF content) {
        float radius = Math.min(content.width(), content.height()) / 2f;
        return new RectF(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
    }

    /** Start and sweep angle of each entry's slice, clockwise from the right. */
    private float[] angles(PieDataSet set) {
        float total = set.getYValueSum();
        float[] sweeps = new float[set.getEntryCount()];
        for (int i = 0; i < sweeps.length; i++) {
            sweeps[i] = total == 0f ? 0f : 360f * Math.abs(set.getYVals().get(i).getVal()) / total;
        }
        return sweeps;
    }

    @Override
    protected float[] positionOf(Entry e, RectF content) {
        RectF oval = circle(content);
        PieDataSet set = mData.getDataSetByIndex(0);
        float[] sweeps = angles(set);
        float start = 0f;
        for (int i = 0; i < sweeps.length; i++) {
            if (set.getYVals().get(i) == e) {
                double middle = Math.toRadians(start + sweeps[i] / 2f);
                float r = oval.width() / 2f * (1f + mHoleRadiusPercent / 100f) / 2f;
                return new float[]{(float) (oval.centerX() + r * Math.cos(middle)), (float) (oval.centerY() + r * Math.sin(middle))};
            }
            start += sweeps[i];
        }
        return new float[]{oval.centerX(), oval.centerY()};
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float density = getResources().getDisplayMetrics().density;
        RectF oval = circle(content);
        PieDataSet set = mData.getDataSetByIndex(0);
        float[] sweeps = angles(set);
        float total = set.getYValueSum();
        // Slices start at 0 degrees, on the right; MPAndroidChart's default rotation of 270
        // degrees puts the first slice at the top instead.
        float start = 0f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < sweeps.length; i++) {
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweeps[i], true, mPaint);
            start += sweeps[i];
        }
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(100);
        canvas.drawCircle(oval.centerX(), oval.centerY(), oval.width() / 2f * Math.min(mTransparentCircleRadiusPercent, 100f) / 100f, mPaint);
        mPaint.setAlpha(255);
        canvas.drawCircle(oval.centerX(), oval.centerY(), oval.width() / 2f * mHoleRadiusPercent / 100f, mPaint);
        if (set.isDrawValuesEnabled()) {
            mPaint.setColor(mData.getValueTextColor());
            mPaint.setTextSize(set.getValueTextSize() * density);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < sweeps.length; i++) {
                Entry e = set.getYVals().get(i);
                float value = mUsePercentValues && total != 0f ? Math.abs(e.getVal()) / total * 100f : e.getVal();
                String text = set.getValueFormatter() == null ? String.valueOf(value) : set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler);
                float[] p = positionOf(e, content);
                canvas.drawText(text, p[0], p[1], mPaint);
            }
        }
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(mCenterTextSize * density);
        mPaint.setTypeface(mCenterTextTypeface);
        canvas.drawText(mCenterText.toString(), oval.centerX(), oval.centerY(), mPaint);
        mPaint.setTypeface(null);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF oval = circle(mViewPortHandler.getContentRect());
        float dx = x - oval.centerX();
        float dy = y - oval.centerY();
        if (Math.hypot(dx, dy) > oval.width() / 2f) {
            return null;
        }
        float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360f) % 360f);
        PieDataSet set = mData.getDataSetByIndex(0);
        float[] sweeps = angles(set);
        float start = 0f;
        for (int i = 0; i < sweeps.length; i++) {
            if (angle >= start && angle < start + sweeps[i]) {
                return new Highlight(set.getYVals().get(i).getXIndex(), 0);
            }
            start += sweeps[i];
        }
        return null;
    }
}
