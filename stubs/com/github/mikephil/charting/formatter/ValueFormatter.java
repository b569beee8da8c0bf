// Stands in for MPAndroidChart (com.github.mikephil.charting, 3.1 API as the callers use it): the formatter base class; axis
// labels come from getAxisLabel, which by default is getFormattedValue(value).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter implements IAxisValueFormatter {

    /**
     * Goes through getAxisLabel, while the library's returns getFormattedValue(value) directly.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return getAxisLabel(value, axis);
    }

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
