/*
 * Fills one office-building list row, either from a collected BaseCollectModel through setData or
 * from a GardenDetailBean through setOfficeGardenData. Both paths use the same helpers:
 * setRentAndSaleCount writes the count line, setPriceRange fills the two price views and
 * setMetroInfo writes the metro line, hiding it when empty. setData catches every exception, shows
 * it as a toast and prints it. setOfficeGardenData has no catch and lets exceptions reach the
 * caller.
 */
package com.valtavan.baselibrary.widget.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.R2;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.activities.school.FeatureSchoolist;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.layout.houselist.BaseHouseListItemView;

import java.util.List;

public class OfficeGardenItemView extends BaseHouseListItemView {

    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R2.id.tv_rent_and_sale_count)
    TextView tvRentAndSaleCount;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_metro_information)
    TextView tvMetroInformation;
    @BindView(R2.id.ll_labels)
    LinearLayout llabels;

    public OfficeGardenItemView(@NonNull Context context) {
        super(context);
    }

    public OfficeGardenItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OfficeGardenItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_of_office_garden_item_view;
    }

    @Override
    public void setData(BaseCollectModel model) {
        // An exception here is shown to the user as a toast with its toString and then printed;
        // steps before it stay applied.
        try {
            setTitle(model.isDelete(), model.getTitle());
            setImage(model.getIndexPicture());
            setAddress(model.getRoomParentArea(), model.getRoomArea());
            setMetroInfo(model.getLabelDesc());
            GardenDetailBean garden = model.getGarden();
            // With no garden bean, the count and price views keep their earlier text instead of
            // being cleared.
            if (garden != null) {
                setRentAndSaleCount(garden.getRentOfficeCount(), garden.getSaleOfficeCount());
                setPriceRange(garden.getOfficeRentMinUnitPrice(), garden.getOfficeSaleMinPrice());
            }
            setRemarkData(model.getRemark());
        } catch (Exception e) {
            NToast.showToast(mContext, e.toString());
            e.printStackTrace();
        }
    }


    /**
     * The address is the raw region string and features go to the tag row through setLabels. The
     * base class divider is hidden when the bean's flag is set.
     */
    public void setOfficeGardenData(GardenDetailBean officeGardenBean) {
        setImage(officeGardenBean.getIndexPictureUrl());
        setTitle(false, officeGardenBean.getName());
        setRentAndSaleCount(officeGardenBean.getRentOfficeCount(), officeGardenBean.getSaleOfficeCount());
        tvAddress.setText(officeGardenBean.getRegionStr());
        setMetroInfo(officeGardenBean.getMetroLabel());
        setLabels(llabels, officeGardenBean.getFeatures());
        setPriceRange(officeGardenBean.getOfficeRentMinUnitPrice(), officeGardenBean.getOfficeSaleMinPrice());
        divider.setVisibility(officeGardenBean.isHideDiviLine() ? GONE : VISIBLE);
    }

    /**
     * Uses the showTags overload without a count or flag, unlike the new-house row.
     */
    private void setLabels(LinearLayout llabels, List<String> features) {
        FeatureSchoolist.showTags(mContext, llabels, features);
    }

    /**
     * The placeholder appears only when both prices count as empty. Otherwise the rent unit price
     * feeds the span and the sale price goes to tvTotalPrice, even if one of them is empty, so
     * rent "0" with sale "3" still builds the span from "0".
     */
    private void setPriceRange(String rentMinPrice, String saleMinPrice) {
        Logger.d("setPrice:   rentMinUnitPrice = [" + rentMinPrice + "], saleMinPrice = [" + saleMinPrice + "]");
        String tempRent = rentMinPrice;
        String tempSale = saleMinPrice;
        if (isEmptyPrice(rentMinPrice) && isEmptyPrice(saleMinPrice)) {
            tvPrice.setText("暂无报价");
            tvTotalPrice.setText("");
        } else {
            tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "OFFICEGARDEN", "RENT", tempRent));
            tvTotalPrice.setText(TextHelper.formatWithSuffix(tempSale, "万/平"));
        }
    }

    /**
     * Null, empty, "0" and "0.0" count as no price; other spellings such as "0.00" count as a
     * price.
     */
    private boolean isEmptyPrice(String rentMinUnitPrice) {
        return TextUtils.isEmpty(rentMinUnitPrice) || "0".equals(rentMinUnitPrice) || "0.0".equals(rentMinUnitPrice);
    }


    /**
     * Both zero gives the no-data text, and both non-zero lists rent before sale. Otherwise only
     * the non-zero count is shown, so rent 2 with sale 0 gives "在租2套". Negative counts are
     * non-zero and are printed as they are.
     */
    private void setRentAndSaleCount(int rentOfficeCount, int saleOfficeCount) {
        if (rentOfficeCount == 0 && saleOfficeCount == 0) {
            tvRentAndSaleCount.setText("暂无数据");
        } else if (rentOfficeCount != 0 && saleOfficeCount != 0) {
            tvRentAndSaleCount.setText("在租" + rentOfficeCount + "套/在售" + saleOfficeCount + "套");
        } else if (rentOfficeCount == 0) {
            tvRentAndSaleCount.setText("在售" + saleOfficeCount + "套");
        } else if (saleOfficeCount == 0) {
            tvRentAndSaleCount.setText("在租" + rentOfficeCount + "套");
        }
    }

    /**
     * Collect rows pass the label description and detail rows pass the metro label.
     */
    private void setMetroInfo(String labelDesc) {
        if (!TextUtils.isEmpty(labelDesc)) {
            tvMetroInformation.setVisibility(View.VISIBLE);
            tvMetroInformation.setText(labelDesc);
        } else {
            tvMetroInformation.setVisibility(View.GONE);
        }
    }

    /**
     * Both empty hides the view; otherwise it is made visible again, so a recycled row shows.
     * With one empty the two parts are run through formatText and joined with no
     * separator.
     */
    private void setAddress(String roomParentArea, String roomArea) {
        tvAddress.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(roomParentArea) && TextUtils.isEmpty(roomArea)) {
            tvAddress.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(roomParentArea) && !TextUtils.isEmpty(roomArea)) {
            tvAddress.setText(roomParentArea + "/" + roomArea);
        } else {
            // Reached only when exactly one part is non-empty.
            tvAddress.setText(TextHelper.formatPlain(roomParentArea) + TextHelper.formatPlain(roomArea));
        }
    }
}
