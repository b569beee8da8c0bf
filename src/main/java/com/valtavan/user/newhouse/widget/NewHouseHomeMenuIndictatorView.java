/*
 * Builds the horizontally scrolling function menu at the top of the new-house home tab and adds it
 * as a header of an outer list adapter. setMenuData sizes five items per screen width, links a
 * LinePageIndicator to the RecyclerView, and sends each tap to analytics and then to
 * navigateToMenu. navigateToMenu maps the tapped item's value to an ARouter route, sometimes with
 * extras, and the map entry opens map search directly. getIconResId chooses each item's icon from
 * the same values, and getCombineTitleList builds the tab list for the all-new-house screen from
 * cached home data.
 */
package com.valtavan.user.newhouse.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.combine.CombineTitleBeanEnum;
import com.valtavan.baselibrary.model.home.CityMenuMapBean;
import com.valtavan.baselibrary.model.home.HomeDescriptionBean;
import com.valtavan.baselibrary.model.home.MainHomeFragmentBean;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.androidclient.pojo.newhouse.NewHouseMenuEnum;
import com.valtavan.baselibrary.model.qfenum.HomeMenuEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.map.MapUtil;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.linearindicator.LinePageIndicator;
import com.valtavan.user.newhouse.R;
import com.valtavan.user.newhouse.R2;

import java.lang.reflect.Type;
import java.util.ArrayList;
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
public class NewHouseHomeMenuIndictatorView extends BaseView {

