/*
 * Binds the three label views of a NewsHomeTopView and wires each one to btnOnclick through its
 * own debouncing listener, so the handler tells them apart by view id. Each view is also kept in a
 * private field of this class so that unbind can detach its listener after clearing the target's
 * fields. A second unbind throws.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class NewsHomeTopView_ViewBinding implements Unbinder {
  private NewsHomeTopView target;

  /**
   * These three copies exist only for unbind. The target's fields are nulled first, so these
   * references are what allow the listeners to be removed.
   */
  private View tvHomeSecListView;
  private View tvHomeSecSearchView;
  private View tvHomeSecGardenView;

  @UiThread
  public NewsHomeTopView_ViewBinding(NewsHomeTopView target) {
    this(target, target);
  }

  @UiThread
  public NewsHomeTopView_ViewBinding(final NewsHomeTopView target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of it.
    view = Utils.findRequiredView(source, R.id.tv_home_sec_list, "field 'tvHomeSecList' and method 'btnOnclick'");
    target.tvHomeSecList = Utils.castView(view, R.id.tv_home_sec_list, "field 'tvHomeSecList'", TextView.class);
    tvHomeSecListView = view;
    // The clicked view is passed on unchanged, so one handler can serve all three entrances by
    // switching on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sec_search, "field 'tvHomeSecSearch' and method 'btnOnclick'");
    target.tvHomeSecSearch = Utils.castView(view, R.id.tv_home_sec_search, "field 'tvHomeSecSearch'", TextView.class);
    tvHomeSecSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sec_garden, "field 'tvHomeSecGarden' and method 'btnOnclick'");
    target.tvHomeSecGarden = Utils.castView(view, R.id.tv_home_sec_garden, "field 'tvHomeSecGarden'", TextView.class);
    tvHomeSecGardenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnOnclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsHomeTopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeSecList = null;
    target.tvHomeSecSearch = null;
    target.tvHomeSecGarden = null;

    // Each listener holds a reference to target, so it is detached before the view reference is
    // dropped.
    tvHomeSecListView.setOnClickListener(null);
    tvHomeSecListView = null;
    tvHomeSecSearchView.setOnClickListener(null);
    tvHomeSecSearchView = null;
    tvHomeSecGardenView.setOnClickListener(null);
    tvHomeSecGardenView = null;
  }
}
