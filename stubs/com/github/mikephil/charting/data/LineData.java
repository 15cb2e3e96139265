// Stand-in for MPAndroidChart (v2 API; com.github.PhilJay:MPAndroidChart is not served): the data of a line chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<String> xVals, LineDataSet dataSet) {
        super(xVals, dataSet);
    }
}
