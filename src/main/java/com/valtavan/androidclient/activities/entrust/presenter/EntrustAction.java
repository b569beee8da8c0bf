/*
 * Fetches the room list for a building with a plain OkHttp GET and hands the parsed reply to one
 * registered listener. getRoomNum builds the URL from urlId and the query from the other
 * arguments. The callback's parseNetworkResponse turns the body into a typed result, and
 * onResponse or onError forwards it. The listener must be set before the reply arrives, or the
 * result is dropped.
 */
package com.valtavan.androidclient.activities.entrust.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class EntrustAction {
    public interface OnGetRoomNumListener {
        void onGetRoomNum(QFJSONResult<ArrayList<EntrustRoom>> response);
    }

    private OnGetRoomNumListener listener;

    public void setOnGetRoomNumListener(OnGetRoomNumListener listener) {
        this.listener = listener;
    }

    public void getRoomNum(String urlId, String buildingId, String codeKey, String result, String type) {
        String url = IUrlRes.getEntrustRoomUrl(urlId);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        getBuilder.params(buildParams(buildingId, codeKey, result, type)).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                QFJSONResult<ArrayList<EntrustRoom>> roomList = null;
                String data = response.body().string();
                Gson gson = new Gson();
                // The TypeToken keeps the nested generic type, so Gson builds EntrustRoom objects
                // inside the list rather than generic maps.
                Type type = new TypeToken<QFJSONResult<ArrayList<EntrustRoom>>>() {}.getType();
                roomList = gson.fromJson(data, type);
                // Whatever this returns is the object passed to onResponse below, which casts it
                // back.
                return roomList;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    // A failed request reaches the listener as a null response, so listeners must
                    // treat null as the error case.
                    listener.onGetRoomNum(null);
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                QFJSONResult<ArrayList<EntrustRoom>> roomResponse = (QFJSONResult<ArrayList<EntrustRoom>>) response;
                if (listener != null) {
                    listener.onGetRoomNum(roomResponse);
                }
            }
        });
    }

    /**
     * Argument order matters here: the caller's result becomes checkCode and its type becomes
     * pictureCodeType.
     */
    private Map<String, String> buildParams(String buildingId,
                                            String codeKey,
                                            String checkCode,
                                            String pictureCodeType) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("buildingId", buildingId);
        map.put("codeKey", codeKey);
        map.put("checkCode", checkCode);
        map.put("pictureCodeType", pictureCodeType);
        return map;
    }
}
