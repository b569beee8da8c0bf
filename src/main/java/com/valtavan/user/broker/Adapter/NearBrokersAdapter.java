/*
 * Shows nearby brokers through the project QuickAdapter with name, total online listings,
 * organisation unit, avatar and online status. Tapping the avatar shows a toast when the broker
 * has no organisation unit. Otherwise it navigates with ARouter to the broker detail route,
 * passing the broker id as agentId.
 */
package com.valtavan.user.broker.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.user.broker.R;

public class NearBrokersAdapter extends QuickAdapter<BrokerBean> {
    public NearBrokersAdapter(Context context) {
        super(context, R.layout.broker_rv_item_list_near_agent);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final BrokerBean item) {
        // A null item leaves the row unbound.
        if (item != null){
            TextView name = helper.getView(R.id.name);
            name.setText(item.getName());
            TextView brokerValue = helper.getView(R.id.brokerValue);
            // The listing total is the sum of four counts: sale rooms, rent rooms, rent offices
            // and sale offices. For example, 3, 2, 0 and 1 give 6.
            brokerValue.setText("在线房源" + (item.getSaleRoomCount() + item.getRentRoomCount() + item.getRentOfficeCount() + item.getSaleOfficeCount()) + "套");
            TextView mTvShop = helper.getView(R.id.tv_shop);
            mTvShop.setText(TextHelper.formatWithSuffixOrDefault(item.getOrgUnit(), "", ""));

            ImageView iconView = helper.getView(R.id.brokerIcon);
            GlideImageManager.loadImage(context, item.getPictureUrl(), iconView);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The org unit, not the id, gates navigation; an empty unit stops here with a
                    // toast.
                    if (TextUtils.isEmpty(item.getOrgUnit())) {
                        NToast.shortToast(context, "暂无经纪人详细信息");
                        return;
                    }
                    ARouter.getInstance().build("/broker2/detail").withString("agentId", item.getId()).navigation();

                }
            });

            TextView tvStatus = helper.getView(R.id.btnStaus);
            // Both branches set the background and the text, so the status fully reflects
            // isqChatOnLine on every bind.
            if (item.isqChatOnLine()) {
                tvStatus.setBackgroundResource(R.drawable.broker_shape_online);
                tvStatus.setText("在线");
            } else {
                tvStatus.setBackgroundResource(R.drawable.broker_shape_outline);
                tvStatus.setText("离线");

            }

        }
    }

}
