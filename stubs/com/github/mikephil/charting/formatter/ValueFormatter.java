// Stand-in for MPAndroidChart (v2 API; com.github.PhilJay:MPAndroidChart is not served): formats the value drawn on an entry.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface ValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
