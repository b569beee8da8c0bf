/*
 * Fetches the list of result types for a data source on a loader's background thread and parses
 * the JSON reply into a ReturnResult of ResultType. When the list is non-empty, it adds a "不限" (no
 * limit) entry at its head so the choices start with an unfiltered option. Exceptions are caught
 * and reported as a network-error message on the returned bean.
 */
package com.valtavan.androidclient.activities.homepage.autofindhouse.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kubeiwu.baseclass.loader.BaseLoader;
import com.kubeiwu.baseclass.util.ArrayUtils;
import com.valtavan.baselibrary.model.autofindhouse.ResultType;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.cb.util.NetHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取结果类型
 */
public class ResultTypeLoader extends BaseLoader<ReturnResult<List<ResultType>>> {

    private String mDataSource;
    private String url;

    public ResultTypeLoader(Context context, String dataSource, String url) {
        super(context);
        mDataSource = dataSource;
        this.url = url;

    }

    @Override
    public ReturnResult<List<ResultType>> loadInBackground() {

        // Starts as an empty bean so a throw from the request or the parse still leaves an object
        // for the error message.
        ReturnResult<List<ResultType>> resultBean = new ReturnResult<List<ResultType>>();

        try {
            NetHelper netHelper = new NetHelper();
            String josnResult = netHelper.getStringByGets(mDataSource, url, getContext(), buildParams());
            Gson gson = new Gson();
            resultBean = gson.fromJson(josnResult, new TypeToken<ReturnResult<List<ResultType>>>() {
            }.getType());
            // Null or empty results are returned unchanged, so an empty list never gets a lone
            // "不限" entry.
            if (resultBean != null && !ArrayUtils.isEmpty(resultBean.getResult())) {
                ResultType houseType = new ResultType();
                houseType.setDesc("不限");
                // Index 0: server types [t1, t2] become [不限, t1, t2]; only desc is set on the new
                // entry.
                resultBean.getResult().add(0, houseType);
            }

        } catch (Exception e) {
            e.printStackTrace();
            resultBean.setMessage("网络连接出错");
        }

        return resultBean;
    }

    /**
     * A new single-entry map is built on each call and passed to getStringByGets as the request
     * parameters, with the data source under the key "dataSource".
     */
    public Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("dataSource", mDataSource);
        return map;
    }
}
