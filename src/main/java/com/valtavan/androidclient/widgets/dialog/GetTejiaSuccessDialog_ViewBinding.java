/*
 * Assigns the close image and confirm button of GetTejiaSuccessDialog from a source view, by
 * default the dialog window's decor view, with class checks, and nulls both again in unbind.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class GetTejiaSuccessDialog_ViewBinding implements Unbinder {
  private GetTejiaSuccessDialog target;

  @UiThread
  public GetTejiaSuccessDialog_ViewBinding(GetTejiaSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetTejiaSuccessDialog_ViewBinding(GetTejiaSuccessDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetTejiaSuccessDialog target = this.target;
    // A second unbind throws because target was cleared by the first, so the fields are reset only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.btnConfirm = null;
  }
}
