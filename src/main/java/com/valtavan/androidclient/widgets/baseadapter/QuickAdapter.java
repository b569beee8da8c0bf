/*
 * Fixes the row holder to BaseAdapterHelper, so subclasses only have to write convert.
 */
package com.valtavan.androidclient.widgets.baseadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** BaseQuickAdapter whose rows are held by a plain BaseAdapterHelper. */
public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {

    public QuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    public QuickAdapter(Context context, List<T> data, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, data, multiItemTypeSupport);
    }

    @Override
    protected BaseAdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
        // Passes the row's own layout and position, so rows are never reused across layouts and
        // getPosition works inside convert.
        return BaseAdapterHelper.get(context, convertView, parent, getLayoutId(position), position);
    }
}
