/*
 * Shows one residential-community row, either from a collection record that carries an optional
 * garden detail or directly from a garden detail bean. Both paths build a
 * region-plus-completion-year line and a price span tagged "GARDEN" holding the current price with
 * zero decimals. They also fill the school text, the price-change view through GardenPercentUtils,
 * and the address. Exceptions are only printed, so a failure partway through leaves the remaining
 * views with their previous contents.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.garden.adapter.GardenPercentUtils;
import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.baselibrary.utils.TextHelper;

public class GardenItemView extends BaseHouseListItemView {
    @BindView(R.id.tv_area_and_time)
    TextView tvAreaAndTime;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_school_of_garden)
    TextView tvSchoolOfGarden; //学校


    @BindView(R.id.tv_price_percent)
    TextView tvPricePercent;//价格浮动

    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Fallback text used only by the collection path when the garden has no first school name.
     */
    @BindString(R.string.garden_list_no_school_data)
    String noSchoolData;

    public GardenItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_of_garden_item_view;
    }

    @Override
    public void setData(BaseCollectModel baseCollectModel) {
        try {
            setImage(baseCollectModel.getIndexPicture());
            setTitle(false, baseCollectModel.getGardenName());
            GardenDetailBean gardenDetailBean = baseCollectModel.getGarden();
            // With no garden detail the detail-based fields are cleared; address and remark still show.
            if (gardenDetailBean != null) {
                // The completion date is formatted with the year-only pattern and passed to
                // TextHelper.formatOrDefault with "建造年代:- -" as the default and "建造年代:" as the
                // label. The detail-bean path uses the same label followed by two spaces.
                String date = TextHelper.formatOrDefault(DateUtil.formatDate(gardenDetailBean.getCompletionDate(),  DateUtil.DateStyle.YYYY.getValue()), "建造年代:- -",
                        "", "建造年代:");
                String regionBiz = TextHelper.appendIfNotEmpty(gardenDetailBean.getRegionStr(), "  ");
                tvAreaAndTime.setText(regionBiz + date);

                tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "GARDEN", "",
                        BigDecialUtils.toFixedString(0, gardenDetailBean.getCurrentPrice())));
                tvPrice.setVisibility(View.VISIBLE);

                // Here a missing school shows noSchoolData and the view stays visible, whereas the
                // detail-bean path hides the view instead.
                tvSchoolOfGarden.setText(TextHelper.valueOrDefault(gardenDetailBean.getFirstSchoolName(), noSchoolData));
                GardenPercentUtils.setPercentChange(mContext, tvPricePercent, gardenDetailBean.getPriceUpDown());
            } else {
                tvAreaAndTime.setText("");
                tvPrice.setText("");
                tvPrice.setVisibility(View.GONE);
                tvSchoolOfGarden.setText("");
                tvPricePercent.setVisibility(View.GONE);
            }
            tvAddress.setText(TextHelper.nullToEmpty(baseCollectModel.getGardenAddress()));
            setRemarkData(baseCollectModel.getRemark());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public GardenItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GardenItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Prefers the formatted path of the Region object. If there is no Region or its path is empty,
     * it falls back to the plain region string with every dash turned into a slash, so "A-B"
     * becomes "A/B" before the two-space suffix is applied.
     */
    private String getRegionAndBusiness(GardenDetailBean bean) {
        String regionStr;
        Region region = bean.getRegion();

        if (region != null) {
            String regionName = TextHelper.formatRegionPath(region);
            if (!TextUtils.isEmpty(regionName)) {
                regionStr = TextHelper.appendIfNotEmpty(regionName, "  ");
                return regionStr;
            }
        }

        regionStr = bean.getRegionStr();

        if (!TextUtils.isEmpty(bean.getRegionStr()) && bean.getRegionStr().contains("-") ) {
            regionStr = regionStr.replace("-", "/");
        }
        return TextHelper.appendIfNotEmpty(regionStr, "  ");
    }

    private String getBuidldingDate(long completionDate) {
        return  TextHelper.formatOrDefault(DateUtil.formatDate(completionDate,  DateUtil.DateStyle.YYYY.getValue()), "建造年代:- -",
                "", "建造年代:  ");
    }

    /**
     * Binds a garden detail bean directly. The region text comes from getRegionAndBusiness rather
     * than the raw region string that the collection path uses.
     */
    public void setData(GardenDetailBean bean) {
        try {
            setImage(bean.getIndexPictureUrl());
            setTitle(false, bean.getName());

            String buidldingDate = getBuidldingDate(bean.getCompletionDate());

            String regionBiz = getRegionAndBusiness(bean);
            tvAreaAndTime.setText(regionBiz + buidldingDate);

            tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "GARDEN", "",
                    BigDecialUtils.toFixedString(0, bean.getCurrentPrice())));

            String schoolname = TextHelper.nullToEmpty(bean.getFirstSchoolName());
            // An empty or null school name hides the school view instead of showing fallback text.
            tvSchoolOfGarden.setVisibility(TextUtils.isEmpty(schoolname) ? View.GONE : View.VISIBLE);
            tvSchoolOfGarden.setText(schoolname);
            GardenPercentUtils.setPercentChange(mContext, tvPricePercent, bean.getPriceUpDown());
            tvAddress.setText(TextHelper.nullToEmpty(bean.getAddress()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
