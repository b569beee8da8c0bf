/*
 * Second-hand listing panel that inherits all behaviour from FangListPanel unchanged.
 */
package com.valtavan.qfangmobile.viewex;

public class OldFangListPanel extends FangListPanel {
}
