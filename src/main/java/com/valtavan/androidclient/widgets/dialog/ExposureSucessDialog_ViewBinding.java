/*
 * Wires the dialog's annotated fields and click handler. The constructors look up each id under a
 * root view, cast it to the field's type and store it on the dialog. For the three clickable views
 * they also attach a debouncing listener that forwards to submitOnclick. Those views are kept in
 * their own fields so unbind can detach the listeners and clear every reference; unbind may run
 * once only.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class ExposureSucessDialog_ViewBinding implements Unbinder {
  private ExposureSucessDialog target;

  /**
   * Holds the close icon so unbind can remove its listener; the next two fields do the same for
   * the two buttons.
   */
  private View view7f090273;

  private View view7f0900bc;

  private View view7f0900af;

  @UiThread
  public ExposureSucessDialog_ViewBinding(ExposureSucessDialog target) {
    // For a dialog the lookup root is the window's decor view, which holds the dialog layout only
    // after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExposureSucessDialog_ViewBinding(final ExposureSucessDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws with the quoted field description if the layout lacks the id
    // or the view has another type, so layout and field declarations must stay in step.
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_closed, "field 'ivClosed' and method 'submitOnclick'");
    target.ivClosed = Utils.castView(view, R.id.iv_closed, "field 'ivClosed'", ImageView.class);
    view7f090273 = view;
    // ButterKnife's debouncing listener filters out repeated taps in quick succession, so a double
    // tap does not start the list activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_go, "field 'btnNotGo' and method 'submitOnclick'");
    target.btnNotGo = Utils.castView(view, R.id.btn_not_go, "field 'btnNotGo'", Button.class);
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_sec_list, "field 'btnGoSecList' and method 'submitOnclick'");
    target.btnGoSecList = Utils.castView(view, R.id.btn_go_sec_list, "field 'btnGoSecList'", Button.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExposureSucessDialog target = this.target;
    // A second unbind call fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView7 = null;
    target.ivClosed = null;
    target.btnNotGo = null;
    target.btnGoSecList = null;

    // Detaching the listeners releases the anonymous classes that hold the dialog as target.
    view7f090273.setOnClickListener(null);
    view7f090273 = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
  }
}
