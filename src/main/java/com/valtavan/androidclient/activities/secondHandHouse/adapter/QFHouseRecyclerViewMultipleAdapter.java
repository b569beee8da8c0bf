/*
 * Binds one RecyclerView that mixes listing rows, rows suggesting another house type or another
 * city, a recommendation divider, and school and garden header rows. The constructor maps each
 * item type to a layout, and convert sends each item to a binder that casts the item's content to
 * the bean for that type. The owner sets bizType and selectedIds through setters, and every later
 * binding reads them: bizType chooses sale or rent wording and counts, and selectedIds goes with
 * each listing id to the row's history check. Suggestion rows start other list screens with the
 * row's keyword when tapped.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.base.SearchGarden;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.androidclient.pojo.secondHandHouse.SecondMultipleItem;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.DataSourceAdapter;
import com.valtavan.baselibrary.widget.houselist.NewHouseItemView;
import com.valtavan.baselibrary.widget.houselist.SecondItemView;
import com.valtavan.user.garden.activity.QFGardenRecyclerViewListActivity;
import com.valtavan.user.map.R;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;

import java.util.List;
import java.util.Set;

/**
 * 用于二手房/租房/新房列表的适配器
 */

public class QFHouseRecyclerViewMultipleAdapter extends BaseMultiItemQuickAdapter<SecondMultipleItem, BaseViewHolder> {
    private static final String TAG = "HouseRecyclerViewMuptipleAdapter";
    /**
     * Sale-or-rent code. It is passed to every listing row, and convertGarden compares it with
     * "SALE". Any other value, null included, gives the rent count.
     */
    private String bizType;
    private int mode;
    /**
     * Raw set of ids handed unchanged to each second-hand row. It stays null until setSelectedIds
     * is called.
     */
    private Set selectedIds;

    /**
     * TYPE_EMPTY gets a layout here but has no branch in convert, so its row is shown just as
     * inflated.
     */
    public QFHouseRecyclerViewMultipleAdapter(List<SecondMultipleItem> data) {
        super(data);
        addItemType(SecondMultipleItem.TYPE_NORMAL_HOUSE_ITEM, R.layout.item_of_second);
        addItemType(SecondMultipleItem.TYPE_NEWHOUSE_ITEM, R.layout.item_of_newhouse);
        addItemType(SecondMultipleItem.TYPE_CHANGE_HOUSE_ITEM, R.layout.qf_item_lv_house_change_house_type);
        addItemType(SecondMultipleItem.TYPE_CHANGE_DATASOURCE_ITEM, R.layout.qf_item_lv_house_change_data_source);
        addItemType(SecondMultipleItem.TYPE_SPLIT_LINE_ITEM, R.layout.qf_item_lv_house_split_like);
        addItemType(SecondMultipleItem.TYPE_SCHOOL_ITEM, R.layout.layout_house_list_school_top);
        addItemType(SecondMultipleItem.TYPE_GARDEN_ITEM, R.layout.qf_item_list_house_top);
        addItemType(SecondMultipleItem.TYPE_EMPTY, R.layout.qf_item_lv_house_empty);

    }

    @Override
    protected void convert(BaseViewHolder holder, SecondMultipleItem item) {
        // A null item is skipped, so the holder keeps whatever it showed before.
        if (item == null) return;
        // There is no default branch, so TYPE_EMPTY and any unregistered type are left unbound.
        switch (item.getItemType()) {
            case SecondMultipleItem.TYPE_NORMAL_HOUSE_ITEM:
                convertSecondHand(holder, item);
                break;
            case SecondMultipleItem.TYPE_NEWHOUSE_ITEM:
                convertNewHouse(holder, item);
                break;
            case SecondMultipleItem.TYPE_CHANGE_HOUSE_ITEM:
                convertHouseType(holder, item);
                break;
            case SecondMultipleItem.TYPE_CHANGE_DATASOURCE_ITEM:
                convertDataSource(holder, item);
                break;
            case SecondMultipleItem.TYPE_SPLIT_LINE_ITEM:
                convertNoMatchTip(holder, item);
                break;
            case SecondMultipleItem.TYPE_SCHOOL_ITEM:
                convertSchool(holder, item);
                break;
            case SecondMultipleItem.TYPE_GARDEN_ITEM:
                convertGarden(holder, item);
                break;
        }
    }

