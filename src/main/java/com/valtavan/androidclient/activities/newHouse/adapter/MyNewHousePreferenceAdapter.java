/*
 * Binds each PreferentialGardenBean into the item layout as garden name, creation time, offer
 * title and offer description. A tap on the garden row opens the new-house detail screen for that
 * garden. Binding runs through the QuickAdapter base via convert.
 */
package com.valtavan.androidclient.activities.newHouse.adapter;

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
    protected void convert(BaseAdapterHelper helper, final PreferentialGardenBean bean) {
        // A null bean leaves the reused row's views as they were.
        if (bean != null) {
            TextView gardenNameTv = (TextView) helper.getView(R.id.tv_garden_name);
            gardenNameTv.setText(bean.getGardenName());
            helper.setText(R.id.tv_sale_time, bean.getCreateTime());
            helper.setText(R.id.tv_title, bean.getFavorableTitle());
            helper.setText(R.id.tv_content, bean.getGroupBuyDesc());
            RelativeLayout layout = (RelativeLayout) helper.getView(R.id.rlayout_to_loupan_detail);
            // A new listener is attached on each bind, so a recycled row always opens the garden
            // it currently shows.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean != null) {
                        Intent intent = new Intent(context, QFNewHouseDetailActivity.class);
                        // Passes the garden id as "loupanId" and the bean's city as
                        // "temp_data_source", the extras read by the detail activity.
                        intent.putExtra("loupanId", bean.getGardenId());
                        intent.putExtra("temp_data_source", bean.getRoomCity());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
