/*
 * Keeps its own list of items and turns positions into rows. getView asks the subclass for a
 * helper, possibly a recycled one, then hands it and the item to convert. Every method that
 * changes the list calls notifyDataSetChanged so the list view redraws. With a
 * MultiItemTypeSupport, both the layout and the view type of each row come from it, and
 * layoutResId stays 0.
 */
package com.valtavan.androidclient.widgets.baseadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView/GridView adapter over a list of items: it inflates (or reuses) the row through a
 * BaseAdapterHelper and lets the subclass fill it in convert(). Rows of several layouts are
 * supported through a MultiItemTypeSupport.
 */
public abstract class BaseQuickAdapter<T, H extends BaseAdapterHelper> extends BaseAdapter {

    protected Context context;
    protected int layoutResId;
    protected List<T> data;
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public BaseQuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        // getData returns this internal copy, and changing it directly needs a manual
        // notifyDataSetChanged.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    public BaseQuickAdapter(Context context, List<T> data, MultiItemTypeSupport<T> multiItemTypeSupport) {
        this(context, 0, data);
        this.mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing, so getItemViewType, getLayoutId
        // and convert may receive a null item.
        if (position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change whenever items are inserted or removed
        // before it.
        return position;
    }

    /** The callers number their row types from 1 up to their count; type 0 stays the plain row. */
    @Override
    public int getViewTypeCount() {
        if (mMultiItemTypeSupport != null) {
            // Adds one so that type 0 and types 1 to count all stay below the total, as ListView
            // requires. A count of 2 gives 3, which allows types 0, 1 and 2.
            return mMultiItemTypeSupport.getViewTypeCount() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mMultiItemTypeSupport != null) {
            return mMultiItemTypeSupport.getItemViewType(position, getItem(position));
        }
        return 0;
    }

    /** The layout of the row at position: from the MultiItemTypeSupport when there is one. */
    protected int getLayoutId(int position) {
        if (mMultiItemTypeSupport != null) {
            return mMultiItemTypeSupport.getLayoutId(position, getItem(position));
        }
        return layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Gets the helper first, so a recycled row is reused before convert fills it with the
        // item.
        final H helper = getAdapterHelper(position, convertView, parent);
        T item = getItem(position);
        convert(helper, item);
        return helper.getView();
    }

    @Override
    public boolean isEnabled(int position) {
        return position < data.size();
    }

    public List<T> getData() {
        return data;
    }

    public List<T> getList() {
        return data;
    }

    public List<T> getListData() {
        return data;
    }

    public void clearData() {
        clear();
    }

    public void add(T elem) {
        data.add(elem);
        notifyDataSetChanged();
    }

    public void addAll(List<T> elem) {
        // A null list adds nothing but still notifies.
        if (elem != null) {
            data.addAll(elem);
        }
        notifyDataSetChanged();
    }

    public void insert(int index, T elem) {
        // Unlike set and remove(int), insert does not check the index: one below 0 or above the
        // size throws IndexOutOfBoundsException from the list.
        data.add(index, elem);
        notifyDataSetChanged();
    }

    /**
     * Replaces the first element equal to oldElem. When there is none, indexOf gives -1 and the
     * range check in set(int, T) makes this a no-op with no redraw.
     */
    public void set(T oldElem, T newElem) {
        set(data.indexOf(oldElem), newElem);
    }

    public void set(int index, T elem) {
        // An out-of-range index is ignored silently, with no notify.
        if (index >= 0 && index < data.size()) {
            data.set(index, elem);
            notifyDataSetChanged();
        }
    }

    public void remove(T elem) {
        // Removes the first equal element and notifies even when nothing was removed.
        data.remove(elem);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        if (index >= 0 && index < data.size()) {
            data.remove(index);
            notifyDataSetChanged();
        }
    }

    public void replaceAll(List<T> elem) {
        // Clears before adding, so passing the list from getData() itself leaves the adapter
        // empty.
        data.clear();
        if (elem != null) {
            data.addAll(elem);
        }
        notifyDataSetChanged();
    }

    public void setData(List<T> elem) {
        replaceAll(elem);
    }

    public boolean contains(T elem) {
        return data.contains(elem);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /** Fills the row held by helper with item. */
    protected abstract void convert(H helper, T item);

    /** Gives the helper of the row at position, reusing convertView when it has one. */
    protected abstract H getAdapterHelper(int position, View convertView, ViewGroup parent);
}
