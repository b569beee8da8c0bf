/*
 * Runs the message page: a four-column grid of push categories on top and a swipeable list of chat
 * conversations below, both filled by one server call in loadInformation. That call runs on every
 * resume, on pull-to-refresh, on each NewMessageReceiveEvent and after a successful delete.
 * Tapping a category opens PushStateListActivity with a msgType, routing three of the categories
 * through login first; the login result comes back to onActivityResult, which reuses the stored
 * msgType. Tapping a conversation opens the chat screen. When the host activity's intent marks a
 * share from a detail page or a screenshot, the tap asks for confirmation instead, forwards the
 * house data or photo path and finishes the host. Deleting a conversation takes two taps, then a
 * server request and, on success, a background removal of its stored messages.
 */
package information;

import adapter.InformationAdapter;
import adapter.InformationTopAdapter;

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

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.event.NewMessageReceiveEvent;
import com.valtavan.baselibrary.event.QchatItemDeleteEvent;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.event.UnReadPushEvent;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.home.InformationMultipleItem;
import com.valtavan.baselibrary.model.information.InformationResponse;
import com.valtavan.androidclient.pojo.qchat.PushInfoBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.qchat.QChatConversationBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.utils.NotificationUtil;
import com.valtavan.androidclient.activities.information.PushStateListActivity;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.ParamtersUtil;
import com.valtavan.androidclient.qchat.util.EmoticonUtil;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.user_qchat.R;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import impl.QChatService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息页：推送分类入口与Q聊会话列表
 */
