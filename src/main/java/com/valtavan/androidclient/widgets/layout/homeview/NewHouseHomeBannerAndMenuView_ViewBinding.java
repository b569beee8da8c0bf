/*
 * Connects NewHouseHomeBannerAndMenuView to its layout. The constructor looks up each required
 * view and casts it into the matching target field. For the six clickable views, it also installs
 * a debouncing listener that forwards to onBtnclick or onSearchClick. Those clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners after clearing the
 * target's fields. The indicator field is not touched here; the view sets it in initView.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.youth.banner.Banner;

public class NewHouseHomeBannerAndMenuView_ViewBinding implements Unbinder {
    private NewHouseHomeBannerAndMenuView target;

    private View view2131296945;

    private View view2131296968;

    private View view2131296990;

    private View view2131296989;

    private View view2131297045;

    private View view2131297614;

    /**
     * Uses the target itself as the root to search, which fits a view that holds its own inflated
     * layout.
     */
    @UiThread
    public NewHouseHomeBannerAndMenuView_ViewBinding(NewHouseHomeBannerAndMenuView target) {
        this(target, target);
    }

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing or its view has the
     * wrong type; the quoted string names the field and method in that error message.
     */
    @UiThread
    public NewHouseHomeBannerAndMenuView_ViewBinding(final NewHouseHomeBannerAndMenuView target, View source) {
        this.target = target;

        View view;
        // The banner gets no click binding here; its taps arrive through the OnBannerListener that
        // addData sets.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_homepage, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.ll_all_new_house, "field 'llAllNewHouse' and method 'onBtnclick'");
        target.llAllNewHouse = Utils.castView(view, R.id.ll_all_new_house, "field 'llAllNewHouse'", LinearLayout.class);
        view2131296945 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap launches
        // the screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_group, "field 'llGroup' and method 'onBtnclick'");
        target.llGroup = Utils.castView(view, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
        view2131296968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_open, "field 'llNewOpen' and method 'onBtnclick'");
        target.llNewOpen = Utils.castView(view, R.id.ll_new_open, "field 'llNewOpen'", LinearLayout.class);
        view2131296990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnclick(p0);
            }
        });
        // The guide, search and city views share onSearchClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_new_house_guide, "field 'llGuide' and method 'onSearchClick'");
        target.llGuide = Utils.castView(view, R.id.ll_new_house_guide, "field 'llGuide'", LinearLayout.class);
        view2131296989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick(p0);
            }
        });
        // rlHomepage, ivNewHouseGuide and tvNewHouseGuide are bound without listeners.
        target.rlHomepage = Utils.findRequiredViewAsType(source, R.id.rl_homepage, "field 'rlHomepage'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.llayout_search, "field 'llayout_search' and method 'onSearchClick'");
        target.llayout_search = Utils.castView(view, R.id.llayout_search, "field 'llayout_search'", LinearLayout.class);
        view2131297045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city_top, "field 'tvCityTop' and method 'onSearchClick'");
        target.tvCityTop = Utils.castView(view, R.id.tv_city_top, "field 'tvCityTop'", TextView.class);
        view2131297614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick(p0);
            }
        });
        target.ivNewHouseGuide = Utils.findRequiredViewAsType(source, R.id.iv_new_house_guide, "field 'ivNewHouseGuide'", ImageView.class);
        target.tvNewHouseGuide = Utils.findRequiredViewAsType(source, R.id.tv_new_house_guide, "field 'tvNewHouseGuide'", TextView.class);
    }

    /**
     * The target field is cleared first, so a second call finds it null and throws instead of
     * clearing twice. Afterwards the views no longer hold listeners that refer back to the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewHouseHomeBannerAndMenuView target = this.target;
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

        view2131296945.setOnClickListener(null);
        view2131296945 = null;
        view2131296968.setOnClickListener(null);
        view2131296968 = null;
        view2131296990.setOnClickListener(null);
        view2131296990 = null;
        view2131296989.setOnClickListener(null);
        view2131296989 = null;
        view2131297045.setOnClickListener(null);
        view2131297045 = null;
        view2131297614.setOnClickListener(null);
        view2131297614 = null;
    }
}
