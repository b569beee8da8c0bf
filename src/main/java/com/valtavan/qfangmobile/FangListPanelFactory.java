/*
 * Extends ListViewHelperFactory by nesting the list view helper node under a "listPanel" node, and
 * after the parent build places fangListPanelProvider on that panel node. build and
 * getListViewHelperNode both go through getFangListPanelNode, so a subclass that overrides it
 * moves the panel and everything below it.
 */
package com.valtavan.qfangmobile;

import com.valtavan.androidclient.utils.YAON;

public class FangListPanelFactory extends ListViewHelperFactory {

    private Object fangListPanelProvider;

    @Override
    public void build() {
        super.build();

        getFangListPanelNode().sO(fangListPanelProvider);
    }

    public YAON getFangListPanelNode() {
        return getTopNode().c("listPanel");
    }

    @Override
    public YAON getListViewHelperNode() {
        return getFangListPanelNode().c("listviewHelper");
    }

    public void setFangListPanelProvider(Object fangListPanelProvider) {
        this.fangListPanelProvider = fangListPanelProvider;
    }

    @Override
    public void init() {
        super.init();
    }
}
