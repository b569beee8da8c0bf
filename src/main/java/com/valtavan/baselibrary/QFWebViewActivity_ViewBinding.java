/*
 * Binds the toolbar, WebView and progress bar fields of QFWebViewActivity by id, failing with an
 * exception that names the field when a view is missing or of the wrong type, and sets them back
 * to null on unbind.
 */
package com.valtavan.baselibrary;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;

public class QFWebViewActivity_ViewBinding implements Unbinder {
  private QFWebViewActivity target;

  @UiThread
  public QFWebViewActivity_ViewBinding(QFWebViewActivity target) {
    // Searches the whole window, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QFWebViewActivity_ViewBinding(QFWebViewActivity target, View source) {
    this.target = target;

    target.common_toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'common_toolbar'", CommonToolBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QFWebViewActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_toolbar = null;
    target.webview = null;
    target.progressBar = null;
  }
}
