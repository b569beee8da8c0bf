/*
 * Binds each garden record to a header row in the map panel, filling a title, a month-on-month
 * price change line, and a line that combines the completion year with either the average price or
 * the rental count. The constructor fixes the row layout and the business type once. The base
 * adapter then calls convert for each row, and convert reads that type to choose the wording of
 * the second line.
 */
package com.valtavan.user.map;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.utils.DateUtil;

import java.util.List;

public class PanelHeaderGardenAdapter extends BaseQuickAdapter<GardenDetailBean, BaseViewHolder> {

    /**
     * Compared against "SALE" and "RENT" in convert; any other value, null included, leaves the
     * date-price text untouched.
     */
    String bizType;

    public PanelHeaderGardenAdapter(List<GardenDetailBean> data, String bizType) {
        super(R.layout.map_rv_item_garden_header, data);
        this.bizType = bizType;
    }

    @Override
    protected void convert(BaseViewHolder helper, GardenDetailBean gardenDetailBean) {
        TextView tvDynamic = helper.getView(R.id.tv_dynamic);
        TextView tvGardenTitle = helper.getView(R.id.tv_garden_title);
        TextView tvDatePrice = helper.getView(R.id.tv_date_price);
        tvGardenTitle.setText(gardenDetailBean.getName());

        // The sign is dropped here and carried by the wording and font color instead, e.g. a
        // change of -3 becomes "3%" inside the falling text.
        String priceUpDownPercentage = Math.abs(gardenDetailBean.getPriceUpDown()) + "%";
        String priceUpDownText;
        if (gardenDetailBean.getPriceUpDown() > 0) {
            priceUpDownText = "<font color='#F64A52'>较上月上涨" + priceUpDownPercentage + "</font>";
        } else {
            priceUpDownText = "<font color='#09c062'>较上月上跌" + priceUpDownPercentage + "</font>";
        }

        // A zero change hides the line, so the text built above for the zero case is never shown.
        if (gardenDetailBean.getPriceUpDown() == 0) {
            tvDynamic.setVisibility(View.GONE);
        } else {
            tvDynamic.setText(Html.fromHtml(priceUpDownText));
            tvDynamic.setVisibility(View.VISIBLE);
        }

        if ("SALE".equals(bizType)) {
            String completionDateText = DateUtil.formatDate(gardenDetailBean.getCompletionDate(), DateUtil.DateStyle.YYYY.getValue());
            // A year that formats to empty, together with a null, empty or "0" price, counts as no
            // data and shows a placeholder.
            if (TextUtils.isEmpty(completionDateText) && (TextUtils.isEmpty(gardenDetailBean.getPrice()) || "0".equals(gardenDetailBean.getPrice()))) {
                tvDatePrice.setText("暂无信息");
            } else if (!TextUtils.isEmpty(completionDateText) && TextUtils.isEmpty(gardenDetailBean.getPrice())) {
                tvDatePrice.setText(completionDateText + "年建");
            } else if (TextUtils.isEmpty(completionDateText) && !TextUtils.isEmpty(gardenDetailBean.getPrice())) {
                // The price string is parsed as a double and truncated by the int cast, e.g.
                // "35210.8" shows 35210; a non-numeric string makes parseDouble throw
                // NumberFormatException.
                tvDatePrice.setText("均价" + (int) Double.parseDouble(gardenDetailBean.getPrice()) + "元/㎡");
            } else {
                tvDatePrice.setText(completionDateText + "年建" + " 均价" + (int) Double.parseDouble(gardenDetailBean.getPrice()) + "元/㎡");
            }
        } else if ("RENT".equals(bizType)) {
            String completionDateText = DateUtil.formatDate(gardenDetailBean.getCompletionDate(), DateUtil.DateStyle.YYYY.getValue());
            // Rental rows show the count of listed rooms instead of a price; a count of zero or
            // less is treated as absent.
            if (TextUtils.isEmpty(completionDateText) && (gardenDetailBean.getRoomCount() <= 0 || "0".equals(gardenDetailBean.getRoomCount()))) {
                tvDatePrice.setText("暂无信息");
            } else if (!TextUtils.isEmpty(completionDateText) && gardenDetailBean.getRoomCount() <= 0) {
                tvDatePrice.setText(completionDateText + "年建");
            } else if (TextUtils.isEmpty(completionDateText) && gardenDetailBean.getRoomCount() > 0) {
                tvDatePrice.setText("在租" + gardenDetailBean.getRoomCount() + "套");
            } else {
                tvDatePrice.setText(completionDateText + "年建" + " 在租" + gardenDetailBean.getRoomCount() + "套");
            }
        }
    }
}
