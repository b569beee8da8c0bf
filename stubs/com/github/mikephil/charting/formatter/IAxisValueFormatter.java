// Stands in for MPAndroidChart (com.github.mikephil.charting, 3.1 API as the callers use it): writes an axis label for a value.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
