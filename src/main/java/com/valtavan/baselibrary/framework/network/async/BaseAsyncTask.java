/*
 * Carries one DownLoad through the AsyncTask lifecycle. onPreExecute calls the listener's onStart
 * on the main thread. doInBackground optionally checks connectivity, runs fetchData on a worker
 * thread and records a state code and result in the DownLoad. onPostExecute reads them back to
 * call onSuccess or onFailure, and the DownLoad itself is the task's result object.
 */
package com.valtavan.baselibrary.framework.network.async;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.eldetec.framework.network.http.HttpException;

@Deprecated
public class BaseAsyncTask extends AsyncTask<Object, Integer, Object> {

    private final String TAG = BaseAsyncTask.class.getSimpleName();

    private DownLoad request;
    private Context context;

    public BaseAsyncTask(DownLoad request, Context context) {
        super();
        this.request = request;
        this.context = context;
    }

    /**
     * 判断是否有网络
     *
     * @param context
     * @param checkNetwork 是否需要检查
     */
    public boolean isNetworkAvailable(Context context, boolean checkNetwork) {
        // When no check is requested the network counts as available; otherwise the active network
        // must exist and be connected or connecting.
        if (checkNetwork) {
            NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return (networkInfo != null && networkInfo.isConnectedOrConnecting());
        }
        return true;// 默认为有网状态
    }

    /**
     * 线程池 第二步
     */
    @Override
    protected Object doInBackground(Object... params) {
        try {
            if (request.getListener() == null)
                throw new HttpException("BaseAsyncTask listener is not null.");

            // Offline, fetchData is never called and the result is left as it was, null for a
            // freshly built DownLoad, so onFailure gets ERROR_NO_NETWORK with that value.
            if (isNetworkAvailable(context, request.isCheckNetwork())) {
                Object object = request.getListener().fetchData(request.getRequestCode());
                request.setState(AsyncTaskManager.STATE_SUCCESS);
                request.setResult(object);
            } else {
                request.setState(AsyncTaskManager.ERROR_NO_NETWORK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // HttpException maps to ERROR_HTTP and any other exception to ERROR_UNKNOWN.
            if (e instanceof HttpException) {
                request.setState(AsyncTaskManager.ERROR_HTTP);
            } else {
                request.setState(AsyncTaskManager.ERROR_UNKNOWN);
            }
            // On failure the exception itself becomes the result passed to onFailure.
            request.setResult(e);
            return request;
        }
        return request;
    }

    /**
     * 线程池 第三步 最后一步
     */
    @Override
    protected void onPostExecute(Object object) {
        // Runs on the main thread after doInBackground returns, so listener callbacks arrive
        // there.
        DownLoad request = (DownLoad)object;
        // Every non-success state reaches onFailure with the state code; the separate cases only
        // group the states.
        switch (request.getState()) {
            case AsyncTaskManager.STATE_SUCCESS:
                request.getListener().onSuccess(request.getRequestCode(), request.getResult());
                break;
            case AsyncTaskManager.ERROR_NO_NETWORK:
            case AsyncTaskManager.ERROR_UNKNOWN:
                request.getListener().onFailure(request.getRequestCode(), request.getState(), request.getResult());
                break;
            case AsyncTaskManager.ERROR_HTTP:
                request.getListener().onFailure(request.getRequestCode(), request.getState(), request.getResult());
                break;
            default:
                request.getListener().onFailure(request.getRequestCode(), request.getState(), request.getResult());
                break;
        }
    }

    /**
     * 线程池 第一步
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            if (request.getListener() == null)
                throw new HttpException("BaseAsyncTask listener is not null.");
            // Runs on the main thread before any background work, so onStart precedes fetchData
            // for this task.
            request.getListener().onStart();
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

}
