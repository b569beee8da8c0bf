/*
 * Adds pull-to-refresh and load-more on top of ListViewHelperBase, so listView must be an
 * XListView, as every cast to it assumes. load() runs the base setup, applies the two enable
 * flags, registers this object as the listener and starts the first task. A refresh clears
 * HttpCache and loads again, and a load-more starts another task. Each finished task refreshes the
 * adapter and stops both indicators.
 */
package com.valtavan.qfangmobile.util;

import android.widget.BaseAdapter;

import com.valtavan.androidclient.utils.YAON;
import com.valtavan.androidclient.widgets.listview.view.XListView;
import com.valtavan.qfangmobile.entity.HttpCache;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class PageListViewHelper  extends  ListViewHelperBase implements XListView.IXListViewListener {
  SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  @Override
  void finishLoadDataInUiThread(YAON singleTaskNode) {
    super.finishLoadDataInUiThread(singleTaskNode);
    BaseAdapter adapter = n().c("adapter").as(BaseAdapter.class);
    adapter.notifyDataSetChanged();
    onLoad();
  }
  @Override
  public void onRefresh() {
    myPost(new Runnable() { public void run() {
      HttpCache.clearAll(gA());
      load();
    }});
  }
  /**
   * Stops both pull indicators, stamps the refresh time in df's pattern and calls
   * n().r("onDataChanged"), once per finished task.
   */
  protected void onLoad() {
    ((XListView)listView).stopRefresh();
    ((XListView)listView).stopLoadMore();
    ((XListView)listView).setRefreshTime(df.format(new Date()));
    n().r("onDataChanged");
  }
  @Override
  public void onLoadMore() {
    myPost(new Runnable() { public void run() {
      geneItems();
    }});
  }
  public void load() {
    super.load();
    ((XListView)listView).setPullLoadEnable(isCanPullLoad());
    ((XListView)listView).setPullRefreshEnable(isCanRefresh());
    ((XListView)listView).setXListViewListener(this);
    geneItems();
  }

  public void stopPullLoad()
  {
    ((XListView)listView).stopLoadMore();
    ((XListView)listView).setPullLoadEnable(false);
  }

  /**
   * Both pull features default to on; change them after this runs and before load(), which reads
   * them.
   */
  @Override
  public void oBDN(YAON n) {
    super.oBDN(n);
    setCanPullLoad(true);
    setCanRefresh(true);
  }

  public boolean isCanPullLoad() {
    return canPullLoad;
  }

  public void setCanPullLoad(boolean canPullLoad) {
    this.canPullLoad = canPullLoad;
  }

  public boolean isCanRefresh() {
    return canRefresh;
  }

  public void setCanRefresh(boolean canRefresh) {
    this.canRefresh = canRefresh;
  }

  private boolean canPullLoad;
  private boolean canRefresh;
}
