/*
 * Adapts the shared house-list helper to office buildings. Each entity is converted into an
 * ItemObjectForXZL holding title, area, price, grade and labels, and is then bound to the row
 * layout, with the price fields chosen by business type. Every position reports the same business
 * type, taken from getQfSelChoice(). startDetailActivity builds an intent for the office building
 * detail screen. It carries the item's id, business type, referer, search keyword and data source,
 * plus the agent id when one is set.
 */
package com.valtavan.qfangmobile.viewex;

import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.utils.ItemDataCache;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.qfangmobile.entity.OldFangListGarden;
import com.valtavan.qfangmobile.entity.OldHouseListEntity;
import com.valtavan.baselibrary.model.base.QFLouPan;

/**
 * 写字楼 listView
 */
public abstract class XZLListViewHelper extends OldFangListHelper {


    String tag = "XZLListViewHelper";

    public XZLListViewHelper() {
        agentId = "";
    }

    /**
     * Sent as personId only when non-empty; the no-argument constructor leaves it empty.
     */
    private String agentId = "";

    public XZLListViewHelper(String agentId) {
        this.agentId = agentId;
    }

    public String getItemBizType(int pos) {
        // pos is ignored, so one business type applies to every row.
        return getQfSelChoice().getBizType();
    }

    @Override
    public int getItemLayoutRes(int postion) {
        return R.layout.qf_xzl_listitem;
    }


    @Override
    public void startDetailActivity(Context context, int index,
                                    String platformServerItem) {
        NLog.e(tag, "写字楼详情startDetailActivity");
        Intent intent = new Intent(context,
                QFOfficeBuildingDetailActivity.class);
        intent.putExtra("loupanId", ((QFLouPan) getItem(index)).getOnlyId());
        intent.putExtra("bizType", getItemBizType(index));

        // Case-insensitive match: any other business type, null included, gets the rent referer.
        if ("SALE".equalsIgnoreCase(getItemBizType(index))) {
            intent.putExtra("referer", "map_office_building_sale_list");
        } else {
            intent.putExtra("referer", "map_office_building_rent_list");
        }

        // Position and coordinates are passed only when isCanLastAndNext() is true, and the
        // coordinates only when location data exists; both coordinates are sent as strings.
        if (isCanLastAndNext()) {
            intent.putExtra("index", index);
            if (getQfSelChoice().getTolocationData() != null) {
                intent.putExtra("lat", String.valueOf(getQfSelChoice()
                        .getTolocationData().latitude));
                intent.putExtra("lng", String.valueOf(getQfSelChoice()
                        .getTolocationData().longitude));
            }
        }
        // context must be an Activity, because the keyword is copied from the intent that started
        // it.
        intent.putExtra("keyWord", ((Activity) context).getIntent().getStringExtra("keyWord"));
        intent.putExtra("dataSource", platformServerItem);
        if (!TextUtils.isEmpty(agentId)) {
            intent.putExtra("personId", agentId);
        }
        context.startActivity(intent);
    }

    @Override
    public ItemObject convertLoupanFormat(int position, View convertView,
                                          ViewGroup parent, QFLouPan qfLouPan) {

        // Each item must be an OldHouseListEntity, and getGarden() is dereferenced for the name,
        // region and grade.
        OldHouseListEntity louPan = (OldHouseListEntity) qfLouPan;
        final ItemObjectForXZL itemObject = new ItemObjectForXZL();

        itemObject.qfLouPan = louPan;
        itemObject.title = louPan.getTitle();
        itemObject.areaStr = louPan.getArea();
        itemObject.price = louPan.getPrice();
        itemObject.gardenName = louPan.getGarden().getName();
        itemObject.regionStr = louPan.getGarden().getAreaStrForList(louPan.getGarden().region);
        itemObject.labels = louPan.getLabels();
        itemObject.imgLabel = louPan.getImgLabel();
        itemObject.officeGrade = louPan.getGarden().officeGrade;

        // Combines grade and area: grade G with area 120 gives G, a space, the formatted 120 and
        // ㎡. An empty area gives G followed by 待定, and a non-numeric area throws
        // NumberFormatException.
        if (TextUtils.isEmpty(itemObject.areaStr)) {
            itemObject.fangTingChuWeiMieji = itemObject.officeGrade + " 待定";
        } else {
            itemObject.fangTingChuWeiMieji = itemObject.officeGrade
                    + " "
                    + BigDecialUtils.formatDecimal(Double
                    .parseDouble(itemObject.areaStr)) + "㎡";
        }

        // Title and garden name are both highlighted against the keyword from the hosting screen's
        // intent.
        itemObject.setColorTitle(getIntent().getStringExtra("keyWord"));
        itemObject.setColorGardenName(getIntent().getStringExtra("keyWord"));

        return itemObject;
    }

