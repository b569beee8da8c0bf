/*
 * Holds one row's menu buttons in the order they were added, which is their left-to-right order in
 * the bar that SwipeMenuListView builds.
 */
package com.valtavan.androidclient.widgets.listview.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons a row shows when swiped.
 */
public class SwipeMenu {
    private final Context context;
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // The live list is returned, so changing it changes the menu.
        return menuItems;
    }
}
