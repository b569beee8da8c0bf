/*
 * Fills the banner field of BannerHomePageView from its view tree and clears it on unbind; a
 * second unbind throws.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.youth.banner.Banner;

/**
 * Binds the banner of BannerHomePageView by resource id; unbind clears it.
 */
public class BannerHomePageView_ViewBinding implements Unbinder {
  private BannerHomePageView target;

  @UiThread
  public BannerHomePageView_ViewBinding(BannerHomePageView target) {
    this(target, target);
  }

  @UiThread
  public BannerHomePageView_ViewBinding(BannerHomePageView target, View source) {
    this.target = target;

    // The found view is cast to Banner. A view of another type under that id fails here, with the
    // field name in the message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_homepage, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerHomePageView target = this.target;
    // Reading target and then nulling it makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
