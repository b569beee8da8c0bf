/*
 * Reloads the enclosing list panel by calling load on the ListViewHelperBase found at
 * "listPanel/listviewHelper".
 */
package com.valtavan.qfangmobile.viewex;

import com.valtavan.qfangmobile.util.ListViewHelperBase;

/**
 * 重新加载所在列表面板中的列表内容
 */
public class ReloadMixin extends MyView {
    public void reloadContent() {
        n().fPN("list").c("listPanel/listviewHelper").as(ListViewHelperBase.class).load();
    }
}
