/*
 * Butter Knife binding for NewHouseHomeHotNewView. It fills recyclerView and tvTitleName from the
 * source tree, and unbind() nulls them once.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class NewHouseHomeHotNewView_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); it serves as the guard against a second call.
   */
  private NewHouseHomeHotNewView target;

  @UiThread
  public NewHouseHomeHotNewView_ViewBinding(NewHouseHomeHotNewView target) {
    // Uses the target as the search root for both ids.
    this(target, target);
  }

  @UiThread
  public NewHouseHomeHotNewView_ViewBinding(NewHouseHomeHotNewView target, View source) {
    this.target = target;

    // Throws when recyclerview is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseHomeHotNewView target = this.target;
    // A repeated unbind() fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitleName = null;
  }
}
