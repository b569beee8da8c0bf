/*
 * Runs the shared part of the sell/rent entrust form and the property add/edit form. Each row
 * opens a picker with startActivityForResult. onActivityResult, or an EvaluateEvent from the room
 * picker, stores the answer in a field, and picking a different parent clears everything below it.
 * The pickers chain city, garden, building, room, and the building and room pickers will not open
 * until their parent is chosen. The inherited dataSource follows the selected city and goes to
 * every search picker. After each accepted answer, initSubViews lets the subclass re-check the
 * submit button.
 */
package com.valtavan.androidclient.activities.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.QFCitySelectActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.BedRoomActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.BuildingSelectTypeEnum;
import com.valtavan.androidclient.activities.entrust.view.activity.EntrustEditOneItemActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.SelectBuildingOrRoomActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.SelectRoomNumberActivity;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.androidclient.activities.houseSearch.OnlySearchGardenActivity;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.event.EvaluateEvent;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.baselibrary.model.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.model.entrust.model.HouseType;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.property.PropertyDetailBean;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlRes;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 委托(卖房/出租)和房屋资产(添加/修改)共用的表单: 城市、小区、栋座、房号、面积、户型。
 * The subclass gives the layout (R.layout.activity_entrust), the extra rows and the submit; this
 * class reads the intent, binds the shared rows, runs the pickers and keeps the picked values.
 * Order in onCreate: bind views, readIntent, initListeners, initViewsAndData.
 */
public abstract class EntrustOrPropertyBaseActivity extends MyBaseActivity implements OnLoginListener {

    /**
     * onActivityResult matches only these six codes; any other code returns early without calling
     * initSubViews, so a subclass must handle its own codes itself.
     */
    protected static final int REQUEST_CITY = 1;// 城市
    protected static final int REQUEST_GARDEN = 2;// 小区
    protected static final int REQUEST_BUILDING = 3;// 栋座
    protected static final int REQUEST_ROOM_NUMBER = 4;// 房号
    protected static final int REQUEST_AREA = 5;// 面积
    protected static final int REQUEST_ROOM_TYPE = 6;// 户型

    @BindView(R.id.iv_back)
    protected ImageView ivBack;
    @BindView(R.id.tv_title_name)
    protected TextView tvTitleName;
    @BindView(R.id.ll_segment)
    protected LinearLayout llSegment;
    @BindView(R.id.tv_owner_sale)
    protected TextView tvOwnerSale;
    @BindView(R.id.tv_owner_rent)
    protected TextView tvOwnerRent;
    @BindView(R.id.commonlayout_city)
    protected CommonFormLayout commonlayoutCity;
    @BindView(R.id.commonlayout_garden_name)
    protected CommonFormLayout commonlayoutGardenName;
    @BindView(R.id.commonlayout_building)
    protected CommonFormLayout commonlayoutBuilding;
    @BindView(R.id.commonlayout_room_number)
    protected CommonFormLayout commonlayoutRoomNumber;
    @BindView(R.id.commonlayout_room_area)
    protected CommonFormLayout commonlayoutRoomArea;
    @BindView(R.id.commonlayout_room_type)
    protected CommonFormLayout commonlayoutRoomType;
    @BindView(R.id.commonlayout_price)
    protected CommonFormLayout commonlayoutPrice;
    @BindView(R.id.commonlayout_name)
    protected CommonFormLayout commonlayoutName;
    @BindView(R.id.commonlayout_phone)
    protected CommonFormLayout commonlayoutPhone;
    @BindView(R.id.btn_release)
    protected Button btnRelease;

    /**
     * The current selection: null (or empty, for area) means not chosen, and each value is cleared
     * when something above it changes.
     */
    protected QFCity city;// 城市
    protected GardenDetailBean garden;// 小区
    protected EntrustBuilding building;// 栋座
    protected EntrustRoom room;// 房号
    protected String area = "";// 面积
    protected HouseType houseType;// 户型
    /**
     * Stays SALE unless the intent carries a bizType extra.
     */
    protected String bizType = "SALE";// SALE/RENT
    protected String from;// 从哪里进入
    protected PropertyDetailBean propertyDetail;// 从资产详情进入时的资产
    protected LoginPresenter loginPresenter;
    /** Passed to the room picker: ENTRUST checks the room and answers by event, PROPERTY by result. */
    protected BuildingSelectTypeEnum buildingSelectType = BuildingSelectTypeEnum.ENTRUST;

