/*
 * Assigns FindBrokersActivity's five view fields by resource id, from the window's decor view or
 * from a given root view. Each lookup uses findRequiredViewAsType, which throws an exception
 * naming the field when a view is missing or has another type. unbind sets the same fields to null
 * and may run only once.
 */
package com.valtavan.user.broker.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.listview.SmoothListView.SmoothListView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.broker.R;

public class FindBrokersActivity_ViewBinding implements Unbinder {
  private FindBrokersActivity target;

  @UiThread
  public FindBrokersActivity_ViewBinding(FindBrokersActivity target) {
    // Without a root view the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindBrokersActivity_ViewBinding(FindBrokersActivity target, View source) {
    this.target = target;

    target.common_toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'common_toolbar'", CommonToolBar.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.qf_frame = Utils.findRequiredViewAsType(source, R.id.qf_frame, "field 'qf_frame'", ValtavanFrameLayout.class);
    target.lv_smoothlist = Utils.findRequiredViewAsType(source, R.id.lv_smoothlist, "field 'lv_smoothlist'", SmoothListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindBrokersActivity target = this.target;
    // Because the first unbind cleared target, a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_toolbar = null;
    target.dropDownMenu = null;
    target.qf_frame = null;
    target.lv_smoothlist = null;
    target.swipeRefreshLayout = null;
  }
}
