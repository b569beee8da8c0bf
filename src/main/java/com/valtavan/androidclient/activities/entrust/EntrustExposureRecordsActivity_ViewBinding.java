/*
 * Adds the close button of EntrustExposureRecordsActivity to the base list binding. The
 * constructor lets the base bind its views first, then binds iv_close to ivClose with a debounced
 * listener that calls submitClick. unbind clears this class's field and listener before handing
 * over to the base unbind.
 */
package com.valtavan.androidclient.activities.entrust;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity_ViewBinding;

public class EntrustExposureRecordsActivity_ViewBinding extends BaseCommanListActivity_ViewBinding {
    private EntrustExposureRecordsActivity target;

    /**
     * The close view, kept so unbind can remove its listener.
     */
    private View record2;

    @UiThread
    public EntrustExposureRecordsActivity_ViewBinding(final EntrustExposureRecordsActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'submitClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        record2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EntrustExposureRecordsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw.
        this.target = null;

        target.ivClose = null;

        record2.setOnClickListener(null);
        record2 = null;

        super.unbind();
    }
}
