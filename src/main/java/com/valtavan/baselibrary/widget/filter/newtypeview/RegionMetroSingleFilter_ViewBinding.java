/*
 * Binds RegionMetroSingleFilter's singleThreeListview field to the view with id
 * singele_select_threelistview in the source view, which defaults to the target itself. unbind
 * clears both the field and the stored target, and a second call throws.
 */
package com.valtavan.baselibrary.widget.filter.newtypeview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.filter.typeview.ThreeListView;

public class RegionMetroSingleFilter_ViewBinding implements Unbinder {
  private RegionMetroSingleFilter target;

  @UiThread
  public RegionMetroSingleFilter_ViewBinding(RegionMetroSingleFilter target) {
    this(target, target);
  }

  @UiThread
  public RegionMetroSingleFilter_ViewBinding(RegionMetroSingleFilter target, View source) {
    this.target = target;

    // The lookup casts to the raw ThreeListView class, since generic type arguments are erased at
    // run time.
    target.singleThreeListview = Utils.findRequiredViewAsType(source, R.id.singele_select_threelistview, "field 'singleThreeListview'", ThreeListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionMetroSingleFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleThreeListview = null;
  }
}
