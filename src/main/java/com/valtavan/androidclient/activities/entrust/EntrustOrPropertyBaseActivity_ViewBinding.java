/*
 * Assigns each shared form view of EntrustOrPropertyBaseActivity from a root view by resource id,
 * and sets them back to null on unbind. Every lookup is required, so the subclass layout must
 * contain all fifteen ids, including rows this base class does not itself use, such as price,
 * name, phone and the segment. The one-argument form searches the window's decor view and must run
 * after setContentView. unbind may run only once.
 */
package com.valtavan.androidclient.activities.entrust;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

/**
 * Binds the form rows shared by the entrust and property forms (EntrustOrPropertyBaseActivity).
 */
public class EntrustOrPropertyBaseActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind relies on it.
     */
    private EntrustOrPropertyBaseActivity target;

    @UiThread
    public EntrustOrPropertyBaseActivity_ViewBinding(EntrustOrPropertyBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntrustOrPropertyBaseActivity_ViewBinding(EntrustOrPropertyBaseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view is not of the stated
        // class; the quoted field name appears in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.llSegment = Utils.findRequiredViewAsType(source, R.id.ll_segment, "field 'llSegment'", LinearLayout.class);
        target.tvOwnerSale = Utils.findRequiredViewAsType(source, R.id.tv_owner_sale, "field 'tvOwnerSale'", TextView.class);
        target.tvOwnerRent = Utils.findRequiredViewAsType(source, R.id.tv_owner_rent, "field 'tvOwnerRent'", TextView.class);
        target.commonlayoutCity = Utils.findRequiredViewAsType(source, R.id.commonlayout_city, "field 'commonlayoutCity'", CommonFormLayout.class);
        target.commonlayoutGardenName = Utils.findRequiredViewAsType(source, R.id.commonlayout_garden_name, "field 'commonlayoutGardenName'", CommonFormLayout.class);
        target.commonlayoutBuilding = Utils.findRequiredViewAsType(source, R.id.commonlayout_building, "field 'commonlayoutBuilding'", CommonFormLayout.class);
        target.commonlayoutRoomNumber = Utils.findRequiredViewAsType(source, R.id.commonlayout_room_number, "field 'commonlayoutRoomNumber'", CommonFormLayout.class);
        target.commonlayoutRoomArea = Utils.findRequiredViewAsType(source, R.id.commonlayout_room_area, "field 'commonlayoutRoomArea'", CommonFormLayout.class);
        target.commonlayoutRoomType = Utils.findRequiredViewAsType(source, R.id.commonlayout_room_type, "field 'commonlayoutRoomType'", CommonFormLayout.class);
        // The price, name and phone rows are bound here even though only subclasses read them.
        target.commonlayoutPrice = Utils.findRequiredViewAsType(source, R.id.commonlayout_price, "field 'commonlayoutPrice'", CommonFormLayout.class);
        target.commonlayoutName = Utils.findRequiredViewAsType(source, R.id.commonlayout_name, "field 'commonlayoutName'", CommonFormLayout.class);
        target.commonlayoutPhone = Utils.findRequiredViewAsType(source, R.id.commonlayout_phone, "field 'commonlayoutPhone'", CommonFormLayout.class);
        target.btnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btnRelease'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntrustOrPropertyBaseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call hits the check above.
        this.target = null;

        // From here on, the activity's view fields are null, and code that later touches a form
        // row, such as a late picker result, would throw.
        target.ivBack = null;
        target.tvTitleName = null;
        target.llSegment = null;
        target.tvOwnerSale = null;
        target.tvOwnerRent = null;
        target.commonlayoutCity = null;
        target.commonlayoutGardenName = null;
        target.commonlayoutBuilding = null;
        target.commonlayoutRoomNumber = null;
        target.commonlayoutRoomArea = null;
        target.commonlayoutRoomType = null;
        target.commonlayoutPrice = null;
        target.commonlayoutName = null;
        target.commonlayoutPhone = null;
        target.btnRelease = null;
    }
}
