/*
 * Names a new-house list panel that adds nothing to FangListPanel.
 */
package com.valtavan.qfangmobile.viewex;

public class  NewHouseListPanel  extends FangListPanel {
}
