/*
 * Wires FilterMoreView when constructed. The container and clear-button fields are set on the
 * target, and both the confirm and clear buttons call target.submitOnclick with the clicked view,
 * so that method must tell them apart by the view. The two button views are kept here only so
 * unbind can detach their listeners. A binding can be unbound once; a second call throws.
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

/**
 * Binds FilterMoreView's views and its click handler submitOnclick by resource id, as
 * ButterKnife.bind looks them up; every view lookup is required. unbind clears the fields and
 * click listeners.
 */
public class FilterMoreView_ViewBinding implements Unbinder {
  private FilterMoreView target;
  private View viewBtConfirm;
  private View viewBtnClear;

  @UiThread
  public FilterMoreView_ViewBinding(FilterMoreView target) {
    // With one argument, the target view itself is searched for the child ids.
    this(target, target);
  }

  @UiThread
  public FilterMoreView_ViewBinding(final FilterMoreView target, View source) {
    this.target = target;

    View view;
    target.linearLayoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_filtermore_container, "field 'linearLayoutContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'submitOnclick'");
    viewBtConfirm = view;
    // The debouncing listener ignores a click that comes right after one it has just handled, so a
    // quick double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear' and method 'submitOnclick'");
    // The same view is stored as a Button field and also gets the listener; castView fails if the
    // layout's view is not a Button.
    target.btn_clear = Utils.castView(view, R.id.btn_clear, "field 'btn_clear'", Button.class);
    viewBtnClear = view;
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
    FilterMoreView target = this.target;
    // target serves as the bound flag and is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutContainer = null;
    target.btn_clear = null;

    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
  }
}
