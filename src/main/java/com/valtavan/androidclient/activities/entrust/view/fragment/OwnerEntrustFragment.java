/*
 * Runs an owner's form for listing a home for sale or rent, and reuses the same form to add a
 * property asset or to edit or sell/rent an existing one. Form values live in public static fields
 * that outlive the view. onResume repaints every row from them, drops building and room when the
 * garden or building name changed, and then decides whether the release button is enabled,
 * building the submit Bundle when it is. Row clicks open pickers, either as activities for result
 * (city, garden, layout) or as fragments added to the host IndependentBaseActivity. Submission
 * uses request types 1 and 3 with loadPage, and these are the types fetchData and onSuccess
 * handle; asset edits go straight out through OkHttp in updateProperty. onDestroy returns the
 * static state to its defaults.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.QFCitySelActivity;
import com.valtavan.androidclient.activities.entrust.module.action.EntrustAction;
import com.valtavan.androidclient.activities.entrust.view.activity.BedRoomActivity;
import com.valtavan.androidclient.activities.houseSearch.OnlySearchGardenActivity;
import com.valtavan.androidclient.activities.houseSearch.SearchActivity;
import com.valtavan.androidclient.activities.mine.entrust.activity.MyEntrustActivity;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.androidclient.activities.property.PropertyDetailActivity;
import com.valtavan.androidclient.activities.property.PropertyListActivity;
import com.valtavan.androidclient.activities.queryprice.view.fragment.EvaluateMyHouseFragment;
import com.valtavan.androidclient.event.PublishEntrustSuccessEvent;
import com.eldetec.framework.network.http.HttpException;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.androidclient.pojo.entrust.model.EntrustFloor;
import com.valtavan.androidclient.pojo.entrust.model.EntrustGarden;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.model.entrust.model.HouseType;
import com.valtavan.baselibrary.model.home.CityMenuMapBean;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;
import com.valtavan.baselibrary.model.mine.login.GetPictureCodeResponse;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.property.PropertyDetailBean;
import com.valtavan.androidclient.pojo.qfenum.HomeMenuEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.androidclient.utils.EmojUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.dialog.LoginPictureCodeDialog;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;

/**
 * Implements OnClickListener so one onClick handles every row and button, and OnLoginListener so
 * LoginPresenter can deliver the picture code needed before room numbers are fetched.
 */
public class OwnerEntrustFragment extends BaseFragment implements View.OnClickListener, OnLoginListener {

    @BindView(R.id.tvTitleName)
    TextView                         tvTitleName;
    // 业务类型    默认是二手房的
    public static String             bizType            = "SALE"; // 业务类型

    // 物业类型  默认是 公寓
    public static String             propertyType       = "APARTMENT"; // 物业类型

    /**
     * Holds the bare number without its unit. onResume passes it through Integer.parseInt and
     * appends the unit, so "120" shows as "120万元" under SALE and as "120元/月" under RENT.
     */
    public static String             price              = "";                                  // 价格

    /**
     * Filled in onCreate from CacheManager under the logged-in user's id followed by
     * ENTRUST_USER_NAME; shown in the name row on every onResume.
     */
    public static String             userName           = "";                                  // 用户名

    private Unbinder                 unbinder;

    /**
     * onCreate's resetFields replaces this "0" with "", and onResume treats both "" and "0" as no
     * area entered.
     */
    public static String             area               = "0";                                 // 面积

    /**
     * garden, building and room form a chain: building needs a garden and room needs a building.
     * onResume nulls the dependents when the name above them changes.
     */
    public static EntrustGarden      garden;                                                   // 小区

    public static EntrustBuilding    building;                                                 // 楼栋

    public static EntrustRoom        room;                                                     // 房号

    public static String             placeholder        = "";

    /**
     * Taken from the cached user when that user has a phone; a non-empty value locks the phone row
     * against editing in onResume.
     */
    public static String             phone              = "";                                  // 电话

    @BindView(R.id.commonlayout_city)
    CommonFormLayout commonlayout_city;

    /**
     * Comes from the launching intent's "qfCity" extra, from the city picker result, or is rebuilt
     * from the property info. Its data source is copied into dataSource.
     */
    public static QFCity             city;

    @BindView(R.id.llSegment)
    LinearLayout                     llSegment;

    // 小区名称
    @BindView(R.id.commonlayout_garden_name)
    CommonFormLayout commonlayout_garden_name;

    // 楼栋
    @BindView(R.id.commonlayout_building)
    CommonFormLayout commonlayout_building;

    @BindView(R.id.commonlayout_room_floor) // 楼层
    CommonFormLayout commonlayoutRoomFloor;

    // 房号
    @BindView(R.id.commonlayout_room_number)
    CommonFormLayout commonlayout_room_number;

    // 面积
    @BindView(R.id.commonlayout_room_area)
    CommonFormLayout commonlayout_room_area;

    // 户型
    @BindView(R.id.commonlayout_room_type)
    CommonFormLayout commonlayout_room_type;

    @BindView(R.id.commonlayout_room_direction) // 朝向
    CommonFormLayout commonlayoutRoomDirection;

    // 价格
    @BindView(R.id.commonlayout_price)
    CommonFormLayout commonlayout_price;

    // 姓名
    @BindView(R.id.commonlayout_name)
    CommonFormLayout commonlayout_name;

    // 电话
    @BindView(R.id.commonlayout_phone)
    CommonFormLayout commonlayout_phone;

    @BindView(R.id.iv_back)
    ImageView        iv_back;

    @BindView(R.id.tv_owner_sale)
    TextView         tv_owner_sale;

    @BindView(R.id.tv_owner_rent)
    TextView         tv_owner_rent;

    /**
     * Both last-name fields start empty, so the first garden or building chosen never clears
     * anything below it; only a later, different name does.
     */
    private String          lastGardenName       = ""; // 如果小区名称改变，那么就清空 building，以及RoomNumber

