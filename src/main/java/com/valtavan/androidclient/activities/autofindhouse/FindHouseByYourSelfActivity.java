/*
 * Lets the user choose buy or rent, a region, a price range and a house type, then opens
 * FindHouseByYourselfMapActivity with those choices as extras. The region is picked in
 * SelectRegionActivity under request code 16. Price and house type are picked in
 * SelectAreaActivity under codes 18 and 17, and the code is also sent as an extra.
 * onActivityResult stores each returned value and updates its label. Switching between buy and
 * rent clears the price, because its ranges depend on the business type.
 */
package com.valtavan.androidclient.activities.autofindhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.autofindhouse.LikeAreaInfo;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.UmengUtil;

public class FindHouseByYourSelfActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * These fields are package-private because the view binder assigns and clears them directly.
     */
    @BindView(R.id.location)
    TextView tvLocation;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_housetype)
    TextView tvHouseType;


    /**
     * Holds either "SALE" or "RENT". It is passed to both pickers and to the map screen.
     */
    private String bizType;

    private final String notLimitText = "不限";
    /**
     * The region request code is FLAG_LOCATION + 15, which is 16. The price and house-type
     * requests use the literals 18 and 17.
     */
    public static final int FLAG_LOCATION = 1;
    public static final int FLAG_PRICE = 2;
    public static final int FLAG_TYPE = 3;
    /**
     * Pinyin of the chosen region. It is null while no region is chosen, which means no limit.
     */
    private String locationValus;
    private String houseTypeValue;
    private String priceValue;
    private GeoCoder mGeoCode;
    private LatLng mLatLng;
    public static final String INTENT_REGION_PARENT_NAME = "intent_region_parent_name";
    public static final String INTENT_REGION_CHILD_NAME = "intent_region_child_name";

    /**
     * These start empty rather than null, so the name extras sent on submit always hold a string.
     */
    private String regionParentName = "";
    private String regionChildName = "";
    /**
     * Becomes true once a named region is picked and stays true after that. It decides whether lat
     * and lng are sent.
     */
    private boolean selectAreaFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findhousebyyourself);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // "SALE" stays in effect until the radio group reports a change.
        this.bizType = "SALE";
        tvLocation.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvHouseType.setOnClickListener(this);
        RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the buy button counts as rent.
                if (checkedId == R.id.buy) {
                    bizType = "SALE";
                    UmengUtil.onGoogleEvent(self, UmengUtil.es_auot_find_house_buy);
                } else {
                    bizType = "RENT";
                    UmengUtil.onGoogleEvent(self, UmengUtil.es_auot_find_house_rent);
                }
                // Price ranges differ between buying and renting, so the label and priceValue are
                // reset.
                tvPrice.setText("不限");
                priceValue = null;
            }
        });

        Intent intent = getIntent();
        // This local variable shadows the field. The field only changes because setChecked below
        // fires the group listener, which also sets "RENT", resets the price and logs the rent
        // event.
        String bizType = intent.getStringExtra("bizType");

        if ("RENT".equals(bizType))
            ((RadioButton) rg.findViewById(R.id.rent)).setChecked(true);

        mLatLng = new LatLng(0, 0);
    }

    @OnClick(R.id.btnBack)
    void goback(View v) {
        fixRepeatSubmit(v);
        finish();
    }

    @OnClick(R.id.btnSubmit)
    void submitResult(View v) {
        // A price, house type or region that was never picked is sent as a null extra.
        Intent intent = new Intent(this, FindHouseByYourselfMapActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("price", priceValue);
        intent.putExtra("house_type", houseTypeValue);
        if (selectAreaFlag) {
            intent.putExtra("lat", String.valueOf(mLatLng.latitude));
            intent.putExtra("lng", String.valueOf(mLatLng.longitude));
        }
        intent.putExtra("region", locationValus);
        intent.putExtra(INTENT_REGION_PARENT_NAME, regionParentName);
        intent.putExtra(INTENT_REGION_CHILD_NAME, regionChildName);
        startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        // Only the three TextViews registered in initView use this listener, so each of them
        // matches one case and sets both intent and requestCode.
        Intent intent = null;
        int requestCode = -1;
        switch (view.getId()) {
            case R.id.location:
                intent = new Intent(this, SelectRegionActivity.class);
                requestCode = FLAG_LOCATION + 15;
                break;
            case R.id.tv_price:
                intent = new Intent(this, SelectAreaActivity.class);
                intent.putExtra("bizType", bizType);
                // The code travels as an extra so SelectAreaActivity can tell the price request
                // (18) from the house-type request (17).
                requestCode = 18;
                intent.putExtra("requestCode", requestCode);
                break;
            case R.id.tv_housetype:
                intent = new Intent(this, SelectAreaActivity.class);
                intent.putExtra("bizType", bizType);
                requestCode = 17;
                intent.putExtra("requestCode", requestCode);
                break;
        }

        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled picker or a missing data intent leaves the
        // previous choice untouched.
        if (-1 == resultCode && data != null) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case FLAG_LOCATION + 15:
                    LikeAreaInfo likeareainfo = (LikeAreaInfo) bundle.getSerializable("likeareainfo");
                    // Reset first, so a result without any pinyin leaves the region unlimited and
                    // shows "不限".
                    locationValus = null;
                    if (likeareainfo != null) {
                        // A sub-area takes priority. For example, with both area and sub-area set,
                        // the label becomes "area-sub" and the sub-area pinyin is used. With only
                        // an area set, the area pinyin and area name are used.
                        if (!TextUtils.isEmpty(likeareainfo.getAreaSubNamefullPinyin())) {
                            locationValus = likeareainfo.getAreaSubNamefullPinyin();
                            regionChildName = likeareainfo.getAreaSubName();
                            regionParentName = likeareainfo.getAreaName();
                            tvLocation.setText(regionParentName + "-" + regionChildName);
                            selectAreaFlag = true;
                        } else if (!TextUtils.isEmpty(likeareainfo.getAreaNamefullPinyin())) {
                            locationValus = likeareainfo.getAreaNamefullPinyin();
                            regionParentName = likeareainfo.getAreaName();
                            tvLocation.setText(regionParentName);
                            selectAreaFlag = true;
                        } else {
                            tvLocation.setText(notLimitText);
                        }
                    } else {
                        tvLocation.setText(notLimitText);
                    }

                    Logger.d(" regionParentName  " + regionParentName + "  regionChildName " + regionChildName);
                    break;

                case 18:
                    // The picker returns a machine value and a display text. If a key is missing,
                    // the getter returns null.
                    priceValue = bundle.getString("select_value");
                    String priceDesc = bundle.getString("select_desc");
                    tvPrice.setText(priceDesc);
                    Logger.d(" priceDesc  " + priceDesc + "  value " + priceValue);
                    break;
                case 17:
                    houseTypeValue = bundle.getString("select_value");
                    String houseTypeName = bundle.getString("select_desc");
                    tvHouseType.setText(houseTypeName);
                    Logger.d(" housetype  " + houseTypeName + "  houseValue " + houseTypeValue);
                    break;
            }
        }
    }

    @Override
    public String getScreenName() {
        return "自助找房";
    }

}
