/*
 * Fills SelectHeaderActivity's commonToolbar from the view tree when ButterKnife.bind runs,
 * searching the window's decor view by default, and sets it back to null on unbind.
 */
package com.valtavan.androidclient.activities.mine.login.activity.personalinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;

public class SelectHeaderActivity_ViewBinding implements Unbinder {
    private SelectHeaderActivity target;

    @UiThread
    public SelectHeaderActivity_ViewBinding(SelectHeaderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectHeaderActivity_ViewBinding(SelectHeaderActivity target, View source) {
        this.target = target;

        // Throws if no view with the id common_toolbar exists or it is not a CommonToolBar, naming
        // the field in the message.
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectHeaderActivity target = this.target;
        // A second unbind is rejected: the target is cleared before the field is set to null, so
        // any later call reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonToolbar = null;
    }
}
