/*
 * Call it after the list has laid out, because only the children the layout manager holds at that
 * moment are measured. The result is a plain TextView with fixed layout params, ready to add as an
 * adapter footer.
 */
package com.valtavan.baselibrary.widget.recyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A filler footer for a list too short to scroll (so the filter bar can still be pushed up): its
 * height is what is left of totalHeight (px) after the header (headerHeight) and the rows laid out
 * now, but at least minHeight (px). It shows "没有更多了".
 */
public class FootViewUtils {

    private FootViewUtils() {
    }

    public static View createFooterView(Context context, RecyclerView.LayoutManager layoutManager, int headerHeight,
                                        int listCount, int minHeight, int totalHeight) {
        int rowsHeight = 0;
        if (layoutManager != null) {
            // the first child is the header row when there is one; only list rows are counted
            int children = layoutManager.getChildCount();
            // Counts only the last listCount children. For example, with 4 children and listCount
            // 3 the loop covers indices 1 to 3. A listCount of 0 counts nothing, and one larger
            // than the child count starts at 0.
            for (int i = Math.max(0, children - listCount); i < children; i++) {
                View child = layoutManager.getChildAt(i);
                if (child != null) {
                    rowsHeight += child.getHeight();
                }
            }
        }
        // For example, totalHeight 1000, header 200 and three rows of 100 give 500. Rows totalling
        // 900 give -100, which is raised to minHeight.
        int height = Math.max(minHeight, totalHeight - headerHeight - rowsHeight);
        TextView footer = new TextView(context);
        footer.setText("没有更多了");
        footer.setTextColor(0xFF999999);
        // setTextSize without a unit uses sp; the 16dp top padding is scaled by density and
        // truncated.
        footer.setTextSize(13);
        footer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        footer.setPadding(0, (int) (16 * context.getResources().getDisplayMetrics().density), 0, 0);
        // The outer max keeps the height at 0 or above even when minHeight is negative.
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(0, height)));
        return footer;
    }

    public static View createFootView(Context context, RecyclerView.LayoutManager layoutManager, int headerHeight,
                                      int listCount, int minHeight, int totalHeight) {
        return createFooterView(context, layoutManager, headerHeight, listCount, minHeight, totalHeight);
    }
}
