/*
 * Base for list headers that render data of type T into a ListView. bindData refuses null data and
 * empty Lists and returns false, so callers can skip adding the header. Otherwise it stores the
 * data, calls renderData and returns true.
 */
package com.valtavan.baselibrary.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.List;

public abstract class HeaderViewInterface<T> {
    protected Activity activity;
    protected LayoutInflater inflater;
    protected T data;

    public HeaderViewInterface(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * 将数据渲染到header中
     */
    protected abstract void renderData(T data, ListView listView);


    /**
     * 返回此header是否有内容，用来决定是否add到headerview里面
     */
    public boolean bindData(T data, ListView listView) {
        if (data == null)
            return false;

        // Only List is checked for emptiness, so an empty collection of another type is still
        // rendered.
        if (data instanceof List) {
            if (((List) data).size() == 0) {
                return false;
            }
        }

        this.data = data;
        renderData(data, listView);
        return true;
    }

}
