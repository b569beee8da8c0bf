/*
 * Runs a one-to-one chat between the logged-in user and one agent. Messages go out through
 * RongIMClient, and the code keeps its own copy of each message in a local SQL store that is
 * synced with server history. Startup is staged: onCreate builds the views, a permission query
 * answers through onQchatInfoLoaded or onError, and only then does initChatData read the intent
 * and start the first local load, which triggers the first server sync. Each send inserts a row in
 * onAttached, marks it sent and uploads a copy in onSuccess, marks it failed in onError, and
 * reloads. All loads run serially through IMListAsyncTask and share messageList, messageOffset,
 * startTime, endTime and timeFaults.
 */
package com.valtavan.androidclient.qchat.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.collection.QFMyCollectionNewActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.VRActivity;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.application.ValtavanApplication;
import com.valtavan.androidclient.event.NewMessageReceiveEvent;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.broker.VoipInfo;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.qchat.QChatMessage;
import com.valtavan.baselibrary.model.qchat.QChatMessageResponse;
import com.valtavan.baselibrary.model.qchat.QchatInfoResponse;
import com.valtavan.baselibrary.model.vrcall.VRCallCreateRequestParamsBean;
import com.valtavan.baselibrary.model.vrcall.VRCallHouse;
import com.valtavan.androidclient.qchat.IMAction;
import com.valtavan.androidclient.qchat.UploadIMMessage;
import com.valtavan.androidclient.qchat.adapter.IMChatAdapter;
import com.valtavan.androidclient.qchat.entity.HouseMessage;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.baselibrary.qchat.entity.ImgInfo;
import com.valtavan.androidclient.qchat.entity.ReplyPhoneMessage;
import com.valtavan.androidclient.qchat.entity.RequestPhoneMessage;
import impl.OnQueryQchatInfoListener;
import impl.QChatService;
import com.valtavan.qfangmobile.im.manager.ContactSqlManager;
import com.valtavan.qfangmobile.im.manager.ConversationSqlManager;
import com.valtavan.qfangmobile.im.manager.ECNotificationManager;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.baselibrary.manager.ImgInfoSqlManager;
import com.valtavan.androidclient.qchat.presenter.QueryQchatInfoPresenter;
import com.valtavan.baselibrary.model.qchat.RongCloudBean;
import com.valtavan.androidclient.qchat.ui.IMDragListView;
import com.valtavan.androidclient.qchat.ui.ValtaVanChatFooter;
import com.valtavan.baselibrary.utils.CCPUtil;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.qchat.util.DemoUtils;
import com.valtavan.androidclient.qchat.util.EmoticonUtil;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.FileUtils;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.utils.StringUtils;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.utils.config.Constant;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.androidclient.widgets.layout.linearlayout.MeasureLinearLayout;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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

/**
 * Chat screen reached through the router path below. The RuntimePermissions annotation makes
 * PermissionsDispatcher generate IMChatActivityPermissionsDispatcher, whose WithPermissionCheck
 * methods call the NeedsPermission methods here only once the permission is granted. The footer,
 * list refresh and permission presenter callbacks are all implemented by this class.
 */
