/*
 * Configures the shared search screen for metro stations: it supplies the hint text, the metro
 * search URL and an empty source tag, and turns off searching from the keyboard's Enter key.
 */
package com.valtavan.androidclient.activities.metro;

import com.valtavan.androidclient.activities.base.SearchActivity;
import com.valtavan.baselibrary.utils.base.IUrlRes;

public class QFMetroSearchActivity extends SearchActivity {
    @Override//禁止监听软件盘点击回车按钮
    public boolean ifCanSearchByEnter() {
        return false;
    }

    @Override
    public String getSearchHintText() {
        return "输入地铁站名搜索";
    }

    @Override
    public String getSearchUrl() {
        return IUrlRes.getMetroSearch();
    }

    @Override
    public String fromWhere() {
        return "";
    }

}
