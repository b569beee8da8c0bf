/*
 * Binds the four view fields of RegionMetroMultipleFilter: the three-list container and its left,
 * middle and right ListViews. Each one is looked up by id in the source view. unbind nulls all
 * four and clears the stored target, so one holder serves a single bind and unbind cycle.
 */
package com.valtavan.baselibrary.widget.filter.newtypeview;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.filter.typeview.MultipleThreeListView;

public class RegionMetroMultipleFilter_ViewBinding implements Unbinder {
  private RegionMetroMultipleFilter target;

  @UiThread
  public RegionMetroMultipleFilter_ViewBinding(RegionMetroMultipleFilter target) {
    this(target, target);
  }

  @UiThread
  public RegionMetroMultipleFilter_ViewBinding(RegionMetroMultipleFilter target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails with the quoted field name when the id
    // is missing or has another type.
    target.multipleThreeListView = Utils.findRequiredViewAsType(source, R.id.multiple_threelistview, "field 'multipleThreeListView'", MultipleThreeListView.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvMiddle = Utils.findRequiredViewAsType(source, R.id.lv_mid, "field 'lvMiddle'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionMetroMultipleFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call reaches the check above.
    this.target = null;

    target.multipleThreeListView = null;
    target.lvLeft = null;
    target.lvMiddle = null;
    target.lvRight = null;
  }
}
