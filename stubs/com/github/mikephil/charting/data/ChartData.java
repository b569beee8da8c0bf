// Stands in for MPAndroidChart (com.github.mikephil.charting, 3.1 API as the callers use it): the data sets a chart shows and
// their joint range.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public ChartData(List<T> sets) {
        mDataSets = sets;
    }

    public void addDataSet(T d) {
        if (d == null) return;
        mDataSets.add(d);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (mDataSets == null || index < 0 || index >= mDataSets.size()) return null;
        return mDataSets.get(index);
    }

    /**
     * These four ranges are worked out again from the sets on each call, and are 0 when no set has
     * entries. The library caches them in calcMinMax and leaves them at the float extremes when
     * empty.
     */
    public float getYMin() {
        float v = Float.MAX_VALUE;
        for (T s : mDataSets) if (s.getEntryCount() > 0) v = Math.min(v, s.getYMin());
        return v == Float.MAX_VALUE ? 0f : v;
    }

    public float getYMax() {
        float v = -Float.MAX_VALUE;
        for (T s : mDataSets) if (s.getEntryCount() > 0) v = Math.max(v, s.getYMax());
        return v == -Float.MAX_VALUE ? 0f : v;
    }

    public float getXMin() {
        float v = Float.MAX_VALUE;
        for (T s : mDataSets) if (s.getEntryCount() > 0) v = Math.min(v, s.getXMin());
        return v == Float.MAX_VALUE ? 0f : v;
    }

    public float getXMax() {
        float v = -Float.MAX_VALUE;
        for (T s : mDataSets) if (s.getEntryCount() > 0) v = Math.max(v, s.getXMax());
        return v == -Float.MAX_VALUE ? 0f : v;
    }

    public int getEntryCount() {
        int n = 0;
        for (T s : mDataSets) n += s.getEntryCount();
        return n;
    }
}
