/*
 * Links ApartmentDetailRoommatesInfoView's single recyclerRoommates field to the
 * R.id.recycler_roommates view, and clears that link again on unbind.
 */
package com.valtavan.androidclient.widgets.layout.apartment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class ApartmentDetailRoommatesInfoView_ViewBinding implements Unbinder {
  private ApartmentDetailRoommatesInfoView target;

  @UiThread
  public ApartmentDetailRoommatesInfoView_ViewBinding(ApartmentDetailRoommatesInfoView target) {
    // Uses the view itself as the root in which the id is looked up.
    this(target, target);
  }

  @UiThread
  public ApartmentDetailRoommatesInfoView_ViewBinding(ApartmentDetailRoommatesInfoView target,
      View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id of type RecyclerView.
    target.recyclerRoommates = Utils.findRequiredViewAsType(source, R.id.recycler_roommates, "field 'recyclerRoommates'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApartmentDetailRoommatesInfoView target = this.target;
    // A second unbind is rejected instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRoommates = null;
  }
}
