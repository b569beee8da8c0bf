/*
 * Looks up the subtitle, the horizontal list and the see-all view in a source view and assigns
 * them to QFGardenDetailHouseTypeListView's fields. unbind clears all three and throws on a repeat
 * call.
 */
package com.valtavan.user.garden.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.garden.R;

public class QFGardenDetailHouseTypeListView_ViewBinding implements Unbinder {
  private QFGardenDetailHouseTypeListView target;

  @UiThread
  public QFGardenDetailHouseTypeListView_ViewBinding(QFGardenDetailHouseTypeListView target) {
    // The single-argument form searches the target view itself for the IDs.
    this(target, target);
  }

  @UiThread
  public QFGardenDetailHouseTypeListView_ViewBinding(QFGardenDetailHouseTypeListView target,
      View source) {
    this.target = target;

    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The tv_all view is stored in the field named btnMore and kept as a plain View, with no type
    // check.
    target.btnMore = Utils.findRequiredView(source, R.id.tv_all, "field 'btnMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QFGardenDetailHouseTypeListView target = this.target;
    // Clearing target before the fields makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.recyclerview = null;
    target.btnMore = null;
  }
}
