/*
 * Adapter that forwards view types, views, items and the count to a ListViewHelperBase, reached
 * through the container set by sM via gM().n().fPN("listviewHelper"). The helper is looked up
 * again on every call, so sM must be called before the list first asks for data.
 */
package com.valtavan.qfangmobile.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtavan.androidclient.utils.IM;
import com.valtavan.androidclient.utils.YAOM;

public class ListViewAdapter  extends BaseAdapter implements IM {
    YAOM container;

    public ListViewHelperBase getListViewHelperBase() {
        return gM().n().fPN("listviewHelper").
                as(ListViewHelperBase.class);
    }

    @Override
    public int getViewTypeCount() {
        return getListViewHelperBase().getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getListViewHelperBase().getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getListViewHelperBase().getItemView(position, convertView, parent);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getListViewHelperBase().getItem(position);
    }

    @Override
    public int getCount() {
        // A nonzero limit caps the count: 25 items with limit 10 give 10. A limit of 0 means no
        // cap, so 25 items give 25.
        return getListViewHelperBase().getLimitSize() != 0 && getListViewHelperBase().getItems().size() > getListViewHelperBase().getLimitSize() ?
                getListViewHelperBase().getLimitSize() : getListViewHelperBase().getItems().size();
    }


    @Override
    public void sM(YAOM container) {
        this.container = container;
    }

    @Override
    public YAOM gM() {
        return container;
    }

}
