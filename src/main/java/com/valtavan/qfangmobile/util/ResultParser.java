/*
 * Base parser with failing defaults: parse records the context, calls nM on "resultHandler" and
 * returns false, so subclasses call super.parse before their own work.
 */
package com.valtavan.qfangmobile.util;

import android.content.Context;

import com.valtavan.androidclient.utils.YAOM;

import java.util.List;

public class ResultParser extends YAOM {

  protected Context context;


  //返回的解析结果是否有效
  public  boolean isParserSuccess()
  {
    return false;
  }
  public  List onListViewSuccessHandleInOtherThread(){
   return null;
  }
  public SingleTask getSingleTask()
  {
    return n().fPN("task").as(SingleTask.class);
  }
  public boolean parse(Context c,Object result)
  {
    context=c;
    n().c("resultHandler").nM();
    return false;
  }

}
