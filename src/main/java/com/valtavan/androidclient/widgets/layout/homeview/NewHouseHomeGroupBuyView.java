/*
 * Fills a list of group buys and adds itself to the given container only when there is data. Each
 * row shows a cover image, the garden name, the offer title and a joined count. A row tap reads
 * the item back from the list's adapter and opens that garden's detail.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.home.HotGroupBuyListBean;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.List;

/**
 * 新房首页：热门团购。Each row shows the garden, its offer and how many joined; a tap opens the
 * new-house detail of that garden.
 */
public class NewHouseHomeGroupBuyView extends BaseView {
    private MyListView listView;

    public NewHouseHomeGroupBuyView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_newhouse_home_group_buy;
    }

    @Override
    protected void initView() {
        // Searches this view's own tree, so the list is found only once the layout from
        // getLayoutId is in it.
        listView = (MyListView) findViewById(R.id.lv_newhouse_group_buy);
    }

    /**
     * Added to the container only when there is at least one group buy.
     */
    public void addData(LinearLayout container, List<HotGroupBuyListBean> groupBuys) {
        // Null or empty data returns before the view is added, so the section is missing from the
        // page rather than shown empty.
        if (groupBuys == null || groupBuys.isEmpty()) {
            return;
        }
        // A new adapter is set on every call, replacing the rows from any earlier call.
        listView.setAdapter(new QuickAdapter<HotGroupBuyListBean>(mContext, R.layout.item_newhouse_home_group_buy, groupBuys) {
            @Override
            protected void convert(BaseAdapterHelper helper, HotGroupBuyListBean item) {
                GlideImageManager.loadImageNoSize(mContext, item.getCoverPic(), (ImageView) helper.getView(R.id.iv_newhouse_groupbuy_image));
                helper.setText(R.id.tv_garden_name, item.getGardenName());
                helper.setText(R.id.tv_newhouse_home_favorable, item.getFavorableTitle());
                // The count is joined to a fixed suffix, so a count of 12 shows as "12人已参加".
                helper.setText(R.id.tv_newhouse_home_favorable_count, item.getCustomerCount() + "人已参加");
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the parent's adapter, which maps the tapped position to its item.
                HotGroupBuyListBean item = (HotGroupBuyListBean) parent.getAdapter().getItem(position);
                if (item != null) {
                    StartActivityUtils.openNewHouseDetail(mContext, item.getGardenId(), item.getCoverPic(), item.getCity());
                }
            }
        });
        // Adds itself last. A view can have only one parent, so calling this again after it has
        // been added throws.
        container.addView(this);
    }
}
