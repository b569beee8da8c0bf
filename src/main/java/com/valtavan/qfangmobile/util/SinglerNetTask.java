/*
 * Fetches the "url" entry with HttpHelper.getData on the worker thread and passes the raw string
 * to the task's result parser; execute only calls super.
 */
package com.valtavan.qfangmobile.util;

import android.content.Context;

public class SinglerNetTask extends SingleTask {
  @Override
  public void onRun(Context c) {
    super.onRun(c);
    String url = n().c("url").nAs(String.class);

    String httpData = HttpHelper.getData(c, url);
    n().c("resultParser").nAs(ResultParser.class).parse(c, httpData);
  }

  public void execute(Context context, boolean isShowLoadingDialog) {
    super.execute(context, isShowLoadingDialog);
  }
}
