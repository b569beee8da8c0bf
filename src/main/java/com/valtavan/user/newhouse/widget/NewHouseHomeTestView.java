/*
 * Fills a card from a PatternBean with a title, an optional read count and a three-column picture
 * grid, then adds itself to the given LinearLayout only when the bean has pictures. The caller's
 * class name is saved in fromClassName. It picks the layout variant and decides whether taps send
 * an analytics event. Tapping any picture opens the web info route through ARouter, passing the
 * article's title, url, digest and first picture. The constructor runs initView, which binds the
 * view fields with ButterKnife, so bindPattern can use them straight away.
 */
package com.valtavan.user.newhouse.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.newhouse.info.PatternBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.valtavan.user.newhouse.R;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseHomeActivity;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseTestAdapter;
import com.yongchun.library.utils.ScreenUtils;

import java.util.List;

@Deprecated
public class NewHouseHomeTestView extends BaseView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_test_title)
    TextView tvTestTitle;
    @BindView(R.id.tv_view_number)
    TextView tvViewNumber;
    @BindView(R.id.view_bg_divider)
    View viewBgDivider;
    @BindView(R.id.iv_test_info)
    ImageView ivTestInfoArrow;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    /**
     * Caller class from the latest bindPattern call; onClick compares it with
     * QFNewHouseHomeActivity to decide whether to send the analytics event.
     */
    private String fromClassName;

    public NewHouseHomeTestView(Context context) {
        super(context);
        // Fills the @BindView fields that bindPattern dereferences; without it every view access
        // in bindPattern would be null.
        initView();
    }

    public void bindPattern(LinearLayout linearLayout, PatternBean patternBean, String className) {
        // Saved before the null check, so header clicks still know the caller even when no bean
        // was bound.
        this.fromClassName = className;
        if (patternBean == null) {
            return;
        }
        try {
            // 楼盘主页的测评模块，需要特殊处理。
            if (QFNewHouseHomeActivity.class.getName().equals(className)) {
                // On the home activity the divider and read count are hidden and the arrow keeps
                // its layout visibility. Other callers show the count and hide the arrow instead.
                viewBgDivider.setVisibility(GONE);
                tvViewNumber.setVisibility(GONE);
            } else {
                // For example, pv 1200 gives "1200人 阅读"; with %s a null pv prints "null".
                tvViewNumber.setText(String.format("%s人 阅读", patternBean.getPv()));
                viewBgDivider.setVisibility(VISIBLE);
                ivTestInfoArrow.setVisibility(GONE);
            }

            tvTestTitle.setText(patternBean.getTitle());
            final List<String> pictrueList = patternBean.getPictrueList();
            // With a null or empty list the view is never added to linearLayout, so the module
            // stays off screen even though the title was set.
            if (pictrueList != null && !pictrueList.isEmpty()) {
                // Three columns, matching the span count given to the spacing decoration; the 10dp
                // gap is converted to pixels for the screen density.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.hasFixedSize();
                // Lets the grid move with its scrolling parent instead of handling nested scroll
                // itself.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(mContext, 10f), false));
                BaseQuickAdapter adapter = new NewhouseTestAdapter(pictrueList);
                recyclerView.setAdapter(adapter);
                // Every picture opens the same article; position is not used.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    if (QFNewHouseHomeActivity.class.getName().equals(className)) {
                        AnalyticsUtil.sendNewhouseMainModuleEvent(mContext, "楼盘测评模块");
                    }
                    startWebInfo(mContext, patternBean.getUrl(),patternBean.getTitle(), patternBean.getDigest(), pictrueList);
                });
                // Adding the same instance twice throws IllegalStateException, because the view
                // already has a parent; the catch below reports it.
                linearLayout.addView(this);
            }

        } catch (Exception e) {
            // Any failure during binding is reported instead of crashing; views changed before the
            // failure keep their new state.
            ExceptionReportUtil.report(NewHouseHomeTestView.class, e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_new_house_home_test;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Taps on the three header views only log analytics, and only for the home activity; no
     * navigation happens here.
     */
    @OnClick({R.id.tv_title_name, R.id.iv_test_info, R.id.tv_test_title})
    public void onClick(View v) {
        if (QFNewHouseHomeActivity.class.getName().equals(fromClassName)){
            AnalyticsUtil.sendNewhouseMainModuleEvent(mContext, "楼盘测评模块");
        }
    }

    /**
     * First picture becomes image_url, or null for a null or empty list; for example
     * ["a.jpg","b.jpg"] sends "a.jpg".
     */
    public static void startWebInfo(Context context, String url, String title, String digest, List<String> imgs) {
        String iamgUrl = imgs == null || imgs.isEmpty() ? null : imgs.get(0);
        ARouter.getInstance().build("/newhouse_module/web/info")
                .withString("title", title)
                .withString("url", url)
                .withString("share_desc", digest)
                .withString("image_url", iamgUrl).navigation();
    }

}
