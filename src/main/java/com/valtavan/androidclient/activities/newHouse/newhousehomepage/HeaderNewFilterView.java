/*
 * Holds a DropDownMenu tab bar above a hidden TextView row, and adds itself as a list header.
 * setTitles installs an adapter that supplies only titles, so no panel ever opens here. A tab tap
 * goes to the OnFilterClickListener with its position. After each new adapter, the price tabs are
 * shown or hidden by the showPrice flag, and the sort tab can be hidden on its own. fillView,
 * bind, initFilterTitles and initFilters all forward to setTitles, and setTitle forwards to
 * setFilterTitle.
 */
package com.valtavan.androidclient.activities.newHouse.newhousehomepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.adapter.MenuAdapterInterface;

/**
 * The filter bar shown as the first row of a list, a copy of the screen's real filter bar that
 * scrolls with the list. Tapping one of its tabs tells the screen (onFilterClick), which opens
 * the real menu; titles set here mirror the real bar's.
 */
public class HeaderNewFilterView extends LinearLayout {

    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    private final DropDownMenu dropDownMenu;
    private final TextView cacheView;
    /**
     * The titles last given to setTitles, never null. applyPriceVisibility matches tab indexes
     * against this array.
     */
    private String[] titles = new String[0];
    private OnFilterClickListener onFilterClickListener;
    /**
     * The list this bar was added to as a header. It keeps the bar from being added to the same
     * list twice.
     */
    private ListView boundList;
    /**
     * Kept as a field so that a hidden price state survives later setTitles calls, which reapply
     * it.
     */
    private boolean showPrice = true;

    public HeaderNewFilterView(Context context) {
        this(context, null);
    }

    public HeaderNewFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        dropDownMenu = new DropDownMenu(context);
        // The tab row is 44dp tall, computed by multiplying by the screen density and truncating.
        addView(dropDownMenu, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
        dropDownMenu.setOnTabclickListener(new DropDownMenu.TabOnclickListener() {
            @Override
            public void onTabClick(int position) {
                // Taps made before a listener is set are dropped.
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(position);
                }
            }
        });
        cacheView = new TextView(context);
        cacheView.setVisibility(GONE);
        addView(cacheView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        this.onFilterClickListener = listener;
    }

    public DropDownMenu getDropDownMenu() {
        return dropDownMenu;
    }

    /** Shows these tab titles and puts the bar at the top of list (once). */
    public void setTitles(String[] titles, ListView list) {
        this.titles = titles == null ? new String[0] : titles;
        // A final local copy of the reference, so the anonymous adapter can capture the array
        // given in this call.
        final String[] shown = this.titles;
        dropDownMenu.setMenuAdapter(new MenuAdapterInterface() {
            @Override
            public int getMenuCount() {
                return shown.length;
            }

            @Override
            public String getMenuTitle(int position) {
                return shown[position];
            }

            @Override
            public View getView(DropDownMenu parent, int position, FrameLayout container) {
                // the tabs here only hand the click to the screen; the real menu shows the filter
                return null;
            }

            @Override
            public int getBottomMargin(int position) {
                return 0;
            }
        }, false);
        applyPriceVisibility();
        // A null list only changes the titles. A new list adds this view as its header and becomes
        // the bound one.
        if (list != null && list != boundList) {
            list.addHeaderView(this);
            boundList = list;
        }
    }

    public void fillView(String[] titles, ListView list) {
        setTitles(titles, list);
    }

    public void bind(String[] titles, ListView list) {
        setTitles(titles, list);
    }

    public void initFilterTitles(String[] titles, ListView list) {
        setTitles(titles, list);
    }

    public void initFilters(String[] titles, ListView list) {
        setTitles(titles, list);
    }

    /** The title of one tab (highlighted when it differs from the original title). */
    public void setFilterTitle(int position, String title) {
        dropDownMenu.setPositionIndicatorText(position, title);
    }

    public void setTitle(int position, String title) {
        setFilterTitle(position, title);
    }

    /** Shows (or hides) the price tabs, those whose title names a price (价), now and for titles set later. */
    public void setShowPrice(boolean show) {
        this.showPrice = show;
        applyPriceVisibility();
    }

    private void applyPriceVisibility() {
        // Takes the menu's first child as the tab row and treats child i as the tab for titles[i].
        // If the menu has no child yet, getChildAt returns null and nothing changes.
        android.view.ViewGroup bar = (android.view.ViewGroup) dropDownMenu.getChildAt(0);
        // The loop stops at the shorter of titles and tabs. For example, 4 titles over 3 tabs
        // checks only tabs 0 to 2. Tabs whose title lacks 价 keep their current visibility.
        for (int i = 0; bar != null && i < titles.length && i < bar.getChildCount(); i++) {
            if (titles[i] != null && titles[i].contains("价")) {
                bar.getChildAt(i).setVisibility(showPrice ? VISIBLE : GONE);
            }
        }
    }

    /** Hides (or shows again) the last, sort, tab. */
    public void setHideOrder(boolean hide) {
        android.view.ViewGroup bar = (android.view.ViewGroup) dropDownMenu.getChildAt(0);
        // Hides or shows whatever child is last in the tab row, whatever its title says. An empty
        // row is ignored.
        if (bar != null && bar.getChildCount() > 0) {
            bar.getChildAt(bar.getChildCount() - 1).setVisibility(hide ? GONE : VISIBLE);
        }
    }

    public void resetTitles() {
        // Delegates to the menu. The titles array and showPrice here are left as they are.
        dropDownMenu.resetTabs();
    }

    public void setOrderByText(boolean showText) {
        dropDownMenu.setOrderByText(showText);
    }

    public void setOrderByIconNormal(boolean normal) {
        dropDownMenu.setOrderByIconNormal(normal);
    }

    /** Visibility of the tabs row. */
    public void setFilterVisibility(int visibility) {
        // Affects only the tab row. The cache row below keeps its own visibility.
        dropDownMenu.setVisibility(visibility);
    }

    /** Visibility of the row under the tabs (search history of the list). */
    public void setCacheVisibility(int visibility) {
        cacheView.setVisibility(visibility);
    }
}
