/*
 * Binder for NewHouseInformationView. It finds the required ViewFlipper and puts it into the
 * target. It also wires the ll_title view, which has no field, to submitClick through a debouncing
 * listener. unbind clears both and throws if called twice.
 */
package com.valtavan.user.newhouse.widget;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.user.newhouse.R;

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
        // Only a method is bound to this id, so the view is kept solely in viewTitle for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_title, "method 'submitClick'");
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHouseInformationView target = this.target;
        // Clearing target first makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewFlipper = null;

        // Removing the listener releases the anonymous class that references the target.
        viewTitle.setOnClickListener(null);
        viewTitle = null;
    }
}
