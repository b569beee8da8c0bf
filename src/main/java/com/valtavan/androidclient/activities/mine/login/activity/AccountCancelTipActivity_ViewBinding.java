/*
 * Binds the toolbar and the logout button of AccountCancelTipActivity, searching the window's
 * decor view. The toolbar id comes from the imported R, and the button id from the fully qualified
 * com.android.qfangpalm.R. unbind() nulls both fields and may run only once.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;

public class AccountCancelTipActivity_ViewBinding implements Unbinder {
  private AccountCancelTipActivity target;

  @UiThread
  public AccountCancelTipActivity_ViewBinding(AccountCancelTipActivity target) {
    // The decor view is the root of the whole window, so the ids are found anywhere in the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancelTipActivity_ViewBinding(AccountCancelTipActivity target, View source) {
    this.target = target;

    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.btn_logout, "field 'btnLogout'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCancelTipActivity target = this.target;
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.btnLogout = null;
  }
}
