/*
 * View contract that receives an error message, a data object of any type, or one item with an
 * index.
 */
package com.valtavan.baselibrary.widget;

import com.valtavan.baselibrary.basepresenter.BaseView;

public interface QFHouseDetailView extends BaseView {
    void showError(String message);

    <T> void showData(T data);

    <K> void showItemAt(K k, int index);

    <K> void showItem(K k, int index);

}
