/*
 * Binds the swipe-refresh view after the base class has made its own bindings; by default it looks
 * the view up in the window's decor view. unbind sets the field to null before clearing the base
 * bindings, and a second unbind throws because the stored activity is already gone.
 */
package com.valtavan.androidclient.activities.apartment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.BaseDetailActivity_ViewBinding;
import com.valtavan.baselibrary.widget.SwipeRefreshView;

public class QFApartmentDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
    private QFApartmentDetailActivity activity;

    @UiThread
    public QFApartmentDetailActivity_ViewBinding(QFApartmentDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public QFApartmentDetailActivity_ViewBinding(QFApartmentDetailActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        // ButterKnife throws here if the layout lacks this id or the view is not a
        // SwipeRefreshView.
        activity.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshView.class);
    }

    @Override
    public void unbind() {
        QFApartmentDetailActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.swipeRefreshView = null;

        super.unbind();
    }
}