    /**
     * Passed to setContentView; the layout must contain every id the binder looks up, or
     * ButterKnife.bind throws.
     */
    protected abstract int getLayoutId();

    /** 进入时填充表单 */
    protected abstract void initViewsAndData();

    /** 按表单是否填全更新提交按钮 */
    protected abstract void initSubViews();

    /** 选中房号后, 用房号的面积和户型更新表单 */
    protected abstract void refreshRoomView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // readIntent must run before initViewsAndData, which fills the form from city and
        // propertyDetail. Binding comes before initListeners because the listeners are set on the
        // bound views.
        readIntent();
        initListeners();
        initViewsAndData();
    }

    /** The room picker of the entrust flow answers with an EvaluateEvent. */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * city and propertyDetail stay null when their extras are absent, and the casts throw if an
     * extra holds another type. dataSource is not updated from city here.
     */
    protected void readIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("bizType")) {
            bizType = intent.getStringExtra("bizType");
        }
        city = (QFCity) intent.getSerializableExtra("qfCity");
        from = intent.getStringExtra("from");
        propertyDetail = (PropertyDetailBean) intent.getSerializableExtra("property_info");
    }

    protected void initListeners() {
        ivBack.setOnClickListener(v -> finish());
        // Passes the current city, which may be null, and the city list URL; the choice returns
        // under REQUEST_CITY.
        commonlayoutCity.setOnClickListener(v -> {
            Intent intent = new Intent(activity, QFCitySelectActivity.class);
            intent.putExtra("qfCity", city);
            intent.putExtra("reqUrl", IUrlRes.getCityListUrl());
            startActivityForResult(intent, REQUEST_CITY);
        });
        commonlayoutGardenName.setOnClickListener(v -> {
            // 只搜索住宅小区
            Intent intent = new Intent(activity, OnlySearchGardenActivity.class);
            intent.putExtra("property", "APARTMENT");
            intent.putExtra("search_from", SearchFromWhereEnum.OWENER_HOUSE_ENTRUST.name());
            intent.putExtra("className", SearchFromWhereEnum.OWENER_HOUSE_ENTRUST.name());
            intent.putExtra("temp_data_source", dataSource);
            intent.putExtra("isEntrustType", true);
            startActivityForResult(intent, REQUEST_GARDEN);
        });
        commonlayoutBuilding.setOnClickListener(v -> {
            // The building list is looked up by garden id, so with no garden chosen only a toast
            // is shown; the room picker likewise needs a building.
            if (garden == null) {
                NToast.showToast(activity, "请选择小区");
                return;
            }
            Intent intent = new Intent(activity, SelectBuildingOrRoomActivity.class);
            intent.putExtra("title", "栋座");
            intent.putExtra("gardenId", garden.getId());
            intent.putExtra("temp_data_source", dataSource);
            startActivityForResult(intent, REQUEST_BUILDING);
        });
        commonlayoutRoomNumber.setOnClickListener(v -> {
            if (building == null) {
                NToast.showToast(activity, "请选择栋座");
                return;
            }
            Intent intent = new Intent(activity, SelectRoomNumberActivity.class);
            intent.putExtra("buildingId", building.getBuildId());
            intent.putExtra("building", building);
            // However the room picker answers, through onEvent or onActivityResult, both paths end
            // in onRoomSelected.
            intent.putExtra("buildingType", buildingSelectType);
            intent.putExtra("temp_data_source", dataSource);
            intent.putExtra("from", EntrustOrPropertyBaseActivity.class.getSimpleName());
            startActivityForResult(intent, REQUEST_ROOM_NUMBER);
        });
        commonlayoutRoomArea.setOnClickListener(v -> {
            // Free-text entry; the returned string is stored as given, without parsing.
            Intent intent = new Intent(activity, EntrustEditOneItemActivity.class);
            intent.putExtra("title", "面积");
            startActivityForResult(intent, REQUEST_AREA);
        });
        commonlayoutRoomType.setOnClickListener(v -> {
            Intent intent = new Intent(activity, BedRoomActivity.class);
            startActivityForResult(intent, REQUEST_ROOM_TYPE);
        });
    }

    /**
     * A price (or other value) that depends on garden, building or room; cleared whenever one of
     * them changes. The property form has none, so only the submit button is re-checked.
     */
    protected void resetDependentState() {
        // An override should still re-check the submit button, since garden, building and room
        // changes rely on this call for that.
        initSubViews();
    }

    /** 用资产信息填充表单(从资产详情进入) */
    protected void fillFromProperty() {
        // finish only schedules the close, so fillFromProperty returns here with all other fields
        // unchanged.
        if (propertyDetail == null) {
            NToast.showToast(activity, "非常抱歉,资产信息获取失败,无法修改.");
            finish();
            return;
        }
        // A city is rebuilt from the property, and dataSource is set from it so that the building
        // and room pickers use the property's city.
        city = new QFCity();
        city.setDataSource(propertyDetail.getCity());
        city.setName(propertyDetail.getCityName());
        dataSource = city.getDataSource();

        // The garden is taken from the property as is; building and room are rebuilt with only the
        // ids, names and type the form needs.
        garden = propertyDetail.getGarden();

        building = new EntrustBuilding();
        building.setBuildId(propertyDetail.getBuildingId());
        building.setBuildName(propertyDetail.getBuildingName());
        building.setPropertyType(propertyDetail.getBuildingPropertyType());

        room = new EntrustRoom();
        room.setRoomId(propertyDetail.getRoomId());
        room.setRoomNumber(propertyDetail.getRoomNum());
        // Example: area "89.5" sets room area 89.5 and area "89.5". "abc" or null throws, which
        // leaves area as it was ("" by default) and sets room area 0.
        try {
            room.setRoomArea(Double.parseDouble(propertyDetail.getArea()));
            area = propertyDetail.getArea();
        } catch (Exception e) {
            e.printStackTrace();
            room.setRoomArea(0);// 面积是0平米
        }

        houseType = new HouseType(propertyDetail.getBedRoom(), propertyDetail.getLivingRoom(), propertyDetail.getKitchen(), propertyDetail.getBathRoom());
        // Runs after every field is set, so an override can read them.
        onPropertyFilled();
    }

    /** City and garden of an existing property can't change. */
    protected void onPropertyFilled() {
        commonlayoutCity.setContentEnabled(false);
        commonlayoutGardenName.setContentEnabled(false);
    }

    /** 清空城市以下的选择(提交成功或换城市后) */
    protected void clearSelection() {
        // resetDependentState runs first, while the old garden and building are still set, and may
        // call initSubViews before the lower fields are cleared; the final setEnabled(false)
        // settles the button either way. City is kept.
        resetDependentState();
        garden = null;
        building = null;
        room = null;
        area = "";
        houseType = null;
        commonlayoutGardenName.setContentText("");
        commonlayoutBuilding.setContentText("");
        commonlayoutRoomNumber.setContentText("");
        commonlayoutRoomArea.setContentText("");
        commonlayoutRoomType.setContentText("");
        btnRelease.setEnabled(false);
    }

    /** A different garden drops building, room, area and house type. */
    protected void onGardenSelected(GardenDetailBean newGarden) {
        // Nothing is cleared when there was no garden yet or the id is unchanged. For example,
        // picking garden "A" again keeps building and room, while picking "B" after "A" clears
        // them. newGarden must not be null.
        if (garden != null && !TextUtils.equals(garden.getId(), newGarden.getId())) {
            building = null;
            room = null;
            area = "";
            houseType = null;
            commonlayoutBuilding.setContentText("");
            commonlayoutRoomNumber.setContentText("");
            commonlayoutRoomArea.setContentText("");
            commonlayoutRoomType.setContentText("");
            resetDependentState();
        }
        garden = newGarden;
        commonlayoutGardenName.setContentText(garden.getName());
    }

    /** A different building drops the room and what came from it. */
    protected void onBuildingSelected(EntrustBuilding newBuilding) {
        // Compared by buildId; the first building ever picked clears nothing.
        if (building != null && !TextUtils.equals(building.getBuildId(), newBuilding.getBuildId())) {
            room = null;
            area = "";
            houseType = null;
            commonlayoutRoomNumber.setContentText("");
            commonlayoutRoomArea.setContentText("");
            commonlayoutRoomType.setContentText("");
            resetDependentState();
        }
        building = newBuilding;
        commonlayoutBuilding.setContentText(building.getBuildName());
    }

    protected void onRoomSelected(EntrustRoom newRoom) {
        // Unlike garden and building, a first pick (room still null) also resets dependent state;
        // picking the same room id again does not.
        if (room == null || !TextUtils.equals(room.getRoomId(), newRoom.getRoomId())) {
            resetDependentState();
        }
        room = newRoom;
        commonlayoutRoomNumber.setContentText(room.getRoomNumber());
        // Runs after room is assigned, so the subclass reads the new room.
        refreshRoomView();
    }

    /** 委托流程里房号选择页以事件回传栋座和房号 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaluateEvent event) {
        // Events without a room are ignored. The building is applied first, so a changed building
        // clears the old room before onRoomSelected sees it, and that room then counts as a first
        // pick.
        if (event != null && event.getRoom() != null) {
            if (event.getBuilding() != null) {
                onBuildingSelected(event.getBuilding());
            }
            onRoomSelected(event.getRoom());
            initSubViews();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, changes nothing and skips initSubViews.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CITY:
                QFCity selectCity = (QFCity) data.getSerializableExtra("city");
                if (selectCity != null) {
                    // 换了城市, 之前选的小区等都不再有效
                    if (!TextUtils.equals(selectCity.getDataSource(), dataSource)) {
                        // Runs before city and dataSource are replaced. TextUtils.equals treats
                        // two nulls as equal, so a null source matching a null dataSource clears
                        // nothing.
                        clearSelection();
                    }
                    city = selectCity;
                    dataSource = selectCity.getDataSource();
                    commonlayoutCity.setContentText(selectCity.getName());
                }
                break;
            case REQUEST_GARDEN:
                SearchDetail sd = (SearchDetail) data.getSerializableExtra("qf_search");
                if (sd != null) {
                    // The search answer carries only an id and a keyword, so the garden built here
                    // has just an id and a name.
                    GardenDetailBean newGarden = new GardenDetailBean();
                    newGarden.setId(sd.getId());
                    newGarden.setName(sd.getKeyword());
                    onGardenSelected(newGarden);
                }
                break;
            case REQUEST_BUILDING:
                EntrustBuilding newBuilding = (EntrustBuilding) data.getSerializableExtra("entrustBuilding");
                if (newBuilding != null) {
                    onBuildingSelected(newBuilding);
                }
                break;
            case REQUEST_ROOM_NUMBER:
                EntrustRoom newRoom = (EntrustRoom) data.getSerializableExtra("entrustRoom");
                if (newRoom != null) {
                    onRoomSelected(newRoom);
                }
                break;
            case REQUEST_AREA:
                // area becomes null if the extra is missing, and the row then shows empty; "89"
                // shows as "89㎡".
                area = data.getStringExtra("content");
                commonlayoutRoomArea.setContentText(TextUtils.isEmpty(area) ? "" : area + "㎡");
                break;
            case REQUEST_ROOM_TYPE:
                // houseType may be null, and the row is then cleared; otherwise the row shows
                // houseType's toString.
                houseType = (HouseType) data.getSerializableExtra("data");
                commonlayoutRoomType.setContentText(houseType != null ? houseType.toString() : "");
                break;
            default:
                return;
        }
        // Every known code with OK data reaches this point, even when the picker's extra was null,
        // so the submit button is re-checked either way.
        initSubViews();
    }

    @Override
    public void onGetSMSVerifyCode(boolean status, String code, String errorMsg) {
        // Only failures that carry a message are shown; code is not used here.
        if (!status && !TextUtils.isEmpty(errorMsg)) {
            NToast.showToast(activity, errorMsg);
        }
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // Stores the user in the inherited userInfo field and does nothing else.
        this.userInfo = userInfo;
    }

    @Override
    public void onLoginError(String info, String code) {
        // An empty error message shows no toast.
        if (!TextUtils.isEmpty(info)) {
            NToast.showToast(activity, info);
        }
    }
}
