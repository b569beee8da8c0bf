/*
 * Fetches office-building data over HTTP with OkHttpUtils and passes the decoded result to an
 * OnShowOfficeBuildingListener. Callers first set the listener with setListener and prepare a URL.
 * For the recommended list that is setListUrl or buildListUrl, and for the detail request it is
 * buildDetailUrl. loadOfficeBuildingList and loadCommonInfo then issue a GET on the stored URL. In
 * each request, parseNetworkResponse turns the body into a QFJSONResult through Gson, onResponse
 * casts that object back and calls the listener's success method, and every failure path ends in
 * listener.onError().
 */
package com.valtavan.androidclient.activities.officeBuilding.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.officeBuilding.presenter.impl.OnShowOfficeBuildingListener;
import com.eldetec.framework.presenter.BasePresenter;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 *   写字楼 的presenter 目前只有展示 楼盘信息 功能  不涉及任何业务功能
 */
public class OfficeBuildingPresenter extends BasePresenter<OnShowOfficeBuildingListener> {
    private static final String TAG = OfficeBuildingPresenter.class.getSimpleName();
    /**
     * Receiver of every result; both load methods throw a RuntimeException while it is still null.
     */
    private OnShowOfficeBuildingListener listener;
    /**
     * Target of loadOfficeBuildingList; whichever of setListUrl and buildListUrl ran last decides
     * its value.
     */
    private String listUrl;
    /**
     * Target of loadCommonInfo, filled only by buildDetailUrl.
     */
    private String detailUrl;

    public OfficeBuildingPresenter(Context context) {
        super();
    }

    /**
     * 推荐写字楼列表
     */
    public void loadOfficeBuildingList() {
        // Checked before the request is sent, so a missing listener fails at the call site rather
        // than inside a later network callback.
        if (listener == null) {
            throw new RuntimeException("listener can not be null");
        }
        Logger.d("getOfficeBuildingList:   " + listUrl);
        OkHttpUtils.get()
                .url(listUrl)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onError();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The object here is the one parseNetworkResponse returned, so this cast
                        // must keep the same generic type as the TypeToken below.
                        QFJSONResult<RecommendsResultBean<GardenDetailBean>> bean = (QFJSONResult<RecommendsResultBean<GardenDetailBean>>) response;
                        // Only the bean and its status are checked, so a successful response
                        // passes getResult() on as it is, even when that is null; a null bean or a
                        // failed status goes to onError.
                        if (null != bean && bean.isSucceed()) {
                            listener.onOfficeListLoaded(bean.getResult());
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the whole body as a string, which consumes it, and decodes it with
                        // a fresh Gson instance into the type that onResponse expects.
                        return new Gson().fromJson(response.body().string(), new TypeToken<QFJSONResult<RecommendsResultBean<GardenDetailBean>>>() {
                        }.getType());
                    }
                });
    }

    /**
     * 加载到的详情内容
     */
    public void loadCommonInfo() {
        if (listener == null) {
            throw new RuntimeException("listener can not be null");
        }
        OkHttpUtils.get()
                .url(detailUrl)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onError();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        QFJSONResult<CommonResponseModel<GardenDetailBean>> bean = (QFJSONResult<CommonResponseModel<GardenDetailBean>>) response;
                        // Stricter than the list request: the success method runs only when the
                        // bean exists, its result is non-null and isSucceed() holds; a null bean,
                        // a null result or a failed status all end in onError.
                        if (null != bean && bean.getResult() != null) {
                            if (bean.isSucceed()) {
                                listener.onCommonInfoLoaded(bean.getResult());
                            } else {
                                listener.onError();
                            }
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Decodes with GsonUtils instead of a new Gson, into the same generic type
                        // that onResponse casts to.
                        return GsonUtils.fromJson(response.body().string(), new TypeToken<QFJSONResult<CommonResponseModel<GardenDetailBean>>>() {
                        }.getType());
                    }
                });
    }

    @Override
    public void setListener(OnShowOfficeBuildingListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the list URL as given, with no parameters added; a later buildListUrl call overwrites
     * it.
     */
    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    /**
     *  拼接完整的 列表url
     */
    public void buildListUrl(Map<String, String> reqMap, int type,
                             String company,
                             String startBuildArea,
                             String endBuildArea,
                             String layout,
                             String searchName,
                             String price,
                             String totalPriceRange,
                             String dir,
                             String field,
                             String pageSize,
                             String stationOrder,
                             String stationLine,
                             String pageNow) {

        // RequestParamsHelper turns the map and the filter values into query parameters, which
        // UrlUtils appends to the office list base URL; the result replaces any URL set through
        // setListUrl.
        listUrl = UrlUtils.appendParams(IUrlRes.getOfficeListUrl(), RequestParamsHelper.buildOfficeListParams(
                reqMap,
                type,
                company,
                startBuildArea,
                endBuildArea,
                layout,
                searchName,
                price,
                totalPriceRange,
                dir,
                field,
                pageSize,
                stationOrder,
                stationLine,
                pageNow));
        // Logs only the stationLine value, not the finished URL.
        Logger.e("写字楼 列表url是 stationLine " + stationLine);
    }

    /**
     * 拼接完整的 详情页url
     */
    public void buildDetailUrl(String dir,
                               String field,
                               int type,
                               String company,
                               String startBuildArea,
                               String endBuildArea,
                               String layout,
                               String searchName,
                               String price,
                               String totalPriceRange,
                               String stationLine,
                               String stationOrder,
                               String pageSize,
                               String pageNow,
                               String cityId,
                               String province,
                               String city,
                               String area) {
        // The base here is IUrlRes.getOfficeGardenListUrl(). Arguments are forwarded in
        // declaration order, which starts with dir and field and so differs from buildListUrl's
        // order; keep both signatures in step with RequestParamsHelper when adding or reordering
        // parameters.
        detailUrl = UrlUtils.appendParams(IUrlRes.getOfficeGardenListUrl(), RequestParamsHelper.buildOfficeDetailParams(
                dir,
                field,
                type,
                company,
                startBuildArea,
                endBuildArea,
                layout,
                searchName,
                price,
                totalPriceRange,
                stationLine,
                stationOrder,
                pageSize,
                pageNow,
                cityId,
                province,
                city,
                area));
    }
}
