/*
 * Four callbacks keyed by an int request code: setup, background work that may throw
 * HttpException, success and failure.
 */
package com.eldetec.framework.network.async;

import com.eldetec.framework.network.http.HttpException;

public interface OnDataListener {
    public void onPreExecute();

    public Object doInBackground(int requestCode) throws HttpException;

    public void onSuccess(int requestCode, Object result);

    public void onFailure(int requestCode, int state, Object result);
}