@Route(path = "/qchat/conversationDetail")
@RuntimePermissions
public class IMChatActivity extends ChatBaseActivity implements View.OnClickListener, ValtaVanChatFooter.OnChattingListener,
        IMDragListView.OnRefreshLoadingMoreListener, OnQueryQchatInfoListener {
    /**
     * Public what-codes handled by IMChatHandler. They are public so that code handed uiHandler,
     * such as the adapter built in initChatData, can post them.
     */
    public static final int MSG_REFRESH_CHAT = 0x6;
    public static final int MSG_SCROLL_TO_BOTTOM = 0x7;
    public static final int MSG_SEND_READ_RECEIPT = 0x8;
    public static final int MSG_SEND_REPLY_PHONE = 0x9;
    public static final int MSG_DELETE_MESSAGE = 0xd;
    public static final int MSG_RECORD_AMPLITUDE = 0xf;
    /**
     * Request codes for forwarding a text, house card or image to another agent. onActivityResult
     * routes all three to handleForwardResult instead of the image path.
     */
    public static final int REQUEST_FORWARD_TEXT = 0x10;
    public static final int REQUEST_FORWARD_HOUSE = 0x11;
    public static final int REQUEST_FORWARD_IMAGE = 0x12;
    public static final int MSG_PERMISSION_BUNDLE = 0x13;
    /**
     * The two values recordState takes. recordRunnable keeps polling only while the state is
     * STATE_RECORDING, and finishVoiceRecord and sendVoiceMessage act only in that state.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_RECORDING = 1;
    private static final String TAG = "IMChatActivity";
    /**
     * Used as a Handler what-code rather than as a delay. onVolumeChanged re-posts it 200 ms
     * ahead, and IMChatHandler takes no action for it.
     */
    private static final int MSG_VOICE_START_DELAY = 10 * 1000;
    private static final int STATE_RECORD_PREPARE = 1;
    private static final int STATE_RECORD_CANCEL = 2;
    private static final int STATE_RECORD_SENDING = 3;
    private static final int STATE_RECORD_FINISHED = 4;
    private static final int STATE_RECORD_ERROR = 5;
    /**
     * Request codes for the camera, the gallery picker and the collection picker.
     * MSG_COLLECTION_RESULT is used as a request code despite its prefix.
     */
    private static final int REQUEST_CODE_CAMERA = 0xa;
    private static final int REQUEST_CODE_IMAGE = 0xb;
    private static final int MSG_COLLECTION_RESULT = 0xc;
    /**
     * Task keys passed as params[0] to IMListAsyncTask. Each key selects which local query runs
     * and which loadType drives onPostExecute.
     */
    private static final String TASK_FIRST_COME_MSG = "FIRST_COME_MSG";
    private static final String TASK_FIRST_LOAD_SERVER = "FIRST_LOAD_SERVER";
    private static final String TASK_REFRESH_MSG = "REFRESH_MSG";
    private static final String TASK_RECEIVE_MSG = "RECEIVE_MSG";
    private static final String TASK_DEL_MSG = "DEL_MSG";
    private static final String TASK_REQ_READ_RECEIPT = "REQ_READ_RECEIPT";
    /**
     * Rows per local database page and pageSize sent to the server history request. The offset
     * arithmetic in TASK_REFRESH_MSG steps by this amount.
     */
    private static final int PAGE_SIZE = 20;
    private static final int MS_PER_SECOND = 1000; // is 1000 milis in a second
    /**
     * Latest level in tenths of a bel. It is written by the recorder polling thread and read on
     * the main thread when MSG_RECORD_AMPLITUDE arrives.
     */
    private static double recordAmplitude;
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(R.id.progress_loading)
    ProgressBar progressLoading;
    @BindView(R.id.llayout_im_list)
    MeasureLinearLayout llayoutImList;
    @BindView(R.id.lv_im_chat)
    IMDragListView lv_im_chat;
    @BindView(R.id.valtavan_chat_footer)
    ValtaVanChatFooter valtaVanChatFooter;
    @BindView(R.id.tv_black_user_tip)
    TextView tvBlackUserTip;
    // 经纬度信息
    private String latitude;
    private String longitude;
    /**
     * The house fields are filled only when the chat is enabled and the intent carries a
     * messageType extra. houseMessage is then sent once by SendHouseDetailTask.
     */
    private BaseHouseInfoBean houseInfo;
    private String houseId;
    private String targetId;
    private String vrModelId;
    private String vrModelUrl;
    private HouseMessage houseMessage;
    /**
     * Optional opening question. It is sent as plain text right after the house card and then set
     * to null so it goes out at most once.
     */
    private String askAgentTip;
    private Context context = this;
    /**
     * Local session id, -1 until IMListAsyncTask resolves it from receiverId. markConversationRead
     * uses whatever value is current when it runs.
     */
    private long conversationId = -1L;//会话id
    private String receiverId; //经纪人id
    private String receiverName = ""; //经纪人名称
    private String agentUserId; //经纪人用户id
    private String agentHead; //经纪人头像
    private IMChatAdapter adapter;
    private ArrayList<Message> messageList = new ArrayList<>();
    /**
     * Offset from the newest row for paging older local messages. It is reset to 0 on full reloads
     * and advanced or corrected in TASK_REFRESH_MSG.
     */
    private int messageOffset;  //本地聊天记录读取偏移量
    private int selectedPosition;
    /**
     * startTime and endTime bound the next server history request. timeFaults holds recorded gaps,
     * each a start/end pair of sent-time millis as strings; the list is loaded per receiverId in
     * initChatData and saved in onDestroy.
     */
    private String startTime;   //断层起始时间点
    private String endTime;     // 断层结束时间点
    private ArrayList<TimeFaultBean> timeFaults; //断层信息
    private int loadType = 0;
    /**
     * Guards the one-time automatic send of a house card or shared photo. It is incremented once
     * that send has been handled, so later list reloads skip it.
     */
    private int sendHouseCount = 0;
    /**
     * Created in initMediaRecorder. stopRecording on the voiceHandler thread releases it and sets
     * it to null, which also ends the polling loop in recordRunnable.
     */
    private MediaRecorder mediaRecorder = null;
    /**
     * Uploads copies of sent messages and reply statuses to the server. The callbacks check it for
     * null because they can fire before initChatView has run.
     */
    private IMAction imAction;
    /**
     * Whether this user may chat. It starts false and is set from the permission query, or forced
     * true when that query fails. When false, the footer is hidden and an empty list is replaced
     * by the blocked-user tip.
     */
    private boolean qchatEnabled;
    /**
     * Target file handed to the camera app. onActivityResult reads it back for REQUEST_CODE_CAMERA
     * because the camera result intent carries no path.
     */
    private File originalImageFile; //原图
    private boolean tipDismissed = false; //温馨提示是否被手动清除
    /**
     * Created during field initialisation on the main thread, so it uses the main looper.
     * IMChatHandler holds the activity only weakly.
     */
    private Handler uiHandler = new IMChatHandler(this);
    /**
     * Bound to a background HandlerThread in initChatView. Posting recorder stop, file deletion
     * and session read marking to this single thread keeps those steps in order and off the main
     * thread.
     */
    private Handler voiceHandler;
    /**
     * Own user id, or empty when not logged in. saveTimeFaults uses it together with receiverId.
     */
    private String selfUserId;
    private File voiceFile;
    private String voiceFilePath;
    /**
     * Header shown above an empty list. It is added only when the list has exactly one header view
     * and removed only when it has more than one, so that count tells whether the tip is attached.
     */
    private View tipView;
    /**
     * Polls the recorder every 200 ms for as long as initServices reports STATE_RECORDING. It
     * exits early once the field becomes null. A zero amplitude is skipped because log(0) is
     * negative infinity.
     */
    private Runnable recordRunnable = () -> {
        while (initServices() == STATE_RECORDING) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Local copy because stopRecording on the voiceHandler thread may set the field to
            // null between the check and the call.
            MediaRecorder recorder = mediaRecorder;
            if (recorder == null) {
                break;
            }
            try {
                int x = recorder.getMaxAmplitude();// 获取声音幅度
                if (x != 0) {
                    // Converts to ten times log10 of the peak. For example, x = 1000 gives 10 * 3
                    // = 30, and x = 32767 gives about 45.
                    int f = (int) (10 * Math.log(x) / Math.log(10));// 分贝值
                    recordAmplitude = f;
                    uiHandler.sendEmptyMessage(MSG_RECORD_AMPLITUDE);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Public field that the recording steps read only through initServices.
     */
    public int recordState = STATE_IDLE;
    private int voiceDuration = 0;

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.setStatusBar(this);
    }

    /**
     * Sets startTime to the sent time of the newest message. messageList is ordered oldest to
     * newest, so that is the last element. The first server sync then asks only for messages after
     * it. With an empty list, startTime keeps its earlier value.
     */
    private void updateLastSentTime() {
        if (messageList != null && messageList.size() > 0) {
            startTime = String.valueOf(messageList.get(messageList.size() - 1).getSentTime());
        }
    }

    /**
     * Runs once, after the permission query answers. It reads the agent's details from the intent,
     * remembers the open contact, loads stored gaps, records the agent as a contact, builds the
     * optional house card, creates the adapter and starts the first local load.
     */
    private void initChatData() {
        valtaVanChatFooter.setVisibility(qchatEnabled ? View.VISIBLE : View.GONE);
        messageOffset = 0;
        latitude = ((ValtavanApplication) getApplication()).getLocationService().getLocData().latitude + "";
        longitude = ((ValtavanApplication) getApplication()).getLocationService().getLocData().longitude + "";

        Intent intent = getIntent();
        int from = intent.getIntExtra("from", 1);
        askAgentTip = intent.getStringExtra("key_ask_agent_tip");
        // The receiver id is stored in preferences as the open chat, and its gaps are loaded
        // before the emptiness check. An empty id returns before the adapter exists or any load
        // starts.
        if (intent.hasExtra("receiver_id")) {
            receiverId = intent.getStringExtra("receiver_id");
            saveReceiverId(receiverId);
            timeFaults = TimeFaultUtil.loadTimeFaults(IMChatActivity.this, receiverId);
            if (TextUtils.isEmpty(receiverId)) {
                NToast.show(activity, "经纪人信息不全,无法建立聊天。");
                return;
            }
        }
        if (intent.hasExtra("receiver_name")) {
            receiverName = intent.getStringExtra("receiver_name");
        }
        if (intent.hasExtra("userid")) {
            agentUserId = intent.getStringExtra("userid");
        }
        if (intent.hasExtra("agent_head")) {
            agentHead = intent.getStringExtra("agent_head");
        }
        String city = CacheManager.getCity();

        commonToolbar.setTitleText(receiverName);

        // The contact row is written when from is 1, which is also the default when the extra is
        // missing, or when a house card is being sent. Its coordinates are "0" rather than the
        // current location.
        if (1 == from || isHouseIntent()) {
            VoipInfo voipInfo = new VoipInfo(receiverName, agentUserId, "0", "0");
            voipInfo.setVoipId(receiverId);
            voipInfo.setPicurl(agentHead);
            voipInfo.setLatitude(latitude);
            voipInfo.setLongitude(longitude);
            try {
                ContactSqlManager.insertContact(voipInfo, city);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        //发送房源信息如果是从房源详情页进入的话
        if (qchatEnabled && isHouseIntent()) {
            int messageType = intent.getIntExtra("messageType", 0);
            houseInfo = (BaseHouseInfoBean) intent.getSerializableExtra("loupan");
            targetId = intent.getStringExtra("targetId");
            vrModelId = intent.getStringExtra("vrModelId");
            vrModelUrl = intent.getStringExtra("vrModelUrl");
            if (houseInfo != null) {
                houseId = houseInfo.getId();
                String indexPicture = null;
                String price = null;
                // Types 1 and 5 divide the price by 10000 before formatting, so "3500000" becomes
                // 350.0 and then formatNumber("350.0"). These two types need a numeric price.
                // Types 2 and 4 format the raw price. Any other type leaves picture and price
                // null.
                if (1 == messageType) {
                    indexPicture = GlideImageManager.buildSizedUrl(houseInfo.getIndexPictureUrl(), "480x360");
                    price = (StringUtils.formatNumber(Double.parseDouble(houseInfo.getPrice()) / 10000 + ""));
                } else if (2 == messageType) {
                    indexPicture = GlideImageManager.buildSizedUrl(houseInfo.getIndexPictureUrl(), "480x360");
                    price = (StringUtils.formatNumber(houseInfo.getPrice()));
                } else if (4 == messageType) {
                    indexPicture = GlideImageManager.buildSizedUrl(houseInfo.getIndexPictureUrl(), "480x360");
                    price = (StringUtils.formatNumber(houseInfo.getPrice()));
                } else if (5 == messageType) {
                    indexPicture = GlideImageManager.buildSizedUrl(houseInfo.getIndexPictureUrl(), "480x360");
                    price = (StringUtils.formatNumber(Double.parseDouble(houseInfo.getPrice()) / 10000 + ""));
                }
                // The apartment text joins bedroom count, room label, living room count and living
                // room label.
                houseMessage = new HouseMessage(messageType, indexPicture, houseInfo.getTitle(),
                        houseInfo.getBedRoom() + getString(R.string.qliao_room) + houseInfo.getLivingRoom() + getString(R.string.qliao_livingroom),
                        StringUtils.formatNumber(houseInfo.getArea()), price, houseInfo.getWapShareURL(), houseInfo.getId(), CacheManager.getCity());
                houseMessage.setTargetId(targetId);
                houseMessage.setVrModelId(vrModelId);
                houseMessage.setVrModelUrl(vrModelUrl);
            }
        }

        // The adapter receives uiHandler so that it can post MSG_* codes back, for example to
        // delete a message or reply to a phone request.
        adapter = new IMChatAdapter(this, this, uiHandler, agentHead, qchatEnabled, receiverId, receiverName, agentUserId);
        lv_im_chat.setAdapter(adapter);

        //加载本地消息
        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, TASK_FIRST_COME_MSG);
    }

    /**
     * Called from onCreate. It wires the views, starts the voice HandlerThread and creates
     * IMAction. Its last step fires the permission query, whose callback runs initChatData, so no
     * message load happens before that answer.
     */
    private void initChatView() {
        valtaVanChatFooter.setLlayoutImList(llayoutImList);
        //保存自己的ID
        selfUserId = CacheManager.getUserInfo() != null ? CacheManager.getUserInfo().getId() : "";

        EmoticonUtil.init();
        //提示view
        tipView = View.inflate(activity, R.layout.layout_chat_tip, null);
        // The tap removes the tip only if it is attached and remembers the dismissal, so later
        // empty loads do not add it back.
        tipView.findViewById(R.id.icon_delete_tip).setOnClickListener(v -> {
            if (lv_im_chat.getHeaderViewsCount() > 1) {
                tipDismissed = true;
                lv_im_chat.removeHeaderView(tipView);
            }
        });
        commonToolbar.setOnBackClickListener(() -> finish()); //返回
        commonToolbar.setOnRightImgaeClickListener(this::openAgentDetail); //经纪人详情
        valtaVanChatFooter.setOnChattingListener(this);
        lv_im_chat.setOnRefreshListener(this);
        // Always-scroll transcript mode keeps the list pinned to the bottom as rows are added.
        lv_im_chat.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        //捕捉touch事件 收起键盘
        lv_im_chat.setOnTouchListener((v, event) -> {
            valtaVanChatFooter.closePanels();
            return false;
        });
        // 开启子线程
        HandlerThread handlerThread = new HandlerThread("ChattingVoiceRecord", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        Looper mBackgroundLooper = handlerThread.getLooper();
        voiceHandler = new Handler(mBackgroundLooper);
        imAction = new IMAction();
        //查询Q聊权限
        QueryQchatInfoPresenter queryQchatInfoPresenter = new QueryQchatInfoPresenter();
        queryQchatInfoPresenter.updateView(this);
        queryQchatInfoPresenter.queryInfo();
    }

    /**
     * Decides whether a pull-down should go to the server. It is true when the oldest loaded
     * message, at index 0, falls within the last gap, greater than its start and at most its end.
     * It then copies those bounds into startTime and endTime for loadHistoryMessages. For example,
     * with a gap of (1000, 5000] and an oldest message at 3000, the result is true. A malformed
     * bound is shown as a toast and counts as false.
     */
    private boolean isInTimeFault() {
        try {
            if (timeFaults != null && timeFaults.size() > 0 && messageList != null && messageList.size() > 0) {
                TimeFaultBean lastFaultBean = timeFaults.get(timeFaults.size() - 1);
                Logger.e("最后一个断层时间：" + lastFaultBean.toString());
                long lastTime = messageList.get(0).getSentTime();
                if (!TextUtils.isEmpty(lastFaultBean.getStartTime()) && !TextUtils.isEmpty(lastFaultBean.getEndTime())
                        && lastTime > Long.parseLong(lastFaultBean.getStartTime())
                        && lastTime <= Long.parseLong(lastFaultBean.getEndTime())) {
                    startTime = lastFaultBean.getStartTime();
                    endTime = lastFaultBean.getEndTime();
                    return true;
                }
            }
        } catch (Exception e) {
            NToast.showException(this, e);
            return false;
        }
        return false;
    }

    /**
     * Only the presence of messageType matters here, not its value.
     */
    private boolean isHouseIntent() {
        Intent intent = getIntent();
        return intent.hasExtra("messageType");
    }

    private boolean isSharePhotoIntent() {
        return getIntent().getBooleanExtra("im_message_sharetyp_photo", false);
    }

    /**
     * Reloads the newest page with TASK_RECEIVE_MSG. That resets messageOffset to 0, replaces the
     * list, scrolls to the bottom and sends a read receipt.
     */
    private void reloadMessages() {
        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, TASK_RECEIVE_MSG);
    }

    /**
     * Reconnects using the token cached under "rong_cloud" and does nothing without one. On
     * success, it marks the application logged in and stores the user id in preferences, where
     * createMessage and buildUploadMessage read the sender id.
     */
    private void connectRongCloud() {
        //重连云通讯
        QFJSONResult mQfjsonResult = (QFJSONResult) CacheManager.getCache("rong_cloud");
        String token = null;
        if (mQfjsonResult != null && mQfjsonResult.getResult() != null) {
            token = ((RongCloudBean) mQfjsonResult.getResult()).getToken(); //云通讯的token
        }
        if (!TextUtils.isEmpty(token)) {
            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Logger.d(TAG, "聊天页连接云通讯token错误");
                }

                @Override
                public void onSuccess(final String userid) {
                    Logger.d(TAG, "聊天页通讯连接成功");
                    ValtavanApplication.instance = (ValtavanApplication) activity.getApplication();
                    ValtavanApplication.instance.setLoggedIn(true);
                    MySharedPreferences.saveBoolean(activity, "connect", true);
                    MySharedPreferences.saveString(activity, CacheManager.Keys.RONG_USER_ID, userid);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorEnum) {
                    Logger.e("聊天页云通讯连接失败errorCode" + errorEnum.getValue() + "message" + errorEnum.getMessage());
                }
            });
        }
    }

    /**
     * Opens agent details only for a non-empty agentUserId. The value "0" gets a toast instead.
     */
    private void openAgentDetail() {
        if (!TextUtils.isEmpty(agentUserId)) {
            if ("0".equals(agentUserId)) {
                NToast.show(this, "暂无经纪人详细信息");
                return;
            }
            Intent intent = new Intent(context, AgentDetailActivity.class);
            intent.putExtra("agentId", agentUserId);
            context.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Camera capture into a new file under QChat/Original. From Android 7.0 on, handing a file URI
     * to another app throws FileUriExposedException, so a FileProvider content URI is used there.
     * The result comes back in onActivityResult, which reads originalImageFile again.
     */
    private void takePhoto() {
        try {
            Uri imgUriProvide = null;
            originalImageFile = FileUtils.createImageFile(this, "QChat/Original");
            if (originalImageFile == null) {
                return;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                imgUriProvide = Uri.fromFile(originalImageFile);
            } else {
                // 7.0及以上使用FileProvider, authority须与manifest中定义的一致
                imgUriProvide = FileProvider.getUriForFile(this,
                        "com.android.qfangpalm.fileprovider", originalImageFile);
            }
            Logger.e(imgUriProvide.getPath());
            Logger.e("imgUriProvide:" + imgUriProvide.toString());
            FileUtils.openCamera(this, REQUEST_CODE_CAMERA, imgUriProvide);
        } catch (Exception e) {
            ExceptionReportUtil.report(IMChatActivity.class, e);
        }
    }

    // 用户名片
    String buildVoipInfoJson(String sendType) {
        String picUrl = "";
        String phone = "";
        QFJSONResult result = (QFJSONResult) CacheManager.getCache("rong_cloud");

        VoipInfo voipInfo = null;
        UserInfo userInfo = getLoginUser();
        if (userInfo != null) {
            picUrl = userInfo.getPictureUrl();
            phone = userInfo.getPhone();
            // Masks characters 3 to 6 of the phone: "12345678901" becomes "123****8901".
            // StringBuffer.replace clamps the end to the length, so "12345" becomes "123****". A
            // phone shorter than 3 characters throws StringIndexOutOfBoundsException.
            if (!TextUtils.isEmpty(phone)) {
                StringBuffer phoneBuf = new StringBuffer(phone);
                phoneBuf.replace(3, 7, "****");
                phone = phoneBuf.toString();
            }
        }
        if (result != null && result.getResult() != null) {
            if ("SEND".equals(sendType)) {
                voipInfo = new VoipInfo(((RongCloudBean) result.getResult()).getUserName(), agentUserId, latitude, longitude);
                //设置该经纪人id
                voipInfo.setAgentContactId(receiverId);
                voipInfo.setAgentName(receiverName);
                voipInfo.setAgentPictureUrl(agentHead);
                voipInfo.setPicurl(picUrl);
                voipInfo.setPhone(phone);
            } else if ("RECEIVE".equals(sendType)) {
                voipInfo = new VoipInfo(receiverName, agentUserId, latitude, longitude);
                voipInfo.setPicurl(agentHead);
                voipInfo.setPhone(phone);
            }
            IMMessage voipInfoIMMessage = new IMMessage();
            voipInfoIMMessage.setType(3);
            voipInfoIMMessage.setUserInfo(voipInfo);
            return new Gson().toJson(voipInfoIMMessage);
        }
        return null;
    }

    /**
     * 压缩本地图片并生成缩略图后发送
     */
    public void compressAndSendImage(final String filePath) {
        try {
            //暂存生成文件的名称
            File tmpFile = FileUtils.createImageFile(IMChatActivity.this, "QChat/Compress");
            File tmpThumbFile = FileUtils.createImageFile(IMChatActivity.this, "QChat/Thumb");
            File image = new File(filePath);
            InputStream imageStream = new FileInputStream(image);
            Bitmap bmpOrginal = BitmapFactory.decodeStream(imageStream);

            tmpFile.createNewFile();// 创建文件

            FileOutputStream outputStream = new FileOutputStream(tmpFile);
            // 第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差 ，第三个参数：保存压缩后的数据的流
            bmpOrginal.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);

            // 生成160*160以内的缩略图
            Matrix matrix = new Matrix();
            RectF src = new RectF(0, 0, bmpOrginal.getWidth(),
                    bmpOrginal.getHeight());
            RectF dst = new RectF(0, 0, 160, 160);
            // CENTER keeps the aspect ratio inside the 160 by 160 box. A 1200 by 800 image scales
            // by 160/1200 ≈ 0.133 to about 160 by 107.
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            // 创建缩放后的图片
            Bitmap bitmap = Bitmap.createBitmap(bmpOrginal, 0, 0,
                    bmpOrginal.getWidth(), bmpOrginal.getHeight(), matrix, true);
            tmpThumbFile.createNewFile();// 创建文件
            FileOutputStream thumbOutputStream = new FileOutputStream(
                    tmpThumbFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, thumbOutputStream);
            Message message = createMessage(receiverId);
            MediaMessageContent imgMessage = ImageMessage.obtain(
                    Uri.fromFile(tmpThumbFile), Uri.fromFile(tmpFile));
            imgMessage.setExtra(buildVoipExtra(agentUserId, receiverId, receiverName, agentHead));
            message.setContent(imgMessage);
            RongIMClient.getInstance().sendImageMessage(message, "您有一条新消息", "", new RongIMClient.SendImageMessageCallback() {

                @Override
                public void onAttached(final Message message) {
                    Logger.d("发送图片onAttached");
                    // Links the cached ImgInfo row, found by the message's local URI string, to
                    // the new local message id. That happens only when the local insert succeeded,
                    // meaning rowId is not -1.
                    ImgInfo imgInfo = ImgInfoSqlManager.getInstance().queryImgInfo(((ImageMessage) message.getContent()).getLocalUri().toString());
                    long rowId = IMessageSqlManager.insertMessage(message, 4, true);
                    Logger.d("发送图片rowId" + rowId);
                    //更新缓存中消息的messageid
                    if (rowId != -1) {
                        imgInfo.setMsglocalid(message.getMessageId() + "");
                        ImgInfoSqlManager.getInstance().updateImgInfo(imgInfo);
                        reloadMessages();
                    }
                }

                @Override
                public void onSuccess(final Message message) {
                    Logger.d("发送图片 onSuccess");
                    // Stores the server uid and sent time against the local row, then invalidates
                    // the session entry for this receiver before reloading.
                    IMessageSqlManager.updateMessageState(message.getMessageId(), message.getUId(), message.getSentTime(),
                            Message.SentStatus.SENT.ordinal());
                    IMessageSqlManager.invalidateSession(receiverId);
                    reloadMessages();
                    FileInputStream fis = null;
                    // The upload copy carries the compressed file as base64, read in one call
                    // sized by available(), plus the remote media URL.
                    try {
                        fis = new FileInputStream(tmpFile);
                        int length = fis.available();
                        byte[] buffer = new byte[length];
                        fis.read(buffer);
                        String base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
                        UploadIMMessage uploadIMMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.PICTURE.name(), agentUserId, receiverId, receiverName);
                        uploadIMMessage.setMessageUid(message.getUId());
                        uploadIMMessage.setMessage(base64);
                        uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                        uploadIMMessage.setPicture(message.getContent() != null && (ImageMessage) message.getContent() != null ? ((ImageMessage) message.getContent()).getMediaUrl().toString() : "");
                        if (imAction != null) {
                            imAction.uploadMessage(uploadIMMessage);
                        }

                    } catch (Exception ex) {
                        ExceptionReportUtil.report(getClass(), ex);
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
                public void onError(final Message message, final RongIMClient.ErrorCode errorCode) {
                    Logger.e("IMChatActivity发送图片onError");
                    // A failed send keeps its local row, now marked FAILED, with a null uid and a
                    // zero time.
                    IMessageSqlManager.updateMessageState(message.getMessageId(), null, 0, Message.SentStatus.FAILED.ordinal());
                    IMessageSqlManager.invalidateSession(receiverId);
                    reloadMessages();
                }

                @Override
                public void onProgress(final Message message, final int i) {

                }
            });
        } catch (Exception ex) {
            ExceptionReportUtil.report(IMChatActivity.class, ex);
        }
    }

    /**
     * Recording start cue: a tone that is stopped 200 ms later through a main-thread Handler, and
     * a 50 ms vibration.
     */
    private void prepareRecordingUi() {
        playTone(24, 200);
        new Handler().postDelayed(() -> stopTone(), 200);
        vibrate(50L);
    }

    // 暂停播放
    private void clearSelectedItem() {
        if (adapter != null) {
            adapter.stopPlayingVoice(-1);
        }
    }

    /**
     * Marks the session read on the voice thread, keeping the database write off the main thread.
     */
    private void markConversationRead() {
        voiceHandler.post(() -> IMessageSqlManager.markSessionRead(conversationId));
    }

    /**
     * Photo, camera and voice entry points all go through the generated dispatcher, which calls
     * accessStorage, accessCamera or changeTextToSpeech only once the permission is granted.
     */
    @Override
    public void onPhotoClick() {
        IMChatActivityPermissionsDispatcher.accessStorageWithPermissionCheck(IMChatActivity.this);
    }

    @Override
    public void onCameraClick() {
        IMChatActivityPermissionsDispatcher.accessCameraWithPermissionCheck(IMChatActivity.this);
    }

    /**
     * The chosen favourite comes back in onActivityResult under MSG_COLLECTION_RESULT and is sent
     * as a house card by handleCollectionResult.
     */
    @Override
    public void onCollectClick() {
        Intent intent = new Intent(this, QFMyCollectionNewActivity.class);
        intent.putExtra("activity_from_im_chat", true);
        startActivityForResult(intent, MSG_COLLECTION_RESULT);
    }

    @Override
    public void onSwitchToVoice(ValtaVanChatFooter footer) {
        IMChatActivityPermissionsDispatcher.changeTextToSpeechWithPermissionCheck(IMChatActivity.this, footer);
    }

    @Override
    public void onSendMessage(CharSequence sendText) {
        sendTextMessage(sendText, agentUserId, receiverId, receiverName, agentHead);
    }

    /**
     * Returns recordState. The polling loop and every recording step check this before acting.
     */
    public int initServices() {
        return recordState;
    }

    /**
     * Each call cancels the pending message and posts a new one 200 ms ahead, so a burst of calls
     * leaves only the last. IMChatHandler takes no action for it.
     */
    @Override
    public void onVolumeChanged() {
        Logger.d("onVoiceRecordStart...");
        uiHandler.removeMessages(MSG_VOICE_START_DELAY);
        uiHandler.sendEmptyMessageDelayed(MSG_VOICE_START_DELAY, 200);
    }

    /**
     * A new voice file is created on every call. The rest runs only if not already recording. The
     * state is set before startRecordThread, because the polling loop exits at once if it sees
     * anything other than STATE_RECORDING. A failure in prepare or start is reported together with
     * the user's phone.
     */
    @Override
    public void onRecordBegin() {
        try {
            Logger.d("onVoiceRecordInit...");
            voiceFile = FileUtils.createVoiceFile(IMChatActivity.this, "QChat/Send");
            voiceFilePath = voiceFile.getPath();
            Logger.d("发消息语音文件路径是" + voiceFilePath);
            if (initServices() != STATE_RECORDING) {
                setRecordState(STATE_RECORDING);
                //清空当前取消当前选择的语音消息
                clearSelectedItem();
                prepareRecordingUi();
                //滚动列表到底部
                lv_im_chat.setSelection(lv_im_chat.getBottom());
                // The record popup height is the parent layout height minus the footer height.
                valtaVanChatFooter.showRecordPopup(findViewById(R.id.llParent).getHeight() - valtaVanChatFooter.getHeight());
                initMediaRecorder();
                mediaRecorder.prepare();
                mediaRecorder.start();
                startRecordThread();
            }
        } catch (Exception e) {
            String phone = CacheManager.getUserInfo().getPhone();
            ExceptionReportUtil.report(IMChatActivity.class, e,
                    phone + "录制语音失败");
        }
    }

    /**
     * MediaRecorder requires the audio source before the output format, and the format before the
     * encoder and output file, so the order of these setters matters. AMR narrow-band at 8000 Hz
     * produces the file that sendVoiceMessage later measures with getAmrDuration.
     */
    void initMediaRecorder() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);// 设置输出文件的格式为amr
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);// 设置音频编码格式
        mediaRecorder.setOutputFile(voiceFile.getPath()); // 设置输出文件
        // 设置语音采样率8000
        mediaRecorder.setAudioSamplingRate(8000);
    }

    /**
     * Starts a new thread per recording. It ends by itself once the state leaves STATE_RECORDING
     * or the recorder is set to null.
     */
    void startRecordThread() {
        // 得到当前音量
        new Thread(recordRunnable).start();
    }

    @Override
    public void onRecordEnd() {
        // 结束录音
        finishVoiceRecord(false);
    }

    @Override
    public void onRecordCancel() {
        // 取消录音
        finishVoiceRecord(true);
    }

    /**
     * Acts only while recording. Stopping is queued on voiceHandler first, and the send is queued
     * behind it on the same thread and then passed to the main thread. This means sendVoiceMessage
     * always runs after the recorder has stopped and, on cancel, after the file has been deleted.
     * onPause calls this with false, so a recording in progress when the screen is left is sent.
     */
    private void finishVoiceRecord(boolean isCancel) {
        if (initServices() == STATE_RECORDING) {
            cancelRecording(isCancel);
            // 发送语音消息
            voiceHandler.post(() -> uiHandler.post(() -> sendVoiceMessage(isCancel)));
        }
    }

    /**
     * On the voice thread, deletes the file first when cancelling, then stops the recorder. With
     * the file gone, sendVoiceMessage finds no file and, because isCancel is true, just resets the
     * footer.
     */
    private void cancelRecording(boolean cancel) {
        voiceHandler.post(() -> {
            if (cancel) {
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

    /**
     * stop throws a RuntimeException when no valid audio has been captured yet, such as right
     * after start. That exception is reported, and release and null still run, so the polling loop
     * ends either way.
     */
    void stopRecording() {
        try {
            mediaRecorder.stop();//停止录音
        } catch (Exception e) {
            ExceptionReportUtil.report(IMChatActivity.class, e);
        }
        mediaRecorder.release();//释放
        mediaRecorder = null;
    }

    /**
     * Handles MSG_PERMISSION_BUNDLE by asking for RECORD_AUDIO before startCall reads the bundle.
     */
    private void restorePermissionBundle(Bundle bundle) {
        IMChatActivityPermissionsDispatcher.startCallWithPermissionCheck(IMChatActivity.this, bundle);
    }

    private void sendHouseMessage(HouseMessage houseMessage) {
        sendHouseShare(houseMessage, agentUserId, receiverId, receiverName, agentHead);
    }

    /**
     * Voice input is shown only after RECORD_AUDIO has been granted.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void changeTextToSpeech(ValtaVanChatFooter footer) {
        footer.collapseInput();
    }

    /**
     * Opens the VR view for the house card stored under "houseMessage". It does nothing when the
     * bundle or the card is missing.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void startCall(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        HouseMessage houseMessage = (HouseMessage) bundle.getSerializable("houseMessage");
        if (houseMessage == null) {
            return;
        }

        startActivity(buildVRIntent(houseMessage));
    }

    /**
     * The three denial and never-ask-again pairs follow one pattern: a toast on denial, and a
     * dialog linking to the app settings once the system will no longer prompt.
     */
    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void onRecordAudioDenied() {
        NToast.show(activity, "拒绝后无法录音");
    }

    //录音权限
    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    void onRecordAudioNeverAskAgain() {
        new AlertDialog.Builder(this).setPositiveButton("去设置", (dialog, which) -> {
            dialog.cancel();
            PermissionUtils.openAppSettings(getApplicationContext());
        })
                .setCancelable(true).setMessage("未取得录音权限,请去应用权限设置中打开权限。")
                .show();
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void accessCamera() {
        takePhoto(); //启动相机
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        NToast.show(activity, "拒绝后无法调用相机");
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNeverAskAgain() {
        new AlertDialog.Builder(IMChatActivity.this).setPositiveButton("去设置", (dialog, which) -> {
            dialog.cancel();
            PermissionUtils.openAppSettings(getApplicationContext());
        })
                .setCancelable(true).setMessage("未取得您的使用权限,无法开启相机。请去应用权限设置中打开权限。")
                .show();
    }

    /**
     * Gallery pick from MediaStore, gated on WRITE_EXTERNAL_STORAGE. The chosen URI returns under
     * REQUEST_CODE_IMAGE.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void accessStorage() {
        // 选择图片
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent,
                REQUEST_CODE_IMAGE);
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStorageDenied() {
        NToast.show(this, "拒绝后无法发送图片");
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStorageNeverAskAgain() {
        new AlertDialog.Builder(IMChatActivity.this).setPositiveButton("去设置", (dialog, which) -> {
            dialog.cancel();
            PermissionUtils.openAppSettings(getApplicationContext());
        })
                .setCancelable(true).setMessage("未取得您的存储使用权限,无法发送图片。请去应用权限设置中打开权限。")
                .show();
    }

    /**
     * Results other than OK are ignored. Camera and gallery results are turned into a file path
     * and sent as an image. Collection and forward results are handled by their own methods and
     * return early. An unknown request code falls through with a null path and shows the file
     * toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) { // 此处的 RESULT_OK 是系统自定义得一个常量
            return;
        }
        String path = null;
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:// 发送照片
                // The camera leaves no data intent, so the file created in takePhoto is checked
                // instead.
                if (originalImageFile == null || !originalImageFile.exists()) {
                    return;
                }
                path = originalImageFile.getAbsolutePath(); // 获取图片路径
                Logger.e(path);
                break;
            case REQUEST_CODE_IMAGE:
                if (data == null) {
                    return;
                }
                Uri selectImageUri = data.getData();
                if (selectImageUri != null) {
                    path = getRealPathFromUri(selectImageUri);
                }
                break;
            case MSG_COLLECTION_RESULT:
                handleCollectionResult(data);
                return;
            case REQUEST_FORWARD_TEXT:
            case REQUEST_FORWARD_HOUSE:
            case REQUEST_FORWARD_IMAGE:
                handleForwardResult(requestCode, data);
                return;
            default:
                break;
        }

        // An empty path covers an unresolvable URI, a missing camera file and any unknown request
        // code.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(IMChatActivity.this,
                    R.string.toast_file_exist,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the file extension is checked, not the content.
        if (!isImageFile(path)) {
            Toast.makeText(IMChatActivity.this,
                    R.string.toast_no_format,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        //压缩并发送图片
        compressAndSendImage(path);
    }

    /**
     * The soft keyboard starts hidden. Only the views are set up here; message loading waits for
     * the permission query callback started in initChatView.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_chat);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initChatView();
    }

    //请求读已消息回执
    void requestReadReceipt() {
        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, TASK_REQ_READ_RECEIPT);
    }

    /**
     * Gaps are saved, keyed by selfUserId and receiverId, only when at least one remains.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeFaults != null && timeFaults.size() > 0) {
            TimeFaultUtil.saveTimeFaults(IMChatActivity.this, timeFaults, selfUserId, receiverId);
        }
        try {
            clearSelectedItem();
            valtaVanChatFooter.unregisterKeyboardObserver();
        } catch (Exception e) {
            ExceptionReportUtil.report(IMChatActivity.class, e);
        }
    }

    /**
     * If the permission query fails, chatting is allowed and startup continues as if the
     * permission were granted.
     */
    @Override
    public void onError() {
        //查询权限失败时默认有权限
        qchatEnabled = true;
        initChatData();
    }

    /**
     * The first back press closes an open footer panel. Only when no panel is open does back reach
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (valtaVanChatFooter != null && valtaVanChatFooter.isAnyPanelChecked()) {
                valtaVanChatFooter.closePanels();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Mirrors onResume: the enabled flag goes back to true, the open-contact preference is
     * cleared, playback stops, and an active recording is finished and sent.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Logger.d(TAG, "IMChatActivity onPause()执行...");
        Constant.IS_ENABLED_FLAG = true;
        saveReceiverId(null);
        clearSelectedItem();
        finishVoiceRecord(false);
    }

    /**
     * Delivered on the main thread through EventBus, which the isEventBusEnabled override enables.
     * Only events for the open receiverId reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewMessage(NewMessageReceiveEvent event) {
        Logger.e(TAG, "聊天页收到融云消息 onReceiveNewMessage.... ");
        if (event != null) {
            String evtReceiverId = event.getReceiverId();
            if (!TextUtils.isEmpty(evtReceiverId) && evtReceiverId.equals(receiverId)) {
                new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, TASK_RECEIVE_MSG);
            }
        }
    }

    /**
     * Pull-down handler. When the oldest shown message lies in the last gap, older history comes
     * from the server; otherwise the next local page is loaded. A refresh already in progress is
     * ignored.
     */
    @Override
    public void onRefresh() {
        if (lv_im_chat.isRefreshing()) {
            Logger.e("正在下拉加载中，请注意节奏");
            return;
        }
        if (isInTimeFault()) {
            Logger.e("加载服务端消息");
            loadHistoryMessages(false);
        } else {
            //查询更多消息
            Logger.e("加载本地数据库消息消息");
            new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, TASK_REFRESH_MSG);
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        IMChatActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reconnects if the client is no longer logged in, marks the conversation read, stores the
     * open contact id and clears the notification. onPause undoes the flag and the contact id.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 判断融云通讯是否被顶
        if (!ValtavanApplication.getInstance().isLoggedIn()) {
            connectRongCloud();
        }
        Constant.IS_ENABLED_FLAG = false;
        markConversationRead();
        saveReceiverId(receiverId);
        ECNotificationManager.getInstance().cancelNotification();
    }

    //创建message
    private Message createMessage(String targetId) {
        // 判断融云通讯是否被顶
        if (!ValtavanApplication.getInstance().isLoggedIn()) {
            connectRongCloud(); //重连云通讯
        }
        Message message = new Message();
        message.setSenderUserId(!TextUtils.isEmpty(MySharedPreferences.getString(activity, CacheManager.Keys.RONG_USER_ID)) ? MySharedPreferences.getString(activity, CacheManager.Keys.RONG_USER_ID) : "");
        message.setTargetId(targetId);
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        message.setMessageDirection(Message.MessageDirection.SEND);
        return message;
    }

    /**
     * Case-insensitive extension check for .jpg, .png, .gif and .jpeg.
     */
    private boolean isImageFile(final String path) {
        return path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".png") || path.toLowerCase().endsWith(".gif")
                || path.toLowerCase().endsWith(".jpeg");
    }

    /**
     * Stores the contact whose chat is open, or null once paused.
     */
    private void saveReceiverId(String receiverId) {
        MySharedPreferences.saveString(activity, MySharedPreferences.PreferenceKeys.imchatCurrentContactId, receiverId);
    }

    public void setRecordState(int state) {
        recordState = state;
    }

    /**
     * Answers an agent's phone request with a JSON IMMessage of type 6, carrying this user's name,
     * id, the phone and the accept state. A loading dialog stays up until either callback. On
     * success, the original request's uid is sent to IMAction with the state. Unlike the other
     * sends, onAttached writes nothing to IMessageSqlManager.
     */
    void sendReplyPhone(String phone, int state, String imMsgUid) {
        LoadDialog.show(activity);
        IMMessage imMessage = new IMMessage();
        imMessage.setType(6);    //回复手机号消息类型为6
        ReplyPhoneMessage replyPhoneMessage = new ReplyPhoneMessage();
        replyPhoneMessage.setName(CacheManager.getUserInfo().getName());
        replyPhoneMessage.setPhone(phone);
        replyPhoneMessage.setUserId(CacheManager.getUserInfo().getId());
        //是否接受
        replyPhoneMessage.setState(state);
        imMessage.setReplyPhone(replyPhoneMessage);
        Message returnPhoneMessage = createMessage(receiverId);
        TextMessage textMessage = new TextMessage(new Gson().toJson(imMessage));
        textMessage.setExtra(buildVoipExtra(agentUserId, receiverId, receiverName, agentHead));
        returnPhoneMessage.setContent(textMessage);
        RongIMClient.getInstance().sendMessage(returnPhoneMessage, "您有一条新消息", "", new IRongCallback.ISendMessageCallback() {

            @Override
            public void onAttached(final Message message) {
                Logger.d("消息存库成功");
            }

            @Override
            public void onSuccess(final Message message) {
                Logger.t(TAG).e("回复经纪人请求成功");
                LoadDialog.dismiss(activity);
                if (imAction != null) {
                    imAction.updateRequestStatus(imMsgUid, String.valueOf(state));
                }
                reloadMessages();
            }

            @Override
            public void onError(final Message message, final RongIMClient.ErrorCode errorCode) {
                Logger.t(TAG).e("回复经纪人请求失败");
                LoadDialog.dismiss(activity);
                reloadMessages();
            }
        });
    }

    //从服务端同步历史消息
    List<Message> loadHistoryMessages(boolean isFirstLoad) {
        UserInfo userInfo = CacheManager.getUserInfo();
        HashMap params = new HashMap<>();
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("accountLinkId", userInfo != null ? userInfo.getAccountLinkId() : null);
        params.put("personId", agentUserId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        ((ObservableSubscribeProxy<QFJSONResult<QChatMessageResponse>>) RetrofitUtil.getInstance().getRetrofit()
                .create(QChatService.class).getHistoryMessages(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(this)))
                .subscribe(new Observer<QFJSONResult<QChatMessageResponse>>() {
                    @Override
                    public void onNext(QFJSONResult<QChatMessageResponse> result) {
                        progressLoading.setVisibility(View.GONE);
                        if (result != null && result.getResult() != null) {
                            List<QChatMessage> list = result.getResult().getList();
                            if (list != null && !list.isEmpty()) {
                                // After reversing, index 0 is taken as the oldest fetched message.
                                Collections.reverse(list);
                                // When the server reports more than one page, the span from
                                // startTime back to the oldest fetched message is recorded as a
                                // gap. For example, with startTime "1000" and an oldest fetched
                                // time of "4000", an empty list gains (1000, 4000); otherwise the
                                // last gap's end becomes "4000". A missing startTime falls back to
                                // the server's minMsgTime.
                                if (result.getResult().getPageCount() > 1) {
                                    endTime = list.get(0).getCreateTime();
                                    if (TextUtils.isEmpty(startTime)) {
                                        startTime = result.getResult().getMinMsgTime();
                                    }
                                    if (timeFaults == null) {
                                        timeFaults = new ArrayList<>();
                                    }
                                    if (timeFaults.isEmpty()) {
                                        timeFaults.add(new TimeFaultBean(startTime, endTime));
                                    } else {
                                        timeFaults.get(timeFaults.size() - 1).setEndTime(endTime);
                                    }
                                    Logger.e(timeFaults.size() + "个断层\n最后一个断层："
                                            + timeFaults.get(timeFaults.size() - 1).toString());
                                } else if (timeFaults != null && timeFaults.size() > 0 && endTime != null
                                        && endTime.equalsIgnoreCase(timeFaults.get(timeFaults.size() - 1).getEndTime())) {
                                    timeFaults.remove(timeFaults.size() - 1);
                                    Logger.e("删除最后断层");
                                }
                                for (int i = 0; i < list.size(); i++) {
                                    QChatMessage chatMessage = list.get(i);
                                    saveServerMessage(chatMessage);
                                }
                                new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR,
                                        isFirstLoad ? TASK_FIRST_LOAD_SERVER : TASK_REFRESH_MSG);
                            } else {
                                // An empty page clears endTime and stops the refresh spinner
                                // without reloading the list.
                                endTime = "";
                                lv_im_chat.onRefreshComplete();
                            }
                        } else {
                            lv_im_chat.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressLoading.setVisibility(View.GONE);
                        Logger.e("获取Q房历史消息失败" + e.getMessage());
                        lv_im_chat.onRefreshComplete();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Logger.i("onSubscribe ");
                    }
                });
        return null;
    }

    //将服务端消息转换为融云消息并存入本地数据库
    private Message saveServerMessage(QChatMessage chatMessage) {
        HouseMessage houseContent = null;
        Message message = null;
        if (chatMessage == null) {
            return null;
        }
        if (TextUtils.isEmpty(chatMessage.getMsgUid())) {
            return null;
        }
        // The extra card is built from the message's destination, so sent and received messages
        // carry different people.
        String extra = buildVoipInfoJson(chatMessage.getDestination());
        int msgType = chatMessage.getMsgType();
        if (1 == msgType) {
            IMMessage textIMMessage = new IMMessage();
            textIMMessage.setType(1);
            textIMMessage.setMessage(chatMessage.getContent());
            TextMessage textMessage = new TextMessage(new Gson().toJson(textIMMessage));
            textMessage.setExtra(extra);
            message = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, textMessage);
        } else if (2 == chatMessage.getMsgType()) {
            QChatMessage.HouseMessage house = chatMessage.getHouse();
            if (house != null) {
                // Only type 1 carries the transaction, target and VR fields. Type 2 is also tagged
                // "RENT", and type 3 keeps the raw price. An unknown house type, or a missing
                // house, still produces a house message, with a null card.
                switch (house.getType()) {
                    case 1:
                        houseContent = new HouseMessage(1, house.getThumbnail(), house.getTitle(), house.getApartment(),
                                house.getArea(), StringUtils.formatNumber("" + house.getPrice()), house.getUrl(),
                                house.getId(), house.getCity());
                        houseContent.setTransactionType(house.getBizType());
                        houseContent.setTargetId(house.getTargetId());
                        houseContent.setVrModelId(house.getVrModelId());
                        houseContent.setVrModelUrl(house.getVrModelUrl());
                        break;
                    case 2:
                        houseContent = new HouseMessage(2, house.getThumbnail(), house.getTitle(),
                                house.getApartment(), house.getArea(), StringUtils.formatNumber(house.getPrice()),
                                house.getUrl(), house.getId(), house.getCity());
                        houseContent.setBizType("RENT");
                        houseContent.setTransactionType(house.getBizType());
                        break;
                    case 3:
                        houseContent = new HouseMessage(3, house.getThumbnail(), house.getTitle(),
                                house.getApartment(), house.getArea(), house.getPrice(), house.getUrl(),
                                house.getId(), house.getCity());
                        break;
                    case 4:
                        houseContent = new HouseMessage(4, house.getThumbnail(), house.getTitle(),
                                house.getApartment(), house.getArea(), StringUtils.formatNumber(house.getPrice()),
                                house.getUrl(), house.getId(), house.getCity());
                        break;
                    case 5:
                        houseContent = new HouseMessage(5, house.getThumbnail(), house.getTitle(),
                                house.getApartment(), house.getArea(),
                                StringUtils.formatNumber(house.getPrice()), house.getUrl(), house.getId(),
                                house.getCity());
                        break;
                    default:
                        break;
                }
            }
            IMMessage houseIMMessage = new IMMessage();
            houseIMMessage.setType(2);
            houseIMMessage.setHouse(houseContent);
            TextMessage textMessage = new TextMessage(new Gson().toJson(houseIMMessage));
            textMessage.setExtra(extra);
            message = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, textMessage);
        } else if (6 == chatMessage.getMsgType()) {
            IMMessage requestIMMessage = new IMMessage();
            requestIMMessage.setType(5);
            RequestPhoneMessage requestPhoneMessage = new RequestPhoneMessage();
            requestPhoneMessage.setName(receiverName);
            requestIMMessage.setRequestPhone(requestPhoneMessage);
            TextMessage textMessage = new TextMessage(new Gson().toJson(requestIMMessage));
            textMessage.setExtra(extra);
            message = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, textMessage);
        } else if (10 == chatMessage.getMsgType()) {
            ImageMessage imageMessage = ImageMessage.obtain();
            imageMessage.setBase64(chatMessage.getContent());
            if (!TextUtils.isEmpty(chatMessage.getPictureUrl())) {
                imageMessage.setRemoteUri(Uri.parse(chatMessage.getPictureUrl()));
            }
            // The thumbnail URL, when present, serves as both the thumbnail and the local URI;
            // otherwise the picture URL fills both.
            if (!TextUtils.isEmpty(chatMessage.getThumbUrl())) {
                imageMessage.setThumUri(Uri.parse(chatMessage.getThumbUrl()));
                imageMessage.setLocalUri(Uri.parse(chatMessage.getThumbUrl()));
            } else if (!TextUtils.isEmpty(chatMessage.getPictureUrl())) {
                imageMessage.setThumUri(Uri.parse(chatMessage.getPictureUrl()));
                imageMessage.setLocalUri(Uri.parse(chatMessage.getPictureUrl()));
            }
            imageMessage.setExtra(extra);
            message = new Message();
            message.setContent(imageMessage);
        } else if (11 == chatMessage.getMsgType()) {
            try {
                File file = FileUtils.createVoiceFile(this, "QChat/Receive");
                Logger.d("同步语音文件路径是" + file.getPath());
                // Voice is stored only when the file exists and the content is non-empty.
                // Otherwise message stays null and nothing is inserted.
                if (file != null && file.exists() && !TextUtils.isEmpty(chatMessage.getContent())) {
                    Logger.d("从Q房服务端获取的融云语音消息内容是" + chatMessage.getContent());
                    try {
                        // The content is base64 audio, decoded into the new file under
                        // QChat/Receive. Any failure from decoding onward replaces the voice with
                        // a text message saying the voice is damaged.
                        byte[] bytes = Base64.decode(chatMessage.getContent().getBytes(), Base64.DEFAULT);
                        FileOutputStream outputStream = null;
                        try {
                            outputStream = new FileOutputStream(file);
                            outputStream.write(bytes);
                        } catch (Exception e) {
                            ExceptionReportUtil.report(getClass(), e, CacheManager.getUserInfo().getPhone());
                        } finally {
                            // 文件流未创建时此处抛出异常，按语音损坏处理
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        VoiceMessage voiceMessage = VoiceMessage.obtain(Uri.fromFile(file), chatMessage.getDuration());
                        voiceMessage.setBase64(chatMessage.getContent());
                        voiceMessage.setExtra(extra);
                        message = new Message();
                        message.setContent(voiceMessage);
                    } catch (Exception e) {
                        ExceptionReportUtil.report(getClass(), e, CacheManager.getUserInfo().getPhone());
                        IMMessage textIMMessage = new IMMessage();
                        textIMMessage.setType(1);
                        textIMMessage.setMessage("语音已损坏");
                        TextMessage textMessage = new TextMessage(new Gson().toJson(textIMMessage));
                        textMessage.setExtra(extra);
                        message = Message.obtain(receiverId, Conversation.ConversationType.PRIVATE, textMessage);
                    }
                }
            } catch (Exception e) {
                ExceptionReportUtil.report(IMChatActivity.class, e, CacheManager.getUserInfo().getPhone());
            }
        }
        if (message != null) {
            message.setUId(chatMessage.getMsgUid());
            // createTime must be a number of millis. It becomes the sent time, which ordering and
            // gap checks rely on.
            message.setSentTime(Long.parseLong(chatMessage.getCreateTime()));
            message.setConversationType(Conversation.ConversationType.PRIVATE);
            // "SEND" uses this user's stored id as the sender, and "RECEIVE" uses the agent's. Any
            // other destination leaves the sender unset and is treated as received.
            if ("SEND".equals(chatMessage.getDestination())) {
                message.setSenderUserId(!TextUtils.isEmpty(MySharedPreferences.getString(activity, CacheManager.Keys.RONG_USER_ID))
                        ? MySharedPreferences.getString(activity, CacheManager.Keys.RONG_USER_ID) : "");
                message.setTargetId(receiverId);
            } else if ("RECEIVE".equals(chatMessage.getDestination())) {
                message.setTargetId(receiverId);
                message.setSenderUserId(receiverId);
            }
            message.setMessageDirection("SEND".equals(chatMessage.getDestination()) ? Message.MessageDirection.SEND
                    : Message.MessageDirection.RECEIVE);
            // readStatus 1 becomes READ and anything else SENT. The local status passed to
            // insertMessage is 1 for received messages and 4 otherwise, and the server's request
            // result is stored with the row.
            message.setSentStatus(chatMessage.getReadStatus() == 1 ? Message.SentStatus.READ : Message.SentStatus.SENT);
            int messageStatus = "RECEIVE".equals(chatMessage.getDestination()) ? 1 : 4;
            saveAgentInfo(extra, message.getMessageDirection(), message.getSenderUserId());
            long rowId = IMessageSqlManager.insertMessage(message, messageStatus, false, chatMessage.getRequestResult());
            Logger.e("服务端请求的消息历史记录插入本地数据库：" + rowId + (rowId > 0L ? "成功:" : "失败:" + rowId));
        }
        return message;
    }

    /**
     * Parses the message extra back into an IMMessage and saves its card as a contact, whose voip
     * id is the message's sender. An empty extra, or a card without user info, saves nothing.
     */
    private void saveAgentInfo(String extra, Message.MessageDirection direction, String senderUserId) {
        if (!TextUtils.isEmpty(extra)) {
            Logger.d("调用saveAgentInfo存储经纪人信息到数据库");
            VoipInfo userInfo = new Gson().fromJson(extra, IMMessage.class).getUserInfo();
            if (userInfo != null) {
                try {
                    userInfo.setVoipId(senderUserId);
                    ContactSqlManager.insertContact(userInfo, direction);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads a page of local messages for the chosen task. doInBackground resolves the session id,
     * marks it read and queries rows, then reverses them to oldest-first. onPostExecute merges the
     * rows into messageList by loadType, refreshes the adapter, reports read uids, scrolls, and
     * may start the first server sync or the one-time house or photo send.
     */
    class IMListAsyncTask extends AsyncTask<String, Void, ArrayList<Message>> {
        /**
         * Outcome code for onPostExecute. -1 means fetch from the server instead, 0 replace and
         * scroll to the bottom, 1 rebuild after a delete, 3 prepend an older page, 4 first local
         * load, and 5 a read-receipt reload. It shadows the activity field of the same name.
         */
        private int loadType = 0;

        @Override
        protected ArrayList<Message> doInBackground(String... params) {
            ArrayList<Message> temp = null;
            Logger.d("执行加载消息任务......");
            conversationId = ConversationSqlManager.querySessionId(receiverId);
            //标记好友会话所有信息为已读
            IMessageSqlManager.markSessionRead(conversationId);
            switch (params[0]) {
                case TASK_FIRST_COME_MSG:
                    //第一次进入页面加载本地数据库总数量20
                    temp = IMessageSqlManager.queryMessages(receiverId, PAGE_SIZE, 0);
                    Logger.e("----首次加载本地消息");
                    loadType = 4;
                    break;
                //接收到新消息时重新查询最新消息
                case TASK_RECEIVE_MSG:
                    temp = IMessageSqlManager.queryMessages(receiverId, PAGE_SIZE, 0);
                    messageOffset = 0;
                    loadType = 0;
                    break;
                //下拉刷新加载更多本地消息
                case TASK_REFRESH_MSG:
                    // Offset trace: after a first load of 20 rows the offset is 0, a refresh moves
                    // it to 20, and if only 5 rows come back it drops by 15 to 5. The next
                    // refresh, with 25 shown, sets it to 25. A list under 20 rows sets the offset
                    // to its size.
                    if (messageList != null && messageList.size() >= PAGE_SIZE) {
                        messageOffset += PAGE_SIZE;
                    } else {
                        messageOffset = messageList.size();
                    }
                    temp = IMessageSqlManager.queryMessages(receiverId, PAGE_SIZE, messageOffset);
                    if (temp != null && temp.size() != 0) {
                        if (temp.size() < PAGE_SIZE) {
                            messageOffset -= (PAGE_SIZE - temp.size());
                        }
                        Logger.e("本地数据库起始查询位置" + messageOffset);
                        // A page that runs past the last gap stretches that gap and switches to a
                        // server fetch. In that case this page is not shown.
                        if (adjustTimeFaultRange(temp)) {
                            Logger.e("重新调整断层时间");
                            loadType = -1;
                        } else {
                            loadType = 3;
                        }
                    } else {
                        // No older local rows remain. The server is asked for anything before the
                        // oldest shown message by clearing startTime and setting endTime to that
                        // message's time.
                        messageOffset -= PAGE_SIZE;
                        startTime = null;
                        if (messageList != null && messageList.size() > 0) {
                            endTime = String.valueOf(messageList.get(0).getSentTime());
                            Logger.e("本地消息已到达顶部，把本地第一条消息作为endtime查询向上是否还有服务端是否还有没同步下来的");
                        }
                        loadType = -1;
                    }
                    break;
                //同步服务端消息后重新加载本地消息
                case TASK_FIRST_LOAD_SERVER:
                    temp = IMessageSqlManager.queryMessages(receiverId, PAGE_SIZE, 0);
                    Logger.e("----首次请求服务端消息");
                    messageOffset = 0;
                    loadType = 0;
                    break;
                //删除消息后重新查询
                case TASK_DEL_MSG:
                    if (messageList != null && messageList.size() > 0) {
                        // After a delete, one row fewer than currently shown is re-read from the
                        // newest. loadType 1 clears the list before adding the rows.
                        temp = IMessageSqlManager.queryMessages(receiverId, messageList.size() - 1, 0);
                    }
                    loadType = 1;
                    break;
                case TASK_REQ_READ_RECEIPT:
                    temp = IMessageSqlManager.queryMessages(receiverId, PAGE_SIZE, 0);
                    messageOffset = 0;
                    loadType = 5;
                    break;
            }
            if (temp != null) {
                Collections.reverse(temp); //按照从低到高排序
            }
            Logger.e("当次查询到" + (temp != null ? String.valueOf(temp.size()) : 0) + "条数据");
            return temp;
        }

        @Override
        protected void onPostExecute(ArrayList<Message> messagesParam) {
            super.onPostExecute(messagesParam);
            //断层重新更新成功，去拉取服务端数据
            if (loadType == -1) {
                loadHistoryMessages(false);
                return;
            }
            if (loadType == 1 && messageList != null) {
                //清空原有消息列表
                messageList.clear();
            }
            //添加本地查询到的数据如果不为空
            if (messagesParam != null && !messagesParam.isEmpty() && messageList != null) {
                // Full reloads replace the list, while an older page is inserted at the front. For
                // the full-reload types, an empty result leaves the old list in place rather than
                // clearing it.
                if (loadType == 0 || loadType == 4 || loadType == 5) {
                    messageList.clear();
                    messageList.addAll(messagesParam);
                } else {
                    messageList.addAll(0, messagesParam);
                }
            }
            adapter.replaceAll(messageList);
            // With nothing to show, the tip header is added unless dismissed. A blocked user sees
            // the blocked-user tip instead of the list.
            if (messageList == null || (messageList != null && messageList.isEmpty())) {
                //无本地消息也添加提示tip
                if (!tipDismissed && lv_im_chat.getHeaderViewsCount() == 1) {
                    lv_im_chat.addHeaderView(tipView);
                }
                if (!qchatEnabled) {
                    lv_im_chat.setVisibility(View.GONE);
                    tvBlackUserTip.setVisibility(View.VISIBLE);
                }
            } else {
                // Reports every received message and every sent message already marked READ. The
                // uids are comma-joined, for example "u1,u2,u3", and posted with this user's id to
                // the read receipt URL after every load that leaves the list non-empty.
                if (messageList != null && !messageList.isEmpty()) {
                    //上报已读消息
                    Map<String, String> params = new HashMap<>();
                    StringBuilder msgUidBuilder = new StringBuilder();
                    for (Message message : messageList) {
                        if ((Message.MessageDirection.SEND == message.getMessageDirection() && Message.SentStatus.READ == message.getSentStatus())
                                || Message.MessageDirection.RECEIVE == message.getMessageDirection()) {
                            msgUidBuilder.append(message.getUId());
                            msgUidBuilder.append(",");
                        }
                    }
                    if (msgUidBuilder.length() != 0) {
                        msgUidBuilder.deleteCharAt(msgUidBuilder.length() - 1);
                        params.put("messageUids", msgUidBuilder.toString());
                        params.put("userId", CacheManager.getUserInfo() != null ? CacheManager.getUserInfo().getId() : "");
                        try {
                            String messageUrl = IUrlRes.getReadReceiptUrl();
                            PostFormBuilder builder = OkHttpUtils.post().url(messageUrl);
                            builder.params(params).build().execute(new Callback() {

                                @Override
                                public void onError(final Call call,
                                                    final Exception e, final int id) {
                                    Logger.e("Q房已读消息回执onError" + e.getMessage());
                                }

                                @Override
                                public void onResponse(final Object response, final int id) {
                                    if (response == null) {
                                        Logger.d("Q房已读消息回执失败");
                                    } else if (response instanceof QFJSONResult) {
                                        QFJSONResult resultResponse = (QFJSONResult) response;
                                        if (resultResponse.isSucceed()) {
                                            Logger.d("Q房已读消息回执状态是" + resultResponse.getStatus());
                                        } else {
                                            Logger.d("Q房已读消息回执失败" + resultResponse.getStatus());
                                        }
                                    }
                                }

                                @Override
                                public Object parseNetworkResponse(Response response, int id)
                                        throws Exception {
                                    // Runs on the HTTP thread and parses the whole body as
                                    // QFJSONResult. onResponse then only logs the status.
                                    String jsonText = response.body().string();
                                    Gson gson = new Gson();
                                    QFJSONResult resultBean = gson.fromJson(jsonText,
                                            new TypeToken<QFJSONResult>() {
                                            }.getType());
                                    return resultBean;
                                }
                            });
                        } catch (Exception e) {
                            ExceptionReportUtil.report(IMListAsyncTask.class, e, "Q房已读消息回执异常");
                        }
                    }
                }
            }
            //加载服务端或接收新消息后发送已读回执
            boolean isUptResult = false;
            // Scroll position by outcome. Only types 0 and 4 set isUptResult, so only they send a
            // RongIMClient read receipt below.
            switch (loadType) {
                case 0:
                    if (messageList != null && messageList.size() > 0) {
                        lv_im_chat.setSelection(lv_im_chat.getBottom());
                    }
                    isUptResult = true;
                    break;
                case 1:
                    //删除后定位到删除的位置
                    lv_im_chat.setSelection(selectedPosition);
                    break;
                case 2:
                    lv_im_chat.setSelection(0);
                    break;
                // Keeps the view on the message that was topmost before the prepend. After 20 rows
                // are prepended, position 20 is that same message.
                case 3:
                    if (messagesParam != null && messagesParam.size() > 1) {
                        lv_im_chat.setSelection(messagesParam.size());
                    } else {
                        lv_im_chat.setSelection(0);
                    }
                    break;
                // The first local load anchors startTime at the newest local message and then
                // starts the first server sync, so only newer server messages are requested. The
                // spinner is hidden here only if local rows exist; otherwise the sync hides it.
                case 4:
                    if (messageList != null && messageList.size() > 0) {
                        progressLoading.setVisibility(View.GONE);
                        lv_im_chat.setSelection(lv_im_chat.getBottom());
                    }
                    updateLastSentTime();
                    //首次进入页面先同步消息
                    loadHistoryMessages(true);
                    isUptResult = true;
                    break;
                case 5:
                    if (messageList != null && messageList.size() > 0) {
                        lv_im_chat.setSelection(lv_im_chat.getBottom());
                    }
                    break;
                default:
                    lv_im_chat.setSelection(lv_im_chat.getBottom());
                    break;
            }
            //停止刷新
            lv_im_chat.onRefreshComplete();
            // 发送房源详情
            if (isHouseIntent()) {
                if (sendHouseCount == 0) {
                    Logger.d("房源详情页进入发送房源...");
                    new SendHouseDetailTask()
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else if (isSharePhotoIntent()) {
                if (sendHouseCount == 0) {
                    final String photoFilePath = getIntent().getStringExtra("photo_file_path");
                    sendHouseCount++;
                    compressAndSendImage(photoFilePath);
                }
            }
            // The receipt carries the newest message's sent time, which acknowledges everything up
            // to it.
            if (isUptResult && messageList != null && !messageList.isEmpty()) {
                Logger.d("发送已读消息回执");
                Message lastMessage = messageList.get(messageList.size() - 1);
                RongIMClient.getInstance().sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, receiverId, lastMessage.getSentTime());
            }
            // 判断列表中是否含房源信息
            try {
                if (messageList != null && !messageList.isEmpty()) {
                    List<HouseMessage> houseList = new ArrayList<>();
                    for (int i = 0; i < messageList.size(); i++) {
                        Message message = messageList.get(i);
                        if (message != null && message.getContent() != null
                                && message.getContent() instanceof TextMessage) {
                            TextMessage textMessage = (TextMessage) message.getContent();
                            String strContent = textMessage.getContent();
                            IMMessage houseMessage = new Gson().fromJson(
                                    strContent, IMMessage.class);
                            if (houseMessage != null && houseMessage.getType() == 2
                                    && houseMessage.getHouse() != null) {
                                houseList.add(houseMessage.getHouse());
                            }
                        }
                    }

                    if (!houseList.isEmpty()) {
                        HouseMessage lastHouse = houseList.get(houseList.size() - 1);
                        // 最后一条房源是否为新房
                        boolean isNew = lastHouse.getType() == 3;
                        valtaVanChatFooter.setNewHouseOftenWord(isNew);
                    }
                }
            } catch (Exception e) {
                String phone = getLoginUser().getPhone();
                ExceptionReportUtil.report(IMListAsyncTask.class, e,
                        "聊天信息加载异常：" + phone);
            }
        }
    }

    // 发送房源信息异步任务
    class SendHouseDetailTask extends AsyncTask<String, String, Boolean> {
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
            sendHouseCount++;
            if (!aBoolean && houseMessage != null) {
                sendHouseMessage(houseMessage);
                if (!TextUtils.isEmpty(askAgentTip)) {
                    onSendMessage(askAgentTip);
                    askAgentTip = null;
                }
            }
        }
    }

    /**
     * Static with a weak reference, so pending messages do not keep a finished activity alive.
     * Once the activity is collected, messages are dropped. Unknown codes reload the list.
     */
    private static class IMChatHandler extends Handler {
        private final WeakReference<IMChatActivity> activityRef;

        public IMChatHandler(IMChatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            IMChatActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    // 刷新聊天消息
                    case MSG_REFRESH_CHAT:
                        activity.reloadMessages();
                        break;
                    // 滚动到消息列表最底部
                    case MSG_SCROLL_TO_BOTTOM:
                        ListView listView = activity.lv_im_chat;
                        if (listView != null) {
                            listView.setSelection(listView.getBottom());
                        }
                        break;
                    // 请求已读消息回执
                    case MSG_SEND_READ_RECEIPT:
                        activity.requestReadReceipt();
                        break;
                    // 回复经纪人手机号请求
                    case MSG_SEND_REPLY_PHONE:
                        // Bundle keys "phone", "state" and "messageUid" are required for the
                        // reply.
                        Bundle dataBundle = msg.getData();
                        String phone = dataBundle.getString("phone");
                        int state = dataBundle.getInt("state");
                        String messageUid = dataBundle.getString("messageUid");
                        activity.sendReplyPhone(phone, state, messageUid);
                        break;
                    //删除聊天消息
                    case MSG_DELETE_MESSAGE:
                        // The position is kept so the list can scroll back to it after reloading.
                        // The local row is deleted only for a non-negative position, but the
                        // server delete is sent whenever a user is logged in.
                        Bundle bundle = msg.getData();
                        int msgId = bundle.getInt("msgId");
                        String uid = bundle.getString("uid");
                        int position = bundle.getInt("position");
                        activity.selectedPosition = position;
                        if (position >= 0) {
                            activity.clearSelectedItem();
                            activity.deleteMessage(msgId, uid);
                        }
                        UserInfo user = CacheManager.getUserInfo();
                        IMAction imAction = new IMAction();
                        if (user != null) {
                            imAction.deleteQChatMessage(user.getId(), uid);
                        }
                        break;
                    case MSG_RECORD_AMPLITUDE:
                        //得到语言大小
                        activity.valtaVanChatFooter.updateVoiceLevel(recordAmplitude);
                        break;
                    case MSG_PERMISSION_BUNDLE:
                        activity.restorePermissionBundle(msg.getData());
                        break;
                    case MSG_VOICE_START_DELAY:
                        break;
                    default:
                        activity.reloadMessages();
                        break;
                }
            }
        }
    }

    /**
     * Removes the local row, then reloads through TASK_DEL_MSG, which rebuilds the list one row
     * shorter.
     */
    protected void deleteMessage(int msgId, String messageupid) {
        IMessageSqlManager.deleteMessage(msgId, messageupid);
        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, TASK_DEL_MSG);
    }

    /**
     * Called with the page before the reversal in doInBackground, so temp's last element is the
     * oldest row of the page. If that row is older than the last gap's start and the oldest shown
     * message is newer than the gap's end, the end moves to the shown message. For example, gap
     * (1000, 2000), page oldest 500 and shown oldest 5000 give end 5000 and return true.
     */
    private boolean adjustTimeFaultRange(ArrayList<Message> temp) {
        try {
            if (timeFaults == null || timeFaults.size() <= 0 || messageList == null || messageList.size() <= 0) {
                return false;
            }
            TimeFaultBean last = timeFaults.get(timeFaults.size() - 1);
            long compareTime = messageList.get(0).getSentTime();
            if (temp != null && temp.size() > 0) {
                long startTime = temp.get(temp.size() - 1).getSentTime();
                if (!TextUtils.isEmpty(last.getStartTime()) && !TextUtils.isEmpty(last.getEndTime())
                        && startTime < Long.parseLong(last.getStartTime()) && compareTime > Long.parseLong(last.getEndTime())) {
                    timeFaults.get(timeFaults.size() - 1).setEndTime(String.valueOf(compareTime));
                    return true;
                }
            } else {
                timeFaults.get(timeFaults.size() - 1).setEndTime(String.valueOf(compareTime));
                return false;
            }
        } catch (Exception e) {
            NToast.showException(this, e);
            return false;
        }
        return false;
    }

    @Override
    protected String getPageName() {
        return "Q聊聊天页";
    }

    /** A message arriving for this chat reaches onReceiveNewMessage. */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * A null response keeps chatting disabled; either way, startup continues into initChatData.
     */
    @Override
    public void onQchatInfoLoaded(QchatInfoResponse data) {
        if (data != null) {
            qchatEnabled = data.isHasQchatPermission();
        }
        initChatData();
    }

    protected boolean needsStatusBarPadding() {
        return true;
    }

    /**
     * Turns a picked favourite into a house card and sends it to the current agent. An empty price
     * becomes "0", so the parse for types 1 and 5 yields 0.0. Types 1 and 5 divide by 10000, 2 and
     * 4 format the raw price, and 3 puts the garden address in the area slot with the raw price.
     * An unknown type sends a null card.
     */
    private void handleCollectionResult(Intent data) {
        int type = data.getIntExtra("type", 1);
        BaseCollectModel qfCollect = (BaseCollectModel) data.getSerializableExtra("qfCollect");
        if (qfCollect == null) {
            return;
        }
        if (TextUtils.isEmpty(qfCollect.getPrice())) {
            qfCollect.setPrice("0");
        }
        HouseMessage msg = null;
        switch (type) {
            case 1:
                msg = new HouseMessage(1,
                        qfCollect.getIndexPicture(), qfCollect.getTitle(),
                        qfCollect.getHouseStyle(), qfCollect.getRoomAcreage(),
                        StringUtils.formatNumber(Double.parseDouble(qfCollect
                                .getPrice()) / 10000 + ""), qfCollect
                        .getWapUrl(), qfCollect.getEntityId(), qfCollect.getRoomCity());
                break;
            case 2:
                msg = new HouseMessage(2,
                        qfCollect.getIndexPicture(), qfCollect.getTitle(),
                        qfCollect.getHouseStyle(), qfCollect.getRoomAcreage(),
                        StringUtils.formatNumber(qfCollect.getPrice()), qfCollect
                        .getWapUrl(), qfCollect.getEntityId(), qfCollect.getRoomCity());
                msg.setBizType(qfCollect.getBizTypeStr());
                break;
            case 3:
                msg = new HouseMessage(3,
                        qfCollect.getIndexPicture(), qfCollect.getTitle(),
                        qfCollect.getNewhouseHouseTypeDesc(),
                        qfCollect.getGardenAddress(), qfCollect.getPrice(),
                        qfCollect.getWapUrl(), qfCollect.getEntityId(), qfCollect.getRoomCity());
                break;
            case 4:
                msg = new HouseMessage(4,
                        qfCollect.getIndexPicture(),
                        qfCollect.getTitle(), qfCollect.getHouseStyle(),
                        qfCollect.getRoomAcreage(), StringUtils.formatNumber(qfCollect.getPrice()),
                        qfCollect.getWapUrl(), qfCollect.getEntityId(), qfCollect.getRoomCity());
                break;
            case 5:
                msg = new HouseMessage(5,
                        qfCollect.getIndexPicture(),
                        qfCollect.getTitle(), qfCollect.getHouseStyle(),
                        qfCollect.getRoomAcreage(),
                        StringUtils.formatNumber(Double.parseDouble(qfCollect
                                .getPrice()) / 10000 + ""), qfCollect
                        .getWapUrl(), qfCollect.getEntityId(), qfCollect.getRoomCity());
                break;
        }
        sendHouseMessage(msg);
    }

    /**
     * Runs on the main thread after the recorder has stopped. The duration is in whole seconds, so
     * the message counts as too short only at 0 seconds (0 ms < 1000), while 1 second gives 1000
     * ms and passes. A missing file also counts as too short. The state returns to idle before any
     * footer change, so repeated calls do nothing.
     */
    private void sendVoiceMessage(boolean isCancel) {
        if (initServices() != STATE_RECORDING) {
            return;
        }
        boolean isTooShort = true;
        File recordFile = new File(voiceFilePath);
        //文件存在且有效
        if (recordFile.exists()) {
            try {
                voiceDuration = (int) DemoUtils.getAmrDuration(recordFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            int ms = voiceDuration * MS_PER_SECOND;
            isTooShort = ms < MS_PER_SECOND;
        }
        setRecordState(STATE_IDLE);
        if (valtaVanChatFooter != null) {
            //语音时长太短且不是取消时提示过短，否则恢复原状
            if (isTooShort && !isCancel) {
                valtaVanChatFooter.showRecordTooShort();
                return;
            } else {
                valtaVanChatFooter.resetRecord();
            }
        }
        Message message = createMessage(receiverId);
        VoiceMessage messageContent = VoiceMessage.obtain(Uri.fromFile(recordFile), voiceDuration);
        messageContent.setExtra(buildVoipExtra(agentUserId, receiverId, receiverName, agentHead));
        message.setContent(messageContent);
        if (!isCancel) {
            // 发送消息给对方.
            RongIMClient.getInstance().sendMessage(message, "语音消息", "", new IRongCallback.ISendMessageCallback() {
                //消息发送之前存库
                @Override
                public void onAttached(final Message message) {
                    Logger.d("新方法发送语音消息onAttached");
                    // The row is inserted before sending, so the voice appears at once with the
                    // pending status 4.
                    IMessageSqlManager.insertMessage(message, 4, false);
                    reloadMessages();
                }

                //消息发送成功存库
                @Override
                public void onSuccess(final Message message) {
                    Logger.d("新方法发送语音消息成功");
                    IMessageSqlManager.updateMessageState(message.getMessageId(), message.getUId(),
                            message.getSentTime(), Message.SentStatus.SENT.ordinal());
                    IMessageSqlManager.invalidateSession(receiverId);
                    // The upload copy carries the AMR file as base64 together with the duration.
                    // voiceDuration is cleared only after the upload or the failure.
                    if (recordFile != null && recordFile.exists()) {
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(recordFile);
                            int length = fis.available();
                            byte[] buffer = new byte[length];
                            fis.read(buffer);
                            String base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
                            UploadIMMessage uploadIMMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.AUDIO.name(), agentUserId, receiverId, receiverName);
                            uploadIMMessage.setMessageUid(message.getUId());
                            uploadIMMessage.setDuration(voiceDuration + "");
                            uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                            uploadIMMessage.setMessage(base64);
                            Logger.d("上传语音时长是" + voiceDuration);
                            Logger.d("语音发送内容是" + base64);
                            if (imAction != null) {
                                imAction.uploadMessage(uploadIMMessage);
                            }
                        } catch (Exception ex) {
                            ExceptionReportUtil.report(getClass(), ex);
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
                    reloadMessages();
                    voiceDuration = 0;
                }

                //消息发送失败存库
                @Override
                public void onError(final Message message, final RongIMClient.ErrorCode errorCode) {
                    Logger.e("新方法发送语音消息失败");
                    IMessageSqlManager.updateMessageState(message.getMessageId(), null, 0, Message.SentStatus.FAILED.ordinal());
                    IMessageSqlManager.invalidateSession(receiverId);
                    reloadMessages();
                    voiceDuration = 0;
                }
            });
        }
    }

    /*
     * 构建VR带看页面的Intent
     */
    private Intent buildVRIntent(final HouseMessage houseMessage) {
        VRCallCreateRequestParamsBean vrCall = new VRCallCreateRequestParamsBean();
        vrCall.setTargetId(houseMessage.getTargetId());
        vrCall.setVrModelId(houseMessage.getVrModelId());
        vrCall.setBizType("RESOLD_HOUSE");
        vrCall.setHouseStatus("SALE");
        vrCall.setPersonRcUserId(receiverId);
        VRCallHouse vrCallHouse = new VRCallHouse();
        vrCallHouse.setType("SALE");
        vrCallHouse.setTargetId(houseMessage.getTargetId());
        vrCallHouse.setVrModelId(houseMessage.getVrModelId());
        vrCallHouse.setVrModelUrl(houseMessage.getVrModelUrl());
        vrCallHouse.setCoverUrl(houseMessage.getThumbnail());
        vrCallHouse.setHouseName(houseMessage.getTitle());
        vrCallHouse.setHouseDesc("[售]" + houseMessage.getTitle());
        vrCallHouse.setPriceDesc(houseMessage.getPrice() + "万");
        vrCallHouse.setAreaDesc(FormatUtil.formatWithUnit(houseMessage.getArea(), "未知面积", "㎡", null, null, null));
        vrCallHouse.setPattern(houseMessage.getApartment());
        Intent vrIntent = new Intent(activity, VRActivity.class);
        vrIntent.putExtra("url", houseMessage.getVrModelUrl());
        vrIntent.putExtra("hasVRCall", true);
        vrIntent.putExtra("detectStartVRCall", true);
        vrIntent.putExtra("vrCallCreateRequestBean", vrCall);
        vrIntent.putExtra("vrCallHouse", vrCallHouse);
        return vrIntent;
    }

    /**
     * Forwards a text, house card or image to the agent named in the result extras, which may
     * differ from the open chat. The "sent" toast appears immediately, before the asynchronous
     * send finishes.
     */
    private void handleForwardResult(int requestCode, Intent data) {
        String destAgentUserId = data.getStringExtra("userid");
        String destReceiverId = data.getStringExtra("receiver_id");
        String destReceiverName = data.getStringExtra("receiver_name");
        String destAgentHead = data.getStringExtra("agent_head");
        String imageUri = data.getStringExtra("imageUri");

        // 发送文本消息
        if (REQUEST_FORWARD_TEXT == requestCode) {
            CharSequence textMessage = data.getStringExtra("textMessage");
            sendTextMessage(textMessage, destAgentUserId, destReceiverId, destReceiverName, destAgentHead);
        }
        // 发送房源信息
        else if (REQUEST_FORWARD_HOUSE == requestCode) {
            HouseMessage houseMessage = (HouseMessage) data.getSerializableExtra("houseMessage");
            sendHouseShare(houseMessage, destAgentUserId, destReceiverId, destReceiverName, destAgentHead);
        }
        // 发送照片消息
        else if (REQUEST_FORWARD_IMAGE == requestCode) {
            forwardImage(imageUri, destAgentUserId, destReceiverId, destReceiverName, destAgentHead);
        }

        // 提示信息
        NToast.show(activity, "已发送");
    }

    private String getRealPathFromUri(final Uri uri) {
        String path = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (uri.getScheme().compareTo(ContentResolver.SCHEME_CONTENT) == 0) {
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                if (cursor != null) {
                    cursor.close();
                }
            } else if (uri.getScheme().compareTo(ContentResolver.SCHEME_FILE) == 0) {
                path = uri.toString().replace("file://", "");
                if (!path.startsWith("/mnt")) {
                    path = "/mnt" + path;
                }
            }
        } else {
            path = CCPUtil.getPathFromUri(context, uri);
        }
        return path;
    }

    /**
     * Wraps the card in a type-2 IMMessage for the chat. The upload copy carries only the card's
     * own JSON.
     */
    private void sendHouseShare(final HouseMessage houseMessage, final String destAgentUserId, final String destReceiverId, final String destReceiverName, final String destAgentHead) {
        IMMessage houseIMMessage = new IMMessage();
        houseIMMessage.setType(2);
        houseIMMessage.setHouse(houseMessage);
        sendIMMessage(houseIMMessage, IMAction.UploadTypeEnum.HOUSE.name(), new Gson().toJson(houseMessage), destAgentUserId, destReceiverId, destReceiverName, destAgentHead);
    }

    /**
     * Shared send path for text and house messages. Rows are inserted, updated and invalidated for
     * the destination in every case, but the visible list reloads only when the destination is the
     * open chat. The upload in onSuccess uses content, which can differ from the JSON sent.
     */
    private void sendIMMessage(IMMessage imMessage, final String msgType, final String content, final String destAgentUserId, final String destReceiverId, final String destReceiverName, final String destAgentHead) {
        if (!TextUtils.isEmpty(content)) {
            AnalyticsUtil.logQchatJoin(this, "对话发送");
        }
        Message message = createMessage(destReceiverId);
        TextMessage textMessage = new TextMessage(new Gson().toJson(imMessage));
        textMessage.setExtra(buildVoipExtra(destAgentUserId, destReceiverId, destReceiverName, destAgentHead));
        message.setContent(textMessage);
        RongIMClient.getInstance().sendMessage(message, "您有一条新消息", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(final Message message) {
                long rowId = IMessageSqlManager.insertMessage(message, 4, false);
                Logger.t(TAG).e("文本消息消息存库成功...插入本地数据库id是  " + rowId);
                if (receiverId.equals(destReceiverId)) {
                    reloadMessages();
                }
            }

            @Override
            public void onSuccess(final Message message) {
                Logger.t(TAG).e("文本消息消息发送成功回调onSuccess  "
                        + message.toString());
                IMessageSqlManager.updateMessageState(message.getMessageId(), message.getUId(),
                        message.getSentTime(), Message.SentStatus.SENT.ordinal());
                IMessageSqlManager.invalidateSession(destReceiverId);
                if (receiverId.equals(destReceiverId)) {
                    reloadMessages();
                }
                if (imAction != null) {
                    UploadIMMessage uploadIMMessage = buildUploadMessage(message, msgType, destAgentUserId, destReceiverId, destReceiverName);
                    uploadIMMessage.setMessageUid(message.getUId());
                    uploadIMMessage.setMessage(content);
                    uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                    imAction.uploadMessage(uploadIMMessage);
                }
            }

            @Override
            public void onError(final Message message, final RongIMClient.ErrorCode errorCode) {
                Logger.t(TAG).e("文本消息消息发送失败回调onError  " + message.toString() + "errorCode=" + errorCode.name());
                IMessageSqlManager.updateMessageState(message.getMessageId(), null, 0, Message.SentStatus.FAILED.ordinal());
                IMessageSqlManager.invalidateSession(destReceiverId);
                if (receiverId.equals(destReceiverId)) {
                    reloadMessages();
                }
            }
        });
    }

    /**
     * Sender card attached to every outgoing message. It is like buildVoipInfoJson for "SEND", but
     * the destination agent is taken from the parameters and the full phone is added next to the
     * masked one. It returns null without the "rong_cloud" cache.
     */
    private String buildVoipExtra(String destAgentUserId, String destReceiverId, String destReceiverName, String destAgentHead) {
        QFJSONResult result = (QFJSONResult) CacheManager.getCache("rong_cloud");
        if (result == null || result.getResult() == null) {
            return null;
        }

        VoipInfo voipInfo = new VoipInfo(((RongCloudBean) result.getResult()).getUserName(), destAgentUserId, latitude, longitude);
        //设置该经纪人id
        voipInfo.setAgentContactId(destReceiverId);
        voipInfo.setAgentName(destReceiverName);
        voipInfo.setAgentPictureUrl(destAgentHead);
        UserInfo userInfo = getLoginUser();
        if (userInfo != null) {
            voipInfo.setPicurl(userInfo.getPictureUrl());
            String phone = userInfo.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                StringBuffer phoneBuf = new StringBuffer(phone);
                phoneBuf.replace(3, 7, "****");
                voipInfo.setPhone(phoneBuf.toString());
                voipInfo.setFullPhone(phone);
            }
        }
        IMMessage voipInfoIMMessage = new IMMessage();
        voipInfoIMMessage.setType(3);
        voipInfoIMMessage.setUserInfo(voipInfo);
        return new Gson().toJson(voipInfoIMMessage);
    }

    /**
     * Forwards an image given by URI string. Glide loads it through the application context, so
     * the load is not tied to this activity's lifecycle. It then runs the same compress,
     * thumbnail, send and upload pipeline as compressAndSendImage, addressed to the destination
     * agent. A null URI does nothing, and a failed load sends nothing.
     */
    public void forwardImage(final String mediaUriString, final String destAgentUserId, final String destReceiverId, final String destReceiverName, final String destAgentHead) {
        if (mediaUriString == null) {
            return;
        }

        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    Logger.d("转发转化Bitmap对象成功......");
                    try {
                        //暂存生成文件的名称
                        File tmpFile = FileUtils.createImageFile(IMChatActivity.this, "QChat/Compress");
                        File tmpThumbFile = FileUtils.createImageFile(IMChatActivity.this, "QChat/Thumb");

                        tmpFile.createNewFile();//创建文件
                        FileOutputStream outputStream = new FileOutputStream(
                                tmpFile);
                        //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差 ，第三个参数：保存压缩后的数据的流
                        resource.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);

                        //生成160*160以内的缩略图
                        Matrix matrix = new Matrix();
                        RectF src = new RectF(0, 0, resource.getWidth(),
                                resource.getHeight());
                        RectF dst = new RectF(0, 0, 160, 160);
                        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                        // 创建缩放后的图片
                        Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0,
                                resource.getWidth(), resource.getHeight(), matrix, true);
                        tmpThumbFile.createNewFile();//创建文件
                        FileOutputStream thumbOutputStream = new FileOutputStream(
                                tmpThumbFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, thumbOutputStream);//第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差 ，第三个参数：保存压缩后的数据的流

                        Message message = createMessage(destReceiverId);
                        final MediaMessageContent imgMessage = ImageMessage.obtain(Uri.fromFile(tmpThumbFile), Uri.fromFile(tmpFile));
                        imgMessage.setExtra(buildVoipExtra(destAgentUserId, destReceiverId, destReceiverName, destAgentHead));
                        message.setTargetId(destReceiverId);
                        message.setConversationType(Conversation.ConversationType.PRIVATE);
                        message.setMessageDirection(Message.MessageDirection.SEND);
                        message.setContent(imgMessage);
                        RongIMClient.getInstance().sendImageMessage(message, "您有一条新消息", "", new RongIMClient.SendImageMessageCallback() {

                            @Override
                            public void onAttached(Message message) {
                                Logger.d("转发图片onAttached");
                                ImgInfo imgInfo = ImgInfoSqlManager.getInstance().queryImgInfo(((ImageMessage) message.getContent()).getLocalUri().toString());
                                long inserRowId = IMessageSqlManager.insertMessage(message, 4, true);
                                Logger.d("发送图片rowId" + inserRowId);
                                //更新缓存中消息的messageid
                                if (inserRowId != -1) {
                                    imgInfo.setMsglocalid(message.getMessageId() + "");
                                    ImgInfoSqlManager.getInstance().updateImgInfo(imgInfo);
                                    if (receiverId.equals(destReceiverId)) {
                                        reloadMessages();
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(Message message) {

                                Logger.d("发送图片 onSuccess");
                                IMessageSqlManager.updateMessageState(message.getMessageId(), message.getUId(),
                                        message.getSentTime(), Message.SentStatus.SENT.ordinal());
                                IMessageSqlManager.invalidateSession(destReceiverId);
                                if (receiverId.equals(destReceiverId)) {
                                    reloadMessages();
                                }
                                FileInputStream fis = null;
                                try {
                                    fis = new FileInputStream(tmpFile);
                                    int length = fis.available();

                                    byte[] buffer = new byte[length];
                                    fis.read(buffer);
                                    String base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
                                    UploadIMMessage uploadIMMessage = buildUploadMessage(message, IMAction.UploadTypeEnum.PICTURE.name(), destAgentUserId, destReceiverId, destReceiverName);
                                    uploadIMMessage.setMessageUid(message.getUId());
                                    uploadIMMessage.setMessage(base64);
                                    uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
                                    uploadIMMessage.setPicture(message.getContent() != null && ((ImageMessage) message.getContent()) != null ? ((ImageMessage) message.getContent()).getMediaUrl().toString() : "");
                                    if (imAction != null) {
                                        imAction.uploadMessage(uploadIMMessage);
                                    }

                                } catch (Exception ex) {
                                    ExceptionReportUtil.report(getClass(), ex);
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
                            public void onError(Message message, RongIMClient.ErrorCode e) {

                                Logger.e("IMChatActivity转发图片onError" + e.name());
                                IMessageSqlManager.updateMessageState(message.getMessageId(), null, 0, Message.SentStatus.FAILED.ordinal());
                                IMessageSqlManager.invalidateSession(destReceiverId);
                                if (receiverId.equals(destReceiverId)) {
                                    reloadMessages();
                                }
                            }

                            @Override
                            public void onProgress(Message message, int progress) {

                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        Glide.with(getApplicationContext())
                .asBitmap()
                .load(mediaUriString)
                .into(target);
    }

    /**
     * Text that is blank after trimming is refused with a toast. The chat JSON keeps the original
     * text, while the upload copy is trimmed: "  hi " goes out as "  hi " and is uploaded as "hi".
     */
    private void sendTextMessage(CharSequence sendText, String destAgentUserId, String destReceiverId, String destReceiverName, String destAgentHead) {
        if (TextUtils.isEmpty(sendText.toString().trim())) {
            Toast.makeText(this, getString(R.string.qliao_null_content), Toast.LENGTH_SHORT).show();
            return;
        }
        IMMessage textIMMessage = new IMMessage();
        textIMMessage.setType(1);
        textIMMessage.setMessage(sendText.toString());
        sendIMMessage(textIMMessage, IMAction.UploadTypeEnum.TEXT.name(), sendText.toString().trim(), destAgentUserId, destReceiverId, destReceiverName, destAgentHead);
    }

    /**
     * Fields common to every upload copy. The transfer type is always "SEND". The sender id comes
     * from preferences, and callers set the uid, the content and again the creation time.
     */
    private UploadIMMessage buildUploadMessage(Message message, String msgType, String personId, String msgReceiver, String personName) {
        UploadIMMessage uploadIMMessage = new UploadIMMessage();
        uploadIMMessage.setPersonId(personId);
        uploadIMMessage.setPersonName(personName);
        uploadIMMessage.setMsgType(msgType);
        UserInfo user = getLoginUser();
        uploadIMMessage.setUserPhone(user != null ? user.getPhone() : "");
        uploadIMMessage.setMsgReceiver(msgReceiver);
        uploadIMMessage.setMsgSender(MySharedPreferences.getString(activity, CacheManager.Keys.RONG_USER_ID));
        uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
        UserInfo nickUser = getLoginUser();
        uploadIMMessage.setNickName(nickUser != null ? nickUser.getName() : "");
        uploadIMMessage.setTransType("SEND");
        return uploadIMMessage;
    }
}
