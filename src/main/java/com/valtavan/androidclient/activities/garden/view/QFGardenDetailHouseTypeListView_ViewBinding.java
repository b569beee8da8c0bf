/*
 * Attaches the title, RecyclerView and button of QFGardenDetailHouseTypeListView to its fields by
 * id via ButterKnife, and unbind sets them back to null and drops the target.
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

public class QFGardenDetailHouseTypeListView_ViewBinding implements Unbinder {
  private QFGardenDetailHouseTypeListView target;

  @UiThread
  public QFGardenDetailHouseTypeListView_ViewBinding(QFGardenDetailHouseTypeListView target) {
    // Passing the target as the source looks the ids up inside the target view itself.
    this(target, target);
  }

  @UiThread
  public QFGardenDetailHouseTypeListView_ViewBinding(QFGardenDetailHouseTypeListView target,
      View source) {
    this.target = target;

    // A required lookup fails if tv_subTitle is absent or is not a TextView; the two lines after
    // it follow the same rule.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QFGardenDetailHouseTypeListView target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.recyclerview = null;
    target.btnMore = null;
  }
}
