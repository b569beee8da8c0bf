/*
 * Builds the top information block of an office listing's detail page and attaches it to a
 * caller's container. initView binds the annotated views through ButterKnife; the caller then
 * calls bindInfo once with the listing bean. bindInfo fills the title, the tag row, the region
 * line, a three-cell price row and a two-column property grid, and adds the view to the container
 * as its last step. The saleType given at construction decides whether the price row shows sale or
 * rent figures. processMoreDetails edits the bean's own property list in place before the grid
 * adapter receives it.
 */
package com.valtavan.androidclient.activities.officeBuilding.widget;

import android.content.Context;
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
import com.valtavan.androidclient.activities.secondHandHouse.adapter.SecDetailTopInfoAdapter;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.secondHandHouse.BasesicDetailInfo;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.androidclient.activities.school.FeatureSchoolist;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.SecDetailBasicInfoListAdapter;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.common.BaseView;

import java.util.ArrayList;
import java.util.List;

public class OfficeDetailTopInfoView extends BaseView {

    @BindView(R.id.tv_house_address)
    TextView tvAddress;
    @BindView(com.valtavan.user.map.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_basic_info)
    RecyclerView rvBasicInfo;
    @BindView(R.id.rv_info_list)
    RecyclerView rvInfoList;
    @BindView(R.id.ll_feature)
    LinearLayout llFeatureContainer;

    /**
     * "SALE" selects the sale price row in bindInfo; any other value, including null, selects the
     * rent row.
     */
    private String saleType;

    public OfficeDetailTopInfoView(Context context, String saleType) {
        super(context);
        this.saleType = saleType;
    }


    /**
     * The span count equals the number of cells, so all cells share one row; bindInfo always
     * passes three, giving three equal columns.
     */
    private void setBasicRecycleView(List<BasesicDetailInfo> infos) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, infos.size());
        rvBasicInfo.setLayoutManager(gridLayoutManager);
        rvInfoList.setNestedScrollingEnabled(false);
        SecDetailTopInfoAdapter gridInfoListAdapter = new SecDetailTopInfoAdapter(infos);
        rvBasicInfo.setAdapter(gridInfoListAdapter);
    }

    /**
     * The tag container is hidden when parseTags yields null or an empty list; otherwise showTags
     * fills it with the parsed tags.
     */
    private void setFeature(BaseHouseInfoBean bean) {
        List<String> feature = FeatureSchoolist.parseTags(bean.getLabelDesc());
        if (feature == null || feature.isEmpty()) {
            llFeatureContainer.setVisibility(GONE);
            return;
        }
        FeatureSchoolist.showTags(mContext, llFeatureContainer, feature);
    }

    /**
     * The grid always has two columns; when data is null or empty no adapter is set and the list
     * shows nothing.
     */
    private void setGridRecycleView(final List<HouseDetailProperty> data) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvInfoList.setLayoutManager(gridLayoutManager);
        rvInfoList.setNestedScrollingEnabled(false);
        if (data != null && !data.isEmpty()) {
            SecDetailBasicInfoListAdapter adapter = new SecDetailBasicInfoListAdapter(data);
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                    // Type 2 items fill both columns, and every other item takes one column. For
                    // types [2, 1, 1], the first item gets a row to itself and the next two share
                    // the second row.
                    int itemType = data.get(i).getItemType();
                    if (itemType == 2) {
                        return 2;
                    }
                    return 1;
                }
            });
            rvInfoList.setAdapter(adapter);
        }
    }

    /**
     * A null bean returns before anything is set, so the view is never attached. A non-null bean
     * must be a GardenDetailBean because of the cast below. The view is added to viewContainer
     * last, and Android's addView throws if the view already has a parent, so this runs once per
     * instance.
     */
    public void bindInfo(LinearLayout viewContainer, BaseHouseInfoBean houseCommonDetailData) {

        if (houseCommonDetailData == null) return;
        tvTitle.setText(houseCommonDetailData.getTitle());
        setFeature(houseCommonDetailData);

        BaseHouseInfoBean garden = houseCommonDetailData.getGarden();

        // Without a garden, the address keeps whatever text the layout gives it.
        if (garden != null) {
            String region = TextHelper.formatRegionWithSeparator(garden.getRegion(), "·");
            tvAddress.setText(region);
        }
        // A missing area shows as "- -"; otherwise the value gets the square-metre suffix.
        String squareMetre = FormatUtil.formatStringWithUnit(houseCommonDetailData.getArea(), "- -", "㎡");
        List<BasesicDetailInfo> infos = new ArrayList<>();
        // Both branches add exactly three cells in the same order (price, unit price, area);
        // setBasicRecycleView takes its column count from this size.
        if ("SALE".equals(saleType)) {
            String salePrice = TextHelper.formatWanPrice(houseCommonDetailData.getPrice(), "- -");

            String unitPrice = TextHelper.formatWithSuffix(houseCommonDetailData.getUnitPrice(), "元/㎡");

            infos.add(new BasesicDetailInfo(salePrice, "售价"));
            infos.add(new BasesicDetailInfo(unitPrice, "单价"));
            infos.add(new BasesicDetailInfo(squareMetre, "建筑面积"));
        } else {
            // For rent, the price passes through formatWanString before the monthly suffix is
            // added; both rent values fall back to "- -".
            String rentPrice = TextHelper.formatWithSuffixOrDefault(TextHelper.formatWanString(houseCommonDetailData.getPrice()), "- -", "元/月");
            String unitPrice = TextHelper.formatWithSuffixOrDefault(houseCommonDetailData.getUnitPrice(), "- -", "元/㎡·月");
            infos.add(new BasesicDetailInfo(rentPrice, "月租金"));
            infos.add(new BasesicDetailInfo(unitPrice, "单价"));
            infos.add(new BasesicDetailInfo(squareMetre, "建筑面积"));
        }


        setBasicRecycleView(infos);
        // This throws ClassCastException when the bean is only a BaseHouseInfoBean.
        GardenDetailBean detailData = (GardenDetailBean) houseCommonDetailData;

        // The returned list is the bean's own list, already edited in place, or null.
        List<HouseDetailProperty> properties = processMoreDetails(detailData);
        setGridRecycleView(properties);
        viewContainer.addView(this);


    }

    @Override
    protected void initView() {
        // ButterKnife finds OfficeDetailTopInfoView_ViewBinding and fills the five @BindView
        // fields from this view's hierarchy.
        ButterKnife.bind(this);
    }

    @Nullable
    private List<HouseDetailProperty> processMoreDetails(GardenDetailBean detailData) {
        List<HouseDetailProperty> properties = detailData.getMoreDetails();
        if (properties == null || properties.isEmpty()) return properties;
        for (HouseDetailProperty property : properties) {
            String title = property.getTitle();
            property.setTitle(title + ":");
            // The local title still holds the text without the colon, so these comparisons match
            // the raw names.
            if ("房源编号".equals(title) || "物业费".equals(title) || "地铁".equals(title)
                    || "委托时效".equals(title) || "格局".equals(title)
                    || "车位数".equals(title) || "停车费".equals(title) || "使用率".equals(title)
            ) {
                property.setItemType(2);
            }
        }
        return properties;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_officebuilding_top_base_info;
    }
}
