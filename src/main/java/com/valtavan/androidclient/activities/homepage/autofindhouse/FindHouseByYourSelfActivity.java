/*
 * Lets the user set home-search criteria (buy or rent, an area, a price range and a house type)
 * and then opens a map screen with them. Unless the application reports a switched city, it starts
 * Baidu location updates, stores each fix in the application's location data and reverse-geocodes
 * it, and the address text replaces the area label. Tapping the area, price or type label opens
 * FindHouseFilterActivity with the current selection index, and onActivityResult writes the chosen
 * entity and index back into the fields. Picking an area by hand stops location updates and sets
 * mAreaFlag, so submit then leaves out the string lat/lng extras.
 */
package com.valtavan.androidclient.activities.homepage.autofindhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.qfangmobile.entity.QFArea;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.qfangmobile.entity.QFOldHouseHuXinEnumResult.QFHuxinEnum;
import com.valtavan.qfangmobile.entity.QFOldHousePriceEnumResult.QFOldHousePriceEnum;
import com.valtavan.qfangmobilecore.R;

import java.io.Serializable;

/**
 * Criteria live in fields shared by the click handler, the geocoder callback and onActivityResult,
 * and submit reads whatever they hold at that moment, starting from the empty entities and (0,0)
 * set in initView.
 */
