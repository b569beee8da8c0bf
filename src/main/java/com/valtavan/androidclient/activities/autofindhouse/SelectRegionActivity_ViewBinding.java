/*
 * Connects SelectRegionActivity's annotated fields and click handlers to its views. The
 * constructor looks up each required view under the source view and assigns the activity's fields.
 * It wires the item clicks of both lists and the back button's click to the activity's methods,
 * and keeps those three views so unbind can detach the listeners. unbind clears the activity's
 * fields and the listeners and can run only once.
 */
package com.valtavan.androidclient.activities.autofindhouse;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class SelectRegionActivity_ViewBinding implements Unbinder {
  private SelectRegionActivity target;

  private View parentListItemView;
  private View childListItemView;
  private View backButtonView;

  @UiThread
  public SelectRegionActivity_ViewBinding(SelectRegionActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRegionActivity_ViewBinding(final SelectRegionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.listview_select_area, "field 'parentListView' and method 'onParentItemClick1'");
    target.parentListView = Utils.castView(view, R.id.listview_select_area, "field 'parentListView'", ListView.class);
    // Kept only so unbind can remove the item listener later.
    parentListItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onParentItemClick1(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.listview_select_area_value, "field 'childListView' and method 'onChildItemClick'");
    target.childListView = Utils.castView(view, R.id.listview_select_area_value, "field 'childListView'", ListView.class);
    childListItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onChildItemClick(p0, p1, p2, p3);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.valtavanFramelayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout, "field 'valtavanFramelayout'", ValtavanFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'submit'");
    backButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRegionActivity target = this.target;
    // target is cleared before the views, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentListView = null;
    target.childListView = null;
    target.tvTopTitle = null;
    target.valtavanFramelayout = null;

    ((AdapterView<?>) parentListItemView).setOnItemClickListener(null);
    parentListItemView = null;
    ((AdapterView<?>) childListItemView).setOnItemClickListener(null);
    childListItemView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
