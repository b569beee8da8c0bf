/*
 * Connects an OfficeLoupanDetailTopView to the eight views of its layout. The constructor finds
 * each view by resource id in the source view, checks its class and stores it in the matching
 * field. unbind sets those fields back to null, and each binding can be cleared once.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class OfficeLoupanDetailTopView_ViewBinding implements Unbinder {
    private OfficeLoupanDetailTopView target;

    /**
     * The one-argument form uses the target view itself as the place to search.
     */
    @UiThread
    public OfficeLoupanDetailTopView_ViewBinding(OfficeLoupanDetailTopView target) {
        this(target, target);
    }

    @UiThread
    public OfficeLoupanDetailTopView_ViewBinding(OfficeLoupanDetailTopView target, View source) {
        this.target = target;

        // A missing id, or a view of a different class, makes the lookup throw, so the layout must
        // hold all eight ids.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.guidePages, "field 'viewPager'", ViewPager.class);
        target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tvPicCount, "field 'tvPicCount'", TextView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvMetro = Utils.findRequiredViewAsType(source, R.id.tv_metro, "field 'tvMetro'", TextView.class);
        target.layout_metro = Utils.findRequiredViewAsType(source, R.id.layout_metro, "field 'layout_metro'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficeLoupanDetailTopView target = this.target;
        // target also serves as the cleared flag: once it is null, a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
