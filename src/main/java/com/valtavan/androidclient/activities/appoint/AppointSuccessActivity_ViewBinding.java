/*
 * Connects AppointSuccessActivity's close button, list and description view to its layout and
 * sends close clicks to submitClick. It also fills the activity's three description strings from
 * resources. The strings are read through the root view's context while binding, so they are ready
 * once bind returns. unbind clears the view fields and the click listener and may run only once.
 */
package com.valtavan.androidclient.activities.appoint;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class AppointSuccessActivity_ViewBinding implements Unbinder {
    private AppointSuccessActivity target;

    private View btnCloseView;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run.
     */
    @UiThread
    public AppointSuccessActivity_ViewBinding(AppointSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointSuccessActivity_ViewBinding(final AppointSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'submitClick'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
        // Kept so unbind can detach the listener after the target's field is cleared.
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitClick(clicked);
            }
        });
        target.recycleview = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.tvAppointDesc = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_appoint_desc, "field 'tvAppointDesc'",
                TextView.class);

        // Loading the strings here, together with the views, is what lets onCreate read
        // newhouseNoCar and the other texts straight after binding.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.newhouseNoCar = res.getString(com.valtavan.user.map.R.string.appoint_sucess_newhouse);
        target.newHouseFreeCar = res.getString(com.valtavan.user.map.R.string.appoint_sucess_newhouse_freecar);
        target.secHouseDesc = res.getString(com.valtavan.user.map.R.string.appoint_sucess);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointSuccessActivity target = this.target;
        // A second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references and the listener are cleared; the string fields keep their values.
        target.btnClose = null;
        target.recycleview = null;
        target.tvAppointDesc = null;

        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
