// Stand-in for MPAndroidChart (v2 API; com.github.PhilJay:MPAndroidChart is not served): the legend of a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
