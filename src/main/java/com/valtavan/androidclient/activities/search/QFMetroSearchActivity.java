/*
 * Station search whose selection handling depends on the inherited className. When it equals
 * "/metro/home", the picked station's id opens the metro detail route; when it equals this class's
 * own name, the item is returned under "qf_search" and the screen finishes. For any other
 * className a selection does nothing. Hot search is off and results come from the metro search
 * URL.
 */
package com.valtavan.androidclient.activities.search;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.base.IUrlRes;

/**
 * 地铁搜索
 */
@Route(path = "/search/metro")
public class QFMetroSearchActivity extends SearchActivity {

    @Override
    protected void onSearchItemSelected(SearchDetail search) {
        // In the detail branch the activity does not finish, so this search screen stays on the
        // back stack.
        if ("/metro/home".equals(className)) {
            ARouter.getInstance()
                    .build("/metro/detail")
                    .withString("loupanId", search.getId())
                    .navigation();
        } else if (QFMetroSearchActivity.class.getName().equals(className)) {
            Intent intent = new Intent();
            intent.putExtra("qf_search", search);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public String getSearchUrl() {
        return IUrlRes.getMetroSearch();
    }

    @Override
    public String getSearchFromWhere() {
        return "";
    }

    @Override
    public String getSearchType() {
        return null;
    }

    @Override
    public String getHotSearchUrl() {
        return null;
    }

    @Override
    public String getHintText() {
        return "输入地铁站名搜索";
    }

    @Override
    public boolean isEnterSearchEnabled() {
        return false;
    }

    @Override
    public int getItemType() {
        // Fixed item type for this screen; SchoolSearchActivity returns 2.
        return 3;
    }
}
