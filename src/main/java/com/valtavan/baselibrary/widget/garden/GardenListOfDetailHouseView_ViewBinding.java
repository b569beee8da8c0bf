/*
 * Butter Knife binding for GardenListOfDetailHouseView: the constructor finds each bound id in the
 * source view and assigns it to the matching target field, and unbind clears those fields once. A
 * missing id makes findRequiredView throw with the field named in the message, and a view of the
 * wrong type fails in findRequiredViewAsType.
 */
package com.valtavan.baselibrary.widget.garden;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;

public class GardenListOfDetailHouseView_ViewBinding implements Unbinder {
  private GardenListOfDetailHouseView target;

  @UiThread
  public GardenListOfDetailHouseView_ViewBinding(GardenListOfDetailHouseView target) {
    // Searches the target itself as the source view.
    this(target, target);
  }

  @UiThread
  public GardenListOfDetailHouseView_ViewBinding(GardenListOfDetailHouseView target, View source) {
    this.target = target;

    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.rlDetailSubTitle = Utils.findRequiredViewAsType(source, R.id.rl_detail_sub_title, "field 'rlDetailSubTitle'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_detaillistview, "field 'mListView'", ListView.class);
    target.tvAllhouse = Utils.findRequiredViewAsType(source, R.id.tv_allhouse, "field 'tvAllhouse'", Button.class);
    target.viewDivideBottom = Utils.findRequiredView(source, R.id.view_divide_bottom, "field 'viewDivideBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GardenListOfDetailHouseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    this.target = null;

    target.tvSubTitle = null;
    target.rlDetailSubTitle = null;
    target.mListView = null;
    target.tvAllhouse = null;
    target.viewDivideBottom = null;
  }
}
