/*
 * Finds the title bar, the unit label, the title text and the top divider of a DetailChartLineView
 * by id, stores them in its fields, and nulls them on unbind. The constructor has to run after the
 * target's layout is inflated.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class DetailChartLineView_ViewBinding implements Unbinder {
  private DetailChartLineView target;

  @UiThread
  public DetailChartLineView_ViewBinding(DetailChartLineView target) {
    this(target, target);
  }

  @UiThread
  public DetailChartLineView_ViewBinding(DetailChartLineView target, View source) {
    this.target = target;

    // The divider is fetched as a plain View with no type check; the other three must match their
    // stated classes or the lookup throws.
    target.divideLineTop = Utils.findRequiredView(source, R.id.view_divideline_top, "field 'divideLineTop'");
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.linechart_tv, "field 'tvChartTitle'", TextView.class);
    target.tvChartUnit = Utils.findRequiredViewAsType(source, R.id.tv_chart_unit, "field 'tvChartUnit'", TextView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailChartLineView target = this.target;
    // A repeated unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divideLineTop = null;
    target.tvChartTitle = null;
    target.tvChartUnit = null;
    target.rlTopTitle = null;
  }
}
