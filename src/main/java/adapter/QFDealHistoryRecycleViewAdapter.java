/*
 * Binds deal-history rows, one per DealHistoryDetailBean. Each row gets a picture, a title in a
 * FakeBoldSpan, floor/time text, deal date/company text and a price. A unit price is added only
 * when the adapter-wide dealType is "SALE". After binding, the divider is hidden on the last row.
 */
package adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.utils.FakeBoldSpan;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.user.deal.R;

import java.util.List;

public class QFDealHistoryRecycleViewAdapter extends BaseQuickAdapter<DealHistoryDetailBean, BaseViewHolder> {


    private static final String TAG = "QFDealHistoryRecycleViewAdapter";
    /**
     * Defaults to "SALE", so the unit price is shown until setDealType changes it.
     */
    private String dealType = "SALE";


    public QFDealHistoryRecycleViewAdapter(List<DealHistoryDetailBean> datas) {
        super(R.layout.layout_of_deal_history_item_view, datas);

    }

    /**
     * Only stores the value. Rows already on screen keep their unit-price visibility until they
     * are bound again.
     */
    public void setDealType(String dealType) {
        this.dealType = dealType;

    }

    @Override
    protected void convert(BaseViewHolder helper, DealHistoryDetailBean item) {

        if (item == null) {
            return;
        }

        View root = helper.getView(R.id.cl_item_root);
        if (root != null) {
            // On API levels below 21 the root gets the list selector background. On newer levels
            // the layout's own background is left unchanged.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                helper.setBackgroundRes(R.id.cl_item_root, R.drawable.list_item_selector);
            }
        }

        ImageView ivImg = (ImageView) helper.getView(R.id.iv_image);

        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);

        TextView tvAddtime = (TextView) helper.getView(R.id.tv_data_and_floor);

        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);//成交价

        TextView tvTotalPrice = (TextView) helper.getView(R.id.tv_total_price);//单价

        TextView tvDealDate = (TextView) helper.getView(R.id.tv_deal_date);//成交日期

        GlideImageManager.loadSizedImage(mContext.getApplicationContext(),
                item.getIndexPictureUrl(),
                ivImg,
                "480x360");
        //设置文字内容

        Spanny titleSpanny = new Spanny();
        titleSpanny
                .a(TextHelper.formatPlain(item.getTitle()),
                        new FakeBoldSpan(ConvertUtils.a(0.17f)));

        tvTitle.setText(titleSpanny);


        tvAddtime.setText(item.fmtfloorAndCreateTime());

        tvDealDate.setText(item.fmtDealDateAndCompany());

        // The price span receives the current dealType along with the fixed list key.
        tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "GARDEN_HOUSE_LIST", dealType, item.getPrice()));

        // The literal is on the left of equals, so any other dealType, including null, hides the
        // unit-price view.
        if ("SALE".equals(dealType)) {
            tvTotalPrice.setVisibility(View.VISIBLE);
            tvTotalPrice.setText(TextHelper.formatWithSuffixOrDefault(BigDecialUtils.parseToFixedString(0,
                    item.getUnitPrice()), "", "元/平"));

        } else {
            tvTotalPrice.setVisibility(View.GONE);
        }


        updateDividerVisibility(helper);
    }

    /**
     * Shows the divider on every row except the last. With 5 items, position 4 equals dataCount -
     * 1, so its divider is made invisible.
     */
    private void updateDividerVisibility(BaseViewHolder helper) {
        if (mData != null) {
            int dataCount = mData.size();
            int adapterPosition = helper.getAdapterPosition();
            helper.setVisible(R.id.view_dividerline, (dataCount - 1 != adapterPosition));
        }
    }

}
