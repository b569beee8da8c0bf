/*
 * Sends the overseas listing request and hands the result to the OkRequestCallback given to the
 * constructor. The ten filter strings become query parameters on the room list URL, and
 * OkHttpUtils sends a GET tagged with abroadListRequestId. The body is parsed with Gson into a
 * QFJSONResult of CommonResponseModel of AbroadListBean. On success the parsed result and the id
 * go to onResponseWithCode. On failure the id goes to onError as a string, so the receiver has to
 * parse it back to an int to tell requests apart.
 */
package com.valtavan.user.abroad.presenter;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.abroad.AbroadListBean;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.qinterface.OkRequestCallback;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class AbroadHomePageModel {

    private OkRequestCallback callback;
    /**
     * This id is attached to the request and returned in both callbacks. Listeners switch on it,
     * so it must not clash with other request ids they handle.
     */
    public static final int abroadListRequestId = 1;

    public AbroadHomePageModel(OkRequestCallback callback) {
        this.callback = callback;
    }

    /**
     * 请求海外房源列表
     */
    public void requestAbroadList(String countryShortName, String cityShortName, String countryNameZh, String bizType, String priceBiRen, String beds, String areaId, String areaName, String pageIndex, String pageSize) {
        // The arguments go to RequestParamsHelper in the order they arrive. Because they are all
        // Strings, swapping two of them at the call site still compiles but sends the wrong
        // filter.
        String url = UrlUtils.appendParams(IUrlRes.getRoomListPathUrl(), RequestParamsHelper.buildAbroadListParams(countryShortName, cityShortName, countryNameZh, bizType, priceBiRen, beds, areaId, areaName, pageIndex, pageSize));
        Logger.d("请求海外站列表的URl  " + url);
        OkHttpUtils
                .get()
                .id(abroadListRequestId)
                .url(url)
                .build()
                .execute(new Callback<QFJSONResult<CommonResponseModel<AbroadListBean>>>() {
                    @Override
                    public QFJSONResult<CommonResponseModel<AbroadListBean>> parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read and parsed here, so onResponse receives the typed
                        // result and not raw text.
                        String content = response.body().string();
                        return GsonUtils.fromJsonResult(content, new TypeToken<QFJSONResult<CommonResponseModel<AbroadListBean>>>() {
                        }.getType());
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        // The numeric id travels as its decimal string.
                        // AbroadListPresenter.onError turns it back into an int with
                        // Integer.parseInt.
                        callback.onError(String.valueOf(requestId));
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<CommonResponseModel<AbroadListBean>> response, int requestId) {
                        callback.onResponseWithCode(response, requestId);
                    }
                });
    }
}
