/*
 * Base presenter that runs requests through the shared AsyncTaskManager and receives their
 * callbacks as its own OnDataListener. Subclasses call requestData or loadData with a resultType,
 * and the manager reports back through fetchData, onStart, onSuccess and onFailure. Here those
 * callbacks do nothing and fetchData returns null, so subclasses override the ones they need.
 */
package com.valtavan.androidclient.framework;

import com.valtavan.androidclient.application.ValtavanApplication;
import com.valtavan.baselibrary.framework.network.async.AsyncTaskManager;
import com.valtavan.baselibrary.framework.network.async.OnDataListener;
import com.eldetec.framework.network.http.HttpException;

public abstract class BasePresenter<T> implements OnDataListener {


    private AsyncTaskManager taskManager;


    /**
     * Gets the manager from the application instance, so the application must exist before any
     * presenter is created.
     */
    public BasePresenter() {
        taskManager = AsyncTaskManager.getInstance(ValtavanApplication.instance);
    }


    /**
     * Passes this presenter as the listener; the same resultType is the key that cancelTask later
     * uses to cancel the request.
     */
    public void requestData(int resultType, boolean isShowWaiting) {
        taskManager.executeRequestWithRefresh(resultType, isShowWaiting, BasePresenter.this);
    }

    public void cancelTask(int resultType) {
        taskManager.cancelTask(resultType);
    }

    public void loadData(int resultType) {
        requestData(resultType, true);
    }

    public void cancelAll() {
        taskManager.cancelAll();
    }


    /**
     * 刷新view
     */
    public abstract void updateView(T data);

    /* Some callers hand the view over as setListener or attachView; both reach updateView. */
    public void setListener(T listener) {
        updateView(listener);
    }

    public void attachView(T view) {
        updateView(view);
    }

    @Override
    public Object fetchData(int resultType) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(int resultType, Object resultData) {

    }

    @Override
    public void onFailure(int resultType, int status, Object message) {

    }

    @Override
    public void onStart() {

    }
}
