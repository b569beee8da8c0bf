/*
 * Butter Knife binding for NewHouseHomeHotView. It fills the list, the "more" button and the title
 * from the source tree, and unbind() nulls all three once.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class NewHouseHomeHotView_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which makes a second call throw.
   */
  private NewHouseHomeHotView target;

  @UiThread
  public NewHouseHomeHotView_ViewBinding(NewHouseHomeHotView target) {
    this(target, target);
  }

  @UiThread
  public NewHouseHomeHotView_ViewBinding(NewHouseHomeHotView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // btnMore's id comes from com.android.qfangpalm.R, while the other two come from the imported
    // R.
    target.btnMore = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.btn_more, "field 'btnMore'", Button.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseHomeHotView target = this.target;
    // Thrown on a repeated unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard trips on any later call.
    this.target = null;

    target.recyclerView = null;
    target.btnMore = null;
    target.tvTitleName = null;
  }
}
