/*
 * Loads the current user's Qchat info with an OkHttpUtils GET and passes it to a listener.
 * parseNetworkResponse runs first: it reads the body and lets Gson build a
 * QFJSONResult<QchatInfoResponse>. Whatever it returns is the object that onResponse receives and
 * casts back. The listener comes from setView, and every callback checks it for null, so results
 * are dropped while no listener is set.
 */
package presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.framework.BasePresenter;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.qchat.QchatInfoResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import impl.OnQueryQchatInfoListener;

import okhttp3.Call;
import okhttp3.Response;

public class QueryQchatInfoPresenter extends BasePresenter<OnQueryQchatInfoListener> {

    private OnQueryQchatInfoListener listener;

    public QueryQchatInfoPresenter(Context context) {
        super(context);
    }

    public void queryQchatInfo() {
        String url = IUrlRes.getUserQchatInfoUrl();
        OkHttpUtils.get().url(url)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (listener != null) {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // This cast holds because parseNetworkResponse returns a QFJSONResult, or
                        // null, for this request.
                        QFJSONResult result = (QFJSONResult) response;
                        // A null parse result, such as a body of JSON null, and a response whose
                        // success flag is false both go to onError.
                        if (result != null && result.isSucceed()) {
                            if (listener != null) {
                                // The payload is already a QchatInfoResponse because of the
                                // TypeToken used during parsing, so this cast matches it.
                                listener.onQchatInfoLoaded((QchatInfoResponse) result.getResult());
                            }
                        } else {
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The body can only be read once, so it is read once and kept in a local
                        // string.
                        String body = response.body().string();
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic argument, so Gson builds the nested
                        // result as QchatInfoResponse and not as a generic map.
                        QFJSONResult<QchatInfoResponse> result =
                                gson.fromJson(body, new TypeToken<QFJSONResult<QchatInfoResponse>>() {
                                }.getType());
                        return result;
                    }
                });
    }

    @Override
    public void setView(OnQueryQchatInfoListener listener) {
        // The listener is only stored here and read when a response or error arrives, so it can be
        // set before or after queryQchatInfo is called.
        this.listener = listener;
    }
}
