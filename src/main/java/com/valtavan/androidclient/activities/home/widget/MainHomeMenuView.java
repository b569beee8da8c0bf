/*
 * Wraps the paged menu grid as a home-list header. bindMenu lets a MainhomeMenuView fill this view
 * from the city's menus, and addTo then adds it only if that left at least one child.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.baselibrary.model.home.CityMenuMapBean;

/**
 * 首页切页菜单: the city's menus, ten a page (MainhomeMenuView).
 */
public class MainHomeMenuView extends MainHomeModuleView {

    public MainHomeMenuView(Context context) {
        super(context);
    }

    public void bindMenu(BaseQuickAdapter adapter, CityMenuMapBean cityMenuMap) {
        new MainhomeMenuView(getContext()).bindMenus(this, cityMenuMap);
        addTo(adapter);
    }
}
