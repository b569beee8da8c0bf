/*
 * Runs a one-to-one chat screen with an agent on the RongIM client: stored messages are paged out
 * of the local message tables by IMListAsyncTask, and text, house-card, image and voice messages
 * are sent from the footer callbacks. Intent extras pick the receiver, the entry path and whether
 * a house card is sent on its own after the first load. Every send builds its RongIM message
 * through createMessage. Send callbacks update local message state and then broadcast
 * INTENT_IM_RECEIVE, which onReceiveBroadcast turns back into a reload of the list. Voice
 * recording shares mRecordState, mRecorder and mAmrPathName across the main thread, the
 * ChattingVoiceRecord handler thread and an amplitude-polling thread.
 */
package com.valtavan.qfangmobile.im.activity.imchat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qfangpalm.R;
import com.android.qfangpalm.umengshare.UmengShareHelper;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.google.gson.Gson;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.collection.QFMyCollectionNewActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.utils.config.Constant;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.model.broker.VoipInfo;
import com.valtavan.qfangmobile.im.IMAction;
import com.valtavan.androidclient.qchat.UploadIMMessage;
import com.valtavan.qfangmobile.im.activity.ChatBaseActivity;
import com.valtavan.qfangmobile.im.adapter.IMChattingAdapter;
import com.valtavan.androidclient.qchat.entity.HouseMessage;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.baselibrary.qchat.entity.ImgInfo;
import com.valtavan.qfangmobile.im.manager.ContactSqlManager;
import com.valtavan.qfangmobile.im.manager.ConversationSqlManager;
import com.valtavan.qfangmobile.im.manager.ECNotificationManager;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.baselibrary.manager.ImgInfoSqlManager;
import com.valtavan.androidclient.qchat.response.RongCloudResponse;
import com.valtavan.androidclient.qchat.rongcloud.RongCloudEvent;
import com.valtavan.androidclient.qchat.ui.IMDragListView;
import com.valtavan.androidclient.qchat.ui.ValtaVanChatFooter;
import com.valtavan.androidclient.qchat.util.AnimationUtil;
import com.valtavan.baselibrary.utils.CCPUtil;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.qchat.util.DemoUtils;
import com.valtavan.androidclient.qchat.util.EmoticonUtil;
import com.valtavan.androidclient.qchat.util.FileAccessor;
import com.umeng.socialize.utils.DeviceConfig;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class IMChatActivity extends ChatBaseActivity implements View.OnClickListener, ValtaVanChatFooter.OnChattingListener, IMDragListView.OnRefreshLoadingMoreListener {

    private String latitude;// 维度
    private String longitude;// 经度
    private String picurl;// 经纪人头像
    /**
     * Row offset of the oldest page loaded by pull-down refresh. It grows by 10 per refresh, is
     * rolled back when that page comes back empty, and is reset to 0 by each REQ_RECEIVE_MSG load.
     */
    private int offset;
    /**
     * Output file handed to the camera in takePhoto; onActivityResult only sends it when it is
     * non-null and exists.
     */
    private File takePictureFile;
    private ValtavanFrameLayout qf_frame;
    private ImageView iv_back;
    private ImageView iv_agent_detail;
    private TextView tv_title;
    private IMDragListView mIMGroupListView;
    private IMChattingAdapter mIMGroupApapter;
    private SecondHandHouseDetailEntity loupan;
    private IMAction imAction;
    private String userid;

    /**
     * Local session id for the receiver, looked up at the start of every list load; it stays -1
     * until the first load has run, and setIMessageNomalThreadRead marks this id read.
     */
    private long mThread = -1;
    private String receiverName = "";
    /**
     * Static, so it is shared by every instance of this activity; onResume copies this instance's
     * chatReceiverId back into it before anything reads it.
     */
    public static String receiverId;
    /**
     * Per-instance copy of receiverId, taken in onCreate after the intent has been read.
     */
    private String chatReceiverId;

    /**
     * Data source passed in by the intent. It is compared with mDataSource to decide whether the
     * agent-detail button shows and whether agent details may open.
     */
    private String dataSource = "";

    /**
     * Backing list handed to each new IMChattingAdapter; refresh pages are prepended to it and
     * receive or first-come loads replace its contents.
     */
    private ArrayList<io.rong.imlib.model.Message> mMessages = new ArrayList<>();
    /**
     * Entry path from the intent, default 1. Value 0 means the conversation list, and 1 (or a
     * detail entry) also stores the agent as a contact.
     */
    private int from = 0;


    /**
     * Counts finished SendHouseDetailTask runs; a list load only starts the automatic house-card
     * check while this is still 0.
     */
    private int mTotalNum = 0;
    private String houseId;
    private HouseMessage mHouseMessage;
    private String mDataSource = "";

    /**
     * List position of the last deleted item, restored as the selection after the REQ_DEL_MSG
     * reload.
     */
    private int mDeletePosition;
    /**
     * Handler on the ChattingVoiceRecord thread; recorder stop and release, and marking the
     * session read, run here off the main thread.
     */
    private Handler mVoiceHandler;
    private Looper mChattingLooper;
    /**
     * Set afresh at each onRecordBegin; doVoiceRecordAction and doProcesOperationRecordOver read
     * the finished file from this path.
     */
    private String mAmrPathName;//录音路径

    public static final int IM_DELETE_CHAT_ITEM = 13;
    public static final int IM_OPEN_AGENT_DETAIL_ACTIVITY = 14;
    private static final int IM_RECORD_VOICE_MESSAGE = 15;

    /**
     * Last level in decibels, written by the ImgThread poller and read on the main thread when
     * IM_RECORD_VOICE_MESSAGE arrives.
     */
    private static double voiceValue = 0.0;

    /**
     * Recording states held in mRecordState; only RECORD_NO and RECORD_ING are set by the code in
     * this activity.
     */
    public static final int RECORD_NO = 0;
    public static final int RECORD_ING = 1;
    public static final int RECORD_ED = 2;

    /**
     * Shortest voice message in milliseconds; doProcesOperationRecordOver compares the duration
     * times 1000 against it.
     */
    private static final int MIX_TIME = 1000;

    /**
     * House kinds used as the HouseMessage type, as the intent "messageType" and "type" extras,
     * and mapped to room-type strings in sendHouseMessage.
     */
    private static final int HOUSE_TYPE_SECOND = 1;
    private static final int HOUSE_TYPE_RENT = 2;
    private static final int HOUSE_TYPE_NEW = 3;
    private static final int HOUSE_TYPE_OFFICE_RENT = 4;
    private static final int HOUSE_TYPE_OFFICE_SALE = 5;

    /**
     * Request codes that onActivityResult switches on to tell camera, gallery and collection
     * results apart.
     */
    private static final int REQUEST_CODE_TAKE_PICTURE = 10;
    private static final int REQUEST_CODE_SELECT_PICTURE = 11;
    private static final int REQUEST_CODE_HOUSE_COLLECT = 12;

    private MediaRecorder mRecorder;
    /**
     * Set once the user closes the empty-chat tip, so later empty loads do not add the tip header
     * back.
     */
    private boolean hasDeleteTipHeader;
    private View view_chat_tip_header;
    private Context mContext;

    /**
     * Request kinds passed as the second IMListAsyncTask argument; each picks which page is
     * queried and how the result is merged and scrolled.
     */
    private static final String REQ_REFRESH_MSG = "REFRESH_MSG";
    private static final String REQ_RECEIVE_MSG = "RECEIVE_MSG";
    private static final String REQ_DEL_MSG = "DEL_MSG";
    private static final String tag = IMChatActivity.class.getSimpleName();
    private static final String REQ_FIRST_COME_MSG = "FIRST_COME_MSG";
    /**
     * Message code that mHandler has no case for, so it falls to the default branch and broadcasts
     * a reload; onVolumeChanged schedules it.
     */
    private static final int WHAT_ON_COMPUTATION_TIME = 10000;
    /**
     * Page size for the first-come load; the receive and refresh loads also use 10 rows but pass
     * the literal.
     */
    private static final int PAGE_NUMBER = 10;
    private Thread recordThread;
    private ValtaVanChatFooter mChatFooter;
    private boolean clickSetting;
    private Handler mHandler;

    @Override
    protected String getScreenName() {
        return "Q聊内容页";
    }

    {
        mRecorder = null;
        mContext = this;
        hasDeleteTipHeader = false;
        mChatFooter = null;
        clickSetting = false;
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // The adapter sends msgId and position in the bundle. The position is stored
                    // before the check so that the REQ_DEL_MSG reload can scroll back to it.
                    case IM_DELETE_CHAT_ITEM:
                        Bundle bundle = msg.getData();
                        String msgId = bundle.getString("msgId");
                        int position = bundle.getInt("position");
                        mDeletePosition = position;
                        if (!TextUtils.isEmpty(msgId) && position >= 0) {
                            // Voice playback animation is stopped before the row disappears, so no
                            // playing item points at a removed message.
                            releaseAudio();
                            deleteOneItemMessage(msgId);
                        }
                        break;
                    case IM_OPEN_AGENT_DETAIL_ACTIVITY:
                        openAgentDetailActivity();
                        break;

                    case IM_RECORD_VOICE_MESSAGE:
                        // Level comes from the static voiceValue, which the polling thread writes
                        // just before posting this message.
                        mChatFooter.updateVoiceLevel(voiceValue);
                        break;

                    default:
                        // Any other code, including WHAT_ON_COMPUTATION_TIME, ends up here and
                        // sends the receive broadcast that reloads this chat.
                        sendBroadcast();
                        break;
                }
            }

            ;
        };
    }

    /**
     * Views must exist before initIMMessageRecord, which sets the title and may show the empty
     * view. chatReceiverId is copied only after the intent has set receiverId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_chat);
        initViews();
        initIMMessageRecord();
        chatReceiverId = receiverId;
    }

    private void initViews() {
        // Tip header shown when a chat has no messages; it is added in
        // IMListAsyncTask.onPostExecute and removed by its own close icon.
        view_chat_tip_header = View.inflate(self, R.layout.layout_chat_tip, null);
        view_chat_tip_header.findViewById(R.id.icon_delete_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A header count above 1 means the tip sits next to the list's existing first
                // header; removing it only then keeps that first header in place.
                if (mIMGroupListView.getHeaderViewsCount() > 1) {
                    hasDeleteTipHeader = true;
                    mIMGroupListView.removeHeaderView(view_chat_tip_header);
                }
            }
        });

        // Current city data source from the cache; it is compared with the intent's dataSource to
        // gate agent details.
        mDataSource = CacheManager.getDataSource();


        qf_frame = (ValtavanFrameLayout) findViewById(R.id.qf_frame);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_agent_detail = (ImageView) findViewById(R.id.iv_agent_detail);
        iv_agent_detail.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);

        EmoticonUtil.initEmoji();

        mChatFooter = (ValtaVanChatFooter) findViewById(R.id.nav_footer);
        mChatFooter.setOnChattingListener(this);

        mIMGroupListView = (IMDragListView) findViewById(R.id.lvResult);
        mIMGroupListView.setOnRefreshListener(this);
        // Always-scroll transcript mode keeps the list pinned to the bottom as items are added.
        mIMGroupListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);

        mIMGroupListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideInput();
                mChatFooter.closePanels();
                // Returning false leaves the touch unconsumed, so scrolling and item taps still
                // work after the keyboard and panels close.
                return false;
            }
        });

        // Both send and receive actions are registered, but the onReceiveBroadcast override in
        // this activity acts only on the receive action.
        registerReceiver(new String[]{"com.voice.demo.INTENT_IM_RECEIVE", "com.voice.demo.INTENT_IM_SEND"});

        // Dedicated looper thread for recorder stop and database marking, so these calls stay off
        // the main thread.
        HandlerThread handlerThread = new HandlerThread("ChattingVoiceRecord", 10);
        handlerThread.start();
        mChattingLooper = handlerThread.getLooper();
        mVoiceHandler = new Handler(mChattingLooper);

        imAction = new IMAction();


    }

    private void initIMMessageRecord() {
        offset = 0;
        // Application location is stored as strings and travels in contact rows and in each sent
        // message's sender info.
        latitude = (((DemoApplication) getApplication()).getXptapp().getLocData().latitude + "");
        longitude = (((DemoApplication) getApplication()).getXptapp().getLocData().longitude + "");
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 1);

        // An extra that is present but empty shows the empty view and returns before any list
        // load. If the extra is absent, the static receiverId keeps the value it already held.
        if (intent.hasExtra("receiver_id")) {
            receiverId = intent.getStringExtra("receiver_id");
            if (TextUtils.isEmpty(receiverId)) {
                qf_frame.showEmptyView("经纪人信息不全,无法建立聊天");
                return;
            }
        }

        if (intent.hasExtra("receiver_name")) {
            receiverName = intent.getStringExtra("receiver_name");
        }

        if (intent.hasExtra("userid")) {
            userid = intent.getStringExtra("userid");

        }

        if (intent.hasExtra("agent_head")) {
            picurl = intent.getStringExtra("agent_head");
        }

        if (intent.hasExtra("dataSource")) {
            dataSource = intent.getStringExtra("dataSource");
        }

        tv_title.setText(receiverName);
        // Default entry (from 1) or a detail entry shows the agent button and inserts the agent
        // into the contact table; a failed insert is only logged.
        if (1 == from || isFromDetail()) {

            iv_agent_detail.setVisibility(View.VISIBLE);
            //插入联系人表
            VoipInfo voipInfo = new VoipInfo(receiverName, userid, "0", "0");
            voipInfo.setVoipId(receiverId);
            voipInfo.setPicurl(picurl);
            voipInfo.setLatitude(latitude);
            voipInfo.setLongitude(longitude);
            try {
                ContactSqlManager.insertVoipInfo(voipInfo, mDataSource);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // Conversation-list entries show the button only when the chat was opened in the current
        // city's data source.
        if (isFromConversationList() && dataSource.equals(mDataSource)) {
            iv_agent_detail.setVisibility(View.VISIBLE);
        }

        // Detail entry builds the house card up front; the "loupan" extra must be present, since
        // its id and fields are read without a null check.
        if (isFromDetail()) {
            int messageType = intent.getIntExtra("messageType", 0);

            String imageUrl = null;
            String housePrice = null;
            String url = null;

            loupan = (SecondHandHouseDetailEntity) intent.getSerializableExtra("loupan");


            houseId = loupan.getId();
            String dataSource = CacheManager.getDataSource();

            if (HOUSE_TYPE_SECOND == messageType) {
                if (TextUtils.isEmpty(loupan.getIndexPictureUrl())) {
                    imageUrl = "";
                } else {
                    // The "{size}" placeholder in the picture URL is replaced with a fixed 386x289
                    // size.
                    imageUrl = loupan.getIndexPictureUrl().replace("{size}", "386x289");
                }
                url = UmengShareHelper.buildSaleUrl(dataSource, loupan.id);
                // Second-hand prices are divided by 10000 before trimming: for example "1250000"
                // becomes 125.0, then "125.0", then "125". Rent and office prices are only
                // trimmed.
                housePrice = subZeroAndDot((Double.parseDouble(loupan.getPrice()) / 10000) + "");
            } else if (HOUSE_TYPE_RENT == messageType) {

                if (TextUtils.isEmpty(loupan.getIndexPictureUrl())) {
                    imageUrl = "";
                } else {
                    imageUrl = loupan.getIndexPictureUrl().replace("{size}", "386x289");
                }
                url = UmengShareHelper.buildRentUrl(dataSource, loupan.id);
                housePrice = subZeroAndDot(loupan.getPrice());
            } else if (HOUSE_TYPE_OFFICE_RENT == messageType) {

                if (TextUtils.isEmpty(loupan.getIndexPictureUrl())) {
                    imageUrl = "";
                } else {
                    imageUrl = loupan.getIndexPictureUrl().replace("{size}", "386x289");
                }
                url = UmengShareHelper.buildOfficeRentUrl(dataSource, loupan.id);
                housePrice = subZeroAndDot(loupan.getPrice());
            } else if (HOUSE_TYPE_OFFICE_SALE == messageType) {
                if (TextUtils.isEmpty(loupan.getIndexPictureUrl())) {
                    imageUrl = "";
                } else {
                    imageUrl = loupan.getIndexPictureUrl().replace("{size}", "386x289");
                }

                url = UmengShareHelper.buildOfficeSaleUrl(dataSource, loupan.id);
                housePrice = subZeroAndDot(loupan.getPrice());

            }

            // Layout text is bedRoom, the room label, livingRoom and the living-room label joined
            // together; area and price have trailing zeros trimmed by subZeroAndDot.
            mHouseMessage = new HouseMessage(messageType, imageUrl, loupan.title, loupan.bedRoom + getString(R.string.qliao_room) + loupan.livingRoom + getString(R.string.qliao_livingroom), subZeroAndDot(loupan.getArea()), housePrice, url, loupan.getId(), CacheManager.getDataSource());
        }

        // The serial executor runs list loads one after another, so a later receive, delete or
        // refresh load never overlaps an earlier one on offset or mMessages.
        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, receiverId, REQ_RECEIVE_MSG);
    }


    /**
     * Loads one page of stored messages off the main thread and merges it into mMessages. It then
     * rebuilds the adapter, scrolls by request kind, and on detail entries may start the automatic
     * house-card send.
     */
    class IMListAsyncTask extends AsyncTask<String, Void, ArrayList<io.rong.imlib.model.Message>> {
        boolean isReceiveNewMessage = false;
        /**
         * Set only for REQ_DEL_MSG with a non-empty list, so onPostExecute empties mMessages
         * before adding the requeried rows.
         */
        private boolean clearBeforeMerge;
        /**
         * Scroll rule for onPostExecute: 0 receive, 1 delete, 3 refresh, 4 first come.
         */
        private int selection = 0;

        @Override
        protected ArrayList<io.rong.imlib.model.Message> doInBackground(String... args) {
            NLog.e(tag, "执行加载消息任务......");
            mThread = ConversationSqlManager.querySessionIdForBySessionId(args[0]);
            IMessageSqlManager.markSessionRead(mThread);

            ArrayList<io.rong.imlib.model.Message> messages = null;

            switch (args[1]) {
                case REQ_RECEIVE_MSG://接收新消息
                    // Newest page of 10. Resetting offset here means a later refresh starts again
                    // from the second page.
                    messages = IMessageSqlManager.queryMessages(args[0], 10, 0);


                    offset = 0;
                    selection = 0;

                    break;

                case REQ_DEL_MSG://删除会话
                    if (mMessages != null && mMessages.size() > 0) {
                        // After one deletion, size minus 1 rows are requeried from the start: with
                        // 15 shown, 14 come back and replace the list. With an empty list nothing
                        // is queried and messages stays null.
                        messages = IMessageSqlManager.queryMessages(args[0], mMessages.size() - 1, 0);
                        clearBeforeMerge = true;
                    }
                    selection = 1;
                    break;

                case REQ_REFRESH_MSG://下拉刷新
                    // Each pull-down asks for the next 10 older rows: offset 0 becomes 10, which
                    // loads rows 11 to 20. An empty page undoes the step so the next pull retries
                    // the same offset.
                    offset = offset + 10;
                    messages = IMessageSqlManager.queryMessages(args[0], 10, offset);
                    if (messages == null || messages.size() == 0) {
                        offset = offset - 10;
                    }

                    selection = 3;
                    break;

                case REQ_FIRST_COME_MSG://第一次进入界面
                    messages = IMessageSqlManager.queryMessages(args[0], PAGE_NUMBER, 0);
                    selection = 4;
                    break;
            }

            if (messages != null) {
                // Each page is reversed in place before it is merged, so it is shown in the
                // opposite order to the one the query returned it in.
                Collections.reverse(messages);
            }
            return messages;
        }

        @Override
        protected void onPostExecute(ArrayList<io.rong.imlib.model.Message> rongCloudMessages) {
            super.onPostExecute(rongCloudMessages);
            // Clearing happens before the merge, so the requeried rows from a delete reload
            // replace the list instead of being added to it.
            if (clearBeforeMerge && mMessages != null) {
                mMessages.clear();
            }

            if (rongCloudMessages != null && !rongCloudMessages.isEmpty()) {
                if (isReceiveNewMessage && mIMGroupApapter != null) {//接收到了新消息


                    for (io.rong.imlib.model.Message ecMessage : rongCloudMessages) {
                        mIMGroupApapter.insert(ecMessage, mIMGroupApapter.getCount());
                    }
                    return;
                }
                if (mMessages != null) {
                    // Receive and first-come loads replace the list. Delete and refresh loads
                    // insert at index 0, so older pages land above what is already shown.
                    if (selection == 0 || selection == 4) {
                        mMessages.clear();
                        mMessages.addAll(rongCloudMessages);
                    } else {
                        mMessages.addAll(0, rongCloudMessages);
                    }
                }

            }

            if (mMessages != null && !mMessages.isEmpty()) {
                // A new adapter is built on every load with a non-empty list, replacing the
                // previous one.
                mIMGroupApapter = new IMChattingAdapter(IMChatActivity.this, mMessages, IMChatActivity.this, mHandler, picurl);
                mIMGroupListView.setAdapter(mIMGroupApapter);
            } else {
                // When there is nothing to show, the tip header is added once, only if the user
                // has not closed it and only the list's original header is present.
                if (!hasDeleteTipHeader && mIMGroupListView.getHeaderViewsCount() == 1) {
                    mIMGroupListView.addHeaderView(view_chat_tip_header);
                }
                mIMGroupListView.setAdapter(null);
            }


            switch (selection) {
                case 0:
                    if (mMessages != null && mMessages.size() > 0) {
                        // Receive and first-come loads jump to the end of the list so the newest
                        // messages are visible.
                        mIMGroupListView.setSelection(mIMGroupListView.getBottom());
                    }
                    break;
                case 1:
                    mIMGroupListView.setSelection(mDeletePosition);
                    break;
                case 2:
                    mIMGroupListView.setSelection(0);
                    break;
                case 3:
                    // A refresh page of n > 1 rows selects position n, which keeps the previously
                    // top message in place: after 10 older rows are added, selection goes to 10.
                    if (rongCloudMessages != null && rongCloudMessages.size() > 1) {
                        mIMGroupListView.setSelection(rongCloudMessages.size());
                    } else {
                        mIMGroupListView.setSelection(0);
                    }

                    break;
                case 4:
                    if (mMessages != null && mMessages.size() > 0) {
                        mIMGroupListView.setSelection(mIMGroupListView.getBottom());
                    }
                    break;
                default:
                    mIMGroupListView.setSelection(mIMGroupListView.getBottom());
                    break;
            }
            // Ends the pull-to-refresh state on the list whatever the request kind was.
            mIMGroupListView.onRefreshComplete();


            if (isFromDetail()) {
                NLog.e(tag, "房源详情页进入发送房源...");
                // Starts the check only while no earlier SendHouseDetailTask has finished; each
                // finished task raises mTotalNum.
                if (mTotalNum == 0) {
                    new SendHouseDetailTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }

    }

    /**
     * Asks the message store whether this house was already shared with the receiver, and sends
     * the prepared card only when it was not.
     */
    class SendHouseDetailTask extends AsyncTask<String, String, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            return IMessageSqlManager.hasSharedHouse(receiverId, houseId);
        }

        @Override
        protected void onPostExecute(Boolean rs) {
            super.onPostExecute(rs);
            // The count rises even when nothing is sent, which stops later list loads from
            // starting the check again.
            mTotalNum++;
            if (rs == false && mHouseMessage != null) {
                sendHouseMessage(mHouseMessage);
            }
        }

    }

    /**
     * 是否是房源详情进入
     *
     * @return
     */
    private boolean isFromDetail() {
        // Only the presence of the "messageType" extra counts; its value is read separately in
        // initIMMessageRecord.
        return getIntent().hasExtra("messageType");
    }

    /**
     * 是从于消息列表
     *
     * @return
     */
    private boolean isFromConversationList() {
        return from == 0;
    }

    /**
     * Builds the user's name, a masked phone and the avatar, and passes them with the location to
     * sendPersonalInfoMsg, but only when the cached "rong_cloud" account has a result.
     */
    private void sendPersonalInfo() {
        String user = "";
        String phone = "";
        String img = "";

        @SuppressWarnings("unchecked")
        ReturnResult<RongCloudResponse> account = (ReturnResult<RongCloudResponse>) CacheManager
                .readObject("rong_cloud");

        UserInfo userInfo = getLoginUser();
        if (userInfo != null) {
            img = userInfo.getPictureUrl();
            phone = userInfo.getPhone();
            if (!TextUtils.isEmpty(phone)) {// 隐身手机号中间4位
                StringBuffer sb = new StringBuffer(phone);
                // Characters 4 to 7 become asterisks: "12345678901" becomes "123****8901".
                sb.replace(3, 7, "****");
                phone = sb.toString();
            }
        }


        if (account != null && account.getResult() != null) {
            user = account.getResult().getUserName();
            String pid = account.getResult().getqChatPersonId();

            sendPersonalInfoMsg(user, pid, latitude, longitude, receiverId, img, phone);
        }
    }

    private void setCurrentChattingContactId(String contactid) {
        // Stored in shared preferences as the chat now open; onResume stores the receiver and
        // onPause stores an empty string.
        MySharedPreferences.saveString(this, MySharedPreferences.PreferenceKeys.imchatCurrentContactId, contactid);
    }

    /**
     * The id must parse as an int, so a non-numeric id throws here. After the local delete, a
     * REQ_DEL_MSG load rebuilds the list.
     */
    protected void deleteOneItemMessage(String mesageId) {

        IMessageSqlManager.deleteMessage(Integer.parseInt(mesageId), null);
        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, receiverId, REQ_DEL_MSG);
    }

    /**
     * Only numbers with a dot after the first character are trimmed: "125.50" gives "125.5",
     * "125.0" gives "125", "1.500" gives "1.5", while "100" and ".50" come back unchanged.
     */
    private String subZeroAndDot(String s) {
        if (s.contains(".")) {
            if (s.indexOf(".") > 0) {
                s = s.replaceAll("0+?$", "");//去掉多余的0
                s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        }
        return s;
    }

    private void sendBroadcast() {
        // Carries the current receiver id, so this screen's own onReceiveBroadcast sees a match
        // and reloads.
        Intent intent = new Intent("com.voice.demo.INTENT_IM_RECEIVE");
        intent.putExtra("receiver_id", receiverId);
        sendBroadcast(intent);
    }

    @Override
    protected void onReceiveBroadcast(Intent intent) {
        super.onReceiveBroadcast(intent);


        if (intent != null && "com.voice.demo.INTENT_IM_RECEIVE".equals(intent.getAction())) {
            // Only broadcasts for the open receiver trigger a reload. A REQ_RECEIVE_MSG load
            // replaces the list with the newest page, dropping any older pages pulled in earlier.
            if (intent != null && !TextUtils.isEmpty(intent.getAction()) && intent.hasExtra("receiver_id")) {
                String msgFromName = intent.getStringExtra("receiver_id");
                if (!TextUtils.isEmpty(msgFromName) && msgFromName.equals(receiverId)) {
                    new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, receiverId, REQ_RECEIVE_MSG);
                }
            }
        }
    }

    private void setIMessageNomalThreadRead() {
        // Runs on the voice handler thread; if the first list load has not set mThread yet, the
        // call uses -1.
        mVoiceHandler.post(new Runnable() {
            @Override
            public void run() {
                IMessageSqlManager.markSessionRead(mThread);
            }
        });
    }

    private void openAgentDetailActivity() {

        // Nothing happens when userid is empty. A conversation-list entry from another city gets a
        // toast, a userid of "0" gets a different toast, and any other id opens the agent detail
        // screen.
        if (!TextUtils.isEmpty(userid)) {
            if (from == 0 && !dataSource.equals(mDataSource)) {
                NToast.shortToast(IMChatActivity.this, "该经纪人不服务当前城市");
            } else {
                if ("0".equals(userid)) {
                    NToast.shortToast(IMChatActivity.this, "该经纪人不存在具体详情");
                } else {
                    Intent intent = new Intent(mContext, AgentDetailActivity.class);
                    intent.putExtra("agentId", userid);
                    mContext.startActivity(intent);
                }
            }
        }
    }

    private void releaseAudio() {
        if (mIMGroupApapter != null) {
            // Passes -1 to the adapter's voice release; the adapter may be null before the first
            // non-empty load, hence the check.
            mIMGroupApapter.releaseVoiceAnim(-1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Reconnects when the application's connected flag is off; the connection is finished
        // asynchronously in loginRongCloud's callback.
        if (!DemoApplication.getInstance().isRc_connected()) {
            //重新与融云建立连接
            loginRongCloud();
        }

        // The global flag is false while this chat is in front and set back to true in onPause.
        Constant.IS_ENABLED_FLAG = false;
        // Restores the per-instance receiver into the shared static before it is marked current
        // and used by any send.
        receiverId = chatReceiverId;

        setIMessageNomalThreadRead();
        setCurrentChattingContactId(receiverId);

        ECNotificationManager.getInstance().forceCancelNotification();

        DemoApplication valtavanMobileApplication = DemoApplication.getInstance();
        // House kind 3 means a new-house card is waiting in the application from elsewhere. It is
        // sent once and the pending state is cleared, but only when the collection object is
        // present.
        if (valtavanMobileApplication.getCurrentHouseType() == 3) {
            if (valtavanMobileApplication.getNewHouseCollection() != null) {
                BaseCollectModel qfCollect = valtavanMobileApplication.getNewHouseCollection();
                HouseMessage houseMessage = new HouseMessage(HOUSE_TYPE_NEW, qfCollect.getIndexPicture(), qfCollect.getTitle(), qfCollect.getNewhouseHouseTypeDesc(), qfCollect.getGardenAddress()
                        , qfCollect.getPrice(), qfCollect.getWapUrl(), qfCollect.getEntityId(), qfCollect.getRoomCity());

                sendHouseMessage(houseMessage);
                valtavanMobileApplication.setNewHouseCollection(null);
                valtavanMobileApplication.setOldCollection(null);
                valtavanMobileApplication.setCurrentHouseType(-1);
            }
        } else {

            HouseMessage houseMessage;
            // For kinds 1, 2 and 4 the pending item is the old-house collection. A null collection
            // sends nothing, but the pending state is still cleared below.
            BaseCollectModel qfCollect = valtavanMobileApplication.getOldCollection();

            if (valtavanMobileApplication.getCurrentHouseType() == 1) {
                if (qfCollect != null) {
                    // Second-hand price is divided by 10000 and trimmed, so "3500000" becomes
                    // "350".
                    houseMessage = new HouseMessage(HOUSE_TYPE_SECOND, qfCollect.getIndexPicture(), qfCollect.getTitle(), qfCollect.getHouseStyle(), qfCollect.getRoomAcreage(),
                            subZeroAndDot(Double.parseDouble(qfCollect.getPrice()) / 10000 + ""), qfCollect.getWapUrl(), qfCollect.getEntityId(), qfCollect.getRoomCity());

                    sendHouseMessage(houseMessage);
                }

            } else if (valtavanMobileApplication.getCurrentHouseType() == 2) {
                if (qfCollect != null) {
                    houseMessage = new HouseMessage(HOUSE_TYPE_RENT, qfCollect.getIndexPicture(), qfCollect.getTitle(), qfCollect.getHouseStyle(), qfCollect.getRoomAcreage(),
                            subZeroAndDot(qfCollect.getPrice()), qfCollect.getWapUrl(), qfCollect.getEntityId(), qfCollect.getRoomCity());
                    // Rent cards also carry the item's business-type string.
                    houseMessage.setBizType(qfCollect.getBizTypeStr());
                    sendHouseMessage(houseMessage);
                }


            } else if (valtavanMobileApplication.getCurrentHouseType() == 4) {
                if (qfCollect != null) {

                    int type;
                    String url;
                    // The link is built from the collected item's id. A "SALE" business type is sent
                    // as office sale, and anything else as office rent.
                    if ("SALE".equals(qfCollect.getBizTypeStr())) {
                        type = HOUSE_TYPE_OFFICE_SALE;
                        url = UmengShareHelper.buildOfficeSaleUrl(dataSource, qfCollect.getEntityId());
                    } else {
                        type = HOUSE_TYPE_OFFICE_RENT;
                        url = UmengShareHelper.buildOfficeRentUrl(dataSource, qfCollect.getEntityId());
                    }
                    houseMessage = new HouseMessage(type, qfCollect.getIndexPicture(), qfCollect.getTitle(), qfCollect.getHouseStyle(), qfCollect.getRoomAcreage(),
                            subZeroAndDot(qfCollect.getPrice()), url, qfCollect.getEntityId(), qfCollect.getRoomCity());

                    sendHouseMessage(houseMessage);
                }


            }

            // Clearing here stops the same pending item from being sent again on the next resume.
            valtavanMobileApplication.setNewHouseCollection(null);
            valtavanMobileApplication.setOldCollection(null);
            valtavanMobileApplication.setCurrentHouseType(-1);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clears the current-contact mark, stops voice playback and ends any recording still
        // running. The recording ends with cancel false, so it is sent if it is long enough.
        Constant.IS_ENABLED_FLAG = true;
        setCurrentChattingContactId("");
        releaseAudio();
        handleMotionEventActionUp(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Exceptions from releasing audio are logged so the rest of teardown still runs.
            releaseAudio();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIMGroupApapter = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Panels close for every result, including cancelled ones.
        mChatFooter.closePanels();
        //仅处理正确情况
        if (resultCode == Activity.RESULT_OK) {
            String showName = null;
            String file = null;
            switch (requestCode) {
                case REQUEST_CODE_TAKE_PICTURE:
                    // A missing or absent camera file returns without a toast, unlike the
                    // empty-path case below.
                    if (takePictureFile != null && takePictureFile.exists()) {
                        file = takePictureFile.getAbsolutePath();
                        break;
                    }
                    return;

                case REQUEST_CODE_SELECT_PICTURE:
                    if (data == null) {
                        return;
                    }
                    Uri uri = data.getData();
                    if (null != uri) {
                        // Gallery URIs are resolved to a file path; an unresolved URI leaves file
                        // null and shows the file toast.
                        file = getFilePath(uri);
                    }
                    break;

                case REQUEST_CODE_HOUSE_COLLECT:
                    // A collection pick sends its house card directly from the result extras and
                    // skips the image checks.
                    sendHouseMessage(data);
                    return;

                default:
                    break;
            }

            if (TextUtils.isEmpty(file)) {
                Toast.makeText(IMChatActivity.this, R.string.toast_file_exist, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only .jpg, .jpeg, .png and .gif paths continue to sendImageMessage.
            if (!hasThisFormat(file)) {
                Toast.makeText(IMChatActivity.this, R.string.toast_no_format, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(showName)) {
                showName = new File(file).getName();
            }
            sendImageMessage(file);
        }
    }

    private String getFilePath(Uri uri) {
        String path = null;
        // Before KitKat, content URIs are queried for the media DATA column and file URIs have
        // their scheme prefix stripped; from KitKat on, CCPUtil resolves the path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (uri.getScheme().toString().compareTo("content") == 0) {
                Cursor cursor = getContentResolver().query(uri,
                        new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } else if (uri.getScheme().toString().compareTo("file") == 0) {
                path = uri.toString();
                path = path.replace("file://", "");
                if (!path.startsWith("/mnt")) {
                    path += "/mnt";
                }
            }
        } else {
            path = CCPUtil.getPath(mContext, uri);
        }
        return path;
    }

    /**
     * The check ignores case, so "IMG_01.JPG" passes while ".webp" or a path without an extension
     * fails.
     */
    private boolean hasThisFormat(String filePath) {
        // 过滤掉非jpg,jpeg,png,gif
        return filePath.toLowerCase().endsWith(".jpg")
                || filePath.toLowerCase().endsWith(".png")
                || filePath.toLowerCase().endsWith(".gif")
                || filePath.toLowerCase().endsWith(".jpeg");
    }

    private void sendHouseMessage(Intent data) {
        // A missing "type" extra defaults to a second-hand card; a missing "qfCollect" extra sends
        // nothing.
        int type = data.getIntExtra("type", HOUSE_TYPE_SECOND);

        HouseMessage houseMessage = null;

        BaseCollectModel qfCollect = (BaseCollectModel) data.getSerializableExtra("qfCollect");
        if (qfCollect != null) {
            switch (type) {
                case HOUSE_TYPE_SECOND:
                    houseMessage = new HouseMessage(HOUSE_TYPE_SECOND, qfCollect.getIndexPicture(), qfCollect.getTitle(), qfCollect.getHouseStyle(), qfCollect.getRoomAcreage(),
                            subZeroAndDot(Double.parseDouble(qfCollect.getPrice()) / 10000 + ""), qfCollect.getWapUrl(), qfCollect.getEntityId(), qfCollect.getRoomCity());
                    break;
                case HOUSE_TYPE_RENT:
                    houseMessage = new HouseMessage(HOUSE_TYPE_RENT, qfCollect.getIndexPicture(), qfCollect.getTitle(), qfCollect.getHouseStyle(), qfCollect.getRoomAcreage(),
                            subZeroAndDot(qfCollect.getPrice()), qfCollect.getWapUrl(), qfCollect.getEntityId(), qfCollect.getRoomCity());
                    houseMessage.setBizType(qfCollect.getBizTypeStr());
                    break;
                case HOUSE_TYPE_NEW:
                    // New-house cards use the house-type description and garden address where the
                    // other kinds use style and floor area.
                    houseMessage = new HouseMessage(HOUSE_TYPE_NEW, qfCollect.getIndexPicture(), qfCollect.getTitle(), qfCollect.getNewhouseHouseTypeDesc(), qfCollect.getGardenAddress()
                            , qfCollect.getPrice(), qfCollect.getWapUrl(), qfCollect.getEntityId(), qfCollect.getRoomCity());
                    break;
                case HOUSE_TYPE_OFFICE_RENT:
                    houseMessage = new HouseMessage(HOUSE_TYPE_OFFICE_RENT, qfCollect.getIndexPicture(), qfCollect.getTitle(), qfCollect.getHouseStyle(), qfCollect.getRoomAcreage(),
                            subZeroAndDot(qfCollect.getPrice()), qfCollect.getWapUrl(), qfCollect.getEntityId(), qfCollect.getRoomCity());
                    break;
                case HOUSE_TYPE_OFFICE_SALE:
                    houseMessage = new HouseMessage(HOUSE_TYPE_OFFICE_SALE, qfCollect.getIndexPicture(), qfCollect.getTitle(), qfCollect.getHouseStyle(), qfCollect.getRoomAcreage(),
                            subZeroAndDot(qfCollect.getPrice()), qfCollect.getWapUrl(), qfCollect.getEntityId(), qfCollect.getRoomCity());
                    break;
            }

            sendHouseMessage(houseMessage);
        }

    }

    /**
     * Wraps the card as IMMessage type 2. A HOUSE record with the card's id, city and room type
     * goes to IMAction, and then the card goes out as a JSON text message.
     */
    private void sendHouseMessage(HouseMessage houseMessage) {
        IMMessage message = new IMMessage();
        message.setType(2);
        message.setHouse(houseMessage);

        UploadIMMessage uploadIMMessage = createUploadIMMessage(IMAction.UploadTypeEnum.HOUSE.name());
        uploadIMMessage.setId(houseMessage.getId());
        uploadIMMessage.setRoomCity(houseMessage.getCity());
        String roomType = null;
        // Maps the five house kinds to the room-type strings sent in the upload record; any other
        // kind leaves roomType null.
        switch (houseMessage.getType()) {
            case HOUSE_TYPE_SECOND:
                roomType = "SALE";
                break;
            case HOUSE_TYPE_RENT:
                roomType = "RENT";
                break;
            case HOUSE_TYPE_NEW:
                roomType = "NEWHOUSE";
                break;
            case HOUSE_TYPE_OFFICE_RENT:
                roomType = "OFFICERENT";
                break;
            case HOUSE_TYPE_OFFICE_SALE:
                roomType = "OFFICESALE";
                break;
        }

        uploadIMMessage.setRoomType(roomType);

        imAction.uploadQchat(uploadIMMessage);

        sendTextMessage(message);
    }

    /**
     * The IMMessage is serialized to JSON and carried as a RongIM TextMessage, so text and house
     * cards use the same message type. The second callback stores the saved message in the local
     * table; the first then marks it SENT or FAILED by id. Each step broadcasts a reload.
     */
    private void sendTextMessage(IMMessage message) {
        io.rong.imlib.model.Message ecMessage = createMessage();
        ecMessage.setContent(new TextMessage(new Gson().toJson(message)));

        RongIMClient.getInstance().sendMessage(ecMessage, "您有一条新消息", "", new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Integer integer) {
                //发送聊天消息成功  更新
                NLog.e(tag, "发送文本消息成功");
                // The callback's Integer is the message id, and the state is stored as the ordinal
                // of the SDK's SentStatus.
                IMessageSqlManager.updateMessageState(integer.toString(), io.rong.imlib.model.Message.SentStatus.SENT.ordinal());
                IMessageSqlManager.invalidateSession(receiverId);
                sendBroadcast();
            }

            @Override
            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                //发送聊天消息失败  更新
                IMessageSqlManager.updateMessageState(integer.toString(), io.rong.imlib.model.Message.SentStatus.FAILED.ordinal());
                IMessageSqlManager.invalidateSession(receiverId);
                sendBroadcast();
            }
        }, new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                NLog.e(tag, "消息存库成功");
                IMessageSqlManager.insertMessage(message, 4, false);
                sendBroadcast();
            }
        });
    }

    public void sendImageMessage(String filePathName) {


        // Both names take a fresh millisecond timestamp, so the full image and the "thumb" file
        // land side by side in the image directory.
        File file = new File(FileAccessor.getImageDir(),
                System.currentTimeMillis() + ".jpg");
        File thumb = new File(FileAccessor.getImageDir(),
                System.currentTimeMillis() + "thumb.jpg");
        try {
            Bitmap bp = BitmapFactory.decodeStream(new FileInputStream(new File(filePathName)));
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            // Full image is re-encoded as JPEG at quality 60, whatever the source format was.
            bp.compress(Bitmap.CompressFormat.JPEG, 60, out);
            Matrix mtx = new Matrix();
            RectF src = new RectF(0, 0, bp.getWidth(), bp.getHeight());
            RectF dst = new RectF(0, 0, 160, 160);
            // CENTER scaling fits the whole image inside 160x160 and keeps its aspect ratio: a
            // 1200x800 photo scales by 0.133 to about 160x107.
            mtx.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            Bitmap thumbBp = Bitmap.createBitmap(bp, 0, 0, bp.getWidth(), bp.getHeight(), mtx, true);
            thumb.createNewFile();
            FileOutputStream out2 = new FileOutputStream(thumb);
            thumbBp.compress(Bitmap.CompressFormat.JPEG, 30, out2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        io.rong.imlib.model.Message ecMessage = createMessage();
        ImageMessage imageMessage = ImageMessage.obtain(Uri.fromFile(thumb), Uri.fromFile(file));
        ecMessage.setContent(imageMessage);

        RongIMClient.getInstance().sendImageMessage(ecMessage, "您有一条新消息", "", new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onSuccess(io.rong.imlib.model.Message ecMessage) {
                NLog.e(tag, "发送图片 onSuccess");
                String msgId = "" + ecMessage.getMessageId();
                IMessageSqlManager.updateMessageState(msgId, io.rong.imlib.model.Message.SentStatus.SENT.ordinal());
                IMessageSqlManager.invalidateSession(receiverId);
                sendBroadcast();
            }

            @Override
            public void onProgress(io.rong.imlib.model.Message ecMessage, int i) {

            }

            @Override
            public void onError(io.rong.imlib.model.Message ecMessage, RongIMClient.ErrorCode rongIMClient) {
                NLog.e(tag, "发送图片onError");
                String msgId = "" + ecMessage.getMessageId();
                IMessageSqlManager.updateMessageState(msgId, io.rong.imlib.model.Message.SentStatus.FAILED.ordinal());
                IMessageSqlManager.invalidateSession(receiverId);
                sendBroadcast();
            }

            @Override
            public void onAttached(io.rong.imlib.model.Message ecMessage) {
                NLog.e(tag, "发送图片onAttached");
                ImgInfo imgInfo = ImgInfoSqlManager.getInstance().createImgInfo(((ImageMessage) ecMessage.getContent()).getLocalUri().toString());
                long rowId = IMessageSqlManager.insertMessage(ecMessage, 4, true);
                NLog.e(tag, "发送图片rowId" + rowId);
                if (rowId != -1) {
                    imgInfo.setMsglocalid("" + ecMessage.getMessageId());
                    ImgInfoSqlManager.getInstance().insertImageInfo(imgInfo);
                    sendBroadcast();
                }
            }
        });
    }

    /**
     * Fills in sender, target, private conversation type, send time and direction. When a cached
     * account exists, the sender's profile goes into the extra field as IMMessage type 3 JSON.
     */
    private io.rong.imlib.model.Message createMessage() {
        if (!DemoApplication.getInstance().isRc_connected()) {
            //重新与融云建立连接
            loginRongCloud();
        }
        io.rong.imlib.model.Message msg = new io.rong.imlib.model.Message();
        // Sender id is the RongIM user id saved by loginRongCloud's success callback, or an empty
        // string before any successful connect.
        msg.setSenderUserId(!TextUtils.isEmpty(MySharedPreferences.getString(self, CacheManager.Keys.RONGCLOUD_ID)) ? MySharedPreferences.getString(self, CacheManager.Keys.RONGCLOUD_ID) : "");

        msg.setTargetId(receiverId);
        msg.setConversationType(Conversation.ConversationType.PRIVATE);
        msg.setSentTime(System.currentTimeMillis());
        msg.setMessageDirection(io.rong.imlib.model.Message.MessageDirection.SEND);

        String user = "";
        String phone = "";
        String img = "";
        @SuppressWarnings("unchecked")
        ReturnResult<RongCloudResponse> account = (ReturnResult<RongCloudResponse>) CacheManager
                .readObject("rong_cloud");

        UserInfo userInfo = getLoginUser();
        if (userInfo != null) {
            img = userInfo.getPictureUrl();
            phone = userInfo.getPhone();

            // Same masking as sendPersonalInfo: "12345678901" travels as "123****8901".
            if (!TextUtils.isEmpty(phone)) {// 隐身手机号中间4位
                StringBuffer sb = new StringBuffer(phone);
                sb.replace(3, 7, "****");
                phone = sb.toString();
            }
        }
        if (account != null && account.getResult() != null) {
            user = account.getResult().getUserName();
            VoipInfo voipInfo = new VoipInfo(user, userid, latitude, longitude);
            voipInfo.setPicurl(img);
            voipInfo.setPhone(phone);

            IMMessage message = new IMMessage();
            message.setType(3);
            message.setUserInfo(voipInfo);

            String extra = new Gson().toJson(message);
            msg.setExtra(extra);

        }
        return msg;
    }

    /**
     * Reads the token from the cached "rong_cloud" account and does nothing if there is none. On
     * success it registers the event listeners, marks the application connected and saves the
     * returned user id for createMessage.
     */
    private void loginRongCloud() {
        String token = null;
        @SuppressWarnings("unchecked")
        ReturnResult<RongCloudResponse> account = (ReturnResult<RongCloudResponse>) CacheManager
                .readObject("rong_cloud");
        if (account != null && account.getResult() != null) {
            token = account.getResult().getToken();
        }
        if (!TextUtils.isEmpty(token)) {
            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    NLog.e(tag, "IMChatActivity", "聊天页连接云通讯token错误");
                }

                @Override
                public void onSuccess(String s) {
                    NLog.e(tag, "IMChatActivity", "聊天页通讯连接成功");
                    RongCloudEvent.getInstance().registerListeners();
                    DemoApplication.application = (DemoApplication) self.getApplication();
                    DemoApplication.application.setRc_connected(true);

                    // The connect flag and user id are saved through the Umeng device context
                    // instead of this activity.
                    MySharedPreferences.saveBoolean(DeviceConfig.context, "connect", true);
                    MySharedPreferences.saveString(DeviceConfig.context, CacheManager.Keys.RONGCLOUD_ID, s);

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    NLog.e(tag, "聊天页云通讯连接失败errorCode" + errorCode.getValue() + "message" + errorCode.getMessage());
                }
            });

        }
    }

    /**
     * The generated dispatcher checks RECORD_AUDIO; if it is granted changeTextToAudio runs,
     * otherwise the denied or never-ask handler runs.
     */
    @Override
    public void onSwitchToVoice(ValtaVanChatFooter valtaVanChatFooter) {
        IMChatActivityPermissionsDispatcher.changeTextToAudioWithCheck(this, valtaVanChatFooter);
    }

    /**
     * Reached only with the microphone permission granted; hides the keyboard and switches the
     * footer to the hold-to-talk control.
     */
    @NeedsPermission({Manifest.permission.RECORD_AUDIO})
    void changeTextToAudio(ValtaVanChatFooter valtaVanChatFooter) {

        hideInput();
        // 输入框收起，显示按住说话
        valtaVanChatFooter.collapseInput();
    }

    @Override
    public void onSendMessage(CharSequence msg) {
        // Whitespace-only input shows a toast and sends nothing.
        if (TextUtils.isEmpty(msg.toString().trim())) {
            Toast.makeText(this, getString(R.string.qliao_null_content), Toast.LENGTH_SHORT).show();
            return;
        }

        IMMessage message = new IMMessage();
        message.setType(1);
        message.setMessage(msg.toString());

        // The chat message is sent first and the TEXT upload record with the same text is posted
        // after it.
        sendTextMessage(message);

        UploadIMMessage uploadIMMessage = createUploadIMMessage(IMAction.UploadTypeEnum.TEXT.name());
        uploadIMMessage.setMessage(msg.toString());

        imAction.uploadQchat(uploadIMMessage);

    }

    /**
     * Common upload record for TEXT and HOUSE sends. Phone and nickname fall back to empty strings
     * without a logged-in user, and the sender is the saved RongIM id.
     */
    private UploadIMMessage createUploadIMMessage(String type) {

        UploadIMMessage uploadIMMessage = new UploadIMMessage();
        uploadIMMessage.setPersonId(userid);
        uploadIMMessage.setMsgType(type);
        uploadIMMessage.setUserPhone(userInfo != null ? userInfo.getPhone() : "");
        uploadIMMessage.setMsgReceiver(receiverId);
        uploadIMMessage.setMsgSender(MySharedPreferences.getString(self, CacheManager.Keys.RONGCLOUD_ID));
        // Creation time is the current epoch milliseconds as a string, and the transport type is
        // always "SEND" here.
        uploadIMMessage.setMsgDateCreated(System.currentTimeMillis() + "");
        uploadIMMessage.setNickName(userInfo != null ? userInfo.getName() : "");
        uploadIMMessage.setTransType("SEND");
        return uploadIMMessage;
    }

    @Override
    public void onCollectClick() {
        // The "im_chat" marker opens the collection list for picking; the pick comes back under
        // REQUEST_CODE_HOUSE_COLLECT with "type" and "qfCollect" extras.
        Intent intent1 = new Intent(this, QFMyCollectionNewActivity.class);
        intent1.putExtra("from", "im_chat");
        startActivityForResult(intent1, REQUEST_CODE_HOUSE_COLLECT);
    }

    @Override
    public void onPhotoClick() {
        // Picks an image from external media; the result URI is resolved by getFilePath.
        Intent innerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(innerIntent, REQUEST_CODE_SELECT_PICTURE);
    }

    @Override
    public void onCameraClick() {
        // Goes through the generated dispatcher, so takePhoto runs only with the camera
        // permission.
        IMChatActivityPermissionsDispatcher.takePhotoWithCheck(this);

    }

    /**
     * When CCPUtil gives no file, the intent has no output URI, and onActivityResult later finds
     * takePictureFile null and returns.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    void takePhoto() {
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        takePictureFile = CCPUtil.TackPicFilePath();
        if (takePictureFile != null) {
            Uri imageUri = Uri.fromFile(takePictureFile);
            if (imageUri != null) {
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }
        startActivityForResult(getImageByCamera, REQUEST_CODE_TAKE_PICTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result so the dispatcher can call the matching @NeedsPermission or
        // denial method.
        IMChatActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onOpenCameraDenied() {
        NToast.shortToast(self, "拒绝后无法调用相机");
    }

    /**
     * Permanent camera denial offers a dialog whose button opens the app's settings page.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onOpenCameraNeverAskAgain() {
        new AlertDialog.Builder(this).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                PermissionUtils.openAppSettings(IMChatActivity.this);
            }
        }).setCancelable(true).setMessage(
                "未取得您的使用权限,无法开启相机。请去应用权限设置中打开权限。")
                .show();
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void onNeedAudioDenied() {
        // A one-off audio denial shows the same settings dialog as a permanent one.
        onNeedAudioNeverAskAgain();
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    void onNeedAudioNeverAskAgain() {
        new AlertDialog.Builder(this).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Records that the user went to settings from this dialog.
                clickSetting = true;
                dialog.cancel();
                PermissionUtils.openAppSettings(IMChatActivity.this);
            }
        }).setCancelable(true).setMessage(
                "未取得录音权限,无法发送语音消息,请去应用权限设置中打开权限。")
                .show();
    }

    @Override
    public void onRecordBegin() {
        // A new .amr path under the external cache directory, named by the current milliseconds,
        // is chosen on every call.
        mAmrPathName = getExternalCacheDir() + "/" + System.currentTimeMillis() + ".amr";
        voiceFile = new File(mAmrPathName);
        if (getRecordState() != RECORD_ING) {
            // State is set before the recorder starts so that ImgThread's loop condition holds.
            // The same state check drops a second begin while a recording is already running.
            setRecordState(RECORD_ING);
            releaseAudio();
            readyOperation();

            // Popup height is the parent layout height minus the footer height, so it fills the
            // area above the footer.
            mChatFooter.showRecordPopup(findViewById(R.id.llParent).getHeight() - mChatFooter.getHeight());
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // AMR narrowband in an AMR container at 8000 Hz, matching the .amr path.
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(voiceFile.getPath());
            mRecorder.setAudioSamplingRate(8000);

            // A failed prepare releases the recorder and ends the recording before start().
            try {
                mRecorder.prepare();
            } catch (IOException e) {
                mRecorder.release();
                mRecorder = null;
                setRecordState(RECORD_NO);
                mChatFooter.resetRecord();
                return;
            }

            mRecorder.start();
            // Amplitude polling starts only after start() has succeeded.
            record();
        }

    }

    /**
     * File for the recording now in progress, built from mAmrPathName in onRecordBegin.
     */
    private File voiceFile;

    /**
     * Starts a fresh polling thread for each recording; it ends on its own when the state leaves
     * RECORD_ING or the recorder is gone.
     */
    void record() {
        recordThread = new Thread(ImgThread);
        recordThread.start();
    }

    @Override
    public void onVolumeChanged() {
        // Debounces bursts of volume changes: calls at 0, 100 and 150 ms leave a single message
        // that fires at 350 ms and broadcasts a reload.
        mHandler.removeMessages(WHAT_ON_COMPUTATION_TIME);
        mHandler.sendEmptyMessageDelayed(WHAT_ON_COMPUTATION_TIME, 200);
    }

    @Override
    public void onRecordCancel() {
        // Cancel stops the recording and deletes the file, and nothing is sent.
        handleMotionEventActionUp(true);
    }

    @Override
    public void onRecordEnd() {
        handleMotionEventActionUp(false);
    }

    /**
     * One of RECORD_NO, RECORD_ING or RECORD_ED, read by the polling thread and by every recording
     * step.
     */
    public int mRecordState = 0;

    public int getRecordState() {
        return mRecordState;
    }

    public void setRecordState(int mRecordState) {
        this.mRecordState = mRecordState;
    }

    private void readyOperation() {
        // Short start cue: the tone is stopped after 200 ms and the device vibrates for 50 ms.
        playTone(24, 200);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                stopTone();
            }
        }, 200);
        vibrate(50);
    }

    /**
     * Duration of the last recording, compared as seconds against MIX_TIME and passed to
     * VoiceMessage; it is reset to 0 at the end of each run.
     */
    private int mRecordTime = 0;

    /**
     * Runs on the main thread after the recorder has been stopped. It works out the length,
     * returns the footer to idle and sends the voice message unless the recording was cancelled.
     */
    private void doProcesOperationRecordOver(boolean cancleSend) {
        boolean tooShort = false;
        if (getRecordState() == RECORD_ING) {
            File file = new File(mAmrPathName);
            if (file.exists()) {
                mRecordTime = (int) DemoUtils.getVoiceDuration(file);
                // Duration times 1000 is compared against 1000 ms: 0 is too short and 1 is long
                // enough. A missing file, as after a cancel, also counts as too short.
                if (mRecordTime * 1000 < MIX_TIME) {
                    tooShort = true;
                }

            } else {
                tooShort = true;
            }
            // State returns to RECORD_NO before any early return, so a new recording can start
            // even after a too-short result.
            setRecordState(RECORD_NO);
            if (mChatFooter != null) {
                // A cancelled recording never shows the too-short prompt; the footer is just
                // reset.
                if (tooShort && !cancleSend) {
                    mChatFooter.showRecordTooShort();
                    return;
                } else {
                    mChatFooter.resetRecord();
                }
            }

            io.rong.imlib.model.Message ecMessage = createMessage();
            // Voice content points at the local .amr file and carries the duration in the same
            // unit as mRecordTime.
            VoiceMessage voiceMessage = VoiceMessage.obtain(Uri.fromFile(file), mRecordTime);
            ecMessage.setContent(voiceMessage);


            if (file != null && file.exists()) {
                try {
                    FileInputStream fis = new FileInputStream(file);
                    byte[] b = new byte[(int) file.length()];
                    fis.read(b);
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            // Only a recording that was not cancelled goes out; the callbacks store the message,
            // set its state and broadcast, as for text.
            if (!cancleSend) {
                if (ecMessage != null) {
                    RongIMClient.getInstance().sendMessage(ecMessage, "语音消息", "", new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onSuccess(Integer integer) {
                            //发送语音消息成功  更新
                            NLog.e(tag, "RC语音消息发送成功...");
                            IMessageSqlManager.updateMessageState(integer.toString(), io.rong.imlib.model.Message.SentStatus.SENT.ordinal());
                            IMessageSqlManager.invalidateSession(receiverId);
                            sendBroadcast();
                        }

                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            //发送语音消息失败  更新
                            IMessageSqlManager.updateMessageState(integer.toString(), io.rong.imlib.model.Message.SentStatus.FAILED.ordinal());
                            IMessageSqlManager.invalidateSession(receiverId);
                            sendBroadcast();
                        }
                    }, new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }

                        @Override
                        public void onSuccess(io.rong.imlib.model.Message message) {
                            NLog.e(tag, "RC语音消息存库成功...");
                            IMessageSqlManager.insertMessage(message, 4, false);
                            sendBroadcast();
                        }
                    });
                }
            }
        }
        // Cleared on every path that reaches this line, including when the state was not
        // RECORD_ING.
        mRecordTime = 0;
    }

    /**
     * Recording is stopped on the voice handler thread, and the length check and send are then
     * posted back to the main thread, so they run after the stop; both run only while the state
     * is RECORD_ING, which makes a repeated up or pause event a no-op.
     */
    private void handleMotionEventActionUp(boolean cancleSend) {
        if (getRecordState() == RECORD_ING) {
            doVoiceRecordAction(cancleSend);
        }
    }


    /**
     * The cancel file is deleted before the stop on the voice thread. The later length check
     * therefore finds no file, and the cancel flag then suppresses both the prompt and the send.
     */
    private void doVoiceRecordAction(final boolean cancleSend) {
        mVoiceHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cancleSend) {
                    File file = new File(mAmrPathName);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // MediaRecorder.stop throws if it is called right after start with no data
                // captured; the recorder is still released, and the empty recording counts as too
                // short.
                if (mRecorder != null) {
                    try {
                        mRecorder.stop();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    mRecorder.release();
                }
                // Nulled even when it was already null, so ImgThread sees no recorder at its next
                // check and stops.
                mRecorder = null;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        doProcesOperationRecordOver(cancleSend);
                    }
                });
            }
        });
    }


    /**
     * Pull-down loads the next older page, which is prepended to the list.
     */
    @Override
    public void onRefresh() {
        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, receiverId, REQ_REFRESH_MSG);

    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_agent_detail:

                // The agent button needs a receiver id; openAgentDetailActivity then makes its own
                // checks on userid.
                if (!TextUtils.isEmpty(receiverId)) {
                    openAgentDetailActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // With a panel open, the first back press closes it and is consumed; a held key's repeats
        // or a press with no panel go to the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && mChatFooter.isAnyPanelChecked()) {
            mChatFooter.closePanels();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * Polls the recorder's peak amplitude every 200 ms while recording and posts the level to the
     * main thread.
     */
    private Runnable ImgThread = new Runnable() {

        @Override
        public void run() {
            while (getRecordState() == RECORD_ING) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                // The voice thread nulls the recorder when it stops it, so the loop ends here
                // instead of calling a released recorder.
                if (mRecorder == null) {
                    break;
                }
                try {
                    // getMaxAmplitude returns the peak since the previous call. A zero reading is
                    // skipped because its logarithm has no finite value.
                    int ratio = mRecorder.getMaxAmplitude();
                    if (ratio != 0) {
                        // 振幅换算为分贝,取整
                        voiceValue = (int) (10 * Math.log(ratio) / Math.log(10));
                        mHandler.sendEmptyMessage(IM_RECORD_VOICE_MESSAGE);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    };

}
