package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 封装成BaseView
 */
public abstract class NewBaseView {

    protected Context mContext;

    protected View mRootView;

    public NewBaseView(Context context) {
        this.mContext = context;
        // The inflated view is attached to no parent; it is kept in mRootView.
        mRootView = LayoutInflater.from(mContext).inflate(getLayouId(), null, true);
        // initView runs inside the base constructor, before any subclass fields are assigned.
        initView();
    }

    protected abstract int getLayouId();

    protected abstract void initView();
}
