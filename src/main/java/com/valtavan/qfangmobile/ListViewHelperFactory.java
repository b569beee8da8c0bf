/*
 * Extends SingleTaskFactory with a list view helper and its adapter; build runs the parent build
 * first, then places listViewHelperProvider and adapterProvider. getSingleTaskRepositoryNode is
 * overridden to sit under the helper node. The repository the parent build fills therefore follows
 * any override of getListViewHelperNode.
 */
package com.valtavan.qfangmobile;

import com.valtavan.androidclient.utils.YAOM;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.util.ListViewAdapter;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.ListViewResultStatusHandler;
import com.valtavan.qfangmobile.util.XListViewHelper;

public class ListViewHelperFactory extends SingleTaskFactory {

    /**
     * Defaults to ListViewAdapter from init; listViewHelperProvider has no default and stays null
     * unless set.
     */
    private Object adapterProvider;
    private Object listViewHelperProvider;

    public void setAdapterProvider(Object adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void build() {
        super.build();

        getListViewHelperNode().sO(listViewHelperProvider);
        getListViewHelperNode().c("adapter").sO(adapterProvider);
    }

    public YAON getListViewHelperNode() {
        return getTopNode().c("listviewHelper");
    }

    @Override
    public YAON getSingleTaskRepositoryNode() {
        return getListViewHelperNode().c("taskRepo");
    }

    public void setListViewHelperProvider(Object listViewHelperProvider) {
        this.listViewHelperProvider = listViewHelperProvider;
    }

    /**
     * 节点之上的列表已经加载到的页（第一页之前为 0），请求下一页时用它加一
     */
    public int getPage(YAON node) {
        return node.fPN("listviewHelper").as(XListViewHelper.class).getPage();
    }

    public <T extends YAOM> T getListViewHelper(Class<T> classz) {
        return getListViewHelperNode().as(classz);
    }

    @Override
    public void init() {
        super.init();

        // super.init runs first so that these calls replace its defaults; setRPP here overrides
        // the QFJSONResultParser chosen in SingleTaskFactory.init.
        setRPP(ListViewJSONResultFormatParser.class);
        setRSHP(ListViewResultStatusHandler.class);
        setAdapterProvider(ListViewAdapter.class);
    }
}
