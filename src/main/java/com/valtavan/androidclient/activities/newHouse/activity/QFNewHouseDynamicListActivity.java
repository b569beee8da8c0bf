/*
 * Shows a paged list of news entries for one new-house development, chosen by the loupanId extra.
 * Both loadFirstPage and loadNextPage call initTitleBar, which fetches the current page and either
 * hands the list to updateData or shows an error. Tapping an entry opens a NewHouseDynamicDialog,
 * and the subscribe button opens a NEWS_NOTICE subscription dialog. EventBus is enabled, so a
 * successful login reopens that dialog and a booked status disables the button.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.newHouse.activity.adapter.NewHouseDynamicAdapter;
import com.valtavan.androidclient.activities.newHouse.widegts.NewHouseDetailCommonDialog;
import com.valtavan.androidclient.activities.newHouse.widegts.NewHouseDynamicDialog;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.event.BookStatusEvent;
import com.valtavan.baselibrary.event.LoginSuccessEvent;
import com.valtavan.androidclient.pojo.NewHouseDynamicBean;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.dialog.TextDialog;
import com.valtavan.user.map.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:楼盘相关新房动态
 */
public class QFNewHouseDynamicListActivity extends BaseCommanListActivity {
    /**
     * Holds the most recently opened entry dialog and is replaced on each tap.
     */
    TextDialog dynamicDialog;
    private String loupanId;
    private String title;
    private TextView subscribeButton;

    @Override
    protected void setupWindow() {
        StatusBarUtil.applyStatusBar(this);
    }

    @Override
    protected String getAnalyticsPageName() {
        return "新房动态";
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected String getTitleText() {
        // If the extra was absent, title is null and the text starts with the literal "null".
        return title + "新房动态";
    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.activity_newhouse_dynamic;
    }

    @Override
    protected void onPreInit() {
        loupanId = getIntent().getStringExtra("loupanId");
        // Read under the key "tilte", so callers must put the title under exactly that key.
        title = getIntent().getStringExtra("tilte");
    }

    @Override
    protected void initListView() {
        super.initListView();
        subscribeButton = (TextView) findViewById(com.android.qfangpalm.R.id.tv_subscribe);
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same arguments as in onLoginSuccess, so both paths show the same subscription
                // prompt for this loupanId.
                new NewHouseDetailCommonDialog(activity, R.mipmap.icon_book_ring, "楼盘动态订阅", "订阅楼盘动态后，楼盘的最新消息将会第一时间由短信形式通知您。", 0L, NewHouseDetailCommonDialog.TypeEnum.NEWS_NOTICE,null,loupanId).show();
            }
        });
        valtavanFrameLayout.setBackgroundResource(R.color.grey_f5f5f5);
        // Defaults to not subscribed. A true bookStatus extra starts the button disabled with
        // "已订阅", the same state that bookStatus(event) sets later.
        if (getIntent().getBooleanExtra("bookStatus", false)){
            subscribeButton.setText("已订阅");
            subscribeButton.setEnabled(false);
        }

    }

    @Override
    protected void loadFirstPage() {
        initTitleBar();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new NewHouseDynamicAdapter(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null entry is reported to Crashlytics with the title and position, for example
        // "…：第3条动态为空" for position 3, and no dialog opens.
        if (parent.getItemAtPosition(position) == null){
            Crashlytics.logException(new Exception("新房动态为空"));
            Crashlytics.log(Log.DEBUG, QFNewHouseDynamicListActivity.class.getSimpleName(), title + "：第" + position + "条动态为空");
            return;
        }
        NewHouseDynamicBean columnBean = (NewHouseDynamicBean) parent.getItemAtPosition(position);
        dynamicDialog = new NewHouseDynamicDialog(this, columnBean);
        dynamicDialog.show();
    }

    @Override
    protected void loadNextPage() {
        initTitleBar();
    }

    /**
     * 请求当前页的楼盘动态列表
     */
    private void initTitleBar() {
        String url = IUrlRes.getNewHouseDynamicListUrl();
        Map<String, String> params = new HashMap<>();
        // page and pageSize are fields of the base list activity and are sent as decimal strings
        // along with gardenId.
        params.put("currentPage", page + "");
        params.put("pageSize", pageSize + "");
        params.put("gardenId", loupanId);
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<QFJSONResult<CommonResponseModel<NewHouseDynamicBean>>>() {

            @Override
            public void onError(Call call, Exception e, int id) {

                e.printStackTrace();
                showNetworkError();
            }

            @Override
            public void onResponse(QFJSONResult<CommonResponseModel<NewHouseDynamicBean>> result, int id) {
                stopLoading();
                try {
                    // Any null along the chain, or an empty list, shows the empty message, and a
                    // later page that comes back empty shows it as well. Otherwise maxPage takes
                    // the server's page count before the list is passed to updateData.
                    if (result != null && result.getResult() != null && result.getResult().getList() != null && result.getResult().getList().size() > 0) {
                        maxPage = result.getResult().getPageCount();
                        updateData(result.getResult().getList());
                    } else {
                        showError("暂无预约房源");
                    }
                } catch (Exception e) {
                    // An exception while reading or applying the result is reported and then shown
                    // as a network error.
                    ExceptionReportUtil.report(getClass(), e);
                    showNetworkError();
                }
            }

            @Override
            public QFJSONResult<CommonResponseModel<NewHouseDynamicBean>> parseNetworkResponse(Response response, int id) throws Exception {

                // The body is read once as a string. The TypeToken keeps the nested generic types
                // so Gson builds the full result structure.
                String string = response.body().string();
                return GsonUtils.fromJson(string, new TypeToken<QFJSONResult<CommonResponseModel<NewHouseDynamicBean>>>() {
                }.getType());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // Only an event with getLoggedIn true shows the subscription dialog. It is delivered on
        // the main thread, so the dialog can be shown directly.
        if (event != null && event.getLoggedIn()) {
            new NewHouseDetailCommonDialog(activity, R.mipmap.icon_book_ring, "楼盘动态订阅", "订阅楼盘动态后，楼盘的最新消息将会第一时间由短信形式通知您。", 0L, NewHouseDetailCommonDialog.TypeEnum.NEWS_NOTICE,null,loupanId).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookStatus(BookStatusEvent event) {
        if (event != null && event.getBooked()) {
            // subscribeButton is assigned in initListView, so this relies on that having run
            // before a booked event arrives.
            subscribeButton.setText("已订阅");
            subscribeButton.setEnabled(false);
        }
    }


}
