/*
 * Gives MVP presenters a way to run background requests. The constructor fetches the shared
 * AsyncTaskManager, and requestData hands it the presenter itself as OnDataListener. The manager
 * then calls fetchData off the main thread, followed by onSuccess or onFailure. Subclasses
 * override those callbacks; the defaults here do nothing.
 */
package com.valtavan.baselibrary.framework;

import android.content.Context;

import com.valtavan.baselibrary.framework.network.async.AsyncTaskManager;
import com.valtavan.baselibrary.framework.network.async.OnDataListener;
import com.eldetec.framework.network.http.HttpException;

/**
 * 只有MVP结构的P层需要继承，其它层可直接使用AsyncTaskManager
 */
public abstract class BasePresenter<T> implements OnDataListener {

    private AsyncTaskManager taskManager;

    public abstract void setView(T view);

    public BasePresenter(Context context) {
        taskManager = AsyncTaskManager.getInstance(context);
    }

    public void requestData(int requestCode, boolean withProgress) {
        // The withProgress flag reaches DownLoad as its checkNetwork value, so true makes the task
        // test connectivity before fetchData and report ERROR_NO_NETWORK when offline.
        taskManager.executeRequestWithRefresh(requestCode, withProgress, this);
    }

    public void requestDataWithProgress(int requestCode) {
        requestData(requestCode, true);
    }

    public void cancelRequest(int requestCode) {
        taskManager.cancelTask(requestCode);
    }

    public void cancelAllRequests() {
        taskManager.cancelAll();
    }

    /**
     * 一般来说需要子类实现这个方法
     */
    @Override
    public Object fetchData(int requestCode) throws HttpException {
        // Without an override, a started request reaches onSuccess with a null result.
        return null;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(int requestCode, int state, Object object) {

    }

    @Override
    public void onSuccess(int requestCode, Object object) {

    }
}
