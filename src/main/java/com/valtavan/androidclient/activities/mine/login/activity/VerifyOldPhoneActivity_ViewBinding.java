/*
 * Connects VerifyOldPhoneActivity's toolbar, phone and code fields, confirm button and get-code
 * text to their layout views by id, assigning them to the activity's package-visible fields.
 * unbind sets them back to null. The one-argument constructor searches under the window's decor
 * view, so the layout must already be set.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;

public class VerifyOldPhoneActivity_ViewBinding implements Unbinder {
    private VerifyOldPhoneActivity target;

    @UiThread
    public VerifyOldPhoneActivity_ViewBinding(VerifyOldPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyOldPhoneActivity_ViewBinding(VerifyOldPhoneActivity target, View source) {
        this.target = target;
        // Each required lookup carries its field name, so a missing view or a type mismatch fails
        // naming that field. The toolbar is cast to CommonToolBar.
        target.common_toolbar = Utils.findRequiredViewAsType(source,R.id.common_toolbar, "field 'common_toolbar'", CommonToolBar.class);
        target.et_phone = Utils.findRequiredViewAsType(source,R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_verify_code = Utils.findRequiredViewAsType(source,R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source,R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        target.tv_get_verify_code = Utils.findRequiredViewAsType(source,R.id.tv_get_verify_code, "field 'tv_get_verify_code'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyOldPhoneActivity target = this.target;
        // Unbinding twice throws, and the target reference is dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.common_toolbar = null;
        target.et_phone = null;
        target.et_verify_code = null;
        target.btn_confirm = null;
        target.tv_get_verify_code = null;
    }
}