public class FindHouseByYourSelfActivity extends MyBaseActivity implements
        OnClickListener {
    // 定位相关
    private LocationClient mLocClient;
    MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Starts at (0,0) and is replaced by each reverse-geocode result, and submit always sends it
     * as the double extras latitude and longitude, even after a manual area choice.
     */
    private LatLng mLatLng;
    private TextView mLocation, mPrice, mType;
    private QFArea mQFParentArea, mQFChildArea;
    private QFOldHousePriceEnum mQFPriceEnum;
    private QFBaseEnum mQFHuxinEnum;
    /**
     * Holds "SALE" or "RENT". It goes to the price filter as find_house_type and to the map screen
     * as bizType.
     */
    private String FIND_HOUSE_TYPE;
    // 为 false 时表示当前位置来自定位结果，提交时附带经纬度
    private boolean mAreaFlag = true;
    /**
     * Each index is sent to the filter screen when it opens and is updated from that screen's
     * result. The parent index becomes -1 once a located address is shown.
     */
    private int mSelectParentAreaIndex, mSelectChildAreaIndex, mSelectPriceIndex, mSelectHouseTypeIndex;
    /**
     * The three FLAG values serve as request codes for startActivityForResult and are matched
     * again in onActivityResult, and each equals the category extra sent for that filter.
     */
    public static final int FLAG_LOCATION = 1;
    public static final int FLAG_PRICE = 2;
    public static final int FLAG_TYPE = 3;


    // 百度地图的API
    private GeoCoder mGeoCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findhousebyyourself);

        findViewById(R.id.btnBack).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                self.finish();
            }
        });

        // initView must run first, because the geocoder callback started by getLocation writes
        // into mLocation, which initView looks up.
        initView();
        getLocation();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null)
            mLocClient.stop();

        super.onDestroy();
    }

    private void initView() {
        // The default is set before the radio listener is attached. The rent check further down
        // fires that listener, which overwrites this value.
        FIND_HOUSE_TYPE = "SALE";
        mLocation = (TextView) findViewById(R.id.location);// 地点
        mLocation.setOnClickListener(this);

        mPrice = (TextView) findViewById(R.id.gardenName);// 价格
        mPrice.setOnClickListener(this);

        mType = (TextView) findViewById(R.id.type);// 类型
        mType.setOnClickListener(this);

        final RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup);
        rg.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.buy) {
                    FIND_HOUSE_TYPE = "SALE";
                    UmengUtil.onGoogleEvent(self, UmengUtil.es_auot_find_house_buy);
                } else {
                    FIND_HOUSE_TYPE = "RENT";
                    UmengUtil.onGoogleEvent(self, UmengUtil.es_auot_find_house_rent);
                }
                //切换买租，重置价格区间选项
                mSelectPriceIndex = 0;
                mQFPriceEnum = new QFOldHousePriceEnum();
                mPrice.setText(mQFPriceEnum.getDesc());
            }
        });

        // Checking rent here runs the listener above, which sets RENT and resets price. The
        // defaults below then assign a fresh price entity again.
        if ("RENT".equals(getIntent().getStringExtra("bizType"))) {
            ((RadioButton) rg.findViewById(R.id.rent)).setChecked(true);
        }

        findViewById(R.id.btnSubmit).setOnClickListener(this);

        // 初始化
        mLatLng = new LatLng(0, 0);
        // Empty entities let submit and the labels call getters before any filter result arrives.
        mQFParentArea = new QFArea();
        mQFChildArea = new QFArea();
        mQFPriceEnum = new QFOldHousePriceEnum();
        mQFHuxinEnum = new QFHuxinEnum();
    }

    // 获取地图数据
    private void getLocation() {
        DemoApplication app = (DemoApplication) getApplication();
        // When the app reports a switched city, no location client or geocoder is created, and the
        // area label changes only through the area filter.
        if (!app.isSwicthCity()) {
            // 定位初始化
            mLocClient = new LocationClient(this);

            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);// 打开gps
            option.setNeedDeviceDirect(true); // 返回的定位结果包含手机机头的方向
            option.setIsNeedAddress(true);
            option.setCoorType("bd09ll"); // 设置坐标类型
            // A 1000 ms scan span makes fixes keep arriving about once a second until stop is
            // called. Each fix triggers a new reverse geocode that can overwrite the label.
            int span = 1000;
            option.setScanSpan(span);
            mLocClient.setLocOption(option);

            MyLocationListenner myListener = new MyLocationListenner();
            mGeoCode = GeoCoder.newInstance();

            mGeoCode.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // A missing result or address detail is ignored, and the label keeps its
                    // previous text.
                    if (result == null) {
                        return;
                    }
                    final AddressComponent addressComponent = result.getAddressDetail();
                    if (addressComponent == null) {
                        return;
                    }
                    else {
                        mLatLng = result.getLocation();
                        final String district = addressComponent.district;
                        final String street = addressComponent.street;
                        final String streetNumber = addressComponent.streetNumber;
                        myPost(new Runnable() {

                            @Override
                            public void run() {
                                // The label is the plain concatenation of the three parts. For
                                // example, district "Nanshan", street "Keyuan Road" and number "8"
                                // give "NanshanKeyuan Road8".
                                String loc = district + street + streetNumber;
                                if (!TextUtils.isEmpty(loc)) {
                                    mLocation.setText(loc);
                                    // Setting mAreaFlag to false makes submit add the string lat
                                    // and lng extras. The -1 index is what the area filter
                                    // receives as select_parent_area_index the next time it opens.
                                    mAreaFlag = false;
                                    mSelectParentAreaIndex = -1;
                                }
                            }
                        });

                    }

                }

                @Override
                public void onGetGeoCodeResult(GeoCodeResult arg0) {

                }
            });

            mLocClient.registerLocationListener(myListener); // 注册监听函数
            mLocClient.start();

        }
    }

    protected MyLocationData getMyLocationData() {
        return getXPTAPP().getLocData();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is dropped, so neither the stored location data nor the geocoder is
            // touched.
            if (location == null) {
                return;
            }
            // 获得定位坐标
            getXPTAPP().setLocData(
                    new MyLocationData.Builder().accuracy(location.getRadius())
                            .direction(location.getDirection())
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude()).build());
            // 按照经纬度反查地址
            LatLng ll = new LatLng(getMyLocationData().latitude,
                    getMyLocationData().longitude);
            // The address comes back later through the reverse-geocode listener registered in
            // getLocation.
            mGeoCode.reverseGeoCode(new ReverseGeoCodeOption().location(ll));

        }

        public void onReceivePoi(BDLocation poiLocation) {

        }
    }


    @Override
    public void onClick(View view){
        // One intent is built for the three filter categories. Submit builds its own intent and
        // returns before the startActivityForResult call below.
        Intent intent = new Intent(this,FindHouseFilterActivity.class);
        int flag  = -1;
        int id = view.getId();
        if (id == R.id.location) {
            intent.putExtra("category",1);
            intent.putExtra("select_parent_area_index",mSelectParentAreaIndex);
            intent.putExtra("select_child_area_index",mSelectChildAreaIndex);
            intent.putExtra("select_parent_area_id",mQFParentArea.getId());
            flag = FLAG_LOCATION;
        } else if (id == R.id.gardenName) {
            intent.putExtra("category",2);
            intent.putExtra("find_house_type",FIND_HOUSE_TYPE);
            intent.putExtra("select_price_index",mSelectPriceIndex);
            flag = FLAG_PRICE;
        } else if (id == R.id.type) {
            intent.putExtra("category",3);
            intent.putExtra("select_house_type_index",mSelectHouseTypeIndex);
            flag = FLAG_TYPE;
        } else if (id == R.id.btnSubmit) {
            Intent locationIntent = new Intent(this, FindHouseByYourselfMapActivity.class);
            locationIntent.putExtra("bizType", FIND_HOUSE_TYPE);
            locationIntent.putExtra("price", mQFPriceEnum.getValue());
            locationIntent.putExtra("house_type", mQFHuxinEnum.getValue());
            // Only a position taken from location sends lat and lng, as strings, while the double
            // latitude and longitude extras are sent in every case.
            if (!mAreaFlag) {
                locationIntent.putExtra("lat", String.valueOf(mLatLng.latitude));
                locationIntent.putExtra("lng", String.valueOf(mLatLng.longitude));
            }
            locationIntent.putExtra("latitude", mLatLng.latitude);
            locationIntent.putExtra("longitude", mLatLng.longitude);
            // Before any area result, region and the two names come from the empty QFArea objects
            // created in initView.
            locationIntent.putExtra("region", mQFChildArea.getFullPinyin());
            locationIntent.putExtra("region_parent_name", mQFParentArea.getName());
            locationIntent.putExtra("region_child_name", mQFChildArea.getName());
            startActivity(locationIntent);
            return;
        }
        startActivityForResult(intent, flag);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves every criterion and label unchanged.
        if (resultCode == RESULT_OK) {
            Serializable filterData = data
                    .getSerializableExtra("filter_data");
            switch (requestCode) {
                case FLAG_LOCATION:
                    // Stopping the client ends further fixes, so later location callbacks no
                    // longer replace the area the user chose.
                    mAreaFlag = true;
                    if (mLocClient != null) {
                        mLocClient.stop();
                    }
                    mQFParentArea = (QFArea) data.getSerializableExtra("parent_area");
                    mQFChildArea = (QFArea) filterData;
                    mSelectParentAreaIndex = data.getIntExtra("select_parent_area_index", 0);
                    // If the extra is missing, the index defaults to -1. Only an index above 0
                    // shows the child: parent "Nanshan" with child index 2 "Keyuan" gives
                    // "Nanshan-Keyuan", while index 0 or -1 shows just "Nanshan".
                    mSelectChildAreaIndex = data.getIntExtra("select_child_area_index", -1);
                    if (mSelectChildAreaIndex > 0) {
                        mLocation.setText(mQFParentArea.getName() + "-"
                                + mQFChildArea.getName());
                    } else {
                        mLocation.setText(mQFParentArea.getName());
                    }
                    // 1秒后再次刷新显示的区域
                    myPostDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (mSelectChildAreaIndex > 0) {
                                mLocation.setText(mQFParentArea.getName() + "-"
                                        + mQFChildArea.getName());
                            } else {
                                mLocation.setText(mQFParentArea.getName());
                            }
                        }
                    }, 1000);
                    break;
                case FLAG_PRICE:
                    // The cast relies on the filter screen returning a QFOldHousePriceEnum for the
                    // price request code. The description is shown at once, and the index is kept
                    // for the next opening.
                    mQFPriceEnum = (QFOldHousePriceEnum) filterData;
                    mPrice.setText(mQFPriceEnum.getDesc());
                    mSelectPriceIndex = data.getIntExtra("select_price_index", 0);
                    break;
                case FLAG_TYPE:
                    // The type is stored as a QFBaseEnum, and submit reads its value as
                    // house_type.
                    mQFHuxinEnum = (QFBaseEnum) filterData;
                    mType.setText(mQFHuxinEnum.getDesc());
                    mSelectHouseTypeIndex = data.getIntExtra("select_house_type_index", 0);
                    break;
            }
        }
    }

    @Override
    public String getScreenName() {
        // Fixed screen name returned through the base-class override.
        return "自助找房";
    }
}
