/*
 * Runs a one-to-one chat screen on top of RongIMClient. It loads stored messages for the current
 * receiver from the local message store, a page at a time, into a draggable list. It sends text,
 * image, voice and house-listing messages. Every send builds its message in createRongMessage, and
 * its RongIMClient callbacks write the message or its sent state to the store and then broadcast
 * INTENT_IM_RECEIVE, which onIntentReceived turns back into a reload of the newest page. Voice
 * recording stops and releases its MediaRecorder on a background HandlerThread, and only after
 * that does the length check and send hop back to the UI thread.
 */
package com.valtavan.androidclient.qchat.activity.imchat;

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
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qfangpalm.R;
import com.android.qfangpalm.umengshare.UmengShareHelper;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.collection.QFMyCollectionNewActivity;
import com.valtavan.androidclient.application.ValtavanApplication;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.broker.VoipInfo;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.IMAction;
import com.valtavan.androidclient.qchat.UploadIMMessage;
import com.valtavan.androidclient.qchat.activity.ChatBaseActivity;
import com.valtavan.androidclient.qchat.adapter.IMChattingAdapter;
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
import com.valtavan.androidclient.utils.CameraUtils;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.utils.config.Constant;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.umeng.socialize.utils.DeviceConfig;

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
import java.io.InvalidClassException;
import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;

public class IMChatActivity extends ChatBaseActivity implements View.OnClickListener, IMDragListView.OnRefreshLoadingMoreListener, ValtaVanChatFooter.OnChattingListener {
    private static final String TAG = IMChatActivity.class.getSimpleName();

    /**
     * Session id for receiverId in the local store. It stays -1 until
     * IMListAsyncTask.doInBackground looks it up, and markConversationRead passes whatever value
     * is stored at that moment.
     */
    private long conversationId = -1L;
    private String agentId;
    private String latitude;
    private String longitude;
    private String agentHead;
    /**
     * List position of the message last chosen for deletion. The MENU_ITEM_DELETE handler sets it,
     * and the reload after the delete (load mode 1) uses it as the scroll target.
     */
    private int selectedPosition;

    /**
     * 声明自定义标题栏组件
     */
    private ImageView backButton;
    private ImageView agentDetailButton;
    private TextView titleView;

    /**
     * 整个聊天界面的布局
     */
    private ValtavanFrameLayout frameLayout;

    /**
     * 自定义底部Footer，负责该界面内所有消息的发送
     */
    private ValtaVanChatFooter chatFooter = null;

    /**
     * 自定义的ListView,刷新时加载更早的消息
     */
    private IMDragListView chatListView;

    /**
     * Header shown above an empty conversation. IMListAsyncTask.onPostExecute adds it, and its own
     * close icon removes it and sets tipDismissed, which keeps it from being added again.
     */
    private View tipView;

    /**
     * 提示View是否被删除了
     */
    private boolean tipDismissed;

    /**
     * 回话中用于填充的集合对象
     */
    private ArrayList<Message>  messages = new ArrayList<>();

    /**
     * 上传聊天消息
     */
    private IMAction imAction;

    private IMChattingAdapter chattingAdapter;

    private String receiverName = "";

    private String currentUserId = "";

    /**
     * Static, so it is shared by every instance of this screen. Each screen sets it back to its
     * own receiver when it resumes.
     */
    public static String     receiverId;
    /**
     * This screen's own receiver id, kept apart from the static receiverId that other instances
     * also write.
     */
    private String chatReceiverId;
    private SecondHandHouseDetailEntity houseDetail;
    private HouseMessage                houseMessage;
    private String                      houseId;

    /**
     * Row offset of the oldest page loaded so far. REFRESH_MSG raises it by 15 before querying,
     * while RECEIVE_MSG and REQ_READ_RECEIPT reset it to 0 as they reload the newest 15.
     */
    private int        pageOffset;

    /**
     * Read from the "from" extra with 1 as the default. A value of 1 makes initData store the
     * receiver as a local contact.
     */
    private int fromType  = 0;

    /**
     * Counts finished SendHouseDetailTask runs. Each list load that finishes while this is 0
     * starts a task, and the task raises the count in onPostExecute, after which no further load
     * starts one.
     */
    private int houseSendCount = 0;

    private boolean autoScroll;

    private Context context = this;

    private String voiceFilePath;
    private File   cameraImageFile;
    private File   voiceFile;

    private MediaRecorder mediaRecorder = null;
    private Looper        recordLooper;
    private Handler       recordHandler;
    private Thread recordThread;
    /**
     * Last amplitude reading as ten times its base-10 logarithm. The polling thread in
     * amplitudeRunnable writes it, and the PLAY_VOICE_LEVEL handler reads it on the UI thread. It
     * is static, so every instance shares it.
     */
    private static double voiceLevel;

    /**
     * The "what" codes for uiHandler messages, which IMChatHandler dispatches. The adapter
     * receives uiHandler in its constructor.
     */
    private static final int STOP_VOICE              = 10000;
    private static final int SEND_READ_RECEIPT       = 8;
    private static final int UPDATE_BROADCAST        = 6;
    private static final int CHATTING_SELECT_ALL     = 7;
    private static final int MENU_ITEM_DELETE        = 13;
    private static final int GO_TO_AGENT_DETAIL      = 14;
    private static final int PLAY_VOICE_LEVEL        = 15;

    private boolean blackUser;


