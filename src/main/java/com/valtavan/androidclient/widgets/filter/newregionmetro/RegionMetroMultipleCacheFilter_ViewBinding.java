/*
 * ButterKnife binding for RegionMetroMultipleCacheFilter: it looks up the three-column view and
 * the left, middle and right ListViews in the source view and stores them in the target's fields;
 * unbind sets those fields back to null.
 */
package com.valtavan.androidclient.widgets.filter.newregionmetro;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.filter.typeview.MultipleThreeListCacheView;

public class RegionMetroMultipleCacheFilter_ViewBinding implements Unbinder {
  private RegionMetroMultipleCacheFilter target;

  @UiThread
  public RegionMetroMultipleCacheFilter_ViewBinding(RegionMetroMultipleCacheFilter target) {
    // The one-argument form searches the target itself for the views.
    this(target, target);
  }

  @UiThread
  public RegionMetroMultipleCacheFilter_ViewBinding(RegionMetroMultipleCacheFilter target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view has another type; the three-column view's
    // type arguments are erased, so they are not checked at runtime.
    target.multipleThreeListView = Utils.findRequiredViewAsType(source, R.id.multiple_threelistview, "field 'multipleThreeListView'", MultipleThreeListCacheView.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvMiddle = Utils.findRequiredViewAsType(source, R.id.lv_mid, "field 'lvMiddle'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionMetroMultipleCacheFilter target = this.target;
    // Unbinding is allowed once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleThreeListView = null;
    target.lvLeft = null;
    target.lvMiddle = null;
    target.lvRight = null;
  }
}
