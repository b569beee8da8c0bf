/*
 * Couples a task to a TaskEnginer. oBDN registers under "taskEnginer" an IOP that builds an engine
 * whose main-thread step calls preRunOnMainThread and whose worker step calls onRun and then posts
 * n().fPN("task").gPN().d() through myPost. execute starts that engine, so oBDN must have run
 * first. If onRun throws, TaskEnginer.start catches it and the posted step is never queued.
 */
package com.valtavan.qfangmobile.util;

import android.content.Context;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.YAON;

public class SingleTask extends TaskBase {

  @Override
  public void oBDN(YAON n) {
    super.oBDN(n);
    n().c("taskEnginer").sO(
            new IOP() {
              @Override
              public Object nO(YAON n) {
                TaskEnginer enginer = new TaskEnginer() {
                  @Override
                  public void preRunInMainThread(Context c) {
                    super.preRunInMainThread(c);
                    n().fPN("task").as(SingleTask.class).preRunOnMainThread(c);
                  }

                  @Override
                  public void runOnOtherThread(final Context c) {
                    super.runOnOtherThread(c);
                    n().fPN("task").as(SingleTask.class).onRun(c);
                    n().gAA(MyBaseActivity.class).myPost(new Runnable() {
                      @Override
                      public void run() {
                        n().fPN("task").gPN().d();
                      }
                    });

                  }
                };
                return enginer;
              }
            }
    );
  }

  /**
   * Empty by default; subclasses fetch their data here on the worker thread.
   */
  public void onRun(Context c) {

  }

  public void preRunOnMainThread(Context c) {

  }

  public void execute(Context context, boolean isShowLoadingDialog) {
    n().c("taskEnginer").nAs(TaskEnginer.class).start(context, isShowLoadingDialog);
  }
}
