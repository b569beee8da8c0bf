/*
 * ButterKnife binding that fills the two view fields of HouseDetailCommentView from the source
 * view and nulls them again in unbind. The one-argument constructor treats the target itself as
 * the source.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.user.map.R;

public class HouseDetailCommentView_ViewBinding implements Unbinder {
  private HouseDetailCommentView target;

  @UiThread
  public HouseDetailCommentView_ViewBinding(HouseDetailCommentView target) {
    this(target, target);
  }

  @UiThread
  public HouseDetailCommentView_ViewBinding(HouseDetailCommentView target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The tab layout id comes from a different R class than tv_content, so the two views resolve
    // ids from separate resource packages.
    target.tabLayout = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDetailCommentView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tabLayout = null;
  }
}
