/*
 * Abstract type that adds nothing to ListWithMapPanel's location and list setup.
 */
package com.valtavan.qfangmobile.viewex;

public abstract class MenuAndList extends ListWithMapPanel {


}
