/*
 * Deprecated form of the new-house home menu: a five-column grid of icon-and-label items that is
 * added as a header to a caller's list adapter. bindMenu wraps the data in an anonymous adapter. A
 * tap goes through openMenuItem, which matches the item's value against NewHouseMenuEnum names and
 * starts the matching screen, and getIconResId matches the same way to pick icons. Unlike the
 * indicator view, items wrap into rows instead of scrolling sideways, no width is forced on them,
 * and there is no page indicator.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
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
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

@Deprecated
public class NewHouseHomeMenuView extends BaseView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public NewHouseHomeMenuView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Returns without configuring the grid or adding the header when the data is null or empty.
     */
    public void bindMenu(BaseMultiItemQuickAdapter adapter, List<HomeDescriptionBean> datas) {
        if (datas == null || datas.isEmpty()) return;
        // Five columns in the default vertical orientation. For example, seven items fill one row
        // of five and a second row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        // An anonymous subclass inside this instance, so convert can call the private
        // getIconResId.
        BaseQuickAdapter adapter2 = new BaseQuickAdapter<HomeDescriptionBean, BaseViewHolder>(R.layout.item_school_home_menu, datas) {

            @Override
            protected void convert(BaseViewHolder helper, HomeDescriptionBean item) {
                helper.setImageResource(R.id.iv_icon, getIconResId(item));
                helper.setText(R.id.tv_content, item.getDesc());
            }
        };
        // A null item is ignored. A tapped item is logged with its description before openMenuItem
        // runs, whatever its value.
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
        // Nested scrolling is off because the grid lives inside another adapter's header.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter2);
        // This view becomes a header of the outer adapter only after the grid has been fully set
        // up.
        adapter.addHeaderView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.latyou_newhouse_home_menu;
    }

    /**
     * Uses null-safe equals on the enum names. A null value, an unknown value and NEWHOUSE_RANKING
     * all keep the all-list icon.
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
        }
        return iconResId;
    }

    /**
     * Same mapping as the indicator view's openMenuItem, but with no ranking branch, so
     * NEWHOUSE_RANKING falls to the else and opens QFHouseRecyclerViewListActivity. A null or
     * empty value opens nothing.
     */
    private void openMenuItem(Context mContext, Intent intent, HomeDescriptionBean item) {
        String value = item.getValue();
        if (!TextUtils.isEmpty(value)) {
            if (NewHouseMenuEnum.ALLNEWHOUSE.name().equals(value)) {
                intent.setClass(mContext, QFNewhouseListActivity.class);
            } else if (NewHouseMenuEnum.NEWHOUSE.name().equals(value)) {
                intent.setClass(mContext, QFNewhouseListActivity.class);
                // NEWHOUSE opens the same list screen as ALLNEWHOUSE, with the order extra "o4".
                intent.putExtra("house_list_order_value", "o4");
            } else if (NewHouseMenuEnum.MAP_HOUSE.name().equals(value)) {
                // The map screen is opened by MapUtil. The early return skips the startActivity
                // below.
                MapUtil.openMap(mContext, null, "NEWHOUSE",null);
                return;
            } else if (NewHouseMenuEnum.HW_HOMEKIT.name().equals(value)) {
                intent.setClass(mContext, AbroadHomeActivity.class);
            } else if (NewHouseMenuEnum.GROUPBUY.name().equals(value)) {    //团购楼盘
                intent.setClass(mContext, QFPreferentialGardenActivity.class);
            } else if (NewHouseMenuEnum.CALCULATOR.name().equals(value)) {
                // The calculator opens as a web page with a fixed title and the item's URL.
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
            } else {
                intent.setClass(mContext, QFHouseRecyclerViewListActivity.class);
            }
            // The intent is started only when a branch set its component class. All branches that
            // get here do so.
            if (intent.getComponent() != null) {
                mContext.startActivity(intent);
            }
        }
    }
}
