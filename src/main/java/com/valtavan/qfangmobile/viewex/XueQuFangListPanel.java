/*
 * Reuses OldFangListPanel unchanged as the XueQu listing panel.
 */
package com.valtavan.qfangmobile.viewex;

public class XueQuFangListPanel extends OldFangListPanel {
}
