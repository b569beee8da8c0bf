/*
 * Binds the tab container and top TabLayout of QFNewHouseDetailActivity after the base detail
 * bindings, and clears them on unbind. The one-argument constructor searches from the window's
 * decor view. findRequiredViewAsType throws when an id is missing or has the wrong view type.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.BaseDetailActivity_ViewBinding;
import com.valtavan.user.map.R;

public class QFNewHouseDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
  private QFNewHouseDetailActivity target;

  @UiThread
  public QFNewHouseDetailActivity_ViewBinding(QFNewHouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QFNewHouseDetailActivity_ViewBinding(QFNewHouseDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.layout_tab_parent = Utils.findRequiredViewAsType(source, R.id.layout_tab_parent, "field 'layout_tab_parent'", LinearLayout.class);
    target.tabLayout_top = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayout_top'", TabLayout.class);
  }

  @Override
  public void unbind() {
    QFNewHouseDetailActivity target = this.target;
    // A second unbind throws because target is nulled by the first one. The base unbind runs last,
    // after this class's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_tab_parent = null;
    target.tabLayout_top = null;

    super.unbind();
  }
}
