/*
 * Shows a community's detail attributes as a two-column grid inside a container.
 * fillGardenDetailView is the entry point: makeGardenInfoList takes the bean's moreDetails, adds a
 * colon to each title and marks six named items as full-width. Then setgardenInfoView sets up a
 * two-span grid whose span lookup reads those marks, and this view is appended to the container.
 * Failures are reported rather than thrown. getHouseBuildingData and getRegionName turn a build
 * year and a region into display text, falling back to "暂无数据".
 */
package com.valtavan.androidclient.widgets.layout.housedetail.garden;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.SecDetailBasicInfoListAdapter;
import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

public class GardenInfoView extends BaseView implements View.OnClickListener {

    @BindView(R.id.tv_build_time)
    TextView tvBuildTime;
    @BindView(R.id.tv_wuye_yongtu)
    TextView tvWuyeYongtu;
    @BindView(R.id.tv_building_total_number)
    TextView tvBuildingTotalNumber;
    @BindView(R.id.tv_unit_total_number)
    TextView tvUnitTotalNumber;
    @BindView(R.id.tv_total_house_number)
    TextView tvTotalHouseNumber;
    @BindView(R.id.tv_stop_number)
    TextView tvStopNumber;
    @BindView(R.id.tv_stop_cost)
    TextView tvStopCost;
    @BindView(R.id.tv_wuye_cost)
    TextView tvWuyeCost;
    @BindView(R.id.tv_wuye_company)
    TextView tvWuyeCompany;
    @BindView(R.id.tv_build_company)
    TextView tvBuildCompany;
    @BindView(R.id.rv_info_list)
    RecyclerView rvInfoList;
    private String mNoData = "暂无数据";

    public GardenInfoView(Context context, String houseType) {
        super(context);
    }

    /**
     * Formats the timestamp with the YYYY date style and appends "年", passing "" as the fallback
     * to formatWithSuffixOrDefault; any exception is reported and yields mNoData.
     */
    private String getHouseBuildingData(long buildYear) {
        try {
            return TextHelper.formatWithSuffixOrDefault(DateUtil.formatDate(buildYear, DateUtil.DateStyle.YYYY.getValue()), "", "年");
        } catch (Exception e) {
            ExceptionReportUtil.report(GardenInfoView.class, e);
            return mNoData;
        }
    }

    /**
     * Joins district and plate as "A/B" when both are non-empty; otherwise it concatenates
     * whichever exists, treating null as empty, so a plate of "B" alone gives "B". An empty result
     * goes to valueOrDefault with mNoData. A null region or parent throws, is caught, and returns
     * mNoData.
     */
    private String getRegionName(GardenDetailBean gardenDetail) {
        try {
            Region region = gardenDetail.getRegion();
            String areaName = region.getParent().getName();
            String plateName = region.getName();
            return TextHelper.valueOrDefault(!TextUtils.isEmpty(areaName) && !TextUtils.isEmpty(plateName) ? (areaName + "/" +
                    plateName) : TextHelper.nullToEmpty(areaName) + TextHelper.nullToEmpty(plateName), mNoData);
        } catch (Exception e) {
            ExceptionReportUtil.report(GardenInfoView.class, e);
            return mNoData;
        }
    }

    /**
     * 制作信息列表
     */
    @Nullable
    private List<HouseDetailProperty> makeGardenInfoList(GardenDetailBean gardenDetail) {
        // Edits the bean's own items in place and returns the same list, including null or empty;
        // each call appends another ":". The six-title check compares the title read before the
        // colon was added.
        List<HouseDetailProperty> moreDetails = gardenDetail.getMoreDetails();
        if (moreDetails != null && !moreDetails.isEmpty()) {
            for (HouseDetailProperty moreDetail : moreDetails) {
                String title = moreDetail.getTitle();
                moreDetail.setTitle(title + ":");
                //小区的总户数，停车位，停车费，物业费，物业公司，开发商这几项占一行
                if ("总户数".equals(title) || "停车位".equals(title) || "停车费".equals(title) || "物业费".equals(title) || "物业公司".equals(title) || "开发商".equals(title)) {
                    // Item type 2 is what the span lookup in setgardenInfoView turns into a full
                    // row.
                    moreDetail.setItemType(2);
                }
            }
        }
        return moreDetails;
    }

    /**
     * 资料
     */
    private void setgardenInfoView(final List<HouseDetailProperty> gardenInfos) {
        // The layout manager is installed even for an empty list, which leaves the grid with no
        // adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvInfoList.setLayoutManager(layoutManager);
        rvInfoList.setNestedScrollingEnabled(false);
        if (gardenInfos == null || gardenInfos.isEmpty()) {
            return;
        }
        BaseQuickAdapter<HouseDetailProperty, BaseViewHolder> adapter = new SecDetailBasicInfoListAdapter(gardenInfos);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // Example: an item of type 2 takes both spans, so "物业费:" sits alone on its row
                // while two ordinary items share one.
                if (gardenInfos.get(i).getItemType() == 2) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        rvInfoList.setAdapter(adapter);

    }

    public void fillGardenDetailView(GardenDetailBean gardenDetail, LinearLayout infoContainer) {
        if (gardenDetail == null || infoContainer == null) {
            return;
        }
        try {
            List<HouseDetailProperty> gardenInfos = makeGardenInfoList(gardenDetail);
            // A null list skips the grid setup, but the view is still appended.
            if (gardenInfos != null) {
                setgardenInfoView(gardenInfos);
            }
            // Appends this view to the end of the container; if it already has a parent, addView
            // throws IllegalStateException, which the catch reports.
            infoContainer.addView(this);
        } catch (Exception e) {
            ExceptionReportUtil.report(GardenInfoView.class, e);
        }

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_garden_info;
    }

    @Override
    public void onClick(View view) {
    }
}
