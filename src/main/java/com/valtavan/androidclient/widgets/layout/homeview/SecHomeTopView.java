/*
 * Builds the entrance block of the second-hand housing home screen: three shortcut entries, a
 * quick-find section and an auto-scrolling news pager. initView binds the annotated fields and
 * sends clicks on the three entries to btnOnclick, which builds an Intent for the matching screen
 * and starts it through the inherited mContext. addData relies on those bound fields to hide
 * sections or feed news, and then attaches the view to a parent layout.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.garden.activity.QFGardenListActivity;
import com.valtavan.androidclient.activities.home.view.adapter.VerticalPagerAdapter;
import com.valtavan.androidclient.activities.houseSearch.SearchActivity;
import com.valtavan.androidclient.activities.houseSearch.SecondHandHouseSearchActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.baselibrary.model.home.HomeDescriptionBean;
import com.valtavan.androidclient.pojo.home.NewsBean;
import com.valtavan.androidclient.widgets.infinitecycleviewpager.VerticalInfiniteCycleViewPager;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

/**
 * @aboutContent：二手房首页入口view
 */

public class SecHomeTopView extends BaseView {
    /**
     * These fields stay package-private because the binder in this package assigns them directly;
     * each one is null until initView has bound it.
     */
    @BindView(R.id.tv_home_sec_list)
    TextView tvHomeSecList;
    @BindView(R.id.tv_home_sec_search)
    TextView tvHomeSecSearch;
    @BindView(R.id.tv_home_sec_garden)
    TextView tvHomeSecGarden;
    @BindView(R.id.ll_quickfind)
    LinearLayout llQuickfind;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.horizontal_infinitecycle_viewpager)
    VerticalInfiniteCycleViewPager verticalInfiniteCycleViewPager;

    public SecHomeTopView(Context context) {
        super(context);
    }

    public SecHomeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_sec_entrance;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_home_sec_list, R.id.tv_home_sec_search, R.id.tv_home_sec_garden})
    void btnOnclick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_home_sec_list://列表
                intent = new Intent(mContext, QFHouseListActivity.class);
                break;
            case R.id.tv_home_sec_search://搜索
                intent = new Intent(mContext, SecondHandHouseSearchActivity.class);
                // The search screen receives the property APARTMENT, plus the SECOND_HOUSE_HOME
                // enum name under both search_from and className.
                intent.putExtra("property","APARTMENT");
                intent.putExtra("search_from",SearchActivity.SearchFromWhereEnum.SECOND_HOUSE_HOME.name());
                intent.putExtra("className",SearchActivity.SearchFromWhereEnum.SECOND_HOUSE_HOME.name());
                break;
            case R.id.tv_home_sec_garden://小区
                intent = new Intent(mContext, QFGardenListActivity.class);
                break;
            default:
                break;
        }
        mContext.startActivity(intent);
    }

    public void addData(LinearLayout layout, final List<HomeDescriptionBean> descriptionBeanList, List<NewsBean> newsBeanList) {
        // Only when both lists are null is nothing shown. Otherwise each section is hidden or
        // filled on its own, and the view is always added.
        if (descriptionBeanList == null && newsBeanList == null) return;
        // Quick-find needs exactly three descriptions: a list of two or four hides it, while three
        // leave it as the layout declares.
        if (descriptionBeanList == null || descriptionBeanList.size() != 3) {
            llQuickfind.setVisibility(GONE);
        }
        if (newsBeanList == null || newsBeanList.size() == 0) {
            llNews.setVisibility(GONE);
        } else {
            // Example: with descriptions null and two news items, quick-find is hidden, the pager
            // auto-scrolls both items with a page duration of 3000 ms, and the view is added.
            verticalInfiniteCycleViewPager.setAdapter(new VerticalPagerAdapter(mContext, newsBeanList));
            verticalInfiniteCycleViewPager.setPageDuration(3000);  //设置滚动时长  单位  毫秒
            verticalInfiniteCycleViewPager.startAutoScroll(true); //开启自动滚动
            // transformPage leaves every page untouched, so pages move without any per-position
            // effect.
            verticalInfiniteCycleViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                }
            });
        }
        layout.addView(this);
    }
}
