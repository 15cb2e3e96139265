// Stand-in for MPAndroidChart (v2 API; com.github.PhilJay:MPAndroidChart is not served): formats the labels of a y axis.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}
