/*
 * Builds a property-review card from one PatternBean and adds it to a caller's LinearLayout.
 * bindData fills in the title, a three-column picture grid, and either a read count or a header
 * arrow. It attaches the card only when the bean has pictures. When sourceName equals the home
 * activity's class name, the read count and divider are hidden and header taps open the
 * information home screen. Otherwise the read count shows and the arrow is hidden. bindData stores
 * the bean and source that onClick later reads, so it must run before any click is handled, and
 * module analytics are logged only for the home source.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.newHouse.activity.NewhouseInformationHomeActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseHomeActivity;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseTestAdapter;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.pojo.newhouse.NewhouseInfoEnum;
import com.valtavan.androidclient.pojo.newhouse.info.PatternBean;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.yongchun.library.utils.ScreenUtils;

import java.util.List;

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
     * Bean and source from the most recent bindData call; onClick reads both, and they are stored
     * even when the bean is null.
     */
    private PatternBean pattern;
    private String sourceName;

    public NewHouseHomeTestView(Context context) {
        super(context);
        initView();
    }

    /**
     * Exceptions thrown while binding are reported and swallowed, so if one happens before addView
     * the card is simply never attached.
     */
    public void bindData(LinearLayout vLayout, PatternBean pattern, String sourceName) {
        this.pattern = pattern;
        this.sourceName = sourceName;
        // A null bean returns here, leaving the card unfilled and unattached, although the null
        // has already been stored in the field.
        if (pattern == null) return;
        try {
            if (QFNewHouseHomeActivity.class.getName().equals(sourceName)) {
                //首页类型没有阅读
                viewBgDivider.setVisibility(View.GONE);
                tvViewNumber.setVisibility(View.GONE);
            } else {
                //列表类型没有箭头
                tvViewNumber.setText(String.format("%s人 阅读", pattern.getPv()));
                viewBgDivider.setVisibility(View.VISIBLE);
                ivTestInfoArrow.setVisibility(View.GONE);
            }
            tvTestTitle.setText(pattern.getTitle());
            List pictrueList = pattern.getPictrueList();
            // Everything from the grid setup to attaching the card depends on a non-empty picture
            // list; with no pictures the card is not added to vLayout at all.
            if (pictrueList != null && !pictrueList.isEmpty()) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.hasFixedSize();
                recyclerView.setNestedScrollingEnabled(false);
                // Three columns to match the grid, with a 10dp gap converted to pixels for the
                // screen density.
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(mContext, 10.0F), false));
                NewhouseTestAdapter newhouseTestAdapter = new NewhouseTestAdapter(pictrueList);
                recyclerView.setAdapter(newhouseTestAdapter);
                // Tapping any picture opens the same article page and hands over the whole picture
                // list, not just the tapped item.
                newhouseTestAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (QFNewHouseHomeActivity.class.getName().equals(sourceName)) {
                        AnalyticsUtil.logNewhouseMainModule(mContext, "楼盘测评模块");
                    }
                    StartActivityUtils.openNewHouseWebInfo(mContext, pattern.getUrl(), pattern.getTitle(), pattern.getDigest(), pictrueList);
                });

                vLayout.addView(this);
            }

        } catch (Exception e) {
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
     * The title always opens the article page, while the arrow and the second title open the
     * information home screen on the BUILDING_MEASUREMENT category only when the card came from
     * the home page; from other sources those two taps navigate nowhere.
     */
    @OnClick({R.id.tv_test_title, R.id.iv_test_info, R.id.tv_title_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_test_title: {
                StartActivityUtils.openNewHouseWebInfo(mContext, pattern.getUrl(), pattern.getTitle(), pattern.getDigest(), pattern.getPictrueList());
                break;
            }
            case R.id.iv_test_info: {
                if (QFNewHouseHomeActivity.class.getName().equals(sourceName)) {
                    Intent intent = new Intent(mContext, NewhouseInformationHomeActivity.class);
                    intent.putExtra("newhouse_home_info_title", NewhouseInfoEnum.BUILDING_MEASUREMENT);
                    mContext.startActivity(intent);
                }
                break;
            }
            case R.id.tv_title_name: {
                if (QFNewHouseHomeActivity.class.getName().equals(sourceName)) {
                    Intent intent = new Intent(mContext, NewhouseInformationHomeActivity.class);
                    intent.putExtra("newhouse_home_info_title", NewhouseInfoEnum.BUILDING_MEASUREMENT);
                    mContext.startActivity(intent);
                }
                break;
            }
            default:
                break;
        }
        // This check runs after the switch, so from the home page a tap on any of the three views
        // logs the module once, whether or not it navigated.
        if (QFNewHouseHomeActivity.class.getName().equals(sourceName)) {
            AnalyticsUtil.logNewhouseMainModule(mContext, "楼盘测评模块");
        }
    }
}
