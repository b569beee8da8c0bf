/*
 * Generated ButterKnife binder for WikiHomeActivity. It looks up the toolbar, the section
 * container, the refresh layout, the state frame layout and the scroll view by id under a root
 * view and stores them in the activity's fields. The one-argument constructor uses the activity
 * window's decor view as that root. unbind sets all five fields back to null.
 */
package com.valtavan.androidclient.activities.wiki;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class WikiHomeActivity_ViewBinding implements Unbinder {
  private WikiHomeActivity target;

  @UiThread
  public WikiHomeActivity_ViewBinding(WikiHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WikiHomeActivity_ViewBinding(WikiHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class, and names
    // the field in the message; so all five ids must exist in the inflated layout.
    target.commonToolBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolBar'", CommonToolBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshView.class);
    target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qf_framelayout, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WikiHomeActivity target = this.target;
    // Unbinding twice is rejected, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so later callbacks that use them would find
    // no views.
    target.commonToolBar = null;
    target.container = null;
    target.swiperefreshlayout = null;
    target.valtavanFrameLayout = null;
    target.scrollview = null;
  }
}
