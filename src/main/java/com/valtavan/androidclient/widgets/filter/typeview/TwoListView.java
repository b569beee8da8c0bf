/*
 * Builds two equal-width single-choice ListViews in code and drives a two-level filter with them.
 * chooseLeft is the hub: it records leftChecked, checks the left row and fills the right column,
 * either from the left listener on a tap or, on rebuilds and restores, by reflecting on the left
 * row for getSubregions or getStations. itemChecked restores a selection from an id by reflecting
 * on rows for an id getter, then writes the found row's name into a DropDownMenu tab. Rows live in
 * leftItems and rightItems; fill hands them to the adapters and click handling indexes them.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valtavan.androidclient.widgets.filter.DropDownMenu;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A two-column filter (e.g. district, then its areas): tapping a left row asks the listener for the
 * right column's rows (no rows: the choice is complete); tapping a right row reports both choices.
 */
public class TwoListView<LEFT, RIGHT> extends LinearLayout {

    /**
     * provideMidList, the method chooseLeft calls, defaults to provideRightList, which defaults to
     * null, so an implementer may override either name; overriding neither gives no right rows.
     */
    public interface OnLeftItemClickListener<L, R> {
        /** The rows of the right column for the chosen left row, or null when there are none. */
        default List<R> provideMidList(L leftBean, int leftPosition) {
            return provideRightList(leftBean, leftPosition);
        }

        default List<R> provideRightList(L leftBean, int leftPosition) {
            return null;
        }
    }

    /**
     * The click handler calls provideRightList, which defaults to onRightItemClick, so overriding
     * either name receives the right choice; the innermost default does nothing.
     */
    public interface OnMidItemClickListener<L, R> {
        /** A right row was chosen under the left row. */
        default void provideRightList(int leftPosition, L leftBean, int rightPosition, R rightBean) {
            onRightItemClick(leftPosition, leftBean, rightPosition, rightBean);
        }

        default void onRightItemClick(int leftPosition, L leftBean, int rightPosition, R rightBean) {
        }
    }

    private final ListView leftList;
    private final ListView rightList;
    /**
     * Held as plain BaseAdapter; fill decides by runtime type how to hand rows to each.
     */
    private BaseAdapter leftAdapter;
    private BaseAdapter rightAdapter;
    private List<LEFT> leftItems = new ArrayList<>();
    private List<RIGHT> rightItems = new ArrayList<>();
    private OnLeftItemClickListener<LEFT, RIGHT> onLeftItemClickListener;
    private OnMidItemClickListener<LEFT, RIGHT> onMidItemClickListener;
    /**
     * Index of the chosen left row, or -1; right taps are ignored while it is below 0.
     */
    private int leftChecked = -1;

    public TwoListView(Context context) {
        this(context, null);
    }

