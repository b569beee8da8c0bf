/*
 * Binds three TextView fields of FindHouseByYourSelfActivity and connects the back and submit
 * buttons to its goback and submitResult methods. unbind reverses every assignment.
 */
package com.valtavan.androidclient.activities.autofindhouse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.qfangpalm.R;

public class FindHouseByYourSelfActivity$$ViewBinder<T extends FindHouseByYourSelfActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FindHouseByYourSelfActivity> implements Unbinder {
    private View view2131755226;

    private View view2131755375;

    protected T target;

    /**
     * Each findRequired call throws if the id is missing from the layout. The quoted description,
     * such as "field 'tvLocation'", names the member in that error message.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvLocation = finder.findRequiredViewAsType(source, R.id.location, "field 'tvLocation'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.tvHouseType = finder.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tvHouseType'", TextView.class);
      view2131755226 = finder.findRequiredView(source, R.id.btnBack, "method 'goback'");
      // Butter Knife's DebouncingOnClickListener drops extra clicks that arrive before the first
      // one has been handled, so a double tap calls goback only once.
      view2131755226.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goback(p0);
        }
      });
      view2131755375 = finder.findRequiredView(source, R.id.btnSubmit, "method 'submitResult'");
      view2131755375.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.submitResult(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call therefore throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvLocation = null;
      target.tvPrice = null;
      target.tvHouseType = null;

      // Clearing the listeners removes the views' references to the anonymous callbacks, which
      // hold the activity.
      view2131755226.setOnClickListener(null);
      view2131755226 = null;
      view2131755375.setOnClickListener(null);
      view2131755375 = null;

      this.target = null;
    }
  }
}
