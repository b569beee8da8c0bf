/*
 * Binds a mixed list of garden search results, where the row's layout id decides how each item is
 * cast and drawn. Rows can be new-house items, a switch-data-source row offering recommended
 * cities, a switch-house-type row, an empty placeholder, or, by default, garden items. The two
 * switch rows start other list activities carrying the same keyword, so the search is repeated in
 * another city or category. Garden rows read historyKeys, set through setHistoryKeys, to mark
 * items already viewed.
 */
package com.valtavan.androidclient.activities.garden.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.garden.activity.QFGardenRecyclerViewListActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.DataSourceAdapter;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.androidclient.pojo.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.houselist.GardenItemView;
import com.valtavan.baselibrary.widget.houselist.NewHouseItemView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GardenListAdapter<T> extends QuickAdapter<T> {
    /**
     * Raw set of viewed-item keys; it is null until setHistoryKeys is called, and it is passed
     * unchanged to every garden row.
     */
    private Set historyKeys;

    /**
     * Prepended to a title to form a history key in setTitleColor; it is assigned only in the
     * constructor that takes a MultiItemTypeSupport without history keys.
     */
    private String keyPrefix;

    @Override
    protected void convert(BaseAdapterHelper helper, T item) {
        // The layout id is the only type tag: each case casts the item to the bean that layout
        // expects, and any layout not listed, item_of_garden included, goes to the garden default.
        switch (helper.getLayoutId()) {
            case R.layout.item_of_newhouse:
                NewHouseItemView houseItemView = (NewHouseItemView) helper.getView(R.id.house_item_view);
                houseItemView.setShowAd(true);
                houseItemView.setData((NewHouseDetailBean) item);
                break;
            case R.layout.qf_item_lv_house_change_data_source:
                bindDataSourceItem(helper, (ChangeDataSourBean) item);
                break;
            case R.layout.qf_item_lv_house_change_house_type:
                bindHouseTypeItem(helper, (ChangeHouseTypeBean) item);
                break;
            // Placeholder row with nothing to bind.
            case R.layout.qf_item_lv_house_empty:
                break;
            default: {
                bindGardenItem(helper, (GardenDetailBean) item);
                break;
            }
        }
    }

    public GardenListAdapter(Activity context, List<T> list) {
        // Single-layout mode: every row uses item_of_garden and so reaches bindGardenItem.
        super(context, R.layout.item_of_garden, list);
    }

    public GardenListAdapter(Activity context, MultiItemTypeSupport<T> support) {
        // A null layout id leaves the choice of layout for each row to support.
        super(context, null, support);
        keyPrefix = CacheManager.getKeyPrefix();
    }

    public GardenListAdapter(Activity context, MultiItemTypeSupport<T> support, HashSet<String> historyKeys) {
        super(context, null, support);
    }

    /**
     * 绑定改变数据源Item数据
     *
     * @param helper
     * @param item
     */
    private void bindDataSourceItem(BaseAdapterHelper helper, final ChangeDataSourBean item) {
        // 显示关键字
        final StringBuffer buffer = new StringBuffer("[");
        // The keyword is shown in brackets, e.g. keyword "abc" becomes "[abc]".
        buffer.append(item.getKeyword()).append("]");
        helper.setText(R.id.tv_data_source_key_word, buffer.toString());

        // 显示推荐数据源城市
        List<QFCity> cityList = item.getRecommendCityList();
        DataSourceAdapter adapter = new DataSourceAdapter(context, R.layout.qf_item_gv_data_source, cityList);
        helper.setAdapter(R.id.gv_data_source, adapter);
        helper.setOnItemClickListener(R.id.gv_data_source, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, QFGardenRecyclerViewListActivity.class);
                intent.putExtra("keyWord", item.getKeyword());
                // The tapped grid position indexes the same recommended city list, so the new
                // garden list repeats the keyword under that city's data source.
                intent.putExtra("temp_data_source", item.getRecommendCityList().get(position).getDataSource());

                context.startActivity(intent);
            }
        });
    }

    /**
     * 绑定改变房源类型Item数据
     *
     * @param helper
     * @param item
     */
    private void bindHouseTypeItem(BaseAdapterHelper helper, final ChangeHouseTypeBean item) {
        // 显示关键字
        final StringBuffer buffer = new StringBuffer("[");
        buffer.append(item.getKeyword()).append("]");
        helper.setText(R.id.tv_house_type_key_word, buffer.toString());

        // 显示房源类型
        String houseType = null;
        // Both office types share one label; a house type not listed leaves houseType null.
        if ("OFFICERENT".equals(item.getHouseType()) || "OFFICESALE".equals(item.getHouseType())) {
            houseType = "写字楼";
        } else if ("SALE".equals(item.getHouseType())) {
            houseType = "二手房";
        } else if ("RENT".equals(item.getHouseType())) {
            houseType = "租房";
        } else if ("GARDEN".equals(item.getHouseType())) {
            houseType = "小区";
        } else if ("NEWHOUSE".equals(item.getHouseType())) {
            houseType = "新房";
        }
        helper.setText(R.id.tv_house_type, houseType);
        helper.setOnClickListener(R.id.btn_to_other_house_type_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Office types pass an OfficeEnum, while sale and rent share one list activity
                // told apart by bizType; an unknown type returns without starting anything.
                if ("OFFICERENT".equals(item.getHouseType())) {
                    intent.setClass(context, OfficeListActivity.class);
                    intent.putExtra("OFFICE", OfficeEnum.RENT);
                } else if ("OFFICESALE".equals(item.getHouseType())) {
                    intent.setClass(context, OfficeListActivity.class);
                    intent.putExtra("OFFICE", OfficeEnum.SALE);
                } else if ("SALE".equals(item.getHouseType())) {
                    intent.setClass(context, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType", "SALE");
                } else if ("RENT".equals(item.getHouseType())) {
                    intent.setClass(context, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType", "RENT");
                } else if ("GARDEN".equals(item.getHouseType())) {
                    intent.setClass(context, QFGardenRecyclerViewListActivity.class);
                } else if ("NEWHOUSE".equals(item.getHouseType())) {
                    intent.setClass(context, QFNewhouseListActivity.class);
                } else {
                    return;
                }
                // Every target activity gets the keyword so the search is repeated there.
                intent.putExtra("keyWord", item.getKeyword());

                context.startActivity(intent);
            }
        });
    }

    /**
     * 绑定小区列表Item数据
     *
     * @param helper
     * @param gardenDetailBean
     */
    private void bindGardenItem(BaseAdapterHelper helper, GardenDetailBean gardenDetailBean) {
        GardenItemView houseItemView = (GardenItemView) helper.getView(R.id.house_item_view);
        houseItemView.setData(gardenDetailBean);
        // The bean id is the key the item view checks against historyKeys, which may be null.
        houseItemView.setHistoryChecked(historyKeys, gardenDetailBean.getId());

        // Only the last row hides its divider, e.g. with 5 items position 4; every other row calls
        // showDivider, because recycled views keep the state set by an earlier bind.
        if ((helper.getPosition()) == data.size() - 1) {
            houseItemView.goneLastDivider();
        } else {
            houseItemView.showDivider();
        }
    }


    public void setHistoryKeys(Set historyKeys) {
        this.historyKeys = historyKeys;
    }

    private void setTitleColor(BaseAdapterHelper helper, String title) {
        // Without any history every title keeps the dark default color.
        if ((this.historyKeys == null) || (historyKeys.isEmpty())) {
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.black_33333));
            return;
        }
        // History entries are matched as keyPrefix followed by the title; a hit greys the title.
        if (this.historyKeys.contains(keyPrefix + title)) {
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.grey_888888));
        } else {
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.black_33333));

        }
    }
}
