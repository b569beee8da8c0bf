/*
 * Requests the URL it is given, parses the body as a paged list result and reports to the one
 * listener set at construction. A succeeded response yields onSuccess with the item list. A
 * failure or error yields onError with a text.
 */
package com.valtavan.androidclient.activities.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.model.BillListItemBean;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Loads the invoice list of the logged-in user and hands the list of items to the listener.
 */
public class BillListPresenter {
    private BillListListener listener;

    public BillListPresenter(BillListListener listener) {
        this.listener = listener;
    }

    /**
     * The URL arrives complete from the caller, and no parameters are added here.
     */
    public void loadBillList(String url) {
        OkHttpUtils.get().url(url).build().execute(new Callback<QFJSONResult<CommonResponseModel<BillListItemBean>>>() {
            @Override
            public QFJSONResult<CommonResponseModel<BillListItemBean>> parseNetworkResponse(Response response, int id) throws Exception {
                return new com.google.gson.Gson().fromJson(response.body().string(),
                        new TypeToken<QFJSONResult<CommonResponseModel<BillListItemBean>>>() {
                        }.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Every transport or parse failure is reported with the same fixed text, and the
                // exception itself is dropped.
                listener.onError("网络错误");
            }

            @Override
            public void onResponse(QFJSONResult<CommonResponseModel<BillListItemBean>> response, int id) {
                if (response != null && response.isSucceed()) {
                    // A succeeded response without a result calls onSuccess(null), so the listener
                    // has to handle null.
                    List<BillListItemBean> list = response.getResult() == null ? null : response.getResult().getList();
                    listener.onSuccess(list);
                } else {
                    // A null response reports 网络错误; otherwise the server's own message is passed,
                    // which may itself be null.
                    listener.onError(response == null ? "网络错误" : response.getMessage());
                }
            }
        });
    }
}
