/*
 * Base list adapter that keeps a typed item list and refreshes the view after each change through
 * notifyDataSetChanged. Subclasses supply only the row view; count, item lookup and id come from
 * the list. Most add methods ignore null input. setItems stores the given list itself, so later
 * changes also show up in the caller's list.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBaseAdapter<T> extends BaseAdapter {


    /**
     * Never null after construction, because setItems replaces null with an empty list.
     */
    public List<T> items;
    protected Context context;

    public BaseBaseAdapter(List<T> items, Context context) {
        this.setItems(items);
        this.context = context;
    }

    public void addItemsToFront(List<T> items) {
        if (items == null) {
            return;
        }
        // The block is inserted at index 0 and keeps its order; for example, adding [x, y] to [a]
        // gives [x, y, a].
        this.items.addAll(0, items);
        notifyDataSetChanged();

    }

    public List<T> getItems() {
        return items;
    }

    /**
     * The current list object is cleared and refilled, so anyone holding a reference to it sees
     * the new contents.
     */
    public void replaceItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>(0);
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        if (items == null) {
            items = new ArrayList<>(0);
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when items are inserted at the
        // front.
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    public void addItems(List<T> items) {
        if (items == null) {
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItemToFront(T item) {
        if (item == null) {
            return;
        }
        this.items.add(0, item);
        notifyDataSetChanged();

    }

    public void addItem(T item) {
        if (item == null) {
            return;
        }
        this.items.add(item);
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }

    }
}
