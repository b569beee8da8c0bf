/*
 * Adds one resource lookup to the base drop-menu RecyclerView bindings: the house-type string is
 * read from the view's resources into QFHouseRecyclerViewListActivity's houseTypeText field.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import com.valtavan.baselibrary.BaseDropMenuRecyclerViewActivity_ViewBinding;
import com.valtavan.user.map.R;

public class QFHouseRecyclerViewListActivity_ViewBinding extends BaseDropMenuRecyclerViewActivity_ViewBinding {

    @UiThread
    public QFHouseRecyclerViewListActivity_ViewBinding(QFHouseRecyclerViewListActivity target) {
        // The one-argument form uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QFHouseRecyclerViewListActivity_ViewBinding(QFHouseRecyclerViewListActivity target, View view) {
        super(target, view);

        Context context = view.getContext();
        Resources res = context.getResources();

        target.houseTypeText = res.getString(R.string.house_type);

    }

}
