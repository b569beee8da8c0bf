/*
 * Shows a message screen: a four-column grid of push-category tiles above a swipe-to-refresh list
 * of chat conversations. onResume, a refresh pull and each NewMessageReceiveEvent all call
 * loadInformation. It fetches tiles, conversations and the overall unread count in one request,
 * replaces both adapters' data and posts the count as a ShowUnReadMsgCountEvent. Tapping a tile
 * opens PushStateListActivity for its message type, detouring through login for user-specific
 * tiles; msgType carries the choice across that login round trip. Deleting a conversation takes
 * two taps on its delete button, then a server delete, a background removal of local messages and
 * a reload.
 */
package information;

import adapter.InformationAdapter;
import adapter.InformationTopAdapter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.event.NewMessageReceiveEvent;
import com.valtavan.baselibrary.event.QchatItemDeleteEvent;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.event.UnReadPushEvent;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.home.InformationMultipleItem;
import com.valtavan.baselibrary.model.information.InformationResponse;
import com.valtavan.androidclient.pojo.qchat.PushInfoBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.qchat.QChatConversationBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.utils.NotificationUtil;
import com.valtavan.androidclient.activities.information.PushStateListActivity;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.qchat.util.EmoticonUtil;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.user_qchat.R;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import impl.QChatService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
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
 * Registered with ARouter under this path, so other modules open it by path string rather than by
 * class.
 */
