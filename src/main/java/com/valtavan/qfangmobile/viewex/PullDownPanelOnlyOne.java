/*
 * Pull-down panel whose default bottom margin is 60 dip, not 100.
 */
package com.valtavan.qfangmobile.viewex;

public class PullDownPanelOnlyOne extends PullDownPanel {
	{
		setMenuHeight(60);
	}
}
