/*
 * Uses the same height rule as FixedGridView. The largest AT_MOST height a MeasureSpec can hold
 * replaces the parent's limit, so every row is measured and the grid does not scroll by itself.
 */
package com.valtavan.androidclient.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 筛选面板中的网格：支持单选/多选（选中状态由 GridView 的 choice mode 保存），
 * 高度按全部行展开，放在可滚动的面板里使用
 */
public class GridViewCompat extends GridView {

    public GridViewCompat(Context context) {
        super(context);
    }

    public GridViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
