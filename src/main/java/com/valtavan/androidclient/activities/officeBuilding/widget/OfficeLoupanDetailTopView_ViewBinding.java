/*
 * Looks up the eight views that OfficeLoupanDetailTopView uses and assigns them to its fields,
 * then clears them again in unbind. ButterKnife.bind(view) finds this class by name and calls the
 * two-argument constructor, passing the view as both target and source.
 */
package com.valtavan.androidclient.activities.officeBuilding.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class OfficeLoupanDetailTopView_ViewBinding implements Unbinder {
    private OfficeLoupanDetailTopView target;

    @UiThread
    public OfficeLoupanDetailTopView_ViewBinding(OfficeLoupanDetailTopView target) {
        // The view searches its own hierarchy for the child views.
        this(target, target);
    }

    @UiThread
    public OfficeLoupanDetailTopView_ViewBinding(OfficeLoupanDetailTopView target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or the found view has another type, so the
        // layout has to supply all eight.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.guidePages, "field 'viewPager'", ViewPager.class);
        target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tvPicCount, "field 'tvPicCount'", TextView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // This id comes from the app's R class, while most of the other ids here come from
        // com.valtavan.user.map.R, matching the @BindView annotations.
        target.tvRentPrice = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
        // tv_price and tv_address resolve through com.valtavan.user.map.R, the same class the
        // @BindView annotations for these fields use.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvMetro = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_metro, "field 'tvMetro'", TextView.class);
        target.layout_metro = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.layout_metro, "field 'layout_metro'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficeLoupanDetailTopView target = this.target;
        // A second call to unbind throws, because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the references to the pager and the text views.
        target.viewPager = null;
        target.tvPicCount = null;
        target.tvTitleName = null;
        target.tvRentPrice = null;
        target.tvPrice = null;
        target.tvAddress = null;
        target.tvMetro = null;
        target.layout_metro = null;
    }
}
