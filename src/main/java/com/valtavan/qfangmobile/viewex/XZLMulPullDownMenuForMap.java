/*
 * Map variant of the filter bar that clears the order-panel flag before the parent's node setup
 * runs.
 */
package com.valtavan.qfangmobile.viewex;

import com.valtavan.androidclient.utils.YAON;

public abstract class XZLMulPullDownMenuForMap extends XZLMulPullDownMenu {


    @Override
    public void oBDN(YAON node) {
        setShowOrderPanel(false);
        super.oBDN(node);
    }


}
