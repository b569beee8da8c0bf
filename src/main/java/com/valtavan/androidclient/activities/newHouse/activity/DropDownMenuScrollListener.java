/*
 * Drives two effects from one ListView's scroll: whether a floating DropDownMenu is visible, and
 * the alpha of the title bar. Each value is compared with the last one sent and pushed out only
 * when it changes. Visibility goes to the OnDataChangeListener if one is set, otherwise straight
 * to the menu. Alpha goes to the title background, the title name and both listeners. The title
 * bar and title name views are optional and are set after construction; every use of them checks
 * for null.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtavan.androidclient.widgets.filter.DropDownMenu;

/**
 * Scroll listener of a list whose filter bar is its last header row: once that row reaches the
 * title bar, the floating drop-down menu (a copy of the bar fixed under the title) is shown, and
 * hidden again when the row scrolls back down. While the first header scrolls away the title bar
 * fades in (alpha 0..255), and the title name shows once it is opaque.
 */
public class DropDownMenuScrollListener implements AbsListView.OnScrollListener {

    public interface OnDataChangeListener {
        void onDropDownMenuVisibilityChange(int visibility);

        void onTitleAlphaChange(int alpha);
    }

    public interface OnListScrollListener {
        void onAlphaChanged(int alphaValue);
    }

    private final Context context;
    private final ListView listView;
    private final DropDownMenu dropDownMenu;
    private View titleBarView;
    private TextView titleNameView;
    /**
     * False by default. Until it is enabled the background keeps its alpha, while the title name
     * and the listeners still follow the computed value.
     */
    private boolean scrollChangeEnabled;
    private boolean enable = true;
    /**
     * Stays true until the list goes idle, so the menu is kept visible for the whole scroll that a
     * tap on a tab starts, even before the inline bar arrives.
     */
    private boolean filterClicked;
    private int filterPosition;
    /**
     * The value -1 is never a real alpha or visibility, so the first onScroll always sends both
     * values.
     */
    private int lastAlpha = -1;
    private int lastVisibility = -1;
    private OnDataChangeListener onDataChangeListener;
    private OnListScrollListener onListScrollListener;

    public DropDownMenuScrollListener(Context context, ListView listView, DropDownMenu dropDownMenu) {
        this.context = context;
        this.listView = listView;
        this.dropDownMenu = dropDownMenu;
    }

    public void setTitleBarView(View titleBarView) {
        this.titleBarView = titleBarView;
    }

    public void setTitleNameView(TextView titleNameView) {
        this.titleNameView = titleNameView;
    }

    /** Whether scrolling changes the title bar's alpha. */
    public void setScrollChangeEnabled(boolean scrollChangeEnabled) {
        this.scrollChangeEnabled = scrollChangeEnabled;
    }

    /** A disabled listener leaves the title bar and the menu as they are. */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** A tab of the inline filter bar was tapped: the menu stays shown while the list scrolls to it. */
    public void setFilterClicked(boolean filterClicked) {
        this.filterClicked = filterClicked;
    }

    /** The tab tapped on the inline filter bar. */
    public void setFilterPosition(int filterPosition) {
        this.filterPosition = filterPosition;
    }

    public int getFilterPosition() {
        return filterPosition;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    public void setOnListScrollListener(OnListScrollListener onListScrollListener) {
        this.onListScrollListener = onListScrollListener;
    }

    /** List position of the inline filter bar (the last header row). */
    public int getFirstVisiblePosition() {
        // Example: three header rows give position 2. With no headers the result is clamped to 0.
        return Math.max(0, listView.getHeaderViewsCount() - 1);
    }

    public int getFilterViewPosition() {
        // Returns the same position as getFirstVisiblePosition.
        return getFirstVisiblePosition();
    }

    public int getScrollPosition() {
        return getFirstVisiblePosition();
    }

    private int titleHeight() {
        // Without a title bar this is 0, so the menu shows only once the bar touches the top of
        // the list, and the fade uses the full header height.
        return titleBarView != null ? titleBarView.getHeight() : 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            filterClicked = false;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With no children there is no row to measure, and the getChildAt(0) below would have
        // nothing to read.
        if (!enable || listView.getChildCount() == 0) {
            return;
        }
        // 1. the floating menu: shown once the inline filter bar is at (or past) the title bar
        int filterRow = getFirstVisiblePosition();
        boolean reached;
        // The filter row's position is above the first visible item, so it has already scrolled
        // off the top.
        if (firstVisibleItem > filterRow) {
            reached = true;
        } else if (filterRow < firstVisibleItem + listView.getChildCount()) {
            View row = listView.getChildAt(filterRow - firstVisibleItem);
            reached = row != null && row.getTop() <= titleHeight();
        } else {
            // The filter row is still below the visible children.
            reached = false;
        }
        int visibility = (reached || filterClicked) ? View.VISIBLE : View.INVISIBLE;
        if (visibility != lastVisibility) {
            lastVisibility = visibility;
            if (onDataChangeListener != null) {
                onDataChangeListener.onDropDownMenuVisibilityChange(visibility);
            } else if (dropDownMenu != null) {
                dropDownMenu.setVisibility(visibility);
            }
        }

        // 2. the title bar fades in while the first header row scrolls away
        int alpha;
        // Once row 0 has left the top, the first header is fully gone and the title becomes
        // opaque.
        if (firstVisibleItem > 0) {
            alpha = 255;
        } else {
            View first = listView.getChildAt(0);
            int range = first.getHeight() - titleHeight();
            // Example: a 600 px header under a 120 px title gives a range of 480. A top of -240
            // gives 240*255/480 = 127. The result is clamped to 0..255, and a header no taller
            // than the title makes the bar opaque at once.
            alpha = range <= 0 ? 255 : Math.min(255, Math.max(0, -first.getTop() * 255 / range));
        }
        if (alpha != lastAlpha) {
            lastAlpha = alpha;
            if (scrollChangeEnabled && titleBarView != null) {
                Drawable background = titleBarView.getBackground();
                if (background != null) {
                    // mutate gives this view its own drawable state, so the alpha does not spread
                    // to other views that share the same drawable.
                    background.mutate().setAlpha(alpha);
                }
            }
            if (titleNameView != null) {
                // The title name shows only at full opacity and hides at every lower alpha.
                titleNameView.setVisibility(alpha == 255 ? View.VISIBLE : View.INVISIBLE);
            }
            if (onDataChangeListener != null) {
                onDataChangeListener.onTitleAlphaChange(alpha);
            }
            if (onListScrollListener != null) {
                onListScrollListener.onAlphaChanged(alpha);
            }
        }
    }
}
