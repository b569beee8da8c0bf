/*
 * Loads one page of school-district housing listings and passes the outcome to a listener given at
 * construction. The page, city, school, price, area and keyword arguments are turned into query
 * parameters, merged with the caller's filter map, and appended to the list URL. The GET runs
 * asynchronously: the body is parsed with Gson into a typed result wrapper. onResponse then hands
 * the listings to onSchoolListLoaded or calls onError, and a transport failure also calls onError.
 */
package com.valtavan.androidclient.activities.school.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.school.presenter.impl.OnShowSchoolListListener;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolDistrictHousingListResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SchoolDistrictHousingPresenter {
    String logTag = "SchoolDistrictHousingPresenter";

    private OnShowSchoolListListener listener;

    public SchoolDistrictHousingPresenter(OnShowSchoolListListener listener) {
        this.listener = listener;
    }

    public OnShowSchoolListListener getListener() {
        return listener;
    }

    /**
     * Requires a non-null listener and a non-null schoolFilterKey map, because putAll is called on
     * that map.
     */
    public void loadSchoolList(Map<String, String> schoolFilterKey, int startPage, String
            cityId, String schoolId, String tags, String salePrice, String rentPrice,
                               String channel, String keyword, String maxSquare, String minSquare, String rentCommercial) {

        if (listener == null) {
            throw new RuntimeException("onShowSchoolListListener can not be null");
        }

        Map<String, String> params;
        if (!"s2".equals(channel) && !"s3".equals(channel)) {
            params = RequestParamsHelper.getSchoolListParams(startPage, cityId, schoolId, tags, salePrice,
                    rentPrice, channel, keyword, maxSquare, minSquare, rentCommercial);
        } else {
            params = RequestParamsHelper.getSchoolListParams(startPage, cityId, schoolId, tags, salePrice,
                    rentPrice, channel, keyword, maxSquare, minSquare, rentCommercial);
        }
        // putAll runs after the helper has built its map, so a key present in both ends up with
        // the filter map's value in the request.
        params.putAll(schoolFilterKey);

        // All parameters go into the URL string itself, so the GET builder below adds none of its
        // own.
        String url = UrlUtils.appendParams(IUrlRes.getSchoolHouseListUrl(), params);
        Logger.e("学区房列表请求url是 " + url);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new Callback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onError();
                    }

                    @Override
                    public void onResponse(Object object, int id) {
                        QFJSONResult qfjsonResult = (QFJSONResult) object;
                        // A null body or null result is reported to the view as an error.
                        if (qfjsonResult == null || qfjsonResult.getResult() == null) {
                            listener.onError();
                        } else {
                            // Only a non-null result whose isSucceed is true reaches
                            // onSchoolListLoaded. A failed status goes to the same onError as a
                            // network failure, so the view cannot tell the two apart.
                            if (qfjsonResult.isSucceed()) {
                                SchoolDistrictHousingListResponse
                                        schoolListItems = (SchoolDistrictHousingListResponse)
                                        qfjsonResult.getResult();
                                listener.onSchoolListLoaded(schoolListItems);
                            } else {
                                listener.onError();
                            }
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws
                            Exception {
                        String json = response.body().string();
                        // Capturing the generic type through an anonymous TypeToken lets Gson
                        // build the result as a SchoolDistrictHousingListResponse, which the cast
                        // in onResponse relies on.
                        Type type = new TypeToken<QFJSONResult<SchoolDistrictHousingListResponse>>() {
                        }.getType();
                        QFJSONResult qfjsonResult = null;
                        qfjsonResult = new Gson().fromJson(json, type);
                        return qfjsonResult;
                    }
                });
    }


}
