/*
 * Binds the two tab-bar fields of QFGardenDetailActivity by id, on top of the bindings of the base
 * detail page. The one-argument constructor uses the window's decor view as the root.
 * findRequiredViewAsType throws if a view is missing or has another type. unbind nulls these
 * fields before the base fields, and a second call throws.
 */
package com.valtavan.user.garden.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.BaseDetailActivity_ViewBinding;
import com.valtavan.user.garden.R;

public class QFGardenDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
  private QFGardenDetailActivity target;

  @UiThread
  public QFGardenDetailActivity_ViewBinding(QFGardenDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QFGardenDetailActivity_ViewBinding(QFGardenDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.layout_tab_parent = Utils.findRequiredViewAsType(source, R.id.layout_tab_parent, "field 'layout_tab_parent'", LinearLayout.class);
    target.tabLayout_top = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayout_top'", TabLayout.class);
  }

  @Override
  public void unbind() {
    QFGardenDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_tab_parent = null;
    target.tabLayout_top = null;

    super.unbind();
  }
}
