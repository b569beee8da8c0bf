/*
 * Shows the user's new-house appointments in a paged pull-to-refresh list, loaded through a
 * Retrofit service with RxJava and requested by user id and page. initData sets up the list and
 * loads it only when the cached user has a phone number; without one it shows a bind-phone prompt,
 * whose result returns through onActivityResult. Each response stores currentPage and pageCount
 * before its rows reach setData. Tapping a row opens the detail screen of that appointment's
 * new-house project.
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

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.appoint.adapter.AppointNewHouseListAdapter;
import com.valtavan.androidclient.activities.appoint.impl.AppointListNewHouseService;
import com.valtavan.baselibrary.fragment.BasePtrPullToRefreshFragment;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.appoint.AppointListBean;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.UrlParamsUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class AppointListNewHouseFragment extends BasePtrPullToRefreshFragment implements AdapterView.OnItemClickListener {


    /**
     * Sent as the userId parameter and set from the cached user in initData. The phone number only
     * decides whether a request is made at all.
     */
    private String userId;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    protected void initData() {
        listview.setBackground(new ColorDrawable(getResources().getColor(R.color.grey_f5f5f5)));
        adapter = new AppointNewHouseListAdapter(activity);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        final UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getId();
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                requestAppointList();
            } else {
                showBindMobileView("您的帐号未绑定手机，请绑定手机后再来查看。");
            }
        } else {
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requsetCode, int resultCode, Intent data) {
        super.onActivityResult(requsetCode, resultCode, data);
        Logger.d("requsetCode " + requsetCode + " resultCode " + resultCode);
        // The branch depends on resultCode alone, so RESULT_OK from any child screen re-reads the
        // cached user and requests only if a phone number is now present. userId keeps the value
        // read in initData.
        if (resultCode == Activity.RESULT_OK) {
            Logger.d("手机号码绑定成功....");

            UserInfo userInfo = (UserInfo) CacheManager.get(CacheManager.Keys.USER_INFO);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
                requestData();
            } else {
                showBindMobileView("您的帐号未绑定手机，请绑定手机后再来查看。");
            }
        }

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
     * Load-more reuses the same request. The page it sends is whatever currentPage holds, and each
     * response sets that value.
     */
    @Override
    protected void onLoadMore() {
        Logger.d("onLoadMoreListView:   " + pageCount);
        requestData();
    }

    private void requestAppointList() {
        // Every value must be a string: currentPage is converted with + "", and pageSize goes in
        // as it is. UrlParamsUtils turns the map into the service's parameter argument.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageSize", pageSize);
        map.put("currentPage", currentPage + "");
        // The request runs on an io thread and results arrive on the main thread, which lets
        // handleResult change views.
        RetrofitUtil.getInstance().getRetrofit()
                .create(AppointListNewHouseService.class)
                .queryNewHouseAppointList(UrlParamsUtils.buildUrlParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QFJSONResult<CommonResponseModel<AppointListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("entrustdetail onSubscribe()");
                    }

                    @Override
                    public void onNext(QFJSONResult<CommonResponseModel<AppointListBean>> result) {
                        handleResult(result);
                    }

                    private void handleResult(QFJSONResult<CommonResponseModel<AppointListBean>> result) {
                        Logger.d("entrustdetail onComplete()");
                        // Refreshing stops before any branch runs. A successful result with a
                        // model copies its page counters even when its list is empty.
                        stopRefreshing();
                        if (result != null && result.isSucceed()) {
                            CommonResponseModel<AppointListBean> commonResponseModel = result.getResult();
                            if (commonResponseModel != null) {
                                currentPage = commonResponseModel.getCurrentPage();
                                pageCount = commonResponseModel.getPageCount();
                                Logger.d("onNext:   pageCount = [" + pageCount + "]");
                                List<AppointListBean> pageModelList = commonResponseModel.getList();
                                // A null or empty list shows the empty state, whose button opens
                                // the new-house list screen.
                                if (pageModelList != null && !pageModelList.isEmpty()) {
                                    setData(pageModelList);
                                } else {
                                    valtavanFrameLayout.showSingleButton("没有找到您的预约记录。",
                                            "去选房", v -> {
                                                Intent intent = new Intent(activity, QFNewhouseListActivity.class);
                                                startActivity(intent);
                                            });
                                }
                            } else {
                                // A successful result with no model shows the network error text.
                                // A null or unsuccessful result shows the bound parseError string.
                                showError("网络错误");
                            }
                        } else {
                            showError(parseError);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request and conversion failures show the network error text.
                        showError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }

    private void showBindMobileView(String msg) {
        super.stopRefreshing();
        valtavanFrameLayout.showSingleButton(msg,
                "去绑定手机", v -> {
                    Intent intent = new Intent(activity, ThirdLoginBindMobileActivity.class);
                    // Passes AppointListHouseFragment's simple name as the from extra, the same
                    // value the house fragment sends, and starts the bind screen with
                    // newHouseRequestCode.
                    intent.putExtra("from", AppointListHouseFragment.class.getSimpleName());
                    startActivityForResult(intent, newHouseRequestCode);
                });
    }

    private final int newHouseRequestCode = 18;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.d("onItemClick: position  =" + position);
        // The item is read through parent.getAdapter(), so the position still matches when the
        // ListView wraps the adapter with header views.
        AppointListBean bean = (AppointListBean) parent.getAdapter().getItem(position);
        // Rows without a new-house project are ignored. Otherwise the project's id and city are
        // passed to the detail screen as extras.
        if (bean != null && bean.getApiNewhouse() != null) {
            Intent intent = new Intent(activity, QFNewHouseDetailActivity.class);
            intent.putExtra("loupanId", bean.getApiNewhouse().getId());
            intent.putExtra(CacheManager.Keys.CITY, bean.getApiNewhouse().getRoomCity());
            startActivity(intent);
        }
    }

    /**
     * AppointListNewHouseFragment_ViewBinding fills these from string resources when views are
     * bound. parseError is the text shown for unsuccessful results.
     */
    @BindString(R.string.text_parse_error)
    String parseError;
    @BindString(R.string.text_reload)
    String reload;
}
