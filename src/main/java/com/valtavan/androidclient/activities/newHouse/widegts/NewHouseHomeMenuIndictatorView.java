/*
 * Shows the new-house home menu as one sideways-scrolling row of icon-and-label items, with five
 * fitting across the RecyclerView's width and a line indicator that follows the scroll. Tapping an
 * item opens a screen. bindMenu builds the row from a list of HomeDescriptionBean and then adds
 * this view as a header of the caller's list adapter. Each item's value string is matched against
 * NewHouseMenuEnum names twice: getIconResId chooses the icon when the item is bound, and
 * openMenuItem chooses the destination on a click. These are separate if-chains, so a new menu
 * value has to be added to both.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.abroad.AbroadHomeActivity;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxCalculatorActivity;
import com.valtavan.baselibrary.utils.map.MapUtil;
import com.valtavan.androidclient.activities.newHouse.activity.NewhouseInformationHomeActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFPreferentialGardenActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.NearCityWebActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.home.HomeDescriptionBean;
import com.valtavan.androidclient.pojo.newhouse.NewHouseMenuEnum;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.linearindicator.LinePageIndicator;

import java.util.List;

public class NewHouseHomeMenuIndictatorView extends BaseView {

    /**
     * Filled by ButterKnife.bind in initView. bindMenu dereferences both fields, so it must run
     * after binding.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.line_indicator)
    LinePageIndicator pageIndicator;

    public NewHouseHomeMenuIndictatorView(Context context) {
        super(context);
    }

    /**
     * Binds the annotated fields against this view's own layout. A missing id throws here instead
     * of failing later in bindMenu.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Returns at once for null or empty data, so in that case the menu is never configured and
     * this view is not added as a header.
     */
    public void bindMenu(BaseMultiItemQuickAdapter adapter, List<HomeDescriptionBean> datas) {
        if (datas == null || datas.isEmpty()) return;
        // Five items per visible width. The same number sets the indicator's column count, so the
        // two stay in step.
        int pagesize = 5;
        int pageCount = datas.size();
        // Example: if ScreenUtils.b() returns 1080 and each side padding is 30, every item is
        // (1080 - 60) / 5 = 204 px wide. Integer division drops the remainder, so the row can fall
        // up to 4 px short of the full width.
        int pageWidth = (ScreenUtils.b() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()) / pagesize;
        // A single span laid out horizontally gives one row that scrolls sideways. The forced item
        // width, not the span count, is what limits the view to five items at a time.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        pageIndicator.setPageColumn(pagesize);

        BaseQuickAdapter adapter2 = new NewhouseIndicatorAdapter(datas, pageWidth);

        // A null item is ignored. A tapped item is logged with its description before navigation,
        // even when its value is empty and openMenuItem then opens nothing.
        adapter2.setOnItemClickListener((adapter1, view, position) -> {
            HomeDescriptionBean item = (HomeDescriptionBean) adapter1.getItem(position);
            if (item != null) {
                AnalyticsUtil.logNewhouseMainMenu(mContext, item.getDesc());
                Intent intent = new Intent();
                openMenuItem(mContext, intent, item);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Nested scrolling is switched off because this list sits inside another adapter's header.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter2);
        // The indicator is attached only once the RecyclerView has its layout manager and adapter.
        pageIndicator.setRecyclerView(recyclerView);
        // Adds this whole view, which now holds the configured row, as a header of the outer list
        // adapter.
        adapter.addHeaderView(this);
    }

    /**
     * A non-static inner class, so convert can call the enclosing view's getIconResId.
     */
    public class NewhouseIndicatorAdapter extends BaseQuickAdapter<HomeDescriptionBean, BaseViewHolder> {

        private final int itemWidth;

        public NewhouseIndicatorAdapter(@Nullable List<HomeDescriptionBean> data, int itemWidth) {
            super(R.layout.item_school_home_menu, data);
            this.itemWidth = itemWidth;
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeDescriptionBean item) {
            // The width is set on every bind, so each item takes the one-fifth width computed in
            // bindMenu instead of the width in its layout file.
            helper.itemView.getLayoutParams().width = itemWidth;
            helper.setImageResource(R.id.iv_icon, getIconResId(item));
            helper.setText(R.id.tv_content, item.getDesc());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.latyou_newhouse_home_menu;
    }

    /**
     * Matches by calling equals on the enum constant's name, so a null value does not throw. Any
     * unmatched value, null included, keeps the all-list icon that ALLNEWHOUSE also uses.
     */
    private int getIconResId(HomeDescriptionBean item) {
        String value = item.getValue();
        int iconResId = R.mipmap.ic_main_home_menu_newhouse_alllist;
        if (NewHouseMenuEnum.ALLNEWHOUSE.name().equals(value)) {
            iconResId = R.mipmap.ic_main_home_menu_newhouse_alllist;
        } else if (NewHouseMenuEnum.GROUPBUY.name().equals(value)) {
            iconResId = R.mipmap.ic_main_home_menu_newhouse_discount;
        } else if (NewHouseMenuEnum.NEWHOUSE.name().equals(value)) {
            iconResId = R.mipmap.ic_main_home_menu_newhouse_newopen;
        } else if (NewHouseMenuEnum.MAP_HOUSE.name().equals(value)) {
            iconResId = R.mipmap.ic_main_home_menu_newhouse_map;
        } else if (NewHouseMenuEnum.CALCULATOR.name().equals(value)) {
            iconResId = R.mipmap.ic_main_home_menu_newhouse_caculator;
        } else if (NewHouseMenuEnum.NEARCITY.name().equals(value)) {
            iconResId = R.mipmap.ic_main_home_menu_newhouse_nearshenzhen;
        } else if (NewHouseMenuEnum.CALCULATOR_TAX.name().equals(value)) {
            iconResId = R.mipmap.ic_main_home_menu_newhouse_tax;
        } else if (NewHouseMenuEnum.HW_HOMEKIT.name().equals(value)) {
            iconResId = R.mipmap.ic_main_home_menu_newhouse_abroad;
        } else if (NewHouseMenuEnum.NEWHOUSENEWS.name().equals(value)) {
            iconResId = R.mipmap.ic_main_home_menu_newhouse_info;
        } else if (NewHouseMenuEnum.NEWHOUSE_RANKING.name().equals(value)) {
            iconResId = R.mipmap.ic_main_home_menu_newhouse_ranking;
        }
        return iconResId;
    }

    /**
     * Does nothing for a null or empty value. MAP_HOUSE hands off to MapUtil and returns without
     * starting an intent. Any other non-empty value that matches no branch opens
     * QFHouseRecyclerViewListActivity. The mContext parameter shadows the field of the same name.
     */
    private void openMenuItem(Context mContext, Intent intent, HomeDescriptionBean item) {
        String value = item.getValue();
        if (!TextUtils.isEmpty(value)) {
            if (NewHouseMenuEnum.ALLNEWHOUSE.name().equals(value)) {
                intent.setClass(mContext, QFNewhouseListActivity.class);
            } else if (NewHouseMenuEnum.NEWHOUSE.name().equals(value)) {
                // NEWHOUSE reuses the full list screen and adds the order extra "o4".
                intent.setClass(mContext, QFNewhouseListActivity.class);
                intent.putExtra("house_list_order_value", "o4");
            } else if (NewHouseMenuEnum.MAP_HOUSE.name().equals(value)) {
                MapUtil.openMap(mContext, null, "NEWHOUSE",null);
                return;
            } else if (NewHouseMenuEnum.HW_HOMEKIT.name().equals(value)) {
                intent.setClass(mContext, AbroadHomeActivity.class);
            } else if (NewHouseMenuEnum.GROUPBUY.name().equals(value)) {
                intent.setClass(mContext, QFPreferentialGardenActivity.class);
            } else if (NewHouseMenuEnum.CALCULATOR.name().equals(value)) {
                // The mortgage calculator is a web page: a fixed title plus the item's URL, opened
                // in QFWebViewActivity.
                intent.setClass(mContext, QFWebViewActivity.class);
                intent.putExtra("title", "房贷计算器");
                intent.putExtra("url", item.getUrl());
            } else if (NewHouseMenuEnum.CALCULATOR_TAX.name().equals(value)) {
                intent.setClass(mContext, TaxCalculatorActivity.class);
            } else if (NewHouseMenuEnum.NEARCITY.name().equals(value)) {
                intent.setClass(mContext, NearCityWebActivity.class);
                intent.putExtra("url", item.getUrl());
                intent.putExtra("title", item.getDesc());
            } else if (NewHouseMenuEnum.NEWHOUSENEWS.name().equals(value)) {
                intent.setClass(mContext, NewhouseInformationHomeActivity.class);
            } else if (NewHouseMenuEnum.NEWHOUSE_RANKING.name().equals(value)) {
                // The ranking page opens in the web view. Its title comes from TextHelper, built
                // from the item's description with a fallback, and it gets fixed share texts and a
                // flag to show the share icon.
                intent.setClass(mContext, QFWebViewActivity.class);
                intent.putExtra("title", TextHelper.formatWithSuffixOrDefault(item.getDesc(), "示例家园新房", ""));
                intent.putExtra("url", item.getUrl());
                intent.putExtra("share_desc", "示例家园为您提供2020年最新深圳人气楼盘排行榜");
                intent.putExtra("share_title", "深圳示例家园新房人气排行榜");
                intent.putExtra("showShareIcon", true);
            } else {
                intent.setClass(mContext, QFHouseRecyclerViewListActivity.class);
            }
            // startActivity runs only when a target class was set. Every branch that reaches this
            // point sets one.
            if (intent.getComponent() != null) {
                mContext.startActivity(intent);
            }
        }
    }
}
