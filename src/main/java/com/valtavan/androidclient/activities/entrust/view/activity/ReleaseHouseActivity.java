/*
 * Drives a form where a homeowner lists a property for sale or rent. City, garden, building and
 * room, area, layout, price, contact name and phone are picked in child screens, then posted to
 * the server through EntrustPresenter. Child screens answer through onActivityResult, keyed by the
 * REQUEST_ codes, except the building picker, which answers with an EvaluateEvent on the event
 * bus. Presenter calls report back through onStart, onSuccess and onFailure with an operation id:
 * 3 for the suggested price, 5 for the submission and 7 for the customer service phone. Picked
 * values live in fields that the change-detection helpers clear when a parent choice changes, and
 * updateSubmitButton re-derives the release button state after every handled result.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.QFCitySelectActivity;
import com.valtavan.androidclient.activities.entrust.EntrustOrPropertyBaseActivity;
import com.valtavan.androidclient.activities.entrust.MyEntrustListActivity;
import com.valtavan.androidclient.activities.entrust.presenter.EntrustPresenter;
import com.valtavan.androidclient.activities.property.PropertyDetailActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateResultActivity;
import com.valtavan.androidclient.activities.houseSearch.OnlySearchGardenActivity;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.event.EvaluateEvent;
import com.valtavan.baselibrary.event.PersonalCenterFragmentRefreshEvent;
import com.valtavan.baselibrary.event.PublishEntrustSuccessEvent;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.entrust.EentrustSucessBean;
import com.valtavan.baselibrary.model.entrust.SuggestPriceofGardenBean;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.baselibrary.model.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.model.entrust.model.HouseType;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.property.PropertyDetailBean;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.androidclient.activities.queryprice.EvaluateTypeEnum;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.EmojUtils;
import com.valtavan.androidclient.utils.EventBusUtil;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The RuntimePermissions annotation makes PermissionsDispatcher generate
 * ReleaseHouseActivityPermissionsDispatcher, which this class calls for the CALL_PHONE flow.
 */
@RuntimePermissions
@Route(path = "/entrust/release")
public class ReleaseHouseActivity extends MyBaseActivity implements QFRequestCallBack, OnLoginListener {

    /**
     * These request codes must stay distinct because onActivityResult switches on them.
     * REQUEST_BUILDING, value 3, is also passed as the operation id of the suggested-price
     * request, which is why the presenter callbacks match 3 for that call.
     */
    private static final int REQUEST_CITY = 1;// 请求城市
    private static final int REQUEST_GARDEN = 2;// 小区
    private static final int REQUEST_BUILDING = 3;// 楼栋和房号
    private static final int REQUEST_ROOM_NUMBER = 4;// 房号
    private static final int REQUEST_AREA = 5;// 面积
    private static final int REQUEST_PRICE = 9;// 价格
    private static final int REQUEST_OWNER_NAME = 10;// 联系人
    private static final int REQUEST_PHONE = 11;// 联系电话

    private static final int REQUEST_ROOM_TYPE = 6;// 户型

    @BindView(R.id.commonlayout_city)
    CommonFormLayout commonlayoutCity;

    @BindView(R.id.commonlayout_garden_name)
    CommonFormLayout commonlayoutGardenName;// 小区

    @BindView(R.id.commonlayout_building)
    CommonFormLayout commonlayoutBuilding;

    @BindView(R.id.commonlayout_room_number)
    CommonFormLayout commonlayoutRoomNumber;

    @BindView(R.id.commonlayout_room_area)
    CommonFormLayout commonlayoutRoomArea;

    @BindView(R.id.commonlayout_price)
    CommonFormLayout commonlayoutPrice;//价格

    @BindView(R.id.commonlayout_room_type)
    CommonFormLayout commonlayoutRoomType;//户型

    @BindView(R.id.commonlayout_owner_name)
    CommonFormLayout commonlayoutOwnerName;// 业主称呼

    @BindView(R.id.commonlayout_phone)
    CommonFormLayout commonlayoutPhone;// 业主电话

    @BindView(R.id.btn_release)
    Button btnRelease;//发布按钮

    @BindView(com.valtavan.user.map.R.id.iv_back)
    ImageView ivBack;

