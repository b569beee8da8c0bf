// Stands in for MPAndroidChart (com.github.mikephil.charting, 3.1 API as the callers use it): a pie's data set and how it is drawn.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
    float getSliceSpace();

    float getSelectionShift();
}
