/*
 * Wires the panel's ButterKnife bindings. The constructor looks up the container and the clear
 * button into the target's fields, then routes clicks on both the clear and confirm buttons to
 * submitOnclick through debouncing listeners. unbind undoes this by nulling the fields and
 * detaching both listeners, and a second unbind throws.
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

public class FilterRecycleMorePriceView_ViewBinding implements Unbinder {
  private FilterRecycleMorePriceView target;

  private View btnConfirmView;

  private View btnClearView;

  @UiThread
  public FilterRecycleMorePriceView_ViewBinding(FilterRecycleMorePriceView target) {
    // Uses the panel itself as the root searched for the views.
    this(target, target);
  }

  @UiThread
  public FilterRecycleMorePriceView_ViewBinding(final FilterRecycleMorePriceView target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id.
    target.linearLayoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_filtermore_container, "field 'linearLayoutContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear' and method 'submitOnclick'");
    target.btn_clear = Utils.castView(view, R.id.btn_clear, "field 'btn_clear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'submitOnclick'");
    // The confirm button has no field; this reference is kept only so unbind can detach its
    // listener.
    btnConfirmView = view;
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
    FilterRecycleMorePriceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the exception above.
    this.target = null;

    target.linearLayoutContainer = null;
    target.btn_clear = null;

    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
