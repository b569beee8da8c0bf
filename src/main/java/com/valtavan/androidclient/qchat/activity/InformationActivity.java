package com.valtavan.androidclient.qchat.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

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
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.home.PushStateListActivity;
import com.valtavan.androidclient.activities.home.adapter.InformationAdapter;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.event.NewMessageReceiveEvent;
import com.valtavan.androidclient.event.QchatItemDeleteEvent;
import com.valtavan.androidclient.event.ShowUnReadMsgCountEvent;
import com.valtavan.androidclient.event.UnReadPushEvent;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.home.InformationMultipleItem;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.information.InformationResponse;
import com.valtavan.androidclient.pojo.qchat.PushInfoBean;
import com.valtavan.baselibrary.model.qchat.QChatConversationBean;
import impl.QChatService;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.qchat.util.EmoticonUtil;
import com.valtavan.androidclient.utils.NotificationUtil;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.CommonToolBar;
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

public class InformationActivity extends MyBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = InformationActivity.class.getSimpleName();
    private SwipeRefreshView refreshLayout;
    private ValtavanFrameLayout stateLayout;
    private SwipeMenuRecyclerView recyclerView;
    private InformationAdapter adapter;
    private View tipView;
    private UserInfo userInfo;
    private boolean inDeleteMode;
    private SkeletonScreen skeletonScreen;
    private int selectedPosition = -1;

    private void initViews() {
        userInfo = CacheManager.getUserInfo();
        CommonToolBar commonToolBar = findViewById(R.id.common_toolbar);
        commonToolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });


        tipView = findViewById(R.id.include_open_tip);
        tipView.findViewById(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationUtil.openNotificationSettings(context);
            }
        });
        tipView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipView.setVisibility(View.GONE);
            }
        });


        stateLayout = findViewById(R.id.qf_framelayout);
        stateLayout.setKProgressClickListener(new KProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                onRefresh();
            }

            @Override
            public void onLoadingViewClick() {

            }

            @Override
            public void onEmptyViewClick() {
                onRefresh();
            }

            @Override
            public void onSearchEmptyViewClick(int type) {

            }
        });

        recyclerView = findViewById(R.id.recyclerview_information);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);


        adapter = new InformationAdapter(new ArrayList<InformationMultipleItem>());
        adapter.setOnLoadMoreListener(null, recyclerView);

        skeletonScreen = Skeleton.bind(recyclerView).a(adapter).b(true).a(20).a(false).d(1000).c(10).e(R.layout.item_skeleton_information_list).b(R.color.gray_efefef).a();


        refreshLayout = findViewById(R.id.swiperefreshlayout);
        refreshLayout.setDefaultConfig();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(true);


        initListeners();
        EmoticonUtil.init();
    }

    private void initListeners() {

        adapter.setOnItemClickListener((adapter, view, position) -> {
            InformationMultipleItem item = (InformationMultipleItem) adapter.getItem(position);
            if (item == null){
                return;
            }

            if (item.getContent() instanceof PushInfoBean) {
                PushInfoBean pushInfoBean = (PushInfoBean) item.getContent();
                Intent intent = new Intent(context, PushStateListActivity.class);
                intent.putExtra("msgType", pushInfoBean.getRoomType());
                startActivity(intent);
            } else if (item.getContent() instanceof QChatConversationBean) {

                if (TextUtils.isEmpty(userInfo.getPhone())) {
                    NToast.show(context, "绑定手机后可以聊天");
                    return;
                }


                QChatConversationBean qChatConvertionBean = (QChatConversationBean) item.getContent();

                Intent intent = new Intent();
                if (qChatConvertionBean != null) {
                    AnalyticsUtil.logQchat(context, "Q聊会话列表");
                    intent.setClass(context, IMChatActivity.class);
                    intent.putExtra("className", getComponentName().getClassName());
                    intent.putExtra("from", 0);
                    intent.putExtra("receiver_id", qChatConvertionBean.getPersonRcuId());
                    intent.putExtra("receiver_name", qChatConvertionBean.getPersonName());
                    intent.putExtra("userid", qChatConvertionBean.getPersonId());
                    intent.putExtra("agent_head", qChatConvertionBean.getPersonPicUrl());
                    intent.putExtra("dataSource", qChatConvertionBean.getPersonCity());
                    intent.putExtra(CacheManager.Keys.CITY, qChatConvertionBean.getPersonCity());
                    startActivity(intent);
                }

            }

        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InformationMultipleItem informationMultipleItem = (InformationMultipleItem) adapter.getItem(position);
                if (informationMultipleItem == null || informationMultipleItem.getContent() == null){
                    return;
                }
                QChatConversationBean qChatConversationBean = (QChatConversationBean) informationMultipleItem.getContent();
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // the first tap asks for confirmation, the second one deletes
                        if (inDeleteMode && selectedPosition == position) {
                            inDeleteMode = false;
                            InformationActivity.this.adapter.closeItemMenu(position);
                            deleteConversation(qChatConversationBean);
                        } else {
                            selectedPosition = position;
                            Button button = (Button) InformationActivity.this.adapter.getViewByPosition(position, R.id.btn_delete);
                            button.setText("确认删除");
                            inDeleteMode = true;
                        }
                        break;
                }
            }
        });


    }



    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    void loadInformation() {
        if (userInfo == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("accountLinkId", userInfo.getAccountLinkId());
        RetrofitUtil.getInstance().getRetrofit().create(QChatService.class).getMessageIndexList(UrlParamsUtils.buildUrlParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(context))
                .subscribe(new Observer<QFJSONResult<InformationResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<InformationResponse> qfResult) {
                        if (skeletonScreen != null){
                            skeletonScreen.hide();
                        }
                        refreshLayout.setRefreshing(false);
                        stateLayout.cancelAll();
                        if (qfResult == null || !qfResult.isSucceed() || qfResult.getResult() == null) {
                            stateLayout.showEmptyView("暂无消息", R.mipmap.icon_empty_of_information);
                            adapter.setNewData(null);
                            sendUnReadCount(0);
                            return;
                        }


                        InformationResponse informationResponse = qfResult.getResult();
                        List<PushInfoBean> pushInfoBeans = informationResponse.getPushList();
                        List<QChatConversationBean> qChatConversationBeans = informationResponse.getqChatList();
                        List<InformationMultipleItem> informationMultipleItems = mergeItems(pushInfoBeans, qChatConversationBeans);

                        if (adapter != null && informationMultipleItems != null && !informationMultipleItems.isEmpty()) {
                            adapter.setNewData(informationMultipleItems);
                        } else {
                            stateLayout.showEmptyView("暂无消息", R.mipmap.icon_no_message);
                        }
                        sendUnReadCount(qfResult.getResult().getNotReadCountAll());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (skeletonScreen != null){
                            skeletonScreen.hide();
                        }
                        stateLayout.showErrorView();
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        initViews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EmoticonUtil.getInstance().release();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QchatItemDeleteEvent event) {
        if (QchatItemDeleteEvent.Status.CancelDelete == event.getStatus()) {

            inDeleteMode = false;

        } else if (QchatItemDeleteEvent.Status.TabChanged == event.getStatus()) {

            if (adapter != null){
                adapter.closeOpenedMenu();
            }

        } else {
            Logger.e("退出登录了，清除关注信息");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUnreadPushCount(UnReadPushEvent unReadPushEvent) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewMessage(NewMessageReceiveEvent newMessageReceiveEvent) {
        if (newMessageReceiveEvent == null) {
            return;
        }
        loadInformation();

    }

    @Override
    public void onRefresh() {
        loadInformation();
    }

    @Override
    protected void onResume() {
        super.onResume();

        boolean isNotificationEnable = NotificationManagerCompat.from(context).areNotificationsEnabled();
        tipView.setVisibility(isNotificationEnable?View.GONE:View.VISIBLE);

        userInfo =  CacheManager.getUserInfo();
        if (userInfo != null){
            refreshLayout.setVisibility(View.VISIBLE);
            loadInformation();
        }
    }

    void sendUnReadCount(int count) {
        EventBus.getDefault().post(new ShowUnReadMsgCountEvent(count));
    }


    private void deleteConversation(final QChatConversationBean qChatConversationBean) {
        String rcId = MySharedPreferences.getString(context, CacheManager.Keys.RC_ID);
        if (TextUtils.isEmpty(rcId) || TextUtils.isEmpty(qChatConversationBean.getPersonRcuId())) {
            NToast.show(context, "删除失败");
            return;
        }
        String url = IUrlRes.getDeleteConversationUrl();
        OkHttpUtils.post().url(url).addParams("rcId", rcId).addParams("rcIdReceive", qChatConversationBean.getPersonRcuId())
                .build().execute(new Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                NToast.show(InformationActivity.this.context, "删除失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                QFJSONResult qFJSONResult = (QFJSONResult) response;
                if (qFJSONResult != null && qFJSONResult.isSucceed()) {


                    new DeleteMessageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, qChatConversationBean.getPersonRcuId());
                    loadInformation();
                    AnalyticsUtil.logEvent(InformationActivity.this, AnalyticEventEnum.QCHAT_CONVERSION_DELETE);
                } else {
                    NToast.show(InformationActivity.this.context, "删除失败");
                }
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {

                try {
                    String jsonStr = response.body().string();

                    Gson gson = new Gson();
                    QFJSONResult qfJSONResult = gson.fromJson(jsonStr, new TypeToken<QFJSONResult>() {
                    }.getType());
                    return qfJSONResult;
                } catch (Exception ex) {
                    return null;
                }
            }
        });
    }


    public class DeleteMessageTask extends AsyncTask<String, Void, QFJSONResult> {

        @Override
        protected QFJSONResult doInBackground(String... strings) {
            String rcIdReceive = strings[0];
            if (!TextUtils.isEmpty(rcIdReceive)) {
                IMessageSqlManager.deleteSessionMessages(rcIdReceive);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(QFJSONResult aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }


    private List<InformationMultipleItem> mergeItems(List<PushInfoBean> pushInfoBeans, List<QChatConversationBean> qChatConversationBeans) {

        List<InformationMultipleItem> informationMultipleItems = new ArrayList<>();
        appendItems(informationMultipleItems, pushInfoBeans, 1);
        appendItems(informationMultipleItems, qChatConversationBeans, 2);
        return informationMultipleItems;
    }


    private void appendItems(List<InformationMultipleItem> target, List src, int itemType) {

        if (src != null && !src.isEmpty()) {
            for (int i = 0; i < src.size(); i++) {
                InformationMultipleItem informationMultipleItem = new InformationMultipleItem(itemType, src.get(i));
                target.add(informationMultipleItem);
            }
        }
    }

    @Override
    protected String getTitleText() {
        return "消息Activity";
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }
}
