/*
 * Wires the single map button of SecHomeMapView to btnOnclick through a debouncing click listener,
 * and unbind detaches it again.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class SecHomeMapView_ViewBinding implements Unbinder {
    private SecHomeMapView target;

    private View view2131296403;

    @UiThread
    public SecHomeMapView_ViewBinding(SecHomeMapView target) {
        this(target, target);
    }

    @UiThread
    public SecHomeMapView_ViewBinding(final SecHomeMapView target, View source) {
        this.target = target;

        View view;
        // No target field is assigned. The button is kept only in this object so unbind can remove
        // its listener, and a missing id throws.
        view = Utils.findRequiredView(source, R.id.btn_sec_home_map, "method 'btnOnclick'");
        view2131296403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnOnclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296403.setOnClickListener(null);
        view2131296403 = null;
    }
}
