/*
 * Moves a list task's outcome from the worker thread to the list helper. The success hook stores
 * the parser's list under the task's "resultList", and the error hook calls cM on it. Each hook
 * then posts n().r("finishLoadData") on the task's "success" or "failure" node through the
 * activity's myPost. The handlers that oBDN registers under those nodes'
 * "finishLoadData/finishLoadDataInUiThread" paths call the helper found by fPN("listviewHelper").
 */
package com.valtavan.qfangmobile.util;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.YAOE;
import com.valtavan.androidclient.utils.YAOM;
import com.valtavan.androidclient.utils.YAON;

import java.util.List;

public class ListViewResultStatusHandler extends ResultStatusHandler {
  @Override
  public void oBDN(YAON n) {
    super.oBDN(n);

    n().fPN("task").c("success/finishLoadData/finishLoadDataInUiThread").sO(new YAOM() {
      @Override
      public void oE(YAOE myEvent) {
        super.oE(myEvent);
        // Both outcomes set the no-data text before the helper updates the empty view; ListView
        // shows its empty view only while its adapter is empty.
        n().fPN("listviewHelper").as(ListViewHelperBase.class).showNotData();
        n().fPN("listviewHelper").as(ListViewHelperBase.class).finishLoadDataInUiThread(n().fPN("task"));

      }
    });

    n().fPN("task").c( "failure/finishLoadData/finishLoadDataInUiThread").sO(new YAOM() {
      @Override
      public void oE(YAOE myEvent) {
        super.oE(myEvent);
        n().fPN("listviewHelper").as(ListViewHelperBase.class).showNotData();
        n().fPN("listviewHelper").as(ListViewHelperBase.class).finishLoadDataInUiThread(n().fPN("task"));


      }
    });
  }

  public void onResultSuccessedInOtherThread() {
    super.onResultSuccessedInOtherThread();
   final  YAON singleTaskNode = n().fPN("task");
    ResultParser resultParser = n().fPN("resultParser")
            .nAs(ResultParser.class);
    List resultlists = resultParser.onListViewSuccessHandleInOtherThread();
    // The list is stored before the post so the posted handler reads this run's list; a parser
    // that keeps the base onListViewSuccessHandleInOtherThread stores null, which
    // onFinishSetErrorView treats as no rows.
    singleTaskNode
            .c("resultList")
            .sO( resultlists);

   n().gAA(MyBaseActivity.class).myPost(new Runnable() {
      @Override
      public void run() {
        singleTaskNode
                .c("success")
                .r("finishLoadData");

      }
    });

  }

  public void onResultErroredInOtherThread() {
    super.onResultErroredInOtherThread();
    final   YAON singleTaskNode = n().fPN("task");
    singleTaskNode
            .c("resultList")
            .cM();
    n().gAA(MyBaseActivity.class).myPost(new Runnable() {
      @Override
      public void run() {
        singleTaskNode
                .c("failure")
                .r("finishLoadData");

      }
    });

  }
}
