/*
 * Base for header helpers that hold an activity and its LayoutInflater and bind header data into a
 * BaseQuickAdapter through a subclass's bindHeader.
 */
package com.valtavan.baselibrary.widget;

import android.app.Activity;
import android.view.LayoutInflater;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class RecyclerViewHeaderInterface<T>{
    protected LayoutInflater inflater;

    protected Activity activity;

    protected T data;

    public RecyclerViewHeaderInterface(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public boolean setHeaderData(T data, BaseQuickAdapter adapter) {
        if (data == null) {
            return false;
        }
        // An empty List is rejected just like null. It returns false, stores nothing and skips
        // bindHeader, so the previous data stays in place.
        if (data instanceof List) {
            if (((List)data).size() == 0) {
                return false;
            }
        }
        this.data = data;
        bindHeader(data, adapter);
        return true;
    }

    protected abstract void bindHeader(T data, BaseQuickAdapter adapter);
}
