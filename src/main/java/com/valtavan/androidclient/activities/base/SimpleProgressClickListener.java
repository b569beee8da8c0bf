/*
 * Implements the loading, empty and error view click callbacks as no-ops, so subclasses override
 * only the ones they need.
 */
package com.valtavan.androidclient.activities.base;

import com.valtavan.androidclient.widgets.qframelayout.KProgressClickListener;

public class SimpleProgressClickListener implements KProgressClickListener {
    @Override
    public void onLoadingViewClick() {
    }

    @Override
    public void onEmptyViewClick() {
    }

    @Override
    public void onErrorViewClick() {
    }
}
