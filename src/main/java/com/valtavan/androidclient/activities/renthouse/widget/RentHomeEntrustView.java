/*
 * Shows a two-column grid of entry cells on a rent home page and appends itself to a parent
 * layout. The list from buildItems only decides how many cells there are: the adapter and the
 * click listener both pick content by position, where 0 opens the owner entrust screen and 1 the
 * deal list. The second cell is left out when the cached city is shielded. initView must bind the
 * views before addData runs, because addData uses recyclerView.
 */
package com.valtavan.androidclient.activities.renthouse.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.entrust.view.activity.OwnerEntrustActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.valtavan.user.map.R;

import java.util.ArrayList;
import java.util.List;

public class RentHomeEntrustView extends BaseView {


    /**
     * Set by the generated binding when initView runs; it is null before that and again after
     * unbind.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    public RentHomeEntrustView(Context context) {
        super(context);
    }

    /**
     * Call once per instance: a second call adds another spacing decoration, and adding a view
     * that already has a parent makes Android's addView throw IllegalStateException.
     */
    public void addData(LinearLayout linearLayout) {

        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The span count passed to the decoration must match the layout manager's 2 columns, or
        // the spacing will not line up with the cells.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.a(15), false));
        BaseQuickAdapter baseQuickAdapter = new HomeRentEntrustAdapter(buildItems());
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Branches on the clicked position, not on the item value; any position other than
                // 0 and 1 does nothing.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(mContext, OwnerEntrustActivity.class);
                        // The entrust screen receives the cached city and the fixed business type
                        // RENT.
                        intent.putExtra("qfCity", CacheManager.getQfCity());
                        intent.putExtra("bizType", "RENT");
                        mContext.startActivity(intent);
                        break;
                    case 1:
                        ARouter.getInstance().build("/deal/list").withString("bizType", "RENT").navigation();
                        break;
                }
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
        linearLayout.addView(this);

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Always adds 0, and adds 1 only when ShieldUtil does not report the cached city name as
     * shielded; a shielded city yields [0], so only the publish cell is shown. The Integer values
     * are never read by convert.
     */
    private List buildItems() {
        List mList = new ArrayList();
        mList.add(0);

        String cityname = CacheManager.getCityName();
        if (!ShieldUtil.isShieldedCity(mContext, cityname)) {
            mList.add(1);
        }
        return mList;
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the com.android.qfangpalm R class, while the binding looks up the
        // recyclerview id in com.valtavan.user.map.R, so the inflated layout must contain a view
        // with that id.
        return com.android.qfangpalm.R.layout.layout_sechome_entrust;
    }

    /**
     * A non-static inner adapter whose cell text and image depend only on the holder position,
     * matching the cases of the click listener.
     */
    public class HomeRentEntrustAdapter extends BaseQuickAdapter {

        public HomeRentEntrustAdapter(@Nullable List data) {
            super(com.android.qfangpalm.R.layout.item_rent_home_entrust, data);
        }

        public HomeRentEntrustAdapter() {
            super(com.android.qfangpalm.R.layout.item_rent_home_entrust);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Position 0 is the rental publishing cell and position 1 the deal lookup cell; any
            // other position is left as the item layout defines it.
            int position = helper.getAdapterPosition();
            switch (position) {
                case 0:
                    helper.setText(com.android.qfangpalm.R.id.tv_home_entrust_title, "发布租房");
                    helper.setText(com.android.qfangpalm.R.id.tv_home_entrust_desc, "业主出租");
                    helper.setImageResource(com.android.qfangpalm.R.id.iv_home_entrust, R.mipmap.bg_rent_home_entrust_rent);
                    break;
                case 1:
                    helper.setText(com.android.qfangpalm.R.id.tv_home_entrust_title, "查成交");
                    helper.setText(com.android.qfangpalm.R.id.tv_home_entrust_desc, "成交查询");
                    helper.setImageResource(com.android.qfangpalm.R.id.iv_home_entrust, R.mipmap.bg_rent_home_deal_histroy_rent);
                    break;

            }
        }

        /**
         * The count follows the data size; in a shielded city the one-item list shows one cell.
         */
        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

    }

}