public class InformationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the host intent extra "isFromDetailShare" in createView; while true, conversation
     * taps open the send dialog carrying houseInfo and bizType. Reset in onDestroy.
     */
    private boolean fromDetailShare; //是否是详情界面转发过来
    private static final String TAG = "IMConversationFragment";
    /**
     * Notification guide banner; onResume shows it only while showOpenTip is set, no share mode is
     * active, a user is cached and the NotificationManagerCompat check returns false.
     */
    private View openTipView;
    /**
     * Cleared by the banner's close icon. It is an instance field, so the banner can appear again
     * once a new fragment instance is created.
     */
    private boolean showOpenTip = true;
    /**
     * Taken from the Serializable extra "loupan" during a detail share, and handed to
     * ParamtersUtil.withHouseParams when the text message is sent.
     */
    private BaseHouseInfoBean houseInfo;
    /**
     * 业务类型，只有在从详情转发时才有。
     */
    private String bizType;

    /**
     * Shown by loadInformation when CacheManager has no user; the conversation list is emptied at
     * the same time.
     */
    private View notLoginView;
    private Button notLoginButton;

    /**
     * Conversation list adapter, created with null data in createView; its rows wrap
     * QChatConversationBean with item type 2.
     */
    private InformationAdapter adapter;

    private RecyclerView headerRecyclerView;
    /**
     * Cast from the attached Activity, so the host must be a BaseActivity or onAttach throws
     * ClassCastException. Used for the lifecycle binding of the load request and as the caller of
     * the login route.
     */
    private BaseActivity activity;
    private SwipeMenuRecyclerView recyclerView;
    private SwipeRefreshView refreshLayout;
    private TextView noDataTipView;
    /**
     * Refreshed from CacheManager on every onResume and used only for the banner decision.
     */
    private UserInfo userInfo;

    /**
     * Read from the host intent extra "im_message_sharetyp_photo"; while true, conversation taps
     * offer to send the screenshot.
     */
    private boolean sharePhoto;  // 是否是转发截屏
    /**
     * Together with deletePosition this holds the two-tap delete state: true means the row at
     * deletePosition is armed and its button reads the confirm text.
     */
    private boolean deleteMode;
    /**
     * Request code for the login screen opened from a category tap; onActivityResult matches on
     * it.
     */
    private final static int REQUEST_LOGIN = 1;
    private SkeletonScreen skeletonScreen;
    private InformationTopAdapter topAdapter;
    /**
     * Kept between the category tap and onActivityResult so the same category opens after login.
     * The roomType SERVICE maps to "SERVER" here, while the other three pass through unchanged.
     */
    private String msgType;
    /**
     * -1 means no row has been armed yet, so the first delete tap always arms rather than deletes.
     */
    private int deletePosition = -1;
    /**
     * Starts as the four local placeholder categories, each with zero unread, so the grid shows
     * before the server answers.
     */
    private List<PushInfoBean> pushInfos = new ArrayList<PushInfoBean>();

    /**
     * Only the login started from a category tap uses REQUEST_LOGIN. A cancelled login leaves the
     * page as it was, and msgType from that tap still decides which list opens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录成功后打开之前点击的推送分类
        if (REQUEST_LOGIN == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                Intent intent = new Intent(context, PushStateListActivity.class);
                intent.putExtra("msgType", msgType);
                startActivity(intent);
            }
        }
    }

    /**
     * All view setup happens in createView, so nothing is done here.
     */
    @Override
    public void initView(Activity activity) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails for any host that is not a BaseActivity.
        this.activity = (BaseActivity) activity;
        Logger.d("InformationFragment onAttach...");
    }

    /**
     * Clears the share state read from the intent and releases the emoticon data preloaded at the
     * end of createView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        fromDetailShare = false;
        houseInfo = null;
        bizType = null;
        EmoticonUtil.getInstance().release();
    }

    /**
     * CancelDelete disarms the pending delete, so the next tap only arms again. TabChanged closes
     * any swiped-open row. Every other status is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QchatItemDeleteEvent event) {
        if (event.getStatus() == QchatItemDeleteEvent.Status.CancelDelete) {
            deleteMode = false;
        } else if (event.getStatus() == QchatItemDeleteEvent.Status.TabChanged) {
            if (adapter != null) {
                adapter.closeOpenedMenu();
            }
        } else {
            Logger.e("退出登录了，清除关注信息");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUnreadPushCount(UnReadPushEvent event) {

    }

    /**
     * 收到新消息时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewMessage(NewMessageReceiveEvent event) {
        Logger.d("收到融云消息监听 onReceiveNewMessage.... ");
        // Any non-null event causes a full reload, whatever message it carries.
        if (event != null) {
            loadInformation();
        }
    }

    /**
     * Reloading on each resume refreshes the conversation list and unread counts after the user
     * returns from a chat or a push list.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.t(TAG).e("执行消息页onResume()...");
        this.userInfo = CacheManager.getUserInfo();
        /** 是否显示通知开启引导提示 */
        openTipView.setVisibility(showOpenTip && !fromDetailShare && !sharePhoto && !NotificationManagerCompat.a(context).a() && userInfo != null ? View.VISIBLE : View.GONE);
        loadInformation();
    }

    /**
     * Must run after createView has created adapter, because both listeners are attached to it; it
     * also starts with the delete confirmation disarmed.
     */
    private void setListeners() {
        deleteMode = false;
        // Only conversation rows react. The target depends on the share mode read from the host
        // intent: detail share sends text, screenshot share sends an image, and otherwise the chat
        // opens directly.
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            InformationMultipleItem item = (InformationMultipleItem) adapter.getItem(position);
            if (item == null) {
                return;
            }
            if (item.getContent() instanceof QChatConversationBean) {
                // A logged-in user without a bound phone gets a toast and no chat; a logged-out
                // user skips this check.
                if (CacheManager.getUserInfo() != null && TextUtils.isEmpty(CacheManager.getUserInfo().getPhone())) {
                    NToast.showToast(context, "绑定手机后可以聊天");
                    return;
                }
                QChatConversationBean qchat = (QChatConversationBean) item.getContent();
                Intent intent = new Intent();
                if (qchat != null) {
                    if (fromDetailShare) {
                        //从详情转发过来
                        showSendDialog(qchat, false);
                    } else if (sharePhoto) {
                        //从截屏转发过来
                        showSendDialog(qchat, true);
                    } else {
                        AnalyticsUtil.sendQchatEvent(context, "Q聊会话列表");
                        // The chat screen receives the host class name, from=0, and the partner's
                        // ids, name, picture and city; the city is sent under both "dataSource"
                        // and the CacheManager city key.
                        Postcard build = ARouter.getInstance().build("/qchat/conversationDetail");
                        build.withString("className", getActivity().getComponentName().getClassName());
                        build.withInt("from", 0);
                        build.withString("receiver_id", qchat.getPersonRcuId());
                        build.withString("receiver_name", qchat.getPersonName());
                        build.withString("userid", qchat.getPersonId());
                        build.withString("agent_head", qchat.getPersonPicUrl());
                        build.withString("dataSource", qchat.getPersonCity());
                        build.withString(CacheManager.Keys.CITY, qchat.getPersonCity());
                        build.navigation();
                    }
                }
            }
        });
        // Handles only the delete button that the swipe menu reveals.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                InformationMultipleItem item = (InformationMultipleItem) baseQuickAdapter.getItem(position);
                if (item != null && item.getContent() != null) {
                    // The cast holds because buildItems puts only conversation beans into this
                    // adapter.
                    QChatConversationBean qchat = (QChatConversationBean) item.getContent();
                    if (view.getId() == R.id.btn_delete) {
                        // Deleting takes two taps: the first tap stores the position and relabels
                        // the button to ask for confirmation, and only the second tap sends the
                        // delete on that same row; a tap on another row arms that row instead.
                        if (deleteMode && deletePosition == position) {
                            deleteMode = false;
                            // The swipe menu closes before the request is sent; the list is
                            // reloaded only if the server reports success.
                            adapter.closeMenuAt(position);
                            deleteConversation(qchat);
                        } else {
                            deletePosition = position;
                            // Example: the first tap on row 3 sets deletePosition to 3 and
                            // relabels the button. A second tap on row 3 deletes it, while a tap
                            // on row 5 re-arms row 5 instead.
                            Button btn = (Button) adapter.getViewByPosition(position, R.id.btn_delete);
                            btn.setText("确认删除");
                            deleteMode = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Swipe-down on refreshLayout calls this, because createView registers the fragment as its
     * listener.
     */
    @Override
    public void onRefresh() {
        loadInformation();
    }

    /**
     * Wraps the count in a ShowUnReadMsgCountEvent. loadInformation passes 0 for a failed result
     * and the server's total otherwise.
     */
    void postUnreadCount(int notReadCount) {
        EventBus.f().c(new ShowUnReadMsgCountEvent(notReadCount));
    }

    /**
     * Sends an empty parameter map through UrlParamsUtils. The request runs on the io scheduler
     * and delivers on the main thread, and it is bound to the host activity's lifecycle.
     */
    void loadInformation() {
        HashMap<String, String> params = new HashMap<>();

        RetrofitUtil.getInstance().getRetrofit().create(QChatService.class).getMessageIndexList(UrlParamsUtils.buildUrlParams(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(activity)).subscribe(new Observer<QFJSONResult<InformationResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Logger.i("onSubscribe ");
            }

            @Override
            public void onNext(QFJSONResult<InformationResponse> result) {
                // 移除动画
                if (skeletonScreen != null) {
                    skeletonScreen.b();
                }
                refreshLayout.setRefreshing(false);
                // A failed or empty result clears the list, shows the empty tip and resets the
                // unread count to zero, but leaves the category grid as it was.
                if (result == null || !result.isSucceed() || result.getResult() == null) {
                    adapter.setNewData(null);
                    noDataTipView.setVisibility(View.VISIBLE);
                    postUnreadCount(0);
                    return;
                }

                List<PushInfoBean> pushInfoBeans = result.getResult().getPushList();

                // The grid is replaced only by a non-empty push list, so a null or empty one keeps
                // the previous categories, which at first are the local placeholders.
                if (pushInfoBeans != null && !pushInfoBeans.isEmpty()) {
                    topAdapter.setNewData(pushInfoBeans);
                }
                // For a logged-out user the login panel replaces the list and no unread count is
                // posted; the grid was already updated above.
                if (CacheManager.getUserInfo() == null) {
                    notLoginView.setVisibility(View.VISIBLE);
                    noDataTipView.setVisibility(View.GONE);
                    adapter.setNewData(null);
                    return;
                } else {
                    notLoginView.setVisibility(View.GONE);
                }
                List<QChatConversationBean> qchatBeans = result.getResult().getqChatList();

                // The row list is never null, so only an empty list reaches the empty-tip branch
                // below.
                List<InformationMultipleItem> items = buildItems(pushInfoBeans, qchatBeans);
                if (adapter != null) {
                    adapter.setNewData(items);
                }
                // Shows the empty tip and hides the login panel when a logged-in user has no
                // conversations.
                if (items == null || items.isEmpty()) {
                    noDataTipView.setVisibility(View.VISIBLE);
                    notLoginView.setVisibility(View.GONE);
                } else {
                    noDataTipView.setVisibility(View.GONE);
                }
                    /* 更新未读消息数 */
                postUnreadCount(result.getResult().getNotReadCountAll());
            }

            // Unlike a failed result, an error posts no unread count, so the last posted count
            // stays as it was.
            @Override
            public void onError(Throwable e) {
                if (skeletonScreen != null) {
                    skeletonScreen.b();
                }
                adapter.setNewData(null);
                noDataTipView.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }

            // Also stops the spinner when the stream completes without onNext.
            @Override
            public void onComplete() {
                refreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Sets up, in order: the placeholder categories, the banner and login views, the category
     * grid, the conversation list and its skeleton, pull-to-refresh, the share flags from the host
     * intent, and finally the list listeners.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        Logger.d("InformationFragment onCreateFragmentView...");
        View view = inflater.inflate(R.layout.fragment_information, null);
        // The roomType values set here must match the keys handled by the category click switch
        // below.
        PushInfoBean pushInfoBean = new PushInfoBean();
        pushInfoBean.setTitle("二手房动态");
        pushInfoBean.setUnCount(0);
        pushInfoBean.setRoomType("SALE");
        PushInfoBean pushInfoBean2 = new PushInfoBean();
        pushInfoBean2.setTitle("新房动态");
        pushInfoBean2.setUnCount(0);
        pushInfoBean2.setRoomType("NEWHOUSE");
        PushInfoBean pushInfoBean3 = new PushInfoBean();
        pushInfoBean3.setTitle("服务通知");
        pushInfoBean3.setUnCount(0);
        pushInfoBean3.setRoomType("SERVICE");
        PushInfoBean pushInfoBean4 = new PushInfoBean();
        pushInfoBean4.setTitle("示例团队");
        pushInfoBean4.setUnCount(0);
        pushInfoBean4.setRoomType("VALTAVAN");
        pushInfos.add(pushInfoBean);
        pushInfos.add(pushInfoBean2);
        pushInfos.add(pushInfoBean3);
        pushInfos.add(pushInfoBean4);
        View toolbar = view.findViewById(R.id.common_toolbar);
        openTipView = view.findViewById(R.id.include_open_tip);
        noDataTipView = (TextView) view.findViewById(R.id.tv_no_data_tip);
        notLoginView = view.findViewById(R.id.include_not_login);

        notLoginButton = (Button) view.findViewById(R.id.btn_not_login);
        // Opens login without a request code, so returning from it is handled only by the reload
        // in onResume.
        notLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/user/login").navigation();
            }
        });
        ((TextView) openTipView.findViewById(R.id.tv_open)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the user to the system notification settings; coming back triggers
                // onResume, which decides the banner again.
                NotificationUtil.openNotificationSettings(context);
            }
        });
        ((ImageView) openTipView.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the banner immediately, and the flag keeps onResume from showing it again.
                showOpenTip = false;
                openTipView.setVisibility(View.GONE);
            }
        });

        headerRecyclerView = (RecyclerView) view.findViewById(R.id.rv_information_header);
        // Four columns lay out the four categories in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        headerRecyclerView.setLayoutManager(gridLayoutManager);
        topAdapter = new InformationTopAdapter(pushInfos);
        headerRecyclerView.setNestedScrollingEnabled(false);
        headerRecyclerView.setAdapter(topAdapter);

        // Example: tapping the item with roomType SERVICE sets msgType to "SERVER". When no user
        // is cached, login opens with REQUEST_LOGIN and the list opens later from
        // onActivityResult; otherwise PushStateListActivity opens at once with "SERVER".
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PushInfoBean info = (PushInfoBean) adapter.getItem(position);
                if (info == null) {
                    return;
                }
                String key = info.getRoomType();
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                // A roomType outside these four cases leaves msgType at the value from the
                // previous tap.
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
                }
                // 这几类消息需要先登录
                if ("SALE".equals(key) || "NEWHOUSE".equals(key) || "SERVICE".equals(key)) {
                    // The fourth category is not in this check, so it opens without login.
                    if (CacheManager.getUserInfo() == null) {
                        ARouter.getInstance().build("/user/login").navigation(activity, REQUEST_LOGIN);
                        return;
                    }
                }

                Intent intent = new Intent(context, PushStateListActivity.class);
                intent.putExtra("msgType", msgType);
                startActivity(intent);
            }
        });
        recyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.recyclerview_information);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new InformationAdapter(null);
        adapter.setOnLoadMoreListener(null, recyclerView);
        skeletonScreen = Skeleton.a(recyclerView).
                a(adapter).
                b(false).
                a(20).
                a(false).
                d(1000).
                c(10).e(R.layout.item_skeleton_information_list)
                .b(R.color.gray_efefef).a();
        // Registering the fragment as listener routes swipe-down to onRefresh.
        refreshLayout = (SwipeRefreshView) view.findViewById(R.id.swiperefreshlayout);
        refreshLayout.init();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(true);

        // The share flags come from the host activity's intent, not from fragment arguments, so
        // they describe how the host itself was started.
        Intent intent = getActivity().getIntent();
        fromDetailShare = intent.getBooleanExtra("isFromDetailShare", false);
        // In either share mode the page's own toolbar is hidden.
        if (intent != null && fromDetailShare) {
            houseInfo = (BaseHouseInfoBean) intent.getSerializableExtra("loupan");
            bizType = intent.getStringExtra("bizType");
            toolbar.setVisibility(View.GONE);
        }
        sharePhoto = intent.getBooleanExtra("im_message_sharetyp_photo", false);
        if (sharePhoto) {
            toolbar.setVisibility(View.GONE);
        }
        // The adapter now exists, so its listeners can be attached.
        setListeners();
        // Paired with the release call in onDestroy.
        EmoticonUtil.preload();
        return view;
    }

    /**
     * Needs both the user's own id stored under RC_ID and the partner's id; if either is empty, a
     * failure toast is shown and no request is sent.
     */
    private void deleteConversation(QChatConversationBean qchat) {
        String rcId = MySharedPreferences.getString(context, CacheManager.Keys.RC_ID);
        if (TextUtils.isEmpty(rcId) || TextUtils.isEmpty(qchat.getPersonRcuId())) {
            NToast.showToast(context, "删除失败");
            return;
        }
        String url = IUrlRes.getDeleteConversationUrl();
        // Posts both ids as form parameters to the delete-conversation URL.
        OkHttpUtils.post()
                .url(url)
                .addParams("rcId", rcId)
                .addParams("rcIdReceive", qchat.getPersonRcuId())
                .build()
                .execute(new Callback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        NToast.showToast(context, "删除失败");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // A null response, which parseNetworkResponse returns on any parse
                        // failure, lands in the failure toast branch.
                        QFJSONResult result = (QFJSONResult) response;
                        if (result != null && result.isSucceed()) {
                            // Stored messages are removed on the thread pool while the list reload
                            // runs in parallel. The reload takes its rows from the server, not
                            // from local storage.
                            new DeleteMessageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, qchat.getPersonRcuId());
                            loadInformation();
                            AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QCHAT_CONVERSION_DELETE);
                        } else {
                            NToast.showToast(context, "删除失败");
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        try {
                            String data = response.body().string();
                            Type type = new TypeToken<QFJSONResult>() {
                            }.getType();
                            return new Gson().fromJson(data, type);
                        } catch (Exception e) {
                            ExceptionReportUtil.report(getClass(), e);
                            return null;
                        }
                    }
                });
    }

    /**
     * Deletes the stored messages of one conversation off the main thread, skipping an empty id.
     * It always returns null, and its pre- and post-execute steps only call super.
     */
    public class DeleteMessageTask extends AsyncTask<String, Void, QFJSONResult> {
        @Override
        protected com.valtavan.baselibrary.model.base.QFJSONResult doInBackground(String... params) {
            String personRcuId = params[0];
            if (!TextUtils.isEmpty(personRcuId)) {
                IMessageSqlManager.deleteSessionMessages(personRcuId);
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
     * Both buttons dismiss the dialog. Sending passes the same partner extras as a normal open,
     * minus className and from. The image branch adds the photo path taken from the host intent,
     * and the text branch adds the house data through ParamtersUtil. Both finish the host, so a
     * share ends after one send.
     */
    private void showSendDialog(QChatConversationBean chatConversationBean, boolean sendImage) {
        new CustomerDialog.Builder(getActivity())
                .setMessage((sendImage ? "发送图片给" : "发送消息给") + chatConversationBean.getPersonName())
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (sendImage) {
                            Postcard build = ARouter.getInstance().build("/qchat/conversationDetail");
                            build.withString("receiver_id", chatConversationBean.getPersonRcuId());
                            build.withString("receiver_name", chatConversationBean.getPersonName());
                            build.withString("userid", chatConversationBean.getPersonId());
                            build.withString("agent_head", chatConversationBean.getPersonPicUrl());
                            build.withString("dataSource", chatConversationBean.getPersonCity());
                            build.withString(CacheManager.Keys.CITY, chatConversationBean.getPersonCity());
                            String imgPath = activity.getIntent().getStringExtra("photo_file_path");
                            build.withBoolean("im_message_sharetyp_photo", true);
                            build.withString("photo_file_path", imgPath);
                            build.navigation();
                            getActivity().finish();
                        } else {
                            Postcard build = ARouter.getInstance().build("/qchat/conversationDetail");
                            build.withString("receiver_id", chatConversationBean.getPersonRcuId());
                            build.withString("receiver_name", chatConversationBean.getPersonName());
                            build.withString("userid", chatConversationBean.getPersonId());
                            build.withString("agent_head", chatConversationBean.getPersonPicUrl());
                            build.withString("dataSource", chatConversationBean.getPersonCity());
                            build.withString(CacheManager.Keys.CITY, chatConversationBean.getPersonCity());
                            ParamtersUtil.withHouseParams(build, houseInfo, bizType).navigation();
                            getActivity().finish();
                        }
                    }
                })
                .setPositiveTextColor(getResources().getColor(R.color.yellow))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Builds rows from the conversation list only, in server order, each with item type 2. An
     * empty list rather than null is returned when there are none.
     */
    private List<InformationMultipleItem> buildItems(List<PushInfoBean> pushInfoBeans, List<QChatConversationBean> qchatBeans) {
        List<InformationMultipleItem> list = new ArrayList<InformationMultipleItem>();
        if (qchatBeans != null && !qchatBeans.isEmpty()) {
            appendItems(list, qchatBeans, 2);
        }
        return list;
    }


    /**
     * Wraps each element of the raw list in an InformationMultipleItem of the given type, keeping
     * order; null or empty input adds nothing.
     */
    private void appendItems(List<InformationMultipleItem> list, List qchatBeans, int type) {
        if (qchatBeans != null && !qchatBeans.isEmpty()) {
            for (int qcIndex = 0; qcIndex < qchatBeans.size(); qcIndex++) {
                list.add(new InformationMultipleItem(type, qchatBeans.get(qcIndex)));
            }
        }

    }
}
