/*
 * Binds five views of an evaluate screen into the activity's fields, and later clears them. The
 * one-argument constructor uses the window's decor view as the root for the lookups.
 * Utils.findRequiredViewAsType resolves each id and fails at once if a view is missing or has
 * another type. unbind sets the same five fields back to null, so it must come after binding and
 * can run only once per binding object.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixverex.ratingbar.RatingBar;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;

public class EntrustDetailEvaluateActivity_ViewBinding implements Unbinder {
    private EntrustDetailEvaluateActivity target;

    @UiThread
    public EntrustDetailEvaluateActivity_ViewBinding(EntrustDetailEvaluateActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntrustDetailEvaluateActivity_ViewBinding(EntrustDetailEvaluateActivity target, View source) {
        this.target = target;

        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
        // The rating bar and content field take their ids from a different R class than the
        // toolbar, button and counter. A renamed or moved id has to match the class used on its
        // own line.
        target.ratingBarEvaluate = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.ratingBar_evaluate, "field 'ratingBarEvaluate'", RatingBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.et_content, "field 'etContent'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntrustDetailEvaluateActivity target = this.target;
        // The first call nulls target, so a second call throws here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonToolbar = null;
        target.ratingBarEvaluate = null;
        target.etContent = null;
        target.btnSubmit = null;
        target.tvCount = null;
    }
}
