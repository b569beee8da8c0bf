/*
 * Base for the outcome hooks that parsers call from the worker thread; both hooks are empty here,
 * and getSingleTask casts the node from fPN("task").
 */
package com.valtavan.qfangmobile.util;

import com.valtavan.androidclient.utils.YAOM;
import com.valtavan.androidclient.utils.YAON;

//根据任务执行的结果，处理一些跟界面相关的东西，和解析结果之间没有直接关系
public class ResultStatusHandler extends YAOM {
  public YAON getSingleTaskNode()
  {
    return n().fPN("task");
  }
  public SingleTask getSingleTask()
  {
    return getSingleTaskNode().as(SingleTask.class);
  }
  public void onResultSuccessedInOtherThread(){

  }
  public void onResultErroredInOtherThread() {

  }

}
