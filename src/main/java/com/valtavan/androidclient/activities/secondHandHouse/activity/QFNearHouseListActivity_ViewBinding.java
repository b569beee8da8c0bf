/*
 * Binds QFNearHouseListActivity. After the base class binding, it loads the sale and rent title
 * strings from the view's resources into the activity's fields.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import com.valtavan.baselibrary.BaseDropMenuListActivity_ViewBinding;
import com.valtavan.user.map.R;

public class QFNearHouseListActivity_ViewBinding extends BaseDropMenuListActivity_ViewBinding {
    @UiThread
    public QFNearHouseListActivity_ViewBinding(QFNearHouseListActivity target) {
        // With no view given, the window's decor view is used as the source.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QFNearHouseListActivity_ViewBinding(QFNearHouseListActivity target, View source) {
        super(target, source);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Fills the fields that setMenuTitle and getAnalyticsPageName choose between by bizType.
        target.saleTitleString = res.getString(R.string.google_statistics_nearhouse_sale);
        target.rentTitleString = res.getString(R.string.google_statistics_nearhouse_rent);
    }
}
