/*
 * Shows the signed-in user's message list, which combines push-notification categories and chat
 * conversations fetched in one server request into a single adapter list. Each resume rereads the
 * login state and either reloads the list or shows a login prompt. After every load, the unread
 * total is posted on EventBus. When the host activity was opened to share a listing or a photo,
 * push rows are left out and tapping a conversation asks for confirmation before forwarding the
 * share to the chat screen. Deleting a conversation takes two taps, then calls the server, clears
 * locally stored messages in the background and reloads.
 */
package com.valtavan.androidclient.activities.home;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.valtavan.androidclient.activities.home.adapter.InformationAdapter;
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
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.pojo.qchat.InformationResponse;
import com.valtavan.androidclient.pojo.qchat.PushInfoBean;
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
import com.valtavan.androidclient.widgets.qframelayout.KProgressClickListener;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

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

public class InformationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    
    ValtavanFrameLayout frameLayout;
    private SwipeRefreshView refreshLayout;

    private SwipeMenuRecyclerView recyclerView;
    private InformationAdapter adapter;
    /**
     * True after a first tap on a row's delete button, waiting for the confirming second tap;
     * paired with pendingDeletePosition, which holds that row's adapter position or -1.
     */
    private boolean deleteConfirmPending;
    private int pendingDeletePosition = -1;

    /**
     * Share payload, read from the host intent only when fromDetailShare is set, and attached to
     * the chat intent in showSendConfirmDialog.
     */
    private BaseHouseInfoBean houseInfo;
    private String bizType;
    private static final String TAG = "IMConversationFragment";


    /**
     *  用于判断是否是从房源/楼盘详情进来的聊天分享
     */
    private boolean fromDetailShare;
    /**
     * Set from the host intent's "im_message_sharetyp_photo" extra; like fromDetailShare it hides
     * the toolbar and push rows and turns row taps into a send confirmation.
     */
    private boolean fromPhotoShare;
    private View openTipView;
    private LinearLayout notLoginContainer;
    /**
     * Host activity, kept for binding the network request to its lifecycle and for reading the
     * shared photo path.
     */
    private MyBaseActivity activity;

    private UserInfo userInfo;
    private SkeletonScreen skeletonScreen;

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public void onAttachActivity(Activity context) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means the host must be a MyBaseActivity, or attaching throws
        // ClassCastException.
        this.activity = (MyBaseActivity) activity;
        Logger.d("InformationFragment onAttach...");
    }

    @Override
    public void onDestroy() {
        // Clears the share state and releases the emoticon helper that onCreateFragmentView
        // initialised.
        super.onDestroy();
        fromDetailShare = false;
        houseInfo = null;
        bizType = null;
        EmoticonUtil.getInstance().release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QchatItemDeleteEvent event) {
        if (QchatItemDeleteEvent.Status.CancelDelete == event.getStatus()) {
            deleteConfirmPending = false;
        } else if (QchatItemDeleteEvent.Status.TabChanged == event.getStatus()) {
            //点击了底部菜单再次取消删除状态
            if (adapter != null) {
                adapter.cancelDeleteState();
            }
        } else {
            Logger.e("退出登录了，清除关注信息");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewMessage(NewMessageReceiveEvent event) {
        Logger.d("收到融云消息监听 onReceiveNewMessage.... ");
        if (event != null) {
            loadConversations();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUnreadPushCount(UnReadPushEvent event) {
    }

    @Override
    public void onRefresh() {
        loadConversations();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notification tip is shown only outside share mode and only while notifications are
        // off, e.g. both share flags false with notifications disabled gives VISIBLE. Because this
        // runs on every resume, closing the tip hides it only until the next resume.
        openTipView.setVisibility(fromDetailShare || fromPhotoShare || NotificationManagerCompat.from(mContext).areNotificationsEnabled() ?
                View.GONE : View.VISIBLE);
        // Login is reread on every resume, so returning from LoginActivity after signing in
        // switches straight to the list.
        userInfo = CacheManager.getUserInfo();

        if (userInfo != null) {
            refreshLayout.setVisibility(View.VISIBLE);
            notLoginContainer.setVisibility(View.GONE);
            // Loads on each resume, so the list and unread count are refreshed whenever the page
            // comes back to the foreground.
            loadConversations();
        } else {
            refreshLayout.setVisibility(View.GONE);
            notLoginContainer.setVisibility(View.VISIBLE);
            // Emptied first so repeated resumes while logged out do not stack several copies of
            // the prompt.
            notLoginContainer.removeAllViews();
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_not_login_tip, null);

            ImageView imageView = view.findViewById(R.id.iv_not_login);
            TextView title = view.findViewById(R.id.tv_not_login_title);
            TextView description = view.findViewById(R.id.tv_not_login_description);
            Button button = view.findViewById(R.id.btn_login);

            imageView.setImageResource(R.mipmap.icon_message_not_login);
            title.setText("登录查看经纪人回复的消息");
            description.setVisibility(View.VISIBLE);
            description.setText("还可以查看您所关注的楼盘动态或房源动态");
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> startActivity(new Intent(mContext,LoginActivity.class)));

            notLoginContainer.addView(view);
        }
    }

    /**
     * Must run after the adapter is created in onCreateFragmentView; it resets the delete flag and
     * wires row taps and child-view taps.
     */
    private void setupListeners() {
        deleteConfirmPending = false;
        adapter.setOnItemClickListener((adapter, view, position) -> {
            InformationMultipleItem item = (InformationMultipleItem) adapter.getItem(position);
            if (null == item) {
                return;
            }

            // Push rows open the push state list for that room type; conversation rows open chat
            // or, in share mode, the send confirmation.
            if (item.getContent() instanceof PushInfoBean) {
                PushInfoBean pushInfoBean = (PushInfoBean) item.getContent();
                Intent intent = new Intent(mContext, PushStateListActivity.class);
                intent.putExtra("msgType", pushInfoBean.getRoomType());
                mContext.startActivity(intent);
            } else if (item.getContent() instanceof QChatConversationBean) {
                // A user without a bound phone number is stopped here with a toast before any chat
                // or share is started.
                if (TextUtils.isEmpty(userInfo.getPhone())) {
                    NToast.showToast(mContext, "绑定手机后可以聊天");
                    return;
                }
                QChatConversationBean bean = (QChatConversationBean) item.getContent();
                Intent intent = new Intent();
                if (bean != null) {
                    // In share mode a tap does not open the chat directly; the dialog decides
                    // whether to send the shared listing or photo.
                    if (fromDetailShare) {
                        showSendConfirmDialog(bean,false);
                    } else if(fromPhotoShare){
                        showSendConfirmDialog(bean,true);
                    }else {  //不是从详情分享或图片分享进入

                        AnalyticsUtil.logQchat(mContext, "Q聊会话列表");
                        intent.setClass(getActivity(), IMChatActivity.class);
                        // Passes the host activity's class name along with the peer's ids, name,
                        // avatar and city that the chat screen receives.
                        intent.putExtra("className", getActivity().getComponentName().getClassName());
                        intent.putExtra("from", 0);//0：列表
                        intent.putExtra("receiver_id", bean.getPersonRcuId());        //对方的融云ID
                        intent.putExtra("receiver_name", bean.getPersonName());   //进入聊天时使用的名称
                        intent.putExtra("userid", bean.getPersonId());
                        intent.putExtra("agent_head", bean.getPersonPicUrl());
                        intent.putExtra("dataSource", bean.getPersonCity());
                        intent.putExtra(CacheManager.Keys.CITY, bean.getPersonCity());
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child taps come from views inside a row; only the delete button is handled, and
                // the row's content is treated as a conversation.
                InformationMultipleItem item = (InformationMultipleItem) adapter.getItem(position);
                if (null == item || null == item.getContent()) {
                    return;
                }
                QChatConversationBean bean = (QChatConversationBean) item.getContent();
                if (view.getId() == R.id.btn_delete) {
                    // 第一次点击只切换为确认状态，再次点击才真正删除
                    if (deleteConfirmPending && pendingDeletePosition == position) {
                        deleteConfirmPending = false;
                        pendingDeletePosition = -1;
                        // The row is removed from the adapter before the server call, so it
                        // disappears at once; a successful delete then reloads the whole list
                        // anyway.
                        InformationFragment.this.adapter.removeItem(position);
                        deleteConversation(bean);
                    } else {
                        pendingDeletePosition = position;
                        ((Button) InformationFragment.this.adapter.getViewByPosition(position, R.id.btn_delete)).setText("确认删除");
                        deleteConfirmPending = true;
                    }
                }
            }
        });
    }

    /**
     * Sends the unread total to whatever subscriber shows the badge; 0 is posted when the load
     * fails on the server side.
     */
    void postUnreadCount(int count){
        EventBus.getDefault().post(new ShowUnReadMsgCountEvent(count));
    }

    /**
     * Does nothing when no user is cached. Otherwise it clears the frame layout's overlay states,
     * requests the merged list by accountLinkId on the IO scheduler, and handles the result on the
     * main thread, bound to the host activity's lifecycle.
     */
    void loadConversations( ) {
        frameLayout.cancelAll();
        if (userInfo != null) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("accountLinkId",userInfo.getAccountLinkId()) ;
            RetrofitUtil.getInstance().getRetrofit()
                    .create(QChatService.class)
                    .getInformationList(UrlParamsUtils.getParams(paramsMap))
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
                            // The skeleton placeholder from onCreateFragmentView is hidden on the
                            // first result, whether it succeeds or fails.
                            if (skeletonScreen != null) {
                                skeletonScreen.hide();
                            }
                            refreshLayout.setRefreshing(false);
                            // Success needs a non-null response, a success flag and a non-null
                            // result; any other reply counts as an empty list.
                            if (response != null && response.isSucceed() && response.getResult() != null) {
                                List<PushInfoBean> pushList = response.getResult().getPushList();
                                List<QChatConversationBean> list = response.getResult().getqChatList();
                                List<InformationMultipleItem> multipleItems = buildItems(pushList, list);
                                // An empty merged list shows the empty view; adapter data is
                                // replaced only when there is something to show.
                                if (adapter == null || multipleItems == null || multipleItems.isEmpty()) {
                                    frameLayout.showEmptyView("暂无消息", R.mipmap.icon_no_message);
                                } else {
                                    adapter.setNewData(multipleItems);
                                }
                                // The unread count comes from the server's total, not from
                                // counting the rows shown.
                                postUnreadCount(response.getResult().getNotReadCountAll());
                            } else {
                                // A failed reply clears the adapter and reports zero unread,
                                // unlike a network error, which keeps the old rows.
                                frameLayout.showEmptyView("暂无消息", R.mipmap.icon_empty_of_information);
                                adapter.setNewData(null);
                                postUnreadCount(0);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (skeletonScreen != null) {
                                skeletonScreen.hide();
                            }
                            frameLayout.showErrorView();
                            refreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onComplete() {
                            refreshLayout.setRefreshing(false);
                        }
                    });
        }
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("InformationFragment onCreateFragmentView...");
        // Inflated without a parent, so the layout's root parameters are not applied from a
        // container.
        View view = inflater.inflate(R.layout.fragment_information, null);
        userInfo = CacheManager.getUserInfo();
        View toolbar = view.findViewById(R.id.common_toolbar);
        // The tip's open button leads to the system notification settings, and its close button
        // hides the tip for now.
        openTipView = view.findViewById(R.id.include_open_tip);
        ((TextView)openTipView.findViewById(R.id.tv_open)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationUtil.openNotificationSettings(mContext);
            }
        });
        ((ImageView)openTipView.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTipView.setVisibility(View.GONE);
            }
        });
        notLoginContainer = view.findViewById(R.id.llayout_not_login_container);
        frameLayout = view.findViewById(R.id.qf_framelayout);
        // Retries from both the empty and the error view go through onRefresh; the search-empty
        // and loading callbacks do nothing.
        frameLayout.setKProgressClickListener(new KProgressClickListener() {
            @Override
            public void onSearchEmptyViewClick(int type) {

            }

            @Override
            public void onEmptyViewClick() {
                onRefresh();
            }

            @Override
            public void onErrorViewClick() {
                onRefresh();
            }

            @Override
            public void onLoadingViewClick() {

            }
        });
        recyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.recyclerview_information);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list and is filled only by loadConversations.
        adapter = new InformationAdapter(new ArrayList<InformationMultipleItem>());
        adapter.setOnLoadMoreListener(null, recyclerView);

        // A skeleton placeholder is bound over the recycler view with this adapter and stays up
        // until a load callback hides it.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(adapter)
                .b(true)
                .a(20)
                .a(false)
                .d(1000)
                .c(10)
                .e(R.layout.item_skeleton_information_list)
                .b(R.color.gray_efefef)
                .show();

        refreshLayout = (SwipeRefreshView) view.findViewById(R.id.swiperefreshlayout);
        refreshLayout.setDefaultConfig();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(true);

        // Share mode is decided once, from the host activity's intent; the detail share also pulls
        // the listing ("loupan") and bizType used later in showSendConfirmDialog.
        fromDetailShare = getActivity().getIntent().getBooleanExtra("isFromDetailShare", false);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            if (fromDetailShare) {
                houseInfo = (BaseHouseInfoBean) intent.getSerializableExtra("loupan");
                bizType = intent.getStringExtra("bizType");
                // In either share mode the toolbar is hidden.
                toolbar.setVisibility(View.GONE);
            }
        }
        fromPhotoShare = intent.getBooleanExtra("im_message_sharetyp_photo",false);
        if (fromPhotoShare) {
            toolbar.setVisibility(View.GONE);
        }
        // Listeners are attached only after the adapter exists, and the emoticon helper is
        // initialised here to pair with release() in onDestroy.
        setupListeners();
        EmoticonUtil.init();
        return view;
    }

    /**
     * Needs both the user's own stored RC id and the peer's id; if either is empty, a failure
     * toast is shown and no request is sent.
     */
    private void deleteConversation(QChatConversationBean bean) {
        String rcId = MySharedPreferences.getString(mContext, CacheManager.Keys.RC_ID);
        if (!TextUtils.isEmpty(rcId) && !TextUtils.isEmpty(bean.getPersonRcuId())) {
            String url = IUrlRes.getDeleteConversationUrl();
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("rcId", rcId)
                    .addParams("rcIdReceive", bean.getPersonRcuId())
                    .build()
                    .execute(new Callback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            NToast.showToast(mContext, "删除失败");
                        }

                        @Override
                        public void onResponse(Object o, int id) {
                            QFJSONResult response = (QFJSONResult) o;
                            // Only a confirmed server delete removes the local messages for that
                            // peer, on the thread pool, and then reloads the list and logs the
                            // analytics event.
                            if (response != null && response.isSucceed()) {
                                new DeleteMessageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{bean.getPersonRcuId()});
                                loadConversations();
                                AnalyticsUtil.logEvent(mContext, AnalyticEventEnum.QCHAT_CONVERSION_DELETE);
                            } else {
                                NToast.showToast(mContext, "删除失败");
                            }
                        }

                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws Exception {
                            try {
                                String object = response.body().string();
                                Gson gson = new Gson();
                                QFJSONResult result = gson.fromJson(object, new TypeToken<QFJSONResult>() {
                                }.getType());
                                return result;
                            } catch (Exception e) {
                                ExceptionReportUtil.report(getClass(), e);
                            }
                            return null;
                        }
                    });
        } else {
            NToast.showToast(mContext, "删除失败");
        }
    }

    /**
     * Shows "发送图片给" or "发送消息给" plus the peer's name. Confirming opens the chat with the same
     * receiver extras in both cases and then finishes the host activity, so the share flow ends
     * once the chat is open.
     */
    private void showSendConfirmDialog(final QChatConversationBean bean,boolean isPhoto) {
        new CustomerDialog.Builder(getActivity())
                .setMessage((isPhoto?"发送图片给":"发送消息给") + bean.getPersonName())
                .setPositiveButton("发送", (dialog, which) -> {
                    dialog.dismiss();
                    if(isPhoto){
                        Intent intent = new Intent(getActivity(), IMChatActivity.class);
                        intent.putExtra("receiver_id", bean.getPersonRcuId());    //对方的融云ID
                        intent.putExtra("receiver_name", bean.getPersonName());   //进入聊天时使用的名称
                        intent.putExtra("userid", bean.getPersonId());
                        intent.putExtra("agent_head", bean.getPersonPicUrl());
                        intent.putExtra("dataSource", bean.getPersonCity());
                        intent.putExtra(CacheManager.Keys.CITY, bean.getPersonCity());
                        // The photo path is forwarded from the host activity's intent along with
                        // the photo-share flag, so the chat screen can send the picture.
                        String filePath = activity.getIntent().getStringExtra("photo_file_path");
                        intent.putExtra("im_message_sharetyp_photo",true);
                        intent.putExtra("photo_file_path",filePath);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }else {
                        Intent intent = new Intent(getActivity(), IMChatActivity.class);
                        intent.putExtra("receiver_id", bean.getPersonRcuId());    //对方的融云ID
                        intent.putExtra("receiver_name", bean.getPersonName());   //进入聊天时使用的名称
                        intent.putExtra("userid", bean.getPersonId());
                        intent.putExtra("agent_head", bean.getPersonPicUrl());
                        intent.putExtra("dataSource", bean.getPersonCity());
                        intent.putExtra(CacheManager.Keys.CITY, bean.getPersonCity());
                        // For a listing share, the house info and bizType captured in
                        // onCreateFragmentView are added to the chat intent before it starts.
                        getActivity().startActivity(ParamtersUtil.addShareParams(intent, houseInfo, bizType));
                        getActivity().finish();
                    }
                })
                .setPositiveTextColor(getResources().getColor(R.color.yellow))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show();
    }

    /**
     * Push rows get type 1 and come first, then chat rows get type 2. For example, 2 push items
     * and 3 chats give 5 rows with positions 0 and 1 as type 1; in share mode the same data gives
     * only the 3 chat rows.
     */
    private List<InformationMultipleItem> buildItems(List<PushInfoBean> pushList, List<QChatConversationBean> chatList) {
        List<InformationMultipleItem> multipleItems = new ArrayList<>();
        if (!fromDetailShare && !fromPhotoShare) {
            appendItems(multipleItems, pushList, 1);
        }
        appendItems(multipleItems, chatList, 2);
        return multipleItems;
    }

    /**
     * A null or empty source list adds nothing; otherwise each element is wrapped with the given
     * type and appended in its original order.
     */
    private <T> void appendItems(List<InformationMultipleItem> allItems, List<T> items, int type) {
        if (null != items && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                allItems.add(new InformationMultipleItem(type, items.get(i)));
            }
        }
    }

    /**
     * Deletes locally stored messages for the peer id passed as the first parameter, skipping an
     * empty id; it returns null, and the pre and post hooks only call through to AsyncTask.
     */
    public class DeleteMessageTask extends AsyncTask<String, Void, QFJSONResult> {
        @Override
        protected QFJSONResult doInBackground(String... params) {
            String id = params[0];
            if (!TextUtils.isEmpty(id)) {
                IMessageSqlManager.deleteMessages(id);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(QFJSONResult response) {
            super.onPostExecute(response);
        }
    }
}
