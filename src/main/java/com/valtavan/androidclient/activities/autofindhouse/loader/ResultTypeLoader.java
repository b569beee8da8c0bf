/*
 * Loads result types for one data source in the background, parses the Gson reply and puts a "不限"
 * entry first so a picker can offer no filtering. It follows the same request, parse and
 * error-message flow as the area loader.
 */
package com.valtavan.androidclient.activities.autofindhouse.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kubeiwu.baseclass.loader.BaseLoader;
import com.kubeiwu.baseclass.util.ArrayUtils;
import com.valtavan.baselibrary.model.autofindhouse.ResultType;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Response;

public class ResultTypeLoader extends BaseLoader<ReturnResult<List<ResultType>>> {

    private String mDataSource;
    private String url;

    public ResultTypeLoader(Context context,
                                   String dataSource, String url) {
        super(context);
        this.mDataSource = dataSource;
        this.url = url;
    }

    @Override
    public ReturnResult<List<ResultType>> loadInBackground() {

        // Kept as the fallback so a thrown request or parse error is reported through its message
        // rather than through a missing result.
        ReturnResult<List<ResultType>> resultBean = new ReturnResult<List<ResultType>>();
        Response response = null;
        try {
            response = OkHttpUtils.get().url(url).addParams("dataSource", mDataSource).build().execute();
            String jsonResult = response.body().string();

            Gson gson = new Gson();

            resultBean = gson.fromJson(jsonResult, new TypeToken<ReturnResult<List<ResultType>>>() {
            }.getType());

            // An empty or absent list gets no placeholder; types [T1,T2] become [不限,T1,T2], with
            // only desc set on the new entry.
            if (resultBean != null && !ArrayUtils.isEmpty(resultBean.getResult())) {
                ResultType houseType = new ResultType();
                houseType.setDesc("不限");
                resultBean.getResult().add(0, houseType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultBean.setMessage("网络连接出错");
        }
        return resultBean;
    }

}
