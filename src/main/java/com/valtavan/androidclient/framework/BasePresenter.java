package com.valtavan.androidclient.framework;

import com.valtavan.androidclient.application.ValtavanApplication;
import com.valtavan.baselibrary.framework.network.async.AsyncTaskManager;
import com.valtavan.baselibrary.framework.network.async.OnDataListener;
import com.eldetec.framework.network.http.HttpException;

public abstract class BasePresenter<T> implements OnDataListener {


    private AsyncTaskManager taskManager;


    public BasePresenter() {
        taskManager = AsyncTaskManager.a(ValtavanApplication.instance);
    }


    public void requestData(int resultType, boolean isShowWaiting) {
        taskManager.a(resultType, isShowWaiting, BasePresenter.this);
    }

    public void cancelTask(int resultType) {
        taskManager.a(resultType);
    }

    public void loadData(int resultType) {
        requestData(resultType, true);
    }

    public void cancelAll() {
        taskManager.a();
    }


    /**
     * 刷新view
     */
    public abstract void updateView(T data);

    @Override
    public Object a(int resultType) throws HttpException {
        return null;
    }

    @Override
    public void a(int resultType, Object resultData) {

    }

    @Override
    public void a(int status, int resultType, Object message) {

    }

    @Override
    public void g() {

    }
}
