/*
 * Fills each bound field of PeripheralServiceView by finding its id in a source view, using the
 * Utils lookups that fail when a required view is absent or has the wrong type. It also routes
 * imgMap clicks through a debouncing listener to the target's onClick. unbind clears the fields
 * and that listener, and may run only once per binding.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

/**
 * The target and the map image view are kept so unbind can clear the fields and detach the click
 * listener.
 */
public class PeripheralServiceView_ViewBinding implements Unbinder {
  private PeripheralServiceView target;

  private View imgMapView;

  @UiThread
  public PeripheralServiceView_ViewBinding(PeripheralServiceView target) {
    // Uses the target as its own source, so every view is looked up inside the custom view.
    this(target, target);
  }

  @UiThread
  public PeripheralServiceView_ViewBinding(final PeripheralServiceView target, View source) {
    this.target = target;

    View view;
    target.viewBottomView = Utils.findRequiredView(source, R.id.view_bottom_view, "field 'viewBottomView'");
    target.poiRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'poiRecyclerView'", RecyclerView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", Button.class);
    // The map image is fetched as a plain View once, so the same reference serves the field cast,
    // the listener and later unbinding.
    view = Utils.findRequiredView(source, R.id.imgMap, "field 'imgMap' and method 'onClick'");
    target.imgMap = Utils.castView(view, R.id.imgMap, "field 'imgMap'", ImageView.class);
    imgMapView = view;
    // The debouncing listener drops clicks that arrive right after another one, then forwards to
    // the target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    target.tvGardenName = Utils.findRequiredViewAsType(source, R.id.tvGardenName, "field 'tvGardenName'", TextView.class);
    target.tvSchooolAddress = Utils.findRequiredViewAsType(source, R.id.tvSchooolAddress, "field 'tvSchooolAddress'", TextView.class);
    target.tvIntroduceWithTitle = Utils.findRequiredViewAsType(source, R.id.tvIntroduceWithTitle, "field 'tvIntroduceWithTitle'", TextView.class);
    target.tvIntroduceWithValue = Utils.findRequiredViewAsType(source, R.id.tvIntroduceWithValue, "field 'tvIntroduceWithValue'", TextView.class);
    target.tv_location_title = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tv_location_title'", TextView.class);
    target.llIntroduceWithTitle = Utils.findRequiredViewAsType(source, R.id.llIntroduceWithTitle, "field 'llIntroduceWithTitle'", LinearLayout.class);
    target.llSchoolAddress = Utils.findRequiredViewAsType(source, R.id.llSchoolAddress, "field 'llSchoolAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheralServiceView target = this.target;
    // Nulling target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBottomView = null;
    target.poiRecyclerView = null;
    target.btnMore = null;
    target.imgMap = null;
    target.tvRegion = null;
    target.tvGardenName = null;
    target.tvSchooolAddress = null;
    target.tvIntroduceWithTitle = null;
    target.tvIntroduceWithValue = null;
    target.tv_location_title = null;
    target.llIntroduceWithTitle = null;
    target.llSchoolAddress = null;

    // Detaches the listener so the view no longer calls back into the released target.
    imgMapView.setOnClickListener(null);
    imgMapView = null;
  }
}
