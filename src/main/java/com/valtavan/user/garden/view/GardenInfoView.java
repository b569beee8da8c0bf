/*
 * Fills the garden overview section. showGeneralInfo sets the subtitle, wires the see-all link to
 * the "/baseinfo/more" route with the garden's name and id, and feeds the bean's extra details
 * into a two-column grid. prepareMoreDetails suffixes each title with a colon and marks it full
 * width, and the span lookup in setgardenInfoView reads that mark, so both must use TYPE_SPAN_TWO.
 * getRegionPath and formatYear turn raw bean fields into display text, reporting any exception and
 * falling back to noDataText.
 */
package com.valtavan.user.garden.view;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.baselibrary.utils.SecDetailBasicInfoListAdapter;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.garden.R;
import com.valtavan.user.garden.R2;

import java.util.List;

public class GardenInfoView extends BaseView implements View.OnClickListener {
    // item type of a row that spans both grid columns
    private static final int TYPE_SPAN_TWO = 2;
    /**
     * Fallback text returned by the helpers when a value is missing or formatting throws.
     */
    private String noDataText = "暂无数据";
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.tv_all)
    View tvAll;
    @BindView(R2.id.rv_info_list)
    RecyclerView rvInfoList;

    public GardenInfoView(Context context, String gardenName) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.garden_model_detail_garden_general;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Nullable
    private List<HouseDetailProperty> prepareMoreDetails(GardenDetailBean garden) {
        List<HouseDetailProperty> moreDetails = garden.getMoreDetails();
        if (moreDetails == null || moreDetails.isEmpty()) return moreDetails;
        for (HouseDetailProperty detailProperty : moreDetails) {
            detailProperty.setTitle(detailProperty.getTitle() + ":");
            detailProperty.setItemType(TYPE_SPAN_TWO);
        }
        return moreDetails;
    }

    private void setgardenInfoView(final List<HouseDetailProperty> data) {
        // The layout manager is set before the empty check, so a null or empty list leaves the
        // grid with a manager but no adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvInfoList.setLayoutManager(gridLayoutManager);
        rvInfoList.setNestedScrollingEnabled(false);
        if (data == null || data.isEmpty()) return;
        SecDetailBasicInfoListAdapter adapter = new SecDetailBasicInfoListAdapter(data);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Span-two items fill both columns and others fill one. After prepareMoreDetails
                // every item spans two, so three details show as three full-width rows.
                if (data.get(position).getItemType() == TYPE_SPAN_TWO) {
                    return 2;
                }
                return 1;
            }
        });
        rvInfoList.setAdapter(adapter);

    }

    public void showGeneralInfo(final GardenDetailBean bean, LinearLayout rl) {
        tvSubTitle.setText("小区概况");
        tvAll.setVisibility(View.VISIBLE);
        // The route keys, including "tilte", are passed exactly as written here.
        tvAll.setOnClickListener(v -> ARouter.getInstance().build("/baseinfo/more")
                .withString("tilte", bean.getName()).withString("id", bean.getId()).withString("from", "/garden/detail").navigation());
        if (null != bean && null != rl) {
            // A failure while building the list is reported and the view is not attached, since
            // addView comes after it in the try block.
            try {
                List<HouseDetailProperty> infos = prepareMoreDetails(bean);
                if (null != infos) {
                    setgardenInfoView(infos);
                }
                rl.addView(this);
            } catch (Exception e) {
                ExceptionReportUtil.report(GardenInfoView.class, e);
                return;
            }
        }
    }

    /**
     * Uses the parent region's name as the city and the region's own name as the district. When
     * both are present the result is "city/district"; otherwise the two formatted parts are joined
     * with no separator. A null region or parent throws inside the try and yields noDataText.
     */
    private String getRegionPath(GardenDetailBean bean) {
        try {
            Region region = bean.getRegion();

            String cityName = region.getParent().getName();
            String districtName = region.getName();
            String address = null;
            address = !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(districtName) ?
                    cityName + "/" + districtName :
                    TextHelper.formatPlain(cityName) + TextHelper.formatPlain(districtName);

            return TextHelper.valueOrDefault(address, noDataText);
        } catch (Exception e) {
            ExceptionReportUtil.report(GardenInfoView.class, e);
            return noDataText;
        }
    }

    /**
     * Formats the time with DateUtil's year pattern and appends the 年 suffix through TextHelper.
     * Any exception gives noDataText.
     */
    private String formatYear(long time) {
        try {
            return TextHelper.formatWithSuffixOrDefault(DateUtil.formatDate(time, DateUtil.DateStyle.YYYY.getValue()), "", "年");
        } catch (Exception e) {
            ExceptionReportUtil.report(GardenInfoView.class, e);
            return noDataText;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
