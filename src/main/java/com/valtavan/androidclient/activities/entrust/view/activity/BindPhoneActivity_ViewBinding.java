/*
 * Looks up eight views of BindPhoneActivity under a root view and writes them into the activity's
 * fields. unbind later nulls the same fields, so the activity keeps no view references.
 * Construction must follow setContentView, since every lookup needs the inflated layout.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;

/**
 * Binds the activity's @BindView fields by ID, and clears them again on unbind.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set at construction and nulled by unbind; null marks the binding as already cleared.
     */
    private BindPhoneActivity target;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // The decor view is the window's root, so each id below is searched in the whole window;
        // before the content view is set, the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class makes the library
        // throw, and the quoted text names the field in that error.
        target.commontoolbarMyphone = Utils.findRequiredViewAsType(source, R.id.commontoolbar_myphone, "field 'commontoolbarMyphone'", CommonToolBar.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        target.etVerifyPhone = Utils.findRequiredViewAsType(source, R.id.et_verify_phone, "field 'etVerifyPhone'", ClearEditText.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.ivIcpassword = Utils.findRequiredViewAsType(source, R.id.iv_icpassword, "field 'ivIcpassword'", ImageView.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind throws instead of clearing again; target is nulled right after this
        // check, so the check catches every repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must match the constructor's list field for field, or a view stays referenced
        // after unbind.
        target.commontoolbarMyphone = null;
        target.ivPhone = null;
        target.etVerifyPhone = null;
        target.llPhone = null;
        target.ivIcpassword = null;
        target.etVerifyCode = null;
        target.btnConfirm = null;
        target.tvGetVerifyCode = null;
    }
}
