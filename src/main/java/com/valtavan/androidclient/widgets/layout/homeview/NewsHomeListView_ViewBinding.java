/*
 * Resolves the list view, the divider and the load-more container of a NewsHomeListView by id in
 * the source and assigns them to the target. Unbind later clears them. The divider is bound as a
 * plain View with no type check, while the other two views are checked against their classes.
 * Unbind can run once; a second call throws.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class NewsHomeListView_ViewBinding implements Unbinder {
  private NewsHomeListView target;

  @UiThread
  public NewsHomeListView_ViewBinding(NewsHomeListView target) {
    // Without a separate source, the target view itself is searched for the three ids.
    this(target, target);
  }

  @UiThread
  public NewsHomeListView_ViewBinding(NewsHomeListView target, View source) {
    this.target = target;

    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", MyListView.class);
    // findRequiredView returns an untyped View, which fits a divider field that needs no specific
    // class.
    target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
    target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsHomeListView target = this.target;
    // Target is null only after a previous unbind, so this guard makes a second call fail rather
    // than silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvListview = null;
    target.divideLine = null;
    target.loadMoreListViewContainer = null;
  }
}
