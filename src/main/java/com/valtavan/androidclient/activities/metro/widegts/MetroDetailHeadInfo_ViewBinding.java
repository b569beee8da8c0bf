/*
 * Connects the view fields of MetroDetailHeadInfo to views found by id, and disconnects them
 * later. The constructor looks up each id inside source and writes the result straight into the
 * target's fields; unbind clears the same set of fields. MetroDetailHeadInfo.initView calls
 * ButterKnife.bind(this), which reaches this class with the view itself as the source.
 */
package com.valtavan.androidclient.activities.metro.widegts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class MetroDetailHeadInfo_ViewBinding implements Unbinder {
  private MetroDetailHeadInfo target;

  @UiThread
  public MetroDetailHeadInfo_ViewBinding(MetroDetailHeadInfo target) {
    // The target is itself a View, so it also serves as the root that is searched for ids.
    this(target, target);
  }

  @UiThread
  public MetroDetailHeadInfo_ViewBinding(MetroDetailHeadInfo target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, and the quoted field name appears in
    // its message. The AsType variants also cast the view to the field's type.
    target.llHouseAndDealData = Utils.findRequiredView(source, R.id.ll_house_and_deal_data, "field 'llHouseAndDealData'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvEntrustPrice = Utils.findRequiredViewAsType(source, R.id.tv_entrust_price, "field 'tvEntrustPrice'", TextView.class);
    target.tvAreaPrice = Utils.findRequiredViewAsType(source, R.id.tv_area_price, "field 'tvAreaPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
    target.tvLatestDealCount = Utils.findRequiredViewAsType(source, R.id.tv_latest_deal_count, "field 'tvLatestDealCount'", TextView.class);
    target.tvLatestTitle = Utils.findRequiredViewAsType(source, R.id.tv_latest_title, "field 'tvLatestTitle'", TextView.class);
    target.rlStatistics = Utils.findRequiredView(source, R.id.rl_statistics, "field 'rlStatistics'");
    target.llSaleCount = Utils.findRequiredViewAsType(source, R.id.ll_sale_count, "field 'llSaleCount'", LinearLayout.class);
    target.llLatestDealCount = Utils.findRequiredViewAsType(source, R.id.ll_latest_deal_count, "field 'llLatestDealCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MetroDetailHeadInfo target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to its views.
    target.llHouseAndDealData = null;
    target.tvTitle = null;
    target.tvMonth = null;
    target.tvEntrustPrice = null;
    target.tvAreaPrice = null;
    target.tvUnit = null;
    target.tvRate = null;
    target.tvSaleCount = null;
    target.tvLatestDealCount = null;
    target.tvLatestTitle = null;
    target.rlStatistics = null;
    target.llSaleCount = null;
    target.llLatestDealCount = null;
  }
}
