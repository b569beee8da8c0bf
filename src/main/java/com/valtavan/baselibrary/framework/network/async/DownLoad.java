/*
 * Mutable record for one request, built by AsyncTaskManager and passed through BaseAsyncTask. The
 * worker thread fills in state and result, and the main thread reads them back to choose the
 * listener callback.
 */
package com.valtavan.baselibrary.framework.network.async;

/*
 * 接口请求参数
 */
public class DownLoad {
    private int requestCode;// 请求码
    /**
     * Package-private; AsyncTaskManager fills it from its withprogress argument, and BaseAsyncTask
     * tests connectivity only when it is true.
     */
    boolean checkNetwork;// 是否判断有网络
    /**
     * The three-argument constructor leaves this false; only setRefresh and toString touch it.
     */
    private boolean refresh;// 是否刷新
    /*请求状态码，见 AsyncTaskManager 的
     * STATE_SUCCESS、ERROR_HTTP、ERROR_NO_NETWORK、ERROR_UNKNOWN
     */
    private int state;
    /**
     * Holds fetchData's return value on success and the thrown exception on failure.
     */
    private Object result;// 数据请求结果
    private OnDataListener listener;

    public DownLoad() {
    }

    public void setRequestCode(int request) {
        this.requestCode = request;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Object getResult() {
        return result;
    }

    public int getState() {
        return state;
    }

    public boolean isCheckNetwork() {
        return checkNetwork;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setListener(OnDataListener listener) {
        this.listener = listener;
    }

    @Override
    public String toString() {
        return "DownLoad [requestCode=" + requestCode + ", isRefresh=" + refresh + ", state=" + state + ", result="
                + result + ", listener=" + listener + "]";
    }

    public DownLoad(int request, boolean checkNetwork, OnDataListener listener) {
        super();
        this.requestCode = request;
        this.checkNetwork = checkNetwork;
        this.listener = listener;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setRefresh(boolean isRefresh) {
        this.refresh = isRefresh;
    }

    public void setCheckNetwork(boolean checkNetwork) {
        this.checkNetwork = checkNetwork;
    }

    public void setState(int state) {
        this.state = state;
    }

    public OnDataListener getListener() {
        return listener;
    }

}
