/*
 * Binds RentSubscriptionView's annotated fields by looking up each required view by id and
 * assigning it. unbind nulls those fields and the target, and a second unbind throws.
 */
package com.valtavan.androidclient.activities.secondHandHouse.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class RentSubscriptionView_ViewBinding implements Unbinder {
  private RentSubscriptionView target;

  @UiThread
  public RentSubscriptionView_ViewBinding(RentSubscriptionView target) {
    // The target is itself a View, so it serves as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public RentSubscriptionView_ViewBinding(RentSubscriptionView target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or has another type, and names the
    // field in the message.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.urltraviewpager = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.urltraviewpager, "field 'urltraviewpager'", UltraViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentSubscriptionView target = this.target;
    // Once target is null, a repeat unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.urltraviewpager = null;
  }
}