@Route(path = "/qchatmodule/informations")
public class InformationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "InformationActivity";
    private SwipeMenuRecyclerView recyclerView;
    private View notLoginView;
    private Button loginButton;
    private InformationAdapter adapter;
    /**
     * Request code for the login screen opened from a tile; onActivityResult matches it to finish
     * that tile's navigation.
     */
    private static final int REQUEST_LOGIN = 1;

    /**
     * Row armed by the first delete tap; -1 until any row is armed. A later tap deletes only when
     * it hits this same position.
     */
    private int pendingDeletePosition = -1;


    /**
     * Set by the first delete tap so the second tap deletes; cleared by that delete or a CancelDelete event.
     */
    private boolean inDeleteMode;
    /**
     * Cleared by the tip's close button and kept only for this activity instance, so a new
     * instance shows the tip again.
     */
    private boolean showOpenTip = true;
    private View openTipView;
    private RecyclerView headerRecyclerView;
    private InformationTopAdapter topAdapter;
    private SwipeRefreshView swipeRefreshView;
    private SkeletonScreen skeletonScreen;
    /**
     * Shown when signed in with no conversations, or after a failed or erroring load; hidden when
     * signed out.
     */
    private TextView noDataTip;


    private void initViews() {
        // Four placeholder tiles with zero unread counts stay on screen until a successful
        // response carries a non-empty push list that replaces them.
        PushInfoBean top1 = new PushInfoBean();
        top1.setTitle("二手房动态");
        top1.setUnCount(0);

        top1.setRoomType("SALE");
        PushInfoBean top2 = new PushInfoBean();
        top2.setTitle("新房动态");
        top2.setUnCount(0);

        top2.setRoomType("NEWHOUSE");
        PushInfoBean top3 = new PushInfoBean();
        top3.setTitle("服务通知");
        top3.setUnCount(0);

        top3.setRoomType("SERVICE");
        PushInfoBean top4 = new PushInfoBean();
        top4.setTitle("示例团队");
        top4.setUnCount(0);

        top4.setRoomType("VALTAVAN");
        // pushInfos is declared further down, but field initializers run before onCreate, so the
        // list already exists here.
        pushInfos.add(top1);
        pushInfos.add(top2);
        pushInfos.add(top3);
        pushInfos.add(top4);
        // Reread in onResume, so a login from this screen reaches the chat click.
        userInfo = CacheManager.getUserInfo();

        CommonToolBar toolbar = findViewById(R.id.common_toolbar);
        toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        noDataTip = findViewById(R.id.tv_no_data_tip);
        notLoginView = findViewById(R.id.include_not_login);
        loginButton = findViewById(R.id.btn_not_login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens login without a request code, so no result returns here; the next onResume
                // rereads the user and reloads.
                ARouter.getInstance().build("/user/login").navigation();
            }
        });
        openTipView = findViewById(R.id.include_open_tip);
        openTipView.findViewById(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationUtil.openNotificationSettings(activity);
            }
        });
        openTipView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onResume checks this flag, so the tip stays hidden on later resumes of this
                // instance.
                showOpenTip = false;
                openTipView.setVisibility(View.GONE);
            }
        });
        headerRecyclerView = findViewById(R.id.rv_information_header);

        // Four columns, so the four placeholder tiles fill one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        headerRecyclerView.setLayoutManager(gridLayoutManager);
        topAdapter = new InformationTopAdapter(pushInfos);
        headerRecyclerView.setNestedScrollingEnabled(false);
        headerRecyclerView.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) == null) {
                    return;
                }
                PushInfoBean pushInfo = (PushInfoBean) adapter.getItem(position);
                String key = pushInfo.getRoomType();
                // A tile without a room type does nothing.
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                // Copies the key into msgType, except SERVICE, which becomes SERVER for the list
                // screen. A key outside these cases leaves msgType as the previous tap set it, or
                // null.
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
                // Only the three user-specific tiles need login; VALTAVAN opens without one. After
                // login, onActivityResult opens the list using the msgType set above.
                if (("SALE".equals(key) || "NEWHOUSE".equals(key) || "SERVICE".equals(key)) && CacheManager.getUserInfo() == null) {
                    ARouter.getInstance().build("/user/login").navigation(activity, REQUEST_LOGIN);
                } else {
                    Intent intent = new Intent(activity, PushStateListActivity.class);
                    intent.putExtra("msgType", msgType);
                    startActivity(intent);
                }
            }
        });
        recyclerView = findViewById(R.id.recyclerview_information);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new InformationAdapter(new ArrayList<>());
        adapter.setOnLoadMoreListener(null, recyclerView);
        // Shows placeholder rows from item_skeleton_information_list in place of the real adapter
        // until loadInformation's onNext or onError calls hide().
        skeletonScreen = Skeleton.bind(recyclerView).adapter(adapter).b(false).a(20).a(false).d(1000).c(10).e(R.layout.item_skeleton_information_list).b(R.color.gray_efefef).show();
        swipeRefreshView = findViewById(R.id.swiperefreshlayout);
        swipeRefreshView.configureRefresh();
        // A pull gesture calls onRefresh, which reloads everything.
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setEnabled(true);
        initItemListeners();
        EmoticonUtil.init();
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBar(this);
    }

    private void initItemListeners() {
        // Only conversation rows react to a tap.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            InformationMultipleItem item = (InformationMultipleItem) adapter.getItem(position);
            if (item == null) {
                return;
            }
            if (item.getContent() instanceof QChatConversationBean) {
                // Reads the field, not a fresh cache lookup, so it reflects the user as of the
                // last onResume. A user without a phone gets a toast saying chat needs a bound
                // phone.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
                    QChatConversationBean conversationBean = (QChatConversationBean) item.getContent();
                    if (conversationBean != null) {
                        AnalyticsUtil.sendQchatEvent(activity, "Q聊会话列表");
                        // The extras give the chat screen the peer's ids, name and avatar; the
                        // city is sent under both dataSource and the cache's CITY key.
                        Postcard postcard = ARouter.getInstance().build("/qchat/conversationDetail");
                        postcard.withString("className", getComponentName().getClassName());
                        postcard.withInt("from", 0);
                        postcard.withString("receiver_id", conversationBean.getPersonRcuId());
                        postcard.withString("receiver_name", conversationBean.getPersonName());
                        postcard.withString("userid", conversationBean.getPersonId());
                        postcard.withString("agent_head", conversationBean.getPersonPicUrl());
                        postcard.withString("dataSource", conversationBean.getPersonCity());
                        postcard.withString(CacheManager.Keys.CITY, conversationBean.getPersonCity());
                        postcard.navigation();
                    }
                } else {
                    NToast.show(activity, "绑定手机后可以聊天");
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // 点击删除按钮小菜单
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InformationMultipleItem item = (InformationMultipleItem) adapter.getItem(position);
                if (item == null || item.getContent() == null) {
                    return;
                }
                QChatConversationBean conversationBean = (QChatConversationBean) item.getContent();
                if (R.id.btn_delete == view.getId()) {
                    // Second tap on the armed row closes its swipe menu and deletes. Example: tap
                    // row 3, pending becomes 3; tap row 5, pending becomes 5; tap row 5 again, row
                    // 5 is deleted.
                    if (inDeleteMode && pendingDeletePosition == position) {
                        inDeleteMode = false;
                        InformationActivity.this.adapter.closeMenuAt(position);
                        deleteConversation(conversationBean);
                    } else {
                        // First tap, or a tap on a different row, only arms that row and relabels
                        // its button as a confirm prompt.
                        pendingDeletePosition = position;
                        ((Button) InformationActivity.this.adapter.getViewByPosition(position, R.id.btn_delete)).setText("确认删除");
                        inDeleteMode = true;
                    }
                }
            }
        });
    }

    /**
     * Reloads push tiles, conversations and unread count. The subscription is tied to the activity lifecycle, so results after
     * destruction are dropped.
     */
    void loadInformation() {
        // Starts from an empty map, so the query holds only what buildUrlParams adds.
        HashMap<String, String> hashMap = new HashMap<>();
        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(QChatService.class)
                .getMessageIndexList(UrlParamsUtils.buildUrlParams(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(activity))
                .subscribe(new Observer<QFJSONResult<InformationResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<InformationResponse> response) {
                        if (skeletonScreen != null) {
                            skeletonScreen.hide();
                        }
                        // Stops the refresh spinner as soon as any result arrives, successful or
                        // not.
                        swipeRefreshView.setRefreshing(false);
                        if (response != null && response.isSucceed() && response.getResult() != null) {
                            List<PushInfoBean> pushList = response.getResult().getPushList();
                            // An empty or missing push list keeps the tiles already shown, such as
                            // the placeholders.
                            if (pushList != null && !pushList.isEmpty()) {
                                topAdapter.setNewData(pushList);
                            }

                            // Signed out: show the login prompt and an empty list, hide the
                            // no-data tip, and return before any unread count is posted.
                            if (CacheManager.getUserInfo() == null) {
                                notLoginView.setVisibility(View.VISIBLE);
                                noDataTip.setVisibility(View.GONE);
                                adapter.setNewData(null);
                                return;
                            }
                            notLoginView.setVisibility(View.GONE);
                            List<QChatConversationBean> qChatList = response.getResult().getqChatList();
                            List<InformationMultipleItem> processedData = buildItems(pushList, qChatList);

                            if (adapter != null) {
                                adapter.setNewData(processedData);
                            }
                            // buildItems never returns null, so in practice this shows the tip
                            // only when there are no conversations.
                            if (processedData == null || processedData.isEmpty()) {
                                noDataTip.setVisibility(View.VISIBLE);
                                notLoginView.setVisibility(View.GONE);
                            } else {
                                noDataTip.setVisibility(View.GONE);
                            }
                            // Every ShowUnReadMsgCountEvent subscriber receives the server's
                            // overall unread count.
                            postUnReadCount(response.getResult().getNotReadCountAll());
                        } else {
                            adapter.setNewData(null);
                            noDataTip.setVisibility(View.VISIBLE);
                            postUnReadCount(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (skeletonScreen != null) {
                            skeletonScreen.hide();
                        }

                        adapter.setNewData(null);
                        noDataTip.setVisibility(View.VISIBLE);
                        swipeRefreshView.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        // Also stops the spinner for a stream that completes without emitting.
                        swipeRefreshView.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_LOGIN == requestCode) {
            if (RESULT_OK == resultCode) {
                // 登录成功后跳转到列表
                Intent intent = new Intent(activity, PushStateListActivity.class);
                intent.putExtra("msgType", msgType);
                startActivity(intent);
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Message type chosen by the last tile tap; null until a tile with a known key is tapped.
     */
    private String msgType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // Views and adapters must exist before onResume, which reads openTipView and
        // swipeRefreshView and starts the first load.
        initViews();
    }


    @Override
    protected String getAnalyticsPageName() {
        return "消息Activity";
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with EmoticonUtil.init() in initViews.
        EmoticonUtil.getInstance().release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onGetUnreadPushCount(UnReadPushEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QchatItemDeleteEvent event) {
        // CancelDelete disarms the two-tap delete but leaves pendingDeletePosition, so the next
        // tap only rearms. TabChanged closes any open swipe menu. Any other status only logs.
        if (QchatItemDeleteEvent.Status.CancelDelete == event.getStatus()) {
            inDeleteMode = false;
        } else if (QchatItemDeleteEvent.Status.TabChanged == event.getStatus()) {
            if (this.adapter != null) {
                this.adapter.closeOpenedMenu();
            }
        } else {
            Logger.e("退出登录了，清除关注信息");
        }
    }


    /**
     * Backing list for the placeholder tiles; initViews fills it and hands it to topAdapter.
     */
    private List<PushInfoBean> pushInfos = new ArrayList<>();


    // 收到消息，强制刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewMessage(NewMessageReceiveEvent event) {
        // Each event starts its own request, so a burst of messages sends one reload per message.
        if (event != null) {
            loadInformation();
        }
    }

    /**
     * Signed-in user as read in initViews and each onResume; null when signed out.
     */
    private UserInfo userInfo;

    @Override
    protected void onResume() {
        super.onResume();
        userInfo = CacheManager.getUserInfo();
        // The tip shows only if not dismissed this session, notifications are off and a user is
        // signed in.
        openTipView.setVisibility(showOpenTip && !NotificationManagerCompat.from(activity).areNotificationsEnabled() && userInfo != null ? View.VISIBLE : View.GONE);
        swipeRefreshView.setVisibility(View.VISIBLE);
        // Reloading on every resume picks up a login finished on another screen.
        loadInformation();
    }

    //滑动刷新
    @Override
    public void onRefresh() {
        loadInformation();
    }

    /**
     * Broadcasts the count over the default EventBus.
     */
    void postUnReadCount(int count) {
        EventBus.getDefault().post(new ShowUnReadMsgCountEvent(count));
    }

    private void deleteConversation(QChatConversationBean conversationBean) {
        // Needs both this user's rcId from preferences and the peer's rcId; if either is empty, a
        // toast reports failure before any request is sent.
        String rcId = MySharedPreferences.getString(activity, CacheManager.Keys.RC_ID);
        if (TextUtils.isEmpty(rcId) || TextUtils.isEmpty(conversationBean.getPersonRcuId())){
            NToast.show(activity, "删除失败");
            return;
        }
        String requestUrl = IUrlRes.getDelMsgListUrl();
        // Sends this user's rcId and the peer's rcId as form parameters to the delete URL.
        OkHttpUtils.post().url(requestUrl).addParams("rcId", rcId).addParams("rcIdReceive", conversationBean.getPersonRcuId()).
                build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // Any read or parse failure returns null instead of throwing, so onResponse gets
                // null and shows the failure toast.
                try {
                    String string = response.body().string();
                    Gson gson = new Gson();
                    QFJSONResult qfResult = gson.fromJson(string, new TypeToken<QFJSONResult>() {
                    }.getType());
                    return qfResult;
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                NToast.show(activity, "删除失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                QFJSONResult qfResult = (QFJSONResult) response;
                if (qfResult != null && qfResult.isSucceed()) {
                    // 删除本地的
                    new DeleteMessageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, conversationBean.getPersonRcuId());
                    loadInformation();
                    AnalyticsUtil.sendEnumEvent(InformationActivity.this, AnalyticEventEnum.QCHAT_CONVERSION_DELETE);
                } else {
                    NToast.show(activity, "删除失败");
                }
            }
        });
    }

    /**
     * Wraps each conversation as an item of type 2 in response order; returns an empty list, never
     * null, when there are none.
     */
    private List<InformationMultipleItem> buildItems(List<PushInfoBean> pushInfoList, List<QChatConversationBean> result) {
        List<InformationMultipleItem> processedData = new ArrayList<>();

        if (result != null && !result.isEmpty()) {
            addItems(processedData, result, 2);
        }
        return processedData;
    }

    /**
     * Deletes stored messages for one peer off the main thread; it returns null and its pre and
     * post hooks add nothing, so no completion signal reaches the screen.
     */
    public class DeleteMessageTask extends AsyncTask<String, Void, QFJSONResult> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected QFJSONResult doInBackground(String... params) {
            // Expects the peer rcId as the single argument; an empty id skips the deletion.
            String receiverId = params[0];
            if (!TextUtils.isEmpty(receiverId)) {
                IMessageSqlManager.deleteSessionMessages(receiverId);
            }
            return null;
        }

        @Override
        protected void onPostExecute(QFJSONResult result) {
            super.onPostExecute(result);
        }

    }

    /**
     * Appends one item per element, in order, each tagged with the given type; the raw List
     * accepts any element type, and null or empty input adds nothing.
     */
    private void addItems(List<InformationMultipleItem> data, List itemData, int type) {
        if (itemData != null && !itemData.isEmpty()) {
            for (int i = 0; i < itemData.size(); i++) {
                InformationMultipleItem item = new InformationMultipleItem(type, itemData.get(i));
                data.add(item);
            }
        }
    }

}
