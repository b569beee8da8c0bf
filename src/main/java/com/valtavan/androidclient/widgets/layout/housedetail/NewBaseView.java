package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * 封装成BaseView
 */
public abstract class NewBaseView {

    protected Context mContext;

    public NewBaseView(Context context) {
        this.mContext = context;
        // The inflated view is attached to no parent, and the return value is discarded.
        LayoutInflater.from(mContext).inflate(getLayouId(), null, true);
        // initView runs inside the base constructor, before any subclass fields are assigned.
        initView();
    }

    protected abstract int getLayouId();

    protected abstract void initView();
}
