/*
 * Connects MyErweimaActivity's toolbar and image fields to views found by id under a given root
 * view, and clears them again on unbind.
 */
package com.valtavan.androidclient.activities.mine.login.activity.personalinfo;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class MyErweimaActivity_ViewBinding implements Unbinder {
    private MyErweimaActivity target;

    @UiThread
    public MyErweimaActivity_ViewBinding(MyErweimaActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws, naming the field in its message, if the id
        // is missing or the view has another type.
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
        target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyErweimaActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call throws instead
        // of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonToolbar = null;
        target.ivErweima = null;
    }
}
