/*
 * Connects EntrustDetailHotView's fields to the views in its layout and routes their clicks to its
 * submitClick method. The constructor looks up each id in source and casts it to the field's type.
 * For the four clickable views, it also keeps the view and sets a ButterKnife debouncing listener
 * that forwards the click. unbind reverses this: it clears every field on the target, then removes
 * the four listeners, and a second call fails because the target reference is already gone.
 */
package com.valtavan.androidclient.activities.entrust.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class EntrustDetailHotView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private EntrustDetailHotView target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View layoutItemRootClickView;
  private View tvRecommendClickView;
  private View tvExposureClickView;
  private View ivWarnTipsClickView;

  @UiThread
  public EntrustDetailHotView_ViewBinding(EntrustDetailHotView target) {
    // The target view serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public EntrustDetailHotView_ViewBinding(final EntrustDetailHotView target, View source) {
    this.target = target;

    // Required lookups fail at bind time, naming the field in the message, when an id is missing
    // or its view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvEntrustHouseTitle = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_entrust_house_title, "field 'tvEntrustHouseTitle'", TextView.class);
    target.ivNewhouseImage = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.iv_newhouse_image, "field 'ivNewhouseImage'", ImageView.class);
    target.tvRoomstatus = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_roomstatus, "field 'tvRoomstatus'", TextView.class);
    target.frameImageview = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.frame_imageview, "field 'frameImageview'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.labels, "field 'labels'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.llayoutHouseItem = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.llayout_house_item, "field 'llayoutHouseItem'", LinearLayout.class);
    target.viewDivideline = Utils.findRequiredView(source, R.id.view_divideline, "field 'viewDivideline'");
    View view;
    // The message names both the field and submitClick, since each needs this view.
    view = Utils.findRequiredView(source, com.android.qfangpalm.R.id.layout_item_root, "field 'layoutItemRoot' and method 'submitClick'");
    target.layoutItemRoot = Utils.castView(view, com.android.qfangpalm.R.id.layout_item_root, "field 'layoutItemRoot'", LinearLayout.class);
    layoutItemRootClickView = view;
    // Every listener forwards to the same submitClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.android.qfangpalm.R.id.tv_recommend, "field 'tvRecommend' and method 'submitClick'");
    target.tvRecommend = Utils.castView(view, com.android.qfangpalm.R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    tvRecommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.android.qfangpalm.R.id.tv_exposure, "field 'tvExposure' and method 'submitClick'");
    target.tvExposure = Utils.castView(view, com.android.qfangpalm.R.id.tv_exposure, "field 'tvExposure'", TextView.class);
    tvExposureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick(v);
      }
    });
    target.tvExplain = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_explantation, "field 'tvExplain'", TextView.class);
    target.llayoutEntrustExplanation = Utils.findRequiredView(source, com.android.qfangpalm.R.id.ll_entrust_tips, "field 'llayoutEntrustExplanation'");
    view = Utils.findRequiredView(source, com.android.qfangpalm.R.id.iv_warn_tips, "field 'ivWarnTips' and method 'submitClick'");
    // Stored without a cast because ivWarnTips is declared as a plain View.
    target.ivWarnTips = view;
    ivWarnTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick(v);
      }
    });
    target.layoutRecommendOneself = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.layout_recommend_oneself, "field 'layoutRecommendOneself'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrustDetailHotView target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEntrustHouseTitle = null;
    target.ivNewhouseImage = null;
    target.tvRoomstatus = null;
    target.frameImageview = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.labels = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.rlPrice = null;
    target.llayoutHouseItem = null;
    target.viewDivideline = null;
    target.layoutItemRoot = null;
    target.tvRecommend = null;
    target.tvExposure = null;
    target.tvExplain = null;
    target.llayoutEntrustExplanation = null;
    target.ivWarnTips = null;
    target.layoutRecommendOneself = null;

    // Listeners are removed through the references kept here, because the target's own fields were
    // nulled just above.
    layoutItemRootClickView.setOnClickListener(null);
    layoutItemRootClickView = null;
    tvRecommendClickView.setOnClickListener(null);
    tvRecommendClickView = null;
    tvExposureClickView.setOnClickListener(null);
    tvExposureClickView = null;
    ivWarnTipsClickView.setOnClickListener(null);
    ivWarnTipsClickView = null;
  }
}
