package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.androidclient.widgets.layout.housedetail.sechouse.SecDetailTopTitleView;
import com.valtavan.baselibrary.model.DetailInfoBean;
import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 租房详情的“小区信息”模块：房源所在小区的区域、建造年代、物业费、物业公司、开发商，
 * “查看小区详情”打开小区详情页。
 */
public class HouseGardenInfoView extends BaseView implements View.OnClickListener {

    private static final String NO_DATA = "暂无数据";
    /** 宿主页面的类名（simple name），随跳转带出 */
    private final String clazzName;
    private String gardenId;

    public HouseGardenInfoView(Context context, String clazzName) {
        super(context);
        this.clazzName = clazzName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cell_detail_garden_info;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_right_arrow).setVisibility(GONE);
    }

    /**
     * 房源无小区信息时不加入容器
     */
    public void bindGardenInfo(SecondhandDetailBean detail, LinearLayout container) {
        GardenDetailBean garden = detail == null ? null : detail.getGarden();
        if (garden == null || container == null) {
            return;
        }
        gardenId = garden.getId();
        ((TextView) findViewById(R.id.tv_subTitle)).setText("小区信息");
        Button btnMore = findViewById(R.id.btnMore);
        btnMore.setVisibility(VISIBLE);
        btnMore.setText("查看小区详情");
        btnMore.setOnClickListener(this);

        List<DetailInfoBean> rows = new ArrayList<>();
        rows.add(SecDetailTopTitleView.getBean("区域商圈", regionName(garden.getRegion())));
        rows.add(SecDetailTopTitleView.getBean("建造年代", garden.getCompletionDate() > 0
                ? DateUtil.formatDate(garden.getCompletionDate(), DateUtil.DateStyle.YYYY.getValue()) + "年" : NO_DATA));
        rows.add(SecDetailTopTitleView.getBean("物  业  费", orNoData(garden.getFormatPropertyCharge())));
        rows.add(SecDetailTopTitleView.getBean("物业公司", orNoData(garden.getPropertyCompany())));
        rows.add(SecDetailTopTitleView.getBean("开  发  商", orNoData(garden.getDeveloper())));
        rows.removeAll(Collections.singleton(null));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new BaseQuickAdapter<DetailInfoBean, BaseViewHolder>(R.layout.item_detail_garnden_info, rows) {
            @Override
            protected void convert(BaseViewHolder holder, DetailInfoBean bean) {
                holder.setText(R.id.tv_detail_info, bean.getDesc());
                holder.setText(R.id.tv_detail_info_content, bean.getValue());
            }
        });
        container.addView(this);
    }

    private static String orNoData(String value) {
        return TextUtils.isEmpty(value) ? NO_DATA : value;
    }

    /** “片区/商圈”，缺一项时只显示有的一项 */
    private static String regionName(Region region) {
        if (region == null) {
            return NO_DATA;
        }
        String parent = region.getParent() == null ? null : region.getParent().getName();
        String name = region.getName();
        if (!TextUtils.isEmpty(parent) && !TextUtils.isEmpty(name)) {
            return parent + "/" + name;
        }
        return orNoData(TextUtils.isEmpty(parent) ? name : parent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btnMore || TextUtils.isEmpty(gardenId)) {
            return;
        }
        Intent intent = new Intent(mContext, QFGardenDetailActivity.class);
        intent.putExtra("loupanId", gardenId);
        intent.putExtra("origin", clazzName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
