/*
 * Shows the signed-in user's new-house appointments as a paged pull-to-refresh list. Once the
 * activity is created, initListAndLoad installs the adapter and click listener and reads the
 * cached user. It then loads the first page, asks the user to bind a phone, or finishes the
 * activity when no user is cached. loadAppointList sends userId, pageSize and currentPage, copies
 * the server's current page and page count into the inherited paging fields, and hands the list to
 * setData. onLoadMore and requestData both go through that same request, and a RESULT_OK return
 * from the binding screen rechecks the phone and reloads.
 */
package com.valtavan.androidclient.activities.appoint.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindString;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.appoint.adapter.AppointNewHouseListAdapter;
import com.valtavan.androidclient.activities.appoint.impl.AppointListNewHouseService;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.baselibrary.fragment.BasePtrPullToRefreshFragment;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.appoint.AppointListBean;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.user.map.R;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的预约，新房列表
 */
public class MyAppointListOfNewHouseFragment extends BasePtrPullToRefreshFragment implements AdapterView.OnItemClickListener {

    /**
     * Set only in initListAndLoad, from the cached user, and sent as the "userId" query parameter
     * on every page request.
     */
    private String userId;

    /**
     * Filled from string resources by MyAppointListOfNewHouseFragment_ViewBinding; shown when the
     * response is null or not successful.
     */
    @BindString(R.string.text_parse_error)
    String parseError;
    @BindString(R.string.text_reload)
    String reload;


    /**
     * Request code for the phone-binding screen; onActivityResult never compares it, so any
     * RESULT_OK result leads to the phone recheck.
     */
    private final int requestCode = 18;

    /**
     * 初始化监听器
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here because initListAndLoad needs the hosting activity, both for the
        // adapter and for activity.finish() when no user is cached.
        initListAndLoad();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("requsetCode " + requestCode + " resultCode " + resultCode);
        // Only RESULT_OK is acted on; other result codes leave the current message or list in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            Logger.d("手机号码绑定成功....");
            UserInfo userInfo = CacheManager.getUserInfo();

            // The cached user is read again because binding may have changed it; a phone that is
            // still empty shows the bind prompt again instead of requesting data.
            if (userInfo == null || TextUtils.isEmpty(userInfo.getPhone())) {
                showBindPhoneError("您的账号未绑定手机，请绑定手机后再来查看。");
                return;
            }
            requestData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.d("onItemClick: position  =" + position);
        // Rows without a new-house object are ignored; otherwise the detail screen gets the
        // project id as loupanId and its city under the cache city key.
        AppointListBean itemBean = (AppointListBean) parent.getAdapter().getItem(position);

        if (itemBean != null && itemBean.getApiNewhouse() != null) {

            Intent intent = new Intent(activity, QFNewHouseDetailActivity.class);
            intent.putExtra("loupanId", itemBean.getApiNewhouse().getId());
            intent.putExtra(CacheManager.Keys.CITY, itemBean.getApiNewhouse().getRoomCity());
            startActivity(intent);
        }
    }


    /**
     * Stops the refresh indicator and replaces the list area with the message and a bind button;
     * the button opens the binding screen for result so onActivityResult can reload afterwards.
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
     * Runs the request on the io scheduler, delivers on the main thread and binds the subscription
     * to the activity lifecycle through RxLifecycleUtils; every result path calls stopRefreshing
     * or shows a message.
     */
    private void loadAppointList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageSize", pageSize);
        map.put("currentPage", String.valueOf(currentPage));

        RetrofitUtil
                .getInstance()
                .getRetrofit()
                .create(AppointListNewHouseService.class)
                .queryNewHouseAppointList(UrlParamsUtils.buildUrlParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(getActivity()))
                .subscribe(new Observer<QFJSONResult<CommonResponseModel<AppointListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("entrustdetail onSubscribe()");
                    }

                    @Override
                    public void onNext(QFJSONResult<CommonResponseModel<AppointListBean>> qfJsonResult) {
                        Logger.d("entrustdetail onComplete()");
                        stopRefreshing();
                        // A null or unsuccessful response shows parseError, a successful one with
                        // no result shows a network message, and only a result reaches the paging
                        // and list code.
                        if (null != qfJsonResult && qfJsonResult.isSucceed()) {
                            CommonResponseModel<AppointListBean> result = qfJsonResult.getResult();
                            if (result != null) {
                                // The server's numbers overwrite the local paging state, so the
                                // next onLoadMore sends whatever currentPage the server returned
                                // here.
                                currentPage = result.getCurrentPage();
                                pageCount = result.getPageCount();
                                Logger.d("onNext:   pageCount = [" + pageCount + "]");
                                List<AppointListBean> data = result.getList();
                                // A null or empty list, on any page, replaces the list with a
                                // no-records message and a button that opens the new-house list.
                                if (data == null || data.isEmpty()) {
                                    valtavanFrameLayout.showMessageWithButton("没有找到您的预约记录。", "去选房", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(activity, QFNewhouseListActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    setData(data);
                                }
                            } else {
                                showErrorMessage("网络错误");
                            }
                        } else {
                            showErrorMessage(parseError);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure raised by the stream shows the same network message; the
                        // throwable itself is not logged.
                        showErrorMessage("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }

    @Override
    protected View getHeaderView() {
        // The list view itself is handed to the base class as its header view.
        return listview;
    }

    @Override
    protected void onLoadMore() {
        Logger.d("onLoadMoreListView:   " + pageCount);
        // No comparison with pageCount happens here; the request simply uses the currentPage last
        // stored from the server.
        requestData();
    }

    @Override
    protected void requestData() {
        loadAppointList();
    }

    protected void initListAndLoad() {

        // Sets a light grey background on the list.
        listview.setBackground(new ColorDrawable(getResources().getColor(R.color.grey_f5f5f5)));

        adapter = new AppointNewHouseListAdapter(activity);

        listview.setAdapter((AppointNewHouseListAdapter) adapter);

        listview.setOnItemClickListener(this);

        // Without a cached user the host activity is finished; with one, userId is set even when
        // the phone is empty, so a later reload after binding can use it.
        UserInfo userInfo = CacheManager.getUserInfo();

        if (userInfo != null) {

            userId = userInfo.getId();

            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                loadAppointList();
            } else {
                showBindPhoneError("您的账号未绑定手机，请绑定手机后再来查看。");
            }

        } else {
            activity.finish();
        }

    }


}
