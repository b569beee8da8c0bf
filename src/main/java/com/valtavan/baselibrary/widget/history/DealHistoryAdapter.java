/*
 * Binds deal-history records to list rows. Each row shows a sized cover image, a bold title, floor
 * and date text, deal date and company, and a price span. The business type, SALE unless set
 * otherwise, picks the price format and decides whether a unit-price line appears. The divider
 * under a row is hidden on the last row.
 */
package com.valtavan.baselibrary.widget.history;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.utils.FakeBoldSpan;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class DealHistoryAdapter extends QuickAdapter<DealHistoryDetailBean> {


    /**
     * Read on every bind, so setBizType affects rows bound after it; the constructor without
     * bizType keeps SALE.
     */
    private String bizType = "SALE";

    public DealHistoryAdapter(Context context, String bizType, List<DealHistoryDetailBean> data) {
        super(context, R.layout.layout_of_deal_history_item_view, data);
        this.bizType = bizType;
    }

    public DealHistoryAdapter(Context context, List<DealHistoryDetailBean> data) {
        super(context, R.layout.layout_of_deal_history_item_view, data);
    }

    public DealHistoryAdapter(Context context,String bizType) {
        super(context, R.layout.layout_of_deal_history_item_view);
        this.bizType = bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, DealHistoryDetailBean item) {
        // A null entry binds nothing, and the row keeps whatever its views already held.
        if (item == null) {
            return;
        }
        // The selector background is applied here only below Lollipop, and only when the layout
        // has this root view.
        if (helper.getView(R.id.cl_item_root) != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            helper.setBackgroundRes(R.id.cl_item_root, R.drawable.list_item_selector);
        }
        ImageView iconView = (ImageView) helper.getView(R.id.iv_image);

        TextView title = (TextView) helper.getView(R.id.tv_title);
        TextView textView = (TextView) helper.getView(R.id.tv_data_and_floor);

        TextView price = (TextView) helper.getView(R.id.tv_price);
        TextView totalPrice = (TextView) helper.getView(R.id.tv_total_price);

        TextView dealDate = (TextView) helper.getView(R.id.tv_deal_date);

        GlideImageManager.loadSizedImage(context.getApplicationContext(), item.getIndexPictureUrl(), iconView, "480x360");
        title.setText(new Spanny().append(TextHelper.formatPlain(item.getTitle()), new FakeBoldSpan(ConvertUtils.a(0.17f))));
        textView.setText(item.fmtfloorAndCreateTime());
        dealDate.setText(item.fmtDealDateAndCompany());
        price.setText(TextHelper.buildPriceSpan16(context, "GARDEN_HOUSE_LIST", bizType, item.getPrice()));
        String result;
        // The unit price is shown only for SALE: the value goes through parseToFixedString with 0
        // and is then given the 元/平 suffix. Visibility is set in both branches because rows are
        // reused.
        if ("SALE".equals(bizType)) {
            totalPrice.setVisibility(View.VISIBLE);
            result = BigDecialUtils.parseToFixedString(0, item.getUnitPrice());
            totalPrice.setText(TextHelper.formatWithSuffixOrDefault(result, "", "元/平"));
        } else {
            totalPrice.setVisibility(View.GONE);
        }
        updateDividerLine(helper);
    }

    private void updateDividerLine(BaseAdapterHelper helper) {
        // data comes from QuickAdapter; when it is null, the divider keeps its previous
        // visibility.
        if (data != null) {
            int total = data.size();
            int position = helper.getPosition();
            // True for every row except the last; with 3 items, positions 0 and 1 show the divider
            // and position 2 hides it.
            boolean isTowEndPosition = total - 1 != position;
            helper.setVisible(R.id.view_dividerline, isTowEndPosition);
        }
    }
}
