/*
 * Called once for each swipe, with a new empty menu to fill.
 */
package com.valtavan.androidclient.widgets.listview.swipemenulistview;

/**
 * Fills the menu that a row of a SwipeMenuListView shows when swiped.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
