/*
 * Runs query() on the calling thread before the worker starts and stores its value as "result";
 * parse then receives null, so the parser must read the stored result.
 */
package com.valtavan.qfangmobile.util;

import android.content.Context;

public abstract class SingleLocalTask extends SingleTask {
  @Override
  public void preRunOnMainThread(Context c) {
    super.preRunOnMainThread(c);
    Object result=query();
    n().c("result").sO(result);
  }

  @Override
  public void onRun(Context c) {
    super.onRun(c);
    n().c("resultParser").nAs(ResultParser.class).parse(c,null);

  }


  public abstract Object query();

}
