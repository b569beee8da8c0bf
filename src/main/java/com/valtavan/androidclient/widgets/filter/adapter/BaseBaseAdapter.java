/*
 * Generic list-backed adapter for ListView-style widgets; subclasses supply only getView. Every
 * method that changes the list calls notifyDataSetChanged afterwards, except the ones that return
 * early on null input. setList keeps the caller's list object, so later changes through the
 * adapter also change that list, while replaceAll copies items into the list already held.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有adpater的父类
 */
public abstract class BaseBaseAdapter<T> extends BaseAdapter {

    protected Context context;

    /**
     * Public, so outside code can replace it without any change notification.
     */
    public List<T> list;

    public BaseBaseAdapter(List<T> list, Context context) {
        // Runs before context is set; setList does not read context.
        setList(list);
        this.context = context;
    }

    /**
     * 重新替换所有数据
     */
    public void replaceAll(List<T> mList) {
        // mList must be non-null: the list is cleared first, so a null argument throws from addAll
        // after the old items are gone.
        if (this.list == null)
            this.list = new ArrayList<>(0);
        list.clear();
        list.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * 设置新的List到list中
     */
    public void setList(List<T> mList) {
        // Substitutes an empty list for null, so getCount and getItem have a list to read after
        // construction.
        this.list = mList == null ? new ArrayList<T>(0) : mList;
        notifyDataSetChanged();
    }

    /**
     * 在第一个位置加某项
     */
    public void addToFirst(T mList) {
        // A null item is ignored and no change is notified.
        if (mList == null)
            return;
        list.add(0, mList);
        notifyDataSetChanged();
    }

    /**
     * 在第一个位置加某项集合
     */
    public void addToFirst(List<T> arrList) {
        if (arrList == null)
            return;
        // Items keep their order ahead of the current ones: [c] plus [a, b] gives [a, b, c].
        list.addAll(0, arrList);
        notifyDataSetChanged();
    }


    /**
     * 放到最后一项
     */
    public void addToLast(T mList) {
        if (mList == null)
            return;
        list.add(mList);
        notifyDataSetChanged();
    }

    public void addToLast(List<T> mList) {
        if (mList == null)
            return;
        list.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public abstract View getView(final int position, View view, final ViewGroup viewGroup);


    public List<T> getList() {
        return list;
    }

    /**
     * 清空list集合
     */
    public void clearList() {
        // Returns without notifying when the list is null.
        if (list == null) return;

        list.clear();
        notifyDataSetChanged();
    }

    /**
     * 自定义的getCount基本方法,返回list长度
     */
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when items are inserted before it.
        return position;
    }


}
