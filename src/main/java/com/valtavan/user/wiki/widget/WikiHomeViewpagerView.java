/*
 * Wraps an UltraViewPager as the top banner, fed from the items of a WikiRecommends block through
 * WikiUltraPagerAdapter. addToLayout sets horizontal scrolling, the adapter and an infinite ratio.
 * It calls setupIndicator, which turns on auto scroll, looping and the page indicator, only when
 * there is more than one item. Detaching from the window runs stopAutoScroll.
 */
package com.valtavan.user.wiki.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.pojo.wiki.WikiRecommends;
import com.valtavan.androidclient.pojo.wiki.WikiRecommendsItemBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.wiki.R;
import com.valtavan.user.wiki.adapter.WikiUltraPagerAdapter;
import com.tmall.ultraviewpager.IUltraIndicatorBuilder;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public class WikiHomeViewpagerView extends BaseView {

    UltraViewPager viewPager;

    public WikiHomeViewpagerView(Context context) {
        super(context);
    }

    public WikiHomeViewpagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets an auto scroll interval of 3000 and turns on infinite looping, then builds the
     * indicator with horizontal orientation, white and fixed colours, and centre-bottom gravity.
     */
    protected void setupIndicator() {

        viewPager.c();
        viewPager.setAutoScroll(3000);
        viewPager.setInfiniteLoop(true);
        IUltraIndicatorBuilder builder = viewPager.getIndicator();
        builder.a(UltraViewPager.Orientation.HORIZONTAL);
        builder.a(0, 0, 0, ConvertUtils.a(5.0F));
        builder.e(0).c(0);
        // 3 dp is converted to pixels with the display metrics. For example, a density of 2 gives
        // 6 px.
        builder.i(mContext.getResources().getColor(R.color.white)).g(Color.parseColor("#C5BAAC")).h((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        builder.d(Gravity.CENTER | Gravity.BOTTOM);
        builder.a();
    }

    public void stopAutoScroll() {
        viewPager.a();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wiki_model_home_top_banner;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        viewPager = (UltraViewPager) findViewById(R.id.ultra_viewpager);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This runs after the superclass detach handling each time the banner leaves the window.
        stopAutoScroll();
    }

    public void addToLayout(LinearLayout container, WikiRecommends layout) {
        List<WikiRecommendsItemBean> items = layout.getItems();
        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        WikiUltraPagerAdapter wikiUltraPagerAdapter = new WikiUltraPagerAdapter(mContext, items);
        viewPager.setAdapter(wikiUltraPagerAdapter);
        viewPager.setInfiniteRatio(100);
        // A single page gets no indicator, auto scroll or looping, since there is nothing to cycle
        // through.
        if (items.size() > 1) {
            setupIndicator();
        }
        container.addView(this);
    }

}
