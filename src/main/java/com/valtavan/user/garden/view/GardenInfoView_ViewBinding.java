/*
 * Looks up the subtitle, the see-all link and the detail grid in a source view and stores them in
 * GardenInfoView's fields. unbind clears them and throws if called again.
 */
package com.valtavan.user.garden.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.garden.R;

public class GardenInfoView_ViewBinding implements Unbinder {
  private GardenInfoView target;

  @UiThread
  public GardenInfoView_ViewBinding(GardenInfoView target) {
    this(target, target);
  }

  @UiThread
  public GardenInfoView_ViewBinding(GardenInfoView target, View source) {
    this.target = target;

    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    // Plain lookup with no type check, because the field is declared as a View.
    target.tvAll = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.rvInfoList = Utils.findRequiredViewAsType(source, R.id.rv_info_list, "field 'rvInfoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GardenInfoView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.tvAll = null;
    target.rvInfoList = null;
  }
}
