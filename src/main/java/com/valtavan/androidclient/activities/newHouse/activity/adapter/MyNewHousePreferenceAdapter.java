/*
 * Lists new-house preferential offers. Each row shows the garden name, time, offer title and
 * group-buy text, and a tap opens the new-house detail screen for that garden.
 */
package com.valtavan.androidclient.activities.newHouse.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.pojo.newhouse.PreferentialGardenBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class MyNewHousePreferenceAdapter extends QuickAdapter<PreferentialGardenBean> {

    public MyNewHousePreferenceAdapter(Context context) {
        super(context, R.layout.item_my_newhouse_preference);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, PreferentialGardenBean item) {
        bindPreference(helper, item);
    }

    protected void bindPreference(BaseAdapterHelper helper, PreferentialGardenBean item) {

        // A null item leaves the recycled row untouched.
        if (item != null) {
            TextView tvGardenName = helper.getView(R.id.tv_garden_name);
            tvGardenName.setText(item.getGardenName());

            helper.setText(R.id.tv_time,item.getCreateTime());
            helper.setText(R.id.tv_title,item.getFavorableTitle());
            helper.setText(R.id.tv_content,item.getGroupBuyDesc());

            RelativeLayout llClickToCity = helper.getView(R.id.rlayout_to_loupan_detail);
            // A new listener is set on each bind, so a recycled row always opens the item it
            // currently shows.
            llClickToCity.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (item != null) {

                        Intent intent = new Intent(context, QFNewHouseDetailActivity.class);
                        // The detail screen receives the garden id and the item's room city under
                        // these two extra keys.
                        intent.putExtra("loupanId", item.getGardenId());
                        intent.putExtra("temp_data_source", item.getRoomCity());
                        context.startActivity(intent);

                    }
                }
            });
        }

    }
}
