/*
 * Abstract LinearLayout base for custom widgets: the constructor centres children vertically,
 * inflates the subclass's getLayoutId layout into this view and then calls initView. Both abstract
 * methods therefore run during construction, before the subclass's constructor body and field
 * initialisers, so initView can rely only on the inflated views and on mContext.
 */
package com.valtavan.baselibrary.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public abstract class BaseView extends LinearLayout {
    protected Context mContext;

    protected String origin;

    private boolean hideDivider;

    public boolean isHideDivider() {
        return hideDivider;
    }

    public void setHideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    public void setOrigin(String origin){
        this.origin = origin;
    }

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater.from(mContext).inflate(getLayoutId(), this, true);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
