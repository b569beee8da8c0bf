/*
 * Connects an AppointBrokersDialog to its layout. The constructor finds the list and the back
 * layout in a root view and assigns them to the dialog's fields. It also forwards each list item
 * click to onBrokerListItemClick with the same four arguments. unbind reverses this: it clears
 * target first and then nulls the fields, so a second call throws IllegalStateException.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class AppointBrokersDialog_ViewBinding implements Unbinder {
  private AppointBrokersDialog target;

  /**
   * Kept here because unbind detaches the listener after target.listView has already been nulled.
   */
  private View listViewClickTarget;

  @UiThread
  public AppointBrokersDialog_ViewBinding(AppointBrokersDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointBrokersDialog_ViewBinding(final AppointBrokersDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listview, "field 'listView' and method 'onBrokerListItemClick'");
    target.listView = Utils.castView(view, R.id.listview, "field 'listView'", ListView.class);
    listViewClickTarget = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onBrokerListItemClick(p0, p1, p2, p3);
      }
    });
    target.layoutBack = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointBrokersDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.layoutBack = null;

    ((AdapterView<?>) listViewClickTarget).setOnItemClickListener(null);
    listViewClickTarget = null;
  }
}
