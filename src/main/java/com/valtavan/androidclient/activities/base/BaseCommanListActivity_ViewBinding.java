/*
 * Holds the activity as the binding target so that unbind can tell whether it has already run; the
 * source view is accepted but never read.
 */
package com.valtavan.androidclient.activities.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Binding of BaseCommanListActivity: the base list screen binds no views of its own; the bindings
 * of its screens extend this one.
 */
public class BaseCommanListActivity_ViewBinding implements Unbinder {
    private BaseCommanListActivity target;

    @UiThread
    public BaseCommanListActivity_ViewBinding(BaseCommanListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseCommanListActivity_ViewBinding(BaseCommanListActivity target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
