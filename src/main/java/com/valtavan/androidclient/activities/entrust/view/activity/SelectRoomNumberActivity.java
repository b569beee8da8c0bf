/*
 * Lets the user pick a room in one building, with a captcha in front of the list: the captcha
 * result's ticket and randstr are sent with the building id to load rooms, and an edit box then
 * filters them locally. Responses arrive through the QFRequestCallBack methods, keyed by operation
 * id: 2 for the room list and 4 for the check whether the chosen room may be entrusted. A tapped
 * room is either sent back at once through an EvaluateEvent on EventBus or checked first, then
 * returned through EventBus or setResult depending on buildingSelectType. Closing the captcha
 * without passing it finishes the activity.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.presenter.EntrustPresenter;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.event.EvaluateEvent;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.baselibrary.model.entrust.model.EntrustRoom;
import com.valtavan.androidclient.activities.queryprice.EvaluateTypeEnum;
import com.valtavan.androidclient.utils.InputMethodUtils;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.user.map.R;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择房号信息
 */
public class SelectRoomNumberActivity extends MyBaseActivity implements QFRequestCallBack {
    private static final String TAG = "SelectRoomNumberActivity";
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolbar;

    @BindView(com.android.qfangpalm.R.id.et_search_building)
    EditText etSearchBuilding;

    @BindView(com.android.qfangpalm.R.id.lv_building_number)
    RecyclerView lvBuildingNumber;

    @BindView(com.android.qfangpalm.R.id.rl_search)
    View rlSearch;

    @BindView(com.android.qfangpalm.R.id.qf_frame)
    ValtavanFrameLayout qfFrame;

    /**
     * 选择楼栋后的操作类型
     */
    private EvaluateTypeEnum operateAfterBuilding = EvaluateTypeEnum.COMMON;

    /**
     * 房号列表。
     */
    private List<EntrustRoom> roomList = new ArrayList<>();

    private RoomNumberAdapter roomAdapter;

    private String buildingId;

    private String selectedRoomId;


    private EntrustPresenter presenter;

    private EntrustBuilding building;
    private EntrustRoom selectedRoom;
    private BuildingSelectTypeEnum buildingSelectType;
    /**
     * Set only when the captcha reports ret 0; the dialog's dismiss listener finishes the activity
     * while it is still false.
     */
    private boolean verified = false;
    /**
     * Captcha proof kept after the first success so retries reuse it; showCaptchaDialog skips the
     * dialog while both this and randStr are non-empty.
     */
    private String ticket;
    private String randStr;

    /**
     * Shows the loading view and requests rooms under operation id 2; the reply is handled in case
     * 2 of onSuccess, onFailure or onStart.
     */
    private void queryRoomList() {
        qfFrame.showLoadingView();
        Map<String, String> map = new HashMap<>();
        map.put("buildingId", buildingId);
        map.put("ticket", ticket);
        map.put("randstr", randStr);
        presenter.getRooms(map, 2);
    }

