/*
 * Runs a two-step job: start calls preRunInMainThread synchronously on the calling thread, then
 * submits runOnOtherThread to MyAsyncTask, with a dialog if one was requested.
 */
package com.valtavan.qfangmobile.util;

import android.content.Context;

import com.valtavan.androidclient.utils.YAOM;
import com.valtavan.androidclient.utils.YAON;

public abstract class TaskEnginer extends YAOM {
  boolean showDialog;

  public boolean isShowDialog() {
    return showDialog;
  }

  public void setShowDialog(boolean showDialog) {
    this.showDialog = showDialog;
  }

  @Override
  public void oBDN(YAON n) {
    super.oBDN(n);
    setShowDialog(false);
  }
  public void runOnOtherThread(Context c) {

  }

  public void preRunInMainThread(Context c) {

  }

  public void start(final Context context, boolean isShowDialog) {
    // The flag is overwritten on every start, so the false default from oBDN matters only before
    // the first call.
    setShowDialog(isShowDialog);
    preRunInMainThread(context);

    if (isShowDialog()) {
      MyAsyncTask.submitTaskWithDialog(context,new Runnable() {
        @Override
        public void run() {
          try {
            runOnOtherThread(context);
          }catch (Exception ex)
          {
            // Exceptions are printed and swallowed here, so no error hook runs for them.
            ex.printStackTrace();

          }
        }
      });
    }
    else
    {
      MyAsyncTask.submitTaskNoDialog(  new Runnable() {
        @Override
        public void run() {
          try {
          runOnOtherThread(context);
            }catch (Exception ex)
            {
              ex.printStackTrace();
            }
        }
      });
    }
  }

}
