/*
 * Reuses the general house search screen for school districts by swapping its search content node
 * for a school-district controller.
 */
package com.valtavan.androidclient.activities.houseSearch.activity;

import com.valtavan.androidclient.module.garden.QFXueQuFangSearchController;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.CommonResult;
import com.valtavan.qfangmobile.entity.QFXueQuLouPanDetailResult;

import java.util.List;

public class QFXueQuFangSearchActivity extends QFFangSearchActivity {
    @Override
    protected String getScreenName() {
        return "学区房搜索";
    }

    @Override
    public void onSetContentView() {
        super.onSetContentView();
        // 替换面板.
        n().c("search_content").sO(new IOP() {

            @Override
            public Object nO(YAON nodeContext) {
                // Each time the node asks its provider, it gets a new QFXueQuFangSearchController.
                return new QFXueQuFangSearchController();
            }

        });
    }

    /**
     * Result type that adds a list of school gardens to the common result fields.
     */
    public class QFXueQuSearchResult extends CommonResult {
        public List<QFXueQuLouPanDetailResult.SchoolGarden> schools;

    }
}
