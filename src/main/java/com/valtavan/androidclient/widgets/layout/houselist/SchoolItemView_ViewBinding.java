/*
 * Binds the SchoolItemView fields to views in the layout, in the ButterKnife style. The base
 * binding runs first, then each of the five fields is looked up by id in the source view. The
 * one-argument constructor uses the item view itself as the source. unbind clears these fields
 * before the base unbind runs, and it can run only once.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class SchoolItemView_ViewBinding extends BaseHouseListItemView_ViewBinding {
    private SchoolItemView target;

    @UiThread
    public SchoolItemView_ViewBinding(SchoolItemView target) {
        this(target, target);
    }

    @UiThread
    public SchoolItemView_ViewBinding(SchoolItemView target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // field description is used in that error message.
        target.tvWholeName = Utils.findRequiredViewAsType(source, R.id.tv_whole_name, "field 'tvWholeName'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvGardenAndHouseCount = Utils.findRequiredViewAsType(source, R.id.tv_garden_and_house_count, "field 'tvGardenAndHouseCount'",
                TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llLabels = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'llLabels'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SchoolItemView target = this.target;
        // A second unbind fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWholeName = null;
        target.tvArea = null;
        target.tvGardenAndHouseCount = null;
        target.tvPrice = null;
        target.llLabels = null;

        // The base fields are cleared after this class's own fields.
        super.unbind();
    }
}
