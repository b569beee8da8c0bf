/*
 * Fills HistoryAdapter's two label strings from resources, for a given view or context. There are
 * no views to bind, so unbind has nothing to clear.
 */
package com.valtavan.androidclient.activities.mine.browsehistory;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.valtavan.user.map.R;

public class HistoryAdapter_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public HistoryAdapter_ViewBinding(HistoryAdapter target, View source) {
        // Delegates using the view's context, so both constructors set the same two strings.
        this(target, source.getContext());
    }

    @UiThread
    public HistoryAdapter_ViewBinding(HistoryAdapter target, Context context) {
        Resources res = context.getResources();
        target.textDelete = res.getString(R.string.text_history_delete);
        target.textAddCollect = res.getString(R.string.text_history_add_collect);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
