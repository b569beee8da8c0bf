/*
 * Fills ModifyPhoneActivity's annotated view fields from a given root view and clears them on
 * unbind. The single-argument constructor uses the activity window's decor view as the root. Each
 * lookup is required, so a missing id or wrong view type fails while binding. unbind may be called
 * once; a second call throws.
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
import com.valtavan.baselibrary.widget.edittext.ClearEditText;
import com.valtavan.user.map.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
     */
    private ModifyPhoneActivity target;

    @UiThread
    public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
        // The decor view is the root, so every id is searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
        this.target = target;

        target.common_toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'common_toolbar'", CommonToolBar.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
        target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        target.tv_get_verify_code = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tv_get_verify_code'", TextView.class);
        // countryNumberView is found as a plain View with no type check, using the other R class's
        // id.
        target.countryNumberView = Utils.findRequiredView(source, com.android.qfangpalm.R.id.ll_country_number, "field 'countryNumberView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPhoneActivity target = this.target;
        // A second unbind fails fast here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from keeping references to its views.
        target.common_toolbar = null;
        target.et_phone = null;
        target.et_verify_code = null;
        target.btn_confirm = null;
        target.tv_get_verify_code = null;
        target.countryNumberView = null;
    }
}
