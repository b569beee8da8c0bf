/*
 * Base for the home modules: a vertical LinearLayout that a subclass fills and then offers to the
 * list adapter.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A module of the one-page home (MainHomeFragment): it fills itself from the home data and then
 * stands as a header of the home list, in the order the modules are bound; a module with nothing
 * to show is left out.
 */
public class MainHomeModuleView extends LinearLayout {

    public MainHomeModuleView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * A module that inflated nothing has no children, so it is skipped rather than added as an
     * empty header.
     */
    protected void addTo(BaseQuickAdapter adapter) {
        if (getChildCount() > 0) {
            adapter.addHeaderView(this);
        }
    }
}
