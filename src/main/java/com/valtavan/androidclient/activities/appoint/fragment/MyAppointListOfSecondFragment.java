/*
 * Shows the signed-in user's second-hand house appointments, lets the user phone a listed number,
 * refreshes after appointment changes and shows notes returned from another screen. initView
 * installs MyAppointListAdapter with this fragment as call and look-house listener. It then loads
 * records by the cached mobile number, prompts for phone binding, or finishes the activity when no
 * user is cached. loadAppointRecords fetches the records in one unpaged request and keeps them in
 * appointList, so a returned note can be attached by index. A call goes through a confirm dialog,
 * then MyAppointListOfSecondFragmentPermissionsDispatcher, which checks CALL_PHONE before
 * callPhone runs.
 */
package com.valtavan.androidclient.activities.appoint.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.appoint.adapter.MyAppointListAdapter;
import com.valtavan.androidclient.activities.appoint.impl.AppointService;
import com.valtavan.androidclient.activities.appoint.impl.LookHouseListener;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.event.AppointReportEvent;
import com.valtavan.baselibrary.fragment.BasePtrPullToRefreshFragment;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.pojo.mine.look.LookCommtListBean;
import com.valtavan.androidclient.pojo.mine.look.NotesBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 我的预约，二手房的列表
 */
@RuntimePermissions
public class MyAppointListOfSecondFragment extends BasePtrPullToRefreshFragment implements LookHouseListener, MyAppointListAdapter.OnCallPhoneListener {

    /**
     * The cached user's phone, the only query parameter of loadAppointRecords; set in initView and
     * again after a successful binding.
     */
    private String mobile;

    /**
     * The same list given to setData; stays null until a non-empty response arrives, and
     * onActivityResult edits its items by index.
     */
    private List<LookCommtListBean> appointList;


    /**
     * Request code for the binding screen; onActivityResult does not compare it and branches on
     * the result code alone.
     */
    private final int requestCode = 17;


    private UserInfo userInfo;

    /**
     * Does nothing: the records request carries no page parameters.
     */
    @Override
    protected void onLoadMore() {

    }

