/*
 * Binds QFHouseDetailActivity's tab container and top TabLayout into its fields, on top of the
 * base detail bindings, and clears them again in unbind.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.BaseDetailActivity_ViewBinding;
import com.valtavan.user.map.R;

public class QFHouseDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
    private QFHouseDetailActivity target7;

    @UiThread
    public QFHouseDetailActivity_ViewBinding(QFHouseDetailActivity target) {
        // The one-argument form looks views up in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QFHouseDetailActivity_ViewBinding(QFHouseDetailActivity target, View source) {
        super(target, source);

        this.target7 = target;

        // findRequiredViewAsType fails if the ID is missing from the layout or has another view
        // type, so the layout must contain both views.
        target.layout_tab_parent = Utils.findRequiredViewAsType(source, R.id.layout_tab_parent, "field 'layout_tab_parent'", LinearLayout.class);
        target.tabLayout_top = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayout_top'", TabLayout.class);
    }

    @Override
    public void unbind() {
        QFHouseDetailActivity target = this.target7;
        // unbind may run only once: target7 is nulled on the first call, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target7 = null;

        target.layout_tab_parent = null;
        target.tabLayout_top = null;

        // This class clears its own fields before the base class clears its bindings.
        super.unbind();
    }
}
