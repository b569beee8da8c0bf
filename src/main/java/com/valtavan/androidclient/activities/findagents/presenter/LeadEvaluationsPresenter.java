/*
 * Fetches one page of evaluations for an account over HTTP GET and reports the outcome to the
 * registered OnShowLeadEvaluationsListener. The response body is parsed into a QFJSONResult
 * wrapping a CommonResponseModel of EvaluateionBean, and onResponse then picks between
 * onEvaluationsLoaded and onError.
 */
package com.valtavan.androidclient.activities.findagents.presenter;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.framework.BasePresenter;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.mine.look.EvaluateionBean;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LeadEvaluationsPresenter extends BasePresenter<OnShowLeadEvaluationsListener> {
    private OnShowLeadEvaluationsListener listener;

    @Override
    public void updateView(OnShowLeadEvaluationsListener view) {
        // Only one listener is kept; a later call replaces it.
        listener = view;
    }

    public void loadEvaluations(String accountId, int currentPage, String order) {
        String url = IUrlRes.getLeadEvaluationsUrl();

        Map<String, String> params = new HashMap<>();
        // Pages are fixed at 20 rows; for example, page 2 with order o1 sends currentPage=2,
        // pageSize=20, the accountId and order=o1.
        params.put("currentPage", currentPage + "");
        params.put("pageSize", "20");
        params.put("accountId", accountId);
        params.put("order", order);
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                QFJSONResult qfjsonResult = (QFJSONResult) response;
                // Data is passed on only when the result succeeded and carries a non-null payload;
                // every other case, including a transport failure, becomes onError. With no
                // listener registered, results are dropped.
                if (qfjsonResult != null && qfjsonResult.isSucceed()) {
                    if (listener != null) {
                        if (qfjsonResult.getResult() != null) {
                            listener.onEvaluationsLoaded((CommonResponseModel) qfjsonResult.getResult());
                        } else {
                            listener.onError();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read as a string and parsed with the full generic type; the object
                // returned here is what onResponse receives.
                final String result = response.body().string();
                return GsonUtils.fromJson(result, new TypeToken<QFJSONResult<CommonResponseModel<EvaluateionBean>>>() {
                }.getType());
            }
        });
    }
}
