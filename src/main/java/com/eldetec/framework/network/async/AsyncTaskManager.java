/*
 * Adapts this framework's OnDataListener to the baselibrary manager. request wraps the listener in
 * a baselibrary OnDataListener whose onStart, fetchData, onSuccess and onFailure call
 * onPreExecute, doInBackground, onSuccess and onFailure in turn. A single shared instance holds
 * the baselibrary manager, and both cancel methods only pass their request codes on to it.
 */
package com.eldetec.framework.network.async;

import android.content.Context;

import com.eldetec.framework.network.http.HttpException;

/**
 * Shared manager that runs the requests of this framework's OnDataListener: onPreExecute on the main
 * thread, doInBackground on a worker thread, then onSuccess or onFailure. The work is run by the
 * app's thread-pool manager (baselibrary AsyncTaskManager), whose callbacks are passed on here.
 */
public class AsyncTaskManager {
    private static AsyncTaskManager instance;
    private final com.valtavan.baselibrary.framework.network.async.AsyncTaskManager manager;

    private AsyncTaskManager(Context context) {
        manager = com.valtavan.baselibrary.framework.network.async.AsyncTaskManager.getInstance(context);
    }

    /**
     * Only the Context of the first call reaches the baselibrary manager; later calls return the
     * same instance and ignore their context. synchronized keeps two threads from each making an
     * instance.
     */
    public static synchronized AsyncTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new AsyncTaskManager(context);
        }
        return instance;
    }

    /**
     * listener must not be null, because every callback calls it. requestCode is both the key that
     * cancelRequest(int) later passes to cancelTask and the value that doInBackground receives.
     */
    public void request(int requestCode, boolean isCheckNetwork, final OnDataListener listener) {
        manager.executeRequestWithRefresh(requestCode, isCheckNetwork,
                new com.valtavan.baselibrary.framework.network.async.OnDataListener() {
                    @Override
                    public void onStart() {
                        listener.onPreExecute();
                    }

                    @Override
                    public void onFailure(int requestCode, int state, Object result) {
                        listener.onFailure(requestCode, state, result);
                    }

                    @Override
                    public void onSuccess(int requestCode, Object result) {
                        listener.onSuccess(requestCode, result);
                    }

                    @Override
                    public Object fetchData(int requestCode) throws HttpException {
                        // An HttpException thrown by doInBackground is passed on unchanged to the
                        // baselibrary manager.
                        return listener.doInBackground(requestCode);
                    }
                });
    }

    public void cancelRequest(int requestCode) {
        manager.cancelTask(requestCode);
    }

    public void cancelRequest() {
        manager.cancelAll();
    }
}
