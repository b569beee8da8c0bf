/*
 * Section for the new-house home page that shows a horizontal, card-spaced list of hot new
 * developments. The constructor inflates the layout and binds its views. showHotNew() then sets up
 * the list and adds the view to a given container, but only when there is data. Tapping an item
 * logs an analytics event and opens the detail screen with the garden id, the origin and, when
 * known, the city. onClick() logs the same event and opens the full new-house list.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseHotNewHouseAdapter;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;
import com.valtavan.user.map.R;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;

import java.util.List;

/**
 * 新房首页热门新盘组件
 */

public class NewHouseHomeHotNewView extends BaseView implements View.OnClickListener{

    /**
     * Both fields are filled by ButterKnife.bind in initView().
     */
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    public NewHouseHomeHotNewView(Context context) {
        super(context);
        // Must run after super(context) so the views the binding looks up already exist.
        initView();
    }

    /**
     * 热门推荐新盘
     *
     * @param houseBeans
     */
    public void showHotNew(final List<NewHouseDetailBean> houseBeans,LinearLayout llContainer) {
        // Any exception during setup is printed and swallowed; the view is then not added to
        // llContainer.
        try {
            // Null or empty input returns early, so the section never appears in the container.
            if (houseBeans == null || houseBeans.size() == 0)
                return;
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // Turns off nested scrolling so this list does not take part in the outer screen's
            // nested scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(12.0F), 0));
            BaseQuickAdapter adapter = new NewhouseHotNewHouseAdapter(houseBeans);
            recyclerView.setAdapter(adapter);
            // The item is read back from the adapter by position and cast to NewHouseDetailBean.
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                NewHouseDetailBean house = (NewHouseDetailBean) baseQuickAdapter.getItem(position);
                // Items without a garden ignore the tap, since the garden id is the key the detail
                // screen receives.
                if (house != null && house.getGarden()!=null) {
                    AnalyticsUtil.sendNewhouseMainModuleEvent(mContext,"热门楼盘模块");

                    Intent intent = new Intent(mContext, QFNewHouseDetailActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is not
                    // an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("loupanId", house.getGarden().getId());
                    // origin is inherited from BaseView and forwarded so the detail screen knows
                    // where it was opened from.
                    intent.putExtra("origin", origin);
                    GardenDetailBean gardenDetailBean = house.getGarden();
                    // Only a non-empty city is sent, so the detail screen sees the
                    // temp_data_source extra only when it has a value.
                    if (gardenDetailBean != null && !TextUtils.isEmpty(gardenDetailBean.getCity())) {
                        intent.putExtra("temp_data_source", gardenDetailBean.getCity());
                    }
                    mContext.startActivity(intent);
                }

            });
            // main容器中添加组件
            llContainer.addView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        // Logs under the same module label as the item tap before opening the full list.
        AnalyticsUtil.sendNewhouseMainModuleEvent(mContext,"热门楼盘模块");

        Intent intent = new Intent(mContext, QFNewhouseListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.qf_new_house_home_hot_new;
    }
}
