/*
 * Runs a one-to-one chat screen with an agent (经纪人), sending text, house cards, images and voice,
 * and showing local and server history. Sending goes through RongIMClient when hasQchatPermission
 * is true. When it is false, the message is stored in the local database and uploaded through
 * IMAction. Startup asks QueryQchatInfoPresenter for that flag, and both of its callbacks call
 * initFromIntent, which builds the adapter and starts the first IMListAsyncTask. That task reads
 * IMessageSqlManager pages into the shared messages list, and its loadMode decides whether to
 * scroll, send read receipts or call loadMessages for server history. Gaps between local and
 * server history are kept in timeFaults, bounded by startTime and endTime. Voice recording uses a
 * MediaRecorder, a background HandlerThread and an amplitude thread, coordinated through
 * voiceState and IMChatHandler.
 */
package com.valtavan.androidclient.activities.qchat;

import activity.ChatBaseActivity;
import activity.TimeFaultBean;
import activity.TimeFaultUtil;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.MediaRecorder;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.android.qfangpalm.R2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.androidclient.application.ValtavanApplication;
import com.valtavan.baselibrary.event.NewMessageReceiveEvent;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.qfangmobile.im.manager.ContactSqlManager;
import com.valtavan.qfangmobile.im.manager.ConversationSqlManager;
import com.valtavan.qfangmobile.im.manager.ECNotificationManager;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.baselibrary.manager.ImgInfoSqlManager;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.broker.VoipInfo;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.qchat.QChatMessage;
import com.valtavan.baselibrary.model.qchat.QChatMessageResponse;
import com.valtavan.baselibrary.model.qchat.QchatInfoResponse;
import com.valtavan.baselibrary.model.qchat.RongCloudBean;
import com.valtavan.baselibrary.model.vrcall.VRCallCreateRequestParamsBean;
import com.valtavan.baselibrary.model.vrcall.VRCallHouse;
import com.valtavan.androidclient.qchat.entity.HouseMessage;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.baselibrary.qchat.entity.ImgInfo;
import com.valtavan.androidclient.qchat.entity.ReplyPhoneMessage;
import com.valtavan.androidclient.qchat.entity.RequestPhoneMessage;
import com.valtavan.androidclient.qchat.UploadIMMessage;
import com.valtavan.androidclient.qchat.ui.IMDragListView;
import com.valtavan.androidclient.qchat.ui.ValtaVanChatFooter;
import com.valtavan.baselibrary.utils.CCPUtil;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.config.Constant;
import com.valtavan.baselibrary.utils.FileUtils;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.utils.StringUtils;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.qchat.util.DemoUtils;
import com.valtavan.androidclient.qchat.util.EmoticonUtil;
import com.valtavan.androidclient.qchat.IMAction;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.layout.linearlayout.MeasureLinearLayout;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import impl.OnQueryQchatInfoListener;
import impl.QChatService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import presenter.QueryQchatInfoPresenter;

/**
 * 会话详情
 */
