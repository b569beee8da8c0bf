/*
 * List panel for rent listings; its oBDN override only passes the node on to OldFangListPanel.
 */
package com.valtavan.qfangmobile.viewex;

import com.valtavan.androidclient.utils.YAON;

public class RentFangListPanel extends OldFangListPanel {
    @Override
    public void oBDN(YAON node) {
        super.oBDN(node);
    }
}
