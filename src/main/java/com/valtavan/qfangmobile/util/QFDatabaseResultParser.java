/*
 * Judges a local query's result: a non-empty List stored as the task's result is success, and
 * anything else, null or an empty list, is an error. parse reports the outcome to the
 * "resultHandler" hooks and returns the same value. The result argument is ignored.
 */
package com.valtavan.qfangmobile.util;

import android.content.Context;

import java.util.List;

public class  QFDatabaseResultParser extends ResultParser {
  public boolean isParserSuccess()
  {
    SingleTask singleTask=n().fPN("task").as(SingleTask.class);
    List datas=(List)singleTask.getHandleResult();
    return datas!=null&&datas.size()>0;
  }
  @Override
  public boolean parse(Context c, Object result) {
    super.parse(c, result);
    boolean isParserSuccess = isParserSuccess();
    if (isParserSuccess) {
      n().c("resultHandler").as(ResultStatusHandler.class).onResultSuccessedInOtherThread();
      return true;
    }else
    {
      n().c("resultHandler").as(ResultStatusHandler.class).onResultErroredInOtherThread();


      return false;
    }

  }
}
