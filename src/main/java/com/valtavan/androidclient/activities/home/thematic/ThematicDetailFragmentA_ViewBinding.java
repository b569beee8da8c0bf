/*
 * Links ThematicDetailFragmentA's annotated view fields and its back-button click handler to the
 * views of an inflated layout. The constructor looks up each id in the source view, casts it to
 * the field's type and stores it on the fragment, and it wires tv_back to submitClick. unbind
 * nulls those fields and detaches the click listener. A second unbind call fails.
 */
package com.valtavan.androidclient.activities.home.thematic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class ThematicDetailFragmentA_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the binding as already cleared.
   */
  private ThematicDetailFragmentA target;

  /**
   * Kept so unbind can remove the click listener that holds a reference to the fragment.
   */
  private View viewTvBack;

  @UiThread
  public ThematicDetailFragmentA_ViewBinding(final ThematicDetailFragmentA target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout, and the error message names
    // the field.
    target.llLoadEmptyView = Utils.findRequiredView(source, R.id.ll_load_empty, "field 'llLoadEmptyView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_parent, "field 'progressBar'", ProgressBar.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.ivBigTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'ivBigTitleBg'", ImageView.class);
    target.tvBigTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_big_title_desc, "field 'tvBigTitleDesc'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.llTimeBackground = Utils.findRequiredViewAsType(source, R.id.ll_time_background, "field 'llTimeBackground'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_back is first looked up as a required view for the click handler, then cast from that
    // same view into the tvBack field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'submitClick'");
    target.tvBack = Utils.findOptionalViewAsType(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // Clicks are debounced before being forwarded to the fragment's submitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
    target.tv_time_label = Utils.findRequiredViewAsType(source, R.id.tv_time_label, "field 'tv_time_label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThematicDetailFragmentA target = this.target;
    // Unbinding twice is a state error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoadEmptyView = null;
    target.progressBar = null;
    target.imageView4 = null;
    target.ivBigTitleBg = null;
    target.tvBigTitleDesc = null;
    target.tvUpdateTime = null;
    target.llTimeBackground = null;
    target.recyclerView = null;
    target.tvBack = null;
    target.scrollView = null;
    target.ivTop = null;
    target.tv_bottom_tip = null;
    target.tv_time_label = null;

    // Removing the listener drops the last reference from the view back to the fragment.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
