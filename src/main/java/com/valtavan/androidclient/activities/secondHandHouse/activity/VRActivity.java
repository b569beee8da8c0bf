/*
 * Hosts a web page for a live voice walkthrough of a listing. The page drives the call through the
 * WebBridge JavaScript interface (start, mute, hang up, send data), and the activity reports call
 * progress back into the page with evaluateJavascript. Starting a call runs a login and phone
 * check, then the RECORD_AUDIO permission check, then a create request through the presenter. That
 * request's success callback collects the brokers' user ids and places an audio call with
 * RongCallClient. Call signalling goes through sendSignal, which publishes each signal over HTTP.
 * Page data travels to the other side as IM messages, and incoming data arrives over EventBus. The
 * fields callId, remoteUserId, callUserIds, callActive and hungUpLocally are shared by the
 * listener callbacks, the page bridge and the teardown in onDestroy.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.presenter.vrcall.VRCallPresenter;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.event.VRCallMessageEvent;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.vrcall.CreateVRCallInfoBean;
import com.valtavan.baselibrary.model.vrcall.VRCallBusinessInfo;
import com.valtavan.baselibrary.model.vrcall.VRCallCreateRequestParamsBean;
import com.valtavan.baselibrary.model.vrcall.VRCallForAgentExtra;
import com.valtavan.baselibrary.model.vrcall.VRCallHouse;
import com.valtavan.baselibrary.model.vrcall.VRCallShowInfo;
import com.valtavan.baselibrary.model.vrcall.VRCallUserInfo;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.androidclient.qchat.entity.VRCallMessage;
import com.valtavan.baselibrary.qenums.VRCallEnum;
import com.valtavan.baselibrary.utils.BluetoothUtil;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.utils.qchat.IMMessageManager;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.user.map.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.IRongCallSignalSender;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
@Route(path = "/vr/activity")
public class VRActivity extends QFWebViewActivity implements IRongCallSignalSender, QFRequestCallBack {
    private static final String logTag = "VRActivity";
    /**
     * Request codes for the login and mobile-binding screens. onActivityResult matches them to
     * retry the call once either screen returns RESULT_OK.
     */
    private static final int REQUEST_LOGIN = 10, REQUEST_BIND_MOBILE = 11;  /*登录,手机绑定*/
    //发起拨号的用户信息
    private UserInfo userInfo3;
    /*本地VR带看请求实体类*/
    private VRCallCreateRequestParamsBean createRequestParams;
    /**
     * The local user's call-service id, read from preferences in startVRCall. It goes into the
     * create request, pushData and the call extra built in startCall2.
     */
    private String rcUserId;
    /*带看的房屋信息*/
    private VRCallHouse house;
    /*外呼的融云用户id，一个或多个*/
    private List<String> callUserIds;
    //呼叫id用于挂断操作，以及加入通话的远端用户id
    private String callId, remoteUserId;
    /**
     * Brokers from the create response. onRemoteUserJoined searches this list by rcUserId to learn
     * the name and avatar of whoever answered.
     */
    private List<CreateVRCallInfoBean.Broker> brokers;
    //VR带看id
    private String vrCallId;

    //关闭按钮
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Registered in loadPage and unregistered in onDestroy, which checks for null first.
     */
    private HeadsetPlugReceiver headsetReceiver;
    /*标记该VR带看是否正在进行*/
    private boolean callActive;
    /*http请求对象*/
    private VRCallPresenter presenter;
    /*是否本端主动挂断*/
    private boolean hungUpLocally = false;
    /**
     * Fallback page data that getUserInfo returns when no user is cached. It uses the same
     * customer and bussiness layout, and the same identity values (4 for the customer, 3 for the
     * broker), that getUserInfo fills in for a logged-in user.
     */
    private String defaultShowInfoJson = "{\"customer\":{" +
                                                "\"customerHeadImage\":\"http://images.example/uploads/20180803/23/1533308847-sJINRfclxg.jpeg\"," +
                                                "\"customerIdentity\":\"4\"," +
                                                "\"customerNickname\":\"用户\"," +
                                                "\"customerRole\":\"用户\"," +
                                                "\"customerAccid\":\"13000000000\"" +
                                                "}," +
                                                "\"currentIdentity\":\"4\"," +
                                                "\"bussiness\":{" +
                                                "\"bussinessNickname\":\"经纪人\"," +
                                                "\"bussinessHeadImage\":\"http://images.example/uploads/20180803/23/1533308847-sJINRfclxg.jpeg\"," +
                                                "\"bussinessIdentity\":\"3\"," +
                                                "\"bussinessRole\":\"经纪人\"," +
                                                "\"bussinessAccid\":\"13000000001\"" +
                                                "}}";

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void setupWindow() {

    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.activity_vr;
    }

    @Override
    protected void loadPage() {
        // The close icon asks for confirmation while a call is active and otherwise finishes at
        // once, the same rule onBackPressed follows.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callActive) {
                    showExitDialog();
                } else {
                    finish();
                }
            }
        });

        // The listener and signal sender are installed before the page loads, so any call the page
        // starts reports its events back through this activity.
        setupCallListener();
        registerHeadsetReceiver();
        // The speaker starts on unless a Bluetooth device is already connected.
        // HeadsetPlugReceiver then switches it as headsets and Bluetooth devices come and go.
        RongCallClient.getInstance().setEnableSpeakerphone(!BluetoothUtil.isBluetoothConnected());
        presenter = new VRCallPresenter(this);
        // Both flags come from the launching intent and default to false. They only add query
        // parameters to the page URL below.
        showTakeLook = intent.getBooleanExtra("hasVRCall", false);
        autoStartVRCall = intent.getBooleanExtra("detectStartVRCall", false);
        //本地构造的带看请求bean
        if (intent.hasExtra("vrCallCreateRequestBean")) {
            createRequestParams = (VRCallCreateRequestParamsBean) intent.getSerializableExtra("vrCallCreateRequestBean");
        }
        if (intent.hasExtra("vrCallHouse")) {
            house = (VRCallHouse) intent.getSerializableExtra("vrCallHouse");
        }
        // Exposes JSInterface to the page as the global WebBridge object. It is added before
        // loadUrl so the page being loaded can see it.
        webview.addJavascriptInterface(new JSInterface(), "WebBridge");
        //IMPORTANT:自动发起带看以及隐藏带看按钮
        if (showTakeLook) {
            url = url + "&showtakelook=on";
        }
        if (autoStartVRCall) {
            url = url + "&takelook=on";
        }
        Logger.t(logTag).e("VR显示地址是" + url);
        webview.loadUrl(url);
    }

    @Override
    protected void initWebView() {
        super.initWebView();
    }

    /**
     * 检测录音权限,申请录音权限成功了执行发起VR操作
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    private void requestAudioPermission() {
        // Posted to the UI thread because JSInterface.call reaches this method on the WebView's
        // bridge thread, and the permission request is started from the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VRActivityPermissionsDispatcher.showRecordAudioWithPermissionCheck(VRActivity.this);
            }
        });
    }

    //发起VR带看
    @SuppressLint("NeedOnRequestPermissionsResult")
    @NeedsPermission({Manifest.permission.RECORD_AUDIO})
    protected void startVRCall() {
        // Checks run in order. With no cached user the login screen opens; a user without a phone
        // is sent to mobile binding; a missing request bean ends with a failure toast. Login and
        // binding come back through onActivityResult and the permission check, so the checks
        // repeat.
        userInfo3 = CacheManager.getUserInfo();
        if (null == userInfo3) {
            startActivityForResult(new Intent(activity, LoginActivity.class), REQUEST_LOGIN);
            return;
        }
        if (TextUtils.isEmpty(userInfo3.getPhone())) {
            startActivityForResult(new Intent(activity, ThirdLoginBindMobileActivity.class), REQUEST_BIND_MOBILE);
            return;
        }
        if (createRequestParams == null) {
            NToast.show(activity, "发起带看失败");
            return;
        }
        // rcUserId is stored in the field here, and startCall2 reuses it for the call extra.
        rcUserId = MySharedPreferences.getString(activity, CacheManager.Keys.RC_USER_ID);
        //构造pushData
        HashMap<String, String> tmpMap = new HashMap<>();
        // pushData becomes a JSON object with the keys VR and rc_identifer. It is attached to
        // every IM message that sendVRCallMessage sends during this call.
        tmpMap.put("VR", "takelook");
        tmpMap.put("rc_identifer", rcUserId);
        pushData = new Gson().toJson(tmpMap);
        // The loading dialog stays up until the presenter answers; onStart, onFailure and
        // onSuccess each dismiss it.
        LoadDialog.show(activity, "发起中...");
        //构造网络请求参数
        Map<String, String> extra = new HashMap<>();
        // Each request-bean field is copied into the map as a string, and a null getter result is
        // stored as a null value.
        extra.put("targetId", createRequestParams.getTargetId());
        extra.put("layoutId", createRequestParams.getLayoutId());
        extra.put("vrModelId", createRequestParams.getVrModelId());
        extra.put("bizType", createRequestParams.getBizType());
        extra.put("houseStatus", createRequestParams.getHouseStatus());
        extra.put("rcUserId", rcUserId);
        extra.put("gardenName", createRequestParams.getGardenName());
        extra.put("layoutName", createRequestParams.getLayoutName());
        extra.put("personRcUserId", createRequestParams.getPersonRcUserId());
        //TYPE:1  创建VR带看接口
        presenter.createVRCall(1, extra);
    }


    /**
     * Runs when the user denies the microphone once. It only shows a toast, so the page's call
     * button can be pressed again to retry.
     */
    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO})
    void onRecordAudioDenied() {
        NToast.show(activity, "拒绝后无法发起VR带看");
    }

    /**
     * Runs when the denial is permanent and the system will not ask again. The dialog's button
     * closes it and opens the app settings screen, the only place the permission can still be
     * granted.
     */
    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO})
    void onRecordAudioNeverAskAgain() {
        new AlertDialog.Builder(this).setPositiveButton("去设置", (dialog, which) -> {
            dialog.cancel();
            PermissionUtils.openAppSettings(getApplicationContext());
        }).setCancelable(true)
                .setMessage("未取得麦克风录音权限,请去应用权限设置中打开权限。")
                .show();
    }


    /**
     * Part of IRongCallSignalSender. It answers synchronously and always hands back the media id
     * "0".
     */
    @Override
    public void getMediaId(GetMediaIdCallback getMediaIdCallback) {
        getMediaIdCallback.onGotMediaId("0");
    }

    /*界面交互结果回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK, such as the user backing out of login, stops here
        // without a retry.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        // Both branches re-enter requestAudioPermission and so reach startVRCall again. A user who
        // has just logged in but has no phone is then sent on to binding.
        if (REQUEST_LOGIN == requestCode) {
            /*登录成功后再次手机绑定判定*/
            requestAudioPermission();
        } else if (REQUEST_BIND_MOBILE == requestCode) {
            requestAudioPermission();
        }
    }

    /*activity销毁一定要将手动触发断开call*/
    @Override
    protected void onDestroy() {
        Logger.t(logTag).e("VR页面销毁onDestroy...");
        // hungUpLocally is set first so that a CANCEL or HANGUP disconnect reported afterwards
        // maps to CALLER_HANGUP. onDestroy already runs on the UI thread, so hangUpCall2's
        // runOnUiThread runs the hang-up immediately, before the listener is cleared.
        hungUpLocally = true;
        hangUpCall2();
        // Clearing the sender and the listener stops further call events from reaching this
        // activity once it is gone.
        RongCallClient.setCallSignalSender(null);
        RongCallClient.getInstance().setVoIPCallListener(null);
        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
        }
        super.onDestroy();
    }

    /*重写后退按键*/
    @Override
    public void onBackPressed() {
        // Same rule as the close icon: an active call needs confirmation before leaving.
        if (callActive) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    //接收到通讯消息，要回调js
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveVRCallData(VRCallMessageEvent me) {
        // Delivered on the main thread. A null event is ignored; otherwise the message text is
        // forwarded to the page's onData function.
        if (me != null) {
            callJsOnData(me.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the results to the generated dispatcher, which calls startVRCall,
        // onRecordAudioDenied or onRecordAudioNeverAskAgain. The superclass method is not called
        // here.
        VRActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void sendSignal(List<String> to, Message message, String pushContent, String pushData, SendSignalCallback sendSignalCallback) {
        // Called by the call library whenever it needs to send a signalling message. The message
        // is relayed to an HTTP publish endpoint, and sendSignalCallback tells the library how
        // that went.
        Logger.t(logTag).e("回调到sendSignal方法...消息类型是" + message.getObjectName());
        // Joins the recipients with commas and no trailing comma, so [a, b, c] becomes "a,b,c". A
        // null or empty list gives an empty string.
        StringBuilder userIds = new StringBuilder();
        if (to != null && !to.isEmpty()) {
            for (int i = 0; i < to.size(); i++) {
                if (i != to.size() - 1) {
                    userIds.append(to.get(i));
                    userIds.append(",");
                } else {
                    userIds.append(to.get(i));
                }
            }
        }
        //发起publish操作
        Map<String, String> params = new HashMap<>();
        // fromUserId is read from preferences on every call rather than taken from the rcUserId
        // field, so it has a value even if startVRCall never ran.
        params.put("fromUserId", MySharedPreferences.getString(activity, CacheManager.Keys.RC_USER_ID));
        params.put("toUserIds", userIds.toString());
        params.put("objectName", message.getObjectName());
        // The encoded message bytes are turned into a String using the platform default charset.
        params.put("content", new String(message.getContent().encode()));
        // This pushData is the method parameter supplied by the call library, which shadows the
        // activity's pushData field.
        params.put("pushData", pushData);
        Logger.t(logTag).e("向Acme服务器发消息...");
        String publishUrl = IUrlRes.getVRCallPublishUrl();
        // Sends a GET with every field as a query parameter. With OkHttpUtils,
        // parseNetworkResponse runs first, and the object it returns is what onResponse receives.
        OkHttpUtils.get()
                .url(publishUrl)
                .params(params)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure or exception is reported to the library with -1, the
                        // same code used for every publish failure below.
                        e.printStackTrace();
                        Logger.t(logTag).e("调用publish错误....");
                        if (sendSignalCallback != null) {
                            sendSignalCallback.onError(-1);
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        try {
                            // Only a non-null result whose isSucceed is true counts as success. A
                            // failed result or a null result also reports -1.
                            QFJSONResult result = (QFJSONResult) response;
                            if (result != null) {
                                if (result.isSucceed()) {
                                    if (sendSignalCallback != null) {
                                        sendSignalCallback.onSuccess();
                                    }
                                    Logger.t(logTag).e("调用publish成功....");
                                } else {
                                    Logger.t(logTag).e("调用publish错误不是200....");
                                    if (sendSignalCallback != null) {
                                        sendSignalCallback.onError(-1);
                                    }
                                }
                            } else {
                                Logger.t(logTag).e("调用publish错误数据为空....");
                                if (sendSignalCallback != null) {
                                    sendSignalCallback.onError(-1);
                                }
                            }
                        } catch (Exception e) {
                            Logger.t(logTag).e("调用publish异常" + e.toString());
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        Logger.t(logTag).e("回调parseNetworkResponse....");
                        // The body is read once as a string and parsed by Gson into a
                        // QFJSONResult. onResponse then casts that object back.
                        String string = response.body().string();
                        QFJSONResult result = new Gson().fromJson(string, new TypeToken<QFJSONResult>() {
                        }.getType());
                        return result;
                    }
                });

    }

    /*JS桥接对象类*/
    class JSInterface {
        @JavascriptInterface
        public void getLog(String log) {
            Logger.t(logTag).e("H5页面log " + log);
        }

        @JavascriptInterface
        public void sendVRCard(String json) {
        }

        @JavascriptInterface
        public void hangup() {
            Logger.t(logTag).e("H5页面回调挂断电话...");
            // Marks the hang-up as local before ending the call, so the CANCEL or HANGUP
            // disconnect that follows is shown as CALLER_HANGUP rather than CALLEE_HANGUP.
            hungUpLocally = true;
            hangUpCall2();
        }

        @JavascriptInterface
        public void sendData(String json) {
            // Forwards the page's JSON unchanged to the remote side as a VR call IM message.
            sendVRCallMessage(json);
        }

        @JavascriptInterface
        public void mute() {
            // Mute only stops local audio from being sent; the call stays connected and unmute
            // turns the audio back on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NToast.show(activity, "静音");
                    RongCallClient.getInstance().setEnableLocalAudio(false);
                }
            });
        }

        @JavascriptInterface
        public void unmute() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NToast.show(activity, "取消静音");
                    RongCallClient.getInstance().setEnableLocalAudio(true);
                }
            });
        }

        @JavascriptInterface
        public void call() {
            // The page's call button. It goes through the microphone permission check, which
            // reaches startVRCall.
            requestAudioPermission();
        }

        @JavascriptInterface
        public String getUserInfo() {
            //VRCallShowInfo VR页面初始化显示的信息实体类
            Logger.t(logTag).e("调用getUserInfo..." + Thread.currentThread().getId() + " " + Looper.getMainLooper().getThread().getId());
            // Re-reads the cached user on each call, so a login completed after the page loaded is
            // picked up the next time the page asks. The result returns synchronously to the page
            // as a JSON string.
            userInfo3 = CacheManager.getUserInfo();
            if (null == userInfo3) {
                //未登录时返回默认显示信息
                return defaultShowInfoJson;
            } else {
                VRCallShowInfo showInfo = new VRCallShowInfo();
                VRCallUserInfo customer = new VRCallUserInfo();
                // Names longer than four characters are cut to their first three plus an ellipsis.
                // A five-character name becomes three characters and …, a four-character name is
                // kept whole, and an empty or null name shows the generic label.
                if (!TextUtils.isEmpty(userInfo3.getName())) {
                    if (userInfo3.getName().length() > 4) {
                        customer.setCustomerNickname(userInfo3.getName().substring(0, 3) + "…");
                    } else {
                        customer.setCustomerNickname(userInfo3.getName());
                    }
                } else {
                    customer.setCustomerNickname("用户");
                }
                // The avatar URL is requested at 200x200 through GlideImageManager; a null picture
                // URL gives an empty string.
                customer.setCustomerHeadImage(userInfo3.getPictureUrl() != null ? GlideImageManager.buildSizedUrl(userInfo3.getPictureUrl(), "200x200") : "");
                // The role label follows the house type. SALE, RENT and NEW_HOUSE get their own
                // labels and any other type gets the generic one; with no house the role stays
                // unset.
                if (house != null) {
                    if ("SALE".equals(house.getType())) {
                        customer.setCustomerRole("二手房用户");
                    } else if ("RENT".equals(house.getType())) {
                        customer.setCustomerRole("租房用户");
                    } else if ("NEW_HOUSE".equals(house.getType())) {
                        customer.setCustomerRole("新房用户");
                    } else {
                        customer.setCustomerRole("用户");
                    }
                }
                customer.setCustomerIdentity("4");
                // Until a broker answers, the broker side carries fixed placeholder values.
                // onRemoteUserJoined replaces them with the real broker through updateWebPageInfo.
                VRCallBusinessInfo bussiness = new VRCallBusinessInfo();
                bussiness.setBussinessNickname("经纪人");
                bussiness.setBussinessHeadImage("http://images.example/uploads/20180803/23/1533308847-sJINRfclxg.jpeg");
                bussiness.setBussinessRole("经纪人");
                bussiness.setBussinessIdentity("3");
                showInfo.setCurrentIdentity("4");
                showInfo.setCustomer(customer);
                showInfo.setBussiness(bussiness);
                String json = new Gson().toJson(showInfo);
                Logger.t(logTag).e("VR页面初始化显示信息是" + json);
                return json;
            }
        }
    }

    /*JS回调*/
    private void callJsOnData(final String data) {
        // Posted to the UI thread because evaluateJavascript runs there. JSONObject.quote escapes
        // quotes, backslashes and control characters and wraps the data in double quotes, so the
        // page receives one string argument that a quote mark inside the data cannot end early.
        Logger.t(logTag).e("调用JS onData()..." + data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 以JS字符串字面量传入，避免数据中的引号破坏脚本
                webview.evaluateJavascript("javascript: onData(" + JSONObject.quote(data) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Logger.t(logTag).e("调用onReceiveValue..." + value);
                    }
                });
            }
        });
    }

    /*发送本地信息给对端*/
    private void sendVRCallMessage(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Once a broker has joined, messages go only to remoteUserId. Before that, every
                // invited broker in callUserIds gets its own newly built IMMessage. With neither
                // set, nothing is sent.
                if (remoteUserId != null) {
                    VRCallMessage message = new VRCallMessage(content);
                    IMMessage imMessage = new IMMessage();
                    imMessage.setType(99);
                    imMessage.setVrCall(message);
                    IMMessageManager.sendMessage(activity, remoteUserId, imMessage, pushData);
                } else if (callUserIds != null && !callUserIds.isEmpty()) {
                    for (int i = 0; i < callUserIds.size(); i++) {
                        VRCallMessage message = new VRCallMessage(content);
                        IMMessage imMessage = new IMMessage();
                        imMessage.setType(99);
                        imMessage.setVrCall(message);
                        IMMessageManager.sendMessage(activity, callUserIds.get(i), imMessage, pushData);
                    }
                }
            }
        });
    }

    /*手机拨打*/
    @Override
    protected void confirmCallPhone(String phone) {
        // Overrides the base page's phone action so that dialing goes through CallPhoneManager.
        CallPhoneManager.callPhone(this, phone);
    }

    /*接收到呼叫方返回的状态信息*/
    private void updateCallStatus(VRCallEnum statusEnum) {
        // A null status is ignored. Only busy and reject show a toast, and every status is
        // reported through reportCallState and pushed to the page. All statuses except
        // CALL_LINKING also stop the ringtone; onCallOutgoing starts that ringtone just after it
        // reports CALL_LINKING.
        if (statusEnum == null) {
            return;
        }
        switch (statusEnum) {
            case CALLEE_BUSY:
                NToast.show(activity, "对方正忙");
                break;
            case CALLEE_REJECT:
                NToast.show(activity, "对方拒接");
                break;
        }
        //正在连接时不停止响铃
        if (VRCallEnum.CALL_LINKING != statusEnum) {
            stopRingtone();
        }
        reportCallState(statusEnum);
        Logger.t(logTag).e("updateChatStatus更新状态" + statusEnum.getStatus());
        // The status string from getStatus is passed to the page's updateChatStatus inside single
        // quotes.
        webview.evaluateJavascript("javascript: updateChatStatus('" + statusEnum.getStatus() + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /*更新页面信息*/
    private void updateWebPageInfo(int code, String data) {
        // Reuses the page's updateChatStatus with a second argument. For example, code 101 with
        // data off produces updateChatStatus('101',"off"), and code 200 passes the broker JSON as
        // one quoted string.
        StringBuilder sb = new StringBuilder();
        sb.append("updateChatStatus('");
        sb.append(code);
        sb.append("',");
        sb.append(JSONObject.quote(data));
        sb.append(")");
        Logger.t(logTag).e("更新页面信息" + sb.toString());
        webview.evaluateJavascript(sb.toString(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    //退出对话框
    private void showExitDialog() {
        // Confirming only finishes the activity; the call itself is ended by the hang-up in
        // onDestroy.
        Dialog confirmDialog = new CustomerDialog.Builder(this)
                .setMessage("确定退出VR带看吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                .create();
        // Touching outside the dialog cancels it, which leaves the call running just like the
        // negative button.
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }

    /**
     * Set once in loadPage from the intent; they only shape the page URL.
     */
    private boolean showTakeLook, autoStartVRCall;
    /**
     * The field is built in startVRCall and attached to the IM messages that sendVRCallMessage
     * sends; until then it is null.
     */
    private String pushData;

    private void setupCallListener() {
        // Registers this activity as the signal sender, then installs a listener whose callbacks
        // keep callActive, remoteUserId and hungUpLocally current and translate call events into
        // VRCallEnum states for the page.
        RongCallClient.setCallSignalSender(this);
        RongCallClient.getInstance().setVoIPCallListener(new IRongCallListener() {
            @Override
            public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
                Logger.t(logTag).e("onCallOutgoing 电话已拨出...呼叫id是" + callSession.getCallId());
                // Marks the call active and reports CALL_LINKING, which leaves any ringtone alone.
                // It then loops the bundled vr_call.mp3 as a ringback tone until a later status
                // stops it.
                callActive = true;
                updateCallStatus(VRCallEnum.CALL_LINKING);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setLooping(true);
                AssetManager assetManager = getResources().getAssets();
                try {
                    // openFd works only for assets stored uncompressed. An IOException is
                    // reported, and the call continues without a ringback tone.
                    AssetFileDescriptor afd = assetManager.openFd("vr_call.mp3");
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    ExceptionReportUtil.report(getClass(), e);
                }
            }

            @Override
            public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
                Logger.t(logTag).e("onCallConnected 已建立通话...");
                // CALLER_SUCCESS is not CALL_LINKING, so reporting it also stops the ringback
                // tone.
                updateCallStatus(VRCallEnum.CALLER_SUCCESS);
            }

            @Override
            public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
                // A null reason returns early and leaves callActive unchanged.
                if (reason == null) {
                    return;
                }
                Logger.t(logTag).e("onCallDisconnected 通话结束...原因是 " + reason.name());
                callActive = false;
                // Maps each disconnect reason to a page state. Reasons not listed only clear
                // callActive and send no status.
                switch (reason) {
                    case REMOTE_BUSY_LINE:
                        //被呼叫端忙线
                        updateCallStatus(VRCallEnum.CALLEE_BUSY);
                        break;
                    case NETWORK_ERROR:
                    case REMOTE_NETWORK_ERROR:
                    case SERVICE_DISCONNECTED:
                    case REMOTE_ENGINE_UNSUPPORTED:
                        updateCallStatus(VRCallEnum.CALL_LINK_ERR);
                        break;
                    case REMOTE_REJECT:
                        updateCallStatus(VRCallEnum.CALLEE_REJECT);
                        break;
                    case REMOTE_NO_RESPONSE:
                        updateCallStatus(VRCallEnum.CALLER_TIMEOUT);
                        break;
                    case CANCEL:
                    case HANGUP:
                        //根据是否是自己手动触发的挂断
                        if (hungUpLocally) {
                            updateCallStatus(VRCallEnum.CALLER_HANGUP);
                        } else {
                            updateCallStatus(VRCallEnum.CALLEE_HANGUP);
                        }
                        hungUpLocally = false;
                        break;
                    case REMOTE_HANGUP:
                        updateCallStatus(VRCallEnum.CALLEE_HANGUP);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onRemoteUserLeft(String s, RongCallCommon.CallDisconnectedReason callDisconnectedReason) {
                Logger.t(logTag).e("远端参与者离开..." + s + "   " + remoteUserId);
                // Only the broker who joined counts. A null id or any other invited broker leaving
                // is ignored. When remoteUserId leaves, hungUpLocally is cleared before the
                // hang-up so the resulting HANGUP is shown as CALLEE_HANGUP.
                if (s == null || !s.equals(remoteUserId)) {
                    return;
                }
                hungUpLocally = false;
                hangUpCall2();
            }

            @Override
            public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
                // Each joining user overwrites remoteUserId, which narrows sendVRCallMessage to
                // that user. The broker whose rcUserId matches supplies the name and avatar sent
                // to the page with code 200; if none matches, the page keeps the placeholder
                // broker.
                Logger.t(logTag).e("onRemoteUserJoined 被叫端加入通话...");
                callActive = true;
                remoteUserId = userId;
                if (brokers == null || brokers.isEmpty()) {
                    return;
                }
                //匹配到一个后就进行通话信息的更新
                for (CreateVRCallInfoBean.Broker broker : brokers) {
                    if (userId == null || !userId.equals(broker.getRcUserId())) {
                        continue;
                    }
                    //构造VR呼叫のUI显示Part
                    VRCallShowInfo vrCallShowInfo = new VRCallShowInfo();
                    VRCallUserInfo vrCallUserInfo = new VRCallUserInfo();
                    // The customer fields follow the same rules as getUserInfo, using the user
                    // cached in userInfo3 when the call was started.
                    if (!TextUtils.isEmpty(userInfo3.getName())) {
                        if (userInfo3.getName().length() > 4) {
                            vrCallUserInfo.setCustomerNickname(userInfo3.getName().substring(0, 3) + "…");
                        } else {
                            vrCallUserInfo.setCustomerNickname(userInfo3.getName());
                        }
                    } else {
                        vrCallUserInfo.setCustomerNickname("用户");
                    }
                    vrCallUserInfo.setCustomerHeadImage(userInfo3.getPictureUrl() != null ? GlideImageManager.buildSizedUrl(userInfo3.getPictureUrl(), "200x200") : "");
                    if (house != null) {
                        if ("SALE".equals(house.getType())) {
                            vrCallUserInfo.setCustomerRole("二手房用户");
                        } else if ("RENT".equals(house.getType())) {
                            vrCallUserInfo.setCustomerRole("租房用户");
                        } else if ("NEW_HOUSE".equals(house.getType())) {
                            vrCallUserInfo.setCustomerRole("新房用户");
                        } else {
                            vrCallUserInfo.setCustomerRole("用户");
                        }
                    }
                    vrCallUserInfo.setCustomerIdentity("4");

                    VRCallBusinessInfo vrCallBusinessInfo = new VRCallBusinessInfo();
                    vrCallBusinessInfo.setBussinessNickname(broker.getName());
                    vrCallBusinessInfo.setBussinessHeadImage(broker.getHeadImg() != null ? GlideImageManager.buildSizedUrl(broker.getHeadImg(), "200x200") : "");
                    vrCallBusinessInfo.setBussinessRole("经纪人");
                    vrCallBusinessInfo.setBussinessIdentity("3");
                    vrCallShowInfo.setCurrentIdentity("4");
                    vrCallShowInfo.setCustomer(vrCallUserInfo);
                    vrCallShowInfo.setBussiness(vrCallBusinessInfo);
                    String json = new Gson().toJson(vrCallShowInfo);
                    Logger.t(logTag).e("连接成功更新页面信息是" + json);
                    updateWebPageInfo(200, json);
                    // Stops at the first matching broker, so at most one page update is sent per
                    // join.
                    break;
                }
            }

            @Override
            public void onRemoteUserInvited(String s, RongCallCommon.CallMediaType callMediaType) {
            }

            @Override
            public void onRemoteUserRinging(String s) {
                Logger.t(logTag).e("onRemoteUserRinging 被叫端正在振铃...");
            }

            @Override
            public void onRemoteMicrophoneDisabled(String s, boolean b) {
                // Tells the page with code 101 whether the remote microphone is off or on; b is
                // true when it has been disabled.
                updateWebPageInfo(101, b ? "off" : "on");
            }

            @Override
            public void onRemoteUserUnpublishVideoStream(String s, String s1, String s2) {

            }

            @Override
            public void onRemoteCameraDisabled(String s, boolean b) {

            }

            @Override
            public void onNetworkSendLost(int i, int i1) {

            }

            @Override
            public void onNetworkReceiveLost(String s, int i) {

            }

            @Override
            public void onFirstRemoteVideoFrame(String s, int i, int i1) {

            }

            @Override
            public void onAudioLevelSend(String s) {

            }

            @Override
            public void onAudioLevelReceive(HashMap<String, String> hashMap) {

            }

            @Override
            public void onError(RongCallCommon.CallErrorCode callErrorCode) {
                Logger.t(logTag).e("onError 通话过程中发生错误..." + callErrorCode);
                // Any call error ends the active state and shows CALL_LINK_ERR, which also stops
                // the ringback tone.
                callActive = false;
                updateCallStatus(VRCallEnum.CALL_LINK_ERR);
            }

            @Override
            public void onMediaTypeChanged(String s, RongCallCommon.CallMediaType callMediaType, SurfaceView surfaceView) {
                Logger.t(logTag).e("媒体类型改变onMediaTypeChanged....");
            }

            @Override
            public void onRemoteUserPublishVideoStream(String s, String s1, String s2, SurfaceView surfaceView) {

            }
        });
    }

    /*启动拨号操作*/
    protected void startCall2(String foorUnit, String unitNumber) {
        //创建call时候调用
        remoteUserId = null;
        // remoteUserId is cleared first so page data goes to every invited broker until one joins.
        // Unlike getUserInfo, the nickname here is not shortened and an unknown house type leaves
        // the role unset.
        VRCallUserInfo vrCallUserInfo = new VRCallUserInfo();
        vrCallUserInfo.setCustomerHeadImage(userInfo3.getPictureUrl() != null ? GlideImageManager.buildSizedUrl(userInfo3.getPictureUrl(), "200x200") : "");
        vrCallUserInfo.setCustomerIdentity("4");
        vrCallUserInfo.setCustomerNickname(userInfo3.getName());
        if (house != null) {
            if ("SALE".equals(house.getType())) {
                vrCallUserInfo.setCustomerRole("二手房用户");
            } else if ("RENT".equals(house.getType())) {
                vrCallUserInfo.setCustomerRole("租房用户");
            } else if ("NEW_HOUSE".equals(house.getType())) {
                vrCallUserInfo.setCustomerRole("新房用户");
            }
        }
        VRCallForAgentExtra extra = new VRCallForAgentExtra();
        extra.setCallSid(vrCallId);
        extra.setRcId(rcUserId);
        extra.setUserInfo(vrCallUserInfo);
        if (house != null) {
            // Writes the unit and room from the create response into the house object held by this
            // activity, so later readers of house see them too.
            house.setUnitName(foorUnit);
            house.setRoomNumber(unitNumber);
        }
        extra.setHouse(house);
        String extraJson = new Gson().toJson(extra);
        // Places one audio-only call to every id in callUserIds, with the Gson-serialized extra
        // carrying vrCallId, rcUserId, the customer summary and the house. The returned id is kept
        // so hangUpCall2 can end this call.
        callId = RongCallClient.getInstance().startCall(Conversation.ConversationType.NONE, null, callUserIds, null, RongCallCommon.CallMediaType.AUDIO, extraJson);
        Logger.t(logTag).e("呼叫id是" + callId);
    }

    /*结束拨号操作*/
    private void hangUpCall2() {
        // Does nothing until startCall2 has stored a callId. It runs at once when already on the
        // UI thread, as from onDestroy, and is posted otherwise, as from the page bridge or the
        // call listener.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callId != null) {
                    RongCallClient.getInstance().hangUpCall(callId);
                }
            }
        });
    }

    private void reportCallState(VRCallEnum statusEnum) {
        // Logs each status under the server's vrCallId using the enum constant's name, for example
        // CALLEE_BUSY, rather than its getStatus string.
        Map<String, String> extra = new HashMap<>();
        extra.put("id", vrCallId);
        extra.put("callState", statusEnum.name());
        presenter.addVRLog(extra);
    }

    //有响铃提示音，增加响铃的提示
    private MediaPlayer mediaPlayer;

    private void stopRingtone() {
        // Stops and releases a playing player, then drops the reference so a new one is built for
        // the next call. Any exception from stop or release is only logged.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            Logger.t(logTag).e("停止忙音异常" + e.toString());
        }
    }


    /*注册监听外放耳机的广播*/
    private void registerHeadsetReceiver() {
        // Listens for wired headset plugs and for Bluetooth adapter and ACL changes. The action
        // strings equal the BluetoothAdapter and BluetoothDevice constants that onReceive checks.
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        registerReceiver(headsetReceiver, filter);
    }

    /*监听耳机插入的广播接收器*/
    class HeadsetPlugReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            // The speaker turns off when audio can go to a headset and back on when it cannot.
            // Wired state 0 (unplugged) turns it on and 1 (plugged) turns it off. A Bluetooth ACL
            // connect turns it off, while a disconnect or adapter STATE_OFF turns it on; other
            // adapter states change nothing.
            String action = intent.getAction();
            if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) {
                        RongCallClient.getInstance().setEnableSpeakerphone(true);
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        RongCallClient.getInstance().setEnableSpeakerphone(false);
                    }
                }
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                RongCallClient.getInstance().setEnableSpeakerphone(false);
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                RongCallClient.getInstance().setEnableSpeakerphone(true);
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    case BluetoothAdapter.STATE_OFF:
                        //蓝牙关闭
                        RongCallClient.getInstance().setEnableSpeakerphone(true);
                        break;
                }
            }
        }
    }

    @Override
    public void onStart(int otherType) {
        // Presenter callback handled here as the no-broker case: it dismisses the loader and shows
        // the same toast as an empty broker list.
        LoadDialog.dismiss(activity);
        NToast.show(activity, "暂无分配经纪人,请稍后再试");
    }

    /*网络请求实现接口*/
    @Override
    public void onFailure(int otherType, String error, String msg) {
        // Dismisses the loader, logs the error and shows the server's message to the user.
        LoadDialog.dismiss(activity);
        Logger.t(logTag).e("创建带看失败" + error + msg);
        NToast.show(activity, msg);
    }

    @Override
    public <T> void onSuccess(int otherType, T object) {
        LoadDialog.dismiss(activity);
        // Only request type 1, the create request from startVRCall, is handled; any other type
        // only dismisses the loader.
        if (1 == otherType) {
            //已经生成vrCall并返回数据
            if (null == object) {
                return;
            }
            CreateVRCallInfoBean infoBean = (CreateVRCallInfoBean) object;
            brokers = infoBean.getBrokerList();
            if (null == infoBean || brokers == null || brokers.isEmpty()) {
                NToast.show(activity, "暂无分配经纪人,请稍后再试");
                return;
            }
            callUserIds = new ArrayList<>();
            // Brokers without an rcUserId are skipped. For example, three brokers where one has a
            // blank id give two callees, and if none remain the call is not placed.
            for (int i = 0; i < brokers.size(); i++) {
                if (!TextUtils.isEmpty(brokers.get(i).getRcUserId())) {
                    callUserIds.add(brokers.get(i).getRcUserId());
                }
            }
            if (callUserIds.isEmpty()) {
                NToast.show(activity, "暂无分配经纪人,请稍后再试");
                return;
            }
            Logger.t(logTag).e("多个联系人id是" + callUserIds.toString());
            // vrCallId is set before startCall2, which writes it into the call extra, and before
            // any status is reported through reportCallState.
            this.vrCallId = infoBean.getId();
            startCall2(infoBean.getUnitName(), infoBean.getRoomNumber());
        }
    }

}
