/*
 * Binds VRActivity's close ImageView on top of the inherited web-view bindings, and clears that
 * field again on unbind before the parent unbinds its own.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valtavan.baselibrary.QFWebViewActivity_ViewBinding;
import com.valtavan.user.map.R;

public class VRActivity_ViewBinding extends QFWebViewActivity_ViewBinding {
  private VRActivity target8;

  @UiThread
  public VRActivity_ViewBinding(VRActivity target8) {
    // With no explicit root given, views are looked up under the window's decor view.
    this(target8, target8.getWindow().getDecorView());
  }

  @UiThread
  public VRActivity_ViewBinding(VRActivity target8, View source8) {
    super(target8, source8);

    this.target8 = target8;

    // Throws, naming field ivClose, if the layout lacks R.id.iv_close or that view is not an
    // ImageView.
    target8.ivClose = Utils.findRequiredViewAsType(source8, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    VRActivity target8 = this.target8;
    // A second unbind throws, since target8 is nulled by the first.
    if (target8 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target8 = null;

    target8.ivClose = null;

    super.unbind();
  }
}
