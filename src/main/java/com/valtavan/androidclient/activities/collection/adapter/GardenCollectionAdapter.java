/*
 * Shows favourited gardens in the garden list row layout and hands each row's binding to the base
 * adapter's bindGardenItem.
 */
package com.valtavan.androidclient.activities.collection.adapter;

import android.app.Activity;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;

/**
 * 收藏中小区的适配器
 */
public class GardenCollectionAdapter extends CollectionBaseAdapter<BaseCollectModel> {

    /**
     * Reuses the garden list item layout; binding is shared through bindGardenItem.
     */
    public GardenCollectionAdapter(Activity context) {
        super(context, R.layout.item_house_list_gardenlist_qf);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {

        // Every item must be a BaseCollectModel, since the cast throws ClassCastException for any
        // other type.
        bindGardenItem(helper, (BaseCollectModel) item);
    }

}
