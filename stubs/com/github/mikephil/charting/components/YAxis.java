// Stand-in for MPAndroidChart (v2 API; com.github.PhilJay:MPAndroidChart is not served): a y axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    private YAxisValueFormatter mYAxisValueFormatter;

    public String getFormattedLabel(float value) {
        return mYAxisValueFormatter == null ? String.valueOf(value) : mYAxisValueFormatter.getFormattedValue(value, this);
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mYAxisValueFormatter = formatter;
    }
}
