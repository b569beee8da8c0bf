/*
 * ButterKnife view binding for DetailNewhouseBottomView. The constructor looks up each annotated
 * field by id in a source view and assigns it, and unbind sets the fields back to null. The
 * one-argument form uses the target itself as the source, which is how a custom view binds its own
 * children. findRequiredViewAsType fails when an id is absent or the view has a different type, so
 * the layout must contain all eight ids with matching classes.
 */
package com.valtavan.user.newhouse.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.newhouse.R;

public class DetailNewhouseBottomView_ViewBinding implements Unbinder {
  private DetailNewhouseBottomView target;

  @UiThread
  public DetailNewhouseBottomView_ViewBinding(DetailNewhouseBottomView target) {
    this(target, target);
  }

  @UiThread
  public DetailNewhouseBottomView_ViewBinding(DetailNewhouseBottomView target, View source) {
    this.target = target;

    // The quoted field description appears in the error raised when the id is missing or the cast
    // fails.
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.layoutContact = Utils.findRequiredViewAsType(source, R.id.layout_contact, "field 'layoutContact'", RelativeLayout.class);
    target.btnAppointment = Utils.findRequiredViewAsType(source, R.id.btn_appointment, "field 'btnAppointment'", TextView.class);
    target.tvSpecailCar = Utils.findRequiredViewAsType(source, R.id.tv_specail_car, "field 'tvSpecailCar'", TextView.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'btnCollection'", TextView.class);
    target.llDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'llDetailBottom'", ConstraintLayout.class);
    target.tvUdeskMsgDot = Utils.findRequiredViewAsType(source, R.id.tv_udesk_msg_tips, "field 'tvUdeskMsgDot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first, so the fields can still be nulled after this.target is
    // cleared.
    DetailNewhouseBottomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any second unbind hit the exception above
    // instead of repeating the work.
    this.target = null;

    // Dropping the view references means the target no longer holds onto its child views after
    // unbinding.
    target.linearLayout3 = null;
    target.tvContact = null;
    target.layoutContact = null;
    target.btnAppointment = null;
    target.tvSpecailCar = null;
    target.btnCollection = null;
    target.llDetailBottom = null;
    target.tvUdeskMsgDot = null;
  }
}
