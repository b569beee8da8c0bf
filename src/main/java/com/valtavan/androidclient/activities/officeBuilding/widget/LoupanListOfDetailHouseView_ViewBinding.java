/*
 * Assigns LoupanListOfDetailHouseView's bound fields from views looked up by id, and clears them
 * again in unbind. The one-argument constructor searches inside the target view itself.
 */
package com.valtavan.androidclient.activities.officeBuilding.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class LoupanListOfDetailHouseView_ViewBinding implements Unbinder {
  private LoupanListOfDetailHouseView target;

  @UiThread
  public LoupanListOfDetailHouseView_ViewBinding(LoupanListOfDetailHouseView target) {
    this(target, target);
  }

  @UiThread
  public LoupanListOfDetailHouseView_ViewBinding(LoupanListOfDetailHouseView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type,
    // naming the field in its message.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.rlDetailSubTitle = Utils.findRequiredViewAsType(source, R.id.rl_detail_sub_title, "field 'rlDetailSubTitle'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_detaillistview, "field 'mListView'", ListView.class);
    target.tvAllhouse = Utils.findRequiredViewAsType(source, R.id.tv_allhouse, "field 'tvAllhouse'", Button.class);
    // Looked up without a type check, since the field is a plain View.
    target.viewDivideBottom = Utils.findRequiredView(source, R.id.view_divide_bottom, "field 'viewDivideBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoupanListOfDetailHouseView target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.rlDetailSubTitle = null;
    target.mListView = null;
    target.tvAllhouse = null;
    target.viewDivideBottom = null;
  }
}
