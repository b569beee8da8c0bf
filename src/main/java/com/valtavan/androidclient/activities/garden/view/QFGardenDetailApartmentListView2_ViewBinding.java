/*
 * Wires the three views of QFGardenDetailApartmentListView2 through ButterKnife. The constructor
 * looks each one up by id in the source view and assigns it to the target's field. unbind clears
 * those fields and the held target, so a second unbind fails.
 */
package com.valtavan.androidclient.activities.garden.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class QFGardenDetailApartmentListView2_ViewBinding implements Unbinder {
  private QFGardenDetailApartmentListView2 target;

  @UiThread
  public QFGardenDetailApartmentListView2_ViewBinding(QFGardenDetailApartmentListView2 target) {
    // Using the target as its own source means the ids are looked up inside the view itself.
    this(target, target);
  }

  @UiThread
  public QFGardenDetailApartmentListView2_ViewBinding(QFGardenDetailApartmentListView2 target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type, so the
    // layout must contain all three.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QFGardenDetailApartmentListView2 target = this.target;
    // A null target marks an earlier unbind, so calling it twice throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.recyclerview = null;
    target.btnMore = null;
  }
}
