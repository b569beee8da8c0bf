/*
 * Binds rows of several layouts in one list. convert picks a binder by the row's layout id and
 * casts the item to match. The rows are new-house listings, a "change data source" block of
 * recommended cities, a "change house type" block, and a fixed recommendation hint. Clicks in the
 * two "change" blocks start list screens with the search keyword passed along. setSaleStatus is
 * public and static, so other screens can style a sale-status tag the same way.
 */
package com.valtavan.androidclient.activities.newHouse.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.garden.activity.QFGardenListActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeBuildingListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.DataSourceAdapter;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.garden.GardenOfListItemBean;
import com.valtavan.androidclient.pojo.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseListItem;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

/**
 * T is not used to type items. convert receives Object, and the real item class is implied by the
 * row's layout id.
 */
@Deprecated
public class NewhouseListAdapter<T> extends QuickAdapter<T> {

    /**
     * Row count used by updateDivider. While it stays 0, every row shows its divider.
     */
    private int itemCount;

    protected NewhouseListAdapter() {
        super(null, 0);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // The item is cast to the type matching the layout, so a mismatched item throws
        // ClassCastException. A layout matching none of these branches is left unbound.
        if (helper.layoutId == R.layout.item_new_house_lv) {
            bindNewHouse(helper, (NewHouseListItem) item);
        } else if (helper.layoutId == R.layout.qf_item_lv_house_change_data_source) {
            bindDataSource(helper, (ChangeDataSourBean) item);
        } else if (helper.layoutId == R.layout.qf_item_lv_house_change_house_type) {
            bindHouseType(helper, (ChangeHouseTypeBean) item);
        } else if (helper.layoutId ==  R.layout.qf_item_lv_house_split_like) {
            //恒为显示尾部就可以了
            showRecommendHint(helper);
        }
    }


