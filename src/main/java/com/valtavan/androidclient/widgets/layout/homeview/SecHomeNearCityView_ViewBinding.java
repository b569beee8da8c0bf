/*
 * Wires the near-city container in SecHomeNearCityView to btnOnclick through a debouncing
 * listener, and removes that listener on unbind. No fields of the target are assigned; the
 * container is kept in this class only so that unbind can clear its listener. A second unbind
 * throws.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class SecHomeNearCityView_ViewBinding implements Unbinder {
  private SecHomeNearCityView target;

  private View nearCityView;

  @UiThread
  public SecHomeNearCityView_ViewBinding(SecHomeNearCityView target) {
    this(target, target);
  }

  @UiThread
  public SecHomeNearCityView_ViewBinding(final SecHomeNearCityView target, View source) {
    this.target = target;

    View view;
    // The description names only the method, since no field of the target receives this view.
    view = Utils.findRequiredView(source, R.id.constraintlayout_nearshenzhen, "method 'btnOnclick'");
    nearCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnOnclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the reference held here is cleared, because the constructor assigned no target fields
    // that would need resetting.
    target = null;

    nearCityView.setOnClickListener(null);
    // The listener is removed first because it holds a reference to target.
    nearCityView = null;
  }
}
