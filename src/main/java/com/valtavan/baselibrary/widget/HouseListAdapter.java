/*
 * List adapter that picks how to bind each row from the row's layout id and casts the item to the
 * bean that layout expects. Rows can be a garden header, a school header, an empty view,
 * other-city recommendations, a switch to another listing type, a new-house row, a second-hand
 * row, or a recommendation hint. Any exception while binding, a bad cast included, is reported
 * through ExceptionReportUtil and swallowed. The row then keeps whatever its views last showed.
 * houseType decides the garden room count and is passed to second-hand rows, and selectedIds goes
 * to each second-hand row.
 */
package com.valtavan.baselibrary.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.base.SearchGarden;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.DataSourceAdapter;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.houselist.NewHouseItemView;
import com.valtavan.baselibrary.widget.houselist.SecondItemView;

import java.util.Set;

public class HouseListAdapter<T> extends QuickAdapter<T> {
    private String houseType;
    private int displayMode;
    /**
     * May be null until setSelectedIds is called; it is passed on unchanged to each second-hand
     * row.
     */
    private Set selectedIds;

    /**
     * Single-layout form: every row uses item_of_second unless the superclass is told otherwise.
     */
    public HouseListAdapter(Activity context, String houseType) {
        super(context, R.layout.item_of_second);
        this.houseType = houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, T item) {
        try {
            if (helper.getLayoutId() == R.layout.qf_item_list_house_top) {
                // 小区列表头部
                bindGardenItem(helper, (SearchGarden) item);
            } else if (helper.getLayoutId() == R.layout.layout_house_list_school_top) {
                // 学校列表头部
                bindSchoolItem(helper, item);
            } else if (helper.getLayoutId() == R.layout.qf_item_lv_house_empty) {
                // 房源列表空视图，无需绑定
            } else if (helper.getLayoutId() == R.layout.qf_item_lv_house_change_data_source) {
                // 列表空视图的其他城市的房源推荐
                bindDataSourceItem(helper, (ChangeDataSourBean) item);
            } else if (helper.getLayoutId() == R.layout.qf_item_lv_house_change_house_type) {
                // 列表空视图的跳转其他租售行列表
                bindHouseTypeItem(helper, (ChangeHouseTypeBean) item);
            } else if (helper.getLayoutId() == R.layout.item_of_newhouse) {
                // New-house rows are always bound with the ad flag on.
                NewHouseItemView newHouseItemView = helper.getView(R.id.house_item_view);
                newHouseItemView.setShowAd(true);
                newHouseItemView.setData((NewHouseDetailBean) item);
            } else if (helper.getLayoutId() == R.layout.item_of_second) {
                SecondItemView secondItemView = helper.getView(R.id.house_item_view);
                secondItemView.bindDetail((SecondhandDetailBean) item, houseType);
                // The item is cast again for its id, so it must be a SecondhandDetailBean for both
                // calls.
                secondItemView.setHistoryChecked(selectedIds, ((SecondhandDetailBean) item).getId());
            } else if (helper.getLayoutId() == R.layout.qf_item_lv_house_split_like) {
                bindRecommendHint(helper);
            }
        } catch (Exception e) {
            // Catching here keeps one bad item from breaking the whole list.
            ExceptionReportUtil.report(HouseListAdapter.class, e);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    private void bindRecommendHint(BaseAdapterHelper helper) {
        helper.setText(R.id.tv_like, "符合条件的房源太少，为您推荐");
    }

    /**
     * Multi-type form: houseType starts null, so garden rows fall back to the rent count until
     * setHouseType is called.
     */
    public HouseListAdapter(Activity context, MultiItemTypeSupport<T> support) {
        super(context, null, support);
    }

    /**
     * The keyword is wrapped in brackets, e.g. "abc" becomes "[abc]". Both office codes share one
     * label, and an unknown or null code leaves the label text null.
     */
    private void bindHouseTypeItem(BaseAdapterHelper helper, ChangeHouseTypeBean item) {
        helper.setText(R.id.tv_house_type_key_word, new StringBuffer("[").append(item.getKeyword()).append(']').toString());
        String houseType = null;
        if ("OFFICERENT".equals(item.getHouseType())
                || "OFFICESALE".equals(item.getHouseType())) {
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

            }
        });
    }

    private void bindDataSourceItem(BaseAdapterHelper helper, ChangeDataSourBean item) {
        helper.setText(R.id.tv_data_source_key_word, "[" + item.getKeyword() + "]");
        // A new DataSourceAdapter is built on every bind of this row.
        DataSourceAdapter dataSourceAdapter = new DataSourceAdapter(context, R.layout.qf_item_gv_data_source, item.getRecommendCityList());
        helper.setAdapter(R.id.gv_data_source, dataSourceAdapter);
        helper.setOnItemClickListener(R.id.gv_data_source, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Accepts any T and checks the type itself. For null or non-school items it returns without
     * touching the views.
     */
    private void bindSchoolItem(BaseAdapterHelper helper, T item) {
        if (item == null || !(item instanceof SchoolDetailBean))
            return;
        BaseHouseInfoBean detailBean = ((SchoolDetailBean) item);
        helper.setText(R.id.tv_school_title, detailBean.getName());
        TextView infoTv = helper.getView(R.id.tv_school_info);
        // For example, 3 gardens and 0 rooms give "3个划片小区/0套在售房源", and the line stays visible
        // because only one count is zero.
        infoTv.setText(detailBean.getGardenCount()
                + "个划片小区/"
                + detailBean.getSaleRoomCount() + "套在售房源");
        // Hidden only when both counts are zero; otherwise shown again on a recycled view.
        if (detailBean.getGardenCount() == 0 && detailBean.getSaleRoomCount() == 0) {
            infoTv.setVisibility(View.GONE);
        } else {
            infoTv.setVisibility(View.VISIBLE);
        }
    }

    private void bindGardenItem(BaseAdapterHelper helper, SearchGarden item) {
        helper.setText(R.id.title, item.getName());
        if (item.getGardenPrice() != null) {
            // A price of 0 hides the average; any other value is formatted with the unit appended.
            if (item.getGardenPrice().getCurrentMonthPrice() == 0) {
                helper.setVisible(R.id.tvAvgPrice, false);
            } else {
                helper.setVisible(R.id.tvAvgPrice, true);
                helper.setSpannedText(R.id.tvAvgPrice, TextHelper.buildPriceSpan(context, FormatUtil.formatNumber(item.getGardenPrice().getCurrentMonthPrice(), null), "元/㎡"));
            }
            String ratio = item.getGardenPrice().getRatio();
            if (TextUtils.isEmpty(ratio)) {
                helper.setVisible(R.id.tvPriceState, false);
            } else {
                helper.setVisible(R.id.tvPriceState, true);
                // A leading minus selects the falling style: the sign is stripped and the text
                // gets a down arrow and green. Any other non-empty ratio keeps its text and gets
                // an up arrow and red.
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
        helper.setText(R.id.tvBuildDate, TextHelper.formatWithAffixes(String.valueOf(item.getCompletionDate()), "年建造", ""));
        // Only "SALE" shows the sale count; every other value, null included, shows the rent
        // count.
        if ("SALE".equals(houseType)) {
            helper.setText(R.id.tvRoomCount, item.getFormatSaleRoomCount());
        } else {
            helper.setText(R.id.tvRoomCount, item.getFormatRentRoomCount());
        }
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setSelectedIds(Set selectedIds) {
        this.selectedIds = selectedIds;
    }
}
