/*
 * Binds the widget's two view fields by id for ButterKnife. The constructor looks up each view
 * under the given source and assigns it to the target, failing if a view is missing or has another
 * type. unbind sets both fields back to null.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;

public class NewHouseListRecyclerView1_ViewBinding implements Unbinder {
    private NewHouseListRecyclerView1 target;

    @UiThread
    public NewHouseListRecyclerView1_ViewBinding(NewHouseListRecyclerView1 target) {
        this(target, target);
    }

    @UiThread
    public NewHouseListRecyclerView1_ViewBinding(NewHouseListRecyclerView1 target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_listview, "field 'recyclerView'", RecyclerView.class);
        target.holderDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'holderDropDownMenu'", DropDownMenu.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        NewHouseListRecyclerView1 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.holderDropDownMenu = null;
    }
}