    @BindView(com.valtavan.user.map.R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(com.valtavan.user.map.R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.entrust_tablayout)
    TabLayout tabLayout;

    /**
     * Comes from the intent, the property detail or the cached current city, and its data source
     * is copied into dataSource.
     */
    private QFCity city;// 选中的城市
    private String ownerName;// 业主名称

    private GardenDetailBean garden;//小区

    /**
     * This class only ever sets "SALE" or "RENT"; units, titles and the selected tab are chosen by
     * comparing against "SALE".
     */
    private String bizType = "SALE";/// SALE/RENT

    /**
     * Filled by the operation 7 callback and used by both the tv_phone call button and the success
     * screen; it stays null if that request fails.
     */
    private String phoneNumber;// 客服电话

    /**
     * City code sent with every presenter request and child screen; a newly picked city is
     * compared against it to decide whether the form must be reset.
     */
    private String dataSource;

    private String phone;// 联系电话

    // temp data
    private String gardenName = "";// 用于存储已经选择的小区名称
    /**
     * These last-picked names and the room id let onGardenSelected and onBuildingRoomSelected tell
     * a changed choice from a first or repeated one. resetForm sets them to null, which
     * TextUtils.isEmpty treats the same as the initial empty string.
     */
    private String buildingName = "";// 用于存储已经选择的楼栋名称
    private EntrustBuilding building;// 楼栋
    private String roomId = "";// 用于存储已经选择的房间Id

    /**
     * Holds the bare number as entered; the unit is appended only when it is displayed.
     */
    private String price;// 价格
    private EntrustRoom room;// 房号
    /**
     * Square metres as text. An empty string marks the area as unknown, so updateRoomFields shows
     * the manual area row.
     */
    private String area;// 面积
    private HouseType houseType;// 户型

    private EntrustPresenter entrustPresenter;
    private LoginPresenter loginPresenter;

    /**
     * Class name of the calling screen, read from the "from" extra; it decides which prefill path
     * initData runs.
     */
    private String fromClassName;
    private PropertyDetailBean propertyDetail;

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setColor(this, com.valtavan.user.map.R.color.white_f9f9f9);
    }

