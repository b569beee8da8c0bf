/*
 * Builds the newly opened projects section of the new-house home screen. addData fills a
 * two-column RecyclerView with project cards, sets the title and the more button, then adds itself
 * to the given parent. Each card shows an image, the garden name, a price from setPriceText and a
 * region from getRegionName. Tapping a card opens the detail screen for its garden id, and the
 * more button opens the new-house list; both log the same analytics module name. Fields are bound
 * by ButterKnife in initView, and addData relies on them.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.androidclient.utils.base.SpannableTextUtils;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.yongchun.library.utils.ScreenUtils;

import java.util.List;

public class NewHouseHomeNewOpenView extends BaseView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title_name)
    TextView tvTitle;
    @BindView(R.id.btn_more)
    Button btnMore;

    /**
     * The layout inflated here must contain the recyclerview, title and more button ids bound
     * above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.qf_new_house_home_hot;
    }

    public NewHouseHomeNewOpenView(Context context) {
        super(context);
    }


    /**
     * Returns without touching the view or adding it to rootback when the list is null or empty,
     * so an empty section never appears. With hasMoreData set, the list is narrowed to its first
     * four projects and the more button is shown; otherwise the button is hidden and every project
     * is listed.
     */
    public void addData(LinearLayout rootback, List<NewHouseDetailBean> hotNewOpenData, boolean hasMoreData) {
        if (hotNewOpenData == null || hotNewOpenData.isEmpty())
            return;
        if (hasMoreData) {
            hotNewOpenData = hotNewOpenData.subList(0, 4);
            btnMore.setVisibility(VISIBLE);
        } else {
            btnMore.setVisibility(GONE);
		}

        tvTitle.setText("最新开盘");
        // The same padding value is used left, right and bottom, with none on top, so the grid
        // sits directly under the title.
        int padding = ConvertUtils.a(15);
        recyclerView.setPadding(padding, 0, padding, padding);
        // Stopping scroll and disabling nested scrolling let the outer scrolling page handle
        // scrolling, so the grid does not scroll on its own.
        recyclerView.stopScroll();
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The spacing decoration is given the same column count, 2, as the layout manager so the
        // gaps line up with the columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.a(mContext, 10), false));
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<NewHouseDetailBean, BaseViewHolder>(R.layout.item_newhouse_home_new_open_house, hotNewOpenData) {
            @Override
            protected void convert(BaseViewHolder holder, NewHouseDetailBean item) {
                GlideImageManager.loadImage(mContext, item.getIndexPictureUrl(), (ImageView) holder.getView(R.id.iv_newhouse_groupbuy_image), "800x600");
                BaseHouseInfoBean garden = item.getGarden();
                if (garden != null) {
                    holder.setText(R.id.tv_garden_name, garden.getName());
                }
                TextView tvPrice = holder.getView(R.id.tv_newhouse_home_newopen_price);
                setPriceText(item, tvPrice);
                holder.setText(R.id.tv_newhouse_home_newopen_region, getRegionName(item));
            }
        };
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseHouseInfoBean item = (NewHouseDetailBean) adapter.getItem(position);
            // A project with no garden has no id to open, so its tap is ignored.
            if (item != null && item.getGarden() != null) {
                AnalyticsUtil.logNewhouseMainModule(mContext, "最新开盘模块");
                Intent intent = new Intent(mContext, QFNewHouseDetailActivity.class);
                intent.putExtra("loupanId", item.getGarden().getId());
                // The detail screen receives the garden id as loupanId and the inherited origin
                // value. It also gets the garden's city as temp_data_source, but only when that
                // city is non-empty.
                intent.putExtra("origin", origin);
                GardenDetailBean garden = item.getGarden();
                if (garden != null && !TextUtils.isEmpty(garden.getCity())) {
                    intent.putExtra("temp_data_source", garden.getCity());
                }
                mContext.startActivity(intent);
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
        // The view is attached only after the adapter is set, so the section appears fully
        // populated.
        rootback.addView(this);
    }

    /**
     * Joins the parent region's name and the region's name with a space; for example, parent "A"
     * and region "B" give "A B". Any exception on the way, including a null parent region, returns
     * the placeholder instead.
     */
    public String getRegionName(NewHouseDetailBean item) {
        try {
            Region regionBean = item.getGarden().getRegion();
            return regionBean.getParent().getName() + " " + regionBean.getName();
        } catch (Exception e) {
            // missing garden or region falls back to the placeholder text
        }
        return "暂无数据";
    }

    @Override
    protected void initView() {
        // Binds the annotated fields to this view; addData uses them, so this must have run before
        // addData.
        ButterKnife.bind(this);

    }

    public void setPriceText(NewHouseDetailBean item, TextView tvPrice) {
        // SpannableTextUtils builds the styled price from the average price, a fallback label, the
        // per-square-metre unit, size 12 and white as the colour.
        tvPrice.setText(SpannableTextUtils.buildColorIntSpannable(item.getAvgPrice(), "售价待定", "元/㎡", 12, ContextCompat.getColor(mContext, com.yongchun.library.R.color.white)));
    }

    @OnClick(R.id.btn_more)
    void submitClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more:
                // Logs the same module name as a card tap, so both entry points count toward one
                // module.
                AnalyticsUtil.logNewhouseMainModule(mContext, "最新开盘模块");
                Intent intent = new Intent(mContext, QFNewhouseListActivity.class);
                // Passes a fixed sort order value to the list screen.
                intent.putExtra("house_list_order_value", "o4");
                mContext.startActivity(intent);
                break;
        }
    }

}
