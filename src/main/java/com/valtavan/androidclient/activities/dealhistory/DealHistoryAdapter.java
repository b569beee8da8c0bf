/*
 * Binds each completed-deal record to a list row: a title in fake bold, the price, a unit price
 * for sales, floor and date, the region, the deal date with company, and a thumbnail. bizType
 * decides whether the unit-price line appears and is passed to the price-span builder. When the
 * constructor without bizType is used, it defaults to "SALE". Any exception thrown while binding a
 * row is caught and shown as an error toast instead of propagating.
 */
package com.valtavan.androidclient.activities.dealhistory;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.androidclient.utils.FakeBoldSpan;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class DealHistoryAdapter extends QuickAdapter<DealHistoryDetailBean> {
    /**
     * Defaults to "SALE", which the two-argument list constructor keeps. setBizType changes it for
     * rows bound after the call.
     */
    private String bizType = "SALE";

    public DealHistoryAdapter(Context context, String bizType) {
        super(context, R.layout.layout_of_deal_history_item_view);
        this.bizType = bizType;
    }

    public DealHistoryAdapter(Context context, String bizType, List<DealHistoryDetailBean> list) {
        super(context, R.layout.layout_of_deal_history_item_view, list);
        this.bizType = bizType;
    }

    public DealHistoryAdapter(Context context, List<DealHistoryDetailBean> list) {
        super(context, R.layout.layout_of_deal_history_item_view, list);
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final DealHistoryDetailBean item) {
        try {
            // The selector background is applied in code only below Lollipop, and only when the
            // row layout contains the root view.
            if (helper.getView(R.id.cl_item_root) != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                helper.setBackgroundRes(R.id.cl_item_root, R.drawable.list_item_selector);
            }
            ImageView imageView = helper.getView(R.id.iv_image);
            TextView tvTitle = helper.getView(R.id.tv_title);//标题
            TextView date_floor = helper.getView(R.id.tv_data_and_floor);    //日期与楼层
            TextView tvPrice = helper.getView(R.id.tv_price);    //销售价格
            TextView tvArea = helper.getView(R.id.tv_area);    //区域
            TextView tv_total_price = helper.getView(R.id.tv_total_price);    //均价
            TextView tv_deal_date = helper.getView(R.id.tv_deal_date);    //成交时间
            if ("SALE".equals(bizType)) {
                tv_total_price.setVisibility(View.VISIBLE);
                // parseToFixedString(0, ...) formats the unit price with no decimals. The helper
                // then adds the 元/平 suffix, with an empty string as its fallback argument.
                tv_total_price.setText(TextHelper.formatWithSuffixOrDefault(BigDecialUtils.parseToFixedString(0, item.getUnitPrice()), "", "元/平"));
            } else {
                tv_total_price.setVisibility(View.GONE);
            }
            tvPrice.setText(TextHelper.buildPriceSpan16(context, "GARDEN_HOUSE_LIST", bizType, item
                    .getPrice()));
            // The title gets a FakeBoldSpan rather than a bold typeface.
            Spanny spanny = new Spanny().a(TextHelper.formatPlain(item.getTitle()), new FakeBoldSpan(ConvertUtils
                    .a(0.17f)))
            ;
            tvTitle.setText(spanny);
            date_floor.setText(item.fmtfloorAndCreateTime());
            // The region text is set only when the record has a garden. Otherwise tvArea is left
            // untouched by this call.
            if (item.getGarden() != null)
                tvArea.setText(TextHelper.formatRegionPath(item.getGarden().getRegion()));                    //小区所在区域

            tv_deal_date.setText(item.fmtDealDateAndCompany());
            // The application context is passed to the image loader along with the picture URL and
            // the size string "480x360".
            GlideImageManager.loadSizedImage(context.getApplicationContext(),
                    item.getIndexPictureUrl(), imageView, "480x360");

            updateDividerLine(helper);
        } catch (Exception e) {
            // Shows the exception message to the user instead of crashing the list.
            NToast.showErrorToast(context, e.getMessage());
        }
    }

    private void updateDividerLine(BaseAdapterHelper helper) {
        if (data != null) {
            // The divider is hidden only on the last row. With 5 items, position 4 hides it and
            // positions 0 to 3 show it.
            helper.setVisible(R.id.view_dividerline, data.size() - 1 != helper.getPosition());
        }
    }


}
