/*
 * Rental version of the second-hand house detail screen. It reuses the parent fragment's loading
 * and display flow and overrides its hooks to supply the rental layout, the RENT business type, a
 * monthly price format, a detail URL built from the shared rentSelChoice filters, and rental-only
 * fields. initOtherParam fills the rent price, payment terms, rent type and a grid of attributes.
 * initFjtjwfy wires the nearby same-price entry to QFRentFangFJTZJFYActivity with the extras that
 * activity reads.
 */
package com.valtavan.androidclient.activities.renthouse.fragment;

import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.valtavan.androidclient.activities.house.fragment.QFOldFangDetailFragment;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.androidclient.activities.renthouse.activity.QFRentFangFJTZJFYActivity;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.androidclient.utils.base.UmengShareHelper;
import com.valtavan.qfangmobile.entity.QFSecondHandFangDetailResult;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.Collections;

public class QFRentFangDetailFragment extends QFOldFangDetailFragment{
    @Override
    protected int getLayoutResId() {
        return R.layout.qf_activity_rentfang_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCollectedStatus(CollectTypeEnum.RENT, "RENT", false);
    }
    @Override
    public boolean isAttention(String loupanId) {
        // Ignores loupanId and reads the loaded detail's hasCollection string. Only "true", in any
        // letter case, gives true; null or any other text gives false.
        return Boolean.parseBoolean(louPan.hasCollection);
    }

    @Override
    public void attentionLoupan(String loupanId, QFLouPan qfLouPan) {
        super.attentionLoupan(loupanId, qfLouPan);
    }

    @Override
    public String getBizType() {
        return "RENT";
    }

    @Override
    public String getFangType() {
        return "RENTHouse";
    }

    @Override
    protected void onSetFieldValue() {
        super.onSetFieldValue();
    }
    @Override
    public String getPrice() {
        return TextHelper.formatPriceForInt(louPan.getPrice(), "元/月");
    }

    @Override
    public String getUrl(String id) {
        // index is the item's position in the list that opened this screen. With 20 items per
        // page, index 45 gives page 3 and position 5; with no index extra, both stay null.
        int index = getIntent().getIntExtra("index",-1);
        String page = null;
        String position = null;
        if(index != -1 ) {
            page = String.valueOf(index/20+1);
            position = String.valueOf(index%20);
        }
        // 附近的经纬度
        if(getXPTAPP().rentSelChoice.getTolocationData() != null){
            String latitude = String.valueOf(getXPTAPP().rentSelChoice.getTolocationData().latitude);
            String longitude = String.valueOf(getXPTAPP().rentSelChoice.getTolocationData().longitude);
        }
        String childPinyin = null,  areaPinyin = null;

        // Each pinyin stays null unless the selected area or sub-area provides one.
        if(getXPTAPP().rentSelChoice.getQfAreaChild().getFullPinyin() != null){
            childPinyin = getXPTAPP().rentSelChoice.getQfAreaChild().getFullPinyin();
        }
        if(getXPTAPP().rentSelChoice.getQfArea().getFullPinyin() != null){
            areaPinyin = getXPTAPP().rentSelChoice.getQfArea().getFullPinyin();
        }

        // The request carries the list context (page, position, keyword, lat and lng) and the
        // current rental filters. The result is kept in the url field as well as returned.
        url =
                self.getXPTAPP().urlRes
                        .getSecondHandFangDetail(getUserId(), self.dataSource, roomCity, id, page, "RENT",
                                getXPTAPP().rentSelChoice.qfPriceEnum.getValue(),
                                getXPTAPP().rentSelChoice.getQfAreaEnum().getValue(),
                                getXPTAPP().rentSelChoice.qfOldHouseHuxinEnum.getValue(),
                                areaPinyin,
                                childPinyin,
                                getIntent().getStringExtra("keyWord"),
                                position, getIntent().getStringExtra
                                        ("lat"), getIntent().getStringExtra("lng"),
                                getXPTAPP().rentSelChoice.getQfRoomLabelValueStr(), getXPTAPP().rentSelChoice.getQfDecoration().getValue(),
                                getXPTAPP().rentSelChoice.getQfRoomAge().getValue(), getXPTAPP().rentSelChoice.getQfSubWay().id, getXPTAPP().rentSelChoice.getQfOrderBy().getValue()
                        );
        return url;
    }

    @Override
    public String getTypeName() {
        return "出租房";
    }