    /**
     * Reloads the newest 15 messages as load mode 5, which scrolls to the bottom but leaves
     * autoScroll false. The SEND_READ_RECEIPT handler message calls it.
     */
    void requestReadReceipt() {
        // SERIAL_EXECUTOR runs every list load one at a time in submit order, so two loads never
        // change pageOffset or messages at once.
        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, receiverId, "REQ_READ_RECEIPT");
    }

    private String cachePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_chat);
        initViews();
        initData();
        // Copied after initData because initData may overwrite the static receiverId from the
        // intent. onResume copies this value back before using it.
        chatReceiverId = receiverId;
    }

    private void initViews() {
        tipView = View.inflate(activity, R.layout.layout_chat_tip, null);
        tipView.findViewById(R.id.icon_delete_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip is removed only when more than one header is present, and onPostExecute
                // adds it only when exactly one is. So it is never added twice or removed when
                // absent.
                if (chatListView.getHeaderViewsCount() > 1) {
                    tipDismissed = true;
                    chatListView.removeHeaderView(tipView);
                }
            }
        });
        cachePath = CacheManager.getCachePath();

        frameLayout = ((ValtavanFrameLayout) findViewById(R.id.qf_frame));
        backButton = ((ImageView) findViewById(R.id.iv_back));
        backButton.setOnClickListener(this);
        agentDetailButton = ((ImageView) findViewById(R.id.iv_agent_detail));
        agentDetailButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title);

        EmoticonUtil.loadEmoticons();

        this.chatFooter = ((ValtaVanChatFooter) findViewById(R.id.nav_footer));
        this.chatFooter.setOnChattingListener(this);

        chatListView = ((IMDragListView) findViewById(R.id.lv_im_chat));
        chatListView.setOnRefreshListener(this);
        // TRANSCRIPT_MODE_ALWAYS_SCROLL keeps the list at its last item whenever the adapter's
        // data changes.
        chatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        chatListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(IMChatActivity.this);
                chatFooter.closePanels();

                // Returning false leaves the touch to the list, so scrolling and item clicks still
                // work after the keyboard and panels close.
                return false;
            }
        });

        // The receive action listed here is the one that sendReceiveBroadcast sends and
        // onIntentReceived checks.
        registerActionReceiver(new String[]{"com.voice.demo.INTENT_IM_RECEIVE", "com.voice.demo.INTENT_IM_SEND"});

        // Priority 10 equals Process.THREAD_POOL_BACKGROUND. Its looper runs recorder release and
        // read-marking off the UI thread, one job at a time in post order, and finishVoiceRecord
        // relies on that order.
        HandlerThread thread = new HandlerThread("ChattingVoiceRecord", 10);
        thread.start();
        this.recordLooper = thread.getLooper();
        this.recordHandler = new Handler(this.recordLooper);

        imAction = new IMAction();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        pageOffset = 0;
        // The location is stored as strings. It goes into the contact record and into the VoipInfo
        // that createRongMessage puts in every outgoing message's extra.
        latitude = ((ValtavanApplication) getApplication()).getLocationService().getLocData().latitude + "";
        longitude = ((ValtavanApplication) getApplication()).getLocationService().getLocData().longitude + "";

        Intent intent = getIntent();
        fromType = intent.getIntExtra("from", 1);
        blackUser = intent.getBooleanExtra("blackUser", false);
        if (intent.hasExtra("receiver_id")) {
            receiverId = intent.getStringExtra("receiver_id");

            // 经纪人IM ID 不存在, 不进行聊天
            if (TextUtils.isEmpty(receiverId)) {
                // An empty receiver id returns here, before the adapter is created or any load
                // starts. onCreate still copies that empty id into chatReceiverId.
                frameLayout.showEmptyView("经纪人信息不全,无法建立聊天");
                return;
            }

        }
        if (intent.hasExtra("receiver_name")) {
            receiverName = intent.getStringExtra("receiver_name");
        }
        if (intent.hasExtra("userid")) {
            agentId = intent.getStringExtra("userid");
        }
        if (intent.hasExtra("agent_head")) {
            agentHead = intent.getStringExtra("agent_head");
        }

        // 获取当前用户ID
        currentUserId = CacheManager.getUserId();

        titleView.setText(receiverName);
        // The agent is written to the local contact table for the current user only for from=1
        // (the default) or a house share. An SQLException is only printed.
        if (1 == this.fromType || isHouseShare()) {
            agentDetailButton.setVisibility(View.VISIBLE);
            VoipInfo info = new VoipInfo(this.receiverName, this.agentId, "0", "0");
            info.setVoipId(this.receiverId);
            info.setPicurl(agentHead);
            info.setLatitude(this.latitude);
            info.setLongitude(this.longitude);
            try {
                ContactSqlManager.insertContact(info, currentUserId);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // 显示经纪人详情按钮
        agentDetailButton.setVisibility(View.VISIBLE);

        // 如果房源分享进入该界面
        if (isHouseShare()) {
            // messageType picks the link and price. 1 builds a sale link and divides the price by
            // 10000. 2, 4 and 5 build rent, office-rent and office-sale links with the price as
            // given. Any other value leaves picture, link and price null.
            int messageType = intent.getIntExtra("messageType", 0);
            houseDetail = (SecondHandHouseDetailEntity) intent.getSerializableExtra("loupan");
            if (houseDetail != null) {
                houseId = houseDetail.getId();
                String picture = null;
                String link = null;
                String price = null;
                if (1 == messageType) {
                    // The picture URL carries a {size} placeholder, filled here with 386x289. An
                    // empty URL becomes an empty string.
                    picture = TextUtils.isEmpty(houseDetail.getIndexPictureUrl()) ? "" : houseDetail.getIndexPictureUrl().replace("{size}", "386x289");
                    link = UmengShareHelper.buildSaleUrl(CacheManager.getDataSource(), houseDetail.id);
                    // Worked example: a price of "3500000" divided by 10000.0 gives "350.0", which
                    // formatPrice trims to "350". A non-numeric price makes parseDouble throw
                    // NumberFormatException.
                    price = formatPrice("" + Double.parseDouble(houseDetail.getPrice()) / 10000.0);
                } else if (2 == messageType) {
                    picture = TextUtils.isEmpty(houseDetail.getIndexPictureUrl()) ? "" : houseDetail.getIndexPictureUrl().replace("{size}", "386x289");
                    link = UmengShareHelper.buildRentUrl(CacheManager.getDataSource(), houseDetail.id);
                    price = formatPrice(houseDetail.getPrice());
                } else if (4 == messageType) {
                    picture = TextUtils.isEmpty(houseDetail.getIndexPictureUrl()) ? "" : houseDetail.getIndexPictureUrl().replace("{size}", "386x289");
                    link = UmengShareHelper.buildOfficeRentUrl(CacheManager.getDataSource(), houseDetail.id);
                    price = formatPrice(houseDetail.getPrice());
                } else if (5 == messageType) {
                    picture = TextUtils.isEmpty(houseDetail.getIndexPictureUrl()) ? "" : houseDetail.getIndexPictureUrl().replace("{size}", "386x289");
                    link = UmengShareHelper.buildOfficeSaleUrl(CacheManager.getDataSource(), houseDetail.id);
                    price = formatPrice(houseDetail.getPrice());
                }
                // The room text joins the bedroom and living-room counts with localized labels.
                // The area also goes through formatPrice, which only trims trailing zeros.
                houseMessage = new HouseMessage(messageType, picture, houseDetail.title, houseDetail.bedRoom + getString(R.string.qliao_room) + houseDetail.livingRoom + getString(R.string.qliao_livingroom), formatPrice(houseDetail.getArea()), price, link, houseDetail.getId(), CacheManager.getUserId());
            }
        }

        // The adapter shares the messages list, so onPostExecute changes that list in place and
        // then sets the adapter on the list view again.
        chattingAdapter = new IMChattingAdapter(this, messages, this, uiHandler, agentHead, blackUser);
        // First load: the newest 15 messages as load mode 4. When it finishes, a house share also
        // starts SendHouseDetailTask.
        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, receiverId, "FIRST_COME_MSG");
    }

    /**
     * A house share is recognised only by the presence of the messageType extra, whatever its
     * value.
     */
    private boolean isHouseShare() {
        return getIntent().hasExtra("messageType");
    }

    /**
     * onResume stores the receiver here and onPause stores an empty string, so the saved value is
     * non-empty only while this screen is in front.
     */
    private void saveChattingContactId(String id) {
        MySharedPreferences.saveString(this, MySharedPreferences.PreferenceKeys.imchatCurrentContactId, id);
    }

    /**
     * msgId must parse as an int, or parseInt throws NumberFormatException. The DEL_MSG load then
     * rebuilds the list from the store.
     */
    protected void deleteMessage(String msgId) {
        IMessageSqlManager.deleteMessage(Integer.parseInt(msgId), null);
        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, receiverId, "DEL_MSG");
    }

    /**
     * Asks IMessageSqlManager.hasSharedHouse off the UI thread whether this house id is recorded
     * for receiverId. It sends houseMessage only when the answer is false and a message was built
     * in initData.
     */
    class SendHouseDetailTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            return IMessageSqlManager.hasSharedHouse(receiverId, houseId);
        }

        @Override
        protected void onPostExecute(Boolean houseExisted) {
            super.onPostExecute(houseExisted);
            // Raised even when nothing is sent, which stops later list loads from starting another
            // check.
            houseSendCount += 1;
            if (!houseExisted && houseMessage != null) {
                sendHouseMessage(houseMessage);
            }
        }
    }

    /**
     * Loads a page for the receiver id in params[0], as chosen by the action in params[1], then
     * merges it into messages and scrolls. Each run marks the session read first.
     */
    class IMListAsyncTask extends AsyncTask<String, Integer, ArrayList<Message>> {

        private boolean clearBeforeMerge;
        /**
         * Decides how onPostExecute merges and scrolls. 0 = received, 1 = after delete, 3 = older
         * page, 4 = first load, 5 = read receipt.
         */
        private int loadMode  = 0;

        @Override
        protected ArrayList<Message> doInBackground(String... params) {
            NLog.log(TAG, "执行加载消息任务......");
            // The assignment inside the call stores the session id in conversationId as a side
            // effect, before any page is read.
            IMessageSqlManager.markSessionRead(conversationId = ConversationSqlManager.querySessionId(params[0]));

            ArrayList<Message>  result = null;
            switch (params[1]) {
                case "REFRESH_MSG":
                    // Worked example: offset 0 becomes 15, and 15 rows from offset 15 are read. If
                    // that page is empty the offset drops to 5, so the next refresh queries from
                    // offset 20.
                    pageOffset += 15;
                    result = IMessageSqlManager.queryMessages(params[0], 15, pageOffset);
                    if (result == null  || result.size() == 0) {
                        pageOffset -= 10;
                    }
                    loadMode = 3;
                    break;
                case "DEL_MSG":
                    if (messages != null && messages.size() > 0) {
                        // Reloads one fewer than the shown count from offset 0: with 10 messages
                        // shown, 9 are read. clearBeforeMerge makes onPostExecute empty the list
                        // first, so the prepend becomes a full replacement. With nothing shown,
                        // result stays null.
                        result = IMessageSqlManager.queryMessages(params[0], messages.size() - 1, 0);
                        clearBeforeMerge = true;
                    }
                    loadMode = 1;
                    break;
                case "RECEIVE_MSG":
                    result = IMessageSqlManager.queryMessages(params[0], 15, 0);
                    pageOffset = 0;
                    loadMode = 0;
                    break;
                case "FIRST_COME_MSG":
                    result = IMessageSqlManager.queryMessages(params[0], 15, 0);
                    loadMode = 4;
                    break;
                case "REQ_READ_RECEIPT":
                    result = IMessageSqlManager.queryMessages(params[0], 15, 0);
                    pageOffset = 0;
                    loadMode = 5;
                    break;

                default:
                    break;
            }
            // Reversing flips the order the store returned, so the last row of the query ends up
            // at index 0 of the page.
            if (result != null) {
                Collections.reverse(result);
            }
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<Message> list) {
            super.onPostExecute(list);
            // This runs even when the new page is null or empty, so a delete that leaves no rows
            // empties the screen.
            if (clearBeforeMerge && messages != null) {
                messages.clear();
            }
            if (list != null && !list.isEmpty() && messages != null) {

                // Modes 0, 4 and 5 replace the list with the page. Mode 3 prepends an older page,
                // and mode 1 prepends into the list already cleared above. A null or empty page
                // changes nothing beyond that clear.
                if (loadMode == 0 || loadMode == 4 || loadMode == 5) {
                    messages.clear();
                    messages.addAll(list);
                } else {
                    messages.addAll(0, list);
                }
            }

            // setAdapter is called after every load. With no messages the adapter is detached and
            // the tip header is added, unless it was dismissed.
            if (messages != null && !messages.isEmpty()) {
                chatListView.setAdapter(chattingAdapter);
            } else {
                if (!tipDismissed && chatListView.getHeaderViewsCount() == 1) {
                    chatListView.addHeaderView(tipView);
                }
                chatListView.setAdapter(null);
            }

            // autoScroll ends up true only after modes 0 and 4.
            autoScroll = false;
            switch (loadMode) {
                case 0:
                    if (messages != null && messages.size() > 0) {
                        chatListView.setSelection(chatListView.getBottom());
                    }
                    autoScroll = true;
                    break;
                case 1:
                    chatListView.setSelection(selectedPosition);
                    break;
                case 2:
                    chatListView.setSelection(0);

                    break;
                case 3:
                    // With a page of two or more rows, the selection moves to position
                    // list.size(), just past the prepended rows. Otherwise it goes to the top.
                    if (list != null && list.size() > 1) {
                        chatListView.setSelection(list.size());
                    } else {
                        chatListView.setSelection(0);
                    }
                    break;
                case 4:
                    if (messages != null && messages.size() > 0) {
                        chatListView.setSelection(chatListView.getBottom());
                    }
                    autoScroll = true;
                    break;
                case 5:
                    if (messages != null && messages.size() > 0) {
                        chatListView.setSelection(chatListView.getBottom());
                    }
                    break;
                default:
                    chatListView.setSelection(chatListView.getBottom());
                    break;
            }
            chatListView.onRefreshComplete();

            // Each finished load checks this, so the house check runs once the first list is on
            // screen. THREAD_POOL_EXECUTOR keeps it from queueing behind the serial list loads.
            if (isHouseShare() && houseSendCount == 0) {
                NLog.log(TAG, "房源详情页进入发送房源...");
                new SendHouseDetailTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Broadcasts the receive action carrying receiverId, which onIntentReceived answers with a
     * RECEIVE_MSG reload. Every send callback and several uiHandler messages call it.
     */
    private void sendReceiveBroadcast() {
        Intent i = new Intent("com.voice.demo.INTENT_IM_RECEIVE");
        i.putExtra("receiver_id", receiverId);
        sendBroadcast(i);
    }


    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        if (intent != null && "com.voice.demo.INTENT_IM_RECEIVE".equals(intent.getAction())) {
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                if (intent.hasExtra("receiver_id")) {
                    String rid = intent.getStringExtra("receiver_id");
                    if (!TextUtils.isEmpty(rid) && rid.equals(receiverId)) {
                        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, receiverId, "RECEIVE_MSG");
                    }
                }
            }
        }
    }

    /**
     * Runs on the record HandlerThread so the store write stays off the UI thread. It waits behind
     * any recorder release already posted there.
     */
    private void markConversationRead() {
        this.recordHandler.post(new Runnable() {
            @Override
            public void run() {
                IMessageSqlManager.markSessionRead(conversationId);
            }
        });
    }

    /**
     * Holds the activity weakly, so queued messages do not keep a finished screen reachable, and a
     * message is dropped once the activity is gone. It is created during construction with the
     * no-argument Handler constructor, so it handles messages on the thread that built the
     * activity.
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
                    case STOP_VOICE:
                        break;
                    case PLAY_VOICE_LEVEL:
                        activity.chatFooter.updateVoiceLevel(voiceLevel);
                        break;
                    case MENU_ITEM_DELETE:
                        Bundle bundle = msg.getData();
                        String msgId = bundle.getString("msgId");
                        // selectedPosition is updated even when the delete is skipped for an empty
                        // msgId or a negative position. Voice playback is stopped before the row
                        // is removed.
                        final int position = bundle.getInt("position");
                        activity.selectedPosition = position;
                        if (!TextUtils.isEmpty(msgId) && position >= 0) {
                            activity.clearAdapterSelection();
                            activity.deleteMessage(msgId);
                        }
                        break;
                    case GO_TO_AGENT_DETAIL:
                        activity.openAgentDetail();
                        break;
                    case SEND_READ_RECEIPT:
                        activity.requestReadReceipt();
                        break;
                    case UPDATE_BROADCAST:
                        activity.sendReceiveBroadcast();
                        break;
                    case CHATTING_SELECT_ALL:
                        if (activity.chatListView != null) {
                            activity.chatListView.setSelection(activity.chatListView.getBottom());
                        }
                        break;
                    // Any what code not listed above triggers a broadcast and so a reload of the
                    // newest page.
                    default:
                        activity.sendReceiveBroadcast();
                        break;
                }
            }
        }
    }

    private IMChatHandler uiHandler = new IMChatHandler(this);

    private void openAgentDetail() {
        // An empty agentId does nothing, and "0" shows a toast. Otherwise the agent detail screen
        // opens with agentId.
        if (!TextUtils.isEmpty(agentId)) {
            if ("0".equals(agentId)) {
                NToast.show(this, "该经纪人不存在具体详情");
            } else {
                Intent intent = new Intent(context, AgentDetailActivity.class);
                intent.putExtra("agentId", agentId);
                context.startActivity(intent);
            }
        }
    }


    private void clearAdapterSelection() {
        // The null check covers calls before initData creates chattingAdapter or after onDestroy
        // clears it.
        if (chattingAdapter != null)
            chattingAdapter.stopVoice(-1);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 如果融云未连接, 重新连接融云
        if (!ValtavanApplication.getInstance().isRongConnected()) {
            // connectRongCloud reports back through callbacks, so this returns before the
            // connection is made.
            connectRongCloud();
        }
        // 设置页面活动为前台
        Constant.IS_ENABLED_FLAG = false;
        // The static field is restored before markConversationRead and the saved contact id use
        // it, since another chat screen may have changed it.
        receiverId = chatReceiverId;
        markConversationRead();
        saveChattingContactId(receiverId);
        ECNotificationManager.getInstance().cancelNotification();

        // 房源详情结束发送消息
        ValtavanApplication application = ValtavanApplication.getInstance();
        // Turns collected-house state left on the application object into a message. Type 3 reads
        // the new-house model and clears the state only when one is present. Every other type
        // clears all three fields afterwards, whether or not a message was sent, so a pending
        // house goes out at most once.
        if (application.getCollectType() == 3) {

            if (application.getNewHouseCollect() != null) {
                BaseCollectModel collectModel = application.getNewHouseCollect();
                HouseMessage houseMessage = new HouseMessage(3, collectModel.getIndexPicture(), collectModel.getTitle(), collectModel.getNewhouseHouseTypeDesc(), collectModel.getGardenAddress(), collectModel.getPrice(), collectModel.getWapUrl(), collectModel.getEntityId(), collectModel.getRoomCity());
                sendHouseMessage(houseMessage);
                application.setNewHouseCollect((BaseCollectModel) null);
                application.setCollectModel(null);
                application.setCollectType(-1);
            }
        } else {
            BaseCollectModel collectModel = application.getCollectModel();
            if (application.getCollectType() == 1) {

                if (collectModel != null) {
                    // Sale prices are divided by 10000 as in initData: "2800000" gives "280.0",
                    // then "280".
                    HouseMessage houseMessage = new HouseMessage(1, collectModel.getIndexPicture(), collectModel.getTitle(), collectModel.getHouseStyle(), collectModel.getRoomAcreage(), formatPrice("" + Double.parseDouble(collectModel.getPrice()) / 10000.0), collectModel.getWapUrl(), collectModel.getEntityId(), collectModel.getRoomCity());
                    sendHouseMessage(houseMessage);
                }
            } else if (application.getCollectType() == 2) {

                if (collectModel != null) {
                    HouseMessage houseMessage = new HouseMessage(2, collectModel.getIndexPicture(), collectModel.getTitle(), collectModel.getHouseStyle(), collectModel.getRoomAcreage(), formatPrice(collectModel.getPrice()), collectModel.getWapUrl(), collectModel.getEntityId(), collectModel.getRoomCity());
                    houseMessage.setBizType(collectModel.getBizTypeStr());
                    sendHouseMessage(houseMessage);
                }
            } else if (application.getCollectType() == 4) {

                if (collectModel != null) {
                    String link = "";
                    int type = -1;
                    // A biz type of "SALE" maps to message type 5 with an office-sale link. Any
                    // other value, null included, maps to 4 with an office-rent link.
                    if ("SALE".equals(collectModel.getBizTypeStr())) { // 写字楼出售
                        type = 5;
                        // The link is built from the collected item's id.
                        link = UmengShareHelper.buildOfficeSaleUrl(CacheManager.getDataSource(), collectModel.getEntityId());
                    } else {
                        type = 4;
                        link = UmengShareHelper.buildOfficeRentUrl(CacheManager.getDataSource(), collectModel.getEntityId());
                    }
                    HouseMessage houseMessage = new HouseMessage(type, collectModel.getIndexPicture(), collectModel.getTitle(), collectModel.getHouseStyle(), collectModel.getRoomAcreage(), formatPrice(collectModel.getPrice()), link, collectModel.getEntityId(), collectModel.getRoomCity());
                    sendHouseMessage(houseMessage);
                }
            }
            application.setNewHouseCollect((BaseCollectModel) null);
            application.setCollectModel(null);
            application.setCollectType(-1);

        }
    }

    /**
     * Trims trailing zeros and then a trailing dot, but only when the string has a dot after its
     * first character. "350.0" gives "350" and "12.50" gives "12.5", while "1200" and ".50" stay
     * unchanged. price must not be null.
     */
    private String formatPrice(String price) {
        if (price.contains(".") && price.indexOf(".") > 0) {
            price = price.replaceAll("0+?$", "");
            price = price.replaceAll("[.]$", "");
        }
        return price;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is true once this screen pauses and false again on resume. Pausing also ends
        // any recording through finishVoiceRecord(false), which sends it if it is at least one
        // second long.
        Constant.IS_ENABLED_FLAG = true;
        saveChattingContactId("");
        clearAdapterSelection();
        finishVoiceRecord(false);
    }

    @Override
    protected String getPageName() {
        return "Q聊内容页";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An exception from stopping playback is only printed, so destroy still finishes and the
        // adapter is dropped.
        try {
            this.clearAdapterSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.chattingAdapter = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Panels close even when the result is cancelled. Request code 10 comes from takePhoto, 11
        // from onPhotoClick and 12 from onCollectClick. Codes 10 and 11 must yield a path that
        // ends in an image extension before sendImageMessage runs.
        this.chatFooter.closePanels();

        if (resultCode != RESULT_OK) {
            return;
        }
        String filePath = null;

        switch (requestCode) {
            case 10:

                // A missing camera file returns silently. A gallery pick that yields no path
                // reaches the toast below instead.
                if (cameraImageFile != null && cameraImageFile.exists()) {
                    filePath = cameraImageFile.getAbsolutePath();
                } else {
                    return;
                }

                break;
            case 11:

                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                if (uri != null) {
                    filePath = getPathFromUri(uri);
                }
                break;
            case 12:
                // 处理收藏房源
                sendCollectedHouse(data);
                return;
        }

        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(this, R.string.toast_file_exist, Toast.LENGTH_SHORT).show();
        } else if (!isImageFile(filePath)) {
            Toast.makeText(this, R.string.toast_no_format, Toast.LENGTH_SHORT).show();
        } else {
            sendImageMessage(filePath);
        }
    }

    /**
     * @param uri
     * @return
     */
    private String getPathFromUri(Uri uri) {

        String filePath = null;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            if (uri.getScheme().toString().compareTo("content") == 0) {
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    filePath = cursor.getString(0);
                }

                if (cursor != null) {
                    cursor.close();
                }
            } else if (uri.getScheme().toString().compareTo("file") == 0) {
                filePath = uri.toString().replace("file://", "");
                if (!filePath.startsWith("/mnt")) {
                    // 加上"/mnt"头
                    filePath = "/mnt" + filePath;
                }
            }

        } else {

            filePath = CCPUtil.getImagePath(this.context, uri);

        }

        return filePath;

    }


    private boolean isImageFile(String filePath) {
        // A case-insensitive suffix check only: "photo.JPG" passes, while an image file with
        // another extension or none is refused.
        return filePath.toLowerCase().endsWith(".jpg")
                || filePath.toLowerCase().endsWith(".png")
                || filePath.toLowerCase().endsWith(".gif")
                || filePath.toLowerCase().endsWith(".jpeg");
    }

    private void sendCollectedHouse(Intent data) {
        // type defaults to 1 and picks the message type. Sale (1) divides the price by 10000 as
        // elsewhere, and rent (2) also copies the biz type. A missing qfCollect extra returns
        // without sending.
        int houseType = data.getIntExtra("type", 1);
        BaseCollectModel collectModel = (BaseCollectModel) data.getSerializableExtra("qfCollect");
        if (collectModel == null) return;
        HouseMessage houseMessage = null;
        switch (houseType) {
            case 3:
                houseMessage = new HouseMessage(3, collectModel.getIndexPicture(), collectModel.getTitle(), collectModel.getNewhouseHouseTypeDesc(), collectModel.getGardenAddress(), collectModel.getPrice(), collectModel.getWapUrl(), collectModel.getEntityId(), collectModel.getRoomCity());
                break;
            case 1:
                houseMessage = new HouseMessage(1, collectModel.getIndexPicture(), collectModel.getTitle(), collectModel.getHouseStyle(), collectModel.getRoomAcreage(), formatPrice("" + Double.parseDouble(collectModel.getPrice()) / 10000.0), collectModel.getWapUrl(), collectModel.getEntityId(), collectModel.getRoomCity());
                break;
            case 2:
                houseMessage = new HouseMessage(2, collectModel.getIndexPicture(), collectModel.getTitle(), collectModel.getHouseStyle(), collectModel.getRoomAcreage(), formatPrice(collectModel.getPrice()), collectModel.getWapUrl(), collectModel.getEntityId(), collectModel.getRoomCity());
                houseMessage.setBizType(collectModel.getBizTypeStr());
                break;
            case 5:
                houseMessage = new HouseMessage(5, collectModel.getIndexPicture(), collectModel.getTitle(), collectModel.getHouseStyle(), collectModel.getRoomAcreage(), formatPrice(collectModel.getPrice()), collectModel.getWapUrl(), collectModel.getEntityId(), collectModel.getRoomCity());
                break;
            case 4:
                houseMessage = new HouseMessage(4, collectModel.getIndexPicture(), collectModel.getTitle(), collectModel.getHouseStyle(), collectModel.getRoomAcreage(), formatPrice(collectModel.getPrice()), collectModel.getWapUrl(), collectModel.getEntityId(), collectModel.getRoomCity());
                break;
        }

        sendHouseMessage(houseMessage);
    }

    /**
     * Uploads a HOUSE record through IMAction and then sends the house through sendRongMessage.
     * Types 1 to 5 map to SALE, RENT, NEWHOUSE, OFFICERENT and OFFICESALE, and any other type
     * leaves roomType null.
     */
    private void sendHouseMessage(HouseMessage houseMessage) {
        IMMessage imMessage = new IMMessage();
        imMessage.setType(2);
        imMessage.setHouse(houseMessage);

        // 生成上传消息（上传服务器）
        UploadIMMessage uploadIMMessage = createUploadMessage(IMAction.UploadTypeEnum.HOUSE.name());
        uploadIMMessage.setId(houseMessage.getId());
        uploadIMMessage.setRoomCity(houseMessage.getCity());
        String roomType = null;
        switch (houseMessage.getType()) {
            case 1:
                roomType = "SALE";
                break;
            case 3:
                roomType = "NEWHOUSE";
                break;
            case 2:
                roomType = "RENT";
                break;
            case 4:
                roomType = "OFFICERENT";
                break;
            case 5:
                roomType = "OFFICESALE";
                break;
        }
        uploadIMMessage.setRoomType(roomType);
        imAction.uploadMessage(uploadIMMessage);

        sendRongMessage(imMessage);

    }

    /**
     * Wraps the IMMessage as Gson JSON inside a Rong TextMessage, so house and text messages both
     * travel as text content. onSuccess and onError update the stored row's sent state by message
     * id and invalidate the session, and each callback broadcasts so the list reloads.
     */
    private void sendRongMessage(IMMessage imMessage) {
        Message rongMsg = createRongMessage();
        rongMsg.setContent(new TextMessage(new Gson().toJson(imMessage)));
        RongIMClient rongIMClient = RongIMClient.getInstance();

        IRongCallback.ISendMessageCallback sendMessageCallback = new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Logger.i("onAttached ");

                NLog.log(TAG, "消息存库成功");
                // The row inserted here is the one that onSuccess and onError later update through
                // the same message id.
                IMessageSqlManager.insertMessage(message, 4,
                        false);

                sendReceiveBroadcast();
            }

            @Override
            public void onSuccess(Message message) {
                Logger.i("onSuccess    ");

                IMessageSqlManager.updateMessageState(String.valueOf(message.getMessageId()),
                        Message.SentStatus.SENT.ordinal());
                IMessageSqlManager.invalidateSession(receiverId);

                sendReceiveBroadcast();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.i("onError    ");
                IMessageSqlManager.updateMessageState(String.valueOf(message.getMessageId()),
                        Message.SentStatus.FAILED.ordinal());
                IMessageSqlManager.invalidateSession(receiverId);

                sendReceiveBroadcast();
            }
        };

        rongIMClient.sendMessage(rongMsg, "您有一条新消息", "", sendMessageCallback);
    }

    // 发送图片
    public void sendImageMessage(String imagePath) {
        // Writes two JPEG copies to the image directory: the full image at quality 60, and a
        // thumbnail scaled to fit 160 by 160 with its aspect ratio kept, at quality 30. A
        // 1600x1200 photo gives a 160x120 thumbnail. An IOException is only printed, and the
        // message is still built from both file URIs.
        File file = new File(FileAccessor.getImageDir(), System.currentTimeMillis() + ".jpg");
        File thumbFile = new File(FileAccessor.getImageDir(), System.currentTimeMillis() + "thumb.jpg");
        try {
            Bitmap b = BitmapFactory.decodeStream(new FileInputStream(new File(imagePath)));
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, 60, fOut);

            Matrix matrix = new Matrix();
            matrix.setRectToRect(new RectF(0, 0, b.getWidth(), b.getHeight()), new RectF(0, 0, 160, 160), Matrix.ScaleToFit.CENTER);
            Bitmap thumb = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
            thumbFile.createNewFile();
            FileOutputStream thumbOut = new FileOutputStream(thumbFile);
            thumb.compress(Bitmap.CompressFormat.JPEG, 30, thumbOut);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Message myMessage = createRongMessage();
        myMessage.setContent(ImageMessage.obtain(Uri.fromFile(thumbFile),
                Uri.fromFile(file)));

        RongIMClient.SendImageMessageCallback sendMessageCallback = new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onProgress(Message message, int i) {
            }

            @Override
            public void onSuccess(Message message) {
                NLog.log(TAG, "发送图片" + " onSuccess");

                IMessageSqlManager.updateMessageState(message.getMessageId() + "",
                        Message.SentStatus.SENT.ordinal());
                IMessageSqlManager.invalidateSession(receiverId);

                sendReceiveBroadcast();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                NLog.log(TAG, "发送图片" + "onError");
                IMessageSqlManager.updateMessageState(message.getMessageId() + "",
                        Message.SentStatus.FAILED.ordinal());
                IMessageSqlManager.invalidateSession(receiverId);

                sendReceiveBroadcast();
            }

            @Override
            public void onAttached(Message message) {
                NLog.log(TAG, "发送图片" + "onAttached");

                // The ImgInfo is looked up by the message's local URI before the insert. It is
                // linked to the new message id only when the insert returns a row id other than
                // -1.
                ImgInfo imgInfo = ImgInfoSqlManager.getInstance().queryImgInfo(((ImageMessage) message.getContent())
                        .getLocalUri().toString());


                long rowId = IMessageSqlManager.insertMessage(message, 4,
                        true);
                NLog.log(TAG, "发送图片" + "rowId" + rowId);

                if (rowId != -1L) {
                    imgInfo.setMsglocalid(message.getMessageId() + "");
                    ImgInfoSqlManager.getInstance().updateImgInfo(imgInfo);
                    sendReceiveBroadcast();
                }

            }
        };

        RongIMClient.getInstance().sendImageMessage(myMessage, "您有一条新消息", "", sendMessageCallback);
    }

    // 创建融云消息
    private Message createRongMessage() {
        // 如果不是连接用户, 重新连接
        if (!ValtavanApplication.getInstance().isRongConnected()) {
            // The reconnect only starts when the client is not connected, and the message is built
            // either way. The result is a private outgoing message to the static receiverId,
            // stamped with the current time.
            connectRongCloud();
        }
        // 组装朦云消息
        Message rongMsg = new Message();
        // The sender id comes from the RONG_USER_ID preference that connectRongCloud stores. It is
        // an empty string when that preference is not set yet.
        rongMsg.setSenderUserId(!TextUtils.isEmpty((MySharedPreferences.getString(activity, CacheManager.Keys
                .RONG_USER_ID))) ? MySharedPreferences.getString(activity, CacheManager.Keys.RONG_USER_ID) : "");
        rongMsg.setTargetId(receiverId);
        rongMsg.setConversationType(Conversation.ConversationType.PRIVATE);
        // 将当前毫秒数作为发送时间
        rongMsg.setSentTime(System.currentTimeMillis());
        NLog.log(TAG, "message存储的时间是" + rongMsg.getSentTime());

        rongMsg.setMessageDirection(Message.MessageDirection.SEND);

        ReturnResult returnResult = (ReturnResult) CacheManager.readObject("rong_cloud");

        String pictureUrl = "";//用户头像
        String userPhone = "";
        UserInfo userInfo = getLoginUser();
        if (userInfo != null) {
            pictureUrl = userInfo.getPictureUrl();
            userPhone = userInfo.getPhone();
            if (!TextUtils.isEmpty(userPhone)) {
                StringBuffer buffer = new StringBuffer(userPhone);
                // Masks characters 4 to 7: "12345678901" becomes "123****8901". A number of 3 to 6
                // characters has everything after its third character replaced by the four stars.
                buffer.replace(3, 7, "****");//隐藏用户手机号码中间四位
                userPhone = buffer.toString();
            }
        }

        // The extra is attached only when a cached rong_cloud result exists. Its user name comes
        // from that result, not from the login user.
        if (returnResult != null && returnResult.getResult() != null) {
            VoipInfo voipInfo = new VoipInfo(((RongCloudResponse) returnResult.getResult())
                    .getUserName(), agentId, latitude, longitude);
            voipInfo.setPicurl(pictureUrl);
            voipInfo.setPhone(userPhone);
            IMMessage imMessage = new IMMessage();
            imMessage.setType(3);
            imMessage.setUserInfo(voipInfo);
            Gson gson = new Gson();
            rongMsg.setExtra(gson.toJson(imMessage));
        }


        return rongMsg;
    }

    /**
     * Connects with the token from the cached rong_cloud result, and does nothing when there is no
     * result or the token is empty. On success it registers RongCloudEvent listeners, marks the
     * application connected, and stores the returned user id under RONG_USER_ID, which
     * createRongMessage and createUploadMessage read as the sender.
     */
    private void connectRongCloud() {
        ReturnResult returnResult = (ReturnResult) CacheManager.readObject("rong_cloud");
        String rongCloudToken = null;
        if (returnResult != null && returnResult.getResult() != null) {
            RongCloudResponse rongCloudResponse = (RongCloudResponse) returnResult.getResult();
            rongCloudToken = rongCloudResponse.getToken();
        }
        if (!TextUtils.isEmpty(rongCloudToken)) {

            // 连接融云服务器
            RongIMClient.connect(rongCloudToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    NLog.logWithSource(TAG, "IMChatActivity", "聊天页连接云通讯token错误");
                }

                @Override
                public void onSuccess(String userId) {
                    NLog.logWithSource(TAG, "IMChatActivity", "聊天页通讯连接成功");
                    RongCloudEvent.getInstance().registerListeners();
                    ValtavanApplication.instance = (ValtavanApplication) IMChatActivity.this.activity.getApplication();
                    ValtavanApplication.instance.setRongConnected(true);
                    MySharedPreferences.saveBoolean(DeviceConfig.context, "connect", true);
                    MySharedPreferences.saveString(DeviceConfig.context, CacheManager.Keys
                            .RONG_USER_ID, userId);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    NLog.log(TAG, "聊天页云通讯连接失败" + "errorCode" + errorCode
                            .getValue() + "message" + errorCode.getMessage());

                }
            });
        }
    }

    /**
     * 生成要上传的消息及用户信息
     */
    private UploadIMMessage createUploadMessage(String messageType) {
        // Fills the fields every uploaded record shares: agentId as person id, receiverId as
        // receiver, the RONG_USER_ID preference as sender, and the current millis as creation
        // time. The login user's phone and name are empty when no user is returned. Callers then
        // add their type-specific fields.
        UploadIMMessage uploadIMMessage = new UploadIMMessage();
        uploadIMMessage.setPersonId(agentId);
        uploadIMMessage.setMsgType(messageType);
        uploadIMMessage.setUserPhone(getLoginUser() != null ? getLoginUser().getPhone() : "");//手机号码
        uploadIMMessage.setMsgReceiver(receiverId);//接收用户id
        uploadIMMessage.setMsgSender(MySharedPreferences.getString(activity,
                CacheManager.Keys.RONG_USER_ID));//发送用户id
        uploadIMMessage.setMsgDateCreated("" + System.currentTimeMillis());//当前时间
        uploadIMMessage.setNickName(getLoginUser() != null ? getLoginUser().getName() : "");

        // 标记发送方向, SEND,RECEIVE
        uploadIMMessage.setTransType("SEND");
        return uploadIMMessage;
    }

    /**
     * 发送文本消息
     *
     * @param message
     */
    @Override
    public void onSendMessage(CharSequence message) {
        // Text of only whitespace is refused with a toast. Otherwise the untrimmed text is sent
        // through Rong first and then uploaded as a TEXT record.
        if (TextUtils.isEmpty(message.toString().trim())) {
            Toast.makeText(this, getString(R.string.qliao_null_content), Toast.LENGTH_SHORT).show();
            return;
        }
        IMMessage txtMessage = new IMMessage();
        txtMessage.setType(1);
        txtMessage.setMessage(message.toString());

        this.sendRongMessage(txtMessage);

        UploadIMMessage uploadIMMessage = createUploadMessage(IMAction
                .UploadTypeEnum.TEXT.name());
        uploadIMMessage.setMessage(message.toString());
        imAction.uploadMessage(uploadIMMessage);


    }

    /**
     * 切换到语音输入（需要录音权限）
     */
    @Override
    public void onSwitchToVoice(ValtaVanChatFooter chatFooter) {
        IMChatActivityPermissionsDispatcher.changeTextToAudio(this, chatFooter);
    }

    void switchToTextInput(ValtaVanChatFooter chatFooter) {
        KeyboardUtils.hideSoftInput(this);
        // 输入框收起，显示按住说话
        chatFooter.collapseInput();
    }

    /**
     * 从收藏中选择房源发送
     */
    @Override
    public void onCollectClick() {
        Intent intent = new Intent(this, QFMyCollectionNewActivity.class);
        intent.putExtra("activity_from_im_chat", true);
        // Request code 12 routes the chosen item to sendCollectedHouse through onActivityResult.
        startActivityForResult(intent, 12);
    }

    /**
     * 选择照片来源
     */
    @Override
    public void onPhotoClick() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 11 makes onActivityResult resolve the picked URI with getPathFromUri.
        startActivityForResult(intent, 11);
    }

    /**
     * 点击选择拍照
     */
    @Override
    public void onCameraClick() {
        IMChatActivityPermissionsDispatcher.openCamera(this);
    }

    void takePhotoWithPermission() {
        takePhoto();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        IMChatActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void showCameraDeniedTip() {
        NToast.show(activity, "拒绝后无法调用相机");
    }

    void showCameraPermissionDialog() {
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(IMChatActivity.this);
                    }
                })
                .setCancelable(true)
                .setMessage("未取得您的使用权限,无法开启相机。请去应用权限设置中打开权限。").show();
    }

    void showRecordPermissionRationale() {
        showRecordPermissionDialog();
    }

    void showRecordPermissionDialog() {
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(IMChatActivity.this);
                    }
                })
                .setCancelable(true)
                .setMessage("未取得录音权限,无法发送语音消息,请去应用权限设置中打开权限。").show();
    }

    /**
     * 打开照相机
     */
    private void takePhoto() {
        try {
            this.cameraImageFile = CCPUtil.createCameraFile();
            if (this.cameraImageFile != null) {
                Uri uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(this.cameraImageFile);
                } else {
                    uri = FileProvider.getUriForFile(this, "com.android.qfangpalm.fileprovider", this.cameraImageFile);
                }
                CameraUtils.openCamera(this, 10, uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 音频消息录入前的准备工作
     */
    @Override
    public void onRecordBegin() {
        NLog.log(TAG, "onVoiceRecordInit...");

        // The file name is the current time in millis with an .amr suffix, matching the AMR_NB
        // output format that configureRecorder sets.
        this.voiceFilePath = getExternalCacheDir() + "/" + System.currentTimeMillis() + ".amr";
        this.voiceFile = new File(this.voiceFilePath);
        // voiceState 1 marks a recording in progress, and the guard keeps a second press from
        // creating another recorder.
        if (getVoiceState() != 1) {

            setVoiceState(1);
            clearAdapterSelection();
            showVoiceUi();
            this.chatListView.setSelection(this.chatListView.getBottom());
            // The popup is given the parent layout's height minus the footer's height.
            this.chatFooter.showRecordPopup(findViewById(R.id.llParent).getHeight() - this.chatFooter.getHeight());

            /*--------------------------配置Recorder start--------------------------**/
            configureRecorder();

            // 准备、开始
            try {
                // If prepare fails, the recorder is released, the state returns to 0 and the
                // footer is reset, so no amplitude thread starts.
                mediaRecorder.prepare();
            } catch (IOException e) {
                NLog.log(TAG, "Q聊录音" + e.getMessage());
                releaseRecorder();
                setVoiceState(0);
                this.chatFooter.resetRecord();
                return;
            }
            mediaRecorder.start();
            /*--------------------------配置Recorder end--------------------------**/

            startRecordThread();

        }
    }



    void configureRecorder() {
        // MediaRecorder requires this order: audio source, then output format, then encoder, with
        // the output file set before prepare. AMR-NB is a narrowband codec sampled at 8000 Hz, the
        // rate set here.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 从麦克风源录音
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);// 输出格式
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);// 音频编码格式
        mediaRecorder.setOutputFile(this.voiceFile.getPath());// 音频输出文件
        mediaRecorder.setAudioSamplingRate(8000);
    }

    void startRecordThread() {
        recordThread = new Thread(this.amplitudeRunnable);
        recordThread.start();
    }

    private Runnable amplitudeRunnable = new Runnable() {
        @Override
        public void run() {

            // Polls every 200 ms while voiceState is 1, converting the peak amplitude since the
            // last poll to ten times its base-10 logarithm: a peak of 1000 gives 30. A zero peak
            // is skipped, since its logarithm is minus infinity. PLAY_VOICE_LEVEL hands the value
            // to the UI thread.
            while (getVoiceState() == 1) {
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The recorder is released on the record HandlerThread, so the field can turn null
                // between polls. The loop then ends even though voiceState stays 1 until
                // sendVoiceMessage resets it.
                if (mediaRecorder == null) break;
                try {
                    int ma = mediaRecorder.getMaxAmplitude();
                    if (ma != 0) {
                        int db = (int) (10 * Math.log(ma) / Math.log(10));

                        voiceLevel = db;

                        IMChatActivity.this.uiHandler.sendEmptyMessage(PLAY_VOICE_LEVEL);

                    }
                } catch (RuntimeException exp) {
                    // getMaxAmplitude can throw IllegalStateException when the recorder is stopped
                    // or released in between. The exception is printed and polling goes on.
                    exp.printStackTrace();
                }
            }
        }
    };

    /**
     * 0 when idle and 1 while recording. onRecordBegin sets it to 1, and sendVoiceMessage or a
     * failed prepare sets it back to 0.
     */
    public int voiceState;
    /**
     * Seconds of the last finished recording. It is reset to 0 at the end of sendVoiceMessage,
     * except when the too-short path returns early.
     */
    private int        voiceDurationSeconds;

    /**
     * 录音开始回调
     */
    @Override
    public void onVolumeChanged() {
        NLog.log(TAG, "onVoiceRecordStart...");
        this.uiHandler.removeMessages(STOP_VOICE);
        // Each call moves a single pending STOP_VOICE to 200 ms from now, replacing any earlier
        // one.
        this.uiHandler.sendEmptyMessageDelayed(STOP_VOICE, 200L);
    }

    /**
     * 取消录音时停止录制声音并删除录音文件
     */
    @Override
    public void onRecordCancel() {
        // Passing true makes the release step delete the recording file, and makes
        // sendVoiceMessage reset the footer without sending.
        finishVoiceRecord(true);
    }

    /**
     * 录音完成时停止录制声音并发送消息
     */
    @Override
    public void onRecordEnd() {
        finishVoiceRecord(false);
    }

    public int getVoiceState() {
        return this.voiceState;
    }

    public void setVoiceState(int state) {
        this.voiceState = state;
    }

    private void showVoiceUi() {
        // Tone 24 plays for 200 ms and a delayed runnable stops it. The device then vibrates for
        // 50 ms.
        playTone(24, 200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopTone();
            }
        }, 200L);
        vibrate(50L);
    }

    private void sendVoiceMessage(boolean sendNow) {
        boolean tooShort = true;
        // Does nothing unless voiceState is 1, and otherwise sets it to 0. With the flag false, a
        // recording shorter than one second shows the too-short hint and is dropped, and a longer
        // one is sent. With the flag true, the footer is reset and nothing is sent.
        if (getVoiceState() == 1) {
            File recordFile = new File(this.voiceFilePath);
            if (recordFile.exists()) {
                try {
                    this.voiceDurationSeconds = ((int) DemoUtils.getAudioDuration(recordFile));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The duration is cast to int, so a fractional value is truncated: 0.9 s becomes 0
                // and counts as too short, while 1.5 s becomes 1 and is sent. A missing file, as
                // after a cancel, leaves tooShort true.
                tooShort = this.voiceDurationSeconds * 1000 < 1000;
            }

            setVoiceState(0);
            if (this.chatFooter != null) {
                if ((tooShort) && (!sendNow)) {
                    this.chatFooter.showRecordTooShort();
                    return;
                } else {
                    this.chatFooter.resetRecord();
                }
            }

            Message message = createRongMessage();
            message.setContent(VoiceMessage.obtain(Uri
                    .fromFile(recordFile), this.voiceDurationSeconds));//单位：秒

            if ((recordFile != null) && (recordFile.exists())) {
                try {
                    FileInputStream fis = new FileInputStream(recordFile);
                    fis.read(new byte[(int) recordFile.length()]);
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if ((!sendNow) &&
                    (message != null)) {
                // In this callback form, onSuccess and onError receive the message id as an
                // Integer, while the ResultCallback's onSuccess receives the Message and writes it
                // to the store with insertMessage before broadcasting.
                RongIMClient.getInstance().sendMessage(message,
                        "语音消息", "",
                        new RongIMClient.SendMessageCallback() {
                            @Override
                            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                                IMessageSqlManager.updateMessageState(integer.toString(),
                                        Message.SentStatus.FAILED.ordinal());
                                IMessageSqlManager.invalidateSession(receiverId);

                                sendReceiveBroadcast();
                            }

                            /**
                             * 语音消息发送成功
                             * @param integer 代表messageID
                             */
                            @Override
                            public void onSuccess(Integer integer) {
                                NLog.log(TAG, "RC语音消息发送成功...");
                                IMessageSqlManager.updateMessageState(integer.toString(),
                                        Message.SentStatus.SENT.ordinal());
                                IMessageSqlManager.invalidateSession(receiverId);

                                sendReceiveBroadcast();
                            }

                        },
                        new RongIMClient.ResultCallback() {
                            @Override
                            public void onSuccess(Object message) {
                                Message resultMessage = (Message) message;

                                NLog.log(TAG, "RC语音消息存库成功...");
                                IMessageSqlManager.insertMessage(
                                        resultMessage,
                                        4,
                                        false);

                                sendReceiveBroadcast();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }
                        });
            }



        }
        voiceDurationSeconds = 0;
    }

    private void finishVoiceRecord(boolean sendNow) {
        // Called from onRecordEnd, onRecordCancel and onPause, and does nothing when no recording
        // is running.
        if (getVoiceState() == 1) {
            releaseRecorderAsync(sendNow);
            // The length check and the send wait for the release, then run on the UI thread.
            this.recordHandler.post(new Runnable() {
                @Override
                public void run() {
                    // recordHandler's looper runs posts in order, so this runs only after the
                    // release posted just before. uiHandler then moves the length check and the
                    // footer changes to the UI thread.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendVoiceMessage(sendNow);
                        }
                    });
                }
            });
        }
    }

    private void releaseRecorderAsync(final boolean sendNow) {
        // On the record thread: when the flag is true the recording file is deleted first, and
        // then any existing recorder is stopped and released.
        this.recordHandler.post(new Runnable() {
            @Override
            public void run() {
                File voiceFile;
                if (sendNow) {
                    voiceFile = new File(voiceFilePath);
                    if (voiceFile.exists()) {
                        voiceFile.delete();
                    }
                }

                if (mediaRecorder != null) {
                    releaseRecorder();
                }
            }
        });
    }

    void releaseRecorder() {
        // Requires mediaRecorder to be non-null. stop throws a RuntimeException when no audio was
        // captured, for example right after start, so it is only logged and release still runs.
        // Clearing the field tells the polling thread and later calls there is no recorder.
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            NLog.log(TAG, "Q聊录音" + e.getMessage());
        }
        mediaRecorder.release();
        mediaRecorder = null;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh loads the next older page of 15 as load mode 3 and prepends it.
        new IMListAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, receiverId, "REFRESH_MSG");
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_agent_detail) {
            // Checks receiverId, not agentId, and openAgentDetail then checks agentId itself.
            if (!TextUtils.isEmpty(receiverId)) {
                openAgentDetail();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. The first back press closes an open footer panel and is
        // consumed. With no panel open, or on a repeated key event, the default handling runs.
        if ((keyCode == 4) && (event.getRepeatCount() == 0) &&
                (this.chatFooter != null) && (this.chatFooter.isAnyPanelChecked())) {
            this.chatFooter.closePanels();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
