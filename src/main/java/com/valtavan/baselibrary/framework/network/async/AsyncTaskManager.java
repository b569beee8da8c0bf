/*
 * Runs OnDataListener requests on background AsyncTasks and keeps a handle per request code so
 * they can be cancelled. One process-wide instance owns a ten-thread pool and the task map.
 * executeRequestWithRefresh wraps the request code, flag and listener in a DownLoad, starts a
 * BaseAsyncTask with it and records the task under its code.
 */
package com.valtavan.baselibrary.framework.network.async;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Deprecated
public class AsyncTaskManager {
    private final String TAG = AsyncTaskManager.class.getSimpleName();
    public static final int MAX_REQUEST_CODE = 10000;
    // 正确
    public static final int STATE_SUCCESS = 200;

    private static AsyncTaskManager instance;
    private static ExecutorService executor;
    public final int poolSize = 10;
    private static Map<Integer, WeakReference<BaseAsyncTask>> taskMap;
    // 抓取数据抛出异常
    public static final int ERROR_HTTP = -200;
    // 没有网络
    public static final int ERROR_NO_NETWORK = -400;
    // 未知异常
    public static final int ERROR_UNKNOWN = -999;
    private Context context;

    private AsyncTaskManager(Context context) {
        this.context = context;
        executor = Executors.newFixedThreadPool(poolSize);
        taskMap = new HashMap<>();
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static AsyncTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AsyncTaskManager.class) {
                if (instance == null) {
                    instance = new AsyncTaskManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 请求
     *
     * @param requestCode 请求编码
     * @param listener    监听接口
     */
    public void executeRequest(int requestCode, OnDataListener listener) {
        executeRequestWithRefresh(requestCode, true, listener);
    }

    public void executeRequestWithRefresh(int requestCode, boolean withprogress, OnDataListener listener) {
        DownLoad request = new DownLoad(requestCode, withprogress, listener);
        // Codes of zero or below are only logged, so no task starts and no listener callback
        // follows.
        if (requestCode > 0) {
            BaseAsyncTask downLoad = new BaseAsyncTask(request, context);
            // On Honeycomb and later the task runs on this manager's pool, allowing up to ten at
            // once; older releases fall back to execute().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                downLoad.executeOnExecutor(executor);
            } else {
                downLoad.execute();
            }
            // A weak reference lets a finished task be collected; reusing a code replaces the
            // earlier entry, so that earlier task can no longer be cancelled by code.
            taskMap.put(requestCode, new WeakReference<BaseAsyncTask>(downLoad));
        } else {
            Logger.d("the error is requestCode < 0");
        }
    }

    public void cancelTask(int taskCode) {
        WeakReference<BaseAsyncTask> weakReference = taskMap.get(taskCode);
        if (weakReference != null) {
            BaseAsyncTask task = weakReference.get();
            if (task != null) {
                // cancel(true) may interrupt a running fetchData; a cancelled AsyncTask skips
                // onPostExecute, so the listener gets neither onSuccess nor onFailure.
                task.cancel(true);
            }
        }
        taskMap.remove(taskCode);
    }

    public void cancelAll() {
        if (taskMap != null) {
            // cancelTask removes entries, so iterate over a copy of the keys
            Iterator<Integer> iterator = new ArrayList<>(taskMap.keySet()).iterator();
            while (iterator.hasNext()) {
                Integer taskCode = iterator.next();
                cancelTask(taskCode);
            }
            taskMap.clear();
        }
    }

}
