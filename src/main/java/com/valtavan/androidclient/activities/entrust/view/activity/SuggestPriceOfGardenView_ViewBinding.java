/*
 * Binds nine views of SuggestPriceOfGardenView and one colour. The target is itself a View, so the
 * one-argument constructor searches the target's own children; its layout must be inflated first.
 * The imported R is the map library's class, so tv_garden_name and black come from there. The
 * other ids are qualified with the app's R.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.user.map.R;

/**
 * Binds SuggestPriceOfGardenView's views and colours by resource id, as ButterKnife.bind looks
 * them up; every view lookup is required. unbind clears the fields.
 */
public class SuggestPriceOfGardenView_ViewBinding implements Unbinder {
  private SuggestPriceOfGardenView target;

  @UiThread
  public SuggestPriceOfGardenView_ViewBinding(SuggestPriceOfGardenView target) {
    // The view is both the target and the root of the search, unlike the activity bindings, which
    // search the decor view.
    this(target, target);
  }

  @UiThread
  public SuggestPriceOfGardenView_ViewBinding(SuggestPriceOfGardenView target, View source) {
    this.target = target;

    target.llGardenInfo = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.ll_garden_info, "field 'llGardenInfo'", LinearLayout.class);
    target.tvGardenName = Utils.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvGardenName'", TextView.class);
    target.tvPriceTip = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_price_tip, "field 'tvPriceTip'", TextView.class);
    target.tvValtavanPrice = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_valtavan_price, "field 'tvValtavanPrice'", TextView.class);
    target.tvSuggestPrice = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_suggest_price, "field 'tvSuggestPrice'", TextView.class);
    target.tvTitleSuggestPrice = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_title_suggest_price, "field 'tvTitleSuggestPrice'", TextView.class);
    target.tvTitlePrice = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_title_price, "field 'tvTitlePrice'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tablayout, "field 'tabLayout'", TabLayout.class);

    // The colour is resolved once through the source's context and stored as an int.
    Context context = source.getContext();
    target.black = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestPriceOfGardenView target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; black is a plain int and keeps its value.
    target.llGardenInfo = null;
    target.tvGardenName = null;
    target.tvPriceTip = null;
    target.tvValtavanPrice = null;
    target.tvSuggestPrice = null;
    target.tvTitleSuggestPrice = null;
    target.tvTitlePrice = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
