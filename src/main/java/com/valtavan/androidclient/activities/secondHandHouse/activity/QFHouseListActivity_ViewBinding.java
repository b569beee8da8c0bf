/*
 * Adds one resource lookup to the base drop-menu list bindings: the house-type string is read from
 * the view's resources into QFHouseListActivity's housTypeText field.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import com.valtavan.baselibrary.BaseDropMenuListActivity_ViewBinding;
import com.valtavan.user.map.R;

public class QFHouseListActivity_ViewBinding extends BaseDropMenuListActivity_ViewBinding {

    @UiThread
    public QFHouseListActivity_ViewBinding(QFHouseListActivity target) {
        // The one-argument form uses the window's decor view, both as the lookup root and as the
        // source of resources.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QFHouseListActivity_ViewBinding(QFHouseListActivity target, View view) {
        super(target, view);

        Context context = view.getContext();
        Resources res = context.getResources();

        target.housTypeText = res.getString(R.string.house_type);

    }

}
