/*
 * Lets a screen implement either name of each callback pair while the presenter calls either one.
 * The default onSuccess and success forward to each other, and so do onFailure and fail. A
 * per-thread identity set guards this, so a callback that is already forwarding stops instead of
 * recursing forever. onRequestSuccess, onRequestComplete, onRequestError and onRequestFailed only
 * lead into onSuccess or onFailure, and onStart does nothing unless overridden.
 */
package com.valtavan.baselibrary.utils;

/**
 * What a presenter reports about one request (told apart by requestCode): that it started, its
 * result, and that it failed (code and message). Screens implement the names they use (onSuccess or
 * success; onFailure or fail); a report made under the other name reaches them.
 */
public interface QFBaseRequestCallBack {

    /** The callbacks forwarding from one name to the other on this thread (stops the forwarding going round). */
    ThreadLocal<java.util.Set<Object>> FORWARDING = new ThreadLocal<java.util.Set<Object>>() {
        @Override
        protected java.util.Set<Object> initialValue() {
            // Interface fields are static, so every implementation shares this holder, but each
            // thread gets its own set; membership is by identity, so equals overrides cannot
            // confuse the guard.
            return java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<Object, Boolean>());
        }
    };

    /** True when callback may forward (it is not already forwarding on this thread). */
    static boolean enterForward(Object callback) {
        // Set.add returns false when the callback is already in the set, and that is how re-entry
        // is detected.
        return FORWARDING.get().add(callback);
    }

    static void exitForward(Object callback) {
        FORWARDING.get().remove(callback);
    }

    default void onStart(int requestCode) {
    }

    // ------------------------------------------------------------ result

    default <T> void onSuccess(int requestCode, T data) {
        // A screen that overrides only success: onSuccess adds it, its success runs, and it is
        // removed. A screen that overrides neither: success finds it already in the set and
        // returns, so the report is dropped silently.
        if (enterForward(this)) {
            try {
                success(requestCode, data);
            } finally {
                // Removing the callback in finally keeps the set clean even when an override
                // throws, so later reports still forward.
                exitForward(this);
            }
        }
    }

    default <T> void success(int requestCode, T data) {
        if (enterForward(this)) {
            try {
                // Mirror of onSuccess: a screen that overrides only onSuccess still receives a
                // report made through success.
                onSuccess(requestCode, data);
            } finally {
                exitForward(this);
            }
        }
    }

    default <T> void onRequestSuccess(int requestCode, T data) {
        onSuccess(requestCode, data);
    }

    default <T> void onRequestComplete(int requestCode, T data) {
        onSuccess(requestCode, data);
    }

    // ------------------------------------------------------------ failure

    default void onFailure(int requestCode, String code, String message) {
        // Same guard as onSuccess: override onFailure or fail, and a call to either name reaches
        // it.
        if (enterForward(this)) {
            try {
                fail(requestCode, code, message);
            } finally {
                exitForward(this);
            }
        }
    }

    default void fail(int requestCode, String code, String message) {
        if (enterForward(this)) {
            try {
                onFailure(requestCode, code, message);
            } finally {
                exitForward(this);
            }
        }
    }

    default void onRequestError(int requestCode, String code, String message) {
        onFailure(requestCode, code, message);
    }

    default void onRequestFailed(int requestCode, String code, String message) {
        onFailure(requestCode, code, message);
    }
}
