/*
 * Implementers need supply only beforeRequest, requestSuccess and the two-argument requestError;
 * the other methods have defaults.
 */
package com.valtavan.androidclient.activities.secondHandHouse;

/**
 * What a model reports about its requests, each tagged with the id the caller gave: before it starts,
 * its result, its failure (message), and that it is complete.
 */
public interface OkRequestCallback {

    void beforeRequest();

    <T> void requestSuccess(T response, int id);

    void requestError(String message, int id);

    /**
     * An error reported without an id gets the id -1.
     */
    default void requestError(String message) {
        requestError(message, -1);
    }

    /**
     * Does nothing unless overridden.
     */
    default void requestComplete() {
    }

    /** Same as requestSuccess. */
    default <T> void onSuccess(T response, int id) {
        requestSuccess(response, id);
    }
}
