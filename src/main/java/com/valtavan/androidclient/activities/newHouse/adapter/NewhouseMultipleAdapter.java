/*
 * Renders a mixed new-house list in which each MultipleItem's type picks both a layout and a
 * binder. Type 1 is a house card, 2 a suggested-city grid, 3 a prompt to switch house type, 5 a
 * recommendation tip, 8 the quick-filter chip header and 9 an ad strip. Types 4 and 7 have layouts
 * but no binder. The chip adapter is built once and kept across binds, and chip clicks are
 * forwarded to the HeaderClickListener together with that adapter. Most binders attach click
 * handlers that start list or detail screens with keyword, id or data-source extras.
 */
package com.valtavan.androidclient.activities.newHouse.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.garden.activity.QFGardenRecyclerViewListActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.DataSourceAdapter;
import com.valtavan.baselibrary.utils.AnalyticPresenter;
import com.valtavan.baselibrary.analytics.NewhouseAnalyticEnum;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.androidclient.pojo.newhouse.MultipleItem;
import com.valtavan.androidclient.pojo.newhouse.NewHouseAdvBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.widget.gridview.MyGridView;
import com.valtavan.baselibrary.widget.houselist.NewHouseItemView;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;

import java.util.List;

public class NewhouseMultipleAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    private HeaderClickListener headerClickListener;
    /**
     * Created on the first bind of a type-8 row and reused after that. Later binds keep the list
     * it was created with, even if the item now holds a different list.
     */
    private NewhouseListHeaderAdapter headerAdapter;

    public NewhouseMultipleAdapter(List data) {
        super(data);
        // These type ids must match the values MultipleItem.getItemType returns. Types 7 and 8
        // share one layout, and types 4 and 7 have no case in convert, so those rows show only
        // their static layout.
        addItemType(1, R.layout.item_of_newhouse);  // 新房列表项
        addItemType(2, R.layout.qf_item_lv_house_change_data_source);
        addItemType(3, R.layout.qf_item_lv_house_change_house_type);
        addItemType(5, R.layout.qf_item_lv_house_split_like);
        addItemType(4, R.layout.qf_item_lv_house_empty);
        addItemType(7, R.layout.recycler_header);
        addItemType(8, R.layout.recycler_header);
        addItemType(9, R.layout.newhouse_list_adv_recycleview);

    }

    /**
     * 快速筛选header绑定
     */
    private void setFastFilterHeader(BaseViewHolder helper, List<FilterBean> mFastFilterItemList) {

        RecyclerView recyclerView = helper.getView(R.id.recyclerView_heaer_fastfilter);
        if (headerAdapter== null) {
            headerAdapter=(new NewhouseListHeaderAdapter(mFastFilterItemList));
            // The listener reads headerClickListener at click time. A listener set after the
            // header was first bound still receives clicks.
            headerAdapter.setOnItemClickListener((adapter, view, position) -> {
                NewhouseListHeaderAdapter newhouseListHeaderAdapter = (NewhouseListHeaderAdapter) adapter;
                if (headerClickListener != null) {
                    headerClickListener.onHeaderClick(newhouseListHeaderAdapter, position);
                }
            });
        }
        int itemDecorationCount = recyclerView.getItemDecorationCount();
        Logger.i("NewhouseMultipleAdapter    setFastFilterHeader:  itemDecorationCount  " + itemDecorationCount);
        // A decoration is added only when none exists. Rebinding a recycled header would otherwise
        // stack spacing and widen the gaps each time.
        if (itemDecorationCount == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(mFastFilterItemList.size(), ConvertUtils.a(8), false));
        }
        recyclerView.setHasFixedSize(true);
        // The span count equals the number of filters, so all chips sit in one row; for example, 4
        // filters give 4 columns. The list must hold at least one filter, because
        // GridLayoutManager rejects a span count of zero.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, mFastFilterItemList.size()));
        recyclerView.setAdapter(headerAdapter);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultipleItem multipleItem) {
        // Null items are skipped. Types without a case also fall through with nothing bound.
        if (multipleItem == null) return;
        switch (multipleItem.getItemType()) {

            case 2:
                // Each cast assumes the item's content matches its type. Mismatched content throws
                // ClassCastException here.
                bindDataSource(baseViewHolder, (ChangeDataSourBean) multipleItem.getContent());
                break;
            case 3:
                bindHouseType(baseViewHolder, (ChangeHouseTypeBean) multipleItem.getContent());
                break;
            case 5:
                bindLikeTip(baseViewHolder);
                break;
            case 1:
                bindHouseItem(baseViewHolder, (NewHouseDetailBean) multipleItem.getContent());
                break;
            case 8:
                setFastFilterHeader(baseViewHolder, (List<FilterBean>) multipleItem.getContent());
                break;
            case 9:
                bindAdvList(baseViewHolder, (List<NewHouseAdvBean>) multipleItem.getContent());
                break;
        }


    }

    private void bindAdvList(BaseViewHolder helper, List<NewHouseAdvBean> content) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_heaer_adv_list);
        // Routes taps on the delete icon to this outer adapter's item-child click listener, so the
        // screen that owns the list decides what deleting does.
        helper.addOnClickListener(R.id.iv_newhouse_adv_delete);
        // A new ad adapter is built on every bind, so the strip always shows this item's current
        // list.
        BaseQuickAdapter adapter = new NewhouseListAdverviseAdapter(content);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // Opens the garden detail screen, passing the ad's garden id and its city as the data
            // source.
            NewHouseAdvBean bean = (NewHouseAdvBean) adapter1.getItem(position);
            Intent intent = new Intent(mContext, QFNewHouseDetailActivity.class);
            intent.putExtra("loupanId", bean.getGardenId());
            intent.putExtra("temp_data_source", bean.getCity());
            mContext.startActivity(intent);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns null until a type-8 row has been bound at least once.
     */
    public NewhouseListHeaderAdapter getHeaderAdapter(){
        return headerAdapter;
    }
    /**
     * 新房
     */
    private void bindHouseItem(BaseViewHolder viewHolder, NewHouseDetailBean content) {
        NewHouseItemView itemView = viewHolder.getView(R.id.house_item_view);
        itemView.setData(content);
        // 统计
        if (content != null && !TextUtils.isEmpty(content.getSpreadType())) {
            Logger.e("周边楼盘  这个楼盘曝光了......");
            // The cast requires mContext to implement LifecycleOwner; any other context throws
            // ClassCastException.
            new AnalyticPresenter((LifecycleOwner) mContext)
                    .countNewhouseEvent(content.getAdvertiseTypeId(), NewhouseAnalyticEnum.EXPOSURE_COUNT);
        }
    }

    /**
     * 更换data source  房源自动切到该城市
     */
    private void bindDataSource(BaseViewHolder viewHolder, final ChangeDataSourBean content) {
        // Example: keyword "abc" is shown as "[abc]".
        viewHolder.setText(R.id.tv_data_source_key_word, new StringBuffer("[").append(content.getKeyword()).append("]").toString());
        DataSourceAdapter adapter = new DataSourceAdapter(mContext, R.layout.qf_item_gv_data_source, content.getRecommendCityList());
        GridView gridView = (MyGridView) viewHolder.getView(R.id.gv_data_source);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, QFNewhouseListActivity.class);
                intent.putExtra("keyWord", content.getKeyword());
                // Reopens the new-house list with the same keyword, switched to the data source of
                // the tapped city.
                intent.putExtra("temp_data_source", content.getRecommendCityList().get(position).getDataSource());
                mContext.startActivity(intent);
            }
        });
    }

    private void bindLikeTip(BaseViewHolder viewHolder) {
        viewHolder.setText(R.id.tv_like, "符合条件的房源太少，为您推荐");
    }

    /**
     * 更换房源切换
     */
    private void bindHouseType(BaseViewHolder viewHolder, final ChangeHouseTypeBean content) {
        viewHolder.setText(R.id.tv_house_type_key_word, new StringBuffer("[").append(content.getKeyword()).append(']').toString());

        // For an unrecognised house type the label stays null.
        String houseType = null;
        if ("OFFICERENT".equals(content.getHouseType()) ||
                "OFFICESALE".equals(content.getHouseType())) {
            houseType = "写字楼";
        } else if ("SALE".equals(content.getHouseType())) {
            houseType = "二手房";
        } else if ("RENT".equals(content.getHouseType())) {
            houseType = "租房";
        } else if ("GARDEN".equals(content.getHouseType())) {
            houseType = "小区";
        } else if ("NEWHOUSE".equals(content.getHouseType())) {
            houseType = "新房";
        }
        viewHolder.setText(R.id.tv_house_type, houseType);

        viewHolder.setOnClickListener(R.id.btn_to_other_house_type_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps each house type to a target screen: office rent and office sale both go to
                // the office list with the matching OfficeEnum, SALE and RENT go to the house list
                // with a bizType extra, and GARDEN and NEWHOUSE go to their own lists.
                Intent intent = new Intent();
                if ("OFFICERENT".equals(content.getHouseType())) {
                    intent.setClass(mContext, OfficeListActivity.class);
                    intent.putExtra("OFFICE", OfficeEnum.RENT);
                } else if ("OFFICESALE".equals(content.getHouseType())) {
                    intent.setClass(mContext, OfficeListActivity.class);
                    intent.putExtra("OFFICE", OfficeEnum.SALE);
                } else if ("SALE".equals(content.getHouseType())) {
                    intent.setClass(mContext, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType", "SALE");
                } else if ("RENT".equals(content.getHouseType())) {
                    intent.setClass(mContext, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType", "RENT");
                } else if ("GARDEN".equals(content.getHouseType())) {
                    intent.setClass(mContext, QFGardenRecyclerViewListActivity.class);
                } else if ("NEWHOUSE".equals(content.getHouseType())) {
                    intent.setClass(mContext, QFNewhouseListActivity.class);
                } else {
                    // Unknown types return before startActivity, so the button does nothing for
                    // them.
                    return;
                }
                // Every matched branch carries the original keyword to the new screen.
                intent.putExtra("keyWord", content.getKeyword());
                mContext.startActivity(intent);
            }
        });
    }


    public void setHeaderClickListener(HeaderClickListener listener) {
        this.headerClickListener = listener;
    }

    public interface HeaderClickListener {
        /**
         * Receives the chip adapter itself, so the caller can change its selection state and
         * refresh it.
         */
        void onHeaderClick(NewhouseListHeaderAdapter filtterAdapter, int position);
    }
}
