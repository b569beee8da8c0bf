/*
 * Contract for screens that show loading states, generic data and errors on top of BaseView.
 */
package com.valtavan.user.abroad.widget;

import com.valtavan.baselibrary.basepresenter.BaseView;

public interface AbroadView extends BaseView {
    void showLoading3();

    <T> void showData(T data);

    <T> void showError(T err);

    void hideLoading2();

}
