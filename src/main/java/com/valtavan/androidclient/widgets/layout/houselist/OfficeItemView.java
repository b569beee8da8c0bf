/*
 * Fills an office-unit row, rent or sale, from a saved-collection model or from a garden detail
 * bean plus a business type passed in. Both paths end in setPriceAndTips, which picks the price
 * layout by business type, and use shared helpers for metro text and tags. Exceptions in the
 * collection path and in the area formatting are reported through ExceptionReportUtil and
 * swallowed; elsewhere the bean path lets them propagate.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.school.FeatureSchoolist;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.TextHelper;

/**
 * 写字楼房源列表项
 */
public class OfficeItemView extends BaseHouseListItemView {
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Bound to the total-price id but used for the secondary per-area or unit-price line.
     */
    @BindView(R.id.tv_total_price)
    TextView tvUnitPrice;

    @BindView(R.id.tv_rent_free)
    TextView tvRentFree;

    @BindView(R.id.ll_labels)
    LinearLayout llLabels;

    @BindView(R.id.tv_area_and_style)
    TextView tvAreaAndStyle;

    @BindView(R.id.tv_office_metro)
    TextView tvOfficeMetro;

    public OfficeItemView(Context context) {
        super(context);
    }

    public OfficeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfficeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setLabelFeature(String labelDesc, boolean newListing) {

        // New listings get "新上" as a leading entry joined with "|": the label "精装" becomes
        // "新上|精装", and an empty label gives just "新上".
        if (newListing){
            StringBuilder builder = new StringBuilder("新上");
            if (!TextUtils.isEmpty(labelDesc)){
                builder.append("|");
                builder.append(labelDesc);
            }
            labelDesc = builder.toString();
        }
        FeatureSchoolist.showTags(mContext, llLabels, labelDesc);
    }

    private void setFormatAreaAndStyle(GardenDetailBean bean) {
        try {
            // The line is written only when the garden and its region exist; otherwise it is
            // cleared so no earlier text remains.
            if (bean.getGarden()!=null && bean.getGarden().getRegion()!=null){
                String parentArea = TextHelper.formatRegionWithSeparator(bean.getGarden().getRegion(), "/");
                // The area is formatted with zero decimals and gets "㎡" only when the result is
                // non-empty; with region text "福田/CBD" and area text "120", the line reads
                // "福田/CBD/120㎡".
                String area = TextHelper.appendIfNotEmpty(BigDecialUtils.parseToFixedString(0, bean.getArea()), "㎡");

                tvAreaAndStyle.setText(TextHelper.appendIfNotEmpty(parentArea,"/") + area);
            }else {
                tvAreaAndStyle.setText("");
            }
        } catch (Exception e) {
            // Any formatting failure is reported and the line is blanked rather than left partly
            // set.
            ExceptionReportUtil.report(OfficeItemView.class, e);
            tvAreaAndStyle.setText("");
        }

    }

    private void setMetroDistance(String distance) {
        if (!TextUtils.isEmpty(distance)){
            tvOfficeMetro.setVisibility(View.VISIBLE);
            tvOfficeMetro.setText(distance);
        }else {
            tvOfficeMetro.setVisibility(View.GONE);
        }
    }



    private void setPriceAndTips(String price, String area, String bizType, String imgLabel) {
        // pass is derived from price and area. For rent, it becomes the headline figure and the
        // raw price goes on the second line as an integer plus the rent unit. For sale, the raw
        // price is the headline and pass goes on the second line with "元/平".
        String pass = TextHelper.formatUnitPrice(price, area);
        // Rent is matched case-insensitively on "RENT" or "OFFICERENT"; every other type, null
        // included, takes the sale branch.
        if ("RENT".equalsIgnoreCase(bizType) || "OFFICERENT".equalsIgnoreCase(bizType)) {
            tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "OFFICE", "RENT", pass));
            tvUnitPrice.setText(TextHelper.appendIfNotEmpty(TextHelper.formatPriceForInt(price, ""), mContext.getString(R.string.unit_price_rent)));
        } else {
            tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "OFFICE", "SALE", price));
            tvUnitPrice.setText(TextHelper.appendIfNotEmpty(pass, "元/平"));
        }
    }


    @Override
    public void setData(BaseCollectModel model) {
        try {
            setImage(model.getIndexPicture());
            setTitle(model.isDelete(), model.getTitle());
            // Each part gets its suffix only when non-empty, so the parts "南山", "科技园" and "200"
            // give "南山/科技园/200㎡".
            String parentArea = TextHelper.appendIfNotEmpty(model.getRoomParentArea(), "/");
            String area = TextHelper.appendIfNotEmpty(model.getRoomArea(), "/");
            String acreage = TextHelper.appendIfNotEmpty(model.getRoomAcreage(), "㎡");
            tvAreaAndStyle.setText(parentArea + area + acreage);
            setMetroDistance(model.getMetroLabel());
            // The room acreage serves as the area from which the unit figure is derived.
            setPriceAndTips(model.getPrice(), model.getRoomAcreage(), model.getBizType(), model.getImgLabel());
            FeatureSchoolist.showTags(mContext, llLabels, model.getLabels());
            setRemarkData(model.getRemark());
        } catch (Exception e) {
            ExceptionReportUtil.report(OfficeItemView.class, e);

        }
    }

    /**
     * bizType comes from the caller, not the bean, and selects the rent or sale price layout.
     */
    public void setData(GardenDetailBean bean,String bizType) {
        setImage(bean.getIndexPictureUrl());
        setTitle(false,bean.getTitle());
        setFormatAreaAndStyle(bean);
        setPriceAndTips(bean.getPrice(), bean.getArea(),bizType , bean.getImgLabel());
        com.valtavan.baselibrary.model.base.house.GardenDetailBean garden = bean.getGarden();
        // Without a garden, the metro line is hidden outright.
        if (garden != null) {
            setMetroDistance(garden.getMetroLabel());
        } else {
            tvOfficeMetro.setVisibility(View.GONE);
        }

        divider.setVisibility(bean.isHideDiviLine() ? View.GONE : View.VISIBLE);
        setLabelFeature(bean.getLabelDesc(),bean.isNewListing());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_of_office_item_view;
    }

}
