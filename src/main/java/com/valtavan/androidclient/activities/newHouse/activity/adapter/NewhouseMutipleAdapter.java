/*
 * Binds a mixed list of search-result rows by integer item type. The constructor ties each type to
 * a layout, and convertMultipleItem casts each MultipleItem's content to the bean that type
 * carries before passing it to a per-type binder. New-house rows fill the image, sale tag, title,
 * open date, address, average price, first group-buy title and feature labels. Data-source and
 * house-type rows show the bracketed keyword and start another list activity when tapped, passing
 * that keyword on.
 */
package com.valtavan.androidclient.activities.newHouse.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.garden.activity.QFGardenListActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeBuildingListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.DataSourceAdapter;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.garden.GardenOfListItemBean;
import com.valtavan.androidclient.pojo.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.androidclient.pojo.newhouse.MultipleItem;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseListItem;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

import java.util.List;

public class NewhouseMutipleAdapter extends BaseMultiItemQuickAdapter {
    private int lastPosition;

    /**
     * Types 4 and 7 get a layout here but no binding in convertMultipleItem, so their rows show
     * the layout exactly as inflated.
     */
    public NewhouseMutipleAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_new_house_lv);
        addItemType(2, R.layout.qf_item_lv_house_change_data_source);
        addItemType(3, R.layout.qf_item_lv_house_change_house_type);
        addItemType(5, R.layout.qf_item_lv_house_split_like);
        addItemType(4, R.layout.qf_item_lv_house_empty);
        addItemType(7, R.layout.recycler_header);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes every element of the data list is a MultipleItem; any other object
        // throws ClassCastException here.
        convertMultipleItem(helper, (MultipleItem) item);
    }
    protected void convertMultipleItem(BaseViewHolder helper, MultipleItem item) {
        // A null item binds nothing, so a recycled holder keeps whatever it last showed.
        if (item == null) {
            return;
        }
        // Each case casts getContent() to the bean its type expects, so an item whose type and
        // content disagree throws ClassCastException.
        switch (item.getItemType()) {
            case 1:
                NewHouseListItem entity = (NewHouseListItem) item.getContent();
                convertNewHouse(helper, entity);
                break;
            case 2:
                ChangeDataSourBean dataSourBean = (ChangeDataSourBean) item.getContent();
                convertDataSource(helper,dataSourBean);
                break;
            case 3:
                ChangeHouseTypeBean houseTypeBean = (ChangeHouseTypeBean) item.getContent();
                convertHouseType(helper, houseTypeBean);
                break;
            case 5:
                showRecommendHint(helper);
                break;
            case 4:
                break;
            case 7:
                break;
        }
    }
    private void convertNewHouse(BaseViewHolder helper, NewHouseListItem item) {
        // Below API 21 the root gets the list selector as its background; from 21 on, the layout's
        // own background stays.
        if (Build.VERSION.SDK_INT < 21) {
            ((LinearLayout) helper.getView(R.id.layout_item_root)).setBackgroundResource(R.drawable.list_item_selector);
        }
        GlideImageManager.loadImage(mContext,
                item.getHomePictureUrl(),
                ((ImageView) helper.getView(R.id.iv_newhouse_image)),
                "480x360"
        );

        setSaleStatus(mContext,((TextView) helper.getView(R.id.tv_newhouse_tag)),item.getSaleStatus());

        GardenOfListItemBean garden = item.getGarden();
        // Without a garden the title is not set, so a recycled row keeps the previous row's title.
        if(garden != null){
            helper.setText(R.id.tv_title, garden.getName());
        }

        helper.setText(R.id.tv_newhouse_opendate, TextHelper.formatOrDefault(item.getOpenDateStr(), "开盘时间:待定", "", "开盘时间:"));

        helper.setText(R.id.tv_address, buildAddress(item, garden));

        ((TextView) helper.getView(R.id.tv_price)).setText(TextHelper.buildSizedPriceSpan(mContext, String.valueOf(item.getAvgPrice().intValue()), "元/㎡"));

        // only the first group-buy entry is shown
        List<NewHouseListItem.GroupBuyList> groupBuyList = item.getGroupBuyList();
        // A null or empty list hides the view. Both branches set the visibility explicitly because
        // holders are reused across rows.
        if ((groupBuyList == null) || (groupBuyList.size() == 0)) {
            helper.getView(R.id.tv_graoupbuy).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_graoupbuy).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_graoupbuy, groupBuyList.get(0).getFavorableTitle());
        }
        FeaturesUtils.addFeatureLabels(mContext, (LinearLayout) helper.getView(R.id.labels), item.getFeatures(), 0);
        updateDivideLine(helper);
    }

    /**
     * Joins city, region, property type and decoration with single spaces and does not trim.
     * Without a garden, city and region are empty. For example, property type X and decoration Y
     * then give " X Y", with a leading space.
     */
    @NonNull
    private String buildAddress(NewHouseListItem item, GardenOfListItemBean garden) {
        String propertyType = TextHelper.nullToEmpty(item.getPropertyType());
        String decoration = TextHelper.nullToEmpty(item.getDecoration());
        String region = "";
        String city = "";
        if (garden != null) {
            region = TextHelper.formatRegionPath(garden.getRegion());
            city = TextHelper.appendIfNotEmpty(garden.getCityName(), " ");
        }
        return city + region + " " + propertyType + " " + decoration;
    }
    /**
     * Shows the tag only for the three known status strings, each with its own text and background
     * colour; an empty, null or any other status hides it. The isEmpty check also keeps a null
     * string out of the switch, which would throw on it.
     */
    public static void setSaleStatus(Context context, TextView tv_item_saleStatus, String saleStatus) {
        if (TextUtils.isEmpty(saleStatus)) {
            tv_item_saleStatus.setVisibility(View.GONE);
        } else {
            tv_item_saleStatus.setVisibility(View.VISIBLE);
            switch (saleStatus) {
                case "待售":
                    tv_item_saleStatus.setText("待售");
                    tv_item_saleStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.green_4dab6c));
                    break;
                case "在售":
                    tv_item_saleStatus.setText("在售");
                    tv_item_saleStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.red_e65832));
                    break;
                case "售罄":
                    tv_item_saleStatus.setText("售罄");
                    tv_item_saleStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_999999));
                    break;
                default:
                    tv_item_saleStatus.setVisibility(View.GONE);
                    break;
            }
        }
    }
    /**
     * Hides the divider only when lastPosition is positive and the holder sits at lastPosition -
     * 1. For example, with lastPosition 5 only position 4 hides it. With lastPosition at 0 every
     * row shows it. The else branch restores visibility on reused holders.
     */
    private void updateDivideLine(BaseViewHolder helper) {
        // hide the divider on the last item
        if (lastPosition > 0 && helper.getPosition() == lastPosition - 1) {
            helper.setVisible(R.id.view_divideline, false);
        } else {
            helper.setVisible(R.id.view_divideline, true);
        }
    }
    /**
     * 显示切换数据源列表
     */
    private void convertDataSource(BaseViewHolder helper,ChangeDataSourBean dataSourBean) {
        // The keyword is wrapped in square brackets, so keyword K shows as "[K]".
        helper.setText(R.id.tv_data_source_key_word,new StringBuffer("[").append(dataSourBean.getKeyword()).append("]").toString());
        // A new DataSourceAdapter over the bean's recommended city list is attached on every bind.
        helper.setAdapter(R.id.gv_data_source,new DataSourceAdapter(mContext,R.layout.qf_item_gv_data_source,dataSourBean.getRecommendCityList()));
        // Registered on this card's grid each time the card binds, so the bound card's bean is used.
        helper.setOnItemClickListener(R.id.gv_data_source, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent newhouseListIntent = new Intent(mContext, QFNewhouseListActivity.class);
                // The new-house list opens with this card's keyword plus the data source of the
                // tapped city.
                newhouseListIntent.putExtra("keyWord",dataSourBean.getKeyword());
                // position is the tapped grid cell, an index into the recommended city list,
                // whose entries are cast to QFCity.
                newhouseListIntent.putExtra("temp_data_source",dataSourBean.getRecommendCityList().get(position).getDataSource());
                mContext.startActivity(newhouseListIntent);
            }
        });
    }

    /**
     * 显示推荐信息
     * @param helper
     */
    private void showRecommendHint(BaseViewHolder helper){
        helper.setText(R.id.tv_like,"符合条件的房源太少，为您推荐");
    }
    /**
     * Maps the house type code to a display label; both office codes share one label. An unmatched
     * or null code leaves houseTypeName null when it is set on the view.
     */
    private void convertHouseType(BaseViewHolder helper,ChangeHouseTypeBean bean){
        // Same bracket format as the data-source card, closing with a char instead of a string.
        helper.setText(R.id.tv_house_type_key_word,new StringBuffer("[").append(bean.getKeyword()).append(']').toString());
        String houseTypeName = null;
        if ("OFFICERENT".equals(bean.getHouseType()) || "OFFICESALE".equals(bean.getHouseType())) {
            houseTypeName = "写字楼";
        } else if ("SALE".equals(bean.getHouseType())) {
            houseTypeName = "二手房";
        } else if ("RENT".equals(bean.getHouseType())) {
            houseTypeName = "租房";
        } else if ("GARDEN".equals(bean.getHouseType())) {
            houseTypeName = "小区";
        } else if ("NEWHOUSE".equals(bean.getHouseType())) {
            houseTypeName = "新房";
        }
        helper.setText(R.id.tv_house_type,houseTypeName);
        // The click repeats the label's code checks to choose the target. Office codes open the
        // office list with bizType RENT or SALE, and SALE and RENT open the house list with the
        // matching bizType. GARDEN and NEWHOUSE open their own lists without a bizType.
        helper.setOnClickListener(R.id.btn_to_other_house_type_list,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unknown house type starts nothing.
                Intent intent = new Intent();
                // The bean is the one captured at bind time, so the tap acts on the row it was
                // bound to.
                if ("OFFICERENT".equals(bean.getHouseType())) {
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
                    intent.setClass(mContext, QFHouseListActivity.class);//租房列表
                } else if ("GARDEN".equals(bean.getHouseType())) {
                    intent.setClass(mContext, QFGardenListActivity.class);
                } else if ("NEWHOUSE".equals(bean.getHouseType())) {
                    intent.setClass(mContext, QFNewhouseListActivity.class);
                } else {
                    return;
                }
                // Reached only after a branch set a target class; the keyword goes to every
                // target.
                intent.putExtra("keyWord", bean.getKeyword());
                mContext.startActivity(intent);
            }
        });
    }
}
