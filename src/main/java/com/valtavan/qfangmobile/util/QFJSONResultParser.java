/*
 * Turns a JSON string from an HTTP task into an object with Gson, stores it as the task's
 * "result", and sorts the outcome into success, network error or other error. Success goes to the
 * result handler. Both error kinds call the handler's error hook and then, through myPost, show
 * either a dialog whose retry calls onReload or an optional toast followed by an optional finish
 * of the activity. The type comes from the TypeToken under "type" and must yield a QFJSONResult,
 * since every check casts to it.
 */
package com.valtavan.qfangmobile.util;

import android.text.TextUtils;
import android.content.Context;

import com.valtavan.baselibrary.utils.NToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.model.base.QFJSONResult;


//解析json结构的http返回
public class QFJSONResultParser extends ResultParser {
  @Override
  public boolean isParserSuccess()
  {
    // Success needs a non-null parsed object with a non-null payload and a status exactly equal to
    // "C0000"; any other status, null included, fails.
    SingleTask singleTask=n().gPN().as(SingleTask.class);
    return singleTask.getHandleResult()!=null&&(((QFJSONResult)singleTask.getHandleResult()).getResult()!=null)
            &&"C0000".equals(((QFJSONResult)singleTask.getHandleResult()).getStatus());
  }
  public boolean isNetError()
  {
    SingleTask singleTask=n().gPN().as(SingleTask.class);
    return singleTask.getHandleResult()!=null&&(((QFJSONResult)singleTask.getHandleResult()).isNetError);
  }
  @Override
  public boolean parse(Context c, Object result) {
    // Sets context first; every later error path casts it to MyBaseActivity.
    super.parse(c, result);
    try {
      Gson gson = new Gson();
      // A null string makes Gson return null, so a missing body reaches the checks below as a null
      // result and ends in the generic error path.
      Object object = gson.fromJson((String) result, n().c("type").as(TypeToken.class).getType());
      n().fPN("task").c("result").sO( object);
    }catch (Exception ex)
    {
      onJSONResultErrorInOtherThread();


      ex.printStackTrace();
      return false;
    }

    boolean isParserSuccess = isParserSuccess();
    if (isParserSuccess) {
      n().c("resultHandler").as(ResultStatusHandler.class).onResultSuccessedInOtherThread();
      return true;
    }else
    if (isNetError())
    {
      n().c("resultHandler").as(ResultStatusHandler.class).onResultErroredInOtherThread();
      ((MyBaseActivity)context).myPost(new Runnable() {
        @Override
        public void run() {
          onNetErrorInUiThread();
        }
      });
      return false;
    }
      else
    {
      onJSONResultErrorInOtherThread();

      return false;


    }

  }

  @Override
  public void oBDN(YAON n) {
    super.oBDN(n);
    // By default, an error that cannot show a dialog shows its message and finishes the activity.
    setErrorFinishActivity(true);
    setShowTip(true);
  }

  public boolean isErrorFinishActivity() {
    return errorFinishActivity;
  }

  public void setErrorFinishActivity(boolean errorFinishActivity) {
    this.errorFinishActivity = errorFinishActivity;
  }

  public boolean isShowTip() {
    return showTip;
  }

  public void setShowTip(boolean showTip) {
    this.showTip = showTip;
  }

  boolean errorFinishActivity,showTip;
  /**
   * Called from the worker thread either when Gson throws or when the parsed result is neither a
   * success nor a network error; the UI part runs inside the Runnable given to myPost.
   */
  public void onJSONResultErrorInOtherThread() {
    final SingleTask singleTask = n().fPN("task").as(SingleTask.class);
    n().c("resultHandler").as(ResultStatusHandler.class).onResultErroredInOtherThread();
    ((MyBaseActivity)context).myPost(new Runnable() {
      @Override
      public void run() {
        //如果可以显示出错对话框，则显示则专用出错对话框显示。如果不能，则根据设置，可以用Toast显示错误，或者不显示出错信息，默认可以直接显示结束本Activity
        if (((MyBaseActivity) context).isCanShowErrorDialog()) {
          String des = null;
          // The server message is used only when it is non-empty and differs from
          // HttpHelper.defaultErrorStr; otherwise a fixed reload prompt is shown.
          if ((singleTask.getHandleResult()!=null)&&(!TextUtils.isEmpty((((QFJSONResult) singleTask.getHandleResult()).getMessage()))&&(!HttpHelper.defaultErrorStr.equals(((QFJSONResult) singleTask.getHandleResult()).getMessage())))) {
            des = ((QFJSONResult) singleTask.getHandleResult()).getMessage();
          } else {
            des = "请重新加载";
          }
          DialogHelper.showLoadError(context, new Runnable() {
            @Override
            public void run() {
              onReload(context);
            }
          }, des);
        } else {
          if (isShowTip() && (singleTask.getHandleResult()!=null)&&(!TextUtils.isEmpty((((QFJSONResult) singleTask.getHandleResult()).getMessage()))&&(!HttpHelper.defaultErrorStr.equals(((QFJSONResult) singleTask.getHandleResult()).getMessage())))

                  ) {

            NToast.shortToast(context.getApplicationContext(), ((QFJSONResult) singleTask.getHandleResult()).getMessage());
          }

          // This branch is reached only when no error dialog can be shown.
          if (isErrorFinishActivity()) {
            ((MyBaseActivity) context).finish();
          }
        }
      }
    });

  }
  /**
   * Empty retry hook shared by both dialogs; subclasses override it to reload.
   */
  public void onReload(Context context)
  {

  }
  public    void onNetErrorInUiThread()
  {
      final SingleTask singleTask=n().fPN("task").as(SingleTask.class);

      if (((MyBaseActivity)context).isCanShowErrorDialog())
      {
        DialogHelper.showNetworkError(context, new Runnable() {
          @Override
          public void run() {
            onReload(context);
          }
        });
      }
      else
      {

        if (isShowTip() && !HttpHelper.defaultErrorStr.equals(((QFJSONResult) singleTask.getHandleResult()).getMessage()))
        {
          NToast.shortToast(context.getApplicationContext(), ((QFJSONResult) singleTask.getHandleResult()).getMessage());
        }
          if (isErrorFinishActivity ())
          {
            ((MyBaseActivity)context).finish();
          }

      }
    }
}
