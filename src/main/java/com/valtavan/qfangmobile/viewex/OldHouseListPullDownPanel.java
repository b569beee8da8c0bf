/*
 * Old-house list pull-down panel that inherits all behaviour from OldPullDownPanel unchanged.
 */
package com.valtavan.qfangmobile.viewex;

import com.valtavan.androidclient.module.house.OldPullDownPanel;

public class OldHouseListPullDownPanel extends OldPullDownPanel{
}
