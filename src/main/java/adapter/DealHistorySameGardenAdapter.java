/*
 * Binds one past transaction of the same garden per row: a cover image, a title built from layout,
 * area and direction, the deal date, the price and, for sales, the unit price. dealType is "SALE"
 * unless setDealType changes it, and it decides both the price format and whether the unit price
 * shows. Each bind ends by hiding the divider under the last row.
 */
package adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.user.deal.R;

import java.util.List;

public class DealHistorySameGardenAdapter extends BaseQuickAdapter<DealHistoryDetailBean, BaseViewHolder> {

    /**
     * Any value other than "SALE" hides the unit-price line; the value is also passed to the price
     * span builder.
     */
    private String dealType = "SALE";
    private static final String logTag = "QFDealHistoryRecycleViewAdapter";

    public DealHistorySameGardenAdapter(List<DealHistoryDetailBean> data) {
        super(R.layout.layout_of_deal_history_item_view, data);
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealHistoryDetailBean item) {
        // A null item leaves the recycled row's old content in place.
        if (item == null) return;
        // 21以下的版本使用普通的选择器背景
        if (helper.getView(R.id.cl_item_root) != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            helper.setBackgroundRes(R.id.cl_item_root, R.drawable.list_item_selector);
        }
        ImageView imageView = helper.getView(R.id.iv_image);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_data_and_floor = helper.getView(R.id.tv_data_and_floor);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_total_price = helper.getView(R.id.tv_total_price);
        TextView tvDealDate = helper.getView(R.id.tv_deal_date);

        // The date-and-floor line is always hidden in this list.
        tv_data_and_floor.setVisibility(View.GONE);
        // 封面url
        GlideImageManager.loadSizedImage(mContext.getApplicationContext(), item.getIndexPictureUrl() , imageView, "480x360");

        StringBuilder stringBuilder = new StringBuilder();

        // Each title part is appended only when non-null, so a missing part leaves no gap. The
        // apartment text gets a trailing space, and the area is formatted with "平米 " as an affix.
        if (item.getApartmentStr() != null) {

            stringBuilder.append(item.getApartmentStr() + " ");
        }
        if (item.getArea() != null) {
            stringBuilder.append(FormatUtil.formatStringWithAffixes(item.getArea(), "", "平米 ", null, null, null));
        }
        if (item.getDirection() != null) {
            stringBuilder.append(item.getDirection());
        }
        tv_title.setText(stringBuilder);
        // A null transaction date shows "暂无数据" after the label.
        tvDealDate.setText("成交日期："+(item.getTransactionDate() != null ? item.getTransactionDate() : "暂无数据"));
        tv_price.setText(TextHelper.buildPriceSpan16(mContext, "GARDEN_HOUSE_LIST", dealType, item.getPrice()));

        // 单价
        if("SALE".equals(dealType)){
            tv_total_price.setVisibility(View.VISIBLE);
            // The unit price is formatted with 0 as the fixed-digit argument and "元/平" as its unit
            // text.
            tv_total_price.setText(TextHelper.formatWithSuffixOrDefault(BigDecialUtils.parseToFixedString(0, item.getUnitPrice()), "", "元/平"));
        }else{
            tv_total_price.setVisibility(View.GONE);
        }
        // Divider visibility is set on every bind, both on and off, because a recycled view may
        // have come from the last row with its divider hidden.
        updateDividerVisibility(helper);
    }

    /**
     * 控制分割线显示
     */
    private void updateDividerVisibility(BaseViewHolder helper) {
        if (mData != null) {
            int itemCount = mData.size();
            // For example, with 5 items only position 4 hides its divider.
            int position = helper.getAdapterPosition();
            // 隐藏最后一个Item的下划线
            helper.setVisible(R.id.view_dividerline, itemCount - 1 == position ? false : true);
        }
    }
}
