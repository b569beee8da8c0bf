/*
 * Collects the remaining details of a house being entrusted (building, floor, room, area, layout,
 * orientation and an optional remark) and submits them with the owner data held in
 * OwnerEntrustFragment's static fields. The selections live in public static fields that onCreate
 * clears and onResume reads back into the form rows each time the fragment becomes visible again.
 * onClick either pushes a selector fragment onto the back stack or builds the shared bundle field
 * before calling request(REQ_SUBMIT). doInBackground reads that bundle and onSuccess turns the
 * reply into a dialog or a toast. Submission can start from the button or, with partial data, from
 * the back-arrow dialog.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.eldetec.framework.network.http.HttpException;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.entrust.module.action.EntrustAction;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.androidclient.pojo.entrust.model.EntrustFloor;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.model.entrust.model.HouseType;
import com.valtavan.androidclient.activities.mine.entrust.activity.MyEntrustActivity;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobilecore.R;

public class PerfectHouseInfoFragment extends BaseFragment implements View.OnClickListener {
   /**
    * Log tag passed to every NLog call in the lifecycle methods.
    */
   String tag = "PerfectHouseInfoFragment";
    private CommonToolBar common_toolbar;
    private CommonFormLayout commonlayout_building;
    private CommonFormLayout commonlayout_floor;
    private CommonFormLayout commonlayout_room;
    private CommonFormLayout commonlayout_area;
    private CommonFormLayout commonlayout_housetype;
    private CommonFormLayout commonlayout_orientation;
    private CommonFormLayout commonlayout_remark;
    private Button btn_perfect;
    private UserInfo userInfo;
    /**
     * Neither doInBackground nor onSuccess does anything for this code; only REQ_SUBMIT produces a
     * request result.
     */
    private final static int REQ_GET_DIRESTION = 1;
    private final static int REQ_SUBMIT = 2;
    /**
     * These selections are static, so they outlive any single fragment instance; onCreate resets
     * them so each new instance starts from an empty form, and onResume redraws the rows from
     * them.
     */
    public static DirectionEntity directionEntity;
    public static HouseType houseType;
    public static String area;
    public static String direction;
    public static EntrustBuilding entrustBuilding;
    public static EntrustFloor entrustFloor;
    public static EntrustRoom entrustRoom;
    /**
     * Starts as an empty string rather than null, so TextUtils.isEmpty treats it as not entered.
     */
    public static String remarkInfo = "";
    /**
     * Holds the submit payload; it is rebuilt just before each request(REQ_SUBMIT) and read by
     * doInBackground, so it must be assigned before that request runs.
     */
    private Bundle bundle;
    /**
     * Becomes true only when the submit button finds all six required values set; the toolbar back
     * click then leaves directly instead of asking the user.
     */
    private boolean isFull = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        NLog.e(tag, "onAttach");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NLog.e(tag, "onCreate");

        // Clears the statics left over from an earlier instance, since static fields are not reset
        // when a new fragment is created.
        entrustBuilding = null;
        entrustFloor = null;
        entrustRoom = null;
        area = "";
        houseType = null;
        directionEntity = null;
        remarkInfo = "";

        // Cached login info, passed unchanged to submitPerfectHouseEntrust in doInBackground.
        userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
    }


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NLog.e(tag, "onCreateFragmentView");
        // Inflated with a null parent, so layout params from the XML root are not resolved against
        // a container.
        return inflater.inflate(R.layout.fragment_entrust_perfect_info, null);
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        NLog.e(tag, "initViewsInFragment");

        // Views are found through the activity, not the fragment's own view, so the inflated
        // layout must already be attached to the activity when this runs.
        common_toolbar = (CommonToolBar) baseActivity.findViewById(R.id.common_toolbar);
        common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // With a complete form already submitted the back arrow simply pops; otherwise the
                // user chooses between staying and submitting what has been filled so far.
                if (isFull) {
                    getActivity().onBackPressed();
                } else {
                    // The positive button only closes the dialog; the negative button builds a
                    // partial payload and submits it.
                    CustomerDialog customerDialog = new CustomerDialog.Builder(mContext)
                            .setTitle("房屋信息尚未补充完整,是否继续补充?")
                            .setPositiveButton("继续补充", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("不补充了", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Starts a fresh payload so keys from an earlier attempt
                                    // cannot carry over into this submit.
                                    bundle = new Bundle();
                                    //半成品
                                    bundle.putString("dataSource", OwnerEntrustFragment.qfCity.getDataSource());
                                    bundle.putString("roomType", OwnerEntrustFragment.roomType);
                                    bundle.putString("gardenId", OwnerEntrustFragment.entrustGarden.getId());
                                    bundle.putString("gardenName", OwnerEntrustFragment.entrustGarden.getName());
                                    bundle.putString("bizType", OwnerEntrustFragment.bizType);
                                    // The price goes under a key chosen by business type: bizType
                                    // "SALE" stores it as salePrice, any other value, such as
                                    // "RENT" or null, stores it as rentPrice.
                                    if ("SALE".equals(OwnerEntrustFragment.bizType)) {
                                        bundle.putString("salePrice", OwnerEntrustFragment.price);
                                    } else {
                                        bundle.putString("rentPrice", OwnerEntrustFragment.price);
                                    }
                                    bundle.putString("name", OwnerEntrustFragment.name);
                                    bundle.putString("phone", OwnerEntrustFragment.phone);

                                    // Each house detail is added only when selected, so unset
                                    // details are absent keys rather than empty strings.
                                    if (entrustBuilding != null){
                                        bundle.putString("buildingId", entrustBuilding.getBuildId());
                                        bundle.putString("buildingName", entrustBuilding.getBuildName());
                                    }
                                    if (entrustFloor != null){
                                        bundle.putString("floorId", entrustFloor.getFloorId());
                                        bundle.putString("floorName", entrustFloor.getFloorName());
                                    }
                                    if (entrustRoom != null){
                                        bundle.putString("roomId", entrustRoom.getRoomId());
                                        bundle.putString("roomNumber", entrustRoom.getRoomNumber());
                                    }
                                    if(!TextUtils.isEmpty(area)){
                                        bundle.putString("area", area);
                                    }
                                    if (houseType != null){
                                        // Counts are turned into strings by concatenation, so a
                                        // layout of 3, 2, 1 yields "3", "2" and "1".
                                        bundle.putString("bedRoom", houseType.getBedRoom() + "");
                                        bundle.putString("livingRoom", houseType.getLivingRoom() + "");
                                        bundle.putString("bathRoom", houseType.getBathRoom() + "");
                                    }
                                    if (directionEntity != null){
                                        // The direction's value, not its display text from
                                        // getDesc, is what is sent.
                                        bundle.putString("direction", directionEntity.getValue());
                                    }
                                    if (!TextUtils.isEmpty(remarkInfo)){
                                        // The key is spelled "ReMark" here and in both other
                                        // payload builders.
                                        bundle.putString("ReMark", remarkInfo);
                                    }

                                    // Runs the submit under REQ_SUBMIT; unlike the button path no
                                    // LoadDialog is shown first.
                                    request(REQ_SUBMIT);
                                }
                            })
                            .setPositiveTextColor(PerfectHouseInfoFragment.this.getResources().getColor(R.color.orange_ff9933))
                            .create();
                    customerDialog.show();
                }
            }
        });
        // Every form row and the submit button route clicks to this fragment's onClick, which
        // dispatches on view id.
        commonlayout_building = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_building);
        commonlayout_building.setOnClickListener(this);
        commonlayout_floor = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_floor);
        commonlayout_floor.setOnClickListener(this);
        commonlayout_room = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_room);
        commonlayout_room.setOnClickListener(this);
        commonlayout_area = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_area);
        commonlayout_area.setOnClickListener(this);
        commonlayout_housetype = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_housetype);
        commonlayout_housetype.setOnClickListener(this);
        commonlayout_orientation = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_orientation);
        commonlayout_orientation.setOnClickListener(this);
        commonlayout_remark = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_remark);
        commonlayout_remark.setOnClickListener(this);
        btn_perfect = (Button) baseActivity.findViewById(R.id.btn_perfect);
        btn_perfect.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //单个界面的逻辑
        if (entrustBuilding != null) {
            commonlayout_building.setContentText(entrustBuilding.getBuildName());
        } else {
            commonlayout_building.setContentText("");
        }
        if (entrustFloor != null) {
            commonlayout_floor.setContentText(entrustFloor.getFloorName());
        } else {
            commonlayout_floor.setContentText("");
        }
        if (entrustRoom != null) {
            commonlayout_room.setContentText(entrustRoom.getRoomNumber());
        } else {
            commonlayout_room.setContentText("");
        }

        if (!TextUtils.isEmpty(area)) {
            // The unit is appended only for display: area "89" is shown as "89㎡" but sent as "89".
            commonlayout_area.setContentText(area + "㎡");
        } else {
            commonlayout_area.setContentText("");
        }
        if (houseType != null) {
            // Shows the layout as counts with unit characters, so bedroom 3, living room 2,
            // bathroom 1 reads "3房2厅1卫".
            commonlayout_housetype.setContentText(houseType.getBedRoom() + "房" + houseType.getLivingRoom() + "厅" + houseType.getBathRoom() + "卫");
        } else {
            commonlayout_housetype.setContentText("");
        }
        if (directionEntity != null) {
            commonlayout_orientation.setContentText(directionEntity.getDesc());
        } else {
            commonlayout_orientation.setContentText("");
        }
        if (!TextUtils.isEmpty(remarkInfo)) {
            // The hint and the content are exclusive: with a remark the hint is cleared, without
            // one the placeholder hint is shown.
            commonlayout_remark.setHintText("");
            commonlayout_remark.setContentText(remarkInfo);
        } else {
            commonlayout_remark.setHintText("您可以留下您的个性化信息");
            commonlayout_remark.setContentText("");
        }
        //多个界面共同的逻辑
        if (entrustBuilding == null || entrustFloor == null || entrustRoom == null || TextUtils.isEmpty(area) || houseType == null || directionEntity == null) {
            btn_perfect.setEnabled(true);
        }
        // With every required value missing the button is disabled, which overrides the previous
        // step. With all six set neither condition holds and the button keeps its previous state.
        if (entrustBuilding == null && entrustFloor == null && entrustRoom == null && TextUtils.isEmpty(area) && houseType == null && directionEntity == null) {
            btn_perfect.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NLog.e(tag, "onDestroy");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        NLog.e(tag, "onDetach");

    }


    /**
     * 从别的返回后要接收到的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No result handling happens here beyond the superclass call.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // Stays null for REQ_GET_DIRESTION and any unknown code, so those return null to the
        // caller.
        Object result = null;
        EntrustAction entrustAction = new EntrustAction();
        switch (requestCode) {
            case REQ_GET_DIRESTION:
                break;
            case REQ_SUBMIT:
                // Sends the cached user, the city from OwnerEntrustFragment and the bundle built
                // just before the request; the host activity must be a MyBaseActivity for this
                // cast.
                result = entrustAction.submitPerfectHouseEntrust(userInfo,OwnerEntrustFragment.qfCity,(MyBaseActivity) getActivity(),bundle);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        // Dismissed for every request code, including the back-dialog submit that never showed the
        // loader.
        LoadDialog.dismiss(mContext);
        switch (requestCode) {
            case REQ_GET_DIRESTION:
                break;
            case REQ_SUBMIT:
                // A null result falls through with no dialog or toast.
                ReturnResult returnResult = (ReturnResult) result;
                if (returnResult != null) {
                    // On success the user can only go on to the entrust list; on failure the
                    // server message is shown as a toast.
                    if (returnResult.isSucceed()) {
                        CustomerDialog customerDialog = new CustomerDialog.Builder(mContext)
                                .setTitle("房源信息完善成功!")
                                .setMessage("我们的经纪人将尽快和您联系。")
                                .setPositiveButton("查看我的委托", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The current activity is finished first, so pressing back
                                        // from MyEntrustActivity does not return to this form.
                                        getActivity().finish();
                                        Intent intent = new Intent(mContext, MyEntrustActivity.class);
                                        // The extras tell MyEntrustActivity where it came from and
                                        // which phone number the entrust was made with.
                                        intent.putExtra("from", "ownerentrust");
                                        intent.putExtra("entrustPhone",OwnerEntrustFragment.phone);
                                        mContext.startActivity(intent);
                                    }
                                })
                                .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                                .create();
                        customerDialog.show();

                    } else {
                        NToast.shortToast(mContext, returnResult.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        // Only closes the loader; no message is shown to the user on failure.
        LoadDialog.dismiss(mContext);
    }

    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View v) {
        // Each row opens its own editor fragment on the back stack; the floor and room rows first
        // require the level above them.
        int id = v.getId();
        if (id == R.id.commonlayout_building) {
            // The building picker is scoped by the garden chosen in OwnerEntrustFragment and
            // titled "栋座".
            Bundle bundleBuilding = new Bundle();
            bundleBuilding.putString("title", "栋座");
            bundleBuilding.putString("gardenId", OwnerEntrustFragment.entrustGarden.getId());
            ((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(BuildingOrRoomSelectFragment.class.getName(), bundleBuilding);
        } else if (id == R.id.commonlayout_floor) {
            // Floors depend on the chosen building id, so with no building set only a toast asking
            // for a building is shown.
            if (entrustBuilding != null) {
                Bundle bundleFloor = new Bundle();
                bundleFloor.putString("buildingId", entrustBuilding.getBuildId());
                ((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(FloorFragment.class.getName(), bundleFloor);
            } else {
                NToast.shortToast(mContext, "请选择栋座");
            }
        } else if (id == R.id.commonlayout_room) {
            // The room list reuses BuildingOrRoomSelectFragment; the title "室号" and a floorId
            // instead of a gardenId select the room mode.
            if (entrustFloor != null) {
                Bundle bundleRoom = new Bundle();
                bundleRoom.putString("title", "室号");
                bundleRoom.putString("floorId", entrustFloor.getFloorId());
                ((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(BuildingOrRoomSelectFragment.class.getName(), bundleRoom);
            } else {
                NToast.shortToast(mContext, "请选择楼层");
            }
        } else if (id == R.id.commonlayout_area) {
            // Area uses the generic edit fragment with the title "面积"; the layout and orientation
            // rows below open their pickers with no arguments.
            Bundle bundleArea = new Bundle();
            bundleArea.putString("title", "面积");
            ((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(EntrustEditFragment.class.getName(), bundleArea);
        } else if (id == R.id.commonlayout_housetype) {
            ((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(BedRoomFragment.class.getName(), null);
        } else if (id == R.id.commonlayout_orientation) {
            ((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(DirectionFragment.class.getName(), null);
        } else if (id == R.id.commonlayout_remark) {
            Bundle bundleRemark = new Bundle();
            // The current remark goes to the remark editor under the key "remark", which may be
            // the empty string.
            bundleRemark.putString("remark", remarkInfo);
            ((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(RemarkFragment.class.getName(), bundleRemark);
        } else if (id == R.id.btn_perfect) {
            // All six house details are required for a direct submit; the remark stays optional.
            if (entrustBuilding != null && entrustFloor != null && entrustRoom != null && !TextUtils.isEmpty(area) && houseType != null && directionEntity != null) {
                // Marks the form complete so a later back click skips the confirmation dialog.
                isFull = true;
                // The payload has the same keys as the partial-submit builders, so the server sees
                // the same shape from every path.
                bundle = new Bundle();
                bundle.putString("dataSource", OwnerEntrustFragment.qfCity.getDataSource());
                bundle.putString("roomType", OwnerEntrustFragment.roomType);
                bundle.putString("gardenId", OwnerEntrustFragment.entrustGarden.getId());
                bundle.putString("gardenName", OwnerEntrustFragment.entrustGarden.getName());
                bundle.putString("bizType", OwnerEntrustFragment.bizType);
                if ("SALE".equals(OwnerEntrustFragment.bizType)) {
                    bundle.putString("salePrice", OwnerEntrustFragment.price);
                } else {
                    bundle.putString("rentPrice", OwnerEntrustFragment.price);
                }
                bundle.putString("name", OwnerEntrustFragment.name);
                bundle.putString("phone", OwnerEntrustFragment.phone);

                if (entrustBuilding != null){
                    bundle.putString("buildingId", entrustBuilding.getBuildId());
                    bundle.putString("buildingName", entrustBuilding.getBuildName());
                }
                if (entrustFloor != null){
                    bundle.putString("floorId", entrustFloor.getFloorId());
                    bundle.putString("floorName", entrustFloor.getFloorName());
                }
                if (entrustRoom != null){
                    bundle.putString("roomId", entrustRoom.getRoomId());
                    bundle.putString("roomNumber", entrustRoom.getRoomNumber());
                }
                if(!TextUtils.isEmpty(area)){
                    bundle.putString("area", area);
                }
                if (houseType != null){
                    bundle.putString("bedRoom", houseType.getBedRoom() + "");
                    bundle.putString("livingRoom", houseType.getLivingRoom() + "");
                    bundle.putString("bathRoom", houseType.getBathRoom() + "");
                }
                if (directionEntity != null){
                    bundle.putString("direction", directionEntity.getValue());
                }
                if (!TextUtils.isEmpty(remarkInfo)){
                    bundle.putString("ReMark", remarkInfo);
                }

                // The loader is shown before the request and closed in onSuccess or onFailure.
                LoadDialog.show(mContext);
                request(REQ_SUBMIT);
            } else {
                // An incomplete press clears isFull, so the back arrow again asks before leaving.
                isFull = false;
                CustomerDialog customerDialog = new CustomerDialog.Builder(mContext)
                        .setTitle("房屋信息尚未补充完整,是否提交?")
                        .setNegativeButton("提交", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // Builds the partial payload from whatever is set, using the same
                                // optional-key rules as the back-arrow path.
                                bundle = new Bundle();
                                //半成品
                                bundle.putString("dataSource", OwnerEntrustFragment.qfCity.getDataSource());
                                bundle.putString("roomType", OwnerEntrustFragment.roomType);
                                bundle.putString("gardenId", OwnerEntrustFragment.entrustGarden.getId());
                                bundle.putString("gardenName", OwnerEntrustFragment.entrustGarden.getName());
                                bundle.putString("bizType", OwnerEntrustFragment.bizType);
                                if ("SALE".equals(OwnerEntrustFragment.bizType)) {
                                    bundle.putString("salePrice", OwnerEntrustFragment.price);
                                } else {
                                    bundle.putString("rentPrice", OwnerEntrustFragment.price);
                                }
                                bundle.putString("name", OwnerEntrustFragment.name);
                                bundle.putString("phone", OwnerEntrustFragment.phone);

                                if (entrustBuilding != null){
                                    bundle.putString("buildingId", entrustBuilding.getBuildId());
                                    bundle.putString("buildingName", entrustBuilding.getBuildName());
                                }
                                if (entrustFloor != null){
                                    bundle.putString("floorId", entrustFloor.getFloorId());
                                    bundle.putString("floorName", entrustFloor.getFloorName());
                                }
                                if (entrustRoom != null){
                                    bundle.putString("roomId", entrustRoom.getRoomId());
                                    bundle.putString("roomNumber", entrustRoom.getRoomNumber());
                                }
                                if(!TextUtils.isEmpty(area)){
                                    bundle.putString("area", area);
                                }
                                if (houseType != null){
                                    bundle.putString("bedRoom", houseType.getBedRoom() + "");
                                    bundle.putString("livingRoom", houseType.getLivingRoom() + "");
                                    bundle.putString("bathRoom", houseType.getBathRoom() + "");
                                }
                                if (directionEntity != null){
                                    bundle.putString("direction", directionEntity.getValue());
                                }
                                if (!TextUtils.isEmpty(remarkInfo)){
                                    bundle.putString("ReMark", remarkInfo);
                                }

                                // Submits the partial data under REQ_SUBMIT without showing the
                                // loader, so onSuccess or onFailure dismisses a loader that was
                                // never shown.
                                request(REQ_SUBMIT);
                            }
                        })
                        .setPositiveButton("继续补充", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Only closes the dialog and leaves every selection as it was.
                                dialog.dismiss();
                            }
                        })
                        .setPositiveTextColor(PerfectHouseInfoFragment.this.getResources().getColor(R.color.orange_ff9933))
                        .create();
                customerDialog.show();
            }
        }
    }
}
