/*
 * Wires FilterRecycleMoreView to its inflated layout for ButterKnife. The constructor finds the
 * container and both buttons in source, assigns them to the view's fields, and routes clicks on
 * either button to submitOnclick. unbind() nulls those fields and removes the click listeners.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class FilterRecycleMoreView_ViewBinding implements Unbinder {
  private FilterRecycleMoreView target;

  private View btnClearView;

  private View btConfirmView;

  @UiThread
  public FilterRecycleMoreView_ViewBinding(FilterRecycleMoreView target) {
    this(target, target);
  }

  @UiThread
  public FilterRecycleMoreView_ViewBinding(final FilterRecycleMoreView target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is absent from source, so a layout without these
    // views fails at bind time.
    target.linearLayoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_filtermore_container, "field 'linearLayoutContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear' and method 'submitOnclick'");
    target.btn_clear = Utils.castView(view, R.id.btn_clear, "field 'btn_clear'", Button.class);
    btnClearView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before submitOnclick applies its own
    // 1500 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'submitOnclick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOnclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterRecycleMoreView target = this.target;
    // The target is nulled right after this check, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutContainer = null;
    target.btn_clear = null;
    target.btConfirm = null;

    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
