/*
 * Fetches, in the background, the score awarded for one score type and reports it to a presenter
 * when finished. doInBackground sends a request only when a cached user exists and parses the JSON
 * into a ReturnResult. onPostExecute then calls onSuccess with the score, or onFailure with the
 * status and message.
 */
package com.valtavan.androidclient.activities.mine.integral;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Response;

/**
 * 按积分类型请求积分
 */
public class IntegralAsyncTask extends AsyncTask<String, String, ReturnResult<Integral>> {
    /**
     * Score-type codes. Whichever one is passed as integralType is sent as the scoreType query
     * parameter and passed back to the presenter.
     */
    public static final String TYPE = "UPLOAD_HEADIMG";//上传头像
    public static final String SCORETYPE = "REGISTER";//注册
    public static final String SIGN_SCORETYPE = "SIGN";//签到

    private IntegralPresenter presenter;
    private String dataSource;
    private String integralType;

    public IntegralAsyncTask(String dataSource, String integralType, IntegralPresenter presenter) {
        this.dataSource = dataSource;
        this.integralType = integralType;
        this.presenter = presenter;
    }

    @Override
    protected ReturnResult<Integral> doInBackground(String... params) {
        // This default is returned unchanged when no user is cached. It also receives the failure
        // message if the request or parsing throws before it is replaced.
        ReturnResult<Integral> resultBean = new ReturnResult<>();
        try {
            // url
            String reqUrl = IUrlRes.getIntegral();
            // 仅在已登录时请求
            UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
            // With no cached user, no request is made.
            if (null != userInfo) {
                Response response = OkHttpUtils.get().url(reqUrl).addParams("scoreType", integralType).build().execute();
                //解析结果
                String jsonResult = response.body().string();
                // Gson returns null for an empty body, so a null result can reach onPostExecute,
                // which then calls neither callback.
                resultBean = new Gson().fromJson(jsonResult, new TypeToken<ReturnResult<Integral>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultBean.setMessage("请求失败");
        }

        return resultBean;
    }

    @Override
    protected void onPostExecute(ReturnResult<Integral> integralReturnResult) {
        super.onPostExecute(integralReturnResult);
        // 返回结果
        if (integralReturnResult != null && integralReturnResult.isSucceed() && integralReturnResult.getResult() != null) {
            int score = integralReturnResult.getResult().getScore();
            if (presenter != null) {
                // The type given at construction is passed back so one presenter can tell several
                // tasks apart.
                presenter.onSuccess(integralType, score);
            }
        } else {
            // A null result is dropped without any callback. Any other result that failed or has
            // no payload goes to onFailure, for example after an exception, with the message 请求失败.
            if (integralReturnResult != null) {
                if (presenter != null) {
                    presenter.onFailure(integralType, integralReturnResult.getStatus(), integralReturnResult.getMessage());
                }
            }
        }
    }
}