    /**
     * Shows the keyword in brackets, for example "[abc]", and a grid of recommended cities.
     * Tapping a city reopens the house list with the same keyword and that city's data source.
     */
    private void convertDataSource(BaseViewHolder holder, SecondMultipleItem item) {
        ChangeDataSourBean changeDataSourBean = (ChangeDataSourBean) item.getContent();
        holder.setText(R.id.tv_data_source_key_word, "[" + changeDataSourBean.getKeyword() + "]");
        holder.setAdapter(R.id.gv_data_source, new DataSourceAdapter(mContext, R.layout.qf_item_gv_data_source, changeDataSourBean.getRecommendCityList()));
        holder.setOnItemClickListener(R.id.gv_data_source, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                Intent intent = new Intent(mContext, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("keyWord", changeDataSourBean.getKeyword());

                // The grid position indexes the same list that was given to DataSourceAdapter, so
                // the tapped cell and the chosen city match as long as that list is not changed
                // after binding.
                QFCity tempCity = changeDataSourBean.getRecommendCityList().get(position);
                intent.putExtra("temp_data_source", tempCity.getDataSource());

                mContext.startActivity(intent);
            }
        });
    }


    /**
     * 提示符合条件的房源太少
     */
    private void convertNoMatchTip(BaseViewHolder helper, SecondMultipleItem item) {
        // Fixed tip text. The item itself is not read.
        helper.setText(R.id.tv_like, "符合条件的房源太少，为您推荐");
    }

    /**
     * Turns the item's house-type code into a display label, then wires the button to the matching
     * list screen. The click handler repeats the same code checks to pick its destination.
     */
    private void convertHouseType(BaseViewHolder holder, SecondMultipleItem item) {

        ChangeHouseTypeBean bean = (ChangeHouseTypeBean) item.getContent();
        holder.setText(R.id.tv_house_type_key_word, new StringBuffer("[").append(bean.getKeyword()).append(']').toString());
        // Stays null for an unrecognised or null code, so the label is set with null text.
        String houseTypeName = null;
        // The three office codes are checked first. The two office listing codes share one label.
        if ("OFFICERENT".equals(bean.getHouseType())) {
            houseTypeName = "写字楼";
        } else if ("OFFICESALE".equals(bean.getHouseType())) {
            houseTypeName = "写字楼";
        } else if ("OFFICEGARDEN".equals(bean.getHouseType())) {
            houseTypeName = "写字楼楼盘";
        } else {
            if ("SALE".equals(bean.getHouseType())) {
                houseTypeName = "二手房";
            } else if ("RENT".equals(bean.getHouseType())) {
                houseTypeName = "租房";
            } else if ("GARDEN".equals(bean.getHouseType())) {
                houseTypeName = "小区";
            } else if ("NEWHOUSE".equals(bean.getHouseType())) {
                houseTypeName = "新房";
            }
        }
        holder.setText(R.id.tv_house_type, houseTypeName);
        holder.setOnClickListener(R.id.btn_to_other_house_type_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent to_intent = new Intent();
                    // Office codes open the office list with an OfficeEnum extra. SALE and RENT
                    // open the house list with a bizType extra. GARDEN and NEWHOUSE open their own
                    // lists with no extra, and any other code falls back to the SALE house list.
                    if ("OFFICERENT".equals(bean.getHouseType())) {
                        to_intent.setClass(mContext, OfficeListActivity.class);
                        to_intent.putExtra("OFFICE", OfficeEnum.RENT);
                    } else if ("OFFICESALE".equals(bean.getHouseType())) {
                        to_intent.setClass(mContext, OfficeListActivity.class);
                        to_intent.putExtra("OFFICE", OfficeEnum.SALE);
                    } else if ("OFFICEGARDEN".equals(bean.getHouseType())) {
                        to_intent.setClass(mContext, OfficeListActivity.class);
                        to_intent.putExtra("OFFICE", OfficeEnum.LOUPAN);
                    } else if ("SALE".equals(bean.getHouseType())) {
                        to_intent.setClass(mContext, QFHouseRecyclerViewListActivity.class);
                        to_intent.putExtra("bizType", "SALE");

                    } else if ("RENT".equals(bean.getHouseType())) {
                        to_intent.setClass(mContext, QFHouseRecyclerViewListActivity.class);
                        to_intent.putExtra("bizType", "RENT");
                    } else if ("GARDEN".equals(bean.getHouseType())) {
                        to_intent.setClass(mContext, QFGardenRecyclerViewListActivity.class);
                    } else if ("NEWHOUSE".equals(bean.getHouseType())) {
                        to_intent.setClass(mContext, QFNewhouseListActivity.class);
                    } else {
                        to_intent.setClass(mContext, QFHouseRecyclerViewListActivity.class);
                        to_intent.putExtra("bizType", "SALE");

                    }
                    // The keyword is added whatever destination was chosen.
                    to_intent.putExtra("keyWord", bean.getKeyword());
                    mContext.startActivity(to_intent);
                } catch (Exception e) {
                    String tempTypeStr = bean.getHouseType();
                    String tempKeywordStr = bean.getKeyword();
                    ExceptionReportUtil.report(getClass(), e, "type:" + tempTypeStr + "keywords:" + tempKeywordStr);
                }

            }
        });

    }

    private void convertNewHouse(BaseViewHolder holder, SecondMultipleItem item) {
        NewHouseItemView newHouseItemView = holder.getView(R.id.house_item_view);
        // The ad flag is switched on for every new-house row before its data is set.
        newHouseItemView.setShowAd(true);
        newHouseItemView.setData((NewHouseDetailBean) item.getContent());
    }

    private void convertSecondHand(BaseViewHolder holder, SecondMultipleItem item) {
        SecondhandDetailBean secondhandDetailBean = (SecondhandDetailBean) item.getContent();
        SecondItemView secondItemView = holder.getView(R.id.house_item_view);
        // The shared bizType lets the same item view render either a sale or a rent listing.
        secondItemView.bindDetail(secondhandDetailBean, bizType);
        secondItemView.setHistoryChecked(selectedIds, secondhandDetailBean.getId());
    }

    private void convertSchool(BaseViewHolder holder, SecondMultipleItem item) {
        SchoolDetailBean schoolDetailBean = (SchoolDetailBean) item.getContent();
        // A null bean returns before any view is touched, so a recycled holder keeps the previous
        // school's text.
        if (schoolDetailBean == null) return;
        holder.setText(R.id.tv_school_title, schoolDetailBean.getName());
        TextView secHouseType = holder.getView(R.id.tv_school_info);
        // For example, 3 gardens and 12 rooms give "3个划片小区/12套在售房源".
        secHouseType.setText(schoolDetailBean.getGardenCount() + "个划片小区/" + schoolDetailBean.getSaleRoomCount() + "套在售房源");
        // The info line is hidden only when both counts are zero; otherwise it is shown.
        if (schoolDetailBean.getGardenCount() == 0 && schoolDetailBean.getSaleRoomCount() == 0) {
            secHouseType.setVisibility(View.GONE);
        } else {
            secHouseType.setVisibility(View.VISIBLE);
        }
    }


    public String getBizType() {
        return bizType;
    }

    public Set getSelectedIds() {
        return selectedIds;
    }

    /**
     * Only stores the reference. Rows already bound are not refreshed until the adapter rebinds
     * them.
     */
    public void setSelectedIds(Set selectedIds) {
        this.selectedIds = selectedIds;
    }

    /**
     * Rows bound after this call use the new value. Rows already on screen keep the old wording
     * until rebound.
     */
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Fills a garden header row: name, average price, price trend, region, build year and room
     * count. Each optional part is hidden when its data is absent.
     */
    private void convertGarden(BaseViewHolder holder, SecondMultipleItem item) {
        SearchGarden bean = (SearchGarden) item.getContent();
        if (bean == null) return;
        // The title id is taken from a different R class than the other ids in this row.
        holder.setText(cn.udesk.R.id.title, bean.getName());
        // With no price object, both the price view and the trend view are hidden.
        if (bean.getGardenPrice() != null) {
            // A current-month price of 0 is treated as no price, and the view is hidden.
            if (bean.getGardenPrice().getCurrentMonthPrice() == 0) {
                holder.setVisible(R.id.tvAvgPrice, false);
            } else {
                holder.setVisible(R.id.tvAvgPrice, true);
                holder.setText(R.id.tvAvgPrice, TextHelper.buildSizedPriceSpan(mContext, FormatUtil.formatNumber(bean.getGardenPrice().getCurrentMonthPrice(), null), "元/㎡"));
            }
            String ratio = bean.getGardenPrice().getRatio();
            if (TextUtils.isEmpty(ratio)) {
                holder.setVisible(R.id.tvPriceState, false);
            } else {
                holder.setVisible(R.id.tvPriceState, true);
                // A ratio starting with "-" is shown without its sign, with a down arrow and in
                // green: "-2.5" passes "2.5" with prefix "↓ " and suffix "%". Any other ratio gets
                // an up arrow and red.
                if (ratio != null && ratio.startsWith("-")) {
                    holder.setText(R.id.tvPriceState, TextHelper.formatOrDefault(ratio.substring(1), "", "%", "↓ "));
                    holder.setTextColor(R.id.tvPriceState, mContext.getResources().getColor(R.color.bg_green_8bc21));
                } else {
                    holder.setText(R.id.tvPriceState, TextHelper.formatOrDefault(ratio, "", "%", "↑ "));
                    holder.setTextColor(R.id.tvPriceState, mContext.getResources().getColor(R.color.red_f00a0a));
                }
            }
        } else {
            holder.setVisible(R.id.tvAvgPrice, false);
            holder.setVisible(R.id.tvPriceState, false);
        }
        holder.setText(R.id.tvArea, bean.getFormatRegion());
        // A completion date range is preferred. Without one, the single completion date is
        // converted with String.valueOf and given the "年建造" suffix.
        if (TextUtils.isEmpty(bean.getCompletionDateRange())) {
            holder.setText(R.id.tvBuildDate, TextHelper.formatWithAffixes(String.valueOf(bean.getCompletionDate()), "年建造", ""));
        } else {
            holder.setText(R.id.tvBuildDate, bean.getCompletionDateRange() + "年建造");
        }
        // Only the exact value "SALE" shows the sale-room count. Every other bizType shows the
        // rent-room count.
        if ("SALE".equals(bizType)) {
            holder.setText(R.id.tvRoomCount, bean.getFormatSaleRoomCount());
        } else {
            holder.setText(R.id.tvRoomCount, bean.getFormatRentRoomCount());
        }
    }
}
