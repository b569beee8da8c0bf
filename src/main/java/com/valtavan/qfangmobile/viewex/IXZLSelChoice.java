/*
 * Gives callers the QFXZLHouseSelChoice an implementer holds, through one getter.
 */
package com.valtavan.qfangmobile.viewex;

public interface IXZLSelChoice {

	public QFXZLHouseSelChoice getQfXzlHouseSelChoice();

}
