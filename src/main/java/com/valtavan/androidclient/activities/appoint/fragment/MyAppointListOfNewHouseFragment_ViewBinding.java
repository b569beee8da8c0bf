/*
 * Fills the fragment's reload and parseError fields from the text_reload and text_parse_error
 * string resources after the base binding has run, using the source view's context to look them
 * up.
 */
package com.valtavan.androidclient.activities.appoint.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import com.valtavan.baselibrary.fragment.BasePtrPullToRefreshFragment_ViewBinding;
import com.valtavan.user.map.R;

public class MyAppointListOfNewHouseFragment_ViewBinding extends BasePtrPullToRefreshFragment_ViewBinding {
    @UiThread
    public MyAppointListOfNewHouseFragment_ViewBinding(MyAppointListOfNewHouseFragment target, View source) {
        super(target, source);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.reload = res.getString(R.string.text_reload);
        target.parseError = res.getString(R.string.text_parse_error);
    }
}
