/*
 * Binds a mixed ListView of house search results through QuickAdapter. convert picks a binder from
 * the row's layout id and casts the item to the type that layout expects. There are binders for
 * garden and school header rows, "search another data source" and "search another house type"
 * suggestion rows, new-house and second-hand listings, and a "too few results" tip. Any exception
 * during binding is reported and swallowed, so one bad row does not stop the list. bizType and the
 * set of viewed ids are set from outside and read on every second-hand and garden bind. The
 * suggestion rows start list activities with the keyword when tapped.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.garden.activity.QFGardenRecyclerViewListActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.pojo.base.SearchGarden;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.pojo.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.houselist.NewHouseItemView;
import com.valtavan.baselibrary.widget.houselist.SecondItemView;

import java.util.Set;

/**
 * 二手房房源列表适配器
 */

public class HouseListAdapter<T> extends QuickAdapter<T> {
    /**
     * Either "SALE" or another value, such as "RENT". It chooses the room count shown on garden
     * rows and is passed to SecondItemView. It stays null with the multi-type constructor until
     * setBizType is called.
     */
    private String bizType;

    private int viewType;

    /**
     * Raw set of ids of listings already viewed, handed to SecondItemView to mark them. It is null
     * until setHistoryIds is called.
     */
    private Set historyIds;

    /**
     * Single-layout mode: every row inflates item_of_second, so every item must be a
     * SecondhandDetailBean.
     */
    public HouseListAdapter(Activity context, String bizType) {
        super(context, R.layout.item_of_second);
        this.bizType = bizType;
    }

