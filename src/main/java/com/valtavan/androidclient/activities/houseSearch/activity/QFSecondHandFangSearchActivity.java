/*
 * Second-hand house search screen built on the shared search layout. In onSetContentView it passes
 * sO on the "search_content" node an IOP that returns a new QFSecondHandFangSearchController. Its
 * screen name is "二手房搜索".
 */
package com.valtavan.androidclient.activities.houseSearch.activity;

import com.valtavan.androidclient.module.secondHandHouse.QFSecondHandFangSearchController;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.YAON;

public class QFSecondHandFangSearchActivity extends QFFangSearchActivity {

    @Override
    public void onSetContentView() {
        super.onSetContentView();
        n().c("search_content").sO(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new QFSecondHandFangSearchController();
            }
        });
    }

    @Override
    protected String getScreenName() {
        return "二手房搜索";
    }
}
