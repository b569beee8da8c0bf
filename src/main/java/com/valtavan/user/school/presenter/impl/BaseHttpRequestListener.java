/*
 * Declares the two failure callbacks a view implements: onRequestError for a request that failed
 * to complete, and onLoadFailed for a response that arrived but was unusable or marked
 * unsuccessful.
 */
package com.valtavan.user.school.presenter.impl;

/**
 * 页面请求时异常处理
 */
public interface BaseHttpRequestListener {
   void onRequestError();

   void onLoadFailed();
}
