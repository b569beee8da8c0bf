package com.valtavan.baselibrary.utils;

/**
 * What a presenter reports about one request (told apart by requestCode): that it started and that it
 * failed (code and message of the failure). Screens implement either onFailure or the older fail;
 * a failure reported through onFailure reaches fail when onFailure is not implemented.
 */
public interface QFBaseRequestCallBack {

    default void onStart(int requestCode) {
    }

    default void onFailure(int requestCode, String code, String message) {
        fail(requestCode, code, message);
    }

    default void fail(int requestCode, String code, String message) {
    }
}
