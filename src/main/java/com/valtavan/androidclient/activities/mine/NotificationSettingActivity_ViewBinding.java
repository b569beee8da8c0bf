/*
 * Connects NotificationSettingActivity's annotated fields to the views in its layout, and clears
 * them again. Each field is found by id under a root view and cast to its declared type. The
 * quoted description names the field in the error raised when a view is missing or has the wrong
 * type. unbind reverses every assignment, once.
 */
package com.valtavan.androidclient.activities.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
  private NotificationSettingActivity target;

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
    // The window's decor view serves as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target, View source) {
    this.target = target;

    // Ids are resolved from two R classes, and all of them must point to views in the same
    // inflated hierarchy.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.common_notification = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.common_notification, "field 'common_notification'", CommonFormLayout.class);
    target.tv_open = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_open, "field 'tv_open'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.llayout_switch = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.llayout_switch, "field 'llayout_switch'", LinearLayout.class);
    target.commonSecondHouse = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.common_second_house, "field 'commonSecondHouse'", CommonFormLayout.class);
    target.commonNewHouse = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.common_new_house, "field 'commonNewHouse'", CommonFormLayout.class);
    target.commonService = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.common_service, "field 'commonService'", CommonFormLayout.class);
    target.commonValtavan = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.common_valtavan, "field 'commonValtavan'", CommonFormLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.commonToolbar = null;
    target.common_notification = null;
    target.tv_open = null;
    target.tv_tip = null;
    target.llayout_switch = null;
    target.commonSecondHouse = null;
    target.commonNewHouse = null;
    target.commonService = null;
    target.commonValtavan = null;
  }
}
