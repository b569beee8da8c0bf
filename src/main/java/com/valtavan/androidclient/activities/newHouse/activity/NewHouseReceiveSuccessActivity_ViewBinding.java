/*
 * Assigns the three views that the success page declares with @BindView, searching from the given
 * root and failing at once if an id is missing or has the wrong type. unbind clears those fields
 * and throws if called twice.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class NewHouseReceiveSuccessActivity_ViewBinding implements Unbinder {
  private NewHouseReceiveSuccessActivity target;

  @UiThread
  public NewHouseReceiveSuccessActivity_ViewBinding(NewHouseReceiveSuccessActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseReceiveSuccessActivity_ViewBinding(NewHouseReceiveSuccessActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is absent or the class
    // does not match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseReceiveSuccessActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnConfirm = null;
  }
}