    private String          lastBuildingName     = ""; // 如果楼栋名称改变，那么就清空RoomNumber

    @BindView(R.id.btn_release)
    Button           btnRelease;

    public static HouseType          houseType;                                         // 户型

    /**
     * floor and direction are only shown and edited in the asset add and edit modes, where
     * setUpdateMode makes their rows visible.
     */
    public static EntrustFloor       floor;                                             // 楼层
    /**
     * Rebuilt by buildSubmitParams each time updateReleaseButton finds the form complete, and read
     * by fetchData and updateProperty. The button stays disabled until that first build, so a
     * submit always finds it filled.
     */
    private Bundle                   submitParams;

    public static DirectionEntity    direction;                                         // 朝向

    /**
     * Source key of the current city. onActivityResult compares it with a newly picked city's
     * source to decide whether to clear the form. It is also passed to the garden search and the
     * floor picker.
     */
    private String                   dataSource         = "";

    /**
     * Read from the cache in onCreate and may be null; every use checks for null, sending an empty
     * userId and leaving the phone row editable in that case.
     */
    private UserInfo                 userInfo;

    /**
     * Class name of the launching activity, which selects the mode. PropertyListActivity means add
     * an asset, PropertyDetailActivity means edit or sell/rent according to actionMode, and
     * anything else is the plain listing flow.
     */
    private String                   fromActivity;                                     // 从哪里进入的，针对需要填充什么地方

    /**
     * Set from the property info in fillFromProperty and sent as the "id" parameter when
     * updateProperty saves an edit.
     */
    private int                      propertyId;                                       // 当修改房源的时候需要用到

    /**
     * Either "property_update" or "property_sale_or_rent" when launched from
     * PropertyDetailActivity; initView, onClick and updateReleaseButton all branch on it.
     */
    private String                   actionMode;

    /**
     * Kept in a field so the check-code submit listener can call getRoomNum on the same dialog
     * that collected the code.
     */
    private LoginPictureCodeDialog   pictureCodeDialog;

