/*
 * View contract for a house list screen: it shows a message and receives data of any type.
 */
package com.valtavan.androidclient.activities.secondHandHouse.view;

import com.valtavan.baselibrary.basepresenter.BaseView;

public interface HouseListView extends BaseView {

    public void showMessage3(String message);
    <T> void showData(T data);

}
