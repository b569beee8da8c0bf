/*
 * Binds SecHomeMetroView through ButterKnife by attaching click handlers only: each of the three
 * required metro ids gets a debouncing listener that passes the view to btnOnclick, which then
 * switches on its id. No fields of the target are assigned, because the view declares none for
 * binding. The three views are kept so unbind can detach their listeners; a second call to unbind
 * throws IllegalStateException.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class SecHomeMetroView_ViewBinding implements Unbinder {
  private SecHomeMetroView target;

  private View allMetroView;
  private View allTransferView;
  private View metroThemeView;

  @UiThread
  public SecHomeMetroView_ViewBinding(SecHomeMetroView target) {
    this(target, target);
  }

  @UiThread
  public SecHomeMetroView_ViewBinding(final SecHomeMetroView target, View source) {
    this.target = target;

    View view;
    // The description names only the method, because no field is bound for this id; it appears in
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_sec_home_all_metro, "method 'btnOnclick'");
    allMetroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sec_home_all_transfer, "method 'btnOnclick'");
    allTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sec_home_metro_theme, "method 'btnOnclick'");
    metroThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecHomeMetroView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind call fail at the check above.
    this.target = null;

    // Detaching the listeners releases their captured reference to target.
    allMetroView.setOnClickListener(null);
    allMetroView = null;
    allTransferView.setOnClickListener(null);
    allTransferView = null;
    metroThemeView.setOnClickListener(null);
    metroThemeView = null;
  }
}