    private LoginPresenter           loginPresenter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the launching intent before resetFields runs, and resetFields touches neither city
        // nor bizType, so these extras survive the reset.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            if (intent.hasExtra("qfCity")) {
                city = (QFCity) intent.getSerializableExtra("qfCity");
                // Copying the data source here lets a later city pick be compared against it;
                // without an intent city, dataSource stays "".
                dataSource = city.getDataSource();
            }
            if (intent.hasExtra("bizType")) {
                bizType = intent.getStringExtra("bizType");
            }
        }
        // The cached user decides both the saved display name and, later in initView, whether the
        // phone is prefilled and locked.
        userInfo = (UserInfo) CacheManager.get(CacheManager.Keys.USER_INFO);
        if (userInfo != null) {
            userName = (String) CacheManager.get(userInfo.getId() + CacheManager.Keys.ENTRUST_USER_NAME);
        }
        loginPresenter = new LoginPresenter();
        // Registering this fragment as listener is what routes getPictureCode results back to
        // onGetPictureCodeSuccess.
        loginPresenter.setLoginListener(this);
        // Clears the garden-to-price statics that a previous instance may have left, while keeping
        // city, bizType, userName and phone.
        resetFields();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the base fragment decides where the returned view is
        // attached.
        View view = inflater.inflate(R.layout.fragment_owner_entrust, null);
        Logger.e(" onCreateFragmentView........  ");
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(Activity activity) {
        Logger.e(" initViewsInFragment........  ");
        if (city != null) {
            commonlayout_city.setContentText(city.getName());
        }
        iv_back.setOnClickListener(this);
        tv_owner_sale.setOnClickListener(this);
        // SALE is the default business type, so its tab starts disabled as the selected one;
        // onResume swaps the tab states when bizType is RENT.
        tv_owner_sale.setEnabled(false);
        tv_owner_rent.setOnClickListener(this);
        commonlayout_city.setOnClickListener(this);
        commonlayout_garden_name.setOnClickListener(this);
        commonlayout_building.setOnClickListener(this);
        commonlayout_room_number.setOnClickListener(this);
        commonlayout_room_area.setOnClickListener(this);
        commonlayout_room_type.setOnClickListener(this);
        commonlayout_price.setOnClickListener(this);
        commonlayout_name.setOnClickListener(this);
        commonlayout_phone.setOnClickListener(this);
        btnRelease.setOnClickListener(this);
        // Starts disabled; only updateReleaseButton enables it once the required rows all have
        // text.
        btnRelease.setEnabled(false);
        // A user with a known phone gets it prefilled and the row locked, with the arrow hidden to
        // match; otherwise the row opens the phone picker.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            phone = userInfo.getPhone();
            commonlayout_phone.setEnabled(false);
            commonlayout_phone.setHasRightArrow(false);// 与enable一起设置
        } else {
            commonlayout_phone.setEnabled(true);
            commonlayout_phone.setHasRightArrow(true);// 与enable一起设置
        }
        Intent intent = activity.getIntent();
        if (intent.hasExtra("fromActivity")) {
            fromActivity = intent.getStringExtra("fromActivity");
            // Adding an asset: bizType is blanked so onResume skips the sale/rent branch. The form
            // switches to update layout, and the city row shows only if the cached menus allow it.
            if (PropertyListActivity.class.getName().equals(fromActivity)) {//属于新增房源
                bizType = "";
                tvTitleName.setText("添加房屋资产");
                tvTitleName.setVisibility(View.VISIBLE);
                setUpdateMode();
                updateCityDisplay();
            } else if (PropertyDetailActivity.class.getName().equals(fromActivity)) {//从房源详情跳转过来的,处理修改和出售出租
                actionMode = intent.getStringExtra("action_mode");
                // Editing an existing asset uses the same update layout as adding one, but with
                // its rows prefilled below by fillFromProperty.
                if ("property_update".equals(actionMode)) {//修改模式
                    bizType = "";
                    setUpdateMode();
                    tvTitleName.setText("修改房屋资产");
                    tvTitleName.setVisibility(View.VISIBLE);
                } else if ("property_sale_or_rent".equals(actionMode)) {//出售或者出租的时候，只需要填价格
                    tvTitleName.setVisibility(View.VISIBLE);
                    llSegment.setVisibility(View.GONE);
                    bizType = intent.getStringExtra("bizType");
                    if ("SALE".equalsIgnoreCase(bizType)) {//出售
                        tvTitleName.setText("卖房");
                    } else {//出租
                        tvTitleName.setText("出租");
                    }
                    commonlayout_building.setContentEnabled(false);
                    commonlayout_room_number.setContentEnabled(false);
                    commonlayout_room_area.setContentEnabled(false);
                    commonlayout_room_type.setContentEnabled(false);
                    btnRelease.setOnClickListener(this);
                    openPriceEditor(bizType);
                }
                // Both property-detail modes lock garden and city, because they belong to the
                // existing asset.
                commonlayout_garden_name.setContentEnabled(false);
                commonlayout_city.setContentEnabled(false);
                fillFromProperty();
                // Shows the city that fillFromProperty just built from the property info.
                commonlayout_city.setContentText(city.getName());
            }
            Logger.d("OwnerEntrustFragment    from  :   " + fromActivity);
        }
    }

    /****
     *当从房源详情过来的时候，可以获取当前房源的信息
     */
    private void fillFromProperty() {
        // Copies the asset passed as "property_info" into the static form fields, so that onResume
        // paints them like user choices. The garden is copied only when the asset has one;
        // building, room, layout, floor and direction are always rebuilt.
        PropertyDetailBean bean = (PropertyDetailBean) getActivity().getIntent().getSerializableExtra("property_info");
        if (bean != null) {
            //  基本的信息
            propertyId = bean.getId();
            //  城市信息
            city = new QFCity();
            city.setDataSource(bean.getCity());
            city.setName(bean.getCityName());
            // 小区信息
            if (bean.getGarden() != null) {
                garden = new EntrustGarden();
                garden.setName(bean.getGarden().getName());
                garden.setId(String.valueOf(bean.getGardenId()));
            }
            // 楼栋信息
            building = new EntrustBuilding();
            building.setBuildId(bean.getBuildingId());
            building.setBuildName(bean.getBuildingName());
            // 房号信息
            room = new EntrustRoom();
            room.setRoomId(bean.getRoomId());
            room.setRoomNumber(bean.getRoomNum());
            // 面积
            area = bean.getArea();
            // houseType 户型
            houseType = new HouseType();
            houseType.setLivingRoom(bean.getLivingRoom());
            houseType.setBedRoom(bean.getBedRoom());
            houseType.setCookRoom(bean.getKitchen());
            houseType.setBathRoom(bean.getBathRoom());
            // 楼层信息
            floor = new EntrustFloor();
            floor.setfFloorNum(bean.getFloor());
            // The floor label is the floor number formatted by TextHelper with the 层 suffix, while
            // setfFloorNum keeps the raw number that buildSubmitParams sends.
            floor.setFloorName(TextHelper.formatWithSuffix(String.valueOf(bean.getFloor()), "层"));
            // 朝向
            direction = new DirectionEntity(bean.getDirectionName(), bean.getDirection());
        } else {
            // Without the asset info there is nothing to edit, so the user is told and the host
            // activity is closed.
            ToastUtils.a("非常抱歉,资产信息获取失败,无法修改.");
            baseActivity.finish();
        }
    }

    /****
     * 设置成 更新模式
     */
    private void setUpdateMode() {
        // Update layout shows floor and direction and hides the sale/rent tabs, price, name and
        // phone. This matches updateReleaseButton, whose asset modes require floor and direction
        // but not price, name or phone.
        commonlayoutRoomFloor.setVisibility(View.VISIBLE);
        commonlayoutRoomFloor.setOnClickListener(this);
        commonlayoutRoomDirection.setVisibility(View.VISIBLE);
        commonlayoutRoomDirection.setOnClickListener(this);
        // With the price, name and phone rows hidden below it, the layout row is switched to the
        // short bottom divider.
        commonlayout_room_type.setIsShotBottmLine(true);// 没有了下面之后应该显示短分割线
        llSegment.setVisibility(View.GONE);
        commonlayout_price.setVisibility(View.GONE);
        commonlayout_phone.setVisibility(View.GONE);
        commonlayout_name.setVisibility(View.GONE);
        btnRelease.setText("保存");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e(" ownerentrust fragment  onResume........  ");
        // Only SALE and RENT repaint the tabs and the price; the "" used by the asset modes
        // matches neither branch.
        if ("SALE".equals(bizType)) {
            tv_owner_sale.setBackgroundResource(R.drawable.entrust_shape_text);
            tv_owner_rent.setBackgroundDrawable(null);
            bizType = "SALE";
            // Example: price "85" shows "85万元"; an empty price is shown as the empty string with
            // no unit.
            commonlayout_price.setContentText(!TextUtils.isEmpty(price) ? Integer.parseInt(price) + "万元" : price);
            tv_owner_sale.setEnabled(false);
            tv_owner_rent.setEnabled(true);
        } else if ("RENT".equals(bizType)) {
            tv_owner_sale.setBackgroundDrawable(null);
            tv_owner_rent.setBackgroundResource(R.drawable.entrust_shape_text_right);
            bizType = "RENT";
            commonlayout_price.setContentText(!TextUtils.isEmpty(price) ? Integer.parseInt(price) + "元/月" : price);
            tv_owner_sale.setEnabled(true);
            tv_owner_rent.setEnabled(false);
        }
        // Picker screens write garden and the other statics, and onResume is where the rows pick
        // them up.
        if (garden != null) {
            // Example: garden A and building 3 are chosen, then garden B is picked. Here "A"
            // differs from "B", so building and room are nulled and both rows below show empty.
            if (!TextUtils.isEmpty(lastGardenName)) {
                if (!lastGardenName.equals(garden.getName())) {
                    building = null;
                    room = null;
                }
            }
            commonlayout_garden_name.setContentText(garden.getName());
            lastGardenName = garden.getName();
        }

        // The same rule one level down: a different building name drops the room only, leaving the
        // garden as is.
        if (building != null) {
            if (!TextUtils.isEmpty(lastBuildingName)) {
                if (!lastBuildingName.equals(building.getBuildName())) {
                    // 如果不相等，那么就把RoomNumber 清空
                    room = null;
                }
            }
            commonlayout_building.setContentText(building.getBuildName());
            lastBuildingName = building.getBuildName();
        } else {
            commonlayout_building.setContentText("");
        }

        if (room != null) {
            commonlayout_room_number.setContentText(room.getRoomNumber());
        } else {
            commonlayout_room_number.setContentText("");
        }

        // Empty and "0" both mean no area, so the row stays blank and counts as missing for the
        // release button.
        if (!TextUtils.isEmpty(area) && !"0".equals(area)) {
            // A trailing dot left by input is trimmed before parsing. For example "85." becomes
            // "85" and shows as "85.0㎡", because Double keeps one decimal place.
            if (area.endsWith(".")) {
                area = area.substring(0, area.length() - 1);
            }
            commonlayout_room_area.setContentText(Double.parseDouble(area) + "㎡");
        } else {
            commonlayout_room_area.setContentText("");
        }
        if (houseType != null) {
            String roomLayout = TextHelper.formatRoomLayout(houseType.getBedRoom(), houseType.getLivingRoom(), houseType.getCookRoom(),
                    houseType.getBathRoom());
            commonlayout_room_type.setContentText(roomLayout);
        } else {
            commonlayout_room_type.setContentText("");
        }
        // Floor and direction rows are repainted in every mode, even though only the update layout
        // shows them.
        if (floor != null) {
            commonlayoutRoomFloor.setContentText(TextHelper.nullToEmpty(floor.getFloorName()));
        } else {
            commonlayoutRoomFloor.setContentText("");
        }
        if (direction != null) {
            commonlayoutRoomDirection.setContentText(TextHelper.nullToEmpty(String.valueOf(direction.getDesc())));
        } else {
            commonlayoutRoomDirection.setContentText("");
        }
        commonlayout_name.setContentText(userName);
        commonlayout_phone.setContentText(phone);
        // A phone set by a picker while the fragment was paused is locked here as well, not only
        // one from the cached user.
        if (!TextUtils.isEmpty(phone)) {
            commonlayout_phone.setHasRightArrow(false);// 与enable一起设置
            commonlayout_phone.setEnabled(false);
        }
        // Runs last because it reads the row texts set just above and rebuilds submitParams from
        // the statics.
        updateReleaseButton();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d(" ondestroy view ............");
        // Row texts are cleared while the views are still bound; after unbind the bound fields are
        // no longer usable.
        commonlayout_garden_name.setContentText("");
        commonlayout_building.setContentText("");
        commonlayout_room_number.setContentText("");
        commonlayout_room_area.setContentText("");
        commonlayout_room_type.setContentText("");
        commonlayout_price.setContentText("");
        commonlayout_name.setContentText("");
        commonlayout_phone.setContentText("");
        commonlayoutRoomFloor.setContentText("");// 楼层
        commonlayoutRoomDirection.setContentText("");// 朝向
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(" ondestroy  ............");
        // Restores every static to its default so the next instance does not inherit this form.
        // area becomes "" here rather than the initial "0", which onResume treats the same way.
        city = null;
        bizType = "SALE"; // 业务类型
        garden = null;
        building = null;
        room = null;
        houseType = null;
        floor = null;
        direction = null;
        area = "";
        price = "";
        userName = "";
        phone = "";
        // Also clears the selections held in EvaluateMyHouseFragment's statics, so they do not
        // carry over once this form is gone.
        EvaluateMyHouseFragment.selectedBuilding = null;
        EvaluateMyHouseFragment.selectedFloor = null;
        EvaluateMyHouseFragment.selectedDirection = null;
        EvaluateMyHouseFragment.selectedGarden = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**** 城市选择 ****/
        Logger.d("OwnerEntrustFragment    onActivityResult:  requestCode  " + requestCode + " resultCode "
                + resultCode);
        // 12323 is the request code used by the city row in onClick. A city is applied whenever
        // one comes back, whatever the result code.
        if (requestCode == 12323) {//如果切换了城市，那么这里应该清理
            if (data != null) {
                QFCity tempCity = (QFCity) data.getSerializableExtra("city");
                if (tempCity != null) {
                    city = tempCity;
                    // A different data source means a different city, so garden, building, room
                    // and the rest no longer apply and are cleared. With dataSource still "", any
                    // city with a non-empty source clears the form.
                    if (!dataSource.equals(city.getDataSource())) {
                        clearForm();//清理表单
                    }
                    commonlayout_city.setContentText(tempCity.getName());
                    // Updated only after the comparison, so the next pick is compared against this
                    // city.
                    dataSource = city.getDataSource();
                }
            }

        } else if (requestCode == 11) {
            Logger.d(" result  data  " + data);
            if (data != null) {
                houseType = (HouseType) data.getSerializableExtra("data");
                if (houseType != null) {
                    String roomLayout = TextHelper.formatRoomLayout(houseType.getBedRoom(), houseType.getLivingRoom(),
                            houseType.getCookRoom(), houseType.getBathRoom());
                    commonlayout_room_type.setContentText(roomLayout);
                }
            }
        }
        // resultCode == RESULT_OK
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {// 小区名称
            SearchDetail search = (SearchDetail) data.getSerializableExtra("qf_search");
            if (search != null) {
                garden = new EntrustGarden();
                garden.setId(search.getId());
                garden.setName(search.getKeyword());
            }
        }
    }

    @Override
    public Object fetchData(int requestType) throws HttpException {
        EntrustAction action = new EntrustAction();
        switch (requestType) {
            case 1:
            case 3:
                return action.requestEntrust(requestType, city, (MyBaseActivity) this.getActivity(), submitParams);
        }
        return null;
    }

    @Override
    public void onSuccess(int type, Object result) {
        super.onSuccess(type, result);
        // Closes the loading dialog shown in onClick before handling the result.
        LoadDialog.dismiss(context);
        switch (type) {
            case 1:// 提交数据
                showSubmitResult((ReturnResult<Object>) result);
                break;
            // A saved asset hands RESULT_OK back to the caller and closes the screen.
            case 3:
                ToastUtils.a("保存成功");
                baseActivity.setResult(Activity.RESULT_OK);
                baseActivity.finish();
                break;
            default:
                Logger.d("OwnerEntrustFragment    onSuccess:   没有处理...");
        }
    }

    /****
     * 提交后返回结果的处理   当从房源详情进入的，如果提交成功那么应该关闭整个页面
     */
    private void showSubmitResult(ReturnResult<Object> returnResult) {
        // A null result shows nothing. Success shows a dialog that cannot be dismissed by tapping
        // outside it, and a failure shows either the duplicate-listing dialog or the server
        // message.
        if (returnResult != null) {
            if (returnResult.isSucceed()) {
                AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.ENTRUST_SUCCESS);
                CustomerDialog succeedDialog = new CustomerDialog.Builder(context).setTitle("您的委托已成功提交！！")
                        .setMessage("客服会在工作时间2小时内给您回电，请耐心等待并保持电话畅通！您也可以进入用户中心实时查看和管理委托信息！")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Both buttons clear the form first, so the next listing starts
                                // empty. 确定 also closes the screen when it came from property
                                // detail, and always posts PublishEntrustSuccessEvent(true).
                                clearForm();
                                if (PropertyDetailActivity.class.getName().equals(fromActivity)) {
                                    // 从房源详情进入  需要结束当前的页面
                                    baseActivity.finish();
                                }
                                EventBus.getDefault().post(new PublishEntrustSuccessEvent(true));
                            }
                        }).setPositiveButton("查看我的委托", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                clearForm();
                                Intent intent = new Intent(context, MyEntrustActivity.class);
                                // The current city is passed on so MyEntrustActivity opens on the
                                // same city's listings.
                                intent.putExtra("qfCity", city); // 添加当前的城市
                                context.startActivity(intent);
                            }
                        }).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).create();
                succeedDialog.setCanceledOnTouchOutside(false);
                succeedDialog.show();
            } else {
                // The status "E0403" gets its own dialog, which says this room is already listed
                // and need not be submitted again; any other failure shows the server message as a
                // toast.
                if ("E0403".equals(returnResult.getStatus())) {
                    new CustomerDialog.Builder(context)
                            .setTitle("该房号正在委托中,无需重复提交")
                            .setMessage("如有疑问请在工作日\n9:00~12:00 或 14:00~18:00\n联系客服:4001-234-567转2")
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.dismiss();
                                }
                            }).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).create()
                            .show();
                } else {
                    NToast.show(context, returnResult.getMessage());
                }
            }
        }
    }

    /****
     * 重置类的属性
     */
    private void resetFields() {
        // Clears only the static form values, because views do not exist yet when onCreate calls
        // it; clearForm also blanks the rows and disables the button.
        garden = null;
        building = null;
        room = null;
        area = "";
        houseType = null;
        price = "";
        floor = null;
        direction = null;
    }

    /****
     * 清除表单信息
     */
    private void clearForm() {
        // Used on a city change, a tab switch and after a successful listing. City, bizType, name
        // and phone are kept.
        garden = null;
        building = null;
        room = null;
        area = "";
        houseType = null;
        price = "";
        floor = null;
        direction = null;
        commonlayout_garden_name.setContentText("");
        commonlayout_building.setContentText("");
        commonlayout_room_number.setContentText("");
        commonlayout_room_area.setContentText("");
        commonlayout_room_type.setContentText("");
        commonlayout_price.setContentText("");
        btnRelease.setEnabled(false);
    }

    @Override
    public void onFailure(int type, int state, Object result) {
        super.onFailure(type, state, result);
        // Any failed request still closes the loading dialog that onClick showed.
        LoadDialog.dismiss(context);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_back == id) {//返回
            getActivity().finish();
        } else if (R.id.tv_owner_sale == id) {//卖房
            AnalyticsUtil.sendEntrustEvent(context, "SALE", null);
            // Switching tabs drops the price because its unit changes, so the price text set just
            // after is always empty. clearForm then empties the property rows as well.
            price = "";
            tv_owner_sale.setBackgroundResource(R.drawable.entrust_shape_text);
            tv_owner_rent.setBackgroundDrawable(null);
            bizType = "SALE";
            commonlayout_price
                    .setContentText(!TextUtils.isEmpty(price) ? (price + "万元") : price);
            tv_owner_sale.setEnabled(false);
            tv_owner_rent.setEnabled(true);
            btnRelease.setEnabled(false);
            clearForm();
        } else if (R.id.tv_owner_rent == id) {//出租
            AnalyticsUtil.sendEntrustEvent(context, "RENT", null);
            price = "";
            tv_owner_sale.setBackgroundDrawable(null);
            tv_owner_rent.setBackgroundResource(R.drawable.entrust_shape_text_right);
            bizType = "RENT";
            commonlayout_price
                    .setContentText(!TextUtils.isEmpty(price) ? (price + "元/月") : price);
            tv_owner_sale.setEnabled(true);
            tv_owner_rent.setEnabled(false);
            btnRelease.setEnabled(false);
            clearForm();
        } else if (R.id.commonlayout_city == id) {//城市
            // The current city is passed so the picker can mark it; the result returns with
            // request code 12323.
            Intent intent = new Intent(context, QFCitySelActivity.class);
            intent.putExtra("city", city);//当前选中的城市
            intent.putExtra("from", "entrust");
            intent.putExtra("reqUrl", IUrlRes.getEntrustCityUrl());
            startActivityForResult(intent, 12323);
            getActivity().overridePendingTransition(R.anim.anim_detail_bottom_in_200ms, R.anim.anim_detail_bottom_out_200ms); // 添加切换效果
        } else if (R.id.commonlayout_garden_name == id) {//小区名称
            // The search is limited to the current city through dataSource and returns with
            // request code 10.
            Intent intent = new Intent(context, OnlySearchGardenActivity.class);
            intent.putExtra("property", "APARTMENT");
            intent.putExtra("search_from", SearchActivity.SearchFromWhereEnum.OWENER_HOUSE_ENTRUST.name());
            intent.putExtra("className", SearchActivity.SearchFromWhereEnum.OWENER_HOUSE_ENTRUST.name());
            // 小区必须要传递当前的城市数据
            intent.putExtra("dataSource", dataSource);
            startActivityForResult(intent, 10);
            Logger.d("ownerFragment     :   currentCityDataSource " + dataSource);
        } else if (R.id.commonlayout_building == id) {//楼栋
            // Buildings are listed per garden, so a garden must be chosen first.
            if (garden != null) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "栋座");
                bundle.putString("gardenId", garden.getId());
                ((IndependentBaseActivity) getActivity()).addFragment(BuildingOrRoomSelectFragment.class.getName(), bundle);
            } else {
                NToast.show(context, "请选择小区");
            }
        } else if (R.id.commonlayout_room_number == id) {//房号
            // Room numbers are fetched behind a picture code, so tapping this row starts that step
            // instead of opening a list.
            if (building != null) {
                requestPictureCode();
            } else {
                NToast.show(context, "请选择栋座");
            }
        } else if (R.id.commonlayout_room_area == id) {//面积
            Bundle bundle = new Bundle();
            bundle.putString("title", "面积");
            // The current area is passed so the editor opens with it.
            bundle.putString("content", area);
            ((IndependentBaseActivity) getActivity()).addFragment(EntrustEditFragment.class.getName(), bundle);
        } else if (R.id.commonlayout_room_type == id) {//户型
            // The asset flows pick the layout in BedRoomActivity for result 11; the listing flow
            // adds BedRoomFragment to the host instead.
            if (PropertyListActivity.class.getName().equals(fromActivity)
                    || PropertyDetailActivity.class.getName().equals(fromActivity)) {
                startActivityForResult(new Intent(context, BedRoomActivity.class), 11);
            } else {// 处理插入Fragment
                ((IndependentBaseActivity) getActivity()).addFragment(BedRoomFragment.class.getName(), null);
            }
        } else if (R.id.commonlayout_room_floor == id) {//楼层
            // The floor list needs the building id and the city's data source.
            if (building != null) {
                Bundle bundle = new Bundle();
                bundle.putString("buildingId", building.getBuildId());
                bundle.putString("dataSource", dataSource);
                ((IndependentBaseActivity) getActivity()).addFragment(FloorFragment.class.getName(), bundle);
            } else {
                NToast.show(context, "请选择栋座");
            }
        } else if (R.id.commonlayout_room_direction == id) {//朝向
            ((IndependentBaseActivity) getActivity()).addFragment(DirectionFragment.class.getName(), null);
        } else if (R.id.commonlayout_price == id) {//价格
            openPriceEditor(bizType);
        } else if (R.id.commonlayout_name == id) {//姓名
            Bundle bundle = new Bundle();
            bundle.putString("title", "您的称呼");
            // The editor opens with the name now shown in the row, not with the static userName.
            bundle.putString("content", commonlayout_name.getContentText().toString());
            ((IndependentBaseActivity) getActivity()).addFragment(EntrustEditFragment.class.getName(), bundle);
        } else if (R.id.commonlayout_phone == id) {//电话
            ((IndependentBaseActivity) getActivity()).replaceFragment(MyphonesFragment.class.getName(), null);
        } else if (R.id.btn_release == id) {//发布
            AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.ENTRUST);
            // Add mode submits as request type 3, edit mode saves directly through updateProperty,
            // and sale/rent and the plain listing flow submit as request type 1. In each case a
            // loading dialog is shown first.
            if (PropertyListActivity.class.getName().equals(fromActivity)) {
                LoadDialog.show(context, "正在提交...");
                loadPage(3);
            } else if (PropertyDetailActivity.class.getName().equals(fromActivity)) {
                if ("property_update".equals(actionMode)) {//修改模式  直接更新
                    LoadDialog.show(context, "正在提交...");
                    updateProperty();
                } else if ("property_sale_or_rent".equals(actionMode)) {//包含了出售和出租的流程
                    LoadDialog.show(context, "正在提交...");
                    loadPage(1);
                }
            } else {
                LoadDialog.show(context, "正在发布...");
                loadPage(1);
            }
        }
    }

    /**
     * A fresh random UUID is sent as the key of each picture-code request; onGetPictureCodeSuccess
     * closes the loading dialog shown here.
     */
    private void requestPictureCode() {
        LoadDialog.show(context);
        loginPresenter.getPictureCode(UUID.randomUUID().toString());
    }

    @Override
    public void onGetPictureCodeSuccess(GetPictureCodeResponse result, String codeKey, int codeLevel) {
        LoadDialog.dismiss(context);
        if (result != null) {
            final String CODE_TYPE_LIST = "LIST";
            // Only the LIST kind of picture code is handled. The dialog shows the image list, and
            // the entered code is sent with getRoomNum to fetch room numbers for the chosen
            // building.
            if (CODE_TYPE_LIST.equals(result.getCodeType())) {
                // Falls back to the cached data source when no city is set, and buildingId falls
                // back to "".
                final String dataSource = city != null ? city.getDataSource() : CacheManager.getDataSource();
                List<String> picCodeUrlList = result.getList();
                final String buildingId = building != null ? building.getBuildId() : "";
                pictureCodeDialog = new LoginPictureCodeDialog(context, picCodeUrlList, codeKey,
                        new LoginPictureCodeDialog.OnGetRoomNumListener() {
                            @Override
                            public void onGetRoomNum(LoginPictureCodeDialog dialog, boolean success,
                                                     QFJSONResult<ArrayList<EntrustRoom>> returnResult) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // On success the room list goes to the building/room selector
                                // under the title 房号; otherwise the server message is shown, or
                                // 无房号数据 when there is no result.
                                if (success) {//请求房号数据成功了，进行跳转
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "房号");
                                    bundle.putString("buildingId", building.getBuildId());
                                    bundle.putSerializable("roomNumList", returnResult.getResult());
                                    ((IndependentBaseActivity) getActivity()).addFragment(BuildingOrRoomSelectFragment.class.getName(), bundle);
                                } else {
                                    NToast.showToast(context, returnResult != null ? returnResult.getMessage() : "无房号数据");
                                }
                            }
                        });
                // The code entered by the user is sent with the key the dialog was created with,
                // the building captured above and the LIST code type.
                pictureCodeDialog.setOnCheckCodeSubmtListener(new LoginPictureCodeDialog.CheckCodeSubmitListener() {
                    @Override
                    public void submitCheckCode(String checkCode, String codeKey) {
                        // 重新获取房号
                        pictureCodeDialog.getRoomNum(dataSource, buildingId, checkCode, codeKey, CODE_TYPE_LIST);
                    }
                });
                // The dialog is shown only while its owner activity exists and is not finishing,
                // since showing a dialog on a closing activity fails.
                pictureCodeDialog.setOwnerActivity(getActivity());
                Activity dialogOwnerActivity = pictureCodeDialog.getOwnerActivity();
                if (dialogOwnerActivity != null && !dialogOwnerActivity.isFinishing()) {
                    pictureCodeDialog.show();
                }
            }
        }


    }

    @Override
    public void onGetPictureCodeError() {

    }

    @Override
    public void onLoginError(String errorCode, String msg) {

    }

    @Override
    public void onGetSMSVerifyCode(boolean result, String errrorCode, String msg) {

    }

    @Override
    public void onLoginSuccess(UserInfo user) {

    }

    /******
     * 更新发布按钮
     */
    private void updateReleaseButton() {
        // Each mode checks a different set of row texts. Add and edit need eight rows, including
        // floor and direction; sale/rent needs only the price; the listing flow needs nine rows,
        // including price, name and phone but not floor or direction.
        if (PropertyListActivity.class.getName().equals(fromActivity)) {
            if (!TextUtils.isEmpty(commonlayout_city.getContentText())
                    && !TextUtils.isEmpty(commonlayout_garden_name.getContentText())
                    && !TextUtils.isEmpty(commonlayout_building.getContentText())
                    && !TextUtils.isEmpty(commonlayout_room_number.getContentText())
                    && !TextUtils.isEmpty(commonlayout_room_area.getContentText())
                    && !TextUtils.isEmpty(commonlayout_room_type.getContentText())
                    && !TextUtils.isEmpty(commonlayoutRoomFloor.getContentText())
                    && !TextUtils.isEmpty(commonlayoutRoomDirection.getContentText())) {
                // Params are built whenever the button is enabled, so they match the form as last
                // shown when the user taps release.
                buildSubmitParams();
                btnRelease.setEnabled(true);
            } else {
                btnRelease.setEnabled(false);
            }
        } else if (PropertyDetailActivity.class.getName().equals(fromActivity)) {
            if ("property_update".equals(actionMode)) {
                if (!TextUtils.isEmpty(commonlayout_city.getContentText())
                        && !TextUtils.isEmpty(commonlayout_garden_name.getContentText())
                        && !TextUtils.isEmpty(commonlayout_building.getContentText())
                        && !TextUtils.isEmpty(commonlayout_room_number.getContentText())
                        && !TextUtils.isEmpty(commonlayout_room_area.getContentText())
                        && !TextUtils.isEmpty(commonlayout_room_type.getContentText())
                        && !TextUtils.isEmpty(commonlayoutRoomFloor.getContentText())
                        && !TextUtils.isEmpty(commonlayoutRoomDirection.getContentText())) {
                    buildSubmitParams();
                    btnRelease.setEnabled(true);
                } else {
                    btnRelease.setEnabled(false);
                }
            } else if ("property_sale_or_rent".equals(actionMode)) {
                // In sale/rent mode the other rows are prefilled and locked, so the price alone
                // decides.
                if (!TextUtils.isEmpty(commonlayout_price.getContentText())) {
                    buildSubmitParams();
                    btnRelease.setEnabled(true);
                } else {
                    btnRelease.setEnabled(false);
                }
            }
        } else {
            if (!TextUtils.isEmpty(commonlayout_city.getContentText())
                    && !TextUtils.isEmpty(commonlayout_garden_name.getContentText())
                    && !TextUtils.isEmpty(commonlayout_building.getContentText())
                    && !TextUtils.isEmpty(commonlayout_room_number.getContentText())
                    && !TextUtils.isEmpty(commonlayout_room_area.getContentText())
                    && !TextUtils.isEmpty(commonlayout_room_type.getContentText())
                    && !TextUtils.isEmpty(commonlayout_price.getContentText())
                    && !TextUtils.isEmpty(commonlayout_name.getContentText())
                    && !TextUtils.isEmpty(commonlayout_phone.getContentText())) {
                // 要可以点击
                buildSubmitParams();
                btnRelease.setEnabled(true);
            } else {
                btnRelease.setEnabled(false);
            }
        }
    }

    /****
     *  构建提交的参数
     */
    private void buildSubmitParams() {
        // Absent objects become "" and absent room counts become "0", so every key is always
        // present.
        submitParams = new Bundle();
        submitParams.putString("dataSource", dataSource);
        submitParams.putString("gardenId", garden == null ? "" : garden.getId());
        submitParams.putString("gardenName", garden == null ? "" : garden.getName());
        submitParams.putString("buildId", building == null ? "" : building.getBuildId());
        submitParams.putString("buildName", building == null ? "" : building.getBuildName());
        submitParams.putString("roomId", room == null ? "" : room.getRoomId());
        submitParams.putString("roomNum", room == null ? "" : room.getRoomNumber());
        submitParams.putString("buildArea", area);
        // Example: a layout of 3 bedrooms, 2 living rooms, 1 kitchen and 2 bathrooms sends "3",
        // "2", "1" and "2".
        submitParams.putString("bedRoom", houseType == null ? "0" : houseType.getBedRoom() + "");
        submitParams.putString("livingRoom", houseType == null ? "0" : houseType.getLivingRoom() + "");
        submitParams.putString("cookRoom", houseType == null ? "0" : houseType.getCookRoom() + "");
        submitParams.putString("bathRoom", houseType == null ? "0" : houseType.getBathRoom() + "");
        submitParams.putString("bizType", bizType);
        submitParams.putString("price", price);
        submitParams.putString("userId", userInfo == null ? "" : userInfo.getId());
        // Name and phone come from the row texts; emoji are stripped from the name before sending.
        submitParams.putString("userName", EmojUtils.filterEmoji(commonlayout_name.getContentText().toString()));
        submitParams.putString("phone", commonlayout_phone.getContentText().toString());
        submitParams.putString("direction", direction == null ? "" : direction.getValue());
        // The floor is sent as its number, not as the formatted label shown in the row.
        submitParams.putString("floor", floor == null ? "" : String.valueOf(floor.getFloorNum()));
    }

    /****
     * 更新房源资产
     */
    private void updateProperty() {
        String url = IUrlRes.getUpdatePropertyUrl();
        // The update is sent as a GET: the submit params plus the asset id are appended to the URL
        // as query parameters.
        Map<String, String> params = EntrustAction.bundleToParams(submitParams);
        params.put("id", String.valueOf(propertyId));
        String urlBuild = UrlUtils.appendParams(url, params);
        OkHttpUtils.get().url(urlBuild).build().execute(new Callback<ReturnResult<Object>>() {
            @Override
            public ReturnResult<Object> parseNetworkResponse(Response response, int i) throws Exception {
                // The body is read once and parsed by Gson into ReturnResult<Object>.
                String string = response.body().string();
                Gson gson = new Gson();
                ReturnResult<Object> result = gson.fromJson(string, new TypeToken<ReturnResult<Object>>() {
                }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Errors only print the stack trace and close the loading dialog; the form stays
                // as it was.
                ThrowableExtension.printStackTrace(e);
                LoadDialog.dismiss(context);
            }

            @Override
            public void onResponse(ReturnResult<Object> returnResult, int i) {
                LoadDialog.dismiss(context);
                // Success returns RESULT_OK to the caller and closes the screen; a failure shows
                // the server message and keeps the form open. A null result only closes the
                // loading dialog.
                if (returnResult != null) {
                    if (returnResult.isSucceed()) {
                        ToastUtils.a("房屋资产更新成功.");
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        ToastUtils.a(returnResult.getMessage());
                    }
                }
            }
        });

    }

    /****
     * 打开价格编辑
     */
    private void openPriceEditor(String bizType) {
        // The parameter, not the bizType field, is passed on, so the editor learns the business
        // type the caller chose. The current price is passed as the starting content.
        Bundle bundle = new Bundle();
        bundle.putString("title", "价格");
        bundle.putString("content", price);
        bundle.putString("bizType", bizType);
        ((IndependentBaseActivity) getActivity()).addFragment(EntrustEditFragment.class.getName(), bundle);
    }

    /**
     * Shows the city name only if the cached "city_menu_map" has a menu whose key matches SALE,
     * ignoring case. Otherwise the city row is blank, which keeps the release button disabled in
     * add mode.
     */
    private void updateCityDisplay() {
        boolean isVisable = false;
        if (city != null) {
            CityMenuMapBean cacheSelectedCity = (CityMenuMapBean) CacheManager.get("city_menu_map");
            if (cacheSelectedCity != null) {
                List<Menu> menus = cacheSelectedCity.getMenus();
                if (menus != null && !menus.isEmpty()) {
                    for (int i = 0; i < menus.size(); i++) {
                        Menu menu = menus.get(i);
                        String key = menu.getKey();//系统key
                        if (HomeMenuEnum.SALE.name().equalsIgnoreCase(key)) {
                            isVisable = true;
                            commonlayout_city.setContentText(city.getName());
                            break;
                        }
                    }
                }
            }
        }
        if (isVisable == false) {
            commonlayout_city.setContentText("");
        }
    }
}
