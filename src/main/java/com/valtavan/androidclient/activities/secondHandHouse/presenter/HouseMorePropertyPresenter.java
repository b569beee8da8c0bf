/*
 * Loads the extra property details of a house and passes them to an
 * OnShowHouseMorePropertyListener. One entry point uses the fixed URL from IUrlRes with id and
 * bizType query parameters, the other takes the URL from the caller and sends only id. Both parse
 * the body with Gson into a QFJSONResult of HouseDetailPropertyResponse and call onPropertyLoaded
 * or onError on the listener given to setView. The listener is read when each response arrives, so
 * it must be set before results come back.
 */
package com.valtavan.androidclient.activities.secondHandHouse.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.impl.OnShowHouseMorePropertyListener;
import com.valtavan.baselibrary.framework.BasePresenter;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.secondHandHouse.HouseDetailPropertyResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class HouseMorePropertyPresenter extends BasePresenter<OnShowHouseMorePropertyListener>{
    /**
     * Set only by setView; while it is null every outcome, success or failure, is dropped without
     * notice.
     */
    private OnShowHouseMorePropertyListener listener;

    public HouseMorePropertyPresenter(Context context) {
        super(context);
    }

    /**
     * If id or bizType is null or empty no request is made and the listener hears nothing, neither
     * onPropertyLoaded nor onError.
     */
    public void loadPropertyByBizType(String id,String bizType) {
        String url= IUrlRes.getRoomMorePropertyUrl();
        if(!TextUtils.isEmpty(id)
                &&!TextUtils.isEmpty(bizType)){
            OkHttpUtils
                    .get()
                    .url(url)
                    .addParams("id", id)
                    .addParams("bizType", bizType)
                    .build()
                    .execute(new Callback() {
                        // Inside these callbacks id is the OkHttpUtils request id, which hides the
                        // house id parameter of the enclosing method.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (listener!=null){
                                listener.onError();
                            }
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            // The raw Callback hands back the Object from parseNetworkResponse, so
                            // this cast relies on it returning a QFJSONResult; a null parse result
                            // passes the cast and ends in onError.
                            QFJSONResult result= (QFJSONResult) response;
                            if (result!=null&&result.isSucceed()){
                                if (listener!=null){
                                    // getResult on the raw type returns Object, hence the cast; a
                                    // succeeded result with a null payload still counts as an
                                    // error.
                                    HouseDetailPropertyResponse property= (HouseDetailPropertyResponse) result.getResult();
                                    if (property!=null){
                                        listener.onPropertyLoaded(property);
                                    }else{
                                        listener.onError();
                                    }
                                }
                            }else{
                                if (listener!=null){
                                    listener.onError();
                                }
                            }
                        }


                        @Override
                        public Object parseNetworkResponse(Response response,final int id) throws Exception {
                            String string = response.body().string();
                            Gson gson = new Gson();
                            Type type;
                            QFJSONResult<HouseDetailPropertyResponse> result;
                            // The TypeToken carries the generic argument so Gson builds
                            // HouseDetailPropertyResponse for the result field, which the cast in
                            // onResponse depends on.
                            type = new TypeToken<QFJSONResult<HouseDetailPropertyResponse>>() {
                            }.getType();
                            result = gson.fromJson(string, type);
                            return result;
                        }
                    });
        }

    }

    /**
     * Keeps the listener in this class's own field, which both request callbacks read; replacing
     * it mid-request redirects that request's outcome.
     */
    @Override
    public void setView(OnShowHouseMorePropertyListener  listener) {
        this.listener=listener;
    }

    /**
     * @param id  id of the house
     * @param url address the property is requested from
     */
    public void loadPropertyById(String id, String url) {
        // Both id and url must be non-empty or the call returns without a request or any listener
        // callback; no bizType is sent here.
        if(!TextUtils.isEmpty(id)&&
                !TextUtils.isEmpty(url)){
            OkHttpUtils
                    .get()
                    .url(url)
                    .addParams("id",id)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (listener!=null){
                                listener.onError();
                            }
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            // The cast is to the parameterized type, so getResult needs no further
                            // cast; the routing that follows matches loadPropertyByBizType.
                            QFJSONResult<HouseDetailPropertyResponse> result=(QFJSONResult<HouseDetailPropertyResponse>) response;
                            if (result!=null&&result.isSucceed()){
                                if (listener!=null){
                                    HouseDetailPropertyResponse property= result.getResult();
                                    if (property!=null){
                                        listener.onPropertyLoaded(property);
                                    }else{
                                        listener.onError();
                                    }
                                }
                            }else{
                                if (listener!=null){
                                    listener.onError();
                                }
                            }
                        }


                        @Override
                        public Object parseNetworkResponse(Response response,final int id) throws Exception {
                            String string = response.body().string();
                            Gson gson = new Gson();
                            Type type;
                            QFJSONResult<HouseDetailPropertyResponse> result;
                            type = new TypeToken<QFJSONResult<HouseDetailPropertyResponse>>() {
                            }.getType();
                            result = gson.fromJson(string, type);
                            return result;
                        }
                    });

        }

    }
}
