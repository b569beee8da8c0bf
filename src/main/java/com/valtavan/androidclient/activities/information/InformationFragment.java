/*
 * Runs a message screen with a four-cell grid of push categories on top and a swipeable list of
 * chat conversations below, both filled from one server call. loadData fetches the index through
 * Retrofit and RxJava. It puts a non-empty push list into the top grid and, when a user is cached,
 * turns the conversation beans into list items; it also posts the total unread count on EventBus.
 * onResume, pull-to-refresh, an incoming-message event and a successful delete each trigger a
 * reload. A row is deleted only on a second tap of the same row's delete button, and a background
 * purge of the local messages follows the server delete. When the host intent marks a house share
 * or a photo share, tapping a conversation opens a send dialog instead of the chat.
 */
package com.valtavan.androidclient.activities.information;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.information.adapter.InformationAdapter;
import com.valtavan.androidclient.activities.information.adapter.InformationTopAdapter;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.event.NewMessageReceiveEvent;
import com.valtavan.androidclient.event.QchatItemDeleteEvent;
import com.valtavan.androidclient.event.ShowUnReadMsgCountEvent;
import com.valtavan.androidclient.event.UnReadPushEvent;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.androidclient.pojo.home.InformationMultipleItem;
import com.valtavan.baselibrary.model.information.InformationResponse;
import com.valtavan.androidclient.pojo.qchat.PushInfoBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.qchat.QChatConversationBean;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import impl.QChatService;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.qchat.util.EmoticonUtil;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.utils.NotificationUtil;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.utils.base.ParamtersUtil;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 信息
 */
