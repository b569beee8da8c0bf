/*
 * Binds a mixed list: office rent or sale rows, a garden summary row, a prompt to switch to
 * another house type, and a recommendation divider. convert picks the binding from the layout id
 * the helper was inflated with, so each item's class must match its layout (GardenDetailBean,
 * SearchGarden or ChangeHouseTypeBean) or the cast fails. The first constructor uses one office
 * layout for every row; the MultiItemTypeSupport constructor lets the caller choose the layout per
 * item. bizType is fixed at construction. favoriteIds stays null until setFavoriteIds is called
 * and is handed to each office row as it is.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.baselibrary.model.base.SearchGarden;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.houselist.OfficeItemView;
import com.valtavan.user.garden.activity.QFGardenRecyclerViewListActivity;
import com.valtavan.user.map.R;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;

import java.util.HashSet;
import java.util.Set;

public class OfficeBuildingListAdapter<T> extends QuickAdapter<T> {
    private static final String TAG = "OfficeBuildingListAdapt";
    /**
     * Only stored and returned through setListType and getListType; binding does not read it.
     */
    private int listType;

    private String bizType;
    /**
     * Raw Set handed to each OfficeItemView together with that row's id.
     */
    private Set favoriteIds;

    /**
     * Every row uses item_of_officebuilding here, so every item must be a GardenDetailBean.
     */
    public OfficeBuildingListAdapter(Activity activity, String bizType) {
        super(activity, R.layout.item_of_officebuilding);
        setBizType(bizType);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, T item) {
        // The layout id decides which branch binds the row. With the single-layout constructor
        // only the first branch can match.
        int layoutId = helper.getLayoutId();

        if (layoutId == R.layout.item_of_officebuilding) {//写字楼 租售列表
            GardenDetailBean gardenDetailBean = (GardenDetailBean) item;
            OfficeItemView officeItemView = (OfficeItemView) helper.getView(R.id.house_item_view);
            officeItemView.bindDetail(gardenDetailBean, bizType);
            officeItemView.setHistoryChecked(favoriteIds, gardenDetailBean.getId());
        } else if (layoutId == R.layout.qf_item_list_house_top) {
            bindGardenItem(helper, (SearchGarden) item);
        } else if (layoutId == R.layout.qf_item_lv_house_change_house_type) {
            bindHouseTypeItem(helper, (ChangeHouseTypeBean) item);
        } else if (layoutId == R.layout.qf_item_lv_house_split_like) {
            bindLikeHint(helper);
        }
    }

    private void setBizType(String bizType) {
        this.bizType = bizType;
    }

    /**
     * Passes no initial data and no fixed layout, so viewTypeSupport chooses the layouts. The
     * third argument is stored as bizType.
     */
    public OfficeBuildingListAdapter(Activity activity, MultiItemTypeSupport<T> viewTypeSupport, String source) {
        super(activity, null, viewTypeSupport);
        setBizType(source);
    }

    private void bindHouseTypeItem(BaseAdapterHelper helper, final ChangeHouseTypeBean houseBean) {
        // The keyword is wrapped in square brackets, e.g. "abc" shows "[abc]". StringBuffer.append
        // turns a null keyword into "[null]".
        helper.setText(R.id.tv_house_type_key_word, new StringBuffer("[").append(houseBean.getKeyword()).append(']').toString());
        // Both office types get the same label. An unknown or null house type leaves type null,
        // and that null is passed to setText.
        String type = null;
        if ("OFFICERENT".equals(houseBean.getHouseType()) || "OFFICESALE".equals(houseBean.getHouseType())) {
            type = "写字楼";
        } else if ("SALE".equals(houseBean.getHouseType())) {
            type = "二手房";
        } else if ("RENT".equals(houseBean.getHouseType())) {
            type = "租房";
        } else if ("GARDEN".equals(houseBean.getHouseType())) {
            type = "小区";
        } else if ("NEWHOUSE".equals(houseBean.getHouseType())) {
            type = "新房";
        }
        helper.setText(R.id.tv_house_type, type);
        // The listener captures houseBean, so the target screen depends on the bean bound at that
        // time, not on what the row shows later.
        helper.setOnClickListener(R.id.btn_to_other_house_type_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // An unknown house type starts nothing.
                if ("OFFICERENT".equals(houseBean.getHouseType())) {
                    // Office lists get an OfficeEnum under the OFFICE extra and house lists get a
                    // bizType string. The garden and new-house lists get only the keyword.
                    intent.setClass(context, OfficeListActivity.class);
                    intent.putExtra("OFFICE", OfficeEnum.RENT);
                } else if ("OFFICESALE".equals(houseBean.getHouseType())) {
                    intent.setClass(context, OfficeListActivity.class);
                    intent.putExtra("OFFICE", OfficeEnum.SALE);
                } else if ("SALE".equals(houseBean.getHouseType())) {
                    intent.setClass(context, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType", "SALE");
                } else if ("RENT".equals(houseBean.getHouseType())) {
                    intent.setClass(context, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType", "RENT");
                } else if ("GARDEN".equals(houseBean.getHouseType())) {
                    intent.setClass(context, QFGardenRecyclerViewListActivity.class);
                } else if ("NEWHOUSE".equals(houseBean.getHouseType())) {
                    intent.setClass(context, QFNewhouseListActivity.class);
                } else {
                    return;
                }
                // Every recognised type also receives the keyword under keyWord before the
                // activity starts.
                intent.putExtra("keyWord", houseBean.getKeyword());
                context.startActivity(intent);
            }
        });
    }

    private void bindLikeHint(BaseAdapterHelper helper) {
        helper.setText(R.id.tv_like, "符合条件的房源太少，为您推荐");
    }

    private void bindGardenItem(BaseAdapterHelper helper, SearchGarden gardenDetailBean) {
        if (gardenDetailBean != null) {
            helper.setText(cn.udesk.R.id.title, gardenDetailBean.getName());
            // The average price shows only when gardenPrice exists and currentMonthPrice is
            // non-zero. The price view and its container are shown or hidden together.
            if (null != gardenDetailBean.getGardenPrice() && 0 != gardenDetailBean.getGardenPrice().getCurrentMonthPrice()) {
                helper.setVisible(R.id.tvAvgPrice, true);
                helper.setVisible(R.id.layout_price, true);
                helper.setSpannedText(R.id.tvAvgPrice, TextHelper.buildPriceSpan(context, FormatUtil.formatNumber(gardenDetailBean.getGardenPrice().getCurrentMonthPrice(), null), "元/㎡"));
            } else {
                helper.setVisible(R.id.tvAvgPrice, false);
                helper.setVisible(R.id.layout_price, false);
            }
            // String concatenation turns ratio into text. A null gardenPrice gives an empty
            // string, which hides the state view.
            String proportion = gardenDetailBean.getGardenPrice() != null ? gardenDetailBean.getGardenPrice().getRatio() + "" : "";
            if (TextUtils.isEmpty(proportion)) {
                helper.setVisible(R.id.tvPriceState, false);
            } else {
                helper.setVisible(R.id.tvPriceState, true);
                // A leading minus marks a fall. It is stripped, e.g. "-3.5" passes "3.5", and
                // shown with ↓ and % in green. Anything else, including zero, gets ↑ in red.
                if (proportion != null && proportion.startsWith("-")) {
                    helper.setText(R.id.tvPriceState, TextHelper.formatOrDefault(proportion.substring(1), "", "%", "↓ "));
                    helper.setTextColor(R.id.tvPriceState, context.getResources().getColor(R.color.bg_green_8bc21));
                } else {
                    helper.setText(R.id.tvPriceState, TextHelper.formatOrDefault(proportion, "", "%", "↑ "));
                    helper.setTextColor(R.id.tvPriceState, context.getResources().getColor(R.color.red_f00a0a));
                }
            }

        } else {
            // A null bean hides both price views and returns early, so the area, build date and
            // room count views keep whatever they showed before.
            helper.setVisible(R.id.tvAvgPrice, false);
            helper.setVisible(R.id.tvPriceState, false);
            return;
        }
        // Parent region name and region name are joined by one space; Java string concatenation
        // shows a null name as "null".
        helper.setText(R.id.tvArea, gardenDetailBean.getRegionParentName() + " " + gardenDetailBean.getRegionName());
        helper.setText(R.id.tvBuildDate, TextHelper.formatWithAffixes(gardenDetailBean.getCompletionDate(), "年建造", ""));

        // This is an exact, case-sensitive match. Any other bizType shows the sale count, e.g. 12
        // sale rooms gives 售12套.
        if ("RENT".equals(bizType)) {
            helper.setText(R.id.tvRoomCount, "租" + gardenDetailBean.getRentRoomCount() + "套");
        } else {
            helper.setText(R.id.tvRoomCount, "售" + gardenDetailBean.getSaleRoomCount() + "套");
        }
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getListType() {
        return listType;
    }

    public void setFavoriteIds(HashSet<String> favoriteIds) {
        this.favoriteIds = favoriteIds;
    }
}
