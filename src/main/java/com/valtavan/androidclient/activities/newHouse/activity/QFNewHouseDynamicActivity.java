/*
 * Lists a building's news updates page by page and offers a subscription dialog for them. loadData
 * and refreshData both send the same GET request with the current page, page size and garden id;
 * the response is parsed with Gson and handed to setListData, or turned into an empty or
 * network-error message. Tapping an item opens a dialog with its details. Two event-bus handlers
 * run on the main thread: a booked event marks the button as subscribed, and a login event shows
 * the subscription dialog again.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.crashlytics.android.Crashlytics;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.androidclient.activities.newHouse.activity.adapter.NewHouseDynamicAdapter;
import com.valtavan.androidclient.activities.newHouse.widegts.NewHouseDetailCommonDialog;
import com.valtavan.baselibrary.event.BookStatusEvent;
import com.valtavan.baselibrary.event.LoginSuccessEvent;
import com.valtavan.androidclient.pojo.NewHouseDynamicBean;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.androidclient.activities.newHouse.widegts.NewHouseDynamicDialog;
import com.valtavan.baselibrary.widget.dialog.TextDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新房动态
 */

public class QFNewHouseDynamicActivity extends BaseCommanListActivity {

    /**
     * Read from the intent in onPreInit; gardenId feeds the request and dialogs, title the toolbar
     * and crash logs.
     */
    private String gardenId, title;
    private TextView subscribeView;
    /**
     * Holds the last item dialog opened; each tap replaces it with a new one.
     */
    TextDialog dynamicDialog;


    @Override
    protected void setupStatusBar() {
        StatusBarUtil.applyStatusBar(this);
    }

    @Override
    protected String getActivityName() {
        return "新房动态";
    }

    protected void refreshData() {
        loadDynamicList();

    }

    @Override
    protected void loadData() {
        loadDynamicList();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new NewHouseDynamicAdapter(this);
    }

    protected boolean isTopBarEnabled() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        return title + "新房动态";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newhouse_dynamic;
    }

    @Override
    protected void onPreInit() {
        gardenId = getIntent().getStringExtra("loupanId");
        // The title arrives under the key "tilte"; a sender using any other key leaves it null.
        title = getIntent().getStringExtra("tilte");
    }

    @Override
    protected void initListView() {
        super.initListView();
        subscribeView = (TextView) findViewById(R.id.tv_subscribe);
        subscribeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, tied to gardenId.
                new NewHouseDetailCommonDialog(context, R.mipmap.icon_book_ring, "楼盘动态订阅",
                        "订阅楼盘动态后，楼盘的最新消息将会第一时间由短信形式通知您。",
                        0L, NewHouseDetailCommonDialog.TypeEnum.NEWS_NOTICE, null, gardenId).show();

            }
        });
        valtavanFrameLayout.setBackgroundResource(R.color.grey_f5f5f5);
        // A caller that already knows the building is subscribed passes bookStatus true and the
        // button starts disabled; otherwise it stays enabled until a booked event arrives.
        if (getIntent().getBooleanExtra("bookStatus", false)) {
            subscribeView.setText("已订阅");
            subscribeView.setEnabled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookStatus(BookStatusEvent event) {
        // Only a booked event changes the button; an unbooked one leaves it as it is, so nothing
        // here re-enables it.
        if (event != null && event.getBooked()) {
            subscribeView.setText("已订阅");
            subscribeView.setEnabled(false);
        }
    }

    /**
     * 加载楼盘动态列表
     */
    private void loadDynamicList() {
        String url = getXPTAPP().urlRes.getNewHouseDynamicUrl();
        HashMap params = new HashMap();
        // currentPage and pageSize are fields of the list base class, sent as strings.
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("gardenId", gardenId);
        OkHttpUtils.get().url(url)
                .params(params)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showNetworkError();
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read once and parsed into the full generic type; whatever
                        // this returns, including null, is what onResponse receives.
                        String string = response.body().string();
                        Type type = new TypeToken<QFJSONResult<CommonResponseModel<NewHouseDynamicBean>>>() {
                        }.getType();
                        QFJSONResult<CommonResponseModel<NewHouseDynamicBean>> list = GsonUtils.fromJson(string, type);
                        return list;
                    }

                    @Override
                    public void onResponse(Object result, int id) {
                        // Loading ends before the result is checked, so the loading state stops on
                        // every response.
                        finishLoading();
                        try {
                            QFJSONResult<CommonResponseModel<NewHouseDynamicBean>> jsonResult = (QFJSONResult<CommonResponseModel<NewHouseDynamicBean>>) result;
                            // A null result, null payload, null list or empty list all count as
                            // empty; pageCount is only updated when there are items.
                            if (jsonResult != null && jsonResult.getResult() != null && jsonResult.getResult().getList() != null
                                    && jsonResult.getResult().getList().size() > 0) {
                                pageCount = jsonResult.getResult().getPageCount();
                                setListData(jsonResult.getResult().getList());
                            } else {
                                // 加载空白数据
                                showEmptyMessage("暂无预约房源");
                            }
                        } catch (Exception e) {
                            // Errors while reading the result, such as a failed cast, are reported
                            // and shown as a network error instead of crashing.
                            ExceptionReportUtil.report(getClass(), e);
                            showNetworkError();
                        }

                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // After a successful login the subscription dialog is shown again for this garden.
        if (event != null && event.getLoggedIn()) {
            new NewHouseDetailCommonDialog(context, R.mipmap.icon_book_ring, "楼盘动态订阅",
                    "订阅楼盘动态后，楼盘的最新消息将会第一时间由短信形式通知您。",
                    0L, NewHouseDetailCommonDialog.TypeEnum.NEWS_NOTICE, null, gardenId).show();

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Object data = adapterView.getItemAtPosition(position);
        // A missing item is logged to Crashlytics with the title and position, e.g. title：第3条动态为空
        // for position 3, and the tap is ignored.
        if (data == null) {
            Exception exception = new Exception("新房动态为空");
            Crashlytics.logException(exception);
            Crashlytics.log(Log.DEBUG, QFNewHouseDynamicActivity.class.getSimpleName(), title + "：第" + position + "条动态为空");
            return;
        }
        // The list item is cast to NewHouseDynamicBean for the detail dialog.
        dynamicDialog = new NewHouseDynamicDialog(this, (NewHouseDynamicBean) data);
        dynamicDialog.show();
    }

}
