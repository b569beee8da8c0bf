// Stands in for MPAndroidChart (com.github.mikephil.charting, 3.1 API as the callers use it): one data point (x, y).
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    /** The value, under its name in the library's 2.x API. */
    public float getVal() {
        return y;
    }

    /** The x position as an index, under its name in the library's 2.x API. */
    public int getXIndex() {
        return (int) x;
    }
}
