/*
 * Connects an AppointTimesDialog to its layout. It finds the date list, the time list and the
 * frame layout in a root view and assigns them to the dialog's fields. Item clicks on the date
 * list go to onParentItemClick1, and clicks on the time list go to onChildItemClick. unbind nulls
 * the fields and removes both click listeners; it clears target first, so a second call throws
 * IllegalStateException.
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
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class AppointTimesDialog_ViewBinding implements Unbinder {
  private AppointTimesDialog target;

  /**
   * Both list views are kept here so unbind can detach their listeners after the dialog's fields
   * are nulled.
   */
  private View dataListClickTarget;

  private View timeListClickTarget;

  @UiThread
  public AppointTimesDialog_ViewBinding(AppointTimesDialog target) {
    // Searches from the window's decor view, which holds the layout only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointTimesDialog_ViewBinding(final AppointTimesDialog target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes findRequiredView throw; the description string names
    // the field and the handler in that error.
    view = Utils.findRequiredView(source, R.id.lv_data, "field 'dataListView' and method 'onParentItemClick1'");
    target.dataListView = Utils.castView(view, R.id.lv_data, "field 'dataListView'", ListView.class);
    dataListClickTarget = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onParentItemClick1(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_time, "field 'timeListView' and method 'onChildItemClick'");
    target.timeListView = Utils.castView(view, R.id.lv_time, "field 'timeListView'", ListView.class);
    timeListClickTarget = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onChildItemClick(p0, p1, p2, p3);
      }
    });
    target.valtavanFramelayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout, "field 'valtavanFramelayout'", ValtavanFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointTimesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListView = null;
    target.timeListView = null;
    target.valtavanFramelayout = null;

    ((AdapterView<?>) dataListClickTarget).setOnItemClickListener(null);
    dataListClickTarget = null;
    ((AdapterView<?>) timeListClickTarget).setOnItemClickListener(null);
    timeListClickTarget = null;
  }
}