    @Override
    public void setControlValues(int position, View convertView,
                                 ViewGroup parent, ItemObject itemObjectParam) {

        // The superclass binding runs first, and the office-specific fields are then set on the
        // same row.
        super.setControlValues(position, convertView, parent, itemObjectParam);

        final ItemObjectForXZL itemObject = (ItemObjectForXZL) itemObjectParam;
        // The image flag is shown with the label text only when a label exists.
        if (!TextUtils.isEmpty(itemObject.imgLabel)) {
            convertView.findViewById(R.id.tv_office_image_flag).setVisibility(
                    View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.tv_office_image_flag))
                    .setText(itemObject.imgLabel);
        } else {
            convertView.findViewById(R.id.tv_office_image_flag).setVisibility(
                    View.GONE);
        }

        // Exact, case-sensitive match. Sale rows show the total price in 万 in avgPrice and the
        // unit price in singlePrice; any other type shows the monthly unit rent in avgPrice and
        // the monthly total in singlePrice.
        if ("SALE".equals(getItemBizType(position))) {
            convertView.findViewById(R.id.avgPrice).setVisibility(View.VISIBLE);
            // itemHelper receives the raw value together with a RunData whose runResult builds the
            // formatted text with bold and small markup.
            itemHelper.setTextValue(convertView, R.id.avgPrice,
                    itemObject.price, new ItemDataCache.RunData() {
                        @Override
                        public Object runResult() {
                            return TextHelper.formatPriceForIntWithWang(itemObject.price, "",
                                    "</b><small><small>万</small></small>", "<b>");
                        }
                    });


            convertView.findViewById(R.id.singlePrice).setVisibility(View.VISIBLE);
            // Unit price is the total in yuan divided by area, e.g. 3000000 over 120 gives 25000.
            // An empty price or area leaves it blank; a non-numeric one throws here, and a zero
            // area yields Infinity or NaN.
            final String pricetmp = TextUtils.isEmpty(itemObject.price) || TextUtils.isEmpty(itemObject.areaStr)
                    ? "" : String.valueOf(Double.valueOf(itemObject.price)
                    / Double.valueOf(itemObject.areaStr));
            itemHelper.setTextValue(convertView, R.id.singlePrice,
                    pricetmp.toString(), new ItemDataCache.RunData() {
                        @Override
                        public Object runResult() {
                            return TextHelper.formatPriceForInt(pricetmp.toString(),
                                    "元/㎡");
                        }
                    });

        } else {

            convertView.findViewById(R.id.avgPrice).setVisibility(View.VISIBLE);
            // The same quotient as in the sale branch, shown here as rent per square metre per
            // month: 30000 over 200 gives 150. The empty, non-numeric and zero-area cases behave
            // as described there.
            final String pricetmp = TextUtils.isEmpty(itemObject.price) || TextUtils.isEmpty(itemObject.areaStr)
                    ? "" : String.valueOf(Double.valueOf(itemObject.price)
                    / Double.valueOf(itemObject.areaStr));
            itemHelper.setTextValue(convertView, R.id.avgPrice,
                    pricetmp.toString(), new ItemDataCache.RunData() {
                        @Override
                        public Object runResult() {
                            return TextHelper.formatPriceForInt(pricetmp.toString(),
                                    "</b><small><small>元/㎡·月</small></small>", "<b>", "暂无信息  ");
                        }
                    });

            convertView.findViewById(R.id.singlePrice).setVisibility(View.VISIBLE);
            // The monthly rent total is passed unchanged and formatted with a 元/月 suffix.
            itemHelper.setTextValue(convertView, R.id.singlePrice,
                    itemObject.price, new ItemDataCache.RunData() {
                        @Override
                        public Object runResult() {
                            return TextHelper.formatPriceForInt(itemObject.price,
                                    "元/月");
                        }
                    });

        }
    }
}
