/*
 * Holds one result reference between setResult and run. The base run does nothing, and a second
 * setResult replaces the first value.
 */
package com.valtavan.androidclient.utils;

/**
 * Callback of an asynchronous load: the loader stores the result with setResult and then calls
 * run; a subclass overrides run and reads getResult.
 */
public class ASYNResultHandler implements Runnable {
    private Object result;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    @Override
    public void run() {

    }
}
