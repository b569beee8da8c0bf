/*
 * Shows deal-history cards, one per PriceChangeBean, from the item_dealhistory_times layout.
 * convert fills each card's title, cycle, listing, deal and summary texts and sets its size and
 * margins.
 */
package adapter;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.PriceChangeBean;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.user.deal.R;

import java.util.List;

/**
 * 历史调价适配器
 */
public class DealHistoryPriceChangeAdapter extends BaseQuickAdapter<PriceChangeBean, BaseViewHolder> {

    public DealHistoryPriceChangeAdapter(List<PriceChangeBean> list) {
        super(R.layout.item_dealhistory_times, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceChangeBean item) {
        // A null item leaves the recycled row as it was last bound.
        if (item == null) return;
        LinearLayout llayoutTimesTop = (LinearLayout) helper.getView(R.id.llayout_times_top);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvDealDays = (TextView) helper.getView(R.id.tv_deal_days);
        TextView tvEntrustTime = (TextView) helper.getView(R.id.tv_entrust_time);
        TextView tvDealTime = (TextView) helper.getView(R.id.tv_deal_time);
        TextView tvDealInfo = (TextView) helper.getView(R.id.tv_deal_info);

        // All five texts are fixed strings; no field of item is read.
        tvTitle.setText("本次成交");
        tvDealDays.setText("周期30天");
        tvEntrustTime.setText("2019.12.03\n820万挂牌");
        tvDealTime.setText("2020.01.03\n800万成交");
        tvDealInfo.setText("本房源历史浏览30次，8人关注\n5次带看、3次调价");

        // Every card is 302 by 192 dp, converted to pixels for the screen density.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DisplayUtil.dp2px(mContext, 302), DisplayUtil.dp2px(mContext, 192));
        // Every card gets a 16 dp left margin, and only the last card also gets 16 dp on the
        // right, so the list ends with the same gap it starts with.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            lp.setMargins(DisplayUtil.dp2px(mContext, 16), 0, DisplayUtil.dp2px(mContext, 16), 0);
        } else {
            lp.setMargins(DisplayUtil.dp2px(mContext, 16), 0, 0, 0);
        }
        llayoutTimesTop.setLayoutParams(lp);
    }

}
