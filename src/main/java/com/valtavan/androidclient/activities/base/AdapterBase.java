/*
 * Keeps all rows in one private list that grows only through appendToList and empties through
 * clear; both notify the list view afterwards. Count, items and ids come straight from that list,
 * each id being the row's position, and getView hands row building to getExView.
 */
package com.valtavan.androidclient.activities.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a growing list: pages are appended with appendToList, clear empties it;
 * a subclass makes each row in getExView.
 */
public abstract class AdapterBase<T> extends BaseAdapter {
    private final List<T> mList = new ArrayList<>();

    /**
     * Returns the live list, not a copy; changes made through it are not announced with
     * notifyDataSetChanged.
     */
    public List<T> getList() {
        return mList;
    }

    public void appendToList(List<T> list) {
        // A null page is ignored with no refresh, while an empty page still triggers
        // notifyDataSetChanged.
        if (list == null) {
            return;
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        // A position outside 0 to getCount() - 1 throws IndexOutOfBoundsException from
        // ArrayList.get.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getExView(position, convertView, parent);
    }

    protected abstract View getExView(int position, View convertView, ViewGroup parent);
}
