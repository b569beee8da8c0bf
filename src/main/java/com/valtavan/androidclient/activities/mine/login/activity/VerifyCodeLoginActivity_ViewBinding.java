/*
 * Wires VerifyCodeLoginActivity's view fields to its layout. The constructor finds each view by id
 * under a root view and assigns it directly to the activity's package-visible fields, and unbind
 * sets them back to null. The one-argument constructor uses the window's decor view as root, so it
 * must run after setContentView.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class VerifyCodeLoginActivity_ViewBinding implements Unbinder {
    private VerifyCodeLoginActivity target;

    @UiThread
    public VerifyCodeLoginActivity_ViewBinding(VerifyCodeLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyCodeLoginActivity_ViewBinding(VerifyCodeLoginActivity target, View source) {
        this.target = target;

        // Each lookup carries its field name, so a missing view or a wrong type fails with that
        // field named in the message. viewBottomLinew is fetched as a plain View with no cast.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
        target.btnGetVerifycode = Utils.findRequiredViewAsType(source,com.android.qfangpalm.R.id.btn_get_verifycode,"field 'btnGetVerifycode'", Button.class);
        target.viewBottomLinew = Utils.findRequiredView(source, com.android.qfangpalm.R.id.view_bottom_linew, "field 'viewBottomLinew'");
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyCodeLoginActivity target = this.target;
        // A second unbind throws. The target is cleared before the fields, so the binding stops
        // referring to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tvTip = null;
        target.etVerifyCode = null;
        target.tvErrorTip = null;
        target.btnGetVerifycode = null;
        target.viewBottomLinew = null;
    }
}
