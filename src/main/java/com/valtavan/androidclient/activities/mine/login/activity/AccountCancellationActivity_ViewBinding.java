/*
 * Binds the five views of AccountCancellationActivity, searching the window's decor view, and
 * clears them on unbind. Each lookup throws if its id is missing or its view is of the wrong
 * class, so the layout must contain all five views. The cancellation layout's id comes from
 * com.android.qfangpalm.R and the others from com.valtavan.user.map.R. unbind() nulls every field
 * and fails if it is called a second time.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;

public class AccountCancellationActivity_ViewBinding implements Unbinder {
  private AccountCancellationActivity target;

  @UiThread
  public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target) {
    // With the decor view as the root, views anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target,
      View source) {
    this.target = target;

    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    // This id must be the same one onClick compares against, or taps on the layout would match no
    // branch.
    target.layoutAccountCancellation = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.layout_account_cancellation, "field 'layoutAccountCancellation'", RelativeLayout.class);
    target.tv_get_verify_code = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tv_get_verify_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCancellationActivity target = this.target;
    // A repeated unbind() throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.et_phone = null;
    target.et_verify_code = null;
    target.layoutAccountCancellation = null;
    target.tv_get_verify_code = null;
  }
}
