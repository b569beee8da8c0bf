/*
 * Binds the views of a map activity's layout to that activity's fields and wires one click
 * handler, then undoes both on unbind. Either constructor looks up each view by id under a root
 * view and assigns it to the target; the one-argument form uses the window's decor view as that
 * root. Unbind may run once only, on the UI thread.
 */
package com.valtavan.baselibrary.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class QFHouseLocationAndMatchingActivity_ViewBinding implements Unbinder {

    private QFHouseLocationAndMatchingActivity target;

    /**
     * Kept apart from the target's field because unbind clears the target first and still needs
     * this view to remove its listener.
     */
    private View flRightView;

    @UiThread
    public QFHouseLocationAndMatchingActivity_ViewBinding(QFHouseLocationAndMatchingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QFHouseLocationAndMatchingActivity_ViewBinding(final QFHouseLocationAndMatchingActivity target, View source) {
        this.target = target;


        // Each lookup throws if the id is absent from the layout; the quoted text names the field
        // in that error.
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
        target.navigationBtn = Utils.findRequiredView(source, R.id.navigationBtn, "field 'navigationBtn'");
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
        View view1 = Utils.findRequiredView(source, R.id.flRight, "field 'flRight' and method 'onFlRightClick'");
        target.flRight = view1;
        flRightView = view1;
        // The debouncing listener ignores clicks that follow too closely, so a double tap runs
        // onFlRightClick once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlRightClick(v);
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        QFHouseLocationAndMatchingActivity target = this.target;
        // A second call finds target already null and throws here, so the bindings are cleared
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.commonToolbar = null;
        target.navigationBtn = null;
        target.mMapView = null;
        target.flRight = null;

        target.recyclerView = null;
        target.rvResult = null;

        flRightView.setOnClickListener(null);
        flRightView = null;
    }
}
