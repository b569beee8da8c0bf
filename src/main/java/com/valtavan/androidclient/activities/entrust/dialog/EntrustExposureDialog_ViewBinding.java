/*
 * Finds the exposure dialog's RecyclerView under a source view and assigns it to the recyclerview
 * field. unbind clears that field.
 */
package com.valtavan.androidclient.activities.entrust.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class EntrustExposureDialog_ViewBinding implements Unbinder {
  private EntrustExposureDialog target;

  @UiThread
  public EntrustExposureDialog_ViewBinding(EntrustExposureDialog target) {
    // Defaults to the window's decor view, so content must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrustExposureDialog_ViewBinding(EntrustExposureDialog target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrustExposureDialog target = this.target;
    // unbind works once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
