/*
 * Reaches into the TabLayout's first child, the LinearLayout strip that holds the tab views. Each
 * tab gets an equal width, no padding, and margins in px converted from the given dp.
 */
package com.valtavan.androidclient.widgets;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * 调整 TabLayout 指示器宽度: 给每个 tab 左右留出边距(dp), 指示器随 tab 变窄。
 * Call after the tab layout has been laid out (post), when its tabs exist.
 */
public class TablayoutIndicator {

    public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        // Returns quietly when there are no children yet or the first child is not a LinearLayout,
        // so nothing is cast blindly.
        if (tabLayout == null || tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof LinearLayout)) {
            return;
        }
        // Converts dp to px and truncates toward zero: 10 dp at density 3.0 gives 30 px, and 5 dp
        // at density 1.5 gives 7 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, tabLayout.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, tabLayout.getResources().getDisplayMetrics());
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly whatever the tab text is. The earlier
            // params and padding are replaced, not merged.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }
}
