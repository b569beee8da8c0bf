/*
 * Sends chat message records to the server over asynchronous OkHttpUtils POST requests: uploading
 * a message, updating the status of a request message, and deleting a message. Each call builds a
 * parameter map, posts it, parses the response body with Gson into a QFJSONResult and only logs
 * the outcome, so callers get no result back. Exceptions thrown while fetching the URL or building
 * the request are reported through ExceptionReportUtil and not rethrown. The class has no instance
 * fields, so calls share no state.
 */
package com.valtavan.androidclient.qchat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class IMAction {

    private static final String TAG = "IMAction";

    /**
     * Copies an UploadIMMessage into form parameters and uploads them; a null message does
     * nothing.
     */
    public void uploadMessage(UploadIMMessage message) {
        if (message == null) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        // messageUid, picture and duration are added only when non-empty, while the other fields
        // go into the map even when they are empty or null.
        if (!TextUtils.isEmpty(message.getMessageUid())) {
            params.put("messageUid", message.getMessageUid());
        }
        params.put("personId", message.getPersonId());
        params.put("personName", message.getPersonName());
        params.put("msgType", message.getMsgType());
        params.put("nickName", message.getNickName());
        params.put("transType", message.getTransType());
        params.put("userPhone", message.getUserPhone());
        params.put("msgReceiver", message.getMsgReceiver());
        params.put("msgSender", message.getMsgSender());
        params.put("msgDateCreated", message.getMsgDateCreated());
        params.put("message", message.getMessage());
        // Logs the full message text at debug level before the sender and receiver check, so it
        // appears even when no upload follows.
        Logger.d("上传到示例平台的消息内容message是"+message.getMessage());
        if (!TextUtils.isEmpty(message.getPicture())) {
            Logger.d("上传图片远程大图地址是"+message.getPicture());
            params.put("picture", message.getPicture());
        }
        if (!TextUtils.isEmpty(message.getDuration())) {
            params.put("duration", message.getDuration());
        }

        // The upload happens only when both sender and receiver are non-empty; with sender "a" and
        // receiver "", the map is built and then discarded without any log.
        if (!TextUtils.isEmpty(message.getMsgSender()) && !TextUtils.isEmpty(message
                .getMsgReceiver())) {

            uploadQChatMessage(params);
        }
    }

    /**
     * Posts one messageUid under the "messageUids" key together with requestResult; the outcome is
     * only logged and nothing is returned.
     */
    public void updateRequestStatus(String messageUid, String requestResult) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("messageUids", messageUid);
        map.put("requestResult", requestResult);
        String url;
        try {
            url = IUrlRes.getUpdateRequestStatusUrl();
            // Executing with a callback runs the request asynchronously, so network failures reach
            // onError rather than the catch block below.
            OkHttpUtils.post().url(url).params(map).build().execute(
                    new Callback<Object>() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Logger.d("uploadQchat onError" + e.getMessage());
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            // parseNetworkResponse returns either a QFJSONResult or null, so the
                            // instanceof check passes for every non-null response; null comes from
                            // Gson when the body is empty.
                            if (response ==
                                    null) {
                                Logger.e(TAG, "修改状态失败,返回为空");
                            } else if (response instanceof QFJSONResult) {
                                QFJSONResult result = (QFJSONResult) response;
                                if (result.isSucceed()) {
                                    Logger.e(TAG, "修改状态成功");
                                } else {
                                    Logger.e(TAG, "修改状态失败" + result.getStatus());
                                }
                            }
                        }

                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws
                                Exception {
                            // Reads the whole body as a string and maps it onto QFJSONResult; the
                            // returned object is what onResponse receives.
                            Gson gson = new Gson();
                            QFJSONResult responseResult =
                                    gson.fromJson(response.body().string(), new
                                            TypeToken<QFJSONResult>() {
                                            }.getType());
                            return responseResult;
                        }
                    });
        } catch (Exception e) {
            // Catches exceptions raised while getting the URL or building and enqueuing the
            // request, reports them, and returns normally.
            ExceptionReportUtil.report(IMAction.class, e, "修改经纪人回复消息状态发生异常");
        }


    }

    /**
     * Used by uploadMessage and callable directly with a prepared map; the map goes to the request
     * as is, with no check for required keys.
     */
    public void uploadQChatMessage(final Map<String, String> params) {
        try {
            String url = IUrlRes.getUploadQChatMessageUrl();
            OkHttpUtils.post().url(url).params(params).build().execute(
                    new Callback<Object>() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Logger.e("uploadQchat onError" + e.getMessage());
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            // A null response and a non-success result log the same failure text,
                            // so the log alone does not tell them apart.
                            if (response ==
                                    null) {
                                Logger.d("上传Q聊消息失败");
                            } else if (response instanceof QFJSONResult) {
                                if (((QFJSONResult) response).isSucceed()) {
                                    Logger.d("上传Q聊消息成功");
                                } else {
                                    Logger.d("上传Q聊消息失败");
                                }
                            }
                        }

                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws
                                Exception {
                            // Same parsing as in updateRequestStatus: an empty body yields null,
                            // and onResponse then logs a failure.
                            Gson gson = new Gson();
                            QFJSONResult responseResult =
                                    gson.fromJson(response.body().string(), new
                                            TypeToken<QFJSONResult>() {
                                            }.getType());
                            return responseResult;
                        }
                    });
        } catch (Exception e) {
            ExceptionReportUtil.report(IMAction.class, e, "上传Q聊消息发生异常");
        }

    }

    /**
     * Deletes one message for a user; both ids are sent as given, without an empty check, and the
     * outcome is only logged.
     */
    public void deleteQChatMessage(final String userId, final String messageUid) {
        try {
            String url = IUrlRes.getDeleteQChatMessageUrl();
            OkHttpUtils.post().url(url).addParams("userId", userId).addParams("messageUid",
                    messageUid).build().execute(
                    new Callback<Object>() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Logger.e("deleteQchat onError" + e.getMessage());
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            if (response ==
                                    null) {
                                Logger.d("删除Q聊消息失败");
                            } else if (response instanceof QFJSONResult) {
                                if (((QFJSONResult) response).isSucceed()) {
                                    Logger.d("删除Q聊消息成功");
                                } else {
                                    Logger.d("删除Q聊消息失败");
                                }
                            }
                        }

                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws
                                Exception {
                            Gson gson = new Gson();
                            QFJSONResult responseResult =
                                    gson.fromJson(response.body().string(), new
                                            TypeToken<QFJSONResult>() {
                                            }.getType());
                            return responseResult;
                        }
                    });
        } catch (Exception e) {
            ExceptionReportUtil.report(IMAction.class, e, "删除Q聊消息发生异常");
        }
    }

    /**
     * Five upload kinds; their ordinals follow the declaration order, from TEXT at 0 to REQUEST at
     * 4.
     */
    public enum UploadTypeEnum {
        TEXT, PICTURE, HOUSE, AUDIO, REQUEST
    }
}
