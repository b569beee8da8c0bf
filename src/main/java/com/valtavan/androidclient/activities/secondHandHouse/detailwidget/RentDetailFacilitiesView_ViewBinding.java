/*
 * Assigns the facilities RecyclerView of a RentDetailFacilitiesView from its layout by id,
 * throwing if that view is missing or not a RecyclerView. unbind sets the field back to null.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class RentDetailFacilitiesView_ViewBinding implements Unbinder {
  private RentDetailFacilitiesView target;

  @UiThread
  public RentDetailFacilitiesView_ViewBinding(RentDetailFacilitiesView target) {
    this(target, target);
  }

  @UiThread
  public RentDetailFacilitiesView_ViewBinding(RentDetailFacilitiesView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_facilities, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentDetailFacilitiesView target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
