/*
 * Butter Knife binding for NewHouseHomeValtavanInfoView. The click targets are kept as fields so
 * unbind() can detach their listeners as well as null the list.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

/**
 * Binds the list of NewHouseHomeValtavanInfoView and attaches click handlers from the arrow and the
 * title to submitClick; unbind removes them.
 */
public class NewHouseHomeValtavanInfoView_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is the guard against a second call.
   */
  private NewHouseHomeValtavanInfoView target;

  /**
   * Kept so unbind() can remove the arrow's listener, which captures target.
   */
  private View arrowView;
  /**
   * Kept for the same reason as arrowView, for the title view.
   */
  private View titleView;

  @UiThread
  public NewHouseHomeValtavanInfoView_ViewBinding(NewHouseHomeValtavanInfoView target) {
    // Uses the target itself as the root for all three lookups.
    this(target, target);
  }

  @UiThread
  public NewHouseHomeValtavanInfoView_ViewBinding(final NewHouseHomeValtavanInfoView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Throws when iv_arrow is not in the source tree; the quoted method name appears in that
    // error.
    arrowView = Utils.findRequiredView(source, com.valtavan.user.deal.R.id.iv_arrow, "method 'submitClick'");
    // The debouncing listener filters rapid repeated clicks before forwarding the tapped view to
    // submitClick.
    arrowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitClick(clicked);
      }
    });
    // The title is fetched through the local variable and then stored in titleView.
    view = Utils.findRequiredView(source, R.id.tv_title_name, "method 'submitClick'");
    titleView = view;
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
    NewHouseHomeValtavanInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Clearing each listener drops the reference the anonymous class holds to target.
    arrowView.setOnClickListener(null);
    arrowView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
