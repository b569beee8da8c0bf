/*
 * Callbacks a presenter uses to hand list results, home-page data, empty and error states to the
 * screen.
 */
package com.valtavan.androidclient.activities.abroad.view;

import com.valtavan.baselibrary.basepresenter.BaseView;

public interface AbroadView extends BaseView {
    <T> void showList(T obj);

    <T> void showHomePage(T obj);

    void showEmptyState();

    void showLoadError();
}
