// Stands in for MPAndroidChart (com.github.mikephil.charting, 3.1 API as the callers use it): what every data set offers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    int getColor();

    int getColor(int index);

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    boolean isHighlightEnabled();

    YAxis.AxisDependency getAxisDependency();
}
