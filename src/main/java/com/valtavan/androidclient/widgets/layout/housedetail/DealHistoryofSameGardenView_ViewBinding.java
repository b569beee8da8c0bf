/*
 * Copies the four child views of a DealHistoryofSameGardenView, looked up by id, into its fields,
 * and clears them again on unbind. The lookups need the target's layout to be inflated first.
 * Unbind works only once per binding.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class DealHistoryofSameGardenView_ViewBinding implements Unbinder {
  private DealHistoryofSameGardenView target;

  @UiThread
  public DealHistoryofSameGardenView_ViewBinding(DealHistoryofSameGardenView target) {
    // Uses the target itself as the root to search, for a view that holds its own inflated layout.
    this(target, target);
  }

  @UiThread
  public DealHistoryofSameGardenView_ViewBinding(DealHistoryofSameGardenView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class, so a layout missing any id fails right here.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_detaillistview, "field 'mListView'", ListView.class);
    target.tvAllhouse = Utils.findRequiredViewAsType(source, R.id.tv_allhouse, "field 'tvAllhouse'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealHistoryofSameGardenView target = this.target;
    // Clearing the reference first makes a second unbind throw instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.ivRightArrow = null;
    target.mListView = null;
    target.tvAllhouse = null;
  }
}
