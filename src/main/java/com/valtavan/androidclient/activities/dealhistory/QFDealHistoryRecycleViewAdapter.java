/*
 * Binds each DealHistoryDetailBean to one row of the deal-history list inside BaseQuickAdapter's
 * convert callback. The owning screen sets bizType, which decides whether the unit-price line is
 * shown and is passed on to the price formatter. Each row fills the title, floor and date, region,
 * deal date and a sized picture, then hides its divider if it is the last item. Any exception
 * thrown while binding is caught and shown as a toast instead of ending the bind.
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

public class QFDealHistoryRecycleViewAdapter extends BaseQuickAdapter<DealHistoryDetailBean, BaseViewHolder> {
    /**
     * Read on every bind, so setBizType must be called before rows are bound. It defaults to
     * "SALE"; any other value hides the unit-price line.
     */
    private String bizType = "SALE";

    public QFDealHistoryRecycleViewAdapter(List<DealHistoryDetailBean> data) {
        super(R.layout.layout_of_deal_history_item_view, data);
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealHistoryDetailBean item) {
        try {

            // Below Lollipop the selector drawable is applied from code; on newer versions the
            // layout's own background is kept.
            if(helper.getView(R.id.cl_item_root) != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                helper.setBackgroundRes(R.id.cl_item_root, R.drawable.list_item_selector);
            }

            ImageView ivImage = helper.getView(R.id.iv_image);
            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvDataAndFloor = helper.getView(R.id.tv_data_and_floor);
            TextView tvPrice = helper.getView(R.id.tv_price);
            TextView tvArea = helper.getView(R.id.tv_area);
            TextView tvTotalPrice = helper.getView(R.id.tv_total_price);
            TextView tvDealDate = helper.getView(R.id.tv_deal_date);

            // For sales, tvTotalPrice holds the unit price with zero decimals and the suffix 元/平,
            // not the total. Other biz types hide the view with GONE, so it takes no space.
            if ("SALE".equals(bizType)) {
                tvTotalPrice.setVisibility(View.VISIBLE);
                tvTotalPrice.setText(TextHelper.formatWithSuffixOrDefault(BigDecialUtils.parseToFixedString(0, item.getUnitPrice()), "", "元/平"));
            } else {
                tvTotalPrice.setVisibility(View.GONE);
            }

            tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "GARDEN_HOUSE_LIST", bizType, item.getPrice()));
            tvTitle.setText(new Spanny().append(TextHelper.formatPlain(item.getTitle()),new FakeBoldSpan(ConvertUtils.a(0.17F))));
            tvDataAndFloor.setText(item.fmtfloorAndCreateTime());
            // The region is set only when a garden exists; otherwise it is cleared so a recycled
            // row does not keep the previous row's region text.
            if(item.getGarden() != null) {
                tvArea.setText(TextHelper.formatRegionPath(item.getGarden().getRegion()));
            } else {
                tvArea.setText("");
            }
            tvDealDate.setText(item.fmtDealDateAndCompany());
            // The application context is passed to the loader and a fixed "480x360" size is
            // requested.
            GlideImageManager.loadSizedImage(mContext.getApplicationContext(), item.getIndexPictureUrl(), ivImage, "480x360");
            // Runs after the other views so the divider state is set on every bind, including for
            // recycled rows.
            updateDividerVisibility(helper);
        } catch (Exception e) {
           // The exception message is shown to the user. Views bound before the failure keep their
           // new values; later ones keep whatever the recycled row held.
           NToast.show(mContext, e.getMessage());
        }
    }

    /**
     * 分割线隐藏处理
     * @param helper
     */
    private void updateDividerVisibility(BaseViewHolder helper) {
        // Only the last item hides its divider: with 5 items, the row at position 4 hides it and
        // positions 0–3 show it. When mData is null, the divider is left unchanged.
        if (mData != null) {
            helper.setVisible(R.id.view_dividerline, (mData.size() - 1) != helper.getPosition());
        }
    }
}
