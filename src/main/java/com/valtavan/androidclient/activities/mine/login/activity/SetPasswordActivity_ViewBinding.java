/*
 * Binds SetPasswordActivity's toolbar, password field and submit button from a root view and
 * clears them in unbind. No listeners are set here, so unbind only nulls the fields.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;
import com.valtavan.user.map.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another class.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.etPassword = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.et_password, "field 'etPassword'", ClearEditText.class);
    target.btnSetPassword = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.btn_set_password, "field 'btnSetPassword'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Calling unbind twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.etPassword = null;
    target.btnSetPassword = null;
  }
}
