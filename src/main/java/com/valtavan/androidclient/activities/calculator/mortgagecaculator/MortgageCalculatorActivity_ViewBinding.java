/*
 * Binds the mortgage calculator activity's toolbar, web view and progress bar to its fields, and
 * clears them again on unbind.
 */
package com.valtavan.androidclient.activities.calculator.mortgagecaculator;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class MortgageCalculatorActivity_ViewBinding implements Unbinder {
  private MortgageCalculatorActivity target;

  @UiThread
  public MortgageCalculatorActivity_ViewBinding(MortgageCalculatorActivity target) {
    // With no root given, views are looked up from the window's decor view, so the content view
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MortgageCalculatorActivity_ViewBinding(MortgageCalculatorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout and the
    // fields must agree.
    target.common_toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'common_toolbar'", CommonToolBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MortgageCalculatorActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_toolbar = null;
    target.webview = null;
    target.progressBar = null;
  }
}
