/*
 * Feeds the garden list with five row kinds registered to layouts. convert dispatches by item type
 * to a binder, which casts the item content to the matching bean. Garden rows mark visited gardens
 * using the set given through setItemSet and hide the divider on the last row. House-type and
 * data-source rows show the keyword in brackets and navigate with ARouter. Each route passes
 * "keyWord", and the data-source route adds the tapped city's "temp_data_source".
 */
package com.valtavan.user.garden.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.garden.QFGardenMultipleItem;
import com.valtavan.baselibrary.model.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.DataSourceAdapter;
import com.valtavan.baselibrary.widget.houselist.GardenItemView;
import com.valtavan.baselibrary.widget.houselist.NewHouseItemView;
import com.valtavan.user.garden.R;

import java.util.List;
import java.util.Set;

public class QFGardenRecyclerViewMultipleAdapter extends BaseMultiItemQuickAdapter<QFGardenMultipleItem, BaseViewHolder> {
    private final static String TAG = QFGardenRecyclerViewMultipleAdapter.class.getSimpleName();
    /**
     * Null until setItemSet is called; read on each garden-row bind and passed with the garden id
     * to setHistoryChecked.
     */
    private Set itemSet;

    public QFGardenRecyclerViewMultipleAdapter(List<QFGardenMultipleItem> data) {
        super(data);
        addItemType(QFGardenMultipleItem.TYPE_NORMAL_GARDEN_ITEM, R.layout.item_of_garden);
        addItemType(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, R.layout.item_of_newhouse);
        addItemType(QFGardenMultipleItem.TYPE_CHANGE_HOUSE_ITEM, R.layout.qf_item_lv_house_change_house_type);
        addItemType(QFGardenMultipleItem.TYPE_CHANGE_DATASOURCE_ITEM, R.layout.qf_item_lv_house_change_data_source);
        // The empty row gets a layout only; convert has no case for it, so nothing is bound.
        addItemType(QFGardenMultipleItem.TYPE_EMPTY, R.layout.qf_item_lv_house_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, QFGardenMultipleItem item) {
        if (item == null) return;
        // Item types without a case bind nothing beyond their inflated layout.
        switch (item.getItemType()) {
            case QFGardenMultipleItem.TYPE_NORMAL_GARDEN_ITEM:
                bindGardenItem(helper, item);
                break;
            case QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM:
                bindNewHouseItem(helper, item);
                break;
            case QFGardenMultipleItem.TYPE_CHANGE_HOUSE_ITEM:
                bindHouseTypeItem(helper, item);
                break;
            case QFGardenMultipleItem.TYPE_CHANGE_DATASOURCE_ITEM:
                bindDataSourceItem(helper, item);
                break;
        }

    }


    private void bindDataSourceItem(BaseViewHolder helper, QFGardenMultipleItem item) {
        // Content is checked before the cast, so rows without a bean keep whatever the recycled
        // view showed.
        if (item.getContent() == null) return;
        final ChangeDataSourBean dataSource = (ChangeDataSourBean) item.getContent();
        if (dataSource != null) {
            // Produces "[keyword]", for example "[abc]".
            helper.setText(R.id.tv_data_source_key_word, new StringBuffer("[").
                    append(dataSource.getKeyword()).append("]").toString());
        }
        // Each recommended city becomes one grid cell; the tapped position picks the city whose
        // data source is sent along.
        DataSourceAdapter dataSourceAdapter = new DataSourceAdapter(mContext, R.layout.qf_item_gv_data_source,
                dataSource.getRecommendCityList());
        helper.setAdapter(R.id.gv_data_source, dataSourceAdapter);
        helper.setOnItemClickListener(R.id.gv_data_source, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dataSource != null) {//跳到小区
                    // Reopens this garden list with the same keyword; the activity shown here
                    // reads the "keyWord" extra.
                    ARouter.getInstance().build("/garden/list")
                            .withString("keyWord", dataSource.getKeyword())
                            .withString("temp_data_source",
                                    dataSource.getRecommendCityList().get(position).getDataSource()).navigation();
                }
            }
        });
    }

    private void bindHouseTypeItem(BaseViewHolder helper, QFGardenMultipleItem item) {
        if (item.getContent() == null) return;
        final ChangeHouseTypeBean houseType = (ChangeHouseTypeBean) item.getContent();
        helper.setText(R.id.tv_house_type_key_word, new StringBuffer("[").
                append(houseType.getKeyword()).append("]").toString());
        // Stays null for unrecognised types, so the label text is set to null.
        String changeHouseChar = null;
        // Both office types share one label, and each routes to the office list with its own
        // OfficeEnum.
        if ("OFFICERENT".equals(houseType.getHouseType())
                || "OFFICESALE".equals(houseType.getHouseType())) {
            changeHouseChar = "写字楼";
        } else if ("SALE".equals(houseType.getHouseType())) {
            changeHouseChar = "二手房";
        } else if ("RENT".equals(houseType.getHouseType())) {
            changeHouseChar = "租房";
        } else if ("GARDEN".equals(houseType.getHouseType())) {
            changeHouseChar = "小区";
        } else if ("NEWHOUSE".equals(houseType.getHouseType())) {
            changeHouseChar = "新房";
        }
        helper.setText(R.id.tv_house_type, changeHouseChar);
        helper.setOnClickListener(R.id.btn_to_other_house_type_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Postcard postcard = null;
                ARouter arouter = ARouter.getInstance();
                // Unrecognised types fall back to the garden list, so postcard is never null
                // before keyWord is added.
                if ("OFFICERENT".equals(houseType.getHouseType())) {
                    postcard = arouter.build("/office/list")
                            .withSerializable("OFFICE", OfficeEnum.RENT);
                } else if ("OFFICESALE".equals(houseType.getHouseType())) {
                    postcard = arouter.build("/office/list")
                            .withSerializable("OFFICE", OfficeEnum.SALE);
                } else if ("SALE".equals(houseType.getHouseType())) {
                    postcard = arouter.build("/sale/list")
                            .withString("bizType", "SALE");
                } else if ("RENT".equals(houseType.getHouseType())) {
                    postcard = arouter.build("/sale/list")
                            .withString("bizType", "RENT");
                } else if ("GARDEN".equals(houseType.getHouseType())) {
                    postcard = arouter.build("/garden/list");
                } else if ("NEWHOUSE".equals(houseType.getHouseType())) {
                    postcard = arouter.build("/newhouse_module/list");
                } else postcard = arouter.build("/garden/list");
                // Every target gets the keyword; for "/garden/list" it becomes the activity's
                // "keyWord" extra.
                postcard.withString("keyWord", houseType.getKeyword());
                postcard.navigation();
            }
        });
    }

    private void bindNewHouseItem(BaseViewHolder helper, QFGardenMultipleItem item) {
        if (item.getContent() == null) return;
        NewHouseItemView house_item_view = helper.getView(R.id.house_item_view);
        // Ad display is switched on before data is set.
        house_item_view.setShowAd(true);
        house_item_view.setData((NewHouseDetailBean) item.getContent());
    }

    private void bindGardenItem(BaseViewHolder helper, QFGardenMultipleItem item) {
        if (item.getContent() == null) return;
        GardenItemView gardenItemView = helper.getView(R.id.house_item_view);
        gardenItemView.setData((GardenDetailBean) item.getContent());
        // The raw set and garden id go to the view, which decides the visited state; the set may
        // still be null.
        gardenItemView.setHistoryChecked(itemSet, ((GardenDetailBean) item.getContent()).getId());
        // Compares the row position with the full data size, so only the final data row loses its
        // divider.
        if (helper.getPosition() == mData.size() - 1) {
            gardenItemView.hideDivider();
        } else {
            gardenItemView.showDivider();
        }
    }

    public void setItemSet(Set itemSet) {
        // Only the reference is stored; rows bound later see its current contents.
        this.itemSet = itemSet;
    }
}
