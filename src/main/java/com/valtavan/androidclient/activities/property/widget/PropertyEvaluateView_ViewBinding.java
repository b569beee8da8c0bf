/*
 * Binds PropertyEvaluateView's title, warning button, grid and chart views by id, using ids from
 * two resource classes, and reads its lineName string from resources at bind time. Clicks on the
 * warning button pass through a debouncing listener to target.btnSubmit. unbind nulls the view
 * fields again and removes that listener, but leaves lineName as it is.
 */
package com.valtavan.androidclient.activities.property.widget;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.androidclient.widgets.layout.housedetail.DetailChartLineView;
import com.valtavan.user.map.R;

public class PropertyEvaluateView_ViewBinding implements Unbinder {
  private PropertyEvaluateView target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewWarnTips;

  @UiThread
  public PropertyEvaluateView_ViewBinding(PropertyEvaluateView target) {
    // The view itself is the root searched for its child ids.
    this(target, target);
  }

  @UiThread
  public PropertyEvaluateView_ViewBinding(final PropertyEvaluateView target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is absent, so the inflated layout must contain
    // iv_warn_tips; castView then requires it to be an ImageButton.
    view = Utils.findRequiredView(source, com.android.qfangpalm.R.id.iv_warn_tips, "field 'ivWarnTips' and method 'btnSubmit'");
    target.ivWarnTips = Utils.castView(view, com.android.qfangpalm.R.id.iv_warn_tips, "field 'ivWarnTips'", ImageButton.class);
    viewWarnTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmit(v);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.gv_quick_find, "field 'gridView'", GridView.class);
    target.chartLineView = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.linchart, "field 'chartLineView'", DetailChartLineView.class);
    Context context = source.getContext();
    target.lineName = context.getResources().getString(R.string.property_detail_evalute_house);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyEvaluateView target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivWarnTips = null;
    target.gridView = null;
    target.chartLineView = null;

    viewWarnTips.setOnClickListener(null);
    viewWarnTips = null;
  }
}
