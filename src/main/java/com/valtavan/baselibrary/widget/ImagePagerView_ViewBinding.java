/*
 * Binds ImagePagerView's annotated view fields: the constructor looks up each id under source and
 * assigns it to the target, and unbind clears the same fields again. findRequiredView and
 * findRequiredViewAsType throw, naming the field in the message, when an id is absent from the
 * layout. unbind may run only once per binding.
 */
package com.valtavan.baselibrary.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;

public class ImagePagerView_ViewBinding implements Unbinder {
  private ImagePagerView target;

  @UiThread
  public ImagePagerView_ViewBinding(ImagePagerView target) {
    // The view is its own root, so it serves as both the target and the source searched for ids.
    this(target, target);
  }

  @UiThread
  public ImagePagerView_ViewBinding(ImagePagerView target, View source) {
    this.target = target;

    target.llHouseAndDealData = Utils.findRequiredView(source, R.id.ll_house_and_deal_data, "field 'llHouseAndDealData'");
    target.viewDivideblock = Utils.findRequiredView(source, R.id.view_divideblock, "field 'viewDivideblock'");
    target.llSaleCount = Utils.findRequiredView(source, R.id.ll_sale_count, "field 'llSaleCount'");
    target.llLatestDealCount = Utils.findRequiredView(source, R.id.ll_latest_deal_count, "field 'llLatestDealCount'");
    target.llNeighbourhoods = Utils.findRequiredView(source, R.id.ll_neighbourhoods, "field 'llNeighbourhoods'");
    // The AsType lookups also check that the found view is of the declared class before assigning
    // it.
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
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guidePages, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerView target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views, so the target must not touch them after
    // unbind.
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
