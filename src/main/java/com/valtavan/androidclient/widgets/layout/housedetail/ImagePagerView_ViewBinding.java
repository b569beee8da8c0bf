/*
 * Butter Knife binding for ImagePagerView that assigns its sixteen annotated view fields from the
 * inflated layout and clears them on unbind. The two-argument constructor does every lookup
 * against the given source view; the one-argument form uses the target itself. unbind may run only
 * once for a given binding, since the target reference is dropped first.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class ImagePagerView_ViewBinding implements Unbinder {
  private ImagePagerView target;

  @UiThread
  public ImagePagerView_ViewBinding(ImagePagerView target) {
    this(target, target);
  }

  @UiThread
  public ImagePagerView_ViewBinding(ImagePagerView target, View source) {
    this.target = target;

    // findRequiredView only checks that the id exists; it throws, naming the quoted field, if the
    // layout lacks it.
    target.llHouseAndDealData = Utils.findRequiredView(source, R.id.ll_house_and_deal_data, "field 'llHouseAndDealData'");
    target.viewDivideblock = Utils.findRequiredView(source, R.id.view_divideblock, "field 'viewDivideblock'");
    target.llSaleCount = Utils.findRequiredView(source, R.id.ll_sale_count, "field 'llSaleCount'");
    target.llLatestDealCount = Utils.findRequiredView(source, R.id.ll_latest_deal_count, "field 'llLatestDealCount'");
    target.llNeighbourhoods = Utils.findRequiredView(source, R.id.ll_neighbourhoods, "field 'llNeighbourhoods'");
    // The typed lookups also fail if the view under the id is not a TextView, so renaming or
    // retyping a layout view breaks binding immediately.
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tvPicCount, "field 'tvPicCount'", TextView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
    target.tvLatestDealCount = Utils.findRequiredViewAsType(source, R.id.tv_latest_deal_count, "field 'tvLatestDealCount'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvReferPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_refer_price_title, "field 'tvReferPriceTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUp = Utils.findRequiredViewAsType(source, R.id.tv_price_up, "field 'tvPriceUp'", TextView.class);
    target.tvEntrustPrice = Utils.findRequiredViewAsType(source, R.id.tv_entrust_price, "field 'tvEntrustPrice'", TextView.class);
    target.rlGardenToptitle = Utils.findRequiredViewAsType(source, R.id.rl_garden_toptitle, "field 'rlGardenToptitle'", RelativeLayout.class);
    target.llNewhouseLabel = Utils.findRequiredViewAsType(source, R.id.ll_newhousedetail_label, "field 'llNewhouseLabel'", LinearLayout.class);
    // The pager field is what ImagePagerView.initView uses to attach its page listener, so it must
    // be bound before that listener is added.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guidePages, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes a repeated unbind throw at the null check rather than nulling
    // fields twice.
    this.target = null;

    target.llHouseAndDealData = null;
    target.viewDivideblock = null;
    target.llSaleCount = null;
    target.llLatestDealCount = null;
    target.llNeighbourhoods = null;
    target.tvPicCount = null;
    target.tvSaleCount = null;
    target.tvLatestDealCount = null;
    target.tvTitleName = null;
    target.tvReferPriceTitle = null;
    target.tvPrice = null;
    target.tvPriceUp = null;
    target.tvEntrustPrice = null;
    target.rlGardenToptitle = null;
    target.llNewhouseLabel = null;
    target.viewPager = null;
  }
}
