/*
 * Fills an office-building row from either a saved-collection model or a garden detail bean,
 * reusing small setters for price, rent and sale counts, address, metro line and tags. Prices of
 * "0" or "0.0" count as missing. Zero counts or empty text switch a line to a placeholder or hide
 * it. setData catches any exception and shows its text in a toast, while setOfficeGardenData has
 * no catch, so its failures reach the caller.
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
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.school.FeatureSchoolist;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.utils.TextHelper;

import java.util.List;

public class OfficeGardenItemView extends BaseHouseListItemView {


    @BindView(R.id.tv_price)
    TextView tvPrice;// 价格

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;// 价格

    @BindView(R.id.tv_rent_and_sale_count)
    TextView tvRentAndSaleCount;// 出租/在售

    @BindView(R.id.tv_address)
    TextView tvAddress;// 商圈/区域

    @BindView(R.id.tv_metro_information)
    TextView tvMetroInformation;// 地铁信息

    @BindView(R.id.ll_labels)
    LinearLayout llabels;// 特色标签


    public OfficeGardenItemView(Context context) {
        super(context);
    }

    public OfficeGardenItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfficeGardenItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_of_office_garden_item_view;
    }


    /**
     * Treats null, empty, "0" and "0.0" as no price; other zero spellings such as "0.00" count as
     * values.
     */
    private boolean TextisEmpty(String text) {
        return TextUtils.isEmpty(text) || "0".equals(text) || "0.0".equals(text);
    }

    private void setPrice(String rentPrice, String salePrice) {
        Logger.d("setPrice" + ":   rentMinUnitPrice = [" + rentPrice + "]" + ", saleMinPrice = [" + salePrice + "]");
        // The placeholder appears only when both prices are missing; a zero rent still reaches the
        // price span if a sale price exists, and the sale line gets the "万/平" suffix only when its
        // text is non-empty.
        if (TextisEmpty(rentPrice) && TextisEmpty(salePrice)) {
            tvPrice.setText("暂无报价");
            tvTotalPrice.setText(("") + "");
        } else {
            tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "OFFICEGARDEN", "RENT", rentPrice));
            tvTotalPrice.setText(TextHelper.appendIfNotEmpty(salePrice, "万/平"));
        }
    }

    private void setRentAndSaleCount(int rentCount, int saleCount) {
        // Four cases: rent 3 and sale 5 give "在租3套/在售5套", rent 0 and sale 5 give "在售5套", rent 3
        // and sale 0 give "在租3套", and both 0 show the no-data text. Any nonzero count, negative
        // included, counts as present.
        if (rentCount == 0 && saleCount == 0) {
            tvRentAndSaleCount.setText("暂无数据");
        } else if (rentCount != 0 && saleCount != 0) {
            tvRentAndSaleCount.setText("在租" + rentCount + "套" + "/" + "在售" + saleCount + "套");
        } else if (rentCount == 0) {
            tvRentAndSaleCount.setText("在售" + saleCount + "套");
        } else if (saleCount == 0) {
            tvRentAndSaleCount.setText("在租" + rentCount + "套");
        }
    }

    private void setBusinessAndArea(String businessArea, String area) {
        // If both are empty, the line is hidden; if both are present, they are joined as "a/b"; if
        // only one is present, it is shown alone, with the null side turned into empty text.
        if (TextUtils.isEmpty(businessArea) && TextUtils.isEmpty(area)) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(businessArea) && !TextUtils.isEmpty(area)) {
                tvAddress.setText(businessArea + "/" + area);
            } else {
                tvAddress.setText(TextHelper.nullToEmpty(businessArea) + TextHelper.nullToEmpty(area));
            }
        }
    }

    private void setMetroInfo(String metro) {

        if (!TextUtils.isEmpty(metro)) {
            tvMetroInformation.setVisibility(View.VISIBLE);
            tvMetroInformation.setText(metro);
        } else {
            tvMetroInformation.setVisibility(View.GONE);
        }
    }

    private void setLabelFeature(LinearLayout labelFeart, List<String> features) {
        FeatureSchoolist.showTags(mContext, labelFeart, features);
    }

    @Override
    public void setData(BaseCollectModel model) {
        try {
            setTitle(model.isDelete(), model.getTitle());
            setImage(model.getIndexPicture());
            setBusinessAndArea(model.getRoomParentArea(), model.getRoomArea());
            setMetroInfo(model.getLabelDesc());
            GardenDetailBean garden = model.getGarden();
            // Without a garden, the count and price lines are left as they were.
            if (garden != null) {
                setRentAndSaleCount(garden.getRentOfficeCount(), garden.getSaleOfficeCount());
                setPrice(garden.getOfficeRentMinUnitPrice(), garden.getOfficeSaleMinPrice());
            }
            setRemarkData(model.getRemark());
        } catch (Exception e) {

            // The exception text is shown to the user as a toast as well as printed.
            NToast.showToast(mContext, e.toString());
            e.printStackTrace();
        }
    }



    /**
     * 设置写字楼楼盘列表数据
     */
    public void setOfficeGardenData(GardenDetailBean bean){
        setImage(bean.getIndexPictureUrl());
        setTitle(false,bean.getName());
        setRentAndSaleCount(bean.getRentOfficeCount(),bean.getSaleOfficeCount());
        // The address is set directly, without the visibility handling of setBusinessAndArea, so a
        // line hidden by an earlier bind stays hidden.
        tvAddress.setText(bean.getRegionStr());
        setMetroInfo(bean.getMetroLabel());
        setLabelFeature(llabels,bean.getFeatures());
        setPrice(bean.getOfficeRentMinUnitPrice(),bean.getOfficeSaleMinPrice());
        // divider comes from the base class; the bean decides whether this row shows it.
        divider.setVisibility(bean.isHideDiviLine()?GONE:VISIBLE);

    }
}
