/*
 * Wires the views of a QFHouseLocationAndMatching screen into its fields and sends clicks on
 * flRight to the screen's onFlRightClick; unbind reverses both steps. The one-argument constructor
 * looks up views under the window's decor view, while the two-argument one accepts any root view.
 * unbind works once per binding: after the first call target is null, so a second call throws.
 */
package com.valtavan.androidclient.activities.map.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.baidu.mapapi.map.MapView;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class QFHouseLocationAndMatching_ViewBinding implements Unbinder {
    private QFHouseLocationAndMatching target;

    /**
     * Kept apart from target.flRight so unbind can still detach the click listener after it has
     * nulled the target's fields.
     */
    private View flRightView;

    @UiThread
    public QFHouseLocationAndMatching_ViewBinding(QFHouseLocationAndMatching target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QFHouseLocationAndMatching_ViewBinding(final QFHouseLocationAndMatching target, View source) {
        this.target = target;

        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
        target.navigationBtn = Utils.findRequiredView(source, R.id.navigationBtn, "field 'navigationBtn'");
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
        // findRequiredView throws when the id is not under source, and the message includes this
        // description, so a layout without flRight fails here rather than leaving a null field.
        View view = Utils.findRequiredView(source, R.id.flRight, "field 'flRight' and method 'onFlRightClick'");
        target.flRight = view;
        flRightView = view;
        // The debouncing listener drops a repeat tap that comes before the main thread has handled
        // the previous one, so a quick double tap calls onFlRightClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlRightClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QFHouseLocationAndMatching target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail the null check above.
        this.target = null;

        target.commonToolbar = null;
        target.navigationBtn = null;
        target.mMapView = null;
        target.flRight = null;
        target.recyclerView = null;
        target.rvResult = null;

        // Removing the listener releases the anonymous listener, which captured the final target,
        // so the view no longer keeps the screen reachable.
        flRightView.setOnClickListener(null);
        flRightView = null;
    }
}
