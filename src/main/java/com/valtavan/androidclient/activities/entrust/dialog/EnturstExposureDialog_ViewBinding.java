/*
 * Generated ButterKnife binding for the dialog: the constructor finds the view with id
 * recyclerview inside source and stores it in the dialog's field, cast to RecyclerView.
 */
package com.valtavan.androidclient.activities.entrust.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class EnturstExposureDialog_ViewBinding implements Unbinder {
  private EnturstExposureDialog target;

  @UiThread
  public EnturstExposureDialog_ViewBinding(EnturstExposureDialog target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnturstExposureDialog target = this.target;
    // A second unbind call fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
