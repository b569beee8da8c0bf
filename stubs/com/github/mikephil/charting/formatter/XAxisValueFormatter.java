// Stands in for MPAndroidChart (com.github.mikephil.charting, the 2.x API as the callers use it): writes the x-axis label for
// the x value (a string in 2.x) at an index.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.utils.ViewPortHandler;

public interface XAxisValueFormatter {
    String getXValue(String original, int index, ViewPortHandler viewPortHandler);
}
