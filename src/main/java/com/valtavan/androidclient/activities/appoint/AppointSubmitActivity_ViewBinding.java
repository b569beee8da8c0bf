/*
 * Connects AppointSubmitActivity's fields to views in its layout and sends clicks on the submit
 * button, the time row and the broker row to the one submitOnclick handler. The constructor looks
 * up each view under the given root and fails if a view is absent or has the wrong type. It also
 * keeps the three clickable views so unbind can later detach their listeners. unbind may run only
 * once; it nulls the activity's fields and the listeners so neither object keeps the other
 * reachable.
 */
package com.valtavan.androidclient.activities.appoint;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class AppointSubmitActivity_ViewBinding implements Unbinder {
    private AppointSubmitActivity target;

    /**
     * Kept only so unbind can remove the click listener; the same view is also stored in
     * target.btnBespeak.
     */
    private View btnBespeakView;

    private View cflTimeView;

    private View cflBrokerView;

    @UiThread
    public AppointSubmitActivity_ViewBinding(AppointSubmitActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointSubmitActivity_ViewBinding(final AppointSubmitActivity target, View source) {
        this.target = target;

        View view;
        target.llHouseDetail = Utils.findRequiredViewAsType(source, R.id.llGardenDetail, "field 'llHouseDetail'", LinearLayout.class);
        target.llNewhouseLayout = Utils.findRequiredView(source, R.id.ll_new_house, "field 'llNewhouseLayout'");
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'etRemark'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnBespeak, "field 'btnBespeak' and method 'submitOnclick'");
        target.btnBespeak = Utils.castView(view, R.id.btnBespeak, "field 'btnBespeak'", Button.class);
        btnBespeakView = view;
        // The debouncing listener drops repeat clicks that arrive before an earlier one has been
        // dispatched, so a quick double tap submits once. The clicked view is passed on so
        // submitOnclick can tell the three sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitOnclick(clicked);
            }
        });
        // The time row uses the same handler as the submit button; submitOnclick must branch on
        // the view id.
        view = Utils.findRequiredView(source, R.id.cflTime, "field 'cflTime' and method 'submitOnclick'");
        target.cflTime = Utils.castView(view, R.id.cflTime, "field 'cflTime'", CommonFormLayout.class);
        cflTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitOnclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cflBroker, "field 'cflBroker' and method 'submitOnclick'");
        target.cflBroker = Utils.castView(view, R.id.cflBroker, "field 'cflBroker'", CommonFormLayout.class);
        cflBrokerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitOnclick(clicked);
            }
        });
        // This toolbar id comes from a different R class than most ids in this constructor.
        target.commonToolbar = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.common_toolbar, "field 'commonToolbar'",
                CommonToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointSubmitActivity target = this.target;
        // A second unbind fails here instead of calling methods on views that were already set to
        // null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHouseDetail = null;
        target.llNewhouseLayout = null;
        target.etRemark = null;
        target.etName = null;
        target.btnBespeak = null;
        target.cflTime = null;
        target.cflBroker = null;
        target.commonToolbar = null;

        // The kept views are used here because the target's fields were cleared just above.
        btnBespeakView.setOnClickListener(null);
        btnBespeakView = null;
        cflTimeView.setOnClickListener(null);
        cflTimeView = null;
        cflBrokerView.setOnClickListener(null);
        cflBrokerView = null;
    }
}
