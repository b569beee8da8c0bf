/*
 * Binds AppointTimesDialog's two list views and its frame layout from the dialog window's decor
 * view, and routes item clicks from the date list to onParentItemClick1 and from the time list to
 * onChildItemClick. The list views are also kept in this object's own fields, so unbind can remove
 * their item-click listeners after it clears the dialog's fields. The time list's id comes from a
 * different R class than the other ids.
 */
package com.valtavan.androidclient.activities.appoint;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.map.R;

public class AppointTimesDialog_ViewBinding implements Unbinder {
    private AppointTimesDialog target;

    private View timeListSource;

    private View dataListSource;

    @UiThread
    public AppointTimesDialog_ViewBinding(AppointTimesDialog target) {
        // The dialog's content view must be set first, as onCreate does by binding right after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointTimesDialog_ViewBinding(final AppointTimesDialog target, View source) {
        this.target = target;

        View view;
        // Item clicks are passed straight through, without the debouncing used for the button
        // clicks in this package.
        view = Utils.findRequiredView(source, R.id.lv_data, "field 'dataListView' and method 'onParentItemClick1'");
        target.dataListView = Utils.castView(view, R.id.lv_data, "field 'dataListView'", ListView.class);
        dataListSource = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onParentItemClick1(parent, itemView, position, id);
            }
        });
        view = Utils.findRequiredView(source, com.android.qfangpalm.R.id.lv_time,
                "field 'timeListView' and method 'onChildItemClick'");
        target.timeListView = Utils.castView(view, com.android.qfangpalm.R.id.lv_time, "field 'timeListView'", ListView.class);
        timeListSource = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onChildItemClick(parent, itemView, position, id);
            }
        });
        // The frame layout has no listener, so it is not kept for unbind.
        target.valtavanFramelayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout, "field 'valtavanFramelayout'", ValtavanFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointTimesDialog target = this.target;
        // Calling unbind a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared before the listeners are detached; the kept source views, not the
        // cleared fields, are used to detach them.
        target.dataListView = null;
        target.timeListView = null;
        target.valtavanFramelayout = null;

        ((AdapterView<?>) dataListSource).setOnItemClickListener(null);
        dataListSource = null;
        ((AdapterView<?>) timeListSource).setOnItemClickListener(null);
        timeListSource = null;
    }
}
