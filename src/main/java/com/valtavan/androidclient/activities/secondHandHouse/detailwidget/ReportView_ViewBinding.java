/*
 * Connects ReportView's report entry to its click handler. The constructor finds tv_detail_report
 * in the source view and forwards debounced clicks to submitOnclick. unbind removes that listener
 * and drops both references.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class ReportView_ViewBinding implements Unbinder {
    private ReportView target;

    private View viewDetailReport;

    @UiThread
    public ReportView_ViewBinding(ReportView target) {
        this(target, target);
    }

    @UiThread
    public ReportView_ViewBinding(final ReportView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_detail_report, "method 'submitOnclick'");
        viewDetailReport = view;
        // DebouncingOnClickListener ignores repeat clicks until it has reset on the main thread,
        // so a fast double tap does not start two report-status requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitOnclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewDetailReport.setOnClickListener(null);
        viewDetailReport = null;
    }
}
