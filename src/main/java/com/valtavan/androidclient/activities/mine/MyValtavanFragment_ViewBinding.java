/*
 * Connects MyValtavanFragment to its layout. Three views go into the fragment's fields: the name
 * text, the header image and the look-house form. Thirteen views, the header plus twelve form
 * rows, all send clicks to buttonClicks. Each clickable view is kept in its own field here so
 * unbind can detach every listener, then unbind nulls the fragment's fields and these references.
 * Unlike the activity bindings, there is only the constructor that takes a root view, so the
 * caller supplies the fragment's inflated view.
 */
package com.valtavan.androidclient.activities.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

/**
 * Binds MyValtavanFragment's views and its click handler buttonClicks by resource id, as
 * ButterKnife.bind looks them up; every view lookup is required. unbind clears the fields and
 * click listeners.
 */
public class MyValtavanFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private MyValtavanFragment target;
  /**
   * One reference per clickable view, kept only for unbind. Of these, only ivHeader and the
   * look-house row are also fragment fields.
   */
  private View viewIvHeader;
  private View viewFormMyOrder;
  private View viewFormMyEntrust;
  private View viewFormMyDeal;
  private View viewFormMyBill;
  private View viewFormMyAttention;
  private View viewFormMyLookhouse;
  private View viewFormHistory;
  private View viewFormRecord;
  private View viewFormIntegration;
  private View viewFormFeedback;
  private View viewFormSetting;
  private View viewFormAbout;

  /**
   * source must contain every id below. Any missing one makes the constructor throw before the
   * remaining listeners are set.
   */
  @UiThread
  public MyValtavanFragment_ViewBinding(final MyValtavanFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied into the matching field before
    // the next lookup.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The header is both a field and a click target, so it is found once as a plain View and then
    // cast, instead of using a typed lookup.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'buttonClicks'");
    // castView throws if the view is not a CircleImageView, and names ivHeader in the message.
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    viewIvHeader = view;
    // Every listener hands the tapped view to the same buttonClicks, so that view is what tells
    // the thirteen sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    // Rows that are only click targets use findRequiredView with no cast; the fragment gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.form_my_order, "method 'buttonClicks'");
    viewFormMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_my_entrust, "method 'buttonClicks'");
    viewFormMyEntrust = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_my_deal, "method 'buttonClicks'");
    viewFormMyDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_my_bill, "method 'buttonClicks'");
    viewFormMyBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_my_attention, "method 'buttonClicks'");
    viewFormMyAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    // The look-house row, like the header, is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.form_my_lookhouse, "field 'commonFormLayoutLookHouse' and method 'buttonClicks'");
    // The view must be a CommonFormLayout or castView throws.
    target.commonFormLayoutLookHouse = Utils.castView(view, R.id.form_my_lookhouse, "field 'commonFormLayoutLookHouse'", CommonFormLayout.class);
    viewFormMyLookhouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_history, "method 'buttonClicks'");
    viewFormHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_record, "method 'buttonClicks'");
    viewFormRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_integration, "method 'buttonClicks'");
    viewFormIntegration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_feedback, "method 'buttonClicks'");
    viewFormFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_setting, "method 'buttonClicks'");
    viewFormSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_about, "method 'buttonClicks'");
    viewFormAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
  }

  /**
   * target is read and set to null first, so a second call hits the exception instead of clearing
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyValtavanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these three fragment fields are nulled; the other ten rows never had fragment fields.
    target.ivHeader = null;
    target.tvName = null;
    target.commonFormLayoutLookHouse = null;

    // Each listener is detached before its reference is dropped; otherwise the anonymous listeners
    // would keep the fragment reachable from the views.
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewFormMyOrder.setOnClickListener(null);
    viewFormMyOrder = null;
    viewFormMyEntrust.setOnClickListener(null);
    viewFormMyEntrust = null;
    viewFormMyDeal.setOnClickListener(null);
    viewFormMyDeal = null;
    viewFormMyBill.setOnClickListener(null);
    viewFormMyBill = null;
    viewFormMyAttention.setOnClickListener(null);
    viewFormMyAttention = null;
    viewFormMyLookhouse.setOnClickListener(null);
    viewFormMyLookhouse = null;
    viewFormHistory.setOnClickListener(null);
    viewFormHistory = null;
    viewFormRecord.setOnClickListener(null);
    viewFormRecord = null;
    viewFormIntegration.setOnClickListener(null);
    viewFormIntegration = null;
    viewFormFeedback.setOnClickListener(null);
    viewFormFeedback = null;
    viewFormSetting.setOnClickListener(null);
    viewFormSetting = null;
    viewFormAbout.setOnClickListener(null);
    viewFormAbout = null;
  }
}
