/*
 * Wires SmartSelectHouseActivity to its layout in the form ButterKnife uses. The constructor looks
 * up eight required views under the source root and stores llArea on the target. It gives each
 * view a DebouncingOnClickListener that calls closeArea for llArea and viewsOnclick for the other
 * seven. The view references are kept so that unbind can remove those listeners and clear the
 * target's field; unbind may run only once.
 */
package com.valtavan.androidclient.activities.smartselecthouse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class SmartSelectHouseActivity_ViewBinding implements Unbinder {
  private SmartSelectHouseActivity target;
  private View viewLlArea;
  private View viewBtnSelectCance;
  private View viewBtnSelectOk;
  private View viewBtnCalc;
  private View viewRlayoutArea;
  private View viewRlayoutHuxing;
  private View viewRlayoutMianji;
  private View viewRlayoutPrice;

  @UiThread
  public SmartSelectHouseActivity_ViewBinding(SmartSelectHouseActivity target) {
    // With no source given, the activity's decor view is the root that is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartSelectHouseActivity_ViewBinding(final SmartSelectHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.llArea, "field 'llArea' and method 'closeArea'");
    target.llArea = view;
    viewLlArea = view;
    // The debouncing listener drops clicks that arrive in quick succession, on top of the
    // activity's own isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeArea(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectCance, "method 'viewsOnclick'");
    viewBtnSelectCance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectOk, "method 'viewsOnclick'");
    viewBtnSelectOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calc, "method 'viewsOnclick'");
    viewBtnCalc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_area, "method 'viewsOnclick'");
    viewRlayoutArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_huxing, "method 'viewsOnclick'");
    viewRlayoutHuxing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_mianji, "method 'viewsOnclick'");
    viewRlayoutMianji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_price, "method 'viewsOnclick'");
    viewRlayoutPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartSelectHouseActivity target = this.target;
    // A second unbind finds target null and throws, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail at the check above.
    this.target = null;

    target.llArea = null;

    // Each listener holds the activity; setting it to null breaks that link before the stored view
    // is dropped.
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
    viewBtnSelectCance.setOnClickListener(null);
    viewBtnSelectCance = null;
    viewBtnSelectOk.setOnClickListener(null);
    viewBtnSelectOk = null;
    viewBtnCalc.setOnClickListener(null);
    viewBtnCalc = null;
    viewRlayoutArea.setOnClickListener(null);
    viewRlayoutArea = null;
    viewRlayoutHuxing.setOnClickListener(null);
    viewRlayoutHuxing = null;
    viewRlayoutMianji.setOnClickListener(null);
    viewRlayoutMianji = null;
    viewRlayoutPrice.setOnClickListener(null);
    viewRlayoutPrice = null;
  }
}
