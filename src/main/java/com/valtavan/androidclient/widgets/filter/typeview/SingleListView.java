/*
 * Shows a single-choice ListView whose rows are held in items, a list shared with whichever of two
 * BaseBaseAdapter kinds was set. setAdapter must come before setList, because setList pushes rows
 * only to the adapter already held. A tap checks the row and passes it to the
 * OnFilterItemClickListener, and setTitleItemChecked checks the first row a caller's callback
 * accepts. The many alias methods all forward to these few.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.valtavan.androidclient.widgets.filter.adapter.BaseBaseAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column filter list with a single choice: set the rows (setList / setData with the position
 * to check, -1 for none), tap a row to choose it (the listener gets the row), or check the row that
 * matches a value (setTitleItemChecked with an IntentTitle that tells whether a row matches).
 */
public class SingleListView<DATA> extends ListView implements AdapterView.OnItemClickListener {

    /** Tells whether the row at position matches (and may mark it); true stops the search. */
    public interface IntentTitle<T> {
        boolean dealTitle(int position, T t);
    }

    /**
     * Held as a plain BaseAdapter so either adapter kind fits; setList tests its runtime type to
     * choose between setList and setItems.
     */
    private BaseAdapter adapter;
    /**
     * The rows now shown; never null, since setList turns null into an empty list, and both clicks
     * and matching index into it.
     */
    private List<DATA> items = new ArrayList<>();
    private OnFilterItemClickListener<DATA> onItemClickListener;

    public SingleListView(Context context) {
        this(context, null);
    }

    public SingleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Single choice mode makes the ListView keep one checked row, so each setItemChecked call
        // unchecks the previous row.
        setChoiceMode(CHOICE_MODE_SINGLE);
        setDivider(null);
        setBackgroundColor(Color.WHITE);
        // The view listens to its own clicks; a later call that passes a plain
        // AdapterView.OnItemClickListener replaces this and the filter listener is then no longer
        // called.
        setOnItemClickListener(this);
    }

    /**
     * The overloads differ only in which package's BaseBaseAdapter they accept; both store and
     * attach the adapter the same way.
     */
    public SingleListView<DATA> setAdapter(BaseBaseAdapter<DATA> adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
        return this;
    }

    public SingleListView<DATA> setAdapter(com.valtavan.baselibrary.widget.filter.adapter.BaseBaseAdapter<DATA> adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
        return this;
    }

    public SingleListView<DATA> adapter(BaseBaseAdapter<DATA> adapter) {
        return setAdapter(adapter);
    }

    public SingleListView<DATA> adapter(com.valtavan.baselibrary.widget.filter.adapter.BaseBaseAdapter<DATA> adapter) {
        return setAdapter(adapter);
    }

    public SingleListView<DATA> setFilterAdapter(BaseBaseAdapter<DATA> adapter) {
        return setAdapter(adapter);
    }

    public SingleListView<DATA> setFilterAdapter(com.valtavan.baselibrary.widget.filter.adapter.BaseBaseAdapter<DATA> adapter) {
        return setAdapter(adapter);
    }

    public SingleListView<DATA> onItemClick(OnFilterItemClickListener<DATA> listener) {
        return setOnItemClickListener(listener);
    }

    public SingleListView<DATA> setOnFilterItemClickListener(OnFilterItemClickListener<DATA> listener) {
        return setOnItemClickListener(listener);
    }

    /**
     * Overloads ListView's own setOnItemClickListener by parameter type; this one only stores the
     * filter listener that onItemClick calls.
     */
    public SingleListView<DATA> setOnItemClickListener(OnFilterItemClickListener<DATA> listener) {
        this.onItemClickListener = listener;
        return this;
    }

    /** Shows list and checks the row at checkedPosition (-1: none). */
    @SuppressWarnings("unchecked")
    public void setList(List<DATA> list, int checkedPosition) {
        // The given list is kept by reference, so later changes the caller makes to it show up in
        // getList, clicks and matching.
        items = list == null ? new ArrayList<DATA>() : list;
        // With any other adapter type, or none, the rows are stored here but never reach the
        // adapter.
        if (adapter instanceof BaseBaseAdapter) {
            ((BaseBaseAdapter<DATA>) adapter).setList(items);
        } else if (adapter instanceof com.valtavan.baselibrary.widget.filter.adapter.BaseBaseAdapter) {
            ((com.valtavan.baselibrary.widget.filter.adapter.BaseBaseAdapter<DATA>) adapter).setItems(items);
        }
        // Old checks go first, so -1 or an out-of-range position leaves nothing checked; e.g. 5
        // rows with position 5 checks none.
        clearChoices();
        if (checkedPosition >= 0 && checkedPosition < items.size()) {
            setItemChecked(checkedPosition, true);
        }
    }

    public void setData(List<DATA> list, int checkedPosition) {
        setList(list, checkedPosition);
    }

    public List<DATA> getList() {
        return items;
    }

    /**
     * Goes through the rows until intentTitle says one matches; that row is checked. The value is
     * what the caller matches against (its IntentTitle compares it with each row).
     */
    public void setTitleItemChecked(Object value, IntentTitle<DATA> intentTitle) {
        if (intentTitle == null) {
            return;
        }
        // Scans in list order and stops at the first row the callback accepts, so later rows that
        // would also match are never checked.
        for (int i = 0; i < items.size(); i++) {
            if (intentTitle.dealTitle(i, items.get(i))) {
                setItemChecked(i, true);
                // Scrolls so the match sits about two rows below the top; e.g. a match at 7 puts
                // row 5 first, while a match at 1 clamps to row 0.
                setSelection(Math.max(0, i - 2));
                return;
            }
        }
    }

    public void setCheckedItem(Object value, IntentTitle<DATA> intentTitle) {
        setTitleItemChecked(value, intentTitle);
    }

    public void checkItem(Object value, IntentTitle<DATA> intentTitle) {
        setTitleItemChecked(value, intentTitle);
    }

    public void setCheckedValue(Object value, IntentTitle<DATA> intentTitle) {
        setTitleItemChecked(value, intentTitle);
    }

    public void checkItemByValue(Object value, IntentTitle<DATA> intentTitle) {
        setTitleItemChecked(value, intentTitle);
    }

    public void selectMatchedItem(Object value, IntentTitle<DATA> intentTitle) {
        setTitleItemChecked(value, intentTitle);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside items, such as header or footer rows, are ignored and reach no
        // listener.
        if (position < 0 || position >= items.size()) {
            return;
        }
        setItemChecked(position, true);
        if (onItemClickListener != null) {
            // The listener takes a SparseBooleanArray as for multiple choice; here it always holds
            // only the clicked position set to true.
            SparseBooleanArray checked = new SparseBooleanArray();
            checked.put(position, true);
            onItemClickListener.onItemClick(checked, items.get(position), position);
        }
    }
}
