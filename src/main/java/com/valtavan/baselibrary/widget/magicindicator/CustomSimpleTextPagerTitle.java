/*
 * Makes the current pager tab bold. The library title view sets the selected and normal text
 * colours in super, and each override then swaps the typeface, so only the selected tab is bold
 * and the others are regular.
 */
package com.valtavan.baselibrary.widget.magicindicator;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 文字标题: 选中时为选中色且加粗, 未选中时为普通色、常规字重。
 */
public class CustomSimpleTextPagerTitle extends SimplePagerTitleView {

    public CustomSimpleTextPagerTitle(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
