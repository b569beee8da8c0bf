package com.valtavan.baselibrary.framework.network.async;

import com.eldetec.framework.network.http.HttpException;

/**
 * 异步数据请求回调
 */
public interface OnDataListener {

    public void onStart();

    /**
     * 返回错误结果
     *
     * @param requestCode 请求码
     * @param state       错误信息编码 查看 AsyncTaskManager 的 ERROR_HTTP = -200;ERROR_NO_NETWORK = -400;ERROR_UNKNOWN = -999;
     * @param result      错误内容
     */
    public void onFailure(int requestCode, int state, Object result);

    /**
     * 返回正确结果
     */
    public void onSuccess(int requestCode, Object result);

    /**
     * Called on a worker thread; whatever it returns is passed to onSuccess, and a thrown
     * HttpException maps to ERROR_HTTP.
     */
    public Object fetchData(int requestCode) throws HttpException;


}
