/*
 * Binds one nearby-broker record into a list row: name, total listing count, store unit, avatar
 * and an online/offline badge. Tapping the avatar opens the broker's detail screen, but only when
 * the record has an org unit; otherwise a toast is shown instead.
 */
package com.valtavan.androidclient.activities.broker.activity.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class NearAgentsAdapter extends QuickAdapter<BrokerBean> {
  public NearAgentsAdapter(Context context) {
    super(context, R.layout.item_qf_near_agent);
  }

  @Override
  protected void convert(BaseAdapterHelper helper, final BrokerBean item) {
    // A null item returns before any view is touched, so the row's views keep whatever they showed
    // before.
    if (item==null)return;
    TextView textView = helper.getView(R.id.name);
    textView.setText(item.getName());
    TextView brokerValue = helper.getView(R.id.brokerValue);
    // Sums the four listing counts. For example, 3 sale rooms, 2 rent rooms, 0 rent offices and 1
    // sale office give 6, which is shown as 在线房源6套.
    int count = item.getSaleRoomCount() + item.getRentRoomCount()+ item.getRentOfficeCount() + item.getSaleOfficeCount();
    brokerValue.setText("在线房源".concat(count + "").concat("套"));

    TextView tv_shop = helper.getView(R.id.tv_shop);
    tv_shop.setText(TextHelper.formatWithAffixes(item.getOrgUnit(), "", ""));
    ImageView iconView =helper.getView(R.id.brokerIcon);
    GlideImageManager.loadImage(context, item.getPictureUrl(), iconView);
    iconView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An empty or null org unit blocks navigation, so the detail screen opens only for brokers
        // with a store unit. The broker id is passed under the extra key agentId.
        if (TextUtils.isEmpty(item.getOrgUnit())) {
          NToast.showToast(context, "暂无经纪人详细信息");
          return;
        }
        Intent intent = new Intent(context, AgentDetailActivity.class);
        intent.putExtra("agentId", item.getId());
        context.startActivity(intent);
      }
    });
    TextView btnStaus= helper.getView(R.id.btnStaus);
    // Each branch sets both the background and the label, so the badge's look depends only on this
    // item's online flag.
    if(item.isqChatOnLine()){
      btnStaus.setBackgroundResource(R.drawable.qf_shape_online);
      btnStaus.setText("在线");
    }else{
      btnStaus.setBackgroundResource(R.drawable.qf_shape_outline);
      btnStaus.setText("离线");
    }
  }
}
