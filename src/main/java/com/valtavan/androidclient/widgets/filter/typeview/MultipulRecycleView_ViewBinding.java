/*
 * Connects MultipulRecycleView to its layout. The two-argument constructor looks up each required
 * view under the source view, assigns it to the matching field, and routes clicks on the submit
 * and clear buttons to btnOnclick through debouncing listeners. It keeps the two button views so
 * unbind can detach their listeners. unbind nulls every bound field and may run only once.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.scrollview.CustomerNestedScrollView;

public class MultipulRecycleView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MultipulRecycleView target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View btnSubmitView;
  private View btnClearView;

  @UiThread
  public MultipulRecycleView_ViewBinding(MultipulRecycleView target) {
    // The view is its own root, so it serves both as target and as the source searched for child
    // views.
    this(target, target);
  }

  @UiThread
  public MultipulRecycleView_ViewBinding(final MultipulRecycleView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnOnclick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops rapid repeat clicks before they reach btnOnclick, which
    // applies its own double-click check on submit as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'btnOnclick'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnOnclick(clicked);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.edtMin = Utils.findRequiredViewAsType(source, R.id.edt_min, "field 'edtMin'", EditText.class);
    target.edtMax = Utils.findRequiredViewAsType(source, R.id.edt_max, "field 'edtMax'", EditText.class);
    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvFilterName'", TextView.class);
    target.tvTitleUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tvTitleUnit'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'tvUnit'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'nestedScrollView'", CustomerNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipulRecycleView target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.btnClear = null;
    target.recyclerview = null;
    target.group = null;
    target.edtMin = null;
    target.edtMax = null;
    target.tvFilterName = null;
    target.tvTitleUnit = null;
    target.tvUnit = null;
    target.nestedScrollView = null;

    // Listeners are removed from the stored button views before those references are dropped.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
