/*
 * Splits a city's menu list into pages of ten, caches the list, and shows the pages in a
 * horizontally scrolling UltraViewPager. The view then adds itself to a LinearLayout that the
 * caller supplies. bindMenus is the entry point, and it uses ultraViewPager, which ButterKnife
 * fills in initView. With more than one page, initIndicator adds a page indicator. With a single
 * page there is no indicator, and the pager's height is chosen from how many items that page
 * holds.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.home.adapter.UltraPagerAdapter;
import com.valtavan.baselibrary.model.home.CityMenuMapBean;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.tmall.ultraviewpager.IUltraIndicatorBuilder;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页切页菜单，设置数据后以view方式加入到界面
 */
public class MainhomeMenuView extends BaseView {

    /**
     * Filled by ButterKnife.bind in initView from the home_main_menu_city layout, so it is null
     * until that binding has run.
     */
    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewPager;

    public MainhomeMenuView(Context mContext) {
        super(mContext);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_main_menu_city;
    }

    /**
     * Returns without adding anything to root when item, its menu list, or that list is empty, so
     * the caller gets no menu view in those cases.
     */
    public void bindMenus(LinearLayout root, CityMenuMapBean item) {
        if (item == null || item.getMenus() == null || item.getMenus().isEmpty()) {
            return;
        }

        List<Menu> menuList = item.getMenus();

        if (menuList != null && !menuList.isEmpty()) {
            // The full list is stored under the key "home_city_menus" before it is paged.
            CacheManager.saveCache(menuList, "home_city_menus");
        }

        Map<Integer, List<Menu>> menusMap = new HashMap<>();
        int page = 0;
        List<Menu> menus;
        // For 23 menus this builds page 0 = [0,10), page 1 = [10,20) and page 2 = [20,23). Each
        // page is a subList view backed by menuList, not a copy, so changes to menuList show
        // through.
        for (int i = 0; i < menuList.size(); i = i + 10, page++) {
            // 一页显示10个，如果数目不够10的倍数，则最后一页显示不满10个
            int toIndex = i + 10 > menuList.size() ? menuList.size() : i + 10;
            menus = menuList.subList(i, toIndex);
            menusMap.put(page, menus);
        }

        //设置滑动方向水平
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        UltraPagerAdapter adapter = new UltraPagerAdapter(mContext, menusMap);
        ultraViewPager.setAdapter(adapter);
        ultraViewPager.setInfiniteRatio(100);
        // Each page key in menusMap is one page, so a size above 1 means the user can swipe and
        // needs the indicator.
        if (menusMap.size() > 1) {
            initIndicator();
        } else {
            // Page 0 always exists here because the list was checked to be non-empty; the null
            // check only guards the map lookup.
            List<Menu> firstPageMenus = menusMap.get(0);
            if (firstPageMenus != null) {
                // 如果只有1页，没有指示器，按个数(不超过5个为一行)自定义高度
                if (firstPageMenus.size() <= 5) {
                    // Up to 5 items fit in one row, so the 85 height is used; 6 to 10 items take
                    // two rows and get 170.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ConvertUtils.a(85.0F));
                    layoutParams.topMargin = ConvertUtils.a(20.0F);
                    ultraViewPager.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ConvertUtils.a(170.0F));
                    layoutParams.topMargin = ConvertUtils.a(20.0F);
                    ultraViewPager.setLayoutParams(layoutParams);
                }
            }
        }
        // Adding this same view to a parent a second time makes Android throw, because the view
        // would already have a parent.
        root.addView(this);
    }

    /**
     * 初始化indicator
     */
    protected void initIndicator() {
        // Called only when there is more than one page; build() must come after all the settings
        // above it.
        ultraViewPager.a();
        IUltraIndicatorBuilder indicator = ultraViewPager.getIndicator();
        indicator.setOrientation(UltraViewPager.Orientation.HORIZONTAL);//方向
        indicator.setMargin(0, 0, 0, ConvertUtils.a(5.0F));
        indicator.e(0).f(0);
        indicator.a(Color.parseColor("#e1e1e1")).b(Color.parseColor("#efefef"))
                .c((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        indicator.d(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicator.build();//构造
    }
}
