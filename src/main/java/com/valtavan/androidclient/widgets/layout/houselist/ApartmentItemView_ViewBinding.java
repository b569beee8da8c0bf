/*
 * Binds the title, region-area text, price and label container of an apartment row, after the base
 * binding has filled the inherited fields, and nulls them on unbind. Its tvTitle lookup uses the
 * same id as the base binding, so both title fields end up holding one view.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class ApartmentItemView_ViewBinding extends BaseHouseListItemView_ViewBinding {
  private ApartmentItemView target;

  @UiThread
  public ApartmentItemView_ViewBinding(ApartmentItemView target) {
    this(target, target);
  }

  @UiThread
  public ApartmentItemView_ViewBinding(ApartmentItemView target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRegionArea = Utils.findRequiredViewAsType(source, R.id.tv_region_area, "field 'tvRegionArea'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'labels'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApartmentItemView target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRegionArea = null;
    target.tvPrice = null;
    target.labels = null;

    super.unbind();
  }
}
