/*
 * Supplies the two @BindString fields of AppointApartmentFragment from resources, after the base
 * binding handles the shared pull-to-refresh views.
 */
package com.valtavan.androidclient.activities.appoint.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.fragment.BasePtrPullToRefreshFragment_ViewBinding;

public class AppointApartmentFragment_ViewBinding extends BasePtrPullToRefreshFragment_ViewBinding {

  @UiThread
  public AppointApartmentFragment_ViewBinding(AppointApartmentFragment target, View source) {
    super(target, source);

    // Strings come from the root view's context and are copied into the fields once, at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.reload = res.getString(R.string.text_reload);
    target.parseError = res.getString(R.string.text_parse_error);
  }
}