    private void bindNewHouse(BaseAdapterHelper helper, NewHouseListItem item) {
        // Before Lollipop the row root gets list_item_selector as its background for press
        // feedback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout layoutRoot = helper.getView(R.id.layout_item_root);
            layoutRoot.setBackgroundResource(R.drawable.list_item_selector);
        }
        GlideImageManager.loadImage(context, item.getHomePictureUrl(),
                (ImageView) helper.getView(R.id.iv_newhouse_image), "480x360");
        setSaleStatus(context, (TextView) helper.getView(R.id.tv_newhouse_tag), item.getSaleStatus());
        // 处理标题和地址
        GardenOfListItemBean gardenOfListItemBean = item.getGarden();
        // Without a garden, the title and address views are left untouched.
        if (gardenOfListItemBean != null) {
            helper.setText(R.id.tv_title, gardenOfListItemBean.getName());
            helper.setText(R.id.tv_address, buildAddress(item, gardenOfListItemBean));
        }
        // 处理开盘时间
        helper.setText(R.id.tv_newhouse_opendate,
                TextHelper.formatOrDefault(item.getOpenDateStr(), "开盘时间:待定", "", "开盘时间:"));
        // 处理均价
        helper.setTextSpannable(R.id.tv_price,
                TextHelper.buildSizedPriceSpan(context, String.valueOf(item.getAvgPrice().intValue()), "元/㎡"));
        // 处理团购
        List<NewHouseListItem.GroupBuyList> groupBuyList = item.getGroupBuyList();
        // Only the first group-buy offer's title is shown; with no offers the line is hidden.
        if (groupBuyList != null && groupBuyList.size() != 0) {
            helper.getView(R.id.tv_graoupbuy).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_graoupbuy, groupBuyList.get(0).getFavorableTitle());
        } else {
            helper.getView(R.id.tv_graoupbuy).setVisibility(View.GONE);
        }
        // 处理标签
        LinearLayout labelContainer = helper.getView(R.id.labels);
        FeaturesUtils.addFeatureViews(context, labelContainer, item.getFeatures(), 0);
        updateDivider(helper);
    }

    @NonNull
    private String buildAddress(NewHouseListItem item, GardenOfListItemBean gardenOfListItemBean) {
        String houseTypeStr = TextHelper.nullToEmpty(item.getPropertyType());
        String garden = TextHelper.nullToEmpty(item.getDecoration());
        String regionStr = "";
        String cityName = "";
        if (gardenOfListItemBean != null) {
            regionStr = TextHelper.formatRegionPath(gardenOfListItemBean.getRegion());
            cityName = TextHelper.formatWithSuffix(gardenOfListItemBean.getCityName(), " ");
        }
        return cityName + regionStr + " " + houseTypeStr + " " + garden;
    }

    /**
     *  设置label的状态
     *  在售、待售、售罄，其他状态隐藏
     */
    public static void setSaleStatus(Context context, TextView labelView, String status) {
        // TextUtils.isEmpty covers null, which keeps the String switch below from throwing. Only
        // the three known statuses show the tag, each with its own background colour; any other
        // value hides it.
        if (TextUtils.isEmpty(status)) {
            labelView.setVisibility(View.GONE);
            return;
        } else {
            labelView.setVisibility(View.VISIBLE);
        }
        switch (status) {
            case "在售":
                labelView.setText("在售");
                labelView.setBackgroundColor(context.getResources().getColor(R.color.red_e65832));
                break;
            case "待售":
                labelView.setText("待售");
                labelView.setBackgroundColor(context.getResources().getColor(R.color.green_4dab6c));
                break;
            case "售罄":
                labelView.setText("售罄");
                labelView.setBackgroundColor(context.getResources().getColor(R.color.grey_999999));
                break;
            default:
                labelView.setVisibility(View.GONE);
                break;
        }
    }


    private void updateDivider(BaseAdapterHelper helper) {
        // For itemCount 8, only position 7 hides its divider; every other row shows it.
        if (itemCount > 0 && helper.getPosition() == itemCount - 1) {
            helper.setVisible(R.id.view_divideline, false);
        } else {
            helper.setVisible(R.id.view_divideline, true);
        }
    }

    /**
     * Shows the keyword in brackets and a grid of recommended cities. The click index pos matches
     * the grid because the same list feeds DataSourceAdapter.
     */
    private void bindDataSource(BaseAdapterHelper helper, final ChangeDataSourBean bean) {
        helper.setText(R.id.tv_data_source_key_word, "[" + bean.getKeyword() + "]");
        helper.setAdapter(R.id.gv_data_source,
                new DataSourceAdapter(context, R.layout.qf_item_gv_data_source, bean.getRecommendCityList()));
        helper.setOnItemClickListener(R.id.gv_data_source, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                Intent intent = new Intent(context, QFNewhouseListActivity.class);
                intent.putExtra("keyWord", bean.getKeyword());
                // The data source of the picked recommended city is passed on to the new-house
                // list.
                intent.putExtra("temp_data_source", bean.getRecommendCityList().get(pos).getDataSource());
                context.startActivity(intent);
            }
        });
    }

    private void showRecommendHint(BaseAdapterHelper helper) {
        // The hint text is fixed and does not depend on the row's item.
        helper.setText(R.id.tv_like, "符合条件的房源太少，为您推荐");
    }

    /**
     * Maps the house-type code to a label. Both office codes show the same office label, and any
     * other code leaves the label null.
     */
    private void bindHouseType(BaseAdapterHelper helper, final ChangeHouseTypeBean bean) {
        helper.setText(R.id.tv_house_type_key_word,
                new StringBuffer().append("[").append(bean.getKeyword()).append(']').toString());
        String houseType = null;
        if ("OFFICERENT".equals(bean.getHouseType()) || "OFFICESALE".equals(bean.getHouseType())) {
            houseType = "写字楼";
        } else {
            if ("SALE".equals(bean.getHouseType())) {
                houseType = "二手房";
            } else if ("RENT".equals(bean.getHouseType())) {
                houseType = "租房";
            } else if ("GARDEN".equals(bean.getHouseType())) {
                houseType = "小区";
            } else if ("NEWHOUSE".equals(bean.getHouseType())) {
                houseType = "新房";
            }
        }
        helper.setText(R.id.tv_house_type, houseType);

        // Office codes open the office-building list with bizType RENT or SALE. SALE and RENT open
        // the house list with a matching bizType. GARDEN and NEWHOUSE open their own list screens
        // without a bizType.
        helper.setOnClickListener(R.id.btn_to_other_house_type_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unknown house type starts nothing.
                Intent intent = new Intent();
                if ("OFFICERENT".equals(bean.getHouseType())) {
                    intent.setClass(context, OfficeBuildingListActivity.class);
                    intent.putExtra("bizType", "RENT");
                } else if ("OFFICESALE".equals(bean.getHouseType())) {
                    intent.setClass(context, OfficeBuildingListActivity.class);
                    intent.putExtra("bizType", "SALE");
                } else if ("SALE".equals(bean.getHouseType())) {
                    intent.setClass(context, QFHouseListActivity.class);
                    intent.putExtra("bizType", "SALE");
                } else if ("RENT".equals(bean.getHouseType())) {
                    intent.putExtra("bizType", "RENT");
                    intent.setClass(context, QFHouseListActivity.class);
                } else if ("GARDEN".equals(bean.getHouseType())) {
                    intent.setClass(context, QFGardenListActivity.class);
                } else if ("NEWHOUSE".equals(bean.getHouseType())) {
                    intent.setClass(context, QFNewhouseListActivity.class);
                } else {
                    return;
                }
                // Every started list screen receives the keyword, whichever branch set its class.
                intent.putExtra("keyWord", bean.getKeyword());
                context.startActivity(intent);
            }
        });
    }
}
