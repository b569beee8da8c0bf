/*
 * Fills the four @BindView fields of DetailHouseGardenInfoView from a source view and clears them
 * on unbind; the one-argument constructor uses the target itself as the source.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class DetailHouseGardenInfoView_ViewBinding implements Unbinder {
    private DetailHouseGardenInfoView target;

    @UiThread
    public DetailHouseGardenInfoView_ViewBinding(DetailHouseGardenInfoView target) {
        this(target, target);
    }

    @UiThread
    public DetailHouseGardenInfoView_ViewBinding(DetailHouseGardenInfoView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or, for typed lookups, of the
        // wrong type, so the layout must contain all four views.
        target.ivRightArrow = Utils.findRequiredView(source, R.id.iv_right_arrow, "field 'ivRightArrow'");
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", Button.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailHouseGardenInfoView target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRightArrow = null;
        target.btnMore = null;
        target.tvSubTitle = null;
        target.recyclerView = null;
    }
}
