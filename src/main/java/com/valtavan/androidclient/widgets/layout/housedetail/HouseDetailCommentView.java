/*
 * Shows a house's reviews as one tab per review title, with the selected review's text beneath.
 * ButterKnife.bind in initView fills both fields, and addData depends on them. addData rebuilds
 * the tabs, links tab selection to the text and attaches the view to the container.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;
import com.valtavan.user.map.R;

import java.util.List;

/**
 * 房源详情“房源点评”模块：每条点评一个标签（点评标题），选中标签显示该条点评内容。
 */
public class HouseDetailCommentView extends BaseView {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(com.android.qfangpalm.R.id.tablayout)
    TabLayout tabLayout;

    public HouseDetailCommentView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.layout_house_comment;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * 无点评时不加入容器
     */
    public void addData(final List<RoomEvaluate> evaluates, LinearLayout container) {
        if (evaluates == null || evaluates.isEmpty() || container == null) {
            return;
        }
        // Clears tabs left from an earlier call so that titles are not listed twice.
        tabLayout.removeAllTabs();
        for (RoomEvaluate evaluate : evaluates) {
            tabLayout.addTab(tabLayout.newTab().setText(evaluate.getTitle()));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match list indexes because the tabs are added in list order.
                tvContent.setText(evaluates.get(tab.getPosition()).getContent());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab added becomes selected before the listener exists, so its content is set
        // here by hand.
        tvContent.setText(evaluates.get(0).getContent());
        container.addView(this);
    }
}
