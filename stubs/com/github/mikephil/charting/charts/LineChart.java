// Stand-in for MPAndroidChart (v2 API; com.github.PhilJay:MPAndroidChart is not served): a line chart: each data set is a line through its
// entries, with the left axis' lowest and highest labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws each set as a path with optional fill, circles and values, plus the left axis' top and
 * bottom labels; unlike MPAndroidChart, the x axis, right axis, grid lines, highlight lines and
 * zoom settings are kept but never used.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mPinchZoomEnabled;
    private boolean mDoubleTapToZoomEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public LineData getLineData() {
        return mData;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    private int xCount() {
        int count = mData.getXVals().size();
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getYVals()) {
                count = Math.max(count, e.getXIndex() + 1);
            }
        }
        return count;
    }

    @Override
    protected float[] positionOf(Entry e, RectF content) {
        int count = xCount();
        float x = count <= 1 ? content.centerX() : content.left + content.width() * e.getXIndex() / (count - 1);
        float range = mData.getYMax() - mData.getYMin();
        float y = range == 0f ? content.centerY() : content.bottom - content.height() * (e.getVal() - mData.getYMin()) / range;
        return new float[]{x, y};
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float density = getResources().getDisplayMetrics().density;
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getYVals()) {
                float[] p = positionOf(e, content);
                if (first) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
                first = false;
            }
            if (set.isDrawFilledEnabled() && !set.getYVals().isEmpty()) {
                Path fill = new Path(path);
                fill.lineTo(positionOf(set.getYVals().get(set.getEntryCount() - 1), content)[0], content.bottom);
                fill.lineTo(positionOf(set.getYVals().get(0), content)[0], content.bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(0));
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(Math.max(1f, set.getLineWidth() * density));
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getYVals()) {
                float[] p = positionOf(e, content);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(p[0], p[1], set.getCircleRadius() * density, mPaint);
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(mData.getValueTextColor());
                    mPaint.setTextSize(10 * density);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(e.getVal()), p[0], p[1] - 6 * density, mPaint);
                }
            }
        }
        if (mAxisLeft.isEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mData.getValueTextColor());
            mPaint.setTextSize(10 * density);
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(mAxisLeft.getFormattedLabel(mData.getYMax()), content.left, content.top + 10 * density, mPaint);
            canvas.drawText(mAxisLeft.getFormattedLabel(mData.getYMin()), content.left, content.bottom, mPaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF content = mViewPortHandler.getContentRect();
        int count = xCount();
        int index = count <= 1 ? 0 : Math.round((x - content.left) / content.width() * (count - 1));
        return index < 0 || index >= count ? null : new Highlight(index, 0);
    }
}
