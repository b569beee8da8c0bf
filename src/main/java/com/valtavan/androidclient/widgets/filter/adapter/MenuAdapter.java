/*
 * Describes a menu of getMenuCount entries, each index giving a title, a bottom margin and a view
 * built for a container.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    public String getMenuTitle(int position);
    public int getBottomMargin(int position);
    public int getMenuCount();
    public View getView(int position, FrameLayout parentContainer);
}
