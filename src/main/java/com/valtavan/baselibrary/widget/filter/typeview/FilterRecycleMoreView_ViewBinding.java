/*
 * Links the view's fields and its click handler to the inflated layout. Each id is looked up in
 * source and must exist, and its type is checked through castView. Both buttons call submitOnclick
 * through a DebouncingOnClickListener. unbind nulls the fields and removes both click listeners.
 */
package com.valtavan.baselibrary.widget.filter.typeview;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;

public class FilterRecycleMoreView_ViewBinding implements Unbinder {
  private FilterRecycleMoreView target;

  private View clearView;

  private View confirmView;

  @UiThread
  public FilterRecycleMoreView_ViewBinding(FilterRecycleMoreView target) {
    // The view serves as both target and root, so ids are searched within the view's own inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public FilterRecycleMoreView_ViewBinding(final FilterRecycleMoreView target, View source) {
    this.target = target;

    View view;
    target.linearLayoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_filtermore_container, "field 'linearLayoutContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear' and method 'submitOnclick'");
    target.btn_clear = Utils.castView(view, R.id.btn_clear, "field 'btn_clear'", Button.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'submitOnclick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmView = view;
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
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutContainer = null;
    target.btn_clear = null;
    target.btConfirm = null;

    clearView.setOnClickListener(null);
    clearView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
