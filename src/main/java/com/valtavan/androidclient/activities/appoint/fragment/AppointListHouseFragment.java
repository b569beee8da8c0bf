/*
 * Shows the signed-in user's house viewing appointments in a pull-to-refresh list, fetched by one
 * GET request keyed by the user's phone number. initData reads the cached user and then does one
 * of three things: requests the list, shows a bind-phone prompt, or finishes the host activity.
 * Binding results, saved notes, adapter callbacks and an appointment-report event all lead back
 * into requestData or onRefresh. A call from a list row passes through a confirm dialog and then
 * AppointListHouseFragmentPermissionsDispatcher, which calls back into callPhone,
 * showCallDeniedToast or showPermissionSettingDialog. callReceiver is registered in initData and
 * released in onDestroyView.
 */
package com.valtavan.androidclient.activities.appoint.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.appoint.adapter.AppointListAdapter;
import com.valtavan.androidclient.activities.appoint.impl.LookHouseListener;
import com.valtavan.baselibrary.fragment.BasePtrPullToRefreshFragment;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.androidclient.event.AppointReportEvent;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.pojo.mine.look.LookCommtListBean;
import com.valtavan.androidclient.pojo.mine.look.NotesBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.utils.service.OutGoingCallReceiver;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppointListHouseFragment extends BasePtrPullToRefreshFragment implements AppointListAdapter.OnCallPhoneListener, LookHouseListener {
    /**
     * Sent as the only query parameter of the list request; it is assigned from the cached user
     * just before requestData in both initData and onActivityResult.
     */
    private String userPhone;

    /**
     * Holds the list from the last non-empty successful response, so that a saved note can be
     * written into the item at its index. It stays null until a list arrives, and an empty
     * response leaves the old list in place.
     */
    private List<LookCommtListBean> lookCommtList;
    private UserInfo userInfo;
    private OutGoingCallReceiver callReceiver;

    /**
     * Runs on the main thread. The loading view is shown before the reload, so the old list is
     * covered while the request runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportAppointSuccess(AppointReportEvent event) {
        if (event != null && event.isAppointSuccess()) {
           valtavanFrameLayout.showLoadingView();
            onRefresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();

    }

    protected void initData() {

        // The method reference hands this fragment's onCallPhone to the adapter as the row call
        // listener, and the fragment is also set as the LookHouseListener, so call requests and
        // appointment changes both arrive here.
        adapter = new AppointListAdapter(this, this::onCallPhone);
        listview.setAdapter(adapter);
        ((AppointListAdapter) adapter).setLookHouseListener(this);
        // With no cached user the host activity finishes. A user without a phone number sees the
        // bind prompt instead of a request, because the request needs the number.
        userInfo = (UserInfo) CacheManager.get(CacheManager.Keys.USER_INFO);
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                userPhone = userInfo.getPhone();
                requestData();
            } else {
                showBindMobileView("您的帐号未绑定手机，请绑定手机后再来查看。");
            }
        } else {

            activity.finish();
        }


        // This runs in every branch, even after finish(), so the unregister in onDestroyView
        // always has a matching registration.
        callReceiver = OutGoingCallReceiver.register(activity);
    }

    @Override
    protected View getHeaderView() {
        return listview;
    }

    @Override
    protected void requestData() {
        requestAppointList();
    }

    /**
     * Pull-to-refresh is on, but paging is not: the request carries no page parameters, and
     * onLoadMore does nothing.
     */
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected void onLoadMore() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OutGoingCallReceiver.unregister(activity, callReceiver);
    }

    /**
     * Request code for the bind-phone screen. onActivityResult never compares against it and picks
     * its branch by resultCode alone.
     */
    private final int bindMobileRequestCode = 17;

    @Override
    public void onActivityResult(int requsetCode, int resultCode, Intent data) {
        super.onActivityResult(requsetCode, resultCode, data);
        Logger.d("requsetCode " + requsetCode + " resultCode " + resultCode);
        // RESULT_OK from any child screen re-reads the cached user. If a phone number is now
        // present the list reloads; otherwise the bind prompt returns with a failure message.
        if (resultCode == Activity.RESULT_OK) {
            Logger.d("手机号码绑定成功....");

            userInfo = (UserInfo) CacheManager.get(CacheManager.Keys.USER_INFO);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
                userPhone = userInfo.getPhone();
                requestData();
            } else {
                showBindMobileView("绑定手机失败。");
            }


        } else if (resultCode == 6) {
            // a note was saved for the item at "index"
            if (data != null) {
                // The row is found by a view tag equal to the boxed index. If the row has scrolled
                // off or carries no such tag, the lookup yields null and only the data update
                // below applies.
                int index = data.getIntExtra("index", -1);

                View viewbyPosition = listview.findViewWithTag(index);
                if (viewbyPosition != null) {
                    Button viewById = (Button) viewbyPosition.findViewById(R.id.btn_add_reord);
                    if (viewById != null) {
                        // Switches the row's note button to its view-note text and selected state
                        // at once, without waiting for the adapter to rebind.
                        viewById.setText("查看笔记");
                        viewById.setSelected(true);
                    }
                }
                NotesBean objectNotesBean = (NotesBean) data.getSerializableExtra("notesbean");
                // If "index" is missing it defaults to -1, and then the data update is skipped.
                // The same happens if lookCommtList has not been loaded yet.
                if (lookCommtList != null && index >= 0 && index < lookCommtList.size()) {
                    lookCommtList.get(index).setNotes(objectNotesBean);
                    // Asks the adapter to rebind its rows after the bean's notes have changed.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void requestAppointList() {
        String url = buildAppointListUrl();
        Logger.d(" 带看列表  " + url);
        // The body is parsed in parseNetworkResponse and reaches onResponse as an Object, which is
        // then cast back to the same nested result type.
        OkHttpUtils.get().url(url).build().execute(new Callback() {


            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String jsonString = response.body().string();
                // The anonymous TypeToken subclass keeps the full nested generic type, which a
                // plain class literal would lose to erasure.
                Type type = new TypeToken<QFJSONResult<CommonResponseModel<LookCommtListBean>>>() {
                }.getType();
                QFJSONResult<CommonResponseModel<LookCommtListBean>> result = new Gson().fromJson(jsonString, type);
                return result;
            }

            @Override
            public void onResponse(Object response, int id) {
                // Refreshing stops before any branch runs, so the spinner ends whether a list, the
                // empty state or an error follows.
                AppointListHouseFragment.super.stopRefreshing();
                QFJSONResult<CommonResponseModel<LookCommtListBean>> result = (QFJSONResult<CommonResponseModel<LookCommtListBean>>) response;

                if (result != null) {

                    if (result.isSucceed()) {
                        CommonResponseModel<LookCommtListBean> pageModel = result.getResult();
                        // A null model, a null list and an empty list all show the empty state,
                        // whose button opens the house list screen.
                        if (pageModel != null && pageModel.getList() != null && !pageModel.getList().isEmpty()) {
                            lookCommtList = pageModel.getList();
                            setData(pageModel.getList());
                        } else {

                            valtavanFrameLayout.showSingleButton("没有找到您的预约记录。",
                                    "去选房", v -> {
                              Intent intent = new Intent(activity, QFHouseListActivity.class);
                                startActivity(intent);
                            });
                        }

                    } else {
                        // A result that parsed but did not succeed shows the server's message. A
                        // null parse result is treated as a network error.
                        showError(result.getMessage());
                    }
                } else {

                  showNetworkError();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures reported by the HTTP library show the network error view and leave
                // lookCommtList as it was.
                AppointListHouseFragment.super.showNetworkError();
                Logger.d("失败啦....." + e.toString());
            }
        });
    }

    private void showBindMobileView(String msg) {
        // Any running refresh stops first, so the prompt is not left under a spinner. The bind
        // screen is started for a result, and its outcome returns through onActivityResult.
        super.stopRefreshing();
        valtavanFrameLayout.showSingleButton(msg,
                "去绑定手机", v -> {
                    Intent intent = new Intent(activity, ThirdLoginBindMobileActivity.class);
                    intent.putExtra("from", AppointListHouseFragment.class.getSimpleName());
                    startActivityForResult(intent, bindMobileRequestCode);
                });
    }

    /**
     * The URL has a single mobile parameter, taken from userPhone as it stands when the request is
     * made.
     */
    private String buildAppointListUrl() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", userPhone);


        return UrlUtils.appendParams(IUrlRes.getAppointListUrl(), params);
    }

    /**
     * Cancel, restore and any other successful row action all reload the whole list from the
     * server rather than editing rows in place.
     */
    @Override
    public void onAppointCancelled(String cancelBookSucess) {

        Logger.d("cancelBookSucess  !!!!!!!!!!!!!!!!!");
        onRefresh();
    }

    @Override
    public void onAppointRestored(String targetId) {
        // Resolves to the same method as onRefresh(), because this class does not override it.
        super.onRefresh();
    }

    @Override
    public <T> void onSuccess(String targetId, T data) {
        onRefresh();
    }



    @Override
    public void onCallPhone(String showLabel) {
        // An empty label does nothing. Otherwise the dialog shows the label with each hyphen
        // replaced by a separator, and dials the label with hyphens removed (4001-23 dials
        // 400123). The confirmed number goes through the permission dispatcher, not straight to
        // callPhone.
        if (!TextUtils.isEmpty(showLabel)) {

            CallPhoneManager.showCallDialog(activity, "拨打" + showLabel.replace("-", "转"), showLabel.replace("-", ""), new CallPhoneManager.CallPhoneListener() {
                @Override
                public void onCallPhone(String phone) {
                    AppointListHouseFragmentPermissionsDispatcher.callPhoneWithPermissionCheck(AppointListHouseFragment.this, phone);

                }
            });


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on, so that a call waiting for CALL_PHONE can go ahead or the denial
        // UI can be shown.
        AppointListHouseFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * 打电话
     */

    protected void callPhone(String phone) {
        // The dispatcher calls this once CALL_PHONE is already held or has just been granted.
        CallPhoneManager.callPhone(activity, phone);

    }


    /**
     * The dispatcher calls this when the permission is denied but can still be asked for, or when
     * an app targeting below M lacks it.
     */
    void showCallDeniedToast() {
        NToast.show(activity, "拒绝后无法打电话");
    }

    /**
     * Shows a simple Dialog to enable the user jump into settings for permissions.
     */
    void showPermissionSettingDialog() {
        // Offered when the system will no longer show the permission prompt. The positive button
        // closes the dialog and opens this app's settings page.
        new AlertDialog.Builder(activity)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(activity.getApplicationContext());
                    }
                })
                .setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();

    }
}
