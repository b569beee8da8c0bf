/*
 * Base for presenters that send numbered requests through the AsyncTaskManager obtained from
 * getInstance, passing themselves as the OnDataListener that receives the callbacks. Subclasses
 * attach a view listener of type T through setListener and override the empty defaults, above all
 * doInBackground, which returns null unless overridden.
 */
package com.eldetec.framework.presenter;

import com.eldetec.framework.network.async.AsyncTaskManager;
import com.eldetec.framework.network.async.OnDataListener;
import com.eldetec.framework.network.http.HttpException;
import com.valtavan.androidclient.application.DemoApplication;

public abstract class BasePresenter<T> implements OnDataListener{
    private AsyncTaskManager mAsyncTaskManager;

    public BasePresenter() {
        mAsyncTaskManager = AsyncTaskManager.getInstance(DemoApplication.application);
    }

    public abstract void setListener(T listener);

    public void request(int requsetCode) {
        request(requsetCode, true);
    }

    /**
     * Passes this presenter as the listener, so its own callbacks receive the results for
     * requsetCode; the one-argument overload always passes true for isCheckNetwork.
     */
    public void request(int requsetCode, boolean isCheckNetwork) {
        mAsyncTaskManager.request(requsetCode, isCheckNetwork, this);
    }

    public void cancelRequest(int requsetCode){
        mAsyncTaskManager.cancelRequest(requsetCode);
    }

    public void cancelRequest(){
        mAsyncTaskManager.cancelRequest();
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {

    }

    @Override
    public void onFailure(int requestCode, int state, Object data) {
        switch (state) {
            default:

                break;
        }
    }
}