    /**
     * Multi-layout mode: the support object picks each row's layout, and convert relies on the
     * layout id matching the item's class.
     */
    public HouseListAdapter(Activity context, MultiItemTypeSupport<T> multiItemViewSupport) {
        super(context, null, multiItemViewSupport);
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, final T item) {
        // A layout whose id matches no branch is left unbound. A cast that does not fit the item
        // throws, and the catch below reports it, leaving that row partly bound.
        try {
            if (helper.layoutId == R.layout.qf_item_list_house_top) {
                bindGarden(helper, ((SearchGarden) item));
            } else if (helper.layoutId == R.layout.layout_house_list_school_top) {
                bindSchool(helper, item);
            } else if (helper.layoutId == R.layout.qf_item_lv_house_empty) {
                // 空布局，无需绑定数据
            } else if (helper.layoutId == R.layout.qf_item_lv_house_change_data_source) {
                bindDataSource(helper, (ChangeDataSourBean) item);
            } else if (helper.layoutId == R.layout.qf_item_lv_house_change_house_type) {
                bindHouseTypeChange(helper, (ChangeHouseTypeBean) item);
            } else if (helper.layoutId == R.layout.item_of_newhouse) {
                // The new-house row view is told to show its ad before the data is set.
                NewHouseItemView newHouseItemView = (NewHouseItemView) helper.getView(R.id.house_item_view);
                newHouseItemView.setShowAd(true);
                newHouseItemView.setData((NewHouseDetailBean) item);
            } else if (helper.layoutId == R.layout.item_of_second) {
                SecondItemView secondItemView = (SecondItemView) helper.getView(R.id.house_item_view);
                secondItemView.bindDetail((SecondhandDetailBean) item, bizType);
                // The item's id is compared against historyIds to show whether this listing was
                // viewed before.
                secondItemView.setHistoryChecked(historyIds, ((SecondhandDetailBean) item).getId());
            } else if (helper.layoutId == R.layout.qf_item_lv_house_split_like) {
                showNoMatchTip(helper);
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(HouseListAdapter.class, e);
        }
    }

    private void showNoMatchTip(BaseAdapterHelper helper) {
        helper.setText(R.id.tv_like, "符合条件的房源太少，为您推荐");
    }

    /**
     * 转到其他类型房源搜索
     *
     * @param helper
     * @param bean
     */
    private void bindHouseTypeChange(BaseAdapterHelper helper, final ChangeHouseTypeBean bean) {
        // Wraps the keyword in square brackets, for example keyword X is shown as "[X]". This row
        // and the data-source row both use the same bracketed form.
        helper.setText(R.id.tv_house_type_key_word, new StringBuffer("[").append(bean.getKeyword()).append(']').toString());
        String houseType = null;
        // Both office codes share the office-building label, while their click targets differ by
        // rent or sale.
        if ("OFFICERENT".equals(bean.getHouseType()) || "OFFICESALE".equals(bean.getHouseType())) {
            houseType = "写字楼";
        } else if ("SALE".equals(bean.getHouseType())) {
            houseType = "二手房";
        } else if ("RENT".equals(bean.getHouseType())) {
            houseType = "租房";
        } else if ("GARDEN".equals(bean.getHouseType())) {
            houseType = "小区";
        } else if ("NEWHOUSE".equals(bean.getHouseType())) {
            houseType = "新房";
        }
        // An unknown or null house type leaves houseType null, and that null is passed to setText.
        helper.setText(R.id.tv_house_type, houseType);
        // The target screen follows the same codes as the label; an unknown code starts nothing.
        helper.setOnClickListener(R.id.btn_to_other_house_type_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if ("OFFICERENT".equals(bean.getHouseType())) {
                    intent.setClass(context, OfficeListActivity.class);
                    intent.putExtra("OFFICE", OfficeEnum.RENT);
                } else if ("OFFICESALE".equals(bean.getHouseType())) {
                    intent.setClass(context, OfficeListActivity.class);
                    intent.putExtra("OFFICE", OfficeEnum.SALE);
                } else if ("SALE".equals(bean.getHouseType())) {
                    intent.setClass(context, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType", "SALE");
                } else if ("RENT".equals(bean.getHouseType())) {
                    intent.setClass(context, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType", "RENT");
                } else if ("GARDEN".equals(bean.getHouseType())) {
                    intent.setClass(context, QFGardenRecyclerViewListActivity.class);
                } else if ("NEWHOUSE".equals(bean.getHouseType())) {
                    intent.setClass(context, QFNewhouseListActivity.class);
                } else {
                    // Returning here skips both the keyword extra and startActivity, so nothing
                    // opens.
                    return;
                }
                // Every target list receives the keyword under "keyWord". Office lists also get an
                // OfficeEnum, and second-hand lists get the bizType.
                intent.putExtra("keyWord", bean.getKeyword());
                context.startActivity(intent);
            }
        });
    }

    /**
     * 转到可能匹配的房源数据源
     *
     * @param helper
     * @param bean
     */
    private void bindDataSource(BaseAdapterHelper helper, final ChangeDataSourBean bean) {
        helper.setText(R.id.tv_data_source_key_word, "[" + bean.getKeyword() + "]");
        // A fresh DataSourceAdapter is built on each bind from the bean's recommended cities, so
        // the grid always matches the current item.
        helper.setAdapter(R.id.gv_data_source, new DataSourceAdapter(context, R.layout.qf_item_gv_data_source, bean.getRecommendCityList()));
        helper.setOnItemClickListener(R.id.gv_data_source, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("keyWord", bean.getKeyword());
                // The grid position indexes the same list given to DataSourceAdapter, so the
                // tapped city's data source is sent along with the keyword.
                intent.putExtra("temp_data_source", bean.getRecommendCityList().get(position).getDataSource());
                context.startActivity(intent);
            }
        });
    }

    private void bindSchool(BaseAdapterHelper helper, T item) {
        // Anything other than a SchoolDetailBean, including null, leaves the row as it was.
        if (item == null || !(item instanceof SchoolDetailBean)) {
            return;
        }
        SchoolDetailBean bean = (SchoolDetailBean) item;
        helper.setText(R.id.tv_school_title, bean.getName());
        final TextView tvInfo = (TextView) helper.getView(R.id.tv_school_info);
        tvInfo.setText(bean.getGardenCount() + "个划片小区/" + bean.getSaleRoomCount() + "套在售房源");
        // The line is hidden only when both counts are zero. Otherwise it is made visible again,
        // so a recycled row does not keep GONE.
        if (bean.getGardenCount() == 0 && bean.getSaleRoomCount() == 0) {
            tvInfo.setVisibility(View.GONE);
        } else {
            tvInfo.setVisibility(View.VISIBLE);
        }
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    private void bindGarden(BaseAdapterHelper helper, SearchGarden item) {
        helper.setText(R.id.title, item.getName());
        // With no price object both the price and the change-ratio views are hidden. This resets
        // recycled rows that showed them before.
        if (item.getGardenPrice() != null) {
            // A current month price of zero counts as no price and hides the average price view.
            if (item.getGardenPrice().getCurrentMonthPrice() == 0) {
                helper.setVisible(R.id.tvAvgPrice, false);
            } else {
                helper.setVisible(R.id.tvAvgPrice, true);
                helper.setTextSpannable(R.id.tvAvgPrice, TextHelper.buildSizedPriceSpan(context,
                        FormatUtil.formatNumber(item.getGardenPrice().getCurrentMonthPrice(), null), "元/㎡"));
            }
            String ratio = item.getGardenPrice().getRatio();
            if (TextUtils.isEmpty(ratio)) {
                helper.setVisible(R.id.tvPriceState, false);
            } else {
                helper.setVisible(R.id.tvPriceState, true);
                // A leading minus means a fall: "-3.5" drops its sign, is formatted with "%" and a
                // down arrow, and is shown in green. Any other ratio, such as "2.1", gets an up
                // arrow and is shown in red.
                if (ratio != null && ratio.startsWith("-")) {
                    helper.setText(R.id.tvPriceState, TextHelper.formatOrDefault(ratio.substring(1), "", "%", "↓ "));
                    helper.setTextColor(R.id.tvPriceState, context.getResources().getColor(R.color.bg_green_8bc21));
                } else {
                    helper.setText(R.id.tvPriceState, TextHelper.formatOrDefault(ratio, "", "%", "↑ "));
                    helper.setTextColor(R.id.tvPriceState, context.getResources().getColor(R.color.red_f00a0a));
                }
            }
        } else {
            helper.setVisible(R.id.tvAvgPrice, false);
            helper.setVisible(R.id.tvPriceState, false);
        }
        helper.setText(R.id.tvArea, item.getFormatRegion());
        // The completion date is turned into a string with String.valueOf and given the "年建造"
        // suffix through TextHelper.
        helper.setText(R.id.tvBuildDate, TextHelper.formatWithAffixes(String.valueOf(item.getCompletionDate()), "年建造", ""));
        // Only a bizType of exactly "SALE" shows the sale count. Any other value, null included,
        // shows the rent count.
        if ("SALE".equals(bizType)) {
            helper.setText(R.id.tvRoomCount, item.getFormatSaleRoomCount());
        } else {
            helper.setText(R.id.tvRoomCount, item.getFormatRentRoomCount());
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setHistoryIds(Set historyList) {
        this.historyIds = historyList;
    }
}
