/*
 * Request callback whose three empty-result hooks all forward to empty, which does nothing by
 * default; overriding one of those hooks bypasses empty for that path only, while overriding empty
 * covers all three at once.
 */
package com.valtavan.baselibrary.utils;

/**
 * QFBaseRequestCallBack that is also told when a request succeeded with no data
 * (empty, or onEmptyData / onEmptyResult / onRequestEmpty which reach empty unless implemented).
 */
public interface QFRequestCallBack extends QFBaseRequestCallBack {

    <T> void onSuccess(int requestCode, T result);

    default void empty(int requestCode) {
    }

    default void onEmptyData(int requestCode) {
        empty(requestCode);
    }

    default void onEmptyResult(int requestCode) {
        empty(requestCode);
    }

    default void onRequestEmpty(int requestCode) {
        empty(requestCode);
    }
}
