/*
 * Sends one chat message record to the server as query parameters on a GET to
 * IUrlRes.uploadIMChat(). The request runs through OkHttpUtils with a callback.
 * parseNetworkResponse turns the body into a ReturnResult with Gson and hands that object to
 * onResponse, which only logs whether isSucceed() held. Nothing is returned to the caller, and
 * failures are only logged, so the upload is not retried here.
 */
package com.valtavan.qfangmobile.im;

import com.eldetec.framework.network.utils.NLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.qchat.UploadIMMessage;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 上传Q聊消息
 */
public class IMAction {
    private static final String TAG = "IMAction";

    public enum UploadTypeEnum {
        TEXT,// 文本
        PICTURE,// 图片
        HOUSE,// 房源
        AUDIO// 语音
    }

    /**
     * 上传Q聊消息
     *
     * @param uploadIMMessage
     *            消息实体
     */
    public void uploadQchat(UploadIMMessage uploadIMMessage) {
        String reqUrl = IUrlRes.uploadIMChat();
        // Each of the fourteen message fields becomes one parameter under a fixed key name.
        Map<String, String> params = new HashMap<String, String>();
        params.put("personId", uploadIMMessage.getPersonId());
        params.put("msgType", uploadIMMessage.getMsgType());
        params.put("version", uploadIMMessage.getVersion());
        params.put("userPhone", uploadIMMessage.getUserPhone());
        params.put("msgReceiver", uploadIMMessage.getMsgReceiver());
        params.put("msgSender", uploadIMMessage.getMsgSender());
        params.put("msgDateCreated", uploadIMMessage.getMsgDateCreated());
        params.put("message", uploadIMMessage.getMessage());
        params.put("id", uploadIMMessage.getId());
        params.put("roomCity", uploadIMMessage.getRoomCity());
        params.put("roomType", uploadIMMessage.getRoomType());
        params.put("imageUri", uploadIMMessage.getImageUri());
        params.put("nickName", uploadIMMessage.getNickName());
        params.put("transType", uploadIMMessage.getTransType());
        OkHttpUtils.get().url(reqUrl).params(params).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                // A response body can be read only once, so the whole string is captured here
                // before parsing.
                String jsonResult = response.body().string();
                ReturnResult returnResult = new Gson().fromJson(jsonResult,
                        new TypeToken<ReturnResult>(){}.getType());
                return returnResult;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Request failures end here and are only logged; the message is not queued again.
                NLog.e(TAG, "上传消息失败");
            }

            @Override
            public void onResponse(Object response, int i) {
                // The cast relies on parseNetworkResponse returning a ReturnResult. A null result,
                // which Gson gives for an empty body, is reported as a failure.
                ReturnResult returnResult = (ReturnResult) response;
                if (returnResult != null && returnResult.isSucceed()) {
                    NLog.e(TAG, "上传Q聊消息成功");
                } else {
                    NLog.e(TAG, "上传Q聊消息失败");
                }
            }
        });
    }
}
