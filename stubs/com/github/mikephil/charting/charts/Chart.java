// Stand-in for MPAndroidChart (v2 API; com.github.PhilJay:MPAndroidChart is not served): the base chart view; it keeps its data, draws it plainly
// and reports taps on entries to the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Keeps the data, draws it through the subclass's drawData and reports taps; unlike
 * MPAndroidChart, the description and legend are stored but never drawn, and touches give only tap
 * selection, with no dragging, scaling or flinging.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected String mDescription = "Description";
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTap = true;
    protected OnChartValueSelectedListener mSelectionListener;
    protected MarkerView mMarkerView;
    protected Highlight[] mIndicesToHighlight;
    protected final RectF mExtraOffsets = new RectF();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setMarkerView(MarkerView markerView) {
        mMarkerView = markerView;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets.set(left, top, right, bottom);
        invalidate();
    }

    /** Draws the whole chart at once; there is no animation in this stand-in. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    protected boolean hasValues() {
        return mData != null && !mData.getDataSets().isEmpty() && mData.getDataSets().get(0).getEntryCount() > 0;
    }

    protected Entry entryFor(Highlight h) {
        for (Entry e : mData.getDataSets().get(h.getDataSetIndex()).getYVals()) {
            if (e.getXIndex() == h.getXIndex()) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        RectF content = mViewPortHandler.getContentRect();
        content.set(getPaddingLeft() + mExtraOffsets.left * density, getPaddingTop() + mExtraOffsets.top * density,
                getWidth() - getPaddingRight() - mExtraOffsets.right * density, getHeight() - getPaddingBottom() - mExtraOffsets.bottom * density);
        if (!hasValues()) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(12 * density);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawData(canvas, content);
        if (mMarkerView != null && mIndicesToHighlight != null && mIndicesToHighlight.length > 0) {
            Entry e = entryFor(mIndicesToHighlight[0]);
            if (e != null) {
                float[] pos = positionOf(e, content);
                mMarkerView.refreshContent(e, mIndicesToHighlight[0]);
                mMarkerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                mMarkerView.layout(0, 0, mMarkerView.getMeasuredWidth(), mMarkerView.getMeasuredHeight());
                canvas.save();
                canvas.translate(pos[0] + mMarkerView.getXOffset(pos[0]), pos[1] + mMarkerView.getYOffset(pos[1]));
                mMarkerView.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasValues()) {
            return false;
        }
        // Only ACTION_UP is looked at, so a drag that ends over an entry still selects it;
        // MPAndroidChart's touch listener tells taps from drags and pans or zooms on the latter.
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightPerTap) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            Entry e = h == null ? null : entryFor(h);
            if (e == null) {
                highlightValues(null);
                if (mSelectionListener != null) {
                    mSelectionListener.onNothingSelected();
                }
            } else {
                highlightValues(new Highlight[]{h});
                if (mSelectionListener != null) {
                    mSelectionListener.onValueSelected(e, h.getDataSetIndex(), h);
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected abstract void drawData(Canvas canvas, RectF content);

    /** Where the marker of the entry is drawn. */
    protected abstract float[] positionOf(Entry e, RectF content);

    protected abstract Highlight getHighlightByTouchPoint(float x, float y);
}
