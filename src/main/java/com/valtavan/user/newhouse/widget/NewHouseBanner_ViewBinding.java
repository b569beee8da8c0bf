/*
 * ButterKnife binding for NewHouseBanner. The constructor finds the carousel by id in the source
 * view, which is the target itself by default. unbind clears the carousel field once, and a second
 * unbind throws IllegalStateException.
 */
package com.valtavan.user.newhouse.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.newhouse.R;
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

    // Fails with an error naming field 'banner' if the layout lacks this id or the view is not a
    // Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_homepage, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
