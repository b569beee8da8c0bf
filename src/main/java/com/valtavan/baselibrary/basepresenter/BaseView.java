/*
 * Calls a presenter makes back into its screen: the loading indicator and short messages.
 */
package com.valtavan.baselibrary.basepresenter;

public interface BaseView {

    void showLoading();

    void showMessage(String message);

    void hideLoading();
}
