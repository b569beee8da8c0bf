/*
 * Shows a vertical list of similar second-hand listings and appends itself to the container it is
 * given. Tapping a listing opens "/house/detail" with its id and the biz type. initView stores the
 * RecyclerView, and showSimilarHouses needs it to have run first.
 */
package widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.house.SecondHouseDetailAdapter1;
import com.valtavan.user.deal.R;

import java.util.List;

public class DealHistorySimilarHouseView extends BaseView {
    private RecyclerView recyclerView;

    public DealHistorySimilarHouseView(Context context) {
        super(context);
    }

    /**
     * bizType is final so the item listener can capture it. Each call builds a new layout manager
     * and adapter over the caller's list.
     */
    public void showSimilarHouses(final String bizType, LinearLayout dealListViewContainer, List<SecondhandDetailBean> similarSecondhandDetailBeanList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter also gets this class's simple name, "DealHistorySimilarHouseView", as its
        // last argument.
        BaseQuickAdapter<SecondhandDetailBean, BaseViewHolder> adapter = new SecondHouseDetailAdapter1(similarSecondhandDetailBeanList, bizType, DealHistorySimilarHouseView.class.getSimpleName());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that find no item at that position do nothing.
                SecondhandDetailBean secondhandDetailBean = (SecondhandDetailBean) adapter.getItem(position);
                if (secondhandDetailBean == null) {
                    return;
                }
                // The listing id is passed under "loupanId" together with the bizType given to
                // this call.
                ARouter.getInstance().build("/house/detail")
                        .withString("loupanId", secondhandDetailBean.getId())
                        .withString("bizType", bizType)
                        .navigation();
            }
        });
        // The view is added only after its adapter and click handling are set up.
        dealListViewContainer.addView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_deal_history_similar_house;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_similar);
    }
}
