/*
 * Lets an owner put a home up for sale or rent. The inherited selection state (city, garden,
 * building, room, area, houseType, bizType) is shown in form rows, and price, name and phone come
 * back from editor screens through onActivityResult. Tapping the price row fetches a suggested
 * price under request code 3; the editor then opens whether that call succeeds or fails. The
 * release button sends the form under request code 5, and initSubViews enables it only when every
 * form row has text. The onSuccess, onFailure and onStart callbacks branch on these two codes, so
 * the codes passed to the presenter must match them.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.entrust.EntrustOrPropertyBaseActivity;
import com.valtavan.androidclient.activities.entrust.presenter.EntrustPresenter;
import com.valtavan.androidclient.activities.property.PropertyDetailActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateResultActivity;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.event.PersonalCenterFragmentRefreshEvent;
import com.valtavan.baselibrary.event.PublishEntrustSuccessEvent;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.entrust.SuggestPriceofGardenBean;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.baselibrary.model.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.model.entrust.model.HouseType;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.EmojUtils;
import com.valtavan.androidclient.utils.EventBusUtil;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/owner/entrust")
public class OwnerEntrustActivity extends EntrustOrPropertyBaseActivity implements View.OnClickListener, QFRequestCallBack {

    public static final String EXTRA_SALE_OR_RENT = "property_sale_or_rent";
    public static final String EXTRA_PROPERTY_UPDATE = "property_update";
    EntrustPresenter presenter;
    /**
     * Request codes 9, 10 and 11 are distinct so that onActivityResult can tell which editor
     * returned.
     */
    private static final int REQUEST_PRICE = 9;// 价格编辑请求
    private static final int REQUEST_NAME = 10;// 称呼编辑请求
    private static final int REQUEST_PHONE = 11;// 手机编辑请求

    /**
     * Raw price text without its unit, for example "350". It may be null when the intent carries
     * no "price" extra.
     */
    private String price;
    private String userName;
    private String phone;


    /**
     * Builds the submit form from the shared selection state and the displayed name and phone. A
     * missing garden, building, room or user becomes "". A missing houseType sends "0" for all
     * four room counts. area and price go in as they are and may be null. The name is taken from
     * the row's text with emoji filtered out, not from the userName field.
     */
    private Map<String, String> fillSubmitParams(Map<String, String> params) {
        params.put("dataSource", dataSource);
        params.put("gardenId", garden != null ? garden.getId() : "");
        params.put("gardenName", garden != null ? garden.getName() : "");
        params.put("buildId", building != null ? building.getBuildId() : "");
        params.put("buildName", building != null ? building.getBuildName() : "");
        params.put("roomId", room != null ? room.getRoomId() : "");
        params.put("roomNum", room != null ? room.getRoomNumber() : "");
        params.put("buildArea", area);
        params.put("bedRoom", houseType != null ? "" + houseType.getBedRoom() : "0");
        params.put("livingRoom", houseType != null ? "" + houseType.getLivingRoom() : "0");
        params.put("kitchen", houseType != null ? "" + houseType.getCookRoom() : "0");
        params.put("bathRoom", houseType != null ? "" + houseType.getBathRoom() : "0");
        params.put("bizType", bizType);
        params.put("price", price);
        params.put("userId", userInfo != null ? userInfo.getId() : "");
        params.put("userName", EmojUtils.filterEmoji(commonlayoutName.getContentText().toString()));
        params.put("phone", commonlayoutPhone.getContentText().toString());
        return params;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Switching to sale wipes the price, because a rent price cannot be reused. It also
        // disables the release button until initSubViews runs again after a new price comes back.
        tvOwnerSale.setOnClickListener(v -> {
            price = "";
            tvOwnerSale.setBackgroundResource(R.drawable.entrust_shape_text);
            tvOwnerRent.setBackground(null);
            bizType = "SALE";
            // price was just set to "", so this always writes an empty row here. The unit suffix
            // is only added to non-empty text.
            commonlayoutPrice.setContentText(!TextUtils.isEmpty(price) ? price + "万元" : price);
            tvOwnerSale.setEnabled(false);
            tvOwnerRent.setEnabled(true);
            btnRelease.setEnabled(false);
            // resetDependentState clears price and the price row again, so subclasses that
            // override it see the same reset on every switch.
            resetDependentState();
            AnalyticsUtil.sendEntrustEvent(this, bizType, bizType);
        });

        // Mirror of the sale handler: it clears the price, flips which segment is enabled, and
        // disables release.
        tvOwnerRent.setOnClickListener(v -> {
            price = "";
            tvOwnerSale.setBackground(null);
            tvOwnerRent.setBackgroundResource(R.drawable.entrust_shape_text_right);
            bizType = "RENT";
            commonlayoutPrice.setContentText(!TextUtils.isEmpty(price) ? price + "元/月" : price);
            tvOwnerSale.setEnabled(true);
            tvOwnerRent.setEnabled(false);
            btnRelease.setEnabled(false);
            resetDependentState();
            AnalyticsUtil.sendEntrustEvent(this, bizType, bizType);
        });

        // A suggested price needs a full garden, building and room selection. The first one
        // missing is reported by toast and nothing is requested.
        commonlayoutPrice.setOnClickListener(v -> {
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
            Map<String, String> params = new HashMap<>();
            params.put("id", garden.getId());
            params.put("bizType", bizType);
            params.put("buildingId", building.getBuildId());
            params.put("building", building.getBuildName());
            params.put("area", String.valueOf(room.getRoomArea()));
            params.put("floor", String.valueOf(room.getFloor()));
            params.put("totalFloor", String.valueOf(room.getTotalFloor()));
            params.put("roomNoId", room.getRoomId());
            params.put("direction", room.getEnDirection());
            // Code 3 is what onSuccess, onFailure and onStart use to open the price editor
            // afterwards.
            presenter.getSuggestPrice(params, 3, dataSource);//参数拼好
        });

        commonlayoutName.setOnClickListener(v -> {
            Intent intent = new Intent(activity, EntrustEditOneItemActivity.class);
            intent.putExtra("title", "称呼");
            startActivityForResult(intent, REQUEST_NAME);
        });

        commonlayoutPhone.setOnClickListener(v -> {
            Intent intent = new Intent(activity, EntrustBindPhoneActivity.class);
            intent.putExtra("title", "手机");
            startActivityForResult(intent, REQUEST_PHONE);
        });

        btnRelease.setOnClickListener(v -> {
            // Sends the form without checking it here. The button is enabled only by initSubViews,
            // and the sale/rent switch disables it.
            submitEntrust();
        });
    }

    @Override
    protected void initSubViews() {

        // Release is enabled only when all nine rows hold non-empty text. A cleared price, for
        // example, keeps it disabled.
        if (!TextUtils.isEmpty(commonlayoutCity.getContentText()) && !TextUtils.isEmpty(commonlayoutGardenName.getContentText())
                && !TextUtils.isEmpty(commonlayoutBuilding.getContentText()) && !TextUtils.isEmpty(commonlayoutRoomNumber.getContentText())
                && !TextUtils.isEmpty(commonlayoutRoomArea.getContentText()) && !TextUtils.isEmpty(commonlayoutRoomType.getContentText())
                && !TextUtils.isEmpty(commonlayoutPrice.getContentText()) && !TextUtils.isEmpty(commonlayoutName.getContentText())
                && !TextUtils.isEmpty(commonlayoutPhone.getContentText())) {
            btnRelease.setEnabled(true);
        } else {
            btnRelease.setEnabled(false);
        }
    }

    @Override
    protected void resetDependentState() {
        // Called on each sale/rent switch so a price entered for one type never carries over to
        // the other.
        price = "";
        commonlayoutPrice.setContentText("");
    }

    @Override
    protected void readIntent() {
        super.readIntent();
        // Read after the base class parses its extras. An evaluate-result entry can override it
        // later in loadEvaluateExtras.
        price = getIntent().getStringExtra("price");
    }

    @Override
    public <T> void onSuccess(int requestCode, T data) {
        switch (requestCode) {
            case 3:
                // The response is handed to the price editor as its suggestion.
                openPriceEditor((SuggestPriceofGardenBean) data);
                break;
            case 5:
                LoadDialog.dismissLoading(activity);
                AnalyticsUtil.sendEntrustSuccessEvent(activity, bizType, bizType);
                // Two refresh events are posted before the dialog opens, so listeners update even
                // if the user leaves without pressing a button.
                EventBus.getDefault().post(new PublishEntrustSuccessEvent(true));
                EventBusUtil.sendEvent(new PersonalCenterFragmentRefreshEvent());//刷新我的中心页面
                Dialog customerDialog = new CustomerDialog.Builder(activity)
                        .setTitle("您的委托已成功提交！！")
                        .setMessage("客服会在工作时间2小时内给您回电，请耐心等待并保持电话畅通！您也可以进入用户中心实时查看和管理委托信息！")
                        .setPositiveButton("确定", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            // Both buttons clear the selection, so the form does not keep the room
                            // that was just submitted.
                            clearSelection();
                            // Coming from property detail, the activity closes. Otherwise it stays
                            // open, and the area and type rows are hidden until a new room is
                            // chosen.
                            if (PropertyDetailActivity.class.getName().equals(from)) {
                                finish();
                            } else {
                                commonlayoutRoomArea.setVisibility(View.GONE);
                                commonlayoutRoomType.setVisibility(View.GONE);
                            }
                        })
                        .setNegativeButton("查看我的委托", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            clearSelection();
                            ARouter.getInstance().build("/personal/entrust/list").withSerializable("qfCity", city).navigation();
                        })
                        .setPositiveTextColor(getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933))
                        .create();
                // The dialog can only be closed by one of its two buttons.
                customerDialog.setCanceledOnTouchOutside(false);
                customerDialog.show();
                break;
        }
    }


    @Override
    protected void onPropertyFilled() {
        // When a property prefills the form, a fixed title replaces the sale/rent segment, so
        // bizType can no longer change here.
        tvTitleName.setVisibility(View.VISIBLE);
        llSegment.setVisibility(View.GONE);
        if ("SALE".equalsIgnoreCase(bizType)) {
            tvTitleName.setText("卖房");
        } else {
            tvTitleName.setText("出租");
        }

        // The location and room rows are locked because they describe an existing property.
        commonlayoutBuilding.setContentEnabled(false);//栋座不可编辑
        commonlayoutRoomNumber.setContentEnabled(false);//房号不可编辑
        commonlayoutRoomArea.setContentEnabled(false);//面积不可编辑
        commonlayoutRoomType.setContentEnabled(false);//户型不可编辑
        commonlayoutGardenName.setContentEnabled(false);//小区不可编辑
        commonlayoutCity.setContentEnabled(false);//城市不可编辑
        btnRelease.setOnClickListener(this);
    }

    @Override
    protected void initViewsAndData() {
        // The presenter and login presenter are created before any request can be made, and the
        // presenter reports back to this activity.
        buildingSelectType = BuildingSelectTypeEnum.ENTRUST;
        presenter = new EntrustPresenter(this, this);
        loginPresenter = new LoginPresenter();
        loginPresenter.setLoginListener(this);
        if (!TextUtils.isEmpty(from)) {
            if (PropertyDetailActivity.class.getName().equals(from)) {
                // A property-detail entry fills the selection from the property.
                fillFromProperty();
            } else if (EvaluateResultActivity.class.getName().equals(from)) {
                // Evaluate-result extras replace the selection first, and refreshRoomView then
                // derives area and houseType from the room.
                loadEvaluateExtras();
                refreshRoomView();
                // This overrides the visibility that refreshRoomView set. Example: a room with
                // area 89.5 has area "89.5" by now, so the row is hidden. The row shows only when
                // a room exists but has no usable area.
                commonlayoutRoomArea.setVisibility(room != null && (TextUtils.isEmpty(area) || "0".equals(area)) ? View.VISIBLE : View.GONE);
                commonlayoutRoomType.setVisibility(room != null && houseType == null ? View.VISIBLE : View.GONE);
            }
            // An area of "0" counts as unknown and is not shown.
            if (!TextUtils.isEmpty(area) && !"0".equals(area)) {
                commonlayoutRoomArea.setContentText(FormatUtil.formatWithUnit(area, null, "㎡"));
            }
            if (houseType != null) {
                commonlayoutRoomType.setContentText(houseType.toString());
            }
        } else {
            // Without an entry source, area and type are asked for only after a room is picked, so
            // both rows start hidden.
            commonlayoutRoomArea.setVisibility(View.GONE);
            commonlayoutRoomType.setVisibility(View.GONE);
        }
        if (city != null) {
            // The city decides the dataSource that every later request carries.
            dataSource = city.getDataSource();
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
        if (!TextUtils.isEmpty(area) && !"0".equals(area)) {
            commonlayoutRoomArea.setContentText(FormatUtil.formatWithUnit(area, null, "㎡"));
        }
        // The segment state follows bizType. A value other than "SALE" or "RENT" leaves both
        // segments untouched.
        if ("SALE".equals(bizType)) {
            tvOwnerSale.setBackgroundResource(R.drawable.entrust_shape_text);
            tvOwnerRent.setBackground(null);
            // The price text is shown as given, decimals included; an empty or null price is
            // shown as is.
            commonlayoutPrice.setContentText(!TextUtils.isEmpty(price) ? price + "万元" : price);
            tvOwnerSale.setEnabled(false);
            tvOwnerRent.setEnabled(true);
        } else if ("RENT".equals(bizType)) {
            tvOwnerSale.setBackground(null);
            tvOwnerRent.setBackgroundResource(R.drawable.entrust_shape_text_right);
            commonlayoutPrice.setContentText(!TextUtils.isEmpty(price) ? price + "元/月" : price);
            tvOwnerSale.setEnabled(true);
            tvOwnerRent.setEnabled(false);
        }
        userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            // The cached display name is stored under the user id joined with the USER_NAME key.
            userName = (String) CacheManager.getCache(userInfo.getId() + CacheManager.Keys.USER_NAME);
        }
        // A known phone number locks the phone row. Without one, the row stays tappable to open
        // phone binding.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getPhone())) {
            commonlayoutPhone.setEnabled(true);
            commonlayoutPhone.setHasRightArrow(true);
        } else {
            phone = userInfo.getPhone();
            commonlayoutPhone.setEnabled(false);
            commonlayoutPhone.setHasRightArrow(false);
            commonlayoutPhone.setContentText(phone);
        }
        // Runs last so the release button reflects every row filled above.
        initSubViews();
        //发送委托统计事件
        AnalyticsUtil.sendEntrustEvent(this, bizType, bizType);
    }

    @Override
    protected String getPageTitle() {
        return "委托";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrust;
    }

    @Override
    protected void refreshRoomView() {
        // Area is taken from the room only when it is positive, and the row is then hidden.
        // Otherwise the row is shown so the user can enter it.
        if (room != null && room.getRoomArea() > 0.0D) {
            area = String.valueOf(room.getRoomArea());
            commonlayoutRoomArea.setContentText(FormatUtil.formatWithUnit(area, null, "㎡"));
            commonlayoutRoomArea.setVisibility(View.GONE);
        } else {
            commonlayoutRoomArea.setVisibility(View.VISIBLE);
        }
        // A bedroom count of 0 is treated as unknown. Example: counts 2, 1, 1, 1 build a
        // HouseType, and the type row is hidden.
        if (room != null && room.getBedRoom() > 0) {
            houseType = new HouseType(room.getBedRoom(), room.getLivingRoom(), room.getKitchenRoom(), room.getBathRoom());
            commonlayoutRoomType.setContentText(houseType.toString());
            commonlayoutRoomType.setVisibility(View.GONE);
        } else {
            commonlayoutRoomType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors or results without data change nothing and do not re-evaluate the
        // button.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_PRICE:// 价格编辑
                    price = data.getStringExtra("content");
                    // The unit follows the current bizType. Example: "350" on SALE shows "350万元",
                    // and on any other type it shows "350元/月".
                    commonlayoutPrice.setContentText(price + ("SALE".equals(bizType) ? "万元" : "元/月"));
                    break;
                case REQUEST_NAME:// 称谓编辑
                    userName = data.getStringExtra("content");
                    commonlayoutName.setContentText(userName);
                    break;
                case REQUEST_PHONE:// 联系电话编辑
                    phone = data.getStringExtra("phone");
                    // Once a non-empty bound phone comes back, the row is locked like one filled
                    // from the user profile.
                    if (!TextUtils.isEmpty(phone)) {
                        commonlayoutPhone.setEnabled(false);
                        commonlayoutPhone.setHasRightArrow(false);
                        commonlayoutPhone.setContentText(phone);
                    }
                    break;
            }

            // Each accepted result can complete the form, so the release button is checked again.
            initSubViews();
        }
    }

    @Override
    public void onFailure(int requestCode, String errorCode, String msg) {
        switch (requestCode) {
            case 3:
                // If the suggestion fails, the editor still opens, only without a suggested price.
                openPriceEditor(null);
                break;
            case 5:
                LoadDialog.dismissLoading(activity);
                // Error code E0403 gets an explanatory dialog. Every other error shows the server
                // message as a toast.
                if (!TextUtils.isEmpty(errorCode) && "E0403".equalsIgnoreCase(errorCode)) {
                    Dialog customerDialog = new CustomerDialog.Builder(activity)
                            .setTitle("该房号正在委托中,无需重复提交")
                            .setMessage("如有疑问请在工作日\n9:00~12:00 或 14:00~18:00\n联系客服:4000-000-000 转1")
                            .setNegativeButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveTextColor(getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933))
                            .create();
                    customerDialog.show();
                } else {
                    NToast.showToast(activity, msg);
                }
                break;
        }
    }

    @Override
    public void onStart(int requestCode) {
        switch (requestCode) {
            case 3:
                // For code 3, the editor opens with no suggestion, the same as on failure.
                openPriceEditor(null);
                break;
            case 5:
                LoadDialog.dismissLoading(activity);
                NToast.showToast(activity, "提交失败，请稍后重试");
                break;
        }
    }

    /**
     * data may be null. When present, it is stamped with the displayed garden name before being
     * sent to the editor. The result returns under REQUEST_PRICE.
     */
    private void openPriceEditor(SuggestPriceofGardenBean data) {
        if (data != null) {
            data.setGardenName(commonlayoutGardenName.getContentText().toString());
        }
        Intent intent = new Intent(activity, EntrustEditOneItemActivity.class);
        intent.putExtra("title", "价格");
        intent.putExtra("bizType", bizType);
        intent.putExtra("object", data);
        startActivityForResult(intent, REQUEST_PRICE);
    }

    /**
     * Each extra overrides a field only when present, so missing extras keep the values set
     * earlier.
     */
    private void loadEvaluateExtras() {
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
     * 发送网络请求，提交添加委托
     */
    private void submitEntrust() {
        // The loading dialog is dismissed by whichever callback handles code 5.
        LoadDialog.showLoading(activity, "正在提交...");
        Map<String, String> params = new HashMap<>();
        fillSubmitParams(params);
        presenter.submitEntrust(params, 5, dataSource);
    }
}
