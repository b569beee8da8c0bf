/*
 * Butter Knife binding: it fills NewHouseBanner's banner field with the view whose id is
 * banner_homepage, and clears that field on unbind. The one-argument constructor searches the
 * target view itself.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.youth.banner.Banner;

public class NewHouseBanner_ViewBinding implements Unbinder {
  private NewHouseBanner target;

  @UiThread
  public NewHouseBanner_ViewBinding(NewHouseBanner target) {
    this(target, target);
  }

  @UiThread
  public NewHouseBanner_ViewBinding(NewHouseBanner target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_homepage, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseBanner target = this.target;
    // The target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
