/*
 * Defines what a drop-down filter menu asks of its adapter: the number of tabs, and each tab's
 * title, panel height and panel view.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.valtavan.androidclient.widgets.filter.DropDownMenu;

/**
 * 菜单适配器接口，根据需求的不同，可以创建不同的菜单
 */
public interface MenuAdapterInterface {
    int getCount();

    String getTitle(int position);

    int getItemHeight(int position);

    View getView(DropDownMenu parent, int position, FrameLayout container);

}
