/*
 * Issues two GET requests through OkHttpUtils, one for the overseas home page and one for a
 * filtered, paged list. Each response body is parsed with Gson into its typed response, and the
 * result goes to the single OkRequestCallback supplied at construction. Each request is tagged
 * with its own id constant, and the callback receives that id back, so a caller using one callback
 * for both can tell them apart. Both requests send the same version header.
 */
package com.valtavan.androidclient.activities.abroad.model;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.abroad.bean.AbroadHomeResponse;
import com.valtavan.androidclient.activities.abroad.bean.AbroadListResponse;
import com.valtavan.androidclient.activities.secondHandHouse.OkRequestCallback;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class AbroadHomePageModel {

    /**
     * Shared by both requests and called with no null check on both the success and the error
     * path, so it must be non-null.
     */
    private OkRequestCallback requestCallback;

    /**
     * Passed to .id() and returned as the id argument in onResponse and onError. The value is 0
     * here and 1 for the list, and the two must stay distinct for callers to route results.
     */
    public static final int HOME_TYPEID = 0;

    public static final int LIST_TYPEID = 1;

    public AbroadHomePageModel(OkRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }


    /**
     * The URL is used exactly as given, and no query parameters are added here.
     */
    public void requestAbroadHomePage(String homepageUrl) {
        Logger.d("海外首页   " + homepageUrl);

        OkHttpUtils
                .get()
                .id(HOME_TYPEID)
                .url(homepageUrl)
                .addHeader("version", "v6_7")
                .build()
                .execute(new Callback<AbroadHomeResponse>() {
                    @Override
                    public AbroadHomeResponse parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        // Gson returns null for an empty body, and that null would then reach
                        // requestSuccess as the response.
                        AbroadHomeResponse newHouseListItemBean = new Gson().fromJson(string, AbroadHomeResponse.class);
                        return newHouseListItemBean;
                    }

                    @Override
                    public void onResponse(AbroadHomeResponse response, int id) {
                        requestCallback.requestSuccess(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the request id reaches the callback, as the string "0" for this
                        // request. The exception itself is just printed.
                        requestCallback.requestError(String.valueOf(id));
                        e.printStackTrace();
                    }
                });
    }

    /**
     * All filters arrive as strings and are handed, in this fixed order, to
     * RequestParamsHelper.getAbroadListParam. Reordering the arguments here would send values
     * under the wrong parameter.
     */
    public void requestAbroadList(String currentPage,
                                  String pageSize,
                                  String country,
                                  String city,
                                  String price,
                                  String houseType,
                                  String houseStyle,
                                  String orderby,
                                  String fromPrice,
                                  String toPrice) {

        String newhouseListUrl = IUrlRes.getAbroadListUrl();
        // The built parameters are appended to the base list URL from IUrlRes before the request
        // is sent.
        String spliceUrl = UrlUtils.spliceUrl(newhouseListUrl, RequestParamsHelper.getAbroadListParam(
                currentPage, pageSize,
                country, city,
                price, houseType,
                houseStyle, orderby,
                fromPrice, toPrice
        ));

        Logger.d("请求海外站列表的URl  " + spliceUrl);

        OkHttpUtils
                .get()
                .id(LIST_TYPEID)
                .url(spliceUrl)
                .addHeader("version", "v6_7")
                .build()
                .execute(new Callback<AbroadListResponse>() {
                    @Override
                    public AbroadListResponse parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        AbroadListResponse houseListItemResponse = new Gson().fromJson(string, AbroadListResponse.class);
                        return houseListItemResponse;
                    }

                    @Override
                    public void onResponse(AbroadListResponse response, int id) {
                        requestCallback.requestSuccess(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback receives "1" here, which separates a failed list request
                        // from a failed home request.
                        requestCallback.requestError(String.valueOf(id));
                        e.printStackTrace();
                    }
                });
    }
}
