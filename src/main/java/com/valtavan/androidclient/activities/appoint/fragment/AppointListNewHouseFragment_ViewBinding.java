/*
 * After the base binding runs, reads two strings through the source view's context and stores them
 * in the fragment's reload and parseError fields. parseError is the message handleResult shows for
 * unsuccessful results.
 */
package com.valtavan.androidclient.activities.appoint.fragment;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import android.view.View;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.fragment.BasePtrPullToRefreshFragment_ViewBinding;

public class AppointListNewHouseFragment_ViewBinding extends BasePtrPullToRefreshFragment_ViewBinding {
    @UiThread
    public AppointListNewHouseFragment_ViewBinding(AppointListNewHouseFragment target, View source) {
        super(target, source);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.reload = res.getString(R.string.text_reload);
        target.parseError = res.getString(R.string.text_parse_error);
    }
}
