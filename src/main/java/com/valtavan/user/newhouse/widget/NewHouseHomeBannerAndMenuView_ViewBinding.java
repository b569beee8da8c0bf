/*
 * Binds the views of NewHouseHomeBannerAndMenuView. The constructor looks up each required view in
 * source by id, casts it, and stores it in a field of the target. It also routes clicks on the
 * guide, search and city views to the target's onSearchClick. Those three views are also kept on
 * this binding so that unbind can detach their listeners. unbind clears everything and may run
 * only once.
 */
package com.valtavan.user.newhouse.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.user.newhouse.R;
import com.youth.banner.Banner;

public class NewHouseHomeBannerAndMenuView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private NewHouseHomeBannerAndMenuView target;

  /**
   * The three clickable views are held here because unbind has to remove their listeners after the
   * target's fields are cleared.
   */
  private View llGuideView;

  private View llayoutSearchView;

  private View tvCityTopView;

  @UiThread
  public NewHouseHomeBannerAndMenuView_ViewBinding(NewHouseHomeBannerAndMenuView target) {
    // Used when the target is itself the root view that holds all the ids.
    this(target, target);
  }

  @UiThread
  public NewHouseHomeBannerAndMenuView_ViewBinding(final NewHouseHomeBannerAndMenuView target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and the message names the given field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_homepage, "field 'banner'", Banner.class);
    target.llAllNewHouse = Utils.findRequiredViewAsType(source, R.id.ll_all_new_house, "field 'llAllNewHouse'", LinearLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.llNewOpen = Utils.findRequiredViewAsType(source, R.id.ll_new_open, "field 'llNewOpen'", LinearLayout.class);
    // A plain lookup comes first because the same view must get both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.ll_new_house_guide, "field 'llGuide' and method 'onSearchClick'");
    target.llGuide = Utils.castView(view, R.id.ll_new_house_guide, "field 'llGuide'", LinearLayout.class);
    llGuideView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still being handled, so a double tap calls onSearchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The guide, search and city views share one handler, which gets the clicked view to tell
        // them apart.
        target.onSearchClick(p0);
      }
    });
    target.rlHomepage = Utils.findRequiredViewAsType(source, R.id.rl_homepage, "field 'rlHomepage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llayout_search, "field 'llayout_search' and method 'onSearchClick'");
    target.llayout_search = Utils.castView(view, R.id.llayout_search, "field 'llayout_search'", LinearLayout.class);
    llayoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_top, "field 'tvCityTop' and method 'onSearchClick'");
    target.tvCityTop = Utils.castView(view, R.id.tv_city_top, "field 'tvCityTop'", TextView.class);
    tvCityTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    target.ivNewHouseGuide = Utils.findRequiredViewAsType(source, R.id.iv_new_house_guide, "field 'ivNewHouseGuide'", ImageView.class);
    target.tvNewHouseGuide = Utils.findRequiredViewAsType(source, R.id.tv_new_house_guide, "field 'tvNewHouseGuide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseHomeBannerAndMenuView target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.llAllNewHouse = null;
    target.llGroup = null;
    target.llNewOpen = null;
    target.llGuide = null;
    target.rlHomepage = null;
    target.llayout_search = null;
    target.tvCityTop = null;
    target.ivNewHouseGuide = null;
    target.tvNewHouseGuide = null;

    // Removing the listeners drops the anonymous classes, which hold the target.
    llGuideView.setOnClickListener(null);
    llGuideView = null;
    llayoutSearchView.setOnClickListener(null);
    llayoutSearchView = null;
    tvCityTopView.setOnClickListener(null);
    tvCityTopView = null;
  }
}
