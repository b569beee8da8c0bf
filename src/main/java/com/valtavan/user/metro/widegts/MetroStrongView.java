/*
 * Builds a ListView header of busy metro stations in a three-column grid, each cell giving the
 * station name and how many lines transfer there, with a distinct background for the first three
 * cells. renderData needs at least two stations, inflates the header, finds and shows the "all"
 * link, then lets setupRecyclerView set the subtitle and wire taps before attaching the header.
 * The "all" link opens the metro list route with metro_filter_transfer "1" and a null order_value.
 * A cell tap opens the station detail route with the station's metro station id sent as loupanId.
 */
package com.valtavan.user.metro.widegts;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.metro.MetrBusyStation;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.HeaderViewInterface;
import com.valtavan.user.metro.R;

import java.util.List;

public class MetroStrongView  extends HeaderViewInterface<List<MetrBusyStation>> {

    private RecyclerView recyclerView;

    TextView subTitleView;

    TextView allView;
    
    private Activity hostActivity;


    public MetroStrongView(Activity activity) {
        super(activity);
        hostActivity = activity;
    }

    @Override
    protected void renderData(List<MetrBusyStation> bannerList, ListView listView) {
        // Null or single-item lists add no header at all.
        if (bannerList == null || bannerList.size() < 2) {
            return;
        }
        View headerView = inflater.inflate(R.layout.metro_layout_home_model_strong_station, listView, false);
        recyclerView = (RecyclerView) headerView.findViewById(R.id.recyclerview);
        // Found before setupRecyclerView, which sets the subtitle text and the "all" listener.
        subTitleView = (TextView) headerView.findViewById(R.id.tv_subTitle);
        allView = (TextView) headerView.findViewById(R.id.tv_all);
        allView.setVisibility(View.VISIBLE);

        setupRecyclerView(bannerList);
        listView.addHeaderView(headerView);
    }

    /**
     * 设置recycler控件数据
     */
    private void setupRecyclerView(List<MetrBusyStation> equipmentList) {
        subTitleView.setText(R.string.metro_busy_station);
        allView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filter extras mirror MetroHeaderHighPriceView: here order_value is null and
                // metro_filter_transfer is "1".
                ARouter.getInstance().build("/metro/list").withString("referer", "metro_station_index").withString("order_value",null).withString("metro_filter_transfer","1").navigation();
            }
        });

        BaseQuickAdapter adapter = new HeaderMetroBusyStationAdapter(equipmentList);
        // Three columns, vertical by default, with no divider decoration.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(linearLayoutManager);
        //禁掉RecyclerView的嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MetrBusyStation item = (MetrBusyStation) adapter.getItem(position);
                if (item != null) {
                    // Detail navigation uses getMetroStationId, whereas the high-price grid sends
                    // its item's internal id under the same loupanId key.
                    ARouter.getInstance().build("/metro/detail")
                            .withString("loupanId", item.getMetroStationId())
                            .withString("referer", "metro_station_index").navigation();
                }
            }
        });

    }


    /**
     * Binds one busy station per grid cell using the strong-station item layout.
     */
    class HeaderMetroBusyStationAdapter extends BaseQuickAdapter<MetrBusyStation, BaseViewHolder> {

        public HeaderMetroBusyStationAdapter(List<MetrBusyStation> equipmentList) {
            super(R.layout.metro_lv_item_home_mode_strong_station, equipmentList);

        }

        @Override
        protected void convert(BaseViewHolder helper, MetrBusyStation item) {

            //站点名字
            helper.setText(R.id.tv_station_name, item.getMetroStationName());

            //线路号数量
            helper.setText(R.id.tv_station_line_count, TextHelper.formatWithSuffix(item.getMetroLineCount(),"条线路换乘"));

            ImageView imageView = helper.getView(R.id.iv_metro_busy_station);
            // Positions 0 to 2 get their own background image; later positions fall to the default
            // branch and set nothing.
            int pos = helper.getAdapterPosition();
            switch (pos) {
                case 0:
                    imageView.setBackgroundResource(R.mipmap.bg_metro_head_busystation1);
                    break;
                case 1:
                    imageView.setBackgroundResource(R.mipmap.bg_metro_head_busystation2);
                    break;
                case 2:
                    imageView.setBackgroundResource(R.mipmap.bg_metro_head_busystation3);
                    break;
                default:
                    break;
            }
            
        }
    }
}
