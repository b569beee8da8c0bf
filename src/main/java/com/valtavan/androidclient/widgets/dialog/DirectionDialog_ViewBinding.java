/*
 * Wires DirectionDialog's views: it finds the list and close button in a source view, by default
 * the dialog window's decor view, assigns dataListView, and forwards item clicks and close clicks
 * to the dialog's handler methods. unbind reverses this and may run only once.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class DirectionDialog_ViewBinding implements Unbinder {
  private DirectionDialog target;

  private View lvDataView;

  private View tvCloseView;

  @UiThread
  public DirectionDialog_ViewBinding(DirectionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectionDialog_ViewBinding(final DirectionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the message names the field
    // and method that depend on it.
    view = Utils.findRequiredView(source, R.id.lv_data, "field 'dataListView' and method 'onParentItemClick1'");
    target.dataListView = Utils.castView(view, R.id.lv_data, "field 'dataListView'", ListView.class);
    lvDataView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onParentItemClick1(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onCloseClick'");
    tvCloseView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the first one has
    // been handled, so a fast double tap calls onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectionDialog target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListView = null;

    ((AdapterView<?>) lvDataView).setOnItemClickListener(null);
    lvDataView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
