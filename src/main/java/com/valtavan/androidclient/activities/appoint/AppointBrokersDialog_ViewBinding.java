/*
 * Links the dialog's layout to its fields. It finds the list and the back view in a root view,
 * defaulting to the dialog's decor view, stores them on the dialog, and forwards list item clicks
 * to onBrokerListItemClick. unbind clears those fields and the click listener. It works only once,
 * because the cleared target makes a second call throw IllegalStateException.
 */
package com.valtavan.androidclient.activities.appoint;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class AppointBrokersDialog_ViewBinding implements Unbinder {
    private AppointBrokersDialog target;

    /**
     * Kept so unbind can still remove the item-click listener after the dialog's own field is
     * cleared.
     */
    private View viewListView;

    @UiThread
    public AppointBrokersDialog_ViewBinding(AppointBrokersDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointBrokersDialog_ViewBinding(final AppointBrokersDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.listview, "field 'listView' and method 'onBrokerListItemClick'");
        target.listView = Utils.castView(view, R.id.listview, "field 'listView'", ListView.class);
        viewListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onBrokerListItemClick(parent, itemView, position, id);
            }
        });
        target.layoutBack = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointBrokersDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.layoutBack = null;

        ((AdapterView<?>) viewListView).setOnItemClickListener(null);
        viewListView = null;
    }
}
