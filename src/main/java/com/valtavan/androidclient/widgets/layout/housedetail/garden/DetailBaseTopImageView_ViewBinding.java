/*
 * Links the pager, picture counter and top container fields of DetailBaseTopImageView to views by
 * id and clears them on unbind. A second unbind throws IllegalStateException.
 */
package com.valtavan.androidclient.widgets.layout.housedetail.garden;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.dd.ShadowLayout;
import com.valtavan.androidclient.widgets.viewpager.PreventScrollConflictViewPager;

public class DetailBaseTopImageView_ViewBinding implements Unbinder {
  private DetailBaseTopImageView target;

  @UiThread
  public DetailBaseTopImageView_ViewBinding(DetailBaseTopImageView target) {
    // Searches within the target's own view tree.
    this(target, target);
  }

  @UiThread
  public DetailBaseTopImageView_ViewBinding(DetailBaseTopImageView target, View source) {
    this.target = target;

    // The view with this id must be a PreventScrollConflictViewPager, or the lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guidePages, "field 'viewPager'", PreventScrollConflictViewPager.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tvPicCount, "field 'tvPicCount'", TextView.class);
    target.llTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'llTopContainer'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailBaseTopImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a repeated unbind is detected by the check above.
    this.target = null;

    target.viewPager = null;
    target.tvPicCount = null;
    target.llTopContainer = null;
  }
}
