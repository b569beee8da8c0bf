/*
 * Fills the RecyclerView field of QFSecondHandListTopView from a view tree and clears it again on
 * unbind. The one-argument constructor uses the target view itself as the tree to search.
 */
package com.valtavan.baselibrary.widget.house;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;

public class QFSecondHandListTopView_ViewBinding implements Unbinder {
  private QFSecondHandListTopView target;

  @UiThread
  public QFSecondHandListTopView_ViewBinding(QFSecondHandListTopView target) {
    this(target, target);
  }

  @UiThread
  public QFSecondHandListTopView_ViewBinding(QFSecondHandListTopView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not a RecyclerView.
    target.rv_second_list_top = Utils.findRequiredViewAsType(source, R.id.rv_second_list_top, "field 'rv_second_list_top'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QFSecondHandListTopView target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_second_list_top = null;
  }
}
