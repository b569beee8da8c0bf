/*
 * Binds six view fields of QFMetroDetailActivity by id and sends clicks from the search entry,
 * back button and message entry to its submit method, which tells them apart by view id. The
 * one-argument constructor searches the window's decor view, and the other accepts any root view.
 * Each clickable view is kept in its own field so unbind can remove its listener after nulling the
 * activity's fields. A second unbind throws.
 */
package com.valtavan.androidclient.activities.metro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

public class QFMetroDetailActivity_ViewBinding implements Unbinder {
    private QFMetroDetailActivity target;

    /**
     * One field per clickable view is needed because the local view variable is reused for all
     * three.
     */
    private View searchView;
    private View backView;
    private View qchatEnterView;

    @UiThread
    public QFMetroDetailActivity_ViewBinding(QFMetroDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QFMetroDetailActivity_ViewBinding(final QFMetroDetailActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.ll_detail_container, "field 'container'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", QFScrollView.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshView.class);
        target.qfQframe = Utils.findRequiredViewAsType(source, R.id.qf_qframe, "field 'qfQframe'", ValtavanFrameLayout.class);
        target.ivNewMessage = Utils.findRequiredViewAsType(source, R.id.iv_new_message, "field 'ivNewMessage'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
        // The description names only the method because the activity has no field for this view; a
        // missing id throws with this text.
        View view = Utils.findRequiredView(source, R.id.tv_metro_detail_search, "method 'submit'");
        searchView = view;
        // The debouncing listener drops a repeat tap that comes before the main thread has handled
        // the previous one, so one quick double tap reaches submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit(v);
            }
        });
        // view is reassigned here, so backView keeps the reference that unbind needs.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'submit'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_qchat_enter, "method 'submit'");
        qchatEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QFMetroDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind fails the check above and throws.
        this.target = null;

        target.container = null;
        target.scrollView = null;
        target.swipeRefreshView = null;
        target.qfQframe = null;
        target.ivNewMessage = null;
        target.rlTitle = null;

        // Detaching each listener releases the anonymous instance that captured the activity.
        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
        qchatEnterView.setOnClickListener(null);
        qchatEnterView = null;
    }
}
