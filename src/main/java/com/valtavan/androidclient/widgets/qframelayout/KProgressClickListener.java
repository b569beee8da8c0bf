/*
 * Callbacks for taps on a progress layout's loading, empty and error states; the last two methods
 * are optional defaults that do nothing unless overridden.
 */
package com.valtavan.androidclient.widgets.qframelayout;

import com.valtavan.baselibrary.widget.qframelayout.KProgressLayout;

/** Clicks on the loading, empty and error states of a KProgressLayout. */
public interface KProgressClickListener {
    void onLoadingViewClick();

    void onEmptyViewClick();

    void onErrorViewClick();

    /** The error state's retry was clicked (after onErrorViewClick). */
    default void onRetryClick() {
    }

    /** One of the buttons of a search-empty / two-button empty state was clicked (0 = first). */
    default void onSearchEmptyViewClick(int index) {
    }
}
