/*
 * Assigns the five price-dialog views from a source view, by default the dialog window's decor
 * view, each checked against its expected class, and clears them again in unbind. The decor view
 * holds these ids only after setContentView, so binding must follow it, as the dialog's onCreate
 * does.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class EntrustModifyPriceDialog_ViewBinding implements Unbinder {
  private EntrustModifyPriceDialog target;

  @UiThread
  public EntrustModifyPriceDialog_ViewBinding(EntrustModifyPriceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrustModifyPriceDialog_ViewBinding(EntrustModifyPriceDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or the view has a different class.
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.etModifyPrice = Utils.findRequiredViewAsType(source, R.id.et_modify_price, "field 'etModifyPrice'", EditText.class);
    target.tvRequestModify = Utils.findRequiredViewAsType(source, R.id.tv_request_modify, "field 'tvRequestModify'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrustModifyPriceDialog target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPrice = null;
    target.etModifyPrice = null;
    target.tvRequestModify = null;
    target.tvCancel = null;
    target.tvPriceUnit = null;
  }
}
