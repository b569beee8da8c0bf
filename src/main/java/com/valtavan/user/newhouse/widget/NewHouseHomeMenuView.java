/*
 * Older version of the new-house home menu: a five-column grid that shows an icon and description
 * for each item and adds itself as a header of an outer adapter. A tap is sent to analytics and
 * then to navigateToMenu, which here has an empty body, so taps open nothing. getIconResId repeats
 * the indicator view's mapping but has no ranking entry.
 */
package com.valtavan.user.newhouse.widget;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.home.HomeDescriptionBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.newhouse.R;
import com.valtavan.user.newhouse.R2;

import java.util.List;

import static com.valtavan.androidclient.pojo.newhouse.NewHouseMenuEnum.ALLNEWHOUSE;
import static com.valtavan.androidclient.pojo.newhouse.NewHouseMenuEnum.CALCULATOR;
import static com.valtavan.androidclient.pojo.newhouse.NewHouseMenuEnum.CALCULATOR_TAX;
import static com.valtavan.androidclient.pojo.newhouse.NewHouseMenuEnum.GROUPBUY;
import static com.valtavan.androidclient.pojo.newhouse.NewHouseMenuEnum.HW_HOMEKIT;
import static com.valtavan.androidclient.pojo.newhouse.NewHouseMenuEnum.MAP_HOUSE;
import static com.valtavan.androidclient.pojo.newhouse.NewHouseMenuEnum.NEARCITY;
import static com.valtavan.androidclient.pojo.newhouse.NewHouseMenuEnum.NEWHOUSE;
import static com.valtavan.androidclient.pojo.newhouse.NewHouseMenuEnum.NEWHOUSENEWS;

/**
 * 首页新房tab最上面的九宫格功能菜单
 */
@Deprecated
public class NewHouseHomeMenuView extends BaseView {

    /**
     * Filled by ButterKnife.bind in initView, and setMenuData relies on it.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    public NewHouseHomeMenuView(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newhouse_latyou_newhouse_home_menu;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Does nothing for a null or empty list, so no header is added.
     */
    public void setMenuData(BaseMultiItemQuickAdapter adapter, List<HomeDescriptionBean> list) {
        if (list != null && !list.isEmpty()) {
            // A vertical grid of five columns, so twelve items wrap into three rows (5, 5, 2)
            // instead of scrolling sideways.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
            BaseQuickAdapter itemAdapter = new BaseQuickAdapter<HomeDescriptionBean, BaseViewHolder>
                    (R.layout.item_school_home_menu, list) {

                @Override
                protected void convert(BaseViewHolder helper, HomeDescriptionBean instance) {
                    helper.setImageResource(R.id.iv_icon, getIconResId(instance));
                    helper.setText(R.id.tv_content, instance.getDesc());
                }
            };
            // Only items the adapter returns as non-null are logged and passed on.
            itemAdapter.setOnItemClickListener((adapter1, view, position) -> {
                HomeDescriptionBean instance = (HomeDescriptionBean) adapter1.getItem(position);
                if (instance != null) {
                    AnalyticsUtil.sendNewhouseMainMenuEvent(mContext, instance.getDesc());
                    Intent intent = new Intent();
                    navigateToMenu(mContext, intent, instance);
                }
            });
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(itemAdapter);
            // Adds this view as a header of the outer adapter on each call with data.
            adapter.addHeaderView(this);
        }
    }

    /**
     * A null or unmatched value, including the ranking value, falls back to the all-list icon.
     */
    private int getIconResId(HomeDescriptionBean instance) {
        String value = instance.getValue();
        int resId;
        if (ALLNEWHOUSE.name().equals(value)) {
            resId = R.mipmap.ic_main_home_menu_newhouse_alllist;
        } else if (GROUPBUY.name().equals(value)) {
            resId = R.mipmap.ic_main_home_menu_newhouse_discount;
        } else if (NEWHOUSE.name().equals(value)) {
            resId = R.mipmap.ic_main_home_menu_newhouse_newopen;
        } else if (MAP_HOUSE.name().equals(value)) {
            resId = R.mipmap.ic_main_home_menu_newhouse_map;
        } else if (CALCULATOR.name().equals(value)) {
            resId = R.mipmap.ic_main_home_menu_newhouse_caculator;
        } else if (NEARCITY.name().equals(value)) {
            resId = R.mipmap.ic_main_home_menu_newhouse_nearshenzhen;
        } else if (CALCULATOR_TAX.name().equals(value)) {
            resId = R.mipmap.ic_main_home_menu_newhouse_tax;
        } else if (HW_HOMEKIT.name().equals(value)) {
            resId = R.mipmap.ic_main_home_menu_newhouse_abroad;
        } else if (NEWHOUSENEWS.name().equals(value)) {
            resId = R.mipmap.ic_main_home_menu_newhouse_info;
        } else {
            resId = R.mipmap.ic_main_home_menu_newhouse_alllist;
        }
        return resId;
    }

    // this deprecated menu does not navigate anywhere
    private void navigateToMenu(Context mContext, Intent intent, HomeDescriptionBean instance) {
    }
}
