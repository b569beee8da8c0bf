/*
 * PullDownPanel subclass with no members of its own; it behaves as its base.
 */
package com.valtavan.androidclient.module.house;

import com.valtavan.qfangmobile.viewex.PullDownPanel;

public class OldPullDownPanel extends PullDownPanel {
}
