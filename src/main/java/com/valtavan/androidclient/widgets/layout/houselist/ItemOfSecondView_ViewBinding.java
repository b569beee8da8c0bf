/*
 * Looks up each view field of ItemOfSecondView by its id inside a source view and assigns it, then
 * nulls them all again in unbind.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class ItemOfSecondView_ViewBinding implements Unbinder {
    private ItemOfSecondView target;

    @UiThread
    public ItemOfSecondView_ViewBinding(ItemOfSecondView target) {
        // Uses the target view itself as the root for the id lookups.
        this(target, target);
    }

    @UiThread
    public ItemOfSecondView_ViewBinding(ItemOfSecondView target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has a different type, and
        // the quoted field name appears in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Kept as a plain View, so no type check is made.
        target.tvRoomstatus = Utils.findRequiredView(source, R.id.tv_roomstatus, "field 'tvRoomstatus'");
        target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tvHouseType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
        target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LinearLayout.class);

        target.iv_newhouse_image = Utils.findRequiredViewAsType(source,R.id.iv_newhouse_image,"field 'iv_newhouse_image'",ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemOfSecondView target = this.target;
        // Unbinding is allowed only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, which marks the binding as used.
        this.target = null;

        target.tvTitle = null;
        target.tvRoomstatus = null;
        target.tvHouseType = null;
        target.tvPrice = null;
        target.tvPrice2 = null;
        target.labels = null;
        target.iv_newhouse_image = null;
    }
}
