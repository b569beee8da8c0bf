package com.valtavan.androidclient.activities.entrust.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * Binds the five views of the single-item edit screen and clears them on unbind.
 */
public class EntrustEditOneItemActivity_ViewBinding implements Unbinder {
    private EntrustEditOneItemActivity target;

    @UiThread
    public EntrustEditOneItemActivity_ViewBinding(EntrustEditOneItemActivity target) {
        // Uses the decor view, so setContentView must run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntrustEditOneItemActivity_ViewBinding(EntrustEditOneItemActivity target, View source) {
        this.target = target;

        target.commontoolbarEdit = Utils.findRequiredViewAsType(source, R.id.commontoolbar_edit, "field 'commontoolbarEdit'", CommonToolBar.class);
        target.suggestPriceOfGardenView = Utils.findRequiredViewAsType(source, R.id.suggest_view, "field 'suggestPriceOfGardenView'", SuggestPriceOfGardenView.class);
        // tvUnit is resolved from a different module's R class than the other views.
        target.tvUnit = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.etTitleName = Utils.findRequiredViewAsType(source, R.id.et_title_name, "field 'etTitleName'", EditText.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntrustEditOneItemActivity target = this.target;
        // Unbinding twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes later calls fail at the null check.
        this.target = null;

        target.commontoolbarEdit = null;
        target.suggestPriceOfGardenView = null;
        target.tvUnit = null;
        target.etTitleName = null;
        target.btnSure = null;
    }
}
