/*
 * Fills one appointment row from an AppointApartmentListBean. The look time (or a default) and the
 * creation time are always set. The listing's picture, title, region-business-area line, label
 * chips and monthly price come from the nested ApartmentListBean returned by getMap. A row whose
 * bean has no nested listing takes the early branch that blanks those listing views, so the
 * QuickAdapter's recycled rows never keep an earlier item's data.
 */
package com.valtavan.androidclient.activities.appoint.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.apartment.ApartmentTextUtil;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.pojo.apartment.ApartmentListBean;
import com.valtavan.androidclient.pojo.appoint.AppointApartmentListBean;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class AppoinApartmentAdapter  extends QuickAdapter<AppointApartmentListBean> {

    /**
     * Every row inflates item_appoint_list_apartment, and convert is then called for each position
     * with the bound helper.
     */
    public AppoinApartmentAdapter(Context context) {
        super(context, R.layout.item_appoint_list_apartment);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, AppointApartmentListBean item) {

        //实际预约时间，没有时显示：随时
        helper.setText(R.id.tv_actal_appoint_date, TextHelper.valueOrDefault(item.getDateLookTime(),"随时"));
        //预约时间 createTimeStr
        helper.setText(R.id.tv_appoint_date, item.getCreateTimeStr());
        ApartmentListBean apartmentListBean = item.getMap();
        // Clears the image, title, labels and price views before returning, so a recycled row
        // does not show an earlier item's listing.
        if (apartmentListBean == null) {
            // Passes a null URL with the same "480x360" size hint as the filled branch, so the
            // image view is still handed to the loader when there is nothing to show.
            GlideImageManager.loadImage(context, null, (ImageView) helper.getView(R.id.iv_appoint_image), "480x360");
            helper.setText(R.id.tv_garden_name, "");
            helper.setText(R.id.tv_house_style, "");
            ((LinearLayout) helper.getView(R.id.ll_label)).removeAllViews();
            helper.setText(R.id.tv_price, "");
            // Returning here skips every listing field below, each of which would otherwise
            // dereference the null bean.
            return;
        }
        //图片
        final ImageView imageView = (ImageView) helper.getView(R.id.iv_appoint_image);
        // The image view is fetched once and loaded with the same size hint the empty branch uses.
        GlideImageManager.loadImage(context, apartmentListBean.getIndexPictureUrl(), imageView, "480x360");
        // 楼盘名字
        helper.setText(R.id.tv_garden_name, apartmentListBean.getTitle());
        //1. 区县，板块 2.面积
        helper.setText(R.id.tv_house_style,
                TextHelper.appendIfNotEmpty(apartmentListBean.getRegion(), "  ") +
                        TextHelper.appendIfNotEmpty(apartmentListBean.getBusiness(), "  ") +
                        ApartmentTextUtil.formatAreaText(apartmentListBean.getArea(), apartmentListBean.getTotalArea()));

        //3. 标签
        FeaturesUtils.addLabelViews(context, (LinearLayout) helper.getView(R.id.ll_label), apartmentListBean.getLabels());
        //4. 价格
        helper.setText(R.id.tv_price, TextHelper.formatWithSuffixOrDefault(BigDecialUtils.formatDecimal(apartmentListBean.getPrice()),"暂无价格","元/月"));
    }
}
