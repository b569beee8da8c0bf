/*
 * Binds a mixed list of house-search rows in a RecyclerView: second-hand listings, new homes, a
 * prompt to switch house type, a prompt to switch city data source, a recommendation tip, and
 * school or garden header cards. The constructor maps each item type to its row layout, and
 * convert dispatches on the item's type to a private binder that casts the item's content to the
 * matching bean. Callers set bizType and the history set before binding, because the second-hand
 * and garden binders read them. Two prompt rows also start other list screens on click, carrying
 * the keyword along.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.garden.activity.QFGardenListActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeBuildingListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.androidclient.pojo.base.SearchGarden;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.pojo.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.androidclient.pojo.secondHandHouse.SecondMultipleItem;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.houselist.NewHouseItemView;
import com.valtavan.baselibrary.widget.houselist.SecondItemView;

import java.util.List;
import java.util.Set;

public class HouseRecyclerViewMultipleAdapter extends BaseMultiItemQuickAdapter<SecondMultipleItem, BaseViewHolder> {
    private static final String LOG_TAG = "HouseRecyclerViewMuptipleAdapter";
    /**
     * Raw set passed, together with each second-hand listing's id, to that row's
     * setHistoryChecked; it stays null until setHistorySet is called.
     */
    private Set historySet;
    /**
     * Business type such as "SALE", handed to second-hand rows and used by garden rows to pick a
     * room count.
     */
    private String bizType;
    /**
     * Stored and returned through its accessors only; no binder here reads it.
     */
    private int selectedPosition;

    public HouseRecyclerViewMultipleAdapter(List<SecondMultipleItem> data) {
        super(data);

        // Each type convert handles needs a layout registered here so the base adapter can inflate
        // its row.
        addItemType(SecondMultipleItem.TYPE_NORMAL_HOUSE_ITEM, R.layout.item_of_second);
        addItemType(SecondMultipleItem.TYPE_NEWHOUSE_ITEM, R.layout.item_of_newhouse);
        addItemType(SecondMultipleItem.TYPE_CHANGE_HOUSE_ITEM, R.layout.qf_item_lv_house_change_house_type);
        addItemType(SecondMultipleItem.TYPE_CHANGE_DATASOURCE_ITEM, R.layout.qf_item_lv_house_change_data_source);
        addItemType(SecondMultipleItem.TYPE_SPLIT_LINE_ITEM, R.layout.qf_item_lv_house_split_like);
        addItemType(SecondMultipleItem.TYPE_SCHOOL_ITEM, R.layout.layout_house_list_school_top);
        addItemType(SecondMultipleItem.TYPE_GARDEN_ITEM, R.layout.qf_item_list_house_top);
        addItemType(SecondMultipleItem.TYPE_EMPTY, R.layout.qf_item_lv_house_empty);
    }

    private void convertEmpty(BaseViewHolder helper, SecondMultipleItem item) {

    }

    /**
     * Shows the searched keyword in brackets and fills a grid with the recommended cities,
     * creating a fresh DataSourceAdapter on every bind.
     */
    private void convertDataSource(BaseViewHolder helper, SecondMultipleItem item) {
        ChangeDataSourBean bean = (ChangeDataSourBean) item.getContent();
        helper.setText(R.id.tv_data_source_key_word, "[" + bean.getKeyword() + "]");
        DataSourceAdapter adapter = new DataSourceAdapter(mContext, R.layout.qf_item_gv_data_source, bean.getRecommendCityList());
        helper.setAdapter(R.id.gv_data_source, adapter);
        // The listener captures this row's bean, so position indexes the same recommendCityList.
        // Tapping the third city, position 2, opens the house list with the keyword and element
        // 2's data source as temp_data_source.
        helper.setOnItemClickListener(R.id.gv_data_source, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent houseListIntent = new Intent(mContext, QFHouseListActivity.class);

                houseListIntent.putExtra("keyWord", bean.getKeyword());
                houseListIntent.putExtra("temp_data_source", bean.getRecommendCityList().get(position).getDataSource());
                mContext.startActivity(houseListIntent);
            }
        });
    }

    /**
     * Labels the row with a Chinese name for the house type and wires the button that reopens the
     * search under that type.
     */
    private void convertHouseType(BaseViewHolder helper, SecondMultipleItem item) {
        ChangeHouseTypeBean bean = (ChangeHouseTypeBean) item.getContent();
        // A keyword "abc" becomes "[abc]", the same bracketing the data-source row uses.
        helper.setText(R.id.tv_house_type_key_word, new StringBuffer("[").append(bean.getKeyword()).append(']').toString());
        String houseType;
        // Both office codes share one label, and any code not listed leaves the label null.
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
        } else {
            houseType = null;
        }
        helper.setText(R.id.tv_house_type, houseType);

        //直接跳转到其他列表的关键字;
        helper.setOnClickListener(R.id.btn_to_other_house_type_list, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Each house type chooses the list screen and bizType; an unmatched type starts
                // nothing.
                if ("OFFICERENT".equals(bean.getHouseType())) {
                    // The two office codes open the same screen and differ only in the bizType
                    // extra, RENT or SALE.
                    intent.setClass(mContext, OfficeBuildingListActivity.class);
                    intent.putExtra("bizType", "RENT");
                } else if ("OFFICESALE".equals(bean.getHouseType())) {
                    intent.setClass(mContext, OfficeBuildingListActivity.class);
                    intent.putExtra("bizType", "SALE");
                } else if ("SALE".equals(bean.getHouseType())) {
                    intent.setClass(mContext, QFHouseListActivity.class);
                    intent.putExtra("bizType", "SALE");
                } else if ("RENT".equals(bean.getHouseType())) {
                    intent.putExtra("bizType", "RENT");
                    intent.setClass(mContext, QFHouseListActivity.class);
                } else if ("GARDEN".equals(bean.getHouseType())) {
                    // Garden and new-home lists receive only the keyword, with no bizType extra.
                    intent.setClass(mContext, QFGardenListActivity.class);
                } else if ("NEWHOUSE".equals(bean.getHouseType())) {
                    intent.setClass(mContext, QFNewhouseListActivity.class);
                } else {
                    return;
                }
                // Every matched branch reaches this point, so each target list gets the keyword.
                intent.putExtra("keyWord", bean.getKeyword());
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Switches the new-home row's ad flag on before handing it the bean.
     */
    private void convertNewHouse(BaseViewHolder helper, SecondMultipleItem item) {
        final NewHouseDetailBean data = (NewHouseDetailBean) item.getContent();
        NewHouseItemView houseItemView = helper.getView(R.id.house_item_view);
        houseItemView.setShowAd(true);
        houseItemView.setData(data);
    }

    /**
     * Hands the row the listing with the adapter-wide bizType, then the history set with this
     * listing's id.
     */
    private void convertSecondHand(BaseViewHolder helper, SecondMultipleItem item) {
        final SecondhandDetailBean data = (SecondhandDetailBean) item.getContent();
        SecondItemView houseItemView = helper.getView(R.id.house_item_view);
        houseItemView.bindDetail(data, bizType);
        houseItemView.setHistoryChecked(historySet, data.getId());
    }


    /**
     * The tip text is fixed, and the item's content is not read.
     */
    private void convertLikeTip(BaseViewHolder helper, SecondMultipleItem item) {
        helper.setText(R.id.tv_like, "符合条件的房源太少，为您推荐");
    }

    /**
     * Fills the garden header card with the name, monthly average price, price trend, region,
     * build year and a room count chosen by bizType.
     */
    private void convertGarden(BaseViewHolder helper, SecondMultipleItem item) {
        SearchGarden bean = (SearchGarden) item.getContent();
        helper.setText(R.id.title, bean.getName());

        // Without a price object, both the average price and the trend are hidden.
        if (bean.getGardenPrice() != null) {
            // A current-month price of 0 counts as no price, so the average is hidden rather than
            // shown as zero.
            if (bean.getGardenPrice().getCurrentMonthPrice() == 0) {
                helper.setVisible(R.id.tvAvgPrice, false);
            } else {
                helper.setVisible(R.id.tvAvgPrice, true);
                // The price goes through FormatUtil.formatNumber and is paired with the
                // per-square-metre unit in a sized span.
                CharSequence avgPrice = TextHelper.buildSizedPriceSpan(mContext, FormatUtil.formatNumber(bean.getGardenPrice().getCurrentMonthPrice(), null), "元/㎡");
                helper.setText(R.id.tvAvgPrice, avgPrice);
            }

            String priceRatio = bean.getGardenPrice().getRatio();
            // TextUtils.isEmpty treats both null and an empty ratio as missing, which hides the
            // trend.
            if (TextUtils.isEmpty(priceRatio)) {
                helper.setVisible(R.id.tvPriceState, false);
            } else {
                helper.setVisible(R.id.tvPriceState, true);
                // A leading minus marks a fall. "-3.5" loses its sign and "3.5" is formatted with
                // the percent suffix and a down arrow in green. A ratio of "3.5" keeps its text
                // and gets an up arrow in red.
                if (priceRatio != null && priceRatio.startsWith("-")) {
                    String priceState = TextHelper.formatOrDefault(priceRatio.substring(1), "", "%", "↓ ");
                    helper.setText(R.id.tvPriceState, priceState);
                    helper.setTextColor(R.id.tvPriceState, mContext.getResources().getColor(R.color.bg_green_8bc21));
                } else {
                    String priceState = TextHelper.formatOrDefault(priceRatio, "", "%", "↑ ");
                    helper.setText(R.id.tvPriceState, priceState);
                    helper.setTextColor(R.id.tvPriceState, mContext.getResources().getColor(R.color.red_f00a0a));
                }
            }
        } else {
            helper.setVisible(R.id.tvAvgPrice, false);
            helper.setVisible(R.id.tvPriceState, false);
        }

        helper.setText(R.id.tvArea, bean.getFormatRegion());
        // The completion date is turned into a string and wrapped by formatWithAffixes with the
        // build-year text.
        String buildDate = TextHelper.formatWithAffixes(String.valueOf(bean.getCompletionDate()), "年建造", "");
        helper.setText(R.id.tvBuildDate, buildDate);
        // Any bizType other than "SALE", null included, shows the rent room count.
        if ("SALE".equals(bizType)) {
            helper.setText(R.id.tvRoomCount, bean.getFormatSaleRoomCount());
        } else {
            helper.setText(R.id.tvRoomCount, bean.getFormatRentRoomCount());
        }
    }

    /**
     * Shows the school name and a line with its assigned garden count and its rooms on sale.
     */
    private void convertSchool(BaseViewHolder helper, SecondMultipleItem item) {
        BaseHouseInfoBean bean = (SchoolDetailBean) item.getContent();
        helper.setText(R.id.tv_school_title, bean.getName());
        TextView tvSchoolInfo = helper.getView(R.id.tv_school_info);
        // 3 gardens and 0 rooms give "3个划片小区/0套在售房源". The text is set before the visibility check,
        // so a hidden line still holds it.
        tvSchoolInfo.setText(bean.getGardenCount() + "个划片小区/" + bean.getSaleRoomCount() + "套在售房源");
        // The info line is hidden only when both counts are zero; otherwise it is shown.
        if (bean.getGardenCount() == 0 && bean.getSaleRoomCount() == 0) {
            tvSchoolInfo.setVisibility(View.GONE);
        } else {
            tvSchoolInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null item binds nothing and leaves the holder as it was. The split-line type shows the tip
     * row. Types without a case, such as TYPE_EMPTY, inflate their layout but are left unbound.
     */
    @Override
    protected void convert(BaseViewHolder helper, SecondMultipleItem item) {
        if (item == null) return;
        switch (item.getItemType()) {
            case SecondMultipleItem.TYPE_NORMAL_HOUSE_ITEM:
                convertSecondHand(helper, item);
                break;
            case SecondMultipleItem.TYPE_NEWHOUSE_ITEM:
                convertNewHouse(helper, item);
                break;
            case SecondMultipleItem.TYPE_CHANGE_HOUSE_ITEM:
                convertHouseType(helper, item);
                break;
            case SecondMultipleItem.TYPE_CHANGE_DATASOURCE_ITEM:
                convertDataSource(helper, item);
                break;
            case SecondMultipleItem.TYPE_SPLIT_LINE_ITEM:
                convertLikeTip(helper, item);
                break;
            case SecondMultipleItem.TYPE_SCHOOL_ITEM:
                convertSchool(helper, item);
                break;
            case SecondMultipleItem.TYPE_GARDEN_ITEM:
                convertGarden(helper, item);
                break;
            default:
                break;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    /**
     * The set is kept by reference, so rows bound afterwards see this set and its later contents.
     */
    public void setHistorySet(Set historySet) {
        this.historySet = historySet;
    }

    public Set getHistorySet() {
        return historySet;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBizType() {
        return this.bizType;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
