/*
 * Binds the child views of NewHouseHomeBannerAndMenuView to its fields and wires up their clicks,
 * then undoes both in unbind. The constructor finds each view by resource id under source, casts
 * it to the field's type and stores it on the target. Six of those views also get a debouncing
 * click listener that forwards to either onBtnclick or onSearchClick on the target. Their View
 * references are kept in this class so unbind can detach the listeners. A binding is used once:
 * unbind clears the target, and a second call throws.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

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

import com.android.qfangpalm.R;
import com.youth.banner.Banner;

public class NewHouseHomeBannerAndMenuView_ViewBinding implements Unbinder {
    /**
     * The view whose fields are filled in. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private NewHouseHomeBannerAndMenuView target;

    /**
     * The clickable views are held here only so unbind can remove their listeners after the
     * target's fields have been nulled.
     */
    private View viewAllNewHouse;
    private View viewGroup;
    private View viewNewOpen;
    private View viewGuide;
    private View viewSearch;
    private View viewCityTop;

    @UiThread
    public NewHouseHomeBannerAndMenuView_ViewBinding(NewHouseHomeBannerAndMenuView target) {
        this(target, target);
    }

    @UiThread
    public NewHouseHomeBannerAndMenuView_ViewBinding(final NewHouseHomeBannerAndMenuView target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an IllegalStateException when the id is missing or the view has
        // the wrong type, so a bound field is never left null.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_homepage, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.ll_all_new_house, "field 'llAllNewHouse' and method 'onBtnclick'");
        target.llAllNewHouse = Utils.castView(view, R.id.ll_all_new_house, "field 'llAllNewHouse'", LinearLayout.class);
        viewAllNewHouse = view;
        // The clicked view is passed through, so one onBtnclick handler serves all three menu rows
        // bound above and below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnclick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_group, "field 'llGroup' and method 'onBtnclick'");
        target.llGroup = Utils.castView(view, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
        viewGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnclick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_new_open, "field 'llNewOpen' and method 'onBtnclick'");
        target.llNewOpen = Utils.castView(view, R.id.ll_new_open, "field 'llNewOpen'", LinearLayout.class);
        viewNewOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnclick(p0);
            }
        });

        // The guide row goes to onSearchClick, not onBtnclick, and shares that handler with the
        // search bar and the city label.
        view = Utils.findRequiredView(source, R.id.ll_new_house_guide, "field 'llGuide' and method 'onSearchClick'");
        target.llGuide = Utils.castView(view, R.id.ll_new_house_guide, "field 'llGuide'", LinearLayout.class);
        viewGuide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick(p0);
            }
        });

        // rlHomepage, and later the guide icon and guide text, are bound as fields only, with no
        // click listener.
        target.rlHomepage = Utils.findRequiredViewAsType(source, R.id.rl_homepage, "field 'rlHomepage'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.llayout_search, "field 'llayout_search' and method 'onSearchClick'");
        target.llayout_search = Utils.castView(view, R.id.llayout_search, "field 'llayout_search'", LinearLayout.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_city_top, "field 'tvCityTop' and method 'onSearchClick'");
        target.tvCityTop = Utils.castView(view, R.id.tv_city_top, "field 'tvCityTop'", TextView.class);
        viewCityTop = view;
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
        // Copies the target into a local before this.target is reset, so its fields can still be
        // cleared below.
        NewHouseHomeBannerAndMenuView target = this.target;
        // Guard against a second unbind. Without it the listener calls below would hit views that
        // are already null.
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

        // These view references are non-null whenever the constructor has finished, because each
        // required lookup either returned a view or threw.
        viewAllNewHouse.setOnClickListener(null);
        viewAllNewHouse = null;
        viewGroup.setOnClickListener(null);
        viewGroup = null;
        viewNewOpen.setOnClickListener(null);
        viewNewOpen = null;
        viewGuide.setOnClickListener(null);
        viewGuide = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewCityTop.setOnClickListener(null);
        viewCityTop = null;
    }
}
