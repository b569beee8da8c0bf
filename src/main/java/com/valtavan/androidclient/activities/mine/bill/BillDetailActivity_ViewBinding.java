/*
 * Wires BillDetailActivity's views: looks up pdfView and the back button in the source view, and
 * stores pdfView in the activity. Back-button clicks reach btnOnClick through a debouncing
 * listener. unbind reverses this once, clearing the field and the listener.
 */
package com.valtavan.androidclient.activities.mine.bill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.github.barteksc.pdfviewer.PDFView;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  private View backBtnView;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // Uses the window's decor view as the source, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.tv_backBtn, "method 'btnOnClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
