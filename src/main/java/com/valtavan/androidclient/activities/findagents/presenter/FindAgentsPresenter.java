/*
 * Fetches one page of agents from the find-agents URL and reports the outcome to the listener
 * stored by updateView. loadAgents builds GET parameters, leaving out empty filters, and sends
 * them through OkHttpUtils. The callback parses the body with Gson into
 * QFJSONResult<FindAgentsResponse>. Each outcome calls the listener that is current when the
 * response arrives, so updateView must run first or results are dropped.
 */
package com.valtavan.androidclient.activities.findagents.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.framework.BasePresenter;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.findAgents.FindAgentsResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FindAgentsPresenter extends BasePresenter<OnShowFindAgentsListener> {

    /**
     * Read at callback time rather than captured per request, so changing it with updateView
     * redirects replies to requests already in flight, and setting null silences them.
     */
    private OnShowFindAgentsListener listener;

    @Override
    public void updateView(OnShowFindAgentsListener listener) {
        this.listener = listener;
    }

    /**
     * A page always asks for 20 items. Each string filter is sent only when it is non-null and
     * non-empty. erpScoreLevel goes out under the key "order", not its own name.
     */
    public void loadAgents(int currentPage,
                           String businessId,
                           String areaId,
                           String erpScoreLevel,
                           String keyword,
                           double latitude,
                           double longitude) {
        String url = IUrlRes.getFindAgentsUrl();
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "20");
        if (!TextUtils.isEmpty(businessId)) {
            params.put("businessId", businessId);
        }
        if (!TextUtils.isEmpty(areaId)) {
            params.put("areaId", areaId);
        }
        if (!TextUtils.isEmpty(erpScoreLevel)) {
            params.put("order", erpScoreLevel);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        // -1.0 marks an unknown position, and both coordinates must differ from it to be sent. For
        // example, latitude 22.5 with longitude -1.0 sends neither.
        if (-1.0 != latitude && -1.0 != longitude) {
            params.put("latitude", "" + latitude);
            params.put("longitude", "" + longitude);
        }
        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read fully into a string here, before Gson parses it.
                        String json = response.body().string();
                        Gson gson = new Gson();
                        TypeToken<QFJSONResult<FindAgentsResponse>> typeToken = new TypeToken<QFJSONResult<FindAgentsResponse>>() {
                        };
                        return gson.fromJson(json, typeToken.getType());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }

                    // There are three failure paths: a null result, isSucceed false, or a
                    // successful result whose payload is null. Each reports onLoadFailed. Only a
                    // non-null FindAgentsResponse reaches onAgentsLoaded.
                    @Override
                    public void onResponse(Object response, int id) {
                        QFJSONResult qfjsonResult = (QFJSONResult) response;
                        if (qfjsonResult != null && qfjsonResult.isSucceed()) {
                            if (listener != null) {
                                FindAgentsResponse findAgentsResponse = (FindAgentsResponse) qfjsonResult.getResult();
                                if (findAgentsResponse != null) {
                                    listener.onAgentsLoaded(findAgentsResponse);
                                } else {
                                    listener.onLoadFailed();
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onLoadFailed();
                            }
                        }
                    }
                });
    }
}
