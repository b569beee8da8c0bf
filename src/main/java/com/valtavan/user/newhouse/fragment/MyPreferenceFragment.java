/*
 * Lists, page by page, the group-buy garden entries tied to the phone number of the cached user,
 * inside a pull-to-refresh list. onActivityCreated runs initListAndLoad, which sets the adapter
 * and starts the first load. requestData and onLoadMore reuse the same loader, which reads the
 * base class's currentPage. The JSON body is parsed with Gson in parseNetworkResponse, and its
 * return value is what onResponse receives and casts. onResponse then stores pageCount for paging
 * and passes the list to setData. Without a phone number, no request is sent and only the refresh
 * indicator is stopped.
 */
package com.valtavan.user.newhouse.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.fragment.BasePtrPullToRefreshFragment;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.pojo.newhouse.PreferentialGardenBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.activities.newHouse.adapter.MyNewHousePreferenceAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyPreferenceFragment extends BasePtrPullToRefreshFragment {

    private void loadPreferences() {
        String url = IUrlRes.getUserGroupBuyListUrl();
        UserInfo userInfo = CacheManager.getUserInfo();
        // phone starts empty, so a missing user and a user without a phone both take the early
        // return below.
        String phone = "";
        if (userInfo != null) {
            phone = userInfo.getPhone();
        }
        if (TextUtils.isEmpty(phone)) {
            // Stopping the refresh here keeps the indicator from spinning when no request will
            // ever answer.
            stopRefreshing();
            return;
        }
        OkHttpUtils
                .get()
                .url(url)
                .addParams("phone", phone)
                .addParams("currentPage", currentPage + "")
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // showNetworkError stops the refresh indicator too.
                        showNetworkError();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The refresh is stopped before the result is checked, so both the empty
                        // path and the data path end the indicator.
                        stopRefreshing();
                        QFJSONResult<CommonResponseModel<PreferentialGardenBean>>
                                result = (QFJSONResult<CommonResponseModel<PreferentialGardenBean>>) response;
                        // A null result, a failed flag, a missing result body or a missing list
                        // are all treated as "no data".
                        if (result == null
                                || !result.isSucceed()
                                || result.getResult() == null
                                || result.getResult().getList() == null) {
                            // On the first page, the frame layout's empty screen replaces the
                            // list. On later pages, the base class's showEmpty is used and rows
                            // already shown are kept.
                            if (currentPage == 1) {
                                valtavanFrameLayout.showEmptyLayout();
                            } else {
                                showEmpty();
                            }
                            return;
                        }
                        // pageCount is stored for the base class's load-more handling before the
                        // rows are handed over.
                        pageCount = result.getResult().getPageCount();
                        List<PreferentialGardenBean> list = result.getResult().getList();
                        setData(list);
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {

                        // The generic TypeToken keeps the nested type parameters, so Gson builds
                        // PreferentialGardenBean items rather than untyped maps.
                        QFJSONResult<CommonResponseModel<PreferentialGardenBean>> result = new Gson()
                                .fromJson(response
                                                .body()
                                                .string(),
                                        new TypeToken<QFJSONResult<CommonResponseModel<PreferentialGardenBean>>>() {
                                        }.getType());
                        return result;

                    }
                });

    }

    @Override
    protected View getHeaderView() {
        return listview;
    }

    @Override
    protected void onLoadMore() {
        loadPreferences();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListAndLoad();
    }

    @Override
    protected void requestData() {
        loadPreferences();
    }

    @Override
    protected void showNetworkError() {
        showErrorMessage("网络开了小差");
    }

    /**
     * The adapter is created and attached before the first load, so the callback that delivers
     * data already has an adapter in place.
     */
    protected void initListAndLoad() {
        adapter = new MyNewHousePreferenceAdapter(activity);
        listview.setAdapter(adapter);
        loadPreferences();
    }
}
