/*
 * Shows news items in a vertically auto-cycling pager and adds itself to a caller-supplied layout
 * once it has data to show. initView binds the annotated pager field, which showNewsList then
 * configures, so binding has to have happened before showNewsList is called.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.home.view.adapter.VerticalPagerAdapter;
import com.valtavan.androidclient.pojo.home.NewsBean;
import com.valtavan.androidclient.widgets.infinitecycleviewpager.VerticalInfiniteCycleViewPager;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

public class MainHomeInfoView extends BaseView {
    @BindView(R.id.horizontal_infinitecycle_viewpager)
    VerticalInfiniteCycleViewPager verticalInfiniteCycleViewPager;

    public MainHomeInfoView(Context context) {
        super(context);
    }

    public MainHomeInfoView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void showNewsList(LinearLayout target, List<NewsBean> list) {
        // A null or empty list returns here, so the pager gets no adapter and the view is not
        // added to target at all.
        if (list == null || list.isEmpty()) return;

        if (list != null && !list.isEmpty()) {
            verticalInfiniteCycleViewPager.setAdapter(new VerticalPagerAdapter(mContext, list));
            verticalInfiniteCycleViewPager.setPageDuration(3000);
            // Auto-scroll starts only after the adapter and page duration are in place.
            verticalInfiniteCycleViewPager.startAutoScroll(true);
            verticalInfiniteCycleViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {

                }
            });
        }

        // Call this at most once with data, because the view adds itself to target here and
        // Android's addView throws if the view already has a parent.
        target.addView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mainhome_info;
    }

}
