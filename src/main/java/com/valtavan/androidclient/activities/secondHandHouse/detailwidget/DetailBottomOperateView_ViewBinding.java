/*
 * Binds and unbinds the four annotated views of DetailBottomOperateView. Each view is looked up by
 * id in the source view and assigned to the target's field; unbind nulls them again.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class DetailBottomOperateView_ViewBinding implements Unbinder {
  private DetailBottomOperateView target;

  @UiThread
  public DetailBottomOperateView_ViewBinding(DetailBottomOperateView target) {
    // The bar is its own source view.
    this(target, target);
  }

  @UiThread
  public DetailBottomOperateView_ViewBinding(DetailBottomOperateView target, View source) {
    this.target = target;

    // A required lookup fails with the quoted field name if the id is missing or the type does not
    // match.
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.layoutContact = Utils.findRequiredViewAsType(source, R.id.layout_contact, "field 'layoutContact'", RelativeLayout.class);
    target.btnAppointment = Utils.findRequiredViewAsType(source, R.id.btn_appointment, "field 'btnAppointment'", TextView.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'btnCollection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailBottomOperateView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContact = null;
    target.layoutContact = null;
    target.btnAppointment = null;
    target.btnCollection = null;
  }
}