    /**
     * Reached only through the generated dispatcher, and only once CALL_PHONE is granted.
     */
    @NeedsPermission("android.permission.CALL_PHONE")
    protected void callPhone(final String phone) {
        CallPhoneManager.callPhone(this, phone);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the grant result to the generated dispatcher is what triggers callPhone,
        // onCallPhoneDenied or onCallPhoneNeverAskAgain; without it the permission prompt has no
        // effect.
        ReleaseHouseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied("android.permission.CALL_PHONE")
    void onCallPhoneDenied() {
        NToast.showToast(activity, "拒绝后无法打电话");
    }

    @OnNeverAskAgain("android.permission.CALL_PHONE")
    void onCallPhoneNeverAskAgain() {
        // The user has blocked the prompt for good, so the only route left is the system settings
        // page for this app.
        new AlertDialog.Builder(this).setPositiveButton("去设置", (dialog, which) -> {
            dialog.cancel();
            PermissionUtils.openAppSettings(getApplicationContext());
        }).setCancelable(true).setMessage("未取得打电话权限,请去应用权限设置中打开权限。").show();
    }

    /**
     * Enables release only when the city, garden, building, contact name and phone rows show text
     * and a price is held. Room number, area and layout are not required. Price is checked through
     * the field rather than its row.
     */
    protected void updateSubmitButton() {
        if (!TextUtils.isEmpty(commonlayoutCity.getContentText()) && !TextUtils.isEmpty(commonlayoutGardenName.getContentText()) && !TextUtils.isEmpty(commonlayoutBuilding.getContentText()) && !TextUtils.isEmpty(price) && !TextUtils.isEmpty(commonlayoutOwnerName.getContentText())
                && !TextUtils.isEmpty(commonlayoutPhone.getContentText())) {
            btnRelease.setEnabled(true);
        } else {
            btnRelease.setEnabled(false);
        }
    }

    /**
     * Clears every choice that depends on the city, but keeps the city, contact name and phone. It
     * runs after a city change and from the success dialog.
     */
    protected void resetForm() {
        resetPrice();
        // Null rather than empty: TextUtils.isEmpty treats both alike, so the next garden or
        // building pick counts as a first pick and clears nothing.
        buildingName = null;
        gardenName = null;
        roomId = null;
        garden = null;
        building = null;
        room = null;
        area = "";
        houseType = null;
        commonlayoutGardenName.setContentText("");
        commonlayoutBuilding.setContentText("");
        commonlayoutRoomNumber.setContentText("");
        commonlayoutRoomArea.setContentText("");
        commonlayoutRoomArea.setVisibility(View.GONE);
        commonlayoutRoomType.setContentText("");
        btnRelease.setEnabled(false);
    }

    /** 置空之前填写的价格 */
    protected void resetPrice() {
        // Clearing both the value and its row means updateSubmitButton keeps release disabled
        // until a new price arrives.
        price = "";
        commonlayoutPrice.setContentText("");
    }

    /**
     * Must run before initListeners, which uses bizType to pick the price title and the selected
     * tab. It reads the extras bizType, qfCity, from and property_info; a missing extra leaves the
     * default or null.
     */
    protected void readIntentArguments() {
        Intent intent = getIntent();
        if (intent.hasExtra("bizType")) {
            bizType = (intent.getStringExtra("bizType"));
        }
        city = (QFCity) getIntent().getSerializableExtra("qfCity");

        fromClassName = getIntent().getStringExtra("from");
        propertyDetail = (PropertyDetailBean) getIntent().getSerializableExtra("property_info");
    }

    /** 从物业详情进来时， 用物业信息填充表单 */
    protected void fillFromPropertyDetail() {
        // Without a property there is nothing to edit, so the screen closes after the toast.
        if (propertyDetail != null) {
            // The city is rebuilt from the property's data source and name, so initData's city
            // branch uses it instead of the cached city.
            city = new QFCity();
            city.setDataSource(propertyDetail.getCity());
            city.setName(propertyDetail.getCityName());

            garden = propertyDetail.getGarden();

            building = new EntrustBuilding();
            building.setBuildId(propertyDetail.getBuildingId());
            building.setBuildName(propertyDetail.getBuildingName());
            building.setPropertyType(propertyDetail.getBuildingPropertyType());
            buildingName = building.getBuildName();

            room = new EntrustRoom();
            room.setRoomId(propertyDetail.getRoomId());
            room.setRoomNumber(propertyDetail.getRoomNum());
            // A missing or non-numeric area throws; the room then gets 0 and area keeps its
            // earlier value. With "85.5", the room area becomes 85.5 and area holds the text
            // "85.5".
            try {
                room.setRoomArea(Double.parseDouble(propertyDetail.getArea()));
                area = propertyDetail.getArea();
            } catch (Exception e) {
                e.printStackTrace();
                room.setRoomArea(0);// 面积是0平米
            }

            houseType = new HouseType();
            houseType.setLivingRoom(propertyDetail.getLivingRoom());
            houseType.setBedRoom(propertyDetail.getBedRoom());
            houseType.setCookRoom(propertyDetail.getKitchen());
            houseType.setBathRoom(propertyDetail.getBathRoom());

            // Fields taken from the property become read-only; price, contact and phone stay
            // editable.
            lockFormFields();
        } else {
            ToastUtils.c("非常抱歉,资产信息获取失败,无法修改.");
            finish();
        }
    }

    /** 锁定一些无法改动的字段 */
    protected void lockFormFields() {
        tvTitleName.setVisibility(View.VISIBLE);
        // Any bizType other than "SALE" (compared ignoring case) shows the rent title.
        if ("SALE".equalsIgnoreCase(bizType)) {
            tvTitleName.setText("卖房");
        } else {
            tvTitleName.setText("出租");
        }

        commonlayoutBuilding.setContentEnabled(false);
        commonlayoutRoomArea.setContentEnabled(false);
        commonlayoutGardenName.setContentEnabled(false);
        commonlayoutCity.setContentEnabled(false);
        commonlayoutRoomType.setContentEnabled(false);
    }

    /**
     * The area row is shown for manual input when areaTemp is empty, "0" or "0.0". Otherwise the
     * row is filled from room's own area and hidden, so room must be non-null whenever areaTemp
     * holds a value. For example, "89.5" with a room of 89.5 fills the row through FormatUtil with
     * the ㎡ unit.
     */
    protected void updateRoomFields(String areaTemp) {
        // 面积
        if (TextUtils.isEmpty(areaTemp) || ("0".equals(areaTemp) || ("0.0".equals(areaTemp)))) {
            commonlayoutRoomArea.setVisibility(View.VISIBLE);
        } else {
            commonlayoutRoomArea.setContentText(FormatUtil.formatWithUnit(room.getRoomArea(), null, "㎡"));
            commonlayoutRoomArea.setVisibility(View.GONE);
        }
        // 房型
        if (room != null && room.getBedRoom() > 0) {
            houseType = new HouseType(room.getBedRoom(), room.getLivingRoom(), room.getKitchenRoom(), room.getBathRoom());
            commonlayoutRoomType.setContentText(houseType.toString());
            commonlayoutRoomType.setVisibility(View.GONE);
        } else {
            commonlayoutRoomType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after initListeners, so visibility set here overrides the GONE set there. It resolves
     * the prefill source, then the city, garden, building, saved contact name and phone. Last, it
     * starts the service phone request as operation 7 and creates the presenters; entrustPresenter
     * is null until this point.
     */
    protected void initData() {
        if (!TextUtils.isEmpty(fromClassName)) {
            // 从物业详情页进来
            if (PropertyDetailActivity.class.getName().equals(fromClassName)) {
                // 填充物业信息
                fillFromPropertyDetail();
                // 填充标题文字
                tvTitleName.setText("SALE".equals(bizType) ? "卖房" : "出租");
                // Sale and rent cannot be switched for an existing property.
                tabLayout.setVisibility(View.GONE);
            } else if (EvaluateResultActivity.class.getName().equals(fromClassName)) {
                // 读取数据
                readEvaluateExtras();
                // 更新房间信息
                updateRoomFields(area);
                // 填充房型
                commonlayoutRoomType.setVisibility(room != null && houseType == null ? View.VISIBLE : View.GONE);
            }

            // Covers both prefill paths: the property supplies a layout, and a valuation room may
            // have produced one in updateRoomFields.
            if (houseType != null) {
                commonlayoutRoomType.setContentText(houseType.toString());
            }
        } else {
            // 不是从物业页面或者评估页面进入的,隐藏面积和房型字段
            commonlayoutRoomArea.setVisibility(View.GONE);
            commonlayoutRoomType.setVisibility(View.GONE);
        }

        // 城市
        if (city != null) {
            dataSource = city.getDataSource();
            commonlayoutCity.setContentText(city.getName());
        } else {
            // Falls back to the cached current city. If that is also null, dataSource stays null
            // and the service phone request runs with it.
            city = CacheManager.getCurrentCity();
            if (city != null) {
                dataSource = city.getDataSource();
                commonlayoutCity.setContentText(city.getName());
            }
        }
        // 小区
        if (garden != null) {
            commonlayoutGardenName.setContentText(garden.getName());
        }
        // 楼栋
        if (building != null) {
            commonlayoutBuilding.setContentText(building.getBuildName());
        }

        // 称呼
        userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            // The cached name is only stored in the field here; the contact row is filled when a
            // name comes back under REQUEST_OWNER_NAME.
            ownerName = (String) CacheManager.getCache(userInfo.getId() + CacheManager.Keys.OWNER_NAME);
        }

        // 手机号码
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            // A known account phone is locked in with no arrow; otherwise the row stays clickable
            // and opens the binding screen.
            phone = userInfo.getPhone();
            commonlayoutPhone.setEnabled(false);
            commonlayoutPhone.setHasRightArrow(false);
            commonlayoutPhone.setContentText(phone);
        } else {
            commonlayoutPhone.setEnabled(true);
            commonlayoutPhone.setHasRightArrow(true);
        }

        updateSubmitButton();

        AnalyticsUtil.sendEntrustEvent(this, bizType, bizType);

        entrustPresenter = new EntrustPresenter(this, this);
        // Operation 7 fetches the customer service number; its callbacks show or hide tv_phone.
        entrustPresenter.getCityInfo(dataSource, 7);

        loginPresenter = new LoginPresenter();
        loginPresenter.setLoginListener(this);
    }

    /**
     * Each extra overrides its field only when present, so an absent one keeps whatever was there
     * before.
     */
    private void readEvaluateExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("evaluate_garden")) {
            garden = (GardenDetailBean) intent.getSerializableExtra("evaluate_garden");
        }
        if (intent.hasExtra("evaluate_building")) {
            building = (EntrustBuilding) intent.getSerializableExtra("evaluate_building");
        }
        if (intent.hasExtra("evaluate_room")) {
            room = (EntrustRoom) intent.getSerializableExtra("evaluate_room");
        }
        if (intent.hasExtra("evaluate_area")) {
            area = intent.getStringExtra("evaluate_area");
        }
        if (intent.hasExtra("evaluate_price")) {
            price = intent.getStringExtra("evaluate_price");
        }
    }

    /**
     * Shows a loading dialog that the operation 5 callbacks dismiss. A missing garden or building
     * is sent as empty strings, and a missing layout as "0" rooms. Without a room, roomId and
     * roomNum are left out entirely. For example, a layout of 2 bedrooms and 1 living room sends
     * bedRoom "2" and livingRoom "1".
     */
    private void submitEntrust() {
        LoadDialog.showLoading(activity, "正在提交...");

        Map<String, String> params = new HashMap<String, String>();
        params.put("dataSource", dataSource);
        params.put("gardenId", garden != null ? garden.getId() : "");
        params.put("gardenName", garden != null ? garden.getName() : "");
        params.put("buildId", building != null ? building.getBuildId() : "");
        params.put("buildName", building != null ? building.getBuildName() : "");
        if (room != null) {
            params.put("roomId", room.getRoomId());
            params.put("roomNum", room.getRoomNumber());
        }
        params.put("buildArea", area);
        params.put("bedRoom", houseType != null ? houseType.getBedRoom() + "" : "0");
        params.put("livingRoom", houseType != null ? houseType.getLivingRoom() + "" : "0");
        params.put("kitchen", houseType != null ? houseType.getCookRoom() + "" : "0");
        params.put("bathRoom", houseType != null ? houseType.getBathRoom() + "" : "0");
        params.put("bizType", bizType);
        params.put("price", price);
        params.put("userId", userInfo != null ? userInfo.getId() : "");
        // Emoji are stripped from the contact name before sending.
        params.put("userName", EmojUtils.filterEmoji(commonlayoutOwnerName.getContentText().toString()));
        params.put("phone", commonlayoutPhone.getContentText().toString());

        // Operation id 5 routes the answer to the submission cases of the callbacks.
        entrustPresenter.submitEntrust(params, 5, dataSource);
    }

    /**
     * Must run after ButterKnife.bind and readIntentArguments. It wires each form row to its child
     * screen, hides the area and layout rows by default, and builds the sale and rent tabs.
     */
    protected void initListeners() {
        ivBack.setOnClickListener(v -> finish());
        // 城市
        commonlayoutCity.setOnClickListener(v -> {
            // 点击了选择城市
            Intent intent = new Intent(activity, QFCitySelectActivity.class);
            intent.putExtra("city", city);
            intent.putExtra("reqUrl", IUrlRes.getCityListUrl());
            startActivityForResult(intent, REQUEST_CITY, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
        });
        // 选择小区
        commonlayoutGardenName.setOnClickListener(v -> {
            // 点击了选择小区， 只搜索住宅小区
            Intent intent = new Intent(activity, OnlySearchGardenActivity.class);
            // Limits the search to residential gardens; the pick comes back as a SearchDetail
            // under REQUEST_GARDEN.
            intent.putExtra("property", "APARTMENT");
            intent.putExtra("search_from", SearchFromWhereEnum.OWENER_HOUSE_ENTRUST.name());
            intent.putExtra("className", SearchFromWhereEnum.OWENER_HOUSE_ENTRUST.name());
            intent.putExtra("temp_data_source", dataSource);
            intent.putExtra("isEntrustType", true);
            startActivityForResult(intent, REQUEST_GARDEN);
        });
        // 选择楼栋
        commonlayoutBuilding.setOnClickListener(v -> {
            // Buildings are listed per garden, so a garden must be picked first.
            if (garden == null) {
                NToast.showToast(activity, "请选择小区");
                return;
            }
            Intent intent = new Intent(this, SelectBuildingOrRoomActivity.class);
            intent.putExtra("title", "栋座");
            intent.putExtra("gardenId", garden.getId());
            intent.putExtra("buildingType", BuildingSelectTypeEnum.ENTRUST);
            intent.putExtra("operateAfterBuilding", EvaluateTypeEnum.HOUSENUMBER);
            intent.putExtra("temp_data_source", dataSource);
            // Started without a request code: the picker answers through an EvaluateEvent, which
            // onEvent handles.
            startActivity(intent);
        });
        // 价格
        commonlayoutPrice.setTitleText(getString("SALE".equals(bizType) ? com.valtavan.user.map.R.string.release_sale_price : com.valtavan.user.map.R.string.release_rent_price));
        commonlayoutPrice.setOnClickListener(v -> {
            // Ignores rapid repeat taps, so only one suggested-price request starts.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            // 点击了价格
            if (garden == null) {
                NToast.showToast(this, "请选择小区");
                return;
            }
            if (building == null) {
                NToast.showToast(this, "请选择栋座");
                return;
            }
            if (room == null) {
                NToast.showToast(this, "请选择房号");
                return;
            }
            // The suggested price needs garden, building and room details, which is why the three
            // checks above must pass first.
            Map<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("id", garden.getId());
            hashMap.put("bizType", bizType);
            hashMap.put("building", building.getBuildName());
            hashMap.put("buildingId", building.getBuildId());
            hashMap.put("area", String.valueOf(room.getRoomArea()));
            hashMap.put("floor", String.valueOf(room.getFloor()));
            hashMap.put("totalFloor", String.valueOf(room.getTotalFloor()));
            hashMap.put("roomNoId", room.getRoomId());
            hashMap.put("direction", room.getEnDirection());

            // REQUEST_BUILDING serves as operation id 3 here. Success opens the price editor with
            // the suggestion; failure opens it empty.
            entrustPresenter.getSuggestPrice(hashMap, REQUEST_BUILDING, dataSource);
        });
        // 房号
        commonlayoutRoomNumber.setOnClickListener(v -> {
            // Room numbers are listed per building.
            if (building == null) {
                NToast.showToast(activity, "请选择楼栋");
                return;
            }
            // 点击了选择房号
            Intent intent = new Intent(activity, SelectRoomNumberActivity.class);
            intent.putExtra("buildingId", building.getBuildId());
            intent.putExtra("temp_data_source", dataSource);
            intent.putExtra("from", EntrustOrPropertyBaseActivity.class.getSimpleName());
            startActivityForResult(intent, REQUEST_ROOM_NUMBER);
        });
        // 面积
        commonlayoutRoomArea.setOnClickListener(v -> {
            // 点击了面积
            Intent intent = new Intent(activity, EntrustEditOneItemActivity.class);
            intent.putExtra("title", "面积");
            startActivityForResult(intent, REQUEST_AREA);
        });
        // Both rows stay hidden until a prefill path or a picked room shows that area or layout
        // must be entered.
        commonlayoutRoomArea.setVisibility(View.GONE);
        commonlayoutRoomType.setVisibility(View.GONE);
        commonlayoutRoomType.setOnClickListener(v -> {
            Intent intent = new Intent(activity, BedRoomActivity.class);
            startActivityForResult(intent, REQUEST_ROOM_TYPE);
        });
        // 联系人
        commonlayoutOwnerName.setOnClickListener(v -> {
            // 进入联系人的修改
            Intent intent = new Intent(activity, EntrustEditOneItemActivity.class);
            intent.putExtra("title", "称呼");
            startActivityForResult(intent, REQUEST_OWNER_NAME);
        });// 联系电话
        commonlayoutPhone.setOnClickListener(v -> {
            // 电话点击了
            Intent intent = new Intent(activity, EntrustBindPhoneActivity.class);
            intent.putExtra("title", "手机");
            startActivityForResult(intent, REQUEST_PHONE);
        });// 提交
        btnRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the price condition of updateSubmitButton before submitting.
                if (TextUtils.isEmpty(price)) {
                    NToast.showToast(ReleaseHouseActivity.this, "意向售价不能为空.");
                } else {
                    // 先开启一个loading的样式,
                    submitEntrust();
                }
            }
        });

        // @formatter:off
        tabLayout.addTab(tabLayout.newTab().setText("在线出售"));// 0
        tabLayout.addTab(tabLayout.newTab().setText("在线出租"));// 1

        // Selected before the listener is attached, so the initial tab does not run onTabSelected.
        // Any bizType other than "SALE" selects the rent tab.
        int selectedIndex = "SALE".equals(bizType) ? 0 : 1;
        tabLayout.getTabAt(selectedIndex).select();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 当Title选择的时候， 更新价格布局的绑定数据类型
                // 并更改Price的Title text
                int position = tab.getPosition();
                // pos == 0, 表示点击的是出售,反之就是出租
                if (position == 0) {
                    // The stored price is not converted; only its unit changes. A price of "120"
                    // shows as "120万元" on the sale tab and as "120元/月" on the rent tab.
                    commonlayoutPrice.setContentText(!TextUtils.isEmpty(price) ? price + "万元" : price);
                    commonlayoutPrice.setTitleText(getString(com.valtavan.user.map.R.string.release_sale_price));
                    // bizType follows the tab, so later price edits and the submission use the new
                    // type.
                    bizType = "SALE";
                } else {
                    commonlayoutPrice.setContentText(!TextUtils.isEmpty(price) ? price + "元/月" : price);
                    commonlayoutPrice.setTitleText(getString(com.valtavan.user.map.R.string.release_rent_price));
                    bizType = "RENT";
                }
                Logger.d("onTabSelected:   tab = [" + tab.getText() + "]  position= " + position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // @formatter:on

    }

    /** 委托提交成功的提示框 */
    private void showSuccessDialog() {
        // Both buttons reset the form so another listing can start; the positive one also opens
        // the entrust list for the current city. Touching outside the dialog does not close it.
        Dialog dialog = new CustomerDialog.Builder(activity)
                .setTitle("您的委托已成功提交！！")
                .setMessage("客服会在工作时间2小时内给您回电，请耐心等待并保持电话畅通！您也可以进入用户中心实时查看和管理委托信息！")
                .setNegativeButton("确定", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    resetForm();
                }).setPositiveButton("查看我的委托", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    resetForm();
                    Intent intent = new Intent(activity, MyEntrustListActivity.class);
                    intent.putExtra("qfCity", city);
                    startActivity(intent);
                }).setPositiveTextColor(getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and empty results change nothing; each handled result ends with
        // updateSubmitButton.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CITY:
                    // 点击了选择城市
                    QFCity selectCity = (QFCity) data.getSerializableExtra("city");

                    if (selectCity != null) {
                        // The picked city must carry a data source, because equals is called on it
                        // below.
                        this.city = selectCity;
                        // 城市现在与之前的城市不相同
                        if (!selectCity.getDataSource().equals(dataSource)) {
                            // 获取客服电话
                            entrustPresenter.getCityInfo(selectCity.getDataSource(), 7);
                            // Garden, building and room picked for the old city no longer apply,
                            // so they are cleared.
                            resetForm();
                        }
                        commonlayoutCity.setContentText(selectCity.getName());
                        // Replaced only after the comparison above, which needs the previous
                        // value.
                        dataSource = selectCity.getDataSource();
                    }
                    break;
                case REQUEST_GARDEN:
                    // 点击了小区
                    SearchDetail sd = (SearchDetail) data.getSerializableExtra("qf_search");
                    if (sd != null) {
                        // The search result gives only an id and a name; onGardenSelected clears
                        // dependent fields if the name changed.
                        garden = new GardenDetailBean();
                        garden.setId(sd.getId());
                        garden.setName(sd.getKeyword());

                        onGardenSelected(garden);
                    }
                    break;

                case REQUEST_BUILDING:
                    // Either extra may be null; onBuildingRoomSelected handles a null building or
                    // room.
                    building = (EntrustBuilding) data.getSerializableExtra("entrustBuilding");
                    room = (EntrustRoom) data.getSerializableExtra("entrustRoom");

                    onBuildingRoomSelected(building, room);

                    updateRoomFields(area);
                    break;

                case REQUEST_AREA:// 面积
                    // The unit is appended for display only, and area keeps the bare number: "90"
                    // shows as "90㎡".
                    area = data.getStringExtra("content");
                    commonlayoutRoomArea.setContentText(area + "㎡");
                    break;

                case REQUEST_ROOM_TYPE:
                    // A null layout clears the row text.
                    houseType = (HouseType) data.getSerializableExtra("data");
                    if (houseType != null) {
                        commonlayoutRoomType.setContentText(houseType.toString());
                    } else {
                        commonlayoutRoomType.setContentText("");
                    }
                    break;

                case REQUEST_PRICE:
                    price = data.getStringExtra("content");
                    if (!TextUtils.isEmpty(price)) {
                        // The unit follows bizType: "85" shows as "85万元" when selling and as
                        // "85元/月" when renting.
                        commonlayoutPrice.setContentText(price + ("SALE".equals(bizType) ? "万元" : "元/月"));
                    } else {
                        commonlayoutPrice.setContentText("");
                    }
                    break;

                case REQUEST_OWNER_NAME:// 点击了业主称谓
                    ownerName = data.getStringExtra("content");
                    commonlayoutOwnerName.setContentText(TextHelper.nullToEmpty(ownerName));
                    break;

                case REQUEST_PHONE:
                    // An empty phone leaves the row as it was, still editable.
                    phone = data.getStringExtra("phone");
                    if (!TextUtils.isEmpty(phone)) {
                        commonlayoutPhone.setEnabled(false);
                        commonlayoutPhone.setHasRightArrow(false);
                        commonlayoutPhone.setContentText(phone);
                    }
                    break;
            }
            updateSubmitButton();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_release_new);
        ButterKnife.bind(this);
        // The order matters: the intent arguments set bizType for initListeners, and initData runs
        // last so its visibility choices win over the defaults set in initListeners.
        readIntentArguments();
        initListeners();
        initData();
    }

    /**
     * Runs on the main thread because it touches views. Building and room are stored in the fields
     * first, because onBuildingRoomSelected relies on the room field already matching its
     * argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaluateEvent event) {
        if (event != null) {
            building = event.getBuilding();
            room = event.getRoom();
            onBuildingRoomSelected(building, room);
            updateRoomFields(area);
        }
        // Runs even for a null event.
        updateSubmitButton();
    }

    /** The building picker answers with an EvaluateEvent. */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isTitleBarVisible() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return "发布房源信息";
    }

    /**
     * Dials the service number from operation 7 through the generated permission dispatcher, which
     * reaches callPhone only once CALL_PHONE is granted.
     */
    @OnClick({com.valtavan.user.map.R.id.tv_phone})
    void submitClick(View view) {
        switch (view.getId()) {
            case com.valtavan.user.map.R.id.tv_phone:
                ReleaseHouseActivityPermissionsDispatcher.callAgentChecked(this, phoneNumber);
                break;
        }
    }

    /**
     * OnLoginListener requires these login callbacks, but they have no effect here.
     */
    @Override
    public void onLoginSuccess(UserInfo userInfo) {
    }

    @Override
    public void onLoginError(String errMsg, String errorCode) {
    }

    @Override
    public void onGetSMSVerifyCode(boolean isSuccess, String errorCode, String errMsg) {
    }

    /**
     * For operation 5 this dismisses the loading dialog and shows a submission failure toast; for
     * 3 it opens the price editor with no suggestion; for 7 it hides tv_phone.
     */
    @Override
    public void onStart(int operateId) {
        // 3: 建议价格, 5: 提交委托, 7: 客服电话
        switch (operateId) {
            case 5:
                LoadDialog.dismissLoading(activity);
                NToast.showToast(activity, "提交失败，请稍后重试");
                break;
            case 3:
                openPriceEditor(null);
                break;
            case 7:
                tvPhone.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A null suggestion opens a plain price editor; a non-null suggestion is first tagged with the
     * garden name shown in the form. The entered price comes back under REQUEST_PRICE.
     */
    private void openPriceEditor(SuggestPriceofGardenBean suggestPriceofGarden) {
        if (suggestPriceofGarden != null) {
            suggestPriceofGarden.setGardenName(commonlayoutGardenName.getContentText().toString());
        }
        Intent intent = new Intent(activity, EntrustEditOneItemActivity.class);
        intent.putExtra("title", "价格");
        intent.putExtra("bizType", bizType);
        intent.putExtra("object", suggestPriceofGarden);
        startActivityForResult(intent, REQUEST_PRICE);
    }

    /**
     * Each operation expects its own result type: EentrustSucessBean for 5,
     * SuggestPriceofGardenBean for 3 and String for 7. Any other type makes the cast throw
     * ClassCastException.
     */
    @Override
    public <T> void onSuccess(int operateId, T result) {
        switch (operateId) {
            case 5:
                LoadDialog.dismissLoading(activity);
                AnalyticsUtil.sendEntrustSuccessEvent(activity, bizType, bizType);
                //委托成功， 通知委托列表刷新
                EventBus.getDefault().post(new PublishEntrustSuccessEvent(true));
                //同时触发用户中心刷新
                EventBusUtil.sendEvent(new PersonalCenterFragmentRefreshEvent());
                // The result must be non-null, since startSuccessActivity reads it.
                startSuccessActivity((EentrustSucessBean) result);// 打开成功的页面
                break;
            case 3:
                openPriceEditor((SuggestPriceofGardenBean) result);
                break;
            case 7:
                // 请求客服电话成功了
                phoneNumber = (String) result;
                // An empty number hides tv_phone, so the call button only appears when there is a
                // number to dial.
                updatePhoneVisibility(phoneNumber);
                break;
        }
    }

    private void updatePhoneVisibility(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            tvPhone.setVisibility(View.VISIBLE);
        } else {
            tvPhone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(int operateId, String errorMsgId, String msg) {
        Logger.d("fail:   operateId = [" + operateId + "], errorCode = [" + errorMsgId + "], msg = [" + msg + "]");
        // 请求接口失败
        switch (operateId) {
            case 5:
                LoadDialog.dismissLoading(activity);
                // Error code E0403 (compared ignoring case) means the room is already under
                // entrust, so a dialog explains that instead of showing the server message.
                if (!TextUtils.isEmpty(errorMsgId) && "E0403".equalsIgnoreCase(errorMsgId)) {
                    new CustomerDialog.Builder(activity).setTitle("该房号正在委托中,无需重复提交").setMessage(getString(com.valtavan.user.map.R.string.entrust_release_service_tips)).setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveTextColor(getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933)).create().show();
                } else {
                    NToast.showToast(activity, msg);
                }
                break;
            case 3:
                // Without a suggestion, the user can still type a price.
                openPriceEditor(null);
                break;
            case 7:
                tvPhone.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Passes the saasPattern6_0 flag and the service number, which is null if operation 7 failed,
     * to the success screen.
     */
    private void startSuccessActivity(EentrustSucessBean eentrustSucessBean) {
        Intent intent = new Intent(this, ReleaseSucessActivity.class);
        intent.putExtra("saasPattern6_0", eentrustSucessBean.isSaasPattern6_0());
        intent.putExtra("phone_number", phoneNumber);
        startActivity(intent);
    }

    /**
     * If the earlier garden name was non-empty and differs, price, building, room, area and layout
     * are cleared because they belong to the old garden. A first pick, or the same name again,
     * keeps them. For example, with gardenName "A", picking "B" clears and picking "A" keeps.
     * buildingName and roomId are left unchanged.
     */
    protected void onGardenSelected(GardenDetailBean temGarden) {
        if (temGarden != null) {
            if (!TextUtils.isEmpty(gardenName) && !gardenName.equals(temGarden.getName())) {
                // 小区的名字是否被修改过， 如果是，先置空价格，楼栋和房间的字段
                resetPrice();
                building = null;
                room = null;
                area = "";
                houseType = null;
                commonlayoutBuilding.setContentText("");
                commonlayoutRoomNumber.setContentText("");
                commonlayoutRoomArea.setContentText("");
                commonlayoutRoomArea.setVisibility(View.GONE);
                commonlayoutRoomType.setContentText("");
                commonlayoutRoomType.setVisibility(View.GONE);
                btnRelease.setEnabled(false);
            }
            commonlayoutGardenName.setContentText(temGarden.getName());
            gardenName = (temGarden.getName());
        }
    }

    /**
     * A different earlier building name clears price, area and layout, and so does a different
     * earlier room id. Callers store building and room into the fields before calling; this.room
     * is assigned here only in the changed-building and null-building branches.
     */
    protected void onBuildingRoomSelected(EntrustBuilding tempBuilding, EntrustRoom room) {
        if (tempBuilding != null) {
            if (!TextUtils.isEmpty(buildingName) && !buildingName.equals(tempBuilding.getBuildName())) {
                // 楼栋的名字是否被修改过， 如果是， 先置空价格和房间的字段
                resetPrice();
                this.room = room;
                area = "";
                houseType = null;
                commonlayoutRoomNumber.setContentText("");
                commonlayoutRoomArea.setContentText("");
                commonlayoutRoomType.setContentText("");

                btnRelease.setEnabled(false);
            }
            buildingName = (tempBuilding.getBuildName());

            if (room != null) {
                if (!TextUtils.isEmpty(roomId) && !roomId.equals(room.getRoomId())) {
                    resetPrice();

                    area = "";
                    houseType = null;
                    commonlayoutRoomArea.setContentText("");
                    commonlayoutRoomType.setContentText("");

                    btnRelease.setEnabled(false);
                }
                //area
                double roomArea = room.getRoomArea();
                // An area of 0 means unknown and becomes "". Otherwise String.valueOf gives text
                // such as "89.5" for 89.5 or "90.0" for 90.
                if (roomArea == 0) {
                    area = "";
                } else {
                    area = String.valueOf(room.getRoomArea());
                }

                // The building row shows the building name and room number together; the room
                // number row is not filled here.
                commonlayoutBuilding.setContentText(TextHelper.formatWithSuffix(tempBuilding.getBuildName(), "-") + TextHelper.nullToEmpty(room.getRoomNumber()));
                // Kept for the next comparison against a newly picked room.
                roomId = (room.getRoomId());
            } else {
                //没有填写房间信息
                area = "";
                houseType = null;
                // No room was picked, so the row shows the building alone, and area and layout are
                // cleared and hidden.
                commonlayoutBuilding.setContentText(TextHelper.nullToEmpty(tempBuilding.getBuildName()));
                commonlayoutRoomArea.setVisibility(View.GONE);
                commonlayoutRoomType.setVisibility(View.GONE);
            }
        } else {
            // With no building, room, area and layout are cleared, but buildingName and roomId
            // keep their last values for later comparisons.
            this.room = null;
            area = "";
            houseType = null;
            commonlayoutBuilding.setContentText("");
            commonlayoutRoomArea.setVisibility(View.GONE);
            commonlayoutRoomType.setVisibility(View.GONE);
        }
    }
}
