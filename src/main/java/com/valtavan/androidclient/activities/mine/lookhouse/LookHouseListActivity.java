/*
 * Lists the signed-in user's house-viewing records, fetched by phone number, and lets a note be
 * added to each one. loadData reads the cached user. With no user it finishes the activity, with
 * no phone it shows a prompt leading to the bind-phone screen, and with a phone it runs the GET
 * request in loadLookList. onActivityResult handles two results: the bind result (RESULT_OK) and a
 * saved note (result code 6), which updates lookList at the returned index. Row actions report
 * back through the adapter's listener and reload the list. Load-more is off, and an outgoing-call
 * receiver lives from initListView until onDestroy.
 */
package com.valtavan.androidclient.activities.mine.lookhouse;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.androidclient.activities.mine.adapter.AppointHouseListAdapter;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.appoint.impl.LookHouseListener;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.pojo.mine.look.LookCommtListBean;
import com.valtavan.androidclient.pojo.mine.look.NotesBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.utils.service.OutGoingCallReceiver;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//看房记录列表，用来备注看房
public class LookHouseListActivity extends BaseCommanListActivity implements LookHouseListener {
    /**
     * Sent as the only query parameter, mobile, so it must be set from the cached user before
     * buildUrl runs.
     */
    private String phone;
    private UserInfo userInfo;
    /**
     * Holds the last non-empty list from the server, and note results index into it by row
     * position.
     */
    private List<LookCommtListBean> lookList;
    private OutGoingCallReceiver callReceiver;
    @Override
    protected void loadData() {
        // A missing cached user ends the screen, while a user without a phone gets the bind prompt
        // instead of a request.
        userInfo = (UserInfo) CacheManager.get(CacheManager.Keys.USER_INFO);
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                phone = userInfo.getPhone();
                loadLookList();
            } else {
                showBindPrompt("\u60a8\u7684\u5e10\u53f7\u672a\u7ed1\u5b9a\u624b\u673a\uff0c\u8bf7\u7ed1\u5b9a\u624b\u673a\u540e\u518d\u6765\u67e5\u770b\u3002");
            }
        } else {
            finish();
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new AppointHouseListAdapter(this);
    }

    @Override
    protected void initListView() {
        super.initListView();
        ((AppointHouseListAdapter) adapter).setLookHouseListener(this);
        setLoadMoreEnabled(false);
        // The handle kept here is the one passed to unregister in onDestroy.
        callReceiver = OutGoingCallReceiver.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OutGoingCallReceiver.unregister(this,callReceiver);
    }

    @Override
    protected void onActivityResult(int requsetCode, int resultCode, Intent data) {
        super.onActivityResult(requsetCode, resultCode, data);
        Logger.d("requsetCode "+requsetCode +" resultCode "+resultCode);
        // After a successful bind the user is read from the cache again, and loadData repeats its
        // checks before loading.
        if (resultCode == RESULT_OK) {
            Logger.d("\u624b\u673a\u53f7\u7801\u7ed1\u5b9a\u6210\u529f....");
            userInfo = (UserInfo) CacheManager.get(CacheManager.Keys.USER_INFO);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
                phone = userInfo.getPhone();
                loadData();
            }else{
                showBindPrompt("\u7ed1\u5b9a\u624b\u673a\u5931\u8d25\u3002");
            }
        }else if(resultCode== 6){
            if(data!=null){
                int pos  = data.getIntExtra("index",-1);
                // The row view is found by a tag equal to pos, and when no view matches, the
                // button is left alone and only the data update below applies.
                View view = ptrListView.findViewWithTag(pos);
                if(view !=null){
                    Button button =(Button)view.findViewById(R.id.btn_add_reord);
                    if(button!=null){
                        button.setText("\u67e5\u770b\u7b14\u8bb0");
                        button.setSelected(true);
                    }
                }
                NotesBean bean = (NotesBean)data.getSerializableExtra("notesbean");
                // Stores the note on the record at pos and notifies the adapter so that rows are
                // rebound from the data.
                lookList.get(pos).setNotes(bean);
                adapter.notifyDataSetChanged();
                Logger.d(" \u9009\u4e2d\u7684 pos  "+pos);
                Logger.d("notesbean  contnet "+bean.getContent());
            }
        }
    }

    private void loadLookList() {
        final String url = buildUrl();
        Logger.d(" \u5e26\u770b\u5217\u8868  " + url);
        // The body is parsed into ReturnResult<CommonResponseModel<LookCommtListBean>> in
        // parseNetworkResponse and cast back in onResponse. A non-empty list is shown, an empty
        // list shows a button to the house list screen, and a failed result shows the server
        // message. A null result or a network error shows the request error.
        OkHttpUtils.get().url(url).build().execute(new Callback() {
            @Override
            public ReturnResult<CommonResponseModel<LookCommtListBean>> parseNetworkResponse(Response response, int i) throws Exception {
                String jsonString = response.body().string();
                Type type = new TypeToken<ReturnResult<CommonResponseModel<LookCommtListBean>>>() {
                }.getType();
                return new Gson().fromJson(jsonString, type);
            }

            @Override
            public void onResponse(Object response, int id) {
                hideLoadingView();
                ReturnResult<CommonResponseModel<LookCommtListBean>> result = (ReturnResult<CommonResponseModel<LookCommtListBean>>) response;
                if (result != null) {
                    if (result.isSucceed()) {
                        CommonResponseModel<LookCommtListBean> returnResult = result.getResult();

                        if (returnResult != null && returnResult.getList() != null && !returnResult.getList().isEmpty()) {
                            lookList = returnResult.getList();
                            addListData(returnResult.getList());
                        } else {
                            valtavanFrameLayout.showSingleButton("\u6ca1\u6709\u627e\u5230\u60a8\u7684\u770b\u623f\u8bb0\u5f55\u3002", "\u53bb\u9009\u623f", new Intent(LookHouseListActivity.this,QFHouseListActivity.class));
                        }
                    } else {
                        valtavanFrameLayout.showErrorViewText(result.getMessage());
                    }
                } else {
                    showRequestError();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
                showRequestError();
                Logger.d("\u5931\u8d25\u5566....." +e.toString());
            }
        });
    }

    private void showBindPrompt(String msg) {
        hideLoadingView();
        Intent intent = new Intent(LookHouseListActivity.this, ThirdLoginBindMobileActivity.class);
        intent.putExtra("from", LookHouseListActivity.class.getSimpleName());
        // The intent names this class in its from extra, and it is handed to showSingleButton
        // together with this activity and 17.
        valtavanFrameLayout.showSingleButton(msg, "\u53bb\u7ed1\u5b9a\u624b\u673a", intent, this, 17);
    }

    private String buildUrl() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // Produces the list URL with the single mobile parameter appended by
        // UrlUtils.appendParams.
        return UrlUtils.appendParams(IUrlRes.getLookHouseListUrl(), params);
    }

    /**
     * Left empty because initListView turns load-more off and the whole list arrives in one
     * request.
     */
    @Override
    protected void onLoadMore() {

    }

    @Override
    protected String getPageName() {
        return "\u770b\u623f\u8bb0\u5f55";
    }

    @Override
    protected String getTitleText() {
        return "\u770b\u623f\u8bb0\u5f55";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onAppointRestored(String tag) {
        // An appointment restored on a row refreshes the whole list.
        super.onRefresh();
    }

    /**
     * Cancelling an appointment or any other successful row action also reloads the list through
     * onRefresh.
     */
    @Override
    public void onAppointCancelled(String message) {
        Logger.d("cancelBookSucess  !!!!!!!!!!!!!!!!!");
        onRefresh();
    }

    @Override
    public <T> void onSuccess(String tag, T response) {
        onRefresh();
    }


}
