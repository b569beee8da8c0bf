/*
 * Butter Knife binding that fills the view fields of a GardenListOfDetailHouseView from its
 * inflated layout and clears them again. The constructor looks up seven child views by resource id
 * and assigns them straight onto the target's fields. unbind then nulls both its own reference to
 * the target and every one of those fields. The one-argument constructor searches inside the
 * target view itself.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class GardenListOfDetailHouseView_ViewBinding implements Unbinder {
  private GardenListOfDetailHouseView target;

  @UiThread
  public GardenListOfDetailHouseView_ViewBinding(GardenListOfDetailHouseView target) {
    // Passing the target as both arguments makes the target its own search root for every id
    // lookup below.
    this(target, target);
  }

  @UiThread
  public GardenListOfDetailHouseView_ViewBinding(GardenListOfDetailHouseView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the layout or the view has another type, so a layout change surfaces here at bind time.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.tvNearhouseCount = Utils.findRequiredViewAsType(source, R.id.tv_nearhouse_count, "field 'tvNearhouseCount'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.rlDetailSubTitle = Utils.findRequiredViewAsType(source, R.id.rl_detail_sub_title, "field 'rlDetailSubTitle'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_detaillistview, "field 'mListView'", ListView.class);
    target.tvAllhouse = Utils.findRequiredViewAsType(source, R.id.tv_allhouse, "field 'tvAllhouse'", Button.class);
    // findRequiredView checks only that the id exists, so viewDivideBottom stays a plain View with
    // no cast.
    target.viewDivideBottom = Utils.findRequiredView(source, R.id.view_divide_bottom, "field 'viewDivideBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GardenListOfDetailHouseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call hits the null check
    // above and throws instead of silently running again.
    this.target = null;

    target.tvSubTitle = null;
    target.tvNearhouseCount = null;
    target.ivRightArrow = null;
    target.rlDetailSubTitle = null;
    target.mListView = null;
    target.tvAllhouse = null;
    target.viewDivideBottom = null;
  }
}
