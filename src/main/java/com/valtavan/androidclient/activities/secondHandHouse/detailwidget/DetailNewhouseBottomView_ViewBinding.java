/*
 * Binds the seven annotated views of DetailNewhouseBottomView by id from a source view and checks
 * each one's type. unbind releases them by nulling every field.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class DetailNewhouseBottomView_ViewBinding implements Unbinder {
  private DetailNewhouseBottomView target;

  @UiThread
  public DetailNewhouseBottomView_ViewBinding(DetailNewhouseBottomView target) {
    // The new-house bar is its own source, so its own hierarchy is searched.
    this(target, target);
  }

  @UiThread
  public DetailNewhouseBottomView_ViewBinding(DetailNewhouseBottomView target, View source) {
    this.target = target;

    // Required lookup: a missing id or a wrong type fails with an error naming this field. The
    // ConstraintLayout and LinearLayout entries need the layout to use exactly those classes.
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.layoutContact = Utils.findRequiredViewAsType(source, R.id.layout_contact, "field 'layoutContact'", RelativeLayout.class);
    target.btnAppointment = Utils.findRequiredViewAsType(source, R.id.btn_appointment, "field 'btnAppointment'", TextView.class);
    target.tvSpecailCar = Utils.findRequiredViewAsType(source, R.id.tv_specail_car, "field 'tvSpecailCar'", TextView.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'btnCollection'", TextView.class);
    target.llDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'llDetailBottom'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailNewhouseBottomView target = this.target;
    // Throws when the binding was already cleared, so repeated unbind calls are rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field of the bar is null until it is bound again.
    target.linearLayout3 = null;
    target.tvContact = null;
    target.layoutContact = null;
    target.btnAppointment = null;
    target.tvSpecailCar = null;
    target.btnCollection = null;
    target.llDetailBottom = null;
  }
}
