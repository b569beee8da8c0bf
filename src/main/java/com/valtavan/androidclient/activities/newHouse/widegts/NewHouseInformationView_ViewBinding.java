/*
 * Binds NewHouseInformationView's flipper field and routes taps on the ll_title row to
 * submitClick. unbind clears the field and detaches that listener. The row has no field on the
 * target, so it is held here only so unbind can reach it. A missing id or wrong view type throws
 * during binding.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class NewHouseInformationView_ViewBinding implements Unbinder {
    private NewHouseInformationView target;

    private View viewTitle;

    @UiThread
    public NewHouseInformationView_ViewBinding(NewHouseInformationView target) {
        this(target, target);
    }

    @UiThread
    public NewHouseInformationView_ViewBinding(final NewHouseInformationView target, View source) {
        this.target = target;

        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
        View view = Utils.findRequiredView(source, R.id.ll_title, "method 'submitClick'");
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHouseInformationView target = this.target;
        // target is set to null first, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewFlipper = null;

        viewTitle.setOnClickListener(null);
        viewTitle = null;
    }
}
