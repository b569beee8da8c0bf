/*
 * Shows the wiki home banner carousel in an UltraViewPager, fed with recommendation items through
 * WikiUltraPagerAdapter. addData sets horizontal scrolling and the adapter. It runs setupIndicator
 * only for more than one item, then adds the view to the caller's container. onDetachedFromWindow
 * calls stopAutoScroll after the superclass handling.
 */
package com.valtavan.androidclient.activities.wiki.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.wiki.adapter.WikiUltraPagerAdapter;
import com.valtavan.androidclient.pojo.wiki.WikiRecommends;
import com.valtavan.androidclient.pojo.wiki.WikiRecommendsItemBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.tmall.ultraviewpager.IUltraIndicatorBuilder;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

/**
 * 百科首页顶部的广告轮播图
 *
 */

public class WikiHomeViewpagerView extends BaseView {
    @BindView(R.id.ultra_viewpager)
    UltraViewPager viewPager;


    public WikiHomeViewpagerView(Context context) {
        super(context);
    }

    /**
     * Runs only when there is more than one item, so a single banner gets neither the indicator
     * nor the auto-scroll and infinite-loop settings made here.
     */
    protected void setupIndicator() {

        viewPager.c();

        viewPager.setAutoScroll(3000);

        viewPager.setInfiniteLoop(true);

        IUltraIndicatorBuilder indicatorBuilder = viewPager.getIndicator();

        indicatorBuilder.a(UltraViewPager.Orientation.HORIZONTAL);

        indicatorBuilder.a(0, 0, 0, ConvertUtils.a(5));

        indicatorBuilder.e(0).c(0);

        // The last value is 3dp converted to pixels for the screen density. For example, at
        // density 2.0, applyDimension returns 6.0 and the int cast keeps 6.
        indicatorBuilder.i(mContext.getResources().getColor(com.yongchun.library.R.color.white)).g(Color.parseColor("#C5BAAC"))
                .h((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        indicatorBuilder.d(Gravity.CENTER | Gravity.BOTTOM);

        indicatorBuilder.a();
    }

    public void stopAutoScroll() {
        viewPager.a();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Because of this override, a detached carousel does not keep the stopAutoScroll step pending
     * until the next addData.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    public WikiHomeViewpagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * data and its item list must not be null, since both are used without a check. An empty list
     * still adds the view to the container.
     */
    public void addData(LinearLayout mContainer, WikiRecommends data) {
        List<WikiRecommendsItemBean> items = data.getItems();

        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        WikiUltraPagerAdapter adapter = new WikiUltraPagerAdapter(mContext, items);
        viewPager.setAdapter(adapter);

        viewPager.setInfiniteRatio(100);

        // For example, one item skips setupIndicator, while two or more items get the indicator
        // and auto-scroll.
        if (items.size() > 1) { //如果大于1个，才显示索引圆点
            setupIndicator();
        }
        mContainer.addView(this);


    }


    @Override
    protected int getLayoutId() {
        return R.layout.encyclopedia_home_view_pager;
    }
}
