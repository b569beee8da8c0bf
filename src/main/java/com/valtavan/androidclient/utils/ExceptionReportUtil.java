/*
 * Sends an exception to Crashlytics together with a log line tagged with the class's simple name,
 * then shows it through NToast. A null exception is ignored.
 */
package com.valtavan.androidclient.utils;

import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.valtavan.baselibrary.utils.NToast;

public class ExceptionReportUtil {

  public static void report(Class clazz, Exception ex, String msg) {
    if (ex == null) return;
    try {
      Crashlytics.logException(ex);
      // An empty msg falls back to the exception's own message.
      Crashlytics.log(Log.DEBUG, clazz.getSimpleName(), TextUtils.isEmpty(msg) ? ex.getMessage()
        : msg);
      NToast.showException(null, ex);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void report(Class clazz, Exception ex) {
    report(clazz, ex, null);
  }
}
