/*
 * Binds ReportHouseActivity's five view fields by id and sends clicks on the submit button and the
 * rules link to submitOnclick through debouncing listeners. unbind releases every reference
 * exactly once.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.CusEditText;

public class ReportHouseActivity_ViewBinding implements Unbinder {
    private ReportHouseActivity target;

    private View btnSubmitReportView;

    private View tvReportRegularView;

    @UiThread
    public ReportHouseActivity_ViewBinding(ReportHouseActivity target) {
        // With no view given, the window's decor view is used as the source.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportHouseActivity_ViewBinding(final ReportHouseActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time if the id is missing from the layout or has the
        // wrong type.
        target.commonToolBar2 = Utils.findRequiredViewAsType(source, R.id.commonToolBar2, "field 'commonToolBar2'", CommonToolBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText_, "field 'editText'", CusEditText.class);
        target.cbxReportAgree = Utils.findRequiredViewAsType(source, R.id.cbx_report_agree, "field 'cbxReportAgree'", CheckBox.class);
        // The submit button is both a field and a click target, so it is found once, cast into the
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_submit_report, "field 'btnSubmitReport' and method 'submitOnclick'");
        target.btnSubmitReport = Utils.castView(view, R.id.btn_submit_report, "field 'btnSubmitReport'", Button.class);
        btnSubmitReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitOnclick(v);
            }
        });
        // The rules link has no field; only its view is kept so that unbind can detach the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_report_regular, "method 'submitOnclick'");
        tvReportRegularView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitOnclick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ReportHouseActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonToolBar2 = null;
        target.recyclerView = null;
        target.editText = null;
        target.cbxReportAgree = null;
        target.btnSubmitReport = null;

        // Detaching both listeners stops the views from calling submitOnclick on the released
        // activity.
        btnSubmitReportView.setOnClickListener(null);
        btnSubmitReportView = null;
        tvReportRegularView.setOnClickListener(null);
        tvReportRegularView = null;
    }
}
