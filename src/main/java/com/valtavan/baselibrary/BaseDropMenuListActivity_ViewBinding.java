/*
 * Binds nothing and only holds the target until unbind. The one-argument constructor passes the
 * window's decor view as the source, and the source is not used either way. A second call to
 * unbind throws IllegalStateException, because target is already null.
 */
package com.valtavan.baselibrary;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * View binding of BaseDropMenuListActivity. The base screen finds its own views when it sets its
 * layout, so there is nothing to bind here; screens' bindings extend this one.
 */
public class BaseDropMenuListActivity_ViewBinding implements Unbinder {
    private BaseDropMenuListActivity target;

    @UiThread
    public BaseDropMenuListActivity_ViewBinding(BaseDropMenuListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseDropMenuListActivity_ViewBinding(BaseDropMenuListActivity target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
