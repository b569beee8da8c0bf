/*
 * Binds and releases the three views of a BannerInfoHomePageView. The constructor looks up each
 * view by id in the source view and assigns it to the matching field of the target, and unbind
 * later sets those fields back to null. Unbind may run only once after construction, and a second
 * call throws.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.youth.banner.Banner;

public class BannerInfoHomePageView_ViewBinding implements Unbinder {
  private BannerInfoHomePageView target;

  @UiThread
  public BannerInfoHomePageView_ViewBinding(BannerInfoHomePageView target) {
    // With a single argument, the target view is also the source whose children are searched for
    // the ids.
    this(target, target);
  }

  @UiThread
  public BannerInfoHomePageView_ViewBinding(BannerInfoHomePageView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has the wrong class, and the quoted text
    // names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_homepage, "field 'banner'", Banner.class);
    target.llInfoTitle = Utils.findRequiredViewAsType(source, R.id.ll_info_title, "field 'llInfoTitle'", LinearLayout.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerInfoHomePageView target = this.target;
    // The target field doubles as the bound flag: it is null only after unbind, so a repeated
    // unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.llInfoTitle = null;
    target.tvInfoTitle = null;
  }
}
