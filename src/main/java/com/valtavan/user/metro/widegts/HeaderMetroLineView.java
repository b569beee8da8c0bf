/*
 * Builds a ListView header holding a horizontal strip of metro line cards, one card per line bean.
 * renderData inflates the header layout, stores its RecyclerView, hands the list to the inner
 * adapter through setupRecyclerView and only then attaches the header. A null or empty list adds
 * no header at all. The adapter fills each card with the line name, station count and optional
 * colour, and widens the outer margins of the first and last cards. Tapping a card routes to the
 * metro list page filtered by that line's internal id.
 */
package com.valtavan.user.metro.widegts;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.metro.MetroLineBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.HeaderViewInterface;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;
import com.valtavan.user.metro.R;

import java.util.List;

public class HeaderMetroLineView extends HeaderViewInterface<List<MetroLineBean>> {

    /**
     * Assigned in renderData just before setupRecyclerView reads it, so setupRecyclerView must not
     * run before renderData has found the view.
     */
    private RecyclerView recyclerView;

    class MetroHeaderBannerAdapter extends BaseQuickAdapter<MetroLineBean, BaseViewHolder> {

        public MetroHeaderBannerAdapter(List<MetroLineBean> mdHeaderBeans) {
            super(R.layout.metro_banner_item_metro_home_banner, mdHeaderBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, MetroLineBean item) {
            // Both helpers replace the itemView's layout params outright, so any params from the
            // item layout are lost for the first and last cards.
            setFirstItemMargin(helper);
            setLastItemMargin(helper);

            TextView stationLineTv = helper.getView(R.id.tv_station_line);
            //总站点数
            helper.setText(R.id.tv_station_count, TextHelper.formatWithSuffix(item.getStationCount(),"个站点"));

            String stationLineColor = item.getColor();
            // Color.parseColor takes forms such as "#1E90FF"; a null or empty colour keeps the
            // card's layout background.
            if (!TextUtils.isEmpty(stationLineColor)){
                CardView cardView = helper.getView(R.id.cd_station_line_number);
                cardView.setCardBackgroundColor(Color.parseColor(stationLineColor));
            }

            //地铁号线
            stationLineTv.setText(item.getName());

        }

        /**
         * Only adapter position 0 gets new params: width ConvertUtils.a(115), height wrap-content,
         * left margin ConvertUtils.a(15).
         */
        private void setFirstItemMargin(BaseViewHolder helper) {
            if (helper.getAdapterPosition() == 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.a(115), ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = ConvertUtils.a(15);
                helper.itemView.setLayoutParams(layoutParams);
            }
        }

        private void setLastItemMargin(BaseViewHolder holder) {
            int pos = holder.getAdapterPosition();
            // Compares against the adapter's current data size, so with 5 lines only position 4
            // gets the right margin.
            if (pos == getData().size() - 1) {
                // 当前是最后一个，设置右边间距
                if (pos > 0) {
                    // The pos > 0 guard keeps a one-item list from overwriting the params set by
                    // setFirstItemMargin, which would drop its left margin.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.a(115), ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = ConvertUtils.a(15);
                    holder.itemView.setLayoutParams(layoutParams);
                }
            }
        }

    }


    public HeaderMetroLineView(Activity activity) {
        super(activity);
    }

    @Override
    protected void renderData(List<MetroLineBean> bannerList, ListView listView) {
        // Nothing is inflated or added for empty data, so the ListView simply has no line strip.
        if (bannerList == null || bannerList.size() == 0) {
            return;
        }
        View headerView = inflater.inflate(R.layout.metro_layout_home_model_line, listView, false);
        recyclerView = (RecyclerView) headerView.findViewById(R.id.recyclerview);

        setupRecyclerView(bannerList);
        listView.addHeaderView(headerView);
    }

    /**
     * 设置recycler控件数据
     */
    private void setupRecyclerView(final List<MetroLineBean> equipmentList) {
        BaseQuickAdapter adapter = new MetroHeaderBannerAdapter(equipmentList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the strip's scrolling is not passed up to the
        // enclosing list.
        recyclerView.setNestedScrollingEnabled(false);
        SpaceItemDecoration decor = new SpaceItemDecoration(ConvertUtils.a(13), 0); //分隔线宽度
        recyclerView.addItemDecoration(decor);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null when no bean exists at the position; the check below then
                // skips navigation.
                MetroLineBean lineInfo = (MetroLineBean) adapter.getItem(position);
                if (lineInfo != null) {
                    // The list page receives the referer tag and the line's internal id under
                    // metro_station_line.
                    ARouter.getInstance().build("/metro/list").withString("referer", "metro_station_index").withString("metro_station_line",lineInfo.getInternalId()).navigation();
                }
            }
        });

    }
}
