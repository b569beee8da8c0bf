/*
 * Builds a RelativeLayout with three layers: a tab bar at the top, the content from the layout
 * below it, and a click-catching container over the content. The container holds one filter view
 * per tab, made on demand by the adapter and cached by position. openFilterView shows one cached
 * view and marks its tab, close hides it, and listeners on the views and on the menu hear both.
 * currentPosition is the open tab or -1, and lastPosition is the last tab opened, used when
 * nothing is open. All the title setters end in setTabTitleChecked.
 */
package com.valtavan.androidclient.widgets.filter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valtavan.androidclient.widgets.filter.adapter.MenuAdapterInterface;
import com.valtavan.androidclient.widgets.filter.interfaces.ContainerViewIsOpenListener;
import com.valtavan.androidclient.widgets.filter.interfaces.DromMenuStatusListener;

/**
 * A filter bar: a row of tabs (titles from a MenuAdapterInterface) above the list. Tapping a tab drops
 * that tab's filter view (made by the adapter) over the list, on a dimmed mask; tapping it again or
 * the mask closes it. A tab whose filter is set shows the chosen text highlighted.
 * A child given in the layout is the content shown under the bar.
 */
public class DropDownMenu extends RelativeLayout {

    /**
     * When set, a tab click goes only to onTabClick and the menu opens nothing itself. tabOnclick
     * is another way in to the same call.
     */
    public interface TabOnclickListener {
        void onTabClick(int position);

        default void tabOnclick(int position) {
            onTabClick(position);
        }
    }

    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFFF6600;
    /**
     * Id given to the tab bar so the BELOW rules of the container and the content can refer to it.
     * It must not clash with another child id in this layout.
     */
    private static final int TAB_BAR_ID = 0x7f0f0f01;

