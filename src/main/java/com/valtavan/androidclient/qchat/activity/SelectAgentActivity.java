/*
 * Lets the user pick an agent from their chat conversation list and returns that choice to the
 * calling screen, together with a message to forward. onCreate binds the views, setupViews reads
 * the "message" and "imageUri" extras and prepares the list, and loadAgents fetches up to 500
 * conversations in one page and shows them. Tapping a row builds an Intent addressed to
 * IMChatActivity, carrying the chosen person's ids, name, avatar and city plus the forwarded text,
 * house or image data. That Intent is returned through setResult with RESULT_OK rather than
 * started here, and the activity then finishes.
 */
package com.valtavan.androidclient.qchat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.information.adapter.InformationAdapter;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.home.InformationMultipleItem;
import com.valtavan.baselibrary.model.qchat.QChatConversationBean;
import com.valtavan.baselibrary.model.qchat.QChatConversationResponse;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import impl.QChatService;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAgentActivity extends MyBaseActivity {

  /**
   * Filled by SelectAgentActivity_ViewBinding during ButterKnife.bind and null before that call.
   */
  @BindView(R.id.common_toolbar)
  CommonToolBar commonToolbar;
  @BindView(R.id.rv_agents)
  RecyclerView rvAgents;
  private InformationAdapter adapter;
  /**
   * The message to forward, taken from the "message" extra; it may be null, in which case only
   * imageUri and the person extras go into the result.
   */
  private Message message;
  private String imageUri;

  /**
   * Must run after ButterKnife.bind, because it uses commonToolbar and rvAgents.
   */
  private void setupViews() {
    Intent intent = getIntent();
    message = intent.getParcelableExtra("message");
    imageUri = intent.getStringExtra("imageUri");
    commonToolbar.setOnBackClickListener(() -> {
      finish();
    });
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    rvAgents.setLayoutManager(linearLayoutManager);
    // Starts with an empty list; loadAgents later replaces the data once the request returns.
    adapter = new InformationAdapter(new ArrayList<>(), false);
    rvAgents.setAdapter(adapter);
    adapter.setOnItemClickListener((adapter, view, position) -> {
      // Rows whose content is not a QChatConversationBean are ignored, so tapping them neither
      // sets a result nor finishes.
      InformationMultipleItem informationMultipleItem = (InformationMultipleItem) adapter.getItem(position);
      if (informationMultipleItem != null && informationMultipleItem.getContent() != null && informationMultipleItem.getContent() instanceof QChatConversationBean) {
        QChatConversationBean queryBean = (QChatConversationBean) informationMultipleItem.getContent();
        if (queryBean != null) {
          Intent chatIntent = new Intent(activity, IMChatActivity.class);
          if (message != null && message.getContent() != null && message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            // The text body is parsed as IMMessage JSON. Type 1 forwards plain text under
            // "textMessage", type 2 forwards a house under "houseMessage", and any other type adds
            // neither extra.
            IMMessage imMessage = new Gson().fromJson(textMessage.getContent(), IMMessage.class);
            if (1 == imMessage.getType()) {
              chatIntent.putExtra("textMessage", imMessage.getMessage());
            } else if (2 == imMessage.getType()) {
              chatIntent.putExtra("houseMessage", imMessage.getHouse());
            }
          } else if (message != null && message.getContent() != null && message.getContent() instanceof ImageMessage) {
              // 图片消息（ImageMessage）
              ImageMessage imageMessage = (ImageMessage) message.getContent();
              // Each of the three image extras holds the URI string, or "" when that URI is null
              // or empty, so the receiver never reads null for these keys.
              chatIntent.putExtra("pictureMediaUrl", imageMessage.getMediaUrl() != null && !TextUtils.isEmpty(imageMessage.getMediaUrl().toString()) ? imageMessage.getMediaUrl().toString() : "");
              chatIntent.putExtra("pictureLocalUrl", imageMessage.getLocalUri() != null && !TextUtils.isEmpty(imageMessage.getLocalUri().toString()) ? imageMessage.getLocalUri().toString() : "");
              chatIntent.putExtra("pictureThumUrl", imageMessage.getThumUri() != null && !TextUtils.isEmpty(imageMessage.getThumUri().toString()) ? imageMessage.getThumUri().toString() : "");
          }
          // imageUri is passed through unchanged whatever kind of message, if any, is being
          // forwarded.
          chatIntent.putExtra("imageUri", imageUri);
          chatIntent.putExtra("userid", queryBean.getPersonId());
          chatIntent.putExtra("receiver_id",queryBean.getPersonRcuId());
          chatIntent.putExtra("receiver_name", queryBean.getPersonName());
          chatIntent.putExtra("agent_head", queryBean.getPersonPicUrl());
          chatIntent.putExtra("dataSource", queryBean.getPersonCity());
          // The person's city is stored twice, under "dataSource" and under
          // CacheManager.Keys.CITY.
          chatIntent.putExtra(CacheManager.Keys.CITY, queryBean.getPersonCity());
          // The result must be set before finish so the caller receives it in its activity result.
          setResult(RESULT_OK, chatIntent);
          finish();
        }
      }
    });
  }

  @Override
  protected void setStatusBarStyle() {
    StatusBarUtil.setLightMode(this);
  }

  /**
   * Does nothing when userInfo is null. Otherwise it requests page 1 with a page size of 500 for
   * the account, runs the call on the io scheduler and delivers results on the main thread. The
   * subscription is tied to this activity's lifecycle through RxLifecycleUtils.
   */
  void loadAgents() {
    if (userInfo != null) {
      Map<String, String> params = new HashMap<>();
      params.put("accountLinkId", userInfo.getAccountLinkId());
      params.put("currentPage", "1");
      params.put("pageSize", "500");

      ((ObservableSubscribeProxy) RetrofitUtil.getInstance().getRetrofit().create(QChatService.class)
              .getQchatList(UrlParamsUtils.buildUrlParams(params))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .as(RxLifecycleUtils.bindLifecycle(this)))
              .subscribe(new Observer<QFJSONResult<QChatConversationResponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                  Logger.i("onSubscribe ");
                }

                @Override
                public void onNext(QFJSONResult<QChatConversationResponse> result) {
                  // A successful, non-empty response replaces the rows. A successful but empty one
                  // leaves the current rows in place, because the size check skips setNewData. A
                  // failed or null result clears the list with setNewData(null).
                  if (result != null && result.isSucceed() && result.getResult() != null) {
                    List<QChatConversationBean> conversations = result.getResult().getList();
                    List<InformationMultipleItem> informationMultipleItems = toMultipleItems(conversations);
                    // 更新视图
                    if (adapter != null && informationMultipleItems != null && !informationMultipleItems.isEmpty()) {
                      adapter.setNewData(informationMultipleItems);
                    }
                  } else {
                    adapter.setNewData(null);
                  }
                }

                @Override
                public void onError(Throwable e) {
                  // Errors are only logged; the list keeps whatever it showed before.
                  Logger.e("请求错误" + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
              });
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_agent);
    ButterKnife.bind(this);
    setupViews();
    loadAgents();
  }

  /**
   * Wraps each element of object as an InformationMultipleItem of the given type and appends it to
   * itemList; a null or empty list adds nothing.
   */
  private void fillItems(List<InformationMultipleItem> itemList, List object, int type) {
    if (object != null && !object.isEmpty()) {
      for (int i = 0; i < object.size(); i++) {
        itemList.add(new InformationMultipleItem(type, object.get(i)));
      }
    }
  }

  /**
   * Always returns a non-null list with one type-2 row per conversation; for example, three beans
   * give three items. Null or empty input yields an empty list, which onNext then leaves
   * undisplayed.
   */
  private List<InformationMultipleItem> toMultipleItems(List<QChatConversationBean> conversationBeans) {
    List<InformationMultipleItem> multipleItems = new ArrayList<>();
    if (conversationBeans == null || conversationBeans.isEmpty()) {
      return multipleItems;
    }
    // 添加聊天咨询列表item
    fillItems(multipleItems, conversationBeans, 2);
    return multipleItems;
  }

  @Override
  protected String getToolbarTitle() {
    return "选择经纪人";
  }
}
