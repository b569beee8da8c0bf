/*
 * Binds MainActivity's layout views to its fields and routes clicks on eighteen views to its
 * buttonClicks method, then undoes both on request. bind returns an InnerUnbinder whose
 * constructor does every lookup at once from the given source through the Finder. A missing
 * required view makes that lookup fail, so the bind fails rather than leaving a field null. Views
 * that carry a click listener are also kept in the unbinder's own fields, because unbind must
 * reach them to remove the listeners, including views the activity has no field for. unbind may
 * run only once.
 */
package com.valtavan.androidclient.activities.home.view;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
        /**
         * Set to null by unbind, which is how a repeated unbind is detected.
         */
        protected T target;

        /**
         * Each of these holds a view that got a click listener, kept only so unbind can detach
         * that listener and drop the reference.
         */
        private View homeSearchView;
        private View selectCityView;
        private View headerView;
        private View feedbackView;
        private View hostSetingView;
        private View homeMineView;
        private View homeQchatView;
        private View homeCollectView;
        private View myOrderView;
        private View myEntrustView;
        private View myDealView;
        private View myBillView;
        private View myAttentionView;
        private View historyView;
        private View recordView;
        private View integrationView;
        private View settingView;
        private View aboutView;

        /**
         * Runs every lookup and listener attachment in order; if a required view is missing, the
         * exception leaves on the target any fields that were bound before it.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType looks up the id and casts to the given class in one step; the
            // quoted text names the field in the error raised if the view is absent or of another
            // type.
            target.llMainContent = finder.findRequiredViewAsType(source, R.id.ll_main_content, "field 'llMainContent'", CoordinatorLayout.class);
            target.valtavanFrameLayout = finder.findRequiredViewAsType(source, R.id.rootview, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
            // For views that are both fields and click targets, the view is found once, cast into
            // the field with castView, remembered for unbind and then given its listener, so all
            // three share the same instance.
            View view = finder.findRequiredView(source, R.id.rl_home_search, "field 'llHomeSearch' and method 'buttonClicks'");
            target.llHomeSearch = finder.castView(view, R.id.rl_home_search, "field 'llHomeSearch'");
            homeSearchView = view;
            // The debouncing listener suppresses rapid repeat clicks. It calls through the
            // constructor's target parameter, not this.target, so only the listener removal in
            // unbind stops clicks reaching the activity afterwards.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            // The city selector and the search view both route to the same buttonClicks method,
            // which must tell clicks apart by the view it is passed, for example by its id.
            view = finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'buttonClicks'");
            target.tvSelectCity = finder.castView(view, R.id.tv_select_city, "field 'tvSelectCity'");
            selectCityView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            target.rlHomeToptitleView = finder.findRequiredViewAsType(source, R.id.rl_home_toptitle, "field 'rlHomeToptitleView'", RelativeLayout.class);
            target.tablayoutHome = finder.findRequiredViewAsType(source, R.id.tablayout_home, "field 'tablayoutHome'", TabLayout.class);
            target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
            // These views are only assigned to fields and get no listener, so unbind just nulls
            // their fields.
            target.iv_red_dot = finder.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'iv_red_dot'", ImageView.class);
            // iv_header follows the same find, cast, remember and listen pattern; castView takes
            // its type from the field it is assigned to.
            view = finder.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'buttonClicks'");
            target.iv_header = finder.castView(view, R.id.iv_header, "field 'iv_header'");
            headerView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
            view = finder.findRequiredView(source, R.id.form_feedback, "field 'form_feedback' and method 'buttonClicks'");
            // form_feedback and btnHostSeting are assigned the plain View with no castView step.
            target.form_feedback = view;
            feedbackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_host_seting, "field 'btnHostSeting' and method 'buttonClicks'");
            target.btnHostSeting = view;
            hostSetingView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            // From here on the views have a click handler but no activity field, so the reference
            // stored in the unbinder is the only handle kept on them.
            view = finder.findRequiredView(source, R.id.iv_home_mine, "method 'buttonClicks'");
            homeMineView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_home_qchat, "method 'buttonClicks'");
            homeQchatView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_home_collect, "method 'buttonClicks'");
            homeCollectView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_my_order, "method 'buttonClicks'");
            myOrderView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_my_entrust, "method 'buttonClicks'");
            myEntrustView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_my_deal, "method 'buttonClicks'");
            myDealView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_my_bill, "method 'buttonClicks'");
            myBillView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_my_attention, "method 'buttonClicks'");
            myAttentionView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_history, "method 'buttonClicks'");
            historyView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_record, "method 'buttonClicks'");
            recordView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_integration, "method 'buttonClicks'");
            integrationView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.form_setting, "method 'buttonClicks'");
            settingView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.buttonClicks(p0);
                }
            });
            // The last click target; with the earlier ones it makes eighteen views, matching the
            // eighteen listener fields that unbind clears.
            view = finder.findRequiredView(source, R.id.form_about, "method 'buttonClicks'");
            aboutView = view;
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
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the activity fields means the views are no longer reachable through the
            // activity once the binding is released.
            target.llMainContent = null;
            target.valtavanFrameLayout = null;
            target.llHomeSearch = null;
            target.tvSelectCity = null;
            target.rlHomeToptitleView = null;
            target.tablayoutHome = null;
            target.viewPager = null;
            target.iv_red_dot = null;
            target.iv_header = null;
            target.tv_name = null;
            target.form_feedback = null;
            target.btnHostSeting = null;

            // Removing the listeners matters because each one references the activity; a view that
            // outlived the binding would otherwise keep forwarding clicks to it.
            homeSearchView.setOnClickListener(null);
            homeSearchView = null;
            selectCityView.setOnClickListener(null);
            selectCityView = null;
            headerView.setOnClickListener(null);
            headerView = null;
            feedbackView.setOnClickListener(null);
            feedbackView = null;
            hostSetingView.setOnClickListener(null);
            hostSetingView = null;
            homeMineView.setOnClickListener(null);
            homeMineView = null;
            homeQchatView.setOnClickListener(null);
            homeQchatView = null;
            homeCollectView.setOnClickListener(null);
            homeCollectView = null;
            myOrderView.setOnClickListener(null);
            myOrderView = null;
            myEntrustView.setOnClickListener(null);
            myEntrustView = null;
            myDealView.setOnClickListener(null);
            myDealView = null;
            myBillView.setOnClickListener(null);
            myBillView = null;
            myAttentionView.setOnClickListener(null);
            myAttentionView = null;
            historyView.setOnClickListener(null);
            historyView = null;
            recordView.setOnClickListener(null);
            recordView = null;
            integrationView.setOnClickListener(null);
            integrationView = null;
            settingView.setOnClickListener(null);
            settingView = null;
            aboutView.setOnClickListener(null);
            aboutView = null;

            // Clearing target marks the binding as released; the null check at the top of this
            // method relies on it.
            this.target = null;
        }
    }
}
