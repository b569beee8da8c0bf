/*
 * Builds a ListView header showing the highest-priced metro stations in a three-column grid, each
 * cell giving the station name and its current monthly unit price. renderData needs at least two
 * stations, inflates the header, finds and shows the "all" link, then lets setupRecyclerView set
 * the subtitle and wire taps before attaching the header. The "all" link opens the metro list
 * route with order_value "m3" and no transfer filter. A cell tap opens the station detail route
 * with the station's internal id sent as loupanId.
 */
package com.valtavan.user.metro.widegts;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.metro.MetroHighPriceStation;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.HeaderViewInterface;
import com.valtavan.user.metro.R;

import java.util.List;

public class MetroHeaderHighPriceView extends HeaderViewInterface<List<MetroHighPriceStation>> {

    private RecyclerView recyclerView;

    TextView subTitleView;

    TextView allView;
    
    /**
     * Read by the adapter to resolve the per-square-metre unit string.
     */
    private Activity hostActivity;


    public MetroHeaderHighPriceView(Activity activity) {
        super(activity);
        hostActivity = activity;
    }

    @Override
    protected void renderData(List<MetroHighPriceStation> bannerList, ListView listView) {
        // Null or single-item lists add no header at all.
        if (bannerList == null || bannerList.size() < 2) {
            return;
        }
        View headerView = inflater.inflate(R.layout.metro_layout_home_model_avg_price_hightest, listView, false);
        recyclerView = (RecyclerView) headerView.findViewById(R.id.recyclerview);
        // The subtitle and "all" views must be found here because setupRecyclerView sets their
        // text and listener.
        subTitleView = (TextView) headerView.findViewById(R.id.tv_subTitle);
        allView = (TextView) headerView.findViewById(R.id.tv_all);
        allView.setVisibility(View.VISIBLE);

        setupRecyclerView(bannerList);
        listView.addHeaderView(headerView);
    }

    /**
     * 设置recycler控件数据
     */
    private void setupRecyclerView(List<MetroHighPriceStation> equipmentList) {
        subTitleView.setText(R.string.metro_high_price_station);
        allView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends metro_filter_transfer as null, the reverse of MetroStrongView, which sends
                // a null order_value and a transfer filter of "1".
                ARouter.getInstance().build("/metro/list").withString("referer", "metro_station_index").withString("order_value",
                        "m3").withString("metro_filter_transfer",null).navigation();
            }
        });

        BaseQuickAdapter adapter = new AvgPriceHightestAdapter(equipmentList);
        // Three columns with no divider decoration, unlike the business grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        //禁掉RecyclerView的嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MetroHighPriceStation item = (MetroHighPriceStation) adapter.getItem(position);
                // A null item, when no bean exists at the position, skips navigation.
                if (item != null) {
                    ARouter.getInstance().build("/metro/detail")
                            .withString("loupanId", item.getInternalId())
                            .withString("referer", "metro_station_index").navigation();
                }
            }
        });

    }

    class AvgPriceHightestAdapter extends BaseQuickAdapter<MetroHighPriceStation, BaseViewHolder> {

        public AvgPriceHightestAdapter(List<MetroHighPriceStation> equipmentList) {
            super(R.layout.metro_gv_item_home_model_avg_hightest, equipmentList);

        }

        /**
         * Price text is the current monthly price followed by the unit string from resources.
         */
        @Override
        protected void convert(BaseViewHolder helper, MetroHighPriceStation item) {

            //站点名字
            helper.setText(R.id.tv_station_name, item.getName());

            //单价
            helper.setText(R.id.tv_price, TextHelper.formatWithSuffix(item.getCurrentMonthPrice(), hostActivity.getString(R.string.unit_price_per_square_meter)));


        }


    }
}
