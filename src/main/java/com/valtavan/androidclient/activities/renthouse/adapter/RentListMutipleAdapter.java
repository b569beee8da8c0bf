/*
 * Renders the rent listing's mixed RecyclerView rows. convert picks a binder by item view type and
 * casts the item's content to the bean that binder expects. Listing rows show a house card marked
 * against a favorite-ID set supplied through setFavoriteIds. The subscribe row compares the
 * current filters with RentSubscibeUtils' saved subscriptions, and the house-type row opens
 * another listing screen with the same keyword. The delete and subscribe taps are only registered
 * as child clicks here, so the hosting screen handles them through the adapter's child-click
 * listener.
 */
package com.valtavan.androidclient.activities.renthouse.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeListActivity;
import com.valtavan.androidclient.activities.renthouse.RentSubscibeUtils;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.model.rent.CommuteCacheBean;
import com.valtavan.baselibrary.model.rent.RentListMultipleItem;
import com.valtavan.baselibrary.model.rent.RentSearchBean;
import com.valtavan.baselibrary.model.rent.TransportationEnum;
import com.valtavan.baselibrary.widget.houselist.SecondItemView;
import com.valtavan.user.garden.activity.QFGardenRecyclerViewListActivity;
import com.valtavan.user.map.R;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RentListMutipleAdapter extends BaseMultiItemQuickAdapter<RentListMultipleItem, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, RentListMultipleItem item) {
        if (item == null) return;
        // Types 1 and 5 share one binder and one layout. Types 2, 6, 8 and 9 fall through to
        // default, so they show their registered layout with no data bound.
        switch (item.getItemType()) {
            case 1:
            case 5:
                bindSecondhand(helper, (SecondhandDetailBean) item.getContent());
                break;
            case 4:
                bindRecommend(helper);
                break;
            case 3:
                bindHouseType(helper, (ChangeHouseTypeBean) item.getContent());
                break;
            case 10:
                bindSubscribe(helper, (LinkedHashMap<String, FilterBean>) item.getContent());
                break;
            case 7:
                bindCommute(helper, (CommuteCacheBean) item.getContent());
                break;
            default:
                break;
        }
    }
    
    /**
     * Shows the selected-filter summary and a subscribe button. The button is disabled and
     * labelled "subscribed" when these filters already match a saved subscription; otherwise it is
     * enabled and labelled as a subscribe action.
     */
    private void bindSubscribe(BaseViewHolder helper, LinkedHashMap<String, FilterBean> item) {
        TextView tvSubscribe = helper.getView(com.android.qfangpalm.R.id.tv_rent_subscribe);
        helper.addOnClickListener(com.android.qfangpalm.R.id.tv_rent_subscribe);
        TextView tvFilterText = helper.getView(com.android.qfangpalm.R.id.tv_filter_text);
        String s1p = RentSubscibeUtils.getFilterText(item, true);
        // When the summary is empty the text view is not written, so it keeps whatever the layout
        // or an earlier binding of a recycled view left in it.
        if (!TextUtils.isEmpty(s1p)){
            tvFilterText.setText("已选: " + s1p);
        }
        
        if (isSubscribed(item)){
            tvSubscribe.setEnabled(false);
            tvSubscribe.setText("已订阅");
        }else {
            tvSubscribe.setEnabled(true);
            tvSubscribe.setText("订阅需求");

        }


    }
    
    // Whether the given filters match one of the saved subscriptions
    private boolean isSubscribed(LinkedHashMap<String, FilterBean> item) {
        ArrayList<LinkedHashMap<String, FilterBean>> linkedHashMaps =
                RentSubscibeUtils.getSubscribeList();
        // Missing or empty input on either side counts as not subscribed.
        if (linkedHashMaps == null || linkedHashMaps.isEmpty() ||     item == null || item.isEmpty())
            return false;
        for (int i = 0; i < linkedHashMaps.size(); i++) {
            LinkedHashMap<String, FilterBean> subList = linkedHashMaps.get(i);
            // Only subscriptions with the same number of filter keys are compared, which makes the
            // match exact: a current {area, price} never matches a saved {area, price, rooms}.
            if (subList == null || subList.size() != item.size()){
                continue;
            }
            int count = 0;
            // count rises once for each key whose FilterBean value equals the saved one. A missing
            // key or a different value breaks out, and the next subscription is tried. With two
            // keys that both match, count reaches 2, which equals the size, so the method returns
            // true.
            for (Map.Entry<String, FilterBean> itemEntry : item.entrySet()) {
                String itemKey = itemEntry.getKey();
    
                FilterBean itemFilterBean = itemEntry.getValue();
    
                FilterBean subFilterBean = subList.get(itemKey);
    
                if (subFilterBean == null || itemFilterBean == null){
                    break;
                }
    
                if (!subFilterBean.getValue().equals(itemFilterBean.getValue())){
                    break;
                }
                else {
                    count++;
                }
                Logger.d("matchSubscribeList:   count = [" + count + "]");
                // The check sits inside the loop, so a full match returns at once without scanning
                // the remaining subscriptions.
                if (count == item.size()){
                    return true;
                }
            }


        }

        return false;
    }
    
    /**
     * Builds the commute summary line from the transport description, the time limit and the
     * destination name. Empty text stands in for a missing destination or transport.
     */
    private void bindCommute(BaseViewHolder helper, CommuteCacheBean item) {
        int commuteTime = item.getCommuteTime();
    
        RentSearchBean rentSearchBean = item.getRentSearchBean();
        String name = "";
        if (rentSearchBean != null)
            name = rentSearchBean.getName();
    
       
    
        TransportationEnum transportationEnum = item
                .getTransportationEnum();
        String desc = "";
        if (transportationEnum != null)
            desc = transportationEnum.getDesc();
    
        // A stored 35 is shown as 30: time 35 with transport desc D and name N reads
        // "以下房源:D30分钟以内到N". Any other value is shown as stored.
        if (commuteTime == 35)
            commuteTime = 30;
        helper.setText(com.android.qfangpalm.R.id.tv_commuting_desc, "以下房源:" + desc + commuteTime + "分钟以内到" + name);
    
        // The delete-icon tap is left to the host's child-click listener.
        helper.addOnClickListener(com.android.qfangpalm.R.id.iv_delte_commuting);
    
    }
    
    
    /**
     * Reuses the shared SecondItemView card in "RENT" mode and marks it against the favorite-ID
     * set. That set is whatever setFavoriteIds last stored, and it is null until the setter is
     * called.
     */
    private void bindSecondhand(BaseViewHolder helper, SecondhandDetailBean item) {
        SecondItemView itemView = helper.getView(R.id.house_item_view);
        itemView.bindDetail(item, "RENT");
        itemView.setHistoryChecked(favoriteIds, item.getId());
    }
    
    private void bindRecommend(BaseViewHolder helper) {
        helper.setText(R.id.tv_like, "符合条件的房源太少，为您推荐");
    }


    /**
     * Shows the search keyword in brackets, labelled with its house type. It also wires the button
     * to open that type's list screen, carrying the same keyword.
     */
    private void bindHouseType(BaseViewHolder helper, final ChangeHouseTypeBean item) {
        helper.setText(R.id.tv_house_type_key_word, "[" + item.getKeyword() + "]");
        if ("OFFICERENT".equals(item.getHouseType())) {
            helper.setText(R.id.tv_house_type, "写字楼");
        } else if ("OFFICESALE".equals(item.getHouseType())) {
            helper.setText(R.id.tv_house_type, "写字楼");
        } else if ("OFFICEGARDEN".equals(item.getHouseType())) {
            helper.setText(R.id.tv_house_type, "写字楼楼盘");
        } else if ("SALE".equals(item.getHouseType())) {
            helper.setText(R.id.tv_house_type, "二手房");
        }else if ("RENT".equals(item.getHouseType())) {
            helper.setText(R.id.tv_house_type, "租房");
        } else if ("GARDEN".equals(item.getHouseType())) {
            helper.setText(R.id.tv_house_type, "小区");
        }else if ("NEWHOUSE".equals(item.getHouseType())) {
            helper.setText(R.id.tv_house_type, "新房");
        } else {
            // Unrecognised types set the label to null rather than leaving a recycled row's old
            // text.
            helper.setText(R.id.tv_house_type, null);
        }


        helper.setOnClickListener(R.id.btn_to_other_house_type_list, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three office types go to one list screen, with the "OFFICE" extra telling it
                // which office mode to use. Sale and rent share another list screen, told apart by
                // the "bizType" extra. The garden and new-house screens receive only the keyword.
                final Intent intent = new Intent();
                if ("OFFICERENT".equals(item.getHouseType())) {
                    intent.setClass(mContext, OfficeListActivity.class);
                    intent.putExtra("OFFICE",OfficeEnum.RENT);

                } else if ("OFFICESALE".equals(item.getHouseType())) {
                    intent.setClass(mContext, OfficeListActivity.class);
                    intent.putExtra("OFFICE",OfficeEnum.SALE);

                } else if ("OFFICEGARDEN".equals(item.getHouseType())) {
                    intent.setClass(mContext, OfficeListActivity.class);
                    intent.putExtra("OFFICE",OfficeEnum.LOUPAN);
                }
                else if ("SALE".equals(item.getHouseType())) {
                    intent.setClass(mContext, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType","SALE");
                    
                }
                else if ("RENT".equals(item.getHouseType())) {
                    intent.setClass(mContext, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType","RENT");

                }
                else if ("GARDEN".equals(item.getHouseType())) {
                    intent.setClass(mContext, QFGardenRecyclerViewListActivity.class);
    
                }
                else if ("NEWHOUSE".equals(item.getHouseType())) {
                    intent.setClass(mContext, QFNewhouseListActivity.class);

                } else {
                    return;
                }
                // An unknown house type leaves the intent with no target class, so nothing is
                // started.
                intent.putExtra("keyWord",item.getKeyword());
                mContext.startActivity(intent);
            }
        });
    }
    
    /**
     * Favorite house IDs used to mark listing cards. The field is read each time a listing row
     * binds, so replacing it affects only rows bound afterwards.
     */
    private Set favoriteIds;

    private int mode;
    
    public void setFavoriteIds(Set favoriteIds) {
        this.favoriteIds = favoriteIds;
    }
    
    /**
     * Maps every view type to its layout, because BaseMultiItemQuickAdapter inflates rows by these
     * registrations. A type missing here has no layout to inflate.
     */
    public RentListMutipleAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_of_second);
        addItemType(5, R.layout.item_of_second);
        addItemType(2, R.layout.qf_item_lv_house_change_data_source);
        addItemType(3, R.layout.qf_item_lv_house_change_house_type);
        addItemType(4, R.layout.qf_item_lv_house_split_like);
        addItemType(8, R.layout.qf_item_lv_house_empty);
        addItemType(9, com.android.qfangpalm.R.layout.valtavan_emptyview);
        addItemType(6, R.layout.recycler_header);
        addItemType(7, com.android.qfangpalm.R.layout.item_rent_list_commuting);
        addItemType(10, com.android.qfangpalm.R.layout.item_rent_list_subscribe);
    }
}
