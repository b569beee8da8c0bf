/*
 * Connects QFGardenDetailApartmentListView to its layout through ButterKnife. The constructor
 * finds seven views by id, stores them in the target's fields, and gives tv_allhouse a debounced
 * click listener that calls submitClick. unbind reverses this: it nulls the fields, detaches the
 * listener and drops the target, and it throws if called a second time.
 */
package com.valtavan.androidclient.activities.garden.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class QFGardenDetailApartmentListView_ViewBinding implements Unbinder {
  private QFGardenDetailApartmentListView target;

  /**
   * Kept only so unbind can remove the click listener from that same view later.
   */
  private View tvAllhouseView;

  @UiThread
  public QFGardenDetailApartmentListView_ViewBinding(QFGardenDetailApartmentListView target) {
    this(target, target);
  }

  @UiThread
  public QFGardenDetailApartmentListView_ViewBinding(final QFGardenDetailApartmentListView target,
      View source) {
    this.target = target;

    View view;
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.tvNearhouseCount = Utils.findRequiredViewAsType(source, R.id.tv_nearhouse_count, "field 'tvNearhouseCount'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.rlDetailSubTitle = Utils.findRequiredViewAsType(source, R.id.rl_detail_sub_title, "field 'rlDetailSubTitle'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_detaillistview, "field 'mListView'", ListView.class);
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.tv_allhouse, "field 'tvAllhouse' and method 'submitClick'");
    target.tvAllhouse = Utils.castView(view, R.id.tv_allhouse, "field 'tvAllhouse'", Button.class);
    tvAllhouseView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow too soon after one just
    // handled, so a quick double tap starts the list activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitClick(clicked);
      }
    });
    // viewDivideBottom is a plain View, so this lookup needs no cast.
    target.viewDivideBottom = Utils.findRequiredView(source, R.id.view_divide_bottom, "field 'viewDivideBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QFGardenDetailApartmentListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.tvNearhouseCount = null;
    target.ivRightArrow = null;
    target.rlDetailSubTitle = null;
    target.mListView = null;
    target.tvAllhouse = null;
    target.viewDivideBottom = null;

    // The listener is removed through tvAllhouseView because target.tvAllhouse was already nulled
    // above.
    tvAllhouseView.setOnClickListener(null);
    tvAllhouseView = null;
  }
}
