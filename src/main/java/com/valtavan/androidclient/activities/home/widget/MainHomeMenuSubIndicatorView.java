/*
 * Builds a one-row, sideways-scrolling strip of the city's base menus and adds it as a home-list
 * header. Each cell is sized to a fifth of ScreenUtils.b() less the list's padding, and the line
 * indicator is told the same five columns. A tap passes the menu and the whole menu list to
 * MenuUtil.openMenu. With no city data or no base menus nothing is inflated, and addTo is never
 * reached.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.databinding.HomeMainMenuSubLinearindicatorBinding;
import com.blankj.utilcode.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.home.adapter.IndicatorAdapter;
import com.valtavan.androidclient.activities.home.view.adapter.MenuUtil;
import com.valtavan.baselibrary.model.home.CityMenuMapBean;
import com.valtavan.baselibrary.model.home.Menu;

import java.util.List;

/**
 * The city's base menus under the menu pages: one row, five to a screen, scrolled sideways with a
 * line indicator; a tap opens the menu's module.
 */
public class MainHomeMenuSubIndicatorView extends MainHomeModuleView {

    public MainHomeMenuSubIndicatorView(Context context) {
        super(context);
    }

    public void bindIndicator(BaseQuickAdapter adapter, CityMenuMapBean cityMenuMap) {
        final List<Menu> menus = cityMenuMap == null ? null : cityMenuMap.getBaseMenus();
        if (menus == null || menus.isEmpty()) {
            return;
        }
        HomeMainMenuSubLinearindicatorBinding binding = HomeMainMenuSubLinearindicatorBinding.inflate(LayoutInflater.from(getContext()), this, true);
        RecyclerView recyclerView = binding.recycleview;
        // Example: if ScreenUtils.b() returns 1080 and the padding is 20 on each side, each item
        // is (1080 - 40) / 5 = 208; integer division drops any remainder.
        int itemWidth = (ScreenUtils.b() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()) / 5;
        IndicatorAdapter menuAdapter = new IndicatorAdapter(menus, itemWidth);
        menuAdapter.setOnItemClickListener((a, view, position) -> {
            Menu menu = (Menu) a.getItem(position);
            if (menu != null) {
                MenuUtil.openMenu(getContext(), menu, menus);
            }
        });
        // One span laid out horizontally gives a single row that scrolls sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(menuAdapter);
        binding.lineIndicator.setPageColumn(5);
        binding.lineIndicator.setRecyclerView(recyclerView);
        addTo(adapter);
    }
}
