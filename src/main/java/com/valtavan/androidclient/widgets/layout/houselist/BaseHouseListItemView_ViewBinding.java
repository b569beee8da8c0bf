/*
 * Fills the shared fields of any house-list row: six required views found in the row, two colors
 * read through ContextCompat and two strings read from resources. Subclass bindings call this
 * constructor first and then add their own fields. Their unbind clears their own fields before
 * delegating here.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class BaseHouseListItemView_ViewBinding implements Unbinder {
  private BaseHouseListItemView target;

  @UiThread
  public BaseHouseListItemView_ViewBinding(BaseHouseListItemView target) {
    // The row serves as both target and source, because the layout is inflated directly into it.
    this(target, target);
  }

  @UiThread
  public BaseHouseListItemView_ViewBinding(BaseHouseListItemView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.clItemRoot = Utils.findRequiredView(source, R.id.cl_item_root, "field 'clItemRoot'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.view_dividerline, "field 'divider'");
    target.tvRemarkCollect = Utils.findRequiredViewAsType(source, R.id.include_remark, "field 'tvRemarkCollect'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Colors and strings are resolved once at bind time from the source view's context, so these
    // fields keep those values until the row is bound again.
    target.browsed = ContextCompat.getColor(context, R.color.grey_888888);
    target.clDelete = ContextCompat.getColor(context, R.color.grey_888888);
    target.unBrowsed = ContextCompat.getColor(context, R.color.black_33333);
    target.textAddRemark = res.getString(R.string.text_add_remark);
    target.textEditRemark = res.getString(R.string.text_edit_remark);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only view references are nulled; the resolved colors and strings stay on the target.
    BaseHouseListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
    target.clItemRoot = null;
    target.ivImage = null;
    target.divider = null;
    target.tvRemarkCollect = null;
  }
}
