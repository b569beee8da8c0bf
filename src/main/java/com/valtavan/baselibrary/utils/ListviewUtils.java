/*
 * Measures how tall one data row of a ListView would be by building a row view from its adapter
 * and measuring it.
 */
package com.valtavan.baselibrary.utils;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView 尺寸工具
 */
public class ListviewUtils {

    /**
     * 测量列表第一条数据项（跳过头部）的高度；列表无数据时返回 0
     */
    public static int getItemHeight(ListView listView) {
        if (listView == null) {
            return 0;
        }
        ListAdapter adapter = listView.getAdapter();
        int first = listView.getHeaderViewsCount();
        // The adapter count includes headers and footers, so with one header, one footer and a
        // count of 2 there is no data row and 0 is returned.
        if (adapter == null || first >= adapter.getCount() - listView.getFooterViewsCount()) {
            return 0;
        }
        // A null convertView makes the adapter build a new view, which is measured but never
        // attached.
        View item = adapter.getView(first, null, listView);
        if (item == null) {
            return 0;
        }
        // Width is capped at the list's current width, which is 0 before layout; height is
        // unconstrained so the row takes its natural height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return item.getMeasuredHeight();
    }
}
