/*
 * Binds the four list views of RegionMetroMultipleFilter by resource id when the filter calls
 * ButterKnife.bind, and unbind later sets those fields to null again.
 */
package com.valtavan.androidclient.widgets.filter.newregionmetro;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.filter.typeview.MultipleThreeListView;

public class RegionMetroMultipleFilter_ViewBinding implements Unbinder {
  private RegionMetroMultipleFilter target;

  @UiThread
  public RegionMetroMultipleFilter_ViewBinding(RegionMetroMultipleFilter target) {
    // With a single argument, the filter itself is the root view searched for the ids.
    this(target, target);
  }

  @UiThread
  public RegionMetroMultipleFilter_ViewBinding(RegionMetroMultipleFilter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong view type, and the
    // message names the field.
    target.multipleThreeListView = Utils.findRequiredViewAsType(source, R.id.multiple_threelistview, "field 'multipleThreeListView'", MultipleThreeListView.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvMiddle = Utils.findRequiredViewAsType(source, R.id.lv_mid, "field 'lvMiddle'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RegionMetroMultipleFilter target = this.target;
    // A second unbind is rejected, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleThreeListView = null;
    target.lvLeft = null;
    target.lvMiddle = null;
    target.lvRight = null;
  }
}