@Route(path = "/qchat/conversationDetail")
@RuntimePermissions
public class IMChatActivity extends ChatBaseActivity implements View.OnClickListener, ValtaVanChatFooter.OnChattingListener,
        IMDragListView.OnRefreshLoadingMoreListener,OnQueryQchatInfoListener {

    /**
     * onVolumeChanged posts MSG_VOICE_START with a 200 ms delay, first removing any pending one,
     * and IMChatHandler treats it as a no-op. MSG_REFRESH_LIST (6) has no case of its own, so it
     * and any other unlisted code reach the handler's default branch, which reloads the newest
     * local page.
     */
    private static final int MSG_VOICE_START = 10000;
    public static final int MSG_REFRESH_LIST = 6;
    public static final int MSG_SCROLL_BOTTOM = 7;
    public static final int MSG_SEND_READ_RECEIPT = 8;
    public static final int MSG_SEND_REPLY_PHONE = 9;
    /**
     * Request codes that onActivityResult switches on. Camera and storage results lead to
     * sendImageFile, the collection result leads to handleCollectResult, and REQUEST_CHAT_MESSAGE,
     * REQUEST_CHAT_HOUSE and REQUEST_CHAT_IMAGE all go to sendForwardedContent.
     */
    private static final int REQUEST_IMAGE_CAMERA = 10;
    private static final int REQUEST_IMAGE_STORAGE = 11;
    private static final int REQUEST_COLLECTION = 12;
    public static final int MSG_DELETE_MESSAGE = 13;
    public static final int MSG_AMPLITUDE = 15;
    public static final int REQUEST_CHAT_MESSAGE = 16;
    public static final int REQUEST_CHAT_HOUSE = 17;
    public static final int REQUEST_CHAT_IMAGE = 18;
    public static final int MSG_START_CALL = 19;
    /**
     * Action keys passed to IMListAsyncTask. Each key picks which local query runs and which
     * loadMode onPostExecute then follows: RECEIVE_MSG and FIRST_LOAD_SERVER set 0, DEL_MSG sets
     * 1, REFRESH_MSG sets 3 or -1, FIRST_COME_MSG sets 4 and REQ_READ_RECEIPT sets 5.
     */
    private static final String FIRST_COME_MSG = "FIRST_COME_MSG";
    private static final String FIRST_LOAD_SERVER = "FIRST_LOAD_SERVER";
    private static final String REFRESH_MSG = "REFRESH_MSG";
    private static final String RECEIVE_MSG = "RECEIVE_MSG";
    private static final String DEL_MSG = "DEL_MSG";
    private static final String REQ_READ_RECEIPT = "REQ_READ_RECEIPT";
    /**
     * Serves as both the local database page length and the pageSize parameter of the server
     * history request, so a local page and a server page hold the same number of messages.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Values of voiceState. The amplitude loop and the voice send path both compare
     * initToneGenerator() against 1, so STATE_ACTIVE must stay 1 for those checks to match.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    /**
     * sendVoiceMessage compares voiceDuration * 1000 with this value. A duration value of 0 gives
     * 0 < 1000 and is treated as too short, while a value of 1 gives 1000 and passes.
     */
    private static final int VOICE_MIN_MS = 1000;
    /**
     * Static so that the amplitude thread can write it and IMChatHandler, running on the main
     * thread, can read it when MSG_AMPLITUDE arrives. The thread stores only the latest value, and
     * the handler hands that value to the footer.
     */
    private static double currentAmplitude;
    private static final String TAG = "IMChatActivity";
    private Context context = this;
    private IMAction imAction;
    /**
     * Recording state. It becomes STATE_ACTIVE in onRecordBegin and goes back to STATE_IDLE in
     * sendVoiceMessage. While it is 1, the amplitude loop keeps running and finishVoiceRecord
     * proceeds.
     */
    public int voiceState = STATE_IDLE;
    private int voiceDuration = 0;
    /**
     * Stays -1 until an IMListAsyncTask looks the session up by receiverId. postMessageSync marks
     * whichever id is current at that moment as read.
     */
    private long conversationId = -1;
    private String receiverId;
    private String receiverName = "";
    /**
     * Messages held oldest first. Paging prepends older rows at index 0, and both
     * updateLastSentTime and the read receipt use the last element as the newest.
     * checkTimeFaultRange and checkTimeFaultOnLoad read index 0 as the earliest loaded message.
     */
    private ArrayList<Message> messages = new ArrayList<>();
    /**
     * Row offset for local paging in REFRESH_MSG. RECEIVE_MSG, FIRST_LOAD_SERVER and
     * REQ_READ_RECEIPT reset it to 0, and it is moved back when a page comes back short or empty.
     */
    private int messageOffset;
    private String userId;
    private String agentHead;
    private String myUserId;
    /**
     * Written from the MSG_DELETE_MESSAGE bundle. After the DEL_MSG reload (loadMode 1), the list
     * selection is restored to this position.
     */
    private int lastClickedPosition;
    private String latitude;
    private String longitude;
    @BindView(R2.id.lv_im_chat)
    IMDragListView lv_im_chat;
    private IMChatAdapter chatAdapter;
    private HouseMessage houseMessage;
    /**
     * Counts automatic sends on entry. The house card check and the shared photo send only start
     * while it is 0, so later reloads do not repeat them.
     */
    private int houseSendCount = 0;
    private File cameraFile;
    @BindView(R2.id.commonToolbar)
    CommonToolBar commonToolbar;
    @BindView(R2.id.valtaVanChatFooter)
    ValtaVanChatFooter valtaVanChatFooter;
    private String houseId;
    @BindView(R2.id.llayout_im_list)
    MeasureLinearLayout llayoutImList;
    private MediaRecorder mediaRecorder = null;
    /**
     * Selects the transport. False means the message is inserted locally with status 4 and
     * uploaded directly. True means it is sent through RongIMClient and uploaded after success,
     * except for voice, which uploads only inside its success callback.
     */
    private boolean hasQchatPermission;
    /**
     * Looper of the background "ChattingVoiceRecord" thread. Runnables posted to it run one at a
     * time, and finishVoiceRecord relies on that order: cleanup and recorder release run before
     * the runnable that hands sendVoiceMessage to the main handler.
     */
    private Handler recordHandler;
    private String voiceFilePath;
    private File voiceFile;
    /**
     * Set once the user closes the empty-chat tip. After that, onPostExecute no longer re-adds the
     * tip header to an empty list.
     */
    private boolean tipDismissed = false;
    /**
     * Receives codes from the adapter and the amplitude thread and dispatches them on the main
     * thread. Delete, reply-phone and VR call requests from list rows arrive here.
     */
    private Handler handler = new IMChatHandler(this);
    private String askAgentTip;
    private BaseHouseInfoBean houseInfo;
    private String targetId;
    private String vrModelId;
    private String vrModelUrl;
    private View tipView;
    /**
     * Time window sent to the server history request. updateLastSentTime, checkTimeFaultRange, the
     * REFRESH_MSG branch and loadMessages' callback all reassign these fields, so their value
     * depends on which path ran last.
     */
    private String startTime;
    private String endTime;
    @BindView(R2.id.progressLoading)
    ProgressBar progressLoading;
    /**
     * Known gaps between local and server history, each with a start and end time as strings. Only
     * the last entry is ever read, extended or removed. The list is loaded in initFromIntent and
     * saved in onDestroy when it is not empty.
     */
    private ArrayList<TimeFaultBean> timeFaults;


    /**
     * Holds the activity through a WeakReference, so messages still queued after the activity is
     * gone do not keep it reachable. They are then dropped because get() returns null.
     */
    private static class IMChatHandler extends Handler{
        private final WeakReference<IMChatActivity> activityRef;

        public IMChatHandler(IMChatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            IMChatActivity imChatActivity = activityRef.get();
            if (imChatActivity!=null) {
                switch (msg.what) {
                    // A non-negative position removes the row locally, after stopping any playing
                    // voice, and reloads. A negative one skips the local delete. The server-side
                    // delete below runs in both cases whenever a user is cached.
                    case MSG_DELETE_MESSAGE:
                        Bundle bundle = msg.getData();
                        int msgId = bundle.getInt("msgId");
                        String uid = bundle.getString("uid");
                        int position = bundle.getInt("position");
                        imChatActivity.lastClickedPosition = position;
                        if (position >= 0) {
                            imChatActivity.clearAdapterSelection();
                            imChatActivity.deleteMessage(msgId, uid);
                        }
                        UserInfo userInfo = CacheManager.getUserInfo();
                        IMAction imAction = new IMAction();
                        if (userInfo != null) {
                            imAction.deleteQChatMessage(userInfo.getId(), uid);
                        }
                        break;
                    case MSG_SEND_READ_RECEIPT:
                        imChatActivity.requestReadReceipt();
                        break;
                    case MSG_SCROLL_BOTTOM:
                        if (imChatActivity.lv_im_chat != null) {
                            imChatActivity.lv_im_chat.setSelection(imChatActivity.lv_im_chat.getBottom());
                        }
                        break;
                    case MSG_AMPLITUDE:
                        imChatActivity.valtaVanChatFooter.updateVoiceLevel(IMChatActivity.currentAmplitude);
                        break;
                    case MSG_SEND_REPLY_PHONE:
                        // Forwards the phone reply the user picked in a list row. The bundle's
                        // messageUid is the request being answered and is passed on to
                        // updateRequestStatus after a successful send.
                        Bundle bundle1 = msg.getData();
                        String phone = bundle1.getString("phone");
                        int state = bundle1.getInt("state");
                        String imMessageUid = bundle1.getString("messageUid");
                        imChatActivity.sendReplyPhone(phone, state, imMessageUid);
                        break;
                    case MSG_VOICE_START:
                        break;
                    case MSG_START_CALL:
                        // The bundle carries a serialized HouseMessage. It goes through the
                        // RECORD_AUDIO permission check before the VR page opens.
                        imChatActivity.handleHouseBundle(msg.getData());
                        break;
                    default:
                        // Any code without its own case, including MSG_REFRESH_LIST, reloads the
                        // newest page via RECEIVE_MSG.
                        imChatActivity.reloadReceivedMessages();
                        break;
                }
            }
        }
    }

    /**
     * Polls the recorder every 200 ms while voiceState is 1 and leaves the loop once mediaRecorder
     * is null. Each reading becomes 10·log10(max amplitude), cut to an int. For example, a reading
     * of 1000 gives 30.0 and 32767 gives about 45.15, stored as 45.0.
     */
    private Runnable audioLevelRunnable = ()->{
            while (initToneGenerator() == 1) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (mediaRecorder == null)
                    break;
                try {
                    int ratio = mediaRecorder.getMaxAmplitude();
                    // A zero reading is skipped because Math.log(0) is negative infinity, which
                    // would not give a usable level.
                    if (ratio != 0) {
                        double level = Math.log(ratio) * 10 / Math.log(10);
                        currentAmplitude = ((int) level);
                        handler.sendEmptyMessage(MSG_AMPLITUDE);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
    };

    /**
     * Marks the session read on the background thread instead of the main thread. It uses
     * conversationId as it stands at that moment.
     */
    private void postMessageSync() {
        recordHandler.post(() -> IMessageSqlManager.markSessionRead(conversationId));
    }

    /**
     * Copies the newest loaded message's sent time into startTime. The first server request, made
     * by loadMessages(true) after the FIRST_COME_MSG load, then carries that lower bound; for
     * example, a last sent time of 5000 becomes "5000".
     */
    private void updateLastSentTime() {
        if (messages != null && messages.size() > 0) {
            startTime = String.valueOf(messages.get(messages.size() - 1).getSentTime());
        }

    }

    /**
     * Runs only from the QueryQchatInfoPresenter callbacks, after hasQchatPermission is settled.
     * The adapter it creates captures that flag, and the first list load starts here. The location
     * comes from the application object and is stored as strings for the contact and extra JSON.
     */
    private void initFromIntent() {
        messageOffset = 0;
        latitude = "" + ((ValtavanApplication) getApplication()).getXptApp().getLocData().latitude;
        longitude = "" + ((ValtavanApplication) getApplication()).getXptApp().getLocData().longitude;
        Intent intent = getIntent();
        int from = intent.getIntExtra("from", 1);
        askAgentTip = intent.getStringExtra("key_ask_agent_tip");
        if (intent.hasExtra("receiver_id")) {
            receiverId = intent.getStringExtra("receiver_id");
            // The current contact id is saved and the stored gaps are loaded before the empty
            // check. An empty receiver_id therefore still runs both steps, then shows the toast
            // and returns before any adapter or load is set up.
            saveCurrentConversationId(receiverId);
            timeFaults = TimeFaultUtil.loadTimeFaults(this,receiverId);
            if (TextUtils.isEmpty(receiverId)) {
                NToast.showToast(activity, "经纪人信息不全,无法建立聊天。");
                return;
            }
        }
        if (intent.hasExtra("receiver_name")) { //聊天对象的昵称
            receiverName = intent.getStringExtra("receiver_name");
        }
        if (intent.hasExtra("userid")) { //聊天对象的userId
            userId = intent.getStringExtra("userid");
        }
        if (intent.hasExtra("agent_head")) { //聊天对象的头像url
            agentHead = intent.getStringExtra("agent_head");
        }

        String city = CacheManager.getDataSource();
        commonToolbar.setTitleText(receiverName);
        // from defaults to 1 when the extra is missing, so the agent is saved as a local contact
        // unless the caller passes another value. A house entry also saves the contact, whatever
        // from is.
        if (1 == from || hasHouseExtra()) {
            VoipInfo localVoipInfo = new VoipInfo(receiverName, userId, "0", "0");
            localVoipInfo.setVoipId(receiverId);
            localVoipInfo.setPicurl(agentHead);
            localVoipInfo.setLatitude(latitude);
            localVoipInfo.setLongitude(longitude);
            try {
                ContactSqlManager.insertContact(localVoipInfo, city);
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
        // messageType picks the price format. Types 1 and 5 divide by 10000, so "2500000" becomes
        // "250.0" before formatNumber. Types 2 and 4 format the raw price. Any other type leaves
        // both image and price null but still builds the card. Types 1 and 5 assume a numeric
        // price, since parseDouble runs on it.
        if (hasHouseExtra()) {
            int messageType = intent.getIntExtra("messageType", 0);
            houseInfo = (BaseHouseInfoBean) intent.getSerializableExtra("loupan");
            targetId = intent.getStringExtra("targetId");
            vrModelId = intent.getStringExtra("vrModelId");
            vrModelUrl = intent.getStringExtra("vrModelUrl");
            if (houseInfo != null) {
                houseId = houseInfo.getId();
                String titleImageUrl = null;
                String priceStr = null;
                if (1 == messageType) {
                    titleImageUrl = GlideImageManager.buildSizedUrl(houseInfo.getIndexPictureUrl(), "480x360");
                    priceStr = StringUtils.formatNumber("" + Double.parseDouble(houseInfo.getPrice()) / 10000.0);
                } else if (2 == messageType) {
                    titleImageUrl = GlideImageManager.buildSizedUrl(houseInfo.getIndexPictureUrl(), "480x360");
                    priceStr = StringUtils.formatNumber(houseInfo.getPrice());
                } else if (4 == messageType) {
                    titleImageUrl = GlideImageManager.buildSizedUrl(houseInfo.getIndexPictureUrl(), "480x360");
                    priceStr = StringUtils.formatNumber(houseInfo.getPrice());
                } else if (5 == messageType) {
                    titleImageUrl = GlideImageManager.buildSizedUrl(houseInfo.getIndexPictureUrl(), "480x360");
                    priceStr = StringUtils.formatNumber("" + Double.parseDouble(houseInfo.getPrice()) / 10000.0);
                }
                houseMessage = new HouseMessage(messageType, titleImageUrl, houseInfo.getTitle(), houseInfo.getBedRoom() + getString(com.valtavan.user.map.R.string.qliao_room) + houseInfo.getLivingRoom()
                        + getString(com.valtavan.user.map.R.string.qliao_livingroom), StringUtils.formatNumber(houseInfo.getArea()), priceStr, houseInfo.getWapShareURL(), houseInfo.getId(), CacheManager.getDataSource());
                houseMessage.setTargetId(targetId);
                houseMessage.setVrModelId(vrModelId);
                houseMessage.setVrModelUrl(vrModelUrl);
            }
        }

        // The adapter receives the handler and posts MSG_DELETE_MESSAGE, MSG_SEND_REPLY_PHONE and
        // MSG_START_CALL back to it.
        chatAdapter = new IMChatAdapter(this, this, handler, agentHead, hasQchatPermission, receiverId, receiverName, userId);
        lv_im_chat.setAdapter(chatAdapter);
        // FIRST_COME_MSG shows the newest local page first. Its loadMode 4 then triggers the first
        // server sync, using startTime from updateLastSentTime.
        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, FIRST_COME_MSG);
    }

    @Override
    protected String getAnalyticsPageName() {
        return "Q聊聊天页";
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Sets up listeners, the voice HandlerThread and IMAction before asking the presenter for chat
     * permission. The presenter's reply later calls initFromIntent, so adapter and list loading
     * happen after this method returns.
     */
    private void initViews() {
        valtaVanChatFooter.setLlayoutImList(llayoutImList);
        myUserId = CacheManager.getUserInfo() != null ? CacheManager.getUserInfo().getId() : "";
        EmoticonUtil.initEmoticons();
        tipView = View.inflate(activity, R.layout.layout_chat_tip, null);
        tipView.findViewById(R.id.icon_delete_tip).setOnClickListener(v -> {
            // The tip is only added when the list has exactly one header, so a count above 1 means
            // the tip is attached and can be removed.
            if (lv_im_chat.getHeaderViewsCount() > 1) {
                tipDismissed = true;
                lv_im_chat.removeHeaderView(tipView);
            }
        });

        commonToolbar.setOnBackClickListener(() -> finish());
        commonToolbar.setOnRightImgaeClickListener(() -> openBrokerDetail());
        valtaVanChatFooter.setOnChattingListener(this);
        lv_im_chat.setOnRefreshListener(this);
        lv_im_chat.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        // Returning false lets the list keep handling the touch for scrolling, while any open
        // emoji or tool panel in the footer is closed first.
        lv_im_chat.setOnTouchListener((v, event) -> {
            valtaVanChatFooter.closePanels();
            return false;
        });
        HandlerThread handlerThread = new HandlerThread("ChattingVoiceRecord",
                Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        recordHandler = new Handler(handlerThread.getLooper());
        imAction = new IMAction();
        QueryQchatInfoPresenter presenter = new QueryQchatInfoPresenter(getApplicationContext());
        presenter.setView(this);
        presenter.queryQchatInfo();
    }

    /**
     * Reads the cached "rong_cloud" result for a token and connects only when the token is
     * non-empty. On success it stores the connected flag and the returned user id under
     * RONG_USER_ID, which buildMessage and buildUploadMessage later read as the sender id.
     */
    private void connectRongCloud() {
        QFJSONResult<RongCloudBean> result = CacheManager.getCachedResult(this, "rong_cloud");
        String token;
        if (result != null && result.getResult() != null) {
            token = result.getResult().getToken();
        } else {
            token = null;
        }
        if (!TextUtils.isEmpty(token)) {
            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Logger.e("聊天页云通讯连接失败errorCode" + errorCode.getValue() + "message" + errorCode.getMessage());
                }

                @Override
                public void onTokenIncorrect() {
                    Logger.d(TAG, "聊天页连接云通讯token错误");
                }

                @Override
                public void onSuccess(String rongUserId) {
                    Logger.d(TAG, "聊天页通讯连接成功");
                    MySharedPreferences.saveBoolean(activity, "connect", true);
                    MySharedPreferences.saveString(activity, CacheManager.Keys.RONG_USER_ID, rongUserId);
                }
            });
        }
    }

    /**
     * An empty userId does nothing, and "0" means no agent profile is available. Any other value
     * opens the agent detail route.
     */
    private void openBrokerDetail() {
        if (!TextUtils.isEmpty(userId)) {
            if ("0".equals(userId)) {
                NToast.showToast(this, "暂无经纪人详细信息");
                return;
            }
            ARouter.getInstance().build("/broker2/detail").withString("agentId", userId).navigation();
        }
    }

    /**
     * The created file is kept in cameraFile so that onActivityResult can find the photo, because
     * the camera result intent is not read for it. Below Android N a file URI is passed. From N
     * on, a FileProvider content URI is required, since exposing file URIs to another app throws
     * there.
     */
    private void takePhoto() {
        try {
            File file = FileUtils.createImageFile(this, "QChat/Original");
            cameraFile = file;
            if (file != null) {
                Uri imageUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imageUri = Uri.fromFile(file);
                } else {
                    imageUri = FileProvider.getUriForFile(this, Config.FILE_PROVIDER_AUTHORITY, file);
                }
                Logger.e(imageUri.getPath());
                Logger.e("imgUriProvide:" + imageUri.toString());
                FileUtils.openCamera(this, REQUEST_IMAGE_CAMERA, imageUri);
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(IMChatActivity.class, e);
        }
    }

    /**
     * 检查当前最早一条消息的时间是否落在最后一个断层范围内
     */
    private boolean checkTimeFaultRange() {
        // Checks whether the earliest loaded message falls inside the last gap, with the start
        // excluded and the end included. For a gap "1000"–"5000", an earliest time of 3000 returns
        // true and sets startTime and endTime to the gap. Times of 1000 or 6000 return false, and
        // onLoadMore then pages the local database instead.
        try {
            if (timeFaults != null && timeFaults.size() > 0) {
                if (messages != null && messages.size() > 0) {
                    TimeFaultBean timeFaultBean = timeFaults.get(timeFaults.size() - 1);
                    Logger.e("最后一个断层时间：" + timeFaultBean.toString());
                    long lastSentTime = messages.get(0).getSentTime();
                    if (!TextUtils.isEmpty(timeFaultBean.getStartTime()) && !TextUtils.isEmpty(timeFaultBean.getEndTime())) {
                        if (lastSentTime > Long.parseLong(timeFaultBean.getStartTime()) && lastSentTime <=Long.parseLong(timeFaultBean.getEndTime())) {
                            startTime = timeFaultBean.getStartTime();
                            endTime = timeFaultBean.getEndTime();
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            NToast.showError(this, e);
        }
        return false;
    }


    /**
     * A failed permission query falls back to hasQchatPermission = true, so the screen still
     * initializes and sends through RongIMClient.
     */
    @Override
    public void onError() {
        hasQchatPermission = true;
        initFromIntent();
    }


    private boolean hasHouseExtra() {
        return getIntent().hasExtra("messageType");
    }

    private boolean isSharePhotoIntent() {
        return getIntent().getBooleanExtra("im_message_sharetyp_photo", false);
    }

    /**
     * ButterKnife must bind before initViews, because that method uses the annotated view fields
     * at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_chat);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initViews();
    }

    private void reloadReceivedMessages() {
        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, RECEIVE_MSG);
    }

    /**
     * Gaps are saved only when at least one exists, keyed with myUserId and receiverId. Playback
     * stopping and keyboard observer removal are wrapped so that a failure there is reported
     * instead of thrown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeFaults != null && timeFaults.size() > 0) {
            TimeFaultUtil.saveTimeFaults(this,timeFaults,myUserId,receiverId);
        }
        try {
            clearAdapterSelection();
            valtaVanChatFooter.unregisterKeyboardObserver();
        } catch (Exception e) {
            ExceptionReportUtil.report(IMChatActivity.class, e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                if (valtaVanChatFooter != null && valtaVanChatFooter.isAnyPanelChecked()) {
                    valtaVanChatFooter.closePanels();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the stored current contact id and ends any active recording as a normal finish
     * (isCancel false), so a recording that is long enough is still sent when the screen leaves
     * the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Logger.d(TAG, "IMChatActivity onPause()执行...");
        Constant.IS_ENABLED_FLAG = true;
        saveCurrentConversationId(null);
        clearAdapterSelection();
        // 语音中断处理
        finishVoiceRecord(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewMessage(NewMessageReceiveEvent event) {
        Logger.e(TAG, "聊天页收到融云消息 onReceiveNewMessage.... ");
        if (event != null) {
            String senderId = event.getSenderId();
            if (!TextUtils.isEmpty(senderId) && senderId.equals(receiverId)) {
                new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, RECEIVE_MSG);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the dispatcher class that PermissionsDispatcher pairs with this
        // @RuntimePermissions activity. The dispatcher then calls the @NeedsPermission method or
        // the matching denied or never-ask-again handler.
        IMChatActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Mirrors onPause: it stores receiverId as the current contact, marks the session read in the
     * background and cancels the shown chat notification.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Constant.IS_ENABLED_FLAG = false;
        postMessageSync();
        saveCurrentConversationId(receiverId);
        ECNotificationManager.getInstance().cancelNotification();
    }

    /**
     * Does nothing unless a recording is active. Cleanup is posted to the background thread first.
     * Then a second runnable on that same serial thread hands sendVoiceMessage to the main
     * handler, so the recorder is stopped and released before the file is measured and sent.
     */
    private void finishVoiceRecord(boolean isCancel) {
        if (initToneGenerator() == 1) {
            cleanupVoiceFile(isCancel);
            recordHandler.post(() -> handler.post(() -> sendVoiceMessage(isCancel)));
        }
    }

    /**
     * Passing -1 to stopVoice is used before recording, deleting, pausing and destroying so that
     * no voice message keeps playing.
     */
    private void clearAdapterSelection() {
        if (chatAdapter != null)
            chatAdapter.stopVoice(-1);
    }

    /**
     * Builds an outgoing private message. The sender id is the stored RONG_USER_ID, or "" if none
     * was saved, which happens when connectRongCloud has not succeeded.
     */
    private Message buildMessage(String otherSideCode) {
        Message message = new Message();
        String senderId = !TextUtils.isEmpty(MySharedPreferences.getString(activity, CacheManager.Keys.RONG_USER_ID))
                ? MySharedPreferences.getString(activity, CacheManager.Keys.RONG_USER_ID) : "";
        message.setSenderUserId(senderId);
        message.setTargetId(otherSideCode);
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        message.setMessageDirection(Message.MessageDirection.SEND);
        return message;
    }

    /**
     * Shared upload fields. Callers still set messageUid, message content and duration.
     * msgDateCreated comes from message.getSentTime(), so a message without a sent time yet
     * uploads "0".
     */
    private UploadIMMessage buildUploadMessage(Message message, String messageType, String personId, String receiver, String personName) {
        UploadIMMessage uploadIMMessage = new UploadIMMessage();
        uploadIMMessage.setPersonId(personId);
        uploadIMMessage.setPersonName(personName);
        uploadIMMessage.setMsgType(messageType);
        uploadIMMessage.setUserPhone(CacheManager.getUserInfo() != null ? CacheManager.getUserInfo().getPhone() : "");
        uploadIMMessage.setMsgReceiver(receiver);
        uploadIMMessage.setMsgSender(MySharedPreferences.getString(activity, CacheManager.Keys.RONG_USER_ID));
        uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
        uploadIMMessage.setNickName(CacheManager.getUserInfo() != null ? CacheManager.getUserInfo().getName() : "");
        uploadIMMessage.setTransType("SEND");
        return uploadIMMessage;
    }

    /**
     * Suffix check on the lower-cased path. "IMG.JPEG" and "a.Png" pass, while ".webp" or a path
     * with no extension is rejected with the format toast.
     */
    private boolean isImageFile(String filePath) {
        return filePath.toLowerCase().endsWith(".jpg") || filePath.toLowerCase().endsWith(".png")
                || filePath.toLowerCase().endsWith(".gif") || filePath.toLowerCase().endsWith(".jpeg");
    }

    private void saveCurrentConversationId(String receiverId) {
        MySharedPreferences.saveString(activity, MySharedPreferences.PreferenceKeys.imchatCurrentContactId, receiverId);
    }

    public int initToneGenerator() {
        return voiceState;
    }

    /**
     * Records AMR narrowband at 8000 Hz into voiceFile. onRecordBegin must have created voiceFile
     * first, and that method also calls prepare() and start().
     */
    void initMediaRecorder() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(voiceFile.getPath());
        mediaRecorder.setAudioSamplingRate(8000);
    }

    @Override
    public void onRecordCancel() {
        finishVoiceRecord(true);
    }

    public void setVoiceState(int voiceState) {
        this.voiceState = voiceState;
    }

    @Override
    public void onCameraClick() {
        IMChatActivityPermissionsDispatcher.openCameraWithPermissionCheck(this);
    }

    @Override
    public void onCollectClick() {
        ARouter.getInstance().build("/personal/collection")
                .withBoolean("activity_from_im_chat", true)
                .navigation(activity, REQUEST_COLLECTION);
    }

    /**
     * Builds the type 3 IMMessage JSON attached as extra to history messages from the server. For
     * "SEND", the info describes the current user and names the agent as counterpart. For
     * "RECEIVE", it describes the agent with agentHead. Any other destination gives a null user
     * info, and the method returns null when no "rong_cloud" result is cached.
     */
    String buildExtraJson(String destination) {
        QFJSONResult<RongCloudBean> userInfo = CacheManager.getCachedResult(IMChatActivity.this, "rong_cloud");
        com.valtavan.baselibrary.model.mine.login.UserInfo currentUserInfo = CacheManager.getUserInfo();
        VoipInfo info = null;
        String picUrl = "";
        String phone = "";
        if (currentUserInfo != null) {
            picUrl = currentUserInfo.getPictureUrl();
            phone = currentUserInfo.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                // Masks characters 3 to 6 of the phone: "12345678901" becomes "123****8901".
                StringBuffer tempPhone = new StringBuffer(phone);
                phone = tempPhone.replace(3,7,"****").toString();
            }
        }
        if (userInfo != null && userInfo.getResult() != null) {
            if ("SEND".equals(destination)) { // 用户自己是主动发送方
                info = new VoipInfo(userInfo.getResult().getUserName(), userId, latitude, longitude);
                info.setAgentContactId(receiverId);
                info.setAgentName(receiverName);
                info.setAgentPictureUrl(agentHead);
                info.setPicurl(picUrl);
                info.setPhone(phone);
            } else if ("RECEIVE".equals(destination)) {
                info = new VoipInfo(receiverName, userId, latitude, longitude);
                info.setPicurl(agentHead);
                info.setPhone(phone);
            }
            IMMessage imMessage = new IMMessage();
            imMessage.setType(3);
            imMessage.setUserInfo(info);
            return new Gson().toJson(imMessage);
        }
        return null;
    }

    /**
     * Writes a JPEG at quality 60 of the full image and a thumbnail at quality 30 into fresh
     * files, then sends them as an ImageMessage. The compressed file is Base64-encoded as the
     * upload body. Any failure before sending is reported and nothing is sent.
     */
    public void sendImageFile(String imgPath) {
        try {
            // 图片压缩
            File compressImageFile = FileUtils.createImageFile(this, "QChat/Compress");
            File thumbImageFile = FileUtils.createImageFile(this, "QChat/Thumb");
            Bitmap srcBitmap = BitmapFactory.decodeStream(new FileInputStream(new File(imgPath)));
            compressImageFile.createNewFile();
            FileOutputStream out1 = new FileOutputStream(compressImageFile);
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 60, out1);
            Matrix matrix = new Matrix();
            // Scales to fit a 160×160 box, keeping the aspect ratio. For example, a 1600×1200
            // image becomes a 160×120 thumbnail.
            matrix.setRectToRect(new RectF(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight()), new RectF(0, 0, 160, 160), Matrix.ScaleToFit.CENTER);
            Bitmap thumbBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
            //缩略图压缩存放到本地
            thumbImageFile.createNewFile();
            FileOutputStream out2 = new FileOutputStream(thumbImageFile);
            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 30, out2);

            Message message = buildMessage(receiverId);
            ImageMessage imageMessage = ImageMessage.obtain(Uri.fromFile(thumbImageFile), Uri.fromFile(compressImageFile));
            imageMessage.setExtra(buildVoipExtra(userId, receiverId, receiverName, agentHead));
            message.setContent(imageMessage);
            // With permission, the local row is written in onAttached and updated in onSuccess or
            // onError, and the upload happens only after success. The return keeps the
            // no-permission branch below from also running.
            if (hasQchatPermission) {
                RongIMClient.getInstance().sendImageMessage(message, "您有一条新消息", "", new RongIMClient.SendImageMessageCallback() {

                    @Override
                    public void onAttached(Message message) {
                        Logger.d("发送图片onAttached");
                        // The ImgInfo record is looked up by the message's local URI. It is linked
                        // to the new message id and sent time only when the insert returns a row
                        // id other than -1.
                        ImgInfo imgInfo = ImgInfoSqlManager.getInstance().queryImgInfo(((ImageMessage) message.getContent()).getLocalUri().toString());
                        long dbRowId = IMessageSqlManager.insertMessage(message, 4, true);
                        Logger.d("发送图片rowId" + dbRowId);
                        if (dbRowId != -1) {
                            imgInfo.setMsglocalid(message.getMessageId() + "");
                            imgInfo.setCreatetime(message.getSentTime());
                            ImgInfoSqlManager.getInstance().updateImgInfo(imgInfo);
                            reloadReceivedMessages();
                        }
                    }

                    @Override
                    public void onProgress(Message message, int i) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Logger.e("IMChatActivity发送图片onError");
                        // A failed send is marked FAILED with sent time 0 and no uid. The session
                        // is invalidated so that its summary is rebuilt, and the list reloads to
                        // show the failure.
                        IMessageSqlManager.updateMessageState(message.getMessageId(), null, 0, Message.SentStatus.FAILED.ordinal());
                        IMessageSqlManager.invalidateSession(receiverId);
                        reloadReceivedMessages();

                    }

                    @Override
                    public void onSuccess(Message message) {
                        Logger.d("发送图片" + " onSuccess");
                        IMessageSqlManager.updateMessageState(message.getMessageId(), message.getUId(), message.getSentTime(), Message.SentStatus.SENT.ordinal());
                        IMessageSqlManager.invalidateSession(receiverId);
                        reloadReceivedMessages();
                        FileInputStream fis = null;

                        try {
                            fis = new FileInputStream(compressImageFile);
                            byte[] buffer = new byte[fis.available()];
                            fis.read(buffer);
                            String showPic = Base64.encodeToString(buffer, Base64.DEFAULT);
                            UploadIMMessage uploadIMMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.PICTURE.name(),
                                    userId, receiverId, receiverName);
                            uploadIMMessage.setMessageUid(message.getUId());
                            uploadIMMessage.setMessage(showPic);
                            uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                            uploadIMMessage
                                    .setPicture(message.getContent() != null && (((ImageMessage) message.getContent()).getMediaUrl() != null)
                                            ? ((ImageMessage) message.getContent()).getMediaUrl().toString()
                                            : "");
                            if (imAction != null) {
                                imAction.uploadMessage(uploadIMMessage);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ExceptionReportUtil.report(getClass(), e);
                        } finally {
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                });
                return;
            }
            // Without permission there is no RongIMClient callback, so the sent time is set here.
            // The row and ImgInfo link are written at once, and the compressed image is uploaded
            // directly. message.getUId() is read before any server has assigned one.
            message.setSentTime(System.currentTimeMillis());
            ImgInfo imgInfo = ImgInfoSqlManager.getInstance().queryImgInfo(((ImageMessage) message.getContent()).getLocalUri() != null
                    ? ((ImageMessage) message.getContent()).getLocalUri().toString() : "");
            long dbRowId = IMessageSqlManager.insertMessage(message, 4, true);
            Logger.d("发送图片rowId" + dbRowId);
            if (dbRowId != -1) {
                imgInfo.setMsglocalid(message.getMessageId() + "");
                imgInfo.setCreatetime(message.getSentTime());
                ImgInfoSqlManager.getInstance().updateImgInfo(imgInfo);
                reloadReceivedMessages();
            }
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(compressImageFile);
                byte[] buffer = new byte[fis.available()];
                fis.read(buffer);
                String showPic = Base64.encodeToString(buffer, Base64.DEFAULT);
                UploadIMMessage uploadIMMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.PICTURE.name(), userId, receiverId, receiverName);
                uploadIMMessage.setMessageUid(message.getUId());
                uploadIMMessage.setMessage(showPic);
                uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                uploadIMMessage
                        .setPicture(message.getContent() != null && (((ImageMessage) message.getContent()).getMediaUrl() != null)
                                ? ((ImageMessage) message.getContent()).getMediaUrl().toString()
                                : "");
                if (imAction != null) {
                    imAction.uploadMessage(uploadIMMessage);
                }

            } catch (Exception e) {
                e.printStackTrace();
                ExceptionReportUtil.report(getClass(), e);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(IMChatActivity.class, e);
        }

    }

    @Override
    public void onPhotoClick() {
        IMChatActivityPermissionsDispatcher.accessStorageWithPermissionCheck(this);
    }

    @Override
    public void onVolumeChanged() {
        Logger.d("onVoiceRecordStart...");
        handler.removeMessages(MSG_VOICE_START);
        handler.sendEmptyMessageDelayed(MSG_VOICE_START, 200);
    }

    /**
     * A fresh voice file is created on every call, but recording starts only when voiceState is
     * not already 1. The order matters: state goes to STATE_ACTIVE before startRecordThread,
     * because the amplitude loop exits at once while the state is idle.
     */
    @Override
    public void onRecordBegin() {
        try {
            Logger.d("onVoiceRecordInit...");
            voiceFile = FileUtils.createVoiceFile(this, "QChat/Send");
            voiceFilePath = voiceFile.getPath();
            Logger.d("发消息语音文件路径是" + voiceFilePath);
            if (initToneGenerator() != 1) {
                setVoiceState(STATE_ACTIVE);
                clearAdapterSelection();
                startVoiceUi();
                lv_im_chat.setSelection(lv_im_chat.getBottom());
                valtaVanChatFooter.showRecordPopup(findViewById(R.id.llParent).getHeight()
                        - valtaVanChatFooter.getHeight());
                initMediaRecorder();
                mediaRecorder.prepare();
                mediaRecorder.start();
                startRecordThread();
            }
        } catch (Exception e) {
            String phone = CacheManager.getUserInfo().getPhone();
            ExceptionReportUtil.report(IMChatActivity.class, e, phone + "录制语音失败");
        }
    }

    /**
     * Plays a 200 ms beep, stops the tone after 200 ms through a main-thread handler, and vibrates
     * for 50 ms to signal the start of recording.
     */
    private void startVoiceUi() {
        playTone(ToneGenerator.TONE_PROP_BEEP, 200);
        new Handler().postDelayed(() -> stopTone(), 200);
        vibrate(50);
    }

    /**
     * Runs on the background thread. A cancelled recording's file is deleted. The recorder, if
     * present, is stopped and released, which also ends the amplitude loop on its next check.
     */
    private void cleanupVoiceFile(boolean isCancel) {
        recordHandler.post(() -> {
            if (isCancel) {
                File file = new File(voiceFilePath);
                if (file.exists()) {
                    file.delete();
                }
            }
            if (mediaRecorder != null) {
                stopRecording();
            }
        });
    }

    private void handleHouseBundle(Bundle data) {
        IMChatActivityPermissionsDispatcher.startCallWithPermissionCheck(this, data);
    }

    /**
     * Builds the VR call request and the house summary shown during the call. Both use fixed sale
     * values ("RESOLD_HOUSE", "SALE"), and the price is shown with "万" appended.
     * formatStringWithAffixes gives "未知面积" as the fallback when the area is missing and adds "㎡"
     * otherwise.
     */
    private void openVrCall(HouseMessage houseMessage) {
        VRCallCreateRequestParamsBean bean = new VRCallCreateRequestParamsBean();
        bean.setTargetId(houseMessage.getTargetId());
        bean.setVrModelId(houseMessage.getVrModelId());
        bean.setBizType("RESOLD_HOUSE");
        bean.setHouseStatus("SALE");
        bean.setPersonRcUserId(receiverId);//经纪人id

        VRCallHouse vrCallHouse = new VRCallHouse();
        vrCallHouse.setType("SALE");
        vrCallHouse.setTargetId(houseMessage.getTargetId());
        vrCallHouse.setVrModelId(houseMessage.getVrModelId());
        vrCallHouse.setVrModelUrl(houseMessage.getVrModelUrl());
        vrCallHouse.setCoverUrl(houseMessage.getThumbnail());
        vrCallHouse.setHouseName(houseMessage.getTitle());
        vrCallHouse.setHouseDesc("[售]" + houseMessage.getTitle());
        vrCallHouse.setPriceDesc(houseMessage.getPrice() + "万");
        vrCallHouse.setAreaDesc(FormatUtil.formatStringWithAffixes(houseMessage.getArea(), "未知面积", "㎡"
                , null, null, null));
        vrCallHouse.setPattern(houseMessage.getApartment());
        ARouter.getInstance()
                .build("/vr/activity")//跳转VR页面
                .withString("url", houseMessage.getVrModelUrl())
                .withBoolean("hasVRCall", true)
                .withBoolean("detectStartVRCall", true)
                .withSerializable("vrCallCreateRequestBean", bean)
                .withSerializable("vrCallHouse", vrCallHouse)
                .navigation();

    }

    /**
     * Voice state is reset to idle before any send, so the amplitude thread stops. A recording
     * under VOICE_MIN_MS that is not cancelled only shows the "too short" notice.
     */
    private void sendVoiceMessage(boolean isCancel) {
        // Runs on the main thread, posted by finishVoiceRecord. The state check stops a second
        // finish from sending the same recording twice, because the first run sets STATE_IDLE.
        if (initToneGenerator() == 1) {
            File file = new File(voiceFilePath);
            boolean limit = true;
            // A missing file keeps limit true and voiceDuration at its old value. After a cancel,
            // the file was already deleted, so the cancel path goes to resetRecord and then skips
            // sending at the isCancel check.
            if (file.exists()) {
                try {
                    voiceDuration = (int) DemoUtils.getAudioDuration(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (voiceDuration * 1000 >= VOICE_MIN_MS) {
                    limit = false;
                }
            }
            setVoiceState(STATE_IDLE);
            if (valtaVanChatFooter != null) {
                if (limit && !isCancel) {
                    valtaVanChatFooter.showRecordTooShort();
                    return;
                } else {
                    valtaVanChatFooter.resetRecord();
                }
            }
            Message message = buildMessage(receiverId);
            VoiceMessage voiceMessage = VoiceMessage.obtain(Uri.fromFile(file), voiceDuration);
            voiceMessage.setExtra(buildVoipExtra(userId, receiverId, receiverName, agentHead));
            message.setContent(voiceMessage);
            if (!isCancel) {
                // Without permission the voice is stored locally and, if the file exists, uploaded
                // as Base64 along with its duration. With permission, the upload happens only
                // inside the success callback.
                if (!hasQchatPermission) {
                    message.setSentTime(System.currentTimeMillis());
                    long rowId = IMessageSqlManager.insertMessage(message, 4, false);
                    Logger.t(TAG).e("没权限文本消息存库成功...插入本地数据库id是  " + rowId);
                    reloadReceivedMessages();

                    if (file.exists()) {
                        FileInputStream fis = null;

                        try {
                            fis = new FileInputStream(file);
                            byte[] buffer = new byte[fis.available()];
                            fis.read(buffer);
                            String voice = Base64.encodeToString(buffer, Base64.DEFAULT);
                            UploadIMMessage uploadIMMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.AUDIO.name(), userId, receiverId, receiverName);
                            uploadIMMessage.setMessageUid(message.getUId());
                            uploadIMMessage.setDuration(voiceDuration + "");
                            uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                            uploadIMMessage.setMessage(voice);
                            Logger.d("上传语音时长是" + voiceDuration);
                            Logger.d("语音发送内容是" + voice);
                            if (imAction != null) {
                                imAction.uploadMessage(uploadIMMessage);
                            }
                        } catch (Exception e) {
                            ExceptionReportUtil.report(getClass(), e);
                        } finally {
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    // Both callbacks reset voiceDuration to 0 after use. Because the callback
                    // reads the field rather than a copy, a new recording finished before the
                    // callback arrives would change the uploaded duration.
                    RongIMClient.getInstance().sendMessage(message, "语音消息", "", new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                            Logger.d("新方法发送语音消息onAttached");
                            IMessageSqlManager.insertMessage(message, 4, false);
                            reloadReceivedMessages();
                        }

                        @Override
                        public void onSuccess(Message message) {
                            Logger.d("新方法发送语音消息成功");
                            IMessageSqlManager.updateMessageState(message.getMessageId(), message.getUId(), message.getSentTime(), Message.SentStatus.SENT.ordinal());
                            IMessageSqlManager.invalidateSession(receiverId);
                            if (file != null && file.exists()) {
                                FileInputStream fis = null;

                                try {
                                    fis = new FileInputStream(file);
                                    byte[] buffer = new byte[fis.available()];
                                    fis.read(buffer);
                                    String voice = Base64.encodeToString(buffer, Base64.DEFAULT);
                                    UploadIMMessage uploadIMMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.AUDIO.name(),
                                            userId, receiverId, receiverName);
                                    uploadIMMessage.setMessageUid(message.getUId());
                                    uploadIMMessage.setDuration(voiceDuration + "");
                                    uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                                    uploadIMMessage.setMessage(voice);
                                    Logger.d("上传语音时长是" + voiceDuration);
                                    Logger.d("语音发送内容是" + voice);
                                    if (imAction != null) {
                                        imAction.uploadMessage(uploadIMMessage);
                                    }
                                } catch (Exception e) {
                                    ExceptionReportUtil.report(getClass(), e);
                                } finally {
                                    if (fis != null) {
                                        try {
                                            fis.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            }
                            reloadReceivedMessages();
                            voiceDuration = 0;

                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            Logger.e("新方法发送语音消息失败");
                            IMessageSqlManager.updateMessageState(message.getMessageId(), null, 0, Message.SentStatus.FAILED.ordinal());
                            IMessageSqlManager.invalidateSession(receiverId);
                            reloadReceivedMessages();
                            voiceDuration = 0;
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onRecordEnd() {
        finishVoiceRecord(false);
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void startCall(Bundle bundle) {
        if (bundle == null)
            return;
        HouseMessage message = (HouseMessage) bundle.getSerializable("houseMessage");
        if (message == null) {
            return;
        }
        openVrCall(message);
    }


    /**
     * Answers an agent's phone request with a type 6 IMMessage carrying the chosen phone and
     * state. It always sends through RongIMClient and does not store a local row in onAttached. On
     * success it reports the state for the original request uid. The loading dialog is dismissed
     * on both outcomes.
     */
    void sendReplyPhone(String phone, int state, String messageUid) {
        LoadDialog.showLoading(activity);
        IMMessage imMessage = new IMMessage();
        imMessage.setType(6);
        ReplyPhoneMessage replyPhoneMessage = new ReplyPhoneMessage();
        replyPhoneMessage.setName(CacheManager.getUserInfo().getName());
        replyPhoneMessage.setPhone(phone);
        replyPhoneMessage.setUserId(CacheManager.getUserInfo().getId());
        replyPhoneMessage.setState(state);
        imMessage.setReplyPhone(replyPhoneMessage);
        Message message = buildMessage(receiverId);
        TextMessage textMessage = new TextMessage(new Gson().toJson(imMessage));
        textMessage.setExtra(buildVoipExtra(userId, receiverId, receiverName, agentHead));
        message.setContent(textMessage);
        RongIMClient.getInstance().sendMessage(message, "您有一条新消息", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Logger.d("消息存库成功");
            }

            @Override
            public void onSuccess(Message message) {
                Logger.t(TAG).e("回复经纪人请求成功");
                LoadDialog.dismissLoading(activity);
                if (imAction != null) {
                    imAction.updateRequestStatus(messageUid, state + "");
                }
                reloadReceivedMessages();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.t(TAG).e("回复经纪人请求失败");
                LoadDialog.dismissLoading(activity);
                reloadReceivedMessages();
            }
        });

    }

    /**
     * The REQ_READ_RECEIPT reload (loadMode 5) refreshes the list and scrolls to the bottom but
     * does not set emitReadReceipt. Only the HTTP read report in onPostExecute runs for it.
     */
    void requestReadReceipt() {
        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, REQ_READ_RECEIPT);
    }

    /**
     * Permission denial handlers. A plain denial shows a toast. "Never ask again" offers a dialog
     * whose button opens the app settings page, since the system will no longer show its own
     * prompt.
     */
    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void onRecordAudioDenied() {
        NToast.showToast(activity, "拒绝后无法录音");
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    void onRecordAudioNeverAskAgain() {
        new AlertDialog.Builder(this).setPositiveButton("去设置", (dialog, which) -> {
            dialog.cancel();
            PermissionUtils.openAppSettings(getApplicationContext());
        }).setCancelable(true).setMessage("未取得录音权限,请去应用权限设置中打开权限。").show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        NToast.showToast(activity, "拒绝后无法调用相机");
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNeverAskAgain() {
        new AlertDialog.Builder(this).setPositiveButton("去设置", (dialog, which) -> {
            dialog.cancel();
            PermissionUtils.openAppSettings(getApplicationContext());
        }).setCancelable(true).setMessage("未取得您的使用权限,无法开启相机。请去应用权限设置中打开权限。").show();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStorageDenied() {
        NToast.showToast(this, "拒绝后无法发送图片");
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStorageNeverAskAgain() {
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.cancel();
                    PermissionUtils.openAppSettings(getApplicationContext());
                }).setCancelable(true).setMessage("未取得您的存储使用权限,无法发送图片。请去应用权限设置中打开权限。").show();
    }

    /**
     * Starts a new plain thread for each recording. The thread ends by itself once voiceState
     * leaves 1 or mediaRecorder becomes null.
     */
    void startRecordThread() {
        new Thread(audioLevelRunnable).start();
    }

    /**
     * MediaRecorder.stop throws when no valid audio was captured, for example when recording stops
     * right after starting. The exception is reported and release still runs, and nulling the
     * field is what the amplitude loop checks.
     */
    void stopRecording() {
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            ExceptionReportUtil.report(IMChatActivity.class, e);
        }
        mediaRecorder.release();
        mediaRecorder = null;
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void accessStorage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IMChatActivity.REQUEST_IMAGE_STORAGE);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void openCamera() {
        takePhoto();
    }

    /**
     * Any result other than RESULT_OK is ignored. A camera result uses the file remembered in
     * takePhoto, and a gallery result resolves the picked URI to a path. Both must end in a
     * non-empty path with an image suffix before sendImageFile is called. Collection and
     * forwarding results return early and never reach the path checks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String imgPath = null;
        switch (requestCode) {
            case REQUEST_IMAGE_CAMERA:
                if (cameraFile != null && cameraFile.exists()) {
                    imgPath = cameraFile.getAbsolutePath();
                    Logger.e(imgPath);
                } else {
                    return;
                }
                break;
            case REQUEST_IMAGE_STORAGE:
                if (data == null)
                    return;
                Uri selectedImg = data.getData();
                if (selectedImg != null) {
                    imgPath = getRealPathFromUri(selectedImg);
                }
                break;
            case REQUEST_COLLECTION:
                handleCollectResult(data);
                return;
            case REQUEST_CHAT_MESSAGE:
                sendForwardedContent(requestCode, data);
                return;
            case REQUEST_CHAT_HOUSE:
                sendForwardedContent(requestCode, data);
                return;
            case REQUEST_CHAT_IMAGE:
                sendForwardedContent(requestCode, data);
                return;
            default:
                break;
        }
        if (TextUtils.isEmpty(imgPath)) {
            Toast.makeText(this, com.valtavan.user.map.R.string.toast_file_exist, Toast.LENGTH_SHORT).show();
        } else {
            if (!isImageFile(imgPath)) {
                Toast.makeText(this, com.valtavan.user.map.R.string.toast_no_format, Toast.LENGTH_SHORT).show();
            } else
                sendImageFile(imgPath);
        }
    }

    /**
     * type defaults to 1. An empty price becomes "0" so that parseDouble does not fail for types 1
     * and 5, which divide by 10000 ("3000000" becomes "300.0"). Type 3 keeps the raw price and
     * uses the new-house description and address fields. Any other type passes null to sendHouse.
     */
    private void handleCollectResult(Intent data) {
        int type = data.getIntExtra("type", 1);
        BaseCollectModel collectModel = (BaseCollectModel) data.getSerializableExtra("qfCollect");
        if (collectModel == null) {
            return;
        }
        if (TextUtils.isEmpty(collectModel.getPrice())) {
            collectModel.setPrice("0");
        }
        HouseMessage houseMessage;
        if (type == 1) {
            houseMessage = new HouseMessage(1, collectModel.getIndexPicture(), collectModel.getTitle(),
                    collectModel.getHouseStyle(), collectModel.getRoomAcreage(),
                    StringUtils.formatNumber("" + Double.parseDouble(collectModel.getPrice()) / 10000.0),
                    collectModel.getWapUrl(), collectModel.getEntityId(), collectModel.getRoomCity());
        } else if (type == 2) {
            houseMessage = new HouseMessage(2, collectModel.getIndexPicture(), collectModel.getTitle(),
                    collectModel.getHouseStyle(), collectModel.getRoomAcreage(),
                    StringUtils.formatNumber(collectModel.getPrice()), collectModel.getWapUrl(),
                    collectModel.getEntityId(), collectModel.getRoomCity());
            houseMessage.setBizType(collectModel.getBizTypeStr());
        } else if (type == 3) {
            houseMessage = new HouseMessage(3, collectModel.getIndexPicture(), collectModel.getTitle(),
                    collectModel.getNewhouseHouseTypeDesc(), collectModel.getGardenAddress(),
                    collectModel.getPrice(), collectModel.getWapUrl(),
                    collectModel.getEntityId(), collectModel.getRoomCity());
        } else if (type == 4) {
            houseMessage = new HouseMessage(4, collectModel.getIndexPicture(), collectModel.getTitle(),
                    collectModel.getHouseStyle(), collectModel.getRoomAcreage(),
                    StringUtils.formatNumber(collectModel.getPrice()), collectModel.getWapUrl(),
                    collectModel.getEntityId(), collectModel.getRoomCity());
        } else if (type == 5) {
            houseMessage = new HouseMessage(5, collectModel.getIndexPicture(), collectModel.getTitle(),
                    collectModel.getHouseStyle(), collectModel.getRoomAcreage(),
                    StringUtils.formatNumber("" + Double.parseDouble(collectModel.getPrice()) / 10000.0),
                    collectModel.getWapUrl(), collectModel.getEntityId(), collectModel.getRoomCity());
        } else {
            houseMessage = null;
        }
        sendHouse(houseMessage);
    }

    /**
     * Sends to the target named in the result intent, which may differ from the open conversation.
     * The send methods reload this screen only when that target equals this.receiverId. The "已发送"
     * toast shows whatever the send outcome is.
     */
    private void sendForwardedContent(int requestCode, Intent data) {
        String userId = data.getStringExtra("userid");
        String receiverId = data.getStringExtra("receiver_id");
        String receiverName = data.getStringExtra("receiver_name");
        String agentHead = data.getStringExtra("agent_head");
        String imageUri = data.getStringExtra("imageUri");
        if (REQUEST_CHAT_MESSAGE == requestCode) {
            String textMessage = data.getStringExtra("textMessage");
            sendTextMessage(textMessage, userId, receiverId, receiverName, agentHead);
        } else if (REQUEST_CHAT_HOUSE == requestCode) {
            HouseMessage houseMessage = (HouseMessage) data.getSerializableExtra("houseMessage");
            sendHouseWithInfo(houseMessage, userId, receiverId, receiverName, agentHead);
        } else if (REQUEST_CHAT_IMAGE == requestCode) {
            forwardImage(imageUri, userId, receiverId, receiverName, agentHead);
        }
        NToast.showToast(activity, "已发送");
    }


    private String getRealPathFromUri(Uri uri) {
        String imgPath = null;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            if (uri.getScheme().compareTo("content") == 0) {
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    imgPath = cursor.getString(column_index);
                }
                if (cursor != null) {
                    cursor.close();
                }
            } else if (uri.getScheme().compareTo("file") == 0) {
                imgPath = uri.toString();
                imgPath = imgPath.replace("file://", "");
                if (!imgPath.startsWith("/mnt")) {
                    imgPath = "/mnt" + imgPath;
                }
            }

        } else {
            imgPath = CCPUtil.getImagePath(context, uri);
        }
        return imgPath;
    }

    @Override
    public void onSwitchToVoice(ValtaVanChatFooter footer) {
        // Collapsing the text input to show the voice control is gated on RECORD_AUDIO, so the
        // voice button is only reachable once recording is allowed.
        IMChatActivityPermissionsDispatcher.changeTextToSpeechWithPermissionCheck(this, footer);
    }

    @Override
    public void onSendMessage(CharSequence content) {
        sendTextMessage(content, userId, receiverId, receiverName, agentHead);
    }


    private void sendHouse(HouseMessage houseMessage) {
        sendHouseWithInfo(houseMessage, userId, receiverId, receiverName, agentHead);
    }

    /**
     * Wraps the card as a type 2 IMMessage. The uploaded content is the card's own JSON, not the
     * wrapper, so the server copy holds just the house fields.
     */
    private void sendHouseWithInfo(HouseMessage houseMessage, String userId, String receiverId, String receiverName, String agentHead) {
        IMMessage imMessage = new IMMessage();
        imMessage.setType(2);
        imMessage.setHouse(houseMessage);
        sendIMMessage(imMessage, IMAction.UploadTypeEnum.HOUSE.name(), new Gson().toJson(houseMessage), userId, receiverId, receiverName, agentHead);

    }

    /**
     * Shared path for text and house cards. A non-empty content logs an analytics event. Without
     * permission, the row is inserted with status 4 and uploaded at once, and the method returns.
     * With permission, the row is inserted on attach, updated on success or error, and uploaded
     * only after success.
     */
    private void sendIMMessage(IMMessage imMessage, String uploadType, String content, String userId, String receiverId, String receiverName, String agentHead) {
        if (!TextUtils.isEmpty(content)) {
            AnalyticsUtil.sendQchatJoinEvent(this, "对话发送");
        }
        Message message = buildMessage(receiverId);
        TextMessage textMessage = new TextMessage(new Gson().toJson(imMessage));
        textMessage.setExtra(buildVoipExtra(userId, receiverId, receiverName, agentHead));
        message.setContent(textMessage);
        if (!hasQchatPermission) {
            message.setSentTime(System.currentTimeMillis());
            long rowId = IMessageSqlManager.insertMessage(message, 4, false);
            Logger.t(TAG).e("没权限文本消息存库成功...插入本地数据库id是  " + rowId);
            // Reloads only when the target is the open conversation, so forwarding to another
            // contact does not refresh this list with unrelated rows.
            if (this.receiverId.equals(receiverId)) {
                reloadReceivedMessages();
            }
            if (imAction != null) {
                UploadIMMessage uploadIMMessage = buildUploadMessage(message, uploadType, userId, receiverId, receiverName);
                uploadIMMessage.setMessageUid(message.getUId());
                uploadIMMessage.setMessage(content);
                uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                imAction.uploadMessage(uploadIMMessage);
            }
            return;
        }
        RongIMClient.getInstance().sendMessage(message, "您有一条新消息", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                long rowId = IMessageSqlManager.insertMessage(message, 4, false);
                Logger.t(TAG).e("文本消息存库成功...插入本地数据库id是  " + rowId);
                if (IMChatActivity.this.receiverId.equals(receiverId)) {
                    reloadReceivedMessages();
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.t(TAG).e("文本消息发送失败回调onError  " + message.toString() + "errorCode=" + errorCode.name());
                IMessageSqlManager.updateMessageState(message.getMessageId(), null, 0, Message.SentStatus.FAILED.ordinal());
                IMessageSqlManager.invalidateSession(receiverId);
                if (IMChatActivity.this.receiverId.equals(receiverId)) {
                    reloadReceivedMessages();
                }
            }

            @Override
            public void onSuccess(Message message) {
                Logger.t(TAG).e("文本消息发送成功回调onSuccess  " + message.toString());
                IMessageSqlManager.updateMessageState(message.getMessageId(), message.getUId(), message.getSentTime(), Message.SentStatus.SENT.ordinal());
                IMessageSqlManager.invalidateSession(receiverId);
                if (IMChatActivity.this.receiverId.equals(receiverId)) {
                    reloadReceivedMessages();
                }
                if (imAction != null) {
                    UploadIMMessage uploadIMMessage = buildUploadMessage(message, uploadType, userId, receiverId, receiverName);
                    uploadIMMessage.setMessageUid(message.getUId());
                    uploadIMMessage.setMessage(content);
                    uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                    imAction.uploadMessage(uploadIMMessage);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Blank or whitespace-only input shows a toast and sends nothing. The message body keeps the
     * original spacing, while the uploaded copy is trimmed.
     */
    private void sendTextMessage(CharSequence content, String userId, String receiverId, String receiverName, String agentHead) {
        if (TextUtils.isEmpty(content.toString().trim())) {
            Toast.makeText(this, getString(com.valtavan.user.map.R.string.qliao_null_content), Toast.LENGTH_SHORT).show();
            return;
        }
        IMMessage imMessage = new IMMessage();
        imMessage.setType(1);
        imMessage.setMessage(content.toString());
        sendIMMessage(imMessage, IMAction.UploadTypeEnum.TEXT.name(), content.toString().trim(), userId, receiverId, receiverName, agentHead);
    }

    /**
     * Builds the type 3 extra JSON sent with every outgoing message. It names the current user,
     * the agent, the location, the masked phone and the full phone. It returns null when no
     * "rong_cloud" result is cached. The phone fields are set only when the cached user has a
     * non-empty phone.
     */
    private String buildVoipExtra(String userId, String receiverId, String receiverName, String agentHead) {
        QFJSONResult<RongCloudBean> userInfo = CacheManager.getCachedResult(IMChatActivity.this, "rong_cloud");
        VoipInfo info = null;
        if (userInfo != null && userInfo.getResult() != null) {
            info = new VoipInfo(userInfo.getResult().getUserName(), userId, latitude, longitude);
            info.setAgentContactId(receiverId);
            info.setAgentName(receiverName);
            info.setAgentPictureUrl(agentHead);
            com.valtavan.baselibrary.model.mine.login.UserInfo currentUserInfo = CacheManager.getUserInfo();
            if (currentUserInfo != null) {
                info.setPicurl(currentUserInfo.getPictureUrl());
                String phone = currentUserInfo.getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    StringBuffer tempPhone = new StringBuffer(phone);
                    phone = tempPhone.replace(3, 7, "****").toString();
                    info.setPhone(phone);
                    info.setFullPhone(currentUserInfo.getPhone());
                }
            }
            IMMessage imMessage = new IMMessage();
            imMessage.setType(3);
            imMessage.setUserInfo(info);
            return new Gson().toJson(imMessage);
        }
        return null;
    }

    /**
     * Loads the forwarded image through Glide as a Bitmap, then compresses it the same way as
     * sendImageFile. It always sends through RongIMClient, whatever hasQchatPermission says, and
     * does nothing when imageUri is null.
     */
    public void forwardImage(String imageUri, String userId, String receiverId, String receiverName, String agentHead) {
        if (imageUri == null) {
            return;
        }
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (bitmap != null) {
                    Logger.d("转发转化Bitmap对象成功......");
                    try {
                        File compressImageFile = FileUtils.createImageFile(IMChatActivity.this, "QChat/Compress");
                        File thumbImageFile = FileUtils.createImageFile(IMChatActivity.this, "QChat/Thumb");
                        compressImageFile.createNewFile();
                        FileOutputStream out1 = new FileOutputStream(compressImageFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out1);
                        Matrix matrix = new Matrix();
                        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, 160, 160), Matrix.ScaleToFit.CENTER);
                        Bitmap thumbBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        thumbImageFile.createNewFile();
                        FileOutputStream out2 = new FileOutputStream(thumbImageFile);
                        thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 30, out2);
                        Message message = buildMessage(receiverId);
                        ImageMessage imageMessage = ImageMessage.obtain(Uri.fromFile(thumbImageFile), Uri.fromFile(compressImageFile));
                        imageMessage.setExtra(buildVoipExtra(userId, receiverId, receiverName, agentHead));
                        message.setTargetId(receiverId);
                        message.setConversationType(Conversation.ConversationType.PRIVATE);
                        message.setMessageDirection(Message.MessageDirection.SEND);
                        message.setContent(imageMessage);
                        RongIMClient.getInstance().sendImageMessage(message, "您有一条新消息", "", new RongIMClient.SendImageMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                                Logger.d("转发图片onAttached");
                                ImgInfo imgInfo = ImgInfoSqlManager.getInstance().queryImgInfo(((ImageMessage) message.getContent()).getLocalUri().toString());
                                long dbRowId = IMessageSqlManager.insertMessage(message, 4, true);
                                Logger.d("发送图片rowId" + dbRowId);
                                if (dbRowId != -1) {
                                    imgInfo.setMsglocalid(message.getMessageId() + "");
                                    ImgInfoSqlManager.getInstance().updateImgInfo(imgInfo);
                                    if (IMChatActivity.this.receiverId.equals(receiverId)) {
                                        reloadReceivedMessages();
                                    }
                                }
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                Logger.e("IMChatActivity转发图片onError" + errorCode.name());
                                IMessageSqlManager.updateMessageState(message.getMessageId(), null, 0, Message.SentStatus.FAILED.ordinal());
                                IMessageSqlManager.invalidateSession(receiverId);
                                if (IMChatActivity.this.receiverId.equals(receiverId)) {
                                    reloadReceivedMessages();
                                }
                            }

                            @Override
                            public void onSuccess(Message message) {
                                Logger.d("发送图片 onSuccess");
                                IMessageSqlManager.updateMessageState(message.getMessageId(), message.getUId(), message.getSentTime(), Message.SentStatus.SENT.ordinal());
                                IMessageSqlManager.invalidateSession(receiverId);
                                if (IMChatActivity.this.receiverId.equals(receiverId)) {
                                    reloadReceivedMessages();
                                }
                                FileInputStream fis = null;
                                try {
                                    fis = new FileInputStream(compressImageFile);
                                    byte[] buffer = new byte[fis.available()];
                                    fis.read(buffer);
                                    String showPic = Base64.encodeToString(buffer, Base64.DEFAULT);
                                    UploadIMMessage uploadIMMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.PICTURE.name(),
                                            userId, receiverId, receiverName);
                                    uploadIMMessage.setMessageUid(message.getUId());
                                    uploadIMMessage.setMessage(showPic);
                                    uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                                    uploadIMMessage.setPicture(message.getContent() != null && (ImageMessage) message.getContent() != null
                                            ? ((ImageMessage) message.getContent()).getMediaUrl().toString()
                                            : "");
                                    if (imAction != null) {
                                        imAction.uploadMessage(uploadIMMessage);
                                    }
                                } catch (Exception e) {
                                    ExceptionReportUtil.report(getClass(), e);
                                } finally {
                                    if (fis != null) {
                                        try {
                                            fis.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onProgress(Message message, int i) {
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        Glide.with(getApplicationContext()).asBitmap().load(imageUri).into(target);
    }

    /**
     * Loads a page from the local database in the background, then merges it into messages and
     * drives scrolling, read receipts, server sync and house auto-send on the main thread. Tasks
     * run on the serial executor, one at a time, so reads of messages and messageOffset in
     * doInBackground do not overlap another task's onPostExecute.
     */
    class IMListAsyncTask extends AsyncTask<String, Void, ArrayList<Message>> {
        /**
         * 加载模式，0 为默认
         */
        private int loadMode = 0;

        @Override
        protected ArrayList<Message> doInBackground(String... action) {
            Logger.d("执行加载消息任务......");
            // Every action first resolves and marks read the session for receiverId, so opening,
            // paging or receiving all clear the unread count.
            conversationId = ConversationSqlManager.querySessionId(receiverId);
            IMessageSqlManager.markSessionRead(conversationId);
            ArrayList<Message> result = null;
            // 根据不同操作进行消息查询
            switch (action[0]) {
                case RECEIVE_MSG: // 接收到了融云返回的消息
                    // A new incoming message reloads the newest page from offset 0 and resets
                    // paging, so any older pages already shown are replaced.
                    result = IMessageSqlManager.queryMessages(receiverId, PAGE_SIZE, 0);
                    messageOffset = 0;
                    loadMode = 0;
                    break;
                case DEL_MSG:
                    // Re-reads one fewer row than is currently shown, from the newest, to match
                    // the list after one deletion. For example, 35 shown messages re-read 34. An
                    // empty list leaves result null, and loadMode 1 then clears messages.
                    if (messages != null && messages.size() > 0) {
                        result = IMessageSqlManager.queryMessages(receiverId, messages.size() - 1, 0);
                    }
                    loadMode = 1;
                    break;
                case REFRESH_MSG:
                    // Moves the offset back one page, or to the current size when fewer than a
                    // page are shown. For example, offset 20 with 40 shown becomes 40. If the
                    // query then returns 12 rows, the offset becomes 40 − (20 − 12) = 32, so the
                    // next page continues right after the rows actually returned.
                    if (messages != null && messages.size() >= PAGE_SIZE) {
                        messageOffset = messageOffset + PAGE_SIZE;
                    } else {
                        messageOffset = messages.size();
                    }
                    result = IMessageSqlManager.queryMessages(receiverId, PAGE_SIZE, messageOffset);
                    if (result != null && result.size() != 0) {
                        if (result.size() < PAGE_SIZE) {
                            messageOffset = messageOffset - (PAGE_SIZE - result.size());
                        }
                        Logger.e("本地数据库起始查询位置" + messageOffset);
                        if (checkTimeFaultOnLoad(result)) {
                            Logger.e("重新调整断层时间");
                            loadMode = -1;
                        } else {
                            loadMode = 3;
                        }
                    } else {
                        // No older local rows: the offset is moved back by a page, startTime is
                        // cleared, and endTime becomes the earliest shown time. loadMode -1 then
                        // asks the server for anything older than that.
                        messageOffset = messageOffset - PAGE_SIZE;
                        startTime = null;
                        if (messages != null && messages.size() > 0) {
                            endTime = String.valueOf(messages.get(0).getSentTime());
                            Logger.e("本地消息已到达顶部，把本地第一条消息作为endtime查询向上是否还有服务端是否还有没同步下来的");
                        }
                        loadMode = -1;
                    }
                    break;
                // The first local page on entry. loadMode 4 then scrolls, records the newest time
                // and starts the server sync with firstLoad true.
                case FIRST_COME_MSG:
                    // 首次进入先加载本地消息，再同步服务端消息
                    result = IMessageSqlManager.queryMessages(receiverId, PAGE_SIZE, 0);
                    Logger.e("----首次加载本地消息");
                    loadMode = 4;
                    break;
                case FIRST_LOAD_SERVER:
                    result = IMessageSqlManager.queryMessages(receiverId, PAGE_SIZE, 0);
                    Logger.e("----首次请求服务端消息");
                    messageOffset = 0;
                    loadMode = 0;
                    break;
                case REQ_READ_RECEIPT:
                    result = IMessageSqlManager.queryMessages(receiverId, PAGE_SIZE,
                            0);
                    messageOffset = 0;
                    loadMode = 5;
                    break;
            }
            // 查询结果倒序后再添加到列表
            if (result != null) {
                // Rows are reversed before returning so that the page can be stored oldest first,
                // in the same order as messages.
                Collections.reverse(result);
            }
            Logger.e("当次查询到" + (result != null ? String.valueOf(result.size()) : "0") + "条数据");
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<Message> result) {
            super.onPostExecute(result);
            // The server path skips merging. loadMessages converts and stores the server rows,
            // then starts another task that merges them.
            if (loadMode == -1) {
                loadMessages(false);
                return;
            }
            if (loadMode == 1 && messages != null) {
                messages.clear();
            }
            // Modes 0, 4 and 5 replace the list with the newest page. Other modes prepend the
            // older page at index 0. An empty or null result leaves messages as it is, apart from
            // the clear done for mode 1.
            if (result != null && !result.isEmpty() && messages != null) {
                if (loadMode == 0 || loadMode == 4 || loadMode == 5) {
                    messages.clear();
                    messages.addAll(result);
                } else {
                    messages.addAll(0, result);
                }
            }
            chatAdapter.replaceAll(messages);
            // An empty list shows the tip header unless the user closed it. A header count of 1
            // ensures the tip is not added twice.
            if (messages == null || (messages != null && messages.isEmpty())) {
                if (!tipDismissed && lv_im_chat.getHeaderViewsCount() == 1) {
                    lv_im_chat.addHeaderView(tipView);
                }
            } else if (messages != null && !messages.isEmpty()) {
                Map<String, String> params = new HashMap<>();
                StringBuilder sb = new StringBuilder();
                // Reports to the server, as comma-joined uids, every loaded message that is either
                // incoming or outgoing with status READ. For example, uids a and b give "a,b". The
                // trailing comma is deleted first, and nothing is sent when no message qualifies.
                for (Message message : messages) {
                    if (Message.MessageDirection.SEND == message.getMessageDirection() && Message.SentStatus.READ == message.getSentStatus()) {
                        sb.append(message.getUId());
                        sb.append(",");
                    } else if (Message.MessageDirection.RECEIVE == message.getMessageDirection()) {
                        sb.append(message.getUId());
                        sb.append(",");
                    }
                }
                if (sb.length() != 0) {
                    sb.deleteCharAt(sb.length() - 1);
                    params.put("messageUids", sb.toString());
                    params.put("userId", CacheManager.getUserInfo() != null ?
                            CacheManager.getUserInfo().getId() : "");
                    try {
                        String url = IUrlRes.getReadMsgUrl();
                        ((PostFormBuilder) OkHttpUtils.post().url(url)).params(params)
                                .build().
                                execute(new com.zhy.http.okhttp.callback.Callback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Logger.e("Q房已读消息回执onError" + e.getMessage());
                                    }

                                    @Override
                                    public void onResponse(Object response, int id) {
                                        if (response == null) {
                                            Logger.d("Q房已读消息回执失败");
                                        } else {
                                            if (response instanceof QFJSONResult) {
                                                QFJSONResult result = (QFJSONResult) response;
                                                if (result.isSucceed()) {
                                                    Logger.d("Q房已读消息回执状态是" + result.getStatus());
                                                } else {
                                                    Logger.d("Q房已读消息回执失败" + result.getStatus());
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                                        // Parses the raw response body with Gson into a
                                        // QFJSONResult. onResponse only logs the result, so a
                                        // failed report does not change the list.
                                        return new Gson().fromJson(response.body().string(), new TypeToken<QFJSONResult>() {
                                        }.getType());
                                    }
                                });
                    } catch (Exception e) {
                        ExceptionReportUtil.report(IMListAsyncTask.class, e, "Q房已读消息回执异常");
                    }
                }
            }
            boolean emitReadReceipt = false;
            switch (loadMode) {
                // Newest-page reload: scrolls to the bottom and sends a read receipt up to the
                // last message's time.
                case 0:
                    if (messages != null && messages.size() > 0) {
                        lv_im_chat.setSelection(lv_im_chat.getBottom());
                    }
                    emitReadReceipt = true;
                    break;
                case 1:
                    // After a delete, selection returns to the deleted row's position.
                    lv_im_chat.setSelection(lastClickedPosition);
                    break;
                case 2:
                    lv_im_chat.setSelection(0);
                    break;
                case 3:
                    // After prepending older rows, selecting index result.size() keeps the
                    // previously first row in view. A page of one row or none selects the top.
                    if (result != null && result.size() > 1) {
                        lv_im_chat.setSelection(result.size());
                    } else {
                        lv_im_chat.setSelection(0);
                    }
                    break;
                case 4:
                    // First entry: hides the spinner only when local rows exist, since otherwise
                    // the server callback hides it. It then records startTime and starts the first
                    // server sync.
                    if (messages != null && messages.size() > 0) {
                        progressLoading.setVisibility(View.GONE);
                        lv_im_chat.setSelection(lv_im_chat.getBottom());
                    }
                    updateLastSentTime();
                    loadMessages(true);
                    emitReadReceipt = true;
                    break;
                case 5:
                    if (messages != null && messages.size() > 0) {
                        lv_im_chat.setSelection(lv_im_chat.getBottom());
                    }
                    break;
                default:
                    lv_im_chat.setSelection(lv_im_chat.getBottom());
            }
            lv_im_chat.onRefreshComplete();
            // Entering from a house page starts a background check whether this house was already
            // shared with the agent, while houseSendCount is 0. A shared photo entry increments
            // the counter before sending, so the photo is sent only once.
            if (hasHouseExtra()) { // 从房源详情中点击经纪人过来
                if (houseSendCount == 0) { // 首次进来
                    Logger.d("房源详情页进入发送房源...");
                    new SendHouseDetailTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else if (isSharePhotoIntent()) { // 分享图片进来
                if (houseSendCount == 0) {
                    String path = getIntent().getStringExtra("photo_file_path");
                    houseSendCount++;
                    sendImageFile(path);
                }
            }
            // Sends the read receipt with the newest message's sent time, so everything up to that
            // time is marked read on the other side.
            if (emitReadReceipt && messages != null && !messages.isEmpty()) {
                Logger.d("发送已读消息回执");
                Message lastMessage = messages.get(messages.size() - 1);
                RongIMClient.getInstance().sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, receiverId, lastMessage.getSentTime());
            }
            try {
                // Parses each text message as IMMessage. When house cards (type 2) are present,
                // the footer's flag follows whether the most recent card is type 3. A parse
                // failure is reported with the user's phone and leaves the flag unchanged.
                if (messages != null && !messages.isEmpty()) {
                    List<HouseMessage> houses = new ArrayList<>();
                    for (int i = 0; i < messages.size(); i++) {
                        Message message = messages.get(i);
                        if (message != null && message.getContent() != null && message.getContent() instanceof TextMessage) {
                            String content = ((TextMessage) message.getContent()).getContent();
                            IMMessage imMessage = new Gson().fromJson(content, IMMessage.class);
                            if (imMessage != null && imMessage.getType() == 2) {
                                if (imMessage.getHouse() != null) {
                                    houses.add(imMessage.getHouse());
                                }
                            }
                        }
                    }
                    if (!houses.isEmpty()) {
                        valtaVanChatFooter.setNewHouseOftenWord(3
                                == houses.get(houses.size() - 1).getType());
                    }
                }
            } catch (Exception e) {
                String phone = CacheManager.getUserInfo().getPhone();
                ExceptionReportUtil.report(IMListAsyncTask.class, e, "聊天信息加载异常：" + phone);
            }
        }

    }

    /**
     * Queries on a background thread whether this house was already shared with receiverId. If
     * not, the card is sent, followed once by askAgentTip, which is then cleared.
     */
    class SendHouseDetailTask extends AsyncTask<String,String,Boolean>{
        @Override
        protected Boolean doInBackground(String... params) {
            return IMessageSqlManager.hasSharedHouse(receiverId, houseId);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Incremented whatever the query result, so onPostExecute will not start this check
            // again for the same entry.
            houseSendCount++;
            if (!aBoolean) {
                if (houseMessage != null) {
                    sendHouse(houseMessage);
                    if (!TextUtils.isEmpty(askAgentTip)) {
                        onSendMessage(askAgentTip);
                        askAgentTip = null;
                    }
                }
            }
        }
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void changeTextToSpeech(ValtaVanChatFooter valtaVanChatFooter) {
        valtaVanChatFooter.collapseInput();
    }

    /**
     * Turns one server history record into a RongIM Message and writes it to the local database.
     * Records without a uid are skipped. msgType 1 maps to text, 2 to a house card, 6 to a phone
     * request (IMMessage type 5), 10 to an image and 11 to voice. Other types return null without
     * storing anything.
     */
    private Message convertQChatMessage(QChatMessage qChatMessage) {
        if (qChatMessage == null) {
            return null;
        }
        if (TextUtils.isEmpty(qChatMessage.getMsgUid())) {
            return null;
        }
        String extraJson = buildExtraJson(qChatMessage.getDestination());
        Message message = null;
        int status = 4;

        if (1 == qChatMessage.getMsgType()) {
            IMMessage imMessage = new IMMessage();
            imMessage.setType(1);
            imMessage.setMessage(qChatMessage.getContent());
            TextMessage textMessage = new TextMessage(new Gson().toJson(imMessage));
            textMessage.setExtra(extraJson);
            message = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, textMessage);
        } else if (2 == qChatMessage.getMsgType()) {
            HouseMessage houseMessage = null;
            QChatMessage.HouseMessage temp = qChatMessage.getHouse();
            if (temp != null) {
                if (1 == temp.getType()) {
                    // Only type 1 carries VR fields and the transaction type. Type 2 is also
                    // marked "RENT". Type 3 keeps the price unformatted. An unknown card type
                    // leaves the card null inside a type 2 message.
                    houseMessage = new HouseMessage(1, temp.getThumbnail(), temp.getTitle(), temp.getApartment(),
                            temp.getArea(), StringUtils.formatNumber("" + temp.getPrice()), temp.getUrl(), temp.getId(), temp.getCity());
                    houseMessage.setTransactionType(temp.getBizType());
                    houseMessage.setTargetId(temp.getTargetId());
                    houseMessage.setVrModelId(temp.getVrModelId());
                    houseMessage.setVrModelUrl(temp.getVrModelUrl());
                } else if (4 == temp.getType()) {
                    houseMessage = new HouseMessage(4, temp.getThumbnail(), temp.getTitle(), temp.getApartment(),
                            temp.getArea(), StringUtils.formatNumber(temp.getPrice()), temp.getUrl(), temp.getId(), temp.getCity());
                } else if (3 == temp.getType()) {
                    houseMessage = new HouseMessage(3, temp.getThumbnail(), temp.getTitle(), temp.getApartment(),
                            temp.getArea(), temp.getPrice(), temp.getUrl(), temp.getId(), temp.getCity());
                } else if (2 == temp.getType()) {
                    houseMessage = new HouseMessage(2, temp.getThumbnail(), temp.getTitle(), temp.getApartment(),
                            temp.getArea(), StringUtils.formatNumber(temp.getPrice()), temp.getUrl(), temp.getId(), temp.getCity());
                    houseMessage.setBizType("RENT");
                    houseMessage.setTransactionType(temp.getBizType());
                } else if (5 == temp.getType()) {
                    houseMessage = new HouseMessage(5, temp.getThumbnail(), temp.getTitle(), temp.getApartment(),
                            temp.getArea(), StringUtils.formatNumber(temp.getPrice()), temp.getUrl(), temp.getId(), temp.getCity());
                }
            }
            IMMessage imMessage = new IMMessage();
            imMessage.setType(2);
            imMessage.setHouse(houseMessage);
            TextMessage textMessage = new TextMessage(new Gson().toJson(imMessage));
            textMessage.setExtra(extraJson);
            message = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, textMessage);
        } else if (6 == qChatMessage.getMsgType()) {
            IMMessage imMessage = new IMMessage();
            imMessage.setType(5);
            RequestPhoneMessage msg = new RequestPhoneMessage();
            msg.setName(receiverName);
            imMessage.setRequestPhone(msg);
            TextMessage textMessage = new TextMessage(new Gson().toJson(imMessage));
            textMessage.setExtra(extraJson);
            message = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, textMessage);
        } else if (10 == qChatMessage.getMsgType()) {
            // The image keeps the server Base64 content and remote URL. Its thumbnail and local
            // URI use the thumb URL, or the picture URL when there is no thumb.
            ImageMessage imageMessage = ImageMessage.obtain();
            imageMessage.setBase64(qChatMessage.getContent());
            if (!TextUtils.isEmpty(qChatMessage.getPictureUrl())) {
                imageMessage.setRemoteUri(Uri.parse(qChatMessage.getPictureUrl()));
            }
            if (!TextUtils.isEmpty(qChatMessage.getThumbUrl())) {
                imageMessage.setThumUri(Uri.parse(qChatMessage.getThumbUrl()));
                imageMessage.setLocalUri(Uri.parse(qChatMessage.getThumbUrl()));
            } else if (!TextUtils.isEmpty(qChatMessage.getPictureUrl())) {
                imageMessage.setThumUri(Uri.parse(qChatMessage.getPictureUrl()));
                imageMessage.setLocalUri(Uri.parse(qChatMessage.getPictureUrl()));
            }
            imageMessage.setExtra(extraJson);
            message = new Message();
            message.setContent(imageMessage);
        } else if (11 == qChatMessage.getMsgType()) {
            try {
                // Writes the decoded Base64 voice into a new file. If decoding fails, a text
                // message reading "语音已损坏" is stored in its place, so the history still shows an
                // entry.
                File voiceFile = FileUtils.createVoiceFile(this, "QChat/Receive");
                Logger.d("同步语音文件路径是" + voiceFile.getPath());
                if (voiceFile != null && voiceFile.exists() && !TextUtils.isEmpty(qChatMessage.getContent())) {
                    Logger.d("从Q房服务端获取的融云语音消息内容是" + qChatMessage.getContent());
                    try {
                        // 字符串解析成数组还原语音文件
                        byte[] voice = Base64.decode(qChatMessage.getContent().getBytes(), Base64.DEFAULT);
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(voiceFile);
                            fos.write(voice);
                        } catch (Exception e) {
                            ExceptionReportUtil.report(getClass(), e, CacheManager.getUserInfo().getPhone());
                        } finally {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        VoiceMessage voiceMessage = VoiceMessage.obtain(Uri.fromFile(voiceFile), qChatMessage.getDuration());
                        voiceMessage.setBase64(qChatMessage.getContent());
                        voiceMessage.setExtra(extraJson);
                        message = new Message();
                        message.setContent(voiceMessage);
                    } catch (Exception e) {
                        ExceptionReportUtil.report(getClass(), e, CacheManager.getUserInfo().getPhone());
                        IMMessage imMessage = new IMMessage();
                        imMessage.setType(1);
                        imMessage.setMessage("语音已损坏");
                        TextMessage textMessage = new TextMessage(new Gson().toJson(imMessage));
                        textMessage.setExtra(extraJson);
                        message = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, textMessage);
                    }
                }
            } catch (Exception e) {
                ExceptionReportUtil.report(IMChatActivity.class, e, CacheManager.getUserInfo().getPhone());
            }
        }
        // Applies the server uid, creation time and direction. "SEND" uses the stored RongIM user
        // id as sender. "RECEIVE" uses receiverId. Read status 1 maps to READ, and anything else
        // maps to SENT.
        if (message != null) {
            message.setUId(qChatMessage.getMsgUid());
            message.setSentTime(Long.parseLong(qChatMessage.getCreateTime()));
            message.setConversationType(Conversation.ConversationType.PRIVATE);
            String senderId = "";
            if ("SEND".equals(qChatMessage.getDestination())) {
                senderId = !TextUtils.isEmpty(MySharedPreferences.getString(activity, CacheManager.Keys.RONG_USER_ID))
                        ? MySharedPreferences.getString(activity, CacheManager.Keys.RONG_USER_ID) : "";
                message.setSenderUserId(senderId);
                message.setTargetId(receiverId);
            } else if ("RECEIVE".equals(qChatMessage.getDestination())) {
                message.setTargetId(receiverId);
                senderId = receiverId;
                message.setSenderUserId(senderId);
            }
            message.setMessageDirection("SEND".equals(qChatMessage.getDestination()) ? Message.MessageDirection.SEND : (Message.MessageDirection.RECEIVE));
            Message.SentStatus sentStatus;
            if (qChatMessage.getReadStatus() == 1) {
                sentStatus = Message.SentStatus.READ;
            } else {
                sentStatus = Message.SentStatus.SENT;
            }
            message.setSentStatus(sentStatus);
            // Local row status stays 4 for outgoing records and becomes 1 for incoming ones. The
            // server request result is stored together with the row.
            if ("RECEIVE".equals(qChatMessage.getDestination())) {
                status = 1;
            }
            saveAgentInfo(extraJson, message.getMessageDirection(), message.getSenderUserId());
            long rowId;
            rowId = IMessageSqlManager.insertMessage(message, status, false, qChatMessage.getRequestResult());
            Logger.e("服务端请求的消息历史记录插入本地数据库：" + rowId + (rowId > 0 ? "成功:" : "失败:" + rowId));
        }
        return message;
    }

    /**
     * Restores a contact from the extra JSON, with voipId set to the message's sender. An empty
     * extra or one without user info stores nothing.
     */
    private void saveAgentInfo(String extraJson, Message.MessageDirection direction, String senderId) {
        if (!TextUtils.isEmpty(extraJson)) {
            Logger.d("调用saveAgentInfo存储经纪人信息到数据库");
            IMMessage imMessage = new Gson().fromJson(extraJson, IMMessage.class);
            VoipInfo info = imMessage.getUserInfo();
            if (info != null) {
                try {
                    info.setVoipId(senderId); // voipId 为融云聊天对象的标识
                    ContactSqlManager.insertContact(info, direction);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onQchatInfoLoaded(QchatInfoResponse response) {
        if(response!=null){
            hasQchatPermission = response.isHasQchatPermission();
        }
        initFromIntent();
    }

    /**
     * Ignored while a pull is already running. If the earliest loaded message lies inside the last
     * gap, the server is asked for that window. Otherwise the next local page is read.
     */
    @Override
    public void onLoadMore() {
        if (lv_im_chat.isRefreshing()){
            Logger.e("正在下拉加载中，请注意节奏");
            return;
        }
        if (checkTimeFaultRange()) {
            Logger.e("加载服务端消息");
            loadMessages(false);
        } else {
            Logger.e("加载本地数据库消息消息");
            new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, REFRESH_MSG);
        }
    }

    /**
     * Requests a page of server history between startTime and endTime (an empty value is sent as a
     * missing bound). The subscription is bound to the activity lifecycle. The method always
     * returns null, and results come back only through the database and the task started in
     * onNext.
     */
    List<Message> loadMessages(boolean firstLoad) {
        UserInfo user = CacheManager.getUserInfo();
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("accountLinkId", user != null ? user.getAccountLinkId() : null);
        params.put("personId", userId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        ((ObservableSubscribeProxy) RetrofitUtil.getInstance().getRetrofit().create(QChatService.class).getHistoryMessages(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(this)))
                .subscribe(new Observer<QFJSONResult<QChatMessageResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<QChatMessageResponse> re) {
                        progressLoading.setVisibility(View.GONE);
                        // Results are reversed first. A response with more than one page leaves a
                        // gap: endTime moves to the first record's time after reversal, startTime
                        // takes the server's minimum time if it was empty, and the last gap is
                        // created or extended.
                        if (re != null && re.getResult() != null) {
                            List<QChatMessage> msgList = re.getResult().getList();
                            if (msgList != null && !msgList.isEmpty()) {
                                Collections.reverse(msgList);
                                if (re.getResult().getPageCount() > 1) {// 服务端还有更多页，记录断层
                                    endTime = msgList.get(0).getCreateTime();
                                    if (TextUtils.isEmpty(startTime)) { // 首次出现断层时记录其下限
                                        startTime = re.getResult().getMinMsgTime();
                                    }
                                    if (timeFaults == null) {
                                        timeFaults = new ArrayList<>();
                                    }
                                    if (timeFaults.isEmpty()) {
                                        timeFaults.add(new TimeFaultBean(startTime, endTime));
                                    } else {
                                        timeFaults.get(timeFaults.size() - 1).setEndTime(endTime);
                                    }
                                    Logger.e(timeFaults.size() + "个断层" + "\n最后一个断层：" + timeFaults.get(timeFaults.size() - 1).toString());
                                } else { // 已同步完，最后一个断层已补齐则删除
                                    // With a single page the gap is filled, so the last gap is
                                    // dropped when its end equals the endTime just queried.
                                    if (timeFaults != null && timeFaults.size() > 0 && endTime != null) {
                                        if (endTime.equalsIgnoreCase(timeFaults.get(timeFaults.size() - 1).getEndTime())) {
                                            timeFaults.remove(timeFaults.size() - 1);
                                            Logger.e("删除最后断层");
                                        }
                                    }
                                }
                                // Each record is converted and inserted locally. The list is then
                                // rebuilt from the database: FIRST_LOAD_SERVER replaces it with
                                // the newest page, and REFRESH_MSG continues local paging.
                                for (int i = 0; i < msgList.size(); i++) {
                                    QChatMessage qChatMessage = msgList.get(i);
                                    convertQChatMessage(qChatMessage);
                                }
                                new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, firstLoad ? FIRST_LOAD_SERVER : REFRESH_MSG);
                            } else {
                                // An empty server page clears endTime and ends the pull without
                                // reloading.
                                endTime = "";
                                lv_im_chat.onRefreshComplete();
                            }
                        } else {
                            lv_im_chat.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressLoading.setVisibility(View.GONE);
                        Logger.e("获取Q房历史消息失败" + e.getMessage());
                        lv_im_chat.onRefreshComplete();
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
        return null;
    }

    /**
     * Deletes the row by local id and uid, then DEL_MSG re-reads one row fewer and restores the
     * position set in the handler.
     */
    protected void deleteMessage(int id, String uid) {
        IMessageSqlManager.deleteMessage(id, uid);
        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, DEL_MSG);
    }

    /**
     * 本地分页加载后，检查并调整最后一个断层的结束时间
     *
     * @return 需要向服务端补拉断层内的消息时返回 true
     */
    private boolean checkTimeFaultOnLoad(ArrayList<Message> localMessages) {
        // Example: last gap "1000"–"5000", earliest shown time 6000, and the page's last element
        // at 800. Since 800 < 1000 and 6000 > 5000, the gap end becomes "6000" and true is
        // returned, which makes REFRESH_MSG use loadMode -1. An empty page only moves the gap end
        // to the earliest shown time.
        try {
            if (timeFaults != null && timeFaults.size() > 0) {
                if (messages != null && messages.size() > 0) {
                    TimeFaultBean timeFaultBean = timeFaults.get(timeFaults.size() - 1);
                    long lastSentTime = messages.get(0).getSentTime();
                    if (localMessages != null && localMessages.size() > 0) {
                        long firstSentTime = localMessages.get(localMessages.size() - 1).getSentTime();
                        if (!TextUtils.isEmpty(timeFaultBean.getStartTime()) && !TextUtils.isEmpty(timeFaultBean.getEndTime())) {
                            if (firstSentTime < Long.parseLong(timeFaultBean.getStartTime()) && lastSentTime > Long.parseLong(timeFaultBean.getEndTime())) {
                                timeFaults.get(timeFaults.size() - 1).setEndTime(String.valueOf(lastSentTime));
                                return true;
                            }
                        }
                    } else {
                        // 本地消息已查询到结尾，只更新断层的结束时间
                        timeFaults.get(timeFaults.size() - 1).setEndTime(String.valueOf(lastSentTime));
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            NToast.showError(this, e);
        }
        return false;
    }
}
