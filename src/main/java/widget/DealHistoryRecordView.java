/*
 * Shows a horizontally scrolling list of price-change records under the fixed subtitle "成交记录",
 * then appends itself to a container the caller passes in. initView stores the RecyclerView.
 * showPriceChanges attaches a new horizontal layout manager and a DealHistoryPriceChangeAdapter
 * over the given list, so it must run after initView.
 */
package widget;

import adapter.DealHistoryPriceChangeAdapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavan.androidclient.pojo.PriceChangeBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.deal.R;

import java.util.List;

public class DealHistoryRecordView extends BaseView {
    private RecyclerView recyclerView;

    public DealHistoryRecordView(Context context) {
        super(context);
    }

    public void showPriceChanges(List<PriceChangeBean> priceChangeBeanList, LinearLayout priceListViewContainer){
        // The subtitle view is looked up on each call instead of being stored in a field.
        TextView subTitleView = (TextView) findViewById(R.id.tv_subTitle);
        subTitleView.setText("成交记录");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Each call builds a new adapter, which is given the caller's list as is.
        DealHistoryPriceChangeAdapter adapter = new DealHistoryPriceChangeAdapter(priceChangeBeanList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        priceListViewContainer.addView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_layout_price_change_of_deal;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_deal_history);
    }
}
