/*
 * Binds RegionMetroMultipleCacheFilter's four list-view fields to views in its layout by resource
 * id. The one-argument constructor uses the filter itself as the view to search, and each lookup
 * goes through ButterKnife's findRequiredViewAsType, which fails with an error naming the field
 * when the view is absent or of another type. unbind clears the fields and can run only once.
 */
package com.valtavan.androidclient.widgets.filter.newtypeview;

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
    this(target, target);
  }

  @UiThread
  public RegionMetroMultipleCacheFilter_ViewBinding(RegionMetroMultipleCacheFilter target,
      View source) {
    this.target = target;

    target.multipleThreeListView = Utils.findRequiredViewAsType(source, R.id.multiple_threelistview, "field 'multipleThreeListView'", MultipleThreeListCacheView.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvMiddle = Utils.findRequiredViewAsType(source, R.id.lv_mid, "field 'lvMiddle'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionMetroMultipleCacheFilter target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleThreeListView = null;
    target.lvLeft = null;
    target.lvMiddle = null;
    target.lvRight = null;
  }
}
