/*
 * Form screen that adds a new house asset or edits an existing one. It picks the mode from the
 * `from` route string held by the base activity: the property list route means add, and the
 * property detail route means edit. initViewsAndData fills the shared form from base fields and
 * seeds floor and direction from any existing property detail. It then enables submit only once
 * all eight required rows hold text. Floor and direction come back from picker screens through
 * onActivityResult. Submit sends every field as query parameters on a GET request, then returns
 * RESULT_OK to the caller and closes.
 */
package com.valtavan.androidclient.activities.property;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.entrust.EntrustOrPropertyBaseActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.BuildingSelectTypeEnum;
import com.valtavan.androidclient.activities.entrust.view.activity.DirectionActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.FloorActivity;
import com.valtavan.baselibrary.event.PersonalCenterFragmentRefreshEvent;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.entrust.model.EntrustFloor;
import com.valtavan.baselibrary.model.entrust.model.HouseType;
import com.valtavan.baselibrary.model.home.CityMenuMapBean;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;
import com.valtavan.baselibrary.model.qfenum.HomeMenuEnum;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.EventBusUtil;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 添加或修改 房屋资产
 */
public class PropertyAddActivity extends EntrustOrPropertyBaseActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell the floor picker result from the direction
     * picker result, so the two values must differ.
     */
    private static final int FLOOR_REQUEST_CODE = 7;
    private static final int DIRECTION_REQUEST_CODE = 8;
    @BindView(R.id.commonlayout_room_floor)
    CommonFormLayout commonlayoutRoomFloor;
    @BindView(R.id.commonlayout_room_direction)
    CommonFormLayout commonlayoutRoomDirection;

    /**
     * Current floor and direction choices. In edit mode they are seeded from the property detail,
     * and picker results replace them. buildRequestParams reads them and sends an empty parameter
     * when either is null.
     */
    private EntrustFloor selectedFloor;
    private DirectionEntity selectedDirection;

    /**
     * Add mode: sends all form fields to the add endpoint for the current dataSource. Both error
     * and response dismiss the loading dialog that submitRelease showed. On a failed result the
     * server message is toasted and the screen stays open so the user can try again.
     */
    private void saveNewProperty() {
        String url = IUrlRes.getAddAssetsUrl(dataSource);
        Map<String, String> params = new HashMap<>();
        // buildRequestParams fills and returns the same map, so _params and params are one object.
        Map<String, String> _params = buildRequestParams(params);
        url = UrlUtils.appendParams(url, _params);
        OkHttpUtils.get().url(url).build().execute(new Callback<QFJSONResult<Object>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LoadDialog.dismissLoading(activity);
            }

            @Override
            public void onResponse(QFJSONResult<Object> response, int id) {
                LoadDialog.dismissLoading(activity);
                if (response != null) {
                    // Success posts a refresh event for the personal center, returns RESULT_OK to
                    // the caller and closes. A null response only dismisses the dialog.
                    if (response.isSucceed()) {
                        EventBusUtil.sendEvent(new PersonalCenterFragmentRefreshEvent());
                        ToastUtils.c("保存成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.c(response.getMessage());
                    }
                }
            }

            @Override
            public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                String body = response.body().string();
                Type type = new TypeToken<QFJSONResult<Object>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }

        });
    }

    /**
     * Shows the cached city only when the cached city menu map holds a menu whose key matches
     * SALE, ignoring case, and only that path takes dataSource from the city. Any other case
     * blanks the city row, including a null city, a missing cache or an empty menu list, so
     * initSubViews keeps submit disabled.
     */
    private void loadCityFromCache() {
        if (city != null) {
            CityMenuMapBean bean = (CityMenuMapBean) CacheManager.readObject("city_menu_map");
            if (bean != null) {
                List<Menu> menus = bean.getMenus();
                if (menus != null && !menus.isEmpty()) {
                    for (int i = 0; i < menus.size(); i++) {
                        Menu m = menus.get(i);
                        String key = m.getKey();
                        if (HomeMenuEnum.SALE.name().equalsIgnoreCase(key)) {
                            dataSource = city.getDataSource();
                            commonlayoutCity.setContentText(city.getName());
                            return;
                        }
                    }
                }
            }
        }
        commonlayoutCity.setContentText("");
    }

    /**
     * Edit mode: sends the same field set as add plus the id of the edited property, so
     * propertyDetail must be non-null here. dataSource still travels as a query parameter even
     * though the URL builder takes no argument.
     */
    private void updatePropertyDetail() {
        String url = IUrlRes.getAssetsUpdateUrl();
        Map<String, String> params = new HashMap<>();
        buildRequestParams(params);
        // Added after buildRequestParams so the id travels along with the shared fields.
        params.put("id", String.valueOf(propertyDetail.getId()));

        url = UrlUtils.appendParams(url, params);
        OkHttpUtils.get().url(url).build().execute(new Callback<QFJSONResult<Object>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LoadDialog.dismissLoading(activity);
            }

            @Override
            public void onResponse(QFJSONResult<Object> response, int id) {
                LoadDialog.dismissLoading(activity);
                if (response != null) {
                    if (response.isSucceed()) {
                        EventBusUtil.sendEvent(new PersonalCenterFragmentRefreshEvent());
                        ToastUtils.c("房屋资产更新成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.c(response.getMessage());
                    }
                }
            }

            @Override
            public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                String body = response.body().string();
                Type type = new TypeToken<QFJSONResult<Object>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }

        });
    }


    /**
     * Shows the loading dialog before dispatching, and the callbacks of the chosen request dismiss
     * it. Only the two property routes lead to a request.
     */
    private void submitRelease() {
        LoadDialog.showLoading(activity, "正在提交...");
        if ("/personal/property/list".equals(from)) {
            saveNewProperty();
        } else if ("/personal/property/detail".equals(from)) {
            updatePropertyDetail();
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        loginPresenter = new LoginPresenter();
        loginPresenter.setLoginListener(this);

        // The floor picker needs a building id, so tapping the floor row does nothing until a
        // building has been chosen.
        commonlayoutRoomFloor.setOnClickListener(view -> {
            if (building != null) {
                Intent intent = new Intent(activity, FloorActivity.class);
                intent.putExtra("buildingId", building.getBuildId());
                startActivityForResult(intent, FLOOR_REQUEST_CODE);
            }
        });
        commonlayoutRoomDirection.setOnClickListener(view -> {
            Intent intent = new Intent(activity, DirectionActivity.class);
            startActivityForResult(intent, DIRECTION_REQUEST_CODE);
        });
        btnRelease.setOnClickListener(view -> {
            submitRelease();
        });
    }

    /**
     * Runs after the form is filled and again after each successful picker result. Submit is
     * enabled only when the city, garden, building, room number, area, house type, floor and
     * direction rows all hold text, so a blank row from any cause blocks submission.
     */
    @Override
    protected void initSubViews() {
        if (!TextUtils.isEmpty(commonlayoutCity.getContentText())
                && !TextUtils.isEmpty(commonlayoutGardenName.getContentText())
                && !TextUtils.isEmpty(commonlayoutBuilding.getContentText())
                && !TextUtils.isEmpty(commonlayoutRoomNumber.getContentText())
                && !TextUtils.isEmpty(commonlayoutRoomArea.getContentText())
                && !TextUtils.isEmpty(commonlayoutRoomType.getContentText())
                && !TextUtils.isEmpty(commonlayoutRoomFloor.getContentText())
                && !TextUtils.isEmpty(commonlayoutRoomDirection.getContentText())) {
            btnRelease.setEnabled(true);
        } else {
            btnRelease.setEnabled(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrust;
    }

    @Override
    protected void fillFromProperty() {
        // Switches the shared building selection into property mode. Hides the name, phone, price
        // and segment controls, since this form never sends them.
        buildingSelectType = BuildingSelectTypeEnum.PROPERTY;
        commonlayoutName.setVisibility(View.GONE);
        commonlayoutPhone.setVisibility(View.GONE);
        commonlayoutPrice.setVisibility(View.GONE);
        llSegment.setVisibility(View.GONE);
        tvTitleName.setVisibility(View.VISIBLE);

        if ("/personal/property/list".equals(from)) {
            tvTitleName.setText("添加房屋资产");
            loadCityFromCache();
        } else if ("/personal/property/detail".equals(from)) {
            tvTitleName.setText("修改房屋资产");
            // Editing locks city and garden so only the remaining fields can change.
            // super.fillFromProperty then fills the base fields from the detail.
            commonlayoutCity.setContentEnabled(false);
            commonlayoutGardenName.setContentEnabled(false);
            super.fillFromProperty();
        }

        // Seeds floor and direction from the detail so an untouched edit resubmits the stored
        // values instead of empty ones. A floor seeded this way never gets a total floor set here.
        if (propertyDetail != null) {
            selectedFloor = new EntrustFloor();
            selectedFloor.setfFloorNum(propertyDetail.getFloor());
            selectedFloor.setFloorName(TextHelper.formatWithSuffix(String.valueOf(propertyDetail.getFloor()), "层"));

            selectedDirection = new DirectionEntity(propertyDetail.getDirectionName(), propertyDetail.getDirection());
        }
    }

    @Override
    protected void initViewsAndData() {
        fillFromProperty();

        // In add mode loadCityFromCache has already set or blanked the city row, so it is not
        // overwritten here.
        if (city != null && !"/personal/property/list".equals(from)) {
            commonlayoutCity.setContentText(city.getName());
        }
        if (garden != null) {
            commonlayoutGardenName.setContentText(garden.getName());
        }
        if (building != null) {
            commonlayoutBuilding.setContentText(building.getBuildName());
        }
        if (room != null) {
            commonlayoutRoomNumber.setContentText(room.getRoomNumber());
        }
        // An area of "0" counts as unknown and leaves the row blank, which keeps submit disabled.
        if (!TextUtils.isEmpty(area) && !"0".equals(area)) {
            commonlayoutRoomArea.setContentText(FormatUtil.formatStringWithUnit(area, null, "\u33a1"));
        }
        if (houseType != null) {
            commonlayoutRoomType.setContentText(houseType.toString());
        }

        // Each row is made visible just before its check, so the visibility test always passes and
        // only the null check decides.
        commonlayoutRoomFloor.setVisibility(View.VISIBLE);
        if (selectedFloor != null && commonlayoutRoomFloor.getVisibility() == View.VISIBLE) {
            commonlayoutRoomFloor.setContentText(selectedFloor.getFloorName());
        }

        commonlayoutRoomDirection.setVisibility(View.VISIBLE);
        if (selectedDirection != null && commonlayoutRoomDirection.getVisibility() == View.VISIBLE) {
            commonlayoutRoomDirection.setContentText(selectedDirection.getDesc());
        }

        initSubViews();
    }

    @Override
    protected void refreshRoomView() {
        // Room data overrides area only when positive and house type only when the bedroom count
        // is positive. A room with area 0 keeps the earlier area. For example, a room with bedRoom
        // 2 and livingRoom 1 builds a new HouseType whose toString fills the row.
        if (room.getRoomArea() > 0) {
            area = String.valueOf(room.getRoomArea());
            commonlayoutRoomArea.setContentText(FormatUtil.formatStringWithUnit(area, null, "\u33a1"));
        }
        if (room.getBedRoom() > 0) {
            houseType = new HouseType(room.getBedRoom(), room.getLivingRoom(), room.getKitchenRoom(), room.getBathRoom());
            commonlayoutRoomType.setContentText(houseType.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves both the selections and the rows
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case FLOOR_REQUEST_CODE:
                    selectedFloor = (EntrustFloor) data.getSerializableExtra("entrustFloor");
                    if (selectedFloor != null) {
                        // Shows the bare floor number here, whereas edit prefill shows the floor
                        // name.
                        commonlayoutRoomFloor.setContentText(String.valueOf(selectedFloor.getFloorNum()));
                    }
                    break;
                case DIRECTION_REQUEST_CODE:
                    selectedDirection = (DirectionEntity) data.getSerializableExtra("direction");
                    if (selectedDirection != null) {
                        commonlayoutRoomDirection.setContentText(selectedDirection.getDesc());
                    }
                    break;
            }
            // Checks the required rows again so a picker result can enable submit.
            initSubViews();
        }
    }

    /**
     * Writes the full parameter set into the given map and returns that same map. A missing
     * garden, building, room, floor or direction becomes an empty string, while a missing house
     * type sends "0" for each room count. Area and dataSource pass through as held, and the cook
     * room count goes under the kitchen key.
     */
    private Map<String, String> buildRequestParams(Map<String, String> params) {
        params.put("dataSource", dataSource);
        params.put("gardenId", garden != null ? garden.getId() : "");
        params.put("gardenName", garden != null ? garden.getName() : "");
        params.put("buildingId", building != null ? building.getBuildId() : "");
        params.put("buildingPropertyType", building != null ? building.getPropertyType() : "");
        params.put("buildName", building != null ? building.getBuildName() : "");
        params.put("roomNoId", room != null ? room.getRoomId() : "");
        params.put("roomNum", room != null ? room.getRoomNumber() : "");
        params.put("buildArea", area);
        params.put("bedRoom", houseType != null ? (houseType.getBedRoom() + "") : "0");
        params.put("livingRoom", houseType != null ? (houseType.getLivingRoom() + "") : "0");
        params.put("kitchen", houseType != null ? (houseType.getCookRoom() + "") : "0");
        params.put("bathRoom", houseType != null ? (houseType.getBathRoom() + "") : "0");
        params.put("floor", selectedFloor != null ? String.valueOf(selectedFloor.getFloorNum()) : "");
        params.put("totalFloor", selectedFloor != null ? String.valueOf(selectedFloor.getTotalFloor()) : "");
        params.put("direction", selectedDirection != null ? selectedDirection.getValue() : "");
        return params;
    }

    @Override
    protected String getPageTitle() {
        return "添加房屋资产页面";
    }

    @Override
    public void onClick(View v) {

    }
}
