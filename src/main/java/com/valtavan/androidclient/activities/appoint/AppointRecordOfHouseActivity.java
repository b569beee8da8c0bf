/*
 * Shows a paged list of viewing records for one house, with a header of weekly and total viewing
 * counts and a way to phone an agent. onPreInit reads the house, business type and caller class
 * from the intent before the base list class builds the adapter and header. Requests for the first
 * page and for later pages both go through loadRecords, which sends the base class's page and
 * pageSize and passes the rows to updateData. A call from the adapter first shows a confirm
 * dialog, then goes to the permissions dispatcher, which either dials at once or asks for
 * CALL_PHONE and returns here through onRequestPermissionsResult.
 */
package com.valtavan.androidclient.activities.appoint;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.appoint.adapter.LookRecordOfHouseAdapter;
import com.valtavan.androidclient.activities.entrust.EntrustDetailActivity;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 看房记录
 */
@RuntimePermissions
public class AppointRecordOfHouseActivity extends BaseCommanListActivity implements
        LookRecordOfHouseAdapter.LookRecordHouseCallPhone {

    /**
     * Read from the intent extra "object"; its id keys the request and its counts fill the header,
     * so it must be set before createAdapter, createHeaderView or buildRecordUrl run.
     */
    private BaseHouseInfoBean houseInfo;
    private String bizType;
    /**
     * Name of the calling activity's class, compared with EntrustDetailActivity in createAdapter.
     */
    private String className;

    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected void loadNextPage() {
        // Same request as the first page; the page sent is whatever the base class's page field
        // holds at call time.
        loadRecords();
    }

    @Override
    protected void loadFirstPage() {
        loadRecords();
    }

    private void loadRecords() {
        OkHttpUtils.get().url(buildRecordUrl()).build()
                .execute(new Callback<QFJSONResult<CommonResponseModel<BrokerBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows the network error view instead of any list.
                        e.printStackTrace();
                        AppointRecordOfHouseActivity.super.showNetworkError();
                    }

                    @Override
                    public void onResponse(QFJSONResult<CommonResponseModel<BrokerBean>> response,
                                           int id) {
                        // Runs before any branch, so every server answer ends the loading state.
                        AppointRecordOfHouseActivity.super.stopLoading();
                        if (response != null) {
                            if (response.isSucceed()) {
                                CommonResponseModel<BrokerBean> commonResponseModel = response
                                        .getResult();
                                // A null result or an empty list shows the no-records message
                                // instead of updating, and this also happens when a later page
                                // comes back empty.
                                if (commonResponseModel != null && commonResponseModel.getList() != null
                                        && !commonResponseModel.getList().isEmpty()) {
                                    // Stores the server's page count so the base class knows when
                                    // to stop asking for more pages.
                                    maxPage = commonResponseModel.getPageCount();
                                    updateData(commonResponseModel.getList());
                                } else {
                                    AppointRecordOfHouseActivity.super.showError("没有看房记录");
                                }
                            } else {
                                // The server answered but reported failure, so its own message is
                                // shown.
                                AppointRecordOfHouseActivity.super.showErrorView(response.getMessage());
                            }
                        } else {
                            AppointRecordOfHouseActivity.super.showNetworkError();
                        }
                    }

                    @Override
                    public QFJSONResult<CommonResponseModel<BrokerBean>> parseNetworkResponse(
                            Response response, int id) throws Exception {
                        String json = response.body().string();
                        // TypeToken keeps the nested generic type, so Gson builds BrokerBean items
                        // rather than plain maps.
                        Type type = new TypeToken<QFJSONResult<CommonResponseModel<BrokerBean>>>() {
                        }.getType();
                        QFJSONResult<CommonResponseModel<BrokerBean>> resultBeans = new Gson()
                                .fromJson(json, type);
                        return resultBeans;
                    }
                });
    }

    private String buildRecordUrl() {
        HashMap<String, String> params = new HashMap<>();
        // Example: id "h1", pageSize 10 and page 2 give the params id=h1, pageSize=10 and
        // currentPage=2, appended to the look-record list URL.
        params.put("id", houseInfo.getId());
        params.put("pageSize", String.valueOf(pageSize));
        params.put("currentPage", String.valueOf(page));
        return UrlUtils.appendParams(IUrlRes.getLookRecordListUrl(), params);
    }

    @Override
    protected String getTitleText() {
        return "看房记录";
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    protected String getAnalyticsPageName() {
        return "房源带看记录";
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter = new LookRecordOfHouseAdapter(this, houseInfo, bizType, this);
        // Only when opened from EntrustDetailActivity is message type turned off; any other
        // caller, including a null className, keeps the adapter's default.
        if(EntrustDetailActivity.class.getName().equals(className)){
            ((LookRecordOfHouseAdapter)adapter).setMessageTypeEnabled(false);
        }
        return adapter;
    }

    @Override
    protected void onPreInit() {
        bizType = getIntent().getStringExtra("bizType");
        className = getIntent().getStringExtra("className");
        houseInfo = (BaseHouseInfoBean) getIntent().getSerializableExtra("object");
    }

    @Override
    protected View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_lv_look_record, null);
        TextView tvChange = (TextView) headerView.findViewById(R.id.tvChange);
        tvChange.setText("联系经纪人");
        TextView tvSevenCount = (TextView) headerView.findViewById(R.id.tvSevenCount);
        // A null or empty count shows "0".
        tvSevenCount.setText(TextUtils.isEmpty(houseInfo.getWeekLeadCount()) ? "0" : houseInfo.getWeekLeadCount());
        TextView tvCount = (TextView) headerView.findViewById(R.id.tvCount);
        tvCount.setText(TextUtils.isEmpty(houseInfo.getTotalLeadCount()) ? "0" : houseInfo.getTotalLeadCount());
        return headerView;
    }

    @Override
    public void callPhone(String phone) {
        // An empty or null number ends here without showing a dialog.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone)) {
            return;
        }
        // The prompt text and the dialed number differ: for "12-34", the prompt shows the dash
        // replaced by "转" and the number dialed is "1234".
        CallPhoneManager.showCallConfirmDialog(this, "拨打" + phone.replace("-", "转"), phone.replace("-", ""), new CallPhoneManager.CallPhoneListener() {
            @Override
            public void onCallConfirmed(String phone) {
                // The confirmed number goes to the dispatcher, which checks the permission before
                // dialing.
                AppointRecordOfHouseActivityPermissionsDispatcher.showCallPhoneWithCheck(AppointRecordOfHouseActivity.this, phone);
            }
        });
    }

    /**
     * Reached only through the dispatcher, once CALL_PHONE is held or has just been granted.
     */
    @NeedsPermission("android.permission.CALL_PHONE")
    protected void showCallPhone(final String phone) {
        CallPhoneManager.callPhone(this, phone);
    }

    /**
     * The dispatcher calls this on denial, on a cancelled request, and for a pre-M target that
     * still lacks the permission.
     */
    @OnPermissionDenied("android.permission.CALL_PHONE")
    void initTitleBar() {
        NToast.showToast(activity, "拒绝后无法打电话");
    }

    /**
     * The dispatcher calls this after a denial with "don't ask again"; the dialog's button opens
     * the app's settings screen.
     */
    @OnNeverAskAgain("android.permission.CALL_PHONE")
    void onCallPhoneNeverAskAgain() {
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(AppointRecordOfHouseActivity.this.getApplicationContext());
                    }
                }).setCancelable(true).setMessage("未取得打电话权限,请去应用权限设置中打开权限。").show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on its own request code and ignores any other.
        AppointRecordOfHouseActivityPermissionsDispatcher.onPermissionsResult(this, requestCode, grantResults);
    }
}