    public TwoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        leftList = new ListView(context);
        leftList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        leftList.setDivider(null);
        leftList.setBackgroundColor(0xFFF5F5F5);
        // Width 0 with weight 1 on both children splits the width evenly between the two columns.
        addView(leftList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        rightList = new ListView(context);
        rightList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        rightList.setDivider(null);
        addView(rightList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseLeft(position);
            }
        });
        rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A right tap needs a chosen left row, because the listener gets the left row read
                // from leftItems at leftChecked.
                if (position < 0 || position >= rightItems.size() || leftChecked < 0) {
                    return;
                }
                rightList.setItemChecked(position, true);
                if (onMidItemClickListener != null) {
                    onMidItemClickListener.provideRightList(leftChecked, leftItems.get(leftChecked), position, rightItems.get(position));
                }
            }
        });
    }

    private void chooseLeft(int position) {
        chooseLeft(position, true);
    }

    /** tapped: the listener gives the right rows (and may complete the filter); else (a rebuild or restore) the row's own. */
    private void chooseLeft(int position, boolean tapped) {
        // Out-of-range positions, including any tap while leftItems is empty, leave all state
        // unchanged.
        if (position < 0 || position >= leftItems.size()) {
            return;
        }
        leftChecked = position;
        leftList.setItemChecked(position, true);
        // On a tap the listener decides the rows (null meaning none); otherwise rowsUnder reads
        // them from the row itself, so a restore never calls the listener.
        List<RIGHT> right = !tapped ? rowsUnder(leftItems.get(position)) : onLeftItemClickListener == null ? null
                : onLeftItemClickListener.provideMidList(leftItems.get(position), position);
        setRightList(right, -1);
        // INVISIBLE rather than GONE keeps the right column's space, so the left column stays half
        // the width even when there are no right rows.
        rightList.setVisibility(right == null || right.isEmpty() ? INVISIBLE : VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private static <T> void fill(BaseAdapter adapter, List<T> items) {
        if (adapter instanceof com.valtavan.androidclient.widgets.filter.adapter.BaseBaseAdapter) {
            ((com.valtavan.androidclient.widgets.filter.adapter.BaseBaseAdapter<T>) adapter).setList(items);
        } else if (adapter instanceof com.valtavan.baselibrary.widget.filter.adapter.BaseBaseAdapter) {
            ((com.valtavan.baselibrary.widget.filter.adapter.BaseBaseAdapter<T>) adapter).setItems(items);
        }
    }

    // ------------------------------------------------------------ adapters and listeners (both naming styles)

    public TwoListView<LEFT, RIGHT> leftAdapter(BaseAdapter adapter) {
        this.leftAdapter = adapter;
        leftList.setAdapter(adapter);
        return this;
    }

    public TwoListView<LEFT, RIGHT> setLeftAdapter(BaseAdapter adapter) {
        return leftAdapter(adapter);
    }

    public TwoListView<LEFT, RIGHT> midAdapter(BaseAdapter adapter) {
        this.rightAdapter = adapter;
        rightList.setAdapter(adapter);
        return this;
    }

    public TwoListView<LEFT, RIGHT> setRightAdapter(BaseAdapter adapter) {
        return midAdapter(adapter);
    }

    public TwoListView<LEFT, RIGHT> onLeftItemClickListener(OnLeftItemClickListener<LEFT, RIGHT> listener) {
        this.onLeftItemClickListener = listener;
        return this;
    }

    public TwoListView<LEFT, RIGHT> setOnLeftItemClickListener(OnLeftItemClickListener<LEFT, RIGHT> listener) {
        return onLeftItemClickListener(listener);
    }

    public TwoListView<LEFT, RIGHT> onMidItemClickListener(OnMidItemClickListener<LEFT, RIGHT> listener) {
        this.onMidItemClickListener = listener;
        return this;
    }

    public TwoListView<LEFT, RIGHT> setOnRightItemClickListener(OnMidItemClickListener<LEFT, RIGHT> listener) {
        return onMidItemClickListener(listener);
    }

    // ------------------------------------------------------------ data

    /** The left rows; the row at checkedPosition (if any) is chosen and its right rows shown. */
    public void setLeftList(List<LEFT> list, int checkedPosition) {
        // The old choice is cleared first; with an out-of-range checkedPosition nothing is chosen
        // and the right column is left as it was.
        leftItems = list == null ? new ArrayList<LEFT>() : list;
        fill(leftAdapter, leftItems);
        leftList.clearChoices();
        leftChecked = -1;
        if (checkedPosition >= 0 && checkedPosition < leftItems.size()) {
            chooseLeft(checkedPosition, false);
        }
    }

    public void setRightList(List<RIGHT> list, int checkedPosition) {
        // Checks are cleared before the new check, so -1 or an out-of-range index leaves no right
        // row checked; visibility is left to the callers.
        rightItems = list == null ? new ArrayList<RIGHT>() : list;
        fill(rightAdapter, rightItems);
        rightList.clearChoices();
        if (checkedPosition >= 0 && checkedPosition < rightItems.size()) {
            rightList.setItemChecked(checkedPosition, true);
        }
    }

    /** Nothing chosen; the first left row is shown with its right rows. */
    public void resetListView() {
        // chooseLeft(0, false) then checks row 0 again and reloads its own right rows, so after a
        // reset leftChecked is 0 and the first row is checked.
        leftList.clearChoices();
        rightList.clearChoices();
        if (!leftItems.isEmpty()) {
            chooseLeft(0, false);
        }
    }

    public void clearSelection() {
        resetListView();
    }

    private static String idOf(Object bean) {
        // Tries the getters in this order and returns the first non-null value as text; a missing
        // or throwing getter moves on to the next, and null means no usable id.
        for (String getter : new String[]{"getInternalID", "getId", "getValue"}) {
            try {
                // getMethod finds only public methods taking no arguments, including inherited
                // ones.
                Method m = bean.getClass().getMethod(getter);
                Object v = m.invoke(bean);
                if (v != null) {
                    return v.toString();
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /** The rows under a left row (its subregions or stations), without asking the listener. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> rowsUnder(Object bean) {
        // Returns the first non-null list from getSubregions or getStations, cast unchecked to the
        // caller's element type, or null when the row has neither.
        for (String getter : new String[]{"getSubregions", "getStations"}) {
            try {
                Object rows = bean.getClass().getMethod(getter).invoke(bean);
                if (rows != null) {
                    return (List<T>) rows;
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    private static String nameOf(Object bean) {
        // Falls back to String.valueOf, so the title is never null; a bean with none of these
        // getters shows its toString text.
        for (String getter : new String[]{"getName", "getDesc", "getTitle"}) {
            try {
                Object v = bean.getClass().getMethod(getter).invoke(bean);
                if (v != null) {
                    return v.toString();
                }
            } catch (Exception ignored) {
            }
        }
        return String.valueOf(bean);
    }

    private static void showTitle(DropDownMenu menu, int tabPosition, Object bean) {
        // A null menu is allowed; then only the lists change and no title is written.
        if (menu != null) {
            menu.setPositionIndicatorText(tabPosition, nameOf(bean));
        }
    }

    /**
     * Marks the row whose id is id (a left row, or a right row under one of the left rows) and shows
     * its name as the title of the menu tab at tabPosition.
     */
    public void itemChecked(String id, DropDownMenu menu, int tabPosition) {
        if (id == null) {
            return;
        }
        // Each left row is tested before its own right rows, so the first match in that order
        // wins; e.g. an id equal to a right row under row 0 and to left row 2 matches under row 0.
        for (int i = 0; i < leftItems.size(); i++) {
            LEFT left = leftItems.get(i);
            if (id.equals(idOf(left))) {
                chooseLeft(i, false);
                showTitle(menu, tabPosition, left);
                return;
            }
            // Right rows come from reflection on the left row, not from the listener, so a restore
            // works with no listener set.
            List<RIGHT> right = rowsUnder(left);
            if (right == null) {
                continue;
            }
            for (int j = 0; j < right.size(); j++) {
                if (id.equals(idOf(right.get(j)))) {
                    // Sets the left choice directly instead of through chooseLeft, which would
                    // load the right rows with none checked.
                    leftChecked = i;
                    leftList.setItemChecked(i, true);
                    setRightList(right, j);
                    // Shown explicitly because setRightList never changes visibility.
                    rightList.setVisibility(VISIBLE);
                    showTitle(menu, tabPosition, right.get(j));
                    return;
                }
            }
        }
    }

    public void restoreSelection(String id, DropDownMenu menu, int tabPosition) {
        itemChecked(id, menu, tabPosition);
    }
}
