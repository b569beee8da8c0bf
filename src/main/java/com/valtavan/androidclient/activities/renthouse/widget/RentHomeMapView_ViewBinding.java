/*
 * Finds the map layout in the source view and sends its clicks to the target's btnOnclick through
 * a debouncing listener, keeping the view so unbind can detach the listener.
 */
package com.valtavan.androidclient.activities.renthouse.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class RentHomeMapView_ViewBinding implements Unbinder {
  private RentHomeMapView target;

  /**
   * Kept only so unbind can remove the click listener and drop the reference.
   */
  private View layoutRentMapView;

  @UiThread
  public RentHomeMapView_ViewBinding(RentHomeMapView target) {
    this(target, target);
  }

  @UiThread
  public RentHomeMapView_ViewBinding(final RentHomeMapView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_rent_map, "method 'btnOnclick'");
    layoutRentMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so the id switch in btnOnclick matches layout_rent_map.
        target.btnOnclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    layoutRentMapView.setOnClickListener(null);
    layoutRentMapView = null;
  }
}
