/*
 * Shows the main recommendation list with a fading title bar and, on the first page, a banner
 * header. A scroll listener estimates how far the list has moved and raises the title bar's
 * background opacity from 0 to 255 over alphaScrollThreshold, swapping the back icon and showing
 * the title once fully opaque. onSuccess builds the banner from the recommended topics, replacing
 * any previous header, and fills or extends the list from the paged items.
 */
package com.valtavan.androidclient.activities.goodHouseRecommend;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.utils.ConvertUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.goodHouseRecommend.adapter.GoodHouseListBannerAdapter;
import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommend;
import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommendResponse;
import com.valtavan.user.map.R;
import com.tmall.ultraviewpager.IUltraIndicatorBuilder;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

@Route(path = "/goodHouse/list")
public class GoodHouseRecommendListActivity extends GoodHouseBaseActivity {

    private static final String TAG = "GoodHouseListActivity";

    /**
     * Scroll distance over which the title bar becomes opaque, taken from ConvertUtils.a(160f).
     */
    private float alphaScrollThreshold = ConvertUtils.a(160f);

    /**
     * Estimates the scrolled distance as if every row above had the first visible row's height:
     * with row 2 visible, 300 px tall and its top at -50, the result is 2*300+50 = 650. The header
     * counts as a row. Returns 0 when no view is found for that position, for example on an empty
     * list.
     */
    private int getScrollDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewGoodhouse.getLayoutManager();
        int firstVisPos = layoutManager.findFirstVisibleItemPosition();
        View firstVisView = layoutManager.findViewByPosition(firstVisPos);
        if (firstVisView == null) {
            return 0;
        }
        int itemHeight = firstVisView.getHeight();
        return (firstVisPos) * itemHeight - firstVisView.getTop();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // mutate keeps the alpha change from reaching other users of the same drawable; alpha 0
        // leaves the bar transparent at the top.
        rlayoutTitle.getBackground().mutate().setAlpha(0);
        recyclerViewGoodhouse.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Logger.d("滑动距离" + getScrollDistance());
                if (null != rlayoutTitle && null != rlayoutTitle.getBackground()) {
                    Drawable background = rlayoutTitle.getBackground().mutate();
                    // Below the threshold opacity scales linearly: halfway gives 0.5*255 = 127
                    // after the int cast, with the white back icon and no title.
                    if (Math.abs(getScrollDistance()) < alphaScrollThreshold) {
                        background.setAlpha((int) ((Math.abs(getScrollDistance()) / alphaScrollThreshold) * 255));
                        ivBack.setImageResource(R.drawable.icon_common_return_white);
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        // Drawable.getAlpha is only available from API 19, so older versions set
                        // 255 on every scroll event.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            if (background.getAlpha() != 255) {
                                background.setAlpha(255);
                            }
                        } else {
                            background.setAlpha(255);
                        }
                        ivBack.setImageResource(R.drawable.icon_common_return_black);
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onSuccess(GoodHouseRecommendResponse response) {
        finishLoading();
        if (null != response && null != response.getTopicPagination()) {
            totalPages = response.getTopicPagination().getPageCount();
            List<GoodHouseRecommend> list = response.getRecommendTopicList();
            List<GoodHouseRecommend> listLimit = response.getTopicPagination().getItems();
            if (1 == currentPage) {
                // Old headers are removed first so a refresh does not stack a second banner.
                adapter.removeAllHeaderView();
                if (null != list && !list.isEmpty()) {
                    //将Banner图 带入adapter中的Header中
                    View viewHeader = LayoutInflater.from(getApplicationContext()).
                            inflate(com.android.qfangpalm.R.layout.layout_goodhouse_list_header, null);

                    UltraViewPager ultra_viewpager = (UltraViewPager) viewHeader.findViewById(com.android.qfangpalm.R.id.ultra_viewpager);
                    //设置ultra_viewpager的布局方式
                    ultra_viewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                    ultra_viewpager.setAdapter(new GoodHouseListBannerAdapter(activity, list));
                    // A single banner skips setupBanner, so it neither auto-scrolls nor loops.
                    if (list.size() > 1) {
                        // 多于一张时开启轮播和指示器
                        setupBanner(ultra_viewpager);
                    }
                    adapter.addHeaderView(viewHeader);
                }
                // The first page replaces the list even when no banner was added.
                adapter.setNewData(listLimit);
            } else {
                // Later pages only append the paged items; the recommended topics feed only the
                // banner.
                adapter.addData(listLimit);
            }
        }
    }

    /**
     * 设置banner的自动轮播和指示器
     */
    private void setupBanner(UltraViewPager ultra_viewpager) {
        ultra_viewpager.c();
        //设置页面切换时间间隔
        ultra_viewpager.setAutoScroll(3000);
        ultra_viewpager.setInfiniteRatio(100);
        //设置可以无限轮播
        ultra_viewpager.setInfiniteLoop(true);
        //获取UltraViewPager内的指示器并设定参数
        IUltraIndicatorBuilder indicatorBuilder = ultra_viewpager.getIndicator();
        //设置indicator的方向
        indicatorBuilder.setOrientation(UltraViewPager.Orientation.HORIZONTAL);
        // Bottom margin comes from ConvertUtils.a(5f); the chained builder calls below end with
        // build().
        indicatorBuilder.setMargin(0, 0, 0, ConvertUtils.a(5f));
        indicatorBuilder.e(0).c(0);
        indicatorBuilder.i(activity.getResources().getColor(R.color.white))
                .g(Color.parseColor("#C5BAAC"))
                .h((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()))
                .d(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)//底部居中
                .build();
    }

    @Override
    protected String getPageName() {
        return "好房推荐列表页";
    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.activity_good_house_list;
    }
}
