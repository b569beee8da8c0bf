/*
 * Binds the list and back views to the activity's fields and routes confirm-button clicks to
 * btnOnclick. unbind clears those fields and removes the click listener.
 */
package com.valtavan.androidclient.activities.appoint;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class SelectBrokerForReservationActivity_ViewBinding implements Unbinder {
    private SelectBrokerForReservationActivity target;

    /**
     * Held so that unbind can detach the listener it sets.
     */
    private View confirmButton;

    @UiThread
    public SelectBrokerForReservationActivity_ViewBinding(
            SelectBrokerForReservationActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        // The plain lookup needs no cast because the field is a plain View.
        target.layoutBack = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack'");
        View view;

        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btnOnclick'");
        confirmButton = view;
        // The debouncing listener drops rapid repeat clicks, so one burst of taps gives a single
        // result and finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnOnclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectBrokerForReservationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.layoutBack = null;

        // Removing the listener drops the anonymous class's reference to the cleared target.
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
