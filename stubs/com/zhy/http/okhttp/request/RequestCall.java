// Stands in for RequestCall of the okhttputils library (com.zhy.http.okhttp): one built request, sent
// either synchronously (execute()) or with a callback answered on the main thread (execute(Callback)).
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private Request request;
    private final int id;
    private Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public RequestCall cacheControl(CacheControl cacheControl) {
        request = request.newBuilder().cacheControl(cacheControl).build();
        return this;
    }

    public Call getCall() {
        if (call == null) call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        return call;
    }

    public Request getRequest() {
        return request;
    }

    public int getId() {
        return id;
    }

    public void execute(Callback callback) {
        if (callback != null) callback.onBefore(request, id);
        OkHttpUtils.getInstance().execute(this, callback);
    }

    public Response execute() throws IOException {
        return getCall().execute();
    }

    public void cancel() {
        if (call != null) call.cancel();
    }
}
