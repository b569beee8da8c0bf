/*
 * Template for detail sections that build a view and add it to a LinearLayout only when their data
 * calls for it. fillView skips null beans, gets the view from getView, lets dealWithData fill it
 * and decide, then adds it.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public abstract class DetailViewInterface<T> {
    protected Activity mContext;
    protected LayoutInflater mInflate;

    public DetailViewInterface(Activity mContext) {
        this.mContext = mContext;
        this.mInflate = LayoutInflater.from(this.mContext);
    }

    /**
     * 具体子类重写该方法
     *
     * @param bean 待添加的数据源
     * @return 为true时将视图添加到父布局
     */
    protected abstract boolean dealWithData(T bean);

    public void fillView(T bean, LinearLayout parent) {
        if (null == bean) {
            return;
        }

        // The view is created before dealWithData runs, so subclasses can write data into it.
        View view = getView(parent);

        boolean needAdd = dealWithData(bean);

        if (needAdd) {
            parent.addView(view);
        }
    }

    protected abstract View getView(LinearLayout parent);
}
