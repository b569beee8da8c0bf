/*
 * Fills CollectAdapter's three label strings from the context's resources when ButterKnife binds
 * it. No views or listeners are held, so unbind has nothing to release.
 */
package com.valtavan.androidclient.activities.collection.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.valtavan.user.map.R;

public class CollectAdapter_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public CollectAdapter_ViewBinding(CollectAdapter target, View source) {
        // The view is used only for its context.
        this(target, source.getContext());
    }

    @UiThread
    public CollectAdapter_ViewBinding(CollectAdapter target, Context context) {
        Resources res = context.getResources();
        target.textAddRemark = res.getString(R.string.text_add_remark);
        target.textEditRemark = res.getString(R.string.text_edit_remark);
        target.textDeleteCollect = res.getString(R.string.text_delete_collect);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
