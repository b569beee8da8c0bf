/*
 * Binds the activity's more-options layout from the view tree, adding it to the bindings the base
 * drop-menu binding already makes, and clears it on unbind. The one-argument constructor searches
 * from the window's decor view.
 */
package com.valtavan.androidclient.activities.floorplan;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valtavan.baselibrary.BaseDropMenuListActivity_ViewBinding;
import com.valtavan.user.map.R;

public class FloorPlanListActivity_ViewBinding extends BaseDropMenuListActivity_ViewBinding {
  private FloorPlanListActivity target;

  @UiThread
  public FloorPlanListActivity_ViewBinding(FloorPlanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloorPlanListActivity_ViewBinding(FloorPlanListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FloorPlanListActivity target = this.target;
    // Unbind can run only once per binding. A second call finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMore = null;

    super.unbind();
  }
}
