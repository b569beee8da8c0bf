/*
 * Generated ButterKnife binder for WikiCategoryTypeActivity. The constructor looks up the toolbar
 * and the RecyclerView under the given root view, which by default is the window's decor view, and
 * assigns them to the activity's package-private fields. unbind clears those fields again.
 */
package com.valtavan.androidclient.activities.wiki;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class WikiCategoryTypeActivity_ViewBinding implements Unbinder {
  private WikiCategoryTypeActivity target;

  @UiThread
  public WikiCategoryTypeActivity_ViewBinding(WikiCategoryTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WikiCategoryTypeActivity_ViewBinding(WikiCategoryTypeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type; the field name is
    // given for the error message.
    target.commonToolBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolBar'", CommonToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WikiCategoryTypeActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolBar = null;
    target.recyclerView = null;
  }
}
