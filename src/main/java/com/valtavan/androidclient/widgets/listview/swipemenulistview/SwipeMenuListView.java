/*
 * Turns a leftward swipe on a row into a popup bar of buttons laid over the row's right end.
 * onTouchEvent remembers the row under the finger on down and checks the gesture on up. showMenu
 * then asks the creator for a fresh menu, builds one TextView per item and shows them in a
 * PopupWindow, replacing any bar already open. A button tap closes the bar and reports the row
 * position, the menu and the button index.
 */
package com.valtavan.androidclient.widgets.listview.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A list whose rows, swiped to the left, show the buttons of their menu (made by the
 * SwipeMenuCreator) at the row's right end; a tap on a button goes to the OnMenuItemClickListener.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    /**
     * 40 dp in pixels; at density 2 a swipe must travel more than 80 px to the left.
     */
    private final float swipeDistance;
    /**
     * The one bar on screen, kept so that a new swipe or a button tap can dismiss it.
     */
    private PopupWindow menuWindow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeDistance = 40 * context.getResources().getDisplayMetrics().density;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // INVALID_POSITION when the touch misses every row, which rules out a menu.
                downPosition = pointToPosition((int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // For example, down at x 600 and up at x 450 with 30 px of vertical drift gives dx
                // -150, which passes 80, and 150 is more than 60, so the menu opens; rightward or
                // steep gestures fall through.
                if (menuCreator != null && downPosition != INVALID_POSITION && -dx > swipeDistance
                        && Math.abs(dx) > Math.abs(dy) * 2) {
                    showMenu(downPosition);
                    downPosition = INVALID_POSITION;
                    // The list gets a cancel instead of the up, so the swipe is not also taken as
                    // a press or an item click on that row.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void showMenu(final int position) {
        // The child index is counted from the first visible row; it is null if the row has
        // scrolled off screen.
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) {
            return;
        }
        final SwipeMenu menu = new SwipeMenu(getContext());
        menuCreator.create(menu);
        // A creator that adds nothing means no bar is shown.
        if (menu.getMenuItems().isEmpty()) {
            return;
        }
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int totalWidth = 0;
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            final int index = i;
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            button.setTextColor(item.getTitleColor() != 0 ? item.getTitleColor() : Color.WHITE);
            if (item.getTitleSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.getTitleSize());
            }
            Drawable bg = item.getBackground();
            button.setBackground(bg != null ? bg : new ColorDrawable(Color.GRAY));
            // Unset widths give square buttons: a 200 px high row makes each such button 200 px
            // wide.
            int width = item.getWidth() > 0 ? item.getWidth() : row.getHeight();
            totalWidth += width;
            bar.addView(button, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuWindow != null) {
                        menuWindow.dismiss();
                    }
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                }
            });
        }
        if (menuWindow != null) {
            menuWindow.dismiss();
        }
        // The popup is focusable so it takes input, and with outside touch on it closes on a tap
        // elsewhere.
        menuWindow = new PopupWindow(bar, totalWidth, row.getHeight(), true);
        menuWindow.setOutsideTouchable(true);
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Anchored below the row, then shifted up one row height and right by the row width minus
        // the bar width: a 1080 px row with two 200 px buttons puts the bar at x 680, over the
        // row.
        menuWindow.showAsDropDown(row, row.getWidth() - totalWidth, -row.getHeight());
    }
}
