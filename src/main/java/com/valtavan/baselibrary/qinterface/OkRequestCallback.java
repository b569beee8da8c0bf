/*
 * An interface whose implementer receives the request lifecycle, errors and results; only the two
 * onSuccess defaults have bodies.
 */
package com.valtavan.baselibrary.qinterface;

/**
 * What a model reports about its requests: start and finish (loading shown / hidden), a failure
 * (with or without the request id), a reply for a request id, and a plain result.
 */
public interface OkRequestCallback {

    void onStart();

    void onFinish();

    void onErrorWithCode(String message, int requestId);

    void onError(String message);

    <T> void onResponseWithCode(T response, int requestId);

    <V> void onResult(V response);

    /** A reply for a request code; reaches onResponseWithCode. */
    default <T> void onSuccess(int requestCode, T result) {
        onResponseWithCode(result, requestCode);
    }

    /**
     * The same as the other overload with the arguments swapped; both end in onResponseWithCode.
     */
    default <T> void onSuccess(T result, int requestCode) {
        onResponseWithCode(result, requestCode);
    }
}