    /**
     * Both fields are filled by ButterKnife.bind in initView, and setMenuData relies on them.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.line_indicator)
    LinePageIndicator pageIndicator;

    public NewHouseHomeMenuIndictatorView(Context mContext) {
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
     * Does nothing for a null or empty list, so in that case the header is never added.
     */
    public void setMenuData(BaseMultiItemQuickAdapter adapter, List<HomeDescriptionBean> list) {
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            //根据总宽度算出每个条目的宽度
            int itemWidth = (ScreenUtils.b() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()) / 5;
            // One row laid out horizontally, so items beyond the fifth scroll sideways. The width
            // above gives five per screen: a 1080 px screen with 30 px padding on each side gives
            // (1080-30-30)/5 = 204 px per item.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false);
            // Five columns per indicator page, matching the five items that fit on screen.
            pageIndicator.setPageColumn(5);
            NewhouseIndicatorAdapter itemAdapter = new NewhouseIndicatorAdapter(list, itemWidth);
            itemAdapter.setOnItemClickListener((adapter1, view, position) -> {
                HomeDescriptionBean instance = (HomeDescriptionBean) adapter1.getItem(position);
                if (instance != null) {
                    // The tap is logged with the item's description before navigation, so it is
                    // logged even when navigateToMenu opens nothing.
                    AnalyticsUtil.sendNewhouseMainMenuEvent(mContext, instance.getDesc());
                    Intent intent = new Intent();
                    navigateToMenu(mContext, intent, instance, list);
                }
            });
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(itemAdapter);
            pageIndicator.setRecyclerView(recyclerView);
            // The whole view becomes a header of the outer adapter, so this call should be made
            // once per adapter.
            adapter.addHeaderView(this);
        }
    }

    /**
     * Binds each menu bean to the item layout with a fixed width, giving icon and label.
     */
    public class NewhouseIndicatorAdapter extends BaseQuickAdapter<HomeDescriptionBean, BaseViewHolder> {
        private final int itemWidth;

        public NewhouseIndicatorAdapter(@Nullable List<HomeDescriptionBean> data, int itemWidth) {
            super(R.layout.item_school_home_menu, data);
            this.itemWidth = itemWidth;
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeDescriptionBean instance) {
            // Overrides the layout's width so that exactly five items fill the visible row.
            helper.itemView.getLayoutParams().width = itemWidth;
            helper.setImageResource(R.id.iv_icon, getIconResId(instance));
            helper.setText(R.id.tv_content, instance.getDesc());
        }
    }

    /**
     * Compares against enum names, so a null value raises no error. A null or unmatched value gets
     * the all-list icon, and so does ALLNEWHOUSE; for example GROUPBUY gives the discount icon.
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
        } else if (NewHouseMenuEnum.NEWHOUSE_RANKING.name().equals(value)) {
            resId = R.mipmap.ic_main_home_menu_newhouse_ranking;
        } else {
            resId = R.mipmap.ic_main_home_menu_newhouse_alllist;
        }
        return resId;
    }

    /**
     * Always starts with NEWHOUSE. SALE is added once for each base menu whose key is SALE in the
     * home data cached under the current city's key. Without cached data, the list is only
     * NEWHOUSE.
     */
    private ArrayList<CombineTitleBeanEnum> getCombineTitleList() {
        ArrayList<CombineTitleBeanEnum> list = new ArrayList<>();
        list.add(CombineTitleBeanEnum.NEWHOUSE);
        // The preference key is the home cache key joined with the current city key, so each city
        // is read from its own cache.
        String descJson = MySharedPreferences.getString(mContext, MySharedPreferences.PreferenceKeys.homeCacheData + CacheManager.getCurrentCityKey());
        if (descJson != null) {
            Type type = new TypeToken<MainHomeFragmentBean>() {}.getType();
            MainHomeFragmentBean homeFragmentBean = new Gson().fromJson(descJson, type);
            if (homeFragmentBean != null) {
                CityMenuMapBean cityMenuMap = homeFragmentBean.getCityMenuMap();
                if (cityMenuMap != null) {
                    List<Menu> baseMenus = cityMenuMap.getBaseMenus();
                    if (baseMenus != null) {
                        for (int i = 0; i < baseMenus.size(); i++) {
                            Menu baseMenu = baseMenus.get(i);
                            // The constant is on the left, so a menu with a null key is skipped.
                            if (HomeMenuEnum.SALE.name().equals(baseMenu.getKey())) {
                                //二手房
                                list.add(CombineTitleBeanEnum.SALE);
                            }
                        }
                    }
                }
            }
        }
        return list;
    }



    /**
     * Does nothing for an empty or null value. A built postcard takes priority over path, and path
     * alone opens a route with no extras. MAP_HOUSE opens map search and returns. The ranking
     * entry opens the base web page with a title made from its description, the bean's URL, share
     * text and a share icon flag.
     */
    private void navigateToMenu(Context mContext, Intent intent, HomeDescriptionBean instance, List<HomeDescriptionBean> menuList) {
        String value = instance.getValue();
        // values without their own entry open the new house list
        String path = "/newhouse_module/list";
        Postcard postcard = null;
        if (!TextUtils.isEmpty(value)) {
            // ALLNEWHOUSE builds a postcard, so the path set in this branch is never used for
            // navigation.
            if (ALLNEWHOUSE.name().equals(value)) {
                //所有新房列表
                path = "/house/combine/list";
                // The tab list is read from cache on every tap, so it follows the current city.
                ArrayList<CombineTitleBeanEnum> combineTitleList = getCombineTitleList();
                postcard = ARouter.getInstance().build("/house/combine/list")
                    .withSerializable("framgent_name", combineTitleList);
            } else if (NEWHOUSE.name().equals(value)) {
                //新开楼盘列表
                path = "/newhouse_module/list";
                // New openings use the same list route as the default, plus the order value o4.
                postcard = ARouter.getInstance().build("/newhouse_module/list")
                        .withString("house_list_order_value", "o4");
            } else if (MAP_HOUSE.name().equals(value)) {
                //进入地图找房
                MapUtil.startMapSearch(null, "NEWHOUSE", null);
                // Returns so that neither the postcard nor the default path is opened.
                return;
            } else if (HW_HOMEKIT.name().equals(value)) {
                //海外新派
                path = "/abroad/home";
            } else if (GROUPBUY.name().equals(value)) {
                // Group buy sets only a path, so the route opens with no extras.
                path = "/newhouse_module/preference";
            } else if (CALCULATOR.name().equals(value)) {
                // The calculator URL comes from the tapped bean, and the title is fixed.
                postcard = ARouter.getInstance().build("/qfweb_base/baseWeb")
                        .withString("title", "房贷计算器")
                        .withString("url", instance.getUrl());
            } else if (CALCULATOR_TAX.name().equals(value)) {
                //计算器菜单
                path = "/calc/taxes";
            } else if (NEARCITY.name().equals(value)) {
                // Near-city uses the bean's own description as the page title.
                postcard = ARouter.getInstance().build("/qfweb/nearCity")
                        .withString("title", instance.getDesc())
                        .withString("url", instance.getUrl());
            } else if (NEWHOUSENEWS.name().equals(value)) {
                //新房资讯
                path = "/newhouse_module/infomation_home";
            } else if (NewHouseMenuEnum.NEWHOUSE_RANKING.name().equals(value)) {
                //新房排行榜
                postcard = ARouter.getInstance().build("/qfweb_base/baseWeb")
                        .withString("title", TextHelper.formatWithSuffixOrDefault(instance.getDesc(), "示例家园新房", ""))
                        .withString("url", instance.getUrl())
                        .withString("share_desc", "示例家园为您提供2020年最新深圳人气楼盘排行榜")
                        .withString("share_title", "深圳示例家园新房人气排行榜")
                        .withBoolean("showShareIcon", true);
            }
            // path never becomes empty, so an unknown value such as FOO still opens
            // /newhouse_module/list.
            if (postcard != null) {
                postcard.navigation();
            } else if (!TextUtils.isEmpty(path)) {
                ARouter.getInstance().build(path).navigation();
            }
        }
    }

}
