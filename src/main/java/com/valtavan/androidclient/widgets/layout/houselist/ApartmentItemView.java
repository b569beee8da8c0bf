/*
 * Renders one apartment rental row from either a collection record or an apartment list bean:
 * title, image, a region/business/area line, label views and a monthly price. Both overloads build
 * the line the same way: region and business are each given two trailing spaces, followed by the
 * area text from ApartmentTextUtil. Both catch and report any exception, so a bad record does not
 * propagate out of setData.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.apartment.ApartmentTextUtil;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.pojo.apartment.ApartmentListBean;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;

public class ApartmentItemView extends BaseHouseListItemView {
    /**
     * Hides the base class's tvTitle. Both bindings look up R.id.tv_title in the same row, so this
     * field and the one the base setTitle writes point to the same view.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_region_area)
    TextView tvRegionArea;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_label)
    LinearLayout labels;

    public ApartmentItemView(Context context) {
        super(context);
    }

    @Override
    public void setData(BaseCollectModel baseCollectModel) {
        try {
            setImage(baseCollectModel.getIndexPicture());
            setTitle(baseCollectModel.isDelete(), baseCollectModel.getTitle());

            String region = TextHelper.appendIfNotEmpty(baseCollectModel.getRoomParentArea(), "  ");
            String business = TextHelper.appendIfNotEmpty(baseCollectModel.getRoomArea(), "  ");
            String areStr = ApartmentTextUtil.formatAreaText(baseCollectModel.getRoomAcreage(), baseCollectModel.getTotalArea());
            tvRegionArea.setText(region + business + areStr);
            FeaturesUtils.addLabelViews(mContext, labels, baseCollectModel.getLabelDesc());
            // FormatUtil.format gets "暂无数据" as the fallback and "元/月" as the suffix, while the
            // list-bean overload falls back to "暂无价格".
            CharSequence price = FormatUtil.format(baseCollectModel.getRoomPrice(),
                    "暂无数据", null, null, "元/月", null);
            tvPrice.setText(price);
            setRemarkData(baseCollectModel.getRemark());
        } catch (Exception e) {
            ExceptionReportUtil.report(ApartmentItemView.class, e);
        }

    }

    public ApartmentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApartmentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_of_apartment_item_view;
    }

    /**
     * Binds a list bean. No remark is set on this path, so the remark view keeps its previous text
     * and visibility.
     */
    public void setData(ApartmentListBean apartmentInfo) {
        try {
            setImage(apartmentInfo.getIndexPictureUrl());
            setTitle(false, apartmentInfo.getTitle());
            String region = TextHelper.appendIfNotEmpty(apartmentInfo.getRegion(), "  ");
            String business = TextHelper.appendIfNotEmpty(apartmentInfo.getBusiness(), "  ");
            String areStr = ApartmentTextUtil.formatAreaText(apartmentInfo.getArea(), apartmentInfo.getTotalArea());
            tvRegionArea.setText(region + business + areStr);
            FeaturesUtils.addLabelViews(mContext, labels, apartmentInfo.getLabels());

            // The price is first run through BigDecialUtils.formatDecimal, then given the "元/月"
            // suffix, or replaced by "暂无价格" through TextHelper.
            String str = BigDecialUtils.formatDecimal(apartmentInfo.getPrice());
            String price = TextHelper.formatWithSuffixOrDefault(str, "暂无价格", "元/月");
            tvPrice.setText(price);
        } catch (Exception e) {
            ExceptionReportUtil.report(ApartmentItemView.class, e);
        }
    }
}