    @Override
    protected void initOtherParam(SecondHandHouseDetailEntity item) {
        super.initOtherParam(item);
        String rentPrice = "暂无";
        try {
            // A price of "3500.7" is cut to 3500 before the suffix is added. A null or non-numeric
            // price keeps 暂无.
            rentPrice = TextHelper.formatWithSuffix("" + (int) Double.parseDouble(item.price), "元/月");
        } catch (NumberFormatException | NullPointerException e) {
            // No usable price, keep the placeholder text.
        }
        ((TextView) findViewById(R.id.tv_rent_price)).setText(rentPrice);
        ((TextView) findViewById(R.id.tv_payAndPawn)).setText(TextHelper
                .nullToEmpty(item.payAndPawn));
        // The rent-type label is made visible only when the detail has a rent type.
        if (item.rentType != null) {
            findViewById(R.id.tv_rent_style).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_rent_style)).setText(TextHelper
                    .nullToEmpty(item.rentType));
        }
        // The attribute grid is filled from louPan, the loaded detail, not from the item
        // parameter.
        initFycs(louPan);
    }
    private void initFycs(SecondHandHouseDetailEntity item) {
        // Five cells are built: layout, area with 暂无 as its area fallback, and floor through
        // buildPriceSpanWithFallback, then direction and decoration through buildTwoColorPriceSpan
        // with empty trailing text.
        ArrayList<Spannable> objects = new ArrayList<>();
        objects.add(TextHelper.buildPriceSpanWithFallback(self, "房型: ", item.getFangTing()));
        objects.add(TextHelper.buildPriceSpanWithFallback(self, "面积: ", TextHelper.getAreaInt(item.getArea(), "暂无")));
        objects.add(TextHelper.buildPriceSpanWithFallback(self, "楼层: ", item.getFloorStr()));
        objects.add(TextHelper.buildTwoColorPriceSpan(self, "朝向: ", item.direction, ""));
        objects.add(TextHelper.buildTwoColorPriceSpan(self, "装修: ", item.decoration, ""));

        // 当list长度为单数的时候，加一个空的string，否则显示错乱
        if (objects.size() % 2 != 0) {
            // With the five entries above the size is odd, so a blank sixth cell is added.
            objects.add(new SpannableString(" "));
        }
        // 移除null数据，否则报错
        objects.removeAll(Collections.singleton(null));

        GridView v = (GridView) findViewById(R.id.gv_rentfang);
        v.setEnabled(false);//取消整个view的点击事件，防止点击到上面不好看
        // Each grid cell shows its span with the divider line made visible.
        QuickAdapter quickAdapter = new QuickAdapter<Spannable>(self, R.layout.item_detail_rent_grid, objects) {
            @Override
            protected void convert(BaseAdapterHelper helper, Spannable item) {
                helper.setTextSpannable(R.id.textview, item);
                helper.getView(R.id.divider_line).setVisibility(View.VISIBLE);
            }
        };
        v.setAdapter(quickAdapter);
    }


    @Override
    public String getShareUrl() {
        return UmengShareHelper.getRentUrl(self.dataSource, self.getIntent().getStringExtra("loupanId"));
    }

    @Override
    public void initLD() {
        super.initLD();
        // 设置配置设施与室内特点的数据
        initLDANDCS(louPan, louPan.facilites);
        // Runs after super.initLD, so the facility and label data are set on top of what the
        // parent initialised.
        initLabels(louPan,louPan.getLabelDesc());
    }

    @Override
    public void initFjtjwfy() {
        super.initFjtjwfy();

        View fjtzjfy = findViewById(R.id.rl_nearhouseprice);
        //附近同价位房源
        fjtzjfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                // The coordinates come from the listing's garden and the price from the listing
                // itself. The activity reads them back as lat, lng and price, and turns the price
                // into its 80%-120% range.
                startFJTZJFY(self.getIntent().getStringExtra("loupanId")
                        , louPan.getGarden().getLatitude()
                        , louPan.getGarden().getLongitude()
                        , louPan.getPrice());
            }
        });
    }

    public void startFJTZJFY(String loupanId, String lat, String lng, String price) {
        // If either coordinate is missing, the 暂无 tip is shown instead of opening the nearby list.
        if(TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)){
            DialogHelper.showTip(self ,"暂无");
            return;
        }
        // The extra keys match what QFRentFangFJTZJFYActivity reads: roomId for the request, lat
        // and lng for the location, price for the default range.
        Intent intent = new Intent(
                self, QFRentFangFJTZJFYActivity.class);
        intent.putExtra("roomId", loupanId);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("price", price);
        startActivity(intent);
    }

}
