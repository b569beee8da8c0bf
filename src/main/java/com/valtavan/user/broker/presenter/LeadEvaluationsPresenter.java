/*
 * Loads one page of evaluations for a broker account with OkHttpUtils and reports the outcome to a
 * listener set through setView. loadEvaluations builds a fixed set of query parameters and issues
 * a GET. parseNetworkResponse turns the body into a typed QFJSONResult, and onResponse then
 * chooses between showEvaluations and onError. Every listener call is guarded by a null check, so
 * no listener means the result is dropped.
 */
package com.valtavan.user.broker.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.framework.BasePresenter;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.mine.look.EvaluateionBean;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.user.broker.presenter.impl.OnShowLeadEvaluationsListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LeadEvaluationsPresenter extends BasePresenter<OnShowLeadEvaluationsListener> {
    private OnShowLeadEvaluationsListener listener;

    public LeadEvaluationsPresenter(Context context) {
        super(context);
    }

    /**
     * The listener is kept in this class's own field, and that field is what the request callbacks
     * read. A request that finishes before setView is called is silently ignored.
     */
    @Override
    public void setView(OnShowLeadEvaluationsListener view) {
        this.listener = view;
    }

    public void loadEvaluations(String accountId, int currentPage, String order) {
        String url = IUrlRes.getLeadEvaluationsUrl();
        Map<String, String> map = new HashMap<>();
        // Every value is sent as a string: currentPage 3 becomes "3". The page size is always
        // "20", and accountId and order are passed through unchanged.
        map.put("currentPage", currentPage+"");
        map.put("pageSize","20");
        map.put("accountId",accountId);
        map.put("order",order);
        OkHttpUtils.get()
                .url(url)
                .params(map)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The body can only be read once, so it is read a single time into a
                        // string. The anonymous TypeToken keeps the nested generic type so Gson
                        // can build the full QFJSONResult<CommonResponseModel<EvaluateionBean>>.
                        String jsonString = response.body().string();
                        QFJSONResult<CommonResponseModel<EvaluateionBean>> result =
                                GsonUtils.fromJson(jsonString, new TypeToken<QFJSONResult<CommonResponseModel<EvaluateionBean>>>(){}.getType());
                        return result;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (listener != null) {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        QFJSONResult<CommonResponseModel<EvaluateionBean>> result = (QFJSONResult<CommonResponseModel<EvaluateionBean>>) response;
                        // showEvaluations runs only when the reply is non-null, marked successful
                        // and carries a payload. A failed reply, a null reply, a null payload and
                        // a transport error all lead to the same argument-less onError.
                        if (result != null && result.isSucceed() && listener != null) {
                            if (result.getResult() != null) {
                                listener.showEvaluations(result.getResult());
                            } else {
                                listener.onError();
                            }
                        } else if(listener != null){
                            listener.onError();
                        }
                    }
        });
    }
}
