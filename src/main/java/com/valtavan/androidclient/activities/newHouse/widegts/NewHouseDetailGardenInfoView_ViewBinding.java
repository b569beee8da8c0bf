/*
 * Fills the three bound fields of a NewHouseDetailGardenInfoView by view id, using
 * Utils.findRequiredViewAsType. That call fails when an id is missing or the view has the wrong
 * type. unbind clears the fields again and can succeed only once per binding.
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

public class NewHouseDetailGardenInfoView_ViewBinding implements Unbinder {
  private NewHouseDetailGardenInfoView target;

  @UiThread
  public NewHouseDetailGardenInfoView_ViewBinding(NewHouseDetailGardenInfoView target) {
    // Uses the target view itself as the root that the ids are searched under.
    this(target, target);
  }

  @UiThread
  public NewHouseDetailGardenInfoView_ViewBinding(NewHouseDetailGardenInfoView target, View source) {
    this.target = target;

    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", Button.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseDetailGardenInfoView target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMore = null;
    target.tvSubTitle = null;
    target.recyclerView = null;
  }
}
