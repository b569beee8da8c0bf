/*
 * Sends a fire-and-forget GET with the given id as its only parameter to the analytics URL, and
 * skips null or empty ids. The body is parsed with Gson into a ReturnResult and passed to
 * onResult, which does nothing. Network errors are printed and never reach the caller. Exceptions
 * thrown while building or starting the request are only logged.
 */
package com.valtavan.androidclient.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ServerAnalyticsUtil {

    public static void sendServerAnalytics(final String id) {
        try {
            // A null or empty id would send a meaningless request, so the method returns before
            // any network work.
            if (TextUtils.isEmpty(id)) {
                return;
            }
            OkHttpUtils.get()
                    .addParams("id", id)
                    .url(IUrlRes.getServerAnalyticsUrl())
                    .build()
                    .execute(new Callback() {

                        @Override
                        public void onResponse(Object response, int id) {
                            onResult((ReturnResult) response, id);
                        }

                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws Exception {
                            return parseReturnResult(response, id);
                        }

                        public ReturnResult<Object> parseReturnResult(Response response, int id) throws Exception {
                            // Reads the whole body as a string; a body that does not match
                            // ReturnResult makes Gson throw, which the library reports through
                            // onError.
                            return (ReturnResult<Object>) Utils.GsonUtl.<Object>fromJson(response.body().string(), new TypeToken<ReturnResult<Object>>() {
                            }.getType());
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failures are only printed, so callers get no signal that the request
                            // failed.
                            e.printStackTrace();
                        }

                        public void onResult(ReturnResult<Object> result, int id) {
                        }
                    });
        } catch (Exception e) {
            Logger.i(e.toString());
        }
    }
}
