/*
 * Binds a mixed list of search results to RecyclerView rows through BaseMultiItemQuickAdapter. The
 * constructor maps each item type to the layout inflated for it. convert switches on each item's
 * type and calls a binder that casts the item's content to the bean that type carries. Estate and
 * new-house rows pass their bean to a custom item view. The data-source and house-type rows show
 * the search keyword in square brackets and start another list activity on tap, passing the
 * keyword on. The history id set given through setHistoryIds is held as shared state and read by
 * every estate row as it binds.
 */
package com.valtavan.androidclient.activities.garden.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.garden.activity.QFGardenRecyclerViewListActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.DataSourceAdapter;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.androidclient.pojo.garden.QFGardenMultipleItem;
import com.valtavan.androidclient.pojo.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.widget.houselist.GardenItemView;
import com.valtavan.baselibrary.widget.houselist.NewHouseItemView;

import java.util.List;
import java.util.Set;

public class QFGardenRecyclerViewMultipleAdapter extends BaseMultiItemQuickAdapter<QFGardenMultipleItem, BaseViewHolder> {

    private static final String TAG = QFGardenRecyclerViewMultipleAdapter.class.getSimpleName();
    /**
     * Stored by reference, so later changes to the caller's set are seen when rows are next bound;
     * it is null until setHistoryIds is called.
     */
    private Set historyIds;

    public QFGardenRecyclerViewMultipleAdapter(List<QFGardenMultipleItem> data) {
        super(data);

        addItemType(QFGardenMultipleItem.TYPE_NORMAL_GARDEN_ITEM, R.layout.item_of_garden);
        addItemType(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, R.layout.item_of_newhouse);
        addItemType(QFGardenMultipleItem.TYPE_CHANGE_HOUSE_ITEM, R.layout.qf_item_lv_house_change_house_type);
        addItemType(QFGardenMultipleItem.TYPE_CHANGE_DATASOURCE_ITEM, R.layout.qf_item_lv_house_change_data_source);
        addItemType(QFGardenMultipleItem.TYPE_EMPTY, R.layout.qf_item_lv_house_empty);
    }

