/*
 * Turns off the order panel before base oBDN, which then hides that view.
 */
package com.valtavan.androidclient.module.house;

import com.valtavan.androidclient.utils.YAON;

public abstract class OldFangMulPullDownMenuForMap extends OldFangMulPullDownMenu {
    @Override
    public void oBDN(YAON node) {
        setShowOrderPanel(false);
        super.oBDN(node);
    }
}
