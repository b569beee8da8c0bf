/*
 * Gives callers the QFOldHouseSelChoice an implementer holds, through one getter.
 */
package com.valtavan.qfangmobile.viewex;

public interface IOldHouseSelChoice {

	public QFOldHouseSelChoice getQFOldHouseSelChoice();

}
