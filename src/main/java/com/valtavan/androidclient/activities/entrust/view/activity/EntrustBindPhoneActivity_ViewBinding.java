/*
 * Binds and releases the views that EntrustBindPhoneActivity marks with @BindView. The
 * constructors look each id up under a root view and assign the typed field, and unbind clears
 * every field and the target.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;

public class EntrustBindPhoneActivity_ViewBinding implements Unbinder {
    private EntrustBindPhoneActivity target;

    @UiThread
    public EntrustBindPhoneActivity_ViewBinding(EntrustBindPhoneActivity target) {
        // Uses the activity's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntrustBindPhoneActivity_ViewBinding(EntrustBindPhoneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class. The
        // quoted field name goes into that error.
        target.commontoolbarMyphone = Utils.findRequiredViewAsType(source, R.id.commontoolbar_myphone, "field 'commontoolbarMyphone'", CommonToolBar.class);
        target.etVerifyPhone = Utils.findRequiredViewAsType(source, R.id.et_verify_phone, "field 'etVerifyPhone'", ClearEditText.class);
        target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        // Declared as plain View, so only presence is checked.
        target.countryNumberView = Utils.findRequiredView(source, R.id.ll_country_number, "field 'countryNumberView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EntrustBindPhoneActivity target = this.target;
        // Target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views even if the activity instance is still referenced.
        target.commontoolbarMyphone = null;
        target.etVerifyPhone = null;
        target.tvGetVerifyCode = null;
        target.llPhone = null;
        target.etVerifyCode = null;
        target.btnConfirm = null;
        target.countryNumberView = null;
    }
}