    @Override
    protected View getHeaderView() {
        return listview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("requsetCode " + requestCode + " resultCode " + resultCode);
        // RESULT_OK comes back from binding; result code 6 carries an index extra and a NotesBean
        // for one row.
        if (resultCode == Activity.RESULT_OK) {
            Logger.d("手机号码绑定成功....");
            userInfo = CacheManager.getUserInfo();
            // 绑定成功刷新数据
            if (userInfo == null || TextUtils.isEmpty(userInfo.getPhone())) {
                showBindPhoneError("绑定手机失败。");
                return;
            }
            mobile = userInfo.getPhone();
            requestData();
        } else if (resultCode == 6) {
            if (data != null) {
                int index = data.getIntExtra("index", -1);
                // The row is found by a tag equal to its index; if that row is not attached to the
                // list, findViewWithTag returns null and only the data update below happens.
                View view = listview.findViewWithTag(index);
                if (view != null) {
                    Button btn = (Button) view.findViewById(R.id.btn_add_reord);
                    if (btn != null) {
                        btn.setText("查看笔记");
                        btn.setSelected(true);
                    }
                }
                // Null when the extra is absent, in which case the item's notes are set to null.
                NotesBean notes = (NotesBean) data.getSerializableExtra("notesbean");
                // Index -1, the default when the extra is missing, or a null appointList skips
                // the data update.
                if (appointList != null && index >= 0 && index < appointList.size()) {
                    LookCommtListBean lookCommtListBean = appointList.get(index);
                    lookCommtListBean.setNotes(notes);
                    // Redraws the rows from the changed item so the note state survives row reuse.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Stops refreshing and shows the message with a bind button; the binding screen is opened for
     * result so onActivityResult can refresh the mobile and reload.
     */
    private void showBindPhoneError(String strError) {
        super.stopRefreshing();
        valtavanFrameLayout.showMessageWithButton(strError, "去绑定手机", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ThirdLoginBindMobileActivity.class);
                intent.putExtra("from", MyAppointListOfSecondFragment.class.getSimpleName());
                startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * 加载预约记录
     */
    private void loadAppointRecords() {

        // Only the mobile number is sent and no paging fields are read back, so one response fills
        // the list.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);


        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(AppointService.class)
                .getAppointRecords(UrlParamsUtils.buildUrlParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(getActivity()))
                .subscribe(new Observer<QFJSONResult<CommonResponseModel<LookCommtListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("requestAppointmentRecords onSubscribe()");
                    }

                    @Override
                    public void onNext(QFJSONResult<CommonResponseModel<LookCommtListBean>> result) {
                        stopRefreshing();
                        // A null response shows the network error, an unsuccessful one shows the
                        // server's message, and an empty success shows a no-records message with a
                        // button to the second-hand house list.
                        if (result != null) {
                            if (result.isSucceed()) {
                                CommonResponseModel<LookCommtListBean> data = result.getResult();
                                if (data != null && data.getList() != null && !data.getList().isEmpty()) {

                                    appointList = data.getList();

                                    setData(data.getList());

                                } else {

                                    valtavanFrameLayout.showMessageWithButton("没有找到您的预约记录。", "去选房", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                }

                            } else {
                                MyAppointListOfSecondFragment.this.showErrorMessage(result.getMessage());
                            }
                        } else {

                            MyAppointListOfSecondFragment.this.showNetworkError();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls the base class's network error view directly and logs the
                        // throwable.
                        MyAppointListOfSecondFragment.super.showNetworkError();
                        Logger.d("失败啦....." + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("requestAppointmentRecords onComplete()");
                    }
                });
    }


    /**
     * 预约成功后的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportAppointSuccess(AppointReportEvent appointReportEvent) {
        // Delivered on the main thread; only an event whose getAppointed() is true shows the
        // loading view and refreshes the list.
        if (appointReportEvent != null && appointReportEvent.getAppointed()) {
            valtavanFrameLayout.showLoadingView();
            onRefresh();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returns true for the base class's event-bus switch; onReportAppointSuccess depends on
        // this fragment receiving events.
        return true;
    }

    /**
     * 打电话权限的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The dispatcher only acts on its own call-phone request code and ignores every other
        // code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        MyAppointListOfSecondFragmentPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void requestData() {

        loadAppointRecords();

    }


    protected void initView() {
        // The adapter gets this fragment plus onCallPhone as its call callback, and the next line
        // makes the fragment its look-house listener.
        adapter = new MyAppointListAdapter(this, this::onCallPhone);
        listview.setAdapter((MyAppointListAdapter) adapter);
        ((MyAppointListAdapter) adapter).setLookHouseListener(this);
        // No cached user finishes the host activity; a user without a phone sees the bind prompt
        // and mobile stays unset.
        userInfo = CacheManager.getUserInfo();

        if (userInfo != null) {

            if (!TextUtils.isEmpty(userInfo.getPhone())) {

                mobile = userInfo.getPhone();

                requestData();

            } else {
                showBindPhoneError("您的账号未绑定手机，请绑定手机后再来查看。");
            }
        } else {
            activity.finish();
        }

    }

    @Override
    public void onAppointCancelled(String message) {
        Logger.d("cancelBookSucess  !!!!!!!!!!!!!!!!!");
        // Cancelling and restoring an appointment both end in a full refresh of the list.
        onRefresh();
    }

    @Override
    public void onAppointRestored(String message) {
        super.onRefresh();
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void callPhone(String phoneNum) {
        CallPhoneManager.callPhone(activity, phoneNum);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showPermissionDenied() {
        // Shown when the user denies the permission without choosing never-ask-again.
        NToast.showToast(activity, "拒绝后无法打电话");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showPermissionSettingsDialog() {
        // Shown after a never-ask-again denial; the positive button closes the dialog and opens
        // this app's settings screen.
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

    @Override
    public <T> void onSuccess(String message, T data) {
        // Any success reported by the adapter refreshes the list.
        onRefresh();
    }

    @Override
    public void onCallPhone(String phone) {
        // An empty number does nothing; for "400-123" the dialog shows "拨打400转123" and the number
        // dialed is "400123".
        if (!TextUtils.isEmpty(phone)) {
            CallPhoneManager.showCallConfirmDialog(activity, "拨打" + phone.replace("-", "转"), phone.replace("-", ""), new CallPhoneManager.CallPhoneListener() {
                @Override
                public void onCallConfirmed(String callPhoneNum) {
                    AnalyticsUtil.sendContactPhoneEvent(activity, "我的预约带看列表", null, null);
                    // The analytics event is sent on confirmation, before the permission check and
                    // whether or not the call is then allowed.
                    MyAppointListOfSecondFragmentPermissionsDispatcher.callPhoneWithCheck(MyAppointListOfSecondFragment.this, callPhoneNum);
                }
            });
        }
    }
}
