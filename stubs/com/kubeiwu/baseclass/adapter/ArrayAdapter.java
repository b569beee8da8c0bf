// Stands in for ArrayAdapter of the kubeiwu baseclass library (com.kubeiwu.baseclass): a list adapter over a
// List the caller swaps in with setmItems(); subclasses write getView.
package com.kubeiwu.baseclass.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayAdapter<T> extends BaseAdapter {
    protected List<T> mItems = new ArrayList<>();

    public ArrayAdapter() {
    }

    public ArrayAdapter(List<T> items) {
        setmItems(items);
    }

    public void setmItems(List<T> items) {
        mItems = items != null ? items : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public List<T> getmItems() {
        return mItems;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