    private LinearLayout tabBar;
    private FrameLayout container;
    private MenuAdapterInterface menuAdapter;
    /**
     * Filter views by tab position. The cache is cleared together with the container whenever the
     * adapter changes or removeContainer runs.
     */
    private final SparseArray<View> filterViews = new SparseArray<>();
    /**
     * -1 while closed; set on each opening and reset by close.
     */
    private int currentPosition = -1;
    /**
     * Last tab opened, kept after close. It is 0 before any opening, so showMenu then opens the
     * first tab.
     */
    private int lastPosition = 0;
    private boolean orderByText = true;
    private boolean orderByIconNormal = true;
    private TabOnclickListener tabOnclickListener;
    private ContainerViewIsOpenListener containerViewIsOpenListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * dp to px, truncated toward zero.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        tabBar = new LinearLayout(context);
        tabBar.setId(TAB_BAR_ID);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        LayoutParams barLp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(44));
        barLp.addRule(ALIGN_PARENT_TOP);
        // Added in the constructor, so the bar and the container come before any children added by
        // inflation.
        addView(tabBar, barLp);

        container = new FrameLayout(context);
        // The container fills all the space below the bar, so a tap outside the filter view lands
        // on it and closes the menu.
        container.setBackgroundColor(0x88000000);
        container.setVisibility(GONE);
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        LayoutParams cLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cLp.addRule(BELOW, TAB_BAR_ID);
        addView(container, cLp);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // children from the layout are the content: put them under the bar and below the popup
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == tabBar || child == container) {
                continue;
            }
            // Relies on RelativeLayout params, which children inflated into this layout receive.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.addRule(BELOW, TAB_BAR_ID);
            child.setLayoutParams(lp);
        }
        // Inflated children were added after the container and would be drawn over it; bringing it
        // to the front keeps the popup above the content.
        container.bringToFront();
    }

    // ------------------------------------------------------------ adapter and tabs

    /** Sets the adapter and builds its tabs; with addContainerNow the filter views are made at once (else when first opened). */
    public void setMenuAdapter(MenuAdapterInterface adapter, boolean addContainerNow) {
        applyAdapter(adapter, addContainerNow);
    }

    /**
     * Closes first, so the open filter view and the open listener hear the close before that view
     * is thrown away. The old views are then dropped and the tabs are rebuilt from the new
     * adapter.
     */
    private void applyAdapter(MenuAdapterInterface adapter, boolean addContainerNow) {
        this.menuAdapter = adapter;
        close();
        filterViews.clear();
        container.removeAllViews();
        buildTabs();
        if (addContainerNow) {
            addContainerViews();
        }
    }

    public void setMenuAdapter(MenuAdapterInterface adapter) {
        setMenuAdapter(adapter, false);
    }

    /**
     * The library's adapter form (getCount / getTitle / getView, and getItemHeight as the room in px
     * left under the popup, as the app's adapters' getBottomMargin) works the same way.
     */
    public void setMenuAdapter(final com.valtavan.baselibrary.widget.filter.adapter.MenuAdapterInterface adapter,
                               boolean addContainerNow) {
        applyAdapter(new MenuAdapterInterface() {
            @Override
            public int getMenuCount() {
                return adapter.getCount();
            }

            @Override
            public String getMenuTitle(int position) {
                return adapter.getTitle(position);
            }

            @Override
            public View getView(DropDownMenu parent, int position, FrameLayout container) {
                return adapter.getView(parent, position, container);
            }

            @Override
            public int getBottomMargin(int position) {
                return adapter.getItemHeight(position);
            }
        }, addContainerNow);
    }

    private void buildTabs() {
        tabBar.removeAllViews();
        if (menuAdapter == null) {
            return;
        }
        int count = menuAdapter.getMenuCount();
        // Rebuilds the tabs from scratch with the normal colour and the adapter's titles, so any
        // chosen text shown before is lost.
        for (int i = 0; i < count; i++) {
            // Copies the index into a final local, so each listener keeps its own position.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(COLOR_NORMAL);
            tab.setPadding(dp(4), 0, dp(4), 0);
            tab.setText(menuAdapter.getMenuTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A TabOnclickListener takes the click over completely: the popup is neither
                    // opened nor closed here, and afterTabClick can close it later.
                    if (tabOnclickListener != null) {
                        tabOnclickListener.onTabClick(position);
                        return;
                    }
                    openFilterView(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Reapplied after every rebuild, because the new last tab starts with its adapter title
        // and the normal colour.
        applyOrderByStyle();
    }

    /** Makes every tab's filter view and puts it in the popup container (hidden). */
    public void addContainerViews() {
        if (menuAdapter == null) {
            return;
        }
        // Goes through getFilterView, so views already made are kept and only missing ones are
        // created.
        for (int i = 0; i < menuAdapter.getMenuCount(); i++) {
            getFilterView(i);
        }
    }

    /** The filter view of a tab, made by the adapter when first asked for. */
    public View getFilterView(int position) {
        View view = filterViews.get(position);
        // Made only for a valid position with an adapter. A null from the adapter is not cached,
        // so the adapter is asked again next time.
        if (view == null && menuAdapter != null && position >= 0 && position < menuAdapter.getMenuCount()) {
            view = menuAdapter.getView(this, position, container);
            if (view != null) {
                // A view the adapter already placed in a parent is left there, without the bottom
                // margin. Only a free view is added to the container, full width and as tall as
                // its content.
                if (view.getParent() == null) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // The margin keeps that many pixels of mask visible under the filter view.
                    // With 300, the popup ends 300 px above the container's bottom, and a tap in
                    // that strip closes the menu.
                    lp.bottomMargin = menuAdapter.getBottomMargin(position);
                    container.addView(view, lp);
                }
                // Clickable, so taps on the filter view's empty parts are consumed by it and do
                // not reach the container's close listener.
                view.setClickable(true);
                // Starts hidden; openFilterView decides which view is visible.
                view.setVisibility(GONE);
                filterViews.put(position, view);
            }
        }
        return view;
    }

    public View getContentView(int position) {
        return getFilterView(position);
    }

    /** Closes the popup and drops the filter views; they are made again when next opened. */
    public void removeContainer() {
        // close runs first, while the open view is still known, so its close callback fires.
        close();
        container.removeAllViews();
        filterViews.clear();
    }

    /**
     * Returns null outside the tab range, including for -1, so callers may pass currentPosition
     * unchecked.
     */
    private TextView tab(int position) {
        if (position < 0 || position >= tabBar.getChildCount()) {
            return null;
        }
        return (TextView) tabBar.getChildAt(position);
    }

    // ------------------------------------------------------------ open / close

    /** Opens the filter of the tab at position; when it is already open, closes it. */
    public void openFilterView(int position) {
        // A second tap on the open tab closes it.
        if (currentPosition == position && isShowing()) {
            close();
            return;
        }
        View view = getFilterView(position);
        // An invalid position, or an adapter that gave no view, leaves the menu as it was.
        if (view == null) {
            return;
        }
        // Read before the container is shown, so it tells a switch between tabs apart from a fresh
        // opening.
        boolean wasOpen = isShowing();
        // Only the chosen view stays visible. The others, including the one open before, are
        // hidden without a close callback.
        for (int i = 0; i < filterViews.size(); i++) {
            View v = filterViews.valueAt(i);
            v.setVisibility(v == view ? VISIBLE : GONE);
        }
        int old = currentPosition;
        currentPosition = position;
        // lastPosition follows every opening, so getCurrentTitle and showMenu still know this tab
        // after close.
        lastPosition = position;
        container.setVisibility(VISIBLE);
        // Raised on every opening, so the popup stays above the other children whatever their
        // order at that moment.
        container.bringToFront();
        // The tab open before loses its mark only when it differs from the new one.
        if (old >= 0 && old != position && tab(old) != null) {
            tab(old).setSelected(false);
        }
        if (tab(position) != null) {
            tab(position).setSelected(true);
        }
        // The view hears dropMenuSwithTab first when another tab was open, then
        // dropMenuContainerOpen in every case.
        if (view instanceof DromMenuStatusListener) {
            if (wasOpen) {
                ((DromMenuStatusListener) view).dropMenuSwithTab();
            }
            ((DromMenuStatusListener) view).dropMenuContainerOpen();
        }
        // Reported as open on every opening, also when only the tab changed.
        if (containerViewIsOpenListener != null) {
            containerViewIsOpenListener.containerViewStatus(position, true);
        }
    }

    /**
     * openMenu, showTab and switchTab all act exactly as openFilterView, including the close on a
     * second call for the open tab.
     */
    public void openMenu(int position) {
        openFilterView(position);
    }

    public void showTab(int position) {
        openFilterView(position);
    }

    public void switchTab(int position) {
        openFilterView(position);
    }

    /** Opens the tab opened last (the first one at start). */
    public void showMenu() {
        openFilterView(lastPosition);
    }

    public boolean isShowing() {
        // Open means the container is visible; there is no separate flag, so hiding the container
        // from outside also counts as closed.
        return container.getVisibility() == VISIBLE;
    }

    public boolean isMenuShowing() {
        return isShowing();
    }

    public boolean isMenuClosed() {
        return !isShowing();
    }

    public void close() {
        // A no-op when already closed, so listeners never hear two closes in a row.
        if (!isShowing()) {
            return;
        }
        container.setVisibility(GONE);
        // currentPosition still names the open tab here; it is cleared only at the end, after the
        // listeners have used it.
        View view = filterViews.get(currentPosition);
        if (view != null) {
            view.setVisibility(GONE);
            if (view instanceof DromMenuStatusListener) {
                ((DromMenuStatusListener) view).dropMenuContainerClose();
            }
        }
        if (tab(currentPosition) != null) {
            tab(currentPosition).setSelected(false);
        }
        if (containerViewIsOpenListener != null) {
            containerViewIsOpenListener.containerViewStatus(currentPosition, false);
        }
        currentPosition = -1;
    }

    /**
     * closeMenu, dismiss and collapseMenu are other names for close.
     */
    public void closeMenu() {
        close();
    }

    public void dismiss() {
        close();
    }

    public void collapseMenu() {
        close();
    }

    // ------------------------------------------------------------ titles

    /** The own title (the adapter's, not the pick it shows) of the tab opened last. */
    public String getCurrentTitle() {
        // Falls back to lastPosition when closed, which is 0 if no tab was ever opened.
        return ownTitle(currentPosition >= 0 ? currentPosition : lastPosition);
    }

    private String ownTitle(int position) {
        // Uses the adapter's title when the position is within its count; otherwise it uses what
        // the tab shows, which is "" for a missing tab.
        return menuAdapter != null && position < menuAdapter.getMenuCount() ? menuAdapter.getMenuTitle(position) : getTabTitle(position);
    }

    /** The text a tab shows now. */
    public String getCurrentTitle(int position) {
        return getTabTitle(position);
    }

    public String getTabTitle(int position) {
        TextView tab = tab(position);
        return tab == null ? "" : tab.getText().toString();
    }

    /** Sets the text of a tab; highlighted when a filter is chosen on it. */
    public void setTabTitleChecked(int position, String title, boolean checked) {
        TextView tab = tab(position);
        if (tab == null) {
            return;
        }
        // An empty title with an adapter restores the adapter's title; without an adapter, the
        // empty text is shown as is. With adapter title Price, ("", true) shows Price in the
        // normal colour, while ("Under 2M", true) shows highlighted.
        tab.setText(TextUtils.isEmpty(title) && menuAdapter != null ? menuAdapter.getMenuTitle(position) : title);
        // a tab that reads its own title (after 清空) shows no pick
        tab.setTextColor(checked && !tab.getText().toString().equals(ownTitle(position)) ? COLOR_SELECTED : COLOR_NORMAL);
    }

    /** Sets the text of the tab opened last (highlighted when checked) and closes the popup. */
    public void setCurrentIndicatorText(String title, boolean checked) {
        // Uses the open tab, or the last one opened when closed; the popup closes after the text
        // is set.
        int position = currentPosition >= 0 ? currentPosition : lastPosition;
        setTabTitleChecked(position, title, checked);
        close();
    }

    /**
     * The one-argument form always marks the text as chosen. The methods down to
     * setCurrentTabTitle are other names for the two-argument form.
     */
    public void setCurrentIndicatorText(String title) {
        setCurrentIndicatorText(title, true);
    }

    public void setMenuTitle(String title, boolean checked) {
        setCurrentIndicatorText(title, checked);
    }

    public void setCurrentTitle(String title, boolean checked) {
        setCurrentIndicatorText(title, checked);
    }

    public void setCurrentTabTitle(String title, boolean checked) {
        setCurrentIndicatorText(title, checked);
    }

    /** Sets a tab's text; it is highlighted when it differs from the adapter's title of the tab. */
    public void setPositionIndicatorText(int position, String title) {
        // Highlights only when the text is non-empty and differs from the adapter's title. With
        // title Price, "Price" or "" stay normal and "Under 2M" is highlighted; without an
        // adapter, or past its count, nothing is highlighted.
        boolean checked = menuAdapter != null && position < menuAdapter.getMenuCount()
                && !TextUtils.isEmpty(title) && !title.equals(menuAdapter.getMenuTitle(position));
        setTabTitleChecked(position, title, checked);
    }

    /**
     * setPositionText, setTabTitle, setTabText and syncTabTitle are other names for
     * setPositionIndicatorText.
     */
    public void setPositionText(int position, String title) {
        setPositionIndicatorText(position, title);
    }

    public void setTabTitle(int position, String title) {
        setPositionIndicatorText(position, title);
    }

    public void setTabText(int position, String title) {
        setPositionIndicatorText(position, title);
    }

    public void syncTabTitle(int position, String title) {
        setPositionIndicatorText(position, title);
    }

    /**
     * Passes checked as true, but setTabTitleChecked still shows the adapter's own title in the
     * normal colour.
     */
    public void setIndicatorSelected(int position, String title) {
        setTabTitleChecked(position, title, true);
    }

    public void setIndicatorSelected(int position, String title, boolean selected) {
        setTabTitleChecked(position, title, selected);
    }

    /** Sets a tab back to the given text, not highlighted. */
    public void resetTabTitle(int position, String title) {
        setTabTitleChecked(position, title, false);
    }

    /** Every tab back to the adapter's title, not highlighted; the popup closes. */
    public void resetTabs() {
        // Closes first; the adapter check comes after, so the popup closes even without an
        // adapter.
        close();
        if (menuAdapter == null) {
            return;
        }
        // Runs over the built tabs, whose number matches the adapter's count at the last build.
        // This also resets the last tab's text and colour from applyOrderByStyle until the tabs
        // are rebuilt.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            setTabTitleChecked(i, menuAdapter.getMenuTitle(i), false);
        }
    }

    public void resetTitles() {
        resetTabs();
    }

    public void resetTabTitleText() {
        resetTabs();
    }

    /** The tabs lose their marked (selected) state; the popup and the titles stay. */
    public void tabViewReset() {
        // Only the selected state changes; the open popup, the texts and the colours are
        // untouched.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(false);
        }
    }

    /**
     * resetAllTabs, resetMenu and resetMenus are other names for resetTabs.
     */
    public void resetAllTabs() {
        resetTabs();
    }

    public void resetMenu() {
        resetTabs();
    }

    public void resetMenus() {
        resetTabs();
    }

    /** Builds the tabs again from the adapter (titles may have changed). */
    public void refreshTabs() {
        // The filter views and their cache survive; only the tab views are made again.
        close();
        buildTabs();
    }

    /**
     * refreshMenu and setupMenus rebuild the tabs exactly as refreshTabs does.
     */
    public void refreshMenu() {
        refreshTabs();
    }

    public void setupMenus() {
        refreshTabs();
    }

    /**
     * These two forward straight to setTabTitleChecked with the given flag.
     */
    public void setTabTitle(int position, String title, boolean checked) {
        setTabTitleChecked(position, title, checked);
    }

    public void setTabText(int position, String title, boolean checked) {
        setTabTitleChecked(position, title, checked);
    }

    /**
     * setSelectedTitle and setCheckedTitle always pass true; the three after them pass false
     * through resetTabTitle.
     */
    public void setSelectedTitle(int position, String title) {
        setTabTitleChecked(position, title, true);
    }

    public void setCheckedTitle(int position, String title) {
        setTabTitleChecked(position, title, true);
    }

    public void setNormalTitle(int position, String title) {
        resetTabTitle(position, title);
    }

    public void resetTitle(int position, String title) {
        resetTabTitle(position, title);
    }

    public void resetIndicatorText(int position, String title) {
        resetTabTitle(position, title);
    }

    /**
     * updateTabText, setPositionTitle and setIndicatorText work out the highlight as
     * setPositionIndicatorText does.
     */
    public void updateTabText(int position, String title) {
        setPositionIndicatorText(position, title);
    }

    public void setPositionTitle(int position, String title) {
        setPositionIndicatorText(position, title);
    }

    public void setIndicatorText(int position, String title) {
        setPositionIndicatorText(position, title);
    }

    public void setCurrentTabText(String title, boolean checked) {
        setCurrentIndicatorText(title, checked);
    }

    public String getTabText(int position) {
        return getTabTitle(position);
    }

    public String getTitle(int position) {
        return getTabTitle(position);
    }

    public View getMenuView(int position) {
        return getFilterView(position);
    }

    /**
     * setCurrentTab and open toggle like openFilterView; showCurrentMenu reopens the last tab
     * opened.
     */
    public void setCurrentTab(int position) {
        openFilterView(position);
    }

    public void open(int position) {
        openFilterView(position);
    }

    public void showCurrentMenu() {
        showMenu();
    }

    /**
     * These reset names all end in resetTabs, which closes the popup and restores every title.
     */
    public void resetDropDownMenu() {
        resetTabs();
    }

    public void resetAll() {
        resetTabs();
    }

    public void reset() {
        resetTabs();
    }

    public void resetTabTexts() {
        resetTabs();
    }

    /** Nothing chosen any more: every tab back to its title. */
    public void resetSelections() {
        resetTabs();
    }

    /**
     * refresh, refreshMenus and setTabTiles rebuild the tabs as refreshTabs does.
     */
    public void refresh() {
        refreshTabs();
    }

    public void refreshMenus() {
        refreshTabs();
    }

    public void setTabTiles() {
        refreshTabs();
    }

    // ------------------------------------------------------------ look and listeners

    public void setFixTabaIndicator(int colorRes) {
        // Takes a colour resource id, not a colour value, and colours the whole tab bar.
        tabBar.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Whether the last (sort) tab shows its title (else it is left as a bare sort tab). */
    public void setOrderByText(boolean showText) {
        this.orderByText = showText;
        applyOrderByStyle();
    }

    /** Whether the sort tab is in its normal (no sort chosen) state. */
    public void setOrderByIconNormal(boolean normal) {
        this.orderByIconNormal = normal;
        applyOrderByStyle();
    }

    private void applyOrderByStyle() {
        // Takes the last tab as the sort tab. Nothing happens before tabs exist or without an
        // adapter.
        TextView last = tab(tabBar.getChildCount() - 1);
        if (last == null || menuAdapter == null) {
            return;
        }
        if (!orderByText) {
            // With orderByText true the text is left as it is; the adapter's title returns on the
            // next rebuild.
            last.setText("排序");
        }
        // The colour follows orderByIconNormal only; a later setTabTitleChecked on this tab sets
        // its colour again.
        last.setTextColor(orderByIconNormal ? COLOR_NORMAL : COLOR_SELECTED);
    }

    /** Called a moment after a tab click that a TabOnclickListener took over: closes this menu's own popup. */
    public void afterTabClick() {
        close();
    }

    public void setOnTabclickListener(TabOnclickListener listener) {
        this.tabOnclickListener = listener;
    }

    /**
     * The listener is told the position and true on every opening, and false on each close.
     */
    public void setContainerViewIsOpenListener(ContainerViewIsOpenListener listener) {
        this.containerViewIsOpenListener = listener;
    }
}
