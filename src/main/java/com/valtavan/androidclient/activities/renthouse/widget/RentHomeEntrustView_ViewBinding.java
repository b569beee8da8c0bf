/*
 * Finds the RecyclerView in the source view, stores it in the target's field, and clears that
 * field again on unbind.
 */
package com.valtavan.androidclient.activities.renthouse.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class RentHomeEntrustView_ViewBinding implements Unbinder {
  private RentHomeEntrustView target;

  @UiThread
  public RentHomeEntrustView_ViewBinding(RentHomeEntrustView target) {
    this(target, target);
  }

  @UiThread
  public RentHomeEntrustView_ViewBinding(RentHomeEntrustView target, View source) {
    this.target = target;

    // Throws, naming the field in the message, if the layout lacks the id or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentHomeEntrustView target = this.target;
    // Because target is cleared on the first unbind, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
