/*
 * Shows each string of a QuickAdapter list in the property-name text of the item_house_property
 * layout.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.user.map.R;

 public class GardenDetailSchoolInfoAdapter extends QuickAdapter<String> {


    public GardenDetailSchoolInfoAdapter(Context context) {
        super(context, R.layout.item_house_property);
    }


    @Override
    protected void convert(BaseAdapterHelper helper, String item) {

        // Empty or null strings skip setText, so a recycled row keeps its earlier text.
        if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.tv_property_name, item);
        }

    }
}
