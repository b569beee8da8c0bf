/*
 * Shows recommended houses of one bizType in a list and appends itself to a given LinearLayout,
 * not to a list adapter like the home modules. addData reads listView, which initView sets, so the
 * view must be initialized first. bizType is fixed at construction; it picks the price format and
 * goes to both the house detail and the house list.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.List;

/**
 * 首页频道底部的优选好房 of one bizType (SALE or RENT): a tap opens the house detail of that
 * bizType, "more" opens its house list.
 */
public class MainHomeRecommedView extends BaseView {
    /**
     * Only "RENT" changes the price format; any other value shows the price in 万.
     */
    private final String bizType;
    private MyListView listView;

    public MainHomeRecommedView(Context context, String bizType) {
        super(context);
        this.bizType = bizType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sechome_recommend;
    }

    @Override
    protected void initView() {
        listView = (MyListView) findViewById(R.id.lv_listview);
        // The "more" button opens the house list for this view's bizType.
        findViewById(R.id.btn_more_house).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QFHouseListActivity.class);
                intent.putExtra("bizType", bizType);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Added only when the server has recommendations (notData false) and the list has items.
     */
    public void addData(LinearLayout container, List<SecondhandDetailBean> houses, boolean notData) {
        if (notData || houses == null || houses.isEmpty()) {
            return;
        }
        // Rows use item_sec_home_recommed, and convert fills each row's picture, price and layout
        // text from one house.
        listView.setAdapter(new QuickAdapter<SecondhandDetailBean>(mContext, R.layout.item_sec_home_recommed, houses) {
            @Override
            protected void convert(BaseAdapterHelper helper, SecondhandDetailBean item) {
                GlideImageManager.loadImageNoSize(mContext, item.getIndexPictureUrl(), (ImageView) helper.getView(R.id.iv_sec_recommed_bg));
                // Rent shows the raw price per month, so 3500 gives "3500元/月"; sale prices go
                // through TextHelper.priceToWan and get 万.
                if ("RENT".equals(bizType)) {
                    helper.setText(R.id.tv_house_price, item.getPrice() + "元/月");
                } else {
                    helper.setText(R.id.tv_house_price, TextHelper.priceToWan(item.getPrice()) + "万");
                }
                // Each part is added only when its field is non-empty: bedroom 3, living room 2
                // and area 89 give "3房2厅 89平", and a missing bedroom gives "2厅 89平".
                String info = "";
                if (!TextUtils.isEmpty(item.getBedRoom())) {
                    info += item.getBedRoom() + "房";
                }
                if (!TextUtils.isEmpty(item.getLivingRoom())) {
                    info += item.getLivingRoom() + "厅";
                }
                if (!TextUtils.isEmpty(item.getArea())) {
                    info += " " + item.getArea() + "平";
                }
                helper.setText(R.id.tv_house_info, info);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is taken from the adapter at the tapped position; a null item opens
                // nothing.
                SecondhandDetailBean item = (SecondhandDetailBean) parent.getAdapter().getItem(position);
                if (item != null) {
                    StartActivityUtils.openHouseDetail(mContext, item.getId(), bizType);
                }
            }
        });
        // The view is added last, after the adapter and listener are set, so the container only
        // ever gets a bound view.
        container.addView(this);
    }
}
