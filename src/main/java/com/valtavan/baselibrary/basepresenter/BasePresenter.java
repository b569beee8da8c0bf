/*
 * Lifecycle hooks a presenter receives from its screen: resume and destroy.
 */
package com.valtavan.baselibrary.basepresenter;

public interface BasePresenter {
    void onResume();

    void onDestroy();
}
