/*
 * Callbacks a metro list screen implements: show a list of any type, show an empty state, or hide
 * loading.
 */
package com.valtavan.androidclient.activities.metro.view;

import com.valtavan.baselibrary.basepresenter.BaseView;

public interface MetroListView extends BaseView {

    <T> void showList(T list);

    void showEmpty();

    void hideLoading3();
}
