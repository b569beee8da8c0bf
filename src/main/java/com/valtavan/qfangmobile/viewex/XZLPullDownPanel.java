/*
 * Adds nothing to PullDownPanel and serves only as a distinct type.
 */
package com.valtavan.qfangmobile.viewex;

public class XZLPullDownPanel extends PullDownPanel {

}
