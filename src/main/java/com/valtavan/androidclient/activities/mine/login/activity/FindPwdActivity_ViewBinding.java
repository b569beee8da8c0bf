/*
 * Butter Knife view binding for FindPwdActivity: finds each annotated view by id under a root view
 * and stores it in the activity's field, and unbind sets those fields back to null. Each id uses
 * the same R class as the matching @BindView annotation.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // The one-argument form binds against the window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.btn_back = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.btn_back, "field 'btn_back'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.et_password, "field 'et_password'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.tv_get_verify_code = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tv_get_verify_code'", TextView.class);
    target.tvStepFirst = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tvStepFirst, "field 'tvStepFirst'", TextView.class);
    target.tvStepSecond = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tvStepSecond, "field 'tvStepSecond'", TextView.class);
    target.tvStepThird = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tvStepThird, "field 'tvStepThird'", TextView.class);
    target.cb_password = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.cb_password, "field 'cb_password'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second unbind throws. target is cleared before the fields are nulled, which marks the
    // binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer holds its views after unbinding.
    target.commonToolbar = null;
    target.btn_back = null;
    target.et_phone = null;
    target.et_password = null;
    target.et_verify_code = null;
    target.btn_login = null;
    target.tv_get_verify_code = null;
    target.tvStepFirst = null;
    target.tvStepSecond = null;
    target.tvStepThird = null;
    target.cb_password = null;
  }
}
