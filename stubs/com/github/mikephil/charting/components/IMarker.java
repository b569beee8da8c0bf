// Stands in for MPAndroidChart (com.github.mikephil.charting, 3.1 API as the callers use it): a marker drawn over the chart at
// the highlighted value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Lacks the library's getOffset and getOffsetForDrawingAtPoint methods.
 */
public interface IMarker {
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
