/*
 * Looks up LogoActivity's logo, market logo, ad image, countdown text and background layout from a
 * root view, and writes them into the activity's fields. unbind nulls those fields and the stored
 * target, so the binding can be cleared only once.
 */
package com.valtavan.androidclient.activities.guidepager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class LogoActivity_ViewBinding implements Unbinder {
  private LogoActivity target;

  @UiThread
  public LogoActivity_ViewBinding(LogoActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoActivity_ViewBinding(LogoActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or of another type, naming the field in the message.
    target.ivMarketLogo = Utils.findRequiredViewAsType(source, R.id.iv_qf_market_logo, "field 'ivMarketLogo'", ImageView.class);
    target.ivQfLogo = Utils.findRequiredViewAsType(source, R.id.iv_qf_logo, "field 'ivQfLogo'", ImageView.class);
    target.ivAdv = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.iv_ad, "field 'ivAdv'", ImageView.class);
    target.tv_count_down= Utils.findRequiredViewAsType(source,R.id.tv_count_down,"field 'tv_count_down'",TextView.class);
    target.rlLogoBackground=Utils.findRequiredViewAsType(source,R.id.rl_logo_background,"field 'rlLogoBackground'",RelativeLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    LogoActivity target = this.target;
    // A second unbind throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMarketLogo = null;
    target.ivQfLogo = null;
    target.ivAdv = null;
    target.tv_count_down=null;
    target.rlLogoBackground=null;
  }
}
