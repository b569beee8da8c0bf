/*
 * Looks up the subtitle TextView and the device-row container in a source view and stores them in
 * GardenDeviceView's fields. unbind clears both fields and throws on a second call.
 */
package com.valtavan.user.garden.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.garden.R;

public class GardenDeviceView_ViewBinding implements Unbinder {
  private GardenDeviceView target;

  @UiThread
  public GardenDeviceView_ViewBinding(GardenDeviceView target) {
    // With one argument, the view itself is the root searched for the IDs.
    this(target, target);
  }

  @UiThread
  public GardenDeviceView_ViewBinding(GardenDeviceView target, View source) {
    this.target = target;

    // Throws if the ID is absent from the layout or has the wrong type, naming the field in the
    // message.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.llDevie = Utils.findRequiredViewAsType(source, R.id.ll_device, "field 'llDevie'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GardenDeviceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.llDevie = null;
  }
}
