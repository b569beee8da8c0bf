/*
 * Binds MyValtavanFragment's layout by looking up each required view through a Finder, storing
 * three of them in the fragment's fields, and routing thirteen views' clicks to the fragment's
 * buttonClicks handler through debouncing listeners. bind creates an InnerUnbinder, and its
 * constructor does all the lookups and listener hookups. The unbinder keeps its own reference to
 * every view that got a listener, so that unbind can detach those listeners later. unbind may run
 * once per binding, because a second call finds target null and throws.
 */
package com.valtavan.androidclient.activities.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

/**
 * Carries no state of its own, so each bind call yields an independent InnerUnbinder for the given
 * target and source.
 */
public class MyValtavanFragment$$ViewBinder<T extends MyValtavanFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Returns the unbinder so the caller can clear this binding when the view goes away; by
        // this point the constructor has already done every lookup and hookup.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target plus a private reference to each view that received a listener. These
     * view fields exist so unbind can remove the listeners, since the fragment itself keeps only
     * three of the views.
     */
    protected static class InnerUnbinder<T extends MyValtavanFragment> implements Unbinder {
        /**
         * Set to null by unbind, which also marks the bindings as cleared.
         */
        protected T target;

        private View ivHeaderView;
        private View commonFormLayoutLookHouseView;
        private View formMyOrderView;
        private View formMyEntrustView;
        private View formMyDealView;
        private View formMyBillView;
        private View formMyAttentionView;
        private View formHistoryView;
        private View formRecordView;
        private View formIntegrationView;
        private View formFeedbackView;
        private View formSettingView;
        private View formAboutView;

        /**
         * Each findRequiredView call gets a description naming the field or method that needs the
         * id, so a missing view fails with a message pointing at its user. The local variable view
         * is reused for every lookup, so each listener view must be copied into its own field
         * before the next lookup overwrites it.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'buttonClicks'");
            // castView converts the view already found to the field's declared type, so one lookup
            // serves both the field and the click listener.
            target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
            ivHeaderView = view;
            // The debouncing listener passes the clicked view to buttonClicks, which tells the
            // thirteen items apart by that view's id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            // tvName gets a field but no listener, so there is no matching view field to clear for
            // it in unbind.
            target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
            view = finder.findRequiredView(source, R.id.form_my_lookhouse, "field 'commonFormLayoutLookHouse' and method 'buttonClicks'");
            target.commonFormLayoutLookHouse = finder.castView(view, R.id.form_my_lookhouse, "field 'commonFormLayoutLookHouse'");
            commonFormLayoutLookHouseView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            // From here on the items are only click targets: the fragment has no field for them,
            // and only these view fields keep them reachable for unbind.
            view = finder.findRequiredView(source, R.id.form_my_order, "method 'buttonClicks'");
            formMyOrderView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_my_entrust, "method 'buttonClicks'");
            formMyEntrustView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_my_deal, "method 'buttonClicks'");
            formMyDealView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_my_bill, "method 'buttonClicks'");
            formMyBillView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });


            view = finder.findRequiredView(source, R.id.form_my_attention, "method 'buttonClicks'");
            formMyAttentionView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_history, "method 'buttonClicks'");
            formHistoryView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_record, "method 'buttonClicks'");
            formRecordView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });

            view = finder.findRequiredView(source, R.id.form_integration, "method 'buttonClicks'");
            formIntegrationView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_feedback, "method 'buttonClicks'");
            formFeedbackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_setting, "method 'buttonClicks'");
            formSettingView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_about, "method 'buttonClicks'");
            formAboutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against unbinding twice: target is nulled at the end, so any later call lands
            // here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Drops the fragment's references to views that are about to be discarded.
            target.ivHeader = null;
            target.tvName = null;
            target.commonFormLayoutLookHouse = null;

            // Each listener is removed before its reference is dropped, because the anonymous
            // listener holds the target and would otherwise keep the fragment reachable from the
            // view.
            ivHeaderView.setOnClickListener(null);
            ivHeaderView = null;
            commonFormLayoutLookHouseView.setOnClickListener(null);
            commonFormLayoutLookHouseView = null;
            formMyOrderView.setOnClickListener(null);
            formMyOrderView = null;
            formMyEntrustView.setOnClickListener(null);
            formMyEntrustView = null;
            formMyDealView.setOnClickListener(null);
            formMyDealView = null;
            formMyBillView.setOnClickListener(null);
            formMyBillView = null;

            formMyAttentionView.setOnClickListener(null);
            formMyAttentionView = null;
            formHistoryView.setOnClickListener(null);
            formHistoryView = null;
            formRecordView.setOnClickListener(null);
            formRecordView = null;
            formIntegrationView.setOnClickListener(null);
            formIntegrationView = null;

            formFeedbackView.setOnClickListener(null);
            formFeedbackView = null;
            formSettingView.setOnClickListener(null);
            formSettingView = null;
            formAboutView.setOnClickListener(null);
            formAboutView = null;

            // Runs last so that the guard above fires on any later call.
            this.target = null;
        }
    }
}