    /**
     * 初始化页面view
     */
    private void initViews() {
        presenter = new EntrustPresenter(this, this);
        Intent intent = getIntent();
        // Null when the extra is absent; the item click then always takes the entrust-check path.
        operateAfterBuilding  = (EvaluateTypeEnum) intent.getSerializableExtra("operateAfterBuilding");

        buildingId = intent.getStringExtra("buildingId");

        building = (EntrustBuilding) intent.getSerializableExtra("building");

        buildingSelectType = (BuildingSelectTypeEnum) intent.getSerializableExtra("buildingType");



        commonToolbar.setOnBackClickListener(() -> finish());

        // Retry and empty-view taps both go through showCaptchaDialog, which reloads directly once
        // a ticket is held and otherwise asks for the captcha again.
        qfFrame.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onRetryClick() {
                super.onRetryClick();
                showCaptchaDialog();
            }

            @Override
            public void onEmptyViewClick() {
                super.onEmptyViewClick();
                showCaptchaDialog();
            }
        });

        //触摸隐藏软键盘
        lvBuildingNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodUtils.hideSoftInput(SelectRoomNumberActivity.this);
                // Returning false leaves the event unconsumed, so the list still scrolls and
                // receives item taps after the keyboard is hidden.
                return false;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvBuildingNumber.setLayoutManager(linearLayoutManager);
        roomAdapter = new RoomNumberAdapter(new ArrayList<>());
        lvBuildingNumber.setAdapter(roomAdapter);
        roomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 获取选中的房号
                selectedRoom = (EntrustRoom) adapter.getItem(position);
                // The room is kept in a field because the check reply in onSuccess case 4 needs it
                // after this listener returns.
                if (selectedRoom != null) {
                    selectedRoomId = selectedRoom.getRoomId();
                    // With operateAfterBuilding set, only an ENTRUST selection is checked and any
                    // other type returns the room at once; with it null the room is always
                    // checked, and onSuccess then chooses EventBus or setResult from
                    // buildingSelectType.
                    if (operateAfterBuilding != null) {
                        if(BuildingSelectTypeEnum.ENTRUST==buildingSelectType){//走委托流程
                            checkEntrustRoom();
                        }else{//其他流程直接回传选中的房号
                            EventBus.getDefault().post(new EvaluateEvent(building,selectedRoom));
                            finish();
                        }

                    }else {
                        checkEntrustRoom();
                    }
                }
            }
        });

        etSearchBuilding.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable e) {
                // Pattern.quote makes the typed text literal, so characters like '.' or '+' are
                // not regex operators; find() matches it anywhere in the room number, e.g. "12"
                // keeps "1203" and "2120", and empty text matches every room.
                Pattern pattern = Pattern.compile(Pattern.quote(e.toString()));
                List<EntrustRoom> resultList = new ArrayList<>();
                // Filtering always runs over the full roomList from the last load, never over the
                // shown subset, so deleting characters widens the result again.
                if (roomList != null && !roomList.isEmpty()) {
                    for (int i = 0; i < roomList.size(); i++) {
                        EntrustRoom room = roomList.get(i);
                        Matcher matcher = pattern.matcher(room.getRoomNumber());
                        if (matcher.find()) {
                            resultList.add(room);
                        }
                    }
                }
                roomAdapter.setNewData(resultList);
            }
        });

        //弹出验证码
        showCaptchaDialog();
    }

    /**
     * 调用接口前校验房号是否允许委托
     */
    private void checkEntrustRoom() {
        HashMap<String,String> params = new HashMap<>();
        params.put("roomId",selectedRoomId);
        // Operation id 4; the answer is handled in case 4 of onSuccess, onFailure and onStart.
        presenter.checkEntrustAllowed(params, 4);
    }

    /**
     * 显示qq验证码
     */
    private void showCaptchaDialog() {
        // A stored ticket and randstr skip the dialog entirely and re-query the room list with the
        // earlier proof.
        if(!TextUtils.isEmpty(ticket) && !TextUtils.isEmpty(randStr)){
            queryRoomList();
            return;
        }
        Dialog captchaDialog = new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject json) {
                try {
                    int ret; // 验证码返回码
                    Logger.d(json !=null? json.toString():"json是空...");
                    if (json == null) {
                        return;
                    }
                    // ret 0 means passed; -1001 carries an error text in info that is only logged;
                    // any other code does nothing here.
                    ret = json.getInt("ret");
                    if (ret == 0) {
                        AnalyticsUtil.sendEnumEvent(SelectRoomNumberActivity.this, AnalyticEventEnum.QQVERIFYDIALOG_SUCCESS);
                        // 验证成功后调用房号查询接口
                        ticket = json.getString("ticket");
                        randStr = json.getString("randstr");
                        queryRoomList();

                        // Read by the dismiss listener below to decide whether the page stays
                        // open.
                        verified = true;

                    }
                    else if (ret == -1001){
                        String msg = json.getString("info");
                        Logger.d("防水墙验证错误信息是"+msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
        // Dismissing without a successful verification, for example through back, finishes the
        // activity, since rooms are only loaded with the captcha proof.
        captchaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                if(!verified) {
                    finish();
                }
            }
        });
        // Touches outside the dialog do not cancel it.
        captchaDialog.setCanceledOnTouchOutside(false);
        captchaDialog.show();
        AnalyticsUtil.sendEnumEvent(this, AnalyticEventEnum.QQVERIFYDIALOG);
    }

    /**
     * Used for load failures and empty results; hiding the search bar means no filter is offered
     * over an empty list.
     */
    private void showErrorMessage(String msg){
        qfFrame.hideLoadingView();
        rlSearch.setVisibility(View.GONE);
        qfFrame.showEmptyView(msg);
    }


    @Override
    protected void setupStatusBar() {
        StatusBarUtil.applyStatusBarStyle(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens for the filter
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(com.android.qfangpalm.R.layout.activity_select_room_number);
        // Binding must happen before initViews, which uses the bound views right away.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected String getPageTitle() {
        return "选择房号页面";
    }



    /**
     * 请求成功回调
     */
    @Override
    public <T> void onSuccess(int operateId, T data) {
        Logger.d("success:   operateId = [" + operateId + "], data = [" + data + "]");
        switch (operateId) {
            case 2:
                qfFrame.hideLoadingView();
                etSearchBuilding.setHint("输入门牌号可以过滤");
                // The payload for id 2 is cast to the room list and kept as the source the filter
                // reads.
                roomList = (List<EntrustRoom>) data;
                roomAdapter.setNewData(roomList);
                rlSearch.setVisibility(View.VISIBLE);
                break;
            case 4:
                // True returns the room; false keeps the user on this page with a tip, so another
                // room can be chosen.
                if((Boolean)data){
                    // ENTRUST hands the building and room to EventBus listeners; other types
                    // return the room to the caller as the entrustRoom extra with RESULT_OK.
                    if(BuildingSelectTypeEnum.ENTRUST==buildingSelectType){
                        EventBus.getDefault().post(new EvaluateEvent(building,selectedRoom));
                        finish();
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra("entrustRoom",selectedRoom);
                        setResult(RESULT_OK,intent);
                        finish();

                    }
                }else{
                    showTipDialog("该房源已在委托中.");
                }
                break;

        }

    }

    /**
     * 请求失败回调  errorCode 错误码  msg 消息
     */
    @Override
    public void onFailure(int operateId, String errorCode, String msg) {
        Logger.d("fail:   operateId = [" + operateId + "], errorCode = [" + errorCode + "], msg = [" + msg + "]");
        switch (operateId) {
            case 2:
                showErrorMessage(msg);
                break;
            case 4:

                // E0403 shows the server's own message; every other code falls back to a fixed
                // tip.
                if("E0403".equals(errorCode)){
                    showTipDialog(msg);
                }else{
                    showTipDialog("该房号暂时无法委托.");
                }
                break;

        }
    }

    /**
     * 返回数据为空时调用
     */
    @Override
    public void onStart(int operateId) {
        // Empty data: an empty room list shows the empty view, and an empty check reply is treated
        // like a refusal.
        switch (operateId) {
            case 2:
                showErrorMessage("暂无房号");
                break;
            case 4:
                Logger.d("查询是否可以委托....empty  operateId"+operateId);
                showTipDialog("该房号暂时无法委托.");

                break;
        }
    }

    /**
     * Modal tip whose single button only dismisses it; the activity stays open.
     */
    private void showTipDialog(String msg){

        new CustomerDialog.Builder(this)

                .setMessage(msg)

                .setPositiveButton("好的", (dialog, which) -> dialog.dismiss())

                .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).create()

                .show();
    }
}
