/*
 * Section showing a vertical list of hot developments under a title, with a "查看全部" button that
 * opens the full new-house list. bindHotHouseList() does the shared list setup and the item-tap
 * handling. It is reached from two entry points: showHotHouses() attaches the view as a header of
 * a multi-item adapter, and addHotHouseList() adds it to a LinearLayout under a fixed title. Both
 * entry points skip null or empty input, so nothing is attached in that case.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseHotNewHouseAdapter;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;

import java.util.List;

/**
 * 新房首页的热门 组件
 */
public class NewHouseHomeHotView extends BaseView implements View.OnClickListener{

    /**
     * The list and title ids come from com.valtavan.user.map.R, while btnMore uses the imported
     * com.android.qfangpalm.R.
     */
    @BindView(com.valtavan.user.map.R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.btn_more)
    Button btnMore;

    @BindView(com.valtavan.user.map.R.id.tv_title_name)
    TextView tvTitleName;

    public NewHouseHomeHotView(Context context) {
        super(context);
        // initView() both binds and configures btnMore, so it must follow super(context) where the
        // layout is set up.
        initView();
    }

    /**
     * 添加热门楼盘
     *
     * @param houseBeans
     */
    public void showHotHouses(List<NewHouseDetailBean> houseBeans,String title,BaseMultiItemQuickAdapter homeAdapter) {
        // Exceptions from binding or from adding the header are printed and swallowed, leaving the
        // adapter without this header.
        try {
            if (houseBeans == null || houseBeans.size() == 0)
                return;
            bindHotHouseList(houseBeans, title);

            // Calling this twice with the same view adds it as a header again, which fails once it
            // already has a parent.
            homeAdapter.addHeaderView(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加热门楼盘 as a section of a plain container (the new house home page).
     */
    public void addHotHouseList(List<NewHouseDetailBean> houseBeans, LinearLayout container) {
        // Unlike showHotHouses(), this path has no try/catch, so failures reach the caller.
        if (houseBeans == null || houseBeans.size() == 0)
            return;
        bindHotHouseList(houseBeans, "热门新盘");
        container.addView(this);
    }

    /**
     * Shared by both entry points: sets the title, a vertical layout manager, the adapter and the
     * item-tap handler.
     */
    private void bindHotHouseList(List<NewHouseDetailBean> houseBeans, String title) {
            tvTitleName.setText(title);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // Nested scrolling is off so the outer adapter or container does the scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            BaseQuickAdapter adapter = new NewhouseHotNewHouseAdapter(houseBeans);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                NewHouseDetailBean house= (NewHouseDetailBean) baseQuickAdapter.getItem(position);
                // Taps on items without a garden do nothing, since the garden id is the one extra
                // the detail screen needs here.
                if (house != null && house.getGarden()!=null) {
                    AnalyticsUtil.sendNewhouseMainModuleEvent(mContext,"热门新盘");
                    Intent intent = new Intent(mContext, QFNewHouseDetailActivity.class);
                    intent.putExtra("origin", origin);
                    // Needed so startActivity works when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("loupanId", house.getGarden().getId());
                    mContext.startActivity(intent);
                }

            });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registering this as the listener routes btnMore taps to onClick(); the button is forced
        // visible here.
        btnMore.setText("查看全部");
        btnMore.setVisibility(VISIBLE);
        btnMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Opens the full list without sending an analytics event.
        Intent intent = new Intent(mContext, QFNewhouseListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_new_house_home_hot;
    }


}
