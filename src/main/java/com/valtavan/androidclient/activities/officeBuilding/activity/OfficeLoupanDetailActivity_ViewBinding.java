/*
 * Binds six views of the office building detail screen into the activity's fields, on top of the
 * views bound by the base detail binding, and clears them again on unbind. Each lookup fails with
 * an exception naming the field if its id is missing from the source view.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.BaseDetailActivity_ViewBinding;

public class OfficeLoupanDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
  private OfficeLoupanDetailActivity target;

  @UiThread
  public OfficeLoupanDetailActivity_ViewBinding(OfficeLoupanDetailActivity target) {
    // The one-argument form searches the whole window decor view, so it only works once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeLoupanDetailActivity_ViewBinding(OfficeLoupanDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llayout_parent_area = Utils.findRequiredViewAsType(source, R.id.llayout_parent_area, "field 'llayout_parent_area'", LinearLayout.class);
    target.tv_parent_rent = Utils.findRequiredViewAsType(source, R.id.tv_parent_rent, "field 'tv_parent_rent'", TextView.class);
    target.tv_parent_sale = Utils.findRequiredViewAsType(source, R.id.tv_parent_sale, "field 'tv_parent_sale'", TextView.class);
    target.recyclerview_filter_parent = Utils.findRequiredViewAsType(source, R.id.recyclerview_filter_parent, "field 'recyclerview_filter_parent'", RecyclerView.class);
    // These two ids come from the R class of a different module, so the layout must include views
    // from that module.
    target.progressbar = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvGardenName = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_garden_name, "field 'tvGardenName'", TextView.class);
  }

  @Override
  public void unbind() {
    OfficeLoupanDetailActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayout_parent_area = null;
    target.tv_parent_rent = null;
    target.tv_parent_sale = null;
    target.recyclerview_filter_parent = null;
    target.progressbar = null;
    target.tvGardenName = null;

    // The base binding is released only after this class has cleared its own fields.
    super.unbind();
  }
}
