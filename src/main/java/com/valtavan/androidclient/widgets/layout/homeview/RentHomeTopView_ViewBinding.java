/*
 * Binds RentHomeTopView through ButterKnife. The constructor finds the two required rent layouts
 * in the source view and casts them into the target's fields. It then attaches debouncing click
 * listeners that forward the clicked view to btnOnclick. The found views are kept in fields of
 * their own so unbind can detach those listeners later. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class RentHomeTopView_ViewBinding implements Unbinder {
  private RentHomeTopView target;

  private View llHomeRentListView;
  private View llHomeRentSearchView;

  @UiThread
  public RentHomeTopView_ViewBinding(RentHomeTopView target) {
    // With no separate source view, the target itself is searched for the ids.
    this(target, target);
  }

  @UiThread
  public RentHomeTopView_ViewBinding(final RentHomeTopView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_home_rent_list, "field 'llHomeRentList' and method 'btnOnclick'");
    target.llHomeRentList = Utils.castView(view, R.id.ll_home_rent_list, "field 'llHomeRentList'", LinearLayout.class);
    llHomeRentListView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap triggers btnOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_rent_search, "field 'llHomeRentSearch' and method 'btnOnclick'");
    target.llHomeRentSearch = Utils.castView(view, R.id.ll_home_rent_search, "field 'llHomeRentSearch'", LinearLayout.class);
    llHomeRentSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentHomeTopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the exception above.
    this.target = null;

    target.llHomeRentList = null;
    target.llHomeRentSearch = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep it reachable.
    llHomeRentListView.setOnClickListener(null);
    llHomeRentListView = null;
    llHomeRentSearchView.setOnClickListener(null);
    llHomeRentSearchView = null;
  }
}
