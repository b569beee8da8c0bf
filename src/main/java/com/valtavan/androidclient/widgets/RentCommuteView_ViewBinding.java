/*
 * Binds RentCommuteView for ButterKnife.bind: each @BindView field is looked up by id in the
 * source view and cast to its type. The ll_background and tv_find_house views also get listeners
 * that call submitClick. Those two views are kept in their own fields so that unbind can remove
 * the listeners after it clears the target's fields, and a second unbind throws.
 */
package com.valtavan.androidclient.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.warkiz.widget.IndicatorSeekBar;

public class RentCommuteView_ViewBinding implements Unbinder {
  private RentCommuteView target;

  private View llBackgroundView;

  private View tvFindHouseView;

  @UiThread
  public RentCommuteView_ViewBinding(RentCommuteView target) {
    this(target, target);
  }

  @UiThread
  public RentCommuteView_ViewBinding(final RentCommuteView target, View source) {
    this.target = target;

    target.tvCompantyLocation = Utils.findRequiredViewAsType(source, R.id.tv_companty_location, "field 'tvCompantyLocation'", TextView.class);
    View view;
    // The message names both the field and the method, so a missing view is reported against both
    // bindings.
    view = Utils.findRequiredView(source, R.id.ll_background, "field 'llBackground' and method 'submitClick'");
    target.llBackground = Utils.castView(view, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
    llBackgroundView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // submitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitClick(clicked);
      }
    });
    target.tvTransportation = Utils.findRequiredViewAsType(source, R.id.tv_transportation, "field 'tvTransportation'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTransportationTime = Utils.findRequiredViewAsType(source, R.id.tv_transportation_time, "field 'tvTransportationTime'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", IndicatorSeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_find_house, "field 'tvFindHouse' and method 'submitClick'");
    target.tvFindHouse = Utils.castView(view, R.id.tv_find_house, "field 'tvFindHouse'", TextView.class);
    tvFindHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentCommuteView target = this.target;
    // Throws on a second call; target is cleared before the fields, so that check catches any
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompantyLocation = null;
    target.llBackground = null;
    target.tvTransportation = null;
    target.recyclerView = null;
    target.tvTransportationTime = null;
    target.seekbar = null;
    target.tvFindHouse = null;

    // Removing the listeners drops their hold on target, which they captured as a final parameter.
    llBackgroundView.setOnClickListener(null);
    llBackgroundView = null;
    tvFindHouseView.setOnClickListener(null);
    tvFindHouseView = null;
  }
}
