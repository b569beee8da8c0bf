/*
 * Fills one list row for a residential garden from either a GardenDetailBean or a collected
 * BaseCollectModel. It writes image, title, a region-and-completion line, price, sale and rent
 * counts and the price change into views that GardenItemView_ViewBinding assigns by id. Both
 * setData overloads feed the same private helpers: setAreaAndTime joins region and year through
 * joinNonEmpty and formatBuildYear, and setSaleAndRentCount builds its text with formatRoomCounts.
 * Each helper shows its view when its text is non-empty and hides it otherwise, so a reused row is
 * reset. Both overloads catch and print every exception, so a failure keeps the steps already done
 * and skips the rest.
 */
package com.valtavan.baselibrary.widget.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.R2;
import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.garden.adapter.GardenPercentUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.layout.houselist.BaseHouseListItemView;

/**
 * 小区类型的ItemView
 */
public class GardenItemView extends BaseHouseListItemView {

    /**
     * Assigned by GardenItemView_ViewBinding, which lives in the same package and needs these
     * fields to stay non-private; its unbind sets them back to null.
     */
    @BindView(R2.id.tv_area_and_time)
    TextView tvAreaAndTime;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_school_of_garden)
    TextView tvSchoolOfGarden;
    @BindView(R2.id.tv_price_percent)
    TextView tvPricePercent;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindString(R2.string.garden_list_no_school_data)
    String noSchoolData;

    public GardenItemView(@NonNull Context context) {
        super(context);
    }

    public GardenItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GardenItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(GardenDetailBean gardenBean) {
        // A null bean throws on its first getter, before anything is written; the catch prints it
        // and the row keeps what it showed before this call.
        try {
            setImage(gardenBean.getIndexPictureUrl());
            setTitle(false, gardenBean.getName());
            // Region text here comes from formatRegion, which prefers the Region object, while the
            // collect overload uses only the bean's region string.
            setAreaAndTime(formatRegion(gardenBean), gardenBean.getCompletionDateRange());
            tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "GARDEN", "", BigDecialUtils.toFixedString(0, gardenBean.getCurrentPrice())));
            setSaleAndRentCount(gardenBean);
            GardenPercentUtils.setPercentChange(mContext, tvPricePercent, gardenBean.getPriceUpDown());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setData(BaseCollectModel model) {
        try {
            setImage(model.getIndexPicture());
            setTitle(false, model.getGardenName());
            GardenDetailBean gdBean = model.getGarden();
            // Without a garden bean the garden fields are hidden; the remark still shows.
            if (gdBean != null) {
                setAreaAndTime(TextHelper.formatWithSuffix(gdBean.getRegionStr(), ""),
                        gdBean.getCompletionDateRange());
                tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "GARDEN", "",
                        BigDecialUtils.toFixedString(0, gdBean.getCurrentPrice())));
                // Restored here because the no-garden branch below hides tvPrice, and a view
                // reused after that branch would otherwise keep it hidden.
                tvPrice.setVisibility(View.VISIBLE);
                setSaleAndRentCount(gdBean);
                GardenPercentUtils.setPercentChange(mContext, tvPricePercent, gdBean.getPriceUpDown());
            } else {
                tvAreaAndTime.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                tvSchoolOfGarden.setVisibility(View.GONE);
                tvPricePercent.setVisibility(View.GONE);
            }
            // Outside the if, so the remark is applied with or without a garden bean.
            setRemarkData(model.getRemark());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only positive counts produce text. When both are present they join as sale/rent, and one
     * present is returned alone. When neither is present the result is null, which
     * setSaleAndRentCount treats as hide. For example, sale 3 with rent 0 returns only the sale
     * text.
     */
    private String formatRoomCounts(int saleCount, int rentCount) {
        String saleText = null, rentText = null;
        if (saleCount > 0) {
            saleText = TextHelper.formatWithAffixes(String.valueOf(saleCount), "套", "在售");
        }
        if (rentCount > 0) {
            rentText = TextHelper.formatWithAffixes(String.valueOf(rentCount), "套", "在租");
        }

        if (!TextUtils.isEmpty(saleText) && !TextUtils.isEmpty(rentText)) {
            return saleText + "/" + rentText;
        } else if (!TextUtils.isEmpty(saleText)) {
            return saleText;
        } else if (!TextUtils.isEmpty(rentText)) {
            return rentText;
        }

        return null;
    }

    private String formatBuildYear(String buildyear) {
        return TextHelper.formatOrDefault(buildyear, "", "年建", "");
    }

    /**
     * Tries the slash-formatted Region first. A missing Region or an empty result falls back to
     * the region string with each '-' turned into '/', so "A-B" becomes "A/B". A null region
     * string reaches formatPlain as null.
     */
    private String formatRegion(GardenDetailBean gardenBean) {
        Region region = gardenBean.getRegion();
        if (region != null) {
            String s = TextHelper.formatRegionSlash(region);
            if (!TextUtils.isEmpty(s)) {
                return TextHelper.formatWithSuffix(s, "");
            }
        }
        String s = gardenBean.getRegionStr();
        return TextHelper.formatPlain(!TextUtils.isEmpty(gardenBean.getRegionStr()) && gardenBean.getRegionStr().contains("-") ? s.replace("-", "/") : s);
    }

    /**
     * Returns "first/second" when both are non-empty, the single non-empty one otherwise, and null
     * when both are empty; ("X", "") gives "X".
     */
    private String joinNonEmpty(String first, String second) {
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
            if (!TextUtils.isEmpty(first)) {
                return first;
            } else if (!TextUtils.isEmpty(second)) {
                return second;
            }
        } else {
            return first + "/" + second;
        }
        return null;
    }

    /**
     * The build year goes through formatBuildYear before joining, and an empty join hides the row.
     */
    private void setAreaAndTime(String garden, String buildYear) {
        String temp = joinNonEmpty(garden, formatBuildYear(buildYear));
        if (!TextUtils.isEmpty(temp)) {
            tvAreaAndTime.setVisibility(View.VISIBLE);
            tvAreaAndTime.setText(TextHelper.formatPlain(temp));
        } else {
            tvAreaAndTime.setVisibility(View.GONE);
        }
    }

    private void setSaleAndRentCount(GardenDetailBean gdBean) {
        String key = formatRoomCounts(gdBean.getSaleRoomCount(), gdBean.getRentRoomCount());

        if (!TextUtils.isEmpty(key)) {
            tvSchoolOfGarden.setVisibility(View.VISIBLE);
            tvSchoolOfGarden.setText(TextHelper.formatPlain(key));
        } else {
            tvSchoolOfGarden.setVisibility(View.GONE);
        }
    }

    /**
     * Every id looked up in GardenItemView_ViewBinding must exist in this layout, since each
     * lookup is required and throws when the view is missing.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.layout_of_garden_item_view;
    }
}
