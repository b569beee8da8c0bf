/*
 * Second-hand list panel keeping OldFangListPanel's oBDN behavior.
 */
package com.valtavan.qfangmobile.viewex;

import com.valtavan.androidclient.utils.YAON;

public class SecondHandFangListPanel extends OldFangListPanel{
	@Override
	public void oBDN(YAON node) {
		super.oBDN(node);
		
	}
}
