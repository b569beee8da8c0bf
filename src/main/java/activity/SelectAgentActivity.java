/*
 * Shows a list of agent chat conversations from the server and hands the tapped agent back to the
 * caller as an activity result. onCreate binds the views, and initViews reads the forwarded
 * message and image URI extras and sets up the list and its click handler. loadAgents then
 * requests conversations for the cached user and fills the adapter on the main thread. On a tap,
 * the result carries the agent's identifiers plus the forwarded content: a text or house payload
 * parsed from a TextMessage's JSON, or three image URLs from an ImageMessage.
 */
package activity;

import adapter.InformationAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.home.InformationMultipleItem;
import com.valtavan.baselibrary.model.qchat.QChatConversationBean;
import com.valtavan.baselibrary.model.qchat.QChatConversationResponse;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user_qchat.R;

import impl.QChatService;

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

public class SelectAgentActivity extends BaseActivity {
    private InformationAdapter adapter;
    /**
     * The message being forwarded, from the "message" extra; when null, only the agent fields and
     * imageUri are returned.
     */
    private Message message;
    /**
     * Filled by SelectAgentActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(3553)
    CommonToolBar commonToolbar;
    @BindView(4102)
    RecyclerView rvAgents;
    /**
     * Passed back unchanged in every result, null if the extra was absent.
     */
    private String imageUri;

    @Override
    protected void setupWindow() {
        StatusBarUtil.applyStyle(this);
    }

    @Override
    protected String getAnalyticsPageName() {
        return "选择经纪人";
    }

