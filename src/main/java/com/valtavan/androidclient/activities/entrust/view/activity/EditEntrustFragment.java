/*
 * Shows an entrust's garden, building, room, area, room type and price from the fragment
 * arguments, and lets the user open child screens to change the area, type or price. Picked values
 * come back through the public static fields, for example BathRoomFragment writes newRoomType, and
 * onResume redraws the labels from them each time the child screens are popped. The statics are
 * cleared in onCreate and again in onDestroy, so one edit session does not show values from the
 * previous one. Save starts request 10; the load dialog opened in onRequestStart is dismissed by
 * onSuccess or onFailure, which report the outcome.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.entrust.module.action.EntrustAction;
import com.valtavan.androidclient.activities.entrust.view.fragment.BedRoomFragment;
import com.valtavan.androidclient.activities.entrust.view.fragment.EntrustEditFragment;
import com.eldetec.framework.network.http.HttpException;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.entrust.model.HouseType;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class EditEntrustFragment extends BaseFragment implements View.OnClickListener {

    private String entrustId;//委托记录ID
    private String gardenName;//小区名
    private String buildingName;//楼栋
    private String roomNum;//房间号
    /**
     * Current area, copied from the arguments in initView; onResume and the area click fall back
     * to it whenever newArea is empty.
     */
    public static String buildArea = "";//面积
    /**
     * Area picked on a child screen; when non-empty, onResume and the area click use it instead of
     * buildArea.
     */
    public static String newArea;//新面积
    private String bedRoom;//卧室
    private String livingRoom;//客厅
    private String cookRoom;//厨
    private String bathRoom;//卫
    /**
     * Room type picked at the end of the BedRoom…BathRoom chain; when set, onResume rebuilds the
     * type label from its four counts.
     */
    public static HouseType newRoomType;//新房型
    /**
     * Old and new amounts are kept as strings; a newPrice that is null, empty or "0" counts as no
     * new price, so the label falls back to price.
     */
    public static String price = "0";//旧价格
    public static String newPrice = "0";//新价格
    /**
     * Expected to be SALE or RENT; it picks the unit of the price label, 万元 for sale and 元/月
     * otherwise.
     */
    private String bizType = "SALE";
    private String bizTypeLabel = "出售";
    public static HouseType roomType;

    private CommonFormLayout gardenNameLayout;//小区名
    private CommonFormLayout buildingLayout;//楼栋
    private CommonFormLayout roomNumberLayout;//房间号
    private CommonFormLayout roomAreaLayout;//面积
    private CommonFormLayout roomTypeLayout;//房型
    private CommonFormLayout priceLayout;//价格
    private Button saveButton;//保存

    private String editMode = "EDIT_COMMON";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_edit_entrust, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing here, before initView runs, removes values left by an earlier edit session;
        // initView then refills buildArea and price from the arguments.
        resetStaticFields();
    }

    @Override
    public void initView(final Activity activity) {
        // Every value arrives as a string, the room counts included; a key absent from the bundle
        // leaves its field null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            entrustId = bundle.getString("entrustId");
            gardenName = bundle.getString("gardenName");
            buildingName = bundle.getString("buildingName");
            roomNum = bundle.getString("roomNum");
            buildArea = bundle.getString("buildArea");
            price = bundle.getString("price");
            bedRoom = bundle.getString("bedRoom");
            livingRoom = bundle.getString("livingRoom");
            cookRoom = bundle.getString("cookRoom");
            bathRoom = bundle.getString("bathRoom");
            bizType = bundle.getString("bizType");
        }
        //初始化toolbar
        CommonToolBar toolBar = (CommonToolBar) activity.findViewById(R.id.common_toolbar);
        // Back goes through the activity's back handling, the same path a save success takes.
        toolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });

        gardenNameLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_garden_name);
        buildingLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_building);
        roomNumberLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_room_number);
        roomAreaLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_room_area);
        roomTypeLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_room_type);
        priceLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_price);
        saveButton = (Button) activity.findViewById(R.id.btn_save);

        gardenNameLayout.setContentText(gardenName);
        buildingLayout.setContentText(buildingName);
        roomNumberLayout.setContentText(roomNum);
        roomAreaLayout.setContentText(buildArea + "㎡");
        // With bedRoom 3, livingRoom 2, cookRoom 1 and bathRoom 2 the label reads 3室2厅1厨2卫.
        roomTypeLayout.setContentText(bedRoom + "室" + livingRoom + "厅" + cookRoom + "厨" + bathRoom + "卫");
        // For example, price "120" with bizType SALE shows 120万元; with RENT, "3500" shows 3500元/月.
        priceLayout.setContentText(price + ("SALE".equals(bizType) ? "万元" : "元/月"));

        bindClickListeners();
    }

    /**
     * 设置点击事件
     */
    private void bindClickListeners() {
        // One listener serves all four views; onClick tells them apart by view id.
        roomAreaLayout.setOnClickListener(this);
        roomTypeLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    /**
     * Resets the statics that onResume and onClick read; roomType is cleared only in onDestroy.
     */
    void resetStaticFields() {
        buildArea = null;
        newArea = null;
        newRoomType = null;
        price = null;
        newPrice = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and again whenever a child screen is popped, so the labels pick up
        // what the child screens left in the statics.
        if (!TextUtils.isEmpty(newArea)) {
            roomAreaLayout.setContentText(newArea + "㎡");
        } else {
            roomAreaLayout.setContentText(buildArea + "㎡");
        }

        // Without a picked type, the label keeps the text that initView built from the arguments.
        if (newRoomType != null) {
            roomTypeLayout.setContentText(newRoomType.getBedRoom() + "室" + newRoomType.getLivingRoom() + "厅"
                    + newRoomType.getCookRoom() + "厨" + newRoomType.getBathRoom() + "卫");
        }

        // If bizType is neither SALE nor RENT, the price label keeps the text that initView set.
        if ("SALE".equals(bizType)) {
            // The new price is parsed as an int before display, so "085" shows as 85万元; a null,
            // empty or "0" newPrice shows the old price instead.
            priceLayout.setContentText((!TextUtils.isEmpty(newPrice) && !"0".equals(newPrice))
                    ? (Integer.parseInt(newPrice) + "万元") : (price + "万元"));
        } else if ("RENT".equals(bizType)) {
            // Same rule for rent: newPrice "3500" shows 3500元/月, while "0" or empty keeps the old
            // price.
            priceLayout.setContentText((!TextUtils.isEmpty(newPrice) && !"0".equals(newPrice))
                    ? (Integer.parseInt(newPrice) + "元/月") : (price + "元/月"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears instance and static values alike, including roomType, which resetStaticFields
        // does not touch.
        entrustId = null;
        gardenName = null;
        buildingName = null;
        roomNum = null;
        buildArea = null;
        newArea = null;
        newRoomType = null;
        roomType = null;
        price = null;
        newPrice = null;
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
        // Blocks the screen while a request runs; both onSuccess and onFailure dismiss it.
        LoadDialog.show(context);
    }

    @Override
    public Object fetchData(int requestCode) throws HttpException {
        EntrustAction action = new EntrustAction();
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        LoadDialog.dismiss(context);
        // Only request 10, the save, is handled: a null result is ignored, a successful one shows
        // a toast and goes back, and a failed one shows the server's message.
        switch (requestCode) {
            case 10:
                ReturnResult returnResult = (ReturnResult) result;
                if (returnResult != null) {
                    if (returnResult.isSucceed()) {
                        NToast.showSuccess(context, "委托信息已更新");
                        getActivity().onBackPressed();
                    } else {
                        NToast.showError(context, returnResult.getMessage());
                    }
                }
                break;
        }

    }

    @Override
    public void onFailure(int requestCode, int stateCode, Object result) {
        super.onFailure(requestCode, stateCode, result);
        LoadDialog.dismiss(context);
        // Every failed request, whatever its code, shows the same update-failed message.
        NToast.showError(context, "更新委托信息失败");
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Area opens the shared edit fragment with a title and the value to prefill, the newly
        // picked area first, else the old one.
        if (R.id.commonlayout_room_area == viewId) {
            Bundle data = new Bundle();
            data.putString("title", "面积");
            data.putString("content", !TextUtils.isEmpty(newArea) ? newArea : buildArea);
            IndependentBaseActivity activity = (IndependentBaseActivity) getActivity();
            activity.addFragment(EntrustEditFragment.class.getName(), data);
        } else if (R.id.commonlayout_room_type == viewId) {
            // Room type starts the picker chain at BedRoomFragment with no current type passed in;
            // BathRoomFragment at its end writes newRoomType.
            Bundle data = new Bundle();
            IndependentBaseActivity activity = (IndependentBaseActivity) getActivity();
            activity.addFragment(BedRoomFragment.class.getName(), data);
        } else if (R.id.commonlayout_price == viewId) {
            Bundle data = new Bundle();
            data.putString("title", "价格");
            // Prefill is newPrice when non-empty; otherwise the old price is cut at its unit, so
            // "120万元".split("万")[0] gives "120". bizType is passed along as well.
            if (!TextUtils.isEmpty(newPrice)) {
                data.putString("content", newPrice);
            } else {
                data.putString("content", bizTypeLabel.contains("售") ? price.split("万")[0] : price.split("元/月")[0]);
            }
            data.putString("bizType", bizType);
            IndependentBaseActivity activity = (IndependentBaseActivity) getActivity();
            activity.addFragment(EntrustEditFragment.class.getName(), data);
        } else if (R.id.btn_save == viewId) {
            // Save starts request 10, whose result onSuccess or onFailure handles.
            loadPage(10);
        }
    }
}
