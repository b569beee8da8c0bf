/*
 * Copies views from a source hierarchy into the matching fields of a DetailGardenNearhouseView,
 * and clears those fields again on unbind. The one-argument constructor uses the target as its own
 * source, which is the path ButterKnife.bind(this) takes for a view. Each lookup is required, so
 * binding fails immediately if the inflated layout lacks an id.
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

public class DetailGardenNearhouseView_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which is how a repeated unbind is detected.
   */
  private DetailGardenNearhouseView target;

  @UiThread
  public DetailGardenNearhouseView_ViewBinding(DetailGardenNearhouseView target) {
    this(target, target);
  }

  @UiThread
  public DetailGardenNearhouseView_ViewBinding(DetailGardenNearhouseView target, View source) {
    this.target = target;

    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.tvNearhouseCount = Utils.findRequiredViewAsType(source, R.id.tv_nearhouse_count, "field 'tvNearhouseCount'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.rlDetailSubTitle = Utils.findRequiredViewAsType(source, R.id.rl_detail_sub_title, "field 'rlDetailSubTitle'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_detaillistview, "field 'mListView'", ListView.class);
    target.tvAllhouse = Utils.findRequiredViewAsType(source, R.id.tv_allhouse, "field 'tvAllhouse'", Button.class);
    // Kept as a plain View, so only its presence is checked, not its type.
    target.viewDivideBottom = Utils.findRequiredView(source, R.id.view_divide_bottom, "field 'viewDivideBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailGardenNearhouseView target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the target no longer holds the bound views after unbinding.
    target.tvSubTitle = null;
    target.tvNearhouseCount = null;
    target.ivRightArrow = null;
    target.rlDetailSubTitle = null;
    target.mListView = null;
    target.tvAllhouse = null;
    target.viewDivideBottom = null;
  }
}
