package com.valtavan.androidclient.widgets.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.valtavan.androidclient.widgets.filter.DropDownMenu;

public interface MenuAdapterInterface {
    /**
     * tab个数
     * @return int
     */
    int getMenuCount();

    /**
     * 顶部标题
     * @param position Tab的位置
     * @return 标题
     */
    String getMenuTitle(int position);

    /**
     * 获取弹出视图
     * @param container 父容器
     * @param position Tab的位置
     * @return 弹出视图
     */
    View getView(DropDownMenu parent, int position, FrameLayout container);

    /**
     * Returns the bottom margin in pixels for the popup at the given tab position.
     */
    int getBottomMargin(int position);
}