    private void initViews() {
        Intent intent = getIntent();
        message = intent.getParcelableExtra("message");
        imageUri = intent.getStringExtra("imageUri");
        // Finishing without setResult leaves the default canceled result, so the caller gets no
        // agent.
        commonToolbar.setOnBackClickListener(() -> finish());

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvAgents.setLayoutManager(layoutManager);
        adapter = new InformationAdapter(new ArrayList<>(), false);
        rvAgents.setAdapter(adapter);
        // Items whose content is missing or is not a QChatConversationBean are ignored, so a tap
        // on them does nothing.
        adapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> {
            InformationMultipleItem multipleItem = (InformationMultipleItem) baseQuickAdapter.getItem(position);
            if (multipleItem == null) return;
            if (multipleItem.getContent() == null) return;
            if (!(multipleItem.getContent() instanceof QChatConversationBean)) return;
            QChatConversationBean data = (QChatConversationBean) multipleItem.getContent();

            if (data != null) {
                Intent resultIntent = new Intent();


                IMMessage imMessage = null;//房子消息或者文本消息
                if (message != null && message.getContent() != null && message.getContent() instanceof TextMessage) {
                    //文本消息
                    Gson gson = new Gson();
                    // The text body is expected to hold IMMessage JSON. If it cannot be parsed or
                    // is empty, no message extra is added; a type other than 1 or 2 adds none either.
                    try {
                        imMessage = gson.fromJson(((TextMessage) message.getContent()).getContent(), IMMessage.class);
                    } catch (JsonParseException e) {
                        imMessage = null;
                    }
                    //如果是文本或者房子消息，进来要进行判断
                    if (imMessage != null && 1 == imMessage.getType()) {
                        //文本消息
                        resultIntent.putExtra("textMessage", imMessage.getMessage());

                    } else if (imMessage != null && 2 == imMessage.getType()) {
                        //房子消息
                        resultIntent.putExtra("houseMessage", imMessage.getHouse());
                    }


                } else if (message != null && message.getContent() != null && message.getContent() instanceof ImageMessage) {
                    ImageMessage imageMessage = (ImageMessage) message.getContent();
                    // Empty-string defaults mean all three picture extras are always present,
                    // holding "" when the matching URI is null or empty.
                    String picMd = "";
                    String picLo = "";
                    String picTl = "";
                    if (imageMessage.getMediaUrl() != null && !TextUtils.isEmpty(imageMessage.getMediaUrl().toString())) {
                        picMd = imageMessage.getMediaUrl().toString();
                    }
                    if (imageMessage.getLocalUri() != null && !TextUtils.isEmpty(imageMessage.getLocalUri().toString())) {
                        picLo = imageMessage.getLocalUri().toString();
                    }
                    if (imageMessage.getThumUri() != null && !TextUtils.isEmpty(imageMessage.getThumUri().toString())) {
                        picTl = imageMessage.getThumUri().toString();
                    }
                    resultIntent.putExtra("pictureMediaUrl", picMd);
                    resultIntent.putExtra("pictureLocalUrl", picLo);
                    resultIntent.putExtra("pictureThumUrl", picTl);
                }
                // These extras are added on every path, including when message is null or of
                // another type.
                resultIntent.putExtra("imageUri", imageUri);
                //单个经纪人QD id
                resultIntent.putExtra("userid",data.getPersonId());
                resultIntent.putExtra("receiver_id", data.getPersonRcuId());
                resultIntent.putExtra("receiver_name", data.getPersonName());
                resultIntent.putExtra("agent_head", data.getPersonPicUrl());
                // The agent's city goes under both "dataSource" and the cache city key.
                resultIntent.putExtra("dataSource", data.getPersonCity());
                resultIntent.putExtra(CacheManager.Keys.CITY, data.getPersonCity());
                // The caller's onActivityResult receives RESULT_OK with these extras once finish
                // returns it to the front.
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    /**
     * Wraps each element of a raw list with the given item type; a null or empty list adds
     * nothing.
     */
    private void addItems(List<InformationMultipleItem> tData, List data, int type) {
        if (data == null) return;
        if (data.isEmpty()) return;
        for (int i = 0; i < data.size(); i++) {
            tData.add(new InformationMultipleItem(type, data.get(i)));
        }
    }

    /**
     * Always returns a list, empty when the input is null or empty.
     */
    private List<InformationMultipleItem> convertToItems(List<QChatConversationBean> qChatConversationBeans) {
        List<InformationMultipleItem> items = new ArrayList<>();
        if (qChatConversationBeans != null && !qChatConversationBeans.isEmpty()) {
            // TYPE_QCHAT is the item type used for every conversation bean, and the click handler
            // relies on the content being a QChatConversationBean.
            addItems(items, qChatConversationBeans, InformationMultipleItem.TYPE_QCHAT);
        }
        return items;
    }

    /**
     * With no cached user it returns before any request, leaving the list empty; otherwise it asks
     * for page 1 with up to 500 entries, and no further pages are loaded.
     */
    void loadAgents() {
        if (CacheManager.getUserInfo() == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("accountLinkId", CacheManager.getUserInfo().getAccountLinkId());
        params.put("currentPage", 1 + "");
        params.put("pageSize", 500 + "");
        // Work runs on the io scheduler and results are observed on the main thread, so the
        // adapter is only touched on the UI thread; the subscription is bound to this activity's
        // lifecycle.
        RetrofitUtil.getInstance().getRetrofit().create(QChatService.class).getQchatList(UrlParamsUtils.buildUrlParams(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new Observer<QFJSONResult<QChatConversationResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Logger.i("onSubscribe ");
            }

            @Override
            public void onNext(QFJSONResult<QChatConversationResponse> qChatConversationResponseQFJSONResult) {
                // A null response, a failed result or a missing payload clears the list.
                if (qChatConversationResponseQFJSONResult == null || !qChatConversationResponseQFJSONResult.isSucceed() || qChatConversationResponseQFJSONResult.getResult() == null) {
                    adapter.setNewData(null);
                    return;
                }
                List<QChatConversationBean> data = qChatConversationResponseQFJSONResult.getResult().getList();

                List<InformationMultipleItem> items = convertToItems(data);
                // A successful but empty list leaves the current items in place, unlike the
                // failure case, which clears them.
                if (adapter != null && items != null && !items.isEmpty()) {
                    adapter.setNewData(items);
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_agent);
        // Binding must come before initViews, which uses both views, and initViews must create the
        // adapter before loadAgents can deliver data to it.
        ButterKnife.bind(this);
        initViews();
        loadAgents();
    }


}
