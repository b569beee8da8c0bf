/*
 * Binds office building listings to rows of the all-house list layout through QuickAdapter. For
 * each row, convert loads the picture, sets the bold title and new-listing badge, and shows grade
 * and area. It then delegates to setAddress and setPriceAndTips before filling the feature labels.
 * The price layout depends on the static AgentOfficeActivity.bizType as read at bind time, so rows
 * bound before and after that field changes can differ.
 */
package com.valtavan.androidclient.activities.broker.activity.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.broker.activity.AgentOfficeActivity;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.officeBuilding.module.model.OfficeBuilding;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

/**
 * @Description 经纪人主页适配器
 */
public class AgentOfficeAdaper extends QuickAdapter<OfficeBuilding> {
    private static final String TAG = AgentOfficeAdaper.class.getSimpleName();

    private GlideImageManager glideImageManager;
    private Activity activity;

    public AgentOfficeAdaper(Activity context) {
        super(context, R.layout.item_all_house_list_qf);
        init(context);
    }

    private void init(Activity context) {
        this.activity = context;
        glideImageManager = null;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, OfficeBuilding item) {
        // The application context is passed to the image loader together with a fixed size string.
        GlideImageManager.loadImage(activity.getApplicationContext(), item.getLivingRoomPictrue(), (ImageView) helper.getView(R.id.iv_newhouse_image), "480x360");//房源图片
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        // Bold is faked through the text paint rather than by setting a typeface.
        tv_title.getPaint().setFakeBoldText(true);
        tv_title.setText(item.getTitle());//房源名称
        helper.setVisible(R.id.tv_newhouse_label, item.isNewListing());//是否为新上房源
        // The grade stays empty when the building has no garden, and then only the area is shown.
        String officeGarden = "";
        if (item.getGarden() != null) {
            officeGarden = item.getGarden().getOfficeGrade();
        }
        String area = BigDecialUtils.toFixedString(0, item.getArea()) + "㎡";
        TextView tv_info = (TextView) helper.getView(R.id.tv_housetype);//户型，大小
        // Example: grade "A" and area text "120㎡" give "A 120㎡".
        if (!TextUtils.isEmpty(officeGarden)) {
            area = officeGarden + " " + area;
        }
        tv_info.setText(area);
        setAddress(helper, item);//楼盘地址
        setPriceAndTips(helper, item);//房源单价与单位
        FeaturesUtils.setFeatures(activity, (LinearLayout) helper.getView(R.id.labels), item.getLabelDesc());//房源特色
    }

    /**
     * Writes the parent region name, region name and garden name separated by spaces, the first
     * two passed through TextHelper.valueOrDefault with an empty default. A null garden, region or
     * parent leaves the address view untouched, and an exception from the lookups is printed
     * instead of thrown.
     */
    private void setAddress(BaseAdapterHelper helper, OfficeBuilding item) {
        try {
            TextView tv_address = (TextView) helper.getView(R.id.tv_address);
            if (item.getGarden() != null && item.getGarden().getRegion() != null && item.getGarden().getRegion().getParent() != null) {
                String addressStr = TextHelper.valueOrDefault(item.getGarden().getRegion().getParent().getName(), "") + " " + TextHelper.valueOrDefault(item.getGarden().getRegion().getName(), "") + " " +
                        item.getGarden().getName();
                tv_address.setText(addressStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param helper
     * @param officeBuilding 设置价格、单位和标签
     */
    private void setPriceAndTips(BaseAdapterHelper helper, OfficeBuilding officeBuilding) {
        TextView tv_total_price = (TextView) helper.getView(R.id.tv_price);
        TextView tv_price2 = (TextView) helper.getView(R.id.tv_price2);
        // Made visible on every bind, since both branches fill it.
        tv_price2.setVisibility(View.VISIBLE);
        TextView tv_rent_free = (TextView) helper.getView(R.id.tv_rent_free);
        // The unit price is computed from total price and area in both branches but placed
        // differently: rent shows it as the main price, sale shows it on the secondary line.
        String avgPrice = TextHelper.computeUnitPrice(officeBuilding.getPrice(), officeBuilding.getArea());
        // Any other bizType, including null, is treated as sale, because equalsIgnoreCase returns
        // false for null.
        if ("RENT".equalsIgnoreCase(AgentOfficeActivity.bizType)) {
            tv_total_price.setText(TextHelper.buildPriceSpan16(activity, "office", "RENT", avgPrice));
            tv_price2.setText(TextHelper.formatWithSuffix(BigDecialUtils.toFixedString(0, officeBuilding.getPrice()), activity.getString(R.string.unit_price_rent)));
            // The rent-free tag appears only when the listing has a non-empty image label.
            if (!TextUtils.isEmpty(officeBuilding.getImgLabel())) {
                tv_rent_free.setVisibility(View.VISIBLE);
            } else {
                tv_rent_free.setVisibility(View.GONE);
            }
        } else {
            tv_total_price.setText(TextHelper.buildPriceSpan16(activity, "office", "SALE", BigDecialUtils.toFixedString(0, officeBuilding.getPrice())));
            tv_price2.setText(TextHelper.formatWithSuffix(avgPrice, activity.getString(R.string.unit_price_per_square_meter)));
            tv_rent_free.setVisibility(View.GONE);
        }
    }
}
