/*
 * Connects the activity's annotated fields and confirm handler to views in the inflated layout.
 * The constructor looks up the list and back views as required views and stores them in the
 * activity. It then wraps the confirm button's clicks so they call btnOnclick. unbind reverses
 * this, and calling it a second time throws because target is already cleared.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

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

    private View btnConfirmView;

    @UiThread
    public SelectBrokerForReservationActivity_ViewBinding(final SelectBrokerForReservationActivity target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.layoutBack = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack'");
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btnOnclick'");
        btnConfirmView = view;
        // DebouncingOnClickListener drops a second click that lands before the first has been
        // handled, so a quick double tap confirms only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnOnclick(clickedView);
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

        // The listener is removed so the button no longer holds a reference to the activity after
        // unbinding.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
