/*
 * Binds each deal-history record to one list row through BaseQuickAdapter, which inflates the deal
 * history item layout and calls convert for each position as it is bound. The trade type set from
 * outside decides whether the unit-price line is shown, and it is also passed to the price
 * formatter. Rows that are already bound keep their old look until they are bound again. Any
 * exception while binding is shown to the user as a toast and does not propagate.
 */
package com.valtavan.androidclient.activities.dealhistory;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.androidclient.utils.FakeBoldSpan;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.List;

public class DealHistoryRecycleViewAdapter extends BaseQuickAdapter<DealHistoryDetailBean,BaseViewHolder> {

    /**
     * Defaults to SALE, so the unit-price line shows until another value is set. The check is an
     * exact, case-sensitive match, so null or any other string hides that line.
     */
    private String tradeType = "SALE";

    /**
     * constrction方法
     *
     * @param data
     */
    public DealHistoryRecycleViewAdapter(List<DealHistoryDetailBean> data) {
        super(R.layout.layout_of_deal_history_item_view, data);
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final DealHistoryDetailBean data) {
        try {
            if (viewHolder.getView(R.id.cl_item_root) != null) {
                // The list item selector background is applied only below API 21. Newer versions
                // keep the background the layout defines.
                if (Build.VERSION.SDK_INT < 21) {
                    viewHolder.setBackgroundRes(R.id.cl_item_root, R.drawable.list_item_selector);
                }
            }
            ImageView ivImage = viewHolder.getView(R.id.iv_image);
            TextView tvTitle = viewHolder.getView(R.id.tv_title);
            TextView tvDataAndFloor = viewHolder.getView(R.id.tv_data_and_floor);
            TextView tvPrice = viewHolder.getView(R.id.tv_price);
            TextView tvArea = viewHolder.getView(R.id.tv_area);
            TextView tvTotalPrice = viewHolder.getView(R.id.tv_total_price);
            TextView tvDate = viewHolder.getView(R.id.tv_deal_date);

            if ("SALE".equals(tradeType)) {
                tvTotalPrice.setVisibility(View.VISIBLE);
                // The unit price is fixed to zero decimal places by parseToFixedString(0, ...) and
                // then given the 元/平 suffix.
                tvTotalPrice.setText(TextHelper.formatWithSuffixOrDefault(BigDecialUtils.parseToFixedString(0,data.getUnitPrice()),"","元/平"));
            } else {
                tvTotalPrice.setVisibility(View.GONE);
            }
            tvPrice.setText(TextHelper.buildPriceSpan16(mContext,"GARDEN_HOUSE_LIST",tradeType,data.getPrice()));
            tvTitle.setText(new Spanny()
                    .a(TextHelper.formatPlain(data.getTitle()), new FakeBoldSpan(ConvertUtils.a(0.17f))));
            tvDataAndFloor.setText(data.fmtfloorAndCreateTime());
            // Without a garden the region view is not set, so a recycled row keeps the text from
            // its previous binding.
            if(data.getGarden() != null) {
                tvArea.setText(TextHelper.formatRegionPath(data.getGarden().getRegion()));
            }

            tvDate.setText(data.fmtDealDateAndCompany());

            GlideImageManager.loadSizedImage(mContext.getApplicationContext(),data.getIndexPictureUrl(),ivImage,"480x360");

            updateDividerVisibility(viewHolder);
        } catch (Exception e) {
            // A failure stops this row's binding part way through, so the views after the failing
            // step keep their recycled content.
            NToast.showToast(mContext, e.getMessage());
        }
    }

    private void updateDividerVisibility(BaseViewHolder viewHolder) {
        if(mData != null) {
            // With 5 items, position 4 gives 5 - 1 == 4 and the divider is hidden, while positions
            // 0 to 3 keep it visible.
            viewHolder.setVisible(R.id.view_dividerline, mData.size() - 1 != viewHolder.getPosition());
        }
    }
}
