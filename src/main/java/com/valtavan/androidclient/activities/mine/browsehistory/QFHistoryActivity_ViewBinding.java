/*
 * Binds QFHistoryActivity's views, click handlers and resources from a root view, and releases
 * them again in unbind. The constructor looks up each required view by id, casts it into the
 * activity's fields, and keeps the two clickable views so unbind can detach their listeners. The
 * title text and the back arrow both send clicks through a debouncing listener to personInfoClick.
 * Drawables and strings are loaded from the root view's context. Binding must happen before the
 * activity reads these fields. unbind may run only once, and afterwards the activity's view fields
 * are null.
 */
package com.valtavan.androidclient.activities.mine.browsehistory;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.collect.CollectTypeView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class QFHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and uses that null to reject
     * a second unbind.
     */
    private QFHistoryActivity target;
    /**
     * Kept only so unbind can remove the click listener that was set on the title view.
     */
    private View tvTypeTitleView;
    private View ivBackView;

    @UiThread
    public QFHistoryActivity_ViewBinding(QFHistoryActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set, or the required-view lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QFHistoryActivity_ViewBinding(final QFHistoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the description string only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.tv_type_title, "field 'tvTypeTitle' and method 'personInfoClick'");
        target.tvTypeTitle = Utils.castView(view, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        tvTypeTitleView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on the title calls personInfoClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personInfoClick(p0);
            }
        });
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
        target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
        target.collectTypeView = Utils.findRequiredViewAsType(source, R.id.collect_type_View, "field 'collectTypeView'", CollectTypeView.class);
        // The back arrow has no field of its own; it shares personInfoClick with the title, and
        // that method receives the clicked view.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'personInfoClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personInfoClick(p0);
            }
        });
        // Resources come from the root view's context, so drawables and strings follow that
        // context's configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.arrowDown = ContextCompat.getDrawable(context, R.mipmap.qf_icon_arrow_down_of_collect);
        target.arrowUp = ContextCompat.getDrawable(context, R.mipmap.qf_icon_arrow_up_of_collect);

        target.textDeleteConfirm = res.getString(R.string.text_history_confirm_delete);
        target.textCollectConfirm = res.getString(R.string.text_history_confirm_add_collect);
    }

    @Override
    @CallSuper
    public void unbind() {
        QFHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are nulled; the drawables and strings stay on the activity.
        target.tvTypeTitle = null;
        target.rvResult = null;
        target.swipeRefreshLayout = null;
        target.valtavanFrameLayout = null;
        target.collectTypeView = null;

        // Removing the listeners drops the anonymous callbacks, which hold a reference to target.
        tvTypeTitleView.setOnClickListener(null);
        tvTypeTitleView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
