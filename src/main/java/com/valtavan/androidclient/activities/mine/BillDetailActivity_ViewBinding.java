/*
 * Puts BillDetailActivity's PDF view into its field and sends clicks on the back button to
 * btnOnClick. The button is kept here so unbind can later detach its listener and drop both
 * references.
 */
package com.valtavan.androidclient.activities.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binds BillDetailActivity's views and its click handler btnOnClick by resource id, as
 * ButterKnife.bind looks them up; every view lookup is required. unbind clears the fields and
 * click listeners.
 */
public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;
  /**
   * Held only so unbind can remove the click listener; the activity has no field for this view.
   */
  private View viewTvBackBtn;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.tv_backBtn, "method 'btnOnClick'");
    viewTvBackBtn = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap calls btnOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;

    // Detaching the listener stops the view from holding the activity through the inner class.
    viewTvBackBtn.setOnClickListener(null);
    viewTvBackBtn = null;
  }
}