public class InformationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Always true here, yet loadData still checks the cached user itself and swaps in the
     * not-login panel when none exists.
     */
    protected boolean isLoginRequired() {
        return true;
    }

    /**
     * Used only to tag the log line written in onResume.
     */
    private static final String logTag = "IMConversationFragment";
    /**
     * Holds 1, the same value the header click passes as a literal to startActivityForResult and
     * that onActivityResult matches in its switch.
     */
    private static final int LOGIN_REQUEST_CODE = 1;


    private SwipeMenuRecyclerView listRecyclerView;

    private Button notLoginButton;
    private RecyclerView headerRecyclerView;

    private InformationAdapter adapter;
    private InformationTopAdapter topAdapter;

    /**
     * Set by the cast in onAttach. loadData ties its subscription to this activity, and the
     * photo-share dialog reads the image path from its intent.
     */
    private MyBaseActivity hostActivity;
    /**
     * houseInfo and bizType are filled in createView only for a house share, are passed to
     * ParamtersUtil.putBizParams when a message is sent, and are cleared in onDestroy.
     */
    private BaseHouseInfoBean houseInfo;
    private String bizType;
    private boolean fromDetailShare; // 是否从房源分享而来
    private boolean fromSharePhoto; // 是否从发送图片过来

    /**
     * Built in createView over the conversation list and hidden on the first result or error of
     * any loadData call.
     */
    private SkeletonScreen skeletonScreen;
    // 删除确认(重复点击删除按钮时，需要确认真的要删除)
    private boolean deleteConfirming;
    /**
     * Row whose delete button was tapped once; -1 means none yet. Example: a tap on row 3 sets it
     * to 3 and arms confirmation, a tap on row 5 moves it to 5 and relabels row 5, and only a
     * further tap on row 5 deletes.
     */
    private int pendingDeletePosition = -1;
    private View openTipView;
    private TextView noDataTipView;
    private View notLoginView;

    /**
     * Cleared only by the close icon and never set back, so once dismissed the tip stays hidden on
     * every later onResume of this fragment instance.
     */
    private boolean showOpenTip = true; // 是否显示开启通知的trip view
    private SwipeRefreshView swipeRefreshView;
    private UserInfo userInfo;

    /**
     * Seeded with four zero-count cells in createView and given to topAdapter; a non-empty push
     * list from the server replaces the adapter's data.
     */
    private List<PushInfoBean> pushInfoList = new ArrayList<PushInfoBean>();//头部推送导航条集合
    /**
     * Set by a header tap before any login detour and read in onActivityResult, so the push list
     * opens for the category that was tapped before login.
     */
    private String msgType;//推送类型

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (-1 == resultCode) {//跳转到推送列表
                    Intent intent = new Intent(context, PushStateListActivity.class);
                    intent.putExtra("msgType", msgType);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(Activity mainActivity) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a MyBaseActivity. Both loadData
        // and showSendDialog depend on this reference.
        this.hostActivity = (MyBaseActivity) activity;
        Logger.d("InformationFragment onAttach...");
    }

    @Override
    public void onDestroy() {
        // Resets the share state and releases the emoticon data set up by EmoticonUtil.init in
        // createView.
        super.onDestroy();
        fromDetailShare = false;
        houseInfo = null;
        bizType = null;
        //清空QChat缓存
        EmoticonUtil.getInstance().release();

    }

    /**
     * Runs after the server has confirmed a delete and removes the locally stored messages of that
     * conversation on a worker thread. The result is always null, and the pre and post hooks only
     * call super.
     */
    public class DeleteMessageTask extends AsyncTask<String, Void, QFJSONResult> {

        @Override
        protected QFJSONResult doInBackground(String... params) {

            // The other party's rc id passed from deleteConversation; an empty or null id skips
            // the local delete.
            String rcId = params[0];
            if (!TextUtils.isEmpty(rcId)) {
                IMessageSqlManager.deleteSessionMessages(rcId);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(QFJSONResult result) {
            super.onPostExecute(result);
        }

    }

    /**
     * Q聊列表项删除状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QchatItemDeleteEvent event) {
        // CancelDelete disarms confirmation, so the next delete tap starts over; TabChanged closes
        // an open swipe menu; any other status only logs.
        if (QchatItemDeleteEvent.Status.CancelDelete == event.getStatus()) {
            deleteConfirming = false;
        } else if (QchatItemDeleteEvent.Status.TabChanged == event.getStatus()) {
            // qchat首页tab切换时查看侧滑状态
            if (adapter != null) {
                adapter.closeSelectedMenu();
            }
        } else {
            Logger.e("退出登录了，清除关注信息");
        }
    }

    /**
     * push个数更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUnreadPushCount(UnReadPushEvent event) {
    }

    /**
     * 收到融云消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewMessage(NewMessageReceiveEvent event) {
        Logger.d("收到融云消息监听 onReceiveNewMessage.... ");
        // Each incoming message reloads the whole list and header from the server rather than
        // patching a single row.
        if (event != null) {
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh; the spinner is stopped in onNext, onError or onComplete of loadData.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.t(logTag).e("执行消息页onResume()...");

        // Read again on each resume because login may have finished in LoginActivity while this
        // fragment was paused.
        userInfo = CacheManager.getUserInfo();
        // The tip shows only when all of these hold: not dismissed, not a house or photo share,
        // notifications disabled, and a user cached. If any one fails, it is GONE.
        openTipView.setVisibility(showOpenTip && !fromDetailShare && !fromSharePhoto
                && !NotificationManagerCompat.from(context).areNotificationsEnabled() && userInfo != null ? View.VISIBLE :
                View.GONE);

        // Reloading on each resume refreshes the list after returning from a chat, from login or
        // from notification settings.
        loadData();
    }

    private void bindListeners() {

        // Called once from createView after the adapter exists; it starts with confirmation
        // disarmed.
        deleteConfirming = false;
        // 点击
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda parameter adapter shadows the field and is the list adapter that fired
            // the click.
            InformationMultipleItem item = (InformationMultipleItem) adapter.getItem(position);
            if (item == null) {
                return;
            }
            // 会话列表项
            Object object = item.getContent();
            // Only conversation content reacts to a tap; items with any other content are ignored.
            if (object instanceof QChatConversationBean) {
                // 已登录但未绑定手机号时不能聊天
                if (CacheManager.getUserInfo() != null && TextUtils.isEmpty(CacheManager.getUserInfo().getPhone())) {
                    NToast.showToast(context, "绑定手机后可以聊天");
                    return;
                }
                QChatConversationBean conversationBean = (QChatConversationBean) object;
                final Intent intent = new Intent();
                if (conversationBean != null) {
                    // In share mode the tap asks for confirmation before sending instead of
                    // opening the chat; the boolean picks the photo variant.
                    if (fromDetailShare) {
                        showSendDialog(conversationBean, false);
                    } else if (fromSharePhoto) {
                        showSendDialog(conversationBean, true);

                    } else {
                        // Normal path: logs the analytics entry and opens the chat with the other
                        // party's ids, name, avatar and city as extras.
                        AnalyticsUtil.logQchat(context, "Q聊会话列表");
                        intent.setClass(getActivity(), IMChatActivity.class);
                        // Passes the host activity's class name under "className" so the chat
                        // screen receives it.
                        intent.putExtra("className", getActivity().getComponentName().
                                getClassName());
                        intent.putExtra("from", 0);
                        intent.putExtra("receiver_id", conversationBean.getPersonRcuId());
                        intent.putExtra("receiver_name", conversationBean.getPersonName());
                        intent.putExtra("userid", conversationBean.getPersonId());
                        intent.putExtra("agent_head", conversationBean.getPersonPicUrl());
                        intent.putExtra("dataSource", conversationBean.getPersonCity());
                        intent.putExtra(CacheManager.Keys.CITY, conversationBean
                                .getPersonCity());
                        getActivity().startActivity(intent);
                    }
                }


            }
        });

        // 注册swipe按钮点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // buildItems creates only conversation items, so content is cast to
                // QChatConversationBean directly.
                InformationMultipleItem item = (InformationMultipleItem) adapter.getItem(position);
                if (item == null || item.getContent() == null) {
                    return;
                }
                final QChatConversationBean qConversation = (QChatConversationBean) item
                        .getContent();
                // 删除按钮
                if (view.getId() == R.id.btn_delete) {
                    // 已处于确认状态时才真正删除
                    if (deleteConfirming && pendingDeletePosition == position) {
                        // Disarms before deleting so that a further tap starts a new confirmation
                        // rather than deleting again.
                        deleteConfirming = false;
                        // Closes the swipe menu before the server call; the row stays in place
                        // until the reload after a successful delete.
                        InformationFragment.this.adapter.closeSwipeMenu(position);

                        // 删除会话
                        deleteConversation(qConversation);
                    } else {
                        // A first tap, or a tap on a different row, only records the row and
                        // relabels its button; nothing is sent yet.
                        pendingDeletePosition = position;
                        Button deleteBtn = (Button) InformationFragment.this.adapter.getViewByPosition(position, R.id.btn_delete);
                        deleteBtn.setText("确认删除");
                        deleteConfirming = true;
                    }
                }
            }
        });
    }

    void loadData() {

        // No query values are added, so buildUrlParams receives an empty map.
        HashMap<String, String> params = new HashMap<>();


        // The request runs on the io scheduler and results arrive on the main thread.
        // RxLifecycleUtils binds it to hostActivity.
        RetrofitUtil.getInstance().getClient()
                .create(QChatService.class)
                .getMessageIndexList(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers
                        .AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(hostActivity))
                .subscribe(new Observer<QFJSONResult<InformationResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        // On error the list is cleared, the no-data tip shows and the spinner
                        // stops; no unread count is posted, so the badge keeps its last value.
                        if (skeletonScreen != null) {
                            skeletonScreen.hide();
                        }
                        adapter.setNewData(null);
                        noDataTipView.setVisibility(View.VISIBLE);
                        swipeRefreshView.setRefreshing(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<InformationResponse> result) {
                        // The skeleton is hidden on any result, whether or not it succeeded.
                        if (skeletonScreen != null) {
                            skeletonScreen.hide();
                        }
                        swipeRefreshView.setRefreshing(false);
                        if (result != null && result.isSucceed() && result.getResult() != null) {

                            List<PushInfoBean> pushList = result.getResult().getPushList();
                            // A null or empty push list leaves the header as it was, either the
                            // four seeded cells or the previous data.
                            if (pushList != null && !pushList.isEmpty()) {
                                topAdapter.setNewData(pushList);
                            }

                            //未登录则显示登录提示，不显示会话列表
                            if (CacheManager.getUserInfo() == null){
                                // Logged out: the login panel replaces both the list and the
                                // no-data tip, and no unread count is posted.
                                notLoginView.setVisibility(View.VISIBLE);
                                noDataTipView.setVisibility(View.GONE);
                                adapter.setNewData(null);
                                return;
                            }
                            notLoginView.setVisibility(View.GONE);
                            List<QChatConversationBean> qChatList = result.getResult()
                                    .getqChatList();
                            // The conversations are turned into list items through buildItems;
                            // pushList already went to the header.
                            List<InformationMultipleItem> items = buildItems(pushList, qChatList);
                            if (adapter != null){
                                adapter.setNewData(items);
                            }

                            // buildItems never returns null, so this shows the no-data tip exactly
                            // when there are no conversations.
                            if (items == null ||items.isEmpty()) {
                                noDataTipView.setVisibility(View.VISIBLE);
                                notLoginView.setVisibility(View.GONE);
                            } else {
                                noDataTipView.setVisibility(View.GONE);
                            }

                            // Sends the server's total unread count so that EventBus subscribers
                            // can update their badge.
                            postUnreadCount(result.getResult().getNotReadCountAll());


                        } else {
                            // A failed or empty result clears the list and posts 0, which resets
                            // any badge.
                            adapter.setNewData(null);
                            noDataTipView.setVisibility(View.VISIBLE);
                            postUnreadCount(0);
                        }
                    }


                    @Override
                    public void onComplete() {
                        // Also stops the spinner on normal completion, in case onNext returned
                        // early.
                        swipeRefreshView.setRefreshing(false);
                    }
                });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        Logger.d("InformationFragment onCreateFragmentView...");
        // Inflated without a parent, so the root's layout params come from the container that adds
        // it.
        View view = inflater.inflate(R.layout.fragment_information, null);
        // Four zero-count cells so the header is filled before the first load; their roomType keys
        // are the ones the header click switch matches.
        PushInfoBean beanSale = new PushInfoBean();
        beanSale.setTitle("二手房动态");
        beanSale.setUnCount(0);
        beanSale.setRoomType("SALE");
        PushInfoBean beanNew = new PushInfoBean();
        beanNew.setTitle("新房动态");
        beanNew.setUnCount(0);
        beanNew.setRoomType("NEWHOUSE");
        PushInfoBean beanService = new PushInfoBean();
        beanService.setTitle("服务通知");
        beanService.setUnCount(0);
        beanService.setRoomType("SERVICE");
        PushInfoBean beanValtaVan = new PushInfoBean();
        beanValtaVan.setTitle("Q房网团队");
        beanValtaVan.setUnCount(0);
        beanValtaVan.setRoomType("VALTAVAN");
        // Insertion order gives the cell order in the four-column grid.
        pushInfoList.add(beanSale);
        pushInfoList.add(beanNew);
        pushInfoList.add(beanService);
        pushInfoList.add(beanValtaVan);

        View commonToolbar = view.findViewById(R.id.common_toolbar);
        openTipView = view.findViewById(R.id.include_open_tip);
        noDataTipView = (TextView) view.findViewById(R.id.tv_no_data_tip);
        notLoginView = view.findViewById(R.id.include_not_login);
        notLoginButton = (Button) view.findViewById(R.id.btn_not_login);
        // Plain startActivity with no result handling; the reload in onResume picks up the new
        // login afterwards.
        notLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
            }
        });
        TextView tvOpen = (TextView) openTipView.findViewById(R.id.tv_open);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system notification settings; on return, onResume checks again and
                // hides the tip if notifications are now enabled.
                NotificationUtil.openNotificationSettings(context);
            }
        });
        // 关闭通知栏开启
        ImageView ivClose = (ImageView) openTipView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the tip for the rest of this fragment instance, not just until the next
                // resume.
                showOpenTip = false;
                openTipView.setVisibility(View.GONE);
            }
        });
        //初始化顶部item
        headerRecyclerView = (RecyclerView) view.findViewById(R.id.rv_information_header);
        // Four columns, matching the four seeded push categories.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        headerRecyclerView.setLayoutManager(gridLayoutManager);
        topAdapter = new InformationTopAdapter(pushInfoList);
        headerRecyclerView.setNestedScrollingEnabled(false);
        headerRecyclerView.setAdapter(topAdapter);
        // 顶部点击进入到推送列表页面
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) == null) {
                    return;
                }
                // The cell's roomType key decides both the msgType and whether login is needed.
                String key = ((PushInfoBean) adapter.getItem(position)).getRoomType();
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                // SERVICE maps to "SERVER" while the other three keys map to themselves; an
                // unknown key leaves msgType as the previous tap set it.
                switch (key) {
                    case "SALE":
                        msgType = "SALE";
                        break;
                    case "NEWHOUSE":
                        msgType = "NEWHOUSE";
                        break;
                    case "SERVICE":
                        msgType = "SERVER";
                        break;
                    case "VALTAVAN":
                        msgType = "VALTAVAN";
                        break;
                    default:
                        break;
                }
                // Three keys need login: SALE, NEWHOUSE and SERVICE. A logged-out tap on one of
                // them goes to login with request code 1. Any other key, such as VALTAVAN, opens the
                // push list directly.
                if (!("SALE".equals(key) || "NEWHOUSE".equals(key) || "SERVICE".equals(key)) ||
                        CacheManager.getUserInfo() != null) {
                    Intent intent = new Intent(context, PushStateListActivity.class);
                    intent.putExtra("msgType", msgType);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivityForResult(intent, 1);
                }

            }
        });
        listRecyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.recyclerview_information);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        listRecyclerView.setLayoutManager(layoutManager);
        listRecyclerView.setNestedScrollingEnabled(false);
        // Starts with no data; loadData fills it through setNewData.
        adapter = new InformationAdapter(null);
        // A null listener is passed for the recycler view.
        adapter.setOnLoadMoreListener(null, listRecyclerView);
        // 绑定骨骼屏
        skeletonScreen = Skeleton.bind(listRecyclerView)
                .a(adapter).b(true)
                .a(20)
                .a(false)
                .d(1000)
                .c(10)
                .e(R.layout.item_skeleton_information_list)
                .b(R.color.gray_efefef)
                .a();

        // Pull-to-refresh calls back into onRefresh on this fragment.
        swipeRefreshView = (SwipeRefreshView) view.findViewById(R.id.swiperefreshlayout);
        swipeRefreshView.setDefaultConfig();
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setEnabled(true);
        // 如果是房源分享的情况
        Intent intent = getActivity().getIntent();
        // The host intent tells whether the screen was opened to share a house listing.
        fromDetailShare = intent.getBooleanExtra("isFromDetailShare", false);
        // A house share also carries the listing and business type for the send dialog, and the
        // toolbar is hidden.
        if (intent != null && fromDetailShare) {
            houseInfo = (BaseHouseInfoBean) intent.getSerializableExtra("loupan");
            bizType = intent.getStringExtra("bizType");
            commonToolbar.setVisibility(View.GONE);
        }
        // A photo share hides the toolbar too; the image path is read from the host intent only
        // when sending.
        fromSharePhoto = intent.getBooleanExtra("im_message_sharetyp_photo", false); // 从分享过来
        if (fromSharePhoto) {
            commonToolbar.setVisibility(View.GONE);
        }

        // Must run after adapter is created, because the listeners are set on it.
        bindListeners();
        // Paired with the release in onDestroy.
        EmoticonUtil.init();
        return view;
    }

    /**
     * Posts on the default EventBus; subscribers elsewhere receive the count.
     */
    void postUnreadCount(int count) {
        EventBus.getDefault().post(new ShowUnReadMsgCountEvent(count));
    }


    /**
     * 删除Q聊会话
     *
     * @param qChatConversationBean 要删除的会话
     */
    private void deleteConversation(final QChatConversationBean qChatConversationBean) {
        // Both the user's own rc id, from shared preferences, and the other party's are needed; if
        // either is missing the delete stops with a toast and no request is sent.
        String rcId = MySharedPreferences.getString(context, CacheManager.Keys.RC_ID);
        if (TextUtils.isEmpty(rcId) || TextUtils.isEmpty(qChatConversationBean.getPersonRcuId()))
        {
            NToast.showToast(context, "删除失败");
            return;
        }

        // Posts the user's rc id as rcId and the other party's as rcIdReceive.
        String deleteUrl = IUrlRes.getDeleteConversationUrl();
        OkHttpUtils
                .post()
                .url(deleteUrl)
                .addParams("rcId", rcId)
                .addParams("rcIdReceive", qChatConversationBean.getPersonRcuId())
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        NToast.showToast(context, "删除失败");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The response is what parseNetworkResponse returned, null when parsing
                        // failed, which ends in the failure toast.
                        QFJSONResult result = (QFJSONResult) response;
                        if (result != null && result.isSucceed()) {
                            // The local messages are purged in the background only after the
                            // server confirms, and then the list reloads to drop the row.
                            DeleteMessageTask deleteTask = new DeleteMessageTask();
                            deleteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                    qChatConversationBean.getPersonRcuId());

                            loadData();

                            AnalyticsUtil.logEvent(context, AnalyticEventEnum.QCHAT_CONVERSION_DELETE);
                        } else {
                            NToast.showToast(context, "删除失败");
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Parses the body with Gson into a raw QFJSONResult; any exception is
                        // reported and null is returned instead of throwing.
                        String string = null;
                        try {
                            string = response.body().string();
                            return new Gson().fromJson(string, new TypeToken<QFJSONResult>() {
                            }.getType());
                        } catch (Exception e) {
                            ExceptionReportUtil.report(getClass(), e);
                            return null;
                        }
                    }
                });
    }


    /**
     * Asks for confirmation. Sending opens the chat with the picked person and finishes the host
     * activity, so the share flow does not return to this list.
     */
    private void showSendDialog(final QChatConversationBean conversation, final boolean fromPhoto) {

        new CustomerDialog.Builder(getActivity()).setMessage((fromPhoto ? "发送图片给" : "发送消息给") +
                conversation.getPersonName()).setPositiveButton("发送", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Photo branch: forwards the image path from the host intent along with the photo
                // flag so the chat screen can send it.
                if (fromPhoto) {


                    Intent intent = new Intent(getActivity(), IMChatActivity.class);
                    intent.putExtra("receiver_id", conversation.getPersonRcuId());
                    intent.putExtra("receiver_name", conversation.getPersonName());
                    intent.putExtra("userid", conversation.getPersonId());
                    intent.putExtra("agent_head", conversation.getPersonPicUrl());
                    intent.putExtra("dataSource", conversation.getPersonCity());
                    intent.putExtra(CacheManager.Keys.CITY, conversation
                            .getPersonCity());

                    String imagePath = hostActivity.getIntent().getStringExtra
                            ("photo_file_path");

                    intent.putExtra("im_message_sharetyp_photo", true);
                    intent.putExtra("photo_file_path", imagePath); // 图片路径传过去
                    getActivity().startActivity(intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), IMChatActivity.class);
                    intent.putExtra("receiver_id", conversation.getPersonRcuId());
                    intent.putExtra("receiver_name", conversation.getPersonName());
                    intent.putExtra("userid", conversation.getPersonId());
                    intent.putExtra("agent_head", conversation.getPersonPicUrl());
                    intent.putExtra("dataSource", conversation.getPersonCity());
                    intent.putExtra(CacheManager.Keys.CITY, conversation
                            .getPersonCity());
                    // House branch: ParamtersUtil.putBizParams adds the shared listing and bizType
                    // to the chat intent.
                    getActivity().startActivity(ParamtersUtil.putBizParams(intent, houseInfo,
                            bizType));
                    getActivity().finish();
                }
            }


        }).setPositiveTextColor(getResources().getColor(R
                .color.yellow)).setNegativeButton("取消", (dialog, which) -> {


            // Cancel only closes the dialog; the list and share state stay as they were.
            dialog.dismiss();

        }

        ).create().show();

    }

    /**
     * 构建会话列表项
     */
    private List<InformationMultipleItem> buildItems(List<PushInfoBean> pushInfoBeans,
                                                     List<QChatConversationBean>
                                                             messageConversation) {

        // Each conversation is wrapped as item type 2 in server order; a null or empty list yields
        // an empty list, never null.
        List<InformationMultipleItem> items = new ArrayList<>();


        if (messageConversation != null && !messageConversation.isEmpty()) {
            addItems(items, messageConversation, 2);
        }
        return items;
    }

    /**
     * Wraps each element of the raw list with the same type and keeps the order; a null list adds
     * nothing.
     */
    private void addItems(List<InformationMultipleItem> items, List list, int type) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                items.add(new InformationMultipleItem(type, list.get(i)));
            }
        }
    }


}
