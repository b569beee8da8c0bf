/*
 * Home-page section listing info articles in a vertical RecyclerView. showValtavanInfo() sets up
 * the list and appends the view to a container, but only when there are items. Tapping an item
 * logs an analytics event and opens the article through StartActivityUtils with its URL, title,
 * digest and pictures. Tapping the arrow or the title goes to the info home screen with the XIAO_Q
 * enum as an extra.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseInfoValtavanAdapter;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.androidclient.pojo.newhouse.NewhouseInfoEnum;
import com.valtavan.baselibrary.model.newhouse.info.PatternBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.map.R;
import com.valtavan.androidclient.activities.newHouse.activity.NewhouseInformationHomeActivity;

import java.util.List;

public class NewHouseHomeValtavanInfoView extends BaseView {

    /**
     * Filled by ButterKnife.bind in initView(); the click wiring for the arrow and the title lives
     * in the generated binding.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    public NewHouseHomeValtavanInfoView(Context context) {
        super(context);
        initView();
    }

    /**
     * Exceptions during setup are printed and swallowed, and the section is then not added.
     */
    public void showValtavanInfo(LinearLayout llContainer,  List<PatternBean> infoBeans) {
        try {
            // No items means no section: the method returns before touching the container.
            if (infoBeans == null || infoBeans.size() == 0) {
                return;
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // setHasFixedSize tells RecyclerView that item changes do not alter its own size.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);

            BaseQuickAdapter adapter = new NewhouseInfoValtavanAdapter(infoBeans);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                // The event is sent before the null check, so a tap is logged even when no item is
                // found at that position.
                AnalyticsUtil.sendNewhouseMainModuleEvent(mContext,"小Q看房模块");
                Logger.d("小Q 看房,跳转到新房资讯详情.......");
                PatternBean patternBean = (PatternBean) baseQuickAdapter.getItem(position);
                if (patternBean != null) {
                    openInfoDetail(patternBean);
                }
            });

            // main容器中添加组件
            llContainer.addView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The two ids come from different R classes: iv_arrow from com.valtavan.user.deal.R and
     * tv_title_name from com.valtavan.user.map.R.
     */
    @OnClick({com.valtavan.user.deal.R.id.iv_arrow, R.id.tv_title_name})
    void submitClick(View view) {
        int id = view.getId();
        // Both bound ids lead to the same action, so either tap opens the info home screen.
        if (id == com.valtavan.user.deal.R.id.iv_arrow || id == R.id.tv_title_name) {
            AnalyticsUtil.sendNewhouseMainModuleEvent(mContext,"小Q看房模块");
            Intent intent = new Intent(mContext, NewhouseInformationHomeActivity.class);
            intent.putExtra("newhouse_home_info_title", NewhouseInfoEnum.XIAO_Q);
            mContext.startActivity(intent);
        }
    }

    private void openInfoDetail(PatternBean info) {
        // Passes the article's URL, title, digest and picture list straight through to the shared
        // opener.
        StartActivityUtils.openNewHouseWebInfo(mContext, info.getUrl(),info.getTitle(),info.getDigest(), info.getPictrueList());
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.layout_new_house_home_valtavan_info;
    }


}
