/*
 * Binds the two extra form rows that this activity declares, after the base binding has bound the
 * shared rows, and clears them on unbind. Each lookup throws if its view is missing or has the
 * wrong type, so the layout must contain both ids.
 */
package com.valtavan.androidclient.activities.property;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.entrust.EntrustOrPropertyBaseActivity_ViewBinding;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

public class PropertyAddActivity_ViewBinding extends EntrustOrPropertyBaseActivity_ViewBinding {
    private PropertyAddActivity activity;

    @UiThread
    public PropertyAddActivity_ViewBinding(PropertyAddActivity propertyAddActivity) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(propertyAddActivity, propertyAddActivity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        PropertyAddActivity propertyAddActivity = this.activity;
        // The first unbind clears the activity reference, so a second call throws. This class
        // nulls its own two fields before the base class clears the shared ones.
        if (propertyAddActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            propertyAddActivity.commonlayoutRoomFloor = null;
            propertyAddActivity.commonlayoutRoomDirection = null;
            super.unbind();
        }
    }

    @UiThread
    public PropertyAddActivity_ViewBinding(PropertyAddActivity propertyAddActivity, View view) {
        super(propertyAddActivity, view);
        this.activity = propertyAddActivity;
        propertyAddActivity.commonlayoutRoomFloor = Utils.findRequiredViewAsType(view, R.id.commonlayout_room_floor, "field 'commonlayoutRoomFloor'", CommonFormLayout.class);
        propertyAddActivity.commonlayoutRoomDirection = Utils.findRequiredViewAsType(view, R.id.commonlayout_room_direction, "field 'commonlayoutRoomDirection'", CommonFormLayout.class);
    }
}
