/*
 * Runs the four entrust operations of the operate dialog as asynchronous GETs on URLs the caller
 * builds in full: recover, cancel, request a price change, and toggle whether price-change records
 * are shown. Each request parses the body with Gson into a ReturnResult. A non-null result whose
 * isSucceed is true goes to the dialog's success callback; any other result, or a request error,
 * goes to its failure callback with a fixed message. requestShowPrice differs by using a typed
 * callback, passing the server's result string on success and preferring the server's message on
 * failure. The dialog reference is the only shared state.
 */
package com.valtavan.androidclient.activities.entrust.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.entrust.impl.EntrustOperateDialogImpl;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 恢复委托，取消委托，要求改价，对外展示改价记录 presenter
 */

public class EntustOperatePresenter {

    /**
     * Receives every outcome. It is never null-checked, so the constructor needs a non-null
     * dialog.
     */
    private EntrustOperateDialogImpl operateDialog;

    public EntustOperatePresenter(EntrustOperateDialogImpl operateDialog) {
        this.operateDialog = operateDialog;
    }

    /**
     * The url must already carry every parameter; nothing is added here.
     */
    public void recoverEntrust(String url){
        Logger.d("requestDetail 恢复 "+ url);
        OkHttpUtils.get().url(url).build().execute(new Callback() {
            @Override
            public void onResponse(Object response, int id) {
                // The cast holds because parseNetworkResponse below returns a
                // ReturnResult<Object>.
                applyRecoverResult((ReturnResult<Object>) response, id);
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return parseRecoverResponse(response, id);
            }

            public ReturnResult<Object> parseRecoverResponse(Response response, int id)
                    throws Exception {
                // response.body().string() reads the whole body and closes it, so the body can be
                // read only once.
                String content = response.body().string();
                Gson gson = new Gson();
                Type type = new TypeToken<ReturnResult<Object>>() {
                }.getType();

                return gson.fromJson(content, type);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // The exception's message is not shown; the dialog always gets the same fixed
                // failure text.
                operateDialog.onRecoverFailed("恢复委托失败");
            }

            public void applyRecoverResult(ReturnResult<Object> entity, int id) {
                // A null parse result, such as from an empty body, is reported as a failure.
                if (entity != null && entity.isSucceed()) {
                    operateDialog.onRecoverSuccess("恢复委托成功.");
                } else {
                    operateDialog.onRecoverFailed("恢复委托失败");
                }
            }
        });

    }

    /**
     * Same flow as recoverEntrust, reporting through the dialog's cancel callbacks.
     */
    public void cancelEntrust(String url){
        Logger.d("requestDetail 取消委托 "+ url);

        OkHttpUtils.get().url(url).build().execute(new Callback() {

            @Override
            public void onResponse(Object response, int id) {
                applyCancelResult((ReturnResult<Object>) response, id);
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return parseCancelResponse(response, id);
            }

            public ReturnResult<Object> parseCancelResponse(Response response, int id)
                    throws Exception {
                String content = response.body().string();
                Gson gson = new Gson();
                Type type = new TypeToken<ReturnResult<Object>>() {
                }.getType();

                return gson.fromJson(content, type);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                //取消委托
                e.printStackTrace();
                operateDialog.onCancelFailed("取消委托失败");
            }

            public void applyCancelResult(ReturnResult<Object> entity, int id) {
                if (entity != null && entity.isSucceed()) {
                    operateDialog.onCancelSuccess("取消委托成功.");
                } else {
                    // This branch covers both a null parse result and a server reply whose
                    // isSucceed is false, so the dialog cannot tell them apart.
                    operateDialog.onCancelFailed("取消委托失败");
                }
            }
        });
    }

    /**
     * Same flow again, reporting through the price-change callbacks.
     */
    public void requestPriceChange(String url){
        Logger.d("requestDetail 要求改价 "+ url);
        OkHttpUtils.get().url(url).build().execute(new Callback() {
            @Override
            public void onResponse(Object response, int id) {
                applyPriceChangeResult((ReturnResult<Object>) response, id);
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return parsePriceChangeResponse(response, id);
            }

            public ReturnResult<Object> parsePriceChangeResponse(Response response, int id)
                    throws Exception {
                String content = response.body().string();
                Gson gson = new Gson();
                Type type = new TypeToken<ReturnResult<Object>>() {
                }.getType();

                return gson.fromJson(content, type);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                operateDialog.onPriceChangeFailed("要求改价失败");
            }

            public void applyPriceChangeResult(ReturnResult<Object> entity, int id) {
                // As in the other operations, a null entity is reported as a failure.
                if (entity != null && entity.isSucceed()) {
                    operateDialog.onPriceChangeSuccess("要求改价成功.");
                } else {
                    operateDialog.onPriceChangeFailed("要求改价失败");
                }
            }
        });
    }

    /**
     * 切换是否对外展示改价记录; reported through showPublicPrice (with the record id the server
     * returns) or showPublicPriceError.
     */
    public void requestShowPrice(String url) {
        Logger.d("requestDetail 对外展示改价记录 " + url);
        // The typed callback lets onResponse take the parsed value without a cast.
        OkHttpUtils.get().url(url).build().execute(new Callback<ReturnResult<String>>() {
            @Override
            public ReturnResult<String> parseNetworkResponse(Response response, int id) throws Exception {
                Type type = new TypeToken<ReturnResult<String>>() {
                }.getType();
                return new Gson().fromJson(response.body().string(), type);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                operateDialog.showPublicPriceError("设置失败");
            }

            @Override
            public void onResponse(ReturnResult<String> entity, int id) {
                if (entity != null && entity.isSucceed()) {
                    // The server's result string is passed on as it is and may be null even on
                    // success.
                    operateDialog.showPublicPrice("设置成功", entity.getResult());
                } else {
                    // For example, a failed reply with message X shows X, while a null result or a
                    // null message falls back to 设置失败.
                    operateDialog.showPublicPriceError(entity != null && entity.getMessage() != null ? entity.getMessage() : "设置失败");
                }
            }
        });
    }
}
