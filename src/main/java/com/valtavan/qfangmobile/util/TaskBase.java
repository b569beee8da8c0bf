/*
 * Base task: getHandleResult returns the "result" entry that parsers and local queries fill, and
 * execute does nothing unless overridden.
 */
package com.valtavan.qfangmobile.util;

import android.content.Context;

import com.valtavan.androidclient.utils.ITask;
import com.valtavan.androidclient.utils.YAOM;

public class TaskBase extends YAOM implements ITask {

  public Object getHandleResult() {
    return n().c("result").as(Object.class);
  }

  public void execute(Context context, boolean isShowLoadingDialog) {

  }
}
