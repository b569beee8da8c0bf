/*
 * Binds the ivClose and btnConfirm fields of a GetTejiaSuccessDialog to the views iv_close and
 * btn_confirm, and clears those fields again on unbind. The one-argument constructor searches the
 * dialog window's decor view, so the dialog's content must already be set.
 */
package com.valtavan.baselibrary.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;

public class GetTejiaSuccessDialog_ViewBinding implements Unbinder {
  private GetTejiaSuccessDialog target;

  @UiThread
  public GetTejiaSuccessDialog_ViewBinding(GetTejiaSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetTejiaSuccessDialog_ViewBinding(GetTejiaSuccessDialog target, View source) {
    this.target = target;

    // Throws when the view is missing or is not of the expected type, naming the field in the
    // message.
    target.ivClose = Utils.findRequiredViewAsType(source,
        R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source,
        R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetTejiaSuccessDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.btnConfirm = null;
  }
}