    /**
     * Binds the row offering the same keyword under other data sources: a grid built from the
     * recommended city list, where tapping cell N reopens the estate list with the keyword and the
     * N-th entry's data source.
     */
    private void convertDataSource(BaseViewHolder holder, QFGardenMultipleItem item) {
        if (item.getContent() == null) {
            return;
        }
        // The cast holds only while TYPE_CHANGE_DATASOURCE_ITEM items carry a ChangeDataSourBean;
        // other content throws ClassCastException here.
        final ChangeDataSourBean dataSourceBean = (ChangeDataSourBean) item.getContent();
        // For keyword "abc" the label reads "[abc]"; a null keyword gives "[null]", since
        // StringBuffer.append writes null as that text.
        holder.setText(R.id.tv_data_source_key_word, new StringBuffer("[").append(dataSourceBean.getKeyword()).append("]").toString());
        holder.setAdapter(R.id.gv_data_source, new DataSourceAdapter(mContext, R.layout.qf_item_gv_data_source, dataSourceBean.getRecommendCityList()));
        holder.setOnItemClickListener(R.id.gv_data_source, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, QFGardenRecyclerViewListActivity.class);
                intent.putExtra("keyWord", dataSourceBean.getKeyword());
                // position indexes the same list the grid adapter was built from, so the tapped
                // cell and the data source sent match while that list stays unchanged.
                intent.putExtra("temp_data_source", dataSourceBean.getRecommendCityList().get(position).getDataSource());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Binds the row offering a switch to another listing type: the type code becomes a display
     * label, and the button starts the matching list screen with the keyword.
     */
    private void convertHouseType(BaseViewHolder holder, QFGardenMultipleItem item) {
        if (item.getContent() == null) {
            return;
        }
        final ChangeHouseTypeBean houseTypeBean = (ChangeHouseTypeBean) item.getContent();
        holder.setText(R.id.tv_house_type_key_word, new StringBuffer("[").append(houseTypeBean.getKeyword()).append("]").toString());
        // Stays null for any type code not listed below, so the label then gets null text.
        String houseTypeName = null;
        // OFFICERENT and OFFICESALE share the label 写字楼 (office building); the click handler still
        // tells them apart by passing OfficeEnum.RENT or OfficeEnum.SALE.
        if ("OFFICERENT".equals(houseTypeBean.getHouseType()) || "OFFICESALE".equals(houseTypeBean.getHouseType())) {
            houseTypeName = "写字楼";
        }else if ("SALE".equals(houseTypeBean.getHouseType())){
            houseTypeName = "二手房";
        }else if ("RENT".equals(houseTypeBean.getHouseType())){
            houseTypeName = "租房";
        }else if ("GARDEN".equals(houseTypeBean.getHouseType())){
            houseTypeName = "小区";
        }else if ("NEWHOUSE".equals(houseTypeBean.getHouseType())){
            houseTypeName = "新房";
        }
        holder.setText(R.id.tv_house_type, houseTypeName);
        holder.setOnClickListener(R.id.btn_to_other_house_type_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an unmatched house type no class is set, and nothing is started.
                Intent intent = new Intent();
                if ("OFFICERENT".equals(houseTypeBean.getHouseType())) {
                    intent.setClass(mContext, OfficeListActivity.class);
                    intent.putExtra("OFFICE", OfficeEnum.RENT);
                } else if ("OFFICESALE".equals(houseTypeBean.getHouseType())) {
                    intent.setClass(mContext, OfficeListActivity.class);
                    intent.putExtra("OFFICE", OfficeEnum.SALE);
                } else if ("SALE".equals(houseTypeBean.getHouseType())) {
                    // SALE and RENT open the same list activity and differ only in the bizType
                    // extra.
                    intent.setClass(mContext, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType", "SALE");
                } else if ("RENT".equals(houseTypeBean.getHouseType())) {
                    intent.setClass(mContext, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType", "RENT");
                } else if ("GARDEN".equals(houseTypeBean.getHouseType())) {
                    intent.setClass(mContext, QFGardenRecyclerViewListActivity.class);
                } else if ("NEWHOUSE".equals(houseTypeBean.getHouseType())) {
                    intent.setClass(mContext, QFNewhouseListActivity.class);
                } else {
                    return;
                }
                // Reached only for a matched type, so every screen started here gets the keyword
                // under "keyWord".
                intent.putExtra("keyWord", houseTypeBean.getKeyword());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Hands the new-house bean to NewHouseItemView, with ads switched on before the data is set.
     */
    private void convertNewHouse(BaseViewHolder helper, QFGardenMultipleItem item) {
        if (item.getContent() == null) {
            return;
        }
        NewHouseItemView houseItemView = helper.getView(R.id.house_item_view);
        houseItemView.setShowAd(true);
        houseItemView.setData((NewHouseDetailBean) item.getContent());
    }

    /**
     * Binds an estate row, passes the shared history set and this estate's id to
     * setHistoryChecked, then picks the divider by position.
     */
    private void convertGarden(BaseViewHolder helper, QFGardenMultipleItem item) {
        if (item.getContent() == null) {
            return;
        }
        GardenItemView houseItemView = helper.getView(R.id.house_item_view);
        houseItemView.setData((GardenDetailBean) item.getContent());
        houseItemView.setHistoryChecked(historyIds, ((GardenDetailBean) item.getContent()).getId());
        // Only the row at the last index of mData hides its divider: with 5 items, position 4
        // calls goneLastDivider and positions 0 to 3 call showDivider. The else branch matters
        // because a recycled view may still carry the hidden state from an earlier last row.
        if (helper.getPosition() == mData.size() - 1) {
            houseItemView.goneLastDivider();
        } else {
            houseItemView.showDivider();
        }
    }

    /**
     * Rows already on screen keep their state until they are bound again, as nothing here asks for
     * a rebind.
     */
    public void setHistoryIds(Set historyIds) {
        this.historyIds = historyIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, QFGardenMultipleItem item) {
        // A null item binds nothing, leaving the row's views as inflated or as last recycled.
        if (item == null) {
            return;
        }
        // TYPE_EMPTY has no case, so its row shows only its static layout.
        switch (item.getItemType()) {
            // 展示小区item
            case QFGardenMultipleItem.TYPE_NORMAL_GARDEN_ITEM:
                convertGarden(helper, item);
                break;
            // 展示新房房源item
            case QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM:
                convertNewHouse(helper, item);
                break;
            // 其他城市的房源列表item
            case QFGardenMultipleItem.TYPE_CHANGE_DATASOURCE_ITEM:
                convertDataSource(helper, item);
                break;
            // 切换房源类型
            case QFGardenMultipleItem.TYPE_CHANGE_HOUSE_ITEM:
                convertHouseType(helper, item);
                break;
        }
    }

}
